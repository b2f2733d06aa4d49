package com.selnolia.control.old.phone;

/**
 * A final holder for int constants. Its only member is the nested class below. Being final, it
 * cannot be subclassed. It declares no constructor, so Java supplies a public one and it can still
 * be instantiated, though nothing here needs an instance.
 */
public final class R2 {

    /**
     * This is a static nested class, so its names are reached as R2.styleable.NAME without any R2
     * instance. Every member is public static final int with a literal initialiser, which makes
     * each one a compile-time constant. Java copies the value into every class that reads it, so
     * changing a number here has no effect on already-built callers until they are recompiled as
     * well. The same property lets these names serve as switch case labels.
     */
    public static final class styleable {

        /**
         * Values form one unbroken ascending run, from 9152 here to 9501 at the last entry, one
         * number per name. That gives 9501 − 9152 + 1 = 350 constants, all distinct. Keep them
         * distinct when editing: two names sharing a number compare equal, and any switch listing
         * both as cases stops compiling with a duplicate label. Names are grouped by prefix and
         * sorted within each group. Inserting a name at its sorted spot while keeping the run
         * unbroken shifts every later value by one, and every caller compiled against the old
         * numbers would then read the wrong ones.
         */
        public static final int KeyAttribute_motionTarget = 9152;
        public static final int KeyAttribute_transitionEasing = 9153;
        public static final int KeyAttribute_transitionPathRotate = 9154;
        /**
         * KeyCycle and KeyTimeCycle share their leading suffixes in the same order, from
         * android_alpha through transitionPathRotate. Across that stretch the KeyTimeCycle value
         * is 32 higher: android_alpha is 9155 against 9187, and transitionPathRotate is 9170
         * against 9202. The offset does not hold past that point, because KeyTimeCycle has
         * waveDecay (9203) and KeyCycle has waveVariesBy (9174). As a result, waveOffset is 9171
         * against 9204, a gap of 33. Do not derive one group's value from the other by adding a
         * fixed amount.
         */
        public static final int KeyCycle_android_alpha = 9155;
        public static final int KeyCycle_android_elevation = 9156;
        public static final int KeyCycle_android_rotation = 9157;
        public static final int KeyCycle_android_rotationX = 9158;
        public static final int KeyCycle_android_rotationY = 9159;
        public static final int KeyCycle_android_scaleX = 9160;
        public static final int KeyCycle_android_scaleY = 9161;
        public static final int KeyCycle_android_translationX = 9162;
        public static final int KeyCycle_android_translationY = 9163;
        public static final int KeyCycle_android_translationZ = 9164;
        public static final int KeyCycle_curveFit = 9165;
        public static final int KeyCycle_framePosition = 9166;
        public static final int KeyCycle_motionProgress = 9167;
        /**
         * The suffix after the group prefix does not fix the value. motionTarget appears under
         * five groups with five different numbers: KeyAttribute 9152, KeyCycle 9168, KeyPosition
         * 9179, KeyTimeCycle 9200 and KeyTrigger 9208. Always use the full name of the intended
         * group. Swapping one for another still compiles but yields a different int.
         */
        public static final int KeyCycle_motionTarget = 9168;
        public static final int KeyCycle_transitionEasing = 9169;
        public static final int KeyCycle_transitionPathRotate = 9170;
        public static final int KeyCycle_waveOffset = 9171;
        public static final int KeyCycle_wavePeriod = 9172;
        public static final int KeyCycle_waveShape = 9173;
        public static final int KeyCycle_waveVariesBy = 9174;
        public static final int KeyPosition_curveFit = 9175;
        public static final int KeyPosition_drawPath = 9176;
        public static final int KeyPosition_framePosition = 9177;
        public static final int KeyPosition_keyPositionType = 9178;
        public static final int KeyPosition_motionTarget = 9179;
        public static final int KeyPosition_pathMotionArc = 9180;
        public static final int KeyPosition_percentHeight = 9181;
        public static final int KeyPosition_percentWidth = 9182;
        public static final int KeyPosition_percentX = 9183;
        public static final int KeyPosition_percentY = 9184;
        public static final int KeyPosition_sizePercent = 9185;
        public static final int KeyPosition_transitionEasing = 9186;
        public static final int KeyTimeCycle_android_alpha = 9187;
        public static final int KeyTimeCycle_android_elevation = 9188;
        public static final int KeyTimeCycle_android_rotation = 9189;
        public static final int KeyTimeCycle_android_rotationX = 9190;
        public static final int KeyTimeCycle_android_rotationY = 9191;
        public static final int KeyTimeCycle_android_scaleX = 9192;
        public static final int KeyTimeCycle_android_scaleY = 9193;
        public static final int KeyTimeCycle_android_translationX = 9194;
        public static final int KeyTimeCycle_android_translationY = 9195;
        public static final int KeyTimeCycle_android_translationZ = 9196;
        public static final int KeyTimeCycle_curveFit = 9197;
        public static final int KeyTimeCycle_framePosition = 9198;
        public static final int KeyTimeCycle_motionProgress = 9199;
        public static final int KeyTimeCycle_motionTarget = 9200;
        public static final int KeyTimeCycle_transitionEasing = 9201;
        public static final int KeyTimeCycle_transitionPathRotate = 9202;
        public static final int KeyTimeCycle_waveDecay = 9203;
        public static final int KeyTimeCycle_waveOffset = 9204;
        public static final int KeyTimeCycle_wavePeriod = 9205;
        public static final int KeyTimeCycle_waveShape = 9206;
        public static final int KeyTrigger_framePosition = 9207;
        public static final int KeyTrigger_motionTarget = 9208;
        public static final int KeyTrigger_motion_postLayoutCollision = 9209;
        public static final int KeyTrigger_motion_triggerOnCollision = 9210;
        public static final int KeyTrigger_onCross = 9211;
        public static final int KeyTrigger_onNegativeCross = 9212;
        public static final int KeyTrigger_onPositiveCross = 9213;
        public static final int KeyTrigger_triggerId = 9214;
        public static final int KeyTrigger_triggerReceiver = 9215;
        public static final int KeyTrigger_triggerSlack = 9216;
        /**
         * The Layout group spans 9217 to 9284, or 68 names, the largest block here. Many of its
         * names repeat "layout" after the prefix, as in Layout_layout_constraintTop_toTopOf. That
         * doubled word is part of the name. Those entries are distinct from the
         * Layout_android_layout_* entries, such as Layout_android_layout_width at 9224.
         */
        public static final int Layout_android_layout_height = 9217;
        public static final int Layout_android_layout_marginBottom = 9218;
        public static final int Layout_android_layout_marginEnd = 9219;
        public static final int Layout_android_layout_marginLeft = 9220;
        public static final int Layout_android_layout_marginRight = 9221;
        public static final int Layout_android_layout_marginStart = 9222;
        public static final int Layout_android_layout_marginTop = 9223;
        public static final int Layout_android_layout_width = 9224;
        public static final int Layout_android_orientation = 9225;
        public static final int Layout_barrierAllowsGoneWidgets = 9226;
        public static final int Layout_barrierDirection = 9227;
        public static final int Layout_barrierMargin = 9228;
        public static final int Layout_chainUseRtl = 9229;
        public static final int Layout_constraint_referenced_ids = 9230;
        public static final int Layout_constraint_referenced_tags = 9231;
        public static final int Layout_layout_constrainedHeight = 9232;
        public static final int Layout_layout_constrainedWidth = 9233;
        public static final int Layout_layout_constraintBaseline_creator = 9234;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 9235;
        public static final int Layout_layout_constraintBottom_creator = 9236;
        public static final int Layout_layout_constraintBottom_toBottomOf = 9237;
        public static final int Layout_layout_constraintBottom_toTopOf = 9238;
        public static final int Layout_layout_constraintCircle = 9239;
        public static final int Layout_layout_constraintCircleAngle = 9240;
        public static final int Layout_layout_constraintCircleRadius = 9241;
        public static final int Layout_layout_constraintDimensionRatio = 9242;
        public static final int Layout_layout_constraintEnd_toEndOf = 9243;
        public static final int Layout_layout_constraintEnd_toStartOf = 9244;
        public static final int Layout_layout_constraintGuide_begin = 9245;
        public static final int Layout_layout_constraintGuide_end = 9246;
        public static final int Layout_layout_constraintGuide_percent = 9247;
        public static final int Layout_layout_constraintHeight_default = 9248;
        public static final int Layout_layout_constraintHeight_max = 9249;
        public static final int Layout_layout_constraintHeight_min = 9250;
        public static final int Layout_layout_constraintHeight_percent = 9251;
        public static final int Layout_layout_constraintHorizontal_bias = 9252;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 9253;
        public static final int Layout_layout_constraintHorizontal_weight = 9254;
        public static final int Layout_layout_constraintLeft_creator = 9255;
        public static final int Layout_layout_constraintLeft_toLeftOf = 9256;
        public static final int Layout_layout_constraintLeft_toRightOf = 9257;
        public static final int Layout_layout_constraintRight_creator = 9258;
        public static final int Layout_layout_constraintRight_toLeftOf = 9259;
        public static final int Layout_layout_constraintRight_toRightOf = 9260;
        public static final int Layout_layout_constraintStart_toEndOf = 9261;
        public static final int Layout_layout_constraintStart_toStartOf = 9262;
        public static final int Layout_layout_constraintTop_creator = 9263;
        public static final int Layout_layout_constraintTop_toBottomOf = 9264;
        public static final int Layout_layout_constraintTop_toTopOf = 9265;
        public static final int Layout_layout_constraintVertical_bias = 9266;
        public static final int Layout_layout_constraintVertical_chainStyle = 9267;
        public static final int Layout_layout_constraintVertical_weight = 9268;
        public static final int Layout_layout_constraintWidth_default = 9269;
        public static final int Layout_layout_constraintWidth_max = 9270;
        public static final int Layout_layout_constraintWidth_min = 9271;
        public static final int Layout_layout_constraintWidth_percent = 9272;
        public static final int Layout_layout_editor_absoluteX = 9273;
        public static final int Layout_layout_editor_absoluteY = 9274;
        public static final int Layout_layout_goneMarginBottom = 9275;
        public static final int Layout_layout_goneMarginEnd = 9276;
        public static final int Layout_layout_goneMarginLeft = 9277;
        public static final int Layout_layout_goneMarginRight = 9278;
        public static final int Layout_layout_goneMarginStart = 9279;
        public static final int Layout_layout_goneMarginTop = 9280;
        public static final int Layout_maxHeight = 9281;
        public static final int Layout_maxWidth = 9282;
        public static final int Layout_minHeight = 9283;
        public static final int Layout_minWidth = 9284;
        public static final int LinearLayoutCompat_android_baselineAligned = 9285;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9286;
        public static final int LinearLayoutCompat_android_gravity = 9287;
        public static final int LinearLayoutCompat_android_orientation = 9288;
        public static final int LinearLayoutCompat_android_weightSum = 9289;
        public static final int LinearLayoutCompat_divider = 9290;
        public static final int LinearLayoutCompat_dividerPadding = 9291;
        public static final int LinearLayoutCompat_measureWithLargestChild = 9292;
        public static final int LinearLayoutCompat_showDividers = 9293;
        /**
         * Splitting a name at its first underscore does not give its group.
         * LinearLayoutCompat_Layout_* is its own run, 9294 to 9297, and follows the
         * LinearLayoutCompat_* run of 9285 to 9293. For example,
         * LinearLayoutCompat_Layout_android_layout_width is 9297, while
         * LinearLayoutCompat_android_orientation is 9288.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9294;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 9295;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 9296;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 9297;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 9298;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 9299;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9300;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 9301;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 9302;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 9303;
        public static final int MaterialAlertDialog_backgroundInsetStart = 9304;
        public static final int MaterialAlertDialog_backgroundInsetTop = 9305;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9306;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9307;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9308;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9309;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9310;
        public static final int MaterialAutoCompleteTextView_android_inputType = 9311;
        /**
         * MaterialButton runs from 9312 to 9332, 21 names. Its rippleColor, shapeAppearance,
         * shapeAppearanceOverlay, strokeColor and strokeWidth all have namesakes under
         * MaterialCardView (9362 to 9367) with different values, so the two groups cannot be used
         * interchangeably.
         */
        public static final int MaterialButton_android_background = 9312;
        public static final int MaterialButton_android_checkable = 9313;
        public static final int MaterialButton_android_insetBottom = 9314;
        public static final int MaterialButton_android_insetLeft = 9315;
        public static final int MaterialButton_android_insetRight = 9316;
        public static final int MaterialButton_android_insetTop = 9317;
        public static final int MaterialButton_backgroundTint = 9318;
        public static final int MaterialButton_backgroundTintMode = 9319;
        public static final int MaterialButton_cornerRadius = 9320;
        public static final int MaterialButton_elevation = 9321;
        public static final int MaterialButton_icon = 9322;
        public static final int MaterialButton_iconGravity = 9323;
        public static final int MaterialButton_iconPadding = 9324;
        public static final int MaterialButton_iconSize = 9325;
        public static final int MaterialButton_iconTint = 9326;
        public static final int MaterialButton_iconTintMode = 9327;
        public static final int MaterialButton_rippleColor = 9328;
        public static final int MaterialButton_shapeAppearance = 9329;
        public static final int MaterialButton_shapeAppearanceOverlay = 9330;
        public static final int MaterialButton_strokeColor = 9331;
        public static final int MaterialButton_strokeWidth = 9332;
        public static final int MaterialButtonToggleGroup_checkedButton = 9333;
        public static final int MaterialButtonToggleGroup_selectionRequired = 9334;
        public static final int MaterialButtonToggleGroup_singleSelection = 9335;
        public static final int MaterialCalendar_android_windowFullscreen = 9336;
        public static final int MaterialCalendar_dayInvalidStyle = 9337;
        public static final int MaterialCalendar_daySelectedStyle = 9338;
        public static final int MaterialCalendar_dayStyle = 9339;
        public static final int MaterialCalendar_dayTodayStyle = 9340;
        public static final int MaterialCalendar_nestedScrollable = 9341;
        public static final int MaterialCalendar_rangeFillColor = 9342;
        public static final int MaterialCalendar_yearSelectedStyle = 9343;
        public static final int MaterialCalendar_yearStyle = 9344;
        public static final int MaterialCalendar_yearTodayStyle = 9345;
        public static final int MaterialCalendarItem_android_insetBottom = 9346;
        public static final int MaterialCalendarItem_android_insetLeft = 9347;
        public static final int MaterialCalendarItem_android_insetRight = 9348;
        public static final int MaterialCalendarItem_android_insetTop = 9349;
        public static final int MaterialCalendarItem_itemFillColor = 9350;
        public static final int MaterialCalendarItem_itemShapeAppearance = 9351;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9352;
        public static final int MaterialCalendarItem_itemStrokeColor = 9353;
        public static final int MaterialCalendarItem_itemStrokeWidth = 9354;
        public static final int MaterialCalendarItem_itemTextColor = 9355;
        public static final int MaterialCardView_android_checkable = 9356;
        public static final int MaterialCardView_cardForegroundColor = 9357;
        public static final int MaterialCardView_checkedIcon = 9358;
        public static final int MaterialCardView_checkedIconMargin = 9359;
        public static final int MaterialCardView_checkedIconSize = 9360;
        public static final int MaterialCardView_checkedIconTint = 9361;
        public static final int MaterialCardView_rippleColor = 9362;
        public static final int MaterialCardView_shapeAppearance = 9363;
        public static final int MaterialCardView_shapeAppearanceOverlay = 9364;
        public static final int MaterialCardView_state_dragged = 9365;
        public static final int MaterialCardView_strokeColor = 9366;
        public static final int MaterialCardView_strokeWidth = 9367;
        public static final int MaterialCheckBox_buttonTint = 9368;
        public static final int MaterialCheckBox_useMaterialThemeColors = 9369;
        public static final int MaterialHeader_mhPrimaryColor = 9370;
        public static final int MaterialHeader_mhShadowColor = 9371;
        public static final int MaterialHeader_mhShadowRadius = 9372;
        public static final int MaterialHeader_mhShowBezierWave = 9373;
        public static final int MaterialRadioButton_buttonTint = 9374;
        public static final int MaterialRadioButton_useMaterialThemeColors = 9375;
        public static final int MaterialShape_shapeAppearance = 9376;
        public static final int MaterialShape_shapeAppearanceOverlay = 9377;
        /**
         * Names with and without the android_ segment are separate constants with separate values.
         * MaterialTextAppearance_android_lineHeight is 9378 and MaterialTextAppearance_lineHeight
         * is 9380. In MaterialTextView below, the same pair is 9381 and 9383. Adding or dropping
         * that segment silently selects a different number.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 9378;
        public static final int MaterialTextAppearance_android_lineHeight = 9379;
        public static final int MaterialTextAppearance_lineHeight = 9380;
        public static final int MaterialTextView_android_lineHeight = 9381;
        public static final int MaterialTextView_android_textAppearance = 9382;
        public static final int MaterialTextView_lineHeight = 9383;
        public static final int MaterialTimePicker_clockIcon = 9384;
        public static final int MaterialTimePicker_keyboardIcon = 9385;
        public static final int MaterialToolbar_navigationIconTint = 9386;
        public static final int MaterialToolbar_subtitleCentered = 9387;
        public static final int MaterialToolbar_titleCentered = 9388;
        public static final int MenuGroup_android_checkableBehavior = 9389;
        public static final int MenuGroup_android_enabled = 9390;
        public static final int MenuGroup_android_id = 9391;
        public static final int MenuGroup_android_menuCategory = 9392;
        public static final int MenuGroup_android_orderInCategory = 9393;
        public static final int MenuGroup_android_visible = 9394;
        public static final int MenuItem_actionLayout = 9395;
        public static final int MenuItem_actionProviderClass = 9396;
        public static final int MenuItem_actionViewClass = 9397;
        public static final int MenuItem_alphabeticModifiers = 9398;
        public static final int MenuItem_android_alphabeticShortcut = 9399;
        public static final int MenuItem_android_checkable = 9400;
        public static final int MenuItem_android_checked = 9401;
        public static final int MenuItem_android_enabled = 9402;
        public static final int MenuItem_android_icon = 9403;
        public static final int MenuItem_android_id = 9404;
        public static final int MenuItem_android_menuCategory = 9405;
        public static final int MenuItem_android_numericShortcut = 9406;
        public static final int MenuItem_android_onClick = 9407;
        public static final int MenuItem_android_orderInCategory = 9408;
        public static final int MenuItem_android_title = 9409;
        public static final int MenuItem_android_titleCondensed = 9410;
        public static final int MenuItem_android_visible = 9411;
        public static final int MenuItem_contentDescription = 9412;
        public static final int MenuItem_iconTint = 9413;
        public static final int MenuItem_iconTintMode = 9414;
        public static final int MenuItem_numericModifiers = 9415;
        public static final int MenuItem_showAsAction = 9416;
        public static final int MenuItem_tooltipText = 9417;
        public static final int MenuView_android_headerBackground = 9418;
        public static final int MenuView_android_horizontalDivider = 9419;
        public static final int MenuView_android_itemBackground = 9420;
        public static final int MenuView_android_itemIconDisabledAlpha = 9421;
        public static final int MenuView_android_itemTextAppearance = 9422;
        public static final int MenuView_android_verticalDivider = 9423;
        public static final int MenuView_android_windowAnimationStyle = 9424;
        public static final int MenuView_preserveIconSpacing = 9425;
        public static final int MenuView_subMenuArrow = 9426;
        public static final int MockView_mock_diagonalsColor = 9427;
        public static final int MockView_mock_label = 9428;
        public static final int MockView_mock_labelBackgroundColor = 9429;
        public static final int MockView_mock_labelColor = 9430;
        public static final int MockView_mock_showDiagonals = 9431;
        public static final int MockView_mock_showLabel = 9432;
        public static final int Motion_animate_relativeTo = 9433;
        public static final int Motion_drawPath = 9434;
        public static final int Motion_motionPathRotate = 9435;
        public static final int Motion_motionStagger = 9436;
        public static final int Motion_pathMotionArc = 9437;
        public static final int Motion_transitionEasing = 9438;
        public static final int MotionHelper_onHide = 9439;
        public static final int MotionHelper_onShow = 9440;
        public static final int MotionLayout_applyMotionScene = 9441;
        public static final int MotionLayout_currentState = 9442;
        public static final int MotionLayout_layoutDescription = 9443;
        public static final int MotionLayout_motionDebug = 9444;
        public static final int MotionLayout_motionProgress = 9445;
        public static final int MotionLayout_showPaths = 9446;
        public static final int MotionScene_defaultDuration = 9447;
        public static final int MotionScene_layoutDuringTransition = 9448;
        public static final int MotionTelltales_telltales_tailColor = 9449;
        public static final int MotionTelltales_telltales_tailScale = 9450;
        public static final int MotionTelltales_telltales_velocityMode = 9451;
        public static final int MountainSceneView_msvPrimaryColor = 9452;
        public static final int MountainSceneView_msvViewportHeight = 9453;
        /**
         * NavigationBarView, NavigationRailView and NavigationView all carry
         * backgroundTint/background, elevation, headerLayout, item* and menu suffixes under
         * different numbers. NavigationBarView_menu is 9464 and NavigationView_menu is 9487.
         * NavigationRailView_headerLayout is 9465 and NavigationView_headerLayout is 9471.
         */
        public static final int NavigationBarView_backgroundTint = 9454;
        public static final int NavigationBarView_elevation = 9455;
        public static final int NavigationBarView_itemBackground = 9456;
        public static final int NavigationBarView_itemIconSize = 9457;
        public static final int NavigationBarView_itemIconTint = 9458;
        public static final int NavigationBarView_itemRippleColor = 9459;
        public static final int NavigationBarView_itemTextAppearanceActive = 9460;
        public static final int NavigationBarView_itemTextAppearanceInactive = 9461;
        public static final int NavigationBarView_itemTextColor = 9462;
        public static final int NavigationBarView_labelVisibilityMode = 9463;
        public static final int NavigationBarView_menu = 9464;
        public static final int NavigationRailView_headerLayout = 9465;
        public static final int NavigationRailView_menuGravity = 9466;
        public static final int NavigationView_android_background = 9467;
        public static final int NavigationView_android_fitsSystemWindows = 9468;
        public static final int NavigationView_android_maxWidth = 9469;
        public static final int NavigationView_elevation = 9470;
        public static final int NavigationView_headerLayout = 9471;
        public static final int NavigationView_itemBackground = 9472;
        public static final int NavigationView_itemHorizontalPadding = 9473;
        public static final int NavigationView_itemIconPadding = 9474;
        public static final int NavigationView_itemIconSize = 9475;
        public static final int NavigationView_itemIconTint = 9476;
        public static final int NavigationView_itemMaxLines = 9477;
        public static final int NavigationView_itemShapeAppearance = 9478;
        public static final int NavigationView_itemShapeAppearanceOverlay = 9479;
        public static final int NavigationView_itemShapeFillColor = 9480;
        public static final int NavigationView_itemShapeInsetBottom = 9481;
        public static final int NavigationView_itemShapeInsetEnd = 9482;
        public static final int NavigationView_itemShapeInsetStart = 9483;
        public static final int NavigationView_itemShapeInsetTop = 9484;
        public static final int NavigationView_itemTextAppearance = 9485;
        public static final int NavigationView_itemTextColor = 9486;
        public static final int NavigationView_menu = 9487;
        public static final int NavigationView_shapeAppearance = 9488;
        public static final int NavigationView_shapeAppearanceOverlay = 9489;
        public static final int OnClick_clickAction = 9490;
        public static final int OnClick_targetId = 9491;
        public static final int OnSwipe_dragDirection = 9492;
        public static final int OnSwipe_dragScale = 9493;
        public static final int OnSwipe_dragThreshold = 9494;
        public static final int OnSwipe_limitBoundsTo = 9495;
        public static final int OnSwipe_maxAcceleration = 9496;
        public static final int OnSwipe_maxVelocity = 9497;
        public static final int OnSwipe_moveWhenScrollAtTop = 9498;
        public static final int OnSwipe_nestedScrollFlags = 9499;
        public static final int OnSwipe_onTouchUp = 9500;
        /**
         * This is the highest value in the run, 9501. A new constant given 9502 after it extends
         * the sequence without changing any existing number, so callers compiled earlier keep
         * reading the values they were built with.
         */
        public static final int OnSwipe_touchAnchorId = 9501;
    }
}
