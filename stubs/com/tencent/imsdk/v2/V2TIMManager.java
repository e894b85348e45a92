/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the group listeners that the app adds; in the server's place, a caller fires events on them. */
public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();
    private final List<V2TIMGroupListener> groupListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public List<V2TIMGroupListener> getGroupListeners() {
        return groupListeners;
    }
}
