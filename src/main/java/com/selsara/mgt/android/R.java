package com.selsara.mgt.android;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int leftBottomRadius = 2130969755;
        public static final int leftTopRadius = 2130969763;
        public static final int radius = 2130970230;
        public static final int rightBottomRadius = 2130970253;
        public static final int rightTopRadius = 2130970261;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_bottom_text_color = 2131099740;
        public static final int app_gray_color = 2131099746;
        public static final int black = 2131099760;
        public static final int color_red = 2131099817;
        public static final int purple_200 = 2131100692;
        public static final int purple_500 = 2131100693;
        public static final int purple_700 = 2131100694;
        public static final int teal_200 = 2131100806;
        public static final int teal_700 = 2131100807;
        public static final int transparent = 2131100845;
        public static final int white = 2131100852;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_bottom_iv_image = 2131230850;
        public static final int app_bottom_iv_image_ai = 2131230851;
        public static final int app_bottom_iv_image_goods = 2131230852;
        public static final int app_bottom_iv_image_jicai_home = 2131230853;
        public static final int app_bottom_iv_image_mine = 2131230854;
        public static final int app_bottom_iv_image_news = 2131230855;
        public static final int app_bottom_iv_image_order = 2131230856;
        public static final int app_bottom_iv_image_set = 2131230857;
        public static final int bg_common_loading = 2131230905;
        public static final int complain_shape = 2131230972;
        public static final int custom_msg_tab_shape = 2131230978;
        public static final int ic_launcher_background = 2131231082;
        public static final int ic_launcher_foreground = 2131231083;
        public static final int login_shape = 2131231138;
        public static final int login_tab_shape = 2131231139;
        public static final int progress_bar = 2131231326;
        public static final int red_20_shape = 2131231702;
        public static final int red_5_shape = 2131231703;
        public static final int red_line_shape = 2131231704;
        public static final int start_shape = 2131231776;
        public static final int tab_indicator_shape = 2131231785;
        public static final int white_15_shape = 2131231978;
        public static final int white_5_bottom_shape = 2131231979;
        public static final int white_5_shape = 2131231980;
        public static final int white_6_shape = 2131231981;
        public static final int white_8_shape = 2131231982;
        public static final int msg_huxing_shape = 2131231983;
        public static final int msg_huxing_shape_receive = 2131231984;
        public static final int onlinesell_shape = 2131231985;
        public static final int onlinesell_shape_other = 2131231986;
        public static final int zhulihousetype_shape_new = 2131231987;
        public static final int zhulihousetype_shape_receive = 2131231988;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 2131296593;
        public static final int dialog_loading_view = 2131296665;
        public static final int etAccount = 2131296732;
        public static final int etCode = 2131296733;
        public static final int etComplan = 2131296734;
        public static final int etContent = 2131296735;
        public static final int etName = 2131296736;
        public static final int etPhone = 2131296737;
        public static final int etPwd = 2131296738;
        public static final int frameLayout = 2131296801;
        public static final int iv111 = 2131296979;
        public static final int iv222 = 2131296980;
        public static final int ivAddresList = 2131296982;
        public static final int ivBack = 2131296984;
        public static final int ivCancel = 2131296987;
        public static final int ivComplain = 2131296989;
        public static final int ivHead = 2131296996;
        public static final int ivIcon = 2131296999;
        public static final int ivIconZu = 2131297000;
        public static final int ivLabel = 2131297002;
        public static final int ivLabel222 = 2131297003;
        public static final int ivNews = 2131297004;
        public static final int ivPwdIcon = 2131297008;
        public static final int ivRead = 2131297009;
        public static final int ivSearch = 2131297010;
        public static final int ivSelcet = 2131297011;
        public static final int ivSet = 2131297012;
        public static final int ivStatistics = 2131297013;
        public static final int ivWorkbench = 2131297014;
        public static final int llAccountPwdLogin = 2131297105;
        public static final int llAddressList = 2131297106;
        public static final int llApi = 2131297107;
        public static final int llBottom = 2131297108;
        public static final int llComplain = 2131297109;
        public static final int llHaoFang = 2131297110;
        public static final int llHudong = 2131297111;
        public static final int llNews = 2131297112;
        public static final int llParent = 2131297114;
        public static final int llProgress = 2131297115;
        public static final int llSet = 2131297116;
        public static final int llSmsCodeLogin = 2131297117;
        public static final int llStatistics = 2131297118;
        public static final int llSuccess = 2131297119;
        public static final int llWorkbench = 2131297120;
        public static final int llZufang = 2131297121;
        public static final int payCount = 2131297359;
        public static final int progressBar = 2131297417;
        public static final int rc_refresh = 2131297577;
        public static final int reAboutUs = 2131297671;
        public static final int reAccount = 2131297672;
        public static final int reCheckOut = 2131297673;
        public static final int reCleanCache = 2131297674;
        public static final int reContent = 2131297675;
        public static final int rePolicy = 2131297676;
        public static final int reTitle = 2131297677;
        public static final int reXieyi = 2131297678;
        public static final int recyclerView = 2131297683;
        public static final int recyclerViewOne = 2131297684;
        public static final int recyclerViewThree = 2131297685;
        public static final int recyclerViewTwo = 2131297686;
        public static final int smartRefresh = 2131297857;
        public static final int swipeRefresh = 2131297912;
        public static final int tabLayout = 2131297917;
        public static final int tvAddress = 2131298063;
        public static final int tvAddressList = 2131298064;
        public static final int tvArea = 2131298065;
        public static final int tvCache = 2131298066;
        public static final int tvCancel = 2131298068;
        public static final int tvCheckoutTest = 2131298070;
        public static final int tvCheckoutUat = 2131298071;
        public static final int tvCommit = 2131298072;
        public static final int tvContent = 2131298073;
        public static final int tvContentZu = 2131298074;
        public static final int tvDismiss = 2131298075;
        public static final int tvJicaiShop = 2131298077;
        public static final int tvLogin = 2131298078;
        public static final int tvLoginLabel = 2131298079;
        public static final int tvLoginOut = 2131298080;
        public static final int tvNews = 2131298081;
        public static final int tvNickName = 2131298082;
        public static final int tvOpenScan = 2131298083;
        public static final int tvPercent = 2131298084;
        public static final int tvPrice = 2131298085;
        public static final int tvPriceZu = 2131298086;
        public static final int tvScan = 2131298087;
        public static final int tvSet = 2131298088;
        public static final int tvStatistics = 2131298089;
        public static final int tvSure = 2131298090;
        public static final int tvTestUrl = 2131298091;
        public static final int tvTime = 2131298092;
        public static final int tvTitle = 2131298093;
        public static final int tvTitleZu = 2131298094;
        public static final int tvUatUrl = 2131298095;
        public static final int tvVersion = 2131298096;
        public static final int tvWorkbeanch = 2131298097;
        public static final int tvWuhanHouse = 2131298098;
        public static final int tvgetcode = 2131298173;
        public static final int viewHeight = 2131298214;
        public static final int viewHight = 2131298215;
        public static final int viewLine = 2131298216;
        public static final int viewPager2 = 2131298218;
        public static final int webView = 2131298249;
        public static final int divider = 2131298250;
        public static final int ext_common_phrases = 2131298251;
        public static final int llCommit = 2131298252;
        public static final int rc_conversation_content = 2131298253;
        public static final int rc_conversation_date = 2131298254;
        public static final int rc_conversation_no_disturb = 2131298255;
        public static final int rc_conversation_portrait = 2131298256;
        public static final int rc_conversation_portrait_rl = 2131298257;
        public static final int rc_conversation_read_receipt = 2131298258;
        public static final int rc_conversation_title = 2131298259;
        public static final int rc_conversation_unread = 2131298260;
        public static final int rc_conversation_unread_bg = 2131298261;
        public static final int rc_conversation_unread_count = 2131298262;
        public static final int rc_phrases_tv = 2131298263;
        public static final int reParent = 2131298264;
        public static final int tvDetail = 2131298265;
        public static final int tvNum = 2131298266;
        public static final int tvPriceLabel = 2131298267;
        public static final int tvRate = 2131298268;
        public static final int tvSellStatus = 2131298269;
        public static final int tvSend = 2131298270;
        public static final int tvType = 2131298271;

        private id() {
        }
    }

    public static final class layout {
        public static final int adapter_message = 2131492912;
        public static final int adapter_mine_classify = 2131492913;
        public static final int checkout_api_ui = 2131492998;
        public static final int conversation_custom_item = 2131493000;
        public static final int dialog_complain = 2131493023;
        public static final int dialog_delete_msg = 2131493024;
        public static final int dialog_loading = 2131493025;
        public static final int first_user_dialog = 2131493029;
        public static final int fragment_address_list = 2131493032;
        public static final int fragment_anjucai_login = 2131493033;
        public static final int fragment_haofang_login = 2131493034;
        public static final int fragment_news = 2131493035;
        public static final int fragment_set = 2131493036;
        public static final int fragment_statistics = 2131493037;
        public static final int fragment_workbench = 2131493038;
        public static final int login_out_dialog = 2131493084;
        public static final int login_ui = 2131493085;
        public static final int my_conversation_list_ui = 2131493182;
        public static final int my_conversation_ui = 2131493183;
        public static final int my_webview_ui = 2131493184;
        public static final int rc_activity_forward_select = 2131493235;
        public static final int rongim_custom_msg_tab = 2131493365;
        public static final int title_my_h5 = 2131493376;
        public static final int ui_home_activity = 2131493379;
        public static final int ui_jicai_shop_home = 2131493380;
        public static final int version_upgrade_dialog = 2131493383;
        public static final int conversation_custom_item_coupon = 2131493384;
        public static final int conversation_custom_item_house_type = 2131493385;
        public static final int dialog_delete = 2131493386;
        public static final int dialog_version_upgrade = 2131493387;
        public static final int rc_conversationlist_item = 2131493388;
        public static final int rc_ext_quick_reply_icon = 2131493389;
        public static final int rc_ext_quick_reply_list_item = 2131493390;
        public static final int ui_add_content = 2131493391;
        public static final int ui_edit_common_content = 2131493392;
        public static final int ui_msg_select_coupon = 2131493393;
        public static final int ui_msg_select_house_type = 2131493394;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int address_book_sel = 2131623936;
        public static final int address_list_unsel = 2131623937;
        public static final int anjucailabel = 2131623938;
        public static final int app_logo = 2131623939;
        public static final int arrow_gray = 2131623940;
        public static final int arrow_small_white = 2131623941;
        public static final int black_back = 2131623942;
        public static final int bsbx = 2131623943;
        public static final int complain = 2131623944;
        public static final int complain_success = 2131623945;
        public static final int complan_icon = 2131623946;
        public static final int db = 2131623947;
        public static final int ddgl = 2131623948;
        public static final int dianhua = 2131623949;
        public static final int gg = 2131623950;
        public static final int gjjl = 2131623951;
        public static final int goodsel = 2131623952;
        public static final int goodunsel = 2131623953;
        public static final int home_sel = 2131623954;
        public static final int home_unsel = 2131623955;
        public static final int hudongmsg = 2131623956;
        public static final int hzgl = 2131623957;
        public static final int ic_launcher = 2131623958;
        public static final int ic_launcher_round = 2131623959;
        public static final int khgl = 2131623960;
        public static final int login_icon = 2131623961;
        public static final int login_name = 2131623962;
        public static final int login_password = 2131623963;
        public static final int login_sel = 2131623964;
        public static final int login_unsel = 2131623965;
        public static final int minesel = 2131623966;
        public static final int mineunsel = 2131623967;
        public static final int msg_icon_one = 2131623968;
        public static final int msg_red_point_clean = 2131623969;
        public static final int mydtc = 2131623970;
        public static final int news_sel = 2131623971;
        public static final int news_unsel = 2131623972;
        public static final int normal_head = 2131623973;
        public static final int ordersel = 2131623974;
        public static final int orderunsel = 2131623975;
        public static final int pwdclose = 2131623976;
        public static final int pwdopen = 2131623977;
        public static final int rygl = 2131623978;
        public static final int search_small_white = 2131623979;
        public static final int set_sel = 2131623980;
        public static final int set_unsel = 2131623981;
        public static final int sp = 2131623982;
        public static final int splash_bg = 2131623983;
        public static final int splash_viewline = 2131623984;
        public static final int statistics_sel = 2131623985;
        public static final int statistics_unsel = 2131623986;
        public static final int tzgl = 2131623987;
        public static final int version_cancel = 2131623988;
        public static final int version_icon = 2131623989;
        public static final int wjtc = 2131623990;
        public static final int workbench = 2131623991;
        public static final int workbench_red = 2131623992;
        public static final int wqba = 2131623993;
        public static final int wuhanhaofanglabel = 2131623994;
        public static final int xktb = 2131623995;
        public static final int xzgl = 2131623996;
        public static final int yanzhengma = 2131623997;
        public static final int yjfk = 2131623998;
        public static final int yxhd = 2131623999;
        public static final int yyj = 2131624000;
        public static final int zdgl = 2131624001;
        public static final int zyjh = 2131624002;
        public static final int msg_plugin_coupon = 2131624003;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820587;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820588;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820589;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820590;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820591;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820592;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820593;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820594;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820595;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820596;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820597;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820598;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820599;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820600;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820601;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820602;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820603;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820604;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820605;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820606;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820607;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820608;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820609;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820610;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820611;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820612;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820613;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820614;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820615;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820616;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820617;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820618;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820619;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820620;
        public static final int app_name = 2131820630;
        public static final int net_connect_error = 2131821258;
        public static final int net_connect_timeout_error = 2131821259;
        public static final int net_dialog_msg = 2131821262;
        public static final int net_download_error = 2131821263;
        public static final int net_error = 2131821266;
        public static final int net_host_error = 2131821267;
        public static final int net_no_cache_error = 2131821268;
        public static final int net_null_error = 2131821269;
        public static final int net_other_error = 2131821270;
        public static final int net_parse_error = 2131821273;
        public static final int net_request_error = 2131821274;
        public static final int net_server_error = 2131821275;
        public static final int net_url_error = 2131821279;
        public static final int no_error_message = 2131821283;
        public static final int request_failure = 2131821897;
        public static final int msg_plugin_coupon = 2131821898;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog = 2131886399;
        public static final int JiCaiTheme = 2131886421;
        public static final int SplashTheme = 2131886605;
        public static final int TabLayoutStyle = 2131886619;
        public static final int Theme_Main = 2131886785;
        public static final int Theme_安居链mgt = 2131886860;
        public static final int home_iv = 2131887393;
        public static final int home_tv = 2131887394;
        public static final int MyDialogTheme2 = 2131887395;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017153;
        public static final int data_extraction_rules = 2132017154;
        public static final int rc_file_path = 2132017158;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int RoundImageView_leftBottomRadius = 0;
        public static final int RoundImageView_leftTopRadius = 1;
        public static final int RoundImageView_radius = 2;
        public static final int RoundImageView_rightBottomRadius = 3;
        public static final int RoundImageView_rightTopRadius = 4;
        public static final int RoundImageView_roundHeight = 5;
        public static final int RoundImageView_roundWidth = 6;
        public static final int[] RoundImageView = {2130969755, 2130969763, 2130970230, 2130970253, 2130970261, 2130970288, 2130970290};

        private styleable() {
        }
    }
}
