/*
 * Maps each view name to a fixed int id, with one public static final field per name. The values
 * follow the Android resource id layout 0xPPTTEEEE: 0x7f is the package byte, 0x0b is the type
 * byte shared by every field here, and the low 16 bits are an entry index. Fields are listed
 * alphabetically, so their values do not rise down the file, and an id must be picked by field
 * name, never by position. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it, and a changed value only reaches those callers once they are
 * recompiled too.
 */
package net.drarazo.mama.huaiyun;

/**
 * Every member is a static int constant, so the class is only read by name and needs no instance
 * or setup before use. Because the values are compile-time constants they can also serve as case
 * labels in a switch statement.
 */
public final class R$id {
    /**
     * Worked example of the layout: 0x7f0b00de splits into package 0x7f, type 0x0b and entry
     * 0x00de, which is 222 in decimal. Since the top two bytes match throughout, two fields here
     * collide only if their low 16 bits are equal.
     */
    public static final int action_btn = 0x7f0b00de;//action button
    /**
     * Entry 0x0000 is the lowest in the file. The actionbar_ names that follow run without a gap
     * up to 0x000a on actionbar_title, so in this run alphabetical and numeric order agree, unlike
     * most of the file.
     */
    public static final int actionbar = 0x7f0b0000;
    public static final int actionbar_btn_back = 0x7f0b0001;
    public static final int actionbar_btn_more = 0x7f0b0002;
    public static final int actionbar_btn_ok = 0x7f0b0003;
    public static final int actionbar_btn_share = 0x7f0b0004;
    public static final int actionbar_custom_button_container = 0x7f0b0005;
    public static final int actionbar_logo_root = 0x7f0b0006;
    public static final int actionbar_root = 0x7f0b0007;
    public static final int actionbar_search = 0x7f0b0008;
    public static final int actionbar_search_root = 0x7f0b0009;
    public static final int actionbar_title = 0x7f0b000a;
    /**
     * ad_banner_view sorts before ad_root by name but holds the higher value, 0x013c against
     * 0x013b, which shows that the listing order says nothing about the values.
     */
    public static final int ad_banner_view = 0x7f0b013c;
    public static final int ad_root = 0x7f0b013b;
    public static final int add_button = 0x7f0b00a1;//添加按钮
    public static final int afp_edit = 0x7f0b00be;
    /**
     * age_month_text at 0x0140 and age_text at 0x0053 are far apart, so a shared name prefix does
     * not mean neighbouring ids.
     */
    public static final int age_month_text = 0x7f0b0140;
    public static final int age_text = 0x7f0b0053;
    public static final int alert_root = 0x7f0b0153;
    public static final int alert_txt = 0x7f0b0154;
    public static final int arrow_image = 0x7f0b0123;
    public static final int auto_fit = 0x7f0b0030;
    public static final int baby_growth_manage_btn = 0x7f0b011f;
    public static final int baby_growth_manage_content = 0x7f0b0120;
    public static final int baby_info_alert = 0x7f0b012d;
    public static final int baby_info_btn = 0x7f0b011d;
    public static final int baby_info_text = 0x7f0b011e;
    public static final int baby_manage_btn = 0x7f0b0121;
    /**
     * By value the bidu_ names interleave: view1 is 0x012e, line1 0x012f, view2 0x0130, line2
     * 0x0131 and view3 0x0132. Each line id therefore sits between the two view ids around it.
     */
    public static final int bidu_line1 = 0x7f0b012f;
    public static final int bidu_line2 = 0x7f0b0131;
    public static final int bidu_view1 = 0x7f0b012e;
    public static final int bidu_view2 = 0x7f0b0130;
    public static final int bidu_view3 = 0x7f0b0132;
    public static final int bieming_root = 0x7f0b0098;
    public static final int bieming_txt = 0x7f0b0099;//别名
    public static final int birthday_edit = 0x7f0b010f;
    /**
     * Its value 0x0141 is directly followed by yinli_radio at 0x0142 and yangli_radio at 0x0143,
     * which appear near the end of the list only because of their names.
     */
    public static final int birthday_radiogroup = 0x7f0b0141;
    public static final int birthday_text = 0x7f0b0056;
    /**
     * Starts a run of short, unprefixed names whose values climb without a gap. The run goes from
     * 0x003c through disabled, manualOnly and the four pull names to 0x0042, then on through flip,
     * rotate, triangle and underline to bottom at 0x0047 and top at 0x0048.
     */
    public static final int both = 0x7f0b003c;
    public static final int bottom = 0x7f0b0047;
    /**
     * Takes 0x005b, followed by lin_other_btns at 0x005c and by txt_action_2 and txt_action_3 at
     * 0x005d and 0x005e. Only action 1 carries the btn_ prefix; the other two use txt_.
     */
    public static final int btn_action_1 = 0x7f0b005b;//button action 1
    /**
     * btn_add and btn_added differ by two letters but hold the distinct values 0x0068 and 0x0069.
     * Using one name in place of the other still compiles and simply yields the other id.
     */
    public static final int btn_add = 0x7f0b0068;
    public static final int btn_added = 0x7f0b0069;
    public static final int btn_cancel = 0x7f0b0074;
    /**
     * The eight btn_category_ ids fill 0x008e to 0x0095 in an order unlike the listing. zhuyuan is
     * 0x008e, the two chanfu_ ids are 0x008f and 0x0090, then the baobao_ ids xihu, riyong,
     * weiyang, hufu and fushi follow from 0x0091 to 0x0095.
     */
    public static final int btn_category_baobao_fushi = 0x7f0b0095;
    public static final int btn_category_baobao_hufu = 0x7f0b0094;
    public static final int btn_category_baobao_riyong = 0x7f0b0092;//日用button
    public static final int btn_category_baobao_weiyang = 0x7f0b0093;
    public static final int btn_category_baobao_xihu = 0x7f0b0091;
    public static final int btn_category_chanfu_huli = 0x7f0b008f;//产妇护理
    public static final int btn_category_chanfu_weisheng = 0x7f0b0090;
    public static final int btn_category_zhuyuan = 0x7f0b008e;//住院
    /**
     * btn_guli, btn_tuchao and btn_cancel sit side by side in value, 0x0072 to 0x0074, even though
     * btn_cancel is listed first.
     */
    public static final int btn_guli = 0x7f0b0072;
    /**
     * btn_next is 0x0129 and btn_previous is 0x0128, one below it, even though btn_previous is
     * listed after it.
     */
    public static final int btn_next = 0x7f0b0129;
    public static final int btn_ok = 0x7f0b0169;
    public static final int btn_previous = 0x7f0b0128;
    public static final int btn_tuchao = 0x7f0b0073;
    public static final int buru_txt = 0x7f0b009c;
    public static final int buru_type_txt = 0x7f0b0078;
    /**
     * button1 to button3 take 0x000b to 0x000d, directly after the actionbar_ run. The low range
     * up to webview at 0x0028 holds generic names such as checkbox, the dialog_ set, list_view and
     * text1.
     */
    public static final int button1 = 0x7f0b000b;
    public static final int button2 = 0x7f0b000c;
    public static final int button3 = 0x7f0b000d;
    public static final int card_view = 0x7f0b0102;//卡片视图
    public static final int category_line = 0x7f0b006b;
    public static final int category_text = 0x7f0b006a;//分类
    public static final int cell_indicator = 0x7f0b0104;
    public static final int cell_txt = 0x7f0b0103;
    /**
     * center starts a run whose values are also alphabetical. centerCrop, centerInside, the four
     * fit names and focusCrop follow at 0x0034 to 0x003a, and none closes the run at 0x003b.
     */
    public static final int center = 0x7f0b0033;
    public static final int centerCrop = 0x7f0b0034;
    public static final int centerInside = 0x7f0b0035;
    public static final int chart = 0x7f0b00a3;//图表
    public static final int checkbox = 0x7f0b000e;
    public static final int checkupdate_btn = 0x7f0b00d2;
    public static final int checkupdate_version = 0x7f0b00d3;//版本号
    public static final int clear_history_button = 0x7f0b0170;//清除历史
    public static final int clearcache_button = 0x7f0b00d4;
    public static final int close_btn = 0x7f0b016f;//关闭按钮
    public static final int contact_eidt = 0x7f0b0097;//联系
    public static final int container = 0x7f0b016e;
    public static final int content = 0x7f0b0062;
    public static final int content_checkbox = 0x7f0b00fd;
    public static final int content_edit = 0x7f0b0096;
    public static final int content_image = 0x7f0b0086;
    public static final int content_layout = 0x7f0b0085;
    public static final int content_root = 0x7f0b007b;
    public static final int content_text = 0x7f0b00ac;
    public static final int content_title_text = 0x7f0b00ab;
    public static final int countdown_view = 0x7f0b00a7;
    /**
     * The current_day_ ids run begin 0x014f, then current_day_txt 0x0150, then end 0x0151, so
     * begin and end bracket the plain id. The two current_week_ ids sit just below at 0x014d and
     * 0x014e.
     */
    public static final int current_day_begin_txt = 0x7f0b014f;
    public static final int current_day_end_txt = 0x7f0b0151;
    public static final int current_day_txt = 0x7f0b0150;
    public static final int current_week_end_txt = 0x7f0b014e;
    public static final int current_week_txt = 0x7f0b014d;
    public static final int date_edit = 0x7f0b0115;
    public static final int date_listview = 0x7f0b00a5;
    public static final int date_picker = 0x7f0b00c5;
    public static final int date_text = 0x7f0b0101;
    /**
     * day, month and year are 0x0070, 0x006f and 0x006e, so by value the order is year, month,
     * day, the reverse of the listing.
     */
    public static final int day = 0x7f0b0070;
    public static final int day_txt = 0x7f0b014a;
    public static final int delete_btn = 0x7f0b0084;
    public static final int delete_image = 0x7f0b0172;//删除图标
    /**
     * Three near-identical names hold three values: desc_text is 0x0066, description_text 0x0075
     * and description_txt 0x0065. The exact field name decides which id a caller gets.
     */
    public static final int desc_text = 0x7f0b0066;
    public static final int description_text = 0x7f0b0075;
    public static final int description_txt = 0x7f0b0065;
    /**
     * The seven dialog_ ids run from 0x000f to 0x0015 with no gap and in the same order as listed,
     * ending at dialog_title.
     */
    public static final int dialog_btn_seperator1 = 0x7f0b000f;
    public static final int dialog_btn_seperator2 = 0x7f0b0010;
    public static final int dialog_custom_view_root = 0x7f0b0011;
    public static final int dialog_footer_root = 0x7f0b0012;
    public static final int dialog_list = 0x7f0b0013;
    public static final int dialog_message = 0x7f0b0014;
    public static final int dialog_title = 0x7f0b0015;
    public static final int disabled = 0x7f0b003d;
    public static final int empty_text = 0x7f0b0016;
    public static final int end = 0x7f0b0029;
    public static final int father_hint = 0x7f0b0108;//父亲
    /**
     * The _hint ids form one block from 0x0105 to 0x010c, in this numeric order: fayu, guanzhu,
     * mother, father, zhengzhuang, yingyang, taijiao, food.
     */
    public static final int fayu_hint = 0x7f0b0105;//发育
    public static final int fayu_text = 0x7f0b0127;//发育
    /**
     * Shares its suffix with umeng_fb_reply_item_view_line but holds 0x018d against 0x0186. The
     * two _view_tag ids likewise differ, 0x018c against 0x0185, so the prefix must be kept when
     * choosing one.
     */
    public static final int fb_reply_item_view_line = 0x7f0b018d;
    public static final int fb_reply_item_view_tag = 0x7f0b018c;
    public static final int feedback_btn = 0x7f0b00ba;
    public static final int fitCenter = 0x7f0b0036;
    public static final int fitEnd = 0x7f0b0037;
    public static final int fitStart = 0x7f0b0038;
    public static final int fitXY = 0x7f0b0039;
    public static final int fl_inner = 0x7f0b0155;
    public static final int flip = 0x7f0b0043;
    public static final int focusCrop = 0x7f0b003a;
    public static final int food_hint = 0x7f0b010c;//食物
    /**
     * The two fragment_store_search_ ids are 0x0167 and 0x0168. btn_ok,
     * store_goods_price_history_view, lowest_price_text, highest_price_text, root, container,
     * close_btn and clear_history_button continue the count up to 0x0170.
     */
    public static final int fragment_store_search_history = 0x7f0b0167;
    public static final int fragment_store_search_result = 0x7f0b0168;
    public static final int fullscreen_empty = 0x7f0b0017;
    public static final int fullscreen_error = 0x7f0b0018;
    public static final int fullscreen_loading = 0x7f0b0019;
    public static final int grid = 0x7f0b001a;
    public static final int gridview = 0x7f0b001b;
    public static final int growth_icon = 0x7f0b0138;
    public static final int growth_manage_btn = 0x7f0b0122;
    public static final int growth_text = 0x7f0b013a;
    public static final int growth_title = 0x7f0b0139;
    public static final int growth_view = 0x7f0b0137;
    public static final int guanzhu_hint = 0x7f0b0106;//关注
    public static final int hcg_edit = 0x7f0b00bf;
    /**
     * Each height_ id is exactly one below its weight_ partner: edit is 0x0116 against 0x0117,
     * label 0x012b against 0x012c, and text 0x00ff against 0x0100.
     */
    public static final int height_edit = 0x7f0b0116;
    public static final int height_label = 0x7f0b012b;
    public static final int height_text = 0x7f0b00ff;
    public static final int help_txt = 0x7f0b00a2;
    public static final int highest_price_text = 0x7f0b016c;//最高价格
    public static final int horizontal = 0x7f0b0031;
    public static final int huaiyun_root = 0x7f0b0118;
    public static final int icon = 0x7f0b001c;
    public static final int icon_image = 0x7f0b0050;
    public static final int image = 0x7f0b001d;//图像
    /**
     * image1 to image3 are 0x019a to 0x019c, but image4 to image6 jump to 0x01a0 to 0x01a2 because
     * text2, text3 and image_root2 take the values in between. An image id can't be computed from
     * image1: for example 0x019a plus 3 gives 0x019d, which is text2, not image4.
     */
    public static final int image1 = 0x7f0b019a;
    public static final int image2 = 0x7f0b019b;
    public static final int image3 = 0x7f0b019c;
    public static final int image4 = 0x7f0b01a0;
    public static final int image5 = 0x7f0b01a1;
    public static final int image6 = 0x7f0b01a2;
    public static final int image_left = 0x7f0b0125;
    public static final int image_right = 0x7f0b0063;
    public static final int image_root2 = 0x7f0b019f;
    /**
     * At 0x01a7, entry 423, this is the highest value in the file. It closes the text4 to text6
     * run that starts at 0x01a4.
     */
    public static final int important_text = 0x7f0b01a7;//重要内容
    public static final int inline = 0x7f0b002a;
    public static final int input_root = 0x7f0b00ad;
    public static final int intro_text = 0x7f0b007c;
    public static final int item_touch_helper_previous_elevation = 0x7f0b001e;
    public static final int jiacan = 0x7f0b00fc;//加餐
    public static final int jibing_icon = 0x7f0b0134;
    public static final int jibing_name_text = 0x7f0b0136;
    public static final int jibing_title = 0x7f0b0135;
    public static final int jibing_view = 0x7f0b0133;
    public static final int label = 0x7f0b0171;//标签
    public static final int lin_other_btns = 0x7f0b005c;//其他按钮
    public static final int line = 0x7f0b012a;
    public static final int linear = 0x7f0b002e;
    public static final int list_line_horizontal_root = 0x7f0b00a6;
    public static final int list_line_vertical_root = 0x7f0b010d;
    public static final int list_view = 0x7f0b001f;//列表
    public static final int load_more_hack = 0x7f0b013d;
    public static final int load_progress = 0x7f0b013e;
    public static final int load_txt = 0x7f0b013f;
    public static final int lock_btn = 0x7f0b00ce;
    public static final int lock_checkbox = 0x7f0b00cf;
    public static final int lock_forget = 0x7f0b004c;
    public static final int lock_modify_btn = 0x7f0b00d1;
    public static final int lock_modify_line = 0x7f0b00d0;
    public static final int lock_pattern = 0x7f0b004b;
    public static final int lock_status_text = 0x7f0b004a;
    public static final int login_btn = 0x7f0b00b1;
    public static final int login_root = 0x7f0b00b7;
    public static final int logout_btn = 0x7f0b00bd;
    public static final int lowest_price_text = 0x7f0b016b;//最低價格
    public static final int manualOnly = 0x7f0b003e;//手动
    public static final int match_header = 0x7f0b002f;
    public static final int menstrual_begin_edit = 0x7f0b00c6;
    public static final int menstrual_period_edit = 0x7f0b00c7;
    public static final int month = 0x7f0b006f;//月
    /**
     * The month images are listed in text order, so month10 comes first, but their values run in
     * calendar order from month1_image at 0x015b. month10 is 0x015b plus 9, that is 0x0164, and
     * month_label_text sits just below the block at 0x015a.
     */
    public static final int month10_image = 0x7f0b0164;
    public static final int month11_image = 0x7f0b0165;
    public static final int month12_image = 0x7f0b0166;
    public static final int month1_image = 0x7f0b015b;
    public static final int month2_image = 0x7f0b015c;
    public static final int month3_image = 0x7f0b015d;
    public static final int month4_image = 0x7f0b015e;
    public static final int month5_image = 0x7f0b015f;
    public static final int month6_image = 0x7f0b0160;
    public static final int month7_image = 0x7f0b0161;
    public static final int month8_image = 0x7f0b0162;
    public static final int month9_image = 0x7f0b0163;
    public static final int month_label_text = 0x7f0b015a;
    public static final int mother_hint = 0x7f0b0107;//母亲
    public static final int my_button = 0x7f0b008d;
    public static final int name_edit = 0x7f0b010e;
    public static final int name_text = 0x7f0b0055;
    public static final int name_txt = 0x7f0b0064;//名字
    public static final int navigation = 0x7f0b0146;
    public static final int next_btn = 0x7f0b007a;
    public static final int nickname = 0x7f0b00b6;
    public static final int night_mode_btn = 0x7f0b00ca;//夜间模式
    public static final int night_mode_checkbox = 0x7f0b00cb;
    public static final int none = 0x7f0b003b;//无
    /**
     * The three np__ ids use a double underscore and take 0x0020 to 0x0022. A reference spelled
     * with one underscore names no field here and will not compile.
     */
    public static final int np__decrement = 0x7f0b0020;
    public static final int np__increment = 0x7f0b0021;
    public static final int np__numberpicker_input = 0x7f0b0022;
    public static final int num_text = 0x7f0b0067;
    public static final int number_picker = 0x7f0b0148;
    public static final int ok_btn = 0x7f0b00c0;
    public static final int original_price_text = 0x7f0b00fe;//原价
    public static final int overlay = 0x7f0b002b;
    public static final int pager_title = 0x7f0b004d;//pagetitle
    public static final int pager_title_line = 0x7f0b00a0;
    public static final int pager_title_text = 0x7f0b0147;//pagetitletext
    public static final int pailuan_date_edit = 0x7f0b0145;
    public static final int pailuan_radiogroup = 0x7f0b0144;
    public static final int password_again_edit = 0x7f0b00c1;
    public static final int password_edit = 0x7f0b00af;
    public static final int pinned_header_text = 0x7f0b0023;
    public static final int price_text = 0x7f0b0052;
    public static final int progress = 0x7f0b0199;
    public static final int property_root = 0x7f0b007e;
    public static final int property_text = 0x7f0b007f;
    public static final int pullDownFromTop = 0x7f0b003f;//向下拉扯
    public static final int pullFromEnd = 0x7f0b0040;
    public static final int pullFromStart = 0x7f0b0041;
    public static final int pullUpFromBottom = 0x7f0b0042;
    public static final int pull_refresh_scrollview = 0x7f0b00aa;
    /**
     * pull_to_refresh_image and pull_to_refresh_progress are 0x0156 and 0x0157, then
     * pull_to_refresh_text is 0x0158 and pull_to_refresh_sub_text 0x0159. By value, text comes
     * before sub_text, the reverse of the listing. fl_inner sits just below at 0x0155.
     */
    public static final int pull_to_refresh_image = 0x7f0b0156;
    public static final int pull_to_refresh_progress = 0x7f0b0157;
    public static final int pull_to_refresh_sub_text = 0x7f0b0159;
    public static final int pull_to_refresh_text = 0x7f0b0158;
    public static final int purpose_root = 0x7f0b007d;
    public static final int purpose_text = 0x7f0b0054;
    public static final int qq_btn = 0x7f0b00b3;
    public static final int recycler_view = 0x7f0b0024;
    public static final int register_btn = 0x7f0b00b0;
    public static final int remain_day_txt = 0x7f0b0152;
    public static final int remove_button = 0x7f0b006c;//删除按钮
    /**
     * result_root is 0x00f6, result_keneng_text 0x00f7 and result_bukeneng_text 0x00f8, so the
     * root precedes both texts by value.
     */
    public static final int result_bukeneng_text = 0x7f0b00f8;
    public static final int result_keneng_text = 0x7f0b00f7;//结果
    public static final int result_root = 0x7f0b00f6;
    public static final int result_text = 0x7f0b00c8;
    public static final int result_view = 0x7f0b00a4;
    public static final int role_btn = 0x7f0b00b8;
    public static final int role_change_tip = 0x7f0b00a9;
    /**
     * role_huaiyun and role_yuer are adjacent at 0x00c2 and 0x00c3, just before tailing_picker and
     * date_picker at 0x00c4 and 0x00c5.
     */
    public static final int role_huaiyun = 0x7f0b00c2;
    public static final int role_text = 0x7f0b00b9;
    public static final int role_yuer = 0x7f0b00c3;
    public static final int root = 0x7f0b016d;//root
    public static final int root_container = 0x7f0b004f;
    public static final int rotate = 0x7f0b0044;//旋转
    public static final int save_btn = 0x7f0b0083;
    public static final int save_traffic_btn = 0x7f0b00cc;
    public static final int save_traffic_checkbox = 0x7f0b00cd;
    public static final int scrollview = 0x7f0b0025;
    public static final int search_btn = 0x7f0b009f;
    public static final int search_edit = 0x7f0b009e;
    public static final int set_yuchanqi_tip = 0x7f0b0113;//设置预产期提示
    public static final int set_yuchanqi_toggle = 0x7f0b0112;//设置预产期toggle
    /**
     * The setting_ ids pair up in value: duration button and text at 0x00df and 0x00e0, distance
     * at 0x00e1 and 0x00e2, sound button and checkbox at 0x00e3 and 0x00e4, and floatwindow at
     * 0x00e5 and 0x00e6.
     */
    public static final int setting_distance_button = 0x7f0b00e1;
    public static final int setting_distance_text = 0x7f0b00e2;
    public static final int setting_duration_button = 0x7f0b00df;
    public static final int setting_duration_text = 0x7f0b00e0;
    public static final int setting_floatwindow_button = 0x7f0b00e5;
    public static final int setting_floatwindow_checkbox = 0x7f0b00e6;
    public static final int setting_sound_button = 0x7f0b00e3;
    public static final int setting_sound_checkbox = 0x7f0b00e4;//设置音效复选框
    /**
     * sex_boy and sex_girl are consecutive at 0x0110 and 0x0111, between birthday_edit at 0x010f
     * and set_yuchanqi_toggle at 0x0112.
     */
    public static final int sex_boy = 0x7f0b0110;
    public static final int sex_girl = 0x7f0b0111;
    public static final int share_btn = 0x7f0b00bc;//share分享 btn
    public static final int sidebar_root = 0x7f0b0049;
    public static final int sinaweibo_btn = 0x7f0b00b5;
    public static final int space1 = 0x7f0b006d;
    public static final int space2 = 0x7f0b0071;
    public static final int start = 0x7f0b002c;
    public static final int start_btn = 0x7f0b00d6;
    public static final int start_root = 0x7f0b00d5;
    public static final int step_txt = 0x7f0b0080;
    public static final int sticky = 0x7f0b002d;
    /**
     * stop_btn at 0x00dd is followed by action_btn at 0x00de, and after that the setting_ block
     * begins.
     */
    public static final int stop_btn = 0x7f0b00dd;
    public static final int store_goods_price_history_view = 0x7f0b016a;
    public static final int summary_text = 0x7f0b0126;//摘要
    public static final int support_btn = 0x7f0b00bb;
    /**
     * The taidong_ ids follow taidong_record_root at 0x00d7 in this value order: begin time
     * 0x00d8, remain time 0x00d9, distance 0x00da, num 0x00db and valid num 0x00dc.
     */
    public static final int taidong_begin_time_text = 0x7f0b00d8;
    public static final int taidong_distance_text = 0x7f0b00da;
    public static final int taidong_num_text = 0x7f0b00db;
    public static final int taidong_record_root = 0x7f0b00d7;
    public static final int taidong_remain_time_text = 0x7f0b00d9;//剩余时间text
    public static final int taidong_valid_num = 0x7f0b00dc;
    public static final int taijiao_hint = 0x7f0b010b;//胎教
    public static final int tailing_edit = 0x7f0b0114;
    public static final int tailing_picker = 0x7f0b00c4;
    public static final int text = 0x7f0b0026;
    public static final int text1 = 0x7f0b0027;
    public static final int text2 = 0x7f0b019d;
    public static final int text3 = 0x7f0b019e;
    public static final int text4 = 0x7f0b01a4;
    public static final int text5 = 0x7f0b01a5;
    public static final int text6 = 0x7f0b01a6;
    public static final int text_root2 = 0x7f0b01a3;
    public static final int third_login_root = 0x7f0b00b2;
    public static final int tieshi_root = 0x7f0b008b;
    public static final int tieshi_txt = 0x7f0b008c;
    public static final int tip_root = 0x7f0b0081;
    public static final int tip_text = 0x7f0b0082;
    public static final int title = 0x7f0b0061;
    public static final int title_icon = 0x7f0b005f;
    public static final int title_image = 0x7f0b0060;
    public static final int title_root = 0x7f0b0124;
    public static final int title_text = 0x7f0b0051;
    /**
     * The 13 tool_ button ids fill 0x00e7 to 0x00f3 without a gap, starting at
     * tool_food_yiji_button and ending at tool_baby_name_button. xuexing_baba_edit and
     * xuexing_mama_edit continue the count at 0x00f4 and 0x00f5.
     */
    public static final int tool_baby_game_button = 0x7f0b00f1;
    public static final int tool_baby_growth_button = 0x7f0b00f2;
    public static final int tool_baby_name_button = 0x7f0b00f3;
    public static final int tool_bchao_button = 0x7f0b00ea;
    public static final int tool_cookbook_yunqi_button = 0x7f0b00e8;
    public static final int tool_daichanbao_button = 0x7f0b00ed;
    public static final int tool_food_yiji_button = 0x7f0b00e7;
    public static final int tool_qinggong_nannv_button = 0x7f0b00ee;
    public static final int tool_remind_button = 0x7f0b00e9;
    public static final int tool_taidong_button = 0x7f0b00ec;
    public static final int tool_tangshai_nannv_button = 0x7f0b00ef;
    public static final int tool_xuexing_button = 0x7f0b00eb;
    public static final int tool_yuezican_button = 0x7f0b00f0;
    public static final int top = 0x7f0b0048;
    public static final int triangle = 0x7f0b0045;//三角
    public static final int txt_action_2 = 0x7f0b005d;
    public static final int txt_action_3 = 0x7f0b005e;
    public static final int txt_main_tip = 0x7f0b0059;
    public static final int txt_minor_tip = 0x7f0b005a;
    public static final int txt_title = 0x7f0b0058;
    /**
     * The umeng_fb_ ids, together with the two fb_reply_item_view ids, lie within 0x0175 to
     * 0x0198. Inside that span, fb_reply_item_view_tag and fb_reply_item_view_line at 0x018c and
     * 0x018d sit between umeng_fb_plus_btn at 0x018b and umeng_fb_keyboard_tag_btn at 0x018e.
     */
    public static final int umeng_fb_action_collapse = 0x7f0b017d;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0b017b;
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0b0179;
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f0b017a;
    public static final int umeng_fb_audio_dialog_layout = 0x7f0b0178;
    public static final int umeng_fb_contact_spinner = 0x7f0b0187;
    public static final int umeng_fb_contact_title = 0x7f0b017c;
    public static final int umeng_fb_container = 0x7f0b0175;
    public static final int umeng_fb_help_pager = 0x7f0b0177;
    public static final int umeng_fb_help_tabs = 0x7f0b0176;
    public static final int umeng_fb_image_detail_imageview = 0x7f0b0183;
    public static final int umeng_fb_input_layout = 0x7f0b0184;
    public static final int umeng_fb_keyboard_tag_btn = 0x7f0b018e;
    public static final int umeng_fb_plus_btn = 0x7f0b018b;
    public static final int umeng_fb_question = 0x7f0b0182;
    public static final int umeng_fb_record_btn = 0x7f0b018f;
    public static final int umeng_fb_record_tag_btn = 0x7f0b018a;
    public static final int umeng_fb_reply_audio_duration = 0x7f0b0193;
    public static final int umeng_fb_reply_audio_layout = 0x7f0b0191;
    public static final int umeng_fb_reply_audio_play_anim = 0x7f0b0192;
    public static final int umeng_fb_reply_content = 0x7f0b0196;
    public static final int umeng_fb_reply_content_layout = 0x7f0b0190;
    public static final int umeng_fb_reply_date = 0x7f0b0194;
    public static final int umeng_fb_reply_image = 0x7f0b0197;
    public static final int umeng_fb_reply_item_view_line = 0x7f0b0186;
    public static final int umeng_fb_reply_item_view_tag = 0x7f0b0185;
    public static final int umeng_fb_reply_list = 0x7f0b0181;
    public static final int umeng_fb_resend = 0x7f0b0195;
    public static final int umeng_fb_send_btn = 0x7f0b0188;
    public static final int umeng_fb_send_content = 0x7f0b0189;
    public static final int umeng_fb_send_layout = 0x7f0b017f;
    public static final int umeng_fb_spinnerTarget = 0x7f0b017e;
    public static final int umeng_fb_swipe_container = 0x7f0b0180;
    public static final int umeng_fb_welcome_info = 0x7f0b0198;
    public static final int underline = 0x7f0b0046;
    /**
     * username_edit at 0x00ae opens a run through password_edit, register_btn, login_btn,
     * third_login_root, qq_btn, weixin_btn, sinaweibo_btn and nickname up to login_root at 0x00b7.
     */
    public static final int username_edit = 0x7f0b00ae;
    public static final int valid_num_text = 0x7f0b0173;//valid number
    public static final int vertical = 0x7f0b0032;
    public static final int view_pager = 0x7f0b004e;
    public static final int wancan = 0x7f0b00fb;//晚餐
    public static final int webview = 0x7f0b0028;
    public static final int week = 0x7f0b0174;
    public static final int week_hint_view = 0x7f0b00a8;
    public static final int week_txt = 0x7f0b014b;
    public static final int weight_edit = 0x7f0b0117;
    public static final int weight_label = 0x7f0b012c;
    public static final int weight_text = 0x7f0b0100;
    public static final int weixin_btn = 0x7f0b00b4;
    public static final int wucan = 0x7f0b00fa;//午餐
    public static final int xuexing_baba_edit = 0x7f0b00f4;
    public static final int xuexing_mama_edit = 0x7f0b00f5;
    public static final int yangli_radio = 0x7f0b0143;
    public static final int year = 0x7f0b006e;
    public static final int year_month_txt = 0x7f0b0149;
    public static final int yes = 0x7f0b0057;
    public static final int yinger_txt = 0x7f0b009d;
    public static final int yinger_type_txt = 0x7f0b0079;
    public static final int yingyang_hint = 0x7f0b010a;//营养
    public static final int yinli_radio = 0x7f0b0142;//阴历
    /**
     * The _root and _txt pairs sit side by side: yongliao at 0x0087 and 0x0088, zuofa at 0x0089
     * and 0x008a, and tieshi at 0x008b and 0x008c, with my_button following at 0x008d.
     */
    public static final int yongliao_root = 0x7f0b0087;
    public static final int yongliao_txt = 0x7f0b0088;//用料
    /**
     * huaiyun_root at 0x0118 comes just before yuchanqi_btn, yuchanqi_label and yuchanqi_text at
     * 0x0119 to 0x011b, and yuer_root follows at 0x011c.
     */
    public static final int yuchanqi_btn = 0x7f0b0119;
    public static final int yuchanqi_edit = 0x7f0b00c9;
    public static final int yuchanqi_label = 0x7f0b011a;
    public static final int yuchanqi_text = 0x7f0b011b;
    public static final int yuchanqi_txt = 0x7f0b014c;//预产期
    public static final int yuer_root = 0x7f0b011c;
    /**
     * yunfu_txt, yuezi_txt, buru_txt and yinger_txt run from 0x009a to 0x009d. Their _type_txt
     * partners run from 0x0076 to 0x0079 in the same order, so each pair differs by 0x24, for
     * example 0x009b minus 0x0077.
     */
    public static final int yuezi_txt = 0x7f0b009b;//月子
    public static final int yuezi_type_txt = 0x7f0b0077;//月子餐类型
    public static final int yunfu_txt = 0x7f0b009a;//孕妇
    public static final int yunfu_type_txt = 0x7f0b0076;//孕妇类型
    /**
     * zaocan, wucan, wancan and jiacan take 0x00f9 to 0x00fc in that order, just after
     * result_bukeneng_text, although the listing scatters them alphabetically.
     */
    public static final int zaocan = 0x7f0b00f9;//早餐
    public static final int zhengzhuang_hint = 0x7f0b0109;//症状
    public static final int zuofa_root = 0x7f0b0089;
    public static final int zuofa_txt = 0x7f0b008a;//做法
}
