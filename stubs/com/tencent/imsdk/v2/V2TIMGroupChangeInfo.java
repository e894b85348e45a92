/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private int type;
    private String key;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always null here, since nothing sets key; the IM SDK fills it.
     */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
