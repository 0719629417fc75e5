/*
 * Maps each dimension resource name to an int ID that Android code passes to Resources methods
 * such as getDimension or getDimensionPixelSize to fetch a size, margin, padding, corner radius or
 * text size. The class is final and holds only static final int constants, so it keeps no state
 * and needs no call order. Its 72 IDs all share the high half 0x7f0d and use each low half from
 * 0x0000 to 0x0047 exactly once, though a few are declared out of numeric order.
 */
package com.zalridex.mobile;

/** Contains definitions for dimension resources.
  */
public final class R$dimen {
	/** Radius for the circle view
    */
	public static final int default_circle_indicator_radius=0x7f0d0000;
	/** Stroke width for the circle view
    */
	public static final int default_circle_indicator_stroke_width=0x7f0d0001;
	/** The gap width between tab items
    */
	public static final int default_line_indicator_gap_width=0x7f0d0003;
	/** Line width for the line view
    */
	public static final int default_line_indicator_line_width=0x7f0d0002;
	/** Stroke width for the line view
    */
	public static final int default_line_indicator_stroke_width=0x7f0d0004;
	/** Default clip margin for the Title_Indicator
    */
	public static final int default_title_indicator_clip_padding=0x7f0d0005;
	/** Default footer indicator height for Title_Indicator
    */
	public static final int default_title_indicator_footer_indicator_height=0x7f0d0007;
	/** Default footer indicator underline padding for Title_Indicator
    */
	public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0d0008;
	/** Default footer line height for Title_Indicator
    */
	public static final int default_title_indicator_footer_line_height=0x7f0d0006;
	/** Default footer padding for Title_Indicator
    */
	public static final int default_title_indicator_footer_padding=0x7f0d0009;
	/** Default text size for Title_Indicator
    */
	public static final int default_title_indicator_text_size=0x7f0d000a;
	/** Default title padding for the Title_Indicator
    */
	public static final int default_title_indicator_title_padding=0x7f0d000b;
	/** Default top padding for the Title_Indicator
    */
	public static final int default_title_indicator_top_padding=0x7f0d000c;
	/**
	 * From this entry on, the IDs rise by one per line up to 0x7f0d0021. Above it, declaration
	 * order and numeric order differ: gap width is 0x7f0d0003 while the line width after it is
	 * 0x7f0d0002, and the footer line height (0x7f0d0006) comes after two entries numbered
	 * 0x7f0d0007 and 0x7f0d0008. Do not infer grouping or position from the numbers.
	 */
	public static final int abs__config_prefDialogWidth=0x7f0d000d;
	public static final int abs__action_bar_default_height=0x7f0d000e;
	public static final int abs__action_bar_icon_vertical_padding=0x7f0d000f;
	public static final int abs__action_bar_title_text_size=0x7f0d0010;
	public static final int abs__action_bar_subtitle_text_size=0x7f0d0011;
	public static final int abs__action_bar_subtitle_top_margin=0x7f0d0012;
	public static final int abs__action_bar_subtitle_bottom_margin=0x7f0d0013;
	public static final int abs__action_button_min_width=0x7f0d0014;
	public static final int abs__dropdownitem_text_padding_left=0x7f0d0015;
	public static final int abs__dropdownitem_text_padding_right=0x7f0d0016;
	public static final int abs__dropdownitem_icon_width=0x7f0d0017;
	public static final int abs__search_view_text_min_width=0x7f0d0018;
	public static final int abs__search_view_preferred_width=0x7f0d0019;
	public static final int abs__dialog_min_width_major=0x7f0d001a;
	public static final int abs__dialog_min_width_minor=0x7f0d001b;
	/**
	 * The dialog_ margin and close-button entries are separate resources, so each edge can take
	 * its own value per screen configuration while code keeps looking it up by the same ID.
	 */
	public static final int dialog_left_margin=0x7f0d001c;
	public static final int dialog_top_margin=0x7f0d001d;
	public static final int dialog_right_margin=0x7f0d001e;
	public static final int dialog_bottom_margin=0x7f0d001f;
	public static final int dialog_btn_close_right_margin=0x7f0d0020;
	public static final int dialog_btn_close_top_margin=0x7f0d0021;
	/**
	 * dialog_title_height is 0x7f0d0023 while the logo margin declared after it is 0x7f0d0022, the
	 * last place in this class where declaration order and numeric order disagree.
	 */
	public static final int dialog_title_height=0x7f0d0023;
	public static final int dialog_title_logo_left_margin=0x7f0d0022;
	/** #参照使用，计算时不用改
     */
	public static final int diment_temp=0x7f0d0024;
	/** 用户头像大小
     */
	public static final int userhead_size=0x7f0d0025;
	/** #圆角弧度
     */
	public static final int shape_corners=0x7f0d0026;
	/**
	 * btn_shape_corners is a different ID from shape_corners just above, so buttons can be given a
	 * different corner radius from other shapes purely in resources, without touching code.
	 */
	public static final int btn_shape_corners=0x7f0d0027;
	public static final int message_userphoto_size=0x7f0d0028;
	public static final int message_padding_default=0x7f0d0029;
	public static final int message_padding_textmsgeditor_bottom=0x7f0d002a;
	public static final int message_padding_contentArrow=0x7f0d002b;
	/** 消息最大宽度
     */
	public static final int message_content_maxwidth=0x7f0d002c;
	public static final int message_status_new_stroke=0x7f0d002d;
	public static final int imagebrower_currentpage=0x7f0d002e;
	/** 字号
     */
	public static final int weibo_textsize=0x7f0d002f;
	public static final int pic_item_margin=0x7f0d0030;
	/** 图片到边框的距离
     */
	public static final int pic_layout_margin=0x7f0d0031;
	public static final int titile_second=0x7f0d0032;
	public static final int message_status_new_textsize=0x7f0d0033;
	/** 弹出窗口
     */
	public static final int pop_school_width=0x7f0d0034;
	public static final int pop_school_height=0x7f0d0035;
	public static final int popmenu_yoff=0x7f0d0036;
	public static final int pop_bidding_width=0x7f0d0037;
	public static final int pop_bidding_height=0x7f0d0038;
	public static final int pop_more_width=0x7f0d0039;
	public static final int pop_more_height=0x7f0d003a;
	public static final int pop_more_minus_01=0x7f0d003b;
	public static final int task_more_pop_width=0x7f0d003c;
	public static final int task_more_pop_height=0x7f0d003d;
	/**
	 * When this ID is read with getDimensionPixelSize, a non-zero value is rounded and never comes
	 * back smaller than one pixel. getDimensionPixelOffset truncates instead, so a fractional size
	 * such as 0.75px gives 0. Use the first where a visible line of at least one pixel is needed.
	 */
	public static final int one_dip=0x7f0d003e;
	public static final int image_thumbnail_size=0x7f0d003f;
	public static final int image_thumbnail_spacing=0x7f0d0040;
	public static final int message_group_margin=0x7f0d0041;
	public static final int pop_h_width=0x7f0d0042;
	public static final int pop_h_height=0x7f0d0043;
	public static final int pop_h_width1=0x7f0d0044;
	public static final int popdialog_txsize=0x7f0d0045;
	/**
	 * Offsets read with getDimension keep their fractional part and their sign, whereas
	 * getDimensionPixelSize rounds. Pick the reader that matches how the popup position is
	 * computed.
	 */
	public static final int pop_h_offset_x=0x7f0d0046;
	public static final int pop_h_offset_y=0x7f0d0047;
}
