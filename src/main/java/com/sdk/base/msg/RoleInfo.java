/*
 * Describes the player role a payment belongs to: numeric role and server ids held as long, plus
 * their display names. Every field starts as zero or null and is filled only through its setter.
 */
package com.sdk.base.msg;

public class RoleInfo {
    /**
     * Ids are long rather than int, so values beyond the int range are kept intact.
     */
    private long RoleId;
    private String RoleName;
    private long ServerId;
    private String ServerName;

    public long getRoleId() {
        return RoleId;
    }

    public void setRoleId(long roleId) {
        RoleId = roleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public long getServerId() {
        return ServerId;
    }

    public void setServerId(long serverId) {
        ServerId = serverId;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    @Override
    public String toString() {
        return "RoleInfo{" +
               "RoleId=" + RoleId +
               ", RoleName='" + RoleName + '\'' +
               ", ServerId=" + ServerId +
               ", ServerName='" + ServerName + '\'' +
               '}';
    }
}
