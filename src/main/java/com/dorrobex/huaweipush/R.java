package com.dorrobex.huaweipush;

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
        public static final int app_name = 2131558474;
        public static final int connect_server_fail_prompt_toast = 2131558574;
        public static final int getting_message_fail_prompt_toast = 2131558582;
        public static final int hms_abort = 2131558583;
        public static final int hms_abort_message = 2131558584;
        public static final int hms_apk_not_installed_hints = 2131558585;
        public static final int hms_bindfaildlg_message = 2131558586;
        public static final int hms_bindfaildlg_title = 2131558587;
        public static final int hms_cancel = 2131558588;
        public static final int hms_check_failure = 2131558589;
        public static final int hms_check_no_update = 2131558590;
        public static final int hms_checking = 2131558591;
        public static final int hms_confirm = 2131558592;
        public static final int hms_download_failure = 2131558593;
        public static final int hms_download_no_space = 2131558594;
        public static final int hms_download_retry = 2131558595;
        public static final int hms_downloading = 2131558596;
        public static final int hms_downloading_loading = 2131558597;
        public static final int hms_downloading_new = 2131558598;
        public static final int hms_game_auto_hide_notice = 2131558599;
        public static final int hms_game_floatwindow_click_fail_toast = 2131558600;
        public static final int hms_game_hide_guide_btn_cancel = 2131558601;
        public static final int hms_game_hide_guide_btn_confirm = 2131558602;
        public static final int hms_game_hide_guide_content_nosensor = 2131558603;
        public static final int hms_game_hide_guide_content_sensor = 2131558604;
        public static final int hms_game_hide_guide_noremind = 2131558605;
        public static final int hms_game_hide_guide_title = 2131558606;
        public static final int hms_game_login_notice = 2131558607;
        public static final int hms_gamebox_name = 2131558608;
        public static final int hms_install = 2131558609;
        public static final int hms_install_message = 2131558610;
        public static final int hms_is_spoof = 2131558611;
        public static final int hms_push_channel = 2131558612;
        public static final int hms_retry = 2131558613;
        public static final int hms_spoof_hints = 2131558614;
        public static final int hms_update = 2131558615;
        public static final int hms_update_message = 2131558616;
        public static final int hms_update_message_new = 2131558617;
        public static final int hms_update_title = 2131558618;
        public static final int no_available_network_prompt_toast = 2131558644;
        public static final int push_cat_body = 2131558657;
        public static final int push_cat_head = 2131558658;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131558683;
        public static final int third_app_dl_install_failed = 2131558684;
        public static final int third_app_dl_sure_cancel_download = 2131558685;
        public static final int upsdk_app_dl_installing = 2131558970;
        public static final int upsdk_app_download_info_new = 2131558971;
        public static final int upsdk_app_size = 2131558972;
        public static final int upsdk_app_version = 2131558973;
        public static final int upsdk_cancel = 2131558974;
        public static final int upsdk_checking_update_prompt = 2131558975;
        public static final int upsdk_choice_update = 2131558976;
        public static final int upsdk_detail = 2131558977;
        public static final int upsdk_install = 2131558978;
        public static final int upsdk_ota_app_name = 2131558979;
        public static final int upsdk_ota_cancel = 2131558980;
        public static final int upsdk_ota_force_cancel_new = 2131558981;
        public static final int upsdk_ota_notify_updatebtn = 2131558982;
        public static final int upsdk_ota_title = 2131558983;
        public static final int upsdk_update_check_no_new_version = 2131558984;
        public static final int upsdk_updating = 2131558985;

        private string() {
        }
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131165591;
        public static final int upsdk_dialog_subtitle_size = 2131165592;

        private dimen() {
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
        public static final int upsdkDlDialog = 2131624376;

        private style() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099774;
        public static final int emui_color_gray_10 = 2131099775;
        public static final int emui_color_gray_7 = 2131099776;
        public static final int upsdk_black = 2131099992;
        public static final int upsdk_blue_text_007dff = 2131099993;
        public static final int upsdk_category_button_select_pressed = 2131099994;
        public static final int upsdk_white = 2131099995;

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
