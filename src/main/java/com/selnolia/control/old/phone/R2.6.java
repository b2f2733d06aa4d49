package com.selnolia.control.old.phone;

/**
 * Every field in both nested classes is a static final int set from a literal, so each one is a
 * constant variable. Any class that reads it gets the number copied into its own bytecode. If a
 * value here changes, code compiled against the old number keeps using the old number until it is
 * recompiled.
 */
public final class R2 {

    /**
     * The color values run from 1277 to 1625, one per field, with no gaps or repeats. That makes
     * 1625 - 1277 + 1 = 349 fields. The range does not overlap the dimen range, which starts at
     * 3573, so a color value never equals a dimen value.
     */
    public static final class color {

        /**
         * Fields are ordered by character code, not by case-insensitive alphabet. Uppercase
         * letters come before lowercase, so White (1277) comes first and white has its own
         * separate value (1619). Java names are case-sensitive, so these are two distinct
         * constants. Swapping one for the other changes which value is read.
         */
        public static final int White = 1277;
        /**
         * Each value is one more than the field above it. Adding a name in sorted position while
         * keeping that rule would shift every later value by one. Classes already compiled would
         * keep the old, now mismatched, numbers.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1278;
        public static final int abc_background_cache_hint_selector_material_light = 1279;
        public static final int abc_btn_colored_borderless_text_material = 1280;
        public static final int abc_btn_colored_text_material = 1281;
        public static final int abc_color_highlight_material = 1282;
        public static final int abc_decor_view_status_guard = 1283;
        public static final int abc_decor_view_status_guard_light = 1284;
        public static final int abc_hint_foreground_material_dark = 1285;
        public static final int abc_hint_foreground_material_light = 1286;
        public static final int abc_input_method_navigation_guard = 1287;
        public static final int abc_primary_text_disable_only_material_dark = 1288;
        public static final int abc_primary_text_disable_only_material_light = 1289;
        public static final int abc_primary_text_material_dark = 1290;
        public static final int abc_primary_text_material_light = 1291;
        public static final int abc_search_url_text = 1292;
        public static final int abc_search_url_text_normal = 1293;
        public static final int abc_search_url_text_pressed = 1294;
        public static final int abc_search_url_text_selected = 1295;
        public static final int abc_secondary_text_material_dark = 1296;
        public static final int abc_secondary_text_material_light = 1297;
        public static final int abc_tint_btn_checkable = 1298;
        public static final int abc_tint_default = 1299;
        public static final int abc_tint_edittext = 1300;
        public static final int abc_tint_seek_thumb = 1301;
        public static final int abc_tint_spinner = 1302;
        public static final int abc_tint_switch_track = 1303;
        public static final int accent_material_dark = 1304;
        public static final int accent_material_light = 1305;
        public static final int androidx_core_ripple_material_light = 1306;
        public static final int androidx_core_secondary_text_default_material_light = 1307;
        public static final int background = 1308;
        public static final int background_floating_material_dark = 1309;
        public static final int background_floating_material_light = 1310;
        public static final int background_material_dark = 1311;
        public static final int background_material_light = 1312;
        public static final int bg_color = 1313;
        public static final int black = 1314;
        public static final int bright_foreground_disabled_material_dark = 1315;
        public static final int bright_foreground_disabled_material_light = 1316;
        public static final int bright_foreground_inverse_material_dark = 1317;
        public static final int bright_foreground_inverse_material_light = 1318;
        public static final int bright_foreground_material_dark = 1319;
        public static final int bright_foreground_material_light = 1320;
        public static final int button_material_dark = 1321;
        public static final int button_material_light = 1322;
        public static final int cardview_dark_background = 1323;
        public static final int cardview_light_background = 1324;
        public static final int cardview_shadow_end_color = 1325;
        public static final int cardview_shadow_start_color = 1326;
        public static final int checkbox_themeable_attribute_color = 1327;
        /**
         * The same character-code order applies after the shared prefix "color". 'A' (0x41) and
         * 'P' (0x50) come before '_' (0x5F). So colorAccent = 1328, colorPrimary = 1329 and
         * colorPrimaryDark = 1330 all come before color_E89103 = 1331.
         */
        public static final int colorAccent = 1328;
        public static final int colorPrimary = 1329;
        public static final int colorPrimaryDark = 1330;
        public static final int color_E89103 = 1331;
        public static final int def_item_online = 1332;
        public static final int design_bottom_navigation_shadow_color = 1333;
        public static final int design_box_stroke_color = 1334;
        public static final int design_dark_default_color_background = 1335;
        public static final int design_dark_default_color_error = 1336;
        public static final int design_dark_default_color_on_background = 1337;
        public static final int design_dark_default_color_on_error = 1338;
        public static final int design_dark_default_color_on_primary = 1339;
        public static final int design_dark_default_color_on_secondary = 1340;
        public static final int design_dark_default_color_on_surface = 1341;
        public static final int design_dark_default_color_primary = 1342;
        public static final int design_dark_default_color_primary_dark = 1343;
        public static final int design_dark_default_color_primary_variant = 1344;
        public static final int design_dark_default_color_secondary = 1345;
        public static final int design_dark_default_color_secondary_variant = 1346;
        public static final int design_dark_default_color_surface = 1347;
        public static final int design_default_color_background = 1348;
        public static final int design_default_color_error = 1349;
        public static final int design_default_color_on_background = 1350;
        public static final int design_default_color_on_error = 1351;
        public static final int design_default_color_on_primary = 1352;
        public static final int design_default_color_on_secondary = 1353;
        public static final int design_default_color_on_surface = 1354;
        public static final int design_default_color_primary = 1355;
        public static final int design_default_color_primary_dark = 1356;
        public static final int design_default_color_primary_variant = 1357;
        public static final int design_default_color_secondary = 1358;
        public static final int design_default_color_secondary_variant = 1359;
        public static final int design_default_color_surface = 1360;
        public static final int design_error = 1361;
        public static final int design_fab_shadow_end_color = 1362;
        public static final int design_fab_shadow_mid_color = 1363;
        public static final int design_fab_shadow_start_color = 1364;
        public static final int design_fab_stroke_end_inner_color = 1365;
        public static final int design_fab_stroke_end_outer_color = 1366;
        public static final int design_fab_stroke_top_inner_color = 1367;
        public static final int design_fab_stroke_top_outer_color = 1368;
        public static final int design_icon_tint = 1369;
        public static final int design_snackbar_background_color = 1370;
        public static final int design_textinput_error_color_dark = 1371;
        public static final int design_textinput_error_color_light = 1372;
        public static final int dim_foreground_disabled_material_dark = 1373;
        public static final int dim_foreground_disabled_material_light = 1374;
        public static final int dim_foreground_material_dark = 1375;
        public static final int dim_foreground_material_light = 1376;
        public static final int emby_setting_text_color = 1377;
        public static final int error_color_material = 1378;
        public static final int error_color_material_dark = 1379;
        public static final int error_color_material_light = 1380;
        public static final int foreground_material_dark = 1381;
        public static final int foreground_material_light = 1382;
        public static final int genre_color = 1383;
        public static final int gray_line = 1384;
        public static final int green = 1385;
        public static final int grey_black = 1386;
        public static final int highlighted_text_material_dark = 1387;
        public static final int highlighted_text_material_light = 1388;
        public static final int hint_foreground_material_dark = 1389;
        public static final int hint_foreground_material_light = 1390;
        public static final int info_subtitle_color = 1391;
        public static final int item_color = 1392;
        public static final int item_subtitle = 1393;
        public static final int item_subtitle_color = 1394;
        public static final int item_title = 1395;
        public static final int item_title_color = 1396;
        public static final int kprogresshud_default_color = 1397;
        public static final int kprogresshud_grey_color = 1398;
        public static final int light_white = 1399;
        public static final int link_text_material_dark = 1400;
        public static final int link_text_material_light = 1401;
        public static final int main_color = 1402;
        public static final int match_progress = 1403;
        public static final int match_success_progress = 1404;
        public static final int material_blue_grey_800 = 1405;
        public static final int material_blue_grey_900 = 1406;
        public static final int material_blue_grey_950 = 1407;
        public static final int material_cursor_color = 1408;
        public static final int material_deep_teal_200 = 1409;
        public static final int material_deep_teal_500 = 1410;
        public static final int material_grey_100 = 1411;
        public static final int material_grey_300 = 1412;
        public static final int material_grey_50 = 1413;
        public static final int material_grey_600 = 1414;
        public static final int material_grey_800 = 1415;
        public static final int material_grey_850 = 1416;
        public static final int material_grey_900 = 1417;
        public static final int material_on_background_disabled = 1418;
        public static final int material_on_background_emphasis_high_type = 1419;
        public static final int material_on_background_emphasis_medium = 1420;
        public static final int material_on_primary_disabled = 1421;
        public static final int material_on_primary_emphasis_high_type = 1422;
        public static final int material_on_primary_emphasis_medium = 1423;
        public static final int material_on_surface_disabled = 1424;
        public static final int material_on_surface_emphasis_high_type = 1425;
        public static final int material_on_surface_emphasis_medium = 1426;
        public static final int material_on_surface_stroke = 1427;
        public static final int material_slider_active_tick_marks_color = 1428;
        public static final int material_slider_active_track_color = 1429;
        public static final int material_slider_halo_color = 1430;
        public static final int material_slider_inactive_tick_marks_color = 1431;
        public static final int material_slider_inactive_track_color = 1432;
        public static final int material_slider_thumb_color = 1433;
        public static final int material_timepicker_button_background = 1434;
        public static final int material_timepicker_button_stroke = 1435;
        public static final int material_timepicker_clock_text_color = 1436;
        public static final int material_timepicker_clockface = 1437;
        public static final int material_timepicker_modebutton_tint = 1438;
        public static final int mtrl_bottom_nav_colored_item_tint = 1439;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1440;
        public static final int mtrl_bottom_nav_item_tint = 1441;
        public static final int mtrl_bottom_nav_ripple_color = 1442;
        public static final int mtrl_btn_bg_color_selector = 1443;
        public static final int mtrl_btn_ripple_color = 1444;
        public static final int mtrl_btn_stroke_color_selector = 1445;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1446;
        public static final int mtrl_btn_text_btn_ripple_color = 1447;
        public static final int mtrl_btn_text_color_disabled = 1448;
        public static final int mtrl_btn_text_color_selector = 1449;
        public static final int mtrl_btn_transparent_bg_color = 1450;
        public static final int mtrl_calendar_item_stroke_color = 1451;
        public static final int mtrl_calendar_selected_range = 1452;
        public static final int mtrl_card_view_foreground = 1453;
        public static final int mtrl_card_view_ripple = 1454;
        public static final int mtrl_chip_background_color = 1455;
        public static final int mtrl_chip_close_icon_tint = 1456;
        public static final int mtrl_chip_ripple_color = 1457;
        public static final int mtrl_chip_surface_color = 1458;
        public static final int mtrl_chip_text_color = 1459;
        public static final int mtrl_choice_chip_background_color = 1460;
        public static final int mtrl_choice_chip_ripple_color = 1461;
        public static final int mtrl_choice_chip_text_color = 1462;
        public static final int mtrl_error = 1463;
        public static final int mtrl_fab_bg_color_selector = 1464;
        public static final int mtrl_fab_icon_text_color_selector = 1465;
        public static final int mtrl_fab_ripple_color = 1466;
        public static final int mtrl_filled_background_color = 1467;
        public static final int mtrl_filled_icon_tint = 1468;
        public static final int mtrl_filled_stroke_color = 1469;
        public static final int mtrl_indicator_text_color = 1470;
        public static final int mtrl_navigation_bar_colored_item_tint = 1471;
        public static final int mtrl_navigation_bar_colored_ripple_color = 1472;
        public static final int mtrl_navigation_bar_item_tint = 1473;
        public static final int mtrl_navigation_bar_ripple_color = 1474;
        public static final int mtrl_navigation_item_background_color = 1475;
        public static final int mtrl_navigation_item_icon_tint = 1476;
        public static final int mtrl_navigation_item_text_color = 1477;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1478;
        public static final int mtrl_on_surface_ripple_color = 1479;
        public static final int mtrl_outlined_icon_tint = 1480;
        public static final int mtrl_outlined_stroke_color = 1481;
        public static final int mtrl_popupmenu_overlay_color = 1482;
        public static final int mtrl_scrim_color = 1483;
        public static final int mtrl_tabs_colored_ripple_color = 1484;
        public static final int mtrl_tabs_icon_color_selector = 1485;
        public static final int mtrl_tabs_icon_color_selector_colored = 1486;
        public static final int mtrl_tabs_legacy_text_color_selector = 1487;
        public static final int mtrl_tabs_ripple_color = 1488;
        public static final int mtrl_text_btn_text_color_selector = 1489;
        public static final int mtrl_textinput_default_box_stroke_color = 1490;
        public static final int mtrl_textinput_disabled_color = 1491;
        public static final int mtrl_textinput_filled_box_default_background_color = 1492;
        public static final int mtrl_textinput_focused_box_stroke_color = 1493;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1494;
        public static final int music_default_dividing_line = 1495;
        public static final int notification_action_color_filter = 1496;
        public static final int notification_icon_bg_color = 1497;
        public static final int notification_material_background_media_default_color = 1498;
        /**
         * Many old_app_ names repeat a name that appears later without the prefix. For example,
         * old_app_green = 1517 and green = 1385. Each has its own value, so referencing the wrong
         * one gives a different number, not an alias.
         */
        public static final int old_app_background = 1499;
        public static final int old_app_black = 1500;
        public static final int old_app_colorAccent = 1501;
        public static final int old_app_colorPrimary = 1502;
        public static final int old_app_colorPrimaryDark = 1503;
        public static final int old_app_color_333333 = 1504;
        public static final int old_app_color_55EBE9E9 = 1505;
        public static final int old_app_color_E89103 = 1506;
        public static final int old_app_color_EA9104 = 1507;
        public static final int old_app_color_highlight = 1508;
        public static final int old_app_control_background_color = 1509;
        public static final int old_app_control_bg_color = 1510;
        public static final int old_app_control_text_color = 1511;
        public static final int old_app_dialog_color = 1512;
        public static final int old_app_file_list_string_color = 1513;
        public static final int old_app_genre_color = 1514;
        public static final int old_app_gray_indicator = 1515;
        public static final int old_app_gray_line = 1516;
        public static final int old_app_green = 1517;
        public static final int old_app_grey_black = 1518;
        public static final int old_app_high_light_color = 1519;
        public static final int old_app_item_color = 1520;
        public static final int old_app_item_subtitle = 1521;
        public static final int old_app_item_title = 1522;
        public static final int old_app_light_white = 1523;
        public static final int old_app_match_progress = 1524;
        public static final int old_app_match_success_progress = 1525;
        public static final int old_app_music_artist_top_background = 1526;
        public static final int old_app_music_default_dividing_line = 1527;
        public static final int old_app_music_info_text = 1528;
        public static final int old_app_music_list_string_color = 1529;
        public static final int old_app_music_list_substring_color = 1530;
        public static final int old_app_online_press_color = 1531;
        public static final int old_app_playing_music = 1532;
        public static final int old_app_possible_result_points = 1533;
        public static final int old_app_poster_episode_item = 1534;
        public static final int old_app_progress = 1535;
        public static final int old_app_red = 1536;
        public static final int old_app_result_view = 1537;
        public static final int old_app_scan_progress = 1538;
        public static final int old_app_scan_progress_bgd = 1539;
        public static final int old_app_selected = 1540;
        public static final int old_app_selected_item = 1541;
        public static final int old_app_selected_item_online = 1542;
        public static final int old_app_setting_item_info = 1543;
        public static final int old_app_setting_item_title = 1544;
        public static final int old_app_st_about_txt = 1545;
        public static final int old_app_st_browse_select_txt = 1546;
        public static final int old_app_st_devices_status_txt = 1547;
        public static final int old_app_st_edit_btn_txt = 1548;
        public static final int old_app_st_effect_txt = 1549;
        public static final int old_app_st_music_subtitle = 1550;
        public static final int old_app_st_music_title = 1551;
        public static final int old_app_st_poster_category_txt = 1552;
        public static final int old_app_text_color_1 = 1553;
        public static final int old_app_text_color_3 = 1554;
        public static final int old_app_text_color_4 = 1555;
        public static final int old_app_title_color = 1556;
        public static final int old_app_transparent = 1557;
        public static final int old_app_txt_disable = 1558;
        public static final int old_app_video_bottom_background = 1559;
        public static final int old_app_video_hint_background_black = 1560;
        public static final int old_app_viewfinder_frame = 1561;
        public static final int old_app_viewfinder_laser = 1562;
        public static final int old_app_viewfinder_mask = 1563;
        public static final int old_app_white = 1564;
        public static final int old_app_white_line = 1565;
        public static final int online_press_color = 1566;
        public static final int playing_music = 1567;
        public static final int primary_dark_material_dark = 1568;
        public static final int primary_dark_material_light = 1569;
        public static final int primary_material_dark = 1570;
        public static final int primary_material_light = 1571;
        public static final int primary_text_default_material_dark = 1572;
        public static final int primary_text_default_material_light = 1573;
        public static final int primary_text_disabled_material_dark = 1574;
        public static final int primary_text_disabled_material_light = 1575;
        public static final int radiobutton_themeable_attribute_color = 1576;
        public static final int ripple_material_dark = 1577;
        public static final int ripple_material_light = 1578;
        public static final int scan_progress = 1579;
        public static final int scan_progress_bgd = 1580;
        public static final int secondary_text_default_material_dark = 1581;
        public static final int secondary_text_default_material_light = 1582;
        public static final int secondary_text_disabled_material_dark = 1583;
        public static final int secondary_text_disabled_material_light = 1584;
        public static final int selected_item = 1585;
        public static final int selected_item_online = 1586;
        public static final int st_edit_btn_txt = 1587;
        public static final int st_emby_music_title = 1588;
        public static final int st_music_subtitle = 1589;
        public static final int st_music_title = 1590;
        public static final int subtitle_color = 1591;
        public static final int subtitle_color_1 = 1592;
        public static final int switch_thumb_disabled_material_dark = 1593;
        public static final int switch_thumb_disabled_material_light = 1594;
        public static final int switch_thumb_material_dark = 1595;
        public static final int switch_thumb_material_light = 1596;
        public static final int switch_thumb_normal_material_dark = 1597;
        public static final int switch_thumb_normal_material_light = 1598;
        public static final int test_mtrl_calendar_day = 1599;
        public static final int test_mtrl_calendar_day_selected = 1600;
        public static final int text_color_3 = 1601;
        public static final int text_color_4 = 1602;
        public static final int tidal_bg_color_1 = 1603;
        public static final int tidal_bg_color_2 = 1604;
        public static final int tidal_bg_color_3 = 1605;
        public static final int tidal_black = 1606;
        public static final int tidal_btn_color_1 = 1607;
        public static final int tidal_btn_color_2 = 1608;
        public static final int tidal_subtitle = 1609;
        public static final int tidal_text_color_3 = 1610;
        public static final int tidal_text_color_5 = 1611;
        public static final int tidal_text_color_6 = 1612;
        public static final int tidal_white = 1613;
        public static final int title_color = 1614;
        public static final int tooltip_background_dark = 1615;
        public static final int tooltip_background_light = 1616;
        public static final int transparent = 1617;
        public static final int txt_disable = 1618;
        public static final int white = 1619;
        public static final int white_30 = 1620;
        public static final int white_60 = 1621;
        /**
         * The yc_cardview_ names sort after "white" because 'y' comes after 'w'. That keeps them
         * at the end of the range, with yc_cardview_shadow_start_color = 1625 as the highest color
         * value.
         */
        public static final int yc_cardview_dark_background = 1622;
        public static final int yc_cardview_light_background = 1623;
        public static final int yc_cardview_shadow_end_color = 1624;
        public static final int yc_cardview_shadow_start_color = 1625;
    }

    /**
     * The dimen values shown run from 3573 to 3648 in steps of one. That is 3648 - 3573 + 1 = 76
     * fields, in the same character-code name order as the color class.
     */
    public static final class dimen {

        /**
         * The sw_ names sort as strings, not by the number inside them. After "sw_96", the digit
         * characters '0' to '9' (0x30 to 0x39) all come before 'd' (0x64) and 's' (0x73). So
         * sw_960dp to sw_969dp take 3573 to 3582 before sw_96dp = 3583 and sw_96sp = 3584.
         */
        public static final int sw_960dp = 3573;
        public static final int sw_961dp = 3574;
        public static final int sw_962dp = 3575;
        public static final int sw_963dp = 3576;
        public static final int sw_964dp = 3577;
        public static final int sw_965dp = 3578;
        public static final int sw_966dp = 3579;
        public static final int sw_967dp = 3580;
        public static final int sw_968dp = 3581;
        public static final int sw_969dp = 3582;
        /**
         * The numeric part of a name does not predict its value. sw_96dp = 3583 is larger than
         * sw_969dp = 3582. Code must refer to these by name rather than computing a value from the
         * number in the name.
         */
        public static final int sw_96dp = 3583;
        /**
         * A dp name and the sp name with the same number are separate, adjacent constants. sw_96dp
         * = 3583 and sw_96sp = 3584 differ by one and cannot be used in place of each other.
         */
        public static final int sw_96sp = 3584;
        public static final int sw_970dp = 3585;
        public static final int sw_971dp = 3586;
        public static final int sw_972dp = 3587;
        public static final int sw_973dp = 3588;
        public static final int sw_974dp = 3589;
        public static final int sw_975dp = 3590;
        public static final int sw_976dp = 3591;
        public static final int sw_977dp = 3592;
        public static final int sw_978dp = 3593;
        public static final int sw_979dp = 3594;
        /**
         * The same string order repeats for each prefix. sw_970dp to sw_979dp take 3585 to 3594,
         * then sw_97dp = 3595 and sw_97sp = 3596. Each group of a two-digit prefix holds twelve
         * values: ten three-digit names, then the dp and sp names.
         */
        public static final int sw_97dp = 3595;
        public static final int sw_97sp = 3596;
        public static final int sw_980dp = 3597;
        public static final int sw_981dp = 3598;
        public static final int sw_982dp = 3599;
        public static final int sw_983dp = 3600;
        public static final int sw_984dp = 3601;
        public static final int sw_985dp = 3602;
        public static final int sw_986dp = 3603;
        public static final int sw_987dp = 3604;
        public static final int sw_988dp = 3605;
        public static final int sw_989dp = 3606;
        public static final int sw_98dp = 3607;
        public static final int sw_98sp = 3608;
        public static final int sw_990dp = 3609;
        public static final int sw_991dp = 3610;
        public static final int sw_992dp = 3611;
        public static final int sw_993dp = 3612;
        public static final int sw_994dp = 3613;
        public static final int sw_995dp = 3614;
        public static final int sw_996dp = 3615;
        public static final int sw_997dp = 3616;
        public static final int sw_998dp = 3617;
        public static final int sw_999dp = 3618;
        public static final int sw_99dp = 3619;
        public static final int sw_99sp = 3620;
        /**
         * "sw_9d" sorts after every "sw_99" name because 'd' (0x64) comes after '9' (0x39). So
         * sw_9dp = 3621 and sw_9sp = 3622 follow sw_99sp = 3620, even though their numbers are the
         * smallest.
         */
        public static final int sw_9dp = 3621;
        public static final int sw_9sp = 3622;
        /**
         * Names without the sw_ prefix start here. 't' comes after 's', so tag_text_size = 3623
         * follows the last sw_ value.
         */
        public static final int tag_text_size = 3623;
        /**
         * The test_ names sort before title_ and tooltip_ because 'e' comes before 'i' and 'o'.
         * They are constants like any other here, with test_mtrl_calendar_day_cornerSize = 3624.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 3624;
        public static final int test_navigation_bar_active_item_max_width = 3625;
        public static final int test_navigation_bar_active_item_min_width = 3626;
        public static final int test_navigation_bar_active_text_size = 3627;
        public static final int test_navigation_bar_elevation = 3628;
        public static final int test_navigation_bar_height = 3629;
        public static final int test_navigation_bar_icon_size = 3630;
        public static final int test_navigation_bar_item_max_width = 3631;
        public static final int test_navigation_bar_item_min_width = 3632;
        public static final int test_navigation_bar_label_padding = 3633;
        public static final int test_navigation_bar_shadow_height = 3634;
        public static final int test_navigation_bar_text_size = 3635;
        /**
         * title_height = 3636 and title_text_size = 3637 are separate from the tooltip_ run that
         * follows. tooltip_ starts at 3638 and runs through tooltip_y_offset_touch = 3645.
         */
        public static final int title_height = 3636;
        public static final int title_text_size = 3637;
        public static final int tooltip_corner_radius = 3638;
        public static final int tooltip_horizontal_padding = 3639;
        public static final int tooltip_margin = 3640;
        public static final int tooltip_precise_anchor_extra_offset = 3641;
        public static final int tooltip_precise_anchor_threshold = 3642;
        public static final int tooltip_vertical_padding = 3643;
        public static final int tooltip_y_offset_non_touch = 3644;
        public static final int tooltip_y_offset_touch = 3645;
        /**
         * The yc_cardview_ names close the dimen range here, as they close the color range. They
         * take 3646 to 3648, with yc_cardview_default_radius = 3648 as the highest dimen value.
         */
        public static final int yc_cardview_compat_inset_shadow = 3646;
        public static final int yc_cardview_default_elevation = 3647;
        public static final int yc_cardview_default_radius = 3648;
    }
}
