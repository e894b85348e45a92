package com.dorrobex.a.i.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A result object for the script; put takes ints and throws no checked exception.
 */
public class j extends JSONObject {
    @Override
    public j put(String name, int value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
