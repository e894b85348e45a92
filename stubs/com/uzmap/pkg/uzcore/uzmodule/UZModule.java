/*
 * Stand-in for the host app engine's module base class (com.uzmap.pkg, served by no registry):
 * a module lives on one page, puts views on it and sends events to its script.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

public class UZModule {
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    public Context context() {
        return webView.getContext();
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
        webView.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        webView.removeView(view);
    }

    public void sendEventToHtml5(String eventName, JSONObject extra) {
        webView.sendEvent(eventName, extra);
    }
}
