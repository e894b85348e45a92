/*
 * Stand-in for the IM SDK (com.tencent.imsdk.v2): the registry serves only a version that lacks the
 * topic callbacks, so this replaces it with the members that the project calls.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/** The signaling callbacks that the SDK calls when the server reports an invitation's change. */
public abstract class V2TIMSignalingListener {
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
    }

    public void onInviteeAccepted(String inviteID, String invitee, String data) {
    }

    public void onInviteeRejected(String inviteID, String invitee, String data) {
    }

    public void onInvitationCancelled(String inviteID, String inviter, String data) {
    }

    public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
    }

    public void onInvitationModified(String inviteID, String data) {
    }
}
