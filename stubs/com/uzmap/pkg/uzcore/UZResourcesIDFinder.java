/*
 * Stand-in for the host app engine's resource finder (com.uzmap.pkg, served by no registry): looks
 * resources up by name in the app's package, through the context that the engine gave it.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {
    static Context context;

    public static int getResLayoutID(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
