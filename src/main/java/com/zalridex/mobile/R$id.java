/*
 * Maps each view id name used by the app to a fixed int, so Java code can name a view with a
 * compile-time constant rather than a bare number. The class holds no state: a no-argument
 * constructor and static final int fields are its only members, and callers just read the fields,
 * for example to pass to an Android view lookup or to compare with a view's id. Every value here
 * starts with 0x7f09, so only the low 16 bits tell one id from another. Fields are listed by name,
 * not by value, so a value's position in the list says nothing about its size.
 */
package com.zalridex.mobile;

/**
 * Declared final, so no subclass can add or shadow ids. Because every field is static, code reads
 * them through the class name and never needs an instance.
 */
public final class R$id
{

    /**
     * An instance has no fields of its own, so constructing one yields nothing that R$id.someName
     * doesn't already give. Keeping it public and empty changes no behaviour.
     */
    public R$id()
    {
    }

    /**
     * Every field is a static final int with a constant initializer, which makes it a compile-time
     * constant: javac copies the number into each class that reads it. If a value here is changed
     * and those classes are not rebuilt, they keep the old number. For the same reason, these
     * names can appear as case labels in a switch. Worked example: 0x7f090303 is 2131296256 +
     * 0x303 (771) = 2131297027. Because the top byte 0x7f is below 0x80, this value, and any other
     * with that top byte, is a positive int. Note that horizontalScrolView_list_id, spelled
     * differently, holds 0x7f090304.
     */
    public static final int HorizontalScrollView01 = 0x7f090303;
    /**
     * The abs__ names are listed alphabetically, but their values don't follow that order.
     * abs__action_bar is 0x7f09002a, while abs__action_bar_container, listed after it, is one
     * lower at 0x7f090029. The low bits 0x2a are decimal 42. Code that needs these in value order
     * must sort them itself.
     */
    public static final int abs__action_bar = 0x7f09002a;
    public static final int abs__action_bar_container = 0x7f090029;
    public static final int abs__action_bar_subtitle = 0x7f09001b;
    public static final int abs__action_bar_title = 0x7f09001a;
    public static final int abs__action_context_bar = 0x7f09002b;
    public static final int abs__action_menu_divider = 0x7f090011;
    public static final int abs__action_menu_presenter = 0x7f090012;
    public static final int abs__action_mode_bar = 0x7f09002f;
    public static final int abs__action_mode_bar_stub = 0x7f09002e;
    public static final int abs__action_mode_close_button = 0x7f09001e;
    public static final int abs__activity_chooser_view_content = 0x7f09001f;
    public static final int abs__checkbox = 0x7f090026;
    public static final int abs__content = 0x7f09002c;
    public static final int abs__default_activity_button = 0x7f090022;
    public static final int abs__expand_activities_button = 0x7f090020;
    /**
     * abs__home (0x0f), abs__up (0x10), abs__action_menu_divider (0x11) and
     * abs__action_menu_presenter (0x12) run consecutively, directly after disableHome (0x0e). So
     * one prefix's values can sit next to another prefix's values, and a range test on the numbers
     * does not pick out a single prefix.
     */
    public static final int abs__home = 0x7f09000f;
    public static final int abs__icon = 0x7f090024;
    public static final int abs__image = 0x7f090021;
    public static final int abs__imageButton = 0x7f09001c;
    public static final int abs__list_item = 0x7f090023;
    public static final int abs__progress_circular = 0x7f090013;
    public static final int abs__progress_horizontal = 0x7f090014;
    public static final int abs__radio = 0x7f090027;
    /**
     * The abs__search_ names, together with abs__submit_area, fill 0x31 (abs__search_bar, decimal
     * 49) to 0x3b (abs__search_voice_btn, decimal 59) with no other name in between. Even so,
     * alphabetical order puts abs__search_close_btn (0x38) before abs__search_edit_frame (0x34).
     */
    public static final int abs__search_badge = 0x7f090032;
    public static final int abs__search_bar = 0x7f090031;
    public static final int abs__search_button = 0x7f090033;
    public static final int abs__search_close_btn = 0x7f090038;
    public static final int abs__search_edit_frame = 0x7f090034;
    public static final int abs__search_go_btn = 0x7f09003a;
    public static final int abs__search_mag_icon = 0x7f090035;
    public static final int abs__search_plate = 0x7f090036;
    public static final int abs__search_src_text = 0x7f090037;
    public static final int abs__search_voice_btn = 0x7f09003b;
    public static final int abs__shortcut = 0x7f090028;
    public static final int abs__split_action_bar = 0x7f09002d;
    public static final int abs__submit_area = 0x7f090039;
    public static final int abs__textButton = 0x7f09001d;
    public static final int abs__title = 0x7f090025;
    public static final int abs__up = 0x7f090010;
    /**
     * The alarm_ names fall into separate bands. alarm_play_ covers 0x45 to 0x50, with
     * alarm_like_progress at 0x4b inside it. alarm_record_ covers 0x51 to 0x59, alarm_audio_
     * covers 0x65 to 0x69, and alarm_save/alarm_revert sit at 0xb6/0xb7. A shared prefix therefore
     * does not mean one contiguous block of values.
     */
    public static final int alarm_audio_hislist = 0x7f090065;
    public static final int alarm_audio_menu = 0x7f090067;
    public static final int alarm_audio_menu_left = 0x7f090068;
    public static final int alarm_audio_menu_right = 0x7f090069;
    public static final int alarm_audio_mylist = 0x7f090066;
    public static final int alarm_like_progress = 0x7f09004b;
    public static final int alarm_play_clock_iv = 0x7f090045;
    public static final int alarm_play_head = 0x7f090048;
    public static final int alarm_play_heart_btn = 0x7f09004a;
    public static final int alarm_play_lt = 0x7f090047;
    public static final int alarm_play_name = 0x7f090049;
    public static final int alarm_play_play_btn = 0x7f09004c;
    public static final int alarm_play_play_lt = 0x7f090046;
    public static final int alarm_play_play_tx = 0x7f09004f;
    public static final int alarm_play_progress = 0x7f09004d;
    public static final int alarm_play_share_btn = 0x7f09004e;
    public static final int alarm_play_woke_num = 0x7f090050;
    public static final int alarm_record_lt = 0x7f090051;
    public static final int alarm_record_pl_iv = 0x7f090055;
    public static final int alarm_record_pl_tx = 0x7f090056;
    public static final int alarm_record_rd_iv = 0x7f090052;
    public static final int alarm_record_rd_time = 0x7f090054;
    public static final int alarm_record_rd_tx = 0x7f090053;
    public static final int alarm_record_up_iv = 0x7f090057;
    public static final int alarm_record_up_progress = 0x7f090058;
    public static final int alarm_record_up_tx = 0x7f090059;
    public static final int alarm_revert = 0x7f0900b7;
    public static final int alarm_save = 0x7f0900b6;
    public static final int alarm_set_listview = 0x7f09005a;
    /**
     * album_add_pic (0x178) is far from album_listview_layout (0x5f) and album_listview (0x60), so
     * a name prefix cannot be turned into a value range.
     */
    public static final int album_add_pic = 0x7f090178;
    public static final int album_listview = 0x7f090060;
    public static final int album_listview_layout = 0x7f09005f;
    public static final int alertTitle = 0x7f09003c;
    /**
     * digital_clock (0x3d), timeDisplay (0x3e) and am_pm (0x3f) are consecutive, followed by
     * radiogroup_main at 0x40.
     */
    public static final int am_pm = 0x7f09003f;
    public static final int awards_item_arrow = 0x7f09018d;
    public static final int awards_item_desc = 0x7f09018c;
    public static final int awards_item_icon = 0x7f09018b;
    public static final int base_body = 0x7f09006b;
    /**
     * both (0x17) sits right after pullDownFromTop (0x15) and pullUpFromBottom (0x16). The short
     * names none, triangle, underline, bottom, top, wrap_content and normal hold the lowest values
     * here, 0x00 through 0x06, so none is 0x7f090000, the very start of the 0x7f09 block.
     */
    public static final int both = 0x7f090017;
    public static final int bottom = 0x7f090003;
    public static final int bottom_btns_lt = 0x7f090089;
    /**
     * The camelCase btnClose (0x275) and btnSend (0x276) are a separate set from btn_back through
     * btn_progress (0x140 to 0x143) and from btnOut (0xb1). Because names are case- and
     * underscore-sensitive, btnClose and a name like btn_close would be different fields.
     */
    public static final int btnClose = 0x7f090275;
    public static final int btnOut = 0x7f0900b1;
    public static final int btnSend = 0x7f090276;
    public static final int btn_back = 0x7f090140;
    public static final int btn_done = 0x7f090141;
    public static final int btn_login = 0x7f09008e;
    public static final int btn_progress = 0x7f090143;
    public static final int btn_tx = 0x7f090142;
    /**
     * All nine chat_ names fill 0x6c through 0x74 with no gap and no outside name. The order by
     * value is mood_lt, mood_logo_lt, mood_head, mood_logo, mood_desc, mood_photo_lt,
     * mood_photo_num, editor_lt, list, which differs from the alphabetical listing.
     */
    public static final int chat_editor_lt = 0x7f090073;
    public static final int chat_list = 0x7f090074;
    public static final int chat_mood_desc = 0x7f090070;
    public static final int chat_mood_head = 0x7f09006e;
    public static final int chat_mood_logo = 0x7f09006f;
    public static final int chat_mood_logo_lt = 0x7f09006d;
    public static final int chat_mood_lt = 0x7f09006c;
    public static final int chat_mood_photo_lt = 0x7f090071;
    public static final int chat_mood_photo_num = 0x7f090072;
    /**
     * city_list (0x75) and city_listview (0x252) are distinct constants with different values.
     * Picking the wrong one still compiles, but it refers to a different view.
     */
    public static final int city_item_arrow = 0x7f09019b;
    public static final int city_item_txt = 0x7f09019a;
    public static final int city_list = 0x7f090075;
    public static final int city_listview = 0x7f090252;
    public static final int content_list = 0x7f09010a;
    public static final int daysOfWeek = 0x7f090182;
    /**
     * dialog_delete_title (0x117) through dialog_show_pic_button (0x11e) are consecutive, and
     * voice_dialog_img follows at 0x11f.
     */
    public static final int dialog_delete_message = 0x7f090118;
    public static final int dialog_delete_title = 0x7f090117;
    public static final int dialog_edittext_content = 0x7f090119;
    public static final int dialog_share_list = 0x7f09011a;
    public static final int dialog_show_pic_button = 0x7f09011e;
    public static final int dialog_show_pic_img = 0x7f09011c;
    public static final int dialog_show_pic_layout = 0x7f09011b;
    public static final int dialog_show_pic_progress = 0x7f09011d;
    /**
     * digitalClock (0x180) and digital_clock (0x3d) differ only by case and an underscore, yet
     * they are unrelated values. In the listing, the capital C sorts before the underscore.
     */
    public static final int digitalClock = 0x7f090180;
    public static final int digital_clock = 0x7f09003d;
    public static final int disableHome = 0x7f09000e;
    public static final int discard = 0x7f090113;
    public static final int divider = 0x7f0902cf;
    public static final int dlCon = 0x7f0902db;
    public static final int download_icon = 0x7f09010d;
    public static final int download_name = 0x7f09010e;
    public static final int edit_query = 0x7f090030;
    public static final int etEdit = 0x7f09027e;
    /**
     * father1 (0x61) is followed directly by list_1 (0x62), and father2 (0x63) by list_2 (0x64).
     * This offset of one holds only for these two pairs, as fixed by the literals.
     */
    public static final int father1 = 0x7f090061;
    public static final int father2 = 0x7f090063;
    public static final int fixpwd_arrow = 0x7f090098;
    public static final int flPic = 0x7f09027b;
    public static final int footer_alarm_set_tx = 0x7f090121;
    public static final int frameLayout = 0x7f09013d;
    /**
     * friend_item_profile_image is 0x122, while the other friend_item_profile_ names are 0x127 to
     * 0x12a. Between them sit list_item_friend_qq_icon (0x123), sina (0x124), renren (0x125) and
     * badge (0x126).
     */
    public static final int friend_group_text = 0x7f09012b;
    public static final int friend_item_profile_college = 0x7f090129;
    public static final int friend_item_profile_image = 0x7f090122;
    public static final int friend_item_profile_major = 0x7f09012a;
    public static final int friend_item_profile_name = 0x7f090127;
    public static final int friend_item_profile_sex = 0x7f090128;
    public static final int friend_listview = 0x7f090077;
    public static final int friend_no_result = 0x7f090078;
    /**
     * grid_img11 through grid_img13 are 0x144 to 0x146, and grid_img21 through grid_img23 are
     * 0x148 to 0x14a. grid_layout_2 takes 0x147 in between, so grid_img11 + 3 equals
     * grid_layout_2, not grid_img21.
     */
    public static final int grid_img11 = 0x7f090144;
    public static final int grid_img12 = 0x7f090145;
    public static final int grid_img13 = 0x7f090146;
    public static final int grid_img21 = 0x7f090148;
    public static final int grid_img22 = 0x7f090149;
    public static final int grid_img23 = 0x7f09014a;
    public static final int grid_item_group_img = 0x7f09012c;
    public static final int grid_item_group_mum = 0x7f09012e;
    public static final int grid_item_group_name = 0x7f09012d;
    public static final int grid_item_label_image = 0x7f09012f;
    public static final int grid_item_label_tv = 0x7f090130;
    public static final int grid_layout_2 = 0x7f090147;
    public static final int gridview = 0x7f090018;
    /**
     * group_image (0x7a) through group_find_grid (0x83) are consecutive, right after
     * header_layout_group (0x76) and the friend list ids (0x77, 0x78). group_find_tx breaks away
     * from them at 0x1a2.
     */
    public static final int group_creator_desc = 0x7f09007f;
    public static final int group_creator_name = 0x7f09007e;
    public static final int group_find_grid = 0x7f090083;
    public static final int group_find_search_btn = 0x7f090081;
    public static final int group_find_search_et = 0x7f090082;
    public static final int group_find_search_lt = 0x7f090080;
    public static final int group_find_tx = 0x7f0901a2;
    public static final int group_image = 0x7f09007a;
    public static final int group_mem_num = 0x7f09007d;
    public static final int group_mem_num_lt = 0x7f09007c;
    public static final int group_name = 0x7f09007b;
    public static final int guidePages = 0x7f090096;
    public static final int guide_img = 0x7f090219;
    /**
     * header_sb_bg, header_sb_tx_lt, header_sb_tx and header_sb_tx_arrow take 0x139 to 0x13c. The
     * header_layout_ and header_iv_ names take 0x298 to 0x2a1, and header_alarm_history_tx sits
     * alone at 0x131.
     */
    public static final int header_alarm_history_tx = 0x7f090131;
    public static final int header_iv_avatar = 0x7f09029b;
    public static final int header_iv_icon = 0x7f09029a;
    public static final int header_layout_button_container = 0x7f0902a0;
    public static final int header_layout_group = 0x7f090076;
    public static final int header_layout_holder = 0x7f090298;
    public static final int header_layout_icon_container = 0x7f090299;
    public static final int header_layout_otherview_container = 0x7f0902a1;
    public static final int header_sb_bg = 0x7f090139;
    public static final int header_sb_tx = 0x7f09013b;
    public static final int header_sb_tx_arrow = 0x7f09013c;
    public static final int header_sb_tx_lt = 0x7f09013a;
    public static final int homeAsUp = 0x7f09000b;
    /**
     * Beyond the spelling, this name differs from HorizontalScrollView01 in the case of its first
     * letter. Its value, 0x304, is the next one after that field's 0x303.
     */
    public static final int horizontalScrolView_list_id = 0x7f090304;
    public static final int image = 0x7f090112;
    public static final int imageView = 0x7f09013f;
    /**
     * img_lt00 (0x157) comes before img_00 through img_02 (0x158 to 0x15a). img_lt01 (0x15b) then
     * separates img_02 from img_03 (0x15c), so img_00 + 3 is img_lt01, not img_03.
     */
    public static final int img_00 = 0x7f090158;
    public static final int img_01 = 0x7f090159;
    public static final int img_02 = 0x7f09015a;
    public static final int img_03 = 0x7f09015c;
    public static final int img_04 = 0x7f09015d;
    public static final int img_05 = 0x7f09015e;
    public static final int img_lt00 = 0x7f090157;
    public static final int img_lt01 = 0x7f09015b;
    public static final int imgpk_show_image = 0x7f090088;
    /**
     * The index_ names fill 0x101 to 0x109 in this order: head_bg, info_image, info_name,
     * info_gender, info_university, info_thank, info_thank_tx, indicator, pager. content_list
     * follows at 0x10a.
     */
    public static final int index_head_bg = 0x7f090101;
    public static final int index_indicator = 0x7f090108;
    public static final int index_info_gender = 0x7f090104;
    public static final int index_info_image = 0x7f090102;
    public static final int index_info_name = 0x7f090103;
    public static final int index_info_thank = 0x7f090106;
    public static final int index_info_thank_tx = 0x7f090107;
    public static final int index_info_university = 0x7f090105;
    public static final int index_pager = 0x7f090109;
    /**
     * item_alarm_audio_head (0x179) through item_alarm_audio_ctime (0x17f) are consecutive.
     * digitalClock, label, daysOfWeek and item_alarmset_switch follow at 0x180 to 0x183.
     */
    public static final int item_alarm_audio_ctime = 0x7f09017f;
    public static final int item_alarm_audio_gender = 0x7f09017c;
    public static final int item_alarm_audio_head = 0x7f090179;
    public static final int item_alarm_audio_name = 0x7f09017b;
    public static final int item_alarm_audio_play = 0x7f09017d;
    public static final int item_alarm_audio_progress = 0x7f09017e;
    public static final int item_alarm_audio_top_lt = 0x7f09017a;
    public static final int item_alarmset_switch = 0x7f090183;
    public static final int item_sb_con = 0x7f0901e0;
    public static final int item_sb_icon = 0x7f0901df;
    public static final int item_tk_reply_voice_btn_lt = 0x7f0901fd;
    public static final int item_tk_reply_voice_btn_time = 0x7f0901fe;
    public static final int item_tk_reply_voice_progress = 0x7f0901ff;
    public static final int item_tk_voice_btn_lt = 0x7f090201;
    public static final int item_tk_voice_btn_time = 0x7f090202;
    public static final int item_tk_voice_progress = 0x7f090203;
    public static final int ivDelPic = 0x7f09027d;
    public static final int ivImage = 0x7f09027c;
    public static final int keywordsFlow = 0x7f0900b0;
    public static final int label = 0x7f090181;
    public static final int layout_content = 0x7f0900ab;
    public static final int layout_shadow = 0x7f090079;
    /**
     * For each tab set, the _menu id comes right before _left: friend is 0x166 then 0x167, and
     * search is 0x16b then 0x16c. layout_tabs_search itself is 0x16a.
     */
    public static final int layout_tabs_friend_left = 0x7f090167;
    public static final int layout_tabs_friend_menu = 0x7f090166;
    public static final int layout_tabs_friend_middle = 0x7f090168;
    public static final int layout_tabs_friend_right = 0x7f090169;
    public static final int layout_tabs_search = 0x7f09016a;
    public static final int layout_tabs_search_left = 0x7f09016c;
    public static final int layout_tabs_search_menu = 0x7f09016b;
    public static final int layout_tabs_search_right = 0x7f09016d;
    public static final int listMode = 0x7f090007;
    public static final int list_1 = 0x7f090062;
    public static final int list_2 = 0x7f090064;
    public static final int list_city_item_icon = 0x7f09016f;
    public static final int list_city_item_txt = 0x7f09016e;
    /**
     * The list-footer and loading names run 0x170 to 0x176 in this order: list_footview,
     * list_footview_divider, list_footview_load_layout, loading_text, loadingLayout,
     * loading_progressbar, list_foot_loadingtx. loading_layout, spelled with an underscore, is a
     * separate value at 0x214.
     */
    public static final int list_foot_loadingtx = 0x7f090176;
    public static final int list_footview = 0x7f090170;
    public static final int list_footview_divider = 0x7f090171;
    public static final int list_footview_load_layout = 0x7f090172;
    public static final int list_item_album_delete = 0x7f090188;
    public static final int list_item_album_img = 0x7f090185;
    public static final int list_item_album_img_layout = 0x7f090184;
    public static final int list_item_album_name = 0x7f090186;
    public static final int list_item_album_save = 0x7f090187;
    public static final int list_item_at_name = 0x7f090189;
    public static final int list_item_at_university = 0x7f09018a;
    /**
     * list_item_friend_qq_icon, sina_icon, renren_icon and badge_icon take 0x123 to 0x126 in that
     * order, which is not alphabetical.
     */
    public static final int list_item_friend_badge_icon = 0x7f090126;
    public static final int list_item_friend_qq_icon = 0x7f090123;
    public static final int list_item_friend_renren_icon = 0x7f090125;
    public static final int list_item_friend_sina_icon = 0x7f090124;
    public static final int list_item_group_desc = 0x7f0901a1;
    public static final int list_item_group_head = 0x7f09019d;
    public static final int list_item_group_head_layout = 0x7f09019c;
    public static final int list_item_group_mem = 0x7f09019f;
    public static final int list_item_group_name = 0x7f09019e;
    public static final int list_item_group_tp = 0x7f0901a0;
    public static final int list_item_img_layout = 0x7f0901a3;
    /**
     * The list_item_message_private_ names take 0x1a4 to 0x1a9. From 0x1aa the message_ layout and
     * content ids continue with no gap.
     */
    public static final int list_item_message_private_image = 0x7f0901a4;
    public static final int list_item_message_private_layout = 0x7f0901a6;
    public static final int list_item_message_private_name = 0x7f0901a8;
    public static final int list_item_message_private_new = 0x7f0901a5;
    public static final int list_item_message_private_summary = 0x7f0901a9;
    public static final int list_item_message_private_time = 0x7f0901a7;
    /**
     * Each _rp name here is exactly 5 above its plain counterpart: smlt 0x1bb to smlt_rp 0x1c0,
     * summary 0x1bc to 0x1c1, voicelt 0x1bd to 0x1c2, voicetx 0x1be to 0x1c3, voice_progress 0x1bf
     * to 0x1c4. That offset comes only from these literals, and no code here keeps it.
     */
    public static final int list_item_message_system_image = 0x7f0901b5;
    public static final int list_item_message_system_layout = 0x7f0901b7;
    public static final int list_item_message_system_name = 0x7f0901b8;
    public static final int list_item_message_system_new = 0x7f0901b6;
    public static final int list_item_message_system_smlt = 0x7f0901bb;
    public static final int list_item_message_system_smlt_rp = 0x7f0901c0;
    public static final int list_item_message_system_summary = 0x7f0901bc;
    public static final int list_item_message_system_summary1 = 0x7f0901c5;
    public static final int list_item_message_system_summary_layout = 0x7f0901ba;
    public static final int list_item_message_system_summary_rp = 0x7f0901c1;
    public static final int list_item_message_system_time = 0x7f0901c7;
    public static final int list_item_message_system_udesc = 0x7f0901b9;
    public static final int list_item_message_system_voice_progress = 0x7f0901bf;
    public static final int list_item_message_system_voice_progress_rp = 0x7f0901c4;
    public static final int list_item_message_system_voicelt = 0x7f0901bd;
    public static final int list_item_message_system_voicelt_rp = 0x7f0901c2;
    public static final int list_item_message_system_voicetx = 0x7f0901be;
    public static final int list_item_message_system_voicetx_rp = 0x7f0901c3;
    /**
     * list_item_pic_layout (0x1ec), list_item_pic (0x1ed) and list_item_pic_grid (0x1ee) sit
     * inside the list_item_task_ run, between list_item_task_voice_progress (0x1eb) and
     * list_item_task_pop_btn (0x1ef).
     */
    public static final int list_item_pic = 0x7f0901ed;
    public static final int list_item_pic_grid = 0x7f0901ee;
    public static final int list_item_pic_layout = 0x7f0901ec;
    /**
     * list_item_profile_image is 0x18e, and name through select_btn are 0x191 to 0x199. The two
     * values between them belong to list_item_task_renren_icon (0x18f) and
     * list_item_task_badge_icon (0x190).
     */
    public static final int list_item_profile_college = 0x7f090194;
    public static final int list_item_profile_distance = 0x7f090193;
    public static final int list_item_profile_gradenum = 0x7f090198;
    public static final int list_item_profile_image = 0x7f09018e;
    public static final int list_item_profile_major = 0x7f090195;
    public static final int list_item_profile_name = 0x7f090191;
    public static final int list_item_profile_rating = 0x7f090196;
    public static final int list_item_profile_score = 0x7f090197;
    public static final int list_item_profile_select_btn = 0x7f090199;
    public static final int list_item_profile_sex = 0x7f090192;
    public static final int list_item_qualify = 0x7f0901e6;
    public static final int list_item_system_tag = 0x7f0901c6;
    /**
     * The capital K belongs to the identifier, and it sorts before every lower-case task_ name.
     * This field (0x1ea) and list_item_task_voicelt (0x1e9) are different constants, and
     * references must match the case exactly.
     */
    public static final int list_item_tasK_voicetx = 0x7f0901ea;
    public static final int list_item_task_badge_icon = 0x7f090190;
    public static final int list_item_task_completed_icon = 0x7f0901f2;
    public static final int list_item_task_content = 0x7f0901e8;
    public static final int list_item_task_cut_lt = 0x7f0901f3;
    public static final int list_item_task_cutline_lt = 0x7f0901f4;
    public static final int list_item_task_cutline_type = 0x7f0901f5;
    public static final int list_item_task_head_layout = 0x7f0901e2;
    public static final int list_item_task_image = 0x7f0901e3;
    public static final int list_item_task_lt = 0x7f0901e1;
    /**
     * list_item_task_message_content is 0x200, but the other list_item_task_message_ names are
     * 0x1f6 to 0x1fc. item_tk_reply_voice_ ids (0x1fd to 0x1ff) come in between.
     */
    public static final int list_item_task_message_content = 0x7f090200;
    public static final int list_item_task_message_image = 0x7f0901f6;
    public static final int list_item_task_message_name = 0x7f0901f7;
    public static final int list_item_task_message_qiao = 0x7f0901f8;
    public static final int list_item_task_message_reply = 0x7f0901fc;
    public static final int list_item_task_message_time = 0x7f0901f9;
    public static final int list_item_task_name = 0x7f0901e4;
    public static final int list_item_task_num_browse = 0x7f0901f0;
    public static final int list_item_task_num_message = 0x7f0901f1;
    public static final int list_item_task_pop_btn = 0x7f0901ef;
    public static final int list_item_task_qq_icon = 0x7f0901dd;
    public static final int list_item_task_renren_icon = 0x7f09018f;
    public static final int list_item_task_reply_lt = 0x7f0901fb;
    public static final int list_item_task_rpbtn = 0x7f0901fa;
    public static final int list_item_task_sina_icon = 0x7f0901de;
    public static final int list_item_task_title = 0x7f0901e7;
    public static final int list_item_task_voice_progress = 0x7f0901eb;
    public static final int list_item_task_voicelt = 0x7f0901e9;
    public static final int list_item_udesc = 0x7f0901e5;
    public static final int list_share_item_tx = 0x7f090213;
    public static final int list_subject_list = 0x7f0900e7;
    public static final int llImage = 0x7f090277;
    public static final int ll_text_limit_unit = 0x7f090279;
    public static final int loadingLayout = 0x7f090174;
    public static final int loading_layout = 0x7f090214;
    public static final int loading_lt = 0x7f09008a;
    public static final int loading_progress = 0x7f090215;
    public static final int loading_progressbar = 0x7f090175;
    public static final int loading_text = 0x7f090173;
    public static final int location_address = 0x7f09014c;
    public static final int location_distance = 0x7f09014d;
    public static final int location_lt = 0x7f09014b;
    /**
     * login_lt (0x8b), login_et_id, login_et_pwd, btn_login, login_progress, the three icon ids
     * and login_register (0x93) are consecutive. login_tv_forgotpassword is separate at 0xbb, next
     * to the setpwd_ ids.
     */
    public static final int login_et_id = 0x7f09008c;
    public static final int login_et_pwd = 0x7f09008d;
    public static final int login_lt = 0x7f09008b;
    public static final int login_progress = 0x7f09008f;
    public static final int login_qq_icon = 0x7f090090;
    public static final int login_register = 0x7f090093;
    public static final int login_renren_icon = 0x7f090092;
    public static final int login_sina_icon = 0x7f090091;
    public static final int login_tv_forgotpassword = 0x7f0900bb;
    /**
     * The message_ names split into three bands. The editor and notice bar is 0x14e to 0x156.
     * Indicator and pager are 0x94 and 0x95. The content container run is 0x1aa to 0x1b4, and it
     * includes messagee_progress (0x1b3) even though that name is spelled differently.
     */
    public static final int message_btn_send = 0x7f090154;
    public static final int message_btn_voice = 0x7f090151;
    public static final int message_con_lt = 0x7f0901ae;
    public static final int message_ed_msgeditor = 0x7f090152;
    public static final int message_indicator = 0x7f090094;
    public static final int message_iv_userphoto = 0x7f0901ac;
    public static final int message_layout_contentcontainer = 0x7f0901aa;
    public static final int message_layout_editor_text = 0x7f090150;
    public static final int message_layout_leftcontainer = 0x7f0901ab;
    public static final int message_layout_mapbuttoncntainer = 0x7f0901c8;
    public static final int message_layout_messagecontainer = 0x7f0901af;
    public static final int message_layout_noticeitem = 0x7f09014e;
    public static final int message_layout_rightcontainer = 0x7f0901ad;
    public static final int message_layout_timecontainer = 0x7f090155;
    public static final int message_mb_left = 0x7f0901c9;
    public static final int message_mb_right = 0x7f0901ca;
    public static final int message_pager = 0x7f090095;
    public static final int message_tv_content = 0x7f0901b0;
    public static final int message_tv_noticemessage = 0x7f09014f;
    public static final int message_tv_status = 0x7f0901b4;
    public static final int message_tv_timestamp = 0x7f090156;
    public static final int message_voice_editor = 0x7f090153;
    public static final int message_voice_lt = 0x7f0901b1;
    public static final int message_voicetx = 0x7f0901b2;
    public static final int messagee_progress = 0x7f0901b3;
    /**
     * mood_pri_img (0x1cb) and mood_pri_tx (0x1cc) lead into mood_user_head_lt (0x1cd) through
     * mood_user_desc (0x1dc), so all twenty mood_ names are consecutive.
     */
    public static final int mood_pri_img = 0x7f0901cb;
    public static final int mood_pri_tx = 0x7f0901cc;
    public static final int mood_user_desc = 0x7f0901dc;
    public static final int mood_user_desc_lt = 0x7f0901db;
    public static final int mood_user_desc_other_lt = 0x7f0901d4;
    public static final int mood_user_distance = 0x7f0901da;
    public static final int mood_user_head = 0x7f0901ce;
    public static final int mood_user_head_lt = 0x7f0901cd;
    public static final int mood_user_location_lt = 0x7f0901d9;
    public static final int mood_user_message_new = 0x7f0901cf;
    public static final int mood_user_name = 0x7f0901d0;
    public static final int mood_user_refresh_btn = 0x7f0901d2;
    public static final int mood_user_refresh_btn_lt = 0x7f0901d1;
    public static final int mood_user_refresh_progress = 0x7f0901d3;
    public static final int mood_user_thank = 0x7f0901d8;
    public static final int mood_user_thank_lt = 0x7f0901d7;
    public static final int mood_user_university = 0x7f0901d6;
    public static final int mood_user_university_lt = 0x7f0901d5;
    public static final int myguide_share_lt = 0x7f090216;
    public static final int myguide_share_radio = 0x7f090217;
    public static final int myguide_share_tx = 0x7f090218;
    /**
     * myvalid_layout_name (0x97) and myvalid_user_name (0x99) have fixpwd_arrow at 0x98 between
     * them. The myvalid_text1 to myvalid_text4 fields are 0xa0 to 0xa3, which is 0xa0 + (n − 1).
     */
    public static final int myvalid_layout_name = 0x7f090097;
    public static final int myvalid_layout_university = 0x7f09009a;
    public static final int myvalid_right_progress = 0x7f09009d;
    public static final int myvalid_text1 = 0x7f0900a0;
    public static final int myvalid_text2 = 0x7f0900a1;
    public static final int myvalid_text3 = 0x7f0900a2;
    public static final int myvalid_text4 = 0x7f0900a3;
    public static final int myvalid_upload_btn = 0x7f09009c;
    public static final int myvalid_upload_fdbk = 0x7f09009e;
    public static final int myvalid_upload_img = 0x7f09009f;
    public static final int myvalid_user_name = 0x7f090099;
    public static final int myvalid_user_university = 0x7f09009b;
    /**
     * Sorted by value, the navigation_ ids run from left to right: left 0x21a, center_left 0x21b,
     * center_right 0x21c, right 0x21d. notification_ follows at 0x21e to 0x222.
     */
    public static final int navigation_center_left = 0x7f09021b;
    public static final int navigation_center_right = 0x7f09021c;
    public static final int navigation_left = 0x7f09021a;
    public static final int navigation_right = 0x7f09021d;
    /**
     * none is 0x7f090000, the smallest value with this prefix. Code that uses 0 to mean "no id" is
     * still not comparing against this field, because 0 and 0x7f090000 are different ints.
     */
    public static final int none = 0x7f090000;
    public static final int normal = 0x7f090006;
    public static final int notification_background = 0x7f09021e;
    public static final int notification_icon = 0x7f090220;
    public static final int notification_layout = 0x7f09021f;
    public static final int notification_name = 0x7f090222;
    public static final int notification_title = 0x7f090221;
    /**
     * pager_grid (0x232) through pager_rank_list (0x241) include the pri_desc_, pri_message_list
     * and pri_set_ ids at 0x236 to 0x23c. pager_list01 is 0x23f and pager_list02 is 0x240, one
     * apart.
     */
    public static final int pager_bottom_btn = 0x7f09023d;
    public static final int pager_grid = 0x7f090232;
    public static final int pager_list = 0x7f090234;
    public static final int pager_list01 = 0x7f09023f;
    public static final int pager_list02 = 0x7f090240;
    public static final int pager_pri_viewpager = 0x7f090235;
    public static final int pager_rank_list = 0x7f090241;
    public static final int pager_scroll = 0x7f090233;
    public static final int pager_task_pub_bottom_tx = 0x7f09023e;
    /**
     * photo_item_img_01, loading_01, loading_uptext_01 and loading_downtext_01 are 0x242 to 0x245
     * in that order. The uptext field is therefore one below downtext, even though it is listed
     * after it.
     */
    public static final int photo_item_img_01 = 0x7f090242;
    public static final int photo_item_loading_01 = 0x7f090243;
    public static final int photo_item_loading_downtext_01 = 0x7f090245;
    public static final int photo_item_loading_uptext_01 = 0x7f090244;
    public static final int photo_show_number = 0x7f0900a4;
    public static final int photo_show_number_text01 = 0x7f0900a5;
    public static final int photo_show_number_text02 = 0x7f0900a6;
    public static final int pic_fra = 0x7f090248;
    public static final int pic_gallery = 0x7f090247;
    public static final int pop_school_item_textview = 0x7f090250;
    /**
     * Each pophl_layout_0N is followed by pophl_textview_0N. pophl_line1 (0x24d) comes before
     * pophl_layout_03, so the layout values are 0x249, 0x24b and 0x24e, not evenly spaced.
     */
    public static final int pophl_layout_01 = 0x7f090249;
    public static final int pophl_layout_02 = 0x7f09024b;
    public static final int pophl_layout_03 = 0x7f09024e;
    public static final int pophl_line1 = 0x7f09024d;
    public static final int pophl_textview_01 = 0x7f09024a;
    public static final int pophl_textview_02 = 0x7f09024c;
    public static final int pophl_textview_03 = 0x7f09024f;
    public static final int popup_layout = 0x7f09010b;
    public static final int popup_text = 0x7f09010c;
    public static final int popup_view_cont = 0x7f090251;
    /**
     * pri_desc_ names take 0x236 to 0x239, while pri_message_ header names take 0x133 to 0x138 and
     * pri_message_list takes 0x23a. These pri_ fields do not share one range.
     */
    public static final int pri_desc_con = 0x7f090237;
    public static final int pri_desc_logo = 0x7f090236;
    public static final int pri_desc_pbtn = 0x7f090239;
    public static final int pri_desc_photo_grid = 0x7f090238;
    public static final int pri_message_desc = 0x7f090136;
    public static final int pri_message_head = 0x7f090134;
    public static final int pri_message_list = 0x7f09023a;
    public static final int pri_message_logo = 0x7f090135;
    public static final int pri_message_logo_lt = 0x7f090133;
    public static final int pri_message_photo_lt = 0x7f090137;
    public static final int pri_message_photo_num = 0x7f090138;
    public static final int pri_set_grid = 0x7f09023c;
    public static final int pri_set_logo = 0x7f09023b;
    /**
     * Each profile_X_edit is its base plus one: desc 0x223/0x224, name 0x225/0x226, gender
     * 0x227/0x228, star 0x229/0x22a, university 0x22b/0x22c, college 0x22d/0x22e. profile_sina,
     * profile_renren and profile_valid then follow at 0x22f to 0x231.
     */
    public static final int profile_college = 0x7f09022d;
    public static final int profile_college_edit = 0x7f09022e;
    public static final int profile_desc = 0x7f090223;
    public static final int profile_desc_edit = 0x7f090224;
    public static final int profile_gender = 0x7f090227;
    public static final int profile_gender_edit = 0x7f090228;
    public static final int profile_layout_account_info = 0x7f0900d9;
    public static final int profile_layout_divider_line = 0x7f090120;
    public static final int profile_name = 0x7f090225;
    public static final int profile_name_edit = 0x7f090226;
    public static final int profile_renren = 0x7f090230;
    public static final int profile_sina = 0x7f09022f;
    public static final int profile_star = 0x7f090229;
    public static final int profile_star_edit = 0x7f09022a;
    public static final int profile_university = 0x7f09022b;
    public static final int profile_university_edit = 0x7f09022c;
    public static final int profile_valid = 0x7f090231;
    /**
     * progressBar (0x13e) and progressbar (0x254) differ only in the case of one letter, and they
     * point at unrelated values.
     */
    public static final int progressBar = 0x7f09013e;
    public static final int progressbar = 0x7f090254;
    /**
     * pullDownFromTop (0x15) and pullUpFromBottom (0x16) come just before both (0x17). The
     * pull_to_refresh_ and refresh_ fields are a separate band from 0x255 to 0x25c, which also
     * holds pullview_header_container (0x25b).
     */
    public static final int pullDownFromTop = 0x7f090015;
    public static final int pullUpFromBottom = 0x7f090016;
    public static final int pull_to_refresh_image = 0x7f09025a;
    public static final int pull_to_refresh_progress = 0x7f090259;
    public static final int pullview_header_container = 0x7f09025b;
    /**
     * radio_buttonN equals 0x7f090041 + N for N = 0 to 3. For example, radio_button2 is 0x41 + 2 =
     * 0x43, and radiogroup_main sits just below them at 0x40.
     */
    public static final int radio_button0 = 0x7f090041;
    public static final int radio_button1 = 0x7f090042;
    public static final int radio_button2 = 0x7f090043;
    public static final int radio_button3 = 0x7f090044;
    public static final int radiogroup_main = 0x7f090040;
    public static final int refresh_iv_image = 0x7f090256;
    public static final int refresh_iv_processing = 0x7f09025c;
    public static final int refresh_loading_container = 0x7f090255;
    public static final int refresh_tv_message = 0x7f090257;
    public static final int refresh_tv_time = 0x7f090258;
    /**
     * The register_ form ids follow one another from register_et_phone (0x25d) to
     * register_gender_female (0x268). The layout comes before its button: register_male_layout
     * 0x265 is followed by register_gender_male 0x266. register_viewpage is apart from them at
     * 0xa8.
     */
    public static final int register_code_reget = 0x7f09025e;
    public static final int register_et_code = 0x7f09025f;
    public static final int register_et_name = 0x7f090263;
    public static final int register_et_phone = 0x7f09025d;
    public static final int register_et_pwd = 0x7f090260;
    public static final int register_et_pwd_confirm = 0x7f090261;
    public static final int register_et_university = 0x7f090264;
    public static final int register_female_layout = 0x7f090267;
    public static final int register_gender_female = 0x7f090268;
    public static final int register_gender_male = 0x7f090266;
    public static final int register_head_img = 0x7f090262;
    public static final int register_male_layout = 0x7f090265;
    public static final int register_title_left_logo = 0x7f09026a;
    public static final int register_title_left_text = 0x7f09026b;
    public static final int register_title_right_text = 0x7f09026c;
    public static final int register_viewpage = 0x7f0900a8;
    /**
     * release_head (0x0f3) through release_img_grid (0x0fd) are consecutive. In value order,
     * release_voice_btn (0xf5) comes before release_content_et (0xf6).
     */
    public static final int release_content_et = 0x7f0900f6;
    public static final int release_head = 0x7f0900f3;
    public static final int release_img_grid = 0x7f0900fd;
    public static final int release_title_et = 0x7f0900f4;
    public static final int release_voice_btn = 0x7f0900f5;
    public static final int release_voice_btn_icon = 0x7f0900fa;
    public static final int release_voice_btn_lt = 0x7f0900f8;
    public static final int release_voice_btn_time = 0x7f0900fb;
    public static final int release_voice_delete = 0x7f0900fc;
    public static final int release_voice_lt = 0x7f0900f7;
    public static final int release_voice_voice_tx = 0x7f0900f9;
    /**
     * The renren_ values sit in two places: bind_his_status and webview at 0xa9/0xaa, and the
     * bind_info_ and status_item_ names at 0x26d to 0x273.
     */
    public static final int renren_bind_his_status = 0x7f0900a9;
    public static final int renren_bind_info_college = 0x7f090271;
    public static final int renren_bind_info_gender = 0x7f09026f;
    public static final int renren_bind_info_image = 0x7f09026d;
    public static final int renren_bind_info_name = 0x7f09026e;
    public static final int renren_bind_info_university = 0x7f090270;
    public static final int renren_status_item_content = 0x7f090272;
    public static final int renren_status_item_time = 0x7f090273;
    public static final int renren_webview = 0x7f0900aa;
    /**
     * The camelCase group from rlTitle (0x274) to etEdit (0x27e) is one unbroken run, including
     * ll_text_limit_unit and tv_text_limit.
     */
    public static final int rlTitle = 0x7f090274;
    public static final int rlTotal = 0x7f090278;
    public static final int rootLayout = 0x7f090246;
    public static final int rotateLeft = 0x7f090114;
    public static final int rotateRight = 0x7f090115;
    public static final int save = 0x7f090116;
    public static final int school_listView = 0x7f090253;
    public static final int search_edit_search_icon = 0x7f0900ad;
    public static final int search_edittext = 0x7f0900ac;
    public static final int search_layout_schoolfilter = 0x7f0900ae;
    public static final int search_result_tasks = 0x7f0900b2;
    public static final int search_result_users = 0x7f0900b4;
    public static final int search_tv_schoolfilter = 0x7f0900af;
    public static final int setpwd_et_pwd_new = 0x7f0900b9;
    public static final int setpwd_et_pwd_new_confim = 0x7f0900ba;
    public static final int setpwd_et_pwd_old = 0x7f0900b8;
    /**
     * Most setting_btn_ names here are followed at +1 by a matching value: btn_audio 0xdd then
     * tv_audio 0xde, btn_msg_notify 0xdf then tv_msg_notify 0xe0, btn_msgtip 0xe1 then tv_message
     * 0xe2. setting_btn_check_update (0xdb) is followed by setting_update_textview (0xdc).
     */
    public static final int setting_btn_audio = 0x7f0900dd;
    public static final int setting_btn_check_update = 0x7f0900db;
    public static final int setting_btn_cleanCache = 0x7f0900e3;
    public static final int setting_btn_fixpwd = 0x7f0900da;
    public static final int setting_btn_logout = 0x7f0900e4;
    public static final int setting_btn_msg_notify = 0x7f0900df;
    public static final int setting_btn_msgtip = 0x7f0900e1;
    /**
     * setting_input_edit (0xbc) through setting_input_at_list (0xd8) run without a gap. Inside
     * that run, setting_input_male_layout 0xc8 is followed by gender_male 0xc9, the same order the
     * register_ fields use.
     */
    public static final int setting_input_at = 0x7f0900d3;
    public static final int setting_input_at_edit = 0x7f0900d7;
    public static final int setting_input_at_layout = 0x7f0900d6;
    public static final int setting_input_at_list = 0x7f0900d8;
    public static final int setting_input_audio = 0x7f0900d4;
    public static final int setting_input_audio_icon = 0x7f0900d5;
    public static final int setting_input_bottom_layout = 0x7f0900cc;
    public static final int setting_input_date_layout = 0x7f0900c3;
    public static final int setting_input_date_text = 0x7f0900c5;
    public static final int setting_input_datepicker = 0x7f0900c4;
    public static final int setting_input_edit = 0x7f0900bc;
    public static final int setting_input_female_layout = 0x7f0900ca;
    public static final int setting_input_gender_female = 0x7f0900cb;
    public static final int setting_input_gender_layout = 0x7f0900c7;
    public static final int setting_input_gender_male = 0x7f0900c9;
    public static final int setting_input_male_layout = 0x7f0900c8;
    public static final int setting_input_qiao = 0x7f0900d1;
    public static final int setting_input_qiao_radio = 0x7f0900d2;
    public static final int setting_input_record_lt = 0x7f0900bd;
    public static final int setting_input_reply = 0x7f0900cd;
    public static final int setting_input_reply_voice_btn_lt = 0x7f0900ce;
    public static final int setting_input_reply_voice_btn_time = 0x7f0900cf;
    public static final int setting_input_reply_voice_progress = 0x7f0900d0;
    public static final int setting_input_time_text = 0x7f0900c6;
    public static final int setting_input_voice_btn_icon = 0x7f0900c0;
    public static final int setting_input_voice_btn_lt = 0x7f0900be;
    public static final int setting_input_voice_btn_time = 0x7f0900c1;
    public static final int setting_input_voice_delete = 0x7f0900c2;
    public static final int setting_input_voice_voice_tx = 0x7f0900bf;
    public static final int setting_tv_audio = 0x7f0900de;
    public static final int setting_tv_message = 0x7f0900e2;
    public static final int setting_tv_msg_notify = 0x7f0900e0;
    public static final int setting_update_textview = 0x7f0900dc;
    /**
     * The share_ layout, text and count ids take 0x5b to 0x5e, and album_listview_layout follows
     * at 0x5f. shareawards_list is separate at 0x6a.
     */
    public static final int share_edittx = 0x7f09005d;
    public static final int share_img_layout = 0x7f09005c;
    public static final int share_top_layout = 0x7f09005b;
    public static final int share_tx_num = 0x7f09005e;
    public static final int shareawards_list = 0x7f09006a;
    public static final int showCustom = 0x7f09000d;
    public static final int showHome = 0x7f09000a;
    public static final int showTitle = 0x7f09000c;
    /**
     * The sina_bind_info_ and sina_item_ names are consecutive from 0x27f to 0x28a.
     * sina_bind_his_weibo is apart from them at 0xe5.
     */
    public static final int sina_bind_desc = 0x7f090284;
    public static final int sina_bind_desc_layout = 0x7f090283;
    public static final int sina_bind_his_weibo = 0x7f0900e5;
    public static final int sina_bind_info_gender = 0x7f090281;
    public static final int sina_bind_info_image = 0x7f09027f;
    public static final int sina_bind_info_location = 0x7f090282;
    public static final int sina_bind_info_name = 0x7f090280;
    public static final int sina_item_content = 0x7f090285;
    public static final int sina_item_img = 0x7f090286;
    public static final int sina_item_retweeted_content = 0x7f090288;
    public static final int sina_item_retweeted_img = 0x7f090289;
    public static final int sina_item_retweeted_layout = 0x7f090287;
    public static final int sina_item_time = 0x7f09028a;
    public static final int subject_listview = 0x7f0900e6;
    public static final int tabMode = 0x7f090008;
    /**
     * Each tab's three ids are consecutive. Tab 01 uses 0x160 (lt01), 0x161 (tar_bar_bottom01) and
     * 0x162 (tx01), and tab 02 uses 0x163 to 0x165, so the matching id of the next tab is +3. This
     * holds only because of these literals.
     */
    public static final int tab_bar = 0x7f09015f;
    public static final int tab_bar_lt01 = 0x7f090160;
    public static final int tab_bar_lt02 = 0x7f090163;
    public static final int tab_bar_tx01 = 0x7f090162;
    public static final int tab_bar_tx02 = 0x7f090165;
    public static final int tar_bar_bottom01 = 0x7f090161;
    public static final int tar_bar_bottom02 = 0x7f090164;
    /**
     * The capital K sorts tasK_detail_voicetx (0x292) and tasK_user_group_name (0x20b) before
     * every task_ name. References must keep that case to hit these values.
     */
    public static final int tasK_detail_voicetx = 0x7f090292;
    public static final int tasK_user_group_name = 0x7f09020b;
    /**
     * task_detail_image (0x28b) through task_detail_num_message (0x297) run without a gap, and
     * tasK_detail_voicetx at 0x292 is part of that run.
     */
    public static final int task_detail_ctime = 0x7f09028e;
    public static final int task_detail_desc_img = 0x7f090294;
    public static final int task_detail_gender = 0x7f09028d;
    public static final int task_detail_image = 0x7f09028b;
    public static final int task_detail_img_layout = 0x7f090293;
    public static final int task_detail_name = 0x7f09028c;
    public static final int task_detail_num_browse = 0x7f090296;
    public static final int task_detail_num_message = 0x7f090297;
    public static final int task_detail_pic_grid = 0x7f090295;
    public static final int task_detail_pub_desc = 0x7f090290;
    public static final int task_detail_title = 0x7f09028f;
    public static final int task_detail_voicelt = 0x7f090291;
    public static final int task_indicator = 0x7f0900e8;
    public static final int task_pager = 0x7f0900e9;
    public static final int task_pri_message_lt = 0x7f090132;
    public static final int task_user_content = 0x7f090207;
    public static final int task_user_ctime_d = 0x7f090204;
    public static final int task_user_ctime_m = 0x7f090205;
    public static final int task_user_title = 0x7f090206;
    public static final int task_user_voice_progress = 0x7f09020a;
    public static final int task_user_voicelt = 0x7f090208;
    public static final int task_user_voicetx = 0x7f090209;
    /**
     * The taskdetail_ values run 0xea to 0xf1 and are followed by tasklist_bottom_btn at 0xf2.
     * taskdetail_comments_no_result is separate at 0x177.
     */
    public static final int taskdetail_comments_listview = 0x7f0900f1;
    public static final int taskdetail_comments_no_result = 0x7f090177;
    public static final int taskdetail_group_name = 0x7f0900f0;
    public static final int taskdetail_group_name_lt = 0x7f0900ef;
    public static final int taskdetail_msg_rp_lt = 0x7f0900eb;
    public static final int taskdetail_msg_rp_tx = 0x7f0900ec;
    public static final int taskdetail_msg_send_lt = 0x7f0900ea;
    public static final int taskdetail_qiao_lt = 0x7f0900ed;
    public static final int taskdetail_qiao_radio = 0x7f0900ee;
    public static final int tasklist_bottom_btn = 0x7f0900f2;
    public static final int tasklist_list = 0x7f090087;
    public static final int tasklist_search_btn = 0x7f090085;
    public static final int tasklist_search_et = 0x7f090086;
    public static final int tasklist_search_lt = 0x7f090084;
    public static final int test_list = 0x7f0900fe;
    public static final int thirdinfo_viewpage = 0x7f0900ff;
    public static final int timeDisplay = 0x7f09003e;
    /**
     * By value the order is title_text_layout 0x29c, title_bar_text 0x29d, title_bar_icon 0x29e,
     * title_text 0x29f, which is the reverse of their alphabetical listing for the first three.
     */
    public static final int title_bar_icon = 0x7f09029e;
    public static final int title_bar_text = 0x7f09029d;
    public static final int title_bar_view = 0x7f090269;
    public static final int title_text = 0x7f09029f;
    public static final int title_text_layout = 0x7f09029c;
    public static final int top = 0x7f090004;
    public static final int triangle = 0x7f090001;
    public static final int tv_search_task_no_result = 0x7f0900b3;
    public static final int tv_search_user_no_result = 0x7f0900b5;
    public static final int tv_text_limit = 0x7f09027a;
    /**
     * The umeng_common_ names take 0x2a2 to 0x2a8, and umeng_example_tab_text comes next at 0x2a9.
     * These names are used exactly as written and carry no value beyond their literals.
     */
    public static final int umeng_common_notification = 0x7f0902a6;
    public static final int umeng_common_notification_controller = 0x7f0902a3;
    public static final int umeng_common_progress_bar = 0x7f0902a8;
    public static final int umeng_common_progress_text = 0x7f0902a2;
    public static final int umeng_common_rich_notification_cancel = 0x7f0902a5;
    public static final int umeng_common_rich_notification_continue = 0x7f0902a4;
    public static final int umeng_common_title = 0x7f0902a7;
    public static final int umeng_example_tab_text = 0x7f0902a9;
    /**
     * The umeng_fb_ names fill 0x2aa to 0x2b8 with no foreign name in between.
     */
    public static final int umeng_fb_back = 0x7f0902ab;
    public static final int umeng_fb_contact_header = 0x7f0902aa;
    public static final int umeng_fb_contact_info = 0x7f0902ad;
    public static final int umeng_fb_contact_update_at = 0x7f0902ae;
    public static final int umeng_fb_conversation_contact_entry = 0x7f0902b0;
    public static final int umeng_fb_conversation_header = 0x7f0902af;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f0902b1;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f0902b6;
    public static final int umeng_fb_list_reply_header = 0x7f0902b7;
    public static final int umeng_fb_reply_content = 0x7f0902b5;
    public static final int umeng_fb_reply_content_wrapper = 0x7f0902b3;
    public static final int umeng_fb_reply_date = 0x7f0902b8;
    public static final int umeng_fb_reply_list = 0x7f0902b2;
    public static final int umeng_fb_save = 0x7f0902ac;
    public static final int umeng_fb_send = 0x7f0902b4;
    /**
     * The umeng_update_ names take 0x2b9 to 0x2be. umeng_update_id_ok (0x2bc) comes before
     * umeng_update_id_cancel (0x2bd) and umeng_update_id_ignore (0x2be).
     */
    public static final int umeng_update_content = 0x7f0902bb;
    public static final int umeng_update_id_cancel = 0x7f0902bd;
    public static final int umeng_update_id_close = 0x7f0902ba;
    public static final int umeng_update_id_ignore = 0x7f0902be;
    public static final int umeng_update_id_ok = 0x7f0902bc;
    public static final int umeng_update_wifi_indicator = 0x7f0902b9;
    /**
     * The umeng_xp_ values span 0x2bf to 0x302, but they are not contiguous: webView (0x2c8),
     * divider (0x2cf) and dlCon (0x2db) sit inside that span. dlCon and umeng_xp_dlCon (0x2e7) are
     * separate constants.
     */
    public static final int umeng_xp_ScrollView = 0x7f0902d9;
    public static final int umeng_xp_actionBar = 0x7f0902c6;
    public static final int umeng_xp_ad_action_btn = 0x7f0902e2;
    public static final int umeng_xp_appIcon0 = 0x7f0902c2;
    public static final int umeng_xp_appname = 0x7f0902d7;
    public static final int umeng_xp_back = 0x7f0902cd;
    public static final int umeng_xp_banner = 0x7f0902d4;
    public static final int umeng_xp_banner_bg = 0x7f0902c1;
    public static final int umeng_xp_banner_more_txt = 0x7f0902e4;
    public static final int umeng_xp_bottom = 0x7f0902cc;
    public static final int umeng_xp_button = 0x7f0902ec;
    public static final int umeng_xp_cancel = 0x7f0902c7;
    public static final int umeng_xp_content = 0x7f0902e3;
    public static final int umeng_xp_content0 = 0x7f0902d3;
    public static final int umeng_xp_des = 0x7f0902e1;
    public static final int umeng_xp_des0 = 0x7f0902da;
    public static final int umeng_xp_descript = 0x7f0902ee;
    public static final int umeng_xp_detail0 = 0x7f0902d5;
    public static final int umeng_xp_dev = 0x7f0902d8;
    public static final int umeng_xp_display_first = 0x7f0902c0;
    public static final int umeng_xp_display_second = 0x7f0902c4;
    public static final int umeng_xp_display_switch = 0x7f0902bf;
    public static final int umeng_xp_dlCon = 0x7f0902e7;
    public static final int umeng_xp_download = 0x7f0902d6;
    public static final int umeng_xp_download_popup_title = 0x7f0902eb;
    public static final int umeng_xp_flipper = 0x7f0902c3;
    public static final int umeng_xp_float_dialog_close = 0x7f0902f2;
    public static final int umeng_xp_float_dialog_content = 0x7f0902f1;
    public static final int umeng_xp_float_dialog_root = 0x7f0902f0;
    public static final int umeng_xp_gallery = 0x7f0902f6;
    public static final int umeng_xp_gallery_entity = 0x7f0902fb;
    public static final int umeng_xp_gallery_errorpage = 0x7f0902fe;
    public static final int umeng_xp_gallery_page_pointer = 0x7f0902f7;
    public static final int umeng_xp_gallery_pointer = 0x7f0902fc;
    public static final int umeng_xp_gallery_progress = 0x7f0902fd;
    public static final int umeng_xp_handler_grid_item_icon = 0x7f0902f8;
    public static final int umeng_xp_handler_grid_item_tv = 0x7f0902f9;
    public static final int umeng_xp_icon = 0x7f0902de;
    public static final int umeng_xp_icon_area = 0x7f0902dd;
    public static final int umeng_xp_imagev = 0x7f0902ef;
    public static final int umeng_xp_large_gallery_item_imv = 0x7f0902ff;
    public static final int umeng_xp_large_gallery_item_progressbar = 0x7f090300;
    public static final int umeng_xp_list = 0x7f0902f4;
    public static final int umeng_xp_loading = 0x7f0902ca;
    public static final int umeng_xp_loading_progress = 0x7f0902cb;
    public static final int umeng_xp_loading_view = 0x7f0902c9;
    public static final int umeng_xp_message = 0x7f0902e6;
    public static final int umeng_xp_more = 0x7f0902ce;
    public static final int umeng_xp_name = 0x7f0902e0;
    public static final int umeng_xp_name0 = 0x7f0902d1;
    public static final int umeng_xp_new_tip = 0x7f0902df;
    public static final int umeng_xp_ok = 0x7f0902ea;
    public static final int umeng_xp_open_type = 0x7f0902fa;
    public static final int umeng_xp_panelHeight = 0x7f0902e5;
    public static final int umeng_xp_pb = 0x7f0902dc;
    public static final int umeng_xp_photo = 0x7f0902e8;
    public static final int umeng_xp_recom = 0x7f090302;
    public static final int umeng_xp_rootId = 0x7f0902f3;
    public static final int umeng_xp_scroll_view_item_id = 0x7f090301;
    public static final int umeng_xp_size = 0x7f0902e9;
    public static final int umeng_xp_size0 = 0x7f0902d2;
    public static final int umeng_xp_template_content = 0x7f0902f5;
    public static final int umeng_xp_title = 0x7f0902ed;
    public static final int umeng_xp_titleContainer = 0x7f0902d0;
    public static final int umeng_xp_web_main = 0x7f0902c5;
    /**
     * umeng_xp_webview (0x305) and the earlier umeng_xp_web_main (0x2c5) are different values.
     * update_progress (0x306) and util_crop_image (0x307) come right after it.
     */
    public static final int umeng_xp_webview = 0x7f090305;
    public static final int underline = 0x7f090002;
    public static final int university_list = 0x7f090100;
    /**
     * The update_notification_ fields are 0x10f (progresstext), 0x110 (progressblock) and 0x111
     * (progressbar), directly after download_icon and download_name (0x10d, 0x10e).
     */
    public static final int update_notification_progressbar = 0x7f090111;
    public static final int update_notification_progressblock = 0x7f090110;
    public static final int update_notification_progresstext = 0x7f09010f;
    public static final int update_progress = 0x7f090306;
    public static final int useLogo = 0x7f090009;
    /**
     * The user_rank_ names take 0x20c to 0x212. By value the order is head, name, gender,
     * university, thank, distance, top_flag, not alphabetical.
     */
    public static final int user_rank_distance = 0x7f090211;
    public static final int user_rank_gender = 0x7f09020e;
    public static final int user_rank_head = 0x7f09020c;
    public static final int user_rank_name = 0x7f09020d;
    public static final int user_rank_thank = 0x7f090210;
    public static final int user_rank_top_flag = 0x7f090212;
    public static final int user_rank_university = 0x7f09020f;
    public static final int util_crop_image = 0x7f090307;
    public static final int viewer = 0x7f0900a7;
    public static final int voice_dialog_img = 0x7f09011f;
    /**
     * webView (0x2c8) and webview (0x19) differ only in the case of the V. Mixing them up still
     * compiles, but it refers to a different value.
     */
    public static final int webView = 0x7f0902c8;
    public static final int webview = 0x7f090019;
    /**
     * wrap_content is 0x7f090005. It is a view id like every other field here, so it is not the
     * same number as any layout-size constant with a similar name elsewhere.
     */
    public static final int wrap_content = 0x7f090005;
}
