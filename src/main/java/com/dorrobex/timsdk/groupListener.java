/*
 * Bridges Tencent IM group events to an APICloud module. The public listener field is a
 * V2TIMGroupListener whose callbacks each pack their arguments into a JSONObject, turning SDK
 * member, change and topic objects into maps through static commonUtils converters and wrapping
 * lists in JSONArrays. Each callback then passes commonUtils.resultListener(event name,
 * "groupListener", payload, uuid) to the stored moduleContext's success method, so the uuid given
 * at construction tags the results of every event. onTopicInfoChanged also broadcasts the same
 * result as a global TENCENTCLOUDCHAT_EVENT through the utils instance. Nothing is delivered until
 * the listener field is registered with the SDK.
 */
package com.dorrobex.timsdk;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMTopicInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class groupListener {
    /**
     * Target of every callback's result. It is set once in the constructor and never replaced, so
     * all events from one instance reach the same context.
     */
    private UZModuleContext moduleContext;
    /**
     * Copied into every result built by resultListener. The empty initializer is overwritten by
     * the constructor argument before the object is returned.
     */
    private String uuid = "";
    /**
     * Only onTopicInfoChanged uses this instance, for emmitEvent; every conversion and result is
     * built through static commonUtils methods.
     */
    private commonUtils utils = new commonUtils();

    /**
     * Package-private, so instances are created only from within com.dorrobex.timsdk. The context
     * is kept for the listener's lifetime and receives every group event.
     */
    groupListener(String id, UZModuleContext moduleContext) {
        this.uuid = id;
        this.moduleContext = moduleContext;
    }

    /**
     * Initialized as a field, so the anonymous class captures this groupListener and reads
     * moduleContext and uuid when an event arrives, not when the listener object is created.
     */
    public V2TIMGroupListener listener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Members are converted in list order, each to a map and then to a nested JSONObject.
            // For example, two entrants give a two-element memberList, and an empty list gives an
            // empty array.
            for (int i = 0; i < memberList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(memberList.get(i))));
            }
            // A failing put only prints its stack trace. The payload is still delivered below,
            // possibly without the keys that follow the failure; every callback in this class
            // handles errors the same way.
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("memberList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event name string is the only part of the result that identifies which callback
            // produced it, because all of them share the "groupListener" tag and the uuid.
            moduleContext.success(commonUtils.resultListener("onMemberEnter", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // A single leaving member is sent as one nested object under "member", not as a
                // list.
                jsonObject.put("member", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(member)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onMemberLeave", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            JSONArray jsonArray = new JSONArray();
            // The invitee array is built before the payload object. opUser is converted separately
            // into its own nested object next to it.
            for (int i = 0; i < memberList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(memberList.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
                jsonObject.put("memberList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onMemberInvited", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            JSONArray jsonArray = new JSONArray();
            // Same payload shape as onMemberInvited (groupID, opUser, memberList); only the event
            // name differs.
            for (int i = 0; i < memberList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(memberList.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
                jsonObject.put("memberList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onMemberKicked", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
            JSONArray jsonArray = new JSONArray();
            // Change entries use convertV2TIMGroupMemberChangeInfoToMap rather than the member
            // converter and go under groupMemberChangeInfoList.
            for (int i = 0; i < v2TIMGroupMemberChangeInfoList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberChangeInfoToMap(v2TIMGroupMemberChangeInfoList.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("groupMemberChangeInfoList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onMemberInfoChanged", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGroupCreated(String groupID) {
            // The payload carries only groupID.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGroupCreated", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // onGroupDismissed and onGroupRecycled build identical payloads (groupID plus a nested
            // opUser) and differ only in event name.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGroupDismissed", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGroupRecycled", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
            JSONArray jsonArray = new JSONArray();
            // Each group change is converted with convertV2TIMGroupChangeInfoToMap, in order, into
            // groupChangeInfoList.
            for (int i = 0; i < changeInfos.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupChangeInfoToMap(changeInfos.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("groupChangeInfoList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGroupInfoChanged", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("member", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(member)));
                // org.json removes a key when put is given a null value, so a null opReason leaves
                // the key out rather than sending null.
                jsonObject.put("opReason", opReason);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onReceiveJoinApplication", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
                jsonObject.put("opReason", opReason);
                // Stored as a JSON boolean, so receivers get true or false rather than a string.
                jsonObject.put("isAgreeJoin", isAgreeJoin);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onApplicationProcessed", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            JSONArray jsonArray = new JSONArray();
            // Same shape as onMemberInvited; the memberList holds the members the change applies
            // to.
            for (int i = 0; i < memberList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(memberList.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
                jsonObject.put("memberList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGrantAdministrator", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            JSONArray jsonArray = new JSONArray();
            // Mirrors onGrantAdministrator exactly except for the event name.
            for (int i = 0; i < memberList.size(); i++) {
                jsonArray.put(new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(memberList.get(i))));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                jsonObject.put("opUser", new JSONObject(commonUtils.convertV2TIMGroupMemberInfoToMap(opUser)));
                jsonObject.put("memberList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onRevokeAdministrator", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onQuitFromGroup(String groupID) {
            // The payload carries only groupID, like onGroupCreated.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onQuitFromGroup", "groupListener", jsonObject, uuid), false);
        }

        // customData is sent as the UTF-8 text of its bytes.
        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // The String constructor replaces byte sequences that are not valid UTF-8 with
                // U+FFFD instead of throwing, so malformed data still arrives as text.
                jsonObject.put("customData", new String(customData, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onReceiveRESTCustomData", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // The attribute map's entries become the keys of a nested groupAttributeMap
                // object. An empty map gives an empty object.
                jsonObject.put("groupAttributeMap", new JSONObject(groupAttributeMap));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onGroupAttributeChanged", "groupListener", jsonObject, uuid), false);
        }
        @Override
        public void onTopicCreated(String groupID, String topicID) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // Both IDs are sent as plain strings, with no conversion.
                jsonObject.put("topicID", topicID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onTopicCreated", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onTopicDeleted(String groupID, List<String> topicIDList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // The JSONArray constructor copies the IDs in list order.
                jsonObject.put("topicIDList", new JSONArray(topicIDList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(commonUtils.resultListener("onTopicDeleted", "groupListener", jsonObject, uuid), false);
        }

        @Override
        public void onTopicInfoChanged(String groupID, V2TIMTopicInfo topicInfo) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupID", groupID);
                // This is the one converter here that also receives moduleContext.
                jsonObject.put("topicInfo", new JSONObject(commonUtils.convertV2TIMTopicInfoToMap(topicInfo,moduleContext)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result goes out twice from the same jsonObject: first to moduleContext like
            // every other event, then resultListener is called again to build a second result that
            // emmitEvent broadcasts as TENCENTCLOUDCHAT_EVENT.
            moduleContext.success(commonUtils.resultListener("onTopicInfoChanged", "groupListener", jsonObject, uuid), false);
            utils.emmitEvent("TENCENTCLOUDCHAT_EVENT", commonUtils.resultListener("onTopicInfoChanged", "groupListener", jsonObject, uuid));
        }

    };
}
