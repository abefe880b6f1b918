/*
 * Maps each symbolic name to a fixed int so callers can refer to an entry by name instead of by
 * raw number. Every member is a public static final int field with a literal initializer, so the
 * class holds no mutable state and its fields can be read in any order, each independent of the
 * others. Because each initializer is a constant expression, javac copies the value into every
 * class that reads it, so a changed number reaches callers only after they are recompiled as well.
 * Values rise down the list with scattered holes, and the two com_twitter fields sit out of
 * numeric order.
 */
package com.lorvilia.mobikul.odoo;

/**
 * Declared final so no subclass can add or shadow members. No constructor is declared, so the
 * compiler supplies a public no-argument one, but an instance carries nothing because every field
 * is static. The 458 fields span 2131623936 to 2131624440, a range of 505 integers, and no two
 * fields share a value, so 47 integers in that range belong to no field here. Code that maps a
 * number back to a name cannot index an array by offset from 2131623936 unless it allows for those
 * 47 unassigned slots.
 */
public final class StringResources {
    /**
     * The only all-uppercase name, and the smallest value in the class, 2131623936. It comes first
     * because the field names follow ASCII order, where uppercase letters sort before lowercase.
     * The numbers are literals, so moving this line or any other changes no value at run time.
     */
    public static final int LOADING = 2131623936;
    /**
     * The abc_ fields from here to abc_toolbar_collapse_description take consecutive values,
     * 2131623937 through 2131623975, one per line with no holes. For example,
     * abc_action_bar_up_description is 2131623937 + 1 = 2131623938. Each field is a compile-time
     * constant, so it can serve as a case label in a switch, where two equal labels would not
     * compile. This is why values must stay distinct if callers switch on them.
     */
    public static final int abc_action_bar_home_description = 2131623937;
    public static final int abc_action_bar_up_description = 2131623938;
    public static final int abc_action_menu_overflow_description = 2131623939;
    public static final int abc_action_mode_done = 2131623940;
    public static final int abc_activity_chooser_view_see_all = 2131623941;
    public static final int abc_activitychooserview_choose_application = 2131623942;
    public static final int abc_capital_off = 2131623943;
    public static final int abc_capital_on = 2131623944;
    /**
     * The twelve font-family fields are consecutive too, from 2131623945 for body_1 to 2131623956
     * for title. Nothing links them at run time beyond their shared prefix and adjacent numbers.
     */
    public static final int abc_font_family_body_1_material = 2131623945;
    public static final int abc_font_family_body_2_material = 2131623946;
    public static final int abc_font_family_button_material = 2131623947;
    public static final int abc_font_family_caption_material = 2131623948;
    public static final int abc_font_family_display_1_material = 2131623949;
    public static final int abc_font_family_display_2_material = 2131623950;
    public static final int abc_font_family_display_3_material = 2131623951;
    public static final int abc_font_family_display_4_material = 2131623952;
    public static final int abc_font_family_headline_material = 2131623953;
    public static final int abc_font_family_menu_material = 2131623954;
    public static final int abc_font_family_subhead_material = 2131623955;
    public static final int abc_font_family_title_material = 2131623956;
    /**
     * The nine menu shortcut-label fields run from 2131623957 to 2131623965.
     * abc_prepend_shortcut_label follows at 2131623966, so a range test for the menu_ labels alone
     * has to stop at 2131623965 and not at the next field.
     */
    public static final int abc_menu_alt_shortcut_label = 2131623957;
    public static final int abc_menu_ctrl_shortcut_label = 2131623958;
    public static final int abc_menu_delete_shortcut_label = 2131623959;
    public static final int abc_menu_enter_shortcut_label = 2131623960;
    public static final int abc_menu_function_shortcut_label = 2131623961;
    public static final int abc_menu_meta_shortcut_label = 2131623962;
    public static final int abc_menu_shift_shortcut_label = 2131623963;
    public static final int abc_menu_space_shortcut_label = 2131623964;
    public static final int abc_menu_sym_shortcut_label = 2131623965;
    public static final int abc_prepend_shortcut_label = 2131623966;
    public static final int abc_search_hint = 2131623967;
    public static final int abc_searchview_description_clear = 2131623968;
    public static final int abc_searchview_description_query = 2131623969;
    public static final int abc_searchview_description_search = 2131623970;
    public static final int abc_searchview_description_submit = 2131623971;
    public static final int abc_searchview_description_voice = 2131623972;
    public static final int abc_shareactionprovider_share_with = 2131623973;
    public static final int abc_shareactionprovider_share_with_application = 2131623974;
    public static final int abc_toolbar_collapse_description = 2131623975;
    /**
     * Numbering jumps here. The previous field ends at 2131623975 and this one starts at
     * 2131623977, so no field holds 2131623976. Code that steps through the constants by adding
     * one to a value lands on that number and must not assume it names a field.
     */
    public static final int acc_label_card_number = 2131623977;
    public static final int acc_label_expiry_date = 2131623978;
    public static final int acc_label_zip = 2131623979;
    public static final int acc_label_zip_short = 2131623980;
    public static final int account = 2131623981;
    public static final int account_created_successfully = 2131623982;
    public static final int account_info = 2131623983;
    public static final int account_information = 2131623984;
    public static final int add_card = 2131623985;
    public static final int add_item_to_your_bag_now = 2131623986;
    public static final int add_new_address = 2131623987;
    /**
     * add_new_address is 2131623987 and this field is 2131623989, so 2131623988 has no name in
     * this class.
     */
    public static final int add_to_bag = 2131623989;
    public static final int additional_address = 2131623990;
    public static final int address_book = 2131623991;
    public static final int address_city_required = 2131623992;
    public static final int address_county_required = 2131623993;
    /**
     * From here to address_label_zip_postal_code_optional, most labels come in pairs: a plain
     * name, then the same name with _optional, on two adjacent values. For example,
     * address_label_city is 2131624002 and address_label_city_optional is 2131624003. The pairing
     * exists only by name and number and nothing enforces it. Because every value is a literal,
     * adding or dropping one label shifts no other value.
     */
    public static final int address_label_address = 2131623994;
    public static final int address_label_address_line1 = 2131623995;
    public static final int address_label_address_line1_optional = 2131623996;
    public static final int address_label_address_line2 = 2131623997;
    public static final int address_label_address_line2_optional = 2131623998;
    public static final int address_label_address_optional = 2131623999;
    public static final int address_label_apt = 2131624000;
    public static final int address_label_apt_optional = 2131624001;
    public static final int address_label_city = 2131624002;
    public static final int address_label_city_optional = 2131624003;
    public static final int address_label_country = 2131624004;
    public static final int address_label_county = 2131624005;
    public static final int address_label_county_optional = 2131624006;
    public static final int address_label_name = 2131624007;
    public static final int address_label_name_optional = 2131624008;
    public static final int address_label_phone_number = 2131624009;
    public static final int address_label_phone_number_optional = 2131624010;
    public static final int address_label_postal_code = 2131624011;
    public static final int address_label_postal_code_optional = 2131624012;
    public static final int address_label_postcode = 2131624013;
    public static final int address_label_postcode_optional = 2131624014;
    public static final int address_label_province = 2131624015;
    public static final int address_label_province_optional = 2131624016;
    public static final int address_label_region_generic = 2131624017;
    public static final int address_label_region_generic_optional = 2131624018;
    public static final int address_label_state = 2131624019;
    public static final int address_label_state_optional = 2131624020;
    public static final int address_label_zip_code = 2131624021;
    public static final int address_label_zip_code_optional = 2131624022;
    public static final int address_label_zip_postal_code = 2131624023;
    public static final int address_label_zip_postal_code_optional = 2131624024;
    /**
     * The _required and _invalid names from here to address_zip_postal_invalid are interleaved by
     * name and not grouped by kind. Their values, 2131624025 to 2131624035, therefore do not put
     * required-field entries and invalid-format entries into separate ranges.
     */
    public static final int address_name_required = 2131624025;
    public static final int address_phone_number_required = 2131624026;
    public static final int address_postal_code_invalid = 2131624027;
    public static final int address_postcode_invalid = 2131624028;
    public static final int address_province_required = 2131624029;
    public static final int address_region_generic_required = 2131624030;
    public static final int address_required = 2131624031;
    public static final int address_shipping_address = 2131624032;
    public static final int address_state_required = 2131624033;
    public static final int address_zip_invalid = 2131624034;
    public static final int address_zip_postal_invalid = 2131624035;
    public static final int all_orders = 2131624036;
    public static final int amex_short = 2131624037;
    /**
     * Java allows identifiers of any length, so this long name is an ordinary field. Its value,
     * 2131624038, follows the same consecutive numbering as the short names around it.
     */
    public static final int any_orders_placed_from_this_store_will_not_be_honored_or_fullfilled = 2131624038;
    public static final int app_name = 2131624039;
    public static final int appbar_scrolling_view_behavior = 2131624040;
    public static final int ask_for_fingerprint_login = 2131624041;
    public static final int ask_to_admin = 2131624042;
    /**
     * ask_to_admin above is 2131624042 and this field is 2131624044, which leaves 2131624043
     * unnamed.
     */
    public static final int average_rating_out_of_5 = 2131624044;
    public static final int bag = 2131624045;
    public static final int be_the_first_to_write_a_review = 2131624046;
    public static final int become_seller_activity_title = 2131624047;
    public static final int billing_address = 2131624048;
    public static final int billing_and_shipping_address = 2131624049;
    public static final int bottom_sheet_behavior = 2131624050;
    public static final int buy_now = 2131624051;
    public static final int camera_pick = 2131624052;
    public static final int cancel = 2131624053;
    public static final int card_number_hint = 2131624054;
    public static final int change_password = 2131624055;
    public static final int change_shipping_address = 2131624056;
    public static final int character_counter_content_description = 2131624057;
    /**
     * character_counter_content_description and character_counter_pattern hold 2131624057 and
     * 2131624058. As with every field here, the int is only an identifier, and any text or pattern
     * it refers to is not stored in this class.
     */
    public static final int character_counter_pattern = 2131624058;
    public static final int checkout = 2131624059;
    public static final int checkout_heading_order_review = 2131624060;
    public static final int checkout_heading_payment_method = 2131624061;
    public static final int checkout_heading_shipping_method = 2131624062;
    public static final int checkout_select_a_payment_method = 2131624063;
    public static final int checkout_select_a_shipping_method = 2131624064;
    public static final int checkout_subheading_address = 2131624065;
    public static final int choose_an_action = 2131624066;
    public static final int choose_from_library = 2131624067;
    public static final int city = 2131624068;
    /**
     * The com_facebook_ run goes from 2131624072 to 2131624094 without holes. It begins after city
     * at 2131624068, so 2131624069, 2131624070 and 2131624071 are skipped here. The last two of
     * those appear below on the com_twitter fields, while 2131624069 belongs to no field.
     */
    public static final int com_facebook_device_auth_instructions = 2131624072;
    public static final int com_facebook_image_download_unknown_error = 2131624073;
    public static final int com_facebook_internet_permission_error_message = 2131624074;
    public static final int com_facebook_internet_permission_error_title = 2131624075;
    public static final int com_facebook_like_button_liked = 2131624076;
    public static final int com_facebook_like_button_not_liked = 2131624077;
    public static final int com_facebook_loading = 2131624078;
    public static final int com_facebook_loginview_cancel_action = 2131624079;
    public static final int com_facebook_loginview_log_in_button = 2131624080;
    public static final int com_facebook_loginview_log_in_button_continue = 2131624081;
    public static final int com_facebook_loginview_log_in_button_long = 2131624082;
    public static final int com_facebook_loginview_log_out_action = 2131624083;
    public static final int com_facebook_loginview_log_out_button = 2131624084;
    public static final int com_facebook_loginview_logged_in_as = 2131624085;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131624086;
    public static final int com_facebook_send_button_text = 2131624087;
    public static final int com_facebook_share_button_text = 2131624088;
    public static final int com_facebook_smart_device_instructions = 2131624089;
    public static final int com_facebook_smart_device_instructions_or = 2131624090;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131624091;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131624092;
    public static final int com_facebook_smart_login_confirmation_title = 2131624093;
    public static final int com_facebook_tooltip_default = 2131624094;
    /**
     * These two fields break the rising order: they hold 2131624070 and 2131624071, smaller than
     * the 2131624094 just above. They fill part of the hole after city. Name order decides their
     * position, since com_twitter sorts after com_facebook. A binary search over values taken in
     * file order would miss these two, so sort by value first. Like every other field, each holds
     * only an int identifier.
     */
    public static final int com_twitter_sdk_android_CONSUMER_KEY = 2131624070;
    public static final int com_twitter_sdk_android_CONSUMER_SECRET = 2131624071;
    /**
     * The Google Play services fields resume numeric order at 2131624095, one past the last
     * com_facebook value. They run without holes to common_signin_button_text_long at 2131624112,
     * including common_open_on_phone at 2131624110.
     */
    public static final int common_google_play_services_enable_button = 2131624095;
    public static final int common_google_play_services_enable_text = 2131624096;
    public static final int common_google_play_services_enable_title = 2131624097;
    public static final int common_google_play_services_install_button = 2131624098;
    public static final int common_google_play_services_install_text = 2131624099;
    public static final int common_google_play_services_install_title = 2131624100;
    public static final int common_google_play_services_notification_channel_name = 2131624101;
    public static final int common_google_play_services_notification_ticker = 2131624102;
    public static final int common_google_play_services_unknown_issue = 2131624103;
    public static final int common_google_play_services_unsupported_text = 2131624104;
    public static final int common_google_play_services_update_button = 2131624105;
    public static final int common_google_play_services_update_text = 2131624106;
    public static final int common_google_play_services_update_title = 2131624107;
    public static final int common_google_play_services_updating_text = 2131624108;
    public static final int common_google_play_services_wear_update_text = 2131624109;
    public static final int common_open_on_phone = 2131624110;
    public static final int common_signin_button_text = 2131624111;
    public static final int common_signin_button_text_long = 2131624112;
    public static final int confirm_password = 2131624113;
    public static final int congrats = 2131624114;
    public static final int contact_information = 2131624115;
    /**
     * contact_information is 2131624115 and this field is 2131624117, so 2131624116 is unassigned.
     * The trailing underscore is part of the name, and callers must write it exactly.
     */
    public static final int continue_ = 2131624117;
    public static final int continue_shopping = 2131624118;
    public static final int country = 2131624119;
    public static final int customer = 2131624120;
    public static final int cvc_amex_hint = 2131624121;
    public static final int cvc_multiline_helper = 2131624122;
    public static final int cvc_multiline_helper_amex = 2131624123;
    public static final int cvc_number_hint = 2131624124;
    public static final int dashboard = 2131624125;
    public static final int date = 2131624126;
    public static final int deactivate = 2131624127;
    public static final int deactivate_account = 2131624128;
    public static final int deactivate_permanent = 2131624129;
    public static final int deactivate_temporary = 2131624130;
    public static final int default_billing_address = 2131624131;
    public static final int default_shipping_address = 2131624132;
    /**
     * Two single holes fall around here: 2131624133 sits between default_shipping_address and
     * delete_address, and 2131624135 sits between delete_address and dialog_cancel.
     */
    public static final int delete_address = 2131624134;
    public static final int dialog_cancel = 2131624136;
    public static final int dialog_default_title = 2131624137;
    public static final int dialog_ok = 2131624138;
    public static final int discount_x = 2131624139;
    public static final int do_you_want_to_become_a_seller = 2131624140;
    public static final int download = 2131624141;
    public static final int download_data = 2131624142;
    public static final int download_request = 2131624143;
    public static final int download_started = 2131624144;
    public static final int downloading = 2131624145;
    public static final int drawer_close = 2131624146;
    public static final int drawer_open = 2131624147;
    public static final int dummy_address = 2131624148;
    public static final int e_g_john_doe = 2131624149;
    public static final int edit = 2131624150;
    public static final int edit_address = 2131624151;
    public static final int edit_billing_address = 2131624152;
    public static final int edit_shipping_address = 2131624153;
    public static final int email = 2131624154;
    public static final int email_activation_text = 2131624155;
    public static final int email_or_username = 2131624156;
    /**
     * email_or_username is 2131624156 and empty_bag is 2131624158, so 2131624157 is unassigned.
     * From here the values run unbroken to fingerprint_login_header at 2131624219.
     */
    public static final int empty_bag = 2131624158;
    public static final int empty_notification = 2131624159;
    public static final int empty_product_catalog = 2131624160;
    public static final int empty_shopping_bag = 2131624161;
    public static final int ending_in = 2131624162;
    public static final int enter_confirm_password = 2131624163;
    public static final int enter_email_address = 2131624164;
    public static final int enter_quantity = 2131624165;
    public static final int enter_street_address = 2131624166;
    public static final int enter_telephone_no = 2131624167;
    public static final int enter_your_city = 2131624168;
    public static final int enter_your_name = 2131624169;
    public static final int enter_your_password = 2131624170;
    public static final int enter_your_postal_code = 2131624171;
    /**
     * The error fields from here through error_twitter_sign_in form one unbroken run: 38 fields on
     * the 38 values 2131624172 to 2131624209. A range test could pick them out, but such a test
     * would also catch any later field given a value inside that range.
     */
    public static final int error = 2131624172;
    public static final int error_billing_address_not_configured = 2131624173;
    public static final int error_cant_perform_operation = 2131624174;
    public static final int error_could_get_location_at_this_point = 2131624175;
    public static final int error_could_not_add_to_bag_pls_try_again = 2131624176;
    public static final int error_could_not_add_to_wishlist_pls_try_again = 2131624177;
    public static final int error_default_address_not_found = 2131624178;
    public static final int error_enable_location_of_device = 2131624179;
    public static final int error_enter_valid_email = 2131624180;
    public static final int error_enter_valid_login_details = 2131624181;
    public static final int error_failed_to_connect_google = 2131624182;
    public static final int error_fb_sign_in = 2131624183;
    public static final int error_fill_req_field = 2131624184;
    public static final int error_google_sign_in = 2131624185;
    public static final int error_in_changing_profile_image = 2131624186;
    public static final int error_in_zip_code = 2131624187;
    public static final int error_inappropriate_details = 2131624188;
    public static final int error_invalid_card_details = 2131624189;
    public static final int error_invalid_card_number = 2131624190;
    public static final int error_invalid_cvv = 2131624191;
    public static final int error_invalid_date = 2131624192;
    public static final int error_is_required = 2131624193;
    public static final int error_login_failure = 2131624194;
    public static final int error_network_unavailble = 2131624195;
    public static final int error_no_network_cross_check_connection = 2131624196;
    public static final int error_no_payment_method_chosen = 2131624197;
    public static final int error_no_shipping_method_chosen = 2131624198;
    public static final int error_order_place = 2131624199;
    public static final int error_password_length_x = 2131624200;
    public static final int error_password_not_match = 2131624201;
    public static final int error_permision_required_to_change_profile_image = 2131624202;
    public static final int error_please_login_to_continue = 2131624203;
    public static final int error_please_provide_permission_to_pick_location = 2131624204;
    public static final int error_request_failed = 2131624205;
    public static final int error_request_timeout = 2131624206;
    public static final int error_something_went_wrong = 2131624207;
    public static final int error_this_is_a_required_field = 2131624208;
    public static final int error_twitter_sign_in = 2131624209;
    public static final int expiry_date_hint = 2131624210;
    public static final int expiry_label_short = 2131624211;
    public static final int fab_transformation_scrim_behavior = 2131624212;
    public static final int fab_transformation_sheet_behavior = 2131624213;
    /**
     * facebook_app_id and fb_login_protocol_scheme are plain ints, 2131624214 and 2131624215, like
     * every other field. The class holds names and numbers only.
     */
    public static final int facebook_app_id = 2131624214;
    public static final int fb_login_protocol_scheme = 2131624215;
    public static final int fcm_fallback_notification_channel_label = 2131624216;
    public static final int fingerprint_authentication = 2131624217;
    public static final int fingerprint_error = 2131624218;
    public static final int fingerprint_login_header = 2131624219;
    public static final int forecast_quantity_x = 2131624221;
    public static final int forget_password_heading = 2131624222;
    public static final int forgot_your_password = 2131624223;
    public static final int go_to_bag = 2131624225;
    /**
     * Between go_to_bag at 2131624225 and grand_total at 2131624230, four integers (2131624226 to
     * 2131624229) have no field. There are also single holes just before, at 2131624220 and
     * 2131624224.
     */
    public static final int grand_total = 2131624230;
    public static final int guest_user = 2131624231;
    public static final int hello_blank_fragment = 2131624232;
    public static final int hello_x_ = 2131624233;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624234;
    public static final int hint_prompt = 2131624235;
    public static final int home = 2131624236;
    public static final int how_was_your_experience_with_us = 2131624237;
    public static final int i_agree_with_term_and_condition = 2131624238;
    public static final int invalid_card_number = 2131624239;
    public static final int invalid_cvc = 2131624240;
    public static final int invalid_expiry_month = 2131624241;
    public static final int invalid_expiry_year = 2131624242;
    public static final int invalid_shipping_information = 2131624243;
    public static final int invalid_zip = 2131624244;
    public static final int items = 2131624245;
    public static final int label_order_billing_address = 2131624246;
    public static final int label_order_shipping_address = 2131624247;
    public static final int language = 2131624248;
    public static final int later = 2131624249;
    public static final int link_to_resend_login_password_send = 2131624250;
    public static final int login = 2131624251;
    public static final int login_successful_message = 2131624252;
    /**
     * login_successful_message is 2131624252 and manage_address is 2131624254, so 2131624253 is
     * skipped. The run then continues without holes to no_payment_methods at 2131624275.
     */
    public static final int manage_address = 2131624254;
    public static final int marketplace = 2131624255;
    public static final int message_deleted = 2131624256;
    public static final int message_yes_delete_it = 2131624257;
    public static final int messenger_send_button_text = 2131624258;
    public static final int mobikul = 2131624259;
    public static final int more = 2131624260;
    public static final int move_to_bag = 2131624261;
    public static final int move_to_wishlist = 2131624262;
    public static final int msg_are_you_sure = 2131624263;
    public static final int msg_want_to_delete_this_address = 2131624264;
    public static final int mtrl_chip_close_icon_content_description = 2131624265;
    public static final int my_order = 2131624266;
    public static final int my_wishlist = 2131624267;
    public static final int new_address_btn_save_address = 2131624268;
    public static final int new_password = 2131624269;
    public static final int new_version_available_X = 2131624270;
    public static final int no_fingerprint_permission = 2131624271;
    public static final int no_fingerprint_registered = 2131624272;
    public static final int no_lock_screen_security = 2131624273;
    public static final int no_order_placed = 2131624274;
    public static final int no_payment_methods = 2131624275;
    /**
     * no_payment_methods is 2131624275 and notification is 2131624277, so 2131624276 is
     * unassigned. A similar single hole at 2131624281 falls between ok and or_continue_with.
     */
    public static final int notification = 2131624277;
    public static final int odoo = 2131624278;
    public static final int of_toast_for_no_of_item = 2131624279;
    public static final int ok = 2131624280;
    public static final int or_continue_with = 2131624282;
    public static final int order_no = 2131624283;
    /**
     * order_no and order_noX differ only by a final capital X and hold adjacent values, 2131624283
     * and 2131624284. Java names are case-sensitive, so a lowercase spelling of the suffix names
     * no field and does not compile.
     */
    public static final int order_noX = 2131624284;
    public static final int order_review_payment_method = 2131624285;
    public static final int order_review_product_price_is_X = 2131624286;
    public static final int order_review_product_qty_is_X = 2131624287;
    public static final int order_review_product_subtotal_is_X = 2131624288;
    public static final int order_review_shipping = 2131624289;
    public static final int order_total = 2131624290;
    /**
     * order_total is 2131624290 and this field is 2131624292, leaving 2131624291 unassigned.
     * Values then run unbroken to 2131624309 on the long please_enter_your_email field.
     */
    public static final int orders_order_details = 2131624292;
    public static final int orders_product_info = 2131624293;
    public static final int out_of_stock = 2131624294;
    public static final int password = 2131624295;
    public static final int password_toggle_content_description = 2131624296;
    /**
     * The four path_password_ fields take the consecutive values 2131624297 to 2131624300. Each
     * holds only an int.
     */
    public static final int path_password_eye = 2131624297;
    public static final int path_password_eye_mask_strike_through = 2131624298;
    public static final int path_password_eye_mask_visible = 2131624299;
    public static final int path_password_strike_through = 2131624300;
    public static final int pay_now = 2131624301;
    public static final int pay_with_new_card = 2131624302;
    public static final int payment_method_add_new_card = 2131624303;
    public static final int place_order = 2131624304;
    public static final int place_your_finger_on_sensor = 2131624305;
    /**
     * The capital X inside this name is part of the identifier. Case-sensitive lookups, including
     * reflection by field name, must use it exactly.
     */
    public static final int placed_on_Xdate = 2131624306;
    public static final int please_add_your_rating = 2131624307;
    public static final int please_enter_required_details = 2131624308;
    public static final int please_enter_your_email_address_below_you_will_receive_a_link_to_reset_your_password_ = 2131624309;
    /**
     * The previous field is 2131624309 and this one is 2131624311, so 2131624310 is unassigned.
     */
    public static final int please_wait = 2131624311;
    public static final int plese_accept_tnc = 2131624312;
    public static final int powered_by_mobikul = 2131624313;
    public static final int press_back_to_exit = 2131624314;
    public static final int price_free = 2131624315;
    public static final int price_total_x = 2131624316;
    public static final int proceed_to_checkout = 2131624317;
    /**
     * Holes cluster from here on. 2131624318 sits before this field, 2131624320 and 2131624321
     * before profile_url, and 2131624323 before qty.
     */
    public static final int product_not_available_in_this_quantity = 2131624319;
    public static final int profile_url = 2131624322;
    public static final int qty = 2131624324;
    public static final int qty_x = 2131624325;
    public static final int qty_x_int = 2131624326;
    public static final int quantity = 2131624327;
    public static final int ques_want_to_delete_this_product = 2131624328;
    public static final int question_add_new_address_to_place_order = 2131624329;
    public static final int question_want_to_empty_bag = 2131624330;
    public static final int rate_app = 2131624331;
    public static final int rate_us = 2131624332;
    public static final int rating_out_of_5 = 2131624333;
    /**
     * rating_out_of_5 is 2131624333 and recent_orders is 2131624337, so the three integers
     * 2131624334 to 2131624336 have no field. 2131624338, before register, is also unassigned.
     */
    public static final int recent_orders = 2131624337;
    public static final int register = 2131624339;
    public static final int related_products = 2131624340;
    public static final int remind_later = 2131624341;
    public static final int resend_verification_link = 2131624342;
    /**
     * resend_verification_link is 2131624342 and review_order is 2131624344, so 2131624343 is
     * skipped.
     */
    public static final int review_order = 2131624344;
    public static final int reviewed_by = 2131624345;
    public static final int save = 2131624346;
    public static final int search = 2131624347;
    public static final int search_hint = 2131624348;
    public static final int search_menu_title = 2131624349;
    public static final int select_default_shipping_address = 2131624350;
    public static final int select_file = 2131624351;
    public static final int select_payment_method = 2131624352;
    public static final int seller_dashboard = 2131624353;
    /**
     * The seller fields step by two, at 2131624353, 2131624355 and 2131624357, and set_address
     * jumps to 2131624360. This leaves 2131624354, 2131624356, 2131624358 and 2131624359
     * unassigned.
     */
    public static final int seller_orders = 2131624355;
    public static final int seller_profile = 2131624357;
    public static final int set_address = 2131624360;
    public static final int set_default = 2131624361;
    public static final int share_app = 2131624362;
    public static final int ship_to_this_address = 2131624363;
    public static final int shipping_address = 2131624364;
    public static final int shipping_addresses = 2131624365;
    /**
     * shipping_addresses is 2131624365 and sign_in is 2131624367, so 2131624366 has no field.
     * Values then run unbroken through sold_by and status_bar_notification_info_overflow to
     * store_name.
     */
    public static final int sign_in = 2131624367;
    public static final int sign_in_with_facebook = 2131624368;
    public static final int sign_in_with_google = 2131624369;
    public static final int sign_out = 2131624370;
    public static final int sign_up = 2131624371;
    public static final int signin_text_on_sign_up_page = 2131624372;
    public static final int signup_text_on_sign_in_page = 2131624373;
    public static final int skip = 2131624374;
    public static final int sold_by = 2131624375;
    public static final int start_shopping = 2131624376;
    public static final int state = 2131624377;
    public static final int state_x = 2131624378;
    public static final int status = 2131624379;
    public static final int status_bar_notification_info_overflow = 2131624380;
    public static final int store_name = 2131624381;
    /**
     * store_name is 2131624381 and street is 2131624383, so 2131624382 is unassigned.
     */
    public static final int street = 2131624383;
    public static final int subheading_shipping_address_X = 2131624384;
    public static final int subtotal = 2131624385;
    public static final int tax = 2131624386;
    public static final int tax_x = 2131624387;
    public static final int telephone = 2131624388;
    public static final int thank_you_for_your_purchase = 2131624389;
    public static final int that_s_all_folks = 2131624390;
    public static final int this_is_a_demo_store = 2131624391;
    /**
     * The title_ fields skip values on both sides. 2131624392 sits before this field, 2131624396
     * before title_payment_method, and 2131624400 before total.
     */
    public static final int title_activity_order_placed = 2131624393;
    public static final int title_add_a_card = 2131624394;
    public static final int title_add_an_address = 2131624395;
    public static final int title_payment_method = 2131624397;
    public static final int title_select_shipping_method = 2131624398;
    public static final int title_update_app = 2131624399;
    public static final int total = 2131624401;
    public static final int try_different_category_or_search_keyword_maybe = 2131624402;
    /**
     * The double underscore is part of the identifier. A single-underscore spelling names nothing
     * in this class.
     */
    public static final int tw__login_btn_txt = 2131624403;
    public static final int unit_price = 2131624404;
    public static final int unit_price_x = 2131624405;
    public static final int updating_bag = 2131624406;
    public static final int upload_profile_image = 2131624407;
    public static final int use_email_address = 2131624408;
    public static final int valid_digits = 2131624409;
    public static final int view_all = 2131624410;
    /**
     * view_all is 2131624410 and view_term_and_cond is 2131624414, so the three integers
     * 2131624411 to 2131624413 are unassigned.
     */
    public static final int view_term_and_cond = 2131624414;
    public static final int visit_later_to_check_your_notification = 2131624415;
    public static final int want_to_deactivate_account = 2131624416;
    public static final int wishlist = 2131624417;
    public static final int write_review_title = 2131624418;
    public static final int write_your_email_here = 2131624419;
    public static final int write_your_email_or_username_here = 2131624420;
    public static final int write_your_password_here = 2131624421;
    public static final int write_your_review = 2131624422;
    /**
     * The largest holes near the end are here. 2131624423 and 2131624424 come before this field,
     * 2131624426 to 2131624429 before x_results_found, and 2131624431 before
     * you_have_no_products_in_your_wishlist.
     */
    public static final int x_customer_reviews = 2131624425;
    public static final int x_results_found = 2131624430;
    public static final int you_have_no_products_in_your_wishlist = 2131624432;
    public static final int you_have_not_placed_any_orders_yet = 2131624433;
    public static final int you_will_receive_an_order_confirmation_email_with_details_of_your_order_and_a_link_to_track_its_progress = 2131624434;
    public static final int your_email = 2131624435;
    public static final int your_name = 2131624436;
    public static final int your_order_has_been_received = 2131624437;
    public static final int your_order_id_is_x = 2131624438;
    public static final int zip_helper = 2131624439;
    /**
     * The last and largest value, 2131624440. A field added later must differ from all 458 values
     * above if callers switch on these numbers, because duplicate case labels do not compile.
     */
    public static final int zip_postalcode = 2131624440;
}
