/*
 * Holds the integer IDs by which Java code refers to the style resources bundled with this Android
 * app, such as themes, widget styles, text appearances and dialog animations. Each ID packs three
 * fields: the high byte 0x7f marks a resource of the app's own package, the next byte 0x08 is the
 * type slot that every constant here shares, and the low 16 bits are the entry index. Calling code
 * passes these values to Android APIs that take a style or theme resource ID, and the system looks
 * up the compiled style by that number. Nothing here holds state or needs any call order.
 */
package com.zalridex.mobile;

/**
 * Final and made only of static final int fields, so javac copies each value into every class that
 * reads it. A changed value only takes effect once those readers are recompiled too, and each
 * value must match the entry the resource build put at that index in the compiled resource table,
 * or a lookup returns a different style or fails.
 */
public final class R$style
{
    /**
     * Constants are listed by name, not by value, so neighbours in the file are often far apart as
     * indices. For example, BBMTheme_PopDialog is entry 0x94 and BlueButtonStyle, on the next
     * line, is entry 0x7d.
     */
    public static final int BBMTheme_PopDialog = 0x7f080094;
    public static final int BlueButtonStyle = 0x7f08007d;
    public static final int ContentOverlay = 0x7f080068;
    /**
     * Entry index 0, the lowest value in this type slot: 0x7f080000 splits into package 0x7f, type
     * 0x08 and entry 0x0000.
     */
    public static final int CropButton = 0x7f080000;
    public static final int CustomTitlePageIndicator = 0x7f080092;
    public static final int DataSheetAnimation = 0x7f08008a;
    public static final int Item_Right = 0x7f080075;
    public static final int Location_Setting_Text = 0x7f080074;
    public static final int MMLineActionButton = 0x7f08008f;
    public static final int MessageButtonContainer = 0x7f080083;
    public static final int MessageContent = 0x7f080080;
    public static final int MessageContent_TextContent = 0x7f080081;
    public static final int MessageItemLayout = 0x7f08007e;
    public static final int MessageStatus = 0x7f080082;
    /**
     * MessageItemLayout (0x7e), Message_Container (0x7f), MessageContent (0x80),
     * MessageContent_TextContent (0x81), MessageStatus (0x82), MessageButtonContainer (0x83) and
     * this one (0x84) form an unbroken run of indices, although the file's name order splits them
     * up.
     */
    public static final int MessageStatus_Margintop = 0x7f080084;
    /**
     * Entry 0x7f, which is decimal 127. It matches the package byte of 0x7f only by chance,
     * because the two fields are read separately: (0x7f08007f >>> 24) is 0x7f, and (0x7f08007f &
     * 0xffff) is 0x7f.
     */
    public static final int Message_Container = 0x7f08007f;
    public static final int PopLeftIn = 0x7f080093;
    public static final int Profile_Item_Bottom = 0x7f080078;
    public static final int Profile_Item_Left = 0x7f080073;
    public static final int Profile_Item_Right = 0x7f080076;
    public static final int Profile_Item_Title = 0x7f080071;
    public static final int Profile_Item_Top = 0x7f080077;
    public static final int Setting_Item = 0x7f080079;
    public static final int Setting_item_Left_Text = 0x7f08007a;
    public static final int Setting_item_Right_Text = 0x7f08007b;
    public static final int ShadowedText = 0x7f08006d;
    public static final int ShadowedText_Light = 0x7f08006e;
    /**
     * Names with three underscores are used as they stand. Each is still a distinct entry:
     * Sherlock___Widget_ActionBar is 0x0006, and Widget_Sherlock_ActionBar, a different constant,
     * is 0x0007.
     */
    public static final int Sherlock___TextAppearance_Small = 0x7f08004b;
    public static final int Sherlock___Theme = 0x7f080056;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f080058;
    public static final int Sherlock___Theme_Light = 0x7f080057;
    public static final int Sherlock___Widget_ActionBar = 0x7f080006;
    public static final int Sherlock___Widget_ActionMode = 0x7f08001b;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f080023;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f08002e;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f08002b;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f080028;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f080038;
    public static final int Style_Scrollable = 0x7f08006f;
    public static final int Style_bottom_button = 0x7f080085;
    public static final int Taskdetail_Item_title = 0x7f080072;
    /**
     * In the SearchResult group, Title has entry 0x51 and Subtitle has 0x52, yet Subtitle comes
     * first here because the order is alphabetical. Code must select these by name, never by
     * position or by adding to a neighbour's value.
     */
    public static final int TextAppearance_Sherlock = 0x7f08004f;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f080053;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f080055;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f080054;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f08004d;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f080046;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f080048;
    public static final int TextAppearance_Sherlock_SearchResult = 0x7f080050;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f080052;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f080051;
    public static final int TextAppearance_Sherlock_Small = 0x7f08004c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f08003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f08003e;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f08003f;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f08003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f08003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f080042;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f080043;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f080040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f080041;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f08004e;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f08004a;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f080044;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f080045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f080047;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f080049;
    /**
     * TabPageIndicator, Theme_PageIndicatorDefaults, Widget, Widget_TabPageIndicator and
     * Widget_IconPageIndicator occupy entries 0x04, 0x01, 0x02, 0x03 and 0x05, a block just after
     * CropButton at 0x00.
     */
    public static final int TextAppearance_TabPageIndicator = 0x7f080004;
    public static final int Theme_HoroScope = 0x7f080063;
    public static final int Theme_PageIndicatorDefaults = 0x7f080001;
    public static final int Theme_Sherlock = 0x7f080059;
    public static final int Theme_Sherlock_Light = 0x7f08005a;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f08005b;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f08005d;
    public static final int Theme_Sherlock_NoActionBar = 0x7f08005c;
    /**
     * Theme_Zalridex (0x005e) and the Widget_Zalridex_* constants (0x005f to 0x0062) take consecutive
     * indices. The Widget_HoroScope_* set continues right after them at 0x0064.
     */
    public static final int Theme_Zalridex = 0x7f08005e;
    /**
     * VoiceDialogStyle is entry 0x8c. It is surrounded numerically by dialog (0x8b) and clock
     * (0x8d), not by its alphabetical neighbours.
     */
    public static final int VoiceDialogStyle = 0x7f08008c;
    public static final int Widget = 0x7f080002;
    /**
     * The four HoroScope widget constants follow the same order as their Zalridex counterparts:
     * ActionBar, ActionBar_Title, TextView_SpinnerItem, then Light_Spinner_DropDown_ActionBar.
     * That is 0x64 to 0x67 here against 0x5f to 0x62, with Theme_HoroScope at 0x63 in between.
     */
    public static final int Widget_HoroScope_ActionBar = 0x7f080064;
    public static final int Widget_HoroScope_ActionBar_Title = 0x7f080065;
    public static final int Widget_HoroScope_Light_Spinner_DropDown_ActionBar = 0x7f080067;
    public static final int Widget_HoroScope_TextView_SpinnerItem = 0x7f080066;
    public static final int Widget_IconPageIndicator = 0x7f080005;
    /**
     * The Sherlock action bar variants step by one entry: ActionBar 0x07, ActionBar_Solid 0x08,
     * Light_ActionBar 0x09, Light_ActionBar_Solid 0x0a and Light_ActionBar_Solid_Inverse 0x0b.
     */
    public static final int Widget_Sherlock_ActionBar = 0x7f080007;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f080008;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f08000f;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f080012;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f08000c;
    public static final int Widget_Sherlock_ActionButton = 0x7f080015;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f080017;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f080019;
    public static final int Widget_Sherlock_ActionMode = 0x7f08001c;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f080024;
    public static final int Widget_Sherlock_Button_Small = 0x7f080026;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f08002f;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f080009;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f08000a;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f08000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f080010;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f080011;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f080013;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f080014;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f08000d;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f08000e;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f080016;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f080018;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f08001a;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f08001d;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f08001e;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f080025;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f080027;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f080030;
    /**
     * ListPopupWindow is 0x1f and its Light form is 0x20, while PopupMenu (0x21) and its Light
     * form (0x22) come right after. In most Sherlock pairs here the Light form's index is one more
     * than the plain one's.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f080020;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f08002d;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f080022;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f080032;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f080034;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f080036;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f08003a;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f08002a;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f08001f;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f08002c;
    public static final int Widget_Sherlock_PopupMenu = 0x7f080021;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f080031;
    public static final int Widget_Sherlock_ProgressBar = 0x7f080033;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f080035;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f080039;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f080029;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f080037;
    /**
     * A lookup through one of these IDs resolves against whichever compiled style sits at that
     * entry index. So swapping Widget_Zalridex_ActionBar (0x5f) with Widget_HoroScope_ActionBar
     * (0x64) in calling code changes the applied style without any compile error.
     */
    public static final int Widget_Zalridex_ActionBar = 0x7f08005f;
    public static final int Widget_Zalridex_ActionBar_Title = 0x7f080060;
    public static final int Widget_Zalridex_Light_Spinner_DropDown_ActionBar = 0x7f080062;
    public static final int Widget_Zalridex_TextView_SpinnerItem = 0x7f080061;
    public static final int Widget_TabPageIndicator = 0x7f080003;
    public static final int WrapContent = 0x7f08007c;
    /**
     * The lower-case names from here on follow the same packing. alarm_alert is entry 0x8e, inside
     * the range that the upper-case dialog and message styles also use.
     */
    public static final int alarm_alert = 0x7f08008e;
    public static final int bg_tag = 0x7f080090;
    public static final int clock = 0x7f08008d;
    public static final int crop_photo_button = 0x7f080087;
    public static final int dialog = 0x7f08008b;
    public static final int dialog_fullscreen = 0x7f08006b;
    public static final int main_tab_bottom = 0x7f080069;
    public static final int main_tab_bottom_center = 0x7f08006a;
    public static final int navigation_bar = 0x7f08006c;
    /**
     * pull_to_refresh_progress (0x86), crop_photo_button (0x87), task_release_edit_title (0x88),
     * task_release_edit_content (0x89) and DataSheetAnimation (0x8a) are consecutive entries.
     */
    public static final int pull_to_refresh_progress = 0x7f080086;
    public static final int roomRatingBar = 0x7f080070;
    public static final int task_release_edit_content = 0x7f080089;
    public static final int task_release_edit_title = 0x7f080088;
    public static final int title_indicator = 0x7f080091;
    /**
     * The umeng_xp_ constants fill the unbroken range 0x95 to 0x9c, and this one at 0x9c is the
     * largest entry index in the class. The range starts right after BBMTheme_PopDialog at 0x94,
     * so no entry from 0x00 through 0x9c is unused.
     */
    public static final int umeng_xp_dialog_animations = 0x7f08009c;
    public static final int umeng_xp_dialog_but = 0x7f080098;
    public static final int umeng_xp_dialog_cancel = 0x7f08009a;
    public static final int umeng_xp_dialog_download = 0x7f080099;
    public static final int umeng_xp_dialog_download_window = 0x7f08009b;
    public static final int umeng_xp_download_but = 0x7f080096;
    public static final int umeng_xp_grad_but = 0x7f080095;
    public static final int umeng_xp_more_but = 0x7f080097;
}
