/*
 * Turns Tencent IM signaling callbacks into JSON payloads and broadcasts each one as a global
 * TENCENTCLOUDCHAT_EVENT through a commonUtils instance. These callbacks cover a new invitation
 * and its accept, reject, cancel, timeout and modify outcomes. Unlike the group bridge, it holds
 * no module context, so results go only through emmitEvent. Each result is built by
 * commonUtils.resultListener with a ListenerType constant's string, the tag "advancedMsgListener"
 * and the uuid given at construction.
 */
package com.dorrobex.timsdk;

import com.tencent.imsdk.v2.V2TIMSignalingListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class signalingListener {
    /**
     * Copied into every emitted result. The constructor replaces the empty default before any
     * event can be built.
     */
    private String uuid = "";
    private commonUtils utils=new commonUtils();

    signalingListener(String id) {
        this.uuid = id;
    }

    /**
     * Package-private, so only code in com.dorrobex.timsdk can reach the SDK listener to register
     * it.
     */
    V2TIMSignalingListener listener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Invitee IDs are copied one by one in list order. An empty list gives an empty
            // inviteeList array.
            for (int i = 0; i < inviteeList.size(); i++) {
                jsonArray.put(inviteeList.get(i));
            }
            try {
                jsonObject.put("inviteID", inviteID);
                jsonObject.put("inviter", inviter);
                jsonObject.put("groupID", groupID);
                jsonObject.put("inviteeList", jsonArray);
                // org.json drops a key whose value is null, so a null data string leaves "data"
                // out of the payload.
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every signaling event uses the "advancedMsgListener" tag, so receivers tell the
            // events apart only by the ListenerType string.
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onReceiveNewInvitation.toString(), "advancedMsgListener", jsonObject, uuid));
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("inviteID", inviteID);
                jsonObject.put("invitee", invitee);
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // onInviteeAccepted and onInviteeRejected send the same fields (inviteID, invitee,
            // data) and differ only in event name.
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onInviteeAccepted.toString(), "advancedMsgListener", jsonObject, uuid));
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("inviteID", inviteID);
                jsonObject.put("invitee", invitee);
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onInviteeRejected.toString(), "advancedMsgListener", jsonObject, uuid));
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("inviteID", inviteID);
                // The inviter is sent here, not an invitee, because the cancel callback supplies
                // the inviter.
                jsonObject.put("inviter", inviter);
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onInvitationCancelled.toString(), "advancedMsgListener", jsonObject, uuid));
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // The timeout payload has no data field, only inviteID and the invitee list built
            // here.
            for (int i = 0; i < inviteeList.size(); i++) {
                jsonArray.put(inviteeList.get(i));
            }
            try {
                jsonObject.put("inviteID", inviteID);
                jsonObject.put("inviteeList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onInvitationTimeout.toString(), "advancedMsgListener", jsonObject, uuid));

        }

        @Override
        public void onInvitationModified(String inviteID, String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("inviteID", inviteID);
                // The payload holds only the invitation ID and the new data string.
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener(ListenerType.onInvitationModified.toString(), "advancedMsgListener", jsonObject, uuid));

        }
    };
}
