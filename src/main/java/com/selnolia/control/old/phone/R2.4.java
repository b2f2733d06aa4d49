package com.selnolia.control.old.phone;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R2 {

	/**
	 * Each field is a static final int set from a literal, so javac copies the number into every
	 * class that reads it rather than looking it up at run time. A changed value reaches a caller
	 * only after that caller is recompiled. The same property lets these names serve as switch
	 * case labels and annotation arguments.
	 */
	public static final class styleable {
		/**
		 * The styleable values start at 9842 and rise by exactly one per line to 10112 on the last
		 * entry. That is 10112 - 9842 + 1 = 271 entries with no gaps and no repeats. Adding or
		 * removing a name anywhere but the end shifts every later value by one if the run is to
		 * stay contiguous.
		 */
		public static final int TextInputLayout_endIconContentDescription = 9842;
		public static final int TextInputLayout_endIconDrawable = 9843;
		public static final int TextInputLayout_endIconMode = 9844;
		public static final int TextInputLayout_endIconTint = 9845;
		public static final int TextInputLayout_endIconTintMode = 9846;
		public static final int TextInputLayout_errorContentDescription = 9847;
		public static final int TextInputLayout_errorEnabled = 9848;
		public static final int TextInputLayout_errorIconDrawable = 9849;
		public static final int TextInputLayout_errorIconTint = 9850;
		public static final int TextInputLayout_errorIconTintMode = 9851;
		public static final int TextInputLayout_errorTextAppearance = 9852;
		public static final int TextInputLayout_errorTextColor = 9853;
		public static final int TextInputLayout_expandedHintEnabled = 9854;
		public static final int TextInputLayout_helperText = 9855;
		public static final int TextInputLayout_helperTextEnabled = 9856;
		public static final int TextInputLayout_helperTextTextAppearance = 9857;
		public static final int TextInputLayout_helperTextTextColor = 9858;
		public static final int TextInputLayout_hintAnimationEnabled = 9859;
		public static final int TextInputLayout_hintEnabled = 9860;
		public static final int TextInputLayout_hintTextAppearance = 9861;
		public static final int TextInputLayout_hintTextColor = 9862;
		public static final int TextInputLayout_passwordToggleContentDescription = 9863;
		public static final int TextInputLayout_passwordToggleDrawable = 9864;
		public static final int TextInputLayout_passwordToggleEnabled = 9865;
		public static final int TextInputLayout_passwordToggleTint = 9866;
		public static final int TextInputLayout_passwordToggleTintMode = 9867;
		public static final int TextInputLayout_placeholderText = 9868;
		public static final int TextInputLayout_placeholderTextAppearance = 9869;
		public static final int TextInputLayout_placeholderTextColor = 9870;
		public static final int TextInputLayout_prefixText = 9871;
		public static final int TextInputLayout_prefixTextAppearance = 9872;
		public static final int TextInputLayout_prefixTextColor = 9873;
		public static final int TextInputLayout_shapeAppearance = 9874;
		public static final int TextInputLayout_shapeAppearanceOverlay = 9875;
		public static final int TextInputLayout_startIconCheckable = 9876;
		public static final int TextInputLayout_startIconContentDescription = 9877;
		public static final int TextInputLayout_startIconDrawable = 9878;
		public static final int TextInputLayout_startIconTint = 9879;
		public static final int TextInputLayout_startIconTintMode = 9880;
		public static final int TextInputLayout_suffixText = 9881;
		public static final int TextInputLayout_suffixTextAppearance = 9882;
		public static final int TextInputLayout_suffixTextColor = 9883;
		public static final int Theme_actionBarDivider = 9884;
		public static final int Theme_actionBarItemBackground = 9885;
		public static final int Theme_actionBarPopupTheme = 9886;
		public static final int Theme_actionBarSize = 9887;
		public static final int Theme_actionBarSplitStyle = 9888;
		public static final int Theme_actionBarStyle = 9889;
		public static final int Theme_actionBarTabBarStyle = 9890;
		public static final int Theme_actionBarTabStyle = 9891;
		public static final int Theme_actionBarTabTextStyle = 9892;
		public static final int Theme_actionBarTheme = 9893;
		public static final int Theme_actionBarWidgetTheme = 9894;
		public static final int Theme_actionButtonStyle = 9895;
		public static final int Theme_actionDropDownStyle = 9896;
		public static final int Theme_actionMenuTextAppearance = 9897;
		public static final int Theme_actionMenuTextColor = 9898;
		public static final int Theme_actionModeBackground = 9899;
		public static final int Theme_actionModeCloseButtonStyle = 9900;
		public static final int Theme_actionModeCloseDrawable = 9901;
		public static final int Theme_actionModeCopyDrawable = 9902;
		public static final int Theme_actionModeCutDrawable = 9903;
		public static final int Theme_actionModeFindDrawable = 9904;
		public static final int Theme_actionModePasteDrawable = 9905;
		public static final int Theme_actionModePopupWindowStyle = 9906;
		public static final int Theme_actionModeSelectAllDrawable = 9907;
		public static final int Theme_actionModeShareDrawable = 9908;
		public static final int Theme_actionModeSplitBackground = 9909;
		public static final int Theme_actionModeStyle = 9910;
		public static final int Theme_actionModeWebSearchDrawable = 9911;
		public static final int Theme_actionOverflowButtonStyle = 9912;
		public static final int Theme_actionOverflowMenuStyle = 9913;
		public static final int Theme_activityChooserViewStyle = 9914;
		/**
		 * Names that carry an android_ segment are placed by their full spelling, so this one sits
		 * between activityChooserViewStyle and buttonBarButtonStyle rather than in a block of its
		 * own. The value 9915 follows that position.
		 */
		public static final int Theme_android_windowIsFloating = 9915;
		public static final int Theme_buttonBarButtonStyle = 9916;
		public static final int Theme_buttonBarStyle = 9917;
		public static final int Theme_colorAccent = 9918;
		public static final int Theme_colorButtonNormal = 9919;
		public static final int Theme_colorControlActivated = 9920;
		public static final int Theme_colorControlHighlight = 9921;
		public static final int Theme_colorControlNormal = 9922;
		public static final int Theme_colorPrimary = 9923;
		public static final int Theme_colorPrimaryDark = 9924;
		public static final int Theme_colorSwitchThumbNormal = 9925;
		public static final int Theme_dividerHorizontal = 9926;
		public static final int Theme_dividerVertical = 9927;
		public static final int Theme_dropDownListViewStyle = 9928;
		public static final int Theme_dropdownListPreferredItemHeight = 9929;
		public static final int Theme_editTextBackground = 9930;
		public static final int Theme_editTextColor = 9931;
		public static final int Theme_homeAsUpIndicator = 9932;
		public static final int Theme_listChoiceBackgroundIndicator = 9933;
		public static final int Theme_listPopupWindowStyle = 9934;
		public static final int Theme_listPreferredItemHeight = 9935;
		public static final int Theme_listPreferredItemHeightLarge = 9936;
		public static final int Theme_listPreferredItemHeightSmall = 9937;
		public static final int Theme_listPreferredItemPaddingLeft = 9938;
		public static final int Theme_listPreferredItemPaddingRight = 9939;
		public static final int Theme_panelBackground = 9940;
		public static final int Theme_panelMenuListTheme = 9941;
		public static final int Theme_panelMenuListWidth = 9942;
		public static final int Theme_popupMenuStyle = 9943;
		public static final int Theme_popupWindowStyle = 9944;
		public static final int Theme_searchViewStyle = 9945;
		public static final int Theme_selectableItemBackground = 9946;
		public static final int Theme_selectableItemBackgroundBorderless = 9947;
		public static final int Theme_spinnerDropDownItemStyle = 9948;
		public static final int Theme_spinnerStyle = 9949;
		public static final int Theme_switchStyle = 9950;
		public static final int Theme_textAppearanceLargePopupMenu = 9951;
		public static final int Theme_textAppearanceListItem = 9952;
		public static final int Theme_textAppearanceListItemSmall = 9953;
		public static final int Theme_textAppearanceSearchResultSubtitle = 9954;
		public static final int Theme_textAppearanceSearchResultTitle = 9955;
		public static final int Theme_textAppearanceSmallPopupMenu = 9956;
		public static final int Theme_textColorSearchUrl = 9957;
		public static final int Theme_toolbarNavigationButtonStyle = 9958;
		public static final int Theme_toolbarStyle = 9959;
		public static final int Theme_windowActionBar = 9960;
		public static final int Theme_windowActionBarOverlay = 9961;
		public static final int Theme_windowActionModeOverlay = 9962;
		public static final int Theme_windowFixedHeightMajor = 9963;
		public static final int Theme_windowFixedHeightMinor = 9964;
		public static final int Theme_windowFixedWidthMajor = 9965;
		public static final int Theme_windowFixedWidthMinor = 9966;
		/**
		 * The ThemeEnforcement entries come after all Theme_ entries, but in the style class
		 * Base_DialogWindowTitleBackground_AppCompat comes before
		 * Base_DialogWindowTitle_AppCompat. The two lists therefore do not follow one consistent
		 * rule for where an underscore sorts. Find an entry by searching for its name, not by its
		 * expected position.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 9967;
		public static final int ThemeEnforcement_enforceMaterialTheme = 9968;
		public static final int ThemeEnforcement_enforceTextAppearance = 9969;
		public static final int Toolbar_android_gravity = 9970;
		public static final int Toolbar_android_minHeight = 9971;
		public static final int Toolbar_buttonGravity = 9972;
		public static final int Toolbar_collapseContentDescription = 9973;
		public static final int Toolbar_collapseIcon = 9974;
		public static final int Toolbar_contentInsetEnd = 9975;
		public static final int Toolbar_contentInsetEndWithActions = 9976;
		public static final int Toolbar_contentInsetLeft = 9977;
		public static final int Toolbar_contentInsetRight = 9978;
		public static final int Toolbar_contentInsetStart = 9979;
		public static final int Toolbar_contentInsetStartWithNavigation = 9980;
		public static final int Toolbar_logo = 9981;
		public static final int Toolbar_logoDescription = 9982;
		public static final int Toolbar_maxButtonHeight = 9983;
		public static final int Toolbar_menu = 9984;
		public static final int Toolbar_navigationContentDescription = 9985;
		public static final int Toolbar_navigationIcon = 9986;
		public static final int Toolbar_popupTheme = 9987;
		public static final int Toolbar_subtitle = 9988;
		public static final int Toolbar_subtitleTextAppearance = 9989;
		public static final int Toolbar_subtitleTextColor = 9990;
		public static final int Toolbar_theme = 9991;
		public static final int Toolbar_title = 9992;
		public static final int Toolbar_titleMargin = 9993;
		public static final int Toolbar_titleMarginBottom = 9994;
		public static final int Toolbar_titleMarginEnd = 9995;
		public static final int Toolbar_titleMarginStart = 9996;
		public static final int Toolbar_titleMarginTop = 9997;
		public static final int Toolbar_titleMargins = 9998;
		public static final int Toolbar_titleTextAppearance = 9999;
		/**
		 * This value is 10000 only because it is the 159th entry after 9842. Nothing else in this
		 * file gives the round number a meaning.
		 */
		public static final int Toolbar_titleTextColor = 10000;
		public static final int Tooltip_android_layout_margin = 10001;
		public static final int Tooltip_android_minHeight = 10002;
		public static final int Tooltip_android_minWidth = 10003;
		public static final int Tooltip_android_padding = 10004;
		public static final int Tooltip_android_text = 10005;
		public static final int Tooltip_android_textAppearance = 10006;
		public static final int Tooltip_backgroundTint = 10007;
		public static final int Transform_android_elevation = 10008;
		public static final int Transform_android_rotation = 10009;
		public static final int Transform_android_rotationX = 10010;
		public static final int Transform_android_rotationY = 10011;
		public static final int Transform_android_scaleX = 10012;
		public static final int Transform_android_scaleY = 10013;
		public static final int Transform_android_transformPivotX = 10014;
		public static final int Transform_android_transformPivotY = 10015;
		public static final int Transform_android_translationX = 10016;
		public static final int Transform_android_translationY = 10017;
		public static final int Transform_android_translationZ = 10018;
		public static final int Transition_android_id = 10019;
		public static final int Transition_autoTransition = 10020;
		public static final int Transition_constraintSetEnd = 10021;
		public static final int Transition_constraintSetStart = 10022;
		public static final int Transition_duration = 10023;
		public static final int Transition_layoutDuringTransition = 10024;
		public static final int Transition_motionInterpolator = 10025;
		public static final int Transition_pathMotionArc = 10026;
		public static final int Transition_staggered = 10027;
		public static final int Transition_transitionDisable = 10028;
		public static final int Transition_transitionFlags = 10029;
		/**
		 * The TwoLevelHeader group holds six entries, 10030 to 10035. Each name keeps its srl
		 * segment exactly as written, and lookups must use that same spelling.
		 */
		public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 10030;
		public static final int TwoLevelHeader_srlEnableTwoLevel = 10031;
		public static final int TwoLevelHeader_srlFloorDuration = 10032;
		public static final int TwoLevelHeader_srlFloorRage = 10033;
		public static final int TwoLevelHeader_srlMaxRage = 10034;
		public static final int TwoLevelHeader_srlRefreshRage = 10035;
		public static final int Variant_constraints = 10036;
		public static final int Variant_region_heightLessThan = 10037;
		public static final int Variant_region_heightMoreThan = 10038;
		public static final int Variant_region_widthLessThan = 10039;
		public static final int Variant_region_widthMoreThan = 10040;
		public static final int VerticalSeekBar_seekBarRotation = 10041;
		/**
		 * The View_ entries come before ViewBackgroundHelper_, ViewPager2_ and ViewStubCompat_.
		 * Within the styleable list, an underscore directly after a group name sorts ahead of any
		 * further letters.
		 */
		public static final int View_android_focusable = 10042;
		public static final int View_android_theme = 10043;
		public static final int View_paddingEnd = 10044;
		public static final int View_paddingStart = 10045;
		public static final int View_theme = 10046;
		public static final int ViewBackgroundHelper_android_background = 10047;
		public static final int ViewBackgroundHelper_backgroundTint = 10048;
		public static final int ViewBackgroundHelper_backgroundTintMode = 10049;
		public static final int ViewPager2_android_orientation = 10050;
		public static final int ViewStubCompat_android_id = 10051;
		public static final int ViewStubCompat_android_inflatedId = 10052;
		public static final int ViewStubCompat_android_layout = 10053;
		public static final int WaveSwipeHeader_wshAccentColor = 10054;
		public static final int WaveSwipeHeader_wshPrimaryColor = 10055;
		public static final int WaveSwipeHeader_wshShadowColor = 10056;
		public static final int WaveSwipeHeader_wshShadowRadius = 10057;
		/**
		 * The XTabLayout group covers 10058 to 10088, which is 31 consecutive entries. Any
		 * renumbering must keep that block intact, because the groups before and after it are also
		 * contiguous.
		 */
		public static final int XTabLayout_xTabBackgroundColor = 10058;
		public static final int XTabLayout_xTabContentStart = 10059;
		public static final int XTabLayout_xTabDisplayNum = 10060;
		public static final int XTabLayout_xTabDividerColor = 10061;
		public static final int XTabLayout_xTabDividerGravity = 10062;
		public static final int XTabLayout_xTabDividerHeight = 10063;
		public static final int XTabLayout_xTabDividerWidth = 10064;
		public static final int XTabLayout_xTabDividerWidthWidthText = 10065;
		public static final int XTabLayout_xTabGravity = 10066;
		public static final int XTabLayout_xTabIndicatorColor = 10067;
		public static final int XTabLayout_xTabIndicatorHeight = 10068;
		public static final int XTabLayout_xTabIndicatorRoundX = 10069;
		public static final int XTabLayout_xTabIndicatorRoundY = 10070;
		public static final int XTabLayout_xTabIndicatorWidth = 10071;
		public static final int XTabLayout_xTabMaxWidth = 10072;
		public static final int XTabLayout_xTabMinWidth = 10073;
		public static final int XTabLayout_xTabMode = 10074;
		public static final int XTabLayout_xTabPadding = 10075;
		public static final int XTabLayout_xTabPaddingBottom = 10076;
		public static final int XTabLayout_xTabPaddingEnd = 10077;
		public static final int XTabLayout_xTabPaddingStart = 10078;
		public static final int XTabLayout_xTabPaddingTop = 10079;
		public static final int XTabLayout_xTabSelectedBackgroundColor = 10080;
		public static final int XTabLayout_xTabSelectedTextColor = 10081;
		public static final int XTabLayout_xTabSelectedTextSize = 10082;
		public static final int XTabLayout_xTabTextAllCaps = 10083;
		public static final int XTabLayout_xTabTextAppearance = 10084;
		public static final int XTabLayout_xTabTextBold = 10085;
		public static final int XTabLayout_xTabTextColor = 10086;
		public static final int XTabLayout_xTabTextSelectedBold = 10087;
		public static final int XTabLayout_xTabTextSize = 10088;
		/**
		 * The YcCardView group mixes android_ entries, a plain contentPaddingBottom and
		 * yc-prefixed names under one prefix. All of them share the single run from 10089 to
		 * 10103.
		 */
		public static final int YcCardView_android_minHeight = 10089;
		public static final int YcCardView_android_minWidth = 10090;
		public static final int YcCardView_contentPaddingBottom = 10091;
		public static final int YcCardView_ycCardBackgroundColor = 10092;
		public static final int YcCardView_ycCardCornerRadius = 10093;
		public static final int YcCardView_ycCardElevation = 10094;
		public static final int YcCardView_ycCardMaxElevation = 10095;
		public static final int YcCardView_ycCardPreventCornerOverlap = 10096;
		public static final int YcCardView_ycCardUseCompatPadding = 10097;
		public static final int YcCardView_ycContentPadding = 10098;
		public static final int YcCardView_ycContentPaddingLeft = 10099;
		public static final int YcCardView_ycContentPaddingRight = 10100;
		public static final int YcCardView_ycContentPaddingTop = 10101;
		public static final int YcCardView_ycEndShadowColor = 10102;
		public static final int YcCardView_ycStartShadowColor = 10103;
		/**
		 * Entries whose names begin with a lowercase letter come after every uppercase group and
		 * hold the highest values, 10104 to 10112. A new lowercase-initial name would continue
		 * past 10112 rather than fit among the earlier groups.
		 */
		public static final int androidWheelView_awv_centerTextColor = 10104;
		public static final int androidWheelView_awv_dividerTextColor = 10105;
		public static final int androidWheelView_awv_initialPosition = 10106;
		public static final int androidWheelView_awv_isLoop = 10107;
		public static final int androidWheelView_awv_itemsVisibleCount = 10108;
		public static final int androidWheelView_awv_lineSpace = 10109;
		public static final int androidWheelView_awv_outerTextColor = 10110;
		public static final int androidWheelView_awv_scaleX = 10111;
		public static final int androidWheelView_awv_textsize = 10112;
	};


	/**
	 * Style values run from 7399 to 7465 without gaps, giving 7465 - 7399 + 1 = 67 entries. No
	 * value here falls in the styleable range of 9842 to 10112. A switch that mixes labels from
	 * both classes therefore compiles: Java rejects two case labels with the same value, and none
	 * occur in this file.
	 */
	public static final class style{
		/**
		 * This value opens the contiguous style run at 7399. Every later style value equals 7399
		 * plus that entry's offset in the list; for example, AppTheme is offset 8 and holds 7407.
		 */
		public static final int AlertDialog_AppCompat = 7399;
		public static final int AlertDialog_AppCompat_Light = 7400;
		public static final int AndroidThemeColorAccentYellow = 7401;
		public static final int Animation_AppCompat_Dialog = 7402;
		public static final int Animation_AppCompat_DropDownUp = 7403;
		public static final int Animation_AppCompat_Tooltip = 7404;
		public static final int Animation_Design_BottomSheetDialog = 7405;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 7406;
		public static final int AppTheme = 7407;
		public static final int Base_AlertDialog_AppCompat = 7408;
		public static final int Base_AlertDialog_AppCompat_Light = 7409;
		public static final int Base_Animation_AppCompat_Dialog = 7410;
		public static final int Base_Animation_AppCompat_DropDownUp = 7411;
		public static final int Base_Animation_AppCompat_Tooltip = 7412;
		public static final int Base_CardView = 7413;
		/**
		 * This entry precedes Base_DialogWindowTitle_AppCompat even though its name is longer at
		 * the point where the two differ. Keep the pair in this order, because their values 7414
		 * and 7415 follow the line order.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 7414;
		public static final int Base_DialogWindowTitle_AppCompat = 7415;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7416;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7417;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7418;
		/**
		 * The Base_TextAppearance_AppCompat family here spans 7419 to 7463 in one unbroken
		 * stretch. The two MaterialComponents entries after it continue the count at 7464 and
		 * 7465, which end the class.
		 */
		public static final int Base_TextAppearance_AppCompat = 7419;
		public static final int Base_TextAppearance_AppCompat_Body1 = 7420;
		public static final int Base_TextAppearance_AppCompat_Body2 = 7421;
		public static final int Base_TextAppearance_AppCompat_Button = 7422;
		public static final int Base_TextAppearance_AppCompat_Caption = 7423;
		public static final int Base_TextAppearance_AppCompat_Display1 = 7424;
		public static final int Base_TextAppearance_AppCompat_Display2 = 7425;
		public static final int Base_TextAppearance_AppCompat_Display3 = 7426;
		public static final int Base_TextAppearance_AppCompat_Display4 = 7427;
		public static final int Base_TextAppearance_AppCompat_Headline = 7428;
		public static final int Base_TextAppearance_AppCompat_Inverse = 7429;
		public static final int Base_TextAppearance_AppCompat_Large = 7430;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7431;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7432;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7433;
		public static final int Base_TextAppearance_AppCompat_Medium = 7434;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 7435;
		public static final int Base_TextAppearance_AppCompat_Menu = 7436;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 7437;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7438;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 7439;
		public static final int Base_TextAppearance_AppCompat_Small = 7440;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 7441;
		public static final int Base_TextAppearance_AppCompat_Subhead = 7442;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 7443;
		public static final int Base_TextAppearance_AppCompat_Title = 7444;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 7445;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 7446;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 7447;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7448;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7449;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 7450;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7451;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7452;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 7453;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 7454;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7455;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 7456;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 7457;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 7458;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 7459;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 7460;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 7461;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 7462;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7463;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 7464;
		public static final int Base_TextAppearance_MaterialComponents_Button = 7465;
	};
}
