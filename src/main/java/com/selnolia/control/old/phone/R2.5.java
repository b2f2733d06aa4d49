package com.selnolia.control.old.phone;

/** @noinspection all*/
public final class R2 {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. Javac
   * copies the number into every class that reads it. Changing a value here only reaches those
   * classes once they are recompiled too. Being constants, the fields can also serve as switch
   * case labels and annotation arguments.
   */
  public static final class string {
  	/**
  	 * Fields are in order of character code, not dictionary order. Digits come before uppercase,
  	 * uppercase before '_', and '_' before lowercase. A name that is a prefix of another comes
  	 * first. Each value is one higher than the field above it.
  	 */
  	public static final int abc_action_bar_home_description = 6366;
  	public static final int abc_action_bar_home_description_format = 6367;
  	public static final int abc_action_bar_home_subtitle_description_format = 6368;
  	public static final int abc_action_bar_up_description = 6369;
  	public static final int abc_action_menu_overflow_description = 6370;
  	public static final int abc_action_mode_done = 6371;
  	public static final int abc_activity_chooser_view_see_all = 6372;
  	/**
  	 * This field follows abc_activity_chooser_view_see_all because that name has '_' (95) where
  	 * this one has 'c' (99). Both names share the prefix "abc_activity".
  	 */
  	public static final int abc_activitychooserview_choose_application = 6373;
  	public static final int abc_capital_off = 6374;
  	public static final int abc_capital_on = 6375;
  	public static final int abc_font_family_body_1_material = 6376;
  	public static final int abc_font_family_body_2_material = 6377;
  	public static final int abc_font_family_button_material = 6378;
  	public static final int abc_font_family_caption_material = 6379;
  	public static final int abc_font_family_display_1_material = 6380;
  	public static final int abc_font_family_display_2_material = 6381;
  	public static final int abc_font_family_display_3_material = 6382;
  	public static final int abc_font_family_display_4_material = 6383;
  	public static final int abc_font_family_headline_material = 6384;
  	public static final int abc_font_family_menu_material = 6385;
  	public static final int abc_font_family_subhead_material = 6386;
  	public static final int abc_font_family_title_material = 6387;
  	public static final int abc_menu_alt_shortcut_label = 6388;
  	public static final int abc_menu_ctrl_shortcut_label = 6389;
  	public static final int abc_menu_delete_shortcut_label = 6390;
  	public static final int abc_menu_enter_shortcut_label = 6391;
  	public static final int abc_menu_function_shortcut_label = 6392;
  	public static final int abc_menu_meta_shortcut_label = 6393;
  	public static final int abc_menu_shift_shortcut_label = 6394;
  	public static final int abc_menu_space_shortcut_label = 6395;
  	public static final int abc_menu_sym_shortcut_label = 6396;
  	public static final int abc_prepend_shortcut_label = 6397;
  	public static final int abc_search_hint = 6398;
  	public static final int abc_searchview_description_clear = 6399;
  	public static final int abc_searchview_description_query = 6400;
  	public static final int abc_searchview_description_search = 6401;
  	public static final int abc_searchview_description_submit = 6402;
  	public static final int abc_searchview_description_voice = 6403;
  	public static final int abc_shareactionprovider_share_with = 6404;
  	public static final int abc_shareactionprovider_share_with_application = 6405;
  	public static final int abc_toolbar_collapse_description = 6406;
  	/**
  	 * This is the first id past the abc_ run, which ends at 6406. The next letters sort after '_',
  	 * so account follows every abc_ name.
  	 */
  	public static final int account = 6407;
  	public static final int add = 6408;
  	public static final int add_radio = 6409;
  	public static final int add_to_song_list = 6410;
  	public static final int all_kind = 6411;
  	public static final int allow_install_apk = 6412;
  	public static final int app_name = 6413;
  	public static final int appbar_scrolling_view_behavior = 6414;
  	public static final int audio_music_replay_gain = 6415;
  	public static final int back = 6416;
  	public static final int background = 6417;
  	public static final int backup = 6418;
  	public static final int backup_path = 6419;
  	public static final int backup_success = 6420;
  	public static final int bedroom = 6421;
  	public static final int bottom_sheet_behavior = 6422;
  	public static final int bottomsheet_action_expand_halfway = 6423;
  	public static final int box_add_fail = 6424;
  	public static final int box_add_play_queue = 6425;
  	public static final int box_add_playlist = 6426;
  	public static final int box_add_success = 6427;
  	public static final int box_audio_quality = 6428;
  	public static final int box_cancel_collect_fail = 6429;
  	public static final int box_cancel_collect_success = 6430;
  	public static final int box_cancel_favor = 6431;
  	public static final int box_collect_fail = 6432;
  	public static final int box_collect_success = 6433;
  	public static final int box_collection = 6434;
  	public static final int box_confirm = 6435;
  	public static final int box_create_fail = 6436;
  	public static final int box_create_playlist = 6437;
  	public static final int box_create_success = 6438;
  	public static final int box_delete_fail = 6439;
  	public static final int box_delete_playlist_tip = 6440;
  	public static final int box_delete_search_history_tip = 6441;
  	public static final int box_delete_success = 6442;
  	public static final int box_favor = 6443;
  	public static final int box_genre = 6444;
  	public static final int box_like_track = 6445;
  	public static final int box_login_location = 6446;
  	public static final int box_logout = 6447;
  	public static final int box_logout_tip = 6448;
  	public static final int box_mood = 6449;
  	public static final int box_more = 6450;
  	public static final int box_new_album = 6451;
  	public static final int box_new_compilation = 6452;
  	public static final int box_new_music = 6453;
  	public static final int box_new_theme = 6454;
  	public static final int box_no_playlist = 6455;
  	/**
  	 * This field comes before box_play_next because '2' (50) sorts below '_' (95). By the same
  	 * rule, download_fail (6506) precedes download_fail2 (6507), since a shorter prefix sorts
  	 * first.
  	 */
  	public static final int box_play2 = 6456;
  	public static final int box_play_next = 6457;
  	public static final int box_play_now = 6458;
  	public static final int box_playlist = 6459;
  	public static final int box_playlist_title = 6460;
  	public static final int box_remove_fail = 6461;
  	public static final int box_remove_playlist = 6462;
  	public static final int box_remove_playlist_tip = 6463;
  	public static final int box_remove_success = 6464;
  	public static final int box_search = 6465;
  	public static final int box_search_history = 6466;
  	public static final int box_track = 6467;
  	public static final int box_track_count = 6468;
  	public static final int box_view_album = 6469;
  	public static final int box_view_artist = 6470;
  	public static final int box_view_artist2 = 6471;
  	public static final int box_your_history = 6472;
  	public static final int browse_backup_file = 6473;
  	public static final int cancel = 6474;
  	public static final int change_server = 6475;
  	public static final int change_user = 6476;
  	public static final int character_counter_content_description = 6477;
  	public static final int character_counter_overflowed_content_description = 6478;
  	public static final int character_counter_pattern = 6479;
  	public static final int check_email = 6480;
  	public static final int check_new_version = 6481;
  	public static final int check_version = 6482;
  	public static final int chip_text = 6483;
  	public static final int clear_text_end_icon_content_description = 6484;
  	public static final int comment_count_d = 6485;
  	public static final int comment_post_s = 6486;
  	public static final int confirm = 6487;
  	public static final int connect = 6488;
  	public static final int connect_error = 6489;
  	public static final int content_empty = 6490;
  	public static final int copy = 6491;
  	public static final int create_account = 6492;
  	public static final int current_kind = 6493;
  	public static final int current_play = 6494;
  	public static final int current_track = 6495;
  	public static final int cutting = 6496;
  	public static final int daily_recommended = 6497;
  	public static final int default_port = 6498;
  	public static final int default_server = 6499;
  	public static final int define_roundedimageview = 6500;
  	public static final int delete = 6501;
  	public static final int dialog_add_webdav = 6502;
  	public static final int dialog_edit_webdav = 6503;
  	public static final int dmp_volmy_not_dsd = 6504;
  	public static final int dmp_volmy_not_lock = 6505;
  	public static final int download_fail = 6506;
  	public static final int download_fail2 = 6507;
  	public static final int download_hide = 6508;
  	public static final int download_now = 6509;
  	public static final int download_update = 6510;
  	public static final int downloading = 6511;
  	public static final int edit_radio = 6512;
  	public static final int email_hint = 6513;
  	public static final int emby_album = 6514;
  	public static final int emby_album_count = 6515;
  	public static final int emby_artist = 6516;
  	public static final int emby_artist_count = 6517;
  	public static final int emby_check_album = 6518;
  	public static final int emby_check_artist = 6519;
  	public static final int emby_empty_album_result = 6520;
  	public static final int emby_empty_artist_result = 6521;
  	public static final int emby_empty_filter_result = 6522;
  	public static final int emby_empty_playlist_result = 6523;
  	public static final int emby_empty_song_result = 6524;
  	public static final int emby_like_album = 6525;
  	public static final int emby_like_artist = 6526;
  	public static final int emby_like_play_list = 6527;
  	public static final int emby_like_song = 6528;
  	public static final int emby_load_more = 6529;
  	public static final int emby_logout = 6530;
  	public static final int emby_logout_tip = 6531;
  	public static final int emby_music_no_song_sheet_hint = 6532;
  	public static final int emby_no_library = 6533;
  	public static final int emby_no_login = 6534;
  	public static final int emby_password_hint = 6535;
  	public static final int emby_play_list = 6536;
  	public static final int emby_play_list_count = 6537;
  	public static final int emby_recent_play = 6538;
  	public static final int emby_refreshing_data = 6539;
  	public static final int emby_search_hint = 6540;
  	public static final int emby_song = 6541;
  	public static final int emby_song_count = 6542;
  	public static final int emby_stduio = 6543;
  	public static final int emby_style = 6544;
  	public static final int emby_user_hint = 6545;
  	public static final int emby_year = 6546;
  	public static final int error_icon_content_description = 6547;
  	public static final int exit = 6548;
  	public static final int exposed_dropdown_menu_content_description = 6549;
  	public static final int fab_transformation_scrim_behavior = 6550;
  	/**
  	 * This is the last string id. The style block does not continue from 6552; it starts at 8026.
  	 * The two ranges do not overlap, so any value given here belongs to exactly one block.
  	 */
  	public static final int fab_transformation_sheet_behavior = 6551;
  }

  /**
   * The style ids run from 8026 to 8193 with no gaps and no repeats, one per field (168 in all).
   * The same character-code ordering and compile-time inlining apply as in the string block.
   */
  public static final class style {
  	/**
  	 * Widget_AppCompat_Light_* sorts before Widget_AppCompat_ListMenuView because "Lig" and "Lis"
  	 * differ at 'g' (103) versus 's' (115).
  	 */
  	public static final int Widget_AppCompat_Light_ListPopupWindow = 8026;
  	public static final int Widget_AppCompat_Light_ListView_DropDown = 8027;
  	public static final int Widget_AppCompat_Light_PopupMenu = 8028;
  	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 8029;
  	public static final int Widget_AppCompat_Light_SearchView = 8030;
  	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8031;
  	public static final int Widget_AppCompat_ListMenuView = 8032;
  	public static final int Widget_AppCompat_ListPopupWindow = 8033;
  	public static final int Widget_AppCompat_ListView = 8034;
  	public static final int Widget_AppCompat_ListView_DropDown = 8035;
  	public static final int Widget_AppCompat_ListView_Menu = 8036;
  	public static final int Widget_AppCompat_PopupMenu = 8037;
  	public static final int Widget_AppCompat_PopupMenu_Overflow = 8038;
  	public static final int Widget_AppCompat_PopupWindow = 8039;
  	public static final int Widget_AppCompat_ProgressBar = 8040;
  	public static final int Widget_AppCompat_ProgressBar_Horizontal = 8041;
  	public static final int Widget_AppCompat_RatingBar = 8042;
  	public static final int Widget_AppCompat_RatingBar_Indicator = 8043;
  	public static final int Widget_AppCompat_RatingBar_Small = 8044;
  	public static final int Widget_AppCompat_SearchView = 8045;
  	public static final int Widget_AppCompat_SearchView_ActionBar = 8046;
  	public static final int Widget_AppCompat_SeekBar = 8047;
  	public static final int Widget_AppCompat_SeekBar_Discrete = 8048;
  	public static final int Widget_AppCompat_Spinner = 8049;
  	public static final int Widget_AppCompat_Spinner_DropDown = 8050;
  	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8051;
  	public static final int Widget_AppCompat_Spinner_Underlined = 8052;
  	public static final int Widget_AppCompat_TextView = 8053;
  	public static final int Widget_AppCompat_TextView_SpinnerItem = 8054;
  	public static final int Widget_AppCompat_Toolbar = 8055;
  	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8056;
  	/**
  	 * Widget_Compat_* comes after all of Widget_AppCompat_* because 'C' (67) is greater than 'A'
  	 * (65).
  	 */
  	public static final int Widget_Compat_NotificationActionContainer = 8057;
  	public static final int Widget_Compat_NotificationActionText = 8058;
  	/**
  	 * Widget_Design_* falls between Compat and MaterialComponents, ordered by 'D' (68) between 'C'
  	 * (67) and 'M' (77).
  	 */
  	public static final int Widget_Design_AppBarLayout = 8059;
  	public static final int Widget_Design_BottomNavigationView = 8060;
  	public static final int Widget_Design_BottomSheet_Modal = 8061;
  	public static final int Widget_Design_CollapsingToolbar = 8062;
  	public static final int Widget_Design_CoordinatorLayout = 8063;
  	public static final int Widget_Design_FloatingActionButton = 8064;
  	public static final int Widget_Design_NavigationView = 8065;
  	public static final int Widget_Design_ScrimInsetsFrameLayout = 8066;
  	public static final int Widget_Design_Snackbar = 8067;
  	public static final int Widget_Design_TabLayout = 8068;
  	public static final int Widget_Design_TextInputEditText = 8069;
  	public static final int Widget_Design_TextInputLayout = 8070;
  	public static final int Widget_MaterialComponents_ActionBar_Primary = 8071;
  	public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 8072;
  	public static final int Widget_MaterialComponents_ActionBar_Solid = 8073;
  	public static final int Widget_MaterialComponents_ActionBar_Surface = 8074;
  	public static final int Widget_MaterialComponents_AppBarLayout_Primary = 8075;
  	public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 8076;
  	public static final int Widget_MaterialComponents_AppBarLayout_Surface = 8077;
  	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 8078;
  	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 8079;
  	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 8080;
  	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 8081;
  	public static final int Widget_MaterialComponents_Badge = 8082;
  	public static final int Widget_MaterialComponents_BottomAppBar = 8083;
  	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 8084;
  	public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 8085;
  	public static final int Widget_MaterialComponents_BottomNavigationView = 8086;
  	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 8087;
  	public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 8088;
  	public static final int Widget_MaterialComponents_BottomSheet = 8089;
  	public static final int Widget_MaterialComponents_BottomSheet_Modal = 8090;
  	public static final int Widget_MaterialComponents_Button = 8091;
  	public static final int Widget_MaterialComponents_Button_Icon = 8092;
  	public static final int Widget_MaterialComponents_Button_OutlinedButton = 8093;
  	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 8094;
  	public static final int Widget_MaterialComponents_Button_TextButton = 8095;
  	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 8096;
  	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 8097;
  	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 8098;
  	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 8099;
  	public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 8100;
  	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 8101;
  	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 8102;
  	public static final int Widget_MaterialComponents_CardView = 8103;
  	public static final int Widget_MaterialComponents_CheckedTextView = 8104;
  	/**
  	 * ChipGroup is placed before Chip_Action because 'G' (71) sorts below '_' (95) at the first
  	 * differing character.
  	 */
  	public static final int Widget_MaterialComponents_ChipGroup = 8105;
  	public static final int Widget_MaterialComponents_Chip_Action = 8106;
  	public static final int Widget_MaterialComponents_Chip_Choice = 8107;
  	public static final int Widget_MaterialComponents_Chip_Entry = 8108;
  	public static final int Widget_MaterialComponents_Chip_Filter = 8109;
  	public static final int Widget_MaterialComponents_CircularProgressIndicator = 8110;
  	public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 8111;
  	public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 8112;
  	public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 8113;
  	public static final int Widget_MaterialComponents_CollapsingToolbar = 8114;
  	public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 8115;
  	public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 8116;
  	public static final int Widget_MaterialComponents_CompoundButton_Switch = 8117;
  	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 8118;
  	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 8119;
  	public static final int Widget_MaterialComponents_FloatingActionButton = 8120;
  	/**
  	 * Light_ActionBar_Solid lands between FloatingActionButton and LinearProgressIndicator. The
  	 * names match up to "Li", then 'g' (103) precedes 'n' (110).
  	 */
  	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 8121;
  	public static final int Widget_MaterialComponents_LinearProgressIndicator = 8122;
  	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 8123;
  	public static final int Widget_MaterialComponents_MaterialCalendar = 8124;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 8125;
  	/**
  	 * DayTextView precedes Day_Invalid, Day_Selected and Day_Today because 'T' (84) is less than
  	 * '_' (95).
  	 */
  	public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 8126;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 8127;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 8128;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 8129;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 8130;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 8131;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 8132;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 8133;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 8134;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 8135;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 8136;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 8137;
  	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 8138;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Item = 8139;
  	public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 8140;
  	public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 8141;
  	/**
  	 * Year sorts before YearNavigationButton as a prefix of it. Year_Selected and Year_Today come
  	 * after YearNavigationButton because '_' (95) is greater than 'N' (78).
  	 */
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 8142;
  	public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 8143;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 8144;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 8145;
  	/**
  	 * NavigationRailView sorts before NavigationView because 'R' (82) is less than 'V' (86).
  	 */
  	public static final int Widget_MaterialComponents_NavigationRailView = 8146;
  	public static final int Widget_MaterialComponents_NavigationRailView_Colored = 8147;
  	public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 8148;
  	public static final int Widget_MaterialComponents_NavigationRailView_Compact = 8149;
  	public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 8150;
  	public static final int Widget_MaterialComponents_NavigationView = 8151;
  	/**
  	 * PopupMenu_* follows NavigationView at 'P' (80) after 'N' (78). ProgressIndicator then
  	 * follows the PopupMenu_* names, since "Po" sorts below "Pr".
  	 */
  	public static final int Widget_MaterialComponents_PopupMenu = 8152;
  	public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 8153;
  	public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8154;
  	public static final int Widget_MaterialComponents_PopupMenu_Overflow = 8155;
  	public static final int Widget_MaterialComponents_ProgressIndicator = 8156;
  	public static final int Widget_MaterialComponents_ShapeableImageView = 8157;
  	public static final int Widget_MaterialComponents_Slider = 8158;
  	public static final int Widget_MaterialComponents_Snackbar = 8159;
  	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 8160;
  	public static final int Widget_MaterialComponents_Snackbar_TextView = 8161;
  	public static final int Widget_MaterialComponents_TabLayout = 8162;
  	public static final int Widget_MaterialComponents_TabLayout_Colored = 8163;
  	public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 8164;
  	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 8165;
  	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 8166;
  	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 8167;
  	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8168;
  	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 8169;
  	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 8170;
  	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 8171;
  	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 8172;
  	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 8173;
  	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 8174;
  	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 8175;
  	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 8176;
  	public static final int Widget_MaterialComponents_TextView = 8177;
  	public static final int Widget_MaterialComponents_TimePicker = 8178;
  	public static final int Widget_MaterialComponents_TimePicker_Button = 8179;
  	public static final int Widget_MaterialComponents_TimePicker_Clock = 8180;
  	public static final int Widget_MaterialComponents_TimePicker_Display = 8181;
  	public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 8182;
  	public static final int Widget_MaterialComponents_TimePicker_ImageButton = 8183;
  	public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 8184;
  	public static final int Widget_MaterialComponents_Toolbar = 8185;
  	public static final int Widget_MaterialComponents_Toolbar_Primary = 8186;
  	public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 8187;
  	public static final int Widget_MaterialComponents_Toolbar_Surface = 8188;
  	public static final int Widget_MaterialComponents_Tooltip = 8189;
  	/**
  	 * Widget_Support_* sorts last among the Widget_ names because 'S' (83) is greater than 'M'
  	 * (77).
  	 */
  	public static final int Widget_Support_CoordinatorLayout = 8190;
  	/**
  	 * YcCardView comes after every Widget_ name because 'Y' (89) is greater than 'W' (87). The
  	 * Dark and Light variants follow it by the prefix rule.
  	 */
  	public static final int YcCardView = 8191;
  	public static final int YcCardView_Dark = 8192;
  	/**
  	 * This is the last style id. Any field appended after it in this order would take 8194.
  	 */
  	public static final int YcCardView_Light = 8193;
  }
}
