package com.rendario.goldspoon;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black = 2131099654;
        public static final int non_color = 2131099656;
        public static final int text_alpar = 2131099657;
        public static final int text_error = 2131099648;
        public static final int text_lgray = 2131099652;
        public static final int text_lgray_alpar = 2131099655;
        public static final int text_purple = 2131099651;
        public static final int text_white = 2131099650;
        public static final int text_yellow = 2131099649;
		public static final int upload = 2131099653;
    }
    public static final class drawable {
        public static final int base = 2130837504;
		public static final int btn_acceptance = 2130837505;
		public static final int btn_acceptance_down = 2130837506;
		public static final int btn_acceptance_non = 2130837507;
		public static final int btn_close = 2130837508;
		public static final int btn_close_down = 2130837509;
		public static final int btn_close_non = 2130837510;
		public static final int btn_dialog_close = 2130837511;
		public static final int close_button = 2130837512;
		public static final int close_button_non = 2130837513;
		public static final int close_button_select = 2130837514;
		public static final int icon = 2130837515;
		public static final int play_button = 2130837516;
		public static final int review_popup = 2130837517;
		public static final int share_band = 2130837518;
		public static final int share_facebook = 2130837519;
		public static final int share_kakaostory = 2130837520;
		public static final int share_kakaotalk = 2130837521;
		public static final int share_line = 2130837522;
		public static final int share_twitter = 2130837523;
		public static final int share_whatsapp = 2130837524;
        public static final int unityads_background_button_pause = 2130837525;
        public static final int unityads_icon_play = 2130837526;
        public static final int unityads_icon_speaker_base = 2130837527;
        public static final int unityads_icon_speaker_triangle = 2130837528;
        public static final int unityads_icon_speaker_waves = 2130837529;
    }
    public static final class id {
		public static final int bt_exit = 2131230729;
		public static final int bt_exit_cancle = 2131230733;
		public static final int btnKakao = 2131230736;
		public static final int btnLine = 2131230737;
		public static final int btnTwitter = 2131230738;
		public static final int btn_acceptance = 2131230735;
		public static final int btn_close = 2131230734;
		public static final int check_week = 2131230732;
		public static final int exit_bottom = 2131230728;
		public static final int frm_apps = 2131230723;
		public static final int frm_prog = 2131230725;
		public static final int grd_share = 2131230730;
		public static final int gridApps = 2131230724;
		public static final int img_icon = 2131230720;
		public static final int img_interstitial = 2131230722;
		public static final int list_dialog_apps = 2131230727;
		public static final int progcircle = 2131230726;
		public static final int tv_week = 2131230731;
		public static final int txt_title = 2131230721;
		public static final int unityAdsAudioToggleView = 2131230749;
		public static final int unityAdsMuteButtonSpeakerWaves = 2131230739;
		public static final int unityAdsMuteButtonSpeakerX = 2131230740;
		public static final int unityAdsPauseButton = 2131230741;
		public static final int unityAdsVideoBufferingText = 2131230744;
		public static final int unityAdsVideoCountDown = 2131230745;
		public static final int unityAdsVideoSkipText = 2131230743;
		public static final int unityAdsVideoTimeLeftPrefix = 2131230746;
		public static final int unityAdsVideoTimeLeftSuffix = 2131230748;
		public static final int unityAdsVideoTimeLeftText = 2131230747;
		public static final int unityAdsVideoView = 2131230742;
    }
	
    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }
	
    public static final class layout {
		public static final int app_dialoglist = 2130903040;
		public static final int app_interstitial_list = 2130903041;
        public static final int apps = 2130903042;
		public static final int apps_list_item = 2130903043;
		public static final int close_dialog = 2130903044;
		public static final int dialog_share = 2130903045;
		public static final int exit_dialog = 2130903046;
		public static final int item_share = 2130903047;
		public static final int review_layout = 2130903048;
		public static final int share_dialog = 2130903049;
        public static final int unityads_button_audio_toggle = 2130903050;
        public static final int unityads_button_pause = 2130903051;
        public static final int unityads_view_video_paused = 2130903052;
        public static final int unityads_view_video_play = 2130903053;
    }
	
    public static final class string {
			public static final int alram_msg = 2131034159;
			public static final int app_description = 2131034131;
			public static final int app_development = 2131034132;
			public static final int app_id = 2131034155;
			public static final int app_misconfigured = 2131034127;
			public static final int app_name = 2131034130;
			public static final int cancel = 2131034135;
			public static final int dialog_googlelogin = 2131034158;
			public static final int email_title = 2131034173;
			public static final int error_button = 2131034140;
			public static final int error_fail_kakaotalk_send = 2131034137;
			public static final int error_network = 2131034144;
			public static final int error_not_installed_kakaostory = 2131034153;
			public static final int error_not_installed_kakaotalk = 2131034138;
			public static final int error_screen = 2131034145;
			public static final int error_shared_default = 2131034147;
			public static final int error_title = 2131034139;
			public static final int error_twitter_code_401 = 2131034149;
			public static final int error_twitter_code_403 = 2131034150;
			public static final int error_twitter_code_default = 2131034148;
			public static final int exit = 2131034142;
			public static final int exit_week = 2131034141;
			public static final int face_app_id = 2131034154;
			public static final int facebook = 2131034163;
			public static final int facebook_app_id = 2131034176;
			public static final int gamehelper_app_misconfigured = 2131034123;
			public static final int gamehelper_license_failed = 2131034124;
			public static final int gamehelper_sign_in_failed = 2131034122;
			public static final int gamehelper_unknown_error = 2131034125;
			public static final int img_url = 2131034178;
			public static final int item_dialog_title = 2131034165;
			public static final int kakao = 2131034160;
			public static final int kakao_app_key = 2131034167;
			public static final int kakao_scheme = 2131034168;
			public static final int kakaolink_host = 2131034169;
			public static final int kakaostory = 2131034161;
			public static final int kakaostory_desc = 2131034171;
			public static final int kakaostory_host = 2131034170;
			public static final int lang_cd = 2131034136;
			public static final int leaderboard_high_score = 2131034156;
			public static final int license_failed = 2131034128;
			public static final int line = 2131034162;
			public static final int login = 2131034157;
			public static final int mansour_share_msg = 2131034175;
			public static final int mansour_share_title = 2131034174;
			public static final int non_apps = 2131034172;
			public static final int non_twitter = 2131034151;
			public static final int not_installed = 2131034179;
			public static final int share_dialog_title = 2131034166;
			public static final int share_url = 2131034177;
			public static final int sign_in_failed = 2131034126;
			public static final int start = 2131034134;
			public static final int success_send = 2131034146;
			public static final int timer_title = 2131034133;
			public static final int title_dialog_finish = 2131034152;
			public static final int title_recommend_apps = 2131034143;
			public static final int twitter = 2131034164;
        public static final int unityads_buffering_text = 2131034115;
        public static final int unityads_default_video_length_text = 2131034121;
        public static final int unityads_lib_name = 2131034112;
        public static final int unityads_mute_character = 2131034114;
        public static final int unityads_skip_video_prefix = 2131034118;
        public static final int unityads_skip_video_suffix = 2131034119;
        public static final int unityads_skip_video_text = 2131034120;
        public static final int unityads_tap_to_continue = 2131034113;
        public static final int unityads_video_end_prefix = 2131034116;
        public static final int unityads_video_end_suffix = 2131034117;
            public static final int unknown_error = 2131034129;
    }
	public static final class xml {
        public static final int ecommerce_tracker = 2130968576;
		public static final int global_tracker = 2130968577;
	}
}
