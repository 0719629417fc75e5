/*
 * Holds fixed int identifiers for named string entries, in the form Android's build tools give a
 * package's own resources; ints like these are what Context.getString(int) and
 * Resources.getString(int) accept to return text for the current configuration. The class has 599
 * public static final int fields and nothing else, so there is no mutable state, no shared object
 * and no required call order. Every value shares the high half 0x7F07 and differs only in the low
 * 16 bits, which run from 0x0000 (crop_cancel) up to 0x0256 (university_my). Fields are grouped by
 * name prefix, not sorted by value, so a field's neighbours in the listing are usually not its
 * numeric neighbours.
 */
package com.zalridex.mobile;

/**
 * Each field is a primitive constant expression, so javac copies the value into every class that
 * reads it instead of loading it at run time. A changed value here reaches a caller only after
 * that caller is recompiled; until then the caller keeps using the old int. The same property lets
 * these fields serve as case labels in a switch. The comments below quote each value by its low 16
 * bits, for example 0x237 for 0x7F070237.
 */
public final class R$string {
    /**
     * The thirteen UM fields fill the unbroken run 0x237 to 0x243 even though they are declared
     * out of order: UMBreak_Network holds the bottom value 0x237, UMUpdateTitle the next one
     * 0x238, and UMDialog_InstallAPK the top 0x243. The run starts right after umeng_fb_powered_by
     * at 0x236 and ends just below umeng_xp_size at 0x244.
     */
    public static final int UMAppUpdate = 0x7F07023F;
    public static final int UMBreak_Network = 0x7F070237;
    public static final int UMDialog_InstallAPK = 0x7F070243;
    public static final int UMGprsCondition = 0x7F07023D;
    public static final int UMIgnore = 0x7F070241;
    public static final int UMNewVersion = 0x7F070239;
    public static final int UMNotNow = 0x7F070240;
    public static final int UMTargetSize = 0x7F07023C;
    public static final int UMToast_IsUpdating = 0x7F070242;
    public static final int UMUpdateContent = 0x7F07023A;
    public static final int UMUpdateNow = 0x7F07023E;
    public static final int UMUpdateSize = 0x7F07023B;
    public static final int UMUpdateTitle = 0x7F070238;
    /**
     * The thirteen abs__ fields likewise cover 0x007 to 0x013 without a gap. They begin directly
     * after app_name at 0x006 and end directly before attention at 0x014.
     */
    public static final int abs__action_bar_home_description = 0x7F070007;
    public static final int abs__action_bar_up_description = 0x7F070008;
    public static final int abs__action_menu_overflow_description = 0x7F070009;
    public static final int abs__action_mode_done = 0x7F07000A;
    public static final int abs__activity_chooser_view_see_all = 0x7F07000B;
    public static final int abs__activitychooserview_choose_application = 0x7F07000C;
    /**
     * In the searchview entries, value order differs from declaration order: search is 0x00F,
     * query 0x010, clear 0x011, submit 0x012 and voice 0x013. The two shareactionprovider entries
     * below fill 0x00D and 0x00E, between activitychooserview at 0x00C and search.
     */
    public static final int abs__searchview_description_clear = 0x7F070011;
    public static final int abs__searchview_description_query = 0x7F070010;
    public static final int abs__searchview_description_search = 0x7F07000F;
    public static final int abs__searchview_description_submit = 0x7F070012;
    public static final int abs__searchview_description_voice = 0x7F070013;
    public static final int abs__shareactionprovider_share_with = 0x7F07000D;
    public static final int abs__shareactionprovider_share_with_application = 0x7F07000E;
    /**
     * The access_token_over triplet takes 0x056 for renren, 0x057 for sina and 0x058 for qq. The
     * net_error_ triplet repeats that relative order at 0x059, 0x05A and 0x05B, so the six entries
     * form one block directly after net_error at 0x055.
     */
    public static final int access_token_over_qq = 0x7F070058;
    public static final int access_token_over_renren = 0x7F070056;
    public static final int access_token_over_sina = 0x7F070057;
    /**
     * add_alarm, at 0x064, lies inside a dense run from 0x061 (select_operation) to 0x08F
     * (snooze_duration_title). That run also holds the alarm_alert_, alarm_notify_, alarm_volume_
     * and alarm_in_silent_mode_ entries and the day, hour and minute words. The alarm_audiolist_,
     * alarm_play_, alarm_record_ and alarm_set_ entries lie much higher, from 0x1FF upward.
     */
    public static final int add_alarm = 0x7F070064;
    public static final int alarm_alert_alert_silenced = 0x7F07007E;
    public static final int alarm_alert_dismiss_text = 0x7F070078;
    public static final int alarm_alert_snooze_set = 0x7F070080;
    public static final int alarm_alert_snooze_text = 0x7F07007D;
    /**
     * The twelve alarm_audiolist_ fields cover 0x20C to 0x217 with no gap: alarm_audiolist_title
     * holds the first value, 0x20C, and alarm_audiolist_set_success the last, 0x217.
     */
    public static final int alarm_audiolist_hisnone = 0x7F070214;
    public static final int alarm_audiolist_listten_history = 0x7F07020D;
    public static final int alarm_audiolist_my_upload = 0x7F07020E;
    public static final int alarm_audiolist_mynone = 0x7F070215;
    public static final int alarm_audiolist_set_sound = 0x7F070216;
    public static final int alarm_audiolist_set_success = 0x7F070217;
    /**
     * The numbered entries are consecutive in value: status0 through status3 hold 0x20F to 0x212.
     * The very next value, 0x213, is held by alarm_audiolist_stauts5, and no field between them
     * carries a 4.
     */
    public static final int alarm_audiolist_status0 = 0x7F07020F;
    public static final int alarm_audiolist_status1 = 0x7F070210;
    public static final int alarm_audiolist_status2 = 0x7F070211;
    public static final int alarm_audiolist_status3 = 0x7F070212;
    public static final int alarm_audiolist_stauts5 = 0x7F070213;
    public static final int alarm_audiolist_title = 0x7F07020C;
    /**
     * Here the title sits one value below the summary, 0x08D against 0x08E, although the summary
     * is declared first.
     */
    public static final int alarm_in_silent_mode_summary = 0x7F07008E;
    public static final int alarm_in_silent_mode_title = 0x7F07008D;
    /**
     * At 0x090 this is the last value of the low alarm run, followed by citylist_title at 0x091
     * and universitylist_title at 0x092.
     */
    public static final int alarm_klaxon_service_desc = 0x7F070090;
    public static final int alarm_list_title = 0x7F070063;
    public static final int alarm_notify_snooze_label = 0x7F07006D;
    public static final int alarm_notify_snooze_text = 0x7F07007F;
    public static final int alarm_notify_text = 0x7F07007C;
    /**
     * The alarm_play_ fields span 0x1FF (play_ready) to 0x203 (alert_content). Together with
     * alarm_record_ from 0x204, alarm_audiolist_ from 0x20C, alarm_set_ from 0x218 and
     * alarm_share_url at 0x21B, they fill the single unbroken range 0x1FF to 0x21B.
     */
    public static final int alarm_play_alert_content = 0x7F070203;
    public static final int alarm_play_alert_title = 0x7F070202;
    public static final int alarm_play_loading = 0x7F070201;
    public static final int alarm_play_play_ready = 0x7F0701FF;
    public static final int alarm_play_playing = 0x7F070200;
    /**
     * The alarm_record_ run is 0x204 to 0x20B. Title comes first at 0x204, each _start sits just
     * below its _stop (rd at 0x205 and 0x206, pl at 0x207 and 0x208), then up_start is 0x209,
     * uping 0x20A and note 0x20B.
     */
    public static final int alarm_record_note = 0x7F07020B;
    public static final int alarm_record_pl_start = 0x7F070207;
    public static final int alarm_record_pl_stop = 0x7F070208;
    public static final int alarm_record_rd_start = 0x7F070205;
    public static final int alarm_record_rd_stop = 0x7F070206;
    public static final int alarm_record_title = 0x7F070204;
    public static final int alarm_record_up_start = 0x7F070209;
    public static final int alarm_record_uping = 0x7F07020A;
    public static final int alarm_repeat = 0x7F07006E;
    /**
     * The alarm_set_ values run opposite to declaration order: title is 0x218, time 0x219 and
     * habit 0x21A.
     */
    public static final int alarm_set_habit = 0x7F07021A;
    public static final int alarm_set_time = 0x7F070219;
    public static final int alarm_set_title = 0x7F070218;
    public static final int alarm_share_url = 0x7F07021B;
    public static final int alarm_vibrate = 0x7F07006F;
    public static final int alarm_volume_summary = 0x7F07007A;
    public static final int alarm_volume_title = 0x7F070079;
    /**
     * album, at 0x044, sits among short general words between date (0x043) and ensure (0x045). It
     * is apart from the nine album_ fields, which form their own run 0x132 to 0x13A.
     */
    public static final int album = 0x7F070044;
    /**
     * album_title holds the bottom of that run at 0x132 and album_upload_error the top at 0x13A.
     * The uploading, uploaded and upload_error entries are consecutive at 0x138, 0x139 and 0x13A.
     */
    public static final int album_delete_msg = 0x7F070134;
    public static final int album_delete_title = 0x7F070133;
    public static final int album_not_upload = 0x7F070137;
    public static final int album_pic_by = 0x7F070135;
    public static final int album_pic_by_unknow = 0x7F070136;
    public static final int album_title = 0x7F070132;
    public static final int album_upload_error = 0x7F07013A;
    public static final int album_uploaded = 0x7F070139;
    public static final int album_uploading = 0x7F070138;
    /**
     * alert, at 0x070, is part of the alarm run and lies between alarm_vibrate (0x06F) and time
     * (0x071).
     */
    public static final int alert = 0x7F070070;
    public static final int analog_gadget = 0x7F07008B;
    /**
     * app_list_title, at 0x1FE, sits just below the alarm_play_ range. app_name, at 0x006, is one
     * of the lowest values in the class.
     */
    public static final int app_list_title = 0x7F0701FE;
    public static final int app_name = 0x7F070006;
    /**
     * The four ask_for_help_ fields are 0x1B6 to 0x1B9, with the title lowest and the two dialog
     * tips in the middle.
     */
    public static final int ask_for_help_dialog_tip1 = 0x7F0701B7;
    public static final int ask_for_help_dialog_tip2 = 0x7F0701B8;
    public static final int ask_for_help_request_tip = 0x7F0701B9;
    public static final int ask_for_help_title = 0x7F0701B6;
    public static final int attention = 0x7F070014;
    /**
     * audio_bbm and audio are adjacent at 0x029 and 0x02A, with audio_bbm the lower one despite
     * being declared second.
     */
    public static final int audio = 0x7F07002A;
    public static final int audio_bbm = 0x7F070029;
    /**
     * auth_failed, at 0x0A2, lies inside the login block, between login_failure (0x0A1) and
     * login_register (0x0A3).
     */
    public static final int auth_failed = 0x7F0700A2;
    /**
     * awards_title (0x123) and awards_hint (0x124) sit exactly between the end of the taskdetail_
     * run (0x122) and the start of the release_ run (0x125).
     */
    public static final int awards_hint = 0x7F070124;
    public static final int awards_title = 0x7F070123;
    public static final int back = 0x7F070054;
    /**
     * btn_back (0x03D) and back (0x054) are separate identifiers, so switching a caller from one
     * to the other changes which entry it resolves.
     */
    public static final int btn_back = 0x7F07003D;
    public static final int btn_modify = 0x7F07003E;
    /**
     * cancel, at 0x017, is one above ok (0x016). The other cancel-named fields, crop_cancel,
     * update_cancel and umeng_common_action_cancel, each hold their own distinct value.
     */
    public static final int cancel = 0x7F070017;
    /**
     * chat_mood_not_exists, at 0x153, directly follows the last message_ value (0x152) and
     * precedes recent_contact_title (0x154).
     */
    public static final int chat_mood_not_exists = 0x7F070153;
    public static final int citylist_title = 0x7F070091;
    public static final int clock_instructions = 0x7F07008A;
    public static final int close = 0x7F07001A;
    /**
     * crop_cancel, crop_save and crop_saving_image take the three lowest values in the class,
     * 0x000 to 0x002. crop_photo, at 0x1CE, lies far away, between sina_desc_none and the myvalid_
     * run.
     */
    public static final int crop_cancel = 0x7F070000;
    public static final int crop_photo = 0x7F0701CE;
    public static final int crop_save = 0x7F070001;
    public static final int crop_saving_image = 0x7F070002;
    /**
     * year, month and date are consecutive at 0x041, 0x042 and 0x043. day, at 0x081, belongs to
     * the alarm run instead.
     */
    public static final int date = 0x7F070043;
    /**
     * Each singular and plural pair is adjacent, singular first: day and days at 0x081 and 0x082,
     * hour and hours at 0x083 and 0x084, minute and minutes at 0x085 and 0x086.
     */
    public static final int day = 0x7F070081;
    /**
     * day_concat, at 0x089, follows every_day (0x087) and never (0x088) in value.
     */
    public static final int day_concat = 0x7F070089;
    public static final int days = 0x7F070082;
    public static final int de = 0x7F07005C;
    public static final int default_label = 0x7F070066;
    /**
     * The delete-related fields are spread out: del_pic is 0x01F, delete 0x036, delete_all 0x015
     * and delete_alarm 0x06A.
     */
    public static final int del_pic = 0x7F07001F;
    public static final int delete = 0x7F070036;
    public static final int delete_alarm = 0x7F07006A;
    public static final int delete_alarm_confirm = 0x7F07006C;
    public static final int delete_all = 0x7F070015;
    public static final int desk_clock_button_description = 0x7F070065;
    public static final int disable_alarm = 0x7F07006B;
    public static final int done = 0x7F070046;
    public static final int enable_alarm = 0x7F070069;
    public static final int ensure = 0x7F070045;
    /**
     * error_tip (0x04C) and failure (0x04D) are adjacent. fail, at 0x038, is a separate entry.
     */
    public static final int error_tip = 0x7F07004C;
    public static final int every_day = 0x7F070087;
    /**
     * exitapp_title (0x030) sits one below exitapp_content (0x031). exiting, at 0x21C, falls
     * between alarm_share_url (0x21B) and the start of the umeng_common_ run (0x21D).
     */
    public static final int exitapp_content = 0x7F070031;
    public static final int exitapp_title = 0x7F070030;
    public static final int exiting = 0x7F07021C;
    public static final int fail = 0x7F070038;
    public static final int failure = 0x7F07004D;
    public static final int feeds = 0x7F070028;
    public static final int female = 0x7F07004A;
    /**
     * The five friend_ fields are 0x1C1 to 0x1C5: the title comes first, then no_result at 0x1C2,
     * then the left, middle and right tabs at 0x1C3, 0x1C4 and 0x1C5.
     */
    public static final int friend_no_result = 0x7F0701C2;
    public static final int friend_tab_left = 0x7F0701C3;
    public static final int friend_tab_middle = 0x7F0701C4;
    public static final int friend_tab_right = 0x7F0701C5;
    public static final int friend_title = 0x7F0701C1;
    /**
     * from_sysaudio (0x073) lies one below from_sdcard (0x074); select_ringtone_slient follows at
     * 0x075.
     */
    public static final int from_sdcard = 0x7F070074;
    public static final int from_sysaudio = 0x7F070073;
    public static final int get_more = 0x7F07005E;
    /**
     * The eleven group_ fields fill 0x1F2 to 0x1FC without a gap. group_mem holds the bottom value
     * and group_list_search the top. Each follow and unfollow pair is adjacent: 0x1F5 and 0x1F6,
     * then the success variants at 0x1F9 and 0x1FA.
     */
    public static final int group_creator = 0x7F0701F3;
    public static final int group_desc = 0x7F0701F4;
    public static final int group_edit = 0x7F0701F8;
    public static final int group_find_none_error = 0x7F0701FB;
    public static final int group_follow = 0x7F0701F5;
    public static final int group_follow_success = 0x7F0701F9;
    public static final int group_list_search = 0x7F0701FC;
    public static final int group_mem = 0x7F0701F2;
    public static final int group_share = 0x7F0701F7;
    public static final int group_unfollow = 0x7F0701F6;
    public static final int group_unfollow_success = 0x7F0701FA;
    public static final int hello = 0x7F070018;
    /**
     * his_task_title, at 0x141, sits between mine_title_content (0x140) and message_sys (0x142).
     */
    public static final int his_task_title = 0x7F070141;
    public static final int hour = 0x7F070083;
    public static final int hours = 0x7F070084;
    public static final int img_too_large = 0x7F070040;
    public static final int input_hint = 0x7F07004B;
    public static final int input_true_email = 0x7F070096;
    /**
     * is_update (0x1BC) is one above no_update (0x1BB). The update_ entries continue that run from
     * 0x1BD to 0x1C0.
     */
    public static final int is_update = 0x7F0701BC;
    public static final int isloading = 0x7F07004E;
    public static final int label = 0x7F070062;
    public static final int leave_message = 0x7F070039;
    public static final int like = 0x7F07003B;
    public static final int load_fail = 0x7F070050;
    public static final int load_ok = 0x7F07004F;
    public static final int loading = 0x7F07005D;
    /**
     * The login entries occupy 0x093 to 0x0A4, interleaved with other fields. For example, 0x096
     * is input_true_email, 0x099 username_cannot_emputy and 0x09C no_sdcard. After that block,
     * third_login_ continues at 0x0A5.
     */
    public static final int login_btn_tx = 0x7F070093;
    public static final int login_error = 0x7F070098;
    public static final int login_failure = 0x7F0700A1;
    public static final int login_mobile_unvalid = 0x7F070097;
    public static final int login_other = 0x7F0700A4;
    public static final int login_pwd_hint = 0x7F070095;
    public static final int login_register = 0x7F0700A3;
    public static final int login_success = 0x7F0700A0;
    public static final int login_username_hint = 0x7F070094;
    public static final int logining = 0x7F07009B;
    /**
     * male (0x049) and female (0x04A) are adjacent, directly after yes (0x048).
     */
    public static final int male = 0x7F070049;
    /**
     * The menu_ pair is 0x067 and 0x068, just before enable_alarm at 0x069.
     */
    public static final int menu_desk_clock = 0x7F070067;
    public static final int menu_edit_alarm = 0x7F070068;
    /**
     * The seventeen message_ fields that are not message_service_ fill 0x142 to 0x152. In value
     * order they run message_sys 0x142, message_chat 0x143, then message_title_content 0x144 and
     * the four tabs at 0x145 to 0x148.
     */
    public static final int message_chat = 0x7F070143;
    public static final int message_private_chat_nomore = 0x7F07014B;
    public static final int message_private_content_sendtip1 = 0x7F070149;
    public static final int message_private_content_sendtip2 = 0x7F07014A;
    public static final int message_private_copy_msg = 0x7F07014E;
    public static final int message_private_delete = 0x7F070150;
    public static final int message_private_delete_error = 0x7F070151;
    public static final int message_private_delete_msg = 0x7F07014C;
    public static final int message_private_delete_msg_error = 0x7F07014D;
    public static final int message_private_translate_msg = 0x7F07014F;
    /**
     * The message_service_ fields form their own run, 0x1B1 (title) to 0x1B5 (stop_content), well
     * above the other message_ entries.
     */
    public static final int message_service_con_a = 0x7F0701B2;
    public static final int message_service_con_b = 0x7F0701B3;
    public static final int message_service_stop_content = 0x7F0701B5;
    public static final int message_service_stop_title = 0x7F0701B4;
    public static final int message_service_title = 0x7F0701B1;
    public static final int message_sys = 0x7F070142;
    public static final int message_system_reply_success = 0x7F070152;
    public static final int message_tab_at = 0x7F070148;
    public static final int message_tab_comment = 0x7F070147;
    public static final int message_tab_private = 0x7F070145;
    public static final int message_tab_system = 0x7F070146;
    public static final int message_title_content = 0x7F070144;
    /**
     * mine_title_content, at 0x140, comes right after the nearby_ run, which ends at 0x13F.
     */
    public static final int mine_title_content = 0x7F070140;
    /**
     * minute (0x085) and minute_label (0x033) are distinct entries. The label-style fields cluster
     * low: today_label is 0x032, minute_label 0x033 and second_label 0x035.
     */
    public static final int minute = 0x7F070085;
    public static final int minute_label = 0x7F070033;
    public static final int minutes = 0x7F070086;
    public static final int month = 0x7F070042;
    /**
     * mood_detail_title, at 0x1FD, directly follows group_list_search (0x1FC) and precedes
     * app_list_title (0x1FE).
     */
    public static final int mood_detail_title = 0x7F0701FD;
    /**
     * The twenty-one myvalid_ fields fill 0x1CF to 0x1E3, with myvalid_title_hint lowest. The
     * error entries numbered 1, 4, 5 and 6 take the consecutive values 0x1D7 to 0x1DA, and text1
     * through text6 take 0x1DE to 0x1E3.
     */
    public static final int myvalid_name = 0x7F0701D1;
    public static final int myvalid_name_hint = 0x7F0701DB;
    public static final int myvalid_reupload_tx = 0x7F0701D3;
    public static final int myvalid_text1 = 0x7F0701DE;
    public static final int myvalid_text2 = 0x7F0701DF;
    public static final int myvalid_text3 = 0x7F0701E0;
    public static final int myvalid_text4 = 0x7F0701E1;
    public static final int myvalid_text5 = 0x7F0701E2;
    public static final int myvalid_text6 = 0x7F0701E3;
    public static final int myvalid_title = 0x7F0701DD;
    public static final int myvalid_title_hint = 0x7F0701CF;
    public static final int myvalid_university = 0x7F0701D2;
    public static final int myvalid_upload_none = 0x7F0701D4;
    public static final int myvalid_upload_success = 0x7F0701D6;
    public static final int myvalid_upload_title = 0x7F0701DC;
    public static final int myvalid_upload_tx = 0x7F0701D0;
    public static final int myvalid_uploading = 0x7F0701D5;
    public static final int myvalid_valid_error1 = 0x7F0701D7;
    public static final int myvalid_valid_error4 = 0x7F0701D8;
    public static final int myvalid_valid_error5 = 0x7F0701D9;
    public static final int myvalid_valid_error6 = 0x7F0701DA;
    /**
     * The nearby_ run is 0x13B to 0x13F: the ren and task tabs come first, then title_content
     * 0x13D, title_btn1 0x13E and title_locating 0x13F.
     */
    public static final int nearby_tab_ren = 0x7F07013B;
    public static final int nearby_tab_task = 0x7F07013C;
    public static final int nearby_title_btn1 = 0x7F07013E;
    public static final int nearby_title_content = 0x7F07013D;
    public static final int nearby_title_locating = 0x7F07013F;
    /**
     * net_error (0x055), no_network (0x09D) and network_error (0x09E) are three distinct
     * identifiers.
     */
    public static final int net_error = 0x7F070055;
    public static final int net_error_qq = 0x7F07005B;
    public static final int net_error_renren = 0x7F070059;
    public static final int net_error_sina = 0x7F07005A;
    public static final int network_error = 0x7F07009E;
    /**
     * never (0x088) sits one above every_day (0x087).
     */
    public static final int never = 0x7F070088;
    public static final int next_step = 0x7F070053;
    /**
     * no (0x047) and yes (0x048) are adjacent, with no lower.
     */
    public static final int no = 0x7F070047;
    public static final int no_more = 0x7F07005F;
    public static final int no_network = 0x7F07009D;
    public static final int no_result = 0x7F070051;
    public static final int no_sdcard = 0x7F07009C;
    /**
     * The storage entries sit near the bottom: preparing_card 0x003, no_storage_card 0x004 and
     * not_enough_space 0x005. no_sdcard, at 0x09C, is separate.
     */
    public static final int no_storage_card = 0x7F070004;
    public static final int no_update = 0x7F0701BB;
    public static final int no_wifi_and_gps_tip = 0x7F07009F;
    public static final int none = 0x7F07003C;
    public static final int not_enough_space = 0x7F070005;
    public static final int ok = 0x7F070016;
    /**
     * password_cannot_emputy (0x09A) sits one above username_cannot_emputy (0x099).
     */
    public static final int password_cannot_emputy = 0x7F07009A;
    public static final int people = 0x7F07002B;
    public static final int picture_list = 0x7F0701BA;
    public static final int please_login = 0x7F07001C;
    public static final int pref_summary_alarm_ringtone = 0x7F070076;
    public static final int preparing_card = 0x7F070003;
    public static final int prompt_dialog_title = 0x7F070052;
    /**
     * The pull_to_refresh_ values are 0x020 for pull, 0x021 for release, 0x022 for refreshing and
     * 0x023 for tap, so release is lower than refreshing although it is declared after it.
     */
    public static final int pull_to_refresh_pull_label = 0x7F070020;
    public static final int pull_to_refresh_refreshing_label = 0x7F070022;
    public static final int pull_to_refresh_release_label = 0x7F070021;
    public static final int pull_to_refresh_tap_label = 0x7F070023;
    /**
     * recent_contact_title (0x154) sits one below recent_contact_sure (0x155).
     */
    public static final int recent_contact_sure = 0x7F070155;
    public static final int recent_contact_title = 0x7F070154;
    /**
     * The thirty-eight register_ fields fill 0x0AA to 0x0CF exactly, with register_phone_hint
     * lowest and register_head_title highest.
     */
    public static final int register_activity_title = 0x7F0700B2;
    public static final int register_ask_code_error = 0x7F0700BE;
    public static final int register_ask_code_error1 = 0x7F0700BF;
    public static final int register_ask_code_error2 = 0x7F0700C0;
    public static final int register_ask_code_wait = 0x7F0700C2;
    public static final int register_check_code_error = 0x7F0700C1;
    public static final int register_code_none_error = 0x7F0700BB;
    /**
     * In value order the code entries run reget 0x0AB, num_limit 0x0AC, reget_tx 0x0AD and
     * reget_text 0x0AE, and phone_code_hint follows at 0x0AF.
     */
    public static final int register_code_num_limit = 0x7F0700AC;
    public static final int register_code_reget = 0x7F0700AB;
    public static final int register_code_reget_text = 0x7F0700AE;
    public static final int register_code_reget_tx = 0x7F0700AD;
    public static final int register_exit_title = 0x7F0700B8;
    public static final int register_failed = 0x7F0700C4;
    public static final int register_gender_text = 0x7F0700C3;
    public static final int register_head_title = 0x7F0700CF;
    public static final int register_head_uploading = 0x7F0700CD;
    public static final int register_name_empty = 0x7F0700C8;
    public static final int register_name_error = 0x7F0700C9;
    public static final int register_name_hint = 0x7F0700B5;
    /**
     * The page titles are 0x0B3, 0x0B4 and 0x0B7. The name and school hints fill 0x0B5 and 0x0B6
     * between page3 and page4.
     */
    public static final int register_page2_title = 0x7F0700B3;
    public static final int register_page3_title = 0x7F0700B4;
    public static final int register_page4_title = 0x7F0700B7;
    public static final int register_phone_code_hint = 0x7F0700AF;
    public static final int register_phone_error = 0x7F0700BA;
    public static final int register_phone_hint = 0x7F0700AA;
    public static final int register_phone_none_error = 0x7F0700B9;
    public static final int register_photo_from_album = 0x7F0700CB;
    public static final int register_photo_from_camera = 0x7F0700CC;
    public static final int register_protocol = 0x7F0700C5;
    public static final int register_protocol_error = 0x7F0700C7;
    public static final int register_pwd_confirm_hint = 0x7F0700B1;
    public static final int register_pwd_hint = 0x7F0700B0;
    public static final int register_pwd_length_error = 0x7F0700BD;
    public static final int register_pwd_not_same = 0x7F0700BC;
    public static final int register_school_hint = 0x7F0700B6;
    public static final int register_school_note = 0x7F0700C6;
    public static final int register_success = 0x7F0700CE;
    public static final int register_university_error = 0x7F0700CA;
    /**
     * The thirteen release_ fields fill 0x125 to 0x131 without a gap. release_title_edit holds the
     * first value and release_release_error the last.
     */
    public static final int release_audio_none_error = 0x7F07012B;
    public static final int release_content_et_hint = 0x7F070127;
    public static final int release_content_none_error = 0x7F07012A;
    public static final int release_desc_num_error = 0x7F07012C;
    public static final int release_desc_num_large_error = 0x7F07012D;
    public static final int release_phone_add_title = 0x7F07012E;
    public static final int release_release_error = 0x7F070131;
    public static final int release_title_edit = 0x7F070125;
    public static final int release_title_et_hint = 0x7F070126;
    public static final int release_title_hint = 0x7F070128;
    public static final int release_title_none_error = 0x7F070129;
    public static final int release_upload_audio_error = 0x7F070130;
    public static final int release_voice_record = 0x7F07012F;
    /**
     * renren_bind, at 0x060, is far from renren_bind_status (0x1C6) and renren_bind_title (0x1C7).
     * The sina_bind_ pair and the two _pic entries follow at 0x1C8 to 0x1CB.
     */
    public static final int renren_bind = 0x7F070060;
    public static final int renren_bind_status = 0x7F0701C6;
    public static final int renren_bind_title = 0x7F0701C7;
    public static final int renren_pic = 0x7F0701CA;
    /**
     * revert, at 0x077, follows pref_summary_alarm_ringtone (0x076) inside the alarm run.
     */
    public static final int revert = 0x7F070077;
    /**
     * The nine search_ fields fill 0x1A5 to 0x1AD, starting with the bang and ren tabs. The three
     * searchresult_ fields continue at 0x1AE to 0x1B0.
     */
    public static final int search_input_tip_task = 0x7F0701AC;
    public static final int search_input_tip_user = 0x7F0701AB;
    public static final int search_more_hot = 0x7F0701A7;
    public static final int search_none_error = 0x7F0701AD;
    public static final int search_scope = 0x7F0701A8;
    public static final int search_tab_bang = 0x7F0701A5;
    public static final int search_tab_ren = 0x7F0701A6;
    public static final int search_title_btn = 0x7F0701AA;
    public static final int search_title_content = 0x7F0701A9;
    public static final int searchresult_no_content = 0x7F0701B0;
    public static final int searchresult_task_title_content = 0x7F0701AE;
    public static final int searchresult_user_title_content = 0x7F0701AF;
    /**
     * second_label, at 0x035, is separated from minute_label (0x033) by thank at 0x034.
     */
    public static final int second_label = 0x7F070035;
    public static final int select_operation = 0x7F070061;
    public static final int select_ringtone_slient = 0x7F070075;
    /**
     * send is 0x019, while send_sucess and send_failed are adjacent at 0x01D and 0x01E.
     */
    public static final int send = 0x7F070019;
    public static final int send_failed = 0x7F07001E;
    public static final int send_sucess = 0x7F07001D;
    public static final int set_alarm = 0x7F070072;
    /**
     * The fourteen setting_btn_ values interleave with setting_dialog_ ones. Buttons take 0x174 to
     * 0x17E, the dialog audio pair takes 0x17F and 0x180, the notify buttons take 0x181 and 0x182,
     * and the dialog notify pair takes 0x183 and 0x184. setting_btn_logout_text then closes the
     * run at 0x185.
     */
    public static final int setting_btn_audio_ear = 0x7F07017D;
    public static final int setting_btn_audio_speaker = 0x7F07017E;
    public static final int setting_btn_cknew = 0x7F070176;
    public static final int setting_btn_clcache = 0x7F070178;
    public static final int setting_btn_fdback = 0x7F070177;
    public static final int setting_btn_location_close = 0x7F07017C;
    public static final int setting_btn_location_open = 0x7F07017B;
    public static final int setting_btn_logout_text = 0x7F070185;
    public static final int setting_btn_mdpwd = 0x7F070175;
    public static final int setting_btn_message_close = 0x7F07017A;
    public static final int setting_btn_message_open = 0x7F070179;
    public static final int setting_btn_notify_sound = 0x7F070181;
    public static final int setting_btn_notify_vibrate = 0x7F070182;
    public static final int setting_btn_sysmsg = 0x7F070174;
    /**
     * The remaining setting_dialog_ fields run from 0x186 (resume_content) to 0x18D
     * (cleanup_success). Each open, close pair is adjacent: message at 0x187 and 0x188, location
     * at 0x189 and 0x18A.
     */
    public static final int setting_dialog_audio_ear = 0x7F07017F;
    public static final int setting_dialog_audio_speaker = 0x7F070180;
    public static final int setting_dialog_clean_cache = 0x7F07018B;
    public static final int setting_dialog_cleaning_tip = 0x7F07018C;
    public static final int setting_dialog_cleanup_success = 0x7F07018D;
    public static final int setting_dialog_close_location = 0x7F07018A;
    public static final int setting_dialog_close_message_content = 0x7F070188;
    public static final int setting_dialog_notify_sound = 0x7F070183;
    public static final int setting_dialog_notify_vibrate = 0x7F070184;
    public static final int setting_dialog_open_location = 0x7F070189;
    public static final int setting_dialog_open_message_content = 0x7F070187;
    public static final int setting_dialog_resume_content = 0x7F070186;
    /**
     * The fifteen setting_input_ fields fill 0x196 to 0x1A4 without a gap.
     * setting_input_title_hint holds the bottom value and setting_input_none_error_voice the top.
     */
    public static final int setting_input_at_hint = 0x7F07019C;
    public static final int setting_input_at_none = 0x7F0701A1;
    public static final int setting_input_atgroup_hint = 0x7F070198;
    public static final int setting_input_atgroup_title = 0x7F070197;
    public static final int setting_input_audio = 0x7F07019A;
    public static final int setting_input_desc_length_error = 0x7F0701A3;
    public static final int setting_input_name_error = 0x7F0701A0;
    public static final int setting_input_none_error = 0x7F0701A2;
    public static final int setting_input_none_error_voice = 0x7F0701A4;
    public static final int setting_input_qiao = 0x7F070199;
    public static final int setting_input_qiao_error = 0x7F07019F;
    public static final int setting_input_star_text = 0x7F07019D;
    public static final int setting_input_time_text = 0x7F07019E;
    public static final int setting_input_title_hint = 0x7F070196;
    public static final int setting_input_tx = 0x7F07019B;
    /**
     * setting_setpwd_ runs input_hint 0x171, rpinput_hint 0x172, forgetpwd_hint 0x173, directly
     * after the last uindex_ value (0x170).
     */
    public static final int setting_setpwd_forgetpwd_hint = 0x7F070173;
    public static final int setting_setpwd_input_hint = 0x7F070171;
    public static final int setting_setpwd_rpinput_hint = 0x7F070172;
    /**
     * settingedit_ takes 0x18E and 0x18F. settingpwd_ continues from 0x190 (title) to 0x195
     * (newpwd_not_consistently).
     */
    public static final int settingedit_title_btn = 0x7F07018F;
    public static final int settingedit_title_content = 0x7F07018E;
    public static final int settingpwd_failure_tip = 0x7F070192;
    public static final int settingpwd_newpwd_not_consistently = 0x7F070195;
    public static final int settingpwd_none_error = 0x7F070193;
    public static final int settingpwd_original_wrong = 0x7F070194;
    public static final int settingpwd_success_tip = 0x7F070191;
    public static final int settingpwd_title_content = 0x7F070190;
    /**
     * settings, at 0x08C, is unrelated in value to the setting_ entries, which start at 0x174.
     */
    public static final int settings = 0x7F07008C;
    public static final int share = 0x7F07003A;
    /**
     * Apart from share_dialog_title (0x01B), the share_ fields fill 0x1E4 to 0x1EE. The titles
     * come in the order sina, weixin, weixin_friend, renren, the same order taskdetail_share_ uses
     * at 0x105 to 0x108.
     */
    public static final int share_content1 = 0x7F0701E8;
    public static final int share_content2 = 0x7F0701E9;
    public static final int share_dialog_title = 0x7F07001B;
    public static final int share_error = 0x7F0701ED;
    public static final int share_false = 0x7F0701EB;
    public static final int share_guide_con = 0x7F0701EE;
    public static final int share_renren_title = 0x7F0701E7;
    public static final int share_sina_title = 0x7F0701E4;
    public static final int share_success = 0x7F0701EA;
    public static final int share_weixin_friend_title = 0x7F0701E6;
    public static final int share_weixin_title = 0x7F0701E5;
    public static final int share_wx_not_support = 0x7F0701EC;
    /**
     * silent_alarm_summary, at 0x07B, sits between alarm_volume_summary (0x07A) and
     * alarm_notify_text (0x07C).
     */
    public static final int silent_alarm_summary = 0x7F07007B;
    public static final int sina_bind_description = 0x7F0701C9;
    public static final int sina_bind_title = 0x7F0701C8;
    public static final int sina_desc_none = 0x7F0701CD;
    public static final int sina_error_rebind = 0x7F0701CC;
    public static final int sina_pic = 0x7F0701CB;
    /**
     * snooze_duration_title, at 0x08F, is the last entry before alarm_klaxon_service_desc (0x090).
     */
    public static final int snooze_duration_title = 0x7F07008F;
    /**
     * The subject_ trio is 0x1EF (title), 0x1F0 (alarm) and 0x1F1 (login_none), between
     * share_guide_con and group_mem.
     */
    public static final int subject_alarm = 0x7F0701F0;
    public static final int subject_login_none = 0x7F0701F1;
    public static final int subject_title = 0x7F0701EF;
    public static final int success = 0x7F070037;
    /**
     * zalridex_clock, at 0x026, lies between task_feeds (0x025) and tab_btn_task (0x027).
     */
    public static final int zalridex_clock = 0x7F070026;
    /**
     * tab_btn_task is 0x027, while the other four tabs are consecutive at 0x02C (nearby), 0x02D
     * (mine), 0x02E (message) and 0x02F (setting).
     */
    public static final int tab_btn_message = 0x7F07002E;
    public static final int tab_btn_mine = 0x7F07002D;
    public static final int tab_btn_nearby = 0x7F07002C;
    public static final int tab_btn_setting = 0x7F07002F;
    public static final int tab_btn_task = 0x7F070027;
    /**
     * Other than task_bbm (0x024) and task_feeds (0x025), the forty-six task_ fields fill 0x0D3 to
     * 0x100 exactly. task_pri_now_mood holds the bottom value and task_qualify_hint2 the top.
     */
    public static final int task_auth_error = 0x7F0700F3;
    public static final int task_bbm = 0x7F070024;
    public static final int task_bbm_text = 0x7F0700ED;
    public static final int task_bbm_voice = 0x7F0700EE;
    public static final int task_black_hint = 0x7F0700FC;
    public static final int task_bottom_tx = 0x7F0700E9;
    public static final int task_cancel_black = 0x7F0700FB;
    public static final int task_check = 0x7F0700DC;
    public static final int task_delete_hint = 0x7F0700FD;
    public static final int task_exit_hint = 0x7F0700F8;
    public static final int task_feeds = 0x7F070025;
    public static final int task_location_error = 0x7F0700F4;
    public static final int task_look_album = 0x7F0700F7;
    public static final int task_mood_ask_users_high_hint = 0x7F0700F9;
    public static final int task_mood_ask_users_low_hint = 0x7F0700FA;
    public static final int task_mood_not_exits = 0x7F0700F5;
    /**
     * The task_nav_ values are share_hint 0x0DD and tx 0x0DF, then message through follow_wxgg at
     * 0x0E0 to 0x0E5. task_qualifying takes the 0x0DE between them.
     */
    public static final int task_nav_feedback = 0x7F0700E4;
    public static final int task_nav_follow_wxgg = 0x7F0700E5;
    public static final int task_nav_me = 0x7F0700E1;
    public static final int task_nav_message = 0x7F0700E0;
    public static final int task_nav_search = 0x7F0700E3;
    public static final int task_nav_setting = 0x7F0700E2;
    public static final int task_nav_share_hint = 0x7F0700DD;
    public static final int task_nav_tx = 0x7F0700DF;
    public static final int task_pisquare_mem_tx = 0x7F0700EA;
    public static final int task_pisquare_tp_tx = 0x7F0700EB;
    /**
     * task_pri_ runs from now_mood 0x0D3 to desc_low_hint 0x0DA, and task_sure and task_check
     * follow at 0x0DB and 0x0DC.
     */
    public static final int task_pri_add_photo = 0x7F0700D4;
    public static final int task_pri_desc_high_hint = 0x7F0700D9;
    public static final int task_pri_desc_low_hint = 0x7F0700DA;
    public static final int task_pri_head_hint = 0x7F0700D5;
    public static final int task_pri_mood_del = 0x7F0700D6;
    public static final int task_pri_now_mood = 0x7F0700D3;
    public static final int task_pri_release_bbm_hint = 0x7F0700D7;
    public static final int task_pri_release_num_error = 0x7F0700D8;
    /**
     * The two qualify hints are the top of the task_ run, 0x0FF and 0x100, and tasklist_ starts at
     * 0x101.
     */
    public static final int task_qualify_hint1 = 0x7F0700FF;
    public static final int task_qualify_hint2 = 0x7F070100;
    public static final int task_qualifying = 0x7F0700DE;
    public static final int task_recommend_switch_hint = 0x7F0700F6;
    public static final int task_refresh_error = 0x7F0700F2;
    public static final int task_refresh_hint = 0x7F0700FE;
    public static final int task_sure = 0x7F0700DB;
    /**
     * The three task_tab_ fields are consecutive: pri 0x0E6, pub 0x0E7 and rank 0x0E8.
     */
    public static final int task_tab_pri = 0x7F0700E6;
    public static final int task_tab_pub = 0x7F0700E7;
    public static final int task_tab_rank = 0x7F0700E8;
    /**
     * The title entries are 0x0EC for title_content and 0x0EF, 0x0F0 and 0x0F1 for the buttons,
     * with the bbm text and voice entries at 0x0ED and 0x0EE.
     */
    public static final int task_title_btn1 = 0x7F0700EF;
    public static final int task_title_btn2_release = 0x7F0700F0;
    public static final int task_title_btn2_search = 0x7F0700F1;
    public static final int task_title_content = 0x7F0700EC;
    /**
     * The thirty taskdetail_ fields fill 0x105 to 0x122 exactly. They begin with the four share
     * entries at 0x105 to 0x108 and end with taskdetail_voice_hint_u at 0x121 and
     * taskdetail_visit_url at 0x122.
     */
    public static final int taskdetail_comments_qiaoqiao = 0x7F070114;
    public static final int taskdetail_delete = 0x7F070117;
    public static final int taskdetail_delete_task_sure = 0x7F07011A;
    public static final int taskdetail_edit = 0x7F070116;
    public static final int taskdetail_ended = 0x7F070119;
    public static final int taskdetail_report = 0x7F070118;
    public static final int taskdetail_sendmessage_say = 0x7F07011F;
    public static final int taskdetail_sendmessage_to = 0x7F07011E;
    public static final int taskdetail_share_renren = 0x7F070108;
    public static final int taskdetail_share_sina = 0x7F070105;
    public static final int taskdetail_share_weixin = 0x7F070106;
    public static final int taskdetail_share_weixin_friend = 0x7F070107;
    public static final int taskdetail_tab_comments_title = 0x7F07011C;
    public static final int taskdetail_tab_comments_title_bracket = 0x7F07011D;
    public static final int taskdetail_tab_comments_tt = 0x7F07011B;
    public static final int taskdetail_task_comments_delete = 0x7F070112;
    public static final int taskdetail_task_comments_dialog_title = 0x7F070113;
    public static final int taskdetail_task_comments_leave = 0x7F07010E;
    public static final int taskdetail_task_comments_no_net = 0x7F07010B;
    public static final int taskdetail_task_comments_no_result = 0x7F07010C;
    public static final int taskdetail_task_comments_replay = 0x7F07010F;
    public static final int taskdetail_task_comments_replay_say = 0x7F070111;
    public static final int taskdetail_task_comments_replay_to = 0x7F070110;
    public static final int taskdetail_task_thank = 0x7F070109;
    public static final int taskdetail_task_thanked = 0x7F07010A;
    public static final int taskdetail_task_visit = 0x7F07010D;
    public static final int taskdetail_title_content = 0x7F070115;
    public static final int taskdetail_visit_url = 0x7F070122;
    public static final int taskdetail_voice_hint_d = 0x7F070120;
    public static final int taskdetail_voice_hint_u = 0x7F070121;
    /**
     * tasklist_ runs group_hint 0x101, release 0x102, group_info 0x103 and add_please 0x104,
     * directly before taskdetail_share_sina at 0x105.
     */
    public static final int tasklist_add_please = 0x7F070104;
    public static final int tasklist_group_hint = 0x7F070101;
    public static final int tasklist_group_info = 0x7F070103;
    public static final int tasklist_release = 0x7F070102;
    /**
     * thank, at 0x034, is separate from taskdetail_task_thank (0x109) and taskdetail_task_thanked
     * (0x10A).
     */
    public static final int thank = 0x7F070034;
    /**
     * third_login_ is 0x0A5 (title), then 0x0A6 qq, 0x0A7 sina, 0x0A8 renren and 0x0A9 loading.
     * That is a different relative order from the access_token_over_ triplet.
     */
    public static final int third_login_loading = 0x7F0700A9;
    public static final int third_login_qq = 0x7F0700A6;
    public static final int third_login_renren = 0x7F0700A8;
    public static final int third_login_sina = 0x7F0700A7;
    public static final int third_login_title = 0x7F0700A5;
    /**
     * thirdinfo_ takes 0x0D0 (title), 0x0D1 (exit_title) and 0x0D2 (success), between
     * register_head_title (0x0CF) and task_pri_now_mood (0x0D3).
     */
    public static final int thirdinfo_exit_title = 0x7F0700D1;
    public static final int thirdinfo_success = 0x7F0700D2;
    public static final int thirdinfo_title = 0x7F0700D0;
    /**
     * time (0x071) and time_short (0x03F) are unrelated in value.
     */
    public static final int time = 0x7F070071;
    public static final int time_short = 0x7F07003F;
    public static final int today_label = 0x7F070032;
    /**
     * The twenty-seven uindex_ fields fill 0x156 to 0x170, with uindex_title lowest and
     * uindex_bind_error highest. The modify_ entries are consecutive at 0x167 to 0x16B in the
     * order name, gender, birthday, college, desc.
     */
    public static final int uindex_baseinfo = 0x7F07015E;
    public static final int uindex_bind_error = 0x7F070170;
    public static final int uindex_change_albumbg = 0x7F07015D;
    public static final int uindex_chat = 0x7F07015A;
    public static final int uindex_college = 0x7F070163;
    public static final int uindex_desc = 0x7F070164;
    public static final int uindex_dynamic = 0x7F070157;
    public static final int uindex_ftopic = 0x7F070158;
    public static final int uindex_gender = 0x7F070160;
    public static final int uindex_info = 0x7F070159;
    public static final int uindex_modify_birthday = 0x7F070169;
    public static final int uindex_modify_college = 0x7F07016A;
    public static final int uindex_modify_desc = 0x7F07016B;
    public static final int uindex_modify_gender = 0x7F070168;
    public static final int uindex_modify_name = 0x7F070167;
    public static final int uindex_name = 0x7F07015F;
    public static final int uindex_report = 0x7F07015C;
    public static final int uindex_set = 0x7F07015B;
    public static final int uindex_set_head = 0x7F07016E;
    public static final int uindex_sina_exits = 0x7F07016F;
    public static final int uindex_star = 0x7F070161;
    public static final int uindex_third_bind = 0x7F070165;
    public static final int uindex_title = 0x7F070156;
    public static final int uindex_unbind_renren_hint = 0x7F07016C;
    public static final int uindex_unbind_sina_hint = 0x7F07016D;
    public static final int uindex_university = 0x7F070162;
    public static final int uindex_valid = 0x7F070166;
    /**
     * The twelve umeng_common_ fields fill 0x21D to 0x228 without a gap.
     * umeng_common_action_info_exist holds the first value and umeng_common_patch_finish the last.
     */
    public static final int umeng_common_action_cancel = 0x7F070221;
    public static final int umeng_common_action_continue = 0x7F070220;
    public static final int umeng_common_action_info_exist = 0x7F07021D;
    public static final int umeng_common_action_pause = 0x7F07021F;
    public static final int umeng_common_download_failed = 0x7F070226;
    public static final int umeng_common_download_finish = 0x7F070227;
    public static final int umeng_common_download_notification_prefix = 0x7F070222;
    public static final int umeng_common_info_interrupt = 0x7F07021E;
    public static final int umeng_common_network_break_alert = 0x7F070225;
    public static final int umeng_common_patch_finish = 0x7F070228;
    public static final int umeng_common_start_download_notification = 0x7F070223;
    public static final int umeng_common_start_patch_notification = 0x7F070224;
    /**
     * The fourteen umeng_fb_ fields fill 0x229 to 0x236, starting with contact_info_hint and
     * ending with powered_by.
     */
    public static final int umeng_fb_back = 0x7F07022B;
    public static final int umeng_fb_contact_info = 0x7F07022E;
    public static final int umeng_fb_contact_info_hint = 0x7F070229;
    public static final int umeng_fb_contact_title = 0x7F07022D;
    public static final int umeng_fb_contact_update_at = 0x7F07022A;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7F070235;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7F070234;
    public static final int umeng_fb_notification_ticker_text = 0x7F070233;
    public static final int umeng_fb_powered_by = 0x7F070236;
    public static final int umeng_fb_reply_content_default = 0x7F070231;
    public static final int umeng_fb_reply_content_hint = 0x7F07022F;
    public static final int umeng_fb_reply_date_default = 0x7F070232;
    public static final int umeng_fb_send = 0x7F070230;
    public static final int umeng_fb_title = 0x7F07022C;
    /**
     * The seventeen umeng_xp_ fields fill 0x244 to 0x254. umeng_xp_size, declared near the end of
     * the group, holds the bottom value, and umeng_xp_info_banner_deprecated holds the top.
     */
    public static final int umeng_xp_action_browse = 0x7F070246;
    public static final int umeng_xp_action_callphone = 0x7F070248;
    public static final int umeng_xp_action_download = 0x7F070247;
    public static final int umeng_xp_action_open = 0x7F070245;
    public static final int umeng_xp_back = 0x7F07024B;
    public static final int umeng_xp_back_to_top = 0x7F07024A;
    public static final int umeng_xp_dowloadOrNot = 0x7F07024C;
    public static final int umeng_xp_dowload_dialog_cinfo = 0x7F07024F;
    public static final int umeng_xp_dowload_dialog_dinfo = 0x7F07024E;
    public static final int umeng_xp_failed_loading = 0x7F070250;
    public static final int umeng_xp_info_banner_deprecated = 0x7F070254;
    public static final int umeng_xp_more = 0x7F070249;
    public static final int umeng_xp_network_break_alert = 0x7F070253;
    public static final int umeng_xp_no_browser_tips = 0x7F070251;
    public static final int umeng_xp_size = 0x7F070244;
    public static final int umeng_xp_tip_download_pre = 0x7F070252;
    public static final int umeng_xp_title_info = 0x7F07024D;
    /**
     * universities_all (0x255) and university_my (0x256) are the two highest values in the class.
     * universitylist_title, at 0x092, is far below them.
     */
    public static final int universities_all = 0x7F070255;
    public static final int university_my = 0x7F070256;
    public static final int universitylist_title = 0x7F070092;
    /**
     * update_down is 0x1BD, update_cancel 0x1BE, update_isdownloading 0x1BF and update_over_time
     * 0x1C0, ending just below friend_title at 0x1C1.
     */
    public static final int update_cancel = 0x7F0701BE;
    public static final int update_down = 0x7F0701BD;
    public static final int update_isdownloading = 0x7F0701BF;
    public static final int update_over_time = 0x7F0701C0;
    /**
     * username_cannot_emputy, at 0x099, is one of the values interleaved into the login block
     * 0x093 to 0x0A4.
     */
    public static final int username_cannot_emputy = 0x7F070099;
    public static final int year = 0x7F070041;
    public static final int yes = 0x7F070048;
}
