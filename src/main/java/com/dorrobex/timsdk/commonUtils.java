/*
 * Shared helpers for the IM listeners. resultListener wraps an event in a payload of type,
 * listener name, data and uuid. The convert methods copy a few getters of SDK objects into maps.
 * emmitEvent pushes a payload to the page through the static TimSdkModule.module.
 */
package com.dorrobex.timsdk;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMTopicInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the listeners' payloads, converts the SDK's objects to maps and sends events to the page.
 */
public class commonUtils {

    public static JSONObject resultListener(String type, String listener, JSONObject data, String uuid) {
        JSONObject result = new JSONObject();
        try {
            result.put("type", type);
            result.put("listener", listener);
            // org.json drops a key that is put with a null value, so a null data leaves the
            // payload with no data key.
            result.put("data", data);
            result.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static HashMap<String, Object> convertV2TIMGroupMemberInfoToMap(V2TIMGroupMemberInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        // Only these five fields are copied, and a getter that returns null is stored as a null
        // map value.
        map.put("userID", info.getUserID());
        map.put("nickName", info.getNickName());
        map.put("nameCard", info.getNameCard());
        map.put("friendRemark", info.getFriendRemark());
        map.put("faceUrl", info.getFaceUrl());
        return map;
    }

    public static HashMap<String, Object> convertV2TIMGroupMemberChangeInfoToMap(V2TIMGroupMemberChangeInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userID", info.getUserID());
        map.put("muteTime", info.getMuteTime());
        return map;
    }

    public static HashMap<String, Object> convertV2TIMGroupChangeInfoToMap(V2TIMGroupChangeInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", info.getType());
        map.put("key", info.getKey());
        map.put("value", info.getValue());
        return map;
    }

    public static HashMap<String, Object> convertV2TIMTopicInfoToMap(V2TIMTopicInfo info, UZModuleContext moduleContext) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicID", info.getTopicID());
        map.put("topicName", info.getTopicName());
        map.put("introduction", info.getIntroduction());
        map.put("notification", info.getNotification());
        map.put("faceURL", info.getFaceURL());
        return map;
    }

    /**
     * Sends the event to the page's listeners of that name, through the module the engine created.
     */
    public void emmitEvent(String eventName, JSONObject data) {
        // A TimSdkModule must already have been constructed, since only its constructor sets
        // module; when there are several modules, the page of the newest one receives the event.
        TimSdkModule.module.sendEventToHtml5(eventName, data);
    }
}
