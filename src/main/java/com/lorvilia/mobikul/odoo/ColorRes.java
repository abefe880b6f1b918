/*
 * Maps color names to fixed int ids for color resources, with no methods and only public static
 * final int fields. The 243 names run in case-sensitive ASCII order, and the values rise with them
 * one step at a time from 2131034112 to 2131034355, with a single value skipped. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * therefore reaches a caller only when that caller is recompiled.
 */
package com.lorvilia.mobikul.odoo;

/**
 * <h1>{@link ColorRes}</h1>
 * Color constants
 * Color resources integer ids
 */
public final class ColorRes {
    /**
     * This is the lowest value. Up to bb_tabletRightBorderDark, a field's value is 2131034112 plus
     * its zero-based position: bb_tabletRightBorderDark is at position 34 and so holds 2131034146.
     * No two fields share a value, so a lookup from an int back to a name finds at most one field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
    /**
     * Each _dark field is followed by its _light partner with the next id, because dark sorts
     * before light. The two ids are separate, and nothing in this class links one to the other.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131034113;
    public static final int abc_btn_colored_borderless_text_material = 2131034114;
    public static final int abc_btn_colored_text_material = 2131034115;
    public static final int abc_color_highlight_material = 2131034116;
    public static final int abc_hint_foreground_material_dark = 2131034117;
    public static final int abc_hint_foreground_material_light = 2131034118;
    public static final int abc_input_method_navigation_guard = 2131034119;
    public static final int abc_primary_text_disable_only_material_dark = 2131034120;
    public static final int abc_primary_text_disable_only_material_light = 2131034121;
    public static final int abc_primary_text_material_dark = 2131034122;
    public static final int abc_primary_text_material_light = 2131034123;
    public static final int abc_search_url_text = 2131034124;
    public static final int abc_search_url_text_normal = 2131034125;
    public static final int abc_search_url_text_pressed = 2131034126;
    public static final int abc_search_url_text_selected = 2131034127;
    public static final int abc_secondary_text_material_dark = 2131034128;
    public static final int abc_secondary_text_material_light = 2131034129;
    public static final int abc_tint_btn_checkable = 2131034130;
    public static final int abc_tint_default = 2131034131;
    public static final int abc_tint_edittext = 2131034132;
    public static final int abc_tint_seek_thumb = 2131034133;
    public static final int abc_tint_spinner = 2131034134;
    public static final int abc_tint_switch_track = 2131034135;
    public static final int accent_color_default = 2131034136;
    public static final int accent_material_dark = 2131034137;
    public static final int accent_material_light = 2131034138;
    public static final int background_floating_material_dark = 2131034139;
    public static final int background_floating_material_light = 2131034140;
    public static final int background_material_dark = 2131034141;
    public static final int background_material_light = 2131034142;
    public static final int badge_background_color = 2131034143;
    public static final int bb_darkBackgroundColor = 2131034144;
    public static final int bb_inActiveBottomBarItemColor = 2131034145;
    public static final int bb_tabletRightBorderDark = 2131034146;
    /**
     * No field holds 2131034147, the value between bb_tabletRightBorderDark and black_50. From
     * here on, a value is 2131034113 plus the zero-based position: com_smart_login_code, at
     * position 86, is 2131034199. The values are written as literals, so adding a name anywhere in
     * this list does not renumber the fields after it.
     */
    public static final int black_50 = 2131034148;
    public static final int black_alpha_20 = 2131034149;
    public static final int blue_a200 = 2131034150;
    /**
     * The pressed variant follows its base, 2131034151 then 2131034152, only because both share
     * the prefix blue_btn_bg_ and c sorts before p. The gray pair (2131034240 and 2131034241) and
     * the red pair (2131034314 and 2131034315) line up the same way.
     */
    public static final int blue_btn_bg_color = 2131034151;
    public static final int blue_btn_bg_pressed_color = 2131034152;
    public static final int bright_foreground_disabled_material_dark = 2131034153;
    public static final int bright_foreground_disabled_material_light = 2131034154;
    public static final int bright_foreground_inverse_material_dark = 2131034155;
    public static final int bright_foreground_inverse_material_light = 2131034156;
    public static final int bright_foreground_material_dark = 2131034157;
    public static final int bright_foreground_material_light = 2131034158;
    public static final int browser_actions_bg_grey = 2131034159;
    public static final int browser_actions_divider_color = 2131034160;
    public static final int browser_actions_text_color = 2131034161;
    public static final int browser_actions_title_color = 2131034162;
    public static final int button_material_dark = 2131034163;
    public static final int button_material_light = 2131034164;
    public static final int button_text_color = 2131034165;
    public static final int cardview_dark_background = 2131034166;
    public static final int cardview_light_background = 2131034167;
    public static final int cardview_shadow_end_color = 2131034168;
    public static final int cardview_shadow_start_color = 2131034169;
    /**
     * colorAccentLight (2131034171) comes before colorAccent_alpha_90 (2131034172) because
     * uppercase L is 76 in ASCII and underscore is 95. The alpha_90 name is a field with its own
     * id, not an offset computed from colorAccent.
     */
    public static final int colorAccent = 2131034170;
    public static final int colorAccentLight = 2131034171;
    public static final int colorAccent_alpha_90 = 2131034172;
    public static final int colorPrimary = 2131034173;
    public static final int colorPrimaryDark = 2131034174;
    public static final int colorPrimaryLight = 2131034175;
    /**
     * color_text_secondary_default comes after colorPrimaryLight because underscore (95) sorts
     * after uppercase P (80). This keeps the color_ group apart from the colorAccent and
     * colorPrimary values.
     */
    public static final int color_text_secondary_default = 2131034176;
    public static final int color_text_unselected_primary_default = 2131034177;
    public static final int color_text_unselected_secondary_default = 2131034178;
    public static final int com_facebook_blue = 2131034179;
    public static final int com_facebook_button_background_color = 2131034180;
    public static final int com_facebook_button_background_color_disabled = 2131034181;
    public static final int com_facebook_button_background_color_focused = 2131034182;
    public static final int com_facebook_button_background_color_focused_disabled = 2131034183;
    public static final int com_facebook_button_background_color_pressed = 2131034184;
    public static final int com_facebook_button_background_color_selected = 2131034185;
    public static final int com_facebook_button_border_color_focused = 2131034186;
    public static final int com_facebook_button_login_background_color = 2131034187;
    public static final int com_facebook_button_login_silver_background_color = 2131034188;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131034189;
    public static final int com_facebook_button_send_background_color = 2131034190;
    public static final int com_facebook_button_send_background_color_pressed = 2131034191;
    public static final int com_facebook_button_text_color = 2131034192;
    public static final int com_facebook_device_auth_text = 2131034193;
    public static final int com_facebook_likeboxcountview_border_color = 2131034194;
    public static final int com_facebook_likeboxcountview_text_color = 2131034195;
    public static final int com_facebook_likeview_text_color = 2131034196;
    public static final int com_facebook_messenger_blue = 2131034197;
    public static final int com_facebook_send_button_text_color = 2131034198;
    public static final int com_smart_login_code = 2131034199;
    public static final int common_google_signin_btn_text_dark = 2131034200;
    public static final int common_google_signin_btn_text_dark_default = 2131034201;
    public static final int common_google_signin_btn_text_dark_disabled = 2131034202;
    public static final int common_google_signin_btn_text_dark_focused = 2131034203;
    public static final int common_google_signin_btn_text_dark_pressed = 2131034204;
    public static final int common_google_signin_btn_text_light = 2131034205;
    public static final int common_google_signin_btn_text_light_default = 2131034206;
    public static final int common_google_signin_btn_text_light_disabled = 2131034207;
    public static final int common_google_signin_btn_text_light_focused = 2131034208;
    public static final int common_google_signin_btn_text_light_pressed = 2131034209;
    public static final int common_google_signin_btn_tint = 2131034210;
    public static final int control_normal_color_default = 2131034211;
    public static final int deep_orange_600 = 2131034212;
    public static final int design_bottom_navigation_shadow_color = 2131034213;
    public static final int design_default_color_primary = 2131034214;
    public static final int design_default_color_primary_dark = 2131034215;
    public static final int design_error = 2131034216;
    public static final int design_fab_shadow_end_color = 2131034217;
    public static final int design_fab_shadow_mid_color = 2131034218;
    public static final int design_fab_shadow_start_color = 2131034219;
    public static final int design_fab_stroke_end_inner_color = 2131034220;
    public static final int design_fab_stroke_end_outer_color = 2131034221;
    public static final int design_fab_stroke_top_inner_color = 2131034222;
    public static final int design_fab_stroke_top_outer_color = 2131034223;
    public static final int design_snackbar_background_color = 2131034224;
    public static final int design_tint_password_toggle = 2131034225;
    public static final int dim_foreground_disabled_material_dark = 2131034226;
    public static final int dim_foreground_disabled_material_light = 2131034227;
    public static final int dim_foreground_material_dark = 2131034228;
    public static final int dim_foreground_material_light = 2131034229;
    public static final int error_color_material_dark = 2131034230;
    public static final int error_color_material_light = 2131034231;
    public static final int error_stroke_color = 2131034232;
    public static final int error_text_dark_theme = 2131034233;
    public static final int error_text_light_theme = 2131034234;
    /**
     * float_transparent (2131034235) and transparent (2131034346) are different ids, so an
     * equality check between them is false even though their names overlap.
     */
    public static final int float_transparent = 2131034235;
    public static final int foreground_material_dark = 2131034236;
    public static final int foreground_material_light = 2131034237;
    /**
     * The gray and grey spellings are different fields. gray and gray_50 are 2131034238 and
     * 2131034239, green_400 sorts between the two spellings at 2131034242, and grey_100 starts at
     * 2131034243, so picking the wrong spelling gives a different id.
     */
    public static final int gray = 2131034238;
    public static final int gray_50 = 2131034239;
    public static final int gray_btn_bg_color = 2131034240;
    public static final int gray_btn_bg_pressed_color = 2131034241;
    public static final int green_400 = 2131034242;
    /**
     * Every grey_ suffix here has three digits, so string order matches numeric order, and 100
     * through 900 take 2131034243 through 2131034251.
     */
    public static final int grey_100 = 2131034243;
    public static final int grey_200 = 2131034244;
    public static final int grey_300 = 2131034245;
    public static final int grey_400 = 2131034246;
    public static final int grey_500 = 2131034247;
    public static final int grey_600 = 2131034248;
    public static final int grey_700 = 2131034249;
    public static final int grey_800 = 2131034250;
    public static final int grey_900 = 2131034251;
    public static final int highlighted_text_material_dark = 2131034252;
    public static final int highlighted_text_material_light = 2131034253;
    public static final int indigo_300 = 2131034254;
    public static final int indigo_500 = 2131034255;
    /**
     * String order, not numeric order, decides this block. The suffixes 80, 800, 90, 900, 95 and
     * 950 take 2131034256 through 2131034261, so material_blue_grey_90 has a higher id than
     * material_blue_grey_800.
     */
    public static final int material_blue_grey_80 = 2131034256;
    public static final int material_blue_grey_800 = 2131034257;
    public static final int material_blue_grey_90 = 2131034258;
    public static final int material_blue_grey_900 = 2131034259;
    public static final int material_blue_grey_95 = 2131034260;
    public static final int material_blue_grey_950 = 2131034261;
    public static final int material_deep_teal_20 = 2131034262;
    public static final int material_deep_teal_200 = 2131034263;
    public static final int material_deep_teal_50 = 2131034264;
    public static final int material_deep_teal_500 = 2131034265;
    /**
     * material_grey_50 (2131034268) comes after material_grey_300 (2131034267) because the
     * character 5 sorts after 3, even though 50 is the smaller number.
     */
    public static final int material_grey_100 = 2131034266;
    public static final int material_grey_300 = 2131034267;
    public static final int material_grey_50 = 2131034268;
    public static final int material_grey_600 = 2131034269;
    public static final int material_grey_800 = 2131034270;
    public static final int material_grey_850 = 2131034271;
    public static final int material_grey_900 = 2131034272;
    /**
     * The mtrl_ names form one unbroken run of 26 fields, from 2131034273 to 2131034298, because
     * no other prefix sorts between them.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034273;
    public static final int mtrl_bottom_nav_item_tint = 2131034274;
    public static final int mtrl_btn_bg_color_disabled = 2131034275;
    public static final int mtrl_btn_bg_color_selector = 2131034276;
    public static final int mtrl_btn_ripple_color = 2131034277;
    public static final int mtrl_btn_stroke_color_selector = 2131034278;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034279;
    public static final int mtrl_btn_text_color_disabled = 2131034280;
    public static final int mtrl_btn_text_color_selector = 2131034281;
    public static final int mtrl_btn_transparent_bg_color = 2131034282;
    public static final int mtrl_chip_background_color = 2131034283;
    public static final int mtrl_chip_close_icon_tint = 2131034284;
    public static final int mtrl_chip_ripple_color = 2131034285;
    public static final int mtrl_chip_text_color = 2131034286;
    public static final int mtrl_fab_ripple_color = 2131034287;
    public static final int mtrl_scrim_color = 2131034288;
    public static final int mtrl_tabs_colored_ripple_color = 2131034289;
    public static final int mtrl_tabs_icon_color_selector = 2131034290;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034291;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034292;
    public static final int mtrl_tabs_ripple_color = 2131034293;
    public static final int mtrl_text_btn_text_color_selector = 2131034294;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034295;
    public static final int mtrl_textinput_disabled_color = 2131034296;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034297;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034298;
    public static final int notification_action_color_filter = 2131034299;
    public static final int notification_icon_bg_color = 2131034300;
    public static final int notification_material_background_media_default_color = 2131034301;
    /**
     * orange_300 (2131034302) precedes orange_A200 (2131034303) because a digit sorts before an
     * uppercase letter.
     */
    public static final int orange_300 = 2131034302;
    public static final int orange_A200 = 2131034303;
    public static final int primary_dark_material_dark = 2131034304;
    public static final int primary_dark_material_light = 2131034305;
    public static final int primary_material_dark = 2131034306;
    public static final int primary_material_light = 2131034307;
    public static final int primary_text_default_material_dark = 2131034308;
    public static final int primary_text_default_material_light = 2131034309;
    public static final int primary_text_disabled_material_dark = 2131034310;
    public static final int primary_text_disabled_material_light = 2131034311;
    public static final int red_500 = 2131034312;
    public static final int red_600 = 2131034313;
    public static final int red_btn_bg_color = 2131034314;
    public static final int red_btn_bg_pressed_color = 2131034315;
    public static final int ripple_material_dark = 2131034316;
    /**
     * These are plain ints, so the compiler accepts any of them wherever an int is allowed.
     * Passing one where a different kind of resource id is expected still compiles.
     */
    public static final int ripple_material_light = 2131034317;
    public static final int search_field_bg = 2131034318;
    public static final int search_layover_bg = 2131034319;
    public static final int secondary_text_default_material_dark = 2131034320;
    public static final int secondary_text_default_material_light = 2131034321;
    public static final int secondary_text_disabled_material_dark = 2131034322;
    public static final int secondary_text_disabled_material_light = 2131034323;
    public static final int slate_50 = 2131034324;
    /**
     * A name that is a prefix of another sorts first, so social_login_fb is 2131034325 and its
     * _alpha_90 variant is 2131034326.
     */
    public static final int social_login_fb = 2131034325;
    public static final int social_login_fb_alpha_90 = 2131034326;
    public static final int social_login_g_plus = 2131034327;
    public static final int social_login_g_plus_alpha_90 = 2131034328;
    public static final int success_stroke_color = 2131034329;
    public static final int sweet_dialog_bg_color = 2131034330;
    public static final int switch_thumb_disabled_material_dark = 2131034331;
    public static final int switch_thumb_disabled_material_light = 2131034332;
    public static final int switch_thumb_material_dark = 2131034333;
    public static final int switch_thumb_material_light = 2131034334;
    public static final int switch_thumb_normal_material_dark = 2131034335;
    public static final int switch_thumb_normal_material_light = 2131034336;
    /**
     * text_color_Secondary (2131034338) comes before text_color_primary (2131034339). The order is
     * case-sensitive, and uppercase S sorts before lowercase p.
     */
    public static final int text_color = 2131034337;
    public static final int text_color_Secondary = 2131034338;
    public static final int text_color_primary = 2131034339;
    public static final int text_color_required = 2131034340;
    public static final int toolbar_bg = 2131034341;
    public static final int toolbar_color_default = 2131034342;
    public static final int tooltip_background_dark = 2131034343;
    public static final int tooltip_background_light = 2131034344;
    public static final int trans_success_stroke_color = 2131034345;
    public static final int transparent = 2131034346;
    public static final int tw__blue_default = 2131034347;
    public static final int tw__blue_pressed = 2131034348;
    public static final int tw__light_gray = 2131034349;
    public static final int tw__solid_white = 2131034350;
    public static final int warning_stroke_color = 2131034351;
    public static final int white_50 = 2131034352;
    public static final int white_ish = 2131034353;
    public static final int white_smoke = 2131034354;
    /**
     * This is the highest value, 243 above the lowest. That is one more than the 242 steps that
     * 243 fields would need, which matches the single skipped value. It sits 16449292 below
     * Integer.MAX_VALUE (2147483647), so every field here is a positive int.
     */
    public static final int yellow_800 = 2131034355;
}
