/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private String userID;
    private String nickName;
    private String nameCard;
    private String friendRemark;
    private String faceUrl;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
