package com.android.component.zplayer;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        /**  Common Anim  */
        public static final int in_from_bottom=0x7f040010;
        public static final int in_from_left=0x7f040011;
        public static final int in_from_right=0x7f040012;
        public static final int in_from_top=0x7f040013;
        public static final int out_to_bottom=0x7f040014;
        public static final int out_to_left=0x7f040015;
        public static final int out_to_right=0x7f040016;
        public static final int out_to_top=0x7f040017;
        public static final int popup_move_in=0x7f040018;
        public static final int popup_move_out=0x7f040019;
        public static final int scale_dialog_enter=0x7f040029;
        public static final int scale_dialog_out=0x7f04002a;
    }
    public static final class attr {
        /**  SwipeBack start */
        public static final int SwipeBackLayoutStyle=0x7f010000;
        public static final int bmHeight=0x7f0100d3;
        public static final int bmWidth=0x7f0100d2;
        public static final int edge_flag=0x7f0100ce;
        public static final int edge_size=0x7f0100cd;
        public static final int shadow_bottom=0x7f0100d1;
        public static final int shadow_left=0x7f0100cf;
        public static final int shadow_right=0x7f0100d0;
    }
    public static final class color {
        public static final int alpha_00=0x7f0b0006;
        public static final int background=0x7f0b0007;
        public static final int background_tab_pressed=0x7f0b000c;
        public static final int barcode_textcolor=0x7f0b000d;
        public static final int bgColor=0x7f0b000e;
        public static final int bg_color=0x7f0b000f;
        public static final int bg_color1=0x7f0b0010;
        public static final int black=0x7f0b0011;
        public static final int blue=0x7f0b0013;
        public static final int blue_custom=0x7f0b0014;
        public static final int brown=0x7f0b001d;
        public static final int calendarBtColor=0x7f0b0032;
        /** 中间亮浅蓝色 */
        public static final int center_drawble_center=0x7f0b0043;
        public static final int center_drawble_end=0x7f0b0044;
        /** 起始不亮浅蓝色 */
        public static final int center_drawble_start=0x7f0b0045;
        public static final int center_drawble_stroke=0x7f0b0046;
        public static final int color_text_normal=0x7f0b0047;
        public static final int color_text_selected=0x7f0b0048;
        public static final int common_btn_bg_click=0x7f0b004d;
        public static final int common_btn_bg_normal=0x7f0b004e;
        public static final int common_btn_text_black_color_selector=0x7f0b00e7;
        public static final int common_btn_text_red_color_selector=0x7f0b00e8;
        public static final int common_btn_text_write_color_selector=0x7f0b00e9;
        public static final int common_dialog_confirm_title=0x7f0b004f;
        public static final int common_share_btn=0x7f0b0051;
        public static final int common_share_title=0x7f0b0052;
        public static final int common_title=0x7f0b0053;
        public static final int common_title_02=0x7f0b0054;
        public static final int common_title_right_btn=0x7f0b0055;
        public static final int cyan=0x7f0b0064;
        public static final int darkgray=0x7f0b0065;
        public static final int darkorange=0x7f0b0066;
        public static final int darkviolet=0x7f0b0067;
        public static final int darkyellow=0x7f0b0068;
        public static final int dimgray=0x7f0b006d;
        public static final int divideLineColor=0x7f0b006e;
        public static final int dodgerblue=0x7f0b0070;
        public static final int gray=0x7f0b0074;
        public static final int gray_white=0x7f0b0077;
        public static final int green=0x7f0b0079;
        public static final int holo_blue=0x7f0b0080;
        public static final int holo_orange_light=0x7f0b0083;
        public static final int info_color=0x7f0b0085;
        public static final int light_orange=0x7f0b0086;
        public static final int lightgreen=0x7f0b0087;
        public static final int lightseagreen=0x7f0b0088;
        public static final int lightyellow=0x7f0b0089;
        public static final int list_item_pressed=0x7f0b008e;
        public static final int list_line=0x7f0b008f;
        public static final int lucensy=0x7f0b0090;
        public static final int magenta=0x7f0b0091;
        public static final int menu=0x7f0b0097;
        public static final int orange=0x7f0b0098;
        public static final int orangered=0x7f0b009a;
        public static final int possible_result_points=0x7f0b009e;
        public static final int pull_to_fresh_textcolor=0x7f0b00a7;
        public static final int red=0x7f0b00a8;
        public static final int result_image_border=0x7f0b00a9;
        public static final int result_points=0x7f0b00aa;
        public static final int result_view=0x7f0b00ab;
        public static final int rred=0x7f0b00ae;
        public static final int rredw=0x7f0b00af;
        public static final int search_textcolore=0x7f0b00b0;
        public static final int tabTextColor=0x7f0b00b9;
        public static final int tabTextColorSelected=0x7f0b00ba;
        public static final int tabhost_tab_tv_color_selector=0x7f0b00ee;
        public static final int tabhost_tab_tv_color_selector1=0x7f0b00ef;
        public static final int textColorBlack=0x7f0b00bb;
        public static final int textColorGray=0x7f0b00bc;
        public static final int textColorGrayTwo=0x7f0b00bd;
        public static final int textColorRed=0x7f0b00be;
        public static final int textColorTip=0x7f0b00bf;
        public static final int textColorWhite=0x7f0b00c0;
        public static final int tipsTextColor=0x7f0b00c1;
        public static final int titleBgColor=0x7f0b00c2;
        public static final int titleTextColor=0x7f0b00c3;
        public static final int trans=0x7f0b00c5;
        public static final int translucency=0x7f0b00c6;
        public static final int transparent=0x7f0b00c7;
        public static final int transparent_background=0x7f0b00c8;
        public static final int viewfinder_frame=0x7f0b00c9;
        public static final int viewfinder_laser=0x7f0b00ca;
        public static final int viewfinder_mask=0x7f0b00cb;
        public static final int violet=0x7f0b00cc;
        public static final int white=0x7f0b00d7;
        public static final int whitesmoke=0x7f0b00d8;
        public static final int wostoreeditcolor=0x7f0b00d9;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f07003d;
        public static final int activity_vertical_margin=0x7f07006f;
        public static final int common_title_tvew_right_btn=0x7f07000f;
        public static final int common_title_tvew_txt=0x7f070010;
        public static final int dimen_text=0x7f070015;
        public static final int dimen_text_mini=0x7f070016;
        public static final int dimen_text_sm=0x7f070017;
        public static final int dimen_title1=0x7f070018;
        public static final int dimen_title2=0x7f070019;
        public static final int dimen_title3=0x7f07001a;
        public static final int image_height_middle=0x7f07001b;
        public static final int image_height_mini=0x7f07002e;
        public static final int image_height_small=0x7f07002f;
        public static final int image_height_small_middle=0x7f07001c;
        /** 默认ImagePanelView大(中中小)图片的高 **/
        public static final int image_panel_height_big=0x7f07001d;
        public static final int image_panel_height_middle=0x7f07001e;
        public static final int image_panel_height_small_middle=0x7f07001f;
        public static final int margin_10=0x7f070024;
        public static final int margin_15=0x7f070025;
        public static final int margin_20=0x7f070026;
        public static final int margin_5=0x7f070027;
        public static final int more_pop_height=0x7f070030;
        public static final int more_pop_width=0x7f070031;
        public static final int title_bar_height=0x7f07002b;
    }
    public static final class drawable {
        public static final int add_review_rating_bar=0x7f020043;
        public static final int alert_dialog_bg=0x7f020046;
        public static final int alert_dialog_btn_bg=0x7f020047;
        public static final int alert_dialog_btn_bg_down=0x7f020048;
        public static final int alert_dialog_btn_selector=0x7f020049;
        public static final int alert_dialog_title_bg=0x7f02004a;
        public static final int black=0x7f020337;
        /**  黑色渐变色  */
        public static final int black_gray=0x7f020338;
        public static final int btn_camera_submit_selector=0x7f02005e;
        public static final int common_add_review_rating_selected=0x7f02006f;
        /**  common_add_review_rating_bar_bg  */
        public static final int common_add_review_rating_unselect=0x7f020070;
        public static final int common_back=0x7f020071;
        /** 返回按钮 ***/
        public static final int common_back_btn_selector=0x7f020072;
        public static final int common_back_click=0x7f020073;
        public static final int common_bg=0x7f020074;
        public static final int common_bottom_shadow=0x7f020076;
        public static final int common_btn_selector=0x7f020077;
        /** 正常按钮背景色 */
        public static final int common_btn_shape_bg_normal=0x7f020078;
        /** 点击背景色(用于点击相应区域变色) */
        public static final int common_btn_shape_bg_select=0x7f020079;
        /** 非点击背景色 */
        public static final int common_btn_shape_nuclick_bg=0x7f02007a;
        /**  check box  **/
        public static final int common_checkbox_bg=0x7f02007b;
        public static final int common_checkbox_checked=0x7f02007c;
        public static final int common_checkbox_uncheck=0x7f02007d;
        /**  大默认进度条背景图片  */
        public static final int common_dialog_big_bg=0x7f02007e;
        /** 确认对话框左按钮正常背景 **/
        public static final int common_dialog_left_btn_bg=0x7f02007f;
        /**  确认对话框左按钮按下背景  */
        public static final int common_dialog_left_btn_bg_click=0x7f020080;
        public static final int common_dialog_left_btn_bg_selector=0x7f020081;
        /**  确认对话框右按钮正常背景  **/
        public static final int common_dialog_right_btn_bg=0x7f020082;
        /**  确认对话框有按钮按下背景  */
        public static final int common_dialog_right_btn_bg_click=0x7f020083;
        public static final int common_dialog_right_btn_bg_selector=0x7f020084;
        public static final int common_dialog_single_btn_bg=0x7f020085;
        public static final int common_dialog_single_btn_bg_click=0x7f020086;
        public static final int common_dialog_single_btn_bg_selector=0x7f020087;
        /**  小默认进度条背景图片  */
        public static final int common_dialog_small_bg=0x7f020088;
        /**  edit bg  */
        public static final int common_edit_bg=0x7f02008a;
        /**  edit错误时的背景色  */
        public static final int common_edit_wrong_bg=0x7f02008b;
        public static final int common_edittext_selector_1=0x7f02008c;
        public static final int common_lvew_item_bg_selector=0x7f02008d;
        public static final int common_more_btn_selector=0x7f02008e;
        public static final int common_net_nodify=0x7f02008f;
        public static final int common_net_nodify_bg=0x7f020090;
        public static final int common_review_rating_selected=0x7f020093;
        /**  common_review_rating_bar_bg  */
        public static final int common_review_rating_unselect=0x7f020094;
        public static final int common_right_arrow=0x7f020095;
        public static final int common_round_gray_bg=0x7f020096;
        public static final int common_round_red_bg=0x7f020097;
        public static final int common_round_white_bg=0x7f020098;
        /**  上方背景  */
        public static final int common_single_item_bg=0x7f020099;
        public static final int common_single_item_bg_click=0x7f02009a;
        public static final int common_single_item_bg_selector=0x7f02009b;
        public static final int common_submit_btn_selector=0x7f02009c;
        public static final int common_system_manitance=0x7f02009d;
        public static final int common_title_bg=0x7f02009e;
        /**  titlebar more button bg  */
        public static final int common_titlebar_more_click=0x7f02009f;
        /**  titlebar more button bg  */
        public static final int common_titlebar_more_normal=0x7f0200a0;
        /**  XML drawable  */
        public static final int common_write_btn_bg_selector=0x7f0200a2;
        public static final int commontipplaynormal=0x7f0200a3;
        public static final int commontipplaypress=0x7f0200a4;
        public static final int custom_edit_bg_normal_1=0x7f0200a8;
        public static final int custom_edit_bg_pressed_1=0x7f0200a9;
        /**  加载数据水平进度条  */
        public static final int custom_waiting_progress_bg=0x7f0200aa;
        public static final int data_empty_logo=0x7f0200ac;
        public static final int editvew_cursor_drawble=0x7f020138;
        public static final int graywhite=0x7f020339;
        public static final int green=0x7f02033a;
        public static final int horizontal_progress_bar_state=0x7f02019e;
        public static final int ic_launcher=0x7f0201a1;
        /**  功能介绍广告界面首页点击图片区域  */
        public static final int icon_index=0x7f0201c6;
        /**  ImagePanelView 图片长传时，底部发布按钮图片  */
        public static final int icon_share_send=0x7f0201c8;
        /**  右下角签到按钮  */
        public static final int icon_sign=0x7f0201c9;
        public static final int img_empty_logo_big=0x7f0201cc;
        /**  中等尺寸 默认图片  */
        public static final int img_empty_logo_middle=0x7f0201cd;
        public static final int img_empty_logo_small=0x7f0201ce;
        public static final int list_background=0x7f02033b;
        public static final int loading_01=0x7f020206;
        public static final int ltgray=0x7f02033c;
        public static final int ltyellow=0x7f02033d;
        public static final int namcard_picker_bkg_hover=0x7f02033e;
        public static final int namcard_picker_bkg_normal=0x7f02033f;
        public static final int notification_warning_icon=0x7f020220;
        public static final int orangred=0x7f020341;
        public static final int play_bottom_fill_screen=0x7f020246;
        public static final int play_bottom_fill_screen_sel=0x7f020247;
        /**  播放视频显示到半屏的按钮背景  */
        public static final int play_bottom_half_screen=0x7f020248;
        public static final int play_bottom_half_screen_sel=0x7f020249;
        /**  播放控制区域 -暂停按钮背景  */
        public static final int play_controller_pause_btn_normal=0x7f02024a;
        public static final int play_controller_pause_btn_selected=0x7f02024b;
        /**  播放控制区域 -播放按钮背景  */
        public static final int play_controller_play_btn_normal=0x7f02024c;
        public static final int play_controller_play_btn_selected=0x7f02024d;
        /**  Indecate the view current index  */
        public static final int point_bg=0x7f02024e;
        /**  录制视频和拍照进度条  */
        public static final int progress_clicked=0x7f02025d;
        public static final int progress_normal=0x7f02025e;
        public static final int qrcode_back_btn_bg=0x7f020266;
        public static final int qrcode_btn_disabled=0x7f020267;
        public static final int qrcode_btn_normal=0x7f020268;
        public static final int qrcode_camera_bottom_bar_bg=0x7f020269;
        public static final int qrcode_icon_light_automatic=0x7f02026a;
        public static final int qrcode_icon_light_close=0x7f02026b;
        public static final int qrcode_icon_light_open=0x7f02026c;
        public static final int qrcode_mask=0x7f02026d;
        public static final int qrcode_scan_line=0x7f02026e;
        /**  视频保存按钮点击时背景  */
        public static final int record_btn_save_click=0x7f020274;
        /**  视频保存按钮正常时背景  */
        public static final int record_btn_save_normal=0x7f020275;
        /**  视频播放按钮背景  */
        public static final int record_btn_video=0x7f020276;
        public static final int record_btn_video_on=0x7f020277;
        public static final int record_play=0x7f020278;
        public static final int red_dot=0x7f020279;
        public static final int review_rating_bar=0x7f02027b;
        public static final int scrollbar_vertical_thumb=0x7f02027d;
        public static final int scrollbar_vertical_track=0x7f02027e;
        public static final int seekbar_style=0x7f020284;
        public static final int select_pay=0x7f02028f;
        /**   配置阴影 **/
        public static final int shadow_bottom=0x7f020296;
        public static final int shadow_left=0x7f020297;
        public static final int shadow_right=0x7f020298;
        public static final int slider_alert_btn_click=0x7f0202b6;
        public static final int slider_alert_btn_normal=0x7f0202b7;
        public static final int slider_alert_btn_selector=0x7f0202b8;
        public static final int slider_alert_dialog_bg=0x7f0202b9;
        public static final int switch_btn_bg_green=0x7f0202c8;
        public static final int switch_btn_bg_white=0x7f0202c9;
        public static final int switch_btn_normal=0x7f0202ca;
        public static final int switch_btn_pressed=0x7f0202cb;
        public static final int tab_selector_checked_bg=0x7f0202d1;
        public static final int tabhost_selected_bg=0x7f0202f1;
        public static final int thumb_style=0x7f0202fc;
        public static final int tips_bg=0x7f020301;
        public static final int tips_error=0x7f020302;
        public static final int tips_smile=0x7f020303;
        public static final int tips_success=0x7f020304;
        public static final int tips_warning=0x7f020305;
        public static final int title_pop_btn_bottom_click=0x7f020306;
        public static final int title_pop_btn_center_click=0x7f020307;
        public static final int title_pop_btn_top_click=0x7f020308;
        public static final int transparent=0x7f020342;
        public static final int transparent_background=0x7f020343;
        /**  updating App drawable  */
        public static final int update_dialog_btn_bg=0x7f02030f;
        public static final int update_dialog_content_bg=0x7f020310;
        public static final int update_dialog_title_bg=0x7f020311;
        public static final int update_horizontal_progress_bar=0x7f020312;
        public static final int video_action_fill_screen_btn_selector=0x7f020316;
        public static final int video_action_half_screen_btn_selector=0x7f020317;
        public static final int video_action_pause_btn_selector=0x7f020318;
        public static final int video_action_play_btn_selector=0x7f020319;
        /**  查看视频中间播放按钮  */
        public static final int video_center_play_btn_selector=0x7f02031a;
        /**  加载等待时加载动画背景色  */
        public static final int waiting_progress_bg=0x7f02031b;
        public static final int weixuan2=0x7f020320;
        public static final int white=0x7f020346;
        public static final int widget_edit_block_bg_normal=0x7f020347;
        public static final int wuxian1=0x7f020322;
        public static final int wuxianer=0x7f020323;
        public static final int wuxianerlans=0x7f020324;
        public static final int wuxianlanse=0x7f020325;
        public static final int xuanzhong2=0x7f020329;
    }
    public static final class id {
        public static final int action_settings=0x7f0c059e;
        /**  activity_tabhost.xml Id  */
        public static final int activity_tabcontent=0x7f0c0314;
        public static final int activity_tabhost_llayout_root=0x7f0c0313;
        public static final int activity_tabhost_radio_group=0x7f0c0316;
        public static final int activity_tabhost_radio_mask=0x7f0c0317;
        public static final int activity_tabhost_rlayout_root=0x7f0c0315;
        /** dialog_alert_layout.xml Id ***/
        public static final int alert_dialog_btn_positive=0x7f0c038d;
        public static final int alert_dialog_content=0x7f0c038b;
        public static final int alert_dialog_item_name=0x7f0c04c6;
        public static final int alert_dialog_llayout_positive=0x7f0c038c;
        public static final int alert_dialog_lvew=0x7f0c0389;
        public static final int alert_dialog_parent=0x7f0c0386;
        public static final int alert_dialog_rlayout_content=0x7f0c0387;
        public static final int alert_dialog_scrollview_content=0x7f0c038a;
        public static final int alert_dialog_title=0x7f0c0388;
        public static final int alert_dialog_webview=0x7f0c03cd;
        public static final int all=0x7f0c0066;
        public static final int app_name=0x7f0c0591;
        public static final int auto_focus=0x7f0c0004;
        public static final int barcode_icon_light=0x7f0c00e4;
        public static final int barcode_imgvew_back=0x7f0c00e2;
        public static final int barcode_llayout_icon_light=0x7f0c00e3;
        public static final int barcode_warn=0x7f0c00e5;
        /**   activity_barcode_main.xml   **/
        public static final int barcodemain_surface_preview_view=0x7f0c00df;
        public static final int barcodemain_viewfinder=0x7f0c00e0;
        public static final int bottom=0x7f0c0067;
        /**  播放视频时，按钮区域部分  */
        public static final int btnEnd=0x7f0c0177;
        public static final int btnRot=0x7f0c0176;
        public static final int btn_fill_screen=0x7f0c057a;
        public static final int btn_play=0x7f0c017b;
        public static final int btn_playOrpause=0x7f0c0579;
        public static final int btn_startPlay=0x7f0c0575;
        public static final int but_close=0x7f0c0204;
        public static final int captcha_tvew_change=0x7f0c0478;
        public static final int captcha_webview=0x7f0c0477;
        /**   data_empty_layout.xml  **/
        public static final int common_data_empty_view=0x7f0c0380;
        /**   common_title_layout.xml  **/
        public static final int common_title_imgvew_right_btn=0x7f0c037e;
        public static final int common_title_imgvew_right_btn1=0x7f0c037f;
        public static final int common_title_more=0x7f0c023b;
        public static final int common_title_more_dot=0x7f0c023c;
        public static final int common_title_notify=0x7f0c0549;
        public static final int common_title_rlayout_parent=0x7f0c0236;
        public static final int common_title_tvew_back=0x7f0c0237;
        public static final int common_title_tvew_right_btn=0x7f0c037d;
        public static final int common_title_tvew_txt=0x7f0c0238;
        /**  confim_dialog_layout.xml  按钮相应的ID  **/
        public static final int confim_dialog_btn_1=0x7f0c03c9;
        public static final int confim_dialog_btn_2=0x7f0c03ca;
        public static final int confim_dialog_btn_3=0x7f0c03cb;
        public static final int confim_dialog_cancel=0x7f0c03cc;
        public static final int confim_dialog_llayout_cancel=0x7f0c038e;
        public static final int confirm_dialog_cancel=0x7f0c038f;
        public static final int confirm_dialog_sure=0x7f0c02fe;
        public static final int confirm_msg=0x7f0c02fc;
        public static final int content=0x7f0c03ad;
        /** data_empty_layout.xml Id (对话框和LoadingLogoLayout通用)  **/
        public static final int data_empty_layout=0x7f0c0381;
        public static final int data_empty_logo=0x7f0c0382;
        public static final int data_empty_refresh=0x7f0c0384;
        public static final int data_empty_setting=0x7f0c0385;
        public static final int data_empty_title=0x7f0c0383;
        public static final int decode=0x7f0c0005;
        public static final int decode_failed=0x7f0c0006;
        public static final int decode_succeeded=0x7f0c0007;
        public static final int editvew_content_show=0x7f0c011d;
        public static final int encode_failed=0x7f0c0008;
        public static final int encode_succeeded=0x7f0c0009;
        public static final int flayout_webview=0x7f0c0328;
        public static final int handle=0x7f0c03ae;
        public static final int img_ad=0x7f0c0302;
        public static final int img_gprs=0x7f0c0202;
        public static final int img_wifi=0x7f0c0200;
        /**  播放视频时，缩略图区域部分  */
        public static final int imgvew_thumbnail=0x7f0c0175;
        public static final int ivLogo=0x7f0c0590;
        public static final int jpush_msg_bg=0x7f0c02f7;
        public static final int jpush_msg_content=0x7f0c02f8;
        public static final int kill_money_webview=0x7f0c047d;
        public static final int launch_product_query=0x7f0c000c;
        public static final int left=0x7f0c0068;
        public static final int linearLayout1=0x7f0c02f9;
        public static final int linearLayout2=0x7f0c02fd;
        public static final int linearLayout3=0x7f0c02fb;
        public static final int llayout_content=0x7f0c025f;
        public static final int llayout_error_info=0x7f0c0576;
        public static final int llayout_thumbnail=0x7f0c0574;
        public static final int message_more_dot=0x7f0c0558;
        public static final int network_llayout_content=0x7f0c01ff;
        public static final int pbDownload=0x7f0c0592;
        /**  播放视频时，播放SurfaceView区域 */
        public static final int preview_frame=0x7f0c0173;
        public static final int progress_bar=0x7f0c03f6;
        public static final int progressbar=0x7f0c0599;
        /**  播放视频时，progress动画区域部分  */
        public static final int progressbar_loading=0x7f0c0577;
        public static final int qccode_auto_focus=0x7f0c000f;
        public static final int qccode_decode=0x7f0c0010;
        public static final int qccode_decode_failed=0x7f0c0011;
        public static final int qccode_decode_succeeded=0x7f0c0012;
        public static final int qccode_launch_product_query=0x7f0c0013;
        public static final int qccode_quit=0x7f0c0014;
        public static final int qccode_restart_preview=0x7f0c0015;
        public static final int qccode_return_scan_result=0x7f0c0016;
        public static final int qccode_search_book_contents_failed=0x7f0c0017;
        public static final int qccode_search_book_contents_succeeded=0x7f0c0018;
        /**  播放视频时，progress动画区域部分  */
        public static final int rl_playOrprogress=0x7f0c0578;
        public static final int qrcode_rlayout_btn=0x7f0c00e1;
        public static final int quit=0x7f0c0019;
        public static final int relativeLayout1=0x7f0c0178;
        public static final int restart_preview=0x7f0c001a;
        public static final int resultView=0x7f0c0596;
        public static final int return_scan_result=0x7f0c001b;
        public static final int right=0x7f0c0069;
        public static final int rlayout_title=0x7f0c00f6;
        /**  播放SurfaceView区域部分  */
        public static final int rlayout_surfaceview_parent=0x7f0c0572;
        public static final int rlayout_title_more_show=0x7f0c0239;
        public static final int sb=0x7f0c057b;
        public static final int search_book_contents_failed=0x7f0c001d;
        public static final int search_book_contents_succeeded=0x7f0c001e;
        public static final int select_rlayout_parent=0x7f0c03c8;
        public static final int selected_view=0x7f0c001f;
        /**  播放视频时，播放SurfaceView区域部分  */
        public static final int sfv=0x7f0c0573;
        public static final int share_image=0x7f0c04ba;
        public static final int share_image_imgvew_background=0x7f0c04b9;
        public static final int share_image_rlayout=0x7f0c04b8;
        public static final int slidingdrawer=0x7f0c03ac;
        public static final int slidingmenumain=0x7f0c0571;
        public static final int surfaceView=0x7f0c0174;
        public static final int swipe=0x7f0c057d;
        public static final int switch_liuliang=0x7f0c0203;
        public static final int switch_wifi=0x7f0c0201;
        public static final int textView=0x7f0c0179;
        public static final int textViewTime=0x7f0c017a;
        public static final int tips_icon=0x7f0c0589;
        public static final int tips_msg=0x7f0c058a;
        public static final int title=0x7f0c0079;
        public static final int top_layout=0x7f0c009c;
        public static final int tvProcess=0x7f0c0593;
        public static final int tv_progress=0x7f0c057c;
        public static final int tvew_auction_show=0x7f0c054a;
        public static final int tvew_close_show=0x7f0c054e;
        public static final int tvew_more_line_show=0x7f0c023a;
        public static final int tvew_submit_click=0x7f0c00cc;
        public static final int update_dialog_start_download=0x7f0c058d;
        public static final int update_dialog_update_later=0x7f0c058f;
        public static final int update_dialog_update_later_parent=0x7f0c058e;
        public static final int update_dialog_version=0x7f0c058b;
        public static final int update_pause=0x7f0c0594;
        public static final int update_progress=0x7f0c0595;
        public static final int update_progress_install=0x7f0c0598;
        public static final int update_progress_text=0x7f0c0597;
        public static final int updete_dialog_content=0x7f0c058c;
        public static final int video_play_view=0x7f0c024d;
        /** dialog_waiting_layout.xml Id  **/
        public static final int waiting_dailog_title=0x7f0c02fa;
        public static final int wifi_dailog_title=0x7f0c03ce;
    }
    public static final class integer {
        public static final int num_cols=0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_barcode_main=0x7f030020;
        public static final int activity_edit=0x7f030030;
        /**  按钮和播放容器组合 */
        public static final int activity_media_record=0x7f030041;
        public static final int activity_network=0x7f03005e;
        public static final int activity_show_jpush_msg=0x7f030082;
        public static final int activity_tabhost=0x7f030089;
        public static final int activity_tabhost_bottom_nav=0x7f03008a;
        /**  播放视频包含SurfaceView控制View  */
        public static final int activity_video=0x7f03008d;
        public static final int activity_web_view=0x7f03008e;
        /**  自定义TitleBar  */
        public static final int common_title_layout=0x7f0300be;
        public static final int common_waiting_layout=0x7f0300bf;
        public static final int data_empty_layout=0x7f0300c0;
        /**  dialog_alert_layout.xml ***/
        public static final int dialog_alert_layout=0x7f0300c1;
        /**  dialog_confirm_custom_layout.xml  **/
        public static final int dialog_confirm_custom_layout=0x7f0300c2;
        /**  dialog_confirm_layout.xml  **/
        public static final int dialog_confirm_layout=0x7f0300c3;
        /**  不带图片和进度条的对话框布局  */
        public static final int dialog_confirm_native_layout=0x7f0300c4;
        /**  带滑动提示的确认对话框布局  */
        public static final int dialog_slider_alert_layout=0x7f0300ce;
        /** 网络维护及断网提示框 ***/
        public static final int dialog_system_manitance_layout=0x7f0300cf;
        /**  带等待动画的等待对话框布局  */
        public static final int dialog_waiting_layout=0x7f0300d0;
        /**  dialog_wifi_loading.xml */
        public static final int dialog_wifi_loading=0x7f0300d1;
        /** fragment_picture_captcha.xml  **/
        public static final int fragment_picture_captcha=0x7f03011a;
        /** fragment_web_view.xml  **/
        public static final int fragment_web_view=0x7f03011e;
        /** item_gallery_share_image.xml  **/
        public static final int item_gallery_share_image=0x7f030129;
        /** listview  的AlertDialog  ***/
        public static final int item_list_dialog_alert=0x7f03012b;
        /**  新特性点  */
        public static final int layout_nav_dot=0x7f03013d;
        /** 新特性介绍列表 **/
        public static final int layout_nav_radio_item=0x7f03013e;
        /**  pop_heart_notify_layout.xml  */
        public static final int pop_heart_notify_layout=0x7f030157;
        /**  pop_title_more.xml  **/
        public static final int pop_title_more=0x7f03015b;
        public static final int sliding_menu_main=0x7f030165;
        public static final int surface_video=0x7f030167;
        public static final int swipeback_layout=0x7f030168;
        public static final int toast_view_tips=0x7f03016c;
        /**  update_dialog.xml  */
        public static final int update_dialog=0x7f03016e;
        public static final int update_notification_layout=0x7f03016f;
        public static final int update_progress=0x7f030170;
        public static final int update_progress_dialog=0x7f030171;
        public static final int waiting_view_layout=0x7f030172;
    }
    public static final class menu {
        public static final int main=0x7f0d0001;
    }
    public static final class raw {
        /**  评论城市及市对应区域  **/
        public static final int china_province_city_zone=0x7f050000;
        public static final int qrcode_beep=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f06007b;
        public static final int app_name=0x7f060085;
        public static final int common_data_empty=0x7f0600ac;
        public static final int common_loading_title=0x7f0600ae;
        public static final int common_net_disconnect=0x7f0600af;
        public static final int common_net_disconnect_click_refresh=0x7f0600b0;
        public static final int common_net_disconnect_refresh=0x7f0600b1;
        public static final int common_net_notify_slow=0x7f0600b2;
        public static final int common_net_notify_stop=0x7f0600b3;
        public static final int common_net_system_maintenance=0x7f0600b4;
        public static final int common_net_time_out=0x7f0600b5;
        public static final int common_net_time_out_click_refresh=0x7f0600b6;
        public static final int common_net_time_out_pull_refresh=0x7f0600b7;
        public static final int common_net_unauthorized=0x7f0600b8;
        public static final int common_submit_data=0x7f0600b9;
        public static final int hello_world=0x7f0600fe;
        public static final int qbcode_button_showtext=0x7f06014e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080004;
        public static final int AppTheme=0x7f080082;
        public static final int Btn_Submit=0x7f0800af;
        public static final int Btn_Wrap_Black_Text=0x7f0800b0;
        public static final int Btn_Wrap_Black_Text_Sm=0x7f0800b1;
        public static final int Btn_Wrap_Black_Text_Title2=0x7f0800b2;
        public static final int Btn_Wrap_Black_Text_Title3=0x7f0800b3;
        public static final int Btn_Wrap_Red_Text=0x7f0800b4;
        public static final int Btn_Wrap_Red_Text_Sm=0x7f0800b5;
        public static final int Btn_Wrap_Red_Text_Title2=0x7f0800b6;
        public static final int Btn_Wrap_White_Text=0x7f0800b7;
        public static final int Btn_Wrap_White_Text_Sm=0x7f0800b8;
        public static final int Btn_Wrap_White_Text_Title2=0x7f0800b9;
        public static final int Btn_Wrap_White_Text_Title3=0x7f0800ba;
        public static final int DialogCustomTheme=0x7f0800c0;
        public static final int EditText_Wrap_Black_Text=0x7f0800c1;
        public static final int EditText_Wrap_Black_Title2=0x7f0800c2;
        public static final int EditText_Wrap_Black_Title3=0x7f0800c3;
        public static final int EditText_Wrap_Mulity_Black_Text=0x7f0800c4;
        public static final int EditText_Wrap_Mulity_Black_Text_Sm=0x7f0800c5;
        public static final int EditText_Wrap_White_Text=0x7f0800c6;
        public static final int ImageViewStyle=0x7f0800c8;
        public static final int ImageView_RightArrow=0x7f0800c9;
        public static final int ProgressBar_Right=0x7f0800d0;
        public static final int SwipeBackLayout=0x7f0800d1;
        public static final int TextView_Horizontal_Line=0x7f0800ff;
        public static final int TextView_RightArrow=0x7f080100;
        public static final int Text_Wrap_Black_Text=0x7f080101;
        public static final int Text_Wrap_Black_Text_Mini=0x7f080102;
        public static final int Text_Wrap_Black_Text_Sm=0x7f080103;
        public static final int Text_Wrap_Black_Text_Title2=0x7f080104;
        public static final int Text_Wrap_Black_Text_Title3=0x7f080105;
        public static final int Text_Wrap_Gray_Text=0x7f080106;
        public static final int Text_Wrap_Gray_Text_Mini=0x7f080107;
        public static final int Text_Wrap_Gray_Text_Sm=0x7f080108;
        public static final int Text_Wrap_Gray_Title2=0x7f080109;
        public static final int Text_Wrap_Gray_Title3=0x7f08010a;
        public static final int Text_Wrap_Mulity_Black=0x7f08010b;
        public static final int Text_Wrap_Mulity_Black_Sm=0x7f08010c;
        public static final int Text_Wrap_Mulity_Black_Title3=0x7f08010d;
        public static final int Text_Wrap_Mulity_Gray_Mini=0x7f08010e;
        public static final int Text_Wrap_Mulity_Gray_Sm=0x7f08010f;
        public static final int Text_Wrap_Mulity_Gray_Text=0x7f080110;
        public static final int Text_Wrap_Mulity_Red_Title3=0x7f080111;
        public static final int Text_Wrap_Mulity_White_Mini=0x7f080112;
        public static final int Text_Wrap_Mulity_White_Sm=0x7f080113;
        public static final int Text_Wrap_Red_Text=0x7f080114;
        public static final int Text_Wrap_Red_Text_Sm=0x7f080115;
        public static final int Text_Wrap_Red_Text_Title1=0x7f080116;
        public static final int Text_Wrap_Red_Text_Title2=0x7f080117;
        public static final int Text_Wrap_Red_Text_Title3=0x7f080118;
        public static final int Text_Wrap_White_Text=0x7f080119;
        public static final int Text_Wrap_White_Text_Sm=0x7f08011a;
        public static final int Text_Wrap_White_Text_Title2=0x7f08011b;
        public static final int Text_Wrap_White_Text_Title3=0x7f08011c;
        /**  dialog.xml  */
        public static final int Theme_Bill_Popupwindow=0x7f080131;
        public static final int Theme_Dialog_Activity=0x7f080132;
        /**  Appl Theme  */
        public static final int Theme_Light_NoTitle=0x7f08012b;
        public static final int Theme_Scrollbar=0x7f080133;
        public static final int TransparentTheme=0x7f080134;
        public static final int common_checkbox=0x7f08017b;
        public static final int common_phone=0x7f08017c;
        public static final int common_reviewRatingBar=0x7f08017d;
        public static final int in_out=0x7f08017f;
        /**  共同Style  */
        public static final int main_tab_bottom=0x7f080183;
        public static final int right_left=0x7f080187;
    }
    public static final class styleable {
        public static final int SwipeBackLayout_edge_flag=0x00000001;
        public static final int SwipeBackLayout_edge_size=0x00000000;
        public static final int SwipeBackLayout_shadow_bottom=0x00000004;
        public static final int SwipeBackLayout_shadow_left=0x00000002;
        public static final int SwipeBackLayout_shadow_right=0x00000003;
        public static final int SwitchButton_bmHeight=0x00000001;
        public static final int SwitchButton_bmWidth=0x00000000;
        public static final int[] SwipeBackLayout=new int[] {
            0x7f0100cd, 0x7f0100ce, 0x7f0100cf, 0x7f0100d0, 
            0x7f0100d1
        };
        public static final int[] SwitchButton=new int[] {
            0x7f0100d2, 0x7f0100d3
        };
    }
}
