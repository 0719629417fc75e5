/*
 * Maps each layout file name to an int ID that code passes to Activity.setContentView or
 * LayoutInflater.inflate to build a view tree. The class is final and holds only static final int
 * constants, so it has no shared state and needs no call order. The 216 IDs run without gaps or
 * repeats from 0x7f030000 to 0x7f0300d7, and rising number follows the alphabetical order of the
 * names.
 */
package com.zalridex.mobile;

/** Contains definitions for layout files.
  */
public final class R$layout {
	/**
	 * Each field here is a compile-time constant, so javac copies its value into every class that
	 * refers to it. A changed value reaches callers only after they are recompiled too.
	 */
	public static final int abs__action_bar_home=0x7f030000;
	public static final int abs__action_bar_tab=0x7f030001;
	public static final int abs__action_bar_tab_bar_view=0x7f030002;
	public static final int abs__action_bar_title_item=0x7f030003;
	public static final int abs__action_menu_item_layout=0x7f030004;
	public static final int abs__action_menu_layout=0x7f030005;
	public static final int abs__action_mode_bar=0x7f030006;
	public static final int abs__action_mode_close_item=0x7f030007;
	public static final int abs__activity_chooser_view=0x7f030008;
	public static final int abs__activity_chooser_view_list_item=0x7f030009;
	public static final int abs__list_menu_item_checkbox=0x7f03000a;
	public static final int abs__list_menu_item_icon=0x7f03000b;
	public static final int abs__list_menu_item_radio=0x7f03000c;
	public static final int abs__popup_menu_item_layout=0x7f03000d;
	/**
	 * abs__screen_action_bar, its _overlay form and the two abs__screen_simple variants are four
	 * separate files at 0x7f03000e to 0x7f030011. Choosing among them means choosing which
	 * constant to pass; there is no flag.
	 */
	public static final int abs__screen_action_bar=0x7f03000e;
	public static final int abs__screen_action_bar_overlay=0x7f03000f;
	public static final int abs__screen_simple=0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode=0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line=0x7f030012;
	public static final int abs__search_view=0x7f030013;
	public static final int abs__simple_dropdown_hint=0x7f030014;
	/**
	 * All values in this class are distinct constant expressions, so Java accepts them as case
	 * labels in a switch on a layout ID. Two names with equal values would be a compile error
	 * there.
	 */
	public static final int activity_alarm_alart_fullscreen=0x7f030015;
	public static final int activity_alarm_main=0x7f030016;
	public static final int activity_alarm_play=0x7f030017;
	public static final int activity_alarm_record=0x7f030018;
	public static final int activity_alarm_set=0x7f030019;
	public static final int activity_alarm_share=0x7f03001a;
	public static final int activity_album=0x7f03001b;
	public static final int activity_applist=0x7f03001c;
	public static final int activity_audio_list=0x7f03001d;
	public static final int activity_awards=0x7f03001e;
	/** 基础父类
    */
	public static final int activity_base=0x7f03001f;
	public static final int activity_chat=0x7f030020;
	public static final int activity_citylist=0x7f030021;
	public static final int activity_friend=0x7f030022;
	public static final int activity_group=0x7f030023;
	public static final int activity_group_find=0x7f030024;
	public static final int activity_grouplist=0x7f030025;
	public static final int activity_imgepk_show=0x7f030026;
	public static final int activity_loading=0x7f030027;
	public static final int activity_login=0x7f030028;
	public static final int activity_message=0x7f030029;
	public static final int activity_myguide=0x7f03002a;
	public static final int activity_myvalid=0x7f03002b;
	public static final int activity_null=0x7f03002c;
	public static final int activity_photo_show=0x7f03002d;
	/** ================Register=====================
    */
	public static final int activity_register=0x7f03002e;
	public static final int activity_renren_bind=0x7f03002f;
	public static final int activity_renrenwebview=0x7f030030;
	/** ==================Search=====================
    */
	public static final int activity_search=0x7f030031;
	public static final int activity_search_result_tasks=0x7f030032;
	public static final int activity_search_result_users=0x7f030033;
	/** ======================Set======================
    */
	public static final int activity_set_alarm=0x7f030034;
	public static final int activity_setpwd=0x7f030035;
	public static final int activity_setting_input=0x7f030036;
	public static final int activity_settingedit=0x7f030037;
	public static final int activity_share=0x7f030038;
	public static final int activity_sina_bind=0x7f030039;
	public static final int activity_subject=0x7f03003a;
	public static final int activity_subject_list=0x7f03003b;
	/** ==================Task======================
    */
	public static final int activity_task=0x7f03003c;
	public static final int activity_taskdetail=0x7f03003d;
	public static final int activity_tasklist=0x7f03003e;
	public static final int activity_taskrelease=0x7f03003f;
	public static final int activity_test=0x7f030040;
	public static final int activity_thirdinfo=0x7f030041;
	/** 大学专业
    */
	public static final int activity_universitylist=0x7f030042;
	/** 二级页面
    */
	public static final int activity_userindex=0x7f030043;
	/**
	 * The five alert_dialog_menu_ entries occupy 0x7f030044 to 0x7f030048. The _cancel, _special
	 * and _title variants are whole separate files rather than options, so each variant is picked
	 * by passing its own ID.
	 */
	public static final int alert_dialog_menu_layout=0x7f030044;
	public static final int alert_dialog_menu_list_layout=0x7f030045;
	public static final int alert_dialog_menu_list_layout_cancel=0x7f030046;
	/** 自定义弹出菜单 -- 特例
    */
	public static final int alert_dialog_menu_list_layout_special=0x7f030047;
	public static final int alert_dialog_menu_list_layout_title=0x7f030048;
	public static final int app_download_notification=0x7f030049;
	public static final int cropimage=0x7f03004a;
	/** ===================Dialog==========================
    */
	public static final int dialog_delete=0x7f03004b;
	public static final int dialog_sampleedit=0x7f03004c;
	/** 分享对话框
    */
	public static final int dialog_share_view=0x7f03004d;
	public static final int dialog_show_pic=0x7f03004e;
	public static final int dialog_voice_record=0x7f03004f;
	/**
	 * divide_line_h, divide_line_hori and divide_line_v are three distinct layouts at 0x7f030050
	 * to 0x7f030052 despite their near-identical names. Passing the wrong one compiles and
	 * inflates without error, so a mistake only shows on screen.
	 */
	public static final int divide_line_h=0x7f030050;
	/** 通用小组件横线
    */
	public static final int divide_line_hori=0x7f030051;
	public static final int divide_line_v=0x7f030052;
	public static final int footer_alarm_set=0x7f030053;
	/** =================联系人主页===================
    */
	public static final int friend_child_item=0x7f030054;
	public static final int friend_group_item=0x7f030055;
	public static final int grid_item_group=0x7f030056;
	public static final int grid_item_profile=0x7f030057;
	public static final int header_alarm_history=0x7f030058;
	public static final int header_alarm_set=0x7f030059;
	public static final int header_pri_message=0x7f03005a;
	public static final int header_subject=0x7f03005b;
	/**
	 * A fragment layout is usually inflated in onCreateView with attachToRoot set to false. The
	 * fragment manager adds the returned view to its container itself, so true would try to add it
	 * a second time.
	 */
	public static final int image_detail_fragment=0x7f03005c;
	/**
	 * The include_ entries from 0x7f03005d to 0x7f030068 resolve and inflate exactly like every
	 * other ID here; the prefix changes nothing in how the number is looked up.
	 */
	public static final int include_button_bottom=0x7f03005d;
	public static final int include_img_grid=0x7f03005e;
	public static final int include_location=0x7f03005f;
	public static final int include_mask=0x7f030060;
	public static final int include_message_notice_item=0x7f030061;
	public static final int include_message_texteditor=0x7f030062;
	public static final int include_message_timestamp=0x7f030063;
	public static final int include_profile_divide_line=0x7f030064;
	public static final int include_release_img_grid=0x7f030065;
	public static final int include_tab_bar=0x7f030066;
	public static final int include_tabs_friend=0x7f030067;
	public static final int include_tabs_search=0x7f030068;
	public static final int list_city_item=0x7f030069;
	public static final int list_footview=0x7f03006a;
	/** 分页------------------
    */
	public static final int list_footview_album=0x7f03006b;
	/**
	 * When a list_item_ layout is inflated as an adapter row, pass the parent with attachToRoot
	 * false. Attaching a child directly to an AdapterView throws UnsupportedOperationException.
	 */
	public static final int list_item_alarm_audio=0x7f03006c;
	public static final int list_item_alarmset=0x7f03006d;
	public static final int list_item_album=0x7f03006e;
	public static final int list_item_at=0x7f03006f;
	public static final int list_item_award=0x7f030070;
	/** --------------任务详情----------------
    */
	public static final int list_item_bidding=0x7f030071;
	/** 城市列表
    */
	public static final int list_item_citylist=0x7f030072;
	/** =================组-----------------------
    */
	public static final int list_item_group=0x7f030073;
	public static final int list_item_group_find=0x7f030074;
	/** =====================消息====================
    */
	public static final int list_item_message_private=0x7f030075;
	/**
	 * The _left and _right content layouts for private and system messages are four separate
	 * files. If one adapter inflates both sides, it should report two view types through
	 * getViewTypeCount and getItemViewType. Otherwise a recycled convertView of one shape can be
	 * handed back for a row of the other.
	 */
	public static final int list_item_message_private_content_left=0x7f030076;
	public static final int list_item_message_private_content_right=0x7f030077;
	public static final int list_item_message_system=0x7f030078;
	public static final int list_item_message_system_content_left=0x7f030079;
	public static final int list_item_message_system_content_right=0x7f03007a;
	public static final int list_item_mood_pri=0x7f03007b;
	public static final int list_item_mood_user=0x7f03007c;
	public static final int list_item_profile=0x7f03007d;
	public static final int list_item_subject=0x7f03007e;
	/** =================TaskUser TaskPublic===========
    */
	public static final int list_item_task=0x7f03007f;
	/** --------------任务留言----------------
    */
	public static final int list_item_task_message=0x7f030080;
	public static final int list_item_task_user=0x7f030081;
	public static final int list_item_user_rank=0x7f030082;
	/** =====================分享==============================
    */
	public static final int list_share_item=0x7f030083;
	public static final int load_footer=0x7f030084;
	public static final int main=0x7f030085;
	/**
	 * myguide_view01 to myguide_view06 hold the consecutive IDs 0x7f030086 to 0x7f03008b only
	 * because of name order. Code should list the six fields by name rather than add 0 to 5 to the
	 * first.
	 */
	public static final int myguide_view01=0x7f030086;
	public static final int myguide_view02=0x7f030087;
	public static final int myguide_view03=0x7f030088;
	public static final int myguide_view04=0x7f030089;
	public static final int myguide_view05=0x7f03008a;
	public static final int myguide_view06=0x7f03008b;
	public static final int navigation_bar=0x7f03008c;
	public static final int notification=0x7f03008d;
	/**
	 * The ten pager_ layouts span 0x7f03008e to 0x7f030097. A PagerAdapter inflating one per page
	 * in instantiateItem must add the view to the container itself and remove the same view in
	 * destroyItem.
	 */
	public static final int pager_contain_profile=0x7f03008e;
	public static final int pager_gridlist=0x7f03008f;
	public static final int pager_profile=0x7f030090;
	public static final int pager_task=0x7f030091;
	public static final int pager_task_pri=0x7f030092;
	public static final int pager_task_pri_desc=0x7f030093;
	public static final int pager_task_pri_message=0x7f030094;
	public static final int pager_task_pri_set=0x7f030095;
	public static final int pager_task_pub=0x7f030096;
	/** 排行榜
    */
	public static final int pager_task_rank=0x7f030097;
	public static final int photo_show_view01=0x7f030098;
	public static final int picture_view=0x7f030099;
	public static final int picture_view_activity=0x7f03009a;
	public static final int pop_h_l=0x7f03009b;
	public static final int pop_school_item=0x7f03009c;
	/** 弹出窗口
    */
	public static final int pop_shool_list=0x7f03009d;
	public static final int progress_full_lt=0x7f03009e;
	public static final int progress_view=0x7f03009f;
	/**
	 * pull_to_refresh, pull_to_refresh_header and pull_to_refreshing_header are three separate IDs
	 * at 0x7f0300a0 to 0x7f0300a2. Switching between the header states means inflating or swapping
	 * a different layout, not changing one view.
	 */
	public static final int pull_to_refresh=0x7f0300a0;
	public static final int pull_to_refresh_header=0x7f0300a1;
	public static final int pull_to_refreshing_header=0x7f0300a2;
	/** ======================登录注册==================
    */
	public static final int register_page01=0x7f0300a3;
	/**
	 * register_page01 to register_page03 take 0x7f0300a3 to 0x7f0300a5, and register_title_bar
	 * follows at 0x7f0300a6. That order is by name, and title_bar further down is an unrelated ID,
	 * 0x7f0300af.
	 */
	public static final int register_page02=0x7f0300a4;
	public static final int register_page03=0x7f0300a5;
	/** Simple title_bar with centered title
    */
	public static final int register_title_bar=0x7f0300a6;
	public static final int renren_item_head=0x7f0300a7;
	public static final int renren_status_item=0x7f0300a8;
	public static final int share_mblog_view=0x7f0300a9;
	public static final int sherlock_spinner_dropdown_item=0x7f0300aa;
	public static final int sherlock_spinner_item=0x7f0300ab;
	public static final int sina_item_head=0x7f0300ac;
	public static final int sina_weibo_item=0x7f0300ad;
	public static final int taskdetail_head=0x7f0300ae;
	/** 除主界面外的返回类通用标题
    */
	public static final int title_bar=0x7f0300af;
	/**
	 * The 38 entries from 0x7f0300b0 to 0x7f0300d5 share one name prefix and sort together. Like
	 * every other entry here, each is just an int passed to inflate, with nothing in this class
	 * tying them to one another.
	 */
	public static final int umeng_common_download_notification=0x7f0300b0;
	public static final int umeng_example_tab_indicator=0x7f0300b1;
	public static final int umeng_fb_activity_contact=0x7f0300b2;
	public static final int umeng_fb_activity_conversation=0x7f0300b3;
	public static final int umeng_fb_list_header=0x7f0300b4;
	public static final int umeng_fb_list_item=0x7f0300b5;
	public static final int umeng_fb_new_reply_alert_dialog=0x7f0300b6;
	public static final int umeng_update_dialog=0x7f0300b7;
	public static final int umeng_xp_banner=0x7f0300b8;
	public static final int umeng_xp_clould_dialog=0x7f0300b9;
	public static final int umeng_xp_component_back_bottom=0x7f0300ba;
	public static final int umeng_xp_component_back_top=0x7f0300bb;
	public static final int umeng_xp_component_flipper_content=0x7f0300bc;
	public static final int umeng_xp_component_focus_banner=0x7f0300bd;
	public static final int umeng_xp_component_foucused_app=0x7f0300be;
	public static final int umeng_xp_container_banner=0x7f0300bf;
	public static final int umeng_xp_container_banner_more=0x7f0300c0;
	public static final int umeng_xp_download_dialog=0x7f0300c1;
	public static final int umeng_xp_download_dialog_landscape=0x7f0300c2;
	public static final int umeng_xp_fimageview_landscape=0x7f0300c3;
	public static final int umeng_xp_fimageview_portrait=0x7f0300c4;
	public static final int umeng_xp_floatdialog_content=0x7f0300c5;
	public static final int umeng_xp_full_screen_focus=0x7f0300c6;
	public static final int umeng_xp_full_screen_list=0x7f0300c7;
	public static final int umeng_xp_full_screen_list_layout=0x7f0300c8;
	/** 广告位
    */
	public static final int umeng_xp_handler_gallery=0x7f0300c9;
	public static final int umeng_xp_handler_grid_item=0x7f0300ca;
	public static final int umeng_xp_handler_template=0x7f0300cb;
	public static final int umeng_xp_highlight_banner=0x7f0300cc;
	public static final int umeng_xp_highlight_banner_more=0x7f0300cd;
	public static final int umeng_xp_large_gallery=0x7f0300ce;
	public static final int umeng_xp_large_gallery_item=0x7f0300cf;
	public static final int umeng_xp_normal_banner=0x7f0300d0;
	public static final int umeng_xp_partners_banner=0x7f0300d1;
	public static final int umeng_xp_partners_banner_grid_item=0x7f0300d2;
	public static final int umeng_xp_recom_header=0x7f0300d3;
	public static final int umeng_xp_scroll_view_list=0x7f0300d4;
	public static final int umeng_xp_webview_landing_page=0x7f0300d5;
	public static final int update_progress=0x7f0300d6;
	/**
	 * util_cropimage holds 0x7f0300d7, the highest layout ID, and is a different resource from
	 * cropimage (0x7f03004a). Passing one where the other is meant inflates the other file without
	 * any error.
	 */
	public static final int util_cropimage=0x7f0300d7;
}
