/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the signaling listeners that the app adds; in the server's place, a caller fires events on them. */
public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> signalingListeners = new ArrayList<>();

    public void addSignalingListener(V2TIMSignalingListener listener) {
        signalingListeners.add(listener);
    }

    public List<V2TIMSignalingListener> getSignalingListeners() {
        return signalingListeners;
    }
}
