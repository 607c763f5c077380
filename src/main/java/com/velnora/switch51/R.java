package com.velnora.switch51;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    public static final int titleBar_background = 2130903952;
    public static final int titleBar_leftImage = 2130903953;
    public static final int titleBar_rightImage = 2130903954;
    public static final int titleBar_rightText = 2130903955;
    public static final int titleBar_title = 2130903956;

    private attr() {}
  }

  public static final class color {
    public static final int background = 2131034141;
    public static final int bar = 2131034146;
    public static final int black = 2131034147;
    public static final int borderColor = 2131034148;
    public static final int curCategoryItemColor = 2131034162;
    public static final int gameDetailBoxColor = 2131034209;
    public static final int iconInformationTint = 2131034212;
    public static final int iconTint = 2131034213;
    public static final int loadingColor = 2131034214;
    public static final int myItemBackgroundColor = 2131034300;
    public static final int myItemTitleColor = 2131034301;
    public static final int purple_200 = 2131034313;
    public static final int purple_500 = 2131034314;
    public static final int purple_700 = 2131034315;
    public static final int rankUnderLineColor = 2131034317;
    public static final int tagColor1 = 2131034330;
    public static final int tagColor2 = 2131034331;
    public static final int tagColor3 = 2131034332;
    public static final int teal_200 = 2131034333;
    public static final int teal_700 = 2131034334;
    public static final int topupUnderLineColor = 2131034339;
    public static final int underlineColor = 2131034340;
    public static final int white = 2131034341;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099730;
    public static final int activity_vertical_margin = 2131099731;
    public static final int text_margin = 2131100070;

    private dimen() {}
  }

  public static final class drawable {
    public static final int active = 2131165270;
    public static final int ali = 2131165271;
    public static final int back = 2131165274;
    public static final int baidu = 2131165275;
    public static final int bottom_btn_selected_color = 2131165276;
    public static final int btn_game_down = 2131165281;
    public static final int category = 2131165286;
    public static final int close = 2131165287;
    public static final int collect = 2131165288;
    public static final int color_cursor = 2131165289;
    public static final int date = 2131165290;
    public static final int default_head = 2131165291;
    public static final int default_img = 2131165292;
    public static final int diamond = 2131165298;
    public static final int down = 2131165299;
    public static final int egg = 2131165300;
    public static final int exit = 2131165301;
    public static final int feedback = 2131165302;
    public static final int game = 2131165303;
    public static final int head = 2131165304;
    public static final int home_chinese = 2131165305;
    public static final int home_lasest = 2131165306;
    public static final int home_rank = 2131165307;
    public static final int ic_dashboard_black_24dp = 2131165309;
    public static final int ic_home_black_24dp = 2131165310;
    public static final int ic_launcher_background = 2131165312;
    public static final int ic_launcher_foreground = 2131165313;
    public static final int ic_notifications_black_24dp = 2131165319;
    public static final int link = 2131165322;
    public static final int login_button = 2131165323;
    public static final int logo = 2131165324;
    public static final int mnq = 2131165335;
    public static final int my = 2131165346;
    public static final int my_collect = 2131165347;
    public static final int no_records = 2131165349;
    public static final int pd = 2131165362;
    public static final int pwd = 2131165363;
    public static final int rank = 2131165364;
    public static final int refersh = 2131165365;
    public static final int right = 2131165366;
    public static final int rounded_rectangle = 2131165367;
    public static final int rounded_rectangle2 = 2131165368;
    public static final int rounded_rectangle3 = 2131165369;
    public static final int rounded_rectangle4 = 2131165370;
    public static final int rounded_rectangle5 = 2131165371;
    public static final int rounded_rectangle6 = 2131165372;
    public static final int rounded_rectangle7 = 2131165373;
    public static final int rounded_rectangle_categoty_item = 2131165374;
    public static final int scan = 2131165375;
    public static final int scan2 = 2131165376;
    public static final int search = 2131165377;
    public static final int search_title_bg = 2131165378;
    public static final int share = 2131165379;
    public static final int skyline = 2131165380;
    public static final int startpage = 2131165381;
    public static final int tag = 2131165382;
    public static final int tag_cur = 2131165383;
    public static final int tag_item_background = 2131165384;
    public static final int tag_item_selected_background = 2131165385;
    public static final int tools = 2131165387;
    public static final int tools_item_background = 2131165388;
    public static final int topup_btn_selected = 2131165391;
    public static final int topup_btn_unselected = 2131165392;
    public static final int topup_item_background = 2131165393;
    public static final int unactive = 2131165394;
    public static final int uncollect = 2131165395;
    public static final int upload = 2131165396;
    public static final int user = 2131165397;
    public static final int video = 2131165398;
    public static final int video2 = 2131165399;
    public static final int vip = 2131165400;
    public static final int web = 2131165401;
    public static final int wechat = 2131165402;
    public static final int ziyuan = 2131165403;

    private drawable() {}
  }

  public static final class id {
    public static final int appBar = 2131230811;
    public static final int bannerView = 2131230819;
    public static final int btnActive = 2131230827;
    public static final int btnAli = 2131230828;
    public static final int btnBack = 2131230829;
    public static final int btnBaidu = 2131230830;
    public static final int btnBuy = 2131230831;
    public static final int btnChinese = 2131230832;
    public static final int btnClose = 2131230833;
    public static final int btnCode = 2131230834;
    public static final int btnCodeActive = 2131230835;
    public static final int btnCollect = 2131230836;
    public static final int btnDownload = 2131230837;
    public static final int btnInstall = 2131230838;
    public static final int btnLasest = 2131230839;
    public static final int btnLogin = 2131230840;
    public static final int btnLogout = 2131230841;
    public static final int btnMnq = 2131230842;
    public static final int btnMyfeedback = 2131230843;
    public static final int btnRank = 2131230844;
    public static final int btnRefersh = 2131230845;
    public static final int btnReg = 2131230846;
    public static final int btnSearch = 2131230847;
    public static final int btnSend = 2131230848;
    public static final int btnTopup = 2131230849;
    public static final int btnUpdate = 2131230850;
    public static final int btnWeb = 2131230851;
    public static final int categoryBox = 2131230857;
    public static final int cheatItem = 2131230864;
    public static final int cheatList = 2131230865;
    public static final int cheat_content = 2131230866;
    public static final int circleImageView = 2131230875;
    public static final int codePanel = 2131230881;
    public static final int constraintLayout = 2131230884;
    public static final int constraintLayout2 = 2131230885;
    public static final int constraintLayout3 = 2131230886;
    public static final int constraintLayout4 = 2131230887;
    public static final int constraintLayout5 = 2131230888;
    public static final int constraintLayout6 = 2131230889;
    public static final int constraintLayout7 = 2131230890;
    public static final int constraintLayout8 = 2131230891;
    public static final int container = 2131230892;
    public static final int coordinatorLayout = 2131230897;
    public static final int dbv_custom = 2131230904;
    public static final int feedbackList = 2131230944;
    public static final int fl_video = 2131230953;
    public static final int gameBox = 2131230958;
    public static final int gamesList = 2131230959;
    public static final int handleBox = 2131230970;
    public static final int horizontalScrollView = 2131230977;
    public static final int imageView = 2131230984;
    public static final int imageView10 = 2131230985;
    public static final int imageView11 = 2131230986;
    public static final int imageView12 = 2131230987;
    public static final int imageView13 = 2131230988;
    public static final int imageView14 = 2131230989;
    public static final int imageView15 = 2131230990;
    public static final int imageView16 = 2131230991;
    public static final int imageView17 = 2131230992;
    public static final int imageView18 = 2131230993;
    public static final int imageView19 = 2131230994;
    public static final int imageView2 = 2131230995;
    public static final int imageView20 = 2131230996;
    public static final int imageView22 = 2131230997;
    public static final int imageView3 = 2131230998;
    public static final int imageView4 = 2131230999;
    public static final int imageView5 = 2131231000;
    public static final int imageView6 = 2131231001;
    public static final int imageView7 = 2131231002;
    public static final int imageView8 = 2131231003;
    public static final int imageView9 = 2131231004;
    public static final int imgCover = 2131231005;
    public static final int imgQR = 2131231006;
    public static final int imgRemark = 2131231007;
    public static final int informationItem = 2131231009;
    public static final int item1 = 2131231013;
    public static final int item2 = 2131231014;
    public static final int itemActive = 2131231015;
    public static final int itemCollect = 2131231016;
    public static final int itemCustom = 2131231017;
    public static final int itemFeedback = 2131231018;
    public static final int itemPcClient = 2131231019;
    public static final int itemScan = 2131231020;
    public static final int itemShare = 2131231021;
    public static final int labelBox = 2131231027;
    public static final int mobile_navigation = 2131231066;
    public static final int modItem = 2131231067;
    public static final int modList = 2131231068;
    public static final int mod_content = 2131231069;
    public static final int nav_host_fragment_activity_main = 2131231102;
    public static final int nav_view = 2131231104;
    public static final int navigation_home = 2131231110;
    public static final int navigation_information = 2131231111;
    public static final int navigation_my = 2131231112;
    public static final int navigation_topup = 2131231113;
    public static final int nestedView = 2131231114;
    public static final int no_recordsView = 2131231117;
    public static final int normal_video = 2131231120;
    public static final int progressBar = 2131231143;
    public static final int rankBox = 2131231147;
    public static final int rankTab = 2131231148;
    public static final int rbAli = 2131231150;
    public static final int rbBaidu = 2131231151;
    public static final int rbOther = 2131231152;
    public static final int rbPwd = 2131231153;
    public static final int relativeLayout = 2131231155;
    public static final int rgOptions = 2131231157;
    public static final int saveItem = 2131231165;
    public static final int saveList = 2131231166;
    public static final int save_content = 2131231167;
    public static final int search_bar = 2131231179;
    public static final int spin_kit = 2131231206;
    public static final int tabMode = 2131231227;
    public static final int tagBox = 2131231228;
    public static final int tagList = 2131231229;
    public static final int textView = 2131231254;
    public static final int textView15 = 2131231255;
    public static final int textView2 = 2131231256;
    public static final int textView3 = 2131231257;
    public static final int textView4 = 2131231258;
    public static final int textView5 = 2131231259;
    public static final int textView6 = 2131231260;
    public static final int textView7 = 2131231261;
    public static final int textView8 = 2131231262;
    public static final int textView9 = 2131231263;
    public static final int titleBox = 2131231275;
    public static final int titlebar_root = 2131231278;
    public static final int toolsList = 2131231280;
    public static final int topUpItem = 2131231283;
    public static final int topupList = 2131231284;
    public static final int tvContent = 2131231294;
    public static final int tvDate = 2131231295;
    public static final int tvFeedbackTitle = 2131231296;
    public static final int tvLabel1 = 2131231297;
    public static final int tvLabel2 = 2131231298;
    public static final int tvLabel3 = 2131231299;
    public static final int tvLabelName = 2131231300;
    public static final int tvResult = 2131231301;
    public static final int tvTagName = 2131231302;
    public static final int tvToolsTitle = 2131231303;
    public static final int tv_banner_title = 2131231304;
    public static final int tv_result = 2131231306;
    public static final int tvlinks = 2131231309;
    public static final int txtAliDown = 2131231310;
    public static final int txtCategory = 2131231311;
    public static final int txtCheatsCount = 2131231312;
    public static final int txtCheatsTop = 2131231313;
    public static final int txtCode = 2131231314;
    public static final int txtDiamond = 2131231315;
    public static final int txtDownloadSource = 2131231316;
    public static final int txtEnglish = 2131231317;
    public static final int txtEnglishDown = 2131231318;
    public static final int txtGameTitle = 2131231319;
    public static final int txtMachine = 2131231320;
    public static final int txtMissionName = 2131231321;
    public static final int txtMnqTitle = 2131231322;
    public static final int txtName = 2131231323;
    public static final int txtNameKey = 2131231324;
    public static final int txtPwd = 2131231325;
    public static final int txtPwdA = 2131231326;
    public static final int txtRemark = 2131231327;
    public static final int txtRemmand = 2131231328;
    public static final int txtTips = 2131231329;
    public static final int txtTitle = 2131231330;
    public static final int txtTopupName = 2131231331;
    public static final int txtUpdateContent = 2131231332;
    public static final int txtUploadUser = 2131231333;
    public static final int txtUser = 2131231334;
    public static final int txtVersion = 2131231335;
    public static final int txtmodsCount = 2131231336;
    public static final int txtmodsTop = 2131231337;
    public static final int txtsavesCount = 2131231338;
    public static final int txtsavesTop = 2131231339;
    public static final int videosList = 2131231346;
    public static final int view = 2131231347;
    public static final int view2 = 2131231348;
    public static final int viewPager = 2131231349;
    public static final int webView = 2131231356;

    private id() {}
  }

  public static final class layout {
    public static final int activity_active = 2131427356;
    public static final int activity_capture = 2131427357;
    public static final int activity_cashier = 2131427358;
    public static final int activity_custom = 2131427359;
    public static final int activity_download_tools = 2131427360;
    public static final int activity_feedback = 2131427361;
    public static final int activity_game_detail = 2131427362;
    public static final int activity_game_detail_topup_list = 2131427363;
    public static final int activity_information_search = 2131427364;
    public static final int activity_main = 2131427365;
    public static final int activity_mnq = 2131427366;
    public static final int activity_my_feedback = 2131427367;
    public static final int activity_search_result = 2131427368;
    public static final int activity_share = 2131427369;
    public static final int activity_topup = 2131427370;
    public static final int activity_topup_detail = 2131427371;
    public static final int activity_user_collect = 2131427372;
    public static final int activity_website = 2131427373;
    public static final int cheat_item_layout = 2131427374;
    public static final int fragment_cheat = 2131427391;
    public static final int fragment_home = 2131427392;
    public static final int fragment_information = 2131427393;
    public static final int fragment_mod = 2131427394;
    public static final int fragment_my = 2131427395;
    public static final int fragment_rank = 2131427396;
    public static final int fragment_save = 2131427397;
    public static final int fragment_tools = 2131427398;
    public static final int fragment_topup = 2131427399;
    public static final int fragment_videos = 2131427400;
    public static final int game_detail_layout = 2131427401;
    public static final int game_detail_topup_item = 2131427402;
    public static final int game_detail_topup_item2 = 2131427403;
    public static final int game_item_layout = 2131427404;
    public static final int information_item_01 = 2131427405;
    public static final int information_item_02 = 2131427406;
    public static final int information_item_03 = 2131427407;
    public static final int list_norecord_item = 2131427409;
    public static final int mod_item_layout = 2131427424;
    public static final int my_feedback_item = 2131427454;
    public static final int save_item_layout = 2131427470;
    public static final int start_page_layout = 2131427474;
    public static final int tag_unselect_layout = 2131427476;
    public static final int update_dialog_layout = 2131427492;
    public static final int user_login_layout = 2131427493;
    public static final int user_reg_layout = 2131427494;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 2131492864;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 2131623936;

    private navigation() {}
  }

  public static final class string {
    public static final int app_name = 2131820572;
    public static final int homeGameCateroryColor = 2131820590;
    public static final int rankUnderLineColor = 2131820680;
    public static final int title_home = 2131820684;
    public static final int title_my = 2131820685;
    public static final int title_rank = 2131820686;
    public static final int title_topup = 2131820687;
    public static final int topupUnderLineColor = 2131820688;

    private string() {}
  }

  public static final class style {
    public static final int GameDetailDialog = 2131886312;
    public static final int MyEditText = 2131886323;
    public static final int MyTheme = 2131886324;
    public static final int NobackDialog = 2131886325;
    public static final int Theme_51Switch管家 = 2131886526;

    private style() {}
  }

  public static final class styleable {
    public static final int[] TitleBar = { 2130903952, 2130903953, 2130903954, 2130903955, 2130903956 };
    public static final int TitleBar_titleBar_background = 0;
    public static final int TitleBar_titleBar_leftImage = 1;
    public static final int TitleBar_titleBar_rightImage = 2;
    public static final int TitleBar_titleBar_rightText = 3;
    public static final int TitleBar_titleBar_title = 4;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;

    private xml() {}
  }
}
