package com.ralvevia.smartpass.billing;

public final class R {
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f02002d;
        public static final int ic_launcher=0x7f02002e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class string {
        public static final int alml_err_app_disconnect_auth=0x7f060014;
        public static final int alml_err_application_auth=0x7f060015;
        public static final int alml_err_application_bind=0x7f060008;
        public static final int alml_err_application_invalidate=0x7f060034;
        public static final int alml_err_application_issue=0x7f060026;
        public static final int alml_err_auone_token_not_setup_auth=0x7f060012;
        public static final int alml_err_auone_token_not_setup_invalidate=0x7f060031;
        public static final int alml_err_auone_token_not_setup_issue=0x7f060021;
        public static final int alml_err_auth_auth=0x7f06000c;
        public static final int alml_err_auth_invalidate=0x7f06002a;
        public static final int alml_err_auth_issue=0x7f060019;
        public static final int alml_err_captcha_auth=0x7f060011;
        public static final int alml_err_captcha_inavalidate=0x7f06002e;
        public static final int alml_err_captcha_issue=0x7f06001d;
        public static final int alml_err_connect_auth=0x7f060009;
        public static final int alml_err_connect_invalidate=0x7f060027;
        public static final int alml_err_connect_issue=0x7f060016;
        public static final int alml_err_disabled_auidsetting_auth=0x7f060013;
        public static final int alml_err_disabled_auidsetting_invalidate=0x7f060032;
        public static final int alml_err_disabled_auidsetting_issue=0x7f060024;
        public static final int alml_err_illegal_access_auth=0x7f06000f;
        public static final int alml_err_input_auth=0x7f060010;
        public static final int alml_err_input_invalidate=0x7f06002d;
        public static final int alml_err_input_issue=0x7f06001c;
        public static final int alml_err_item_already_bought_issue=0x7f06001f;
        public static final int alml_err_item_buy_cancel_issue=0x7f06001e;
        public static final int alml_err_item_not_registered_invalidate=0x7f06002f;
        public static final int alml_err_item_not_registered_issue=0x7f060020;
        public static final int alml_err_item_setting_excluded_invalidate=0x7f060030;
        public static final int alml_err_market_app_disconnect_invalidate=0x7f060033;
        public static final int alml_err_market_app_disconnect_issue=0x7f060025;
        public static final int alml_err_market_app_nothing_bind=0x7f060006;
        public static final int alml_err_need_version_up_auth=0x7f06000e;
        public static final int alml_err_need_version_up_invalidate=0x7f06002c;
        public static final int alml_err_need_version_up_issue=0x7f06001b;
        public static final int alml_err_over_credit_limit_issue=0x7f060023;
        public static final int alml_err_pc_relation_issue=0x7f060022;
        public static final int alml_err_permission_bind=0x7f060007;
        public static final int alml_err_server_auth=0x7f06000a;
        public static final int alml_err_server_invalidate=0x7f060028;
        public static final int alml_err_server_issue=0x7f060017;
        public static final int alml_err_server_maintenance_auth=0x7f06000b;
        public static final int alml_err_server_maintenance_invalidate=0x7f060029;
        public static final int alml_err_server_maintenance_issue=0x7f060018;
        public static final int alml_err_updating_auth=0x7f06000d;
        public static final int alml_err_updating_invalidate=0x7f06002b;
        public static final int alml_err_updating_issue=0x7f06001a;
        public static final int alml_error=0x7f060004;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int loading___=0x7f060005;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
