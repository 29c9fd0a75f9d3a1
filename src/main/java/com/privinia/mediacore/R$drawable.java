/*
 * Maps each drawable name to a fixed int constant so that code can refer to a drawable by a field
 * instead of a literal number. Every field is public static final and set from a constant
 * expression, so Java treats it as a compile-time constant and copies the value into each class
 * that reads it; changing a number here affects callers only after they are recompiled. The values
 * rise in step with the alphabetical order of the names, but with gaps, so the numbers carry no
 * meaning beyond being distinct handles.
 */
package com.privinia.mediacore;

/**
 * The class is final and holds only static constants, so it has no instance state; its implicit
 * constructor exists but an instance would add nothing. Because each value is a compile-time
 * constant and all values are distinct, they may serve as case labels in a single switch without a
 * duplicate-label error.
 */
public final class R$drawable {
    /**
     * The abc_ names form one unbroken run: the first is 2131230727 and the last, abc_vector_test,
     * is 2131230812, so 2131230812 - 2131230727 + 1 = 86 values for the 86 fields through that
     * one. Inside this run each name is exactly one above the name before it, yet code should
     * still look IDs up by field and never add an offset to a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The _000 and _015 suffixes sort as text, and their values follow that order, 2131230732 then
     * 2131230733; nothing here ties the suffix digits to the numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * As with the check and radio pairs above, these two frames sit on consecutive values,
     * 2131230740 and 2131230741, only because their names are next to each other in sort order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The numbering jumps from 2131230812 to 2131230823 here, skipping ten values, so the class as
     * a whole is not contiguous and a range check such as first <= id <= last does not prove an id
     * is one of these fields.
     */
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    /**
     * The btn_ names take eight consecutive values, 2131230906 through 2131230913, after a further
     * jump from 2131230824; the plain state and its transition animation are separate fields with
     * separate values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230906;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230907;
    public static final int btn_checkbox_unchecked_mtrl = 2131230908;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230909;
    public static final int btn_radio_off_mtrl = 2131230910;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230911;
    public static final int btn_radio_on_mtrl = 2131230912;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230913;
    /**
     * The design_ group spans 2131230953 to 2131230958, six values for six fields, and starts
     * after another gap in the sequence.
     */
    public static final int design_bottom_navigation_item_background = 2131230953;
    public static final int design_fab_background = 2131230954;
    public static final int design_ic_visibility = 2131230955;
    public static final int design_ic_visibility_off = 2131230956;
    public static final int design_password_eye = 2131230957;
    public static final int design_snackbar_background = 2131230958;
    /**
     * These four ic_mtrl_ entries run from 2131231023 to 2131231026 without a break.
     */
    public static final int ic_mtrl_checked_circle = 2131231023;
    public static final int ic_mtrl_chip_checked_black = 2131231024;
    public static final int ic_mtrl_chip_checked_circle = 2131231025;
    public static final int ic_mtrl_chip_close_circle = 2131231026;
    /**
     * Even within this group the values are not strictly consecutive: arrow_left is 2131231197 and
     * arrow_right is 2131231200, a step of three, so two adjacent names here differ by more than
     * one.
     */
    public static final int material_ic_calendar_black_24dp = 2131231194;
    public static final int material_ic_clear_black_24dp = 2131231195;
    public static final int material_ic_edit_black_24dp = 2131231196;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231197;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231200;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231201;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231202;
    /**
     * The mtrl_ run covers 2131231206 to 2131231214, nine values for nine fields, and the name
     * navigation_empty_icon that follows skips to 2131231216.
     */
    public static final int mtrl_dialog_background = 2131231206;
    public static final int mtrl_dropdown_arrow = 2131231207;
    public static final int mtrl_ic_arrow_drop_down = 2131231208;
    public static final int mtrl_ic_arrow_drop_up = 2131231209;
    public static final int mtrl_ic_cancel = 2131231210;
    public static final int mtrl_ic_error = 2131231211;
    public static final int mtrl_popupmenu_background = 2131231212;
    public static final int mtrl_popupmenu_background_dark = 2131231213;
    public static final int mtrl_tabs_default_indicator = 2131231214;
    public static final int navigation_empty_icon = 2131231216;
    /**
     * The notification entries form an unbroken block of twelve, 2131231220 through 2131231231,
     * ending with notify_panel_notification_icon_bg, which sorts after the notification_ names and
     * so takes the next value.
     */
    public static final int notification_action_background = 2131231220;
    public static final int notification_bg = 2131231221;
    public static final int notification_bg_low = 2131231222;
    public static final int notification_bg_low_normal = 2131231223;
    public static final int notification_bg_low_pressed = 2131231224;
    public static final int notification_bg_normal = 2131231225;
    public static final int notification_bg_normal_pressed = 2131231226;
    public static final int notification_icon_background = 2131231227;
    public static final int notification_template_icon_bg = 2131231228;
    public static final int notification_template_icon_low_bg = 2131231229;
    public static final int notification_tile_bg = 2131231230;
    public static final int notify_panel_notification_icon_bg = 2131231231;
    /**
     * The superplayer_ entries are the largest block after abc_: from 2131231307 to 2131231325 is
     * 2131231325 - 2131231307 + 1 = 19 values for the 19 fields, each one above the last in name
     * order.
     */
    public static final int superplayer_bottom_shadow = 2131231307;
    public static final int superplayer_btn_back_play = 2131231308;
    public static final int superplayer_ic_float_close = 2131231309;
    public static final int superplayer_ic_light_max = 2131231310;
    public static final int superplayer_ic_light_min = 2131231311;
    /**
     * Play, pause, replay and the lock and unlock icons each have their own constant, so switching
     * an icon means choosing a different field rather than changing any value.
     */
    public static final int superplayer_ic_play = 2131231312;
    public static final int superplayer_ic_player_lock = 2131231313;
    public static final int superplayer_ic_player_unlock = 2131231314;
    public static final int superplayer_ic_replay = 2131231315;
    public static final int superplayer_ic_vod_cover_top = 2131231316;
    public static final int superplayer_ic_vod_fullscreen = 2131231317;
    public static final int superplayer_ic_vod_more_normal = 2131231318;
    public static final int superplayer_ic_vod_pause_normal = 2131231319;
    public static final int superplayer_ic_vod_play_normal = 2131231320;
    public static final int superplayer_ic_vod_snapshot_normal = 2131231321;
    public static final int superplayer_ic_vod_thumb = 2131231322;
    /**
     * The volume and brightness pairs, max and min, are separate constants two values apart within
     * each pair only by chance of sorting, 2131231323 and 2131231324 for volume.
     */
    public static final int superplayer_ic_volume_max = 2131231323;
    public static final int superplayer_ic_volume_min = 2131231324;
    public static final int superplayer_top_shadow = 2131231325;
    /**
     * After the superplayer_ block the sequence jumps to 2131231328 and then to 2131231333, so the
     * final three names are spread out rather than consecutive.
     */
    public static final int test_custom_background = 2131231328;
    /**
     * The largest value in the class, 2131231334, is still far below Integer.MAX_VALUE, so every
     * constant is a positive int and fits without overflow in any int field or array index
     * computation that stays within range.
     */
    public static final int tooltip_frame_dark = 2131231333;
    public static final int tooltip_frame_light = 2131231334;
}
