package com.dorrobex.hwsdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427356;
        public static final int hwpush_trans_activity = 2131427457;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131558585;
        public static final int hms_bindfaildlg_message = 2131558586;
        public static final int hms_bindfaildlg_title = 2131558587;
        public static final int hms_confirm = 2131558592;
        public static final int hms_is_spoof = 2131558611;
        public static final int hms_push_channel = 2131558612;
        public static final int hms_spoof_hints = 2131558614;
        public static final int push_cat_body = 2131558657;
        public static final int push_cat_head = 2131558658;

        private string() {
        }
    }

    public static final class id {
        public static final int bottom = 2131296385;
        public static final int enable_service_text = 2131296528;
        public static final int none = 2131296998;
        public static final int top = 2131297272;

        private id() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131624111;

        private style() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099774;
        public static final int emui_color_gray_10 = 2131099775;
        public static final int emui_color_gray_7 = 2131099776;

        private color() {
        }
    }

    public static final class styleable {
        public static final int[] ViewfinderView = new int[]{2130968999};
        public static final int ViewfinderView_orientation = 0;

        private styleable() {
        }
    }
}
