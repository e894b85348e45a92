/*
 * Drives both modules the way the host engine would, and prints every callback and page event
 * instead of asserting. It shows the password overlay in a UZWebView and waits for layout. It then
 * prints the field's rect and types six digits with real key taps. Last, it registers the IM
 * listeners and fires one group event and one signaling event straight at the listeners the SDK
 * manager holds.
 */
package com.dorrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrobex.a.i.e.ViewHelper;
import com.dorrobex.paypassword.zhaofei.PasswordKeyboardView;
import com.dorrobex.paypassword.zhaofei.PayPasswordPlusModule;
import com.dorrobex.paypassword.zhaofei.PayPasswordPlusModuleTest;
import com.dorrobex.paypassword.zhaofei.R;
import com.dorrobex.timsdk.TimSdkModule;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host engine's part and no more, and prints what reaches the page's script.
 * Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private static UZModuleContext call(String method, JSONObject params) {
        // Every module call gets a callback that prints its result under the method's name, so
        // each line of output can be traced to the call that caused it.
        return new UZModuleContext(params, (ret, err) -> System.out.println(method + " callback: " + ret));
    }

    private static V2TIMGroupMemberInfo member(String userID, String nickName) {
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.setUserID(userID);
        member.setNickName(nickName);
        return member;
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UZWebView webView = new UZWebView(activity);
        activity.setContentView(webView);
        // Signaling events arrive here, at the page, rather than at a call's callback.
        webView.addEventListener("TENCENTCLOUDCHAT_EVENT", (ret, err) -> System.out.println("page event TENCENTCLOUDCHAT_EVENT: " + ret));

        PayPasswordPlusModule payPassword = new PayPasswordPlusModule(webView);
        payPassword.jsmethod_showInput(call("showInput", new JSONObject().put("title", "请输入6位支付密码")));
        // Robolectric's main looper runs posted work only when it is idled, so this lets the
        // overlay be laid out before its rect is measured.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("password field rect: " + ViewHelper.getViewRect(webView.findViewById(R.id.view_password)));
        PasswordKeyboardView keyboard = webView.findViewById(R.id.view_keyboard);
        // Without two-step validation, the sixth digit is expected to report success and close the
        // overlay.
        for (char digit : "123456".toCharArray()) {
            System.out.println("key " + digit);
            PayPasswordPlusModuleTest.press(keyboard, String.valueOf(digit));
        }

        // Constructing this module makes it the static target of commonUtils.emmitEvent.
        TimSdkModule timSdk = new TimSdkModule(webView);
        timSdk.jsmethod_addGroupListener(call("addGroupListener", new JSONObject().put("uuid", "uuid-group")));
        timSdk.jsmethod_addSignalingListener(call("addSignalingListener", new JSONObject().put("uuid", "uuid-signaling")));
        // The stand-in SDK, in the server's place, fires one group event and one signaling event.
        for (V2TIMGroupListener listener : V2TIMManager.getInstance().getGroupListeners()) {
            listener.onMemberEnter("group-1", Arrays.asList(member("alice", "Alice"), member("bob", "Bob")));
        }
        for (V2TIMSignalingListener listener : V2TIMManager.getSignalingManager().getSignalingListeners()) {
            listener.onReceiveNewInvitation("invite-1", "alice", "group-1", Arrays.asList("bob", "carol"), "{\"call\":\"audio\"}");
        }
    }
}
