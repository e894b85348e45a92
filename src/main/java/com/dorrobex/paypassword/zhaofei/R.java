package com.dorrobex.paypassword.zhaofei;

public final class R {

    public static final class attr {
        public static final int bottomLineColor = 2130968738;
        public static final int circleColor = 2130968754;
        public static final int divideLineColor = 2130968806;
        public static final int divideLineWidth = 2130968807;
        public static final int focusedColor = 2130968901;
        public static final int maxCount = 2130968985;
        public static final int pkvDeleteBackgroundColor = 2130969015;
        public static final int pkvDeleteDrawable = 2130969016;
        public static final int psdType = 2130969035;
        public static final int radius = 2130969058;
        public static final int rectAngle = 2130969089;

        private attr() {
        }
    }

    public static final class color {
        public static final int mo_password_text_color = 2131099804;
        public static final int mo_password_white = 2131099805;

        private color() {
        }
    }

    public static final class drawable {
        public static final int mo_keyboard_backspace = 2131231854;
        public static final int mo_password_close = 2131231858;
        public static final int mo_password_round_bg = 2131231859;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottomLine = 2131296394;
        public static final int img_close = 2131296600;
        public static final int ll_main_password = 2131296706;
        public static final int tv_title = 2131297321;
        public static final int view_keyboard = 2131297366;
        public static final int view_password = 2131297368;
        public static final int weChat = 2131297379;

        private id() {
        }
    }

    public static final class layout {
        public static final int mo_view_password = 2131427491;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558474;

        private string() {
        }
    }

    public static final class styleable {
        public static final int PasswordKeyboardView_pkvDeleteBackgroundColor = 0;
        public static final int PasswordKeyboardView_pkvDeleteDrawable = 1;
        public static final int PayPsdInputView_bottomLineColor = 0;
        public static final int PayPsdInputView_circleColor = 1;
        public static final int PayPsdInputView_divideLineColor = 2;
        public static final int PayPsdInputView_divideLineWidth = 3;
        public static final int PayPsdInputView_focusedColor = 4;
        public static final int PayPsdInputView_maxCount = 5;
        public static final int PayPsdInputView_psdType = 6;
        public static final int PayPsdInputView_radius = 7;
        public static final int PayPsdInputView_rectAngle = 8;
        public static final int[] PasswordKeyboardView = new int[]{R.attr.pkvDeleteBackgroundColor, R.attr.pkvDeleteDrawable};
        public static final int[] PayPsdInputView = new int[]{R.attr.bottomLineColor, R.attr.circleColor, R.attr.divideLineColor, R.attr.divideLineWidth, R.attr.focusedColor, R.attr.maxCount, R.attr.psdType, R.attr.radius, R.attr.rectAngle};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int keyboard_number_password = 2131755009;

        private xml() {
        }
    }

    private R() {
    }
}
