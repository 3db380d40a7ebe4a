package com.bratetor.mama.common;

public final class R
{
	public static final class anim
	{
		public static final int slide_in_from_bottom = 2130968576;
		public static final int slide_in_from_top = 2130968577;
		public static final int slide_out_to_bottom = 2130968578;
		public static final int slide_out_to_top = 2130968579;
	}

	public static final class attr
	{
		public static final int actualImageScaleType = 2130772012;
		public static final int backgroundImage = 2130772013;
		public static final int centered = 2130771968;
		public static final int clipPadding = 2130772066;
		public static final int debugDraw = 2130771997;
		public static final int easy_layout_empty = 2130771981;
		public static final int easy_layout_error = 2130771983;
		public static final int easy_layout_moreProgress = 2130771984;
		public static final int easy_layout_progress = 2130771982;
		public static final int easy_layout_recyclerView = 2130771985;
		public static final int easy_refreshable = 2130771980;
		public static final int erv_layout_newLine = 2130771978;
		public static final int erv_layout_weight = 2130771979;
		public static final int fadeDelay = 2130772078;
		public static final int fadeDuration = 2130772001;
		public static final int fadeLength = 2130772079;
		public static final int fades = 2130772077;
		public static final int failureImage = 2130772007;
		public static final int failureImageScaleType = 2130772008;
		public static final int fillColor = 2130771973;
		public static final int firstPosition = 2130771988;
		public static final int footerColor = 2130772067;
		public static final int footerIndicatorHeight = 2130772070;
		public static final int footerIndicatorStyle = 2130772069;
		public static final int footerIndicatorUnderlinePadding = 2130772071;
		public static final int footerLineHeight = 2130772068;
		public static final int footerPadding = 2130772072;
		public static final int gapWidth = 2130772027;
		public static final int grid_columnWidth = 2130771992;
		public static final int grid_numColumns = 2130771993;
		public static final int headerDisplay = 2130771987;
		public static final int headerMarginEnd = 2130771991;
		public static final int headerMarginStart = 2130771990;
		public static final int horizontalSpacing = 2130771994;
		public static final int internalLayout = 2130772037;
		public static final int internalMaxHeight = 2130772034;
		public static final int internalMaxWidth = 2130772036;
		public static final int internalMinHeight = 2130772033;
		public static final int internalMinWidth = 2130772035;
		public static final int isHeader = 2130771986;
		public static final int layoutManager = 2130772060;
		public static final int layout_horizontalSpacing = 2130771999;
		public static final int layout_newLine = 2130771998;
		public static final int layout_verticalSpacing = 2130772000;
		public static final int linePosition = 2130772073;
		public static final int lineWidth = 2130772026;
		public static final int numberPickerStyle = 2130771969;
		public static final int orientation = 2130771996;
		public static final int overlayImage = 2130772014;
		public static final int pageColor = 2130771974;
		public static final int placeholderImage = 2130772003;
		public static final int placeholderImageScaleType = 2130772004;
		public static final int pressedStateOverlayImage = 2130772015;
		public static final int progressBarAutoRotateInterval = 2130772011;
		public static final int progressBarImage = 2130772009;
		public static final int progressBarImageScaleType = 2130772010;
		public static final int ptrAdapterViewBackground = 2130772057;
		public static final int ptrAnimationStyle = 2130772053;
		public static final int ptrDrawable = 2130772047;
		public static final int ptrDrawableBottom = 2130772059;
		public static final int ptrDrawableEnd = 2130772049;
		public static final int ptrDrawableStart = 2130772048;
		public static final int ptrDrawableTop = 2130772058;
		public static final int ptrHeaderBackground = 2130772042;
		public static final int ptrHeaderSubTextColor = 2130772044;
		public static final int ptrHeaderTextAppearance = 2130772051;
		public static final int ptrHeaderTextColor = 2130772043;
		public static final int ptrListViewExtrasEnabled = 2130772055;
		public static final int ptrMode = 2130772045;
		public static final int ptrOverScroll = 2130772050;
		public static final int ptrRefreshableViewBackground = 2130772041;
		public static final int ptrRotateDrawableWhilePulling = 2130772056;
		public static final int ptrScrollingWhileRefreshingEnabled = 2130772054;
		public static final int ptrShowIndicator = 2130772046;
		public static final int ptrSubHeaderTextAppearance = 2130772052;
		public static final int radius = 2130771975;
		public static final int retryImage = 2130772005;
		public static final int retryImageScaleType = 2130772006;
		public static final int reverseLayout = 2130772062;
		public static final int roundAsCircle = 2130772016;
		public static final int roundBottomLeft = 2130772021;
		public static final int roundBottomRight = 2130772020;
		public static final int roundTopLeft = 2130772018;
		public static final int roundTopRight = 2130772019;
		public static final int roundWithOverlayColor = 2130772022;
		public static final int roundedCornerRadius = 2130772017;
		public static final int roundingBorderColor = 2130772024;
		public static final int roundingBorderPadding = 2130772025;
		public static final int roundingBorderWidth = 2130772023;
		public static final int sectionManager = 2130771989;
		public static final int selectedBold = 2130772074;
		public static final int selectedColor = 2130771970;
		public static final int selectionDivider = 2130772030;
		public static final int selectionDividerHeight = 2130772031;
		public static final int selectionDividersDistance = 2130772032;
		public static final int sidebarWidth = 2130772065;
		public static final int snap = 2130771976;
		public static final int solidColor = 2130772029;
		public static final int spanCount = 2130772061;
		public static final int stackFromEnd = 2130772063;
		public static final int strokeColor = 2130771977;
		public static final int strokeWidth = 2130771971;
		public static final int titlePadding = 2130772075;
		public static final int topPadding = 2130772076;
		public static final int unselectedColor = 2130771972;
		public static final int verticalSpacing = 2130771995;
		public static final int viewAspectRatio = 2130772002;
		public static final int virtualButtonPressedDrawable = 2130772038;
		public static final int vpiCirclePageIndicatorStyle = 2130772080;
		public static final int vpiIconPageIndicatorStyle = 2130772081;
		public static final int vpiLinePageIndicatorStyle = 2130772082;
		public static final int vpiTabPageIndicatorStyle = 2130772084;
		public static final int vpiTitlePageIndicatorStyle = 2130772083;
		public static final int vpiUnderlinePageIndicatorStyle = 2130772085;
	}
	
	public static final class bool
	{
		public static final int default_circle_indicator_centered = 2131230720;
		public static final int default_circle_indicator_snap = 2131230721;
		public static final int default_line_indicator_centered = 2131230722;
		public static final int default_title_indicator_selected_bold = 2131230723;
		public static final int default_underline_indicator_fades = 2131230724;
	}

	public static final class color
	{
		public static final int actionbar_bg = 2131296256;
		public static final int actionbar_btn_text = 2131296257;
		public static final int default_bg = 2131296258;
		public static final int default_circle_indicator_fill_color = 2131296259;
		public static final int default_circle_indicator_page_color = 2131296260;
		public static final int default_circle_indicator_stroke_color = 2131296261;
		public static final int default_line_indicator_selected_color = 2131296262;
		public static final int default_line_indicator_unselected_color = 2131296263;
		public static final int default_text = 2131296264;
		public static final int default_title_indicator_footer_color = 2131296265;
		public static final int default_title_indicator_selected_color = 2131296266;
		public static final int default_title_indicator_text_color = 2131296267;
		public static final int default_underline_indicator_selected_color = 2131296268;
		public static final int edit_hint = 2131296269;
		public static final int line_primary = 2131296275;
		public static final int list_line = 2131296276;
		public static final int text_normal = 2131296282;
		public static final int text_primary = 2131296283;
		public static final int text_secondary = 2131296284;
		public static final int vpi__background_holo_dark = 2131296293;
		public static final int vpi__background_holo_light = 2131296294;
		public static final int vpi__bright_foreground_disabled_holo_dark = 2131296295;
		public static final int vpi__bright_foreground_disabled_holo_light = 2131296296;
		public static final int vpi__bright_foreground_holo_dark = 2131296297;
		public static final int vpi__bright_foreground_holo_light = 2131296298;
		public static final int vpi__bright_foreground_inverse_holo_dark = 2131296299;
		public static final int vpi__bright_foreground_inverse_holo_light = 2131296300;
		public static final int vpi__dark_theme = 2131296303;
		public static final int vpi__light_theme = 2131296304;
	}

	public static final class dimen
	{
		public static final int actionbar_btn_min_width = 2131361792;
		public static final int actionbar_btn_padding = 2131361793;
		public static final int actionbar_height = 2131361794;
		public static final int card_space = 2131361796;
		public static final int default_circle_indicator_radius = 2131361797;
		public static final int default_circle_indicator_stroke_width = 2131361798;
		public static final int default_line_indicator_gap_width = 2131361799;
		public static final int default_line_indicator_line_width = 2131361800;
		public static final int default_line_indicator_stroke_width = 2131361801;
		public static final int default_title_indicator_clip_padding = 2131361802;
		public static final int default_title_indicator_footer_indicator_height = 2131361803;
		public static final int default_title_indicator_footer_indicator_underline_padding = 2131361804;
		public static final int default_title_indicator_footer_line_height = 2131361805;
		public static final int default_title_indicator_footer_padding = 2131361806;
		public static final int default_title_indicator_text_size = 2131361807;
		public static final int default_title_indicator_title_padding = 2131361808;
		public static final int default_title_indicator_top_padding = 2131361809;
		public static final int dialog_footer_height = 2131361810;
		public static final int dialog_width = 2131361811;
		public static final int header_footer_left_right_padding = 2131361812;
		public static final int header_footer_top_bottom_padding = 2131361813;
		public static final int indicator_corner_radius = 2131361814;
		public static final int indicator_internal_padding = 2131361815;
		public static final int indicator_right_padding = 2131361816;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361817;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131361818;
		public static final int item_touch_helper_swipe_escape_velocity = 2131361819;
		public static final int list_line_width = 2131361820;
		public static final int padding_large = 2131361821;
		public static final int padding_medium = 2131361822;
		public static final int padding_small = 2131361823;
		public static final int padding_xlarge = 2131361824;
		public static final int tab_height = 2131361827;
		public static final int text_size_large = 2131361829;
		public static final int text_size_medium = 2131361830;
		public static final int text_size_small = 2131361831;
		public static final int text_size_xlarge = 2131361832;
		public static final int text_size_xsmall = 2131361833;
	}

	public static final class drawable
	{
		public static final int actionbar_btn_back = 2130837504;
		public static final int actionbar_btn_bg = 2130837505;
		public static final int actionbar_btn_bg_normal = 2130837713;
		public static final int actionbar_btn_bg_pressed = 2130837714;
		public static final int actionbar_btn_more = 2130837506;
		public static final int actionbar_btn_more_dark = 2130837507;
		public static final int actionbar_btn_refresh = 2130837508;
		public static final int actionbar_btn_setting = 2130837509;
		public static final int browser_progress_bg = 2130837515;
		public static final int btn_search_normal = 2130837530;
		public static final int circular_progress = 2130837545;
		public static final int default_ptr_flip = 2130837550;
		public static final int default_ptr_rotate = 2130837551;
		public static final int edittext_bg = 2130837557;
		public static final int edittext_bg_normal = 2130837558;
		public static final int edittext_bg_pressed = 2130837559;
		public static final int erv_back_top = 2130837560;
		public static final int erv_more_progress = 2130837561;
		public static final int erv_more_progress_particle = 2130837562;
		public static final int ic_backtop = 2130837569;
		public static final int ic_empty = 2130837572;
		public static final int ic_image_default = 2130837715;
		public static final int ic_my_arrow = 2130837574;
		public static final int indicator_arrow = 2130837621;
		public static final int indicator_bg_bottom = 2130837622;
		public static final int indicator_bg_top = 2130837623;
		public static final int no_network = 2130837661;
		public static final int panel_title_icon = 2130837664;
		public static final int progress_particle = 2130837666;
		public static final int search_edittext_bg_normal = 2130837671;
		public static final int transparent = 2130837716;
		public static final int vpi__tab_indicator = 2130837703;
		public static final int vpi__tab_selected_focused_holo = 2130837704;
		public static final int vpi__tab_selected_holo = 2130837705;
		public static final int vpi__tab_selected_pressed_holo = 2130837706;
		public static final int vpi__tab_unselected_focused_holo = 2130837707;
		public static final int vpi__tab_unselected_holo = 2130837708;
		public static final int vpi__tab_unselected_pressed_holo = 2130837709;
	}

	public static final class id
	{
		public static final int actionbar = 2131427328;
		public static final int actionbar_btn_back = 2131427329;
		public static final int actionbar_btn_more = 2131427330;
		public static final int actionbar_btn_ok = 2131427331;
		public static final int actionbar_btn_share = 2131427332;
		public static final int actionbar_custom_button_container = 2131427333;
		public static final int actionbar_logo_root = 2131427334;
		public static final int actionbar_root = 2131427335;
		public static final int actionbar_search = 2131427336;
		public static final int actionbar_search_root = 2131427337;
		public static final int actionbar_title = 2131427338;
		public static final int auto_fit = 2131427376;
		public static final int both = 2131427388;
		public static final int bottom = 2131427399;
		public static final int center = 2131427379;
		public static final int centerCrop = 2131427380;
		public static final int centerInside = 2131427381;
		public static final int content = 2131427426;
		public static final int disabled = 2131427389;
		public static final int empty_text = 2131427350;
		public static final int end = 2131427369;
		public static final int fitCenter = 2131427382;
		public static final int fitEnd = 2131427383;
		public static final int fitStart = 2131427384;
		public static final int fitXY = 2131427385;
		public static final int fl_inner = 2131427669;
		public static final int flip = 2131427395;
		public static final int focusCrop = 2131427386;
		public static final int fullscreen_empty = 2131427351;
		public static final int fullscreen_error = 2131427352;
		public static final int fullscreen_loading = 2131427353;
		public static final int grid = 2131427354;
		public static final int gridview = 2131427355;
		public static final int horizontal = 2131427377;
		public static final int icon_image = 2131427408;
		public static final int image = 2131427357;
		public static final int image_right = 2131427427;
		public static final int inline = 2131427370;
		public static final int item_touch_helper_previous_elevation = 2131427358;
		public static final int linear = 2131427374;
		public static final int list_line_horizontal_root = 2131427494;
		public static final int list_line_vertical_root = 2131427597;
		public static final int list_view = 2131427359;
		public static final int manualOnly = 2131427390;
		public static final int match_header = 2131427375;
		public static final int none = 2131427387;
		public static final int np__decrement = 2131427360;
		public static final int np__increment = 2131427361;
		public static final int np__numberpicker_input = 2131427362;
		public static final int overlay = 2131427371;
		public static final int pager_title = 2131427405;
		public static final int pager_title_line = 2131427488;
		public static final int pinned_header_text = 2131427363;
		public static final int price_text = 2131427410;
		public static final int progress = 2131427737;
		public static final int pull_to_refresh_image = 2131427670;
		public static final int pull_to_refresh_progress = 2131427671;
		public static final int pull_to_refresh_sub_text = 2131427673;
		public static final int pull_to_refresh_text = 2131427672;
		public static final int pullDownFromTop = 2131427391;
		public static final int pullFromEnd = 2131427392;
		public static final int pullFromStart = 2131427393;
		public static final int pullUpFromBottom = 2131427394;
		public static final int recycler_view = 2131427364;
		public static final int root_container = 2131427407;
		public static final int rotate = 2131427396;
		public static final int scrollview = 2131427365;
		public static final int start = 2131427372;
		public static final int sticky = 2131427373;
		public static final int text = 2131427366;
		public static final int title = 2131427425;
		public static final int title_icon = 2131427423;
		public static final int title_image = 2131427424;
		public static final int title_text = 2131427409;
		public static final int top = 2131427400;
		public static final int triangle = 2131427397;
		public static final int underline = 2131427398;
		public static final int vertical = 2131427378;
		public static final int view_pager = 2131427406;
		public static final int webview = 2131427368;
	}

	public static final class integer
	{
		public static final int default_circle_indicator_orientation = 2131492864;
		public static final int default_title_indicator_footer_indicator_style = 2131492865;
		public static final int default_title_indicator_line_position = 2131492866;
		public static final int default_underline_indicator_fade_delay = 2131492867;
		public static final int default_underline_indicator_fade_length = 2131492868;
	}

	public static final class layout
	{
		public static final int activity_singlepane_empty = 2130903045;
		public static final int ad_banner_item_goods = 2130903048;
		public static final int ad_banner_item_image_text = 2130903049;
		public static final int card_view = 2130903053;
		public static final int fb_actionbar = 2130903067;
		public static final int fragment_browser = 2130903074;
		public static final int fragment_easy_recycler = 2130903077;
		public static final int fragment_easy_recycler_refreshable = 2130903078;
		public static final int fragment_pager_multitab = 2130903095;
		public static final int include_fullscreen_empty = 2130903120;
		public static final int include_fullscreen_error = 2130903121;
		public static final int include_fullscreen_loading = 2130903122;
		public static final int include_fullscreen_state = 2130903123;
		public static final int include_list_line_horizontal = 2130903125;
		public static final int include_list_line_vertical = 2130903126;
		public static final int page_empty = 2130903141;
		public static final int page_error = 2130903142;
		public static final int pull_to_refresh_header_horizontal = 2130903147;
		public static final int pull_to_refresh_header_vertical = 2130903148;
		public static final int web_error_view = 2130903182;
		public static final int web_loading_view = 2130903183;
	}

	public static final class string
	{
		public static final int ad_buy_taobao_title = 2131099656;
		public static final int app_name = 2131099657;
		public static final int content_empty = 2131099736;
		public static final int load_error = 2131099963;
		public static final int load_more_error = 2131099964;
		public static final int load_more_no = 2131099965;
		public static final int loading = 2131099966;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131100073;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100074;
		public static final int pull_to_refresh_from_bottom_release_label = 2131100075;
		public static final int pull_to_refresh_next_page = 2131100076;
		public static final int pull_to_refresh_no_next = 2131100077;
		public static final int pull_to_refresh_no_previous = 2131100078;
		public static final int pull_to_refresh_previous_page = 2131100079;
		public static final int pull_to_refresh_pull_down = 2131100080;
		public static final int pull_to_refresh_pull_label = 2131100081;
		public static final int pull_to_refresh_pull_up = 2131100082;
		public static final int pull_to_refresh_refreshing_label = 2131100083;
		public static final int pull_to_refresh_release = 2131100084;
		public static final int pull_to_refresh_release_label = 2131100085;
		public static final int pull_to_refresh_toast_loading_failure = 2131100086;
		public static final int setting_support_toast_failure = 2131100139;
		public static final int web_load_error = 2131100260;
	}

	public static final class style
	{
		public static final int ActionBarEditText = 2131558400;
		public static final int ActionBarTitle = 2131558401;
		public static final int ItemIconLarge = 2131558416;
		public static final int ItemIconMedium = 2131558417;
		public static final int ItemIconXLarge = 2131558418;
		public static final int ItemSubtitle = 2131558419;
		public static final int ItemTitle = 2131558420;
		public static final int Panel = 2131558430;
		public static final int PanelTitle = 2131558431;
		public static final int TextAppearance_TabPageIndicator = 2131558435;
		public static final int Theme_Dialog = 2131558437;
		public static final int Theme_Dialog_Popup = 2131558438;
		public static final int Theme_PageIndicatorDefaults = 2131558439;
		public static final int Widget = 2131558440;
		public static final int Widget_IconPageIndicator = 2131558441;
		public static final int Widget_ProgressBar_Circular = 2131558444;
		public static final int Widget_ProgressBar_CircularLarge = 2131558445;
		public static final int Widget_TabPageIndicator = 2131558446;
	}
}
