package com.dorrobex.oppopush;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131558474;
        public static final int system_default_channel = 2131558676;

        private string() {
        }
    }
}
