/*
 * Maps drawable resource names to the integer IDs that Android calls such as Resources.getDrawable
 * or ImageView.setImageResource take in place of a name. Every field is a public static final int,
 * so the class keeps no state and needs no call order; callers only read a constant. Each value
 * follows the platform's resource ID layout: 0x7f in the top byte, 0x08 in the next byte for every
 * field here, and an entry index in the low 16 bits. These are compile-time constants, so Java
 * copies each value into every class that reads it, and a changed number here only reaches callers
 * that are rebuilt.
 */
package com.privinia.core.utilebar;

/**
 * Holds only constants. The class is final and declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no data and the fields are read through the class
 * name. The order of fields in the source has no effect on their values, which come from the
 * literals alone.
 */
public final class R$drawable {

        /**
         * Worked example of the ID layout: 0x7f080007 splits into 0x7f as the package byte, 0x08
         * as the type byte and 0x0007, entry 7, in the low 16 bits. The smallest entry named here
         * is 7, so entries 0 through 6 of this type have no field in this class.
         */
        static public final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

        static public final int abc_action_bar_item_background_material = 0x7f080008;

        static public final int abc_btn_borderless_material = 0x7f080009;

        static public final int abc_btn_check_material = 0x7f08000a;

        static public final int abc_btn_check_material_anim = 0x7f08000b;

        static public final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

        static public final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

        static public final int abc_btn_colored_material = 0x7f08000e;

        static public final int abc_btn_default_mtrl_shape = 0x7f08000f;

        static public final int abc_btn_radio_material = 0x7f080010;

        static public final int abc_btn_radio_material_anim = 0x7f080011;

        static public final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

        static public final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

        static public final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

        static public final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

        static public final int abc_cab_background_internal_bg = 0x7f080016;

        static public final int abc_cab_background_top_material = 0x7f080017;

        static public final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

        static public final int abc_control_background_material = 0x7f080019;

        static public final int abc_dialog_material_background = 0x7f08001a;

        static public final int abc_edit_text_material = 0x7f08001b;

        static public final int abc_ic_ab_back_material = 0x7f08001c;

        static public final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

        static public final int abc_ic_clear_material = 0x7f08001e;

        static public final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

        static public final int abc_ic_go_search_api_material = 0x7f080020;

        static public final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

        static public final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

        static public final int abc_ic_menu_overflow_material = 0x7f080023;

        static public final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

        static public final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

        static public final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

        static public final int abc_ic_search_api_material = 0x7f080027;

        static public final int abc_ic_star_black_16dp = 0x7f080028;

        static public final int abc_ic_star_black_36dp = 0x7f080029;

        static public final int abc_ic_star_black_48dp = 0x7f08002a;

        static public final int abc_ic_star_half_black_16dp = 0x7f08002b;

        static public final int abc_ic_star_half_black_36dp = 0x7f08002c;

        static public final int abc_ic_star_half_black_48dp = 0x7f08002d;

        static public final int abc_ic_voice_search_api_material = 0x7f08002e;

        static public final int abc_item_background_holo_dark = 0x7f08002f;

        static public final int abc_item_background_holo_light = 0x7f080030;

        static public final int abc_list_divider_material = 0x7f080031;

        static public final int abc_list_divider_mtrl_alpha = 0x7f080032;

        static public final int abc_list_focused_holo = 0x7f080033;

        static public final int abc_list_longpressed_holo = 0x7f080034;

        static public final int abc_list_pressed_holo_dark = 0x7f080035;

        /**
         * From the first field down to abc_vector_test the entries run without a break, one per
         * field, from 0x07 to 0x5c. That gives 86 fields covering entries 7 through 92.
         */
        static public final int abc_list_pressed_holo_light = 0x7f080036;

        static public final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

        static public final int abc_list_selector_background_transition_holo_light = 0x7f080038;

        static public final int abc_list_selector_disabled_holo_dark = 0x7f080039;

        static public final int abc_list_selector_disabled_holo_light = 0x7f08003a;

        static public final int abc_list_selector_holo_dark = 0x7f08003b;

        static public final int abc_list_selector_holo_light = 0x7f08003c;

        static public final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

        static public final int abc_popup_background_mtrl_mult = 0x7f08003e;

        static public final int abc_ratingbar_indicator_material = 0x7f08003f;

        static public final int abc_ratingbar_material = 0x7f080040;

        static public final int abc_ratingbar_small_material = 0x7f080041;

        static public final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

        static public final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

        static public final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

        static public final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

        static public final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

        static public final int abc_seekbar_thumb_material = 0x7f080047;

        static public final int abc_seekbar_tick_mark_material = 0x7f080048;

        static public final int abc_seekbar_track_material = 0x7f080049;

        static public final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

        static public final int abc_spinner_textfield_background_material = 0x7f08004b;

        static public final int abc_switch_thumb_material = 0x7f08004c;

        static public final int abc_switch_track_mtrl_alpha = 0x7f08004d;

        static public final int abc_tab_indicator_material = 0x7f08004e;

        static public final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

        static public final int abc_text_cursor_material = 0x7f080050;

        static public final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

        static public final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

        static public final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

        static public final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

        static public final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

        static public final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

        static public final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

        static public final int abc_textfield_default_mtrl_alpha = 0x7f080058;

        static public final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

        static public final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

        static public final int abc_textfield_search_material = 0x7f08005b;

        static public final int abc_vector_test = 0x7f08005c;

        /**
         * The run breaks here. abc_vector_test above is 0x7f08005c and this field is 0x7f080063,
         * entry 99, so entries 93 through 98 have no field in this class. Gaps like this recur
         * further down, so code must not derive one drawable's ID by adding an offset to
         * another's; read the named field instead.
         */
        static public final int angle_down_4 = 0x7f080063;

        static public final int angle_down_5 = 0x7f080064;

        static public final int arrow_back = 0x7f080065;

        static public final int avd_hide_password = 0x7f080067;

        static public final int avd_show_password = 0x7f080068;

        static public final int bg_bottom_sheet_dialog_common = 0x7f080071;

        static public final int bg_button_new = 0x7f080079;

        static public final int bg_ccc_corner_3dp = 0x7f08007a;

        static public final int bg_circle_8 = 0x7f08007b;

        static public final int bg_circle_8_half = 0x7f08007c;

        static public final int bg_circle_8_half_bottom = 0x7f08007d;

        static public final int bg_circle_f5_3dp = 0x7f08007e;

        static public final int bg_drawer_layout_bg = 0x7f080083;

        static public final int bg_e62828_corner_2dp = 0x7f080084;

        static public final int bg_e62828_corner_3dp = 0x7f080085;

        static public final int bg_eee_corner_6dp = 0x7f080086;

        static public final int bg_f5_bottom_right_corner_6dp = 0x7f080087;

        static public final int bg_f5_corner_3dp = 0x7f080088;

        static public final int bg_f5_corner_6dp = 0x7f080089;

        static public final int bg_f5_top_right_corner_6dp = 0x7f08008a;

        static public final int bg_f7_corner_3dp = 0x7f08008b;

        static public final int bg_f7_corner_6dp = 0x7f08008c;

        static public final int bg_ffedeb_corner_2dp = 0x7f08008e;

        static public final int bg_ffedeb_corner_3dp = 0x7f08008f;

        static public final int bg_ffedeb_corner_6dp = 0x7f080090;

        static public final int bg_gradient_e62828_fc6621_corner_6dp = 0x7f080091;

        static public final int bg_gradient_e62828_ff5a3c_corner_4dp = 0x7f080092;

        static public final int bg_gradient_e62828_ff5a3c_corner_6dp = 0x7f080093;

        static public final int bg_gradient_red_3dp = 0x7f080094;

        static public final int bg_red_gradient_corner_3dp = 0x7f0800a3;

        static public final int bg_red_gradient_corner_6dp = 0x7f0800a4;

        /**
         * Each value in this listing is larger than the one above it, and the values rise in the
         * same order in which the names sort. No two fields therefore share an ID, so each can
         * serve as a distinct key, for example in a map or as a switch label.
         */
        static public final int bg_tag_status_selector = 0x7f0800ab;

        static public final int bg_toolbar = 0x7f0800ad;

        static public final int bg_transparent = 0x7f0800ae;

        static public final int bg_white_bottom_corner_10dp = 0x7f0800b0;

        static public final int btn_checkbox_checked_mtrl = 0x7f0800ba;

        static public final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bb;

        static public final int btn_checkbox_unchecked_mtrl = 0x7f0800bc;

        static public final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bd;

        static public final int btn_radio_off_mtrl = 0x7f0800be;

        static public final int btn_radio_off_to_on_mtrl_animation = 0x7f0800bf;

        static public final int btn_radio_on_mtrl = 0x7f0800c0;

        static public final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c1;

        static public final int common_dialog_bg = 0x7f0800d6;

        static public final int common_dialog_cancel = 0x7f0800d7;

        static public final int default_button_bg = 0x7f0800e2;

        /**
         * No field is 0, because the 0x7f top byte keeps every value far above it. This matters
         * because Android treats resource ID 0 as meaning no resource. A variable initialised to 0
         * can therefore stand for "unset" without colliding with any constant here.
         */
        static public final int default_empty = 0x7f0800e3;

        static public final int default_error = 0x7f0800e4;

        static public final int default_net_error = 0x7f0800e7;

        static public final int default_no_location = 0x7f0800e8;

        static public final int design_bottom_navigation_item_background = 0x7f0800e9;

        static public final int design_fab_background = 0x7f0800ea;

        static public final int design_ic_visibility = 0x7f0800eb;

        static public final int design_ic_visibility_off = 0x7f0800ec;

        static public final int design_password_eye = 0x7f0800ed;

        static public final int design_snackbar_background = 0x7f0800ee;

        static public final int glyphs_navbar_icon_44_more = 0x7f0800f3;

        /**
         * Another gap: glyphs_navbar_icon_44_more above is entry 0xf3 (243) and this field is
         * entry 0x122 (290). That leaves 46 entry numbers between them with no field in this
         * class.
         */
        static public final int ic_brightness_curve_point = 0x7f080122;

        static public final int ic_compat_close = 0x7f080124;

        static public final int ic_compat_empty = 0x7f080125;

        static public final int ic_compat_plus = 0x7f080126;

        static public final int ic_filter_more = 0x7f080127;

        static public final int ic_mtrl_checked_circle = 0x7f08012f;

        static public final int ic_mtrl_chip_checked_black = 0x7f080130;

        static public final int ic_mtrl_chip_checked_circle = 0x7f080131;

        static public final int ic_mtrl_chip_close_circle = 0x7f080132;

        static public final int ic_sel = 0x7f08013a;

        static public final int icon_72_navbar_arrow_back = 0x7f080147;

        static public final int icon_arrow_right_45_line_333333 = 0x7f08014f;

        static public final int icon_back_96_nav_face = 0x7f080154;

        static public final int icon_bought_72_line_333333 = 0x7f080166;

        static public final int icon_close_90_popup = 0x7f08016a;

        static public final int icon_collection_72_line_333333 = 0x7f08016c;

        static public final int icon_comment_72_line_333333 = 0x7f08016e;

        static public final int icon_custom_refresh_circle = 0x7f080174;

        static public final int icon_custom_refresh_zhi = 0x7f080175;

        static public final int icon_footprint_72_line_333333 = 0x7f080184;

        static public final int icon_more_96_nav_face = 0x7f08018f;

        static public final int icon_praise_72_filled = 0x7f080195;

        static public final int icon_praise_72_line_333333 = 0x7f080196;

        static public final int icon_red_circle = 0x7f08019a;

        static public final int icon_remark_72_line_333333 = 0x7f08019b;

        static public final int icon_search_96_nav_face = 0x7f0801a1;

        static public final int icon_share_72_filled = 0x7f0801a3;

        static public final int icon_share_72_line_333333 = 0x7f0801a4;

        static public final int icon_share_96_nav_face = 0x7f0801a5;

        static public final int icon_tobuy_72_line_333333 = 0x7f0801af;

        static public final int icon_unzhi_72_line_333333 = 0x7f0801b1;

        static public final int icon_zhi_72_line_333333 = 0x7f0801b8;

        static public final int icon_zhi_72_line_e62828 = 0x7f0801b9;

        /**
         * These fields are compile-time constants, so they may appear as case labels in a switch
         * on a resource ID. A switch over the drawables named here can therefore branch directly
         * on these fields rather than on literal numbers.
         */
        static public final int img_placeholder_1008x258_white_saas = 0x7f0801c1;

        static public final int img_placeholder_489_white_saas = 0x7f0801c2;

        static public final int img_placeholder_489x366_white_saas = 0x7f0801c3;

        static public final int img_placeholder_489x489_white = 0x7f0801c4;

        static public final int img_placeholder_489x540_white_saas = 0x7f0801c5;

        static public final int img_placeholder_489x549_white = 0x7f0801c6;

        static public final int loading_avatar_default = 0x7f0801d4;

        static public final int loading_image_default = 0x7f0801d5;

        static public final int loading_image_wide_default = 0x7f0801d6;

        /**
         * Gaps can fall even inside a group of similarly named fields.
         * material_ic_keyboard_arrow_left_black_24dp below is 0x1dd and
         * material_ic_keyboard_arrow_right_black_24dp is 0x1e0, so entries 0x1de and 0x1df have no
         * field here. Neighbouring names are therefore no guide to which IDs exist.
         */
        static public final int material_ic_calendar_black_24dp = 0x7f0801da;

        static public final int material_ic_clear_black_24dp = 0x7f0801db;

        static public final int material_ic_edit_black_24dp = 0x7f0801dc;

        static public final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801dd;

        static public final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801e0;

        static public final int material_ic_menu_arrow_down_black_24dp = 0x7f0801e1;

        static public final int material_ic_menu_arrow_up_black_24dp = 0x7f0801e2;

        static public final int mtrl_dialog_background = 0x7f0801e6;

        static public final int mtrl_dropdown_arrow = 0x7f0801e7;

        static public final int mtrl_ic_arrow_drop_down = 0x7f0801e8;

        static public final int mtrl_ic_arrow_drop_up = 0x7f0801e9;

        static public final int mtrl_ic_cancel = 0x7f0801ea;

        static public final int mtrl_ic_error = 0x7f0801eb;

        static public final int mtrl_popupmenu_background = 0x7f0801ec;

        static public final int mtrl_popupmenu_background_dark = 0x7f0801ed;

        static public final int mtrl_tabs_default_indicator = 0x7f0801ee;

        static public final int navigation_empty_icon = 0x7f0801f0;

        /**
         * The notification_ and notify_ fields from here down to notify_panel_notification_icon_bg
         * take twelve consecutive entries, 0x1f4 through 0x1ff, with no gap between them.
         */
        static public final int notification_action_background = 0x7f0801f4;

        static public final int notification_bg = 0x7f0801f5;

        static public final int notification_bg_low = 0x7f0801f6;

        static public final int notification_bg_low_normal = 0x7f0801f7;

        static public final int notification_bg_low_pressed = 0x7f0801f8;

        static public final int notification_bg_normal = 0x7f0801f9;

        static public final int notification_bg_normal_pressed = 0x7f0801fa;

        static public final int notification_icon_background = 0x7f0801fb;

        static public final int notification_template_icon_bg = 0x7f0801fc;

        static public final int notification_template_icon_low_bg = 0x7f0801fd;

        static public final int notification_tile_bg = 0x7f0801fe;

        static public final int notify_panel_notification_icon_bg = 0x7f0801ff;

        static public final int selector_comment_btn_bg = 0x7f08022a;

        static public final int selector_trade_btn_bg = 0x7f08022d;

        /**
         * Another gap: selector_trade_btn_bg above is 0x22d and this field is 0x260. That leaves
         * the 50 entries from 0x22e to 0x25f with no field in this class.
         */
        static public final int test_custom_background = 0x7f080260;

        static public final int toast_frame_day = 0x7f080261;

        static public final int toast_icon_default = 0x7f080262;

        static public final int toast_icon_warn = 0x7f080263;

        static public final int toobar_iv_back_selector = 0x7f080264;

        static public final int tooltip_frame_dark = 0x7f080265;

        static public final int tooltip_frame_light = 0x7f080266;

        static public final int utilbar_selector_fav = 0x7f08026c;

        static public final int utilbar_selector_zan = 0x7f08026d;

        static public final int v_bottom_sheet_tag = 0x7f08026e;

        static public final int wiki_product_marker_view_text_shape = 0x7f080275;

        static public final int zz_item_divider = 0x7f080281;

        /**
         * This is the last and largest value here, 0x7f080282, entry 642. In all, 229 fields fall
         * within the 636 entry numbers from 7 to 642, so 407 numbers in that span have no field
         * here. The largest entry sits well below 0x10000, the limit of the 16-bit entry part.
         */
        static public final int zz_toast_new_drawable = 0x7f080282;
    }
