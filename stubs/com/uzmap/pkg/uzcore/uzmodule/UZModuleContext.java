/*
 * Stand-in for the host app engine's call context (com.uzmap.pkg, served by no registry): the
 * script's parameters of one method call, and the script's callback that takes its results.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

public class UZModuleContext {
    private final JSONObject params;
    private UZWebView.ScriptCallback callback;

    public UZModuleContext(JSONObject params, UZWebView.ScriptCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public String optString(String name, String defaultValue) {
        return params.optString(name, defaultValue);
    }

    public boolean optBoolean(String name, boolean defaultValue) {
        return params.optBoolean(name, defaultValue);
    }

    public double optDouble(String name, double defaultValue) {
        return params.optDouble(name, defaultValue);
    }

    public void success(JSONObject ret, boolean autoCancel) {
        callBack(ret, null, autoCancel);
    }

    public void error(JSONObject ret, JSONObject err, boolean autoCancel) {
        callBack(ret, err, autoCancel);
    }

    /** A callback that is cancelled after a result takes no more. */
    private void callBack(JSONObject ret, JSONObject err, boolean autoCancel) {
        if (callback != null) {
            callback.call(ret, err);
            if (autoCancel) {
                callback = null;
            }
        }
    }
}
