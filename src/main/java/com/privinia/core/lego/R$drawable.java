/*
 * Maps drawable names to fixed int identifiers. Every member is a public static final int, and
 * callers read a value by field name, for example R$drawable.shape_search_bg, to get the int
 * stored under that name. Every value starts with the hex digits 0x7f08, and the values rise with
 * the alphabetical order of the names, with gaps between some neighbours. Most fields get their
 * value in their declaration; six bottom-tab icon fields are left blank and set once in the static
 * block at the end, which runs when the class is first initialized. There are no methods, and no
 * field changes after initialization, so the class holds no mutable state.
 */
package com.privinia.core.lego;

/**
 * Has only static fields and no declared constructor, so values are read through the class name;
 * being final, it cannot be extended to add or shadow entries.
 */
public final class R$drawable {
        /**
         * Values are unique across the class, which matters for any code that maps an int back to
         * a name: this one is 0x7f080007, and each later field is larger than the one before, so
         * no two fields collide.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public static final int abc_action_bar_item_background_material = 0x7f080008;
        public static final int abc_btn_borderless_material = 0x7f080009;
        public static final int abc_btn_check_material = 0x7f08000a;
        public static final int abc_btn_check_material_anim = 0x7f08000b;
        /**
         * Neighbouring names often hold consecutive values, as 0x7f08000c and 0x7f08000d here, but
         * that is not a rule of the class; see the jump after abc_vector_test.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
        public static final int abc_btn_colored_material = 0x7f08000e;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
        public static final int abc_btn_radio_material = 0x7f080010;
        public static final int abc_btn_radio_material_anim = 0x7f080011;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
        public static final int abc_cab_background_internal_bg = 0x7f080016;
        public static final int abc_cab_background_top_material = 0x7f080017;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
        public static final int abc_control_background_material = 0x7f080019;
        public static final int abc_dialog_material_background = 0x7f08001a;
        public static final int abc_edit_text_material = 0x7f08001b;
        public static final int abc_ic_ab_back_material = 0x7f08001c;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
        public static final int abc_ic_clear_material = 0x7f08001e;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
        public static final int abc_ic_go_search_api_material = 0x7f080020;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
        public static final int abc_ic_menu_overflow_material = 0x7f080023;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
        public static final int abc_ic_search_api_material = 0x7f080027;
        public static final int abc_ic_star_black_16dp = 0x7f080028;
        public static final int abc_ic_star_black_36dp = 0x7f080029;
        public static final int abc_ic_star_black_48dp = 0x7f08002a;
        public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
        public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
        public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
        public static final int abc_ic_voice_search_api_material = 0x7f08002e;
        public static final int abc_item_background_holo_dark = 0x7f08002f;
        public static final int abc_item_background_holo_light = 0x7f080030;
        public static final int abc_list_divider_material = 0x7f080031;
        public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
        public static final int abc_list_focused_holo = 0x7f080033;
        public static final int abc_list_longpressed_holo = 0x7f080034;
        public static final int abc_list_pressed_holo_dark = 0x7f080035;
        public static final int abc_list_pressed_holo_light = 0x7f080036;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
        public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
        public static final int abc_list_selector_holo_dark = 0x7f08003b;
        public static final int abc_list_selector_holo_light = 0x7f08003c;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
        public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
        public static final int abc_ratingbar_indicator_material = 0x7f08003f;
        public static final int abc_ratingbar_material = 0x7f080040;
        public static final int abc_ratingbar_small_material = 0x7f080041;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
        public static final int abc_seekbar_thumb_material = 0x7f080047;
        public static final int abc_seekbar_tick_mark_material = 0x7f080048;
        public static final int abc_seekbar_track_material = 0x7f080049;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
        public static final int abc_spinner_textfield_background_material = 0x7f08004b;
        public static final int abc_switch_thumb_material = 0x7f08004c;
        public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
        public static final int abc_tab_indicator_material = 0x7f08004e;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
        public static final int abc_text_cursor_material = 0x7f080050;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
        public static final int abc_textfield_search_material = 0x7f08005b;
        public static final int abc_vector_test = 0x7f08005c;
        /**
         * The value jumps from 0x7f08005c to 0x7f080067 here, so nothing in the class supports
         * computing one identifier from another by adding an offset; read each one from its own
         * field.
         */
        public static final int avd_hide_password = 0x7f080067;
        public static final int avd_show_password = 0x7f080068;
        public static final int bg_zzhome_round = 0x7f0800b4;
        public static final int btn_checkbox_checked_mtrl = 0x7f0800ba;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bb;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bc;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bd;
        public static final int btn_radio_off_mtrl = 0x7f0800be;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800bf;
        public static final int btn_radio_on_mtrl = 0x7f0800c0;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c1;
        public static final int design_bottom_navigation_item_background = 0x7f0800e9;
        public static final int design_fab_background = 0x7f0800ea;
        public static final int design_ic_visibility = 0x7f0800eb;
        public static final int design_ic_visibility_off = 0x7f0800ec;
        public static final int design_password_eye = 0x7f0800ed;
        public static final int design_snackbar_background = 0x7f0800ee;
        public static final int drawable_search = 0x7f0800f1;
        public static final int ic_launcher_background = 0x7f08012d;
        public static final int ic_mtrl_checked_circle = 0x7f08012f;
        public static final int ic_mtrl_chip_checked_black = 0x7f080130;
        public static final int ic_mtrl_chip_checked_circle = 0x7f080131;
        public static final int ic_mtrl_chip_close_circle = 0x7f080132;
        /**
         * In each _nor/_sel pair of bottom-tab icons, the _sel value is the _nor value plus one,
         * for example 0x7f080171 and 0x7f080172. This holds for all five pairs shown, yet callers
         * should still read the _sel field rather than rely on that arithmetic.
         */
        public static final int icon_community_84_bottom_tab_nor = 0x7f080171;
        public static final int icon_community_84_bottom_tab_sel = 0x7f080172;
        /**
         * Declared without an initializer and assigned in the static block below. Because of that,
         * this field and the five other blank ones are not compile-time constants. Unlike the
         * initialized fields, they cannot be used as switch case labels or annotation values, and
         * reading them from another class goes through class initialization.
         */
        public static final int icon_home_84_bottom_tab_nor;
        public static final int icon_home_84_bottom_tab_sel;
        public static final int icon_mine_84_bottom_tab_nor;
        public static final int icon_mine_84_bottom_tab_sel;
        /**
         * This pair keeps its initializer, so it stays a compile-time constant even though the
         * home, mine and wiki pairs around it do not.
         */
        public static final int icon_price_84_bottom_tab_nor = 0x7f080197;
        public static final int icon_price_84_bottom_tab_sel = 0x7f080198;
        /**
         * Its value, set in the static block, is 0x7f0801b4, which keeps the ascending order: it
         * lies after icon_price_84_bottom_tab_sel at 0x7f080198 and before
         * material_ic_calendar_black_24dp at 0x7f0801da.
         */
        public static final int icon_wiki_84_bottom_tab_nor;
        public static final int icon_wiki_84_bottom_tab_sel;
        public static final int material_ic_calendar_black_24dp = 0x7f0801da;
        public static final int material_ic_clear_black_24dp = 0x7f0801db;
        public static final int material_ic_edit_black_24dp = 0x7f0801dc;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801dd;
        /**
         * The value steps from 0x7f0801dd to 0x7f0801e0 here, another gap in the sequence.
         */
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801e0;
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801e1;
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801e2;
        public static final int mtrl_dialog_background = 0x7f0801e6;
        public static final int mtrl_dropdown_arrow = 0x7f0801e7;
        public static final int mtrl_ic_arrow_drop_down = 0x7f0801e8;
        public static final int mtrl_ic_arrow_drop_up = 0x7f0801e9;
        public static final int mtrl_ic_cancel = 0x7f0801ea;
        public static final int mtrl_ic_error = 0x7f0801eb;
        public static final int mtrl_popupmenu_background = 0x7f0801ec;
        public static final int mtrl_popupmenu_background_dark = 0x7f0801ed;
        public static final int mtrl_tabs_default_indicator = 0x7f0801ee;
        public static final int navigation_empty_icon = 0x7f0801f0;
        /**
         * normal_1_2x and normal_5_2x sit at 0x7f0801f2 and 0x7f0801f3, while the like-named
         * select_1_2x and select_5_2x sit further on at 0x7f080227 and 0x7f080228; similar names
         * do not place values next to each other.
         */
        public static final int normal_1_2x = 0x7f0801f2;
        public static final int normal_5_2x = 0x7f0801f3;
        public static final int notification_action_background = 0x7f0801f4;
        public static final int notification_bg = 0x7f0801f5;
        public static final int notification_bg_low = 0x7f0801f6;
        public static final int notification_bg_low_normal = 0x7f0801f7;
        public static final int notification_bg_low_pressed = 0x7f0801f8;
        public static final int notification_bg_normal = 0x7f0801f9;
        public static final int notification_bg_normal_pressed = 0x7f0801fa;
        public static final int notification_icon_background = 0x7f0801fb;
        public static final int notification_template_icon_bg = 0x7f0801fc;
        public static final int notification_template_icon_low_bg = 0x7f0801fd;
        public static final int notification_tile_bg = 0x7f0801fe;
        public static final int notify_panel_notification_icon_bg = 0x7f0801ff;
        public static final int select_1_2x = 0x7f080227;
        public static final int select_5_2x = 0x7f080228;
        public static final int selector_tab_home = 0x7f08022c;
        public static final int shape_banner_tag_bg = 0x7f080232;
        public static final int shape_search_bg = 0x7f080242;
        public static final int shape_white_bg_cr_6 = 0x7f080245;
        public static final int test_custom_background = 0x7f080260;
        public static final int tooltip_frame_dark = 0x7f080265;
        /**
         * Largest value in the class, 0x7f080266; any value added must differ from all the others
         * to keep lookups by value unambiguous.
         */
        public static final int tooltip_frame_light = 0x7f080266;

        static {
            // Runs once, when the class is initialized, before any outside read of these fields
            // sees a value. Each of the six blank finals must be assigned exactly once here, or
            // the class will not compile; the order of the assignments does not matter because
            // none reads another.
            icon_home_84_bottom_tab_nor = 0x7f080187;
            icon_home_84_bottom_tab_sel = 0x7f080188;
            // The mine pair, 0x7f08018d and 0x7f08018e, falls between the home pair at 0x7f080187
            // and 0x7f080188 and the price pair at 0x7f080197, matching where the names sit
            // alphabetically.
            icon_mine_84_bottom_tab_nor = 0x7f08018d;
            icon_mine_84_bottom_tab_sel = 0x7f08018e;
            // Same pattern as the other pairs: the _sel value 0x7f0801b5 is the _nor value
            // 0x7f0801b4 plus one.
            icon_wiki_84_bottom_tab_nor = 0x7f0801b4;
            icon_wiki_84_bottom_tab_sel = 0x7f0801b5;
        }
}
