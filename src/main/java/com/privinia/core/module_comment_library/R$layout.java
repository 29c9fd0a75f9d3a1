/*
 * Gives each named layout a fixed int, so other code can refer to a layout by a field such as
 * activity_comment rather than by a raw number. Every field is public static final. 300 fields
 * take their value from a constant initializer, and the other ten, all with "comment" in their
 * names, are blank finals that the static initializer at the end assigns. Values rise in the same
 * order as the field names and no two fields share one, so each value maps back to exactly one
 * name. Nothing here changes after class initialization, and no call order is needed beyond that
 * initialization.
 */
package com.privinia.core.module_comment_library;

/**
 * Every declared field is a static int sharing the high half 0x7f0c, so entries differ only in
 * their low 16 bits, and callers read them as R$layout.name with no instance state involved.
 */
public final class R$layout {
    /**
     * This is the lowest value here, 0x7f0c0000, which prints as 2,131,492,864 in decimal. The top
     * byte 0x7f is below 0x80, so every value in this class stays a positive int. Names are in
     * character-code order, and an underscore sorts before any lowercase letter, so the six
     * _zalert names come ahead of the abc_ names in both field order and value order.
     */
    public static final int _zalert_adapter_text = 0x7f0c0000;
    public static final int _zalert_attach_popup_view = 0x7f0c0001;
    public static final int _zalert_center_confirm = 0x7f0c0002;
    public static final int _zalert_center_confirm_vertical = 0x7f0c0003;
    public static final int _zalert_dialog_view = 0x7f0c0004;
    public static final int _zalert_popup_list = 0x7f0c0005;
    /**
     * From 0x0006 up to abc_tooltip at 0x0021 the values climb by exactly one per field, so this
     * first stretch has no gaps.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0006;
    public static final int abc_action_bar_up_container = 0x7f0c0007;
    public static final int abc_action_menu_item_layout = 0x7f0c0008;
    public static final int abc_action_menu_layout = 0x7f0c0009;
    public static final int abc_action_mode_bar = 0x7f0c000a;
    public static final int abc_action_mode_close_item_material = 0x7f0c000b;
    public static final int abc_activity_chooser_view = 0x7f0c000c;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c000d;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c000e;
    public static final int abc_alert_dialog_material = 0x7f0c000f;
    public static final int abc_alert_dialog_title_material = 0x7f0c0010;
    public static final int abc_cascading_menu_item_layout = 0x7f0c0011;
    public static final int abc_dialog_title_material = 0x7f0c0012;
    public static final int abc_expanded_menu_layout = 0x7f0c0013;
    public static final int abc_list_menu_item_checkbox = 0x7f0c0014;
    public static final int abc_list_menu_item_icon = 0x7f0c0015;
    public static final int abc_list_menu_item_layout = 0x7f0c0016;
    public static final int abc_list_menu_item_radio = 0x7f0c0017;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0018;
    public static final int abc_popup_menu_item_layout = 0x7f0c0019;
    public static final int abc_screen_content_include = 0x7f0c001a;
    public static final int abc_screen_simple = 0x7f0c001b;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c001c;
    public static final int abc_screen_toolbar = 0x7f0c001d;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c001e;
    public static final int abc_search_view = 0x7f0c001f;
    public static final int abc_select_dialog_material = 0x7f0c0020;
    public static final int abc_tooltip = 0x7f0c0021;
    /**
     * After abc_tooltip at 0x0021 the next value is 0x0023, so the step is two here. Steps larger
     * than one recur throughout the list, so an id can't be worked out by counting fields from a
     * known neighbour; it has to be read from its own field.
     */
    public static final int activity_assist = 0x7f0c0023;
    public static final int activity_bask_img_video_browser = 0x7f0c0024;
    /**
     * No initializer, so Java requires the static block to assign this field exactly once, which
     * it does with 0x7f0c0026 (2,131,492,902 decimal). That value falls between
     * activity_bask_img_video_browser at 0x0024 and activity_contain at 0x0027, keeping the
     * ascending order. Because it isn't a constant variable, classes that use it read the field at
     * run time instead of copying the number in when compiled, and it can't appear as a switch
     * case label.
     */
    public static final int activity_comment;
    public static final int activity_contain = 0x7f0c0027;
    public static final int activity_hybrid = 0x7f0c002a;
    public static final int activity_imagebrowser = 0x7f0c002b;
    public static final int activity_login = 0x7f0c002c;
    public static final int activity_mobile_bind = 0x7f0c002f;
    public static final int activity_reset_password = 0x7f0c0034;
    public static final int activity_threepartylogin = 0x7f0c0039;
    public static final int activity_zdmweb = 0x7f0c003d;
    public static final int ali_auth_nqrview = 0x7f0c003e;
    public static final int ali_auth_qrview = 0x7f0c003f;
    public static final int ali_auth_sms_verification = 0x7f0c0040;
    public static final int baike_util_bar_layout = 0x7f0c0041;
    public static final int base_util_bar_layout = 0x7f0c0042;
    public static final int bask_list_head_view = 0x7f0c0044;
    public static final int bask_star_view = 0x7f0c0047;
    public static final int brand_index_list_item_header = 0x7f0c0048;
    public static final int buy_util_bar_layout = 0x7f0c0049;
    public static final int com_alibaba_bc_layout = 0x7f0c004a;
    public static final int com_alibc_auth_actiivty = 0x7f0c004b;
    public static final int com_taobao_nb_sdk_web_view_activity = 0x7f0c004c;
    public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f0c004d;
    /**
     * This field and the next are blank finals set to 0x7f0c004e and 0x7f0c004f in the static
     * block. Those are the two values between com_taobao_nb_sdk_web_view_title_bar at 0x004d and
     * comment_util_bar_layout at 0x0050, so the name order and the value order still agree.
     */
    public static final int comment_hor_filter_content;
    public static final int comment_hor_filter_item_line;
    public static final int comment_util_bar_layout = 0x7f0c0050;
    /**
     * Assigned 0x7f0c0051 in the static block, between 0x0050 and 0x0052. Giving it an initializer
     * here while that assignment remains would not compile, since a final field may be assigned
     * only once.
     */
    public static final int comment_zhi_checked_layout;
    public static final int common_dialog_base = 0x7f0c0052;
    public static final int common_dialog_content = 0x7f0c0053;
    public static final int common_dialog_footer_btn = 0x7f0c0054;
    public static final int community_comment_dialog_bottom = 0x7f0c0055;
    public static final int compat_holder_center_tag = 0x7f0c0056;
    public static final int compat_holder_title_tag = 0x7f0c0057;
    public static final int custom_dialog = 0x7f0c0058;
    public static final int default_empty_filter_layout = 0x7f0c0059;
    public static final int default_empty_layout = 0x7f0c005a;
    public static final int default_error_layout = 0x7f0c005b;
    public static final int default_loadding_layout = 0x7f0c005c;
    public static final int default_net_error_layout = 0x7f0c005d;
    public static final int default_no_location_layout = 0x7f0c005e;
    public static final int design_bottom_navigation_item = 0x7f0c005f;
    public static final int design_bottom_sheet_dialog = 0x7f0c0060;
    public static final int design_layout_snackbar = 0x7f0c0061;
    public static final int design_layout_snackbar_include = 0x7f0c0062;
    public static final int design_layout_tab_icon = 0x7f0c0063;
    public static final int design_layout_tab_text = 0x7f0c0064;
    public static final int design_menu_item_action_area = 0x7f0c0065;
    public static final int design_navigation_item = 0x7f0c0066;
    public static final int design_navigation_item_header = 0x7f0c0067;
    public static final int design_navigation_item_separator = 0x7f0c0068;
    public static final int design_navigation_item_subheader = 0x7f0c0069;
    public static final int design_navigation_menu = 0x7f0c006a;
    public static final int design_navigation_menu_item = 0x7f0c006b;
    public static final int design_text_input_end_icon = 0x7f0c006c;
    public static final int design_text_input_start_icon = 0x7f0c006d;
    /**
     * dialog_bottom_sheet_catalog jumps from 0x006d to 0x0074. That is another gap where no field
     * in this class holds the values in between.
     */
    public static final int dialog_bottom_sheet_catalog = 0x7f0c0074;
    public static final int dialog_common_progress = 0x7f0c0078;
    public static final int dialog_part_button = 0x7f0c0079;
    public static final int dialog_part_button_panel = 0x7f0c007a;
    public static final int dialog_part_button_separator = 0x7f0c007b;
    public static final int dialog_part_button_separator_vertical = 0x7f0c007c;
    public static final int dialog_part_button_vertical = 0x7f0c007d;
    public static final int dialog_part_custom = 0x7f0c007e;
    public static final int dialog_part_divider = 0x7f0c007f;
    public static final int dialog_part_list = 0x7f0c0080;
    public static final int dialog_part_list_item = 0x7f0c0081;
    public static final int dialog_part_list_item_left = 0x7f0c0082;
    public static final int dialog_part_message = 0x7f0c0083;
    public static final int dialog_part_title = 0x7f0c0084;
    public static final int dialog_pcaptcha = 0x7f0c0085;
    public static final int dialog_progress = 0x7f0c0086;
    public static final int dialogloading = 0x7f0c0087;
    public static final int empty_holder_layout = 0x7f0c0088;
    public static final int feature_home_layout = 0x7f0c0089;
    public static final int filter_bar_fragment = 0x7f0c008a;
    public static final int filter_bottom = 0x7f0c008b;
    public static final int filter_drawer = 0x7f0c008c;
    public static final int flovercommenthird = 0x7f0c008d;
    public static final int fragment_login_bottom_sheet_dialog = 0x7f0c0096;
    public static final int fragment_reset_password_bottom_sheet_dialog = 0x7f0c009c;
    public static final int fragment_search_action_bar = 0x7f0c009d;
    public static final int fragment_simple_action_bar = 0x7f0c00a0;
    public static final int gt3_ll_geetest_view = 0x7f0c00a2;
    public static final int gt3_overtime_progressdialog = 0x7f0c00a3;
    public static final int gt3_success_progressdialog = 0x7f0c00a4;
    public static final int gt3_wait_progressdialog = 0x7f0c00a5;
    public static final int gt_activity_one_login = 0x7f0c00a6;
    public static final int gt_activity_one_login_web = 0x7f0c00a7;
    public static final int gt_one_login_nav = 0x7f0c00a8;
    public static final int haojia_comment_dialog_bottom = 0x7f0c00a9;
    /**
     * Set to 0x7f0c00aa in the static block, so it sits between haojia_comment_dialog_bottom at
     * 0x00a9 and haojia_detail_bottom_dialog_item at 0x00ab. A value chosen in the static block
     * has to respect the same ordering as the constant fields around it.
     */
    public static final int haojia_comment_dialog_top;
    public static final int haojia_detail_bottom_dialog_item = 0x7f0c00ab;
    public static final int haojia_video_controller_window = 0x7f0c00ac;
    /**
     * The twelve holder_ names with digit suffixes run from 0x00ad to 0x00b8, one apart each, and
     * their suffixes rise from 12025 to 29003. Digits sort before letters, which is why
     * holder_29003 at 0x00b8 comes before holder_banner_inner_item_layout at 0x00b9.
     */
    public static final int holder_12025 = 0x7f0c00ad;
    public static final int holder_20001 = 0x7f0c00ae;
    public static final int holder_22001 = 0x7f0c00af;
    public static final int holder_22003 = 0x7f0c00b0;
    public static final int holder_23005 = 0x7f0c00b1;
    public static final int holder_25015 = 0x7f0c00b2;
    public static final int holder_27001 = 0x7f0c00b3;
    public static final int holder_28001 = 0x7f0c00b4;
    public static final int holder_28002 = 0x7f0c00b5;
    public static final int holder_29001 = 0x7f0c00b6;
    public static final int holder_29002 = 0x7f0c00b7;
    public static final int holder_29003 = 0x7f0c00b8;
    public static final int holder_banner_inner_item_layout = 0x7f0c00b9;
    public static final int holder_catalog = 0x7f0c00ba;
    public static final int holder_catalog_sub = 0x7f0c00bb;
    public static final int holder_center_tag = 0x7f0c00bc;
    public static final int holder_refresh_layout = 0x7f0c00c4;
    public static final int home_banner = 0x7f0c00c6;
    public static final int index_list_select_item = 0x7f0c00c7;
    public static final int item_bask_img_video = 0x7f0c00c8;
    public static final int item_big_img = 0x7f0c00c9;
    public static final int item_filter_cat_primary = 0x7f0c00ca;
    public static final int item_filter_cat_secondary = 0x7f0c00cb;
    public static final int item_filter_cat_tertiary = 0x7f0c00cc;
    public static final int item_filter_sort_price = 0x7f0c00cd;
    public static final int item_grid_layout = 0x7f0c00ce;
    /**
     * This field and the next two are blank finals, given 0x00cf, 0x00d0 and 0x00d1 in that order.
     * Since 'c' sorts before 'm' and 'm' before 's', item_layout_more_sub_comment takes the middle
     * value.
     */
    public static final int item_layout_comment;
    public static final int item_layout_more_sub_comment;
    public static final int item_layout_sub_comment;
    public static final int item_shequ_normal_tag = 0x7f0c00d3;
    public static final int item_shequ_worth_tag = 0x7f0c00d4;
    public static final int item_tab_layout = 0x7f0c00d5;
    public static final int kepler_mid_lin = 0x7f0c00d6;
    public static final int kepler_simple_dialog_lay = 0x7f0c00d7;
    public static final int label_item = 0x7f0c00d8;
    public static final int layout_bask_tagview = 0x7f0c00da;
    public static final int layout_bask_wiki_tagview = 0x7f0c00db;
    public static final int layout_dialog_qr = 0x7f0c00e0;
    public static final int layout_error = 0x7f0c00e2;
    public static final int layout_loading = 0x7f0c00e4;
    public static final int layout_login_input_mobile = 0x7f0c00e5;
    public static final int layout_login_input_mobile_verification_code = 0x7f0c00e6;
    public static final int layout_login_password_login = 0x7f0c00e7;
    public static final int layout_ptr_footer = 0x7f0c00e8;
    public static final int layout_ptr_header = 0x7f0c00e9;
    public static final int layout_tab = 0x7f0c00ea;
    public static final int layout_tab_bottom = 0x7f0c00eb;
    public static final int layout_tab_left = 0x7f0c00ec;
    public static final int layout_tab_right = 0x7f0c00ed;
    public static final int layout_tab_segment = 0x7f0c00ee;
    public static final int layout_tab_top = 0x7f0c00ef;
    public static final int layout_title_onelogin = 0x7f0c00f0;
    public static final int layout_zzhome_nav = 0x7f0c00f3;
    public static final int layout_zzhome_nav_tab = 0x7f0c00f4;
    public static final int linear_feature_layout = 0x7f0c00f5;
    public static final int load_error_new = 0x7f0c00f6;
    public static final int load_failed = 0x7f0c00f7;
    public static final int loadfailed_layout = 0x7f0c00f8;
    public static final int loading_progress_trans = 0x7f0c00f9;
    /**
     * The fourteen material_ entries take 0x00fa through 0x0107 without a gap, crossing from a
     * two-digit to a three-digit hex low part at material_clockface_view (0x0100).
     */
    public static final int material_chip_input_combo = 0x7f0c00fa;
    public static final int material_clock_display = 0x7f0c00fb;
    public static final int material_clock_display_divider = 0x7f0c00fc;
    public static final int material_clock_period_toggle = 0x7f0c00fd;
    public static final int material_clock_period_toggle_land = 0x7f0c00fe;
    public static final int material_clockface_textview = 0x7f0c00ff;
    public static final int material_clockface_view = 0x7f0c0100;
    public static final int material_radial_view_group = 0x7f0c0101;
    public static final int material_textinput_timepicker = 0x7f0c0102;
    public static final int material_time_chip = 0x7f0c0103;
    public static final int material_time_input = 0x7f0c0104;
    public static final int material_timepicker = 0x7f0c0105;
    public static final int material_timepicker_dialog = 0x7f0c0106;
    public static final int material_timepicker_textinput_display = 0x7f0c0107;
    public static final int more_select_item = 0x7f0c0108;
    /**
     * The 28 mtrl_ entries also run without gaps, from 0x0109 to 0x0124. That holds because 0x0124
     * − 0x0109 + 1 = 0x1c = 28, matching the field count.
     */
    public static final int mtrl_alert_dialog = 0x7f0c0109;
    public static final int mtrl_alert_dialog_actions = 0x7f0c010a;
    public static final int mtrl_alert_dialog_title = 0x7f0c010b;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c010c;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c010d;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c010e;
    public static final int mtrl_calendar_day = 0x7f0c010f;
    public static final int mtrl_calendar_day_of_week = 0x7f0c0110;
    public static final int mtrl_calendar_days_of_week = 0x7f0c0111;
    public static final int mtrl_calendar_horizontal = 0x7f0c0112;
    public static final int mtrl_calendar_month = 0x7f0c0113;
    public static final int mtrl_calendar_month_labeled = 0x7f0c0114;
    public static final int mtrl_calendar_month_navigation = 0x7f0c0115;
    public static final int mtrl_calendar_months = 0x7f0c0116;
    public static final int mtrl_calendar_vertical = 0x7f0c0117;
    public static final int mtrl_calendar_year = 0x7f0c0118;
    public static final int mtrl_layout_snackbar = 0x7f0c0119;
    public static final int mtrl_layout_snackbar_include = 0x7f0c011a;
    public static final int mtrl_picker_actions = 0x7f0c011b;
    public static final int mtrl_picker_dialog = 0x7f0c011c;
    public static final int mtrl_picker_fullscreen = 0x7f0c011d;
    public static final int mtrl_picker_header_dialog = 0x7f0c011e;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c011f;
    public static final int mtrl_picker_header_selection_text = 0x7f0c0120;
    public static final int mtrl_picker_header_title_text = 0x7f0c0121;
    public static final int mtrl_picker_header_toggle = 0x7f0c0122;
    public static final int mtrl_picker_text_input_date = 0x7f0c0123;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c0124;
    public static final int neterror_layout = 0x7f0c0125;
    /**
     * The fifteen notification_ entries likewise run contiguously, from 0x0127 to 0x0135.
     */
    public static final int notification_action = 0x7f0c0127;
    public static final int notification_action_tombstone = 0x7f0c0128;
    public static final int notification_media_action = 0x7f0c0129;
    public static final int notification_media_cancel_action = 0x7f0c012a;
    public static final int notification_template_big_media = 0x7f0c012b;
    public static final int notification_template_big_media_custom = 0x7f0c012c;
    public static final int notification_template_big_media_narrow = 0x7f0c012d;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c012e;
    public static final int notification_template_custom_big = 0x7f0c012f;
    public static final int notification_template_icon_group = 0x7f0c0130;
    public static final int notification_template_lines_media = 0x7f0c0131;
    public static final int notification_template_media = 0x7f0c0132;
    public static final int notification_template_media_custom = 0x7f0c0133;
    public static final int notification_template_part_chronometer = 0x7f0c0134;
    public static final int notification_template_part_time = 0x7f0c0135;
    public static final int popup_filter_cat = 0x7f0c0136;
    public static final int popup_filter_grid_view = 0x7f0c0137;
    public static final int popup_filter_sort_price = 0x7f0c0138;
    public static final int popwindow_product_list_select = 0x7f0c013a;
    /**
     * A blank final given 0x7f0c013c in the static block. Its neighbours hold 0x013a and 0x0144,
     * so the gaps on both sides belong to no field here.
     */
    public static final int reply_comment_dialog_top;
    public static final int sdk_title_layout = 0x7f0c0144;
    public static final int search_layout = 0x7f0c0145;
    public static final int select_dialog_item_material = 0x7f0c0146;
    public static final int select_dialog_multichoice_material = 0x7f0c0147;
    public static final int select_dialog_singlechoice_material = 0x7f0c0148;
    public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0c0149;
    public static final int sensors_analytics_dialog_loading = 0x7f0c014a;
    public static final int sheet_dialog_shop_line = 0x7f0c014e;
    public static final int shequ_feed_bottom_layout = 0x7f0c014f;
    public static final int shortcut_item_layout = 0x7f0c0150;
    /**
     * Set to 0x7f0c0151 in the static block, the single value between shortcut_item_layout at
     * 0x0150 and super_vod_player_view at 0x0152.
     */
    public static final int simple_comment_dialog;
    public static final int super_vod_player_view = 0x7f0c0152;
    public static final int superplayer_layout_new_vod_snap = 0x7f0c0153;
    public static final int superplayer_more_popup_view = 0x7f0c0154;
    public static final int superplayer_quality_item_view = 0x7f0c0155;
    public static final int superplayer_video_progress_layout = 0x7f0c0156;
    public static final int superplayer_video_volume_brightness_progress_layout = 0x7f0c0157;
    public static final int superplayer_vod_player_float = 0x7f0c0158;
    public static final int superplayer_vod_player_fullscreen = 0x7f0c0159;
    public static final int superplayer_vod_player_window = 0x7f0c015a;
    public static final int superplayer_vod_view = 0x7f0c015b;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c015c;
    public static final int tab_layout = 0x7f0c015e;
    public static final int test_action_chip = 0x7f0c015f;
    public static final int test_chip_zero_corner_radius = 0x7f0c0160;
    public static final int test_design_checkbox = 0x7f0c0161;
    public static final int test_design_radiobutton = 0x7f0c0162;
    public static final int test_reflow_chipgroup = 0x7f0c0163;
    public static final int test_toolbar = 0x7f0c0164;
    public static final int test_toolbar_custom_background = 0x7f0c0165;
    public static final int test_toolbar_elevation = 0x7f0c0166;
    public static final int test_toolbar_surface = 0x7f0c0167;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c0168;
    public static final int text_view_with_line_height_from_layout = 0x7f0c0169;
    public static final int text_view_with_line_height_from_style = 0x7f0c016a;
    public static final int text_view_with_theme_line_height = 0x7f0c016b;
    public static final int text_view_without_line_height = 0x7f0c016c;
    public static final int toast_layout = 0x7f0c016d;
    public static final int toolbar_actionbar = 0x7f0c016e;
    public static final int trade_util_bar_layout = 0x7f0c016f;
    public static final int util_bar_layout = 0x7f0c0170;
    public static final int util_bar_view = 0x7f0c0171;
    public static final int util_bar_view_checked = 0x7f0c0172;
    public static final int video_start = 0x7f0c0173;
    /**
     * view_holder_grid_2 takes 0x0175 while video_start holds 0x0173, so the sequence skips one
     * value here as well.
     */
    public static final int view_holder_grid_2 = 0x7f0c0175;
    public static final int view_holder_linear_1 = 0x7f0c0176;
    public static final int view_holder_linear_2 = 0x7f0c0177;
    public static final int view_holder_section = 0x7f0c0178;
    public static final int view_holder_section_item = 0x7f0c0179;
    public static final int view_holder_shortcut_layout = 0x7f0c017a;
    public static final int view_holder_title_style_layout = 0x7f0c017b;
    public static final int viewgroup_web_contain = 0x7f0c017e;
    public static final int web_bottom_layout = 0x7f0c017f;
    public static final int wiki_marker_view_shop_line = 0x7f0c0180;
    public static final int worth_tag_view_layout = 0x7f0c0182;
    public static final int zdm_common_share = 0x7f0c0183;
    public static final int zdmweb_error_page_default = 0x7f0c0184;
    public static final int zdmweb_view_toorbar = 0x7f0c0185;
    /**
     * This is the highest value, 0x7f0c0186, whose low part is 390, giving 2,131,493,254 in
     * decimal. The low parts span 0x0000 to 0x0186, which is 391 possible values for 310 fields,
     * so 81 values in that span are held by no field in this class.
     */
    public static final int zz_toast_layout = 0x7f0c0186;

    static {
        // This initializer runs once, when the JVM initializes the class, and it is the only place
        // the ten blank finals receive values. Reading any of them from another class starts that
        // initialization. Reading one of the 300 constant fields does not, because the compiler
        // copies those values into the reading class. So a changed constant only takes effect once
        // its users are recompiled, whereas a value changed in this block is picked up at run
        // time.
        activity_comment = 0x7f0c0026;
        comment_hor_filter_content = 0x7f0c004e;
        comment_hor_filter_item_line = 0x7f0c004f;
        comment_zhi_checked_layout = 0x7f0c0051;
        haojia_comment_dialog_top = 0x7f0c00aa;
        item_layout_comment = 0x7f0c00cf;
        item_layout_more_sub_comment = 0x7f0c00d0;
        item_layout_sub_comment = 0x7f0c00d1;
        reply_comment_dialog_top = 0x7f0c013c;
        // This block assigns the ten fields in name order, but Java accepts any order here, since
        // each assignment is independent and nothing reads these fields before the block
        // completes.
        simple_comment_dialog = 0x7f0c0151;
    }
}
