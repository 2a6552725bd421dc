/*
 * Carries a login outcome: an integer status and a token string, both set by the constructor and
 * replaceable through setters.
 */
package com.sdk.base.msg;

public class LoginResult {
    private int Status;
    private String Token;

    public LoginResult(int status, String token) {
        Status = status;
        Token = token;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    @Override
    public String toString() {
        // The token is wrapped in single quotes, so a null token prints as 'null'.
        return "LoginResult{" +
               "Status=" + Status +
               ", Token='" + Token + '\'' +
               '}';
    }
}
