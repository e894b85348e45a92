/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMTopicInfo {
    private String topicID;
    private String topicName;
    private String introduction;
    private String notification;
    private String faceURL;

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNotification() {
        return notification;
    }

    public String getFaceURL() {
        return faceURL;
    }
}
