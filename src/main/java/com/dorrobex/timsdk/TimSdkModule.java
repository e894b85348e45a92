/*
 * Exposes jsmethod_ calls that each register one new group or signaling listener with the IM SDK,
 * tagged with the page's uuid, or an empty uuid if none is given.
 */
package com.dorrobex.timsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * The module that the engine loads for the page: it registers the IM SDK listeners that forward
 * events to the page.
 */
public class TimSdkModule extends UZModule {
    /**
     * The module that commonUtils.emmitEvent sends through; the engine's latest one.
     */
    static TimSdkModule module;

    public TimSdkModule(UZWebView webView) {
        super(webView);
        // Each new module replaces the static one, so events sent through commonUtils go to the
        // newest page.
        module = this;
    }

    public void jsmethod_addGroupListener(UZModuleContext moduleContext) {
        // Only group listeners get the call's context, so only they can answer through its
        // callback.
        groupListener group = new groupListener(moduleContext.optString("uuid", ""), moduleContext);
        V2TIMManager.getInstance().addGroupListener(group.listener);
    }

    public void jsmethod_addSignalingListener(UZModuleContext moduleContext) {
        signalingListener signaling = new signalingListener(moduleContext.optString("uuid", ""));
        V2TIMManager.getSignalingManager().addSignalingListener(signaling.listener);
    }
}
