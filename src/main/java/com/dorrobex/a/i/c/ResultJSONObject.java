/*
 * A JSONObject whose int put catches and prints any JSONException and returns this object, so
 * callers such as ViewHelper.getViewRect need no try block.
 */
package com.dorrobex.a.i.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A result object for the script; put takes ints and throws no checked exception.
 */
public class ResultJSONObject extends JSONObject {
    @Override
    public ResultJSONObject put(String name, int value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
