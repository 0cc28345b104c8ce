package com.syvirio.clipcasapp;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static final int rotate_animation = 0x7f010026;
    }

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 0x7f030002;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
        public static final int payment_method = 0x7f030005;
        public static final int preloaded_fonts = 0x7f030006;
        public static final int redeem_amount_select = 0x7f030007;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f06003f;
        public static final int coin_text_colour = 0x7f060054;
        public static final int purple_200 = 0x7f06010a;
        public static final int purple_500 = 0x7f06010b;
        public static final int purple_700 = 0x7f06010c;
        public static final int red = 0x7f06010e;
        public static final int teal_200 = 0x7f060122;
        public static final int teal_700 = 0x7f060123;
        public static final int white = 0x7f06012f;
    }

    public static final class drawable {
        private drawable() {}

        public static final int airplane = 0x7f08007f;
        public static final int app_logo = 0x7f0800ac;
        public static final int apple = 0x7f0800ad;
        public static final int backgron = 0x7f080103;
        public static final int backgron1 = 0x7f080104;
        public static final int balloon = 0x7f080105;
        public static final int barisal = 0x7f080106;
        public static final int basic = 0x7f080107;
        public static final int bdjobs = 0x7f080108;
        public static final int bkash_logo = 0x7f080109;
        public static final int black = 0x7f08010a;
        public static final int car = 0x7f080114;
        public static final int carrots = 0x7f080115;
        public static final int chittogng = 0x7f080116;
        public static final int chorki = 0x7f080117;
        public static final int circel_bg_1 = 0x7f080118;
        public static final int coin_ic = 0x7f080119;
        public static final int coming_game_1 = 0x7f08011a;
        public static final int coming_game_2 = 0x7f08011b;
        public static final int coming_soon_3 = 0x7f08011c;
        public static final int coming_soon_4 = 0x7f08011d;
        public static final int comment = 0x7f08011e;
        public static final int community = 0x7f080132;
        public static final int corner = 0x7f080133;
        public static final int corner_product = 0x7f080134;
        public static final int course = 0x7f080135;
        public static final int daraz = 0x7f080136;
        public static final int dhaka = 0x7f08013e;
        public static final int dividion_thumb = 0x7f080141;
        public static final int doll = 0x7f080142;
        public static final int flat_1 = 0x7f080146;
        public static final int flat_3 = 0x7f080147;
        public static final int flat_message = 0x7f080148;
        public static final int foodpanda1 = 0x7f080149;
        public static final int free_paid_gradiant_bg = 0x7f08014a;
        public static final int free_paid_gradiant_bg1 = 0x7f08014b;
        public static final int fruits_coin_bg = 0x7f08014c;
        public static final int fruts_bg = 0x7f08014d;
        public static final int fruts_item_bg = 0x7f08014e;
        public static final int fruts_item_text_bg = 0x7f08014f;
        public static final int fruts_thumb = 0x7f080150;
        public static final int fundesh = 0x7f080151;
        public static final int gold = 0x7f080152;
        public static final int google_icon = 0x7f080153;
        public static final int grand = 0x7f080157;
        public static final int guava = 0x7f08015a;
        public static final int head = 0x7f08015b;
        public static final int head_tail = 0x7f08015c;
        public static final int home_top_banner = 0x7f08015d;
        public static final int hungrynaki = 0x7f08015e;
        public static final int ic_ad_logo = 0x7f08015f;
        public static final int ic_award_box_closed = 0x7f080160;
        public static final int ic_baseline_account_balance_24 = 0x7f080161;
        public static final int ic_baseline_arrow_back_ios_24 = 0x7f080162;
        public static final int ic_baseline_arrow_drop_down_24 = 0x7f080163;
        public static final int ic_baseline_attribution_24 = 0x7f080164;
        public static final int ic_baseline_circle_notifications_24 = 0x7f080165;
        public static final int ic_baseline_contactless_24 = 0x7f080166;
        public static final int ic_baseline_content_copy_24 = 0x7f080167;
        public static final int ic_baseline_dynamic_feed_24 = 0x7f080168;
        public static final int ic_baseline_exit_to_app_24 = 0x7f080169;
        public static final int ic_baseline_local_police_24 = 0x7f08016a;
        public static final int ic_baseline_message_24 = 0x7f08016b;
        public static final int ic_baseline_message_24_1 = 0x7f08016c;
        public static final int ic_baseline_mobile_screen_share_24 = 0x7f08016d;
        public static final int ic_baseline_mode_comment_24 = 0x7f08016e;
        public static final int ic_baseline_person_24 = 0x7f08016f;
        public static final int ic_baseline_star_rate_24 = 0x7f080170;
        public static final int ic_bongo_white_d3402628 = 0x7f080171;
        public static final int ic_efficiency = 0x7f080173;
        public static final int ic_fast_forward_double_right_arrows = 0x7f080174;
        public static final int ic_fast_forward_double_right_arrows1 = 0x7f080175;
        public static final int ic_fast_forward_double_right_arrows2 = 0x7f080176;
        public static final int ic_free_1_ = 0x7f080177;
        public static final int ic_gold_qr = 0x7f080178;
        public static final int ic_history = 0x7f080179;
        public static final int ic_history_toggle_off_black_48dp = 0x7f08017a;
        public static final int ic_launcher_background = 0x7f08017c;
        public static final int ic_launcher_foreground = 0x7f08017d;
        public static final int ic_list = 0x7f08017e;
        public static final int ic_loading = 0x7f08017f;
        public static final int ic_outline_account_balance_wallet_24 = 0x7f080185;
        public static final int ic_outline_home_24 = 0x7f080186;
        public static final int ic_premium = 0x7f080187;
        public static final int ic_premium1 = 0x7f080188;
        public static final int ic_qrcode = 0x7f080189;
        public static final int ic_refer = 0x7f08018a;
        public static final int ic_silver_qr = 0x7f08018c;
        public static final int ic_software = 0x7f08018d;
        public static final int ic_youtube = 0x7f08018e;
        public static final int khulna = 0x7f08018f;
        public static final int leadarboard_point_bg = 0x7f080190;
        public static final int leadarboard_user_point_bg = 0x7f080191;
        public static final int leaderboard = 0x7f080192;
        public static final int lodo = 0x7f080194;
        public static final int mege_rewards = 0x7f08019f;
        public static final int minutesschool = 0x7f0801a0;
        public static final int mymongsingh = 0x7f0801ab;
        public static final int nagad_logo = 0x7f0801ac;
        public static final int nav_hedar_bg = 0x7f0801ad;
        public static final int o_black = 0x7f0801bb;
        public static final int play = 0x7f0801bd;
        public static final int point_bg = 0x7f0801be;
        public static final int profile = 0x7f0801bf;
        public static final int rajshahi = 0x7f0801c0;
        public static final int rangpur = 0x7f0801c1;
        public static final int refresh_button = 0x7f0801c3;
        public static final int reload_coin_bg = 0x7f0801c4;
        public static final int reload_coin_bg_select = 0x7f0801c5;
        public static final int reload_page_open_bg = 0x7f0801c6;
        public static final int reload_page_open_bg_1 = 0x7f0801c7;
        public static final int rocket_logo = 0x7f0801c8;
        public static final int rokomari = 0x7f0801c9;
        public static final int round_bg_offer = 0x7f0801ca;
        public static final int round_bg_product = 0x7f0801cb;
        public static final int round_bg_product_avivable = 0x7f0801cc;
        public static final int round_buy_now_bg = 0x7f0801cd;
        public static final int round_contact_now_bg = 0x7f0801ce;
        public static final int round_home_bg = 0x7f0801cf;
        public static final int round_product_details_bg = 0x7f0801d0;
        public static final int royal = 0x7f0801d1;
        public static final int saving_item_bg = 0x7f0801d2;
        public static final int saving_item_bg_1 = 0x7f0801d3;
        public static final int scratch_here = 0x7f0801d4;
        public static final int scratch_prize = 0x7f0801d5;
        public static final int silver = 0x7f0801d6;
        public static final int small_round_bottom = 0x7f0801d7;
        public static final int small_round_bottom_redeem = 0x7f0801d8;
        public static final int spin_wheel1 = 0x7f0801d9;
        public static final int spinner = 0x7f0801da;
        public static final int sulhet = 0x7f0801dd;
        public static final int surokkha = 0x7f0801de;
        public static final int survey = 0x7f0801df;
        public static final int svg_bg = 0x7f0801e0;
        public static final int tail = 0x7f0801e1;
        public static final int taka = 0x7f0801e2;
        public static final int taka1 = 0x7f0801e3;
        public static final int taka_1 = 0x7f0801e4;
        public static final int taka_2 = 0x7f0801e5;
        public static final int taka_3 = 0x7f0801e6;
        public static final int teen_patty = 0x7f0801e7;
        public static final int tomato = 0x7f0801e9;
    }

    public static final class font {
        private font() {}

        public static final int aldrich = 0x7f090000;
        public static final int montserrat_bold = 0x7f090001;
        public static final int poppins = 0x7f090002;
        public static final int poppins_bold = 0x7f090003;
        public static final int poppins_extrabold = 0x7f090004;
        public static final int poppins_extrabold_italic = 0x7f090005;
        public static final int poppins_semibold = 0x7f090006;
        public static final int poppins_semibold_italic = 0x7f090007;
    }

    public static final class id {
        private id() {}

        public static final int AmountSelectedText = 0x7f0a0001;
        public static final int AmountText = 0x7f0a0002;
        public static final int BDT_Text = 0x7f0a0003;
        public static final int BackButton1 = 0x7f0a0006;
        public static final int BackButtonID = 0x7f0a0007;
        public static final int BasicPriceText = 0x7f0a0008;
        public static final int Bkash_RadioButton = 0x7f0a0009;
        public static final int Cancle = 0x7f0a000b;
        public static final int CardClickOffer = 0x7f0a000c;
        public static final int CashOutHelp = 0x7f0a000d;
        public static final int Clim_Button_Id = 0x7f0a000e;
        public static final int ClipstoneLoadButton = 0x7f0a000f;
        public static final int Congress = 0x7f0a0010;
        public static final int DailyCheckIn = 0x7f0a0011;
        public static final int DrawerEmailtId = 0x7f0a0012;
        public static final int DrawerId = 0x7f0a0013;
        public static final int DrawerLayoutId = 0x7f0a0014;
        public static final int DrawerOpenCloseButton = 0x7f0a0015;
        public static final int Drawer_ContactUs = 0x7f0a0016;
        public static final int Drawer_LogOut = 0x7f0a0017;
        public static final int Drawer_Policy = 0x7f0a0018;
        public static final int Drawer_ReferFriend = 0x7f0a0019;
        public static final int Drawer_SendFidback = 0x7f0a001a;
        public static final int Drawer_ShareApp = 0x7f0a001b;
        public static final int Drawer_TermsAndCondition = 0x7f0a001c;
        public static final int EnrollBasic = 0x7f0a001d;
        public static final int EnrollGold = 0x7f0a001e;
        public static final int EnrollGrand = 0x7f0a001f;
        public static final int EnrollRoyal = 0x7f0a0020;
        public static final int EnrollSilver = 0x7f0a0021;
        public static final int FakeCardView = 0x7f0a0023;
        public static final int FakePasswordBox = 0x7f0a0024;
        public static final int GoldPriceText = 0x7f0a0025;
        public static final int GoogleSignIn = 0x7f0a0026;
        public static final int GrandPriceText = 0x7f0a0027;
        public static final int HeaderUserNameId = 0x7f0a0028;
        public static final int Join_community = 0x7f0a0029;
        public static final int MathSubmitButton = 0x7f0a002b;
        public static final int MegeLoadButton = 0x7f0a002c;
        public static final int MembershipViewText = 0x7f0a002d;
        public static final int MethodName = 0x7f0a002e;
        public static final int Method_Name = 0x7f0a002f;
        public static final int Nagad_RadioButton = 0x7f0a0031;
        public static final int NavViewId = 0x7f0a0032;
        public static final int NextButton = 0x7f0a0033;
        public static final int NoRedeemDataFound = 0x7f0a0034;
        public static final int PaymentMethod = 0x7f0a0035;
        public static final int PlaySpinText = 0x7f0a0036;
        public static final int PolicyId = 0x7f0a0037;
        public static final int QR_CODE_Image = 0x7f0a0038;
        public static final int RealLoginCard = 0x7f0a0039;
        public static final int RedeemAmountNo = 0x7f0a003a;
        public static final int RedeemHisCard = 0x7f0a003b;
        public static final int ReferBox = 0x7f0a003c;
        public static final int ReferCode = 0x7f0a003d;
        public static final int ReferSubmitButton = 0x7f0a003e;
        public static final int Rocket_RadioButton = 0x7f0a003f;
        public static final int Rocket_Text = 0x7f0a0040;
        public static final int RoyalPriceText = 0x7f0a0041;
        public static final int ScratchBG = 0x7f0a0047;
        public static final int ScratchitemId = 0x7f0a0048;
        public static final int ShimarEffect = 0x7f0a0049;
        public static final int SilverPriceText = 0x7f0a004a;
        public static final int SpinImage = 0x7f0a004b;
        public static final int SpinLoadButton = 0x7f0a004c;
        public static final int SpinPageOpenButton = 0x7f0a004d;
        public static final int SpinnerId = 0x7f0a004e;
        public static final int SplashLogoImg = 0x7f0a004f;
        public static final int StartSpinCardView = 0x7f0a0050;
        public static final int StatusInfo = 0x7f0a0051;
        public static final int SubmitButton = 0x7f0a0052;
        public static final int SubmitRedeemButton = 0x7f0a0053;
        public static final int SurveyLoadButton = 0x7f0a0054;
        public static final int TermsID = 0x7f0a0057;
        public static final int TexiId = 0x7f0a0058;
        public static final int TransactionIdBox = 0x7f0a0059;
        public static final int USDT_Text = 0x7f0a005a;
        public static final int UserID = 0x7f0a005b;
        public static final int UserNameID = 0x7f0a005c;
        public static final int WatchPageOpenButton = 0x7f0a005d;
        public static final int WatchVideoLoadButton = 0x7f0a005e;
        public static final int WinTextId = 0x7f0a005f;
        public static final int Win_Text_Id = 0x7f0a0060;
        public static final int addressBox = 0x7f0a009d;
        public static final int address_Text = 0x7f0a009e;
        public static final int back_button1 = 0x7f0a00ed;
        public static final int balance_view = 0x7f0a00ee;
        public static final int box_country = 0x7f0a00fb;
        public static final int box_distric = 0x7f0a00fc;
        public static final int box_dividion = 0x7f0a00fd;
        public static final int box_house = 0x7f0a00fe;
        public static final int box_name = 0x7f0a00ff;
        public static final int box_phone = 0x7f0a0100;
        public static final int box_police = 0x7f0a0101;
        public static final int box_union = 0x7f0a0102;
        public static final int btn_Head_Tails_Play = 0x7f0a0108;
        public static final int button_submit = 0x7f0a010a;
        public static final int clipstoneLimitTextView = 0x7f0a0120;
        public static final int confirm_order = 0x7f0a0124;
        public static final int date = 0x7f0a0133;
        public static final int editText = 0x7f0a0152;
        public static final int editText_Amount = 0x7f0a0153;
        public static final int editbox_submit_transationId = 0x7f0a0155;
        public static final int edittext_details = 0x7f0a0156;
        public static final int edittext_name = 0x7f0a0157;
        public static final int edittext_phone = 0x7f0a0158;
        public static final int fakeUserNameBox = 0x7f0a016d;
        public static final int firstUserAmounr = 0x7f0a0172;
        public static final int firstUserName = 0x7f0a0173;
        public static final int floatingActionButton2 = 0x7f0a017b;
        public static final int image_product = 0x7f0a0196;
        public static final int image_slider = 0x7f0a0197;
        public static final int imageview = 0x7f0a0199;
        public static final int img_airplane_4 = 0x7f0a019a;
        public static final int img_apple_6 = 0x7f0a019b;
        public static final int img_balloon_2 = 0x7f0a019c;
        public static final int img_barisal_1 = 0x7f0a019d;
        public static final int img_car_5 = 0x7f0a019e;
        public static final int img_carrots_8 = 0x7f0a019f;
        public static final int img_chittogng_5 = 0x7f0a01a0;
        public static final int img_dhaka_3 = 0x7f0a01a1;
        public static final int img_doll_3 = 0x7f0a01a2;
        public static final int img_guava_7 = 0x7f0a01a3;
        public static final int img_head_tail = 0x7f0a01a4;
        public static final int img_khulna_2 = 0x7f0a01a5;
        public static final int img_mymongsingh_6 = 0x7f0a01a6;
        public static final int img_product = 0x7f0a01a7;
        public static final int img_rajshahi_8 = 0x7f0a01a8;
        public static final int img_rangpur_7 = 0x7f0a01a9;
        public static final int img_shylet_4 = 0x7f0a01aa;
        public static final int img_tomato_1 = 0x7f0a01ab;
        public static final int linearLayout = 0x7f0a01be;
        public static final int linear_saving_coin_100k = 0x7f0a01c0;
        public static final int linear_saving_coin_10k = 0x7f0a01c1;
        public static final int linear_saving_coin_15k = 0x7f0a01c2;
        public static final int linear_saving_coin_200k = 0x7f0a01c3;
        public static final int linear_saving_coin_25k = 0x7f0a01c4;
        public static final int linear_saving_coin_2k = 0x7f0a01c5;
        public static final int linear_saving_coin_300k = 0x7f0a01c6;
        public static final int linear_saving_coin_30k = 0x7f0a01c7;
        public static final int linear_saving_coin_400k = 0x7f0a01c8;
        public static final int linear_saving_coin_500k = 0x7f0a01c9;
        public static final int linear_saving_coin_5k = 0x7f0a01ca;
        public static final int linear_saving_coin_600k = 0x7f0a01cb;
        public static final int lottieAnimationView = 0x7f0a01d0;
        public static final int math1 = 0x7f0a01e8;
        public static final int math2 = 0x7f0a01e9;
        public static final int mathAnsBox = 0x7f0a01ea;
        public static final int megeLimitTextView = 0x7f0a01ec;
        public static final int nameBox = 0x7f0a0212;
        public static final int numb = 0x7f0a0225;
        public static final int offer_image = 0x7f0a0227;
        public static final int phoneBox = 0x7f0a023d;
        public static final int pl1 = 0x7f0a023f;
        public static final int pl1coin = 0x7f0a0240;
        public static final int pl2 = 0x7f0a0241;
        public static final int pl2coin = 0x7f0a0242;
        public static final int pl3 = 0x7f0a0243;
        public static final int pl3coin = 0x7f0a0244;
        public static final int ppL = 0x7f0a0247;
        public static final int product_title = 0x7f0a0248;
        public static final int profile_image = 0x7f0a0249;
        public static final int profile_image2 = 0x7f0a024a;
        public static final int profile_image3 = 0x7f0a024b;
        public static final int puchase_date = 0x7f0a0250;
        public static final int purchase_amount = 0x7f0a0251;
        public static final int purchase_status = 0x7f0a0252;
        public static final int radio_bkash = 0x7f0a0255;
        public static final int radio_nagad = 0x7f0a0256;
        public static final int radio_rocket = 0x7f0a0257;
        public static final int rv_leader = 0x7f0a0269;
        public static final int shadow_imag_airplane_4 = 0x7f0a0281;
        public static final int shadow_imag_apple_6 = 0x7f0a0282;
        public static final int shadow_imag_barisal_1 = 0x7f0a0283;
        public static final int shadow_imag_bellon_2 = 0x7f0a0284;
        public static final int shadow_imag_car_5 = 0x7f0a0285;
        public static final int shadow_imag_carrots_8 = 0x7f0a0286;
        public static final int shadow_imag_doll_3 = 0x7f0a0287;
        public static final int shadow_imag_guava_7 = 0x7f0a0288;
        public static final int shadow_imag_tomatto_1 = 0x7f0a0289;
        public static final int shadow_img_chittogng_5 = 0x7f0a028a;
        public static final int shadow_img_dhaka_3 = 0x7f0a028b;
        public static final int shadow_img_khulna_2 = 0x7f0a028c;
        public static final int shadow_img_mymongsingh_6 = 0x7f0a028d;
        public static final int shadow_img_rajshahi_8 = 0x7f0a028e;
        public static final int shadow_img_rangpur_7 = 0x7f0a028f;
        public static final int shadow_img_shylet_4 = 0x7f0a0290;
        public static final int skip_button = 0x7f0a0299;
        public static final int spinLimitTextView = 0x7f0a02a3;
        public static final int spin_kit1 = 0x7f0a02a4;
        public static final int surveyLimitTextView = 0x7f0a02bd;
        public static final int text_auto_play_time = 0x7f0a02d8;
        public static final int text_bkash_no_copy = 0x7f0a02d9;
        public static final int text_coin_1 = 0x7f0a02da;
        public static final int text_coin_10 = 0x7f0a02db;
        public static final int text_coin_2 = 0x7f0a02dc;
        public static final int text_coin_3 = 0x7f0a02dd;
        public static final int text_coin_4 = 0x7f0a02de;
        public static final int text_coin_5 = 0x7f0a02df;
        public static final int text_coin_6 = 0x7f0a02e0;
        public static final int text_coin_7 = 0x7f0a02e1;
        public static final int text_coin_8 = 0x7f0a02e2;
        public static final int text_coin_9 = 0x7f0a02e3;
        public static final int text_head_btn = 0x7f0a02e4;
        public static final int text_product_details = 0x7f0a02e8;
        public static final int text_product_price = 0x7f0a02e9;
        public static final int text_product_title = 0x7f0a02ea;
        public static final int text_saving_coin_100k = 0x7f0a02eb;
        public static final int text_saving_coin_10k = 0x7f0a02ec;
        public static final int text_saving_coin_15k = 0x7f0a02ed;
        public static final int text_saving_coin_200k = 0x7f0a02ee;
        public static final int text_saving_coin_25k = 0x7f0a02ef;
        public static final int text_saving_coin_2k = 0x7f0a02f0;
        public static final int text_saving_coin_300k = 0x7f0a02f1;
        public static final int text_saving_coin_30k = 0x7f0a02f2;
        public static final int text_saving_coin_400k = 0x7f0a02f3;
        public static final int text_saving_coin_500k = 0x7f0a02f4;
        public static final int text_saving_coin_5k = 0x7f0a02f5;
        public static final int text_saving_coin_600k = 0x7f0a02f6;
        public static final int text_saving_year_100k = 0x7f0a02f7;
        public static final int text_saving_year_10k = 0x7f0a02f8;
        public static final int text_saving_year_15k = 0x7f0a02f9;
        public static final int text_saving_year_200k = 0x7f0a02fa;
        public static final int text_saving_year_25k = 0x7f0a02fb;
        public static final int text_saving_year_2k = 0x7f0a02fc;
        public static final int text_saving_year_300k = 0x7f0a02fd;
        public static final int text_saving_year_30k = 0x7f0a02fe;
        public static final int text_saving_year_400k = 0x7f0a02ff;
        public static final int text_saving_year_500k = 0x7f0a0300;
        public static final int text_saving_year_5k = 0x7f0a0301;
        public static final int text_saving_year_600k = 0x7f0a0302;
        public static final int text_select_coin = 0x7f0a0303;
        public static final int text_select_coin_1 = 0x7f0a0304;
        public static final int text_select_coin_10 = 0x7f0a0305;
        public static final int text_select_coin_100 = 0x7f0a0306;
        public static final int text_select_coin_1000 = 0x7f0a0307;
        public static final int text_select_coin_5 = 0x7f0a0308;
        public static final int text_select_division = 0x7f0a0309;
        public static final int text_tail_btn = 0x7f0a030a;
        public static final int text_user_main_coin = 0x7f0a030b;
        public static final int titleid = 0x7f0a0319;
        public static final int walletButton = 0x7f0a0334;
        public static final int watchVideoLimitTextView = 0x7f0a0336;
        public static final int webView = 0x7f0a0337;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_balance_transfer = 0x7f0d001c;
        public static final int activity_city_name_game = 0x7f0d001d;
        public static final int activity_earning_history = 0x7f0d001e;
        public static final int activity_free_home = 0x7f0d001f;
        public static final int activity_free_work = 0x7f0d0020;
        public static final int activity_fruts_game = 0x7f0d0021;
        public static final int activity_head_tail = 0x7f0d0022;
        public static final int activity_home = 0x7f0d0023;
        public static final int activity_login = 0x7f0d0024;
        public static final int activity_main = 0x7f0d0025;
        public static final int activity_membership_buy = 0x7f0d0026;
        public static final int activity_offer_view = 0x7f0d0027;
        public static final int activity_paid_home = 0x7f0d0028;
        public static final int activity_paid_work = 0x7f0d0029;
        public static final int activity_payment_sent = 0x7f0d002a;
        public static final int activity_point_reload = 0x7f0d002b;
        public static final int activity_product_purchase = 0x7f0d002c;
        public static final int activity_product_track = 0x7f0d002d;
        public static final int activity_profile_change = 0x7f0d002e;
        public static final int activity_redeem = 0x7f0d002f;
        public static final int activity_redeem_history = 0x7f0d0030;
        public static final int activity_redeem_reload_transfer = 0x7f0d0031;
        public static final int activity_saving = 0x7f0d0032;
        public static final int activity_submit_refer = 0x7f0d0033;
        public static final int activity_test = 0x7f0d0034;
        public static final int activity_top_level = 0x7f0d0035;
        public static final int activity_web_inside_app = 0x7f0d0036;
        public static final int address_item = 0x7f0d0037;
        public static final int congratulation = 0x7f0d0048;
        public static final int item_home_offer = 0x7f0d005b;
        public static final int item_leader = 0x7f0d005c;
        public static final int item_redeem_history = 0x7f0d005d;
        public static final int item_task_history = 0x7f0d005e;
        public static final int item_track_product = 0x7f0d005f;
        public static final int item_work_offer = 0x7f0d0060;
        public static final int nav_header_drawer_ = 0x7f0d009f;
        public static final int payment_submit = 0x7f0d00b1;
        public static final int progress_duialouger = 0x7f0d00b2;
        public static final int redeem_amount_select = 0x7f0d00b3;
        public static final int redeem_method_select = 0x7f0d00b4;
        public static final int view_captcha = 0x7f0d00c8;
        public static final int view_games = 0x7f0d00c9;
        public static final int view_scratch = 0x7f0d00ca;
        public static final int view_spin = 0x7f0d00cb;
    }

    public static final class menu {
        private menu() {}

        public static final int activity_drawer__drawer = 0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
    }

    public static final class raw {
        private raw() {}

        public static final int count_sound = 0x7f110004;
        public static final int sploash = 0x7f110007;
        public static final int tap = 0x7f110008;
        public static final int win_lottie = 0x7f110009;
    }

    public static final class string {
        private string() {}

        public static final int ADMOB_APP_ID = 0x7f120000;
        public static final int ADMOB_REWARD_AD = 0x7f120001;
        public static final int ApplovinSdkKey = 0x7f120002;
        public static final int GmailID = 0x7f120003;
        public static final int Policy = 0x7f120005;
        public static final int Terms = 0x7f120006;
        public static final int app_name = 0x7f120059;
        public static final int contact_with_email = 0x7f12007f;
        public static final int default_web_client_id = 0x7f120082;
        public static final int gcm_defaultSenderId = 0x7f12008e;
        public static final int google_api_key = 0x7f12008f;
        public static final int google_app_id = 0x7f120090;
        public static final int google_crash_reporting_api_key = 0x7f120091;
        public static final int google_storage_bucket = 0x7f120092;
        public static final int project_id = 0x7f1200e3;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Bd_Buyer_Hashif_RingID = 0x7f1301c3;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f150001;
    }
}
