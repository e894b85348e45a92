/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    private String userID;
    private long muteTime;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getMuteTime() {
        return muteTime;
    }

    public void setMuteTime(long muteTime) {
        this.muteTime = muteTime;
    }
}
