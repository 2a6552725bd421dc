/*
 * Mutable holder for one purchase order: a game-side order id, a numeric product id, an integer
 * price and a product name. There is no constructor with arguments, so every field starts as null
 * or zero until its setter runs.
 */
package com.sdk.base.msg;

public class OrderInfo {
    private String GameOrderId;
    private int ProductId;
    private int Price;
    private String ProductName;

    public String getGameOrderId() {
        return GameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        GameOrderId = gameOrderId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    @Override
    public String toString() {
        // String fields are quoted and numeric ones are not, so an order with only a price set
        // prints GameOrderId='null'.
        return "OrderInfo{" +
               "GameOrderId='" + GameOrderId + '\'' +
               ", ProductId=" + ProductId +
               ", Price=" + Price +
               ", ProductName='" + ProductName + '\'' +
               '}';
    }
}
