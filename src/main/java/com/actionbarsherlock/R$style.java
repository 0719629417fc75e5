/*
 * Maps style names to fixed int IDs, one public constant per name, and does nothing beyond holding
 * them. The names are sorted alphabetically but the numbers follow a different order, so code that
 * needs a style must read it by field name, not by position or by arithmetic on neighbouring
 * values. Each value is a literal in a static final int, which makes it a compile-time constant
 * that javac copies into every class that reads it. A value changed here reaches callers only
 * after they are recompiled too.
 */
package com.actionbarsherlock;

/**
 * Declared final so it cannot be subclassed, and every field is static, so no instance is needed
 * to read them. No two of the 99 fields share a value. The set runs from 2131230722 to 2131230823,
 * and only 2131230723, 2131230724 and 2131230725 are left out.
 */
public final class R$style {
    /**
     * The triple-underscore Sherlock___ names get numbers just below their plain counterparts. For
     * example, Sherlock___Widget_ActionBar is 2131230726 and Widget_Sherlock_ActionBar is
     * 2131230727, and Sherlock___Theme at 2131230806 comes before Theme_Sherlock at 2131230809.
     */
    public static final int Sherlock___TextAppearance_Small = 2131230795;
    public static final int Sherlock___Theme = 2131230806;
    public static final int Sherlock___Theme_DarkActionBar = 2131230808;
    public static final int Sherlock___Theme_Light = 2131230807;
    public static final int Sherlock___Widget_ActionBar = 2131230726;
    public static final int Sherlock___Widget_ActionMode = 2131230747;
    public static final int Sherlock___Widget_ActivityChooserView = 2131230755;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131230766;
    public static final int Sherlock___Widget_Holo_ListView = 2131230763;
    public static final int Sherlock___Widget_Holo_Spinner = 2131230760;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131230776;
    /**
     * TextAppearance_Sherlock at 2131230799 is numbered after most of its own sub-styles, such as
     * the ActionBar_Menu text appearance at 2131230779, so a parent name does not mark the start
     * of its group's numbers.
     */
    public static final int TextAppearance_Sherlock = 2131230799;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131230803;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131230805;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131230804;
    public static final int TextAppearance_Sherlock_Light_Small = 2131230797;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131230790;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131230792;
    public static final int TextAppearance_Sherlock_SearchResult = 2131230800;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131230802;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131230801;
    public static final int TextAppearance_Sherlock_Small = 2131230796;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131230779;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131230782;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131230783;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131230780;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131230781;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131230786;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131230787;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131230784;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131230785;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131230798;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131230794;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131230788;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131230789;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131230791;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131230793;
    /**
     * Theme_HoroScope and the Widget_HoroScope fields hold the highest IDs in this class,
     * 2131230819 to 2131230823. They sit just above the Theme_Zalridex and Widget_Zalridex fields, which
     * hold 2131230814 to 2131230818.
     */
    public static final int Theme_HoroScope = 2131230819;
    /**
     * The five Theme_Sherlock fields hold 2131230809 to 2131230813, but not in listing order:
     * Light_DarkActionBar is 2131230811, NoActionBar is 2131230812 and Light_NoActionBar is
     * 2131230813.
     */
    public static final int Theme_Sherlock = 2131230809;
    public static final int Theme_Sherlock_Light = 2131230810;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131230811;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131230813;
    public static final int Theme_Sherlock_NoActionBar = 2131230812;
    public static final int Theme_Zalridex = 2131230814;
    /**
     * Widget holds the lowest value in the class, 2131230722, and the next value used is three
     * higher than the gap would suggest, at 2131230726.
     */
    public static final int Widget = 2131230722;
    public static final int Widget_HoroScope_ActionBar = 2131230820;
    public static final int Widget_HoroScope_ActionBar_Title = 2131230821;
    public static final int Widget_HoroScope_Light_Spinner_DropDown_ActionBar = 2131230823;
    public static final int Widget_HoroScope_TextView_SpinnerItem = 2131230822;
    /**
     * The plain, Light and Light Inverse variants of one widget take consecutive numbers. For
     * example, Widget_Sherlock_ActionBar_TabView is 2131230732, its Light form is 2131230733 and
     * the Light Inverse form is 2131230734.
     */
    public static final int Widget_Sherlock_ActionBar = 2131230727;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131230728;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131230735;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131230738;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131230732;
    public static final int Widget_Sherlock_ActionButton = 2131230741;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131230743;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131230745;
    public static final int Widget_Sherlock_ActionMode = 2131230748;
    public static final int Widget_Sherlock_ActivityChooserView = 2131230756;
    public static final int Widget_Sherlock_Button_Small = 2131230758;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131230767;
    public static final int Widget_Sherlock_Light_ActionBar = 2131230729;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131230730;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131230731;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131230736;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131230737;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131230739;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131230740;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131230733;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131230734;
    public static final int Widget_Sherlock_Light_ActionButton = 2131230742;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131230744;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131230746;
    public static final int Widget_Sherlock_Light_ActionMode = 2131230749;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131230750;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131230757;
    public static final int Widget_Sherlock_Light_Button_Small = 2131230759;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131230768;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131230752;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131230765;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131230754;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131230770;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131230772;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131230774;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131230778;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131230762;
    public static final int Widget_Sherlock_ListPopupWindow = 2131230751;
    public static final int Widget_Sherlock_ListView_DropDown = 2131230764;
    public static final int Widget_Sherlock_PopupMenu = 2131230753;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131230769;
    /**
     * Each Light form sits directly after its plain one: ProgressBar is 2131230771 and its Light
     * form 2131230772, then the Horizontal pair takes 2131230773 and 2131230774.
     */
    public static final int Widget_Sherlock_ProgressBar = 2131230771;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131230773;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131230777;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131230761;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131230775;
    /**
     * The Zalridex styles mirror the HoroScope styles one for one, and each Zalridex value sits
     * exactly five below its HoroScope partner. For example, Widget_Zalridex_ActionBar_Title is
     * 2131230816 and Widget_HoroScope_ActionBar_Title is 2131230821.
     */
    public static final int Widget_Zalridex_ActionBar = 2131230815;
    public static final int Widget_Zalridex_ActionBar_Title = 2131230816;
    public static final int Widget_Zalridex_Light_Spinner_DropDown_ActionBar = 2131230818;
    public static final int Widget_Zalridex_TextView_SpinnerItem = 2131230817;

    /**
     * Has an empty body and sets no state, so an instance gives nothing that the static fields do
     * not already provide.
     */
    public R$style() {
    }
}
