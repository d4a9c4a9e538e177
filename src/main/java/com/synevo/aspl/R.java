package com.synevo.aspl;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fadein = 0x7f01001c;
        public static final int fadeout = 0x7f01001d;
        public static final int push_down_in = 0x7f01002e;
        public static final int push_down_out = 0x7f01002f;
        public static final int push_up_in = 0x7f010030;
        public static final int push_up_out = 0x7f010031;
        public static final int slide_in_left = 0x7f010032;
        public static final int slide_in_right = 0x7f010033;
        public static final int slide_out_left = 0x7f010034;
        public static final int slide_out_right = 0x7f010035;

        private anim() {}
    }

    public static final class array {
        public static final int gender = 0x7f030000;

        private array() {}
    }

    public static final class color {
        public static final int bg_color = 0x7f060021;
        public static final int black = 0x7f060022;
        public static final int blue = 0x7f060023;
        public static final int border_color = 0x7f060024;
        public static final int button_color = 0x7f06002b;
        public static final int edit_box_color = 0x7f060067;
        public static final int edit_text_bg_color = 0x7f060068;
        public static final int edt_tint = 0x7f060069;
        public static final int floting_button_color = 0x7f06006c;
        public static final int golden_color = 0x7f06006f;
        public static final int gray = 0x7f060070;
        public static final int graycolor = 0x7f060071;
        public static final int hint_color = 0x7f060074;
        public static final int light_gray = 0x7f060075;
        public static final int light_red = 0x7f060076;
        public static final int purple_200 = 0x7f0602f2;
        public static final int purple_500 = 0x7f0602f3;
        public static final int purple_700 = 0x7f0602f4;
        public static final int red = 0x7f0602f5;
        public static final int selected_tab_color = 0x7f0602fc;
        public static final int teal_200 = 0x7f060303;
        public static final int teal_700 = 0x7f060304;
        public static final int text_color = 0x7f060305;
        public static final int transparent = 0x7f060308;
        public static final int white = 0x7f060309;

        private color() {}
    }

    public static final class dimen {
        public static final int _10dp = 0x7f07000b;
        public static final int _5dp = 0x7f070262;
        public static final int button_elevation_material = 0x7f07034c;
        public static final int button_internal_padding = 0x7f07034d;
        public static final int button_min_height = 0x7f07034e;
        public static final int button_pressed_z_material = 0x7f07034f;
        public static final int button_text_padding = 0x7f070350;
        public static final int dp10 = 0x7f07038f;
        public static final int dp14 = 0x7f070390;
        public static final int dp18 = 0x7f070391;
        public static final int dp20 = 0x7f070392;
        public static final int dp25 = 0x7f070393;
        public static final int dp50 = 0x7f070394;
        public static final int stroke_width = 0x7f070618;

        private dimen() {}
    }

    public static final class drawable {
        public static final int back_icon = 0x7f08007e;
        public static final int baseline_content_copy_24 = 0x7f08007f;
        public static final int baseline_notifications_none_24 = 0x7f080080;
        public static final int baseline_share_24 = 0x7f080081;
        public static final int bg_image = 0x7f080082;
        public static final int black_border = 0x7f080083;
        public static final int blue_round_bg = 0x7f080084;
        public static final int bootam_sheet_behavior = 0x7f080085;
        public static final int bootam_sheet_white_bg = 0x7f080086;
        public static final int bottom_icon = 0x7f080087;
        public static final int bottom_nav_color = 0x7f080088;
        public static final int bottom_sheet_background = 0x7f080089;
        public static final int btn_bg = 0x7f08008a;
        public static final int btn_bg_blue = 0x7f08008b;
        public static final int btn_bg_blue_unfocus = 0x7f08008c;
        public static final int button_bg_round = 0x7f080095;
        public static final int button_border = 0x7f080096;
        public static final int cancel_btn_border = 0x7f080097;
        public static final int change_pass = 0x7f080098;
        public static final int clock_icon = 0x7f080099;
        public static final int custom_line = 0x7f0800ad;
        public static final int dialog_bg = 0x7f0800b3;
        public static final int dilog_border = 0x7f0800b4;
        public static final int download_lbs = 0x7f0800b5;
        public static final int ed_border_cngp = 0x7f0800b6;
        public static final int edit_icon = 0x7f0800b7;
        public static final int edt_bg = 0x7f0800b8;
        public static final int error_border = 0x7f0800b9;
        public static final int gardient_bg = 0x7f0800ba;
        public static final int gray_border = 0x7f0800bd;
        public static final int history = 0x7f0800be;
        public static final int horizontal_gairdaient = 0x7f0800bf;
        public static final int ic__faild = 0x7f0800c0;
        public static final int ic__logout = 0x7f0800c1;
        public static final int ic__success = 0x7f0800c2;
        public static final int ic_add_black_baseline_24 = 0x7f0800c3;
        public static final int ic_arrow_left = 0x7f0800c5;
        public static final int ic_back = 0x7f0800c6;
        public static final int ic_calender = 0x7f0800c7;
        public static final int ic_close = 0x7f0800ca;
        public static final int ic_delete = 0x7f0800cb;
        public static final int ic_edit = 0x7f0800cc;
        public static final int ic_empty_card = 0x7f0800cd;
        public static final int ic_launcher_background = 0x7f0800cf;
        public static final int ic_launcher_foreground = 0x7f0800d0;
        public static final int ic_next = 0x7f0800d8;
        public static final int icon_bottom = 0x7f0800da;
        public static final int logo = 0x7f0800db;
        public static final int logo_out = 0x7f0800dc;
        public static final int profile = 0x7f080125;
        public static final int round_button = 0x7f080126;
        public static final int round_button_black = 0x7f080127;
        public static final int round_corner_dialog_bg = 0x7f080128;
        public static final int search_icon = 0x7f080129;
        public static final int selector_my_button = 0x7f08012a;
        public static final int shape = 0x7f08012b;
        public static final int shape_large = 0x7f08012c;
        public static final int splash = 0x7f08012d;
        public static final int sub_user = 0x7f08012e;
        public static final int time = 0x7f080130;
        public static final int tracking_location = 0x7f080133;
        public static final int user = 0x7f080134;
        public static final int view_sub_user = 0x7f080135;
        public static final int white_border = 0x7f080136;
        public static final int white_round_bg = 0x7f080137;

        private drawable() {}
    }

    public static final class font {
        public static final int roboto_bold = 0x7f090000;
        public static final int roboto_medium = 0x7f090001;
        public static final int roboto_regular = 0x7f090002;

        private font() {}
    }

    public static final class id {
        public static final int add_fab = 0x7f0a0048;
        public static final int btnCopy = 0x7f0a0066;
        public static final int btnShare = 0x7f0a0067;
        public static final int btn_ok = 0x7f0a0068;
        public static final int card_view = 0x7f0a006e;
        public static final int checkRememberMe = 0x7f0a0078;
        public static final int cl_delete = 0x7f0a007d;
        public static final int cl_edit = 0x7f0a007e;
        public static final int cl_whitebg = 0x7f0a007f;
        public static final int edMobile = 0x7f0a00b8;
        public static final int ed_c_password = 0x7f0a00b9;
        public static final int ed_email = 0x7f0a00ba;
        public static final int ed_parent_mobile_number = 0x7f0a00bb;
        public static final int ed_password = 0x7f0a00bc;
        public static final int ed_sub_user_name = 0x7f0a00bd;
        public static final int ed_suspect_number = 0x7f0a00be;
        public static final int firstName = 0x7f0a00d0;
        public static final int frame = 0x7f0a00db;
        public static final int fromDate = 0x7f0a00dc;
        public static final int iv_back = 0x7f0a0100;
        public static final int iv_bottom_icon = 0x7f0a0101;
        public static final int iv_calender = 0x7f0a0102;
        public static final int iv_logo = 0x7f0a0103;
        public static final int iv_watch = 0x7f0a0104;
        public static final int lastName = 0x7f0a0108;
        public static final int ll_change_pass = 0x7f0a0113;
        public static final int ll_header = 0x7f0a0114;
        public static final int ll_history = 0x7f0a0115;
        public static final int ll_location = 0x7f0a0116;
        public static final int ll_logout = 0x7f0a0117;
        public static final int ll_profile = 0x7f0a0118;
        public static final int ll_rhr = 0x7f0a0119;
        public static final int main_layout = 0x7f0a011b;
        public static final int mobileNumber = 0x7f0a0139;
        public static final int operator_company = 0x7f0a017c;
        public static final int radioButton1 = 0x7f0a0192;
        public static final int radioButton2 = 0x7f0a0193;
        public static final int radioGroup = 0x7f0a0194;
        public static final int rv_view_list = 0x7f0a019f;
        public static final int spinner = 0x7f0a01c8;
        public static final int swipeToRefresh = 0x7f0a01df;
        public static final int tag_date = 0x7f0a01e5;
        public static final int tag_time = 0x7f0a01eb;
        public static final int toDate = 0x7f0a0204;
        public static final int tvDailyLimit = 0x7f0a0211;
        public static final int tvOk = 0x7f0a0212;
        public static final int tvRemainMessage = 0x7f0a0213;
        public static final int tvSuspectNumber = 0x7f0a0214;
        public static final int tvUserName = 0x7f0a0215;
        public static final int tv_catname = 0x7f0a0216;
        public static final int tv_company = 0x7f0a0217;
        public static final int tv_company_tag = 0x7f0a0218;
        public static final int tv_date = 0x7f0a0219;
        public static final int tv_detail = 0x7f0a021a;
        public static final int tv_edit_label = 0x7f0a021b;
        public static final int tv_location = 0x7f0a021c;
        public static final int tv_location_tag = 0x7f0a021d;
        public static final int tv_login = 0x7f0a021e;
        public static final int tv_login_choose = 0x7f0a021f;
        public static final int tv_message = 0x7f0a0220;
        public static final int tv_name = 0x7f0a0221;
        public static final int tv_name_tag = 0x7f0a0222;
        public static final int tv_no = 0x7f0a0223;
        public static final int tv_number = 0x7f0a0224;
        public static final int tv_number_tag = 0x7f0a0225;
        public static final int tv_signup = 0x7f0a0226;
        public static final int tv_submit = 0x7f0a0227;
        public static final int tv_time = 0x7f0a0228;
        public static final int tv_user_name = 0x7f0a0229;
        public static final int tv_yes = 0x7f0a022a;
        public static final int view1 = 0x7f0a0231;
        public static final int view2 = 0x7f0a0232;
        public static final int viewPager = 0x7f0a0233;

        private id() {}
    }

    public static final class layout {
        public static final int activity_choose_login_signup = 0x7f0d001c;
        public static final int activity_dashboard = 0x7f0d001d;
        public static final int activity_detail = 0x7f0d001e;
        public static final int activity_forgot_password = 0x7f0d001f;
        public static final int activity_login = 0x7f0d0020;
        public static final int activity_profile = 0x7f0d0021;
        public static final int activity_splash = 0x7f0d0022;
        public static final int activity_track_location = 0x7f0d0023;
        public static final int activity_view_sub_report = 0x7f0d0024;
        public static final int activity_view_sub_user = 0x7f0d0025;
        public static final int dropdown_item = 0x7f0d0037;
        public static final int exit_diloag = 0x7f0d0038;
        public static final int falierpopup = 0x7f0d0039;
        public static final int fragment_intro_slide = 0x7f0d003a;
        public static final int lay_subreport_list = 0x7f0d003b;
        public static final int lay_subuser_list = 0x7f0d003c;
        public static final int progress_load = 0x7f0d007f;
        public static final int send_message_dialog = 0x7f0d0084;
        public static final int success_popup = 0x7f0d0087;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f12001c;
        public static final int com_crashlytics_android_build_id = 0x7f120028;
        public static final int gcm_defaultSenderId = 0x7f120041;
        public static final int google_api_key = 0x7f120042;
        public static final int google_app_id = 0x7f120043;
        public static final int google_crash_reporting_api_key = 0x7f120044;
        public static final int google_storage_bucket = 0x7f120045;
        public static final int login = 0x7f120049;
        public static final int name = 0x7f1200ae;
        public static final int project_id = 0x7f1200b4;

        private string() {}
    }

    public static final class style {
        public static final int DatePickerDialogTheme = 0x7f130122;
        public static final int NewDialog = 0x7f130137;
        public static final int Theme_MyApplication = 0x7f130278;
        public static final int Theme_Melrevik = 0x7f130279;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
