/*
 * Robolectric tests of how IM SDK callbacks reach the page. Each test registers a listener through
 * the module, then calls that listener directly as the SDK would. It checks the payloads collected
 * from the call's callback and from the page's TENCENTCLOUDCHAT_EVENT listener. Group events
 * answer through the callback, topic changes also go to the page, and signaling events go only to
 * the page.
 */
package com.dorrobex.timsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMTopicInfo;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimSdkModuleTest {
    private TimSdkModule module;
    private final List<JSONObject> callbacks = new ArrayList<>();
    private final List<JSONObject> pageEvents = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UZWebView webView = new UZWebView(activity);
        // This collects the broadcasts, which go through the static module that the next line
        // sets.
        webView.addEventListener("TENCENTCLOUDCHAT_EVENT", (ret, err) -> pageEvents.add(ret));
        module = new TimSdkModule(webView);
    }

    private UZModuleContext call(String uuid) throws Exception {
        // Each registration carries its own uuid, and every payload from that listener echoes it.
        return new UZModuleContext(new JSONObject().put("uuid", uuid), (ret, err) -> callbacks.add(ret));
    }

    /** The listener that the module handed to the SDK last. */
    private V2TIMGroupListener groupListener() {
        // The manager's list can hold listeners from earlier registrations, so the last one is the
        // one this test registered.
        List<V2TIMGroupListener> listeners = V2TIMManager.getInstance().getGroupListeners();
        return listeners.get(listeners.size() - 1);
    }

    private static V2TIMGroupMemberInfo member(String userID) {
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.setUserID(userID);
        // Nick names follow the user id, so bob gives bob-nick and list order can be checked by
        // name.
        member.setNickName(userID + "-nick");
        return member;
    }

    @Test
    public void groupEventsReachTheCallback() throws Exception {
        module.jsmethod_addGroupListener(call("u1"));
        // Two members must arrive as a two-element memberList in the same order, each as a map of
        // the member's fields.
        groupListener().onMemberEnter("g1", Arrays.asList(member("alice"), member("bob")));
        JSONObject entered = callbacks.get(0);
        assertEquals("onMemberEnter", entered.getString("type"));
        assertEquals("groupListener", entered.getString("listener"));
        assertEquals("u1", entered.getString("uuid"));
        assertEquals("g1", entered.getJSONObject("data").getString("groupID"));
        assertEquals(2, entered.getJSONObject("data").getJSONArray("memberList").length());
        assertEquals("bob-nick", entered.getJSONObject("data").getJSONArray("memberList").getJSONObject(1).getString("nickName"));

        // The kicking user goes under opUser, and no group event so far has reached the page.
        groupListener().onMemberKicked("g1", member("owner"), Collections.singletonList(member("bob")));
        assertEquals("owner", callbacks.get(1).getJSONObject("data").getJSONObject("opUser").getString("userID"));
        assertEquals(0, pageEvents.size());

        V2TIMTopicInfo topic = new V2TIMTopicInfo();
        topic.setTopicID("t1");
        topic.setTopicName("news");
        // A topic change is the one group event here that is both answered through the callback
        // and broadcast to the page, with the same uuid.
        groupListener().onTopicInfoChanged("g1", topic);
        assertEquals("onTopicInfoChanged", callbacks.get(2).getString("type"));
        JSONObject broadcast = pageEvents.get(0);
        assertEquals("u1", broadcast.getString("uuid"));
        assertEquals("news", broadcast.getJSONObject("data").getJSONObject("topicInfo").getString("topicName"));

        // Custom data arrives as bytes and is expected back as the same text; the test encodes it
        // as UTF-8.
        groupListener().onReceiveRESTCustomData("g1", "{\"notice\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"notice\":1}", callbacks.get(3).getJSONObject("data").getString("customData"));
    }

    @Test
    public void changeListsGoThroughTheirOwnConverters() throws Exception {
        module.jsmethod_addGroupListener(call("u1"));
        V2TIMGroupMemberChangeInfo memberChange = new V2TIMGroupMemberChangeInfo();
        memberChange.setUserID("bob");
        memberChange.setMuteTime(60);
        // Member changes use their own converter, which keeps muteTime as a number, here 60.
        groupListener().onMemberInfoChanged("g1", Collections.singletonList(memberChange));
        JSONObject muted = callbacks.get(0).getJSONObject("data").getJSONArray("groupMemberChangeInfoList").getJSONObject(0);
        assertEquals("bob", muted.get("userID"));
        assertEquals(60L, muted.getLong("muteTime"));

        V2TIMGroupChangeInfo groupChange = new V2TIMGroupChangeInfo();
        groupChange.setType(1);
        groupChange.setValue("renamed");
        // Group changes keep type as an int and value as text; this test never sets key.
        groupListener().onGroupInfoChanged("g1", Collections.singletonList(groupChange));
        JSONObject changed = callbacks.get(1).getJSONObject("data").getJSONArray("groupChangeInfoList").getJSONObject(0);
        assertEquals(1, changed.getInt("type"));
        assertEquals("renamed", changed.get("value"));
    }

    @Test
    public void signalingEventsReachOnlyThePage() throws Exception {
        module.jsmethod_addSignalingListener(call("u2"));
        List<V2TIMSignalingListener> listeners = V2TIMManager.getSignalingManager().getSignalingListeners();
        V2TIMSignalingListener listener = listeners.get(listeners.size() - 1);
        // Signaling events reach only the page, with the listener name advancedMsgListener. Their
        // data holds the callback's arguments under inviteID, inviter, groupID, inviteeList and
        // data.
        listener.onReceiveNewInvitation("i1", "alice", "g1", Arrays.asList("bob", "carol"), "call");
        assertEquals(0, callbacks.size());
        JSONObject invitation = pageEvents.get(0);
        assertEquals("onReceiveNewInvitation", invitation.getString("type"));
        assertEquals("advancedMsgListener", invitation.getString("listener"));
        assertEquals("u2", invitation.getString("uuid"));
        JSONObject data = invitation.getJSONObject("data");
        assertEquals("i1", data.getString("inviteID"));
        assertEquals("alice", data.getString("inviter"));
        assertEquals("g1", data.getString("groupID"));
        // The invitee list must be a JSON array in the given order, not a string.
        assertEquals("[\"bob\",\"carol\"]", data.getJSONArray("inviteeList").toString());
        assertEquals("call", data.getString("data"));

        // An empty invitee list still gives an empty array rather than no key.
        listener.onReceiveNewInvitation("i2", "alice", "g1", Collections.emptyList(), "call");
        assertEquals(0, pageEvents.get(1).getJSONObject("data").getJSONArray("inviteeList").length());

        // Each event type is named after its callback.
        listener.onInvitationModified("i1", "video");
        assertEquals("onInvitationModified", pageEvents.get(2).getString("type"));
    }
}
