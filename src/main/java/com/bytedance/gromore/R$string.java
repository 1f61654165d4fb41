/*
 * Declares the integer identifiers by which string resources are looked up, one public static
 * final int per resource name, grouped by name prefix and sorted so that the numbers rise with the
 * names. Callers pass these values to the platform's resource lookups rather than holding the text
 * themselves; the class has no methods and no state beyond these constants. Every field but one is
 * set from a literal in its declaration and so is a compile-time constant. The remaining one gets
 * its value in the static initializer at the end, which changes how other classes read it.
 */
package com.bytedance.gromore;

/**
 * Final, so it cannot be subclassed, and all members are static, so code reads the fields by class
 * name without an instance. No two values shown here are equal, which lets a single int stand for
 * exactly one resource name.
 */
public final class R$string {
    /**
     * A literal initializer makes each field a constant variable in the Java sense, so classes
     * compiled against it copy the number into their own bytecode; a changed value here reaches
     * those classes only after they are recompiled as well.
     */
    public static final int abc_action_bar_home_description = 0x7f130001;
    public static final int abc_action_bar_up_description = 0x7f130002;
    public static final int abc_action_menu_overflow_description = 0x7f130003;
    public static final int abc_action_mode_done = 0x7f130004;
    public static final int abc_activity_chooser_view_see_all = 0x7f130005;
    /**
     * An underscore sorts below letters, so abc_activity_chooser_view_see_all (0x7f130005) comes
     * just before abc_activitychooserview_choose_application (0x7f130006), whose name has a 'c' in
     * the same position.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f130006;
    /**
     * Values follow character order of the names: abc_capital_off gets 0x7f130007 and
     * abc_capital_on gets 0x7f130008 because 'f' sorts before 'n'.
     */
    public static final int abc_capital_off = 0x7f130007;
    public static final int abc_capital_on = 0x7f130008;
    public static final int abc_menu_alt_shortcut_label = 0x7f130009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f13000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f13000c;
    public static final int abc_menu_function_shortcut_label = 0x7f13000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f13000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f13000f;
    public static final int abc_menu_space_shortcut_label = 0x7f130010;
    public static final int abc_menu_sym_shortcut_label = 0x7f130011;
    public static final int abc_prepend_shortcut_label = 0x7f130012;
    public static final int abc_search_hint = 0x7f130013;
    public static final int abc_searchview_description_clear = 0x7f130014;
    public static final int abc_searchview_description_query = 0x7f130015;
    public static final int abc_searchview_description_search = 0x7f130016;
    public static final int abc_searchview_description_submit = 0x7f130017;
    public static final int abc_searchview_description_voice = 0x7f130018;
    public static final int abc_shareactionprovider_share_with = 0x7f130019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13001a;
    public static final int abc_toolbar_collapse_description = 0x7f13001b;
    /**
     * The numbering is not contiguous: abc_toolbar_collapse_description is 0x7f13001b and app_name
     * is 0x7f130059, a step of 0x3e, or 62, so no identifier can be derived from its neighbour by
     * adding one.
     */
    public static final int app_name = 0x7f130059;
    public static final int hours_ago = 0x7f1302c9;
    public static final int just_now = 0x7f130309;
    /**
     * Paired with the next field: this one is 0x7f13034f and live_in_loading_failed gets
     * 0x7f130350 in the static block, exactly one higher, matching their adjacent names.
     */
    public static final int live_in_loading = 0x7f13034f;
    /**
     * Declared with no initializer, so it is a blank final that must be assigned exactly once in
     * the static block, or the class fails to compile. It is not a constant variable, so other
     * classes read it at run time, a first read triggers class initialization, and unlike the
     * literal-valued fields it cannot serve as a switch case label or an annotation value.
     */
    public static final int live_in_loading_failed;
    /**
     * At 0x7f1303d4 this stays above the 0x7f130350 given to live_in_loading_failed, keeping the
     * ascending order even though that value is set in the static block rather than on its
     * declaration.
     */
    public static final int minutes_ago = 0x7f1303d4;
    public static final int search_menu_title = 0x7f130554;
    public static final int status_bar_notification_info_overflow = 0x7f1305c8;
    /**
     * Digits sort before letters, so tt_00_00 at 0x7f13062d precedes tt_ad at 0x7f13062e, and
     * tt_ad_logo_txt follows tt_ad because a name that is a prefix of another sorts first.
     */
    public static final int tt_00_00 = 0x7f13062d;
    public static final int tt_ad = 0x7f13062e;
    public static final int tt_ad_logo_txt = 0x7f13062f;
    public static final int tt_agg_page_close = 0x7f130630;
    /**
     * tt_app_name and tt_app_privacy_dialog_title (0x7f130631, 0x7f130632) come before the
     * tt_appdownloader group because the underscore after "app" sorts below 'd'.
     */
    public static final int tt_app_name = 0x7f130631;
    public static final int tt_app_privacy_dialog_title = 0x7f130632;
    /**
     * From here through tt_appdownloader_wifi_required_title the values run without a break from
     * 0x7f130633 to 0x7f130663, 49 entries, each one higher than the last.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f130633;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f130634;
    public static final int tt_appdownloader_button_start_now = 0x7f130635;
    public static final int tt_appdownloader_download_percent = 0x7f130636;
    public static final int tt_appdownloader_download_remaining = 0x7f130637;
    public static final int tt_appdownloader_download_unknown_title = 0x7f130638;
    public static final int tt_appdownloader_duration_hours = 0x7f130639;
    public static final int tt_appdownloader_duration_minutes = 0x7f13063a;
    public static final int tt_appdownloader_duration_seconds = 0x7f13063b;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f13063c;
    public static final int tt_appdownloader_label_cancel = 0x7f13063d;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f13063e;
    public static final int tt_appdownloader_label_ok = 0x7f13063f;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f130640;
    public static final int tt_appdownloader_notification_download = 0x7f130641;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f130642;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f130643;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f130644;
    public static final int tt_appdownloader_notification_download_continue = 0x7f130645;
    public static final int tt_appdownloader_notification_download_delete = 0x7f130646;
    public static final int tt_appdownloader_notification_download_failed = 0x7f130647;
    public static final int tt_appdownloader_notification_download_install = 0x7f130648;
    public static final int tt_appdownloader_notification_download_open = 0x7f130649;
    public static final int tt_appdownloader_notification_download_pause = 0x7f13064a;
    public static final int tt_appdownloader_notification_download_restart = 0x7f13064b;
    public static final int tt_appdownloader_notification_download_resume = 0x7f13064c;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f13064d;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f13064e;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f13064f;
    public static final int tt_appdownloader_notification_downloading = 0x7f130650;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f130651;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f130652;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f130653;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f130654;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f130655;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f130656;
    public static final int tt_appdownloader_notification_pausing = 0x7f130657;
    public static final int tt_appdownloader_notification_prepare = 0x7f130658;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f130659;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f13065a;
    public static final int tt_appdownloader_notification_request_message = 0x7f13065b;
    public static final int tt_appdownloader_notification_request_title = 0x7f13065c;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f13065d;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f13065e;
    public static final int tt_appdownloader_tip = 0x7f13065f;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f130660;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f130661;
    public static final int tt_appdownloader_wifi_required_body = 0x7f130662;
    public static final int tt_appdownloader_wifi_required_title = 0x7f130663;
    public static final int tt_application_detail = 0x7f130664;
    public static final int tt_auto_play_cancel_text = 0x7f130665;
    public static final int tt_cancel = 0x7f130666;
    public static final int tt_change_other = 0x7f130667;
    public static final int tt_click_replay = 0x7f130668;
    /**
     * tt_comment_num (0x7f130669) sits directly before tt_comment_num_backup (0x7f13066a), again
     * the shorter prefix first.
     */
    public static final int tt_comment_num = 0x7f130669;
    public static final int tt_comment_num_backup = 0x7f13066a;
    public static final int tt_comment_score = 0x7f13066b;
    public static final int tt_common_download_app_detail = 0x7f13066c;
    public static final int tt_common_download_app_privacy = 0x7f13066d;
    public static final int tt_common_download_cancel = 0x7f13066e;
    public static final int tt_confirm_download = 0x7f13066f;
    public static final int tt_confirm_download_have_app_name = 0x7f130670;
    public static final int tt_dislike_comment_hint = 0x7f130671;
    public static final int tt_dislike_feedback_repeat = 0x7f130672;
    public static final int tt_dislike_feedback_success = 0x7f130673;
    public static final int tt_dislike_header_tv_back = 0x7f130674;
    public static final int tt_dislike_header_tv_title = 0x7f130675;
    public static final int tt_dislike_other_suggest = 0x7f130676;
    public static final int tt_dislike_other_suggest_out = 0x7f130677;
    public static final int tt_dislike_submit = 0x7f130678;
    public static final int tt_download = 0x7f130679;
    public static final int tt_download_finish = 0x7f13067a;
    public static final int tt_ecomm_page_reward_acquire = 0x7f13067b;
    public static final int tt_ecomm_page_reward_slide_tip = 0x7f13067c;
    public static final int tt_ecomm_page_reward_tip = 0x7f13067d;
    public static final int tt_ensure_exit = 0x7f13067e;
    public static final int tt_feedback = 0x7f13067f;
    public static final int tt_full_screen_skip_tx = 0x7f130680;
    public static final int tt_image_download_apk = 0x7f130681;
    public static final int tt_install = 0x7f130682;
    public static final int tt_label_cancel = 0x7f130683;
    public static final int tt_label_ok = 0x7f130684;
    public static final int tt_live_back_btn = 0x7f130685;
    public static final int tt_live_fans_text = 0x7f130686;
    public static final int tt_live_feed_btn = 0x7f130687;
    public static final int tt_live_feed_logo = 0x7f130688;
    public static final int tt_live_finish = 0x7f130689;
    public static final int tt_live_full_reward_btn = 0x7f13068a;
    public static final int tt_live_loading_btn = 0x7f13068b;
    public static final int tt_live_loading_text = 0x7f13068c;
    public static final int tt_live_watch_text = 0x7f13068d;
    public static final int tt_logo_cn = 0x7f13068e;
    public static final int tt_logo_en = 0x7f13068f;
    /**
     * The tt_mediation_ entries take 0x7f130690 through 0x7f13069b, twelve consecutive values.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f130690;
    public static final int tt_mediation_format_error_msg = 0x7f130691;
    public static final int tt_mediation_format_no_ad_error_msg = 0x7f130692;
    public static final int tt_mediation_format_setting_error_msg = 0x7f130693;
    public static final int tt_mediation_format_show_success_msg = 0x7f130694;
    public static final int tt_mediation_format_success_msg = 0x7f130695;
    public static final int tt_mediation_label_cancel = 0x7f130696;
    public static final int tt_mediation_label_ok = 0x7f130697;
    public static final int tt_mediation_permission_denied = 0x7f130698;
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f130699;
    public static final int tt_mediation_request_permission_descript_location = 0x7f13069a;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f13069b;
    public static final int tt_no_network = 0x7f13069c;
    public static final int tt_open_app_detail_developer = 0x7f13069d;
    public static final int tt_open_app_detail_privacy = 0x7f13069e;
    public static final int tt_open_app_detail_privacy_list = 0x7f13069f;
    public static final int tt_open_app_name = 0x7f1306a0;
    public static final int tt_open_app_version = 0x7f1306a1;
    public static final int tt_open_landing_page_app_name = 0x7f1306a2;
    public static final int tt_permission_denied = 0x7f1306a3;
    public static final int tt_permission_list = 0x7f1306a4;
    public static final int tt_privacy_back = 0x7f1306a5;
    public static final int tt_privacy_policy = 0x7f1306a6;
    public static final int tt_privacy_start_download = 0x7f1306a7;
    public static final int tt_quit = 0x7f1306a8;
    public static final int tt_request_permission_descript_external_storage = 0x7f1306a9;
    public static final int tt_request_permission_descript_location = 0x7f1306aa;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f1306ab;
    public static final int tt_retain_tips_message = 0x7f1306ac;
    public static final int tt_reward_auto_jump_live = 0x7f1306ad;
    public static final int tt_reward_empty = 0x7f1306ae;
    public static final int tt_reward_feedback = 0x7f1306af;
    public static final int tt_reward_full_skip_count_down = 0x7f1306b0;
    public static final int tt_reward_live_dialog_btn_text = 0x7f1306b1;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f1306b2;
    public static final int tt_reward_live_dialog_cancel_text = 0x7f1306b3;
    public static final int tt_reward_live_grant = 0x7f1306b4;
    public static final int tt_reward_screen_skip_tx = 0x7f1306b5;
    public static final int tt_reward_slip_up_lp_tip = 0x7f1306b6;
    public static final int tt_reward_slip_up_tip = 0x7f1306b7;
    /**
     * tt_reward_slip_up_tip2 is 0x7f1306b8, one above tt_reward_slip_up_tip, because appending a
     * digit extends the name and places it right after its prefix.
     */
    public static final int tt_reward_slip_up_tip2 = 0x7f1306b8;
    public static final int tt_slide_up_3d = 0x7f1306b9;
    public static final int tt_splash_backup_ad_btn = 0x7f1306ba;
    public static final int tt_splash_backup_ad_title = 0x7f1306bb;
    public static final int tt_splash_brush_mask_hint = 0x7f1306bc;
    public static final int tt_splash_brush_mask_title = 0x7f1306bd;
    public static final int tt_splash_click_bar_text = 0x7f1306be;
    public static final int tt_splash_default_click_shake = 0x7f1306bf;
    public static final int tt_splash_rock_desc = 0x7f1306c0;
    public static final int tt_splash_rock_text = 0x7f1306c1;
    public static final int tt_splash_rock_top = 0x7f1306c2;
    public static final int tt_splash_rock_top_text = 0x7f1306c3;
    public static final int tt_splash_skip_tv_text = 0x7f1306c4;
    public static final int tt_splash_wriggle_text = 0x7f1306c5;
    public static final int tt_splash_wriggle_top_text = 0x7f1306c6;
    public static final int tt_splash_wriggle_top_text_style_17 = 0x7f1306c7;
    public static final int tt_text_privacy_app_version = 0x7f1306c8;
    public static final int tt_text_privacy_development = 0x7f1306c9;
    public static final int tt_tip = 0x7f1306ca;
    public static final int tt_unlike = 0x7f1306cb;
    /**
     * Upper-case suffixes follow the same rule: tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB take 0x7f1306cc, 0x7f1306cd and 0x7f1306ce, shortest name first.
     */
    public static final int tt_video_bytesize = 0x7f1306cc;
    public static final int tt_video_bytesize_M = 0x7f1306cd;
    public static final int tt_video_bytesize_MB = 0x7f1306ce;
    public static final int tt_video_continue_play = 0x7f1306cf;
    public static final int tt_video_dial_phone = 0x7f1306d0;
    public static final int tt_video_dial_replay = 0x7f1306d1;
    public static final int tt_video_download_apk = 0x7f1306d2;
    public static final int tt_video_mobile_go_detail = 0x7f1306d3;
    public static final int tt_video_retry_des_txt = 0x7f1306d4;
    public static final int tt_video_without_wifi_tips = 0x7f1306d5;
    public static final int tt_web_title_default = 0x7f1306d6;
    /**
     * tt_will_play holds the highest value in the class, 0x7f1306d7, and
     * abc_action_bar_home_description the lowest, 0x7f130001; every value lies between them and
     * shares the upper half 0x7f13.
     */
    public static final int tt_will_play = 0x7f1306d7;

    static {
        // Runs once when the class is initialized, before any other class can read
        // live_in_loading_failed, so outside readers never see its default of zero. The value
        // 0x7f130350 sits one above live_in_loading and below minutes_ago, continuing the
        // ascending sequence.
        live_in_loading_failed = 0x7f130350;
    }
}
