/*
 * Stand-in for the WX platform's role data, which the game submits after login.
 */
package com.wx.platform.model;

public class SubmitData {
    private final String zoneId, roleId, roleName, roleLevel, vip;

    public SubmitData(String zoneId, String roleId, String roleName, String roleLevel, String vip) {
        this.zoneId = zoneId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vip = vip;
    }

    public String getZoneId() { return zoneId; }

    public String getRoleId() { return roleId; }

    public String getRoleName() { return roleName; }

    public String getRoleLevel() { return roleLevel; }

    public String getVip() { return vip; }
}
