package com.zalridex.mobile;

public final class R {

    public static final class anim {

        public static final int btn_progress = 0x7f040000;

        public static final int fade = 0x7f040001;

        public static final int fade_out = 0x7f040002;

        public static final int hold = 0x7f040003;

        public static final int pop_in_left = 0x7f040004;

        public static final int push_down_out = 0x7f040005;

        public static final int push_left_in = 0x7f040006;

        public static final int push_left_out = 0x7f040007;

        public static final int push_right_in = 0x7f040008;

        public static final int push_right_out = 0x7f040009;

        public static final int push_up_in = 0x7f04000a;

        public static final int round_progress = 0x7f04000b;

        public static final int umeng_fb_slide_in_from_left = 0x7f04000c;

        public static final int umeng_fb_slide_in_from_right = 0x7f04000d;

        public static final int umeng_fb_slide_out_from_left = 0x7f04000e;

        public static final int umeng_fb_slide_out_from_right = 0x7f04000f;

        public static final int umeng_xp_fade_in = 0x7f040010;

        public static final int umeng_xp_fade_out = 0x7f040011;

        public static final int umeng_xp_large_gallery_in = 0x7f040012;

        public static final int umeng_xp_progressbar = 0x7f040013;

        public static final int umeng_xp_push_down_out = 0x7f040014;

        public static final int umeng_xp_push_up_in = 0x7f040015;

        public static final int umeng_xp_push_up_out = 0x7f040016;

        public static final int umeng_xp_slide_in_from_bottom = 0x7f040017;

        public static final int umeng_xp_slide_in_from_left = 0x7f040018;

        public static final int umeng_xp_slide_in_from_right = 0x7f040019;

        public static final int umeng_xp_slide_in_from_top = 0x7f04001a;

        public static final int umeng_xp_slide_out_from_bottom = 0x7f04001b;

        public static final int umeng_xp_slide_out_from_left = 0x7f04001c;

        public static final int umeng_xp_slide_out_from_right = 0x7f04001d;

        public static final int umeng_xp_slide_out_from_top = 0x7f04001e;

        public static final int umeng_xp_zoom_in = 0x7f04001f;

        public static final int umeng_xp_zoom_out = 0x7f040020;

        public static final int voice_from_icon_anim = 0x7f040021;

        public static final int voice_to_icon_anim = 0x7f040022;
    }

    public static final class array {

        public static final int alarm_set = 0x7f0e0004;

        public static final int alarm_share_con_female = 0x7f0e000b;

        public static final int alarm_share_con_male = 0x7f0e000a;

        public static final int anhui_universities = 0x7f0e0016;

        public static final int aomen_universities = 0x7f0e002d;

        public static final int beijin_universities = 0x7f0e000d;

        public static final int chongqing_universities = 0x7f0e0021;

        public static final int city_list = 0x7f0e000c;

        public static final int fujian_universities = 0x7f0e0024;

        public static final int gansu_universities = 0x7f0e001a;

        public static final int guangdong_universities = 0x7f0e0011;

        public static final int guangxi_universities = 0x7f0e0025;

        public static final int guizhou_universities = 0x7f0e0022;

        public static final int hainan_universities = 0x7f0e002b;

        public static final int hebei_universities = 0x7f0e001c;

        public static final int heilongjiang_universities = 0x7f0e0012;

        public static final int henan_universities = 0x7f0e001b;

        public static final int hubei_universities = 0x7f0e0010;

        public static final int hunan_universities = 0x7f0e0019;

        public static final int jiangsu_universities = 0x7f0e000f;

        public static final int jiangxi_universities = 0x7f0e0023;

        public static final int jilin_universities = 0x7f0e0013;

        public static final int liaoning_universities = 0x7f0e0014;

        public static final int neimenggu_universities = 0x7f0e001f;

        public static final int ningxia_universities = 0x7f0e0028;

        public static final int pic_from = 0x7f0e0000;

        public static final int qinghai_universities = 0x7f0e0029;

        public static final int shandong_universities = 0x7f0e001e;

        public static final int shanghai_universities = 0x7f0e000e;

        public static final int shanxi_m_universities = 0x7f0e001d;

        public static final int shanxi_universities = 0x7f0e0018;

        public static final int share_list = 0x7f0e0003;

        public static final int sichuan_universities = 0x7f0e0020;

        public static final int snooze_duration_entries = 0x7f0e0005;

        public static final int snooze_duration_values = 0x7f0e0006;

        public static final int taiwan_universities = 0x7f0e002e;

        public static final int task_filter_list = 0x7f0e0008;

        public static final int task_pri_head_op = 0x7f0e0009;

        public static final int task_pri_mood_txs = 0x7f0e0007;

        public static final int tianjin_universities = 0x7f0e0015;

        public static final int xianggang_universities = 0x7f0e002c;

        public static final int xinjiang_universities = 0x7f0e002a;

        public static final int xizang_universities = 0x7f0e0027;

        public static final int yes_and_not_bbm = 0x7f0e0002;

        public static final int yes_or_not = 0x7f0e0001;

        public static final int yunnan_universities = 0x7f0e0026;

        public static final int zhejiang_universities = 0x7f0e0017;
    }

    public static final class attr {

        public static final int actionBarDivider = 0x7f01002d;

        public static final int actionBarItemBackground = 0x7f01002e;

        public static final int actionBarSize = 0x7f01002c;

        public static final int actionBarSplitStyle = 0x7f01002a;

        public static final int actionBarStyle = 0x7f010029;

        public static final int actionBarTabBarStyle = 0x7f010026;

        public static final int actionBarTabStyle = 0x7f010025;

        public static final int actionBarTabTextStyle = 0x7f010027;

        public static final int actionBarWidgetTheme = 0x7f01002b;

        public static final int actionButtonStyle = 0x7f010059;

        public static final int actionDropDownStyle = 0x7f010058;

        public static final int actionMenuTextAppearance = 0x7f01002f;

        public static final int actionMenuTextColor = 0x7f010030;

        public static final int actionModeBackground = 0x7f010033;

        public static final int actionModeCloseButtonStyle = 0x7f010032;

        public static final int actionModeCloseDrawable = 0x7f010035;

        public static final int actionModePopupWindowStyle = 0x7f010037;

        public static final int actionModeShareDrawable = 0x7f010036;

        public static final int actionModeSplitBackground = 0x7f010034;

        public static final int actionModeStyle = 0x7f010031;

        public static final int actionOverflowButtonStyle = 0x7f010028;

        public static final int actionSpinnerItemStyle = 0x7f01005e;

        public static final int activatedBackgroundIndicator = 0x7f010066;

        public static final int activityChooserViewStyle = 0x7f010065;

        public static final int adapterViewBackground = 0x7f010081;

        public static final int background = 0x7f010021;

        public static final int backgroundSplit = 0x7f010022;

        public static final int backgroundStacked = 0x7f01006e;

        public static final int buttonStyleSmall = 0x7f010038;

        public static final int centered = 0x7f010006;

        public static final int clipPadding = 0x7f010011;

        public static final int customNavigationLayout = 0x7f01006f;

        public static final int displayOptions = 0x7f010069;

        public static final int divider = 0x7f010024;

        public static final int dividerVertical = 0x7f010057;

        public static final int dropDownHintAppearance = 0x7f010067;

        public static final int dropDownListViewStyle = 0x7f01005b;

        public static final int dropdownListPreferredItemHeight = 0x7f01005d;

        public static final int expandActivityOverflowButtonDrawable = 0x7f01007e;

        public static final int fadeDelay = 0x7f01001d;

        public static final int fadeLength = 0x7f01001e;

        public static final int fades = 0x7f01001c;

        public static final int fillColor = 0x7f01000a;

        public static final int footerColor = 0x7f010012;

        public static final int footerIndicatorHeight = 0x7f010015;

        public static final int footerIndicatorStyle = 0x7f010014;

        public static final int footerIndicatorUnderlinePadding = 0x7f010016;

        public static final int footerLineHeight = 0x7f010013;

        public static final int footerPadding = 0x7f010017;

        public static final int gapWidth = 0x7f010010;

        public static final int headerBackground = 0x7f010078;

        public static final int headerBkground = 0x7f010082;

        public static final int headerTextColor = 0x7f010083;

        public static final int height = 0x7f010023;

        public static final int homeAsUpIndicator = 0x7f01005a;

        public static final int homeLayout = 0x7f010070;

        public static final int horizontalDivider = 0x7f010076;

        public static final int icon = 0x7f01006c;

        public static final int iconifiedByDefault = 0x7f01007f;

        public static final int indeterminateProgressStyle = 0x7f010072;

        public static final int initialActivityCount = 0x7f01007d;

        public static final int itemBackground = 0x7f010079;

        public static final int itemIconDisabledAlpha = 0x7f01007b;

        public static final int itemPadding = 0x7f010074;

        public static final int itemTextAppearance = 0x7f010075;

        public static final int linePosition = 0x7f010018;

        public static final int lineWidth = 0x7f01000f;

        public static final int listPopupWindowStyle = 0x7f010064;

        public static final int listPreferredItemHeightSmall = 0x7f010051;

        public static final int listPreferredItemPaddingLeft = 0x7f010052;

        public static final int listPreferredItemPaddingRight = 0x7f010053;

        public static final int logo = 0x7f01006d;

        public static final int mode = 0x7f010084;

        public static final int navigationMode = 0x7f010068;

        public static final int pageColor = 0x7f01000b;

        public static final int popupMenuStyle = 0x7f01005c;

        public static final int preserveIconSpacing = 0x7f01007c;

        public static final int progressBarPadding = 0x7f010073;

        public static final int progressBarStyle = 0x7f010071;

        public static final int queryHint = 0x7f010080;

        public static final int radius = 0x7f01000c;

        public static final int searchAutoCompleteTextView = 0x7f010043;

        public static final int searchDropdownBackground = 0x7f010044;

        public static final int searchResultListItemHeight = 0x7f01004e;

        public static final int searchViewCloseIcon = 0x7f010045;

        public static final int searchViewEditQuery = 0x7f010049;

        public static final int searchViewEditQueryBackground = 0x7f01004a;

        public static final int searchViewGoIcon = 0x7f010046;

        public static final int searchViewSearchIcon = 0x7f010047;

        public static final int searchViewTextField = 0x7f01004b;

        public static final int searchViewTextFieldRight = 0x7f01004c;

        public static final int searchViewVoiceIcon = 0x7f010048;

        public static final int selectableItemBackground = 0x7f010039;

        public static final int selectedBold = 0x7f010019;

        public static final int selectedColor = 0x7f010007;

        public static final int snap = 0x7f01000d;

        public static final int spinnerDropDownItemStyle = 0x7f010042;

        public static final int spinnerItemStyle = 0x7f010041;

        public static final int strokeColor = 0x7f01000e;

        public static final int strokeWidth = 0x7f010008;

        public static final int subtitle = 0x7f01006b;

        public static final int subtitleTextStyle = 0x7f010020;

        public static final int textAppearanceLargePopupMenu = 0x7f01003b;

        public static final int textAppearanceListItemSmall = 0x7f010054;

        public static final int textAppearanceSearchResultSubtitle = 0x7f010050;

        public static final int textAppearanceSearchResultTitle = 0x7f01004f;

        public static final int textAppearanceSmall = 0x7f01003d;

        public static final int textAppearanceSmallPopupMenu = 0x7f01003c;

        public static final int textColorPrimary = 0x7f01003e;

        public static final int textColorPrimaryDisableOnly = 0x7f01003f;

        public static final int textColorPrimaryInverse = 0x7f010040;

        public static final int textColorSearchUrl = 0x7f01004d;

        public static final int title = 0x7f01006a;

        public static final int titlePadding = 0x7f01001a;

        public static final int titleTextStyle = 0x7f01001f;

        public static final int topPadding = 0x7f01001b;

        public static final int unselectedColor = 0x7f010009;

        public static final int verticalDivider = 0x7f010077;

        public static final int vpiCirclePageIndicatorStyle = 0x7f010000;

        public static final int vpiIconPageIndicatorStyle = 0x7f010001;

        public static final int vpiLinePageIndicatorStyle = 0x7f010002;

        public static final int vpiTabPageIndicatorStyle = 0x7f010004;

        public static final int vpiTitlePageIndicatorStyle = 0x7f010003;

        public static final int vpiUnderlinePageIndicatorStyle = 0x7f010005;

        public static final int windowActionBar = 0x7f010060;

        public static final int windowActionBarOverlay = 0x7f010061;

        public static final int windowActionModeOverlay = 0x7f010062;

        public static final int windowAnimationStyle = 0x7f01007a;

        public static final int windowContentOverlay = 0x7f01003a;

        public static final int windowMinWidthMajor = 0x7f010055;

        public static final int windowMinWidthMinor = 0x7f010056;

        public static final int windowNoTitle = 0x7f01005f;

        public static final int windowSplitActionBar = 0x7f010063;
    }

    public static final class bool {

        public static final int abs__action_bar_embed_tabs = 0x7f0b0005;

        public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f0b0007;

        public static final int abs__config_actionMenuItemAllCaps = 0x7f0b0009;

        public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f0b000a;

        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0008;

        public static final int abs__split_action_bar_is_narrow = 0x7f0b0006;

        public static final int default_circle_indicator_centered = 0x7f0b0000;

        public static final int default_circle_indicator_snap = 0x7f0b0001;

        public static final int default_line_indicator_centered = 0x7f0b0002;

        public static final int default_title_indicator_selected_bold = 0x7f0b0003;

        public static final int default_underline_indicator_fades = 0x7f0b0004;
    }

    public static final class color {

        public static final int abs__background_holo_dark = 0x7f0a0012;

        public static final int abs__background_holo_light = 0x7f0a0013;

        public static final int abs__bright_foreground_disabled_holo_dark = 0x7f0a0016;

        public static final int abs__bright_foreground_disabled_holo_light = 0x7f0a0017;

        public static final int abs__bright_foreground_holo_dark = 0x7f0a0014;

        public static final int abs__bright_foreground_holo_light = 0x7f0a0015;

        public static final int abs__primary_text_disable_only_holo_dark = 0x7f0a0080;

        public static final int abs__primary_text_disable_only_holo_light = 0x7f0a0081;

        public static final int abs__primary_text_holo_dark = 0x7f0a0082;

        public static final int abs__primary_text_holo_light = 0x7f0a0083;

        public static final int alarm_btn_on_end_gradient = 0x7f0a0048;

        public static final int alarm_btn_on_start_gradient = 0x7f0a0047;

        public static final int app_theme = 0x7f0a001b;

        public static final int avatar_border = 0x7f0a0046;

        public static final int bg_gray = 0x7f0a0026;

        public static final int bg_message_audiorecord = 0x7f0a0032;

        public static final int bg_red = 0x7f0a006c;

        public static final int bg_red_process = 0x7f0a006d;

        public static final int black = 0x7f0a001d;

        public static final int blue_dark = 0x7f0a0022;

        public static final int bottom_add_bar_bg = 0x7f0a007c;

        public static final int chat_tab_stroke = 0x7f0a004f;

        public static final int crop_photo_layout_bg = 0x7f0a007a;

        public static final int dark_gray = 0x7f0a002d;

        public static final int default_circle_indicator_fill_color = 0x7f0a0008;

        public static final int default_circle_indicator_page_color = 0x7f0a0009;

        public static final int default_circle_indicator_stroke_color = 0x7f0a000a;

        public static final int default_line_indicator_selected_color = 0x7f0a000b;

        public static final int default_line_indicator_unselected_color = 0x7f0a000c;

        public static final int default_point_indicator_color = 0x7f0a0011;

        public static final int default_title_indicator_footer_color = 0x7f0a000d;

        public static final int default_title_indicator_selected_color = 0x7f0a000e;

        public static final int default_title_indicator_text_color = 0x7f0a000f;

        public static final int default_underline_indicator_selected_color = 0x7f0a0010;

        public static final int dialog_title_blue = 0x7f0a001a;

        public static final int dialog_transparent = 0x7f0a002b;

        public static final int dropbar_backgroud_color = 0x7f0a003e;

        public static final int dropbar_text_color = 0x7f0a003f;

        public static final int friend_tab_bg = 0x7f0a0061;

        public static final int friend_tab_end_line = 0x7f0a0062;

        public static final int friend_tab_text_color = 0x7f0a0084;

        public static final int gender_famal = 0x7f0a0060;

        public static final int gender_male = 0x7f0a005f;

        public static final int green = 0x7f0a002e;

        public static final int green_btn_off_end_gradient = 0x7f0a004e;

        public static final int green_btn_off_start_gradient = 0x7f0a004d;

        public static final int grey_btn_off_end_gradient = 0x7f0a004a;

        public static final int grey_btn_off_start_gradient = 0x7f0a0049;

        public static final int grey_btn_on_end_gradient = 0x7f0a004c;

        public static final int grey_btn_on_start_gradient = 0x7f0a004b;

        public static final int header_btn_backgroud_press_color = 0x7f0a0039;

        public static final int header_btn_text_color = 0x7f0a0085;

        public static final int header_btn_text_color_normal = 0x7f0a0038;

        public static final int header_divider_color = 0x7f0a0037;

        public static final int light_blue = 0x7f0a0023;

        public static final int lighter_gray = 0x7f0a002c;

        public static final int line_gray = 0x7f0a0027;

        public static final int link = 0x7f0a0036;

        public static final int maintab_text_normal = 0x7f0a003a;

        public static final int maintab_text_selected_color = 0x7f0a003b;

        public static final int menu_backgroud = 0x7f0a0074;

        public static final int menu_border = 0x7f0a0077;

        public static final int menu_item_dark = 0x7f0a0075;

        public static final int menu_text = 0x7f0a0076;

        public static final int message_backgroud = 0x7f0a0035;

        public static final int mood_message_msg_bg = 0x7f0a007d;

        public static final int msg_editor_backgroud = 0x7f0a0057;

        public static final int msg_emotebar_backgroud = 0x7f0a005a;

        public static final int msg_emotebar_item_divider_color = 0x7f0a005c;

        public static final int msg_emotebar_item_press = 0x7f0a005b;

        public static final int msg_photo_border = 0x7f0a0058;

        public static final int msg_plus_item_press = 0x7f0a0059;

        public static final int msg_short_line_normal = 0x7f0a005d;

        public static final int msg_short_line_selected = 0x7f0a005e;

        public static final int msg_status_failed = 0x7f0a0053;

        public static final int msg_status_new = 0x7f0a0054;

        public static final int msg_status_new_stroke = 0x7f0a0055;

        public static final int msg_status_new_text = 0x7f0a0056;

        public static final int msg_status_read = 0x7f0a0052;

        public static final int msg_status_sending = 0x7f0a0051;

        public static final int msg_status_sent = 0x7f0a0050;

        public static final int notes_color = 0x7f0a0041;

        public static final int pic_show_bg = 0x7f0a0079;

        public static final int pop_school_item_text = 0x7f0a0086;

        public static final int profile_add_avater_normal = 0x7f0a0067;

        public static final int profile_add_avater_pressed = 0x7f0a0066;

        public static final int profile_add_avater_text_color = 0x7f0a0068;

        public static final int profile_avater_bg = 0x7f0a006b;

        public static final int profile_avater_cover_normal = 0x7f0a006a;

        public static final int profile_avater_cover_selected = 0x7f0a0069;

        public static final int profile_bottom_pressed = 0x7f0a0065;

        public static final int profile_bottom_text_color = 0x7f0a0087;

        public static final int profile_info_block_bg = 0x7f0a0064;

        public static final int profile_photo_bg = 0x7f0a0063;

        public static final int rbtn_text_color = 0x7f0a0088;

        public static final int red = 0x7f0a001e;

        public static final int red_dark = 0x7f0a0021;

        public static final int round_normal = 0x7f0a0030;

        public static final int round_selected = 0x7f0a0031;

        public static final int setting_text_color = 0x7f0a0089;

        public static final int sharecard_bg = 0x7f0a0078;

        public static final int silver = 0x7f0a002f;

        public static final int tab_text_color = 0x7f0a008a;

        public static final int tab_text_normal = 0x7f0a003c;

        public static final int tab_text_selected_color = 0x7f0a003d;

        public static final int tag_bg_color = 0x7f0a007b;

        public static final int task_content = 0x7f0a0020;

        public static final int task_title = 0x7f0a001f;

        public static final int text_blue_dark = 0x7f0a0024;

        public static final int text_blue_light = 0x7f0a0025;

        public static final int text_color = 0x7f0a0040;

        public static final int text_color_line_normal = 0x7f0a0045;

        public static final int text_color_line_press = 0x7f0a0044;

        public static final int text_color_line_selector = 0x7f0a008b;

        public static final int text_color_selector_default = 0x7f0a008c;

        public static final int text_gray = 0x7f0a002a;

        public static final int text_liehgter_gray = 0x7f0a0029;

        public static final int text_light_gray = 0x7f0a0028;

        public static final int text_num_gray = 0x7f0a0019;

        public static final int text_press_color = 0x7f0a0043;

        public static final int text_selected_color = 0x7f0a0042;

        public static final int textcolor_disable = 0x7f0a0033;

        public static final int transparent = 0x7f0a0018;

        public static final int transparent_background = 0x7f0a0072;

        public static final int transparent_half = 0x7f0a0073;

        public static final int umeng_fb_color_btn_normal = 0x7f0a007f;

        public static final int umeng_fb_color_btn_pressed = 0x7f0a007e;

        public static final int vpi__background_holo_dark = 0x7f0a0000;

        public static final int vpi__background_holo_light = 0x7f0a0001;

        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0a0004;

        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0a0005;

        public static final int vpi__bright_foreground_holo_dark = 0x7f0a0002;

        public static final int vpi__bright_foreground_holo_light = 0x7f0a0003;

        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0a0006;

        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0a0007;

        public static final int vpi__dark_theme = 0x7f0a008d;

        public static final int vpi__light_theme = 0x7f0a008e;

        public static final int weibo_bg_drive = 0x7f0a0071;

        public static final int weibo_bg_profile = 0x7f0a0070;

        public static final int weibo_bg_top = 0x7f0a006e;

        public static final int weibo_text_name = 0x7f0a006f;

        public static final int welcome_backgroud = 0x7f0a0034;

        public static final int white = 0x7f0a001c;
    }
}
