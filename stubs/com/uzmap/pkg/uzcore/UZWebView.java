/*
 * Stand-in for the host app engine's page (com.uzmap.pkg, served by no registry): a view container
 * that an Activity shows, holding the page's script event listeners by event name.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UZWebView extends RelativeLayout {
    /** A script function of the page: a method's callback or an event listener. */
    public interface ScriptCallback {
        void call(JSONObject ret, JSONObject err);
    }

    private final Map<String, List<ScriptCallback>> eventListeners = new HashMap<>();

    public UZWebView(Context context) {
        super(context);
        UZResourcesIDFinder.context = context.getApplicationContext();
    }

    public void addEventListener(String name, ScriptCallback listener) {
        eventListeners.computeIfAbsent(name, k -> new ArrayList<>()).add(listener);
    }

    public void sendEvent(String name, JSONObject extra) {
        for (ScriptCallback listener : eventListeners.getOrDefault(name, Collections.emptyList())) {
            listener.call(extra, null);
        }
    }
}
