/*
 * Maps 460 names to fixed int ids in one flat table of compile-time constants, with no methods, no
 * changing state and no call order to keep. The names run in Java code-point order, with capitals
 * before lowercase letters, and the values rise with them, so no two fields share a value. Every
 * value lies between 2131230720 and 2131231215, a span of 495, so 460 fields leave 36 numbers in
 * that range unused. That whole range is below the MenuIds range starting at 2131492864, so an id
 * from one table never equals an id from the other. Callers read the fields directly, and nothing
 * here looks a field up by its name.
 */
package com.lorvilia.mobikul.odoo;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java gives it a public
 * no-argument one; an instance can be made but carries nothing, and every field is reached as
 * ViewIds.name without one.
 */
public final class ViewIds {
	/**
	 * The six all-capital names come first because capital letters have lower codes than lowercase
	 * ones. Their values step by exactly one, from 2131230720 for ALT up to 2131230725 for SYM.
	 */
	public static final int ALT = 2131230720;
	public static final int CTRL = 2131230721;
	public static final int FUNCTION = 2131230722;
	public static final int META = 2131230723;
	public static final int SHIFT = 2131230724;
	public static final int SYM = 2131230725;
	/**
	 * Each field is a constant variable, so javac copies its literal into every class that reads
	 * it. Changing a value here without recompiling those readers leaves them holding the old
	 * number, with no error at run time.
	 */
	public static final int action0 = 2131230726;
	public static final int action_back = 2131230727;
	public static final int action_bar = 2131230728;
	/**
	 * Order follows a whole-name comparison, so action_bar sits before its longer forms such as
	 * action_bar_title. action0 sits before action_back because the digit 0, code 48, is below the
	 * underscore, code 95.
	 */
	public static final int action_bar_activity_content = 2131230729;
	public static final int action_bar_container = 2131230730;
	public static final int action_bar_root = 2131230731;
	public static final int action_bar_spinner = 2131230732;
	public static final int action_bar_subtitle = 2131230733;
	public static final int action_bar_title = 2131230734;
	public static final int action_clear = 2131230735;
	public static final int action_container = 2131230736;
	public static final int action_context_bar = 2131230737;
	public static final int action_divider = 2131230738;
	public static final int action_image = 2131230739;
	public static final int action_menu_divider = 2131230740;
	public static final int action_menu_presenter = 2131230741;
	public static final int action_mode_bar = 2131230742;
	public static final int action_mode_bar_stub = 2131230743;
	public static final int action_mode_close_button = 2131230744;
	public static final int action_save = 2131230745;
	public static final int action_text = 2131230746;
	public static final int action_voice = 2131230747;
	/**
	 * actions comes after every action_ name because the underscore, code 95, is below the letter
	 * s, code 115. A new name placed by that same comparison keeps the values rising down the
	 * list.
	 */
	public static final int actions = 2131230748;
	public static final int activity_chooser_view_content = 2131230749;
	public static final int activity_product = 2131230750;
	public static final int activity_splash_screen = 2131230751;
	public static final int add = 2131230752;
	public static final int add_source_card_entry_widget = 2131230753;
	public static final int add_source_error_container = 2131230754;
	public static final int add_to_cart_layout = 2131230755;
	public static final int additional_address_rv = 2131230756;
	public static final int adjust_height = 2131230757;
	public static final int adjust_width = 2131230758;
	public static final int alertTitle = 2131230759;
	public static final int all = 2131230760;
	public static final int always = 2131230761;
	public static final int appCompatEditText = 2131230762;
	public static final int appCompatTextView = 2131230763;
	public static final int appCompatTextView2 = 2131230764;
	public static final int appbar = 2131230765;
	/**
	 * Values are not always one apart: appbar is 2131230765 and async is 2131230768, a step of 3.
	 * So a field's id cannot be worked out by adding a fixed offset to its neighbour's value.
	 */
	public static final int async = 2131230768;
	public static final int attributes_container = 2131230769;
	public static final int auto = 2131230770;
	public static final int autocomplete_country_cat = 2131230771;
	public static final int automatic = 2131230772;
	public static final int banner_dots_tab_layout = 2131230773;
	public static final int banner_image = 2131230774;
	public static final int banner_view_pager = 2131230775;
	public static final int baseline = 2131230777;
	public static final int bb_bottom_bar_appearance_id = 2131230778;
	public static final int bb_bottom_bar_background_overlay = 2131230779;
	public static final int bb_bottom_bar_color_id = 2131230780;
	public static final int bb_bottom_bar_icon = 2131230781;
	public static final int bb_bottom_bar_item_container = 2131230782;
	public static final int bb_bottom_bar_outer_container = 2131230783;
	public static final int bb_bottom_bar_shadow = 2131230784;
	public static final int bb_bottom_bar_title = 2131230785;
	public static final int beginning = 2131230786;
	public static final int blocking = 2131230788;
	public static final int bottom = 2131230789;
	public static final int bottom_navigation = 2131230790;
	public static final int box_count = 2131230791;
	public static final int browser_actions_header_text = 2131230792;
	public static final int browser_actions_menu_item_icon = 2131230793;
	public static final int browser_actions_menu_item_text = 2131230794;
	public static final int browser_actions_menu_items = 2131230795;
	public static final int browser_actions_menu_view = 2131230796;
	public static final int button = 2131230797;
	public static final int buttonPanel = 2131230798;
	public static final int cancel_action = 2131230799;
	public static final int cancel_button = 2131230800;
	public static final int card_cvv = 2131230801;
	public static final int card_expiry = 2131230802;
	public static final int card_number = 2131230803;
	public static final int card_number_label = 2131230804;
	public static final int card_view = 2131230805;
	public static final int category_iv = 2131230806;
	public static final int category_name_tv = 2131230807;
	public static final int category_rv = 2131230808;
	public static final int center = 2131230809;
	public static final int center_horizontal = 2131230810;
	public static final int center_vertical = 2131230811;
	public static final int chains = 2131230812;
	public static final int change_password = 2131230813;
	public static final int checkbox = 2131230814;
	public static final int chronometer = 2131230815;
	public static final int city_et = 2131230816;
	public static final int clip_horizontal = 2131230817;
	public static final int clip_vertical = 2131230818;
	public static final int collapseActionView = 2131230819;
	public static final int column = 2131230820;
	public static final int column_reverse = 2131230821;
	/**
	 * The ten com_facebook names hold the unbroken run 2131230822 to 2131230831, each one above
	 * the last. Their place in the list comes from the com_ prefix comparing below
	 * confirm_button's conf.
	 */
	public static final int com_facebook_body_frame = 2131230822;
	public static final int com_facebook_button_xout = 2131230823;
	public static final int com_facebook_device_auth_instructions = 2131230824;
	public static final int com_facebook_fragment_container = 2131230825;
	public static final int com_facebook_login_fragment_progress_bar = 2131230826;
	public static final int com_facebook_smart_instructions_0 = 2131230827;
	public static final int com_facebook_smart_instructions_or = 2131230828;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230829;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131230830;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230831;
	public static final int confirm_button = 2131230832;
	/**
	 * confirm_password_et, 2131230833, and confirmpassword_et two lines below, 2131230835, are
	 * separate ids two apart despite their near-identical names. A lookup with one never returns
	 * what was stored under the other.
	 */
	public static final int confirm_password_et = 2131230833;
	public static final int confirmation_code = 2131230834;
	public static final int confirmpassword_et = 2131230835;
	public static final int container = 2131230836;
	public static final int content = 2131230837;
	public static final int contentPanel = 2131230838;
	public static final int content_text = 2131230839;
	public static final int coordinator = 2131230840;
	public static final int country_autocomplete_aaw = 2131230841;
	public static final int country_layout = 2131230842;
	public static final int country_spinner = 2131230843;
	public static final int crash_reporting_present = 2131230844;
	public static final int custom = 2131230845;
	public static final int customPanel = 2131230846;
	public static final int custom_image = 2131230847;
	public static final int customer_profile_image = 2131230849;
	public static final int dark = 2131230851;
	public static final int dataBinding = 2131230852;
	public static final int decor_content_parent = 2131230855;
	public static final int default_activity_button = 2131230856;
	public static final int delete_iv = 2131230857;
	public static final int description_et = 2131230858;
	public static final int design_bottom_sheet = 2131230859;
	public static final int design_menu_item_action_area = 2131230860;
	public static final int design_menu_item_action_area_stub = 2131230861;
	public static final int design_menu_item_text = 2131230862;
	public static final int design_navigation_view = 2131230863;
	/**
	 * Because the values are spaced unevenly, a field's position in this list cannot be turned
	 * into its value. disableHome is the 137th field, yet its value is 2131230866, which is 146
	 * above ALT's 2131230720.
	 */
	public static final int disableHome = 2131230866;
	public static final int display_always = 2131230867;
	public static final int download = 2131230868;
	public static final int downloadRequest = 2131230869;
	public static final int downloadStatus = 2131230870;
	public static final int drawer_layout = 2131230871;
	public static final int edit_query = 2131230872;
	public static final int email_et = 2131230873;
	public static final int email_verification_layout = 2131230874;
	public static final int end = 2131230875;
	public static final int end_padder = 2131230876;
	public static final int enterAlways = 2131230877;
	public static final int enterAlwaysCollapsed = 2131230878;
	public static final int error_frame = 2131230879;
	public static final int error_x = 2131230880;
	public static final int et_add_source_card_number_ml = 2131230881;
	public static final int et_add_source_cvc_ml = 2131230882;
	public static final int et_add_source_expiry_ml = 2131230883;
	public static final int et_add_source_postal_ml = 2131230884;
	public static final int et_address_line_one_aaw = 2131230885;
	public static final int et_address_line_two_aaw = 2131230886;
	/**
	 * et_card_number, 2131230887, and et_add_source_card_number_ml, 2131230881, are distinct ids
	 * six apart. Sharing the words card_number in their names ties their values together in no
	 * way.
	 */
	public static final int et_card_number = 2131230887;
	public static final int et_city_aaw = 2131230888;
	public static final int et_cvc_number = 2131230889;
	public static final int et_expiry_date = 2131230890;
	public static final int et_name_aaw = 2131230891;
	public static final int et_phone_number_aaw = 2131230892;
	public static final int et_postal_code_aaw = 2131230893;
	public static final int et_search = 2131230894;
	public static final int et_state_aaw = 2131230895;
	public static final int exitUntilCollapsed = 2131230896;
	public static final int expand_activities_button = 2131230897;
	public static final int expanded_menu = 2131230898;
	public static final int expiry_date_label = 2131230899;
	public static final int featured_categories_rv = 2131230900;
	public static final int fill = 2131230901;
	public static final int fill_horizontal = 2131230902;
	public static final int fill_vertical = 2131230903;
	public static final int filled = 2131230904;
	public static final int fingerprint_icon = 2131230905;
	public static final int fingerprint_text = 2131230906;
	public static final int fixed = 2131230907;
	public static final int flex_end = 2131230908;
	public static final int flex_start = 2131230909;
	public static final int floating_button = 2131230910;
	public static final int footer_tv = 2131230911;
	public static final int forever = 2131230912;
	public static final int form = 2131230913;
	public static final int frame_container = 2131230915;
	public static final int full_screen_product_view_pager = 2131230916;
	public static final int ghost_view = 2131230917;
	public static final int glide_custom_view_target_tag = 2131230918;
	public static final int glide_tag = 2131230919;
	public static final int group_divider = 2131230921;
	public static final int header = 2131230923;
	public static final int home = 2131230924;
	public static final int homeAsUp = 2131230925;
	public static final int ic_menu_badge = 2131230926;
	public static final int icon = 2131230927;
	public static final int icon_group = 2131230928;
	public static final int icon_only = 2131230929;
	public static final int iconsOnly = 2131230930;
	public static final int ifRoom = 2131230931;
	public static final int image = 2131230932;
	public static final int info = 2131230934;
	public static final int inline = 2131230935;
	public static final int italic = 2131230937;
	public static final int item_touch_helper_previous_elevation = 2131230938;
	public static final int iv_card_icon = 2131230939;
	public static final int iv_selected_icon = 2131230940;
	public static final int labeled = 2131230941;
	public static final int large = 2131230942;
	public static final int largeLabel = 2131230943;
	public static final int left = 2131230944;
	public static final int light = 2131230945;
	/**
	 * line1 and line3 hold the adjacent values 2131230946 and 2131230947. The digits inside the
	 * names play no part in the numbers, so line3 is only one above line1, not two.
	 */
	public static final int line1 = 2131230946;
	public static final int line3 = 2131230947;
	public static final int listMode = 2131230948;
	public static final int list_item = 2131230949;
	public static final int loading = 2131230950;
	public static final int login = 2131230951;
	public static final int login_button = 2131230952;
	public static final int lottie_layer_name = 2131230953;
	public static final int main_content = 2131230954;
	public static final int main_progress_bar = 2131230955;
	public static final int mask_left = 2131230956;
	public static final int mask_right = 2131230957;
	public static final int masked = 2131230958;
	public static final int masked_card_info_view = 2131230959;
	public static final int masked_card_item = 2131230960;
	public static final int masked_check_icon = 2131230961;
	public static final int masked_icon_view = 2131230962;
	public static final int media_actions = 2131230963;
	/**
	 * menu_item_bag here is 2131230964, while MenuIds.bag_menu is 2131492865. A MenuIds value used
	 * where a ViewIds one is expected equals no field of this table, because every value here is
	 * below 2131492864.
	 */
	public static final int menu_item_bag = 2131230964;
	public static final int menu_item_search = 2131230965;
	public static final int menu_item_wishlist = 2131230966;
	public static final int message = 2131230967;
	public static final int messenger_send_button = 2131230968;
	public static final int middle = 2131230969;
	public static final int mini = 2131230970;
	public static final int mtrl_child_content_container = 2131230971;
	public static final int mtrl_internal_children_alpha_tag = 2131230972;
	public static final int multiply = 2131230973;
	public static final int name_et = 2131230974;
	public static final int nav_start_scroll_view = 2131230975;
	public static final int nav_view_start = 2131230976;
	public static final int navigation_account = 2131230977;
	public static final int navigation_header_container = 2131230978;
	public static final int navigation_home = 2131230979;
	public static final int navigation_notification = 2131230980;
	public static final int navigation_search = 2131230981;
	public static final int nested_scroll_view = 2131230982;
	public static final int never = 2131230983;
	public static final int never_display = 2131230984;
	public static final int new_password_et = 2131230986;
	public static final int none = 2131230987;
	public static final int normal = 2131230988;
	public static final int notification_background = 2131230989;
	public static final int notification_bell_toggle = 2131230990;
	public static final int notification_list_rv = 2131230991;
	public static final int notification_main_column = 2131230992;
	public static final int notification_main_column_container = 2131230993;
	public static final int nowrap = 2131230994;
	public static final int onAttachStateChangeListener = 2131230995;
	public static final int onDateChanged = 2131230996;
	public static final int open_graph = 2131230997;
	public static final int order_details_container = 2131230998;
	/**
	 * order_details_container is 2131230998 and order_rv is 2131231001, a step of 3, even though
	 * they are neighbours in the list. This is one more place where adding one to a value does not
	 * give the next field.
	 */
	public static final int order_rv = 2131231001;
	public static final int outline = 2131231003;
	public static final int packed = 2131231004;
	public static final int page = 2131231005;
	public static final int parallax = 2131231006;
	public static final int parent = 2131231007;
	public static final int parentPanel = 2131231008;
	public static final int parent_matrix = 2131231009;
	public static final int password_et = 2131231010;
	public static final int payment_acquirer = 2131231011;
	public static final int payment_acquirer_rg = 2131231012;
	public static final int payment_methods_add_payment_container = 2131231013;
	public static final int payment_methods_progress_bar = 2131231014;
	public static final int payment_methods_recycler = 2131231015;
	public static final int payment_methods_toolbar = 2131231016;
	public static final int pin = 2131231019;
	/**
	 * product_iv, product_image, product_name and product_name_tv are four distinct ids. Further
	 * down, product_rv, 2131231027, and products_rv, 2131231031, differ by a single letter but are
	 * four apart, because product_slider entries sort between them.
	 */
	public static final int product_catalog_rv = 2131231020;
	public static final int product_count_tv = 2131231021;
	public static final int product_image = 2131231022;
	public static final int product_info_rv = 2131231023;
	public static final int product_iv = 2131231024;
	public static final int product_name = 2131231025;
	public static final int product_name_tv = 2131231026;
	public static final int product_rv = 2131231027;
	public static final int product_slider_container = 2131231028;
	public static final int product_slider_dots_tab_layout = 2131231029;
	public static final int product_slider_view_pager = 2131231030;
	public static final int products_rv = 2131231031;
	public static final int profile_banner = 2131231032;
	public static final int profile_image_container = 2131231033;
	public static final int profile_picture = 2131231034;
	public static final int profile_url_et = 2131231035;
	/**
	 * progressWheel sorts ahead of progress_bar because capital W, code 87, is below the
	 * underscore, code 95. Placing a camel-case name by its lowercase spelling would put it in the
	 * wrong slot for the rising order.
	 */
	public static final int progressWheel = 2131231036;
	public static final int progress_bar = 2131231037;
	public static final int progress_bar_as = 2131231038;
	public static final int progress_circular = 2131231039;
	public static final int progress_dialog = 2131231040;
	public static final int progress_horizontal = 2131231041;
	public static final int qty_btn = 2131231042;
	public static final int qty_rv = 2131231043;
	public static final int qty_tv = 2131231044;
	public static final int radio = 2131231045;
	public static final int recent_order_rv = 2131231047;
	public static final int reduce_price_tv = 2131231049;
	public static final int review_rv = 2131231051;
	public static final int right = 2131231052;
	public static final int right_icon = 2131231053;
	public static final int right_side = 2131231054;
	public static final int row = 2131231055;
	public static final int row_reverse = 2131231056;
	public static final int rv_shipping_methods_ssmw = 2131231057;
	public static final int save_address_btn_container = 2131231058;
	public static final int save_button_card = 2131231059;
	public static final int save_image_matrix = 2131231060;
	public static final int save_non_transition_alpha = 2131231061;
	public static final int save_scale_type = 2131231062;
	public static final int screen = 2131231063;
	public static final int scroll = 2131231064;
	public static final int scrollIndicatorDown = 2131231065;
	public static final int scrollIndicatorUp = 2131231066;
	public static final int scrollView = 2131231067;
	public static final int scrollable = 2131231068;
	public static final int seach_history_rv = 2131231069;
	public static final int search_badge = 2131231070;
	public static final int search_bar = 2131231071;
	public static final int search_button = 2131231072;
	public static final int search_close_btn = 2131231073;
	public static final int search_edit_frame = 2131231074;
	public static final int search_go_btn = 2131231075;
	public static final int search_layout = 2131231076;
	public static final int search_mag_icon = 2131231077;
	public static final int search_plate = 2131231078;
	public static final int search_src_text = 2131231079;
	public static final int search_view = 2131231080;
	public static final int search_voice_btn = 2131231081;
	public static final int second_row_layout = 2131231082;
	public static final int select_dialog_listview = 2131231083;
	public static final int select_shipping_method_widget = 2131231084;
	public static final int select_shipping_rg = 2131231085;
	public static final int selected = 2131231086;
	/**
	 * selected is 2131231086 and shifting is 2131231091, a jump of 5 between list neighbours. It
	 * is the widest step of this kind in the table's later part, so nearby values cannot be
	 * assumed to be consecutive.
	 */
	public static final int shifting = 2131231091;
	public static final int shipping_address_spinner = 2131231093;
	public static final int shipping_flow_viewpager = 2131231094;
	public static final int shipping_info_widget = 2131231095;
	public static final int shipping_method = 2131231096;
	public static final int shipping_method_rg = 2131231097;
	public static final int shortcut = 2131231098;
	public static final int showCustom = 2131231099;
	public static final int showHome = 2131231100;
	public static final int showTitle = 2131231101;
	public static final int shy = 2131231102;
	public static final int sign_up_now = 2131231103;
	public static final int small = 2131231104;
	public static final int smallLabel = 2131231105;
	public static final int snackbar_action = 2131231106;
	public static final int snackbar_text = 2131231107;
	public static final int snap = 2131231108;
	public static final int space_around = 2131231110;
	public static final int space_between = 2131231111;
	public static final int spacer = 2131231112;
	public static final int split_action_bar = 2131231113;
	public static final int spread = 2131231114;
	public static final int spread_inside = 2131231115;
	public static final int src_atop = 2131231116;
	public static final int src_in = 2131231117;
	public static final int src_over = 2131231118;
	public static final int standard = 2131231119;
	public static final int start = 2131231120;
	public static final int state_container = 2131231121;
	public static final int state_spinner = 2131231122;
	public static final int status_bar_latest_event_content = 2131231123;
	/**
	 * status_bar_latest_event_content is 2131231123 and street_et is 2131231125, a step of 2.
	 * street_et still comes before stretch, since stree compares below stret with e, code 101,
	 * under t, code 116.
	 */
	public static final int street_et = 2131231125;
	public static final int stretch = 2131231126;
	public static final int strong = 2131231127;
	public static final int sub_category_recycler_view = 2131231128;
	public static final int submenuarrow = 2131231129;
	public static final int submit_area = 2131231130;
	public static final int success_frame = 2131231132;
	public static final int success_tick = 2131231133;
	public static final int suggestion_products_rv = 2131231134;
	public static final int swipe_refresh_layout = 2131231135;
	public static final int tabMode = 2131231136;
	public static final int tag_transition_group = 2131231138;
	public static final int tag_unhandled_key_event_manager = 2131231139;
	public static final int tag_unhandled_key_listeners = 2131231140;
	public static final int telephone_et = 2131231141;
	/**
	 * text, text2, textSpacerNoButtons, textWatcher, text_input_password_toggle and
	 * textinput_counter run in code-point order: no suffix first, then the digit 2 (50), the
	 * capitals S (83) and W (87), the underscore (95) and lowercase i (105).
	 */
	public static final int text = 2131231142;
	public static final int text2 = 2131231143;
	public static final int textSpacerNoButtons = 2131231144;
	public static final int textSpacerNoTitle = 2131231145;
	public static final int textWatcher = 2131231147;
	public static final int text_input_password_toggle = 2131231148;
	public static final int textinput_counter = 2131231149;
	public static final int textinput_error = 2131231150;
	public static final int textinput_helper_text = 2131231151;
	public static final int time = 2131231152;
	public static final int title = 2131231153;
	public static final int titleDividerNoCustom = 2131231154;
	public static final int title_et = 2131231155;
	public static final int title_template = 2131231156;
	public static final int title_text = 2131231157;
	/**
	 * The twelve tl_ names run from 2131231158 to 2131231169 without a gap. Several of them share
	 * a suffix with an et_ field, such as tl_city_aaw 2131231164 and et_city_aaw 2131230888, which
	 * are 276 apart. So one value cannot be derived from the other through its name.
	 */
	public static final int tl_add_source_card_number_ml = 2131231158;
	public static final int tl_add_source_cvc_ml = 2131231159;
	public static final int tl_add_source_expiry_ml = 2131231160;
	public static final int tl_add_source_postal_ml = 2131231161;
	public static final int tl_address_line1_aaw = 2131231162;
	public static final int tl_address_line2_aaw = 2131231163;
	public static final int tl_city_aaw = 2131231164;
	public static final int tl_country_cat = 2131231165;
	public static final int tl_name_aaw = 2131231166;
	public static final int tl_phone_number_aaw = 2131231167;
	public static final int tl_postal_code_aaw = 2131231168;
	public static final int tl_state_aaw = 2131231169;
	public static final int toolbar = 2131231170;
	public static final int toolbar_as = 2131231171;
	public static final int top = 2131231172;
	public static final int topPanel = 2131231173;
	public static final int top_bar = 2131231174;
	public static final int touch_outside = 2131231175;
	public static final int transition_current_scene = 2131231176;
	public static final int transition_layout_save = 2131231177;
	public static final int transition_position = 2131231178;
	public static final int transition_scene_layoutid_cache = 2131231179;
	public static final int transition_transform = 2131231180;
	public static final int transparent_view = 2131231181;
	/**
	 * tv_add_source_error through tv_label_smv hold 2131231182 to 2131231185 in steps of one. The
	 * three _smv names sort amount, detail, label and so keep that order in their values too.
	 */
	public static final int tv_add_source_error = 2131231182;
	public static final int tv_amount_smv = 2131231183;
	public static final int tv_detail_smv = 2131231184;
	public static final int tv_label_smv = 2131231185;
	public static final int tw__spinner = 2131231186;
	public static final int tw__web_view = 2131231187;
	/**
	 * underNavbar, 2131231188, sorts before uniform because capital N, code 78, is below lowercase
	 * i, code 105. The first letter that differs after the shared un decides the place.
	 */
	public static final int underNavbar = 2131231188;
	public static final int uniform = 2131231189;
	public static final int unit_price_tv = 2131231190;
	public static final int unknown = 2131231191;
	public static final int unlabeled = 2131231192;
	public static final int up = 2131231193;
	public static final int url_layout = 2131231194;
	public static final int useLogo = 2131231195;
	public static final int user_email = 2131231196;
	public static final int username_et = 2131231197;
	public static final int view_offset_helper = 2131231198;
	/**
	 * view_offset_helper is 2131231198 and visible is 2131231200, a step of 2. It is the last gap
	 * above one before the closing run of consecutive values.
	 */
	public static final int visible = 2131231200;
	public static final int warning_frame = 2131231201;
	public static final int weak = 2131231202;
	public static final int wide = 2131231204;
	public static final int widget_viewstub_as = 2131231205;
	public static final int wishlist_icon = 2131231206;
	public static final int wishlist_product_rv = 2131231207;
	public static final int withText = 2131231208;
	public static final int wrap = 2131231209;
	public static final int wrap_content = 2131231210;
	public static final int wrap_reverse = 2131231211;
	/**
	 * x, y and z hold the consecutive values 2131231212, 2131231213 and 2131231214. Only zip_et,
	 * at 2131231215, sorts after them, since z alone is shorter than zip_et.
	 */
	public static final int x = 2131231212;
	public static final int y = 2131231213;
	public static final int z = 2131231214;
	/**
	 * Every value is positive and fits in an int. The largest, 2131231215 here, sits 16252432
	 * below Integer.MAX_VALUE 2147483647, so comparing or subtracting any two of these ids cannot
	 * overflow.
	 */
	public static final int zip_et = 2131231215;
}
