/*
 * Stand-in for the WX platform's ad record, which the plug-in posts for each ad.
 */
package com.wx.platform.model;

public class AdvData {
    private int status, platformId, platformSourceId;
    private String zoneId, roleId, roleName, roleLevel, linkType, linkCode, channelInfo, vip, advPosition, unitName;

    public void setStatus(int status) { this.status = status; }

    public void setZoneId(String zoneId) { this.zoneId = zoneId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public void setLinkType(String linkType) { this.linkType = linkType; }

    public void setLinkCode(String linkCode) { this.linkCode = linkCode; }

    public void setChannelInfo(String channelInfo) { this.channelInfo = channelInfo; }

    public void setVip(String vip) { this.vip = vip; }

    public void setAdvPosition(String advPosition) { this.advPosition = advPosition; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    public void setPlatformId(int platformId) { this.platformId = platformId; }

    public void setPlatformSourceId(int platformSourceId) { this.platformSourceId = platformSourceId; }

    @Override
    public String toString() {
        return "status=" + status + ", advPosition=" + advPosition + ", linkType=" + linkType
                + ", linkCode=" + linkCode + ", channelInfo=" + channelInfo + ", zoneId=" + zoneId
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", vip=" + vip + ", unitName=" + unitName + ", platformId=" + platformId
                + ", platformSourceId=" + platformSourceId;
    }
}
