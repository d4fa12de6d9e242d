package com.android.component.zframework;

public final class R {
	public static final class anim {
		public static final int in_from_bottom = 2130968592;
		public static final int in_from_left = 2130968593;
		public static final int in_from_right = 2130968594;
		public static final int in_from_top = 2130968595;
		public static final int out_to_bottom = 2130968596;
		public static final int out_to_left = 2130968597;
		public static final int out_to_right = 2130968598;
		public static final int out_to_top = 2130968599;
		public static final int popup_move_in = 2130968600;
		public static final int popup_move_out = 2130968601;

		// 定义缩放消息框进入动画
		public static final int scale_dialog_enter = 2130968617;

		// 定义缩放消息框退出动画
		public static final int scale_dialog_out = 2130968618;
	}

	public static final class attr {

		// Switch Button
		public static final int bmHeight = 2130772179;
		public static final int bmWidth = 2130772178;

		public static final int SwipeBackLayoutStyle = 2130771968;

		public static final int edge_flag = 2130772174;

		public static final int edge_size = 2130772173;

		public static final int shadow_bottom = 2130772177;

		public static final int shadow_left = 2130772175;

		public static final int shadow_right = 2130772176;
	}

	public static final class color {
		public static final int alpha_00 = 2131427334;
		public static final int background = 2131427335;
		public static final int background_tab_pressed = 2131427340;
		public static final int barcode_textcolor = 2131427341;
		public static final int bgColor = 2131427342;
		public static final int bg_color = 2131427343;
		public static final int bg_color1 = 2131427344;

		public static final int black = 2131427345;
		public static final int blue = 2131427347;
		public static final int blue_custom = 2131427348;
		public static final int brown = 2131427357;
		public static final int calendarBtColor = 2131427378;
		public static final int center_drawble_center = 2131427395;
		public static final int center_drawble_end = 2131427396;
		public static final int center_drawble_start = 2131427397;
		public static final int center_drawble_stroke = 2131427398;
		public static final int color_text_normal = 2131427399;
		public static final int color_text_selected = 2131427400;
		public static final int common_btn_bg_click = 2131427405;
		public static final int common_btn_bg_normal = 2131427406;
		public static final int common_btn_text_black_color_selector = 2131427559;
		public static final int common_btn_text_red_color_selector = 2131427560;
		public static final int common_btn_text_write_color_selector = 2131427561;
		public static final int common_dialog_confirm_title = 2131427407;
		public static final int common_share_btn = 2131427409;
		public static final int common_share_title = 2131427410;
		public static final int common_title = 2131427411;
		public static final int common_title_02 = 2131427412;
		public static final int common_title_right_btn = 2131427413;
		public static final int cyan = 2131427428;
		public static final int darkgray = 2131427429;
		public static final int darkorange = 2131427430;
		public static final int darkviolet = 2131427431;
		public static final int darkyellow = 2131427432;
		public static final int dimgray = 2131427437;
		public static final int divideLineColor = 2131427438;
		public static final int dodgerblue = 2131427440;

		public static final int gray = 2131427444;
		public static final int gray_white = 2131427447;
		public static final int green = 2131427449;
		public static final int holo_blue = 2131427456;
		public static final int holo_orange_light = 2131427459;
		public static final int info_color = 2131427461;
		public static final int light_orange = 2131427462;
		public static final int lightgreen = 2131427463;
		public static final int lightseagreen = 2131427464;
		public static final int lightyellow = 2131427465;
		public static final int list_item_pressed = 2131427470;
		public static final int list_line = 2131427471;
		public static final int lucensy = 2131427472;
		public static final int magenta = 2131427473;
		public static final int menu = 2131427479;
		public static final int orange = 2131427480;
		public static final int orangered = 2131427482;
		public static final int possible_result_points = 2131427486;
		public static final int pull_to_fresh_textcolor = 2131427495;
		public static final int red = 2131427496;
		public static final int result_image_border = 2131427497;
		public static final int result_points = 2131427498;
		public static final int result_view = 2131427499;
		public static final int rred = 2131427502;
		public static final int rredw = 2131427503;
		public static final int search_textcolore = 2131427504;
		public static final int tabTextColor = 2131427513;
		public static final int tabTextColorSelected = 2131427514;
		public static final int tabhost_tab_tv_color_selector = 2131427566;
		public static final int tabhost_tab_tv_color_selector1 = 2131427567;
		public static final int textColorBlack = 2131427515;
		public static final int textColorGray = 2131427516;
		public static final int textColorGrayTwo = 2131427517;
		public static final int textColorRed = 2131427518;
		public static final int textColorTip = 2131427519;
		public static final int textColorWhite = 2131427520;
		public static final int tipsTextColor = 2131427521;
		public static final int titleBgColor = 2131427522;
		public static final int titleTextColor = 2131427523;
		public static final int trans = 2131427525;
		public static final int translucency = 2131427526;
		public static final int transparent = 2131427527;
		public static final int transparent_background = 2131427528;
		public static final int viewfinder_frame = 2131427529;
		public static final int viewfinder_laser = 2131427530;
		public static final int viewfinder_mask = 2131427531;
		public static final int violet = 2131427532;
		public static final int white = 2131427543;
		public static final int whitesmoke = 2131427544;
		public static final int wostoreeditcolor = 2131427545;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131165245;
		public static final int activity_vertical_margin = 2131165295;
		public static final int common_title_tvew_right_btn = 2131165199;
		public static final int common_title_tvew_txt = 2131165200;
		public static final int dimen_text = 2131165205;
		public static final int dimen_text_mini = 2131165206;
		public static final int dimen_text_sm = 2131165207;
		public static final int dimen_title1 = 2131165208;
		public static final int dimen_title2 = 2131165209;
		public static final int dimen_title3 = 2131165210;

		public static final int image_height_middle = 2131165211;

		public static final int image_height_mini = 2131165230;
		public static final int image_height_small = 2131165231;

		public static final int image_height_small_middle = 2131165212;
		public static final int image_panel_height_big = 2131165213;
		public static final int image_panel_height_middle = 2131165214;
		public static final int image_panel_height_small_middle = 2131165215;
		public static final int margin_10 = 2131165220;
		public static final int margin_15 = 2131165221;
		public static final int margin_20 = 2131165222;
		public static final int margin_5 = 2131165223;
		public static final int more_pop_height = 2131165232;
		public static final int more_pop_width = 2131165233;
		public static final int title_bar_height = 2131165227;
	}

	public static final class drawable {
		public static final int add_review_rating_bar = 2130837571;
		public static final int alert_dialog_bg = 2130837574;
		public static final int alert_dialog_btn_bg = 2130837575;
		public static final int alert_dialog_btn_bg_down = 2130837576;
		public static final int alert_dialog_btn_selector = 2130837577;
		public static final int alert_dialog_title_bg = 2130837578;
		public static final int black = 2130838327;
		public static final int black_gray = 2130838328;
		public static final int btn_camera_submit_selector = 2130837598;
		public static final int common_add_review_rating_selected = 2130837615;
		public static final int common_add_review_rating_unselect = 2130837616;
		public static final int common_back = 2130837617;
		public static final int common_back_btn_selector = 2130837618;
		public static final int common_back_click = 2130837619;
		public static final int common_bg = 2130837620;
		public static final int common_bottom_shadow = 2130837622;
		public static final int common_btn_selector = 2130837623;
		public static final int common_btn_shape_bg_normal = 2130837624;
		public static final int common_btn_shape_bg_select = 2130837625;
		public static final int common_btn_shape_nuclick_bg = 2130837626;
		public static final int common_checkbox_bg = 2130837627;
		public static final int common_checkbox_checked = 2130837628;
		public static final int common_checkbox_uncheck = 2130837629;
		public static final int common_dialog_big_bg = 2130837630;
		public static final int common_dialog_left_btn_bg = 2130837631;
		public static final int common_dialog_left_btn_bg_click = 2130837632;
		public static final int common_dialog_left_btn_bg_selector = 2130837633;
		public static final int common_dialog_right_btn_bg = 2130837634;
		public static final int common_dialog_right_btn_bg_click = 2130837635;
		public static final int common_dialog_right_btn_bg_selector = 2130837636;
		public static final int common_dialog_single_btn_bg = 2130837637;
		public static final int common_dialog_single_btn_bg_click = 2130837638;
		public static final int common_dialog_single_btn_bg_selector = 2130837639;
		public static final int common_dialog_small_bg = 2130837640;
		public static final int common_edit_bg = 2130837642;
		public static final int common_edit_wrong_bg = 2130837643;
		public static final int common_edittext_selector_1 = 2130837644;
		public static final int common_lvew_item_bg_selector = 2130837645;
		public static final int common_more_btn_selector = 2130837646;
		public static final int common_net_nodify = 2130837647;
		public static final int common_net_nodify_bg = 2130837648;
		public static final int common_review_rating_selected = 2130837651;
		public static final int common_review_rating_unselect = 2130837652;
		public static final int common_right_arrow = 2130837653;
		public static final int common_round_gray_bg = 2130837654;
		public static final int common_round_red_bg = 2130837655;
		public static final int common_round_white_bg = 2130837656;
		public static final int common_single_item_bg = 2130837657;
		public static final int common_single_item_bg_click = 2130837658;
		public static final int common_single_item_bg_selector = 2130837659;
		public static final int common_submit_btn_selector = 2130837660;
		public static final int common_system_manitance = 2130837661;
		public static final int common_title_bg = 2130837662;
		public static final int common_titlebar_more_click = 2130837663;
		public static final int common_titlebar_more_normal = 2130837664;
		public static final int common_write_btn_bg_selector = 2130837666;
		public static final int custom_edit_bg_normal_1 = 2130837672;
		public static final int custom_edit_bg_pressed_1 = 2130837673;
		public static final int data_empty_logo = 2130837676;
		public static final int editvew_cursor_drawble = 2130837816;
		public static final int graywhite = 2130838329;
		public static final int green = 2130838330;
		public static final int horizontal_progress_bar_state = 2130837918;
		public static final int ic_launcher = 2130837921;
		public static final int icon_index = 2130837958;
		public static final int icon_share_send = 2130837960;
		public static final int icon_sign = 2130837961;
		public static final int img_empty_logo_big = 2130837964;
		public static final int img_empty_logo_middle = 2130837965;
		public static final int img_empty_logo_small = 2130837966;
		public static final int list_background = 2130838331;
		public static final int loading_01 = 2130838022;
		public static final int ltgray = 2130838332;
		public static final int ltyellow = 2130838333;
		public static final int namcard_picker_bkg_hover = 2130838334;
		public static final int namcard_picker_bkg_normal = 2130838335;
		public static final int notification_warning_icon = 2130838048;
		public static final int orangred = 2130838337;
		public static final int point_bg = 2130838094;
		public static final int qrcode_back_btn_bg = 2130838118;
		public static final int qrcode_btn_disabled = 2130838119;
		public static final int qrcode_btn_normal = 2130838120;
		public static final int qrcode_camera_bottom_bar_bg = 2130838121;
		public static final int qrcode_icon_light_close = 2130838123;
		public static final int qrcode_icon_light_open = 2130838124;
		public static final int qrcode_icon_light_automatic = 2130838122;
		public static final int qrcode_mask = 2130838125;
		public static final int qrcode_scan_line = 2130838126;
		public static final int record_btn_save_click = 2130838132;
		public static final int record_btn_save_normal = 2130838133;

		public static final int record_btn_video = 2130838134;
		public static final int record_btn_video_on = 2130838135;
		public static final int record_play = 2130838136;
		public static final int red_dot = 2130838137;
		public static final int review_rating_bar = 2130838139;

		public static final int scrollbar_vertical_thumb = 2130838141;
		public static final int scrollbar_vertical_track = 2130838142;
		public static final int select_pay = 2130838159;
		public static final int shadow_bottom = 2130838166;
		public static final int shadow_left = 2130838167;
		public static final int shadow_right = 2130838168;
		public static final int slider_alert_btn_click = 2130838198;
		public static final int slider_alert_btn_normal = 2130838199;
		public static final int slider_alert_btn_selector = 2130838200;
		public static final int slider_alert_dialog_bg = 2130838201;
		public static final int switch_btn_bg_green = 2130838216;
		public static final int switch_btn_bg_white = 2130838217;
		public static final int switch_btn_normal = 2130838218;
		public static final int switch_btn_pressed = 2130838219;
		public static final int tab_selector_checked_bg = 2130838225;
		public static final int tabhost_selected_bg = 2130838257;
		public static final int tips_bg = 2130838273;
		public static final int tips_error = 2130838274;
		public static final int tips_smile = 2130838275;
		public static final int tips_success = 2130838276;
		public static final int tips_warning = 2130838277;
		public static final int title_pop_btn_bottom_click = 2130838278;
		public static final int title_pop_btn_center_click = 2130838279;
		public static final int title_pop_btn_top_click = 2130838280;
		public static final int transparent = 2130838338;
		public static final int transparent_background = 2130838339;
		public static final int update_dialog_btn_bg = 2130838287;
		public static final int update_dialog_content_bg = 2130838288;
		public static final int update_dialog_title_bg = 2130838289;
		public static final int update_horizontal_progress_bar = 2130838290;
		public static final int waiting_progress_bg = 2130838299;
		public static final int weixuan2 = 2130838304;

		public static final int white = 2130838342;
		public static final int widget_edit_block_bg_normal = 2130838343;

		public static final int wuxian1 = 2130838306;
		public static final int wuxianer = 2130838307;
		public static final int wuxianerlans = 2130838308;
		public static final int wuxianlanse = 2130838309;
		public static final int xuanzhong2 = 2130838313;
	}

	public static final class id {
		public static final int all = 2131492966;
		public static final int app_name = 2131494289;
		public static final int auto_focus = 2131492868;

		public static final int barcode_icon_light = 2131493092;
		public static final int barcode_imgvew_back = 2131493090;
		public static final int barcode_llayout_icon_light = 2131493091;
		public static final int barcode_warn = 2131493093;
		public static final int barcodemain_surface_preview_view = 2131493087;
		public static final int barcodemain_viewfinder = 2131493088;
		public static final int bottom = 2131492967;
		public static final int btnRot = 2131493238;
		public static final int btnEnd = 2131493239;
		public static final int btn_play = 2131493243;
		public static final int but_close = 2131493380;
		public static final int common_title_notify = 2131494217;
		public static final int common_title_imgvew_right_btn = 2131493758;
		public static final int common_title_imgvew_right_btn1 = 2131493759;
		public static final int common_title_rlayout_parent = 2131493430;
		public static final int common_title_tvew_right_btn = 2131493757;
		public static final int common_title_more = 2131493435;
		public static final int common_title_tvew_back = 2131493431;
		public static final int common_title_tvew_txt = 2131493432;
		public static final int common_title_more_dot = 2131493436;
		public static final int common_data_empty_view = 2131493760;

		public static final int confim_dialog_btn_1 = 2131493833;
		public static final int confim_dialog_btn_2 = 2131493834;
		public static final int confim_dialog_btn_3 = 2131493835;

		public static final int confim_dialog_cancel = 2131493836;

		public static final int confirm_dialog_cancel = 2131493775;
		public static final int confirm_dialog_sure = 2131493630;
		public static final int confirm_msg = 2131493628;

		public static final int content = 2131493805;

		public static final int data_empty_layout = 2131493761;
		public static final int data_empty_logo = 2131493762;
		public static final int data_empty_refresh = 2131493764;
		public static final int data_empty_setting = 2131493765;
		public static final int data_empty_title = 2131493763;
		public static final int decode = 2131492869;
		public static final int decode_failed = 2131492870;
		public static final int decode_succeeded = 2131492871;

		public static final int editvew_content_show = 2131493149;
		public static final int encode_failed = 2131492872;
		public static final int encode_succeeded = 2131492873;
		public static final int handle = 2131493806;
		public static final int img_gprs = 2131493378;
		public static final int img_wifi = 2131493376;
		public static final int imgvew_thumbnail = 2131493237;

		public static final int ivLogo = 2131494288;
		public static final int launch_product_query = 2131492876;
		public static final int left = 2131492968;
		public static final int linearLayout1 = 2131493625;
		public static final int linearLayout2 = 2131493629;
		public static final int linearLayout3 = 2131493627;
		public static final int llayout_content = 2131493471;

		public static final int network_llayout_content = 2131493375;
		public static final int message_more_dot = 2131494232;

		public static final int pbDownload = 2131494290;
		public static final int preview_frame = 2131493235;
		public static final int progress_bar = 2131493878;
		public static final int progressbar = 2131494297;
		public static final int qccode_auto_focus = 2131492879;
		public static final int qccode_decode = 2131492880;
		public static final int qccode_decode_failed = 2131492881;
		public static final int qccode_decode_succeeded = 2131492882;
		public static final int qccode_launch_product_query = 2131492883;
		public static final int qccode_quit = 2131492884;
		public static final int qccode_restart_preview = 2131492885;
		public static final int qccode_return_scan_result = 2131492886;
		public static final int qccode_search_book_contents_failed = 2131492887;
		public static final int qccode_search_book_contents_succeeded = 2131492888;
		public static final int qrcode_rlayout_btn = 2131493089;
		public static final int quit = 2131492889;
		public static final int relativeLayout1 = 2131493240;
		public static final int resultView = 2131494294;
		public static final int restart_preview = 2131492890;
		public static final int return_scan_result = 2131492891;
		public static final int right = 2131492969;
		public static final int rlayout_title = 2131493110;
		public static final int rlayout_title_more_show = 2131493433;

		public static final int search_book_contents_failed = 2131492893;
		public static final int search_book_contents_succeeded = 2131492894;
		public static final int select_rlayout_parent = 2131493832;
		public static final int selected_view = 2131492895;
		public static final int share_image = 2131494074;
		public static final int share_image_imgvew_background = 2131494073;
		public static final int share_image_rlayout = 2131494072;
		public static final int slidingdrawer = 2131493804;
		public static final int slidingmenumain = 2131494257;
		public static final int surfaceView = 2131493236;
		public static final int swipe = 2131494269;
		public static final int switch_liuliang = 2131493379;
		public static final int switch_wifi = 2131493377;
		public static final int textView = 2131493241;
		public static final int textViewTime = 2131493242;
		public static final int tips_icon = 2131494281;
		public static final int tips_msg = 2131494282;
		public static final int title = 2131492985;
		public static final int top_layout = 2131493020;
		public static final int tvProcess = 2131494291;
		public static final int tvew_auction_show = 2131494218;
		public static final int tvew_close_show = 2131494222;
		public static final int tvew_more_line_show = 2131493434;
		public static final int tvew_submit_click = 2131493068;
		public static final int update_dialog_start_download = 2131494285;
		public static final int update_dialog_update_later = 2131494287;
		public static final int update_dialog_update_later_parent = 2131494286;
		public static final int update_dialog_version = 2131494283;

		public static final int update_pause = 2131494292;
		public static final int update_progress = 2131494293;
		public static final int update_progress_install = 2131494296;
		public static final int update_progress_text = 2131494295;
		public static final int updete_dialog_content = 2131494284;

		public static final int waiting_dailog_title = 2131493626;
		public static final int wifi_dailog_title = 2131493838;

		public static final int alert_dialog_llayout_positive = 2131493772;
		public static final int alert_dialog_btn_positive = 2131493773;
		public static final int alert_dialog_content = 2131493771;
		public static final int alert_dialog_item_name = 2131494086;
		public static final int alert_dialog_lvew = 2131493769;
		public static final int alert_dialog_parent = 2131493766;
		public static final int alert_dialog_rlayout_content = 2131493767;
		public static final int alert_dialog_scrollview_content = 2131493770;
		public static final int alert_dialog_title = 2131493768;
		public static final int alert_dialog_webview = 2131493837;
		public static final int captcha_webview = 2131494007;
		public static final int captcha_tvew_change = 2131494008;
		public static final int kill_money_webview = 2131494013;
		public static final int activity_tabhost_llayout_root = 2131493651;
		public static final int activity_tabhost_rlayout_root = 2131493653;
		public static final int activity_tabhost_radio_group = 2131493654;
		public static final int activity_tabhost_radio_mask = 2131493655;
		public static final int activity_tabcontent = 2131493652;
		public static final int flayout_webview = 2131493672;
		public static final int confim_dialog_llayout_cancel = 2131493774;
		public static final int jpush_msg_bg = 2131493623;
		public static final int jpush_msg_content = 2131493624;
	}

	public static final class integer {
		public static final int num_cols = 2131361793;
	}

	public static final class layout {
		public static final int activity_barcode_main = 2130903072;
		public static final int activity_edit = 2130903088;
		public static final int activity_media_record = 2130903105;
		public static final int activity_network = 2130903134;
		public static final int activity_show_jpush_msg = 2130903170;
		public static final int activity_tabhost = 2130903177;
		public static final int activity_tabhost_bottom_nav = 2130903178;
		public static final int activity_web_view = 2130903182;
		public static final int common_title_layout = 2130903230;
		public static final int common_waiting_layout = 2130903231;
		public static final int data_empty_layout = 2130903232;
		public static final int dialog_alert_layout = 2130903233;
		public static final int dialog_confirm_custom_layout = 2130903234;
		public static final int dialog_confirm_layout = 2130903235;
		public static final int dialog_confirm_native_layout = 2130903236;
		public static final int dialog_slider_alert_layout = 2130903246;
		public static final int dialog_system_manitance_layout = 2130903247;
		public static final int dialog_wifi_loading = 2130903249;
		public static final int fragment_picture_captcha = 2130903322;
		public static final int fragment_web_view = 2130903326;
		public static final int item_gallery_share_image = 2130903337;
		public static final int item_list_dialog_alert = 2130903339;
		public static final int layout_nav_dot = 2130903357;
		public static final int layout_nav_radio_item = 2130903358;
		public static final int pop_heart_notify_layout = 2130903383;
		public static final int pop_title_more = 2130903387;

		public static final int dialog_waiting_layout = 2130903248;
		public static final int waiting_view_layout = 2130903410;
		public static final int sliding_menu_main = 2130903397;
		public static final int swipeback_layout = 2130903400;

		public static final int toast_view_tips = 2130903404;
		public static final int update_dialog = 2130903406;
		public static final int update_notification_layout = 2130903407;
		public static final int update_progress = 2130903408;
		public static final int update_progress_dialog = 2130903409;
	}

	public static final class raw {
		public static final int china_province_city_zone = 2131034112;
		public static final int qrcode_beep = 2131034113;
	}

	public static final class string {
		public static final int app_name = 2131099781;
		public static final int common_data_empty = 2131099820;
		public static final int common_loading_title = 2131099822;
		public static final int common_net_disconnect = 2131099823;
		public static final int common_net_disconnect_click_refresh = 2131099824;
		public static final int common_net_disconnect_refresh = 2131099825;

		public static final int common_net_notify_slow = 2131099826;
		public static final int common_net_notify_stop = 2131099827;

		public static final int common_net_system_maintenance = 2131099828;
		public static final int common_net_time_out = 2131099829;
		public static final int common_net_time_out_click_refresh = 2131099830;
		public static final int common_net_time_out_pull_refresh = 2131099831;
		public static final int common_net_unauthorized = 2131099832;
		public static final int common_submit_data = 2131099833;
		public static final int qbcode_button_showtext = 2131099982;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131230724;
		public static final int AppTheme = 2131230850;

		public static final int Btn_Submit = 2131230895;
		public static final int Btn_Wrap_Black_Text = 2131230896;
		public static final int Btn_Wrap_Black_Text_Sm = 2131230897;
		public static final int Btn_Wrap_Black_Text_Title2 = 2131230898;
		public static final int Btn_Wrap_Black_Text_Title3 = 2131230899;
		public static final int Btn_Wrap_Red_Text = 2131230900;
		public static final int Btn_Wrap_Red_Text_Sm = 2131230901;
		public static final int Btn_Wrap_Red_Text_Title2 = 2131230902;
		public static final int Btn_Wrap_White_Text = 2131230903;
		public static final int Btn_Wrap_White_Text_Sm = 2131230904;
		public static final int Btn_Wrap_White_Text_Title2 = 2131230905;
		public static final int Btn_Wrap_White_Text_Title3 = 2131230906;

		public static final int DialogCustomTheme = 2131230912;
		public static final int EditText_Wrap_Black_Text = 2131230913;
		public static final int EditText_Wrap_Black_Title2 = 2131230914;
		public static final int EditText_Wrap_Black_Title3 = 2131230915;
		public static final int EditText_Wrap_Mulity_Black_Text = 2131230916;
		public static final int EditText_Wrap_Mulity_Black_Text_Sm = 2131230917;
		public static final int EditText_Wrap_White_Text = 2131230918;
		public static final int ImageViewStyle = 2131230920;
		public static final int ImageView_RightArrow = 2131230921;
		public static final int ProgressBar_Right = 2131230928;
		public static final int SwipeBackLayout = 2131230929;
		public static final int TextView_Horizontal_Line = 2131230975;
		public static final int TextView_RightArrow = 2131230976;
		public static final int Text_Wrap_Black_Text = 2131230977;
		public static final int Text_Wrap_Black_Text_Mini = 2131230978;
		public static final int Text_Wrap_Black_Text_Sm = 2131230979;
		public static final int Text_Wrap_Black_Text_Title2 = 2131230980;
		public static final int Text_Wrap_Black_Text_Title3 = 2131230981;
		public static final int Text_Wrap_Gray_Text = 2131230982;
		public static final int Text_Wrap_Gray_Text_Mini = 2131230983;
		public static final int Text_Wrap_Gray_Text_Sm = 2131230984;
		public static final int Text_Wrap_Gray_Title2 = 2131230985;
		public static final int Text_Wrap_Gray_Title3 = 2131230986;
		public static final int Text_Wrap_Mulity_Black = 2131230987;
		public static final int Text_Wrap_Mulity_Black_Sm = 2131230988;
		public static final int Text_Wrap_Mulity_Black_Title3 = 2131230989;
		public static final int Text_Wrap_Mulity_Gray_Mini = 2131230990;
		public static final int Text_Wrap_Mulity_Gray_Sm = 2131230991;
		public static final int Text_Wrap_Mulity_Gray_Text = 2131230992;
		public static final int Text_Wrap_Mulity_Red_Title3 = 2131230993;
		public static final int Text_Wrap_Mulity_White_Mini = 2131230994;
		public static final int Text_Wrap_Mulity_White_Sm = 2131230995;
		public static final int Text_Wrap_Red_Text = 2131230996;
		public static final int Text_Wrap_Red_Text_Sm = 2131230997;
		public static final int Text_Wrap_Red_Text_Title1 = 2131230998;
		public static final int Text_Wrap_Red_Text_Title2 = 2131230999;
		public static final int Text_Wrap_Red_Text_Title3 = 2131231000;
		public static final int Text_Wrap_White_Text = 2131231001;
		public static final int Text_Wrap_White_Text_Sm = 2131231002;
		public static final int Text_Wrap_White_Text_Title2 = 2131231003;
		public static final int Text_Wrap_White_Text_Title3 = 2131231004;
		public static final int Theme_Bill_Popupwindow = 2131231025;
		public static final int Theme_Dialog_Activity = 2131231026;
		public static final int Theme_Light_NoTitle = 2131231019;

		public static final int Theme_Scrollbar = 2131231027;
		public static final int TransparentTheme = 2131231028;
		public static final int common_checkbox = 2131231099;
		public static final int common_phone = 2131231100;
		public static final int common_reviewRatingBar = 2131231101;
		public static final int in_out = 2131231103;
		public static final int main_tab_bottom = 2131231107;
		public static final int right_left = 2131231111;
	}

	public static final class styleable {

		public static final int SwitchButton_bmHeight = 1;
		public static final int SwitchButton_bmWidth = 0;

		public static final int[] SwipeBackLayout = { 2130772173, 2130772174, 2130772175, 2130772176, 2130772177 };

		public static final int[] SwitchButton = { 2130772178, 2130772179 };

		public static final int SwipeBackLayout_edge_flag = 1;

		public static final int SwipeBackLayout_edge_size = 0;

		public static final int SwipeBackLayout_shadow_bottom = 4;

		public static final int SwipeBackLayout_shadow_left = 2;

		public static final int SwipeBackLayout_shadow_right = 3;
	}

}
