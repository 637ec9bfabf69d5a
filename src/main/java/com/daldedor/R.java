package com.daldedor;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in=0x7f040000;
        public static final int actionsheet_dialog_out=0x7f040001;
        public static final int activity_close_in_anim=0x7f040002;
        public static final int activity_close_out_anim=0x7f040003;
        public static final int activity_open_in_anim=0x7f040004;
        public static final int activity_open_out=0x7f040005;
        public static final int in=0x7f040006;
        public static final int out=0x7f040007;
        public static final int progress_bar_default=0x7f040008;
        public static final int push_left_in=0x7f040009;
        public static final int push_left_out=0x7f04000a;
        public static final int slide_left=0x7f04000b;
        public static final int slide_right=0x7f04000c;
    }
    public static final class array {
        public static final int days_28=0x7f060002;
        public static final int days_29=0x7f060003;
        public static final int days_30=0x7f060004;
        public static final int days_31=0x7f060005;
        public static final int hours=0x7f060007;
        public static final int minutes=0x7f060006;
        public static final int months=0x7f060001;
        public static final int years=0x7f060000;
    }
    public static final class attr {
        public static final int mode=0x7f010000;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int behindOffset=0x7f010003;
        public static final int behindWidth=0x7f010004;
        public static final int behindScrollScale=0x7f010005;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int fadeEnabled=0x7f01000a;
        public static final int fadeDegree=0x7f01000b;
        public static final int selectorEnabled=0x7f01000c;
        public static final int selectorDrawable=0x7f01000d;
        public static final int rightPadding=0x7f01000e;
        public static final int pstsIndicatorColor=0x7f01000f;
        public static final int pstsUnderlineColor=0x7f010010;
        public static final int pstsDividerColor=0x7f010011;
        public static final int pstsIndicatorHeight=0x7f010012;
        public static final int pstsUnderlineHeight=0x7f010013;
        public static final int pstsDividerPadding=0x7f010014;
        public static final int pstsTabPaddingLeftRight=0x7f010015;
        public static final int pstsScrollOffset=0x7f010016;
        public static final int pstsTabBackground=0x7f010017;
        public static final int pstsShouldExpand=0x7f010018;
        public static final int pstsTextAllCaps=0x7f010019;
        public static final int selectedTabTextColor=0x7f01001a;
        public static final int border_width=0x7f01001b;
        public static final int border_color=0x7f01001c;
    }
    public static final class color {
        public static final int actionsheet_blue=0x7f07000e;
        public static final int actionsheet_gray=0x7f07000d;
        public static final int alarm_tab_color=0x7f070006;
        public static final int alertdialog_black=0x7f070000;
        public static final int alertdialog_line=0x7f07000f;
        public static final int black=0x7f070001;
        public static final int blue_back=0x7f070007;
        public static final int devicelist_color=0x7f070010;
        public static final int gray=0x7f070005;
        public static final int grays=0x7f070002;
        public static final int heart_rate_two_button=0x7f070016;
        public static final int hei=0x7f07000b;
        public static final int huang=0x7f070009;
        public static final int hui=0x7f07000a;
        public static final int progress_char_color=0x7f070008;
        public static final int progress_text_bar=0x7f070017;
        public static final int province_line_border=0x7f070011;
        public static final int read=0x7f070004;
        public static final int setting_text_color=0x7f070018;
        public static final int sliding_menu_background=0x7f070014;
        public static final int sliding_menu_body_background=0x7f070015;
        public static final int sliding_menu_item_down=0x7f070012;
        public static final int sliding_menu_item_release=0x7f070013;
        public static final int tab_text_color=0x7f070019;
        public static final int text_tab_bar=0x7f07001a;
        public static final int white=0x7f070003;
        public static final int yellow=0x7f07000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int slidingmenu_offset=0x7f080002;
        public static final int shadow_width=0x7f080003;
        public static final int help_white_text=0x7f080004;
        public static final int help_gray_text=0x7f080005;
        public static final int title_top_size=0x7f080006;
        public static final int custom_title_height=0x7f080007;
        public static final int custom_navi_height=0x7f080008;
        public static final int font_size_extra_small=0x7f080009;
        public static final int alarm_text_size=0x7f08000a;
        public static final int number_big=0x7f08000b;
        public static final int date_left_date=0x7f08000c;
        public static final int setting_text=0x7f08000d;
        public static final int loading_text=0x7f08000e;
        public static final int historyscore_tb=0x7f08000f;
    }
    public static final class drawable {
        public static final int actionsheet_bottom_normal=0x7f020000;
        public static final int actionsheet_bottom_pressed=0x7f020001;
        public static final int actionsheet_bottom_selector=0x7f020002;
        public static final int actionsheet_middle_normal=0x7f020003;
        public static final int actionsheet_middle_pressed=0x7f020004;
        public static final int actionsheet_middle_selector=0x7f020005;
        public static final int actionsheet_single_normal=0x7f020006;
        public static final int actionsheet_single_pressed=0x7f020007;
        public static final int actionsheet_single_selector=0x7f020008;
        public static final int actionsheet_top_normal=0x7f020009;
        public static final int actionsheet_top_pressed=0x7f02000a;
        public static final int actionsheet_top_selector=0x7f02000b;
        public static final int activity=0x7f02000c;
        public static final int activity_blue_connect=0x7f02000d;
        public static final int activity_calor=0x7f02000e;
        public static final int activity_calories1=0x7f02000f;
        public static final int activity_distance=0x7f020010;
        public static final int activity_distance1=0x7f020011;
        public static final int activity_left_button=0x7f020012;
        public static final int activity_one=0x7f020013;
        public static final int activity_right_button=0x7f020014;
        public static final int activity_round=0x7f020015;
        public static final int activity_start=0x7f020016;
        public static final int activity_step=0x7f020017;
        public static final int activity_steps1=0x7f020018;
        public static final int activity_three=0x7f020019;
        public static final int activity_time=0x7f02001a;
        public static final int activity_time1=0x7f02001b;
        public static final int activity_two=0x7f02001c;
        public static final int alarm=0x7f02001d;
        public static final int alarm_activity=0x7f02001e;
        public static final int alarm_activity_btn=0x7f02001f;
        public static final int alarm_back=0x7f020020;
        public static final int alarm_change=0x7f020021;
        public static final int alarm_clock=0x7f020022;
        public static final int alarm_line=0x7f020023;
        public static final int alarm_locked=0x7f020024;
        public static final int alarm_top=0x7f020025;
        public static final int alarm_unlocked=0x7f020026;
        public static final int alert_bg=0x7f020027;
        public static final int alert_btn_left_pressed=0x7f020028;
        public static final int alert_btn_right_pressed=0x7f020029;
        public static final int alert_btn_single_pressed=0x7f02002a;
        public static final int alertdialog_left_selector=0x7f02002b;
        public static final int alertdialog_right_selector=0x7f02002c;
        public static final int alertdialog_single_selector=0x7f02002d;
        public static final int arrowicon=0x7f02002e;
        public static final int back_btn=0x7f02002f;
        public static final int backe_btn=0x7f020030;
        public static final int backe_btn_pressed=0x7f020031;
        public static final int bkg_switch=0x7f020032;
        public static final int bluetooth_connect=0x7f020033;
        public static final int btn_slip=0x7f020034;
        public static final int calories_tv_nomal=0x7f020035;
        public static final int calories_tv_pressd=0x7f020036;
        public static final int date_line=0x7f020037;
        public static final int demo=0x7f020038;
        public static final int everlast_about_page=0x7f020039;
        public static final int goal_setting=0x7f02003a;
        public static final int heart_locked=0x7f02003b;
        public static final int heart_max=0x7f02003c;
        public static final int heart_min=0x7f02003d;
        public static final int heart_rate_bmp=0x7f02003e;
        public static final int heart_rate_one=0x7f02003f;
        public static final int heart_rate_two=0x7f020040;
        public static final int heart_round=0x7f020041;
        public static final int heart_time=0x7f020042;
        public static final int heart_two_live=0x7f020043;
        public static final int heart_two_past=0x7f020044;
        public static final int heart_unlocked=0x7f020045;
        public static final int heartrate=0x7f020046;
        public static final int ic_launcher=0x7f020047;
        public static final int icon_point_blue=0x7f020048;
        public static final int img_progress_bar_default_01=0x7f020049;
        public static final int img_progress_bar_default_02=0x7f02004a;
        public static final int img_progress_bar_default_03=0x7f02004b;
        public static final int img_progress_bar_default_04=0x7f02004c;
        public static final int img_progress_bar_default_05=0x7f02004d;
        public static final int img_progress_bar_default_06=0x7f02004e;
        public static final int img_progress_bar_default_07=0x7f02004f;
        public static final int img_progress_bar_default_08=0x7f020050;
        public static final int index_locked=0x7f020051;
        public static final int index_unlocked=0x7f020052;
        public static final int ios7_btn=0x7f020053;
        public static final int ios7_switch_off=0x7f020054;
        public static final int ios7_switch_on=0x7f020055;
        public static final int left_bg=0x7f020056;
        public static final int left_btn=0x7f020057;
        public static final int left_btn_pressed=0x7f020058;
        public static final int left_btn_selected=0x7f020059;
        public static final int left_help=0x7f02005a;
        public static final int left_progress=0x7f02005b;
        public static final int left_roundimage=0x7f02005c;
        public static final int left_setting=0x7f02005d;
        public static final int left_sharing=0x7f02005e;
        public static final int loadding=0x7f02005f;
        public static final int logo=0x7f020060;
        public static final int menu_app=0x7f020061;
        public static final int menu_bg=0x7f020062;
        public static final int menu_one=0x7f020063;
        public static final int menu_right=0x7f020064;
        public static final int perisonal_weight=0x7f020065;
        public static final int personal_birthday=0x7f020066;
        public static final int personal_head=0x7f020067;
        public static final int personal_height=0x7f020068;
        public static final int personal_length=0x7f020069;
        public static final int personal_sex=0x7f02006a;
        public static final int personal_small=0x7f02006b;
        public static final int progress_calories=0x7f02006c;
        public static final int progress_distance=0x7f02006d;
        public static final int progress_line=0x7f02006e;
        public static final int progress_steps=0x7f02006f;
        public static final int progress_steps_selected=0x7f020070;
        public static final int progress_time=0x7f020071;
        public static final int progress_title_bg=0x7f020072;
        public static final int reset_btn=0x7f020073;
        public static final int rigth_bt_selected=0x7f020074;
        public static final int rigth_btn=0x7f020075;
        public static final int rigth_btn_pressed=0x7f020076;
        public static final int sdian=0x7f020077;
        public static final int setting_back=0x7f020078;
        public static final int setting_equipment=0x7f020079;
        public static final int setting_goal=0x7f02007a;
        public static final int setting_goal_calories=0x7f02007b;
        public static final int setting_goal_caloriess=0x7f02007c;
        public static final int setting_goal_distance=0x7f02007d;
        public static final int setting_goal_distances=0x7f02007e;
        public static final int setting_goal_step=0x7f02007f;
        public static final int setting_goal_steps=0x7f020080;
        public static final int settings_device=0x7f020081;
        public static final int settings_equipment=0x7f020082;
        public static final int settings_equipment_press=0x7f020083;
        public static final int settings_goal=0x7f020084;
        public static final int settings_goal_press=0x7f020085;
        public static final int settings_input_text=0x7f020086;
        public static final int settings_press=0x7f020087;
        public static final int settings_right=0x7f020088;
        public static final int settings_time=0x7f020089;
        public static final int sharing_email=0x7f02008a;
        public static final int sharing_facebook=0x7f02008b;
        public static final int sharing_twitter=0x7f02008c;
        public static final int sleep=0x7f02008d;
        public static final int sleep_awake=0x7f02008e;
        public static final int sleep_deep=0x7f02008f;
        public static final int sleep_four=0x7f020090;
        public static final int sleep_icon=0x7f020091;
        public static final int sleep_light=0x7f020092;
        public static final int sleep_locked=0x7f020093;
        public static final int sleep_one=0x7f020094;
        public static final int sleep_round=0x7f020095;
        public static final int sleep_three=0x7f020096;
        public static final int sleep_two=0x7f020097;
        public static final int sleep_unlocked=0x7f020098;
        public static final int slept_icon=0x7f020099;
        public static final int slept_icon1=0x7f02009a;
        public static final int slide_menu_shadow=0x7f02009b;
        public static final int ssssss=0x7f02009c;
        public static final int steps_pressed_progress=0x7f02009d;
        public static final int steps_progress=0x7f02009e;
        public static final int steps_tv_nomal=0x7f02009f;
        public static final int steps_tv_pressd=0x7f0200a0;
        public static final int title_time_bg=0x7f0200a1;
        public static final int tracker_setup_back=0x7f0200a2;
        public static final int tracker_setup_btn=0x7f0200a3;
        public static final int tracker_setup_heart=0x7f0200a4;
        public static final int tracker_setup_line=0x7f0200a5;
        public static final int tracker_setup_normal=0x7f0200a6;
        public static final int tracker_setup_vline=0x7f0200a7;
        public static final int trans_bg=0x7f0200a8;
        public static final int ttracker_setup=0x7f0200a9;
        public static final int wheel_bg=0x7f0200aa;
        public static final int wheel_layout_bg=0x7f0200ab;
        public static final int wheel_new_bg=0x7f0200ac;
        public static final int wheel_val=0x7f0200ad;
    }
    public static final class id {
        public static final int a_i1=0x7f05000f;
        public static final int action_settings=0x7f050108;
        public static final int activity_bluetooth_iv=0x7f050012;
        public static final int activity_calor_iv=0x7f05001c;
        public static final int activity_centerImage=0x7f050022;
        public static final int activity_char_view=0x7f050017;
        public static final int activity_con_pb=0x7f050024;
        public static final int activity_distance_iv=0x7f05001e;
        public static final int activity_hour=0x7f0500f8;
        public static final int activity_minute=0x7f0500f9;
        public static final int activity_number=0x7f050023;
        public static final int activity_page_data_layout=0x7f050019;
        public static final int activity_page_start_btn=0x7f050010;
        public static final int activity_page_text1=0x7f05001a;
        public static final int activity_page_text2=0x7f05001b;
        public static final int activity_page_text3=0x7f05001d;
        public static final int activity_page_text4=0x7f050020;
        public static final int activity_page_time=0x7f050013;
        public static final int activity_sync_time=0x7f050011;
        public static final int activity_time_iv=0x7f050021;
        public static final int activity_title=0x7f05000e;
        public static final int activity_unit=0x7f05001f;
        public static final int add_bt=0x7f050106;
        public static final int add_btn=0x7f050016;
        public static final int address=0x7f050034;
        public static final int alarm_activity_end_btn=0x7f050008;
        public static final int alarm_activity_interval_et=0x7f050009;
        public static final int alarm_activity_save=0x7f05000a;
        public static final int alarm_activity_start_btn=0x7f050007;
        public static final int alarm_activity_toptitle=0x7f050006;
        public static final int alarm_center_txt=0x7f050028;
        public static final int alarm_iamgeview2=0x7f05002a;
        public static final int alarm_left_btn=0x7f050027;
        public static final int alarm_page_activity=0x7f05002b;
        public static final int alarm_page_clock=0x7f05002c;
        public static final int alram_imageview=0x7f050029;
        public static final int black_line=0x7f050018;
        public static final int btn_cancel=0x7f050037;
        public static final int btn_neg=0x7f0500f3;
        public static final int btn_pos=0x7f0500f5;
        public static final int calories=0x7f0500a8;
        public static final int calories_goal_btn=0x7f0500c7;
        public static final int contentframe=0x7f05000c;
        public static final int data_textView=0x7f0500dc;
        public static final int date_tab_year_month_day_layout=0x7f050102;
        public static final int day=0x7f050100;
        public static final int distance=0x7f0500a7;
        public static final int distance_goal_btn=0x7f0500c5;
        public static final int done=0x7f0500fd;
        public static final int edit_clock_back_ib=0x7f050038;
        public static final int edit_clock_hour=0x7f050042;
        public static final int edit_clock_minute=0x7f050043;
        public static final int edit_clock_save=0x7f050039;
        public static final int edit_text1=0x7f05003b;
        public static final int edit_text2=0x7f05003c;
        public static final int edit_text3=0x7f05003d;
        public static final int edit_text4=0x7f05003e;
        public static final int edit_text5=0x7f05003f;
        public static final int edit_text6=0x7f050040;
        public static final int edit_text7=0x7f050041;
        public static final int edit_time_picker=0x7f05003a;
        public static final int five=0x7f05006f;
        public static final int four=0x7f05006c;
        public static final int fullscreen=0x7f050003;
        public static final int goal=0x7f0500aa;
        public static final int gone_view=0x7f05004c;
        public static final int h_i1=0x7f050046;
        public static final int head_iamge=0x7f050094;
        public static final int head_title=0x7f050045;
        public static final int heart_contentframe=0x7f05004a;
        public static final int heart_gone_view=0x7f050055;
        public static final int heart_live_btn=0x7f050048;
        public static final int heart_max_iv=0x7f05004f;
        public static final int heart_min_iv=0x7f050051;
        public static final int heart_one_tv=0x7f05004d;
        public static final int heart_one_view=0x7f05004b;
        public static final int heart_past_btn=0x7f050049;
        public static final int heart_rate__centerImage=0x7f050054;
        public static final int heart_rate_avg=0x7f050057;
        public static final int heart_rate_avgss=0x7f050056;
        public static final int heart_rate_btn=0x7f050047;
        public static final int heart_three_tv=0x7f050050;
        public static final int heart_time_iv=0x7f050053;
        public static final int heart_time_tv=0x7f050052;
        public static final int heart_two_tv=0x7f05004e;
        public static final int help_health=0x7f05005b;
        public static final int help_page_back=0x7f050059;
        public static final int help_page_title=0x7f05005a;
        public static final int help_textView1=0x7f05005c;
        public static final int help_textView2=0x7f05005d;
        public static final int help_textView3=0x7f05005e;
        public static final int help_textView4=0x7f05005f;
        public static final int help_textView5=0x7f050060;
        public static final int help_textView6=0x7f050061;
        public static final int home_tag_id=0x7f05002d;
        public static final int home_textView3=0x7f050026;
        public static final int hour=0x7f0500fa;
        public static final int imageView1=0x7f0500ab;
        public static final int img_line=0x7f0500f4;
        public static final int include2=0x7f05000d;
        public static final int lLayout_bg=0x7f0500f1;
        public static final int lLayout_content=0x7f0500ef;
        public static final int layout1=0x7f0500ad;
        public static final int layout2=0x7f0500ae;
        public static final int layout3=0x7f0500af;
        public static final int layout4=0x7f0500b0;
        public static final int layout5=0x7f0500b1;
        public static final int layout6=0x7f0500b2;
        public static final int left=0x7f050000;
        public static final int ll_con_pb=0x7f0500be;
        public static final int ll_progress_pb=0x7f0500b5;
        public static final int loading_image=0x7f050071;
        public static final int main_layout=0x7f05000b;
        public static final int margin=0x7f050002;
        public static final int menu=0x7f050044;
        public static final int menu_frame=0x7f0500eb;
        public static final int menu_help=0x7f05006e;
        public static final int menu_imageButton=0x7f050063;
        public static final int menu_progress=0x7f050065;
        public static final int menu_settings=0x7f05006b;
        public static final int menu_sharing=0x7f050068;
        public static final int menu_title_rl=0x7f050062;
        public static final int menu_title_view=0x7f050064;
        public static final int message_tag_id=0x7f05002e;
        public static final int minute=0x7f0500fb;
        public static final int month=0x7f0500ff;
        public static final int month_day_year_tv=0x7f050015;
        public static final int myinfo_tag_id=0x7f050030;
        public static final int name=0x7f050033;
        public static final int new_devices=0x7f050036;
        public static final int none=0x7f050004;
        public static final int normal_am_five=0x7f050090;
        public static final int normal_am_four=0x7f05008a;
        public static final int normal_am_one=0x7f050078;
        public static final int normal_am_three=0x7f050084;
        public static final int normal_am_two=0x7f05007e;
        public static final int normal_line1=0x7f050076;
        public static final int normal_line2=0x7f05007c;
        public static final int normal_line3=0x7f050082;
        public static final int normal_line4=0x7f050088;
        public static final int normal_line5=0x7f05008e;
        public static final int paired=0x7f050031;
        public static final int parameter_clock_fiveTime_txt=0x7f05008f;
        public static final int parameter_clock_fiveWeeks_txt=0x7f050091;
        public static final int parameter_clock_five_layout=0x7f05008d;
        public static final int parameter_clock_fourTime_txt=0x7f050089;
        public static final int parameter_clock_fourWeeks_txt=0x7f05008b;
        public static final int parameter_clock_four_layout=0x7f050087;
        public static final int parameter_clock_oneTime_txt=0x7f050077;
        public static final int parameter_clock_oneWeeks_txt=0x7f050079;
        public static final int parameter_clock_one_layout=0x7f050075;
        public static final int parameter_clock_threeTime_txt=0x7f050083;
        public static final int parameter_clock_threeWeeks_txt=0x7f050085;
        public static final int parameter_clock_three_layout=0x7f050081;
        public static final int parameter_clock_twoTime_txt=0x7f05007d;
        public static final int parameter_clock_twoWeeks_txt=0x7f05007f;
        public static final int parameter_clock_two_layout=0x7f05007b;
        public static final int parameter_title=0x7f050074;
        public static final int pb_loading=0x7f050025;
        public static final int person_back_btn=0x7f050093;
        public static final int person_birthday_btn=0x7f050097;
        public static final int person_distance_unit_two=0x7f05009d;
        public static final int person_height_et=0x7f050098;
        public static final int person_height_unit=0x7f050099;
        public static final int person_info_save_btn=0x7f05009f;
        public static final int person_info_sex_btn=0x7f05009e;
        public static final int person_length_et=0x7f05009c;
        public static final int person_name_et=0x7f050096;
        public static final int person_name_tv=0x7f050095;
        public static final int person_weight_et=0x7f05009a;
        public static final int person_weight_unit=0x7f05009b;
        public static final int progerss_radiogroup=0x7f0500a4;
        public static final int progress_back_btn=0x7f0500a0;
        public static final int progress_date_layout=0x7f0500a3;
        public static final int progress_month_btn=0x7f0500b7;
        public static final int progress_page_textView1=0x7f0500b3;
        public static final int progress_select_btn=0x7f0500a1;
        public static final int progress_week_btn=0x7f0500b6;
        public static final int progress_year_btn=0x7f0500b8;
        public static final int reduce_bt=0x7f050103;
        public static final int reduce_btn=0x7f050014;
        public static final int right=0x7f050001;
        public static final int row_cell_ll=0x7f0500d9;
        public static final int rssi=0x7f050032;
        public static final int sLayout_content=0x7f0500ee;
        public static final int search_tag_id=0x7f05002f;
        public static final int select_back_btn=0x7f0500b9;
        public static final int select_heart_btn=0x7f0500bb;
        public static final int select_heart_iv=0x7f0500ba;
        public static final int select_normal_btn=0x7f0500bd;
        public static final int select_normal_iv=0x7f0500bc;
        public static final int selected_view=0x7f050005;
        public static final int setings_device_et=0x7f0500cc;
        public static final int setting_back_ib=0x7f0500c8;
        public static final int setting_contentframe=0x7f0500cb;
        public static final int setting_device_time=0x7f0500d4;
        public static final int setting_equi_id=0x7f0500c0;
        public static final int setting_equipment_name=0x7f0500ce;
        public static final int setting_goal_id=0x7f0500bf;
        public static final int setting_include2=0x7f0500ca;
        public static final int setting_input_calories=0x7f0500c6;
        public static final int setting_input_distance=0x7f0500c3;
        public static final int setting_input_steps=0x7f0500c1;
        public static final int setting_page_unit=0x7f0500c4;
        public static final int setting_pedometer_spinner=0x7f0500d2;
        public static final int setting_pedometer_sptx=0x7f0500d1;
        public static final int setting_reset_btn=0x7f0500c9;
        public static final int setting_time=0x7f0500cf;
        public static final int setting_time_btn=0x7f0500d3;
        public static final int settings_device_btn=0x7f0500cd;
        public static final int settings_spinner=0x7f0500d0;
        public static final int sharing_back=0x7f0500d5;
        public static final int sharing_email=0x7f0500d8;
        public static final int sharing_facebook=0x7f0500d6;
        public static final int sharing_twitter=0x7f0500d7;
        public static final int show_progress_data_layout=0x7f0500a2;
        public static final int sleep=0x7f0500a9;
        public static final int sleep_add_btn=0x7f050073;
        public static final int sleep_awake_iv=0x7f0500ea;
        public static final int sleep_awake_time=0x7f0500e9;
        public static final int sleep_char_rl=0x7f0500e0;
        public static final int sleep_deep_iv=0x7f0500e6;
        public static final int sleep_deep_time=0x7f0500e5;
        public static final int sleep_light_iv=0x7f0500e8;
        public static final int sleep_light_time=0x7f0500e7;
        public static final int sleep_reduce_btn=0x7f050072;
        public static final int sleep_text=0x7f0500e1;
        public static final int sleep_text1=0x7f0500e2;
        public static final int sleep_text2=0x7f0500e3;
        public static final int sleep_time_rl=0x7f0500df;
        public static final int sleep_title=0x7f0500de;
        public static final int sleep_total_time=0x7f0500e4;
        public static final int slidingmenumain=0x7f0500ec;
        public static final int steps=0x7f0500a5;
        public static final int steps_goal_btn=0x7f0500c2;
        public static final int tabs=0x7f0500ac;
        public static final int tag_iv=0x7f0500da;
        public static final int tag_textView=0x7f0500db;
        public static final int textView=0x7f050101;
        public static final int textView10=0x7f0500b4;
        public static final int textView2=0x7f050067;
        public static final int textView3=0x7f05006a;
        public static final int textView4=0x7f05006d;
        public static final int textView5=0x7f050070;
        public static final int three=0x7f050069;
        public static final int time=0x7f0500a6;
        public static final int title_devices=0x7f050035;
        public static final int toggleBtn_five=0x7f050092;
        public static final int toggleBtn_four=0x7f05008c;
        public static final int toggleBtn_one=0x7f05007a;
        public static final int toggleBtn_three=0x7f050086;
        public static final int toggleBtn_two=0x7f050080;
        public static final int two=0x7f050066;
        public static final int txt_cancel=0x7f0500f0;
        public static final int txt_msg=0x7f0500f2;
        public static final int txt_title=0x7f0500ed;
        public static final int unit_textView=0x7f0500dd;
        public static final int view=0x7f050058;
        public static final int wheel_activity_done=0x7f0500f7;
        public static final int whell_activity_cancel=0x7f0500f6;
        public static final int whell_view_textview=0x7f0500fc;
        public static final int year=0x7f0500fe;
        public static final int year_and_month_tv=0x7f050107;
        public static final int year_month_day_end=0x7f050105;
        public static final int year_month_day_star=0x7f050104;
    }
    public static final class layout {
        public static final int activity_alarm_view=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_page=0x7f030002;
        public static final int alarm_title_view=0x7f030003;
        public static final int alram_page=0x7f030004;
        public static final int bottom=0x7f030005;
        public static final int device_element=0x7f030006;
        public static final int device_list=0x7f030007;
        public static final int edit_clock=0x7f030008;
        public static final int edit_clock_new=0x7f030009;
        public static final int frame_menu=0x7f03000a;
        public static final int head=0x7f03000b;
        public static final int heart_rate_new_page=0x7f03000c;
        public static final int heart_rate_page=0x7f03000d;
        public static final int heart_view=0x7f03000e;
        public static final int help_new_page=0x7f03000f;
        public static final int help_page=0x7f030010;
        public static final int home_activity=0x7f030011;
        public static final int layout_menu=0x7f030012;
        public static final int loading_page=0x7f030013;
        public static final int month_day_year_sleep=0x7f030014;
        public static final int month_day_year_type=0x7f030015;
        public static final int normal_alarm=0x7f030016;
        public static final int person_info=0x7f030017;
        public static final int progress_page=0x7f030018;
        public static final int progress_popwindow=0x7f030019;
        public static final int select_device=0x7f03001a;
        public static final int setings_tab=0x7f03001b;
        public static final int setting_page_goal=0x7f03001c;
        public static final int settings_page=0x7f03001d;
        public static final int settings_page_equipment=0x7f03001e;
        public static final int sharing_view=0x7f03001f;
        public static final int show_data_view=0x7f030020;
        public static final int sleep_page=0x7f030021;
        public static final int slide_menu_frame=0x7f030022;
        public static final int slidingmenumain=0x7f030023;
        public static final int title_bar=0x7f030024;
        public static final int view_actionsheet=0x7f030025;
        public static final int view_alertdialog=0x7f030026;
        public static final int wheel_activity_view=0x7f030027;
        public static final int wheel_clock_view=0x7f030028;
        public static final int wheel_view=0x7f030029;
        public static final int wheel_view_layout=0x7f03002a;
        public static final int year_month_day_type_item=0x7f03002b;
        public static final int year_month_type_item=0x7f03002c;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f090057;
        public static final int activity_calor=0x7f09008e;
        public static final int activity_distance=0x7f09008f;
        public static final int activity_last_time=0x7f090091;
        public static final int activity_number_prenct=0x7f090094;
        public static final int activity_start=0x7f090092;
        public static final int activity_stop=0x7f090093;
        public static final int activity_time=0x7f090090;
        public static final int alarm_activity=0x7f090096;
        public static final int alarm_activity_end=0x7f090099;
        public static final int alarm_activity_interval=0x7f09009a;
        public static final int alarm_activity_start=0x7f090098;
        public static final int alarm_activity_title=0x7f09009b;
        public static final int alarm_clock=0x7f090097;
        public static final int alarm_title=0x7f09009c;
        public static final int alarm_title_text=0x7f090095;
        public static final int alert_dialog_no=0x7f0900e4;
        public static final int alert_dialog_text=0x7f0900e5;
        public static final int alert_dialog_title=0x7f0900e2;
        public static final int alert_dialog_yes=0x7f0900e3;
        public static final int already_connected=0x7f0900e1;
        public static final int app_name=0x7f090055;
        public static final int app_upload=0x7f090125;
        public static final int app_upload_extinfo=0x7f090126;
        public static final int baidutieba=0x7f09004b;
        public static final int baidutieba_client_inavailable=0x7f09001d;
        public static final int bluetooth=0x7f090041;
        public static final int bluetooth_connectionfail=0x7f0900e6;
        public static final int bluetooth_updateDataNow=0x7f0900d3;
        public static final int buy_failed=0x7f090135;
        public static final int buy_success=0x7f090134;
        public static final int calories_unit=0x7f09006e;
        public static final int cancel=0x7f090069;
        public static final int choose_photo=0x7f0900b9;
        public static final int clock_am=0x7f0900d5;
        public static final int clock_edit_title=0x7f0900d7;
        public static final int clock_edit_week=0x7f0900d8;
        public static final int clock_edit_week_five=0x7f0900dd;
        public static final int clock_edit_week_four=0x7f0900dc;
        public static final int clock_edit_week_one=0x7f0900d9;
        public static final int clock_edit_week_seven=0x7f0900df;
        public static final int clock_edit_week_six=0x7f0900de;
        public static final int clock_edit_week_three=0x7f0900db;
        public static final int clock_edit_week_two=0x7f0900da;
        public static final int clock_pm=0x7f0900d6;
        public static final int clock_weeks_txt=0x7f0900d4;
        public static final int compang_name=0x7f090058;
        public static final int connected=0x7f09006a;
        public static final int customer_douban=0x7f090108;
        public static final int customer_facebook=0x7f090109;
        public static final int customer_kaixin=0x7f090110;
        public static final int customer_nemb=0x7f09010a;
        public static final int customer_qzone=0x7f09010d;
        public static final int customer_renren=0x7f09010b;
        public static final int customer_sina=0x7f09010c;
        public static final int customer_sohu=0x7f090111;
        public static final int customer_suishenkan=0x7f090113;
        public static final int customer_tencent=0x7f09010e;
        public static final int customer_tumblr=0x7f090114;
        public static final int customer_twitter=0x7f09010f;
        public static final int customer_youdao=0x7f090112;
        public static final int data_update=0x7f0900e0;
        public static final int date_list_fri=0x7f0900c0;
        public static final int date_list_mon=0x7f0900bc;
        public static final int date_list_sat=0x7f0900c1;
        public static final int date_list_sun=0x7f0900c2;
        public static final int date_list_thu=0x7f0900bf;
        public static final int date_list_tue=0x7f0900bd;
        public static final int date_list_wed=0x7f0900be;
        public static final int date_tab_month_apr=0x7f0900c6;
        public static final int date_tab_month_aug=0x7f0900ca;
        public static final int date_tab_month_dec=0x7f0900ce;
        public static final int date_tab_month_feb=0x7f0900c4;
        public static final int date_tab_month_jan=0x7f0900c3;
        public static final int date_tab_month_jul=0x7f0900c9;
        public static final int date_tab_month_jun=0x7f0900c8;
        public static final int date_tab_month_mar=0x7f0900c5;
        public static final int date_tab_month_may=0x7f0900c7;
        public static final int date_tab_month_nov=0x7f0900cd;
        public static final int date_tab_month_oct=0x7f0900cc;
        public static final int date_tab_month_sep=0x7f0900cb;
        public static final int demo_get_access_token=0x7f090103;
        public static final int demo_get_my_info=0x7f090104;
        public static final int demo_get_other_info=0x7f090105;
        public static final int demo_share_all=0x7f090102;
        public static final int demo_share_all_gui=0x7f090101;
        public static final int distance_km=0x7f090072;
        public static final int distance_mile=0x7f090071;
        public static final int distance_mile_unit=0x7f090070;
        public static final int distance_unit=0x7f09006f;
        public static final int done=0x7f09006b;
        public static final int douban=0x7f09002e;
        public static final int dropbox=0x7f090038;
        public static final int email=0x7f090029;
        public static final int emoji_upload=0x7f09011d;
        public static final int emoji_upload_bm=0x7f09011f;
        public static final int emoji_upload_url=0x7f09011e;
        public static final int evenote_title=0x7f090118;
        public static final int evernote=0x7f090030;
        public static final int facebook=0x7f090025;
        public static final int facebookmessenger=0x7f09004a;
        public static final int file_upload=0x7f090127;
        public static final int finish=0x7f090001;
        public static final int finish_system=0x7f0900ef;
        public static final int flickr=0x7f090036;
        public static final int foursquare=0x7f090033;
        public static final int get_other_info_format=0x7f0900ff;
        public static final int get_sina_friends_list=0x7f090106;
        public static final int get_tencent_friends_list=0x7f090107;
        public static final int get_token_format=0x7f0900fd;
        public static final int get_user_info_format=0x7f0900fe;
        public static final int google_plus_client_inavailable=0x7f090014;
        public static final int googleplus=0x7f090032;
        public static final int heart_current=0x7f0900a3;
        public static final int heart_max=0x7f0900a4;
        public static final int heart_min=0x7f0900a5;
        public static final int heart_rate=0x7f0900a8;
        public static final int heart_rate_count=0x7f0900a7;
        public static final int heart_rate_live=0x7f0900a9;
        public static final int heart_rate_past=0x7f0900aa;
        public static final int heart_rate_unit=0x7f09006d;
        public static final int heart_reminder=0x7f0900ed;
        public static final int heart_time=0x7f0900a6;
        public static final int hello_world=0x7f090056;
        public static final int help_health=0x7f0900cf;
        public static final int help_white_three=0x7f0900a2;
        public static final int help_white_two=0x7f0900a1;
        public static final int home_page_blutooth_dialog=0x7f0900ea;
        public static final int image_upload=0x7f09011a;
        public static final int image_upload_bitmap=0x7f09011b;
        public static final int image_upload_url=0x7f09011c;
        public static final int instagram=0x7f09003a;
        public static final int instagram_client_inavailable=0x7f090017;
        public static final int instapager_email_or_password_incorrect=0x7f090049;
        public static final int instapager_login_html=0x7f090000;
        public static final int instapaper=0x7f090044;
        public static final int instapaper_email=0x7f090045;
        public static final int instapaper_login=0x7f090047;
        public static final int instapaper_logining=0x7f090048;
        public static final int instapaper_pwd=0x7f090046;
        public static final int kaixin=0x7f090028;
        public static final int kakaostory=0x7f09003f;
        public static final int kakaostory_client_inavailable=0x7f09001b;
        public static final int kakaotalk=0x7f09003e;
        public static final int kakaotalk_client_inavailable=0x7f09001a;
        public static final int laiwang=0x7f09004c;
        public static final int laiwang_client_inavailable=0x7f09001e;
        public static final int laiwangcustomize=0x7f090136;
        public static final int laiwangmoments=0x7f09004d;
        public static final int left_help=0x7f09005d;
        public static final int left_home=0x7f090059;
        public static final int left_progress=0x7f09005a;
        public static final int left_setting=0x7f09005c;
        public static final int left_sharing=0x7f09005b;
        public static final int limitted_warranty=0x7f0900d2;
        public static final int line=0x7f090040;
        public static final int line_client_inavailable=0x7f090019;
        public static final int linkedin=0x7f090031;
        public static final int list_friends=0x7f090009;
        public static final int menu_activity=0x7f09005e;
        public static final int menu_alarm=0x7f090061;
        public static final int menu_heart_rate=0x7f090060;
        public static final int menu_sleep=0x7f09005f;
        public static final int mingdao=0x7f09003d;
        public static final int mingdao_share_content=0x7f090051;
        public static final int more=0x7f0900f0;
        public static final int multi_share=0x7f090005;
        public static final int music_upload=0x7f090120;
        public static final int neteasemicroblog=0x7f09002d;
        public static final int not_yet_authorized=0x7f090115;
        public static final int person_birthday=0x7f0900ad;
        public static final int person_gender=0x7f0900b1;
        public static final int person_height=0x7f0900ae;
        public static final int person_info_save=0x7f0900b8;
        public static final int person_name=0x7f0900ac;
        public static final int person_sex_female=0x7f0900b6;
        public static final int person_sex_male=0x7f0900b7;
        public static final int person_stride_length=0x7f0900b0;
        public static final int person_title=0x7f0900ab;
        public static final int person_unit_diatnce_english=0x7f0900b4;
        public static final int person_unit_ditance_usa=0x7f0900b2;
        public static final int person_unit_weight_english=0x7f0900b5;
        public static final int person_unit_wieght_usa=0x7f0900b3;
        public static final int person_weight=0x7f0900af;
        public static final int photo=0x7f0900bb;
        public static final int pinterest=0x7f090035;
        public static final int pinterest_client_inavailable=0x7f090016;
        public static final int plz_choose_wechat=0x7f0900fc;
        public static final int pocket=0x7f090043;
        public static final int progress_calories_tab=0x7f09007c;
        public static final int progress_distance_tab=0x7f09007b;
        public static final int progress_fule_tab=0x7f09007d;
        public static final int progress_goald_tab=0x7f09007f;
        public static final int progress_month=0x7f090081;
        public static final int progress_slept_tab=0x7f09007e;
        public static final int progress_steps_tab=0x7f090079;
        public static final int progress_time_tab=0x7f09007a;
        public static final int progress_week=0x7f090082;
        public static final int progress_year=0x7f090080;
        public static final int pull_to_refresh=0x7f09000b;
        public static final int qq=0x7f090034;
        public static final int qq_client_inavailable=0x7f090015;
        public static final int qq_share_from_qqlogin=0x7f090139;
        public static final int qq_share_from_tlogin=0x7f09013a;
        public static final int qq_share_way=0x7f090138;
        public static final int qzone=0x7f090021;
        public static final int qzone_add_blog_sample=0x7f09012c;
        public static final int qzone_customer_share_style=0x7f090137;
        public static final int receive_rewards=0x7f090133;
        public static final int refreshing=0x7f09000d;
        public static final int release_to_refresh=0x7f09000c;
        public static final int renren=0x7f090027;
        public static final int scanning=0x7f090068;
        public static final int select_a_friend=0x7f09000f;
        public static final int select_one_plat_at_least=0x7f090008;
        public static final int set_BingingSuccess=0x7f090064;
        public static final int set_IDValue=0x7f0900eb;
        public static final int set_clockSuccess=0x7f0900e9;
        public static final int set_factorySuccess=0x7f090063;
        public static final int set_remindSuccess=0x7f0900e8;
        public static final int set_reset_text=0x7f0900ee;
        public static final int set_timeSuccess=0x7f0900e7;
        public static final int setting_calories=0x7f09008a;
        public static final int setting_distance=0x7f090089;
        public static final int setting_equipment=0x7f090087;
        public static final int setting_goal=0x7f090086;
        public static final int setting_reset=0x7f090085;
        public static final int setting_set_goal=0x7f09008b;
        public static final int setting_set_name=0x7f09008c;
        public static final int setting_set_time=0x7f09008d;
        public static final int setting_steps=0x7f090088;
        public static final int setting_title=0x7f090084;
        public static final int setting_title_right=0x7f090083;
        public static final int setting_tko_target=0x7f0900ec;
        public static final int shake2share=0x7f09000e;
        public static final int share=0x7f090004;
        public static final int share_canceled=0x7f090007;
        public static final int share_completed=0x7f090006;
        public static final int share_content=0x7f090116;
        public static final int share_content_short=0x7f090117;
        public static final int share_failed=0x7f09000a;
        public static final int share_to=0x7f090003;
        public static final int share_to_baidutieba=0x7f09004e;
        public static final int share_to_favorite=0x7f09012a;
        public static final int share_to_format=0x7f090100;
        public static final int share_to_mingdao=0x7f090052;
        public static final int share_to_moment=0x7f090129;
        public static final int share_to_qq=0x7f090050;
        public static final int share_to_qzone=0x7f09004f;
        public static final int share_to_qzone_default=0x7f090053;
        public static final int share_to_wechat=0x7f090128;
        public static final int share_to_yixin=0x7f09012f;
        public static final int share_to_yixin_favorite=0x7f090131;
        public static final int share_to_yixin_moment=0x7f090130;
        public static final int sharing=0x7f090002;
        public static final int sharing_email=0x7f090067;
        public static final int sharing_facebook=0x7f090065;
        public static final int sharing_twitter=0x7f090066;
        public static final int shortmessage=0x7f09002a;
        public static final int sinaweibo=0x7f09001f;
        public static final int sleep_awake_time=0x7f0900a0;
        public static final int sleep_deep_time=0x7f09009e;
        public static final int sleep_light_time=0x7f09009f;
        public static final int sleep_total_time=0x7f09009d;
        public static final int sm_item_about=0x7f0900fb;
        public static final int sm_item_auth=0x7f0900f2;
        public static final int sm_item_custom_fields=0x7f0900f6;
        public static final int sm_item_customer=0x7f0900f5;
        public static final int sm_item_demo=0x7f0900f1;
        public static final int sm_item_fl_tc=0x7f0900f8;
        public static final int sm_item_fl_weibo=0x7f0900f7;
        public static final int sm_item_share_view=0x7f0900f9;
        public static final int sm_item_visit_website=0x7f0900fa;
        public static final int sm_item_wechat=0x7f0900f3;
        public static final int sm_item_yixin=0x7f0900f4;
        public static final int sohumicroblog=0x7f09002b;
        public static final int sohusuishenkan=0x7f09002c;
        public static final int steps_unit=0x7f09006c;
        public static final int take_photo=0x7f0900ba;
        public static final int tencentweibo=0x7f090020;
        public static final int time_unit=0x7f090073;
        public static final int tracker_btn_heart=0x7f090077;
        public static final int tracker_btn_nomal=0x7f090078;
        public static final int tracker_device=0x7f090074;
        public static final int tracker_model=0x7f090076;
        public static final int tracker_title=0x7f090075;
        public static final int tumblr=0x7f090037;
        public static final int twitter=0x7f090026;
        public static final int update=0x7f090119;
        public static final int use_login_button=0x7f090054;
        public static final int userinfo_save=0x7f090062;
        public static final int video_upload=0x7f090121;
        public static final int vkontakte=0x7f090039;
        public static final int warranty_duration=0x7f0900d0;
        public static final int warranty_duration_two=0x7f0900d1;
        public static final int webpage_upload=0x7f090122;
        public static final int webpage_upload_bitmap=0x7f090123;
        public static final int webpage_upload_url=0x7f090124;
        public static final int website=0x7f090011;
        public static final int wechat=0x7f090022;
        public static final int wechat_client_inavailable=0x7f090013;
        public static final int wechat_client_is_not_installed_correctly=0x7f09012d;
        public static final int wechat_client_not_support_following_operation=0x7f09012e;
        public static final int wechat_demo_title=0x7f09012b;
        public static final int wechatfavorite=0x7f090024;
        public static final int wechatmoments=0x7f090023;
        public static final int weibo_oauth_regiseter=0x7f090010;
        public static final int weibo_upload_content=0x7f090012;
        public static final int whatsapp=0x7f090042;
        public static final int whatsapp_client_inavailable=0x7f09001c;
        public static final int yixin=0x7f09003b;
        public static final int yixin_client_inavailable=0x7f090018;
        public static final int yixin_demo_title=0x7f090132;
        public static final int yixinmoments=0x7f09003c;
        public static final int youdao=0x7f09002f;
    }
    public static final class style {
        public static final int APPSetting_Compang=0x7f0a000c;
        public static final int APPSetting_Ettings=0x7f0a000a;
        public static final int APPSetting_Help=0x7f0a000b;
        public static final int APPSetting_Home=0x7f0a0007;
        public static final int APPSetting_Progress=0x7f0a0008;
        public static final int APPSetting_Sharing=0x7f0a0009;
        public static final int ActionSheetDialogAnimation=0x7f0a0011;
        public static final int ActionSheetDialogStyle=0x7f0a0010;
        public static final int AlertDialogStyle=0x7f0a000f;
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int Text=0x7f0a0002;
        public static final int Text_Title=0x7f0a0006;
        public static final int Text_Title_Button=0x7f0a0005;
        public static final int clock_time_txt=0x7f0a000d;
        public static final int clock_weeks_txt=0x7f0a000e;
        public static final int progressBarStyle=0x7f0a0004;
        public static final int view_animation=0x7f0a0003;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.daldedor:border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.daldedor:border_color}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f01001b, 0x7f01001c
        };
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.daldedor:border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.daldedor:border_width
        */
        public static final int CircleImageView_border_width = 0;
        /** Attributes that can be used with a PagerSlidingTabStrip.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.daldedor:pstsIndicatorColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.daldedor:pstsUnderlineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.daldedor:pstsDividerColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.daldedor:pstsIndicatorHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.daldedor:pstsUnderlineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.daldedor:pstsDividerPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.daldedor:pstsTabPaddingLeftRight}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.daldedor:pstsScrollOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.daldedor:pstsTabBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.daldedor:pstsShouldExpand}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.daldedor:pstsTextAllCaps}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor com.daldedor:selectedTabTextColor}</code></td><td></td></tr>
           </table>
           @see #PagerSlidingTabStrip_pstsDividerColor
           @see #PagerSlidingTabStrip_pstsDividerPadding
           @see #PagerSlidingTabStrip_pstsIndicatorColor
           @see #PagerSlidingTabStrip_pstsIndicatorHeight
           @see #PagerSlidingTabStrip_pstsScrollOffset
           @see #PagerSlidingTabStrip_pstsShouldExpand
           @see #PagerSlidingTabStrip_pstsTabBackground
           @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
           @see #PagerSlidingTabStrip_pstsTextAllCaps
           @see #PagerSlidingTabStrip_pstsUnderlineColor
           @see #PagerSlidingTabStrip_pstsUnderlineHeight
           @see #PagerSlidingTabStrip_selectedTabTextColor
         */
        public static final int[] PagerSlidingTabStrip = {
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a
        };
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsDividerColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsDividerColor
        */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsDividerPadding}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsDividerPadding
        */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsIndicatorColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsIndicatorColor
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsIndicatorHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsIndicatorHeight
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsScrollOffset}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsScrollOffset
        */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsShouldExpand}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsShouldExpand
        */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsTabBackground}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsTabBackground
        */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsTabPaddingLeftRight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsTabPaddingLeftRight
        */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsTextAllCaps}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsTextAllCaps
        */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsUnderlineColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsUnderlineColor
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#pstsUnderlineHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:pstsUnderlineHeight
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#selectedTabTextColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.daldedor:selectedTabTextColor
        */
        public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
        /** Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.daldedor:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.daldedor:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.daldedor:viewBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.daldedor:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.daldedor:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.daldedor:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.daldedor:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.daldedor:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.daldedor:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.daldedor:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.daldedor:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.daldedor:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.daldedor:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.daldedor:selectorDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_rightPadding com.daldedor:rightPadding}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_mode
           @see #SlidingMenu_rightPadding
           @see #SlidingMenu_selectorDrawable
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#behindOffset}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:behindOffset
        */
        public static final int SlidingMenu_behindOffset = 3;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#behindScrollScale}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:behindScrollScale
        */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#behindWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:behindWidth
        */
        public static final int SlidingMenu_behindWidth = 4;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#fadeDegree}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:fadeDegree
        */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#fadeEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:fadeEnabled
        */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#mode}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:mode
        */
        public static final int SlidingMenu_mode = 0;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#rightPadding}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:rightPadding
        */
        public static final int SlidingMenu_rightPadding = 14;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#selectorDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:selectorDrawable
        */
        public static final int SlidingMenu_selectorDrawable = 13;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#selectorEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:selectorEnabled
        */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#shadowDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:shadowDrawable
        */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#shadowWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:shadowWidth
        */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#touchModeAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:touchModeAbove
        */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#touchModeBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:touchModeBehind
        */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#viewAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:viewAbove
        */
        public static final int SlidingMenu_viewAbove = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldedor.R.attr#viewBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.daldedor:viewBehind
        */
        public static final int SlidingMenu_viewBehind = 2;
    }
}
