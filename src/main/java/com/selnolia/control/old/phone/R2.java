/*
 * Supplies named int values for other code to look up by name, spread over six public static
 * nested holders that each cover one kind of resource; nothing here runs, keeps state or needs
 * calls in any order. Each field is a static final int set from a literal, which makes it a
 * compile-time constant: javac copies the number into every class that reads it, so a changed
 * value reaches a caller only when that caller is recompiled too. In the shown code the holders
 * use ranges that do not overlap, from 1277 up to 10112. Inside a holder the values mostly climb
 * by one as the names climb in character-code order.
 */
package com.selnolia.control.old.phone;

/**
 * Resource id constants, grouped by resource type: only nested classes of int constants. R2
 * itself has no fields or methods of its own.
 */
public final class R2 {
	/**
	 * Holds widget-attribute constants, each named as an owner name, an underscore, then an
	 * attribute name, for example Chip_chipIcon. Shown values run from 8508 to 10112. They climb
	 * by one per line except at two jumps and three reordered spots, each noted where it occurs.
	 * Every field is a constant variable, so reading one never triggers initialization of this
	 * nested class, and any of them can be used as a switch case label or an annotation element.
	 */
	public static final class styleable {
		/**
		 * The eight CardAdapterView_ values run from 8508 to 8515. elastic (8508) comes before
		 * elasticBottom (8509) and elasticTop (8510) because a name that is a prefix of a longer
		 * one sorts first.
		 */
		public static final int CardAdapterView_elastic = 8508;
		public static final int CardAdapterView_elasticBottom = 8509;
		public static final int CardAdapterView_elasticTop = 8510;
		public static final int CardAdapterView_leftBord = 8511;
		public static final int CardAdapterView_rightBord = 8512;
		public static final int CardAdapterView_selector = 8513;
		public static final int CardAdapterView_topBord = 8514;
		public static final int CardAdapterView_verticalSpace = 8515;
		/**
		 * The CardGridView_ run (8516 to 8518) follows CardAdapterView_ because the owner names
		 * first differ at 'A' against 'G', and 'A' sorts first.
		 */
		public static final int CardGridView_cardWidth = 8516;
		public static final int CardGridView_horizontalSpace = 8517;
		public static final int CardGridView_numColumn = 8518;
		/**
		 * The thirteen CardView_ values run from 8519 to 8531. The two android_ entries lead
		 * because "android" sorts before "cardBackgroundColor". CardView_contentPadding (8527) and
		 * YcCardView_ycContentPadding (10098) are unrelated numbers under different owners, so
		 * neither one can stand in for the other.
		 */
		public static final int CardView_android_minHeight = 8519;
		public static final int CardView_android_minWidth = 8520;
		public static final int CardView_cardBackgroundColor = 8521;
		public static final int CardView_cardCornerRadius = 8522;
		public static final int CardView_cardElevation = 8523;
		public static final int CardView_cardMaxElevation = 8524;
		public static final int CardView_cardPreventCornerOverlap = 8525;
		public static final int CardView_cardUseCompatPadding = 8526;
		public static final int CardView_contentPadding = 8527;
		public static final int CardView_contentPaddingBottom = 8528;
		public static final int CardView_contentPaddingLeft = 8529;
		public static final int CardView_contentPaddingRight = 8530;
		public static final int CardView_contentPaddingTop = 8531;
		/**
		 * The Chip_ run holds 42 values, 8532 to 8573, one per line. Worked example:
		 * Chip_closeIconTint is the 31st Chip_ line, so its value is 8532 + 30 = 8562. The owner
		 * prefix, not the attribute name, picks the value: Chip_rippleColor is 8568, while
		 * MaterialButton_rippleColor is 9328 and MaterialCardView_rippleColor is 9362.
		 */
		public static final int Chip_android_checkable = 8532;
		public static final int Chip_android_ellipsize = 8533;
		public static final int Chip_android_maxWidth = 8534;
		public static final int Chip_android_text = 8535;
		public static final int Chip_android_textAppearance = 8536;
		public static final int Chip_android_textColor = 8537;
		public static final int Chip_android_textSize = 8538;
		public static final int Chip_checkedIcon = 8539;
		public static final int Chip_checkedIconEnabled = 8540;
		public static final int Chip_checkedIconTint = 8541;
		public static final int Chip_checkedIconVisible = 8542;
		public static final int Chip_chipBackgroundColor = 8543;
		public static final int Chip_chipCornerRadius = 8544;
		public static final int Chip_chipEndPadding = 8545;
		public static final int Chip_chipIcon = 8546;
		public static final int Chip_chipIconEnabled = 8547;
		public static final int Chip_chipIconSize = 8548;
		public static final int Chip_chipIconTint = 8549;
		public static final int Chip_chipIconVisible = 8550;
		/**
		 * Chip_chipMinHeight (8551) and Chip_chipMinTouchTargetSize (8552) share a stem but are
		 * separate slots. Chip_ensureMinTouchTargetSize (8564) sits twelve further on, because its
		 * name sorts under 'e' rather than under "chip".
		 */
		public static final int Chip_chipMinHeight = 8551;
		public static final int Chip_chipMinTouchTargetSize = 8552;
		public static final int Chip_chipStartPadding = 8553;
		public static final int Chip_chipStrokeColor = 8554;
		public static final int Chip_chipStrokeWidth = 8555;
		public static final int Chip_chipSurfaceColor = 8556;
		public static final int Chip_closeIcon = 8557;
		public static final int Chip_closeIconEnabled = 8558;
		public static final int Chip_closeIconEndPadding = 8559;
		public static final int Chip_closeIconSize = 8560;
		public static final int Chip_closeIconStartPadding = 8561;
		public static final int Chip_closeIconTint = 8562;
		public static final int Chip_closeIconVisible = 8563;
		public static final int Chip_ensureMinTouchTargetSize = 8564;
		public static final int Chip_hideMotionSpec = 8565;
		public static final int Chip_iconEndPadding = 8566;
		public static final int Chip_iconStartPadding = 8567;
		public static final int Chip_rippleColor = 8568;
		/**
		 * Chip_shapeAppearance (8569) is one of seven shapeAppearance constants in this holder,
		 * under Chip, MaterialButton, MaterialCardView, MaterialShape, NavigationView,
		 * ShapeableImageView and TextInputLayout. In each of the seven, the matching
		 * shapeAppearanceOverlay value is exactly one higher, here 8570.
		 */
		public static final int Chip_shapeAppearance = 8569;
		public static final int Chip_shapeAppearanceOverlay = 8570;
		public static final int Chip_showMotionSpec = 8571;
		public static final int Chip_textEndPadding = 8572;
		public static final int Chip_textStartPadding = 8573;
		/**
		 * The ChipGroup_ values (8574 to 8580) come after every Chip_ value, so whole owner names
		 * decide the order of the runs. Chip is a prefix of ChipGroup and therefore sorts first,
		 * although a plain character sort of the full field names would put ChipGroup_ ahead,
		 * since 'G' (0x47) precedes '_' (0x5F).
		 */
		public static final int ChipGroup_checkedChip = 8574;
		public static final int ChipGroup_chipSpacing = 8575;
		public static final int ChipGroup_chipSpacingHorizontal = 8576;
		public static final int ChipGroup_chipSpacingVertical = 8577;
		/**
		 * ChipGroup_selectionRequired (8578) and ChipGroup_singleSelection (8580) have
		 * counterparts at 9334 and 9335 under MaterialButtonToggleGroup; same attribute name,
		 * different owner, different number.
		 */
		public static final int ChipGroup_selectionRequired = 8578;
		public static final int ChipGroup_singleLine = 8579;
		public static final int ChipGroup_singleSelection = 8580;
		/**
		 * Four values, 8581 to 8584, whose attribute names carry an inner civ_ part. The three
		 * border_ entries sort ahead of fill_color (8584) because 'b' precedes 'f'.
		 */
		public static final int CircleImageView_civ_border_color = 8581;
		public static final int CircleImageView_civ_border_overlay = 8582;
		public static final int CircleImageView_civ_border_width = 8583;
		public static final int CircleImageView_civ_fill_color = 8584;
		/**
		 * The CircleProgressBar_ run takes 8585 to 8589. CircularProgressIndicator then starts at
		 * 8590 because "Circl" sorts before "Circu" ('l' precedes 'u').
		 */
		public static final int CircleProgressBar_defaultColor = 8585;
		public static final int CircleProgressBar_defaultHeight = 8586;
		public static final int CircleProgressBar_radius = 8587;
		public static final int CircleProgressBar_reachedColor = 8588;
		public static final int CircleProgressBar_reachedHeight = 8589;
		/**
		 * CircularProgressIndicator_indicatorDirectionCircular (8590) and
		 * LinearProgressIndicator_indicatorDirectionLinear (9299) have different attribute names
		 * as well as different owners; only the shared stem lines them up.
		 */
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 8590;
		public static final int CircularProgressIndicator_indicatorInset = 8591;
		public static final int CircularProgressIndicator_indicatorSize = 8592;
		/**
		 * The ClassicsFooter_ run holds 18 values, 8593 to 8610, and shares most attribute names
		 * with ClassicsHeader_ (8611 to 8632). No fixed offset links the pairs. srlAccentColor is
		 * 8593 against 8611 (+18), srlFinishDuration is 8601 against 8620 (+19), and
		 * srlTextSizeTitle is 8610 against 8630 (+20), because each owner has names the other
		 * lacks.
		 */
		public static final int ClassicsFooter_srlAccentColor = 8593;
		public static final int ClassicsFooter_srlClassicsSpinnerStyle = 8594;
		public static final int ClassicsFooter_srlDrawableArrow = 8595;
		public static final int ClassicsFooter_srlDrawableArrowSize = 8596;
		public static final int ClassicsFooter_srlDrawableMarginRight = 8597;
		public static final int ClassicsFooter_srlDrawableProgress = 8598;
		public static final int ClassicsFooter_srlDrawableProgressSize = 8599;
		public static final int ClassicsFooter_srlDrawableSize = 8600;
		public static final int ClassicsFooter_srlFinishDuration = 8601;
		public static final int ClassicsFooter_srlPrimaryColor = 8602;
		public static final int ClassicsFooter_srlTextFailed = 8603;
		/**
		 * ClassicsFooter_srlTextNothing (8606) has no ClassicsHeader_ twin. This is why the
		 * Footer-to-Header offset for names sorted after it (srlTextPulling and later) is smaller
		 * by one than a count of lines would suggest.
		 */
		public static final int ClassicsFooter_srlTextFinish = 8604;
		public static final int ClassicsFooter_srlTextLoading = 8605;
		public static final int ClassicsFooter_srlTextNothing = 8606;
		public static final int ClassicsFooter_srlTextPulling = 8607;
		public static final int ClassicsFooter_srlTextRefreshing = 8608;
		public static final int ClassicsFooter_srlTextRelease = 8609;
		public static final int ClassicsFooter_srlTextSizeTitle = 8610;
		/**
		 * The ClassicsHeader_ run holds 22 values, 8611 to 8632. SmartRefreshLayout_srlAccentColor
		 * (9645) and SmartRefreshLayout_srlPrimaryColor (9678) are a third pair of numbers for the
		 * same attribute names.
		 */
		public static final int ClassicsHeader_srlAccentColor = 8611;
		public static final int ClassicsHeader_srlClassicsSpinnerStyle = 8612;
		public static final int ClassicsHeader_srlDrawableArrow = 8613;
		public static final int ClassicsHeader_srlDrawableArrowSize = 8614;
		public static final int ClassicsHeader_srlDrawableMarginRight = 8615;
		public static final int ClassicsHeader_srlDrawableProgress = 8616;
		public static final int ClassicsHeader_srlDrawableProgressSize = 8617;
		public static final int ClassicsHeader_srlDrawableSize = 8618;
		/**
		 * ClassicsHeader_srlEnableLastTime (8619) sits between srlDrawableSize and
		 * srlFinishDuration. It is the entry that shifts the Footer-to-Header offset from +18 to
		 * +19 for every name sorted after it.
		 */
		public static final int ClassicsHeader_srlEnableLastTime = 8619;
		public static final int ClassicsHeader_srlFinishDuration = 8620;
		public static final int ClassicsHeader_srlPrimaryColor = 8621;
		public static final int ClassicsHeader_srlTextFailed = 8622;
		public static final int ClassicsHeader_srlTextFinish = 8623;
		public static final int ClassicsHeader_srlTextLoading = 8624;
		public static final int ClassicsHeader_srlTextPulling = 8625;
		public static final int ClassicsHeader_srlTextRefreshing = 8626;
		public static final int ClassicsHeader_srlTextRelease = 8627;
		public static final int ClassicsHeader_srlTextSecondary = 8628;
		public static final int ClassicsHeader_srlTextSizeTime = 8629;
		public static final int ClassicsHeader_srlTextSizeTitle = 8630;
		public static final int ClassicsHeader_srlTextTimeMarginTop = 8631;
		public static final int ClassicsHeader_srlTextUpdate = 8632;
		/**
		 * ClockHandView_materialCircleRadius (8636) and RadialViewGroup_materialCircleRadius
		 * (9521) are separate constants with the same attribute name.
		 */
		public static final int ClockFaceView_clockFaceBackgroundColor = 8633;
		public static final int ClockFaceView_clockNumberTextColor = 8634;
		public static final int ClockHandView_clockHandColor = 8635;
		public static final int ClockHandView_materialCircleRadius = 8636;
		public static final int ClockHandView_selectorSize = 8637;
		/**
		 * The trailing name layout_collapseMode appears under two owners:
		 * CollapsingAppBarLayout_LayoutParams at 8638 and CollapsingToolbarLayout_Layout at 8660,
		 * 22 apart. The same holds for layout_collapseParallaxMultiplier (8639 against 8661).
		 */
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 8638;
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 8639;
		/**
		 * The CollapsingToolbarLayout_ run holds 20 values, 8640 to 8659. expandedTitleMargin
		 * (8644) comes before its four side-specific forms (8645 to 8648) because it is their
		 * prefix.
		 */
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8640;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8641;
		public static final int CollapsingToolbarLayout_contentScrim = 8642;
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 8643;
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 8644;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8645;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8646;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8647;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8648;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8649;
		public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 8650;
		public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 8651;
		public static final int CollapsingToolbarLayout_maxLines = 8652;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8653;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8654;
		public static final int CollapsingToolbarLayout_statusBarScrim = 8655;
		/**
		 * title (8656) precedes titleCollapseMode (8657) and titleEnabled (8658), both again by
		 * the prefix rule, and within those two the 'C' of Collapse sorts ahead of the 'E' of
		 * Enabled.
		 */
		public static final int CollapsingToolbarLayout_title = 8656;
		public static final int CollapsingToolbarLayout_titleCollapseMode = 8657;
		public static final int CollapsingToolbarLayout_titleEnabled = 8658;
		public static final int CollapsingToolbarLayout_toolbarId = 8659;
		/**
		 * The owner CollapsingToolbarLayout_Layout is longer than CollapsingToolbarLayout, so its
		 * two values (8660, 8661) follow toolbarId (8659) rather than sitting among the other
		 * layout-related names.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8660;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8661;
		/**
		 * ColorStateListItem_alpha (8662) and ColorStateListItem_android_alpha (8663) are two
		 * distinct constants. The bare "alpha" sorts first because, after the shared 'a', 'l'
		 * precedes 'n'.
		 */
		public static final int ColorStateListItem_alpha = 8662;
		public static final int ColorStateListItem_android_alpha = 8663;
		public static final int ColorStateListItem_android_color = 8664;
		/**
		 * CompatTextView_textAllCaps (8665) is unrelated in value to TextAppearance_textAllCaps
		 * (9816).
		 */
		public static final int CompatTextView_textAllCaps = 8665;
		/**
		 * CompoundButton_ holds four values, 8666 to 8669. CompoundButton_buttonTint (8668)
		 * differs from MaterialCheckBox_buttonTint (9368) and MaterialRadioButton_buttonTint
		 * (9374).
		 */
		public static final int CompoundButton_android_button = 8666;
		public static final int CompoundButton_buttonCompat = 8667;
		public static final int CompoundButton_buttonTint = 8668;
		public static final int CompoundButton_buttonTintMode = 8669;
		/**
		 * Values jump here from 8669 to 8780. Counting lines from the top of this holder would
		 * give 8670 for this constant, so a value can only be read off its own line, never derived
		 * from its position. The ConstraintLayout_Layout_ run that starts here holds 91 values,
		 * 8780 to 8870.
		 */
		public static final int ConstraintLayout_Layout_android_elevation = 8780;
		public static final int ConstraintLayout_Layout_android_maxHeight = 8781;
		public static final int ConstraintLayout_Layout_android_maxWidth = 8782;
		public static final int ConstraintLayout_Layout_android_minHeight = 8783;
		public static final int ConstraintLayout_Layout_android_minWidth = 8784;
		public static final int ConstraintLayout_Layout_android_orientation = 8785;
		public static final int ConstraintLayout_Layout_android_padding = 8786;
		public static final int ConstraintLayout_Layout_android_paddingBottom = 8787;
		public static final int ConstraintLayout_Layout_android_paddingEnd = 8788;
		public static final int ConstraintLayout_Layout_android_paddingLeft = 8789;
		public static final int ConstraintLayout_Layout_android_paddingRight = 8790;
		public static final int ConstraintLayout_Layout_android_paddingStart = 8791;
		public static final int ConstraintLayout_Layout_android_paddingTop = 8792;
		public static final int ConstraintLayout_Layout_android_visibility = 8793;
		/**
		 * chainUseRtl (8797) sorts before constraintSet (8798), and constraintSet before
		 * constraint_referenced_ids (8799), because 'S' (0x53) precedes '_' (0x5F) in character
		 * order.
		 */
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8794;
		public static final int ConstraintLayout_Layout_barrierDirection = 8795;
		public static final int ConstraintLayout_Layout_barrierMargin = 8796;
		public static final int ConstraintLayout_Layout_chainUseRtl = 8797;
		public static final int ConstraintLayout_Layout_constraintSet = 8798;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8799;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8800;
		/**
		 * These 18 flow_ names, 8801 to 8818, reappear in the same order under ConstraintSet_,
		 * 8911 to 8928. Across those 18 the offset is a steady +110, for example flow_wrapMode at
		 * 8818 and 8928.
		 */
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 8801;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 8802;
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 8803;
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 8804;
		public static final int ConstraintLayout_Layout_flow_horizontalAlign = 8805;
		public static final int ConstraintLayout_Layout_flow_horizontalBias = 8806;
		public static final int ConstraintLayout_Layout_flow_horizontalGap = 8807;
		public static final int ConstraintLayout_Layout_flow_horizontalStyle = 8808;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 8809;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 8810;
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 8811;
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 8812;
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 8813;
		public static final int ConstraintLayout_Layout_flow_verticalAlign = 8814;
		public static final int ConstraintLayout_Layout_flow_verticalBias = 8815;
		public static final int ConstraintLayout_Layout_flow_verticalGap = 8816;
		public static final int ConstraintLayout_Layout_flow_verticalStyle = 8817;
		public static final int ConstraintLayout_Layout_flow_wrapMode = 8818;
		/**
		 * layoutDescription (8819) sorts before layout_constrainedHeight (8820) because 'D'
		 * precedes '_'. MotionLayout_layoutDescription (9443) is a different constant.
		 */
		public static final int ConstraintLayout_Layout_layoutDescription = 8819;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8820;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8821;
		/**
		 * The layout_constraint names from here on are mirrored under the Layout_ owner, but not
		 * by one offset. constraintBaseline_creator is 8822 against 9234 (+412), and the +412
		 * holds through constraintStart_toStartOf (8850 against 9262). After that it drops to
		 * +411, because constraintTag (8851) has no Layout_ twin.
		 */
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 8822;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 8823;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8824;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 8825;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 8826;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 8827;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 8828;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 8829;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 8830;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 8831;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 8832;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 8833;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 8834;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 8835;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 8836;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 8837;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 8838;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 8839;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 8840;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 8841;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 8842;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 8843;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 8844;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 8845;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 8846;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 8847;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 8848;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 8849;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 8850;
		/**
		 * ConstraintLayout_Layout_layout_constraintTag (8851) has no counterpart in the Layout_
		 * run. PropertySet_layout_constraintTag (9512) is the only other constant with this
		 * attribute name.
		 */
		public static final int ConstraintLayout_Layout_layout_constraintTag = 8851;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 8852;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 8853;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 8854;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 8855;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 8856;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 8857;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 8858;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 8859;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 8860;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 8861;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8862;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8863;
		/**
		 * The six goneMargin sides run Bottom, End, Left, Right, Start, Top (8864 to 8869): plain
		 * alphabetical order, unrelated to screen position.
		 */
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8864;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8865;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8866;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8867;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8868;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8869;
		/**
		 * layout_optimizationLevel (8870) closes the run. The 91 values are 8870 - 8780 + 1, one
		 * per line from 172 through 262.
		 */
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 8870;
		/**
		 * The owner ConstraintLayout_placeholder sorts after ConstraintLayout_Layout because
		 * uppercase 'L' (0x4C) precedes lowercase 'p' (0x70). Its two values are 8871 and 8872.
		 */
		public static final int ConstraintLayout_placeholder_content = 8871;
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 8872;
		/**
		 * The ConstraintSet_ run holds 56 values, 8873 to 8928. The first 29 carry android_.
		 * ConstraintSet_android_id (8875) is one of six android_id constants, with the others
		 * under MenuGroup (9391), MenuItem (9404), State (9712), Transition (10019) and
		 * ViewStubCompat (10051).
		 */
		public static final int ConstraintSet_android_alpha = 8873;
		public static final int ConstraintSet_android_elevation = 8874;
		public static final int ConstraintSet_android_id = 8875;
		public static final int ConstraintSet_android_layout_height = 8876;
		public static final int ConstraintSet_android_layout_marginBottom = 8877;
		public static final int ConstraintSet_android_layout_marginEnd = 8878;
		public static final int ConstraintSet_android_layout_marginLeft = 8879;
		public static final int ConstraintSet_android_layout_marginRight = 8880;
		public static final int ConstraintSet_android_layout_marginStart = 8881;
		public static final int ConstraintSet_android_layout_marginTop = 8882;
		public static final int ConstraintSet_android_layout_width = 8883;
		public static final int ConstraintSet_android_maxHeight = 8884;
		public static final int ConstraintSet_android_maxWidth = 8885;
		public static final int ConstraintSet_android_minHeight = 8886;
		public static final int ConstraintSet_android_minWidth = 8887;
		public static final int ConstraintSet_android_orientation = 8888;
		/**
		 * android_pivotX and android_pivotY (8889, 8890) are separate slots from
		 * android_transformPivotX and android_transformPivotY (8896, 8897), seven apart because
		 * the rotation, scale and other names sort between them.
		 */
		public static final int ConstraintSet_android_pivotX = 8889;
		public static final int ConstraintSet_android_pivotY = 8890;
		public static final int ConstraintSet_android_rotation = 8891;
		public static final int ConstraintSet_android_rotationX = 8892;
		public static final int ConstraintSet_android_rotationY = 8893;
		public static final int ConstraintSet_android_scaleX = 8894;
		public static final int ConstraintSet_android_scaleY = 8895;
		public static final int ConstraintSet_android_transformPivotX = 8896;
		public static final int ConstraintSet_android_transformPivotY = 8897;
		public static final int ConstraintSet_android_translationX = 8898;
		public static final int ConstraintSet_android_translationY = 8899;
		public static final int ConstraintSet_android_translationZ = 8900;
		public static final int ConstraintSet_android_visibility = 8901;
		/**
		 * ConstraintSet_animate_relativeTo (8902) and Motion_animate_relativeTo (9433) share the
		 * attribute name only.
		 */
		public static final int ConstraintSet_animate_relativeTo = 8902;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 8903;
		public static final int ConstraintSet_barrierDirection = 8904;
		public static final int ConstraintSet_barrierMargin = 8905;
		public static final int ConstraintSet_chainUseRtl = 8906;
		public static final int ConstraintSet_constraint_referenced_ids = 8907;
		public static final int ConstraintSet_constraint_referenced_tags = 8908;
		public static final int ConstraintSet_deriveConstraintsFrom = 8909;
		/**
		 * drawPath exists under three owners: ConstraintSet (8910), KeyPosition (9176) and Motion
		 * (9434).
		 */
		public static final int ConstraintSet_drawPath = 8910;
		public static final int ConstraintSet_flow_firstHorizontalBias = 8911;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 8912;
		public static final int ConstraintSet_flow_firstVerticalBias = 8913;
		public static final int ConstraintSet_flow_firstVerticalStyle = 8914;
		public static final int ConstraintSet_flow_horizontalAlign = 8915;
		public static final int ConstraintSet_flow_horizontalBias = 8916;
		public static final int ConstraintSet_flow_horizontalGap = 8917;
		public static final int ConstraintSet_flow_horizontalStyle = 8918;
		public static final int ConstraintSet_flow_lastHorizontalBias = 8919;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 8920;
		public static final int ConstraintSet_flow_lastVerticalBias = 8921;
		public static final int ConstraintSet_flow_lastVerticalStyle = 8922;
		public static final int ConstraintSet_flow_maxElementsWrap = 8923;
		public static final int ConstraintSet_flow_verticalAlign = 8924;
		public static final int ConstraintSet_flow_verticalBias = 8925;
		public static final int ConstraintSet_flow_verticalGap = 8926;
		public static final int ConstraintSet_flow_verticalStyle = 8927;
		public static final int ConstraintSet_flow_wrapMode = 8928;

        /**
         * Values jump here from 8928 to 9152, a gap of 224. Continuing the count from the
         * ConstraintSet_ lines would give 8929. The KeyAttribute_ values occupy 9152 to 9154.
         */
        public static final int KeyAttribute_motionTarget = 9152;
        public static final int KeyAttribute_transitionEasing = 9153;
        public static final int KeyAttribute_transitionPathRotate = 9154;
        /**
         * The KeyCycle_ run holds 20 values, 9155 to 9174, and KeyTimeCycle_ holds 20 more, 9187
         * to 9206. Matching names sit 32 apart (android_alpha at 9155 and 9187) up to
         * transitionPathRotate (9170 and 9202). From waveOffset on the gap is 33 (9171 and 9204),
         * because KeyTimeCycle_waveDecay (9203) sorts in just before it.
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
         * motionTarget has five values: KeyAttribute 9152, KeyCycle 9168, KeyPosition 9179,
         * KeyTimeCycle 9200 and KeyTrigger 9208. Each keyframe owner needs its own constant.
         */
        public static final int KeyCycle_motionTarget = 9168;
        public static final int KeyCycle_transitionEasing = 9169;
        public static final int KeyCycle_transitionPathRotate = 9170;
        public static final int KeyCycle_waveOffset = 9171;
        public static final int KeyCycle_wavePeriod = 9172;
        public static final int KeyCycle_waveShape = 9173;
        public static final int KeyCycle_waveVariesBy = 9174;
        /**
         * The KeyPosition_ run holds 12 values, 9175 to 9186. framePosition appears four times in
         * this holder, at 9166, 9177, 9198 and 9207, under KeyCycle, KeyPosition, KeyTimeCycle and
         * KeyTrigger.
         */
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
        /**
         * KeyTimeCycle_android_alpha (9187) is the first of ten android_ entries that mirror
         * KeyCycle_'s ten at a fixed +32.
         */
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
        /**
         * KeyTimeCycle_waveDecay (9203) has no KeyCycle_ twin. KeyCycle_waveVariesBy (9174)
         * likewise has no KeyTimeCycle_ twin, which is why both runs still hold 20 values.
         */
        public static final int KeyTimeCycle_waveDecay = 9203;
        public static final int KeyTimeCycle_waveOffset = 9204;
        public static final int KeyTimeCycle_wavePeriod = 9205;
        public static final int KeyTimeCycle_waveShape = 9206;
        /**
         * The KeyTrigger_ run holds 10 values, 9207 to 9216. motion_postLayoutCollision (9209)
         * precedes motion_triggerOnCollision (9210) because 'p' precedes 't'. onCross,
         * onNegativeCross and onPositiveCross follow at 9211 to 9213.
         */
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
         * The Layout_ run holds 68 values, 9217 to 9284, and partly mirrors
         * ConstraintLayout_Layout_. Its android_ block is shorter: eight layout_ and margin names
         * plus orientation at 9225, against fourteen android_ names there.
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
        /**
         * Layout_barrierAllowsGoneWidgets (9226) and
         * ConstraintLayout_Layout_barrierAllowsGoneWidgets (8794) are 432 apart. That differs from
         * the +412 of the layout_constraint block, because each owner has different names in its
         * android_ part.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 9226;
        public static final int Layout_barrierDirection = 9227;
        public static final int Layout_barrierMargin = 9228;
        public static final int Layout_chainUseRtl = 9229;
        public static final int Layout_constraint_referenced_ids = 9230;
        public static final int Layout_constraint_referenced_tags = 9231;
        public static final int Layout_layout_constrainedHeight = 9232;
        public static final int Layout_layout_constrainedWidth = 9233;
        /**
         * The +412 offset against ConstraintLayout_Layout_ holds from here through
         * Layout_layout_constraintStart_toStartOf (9262). It becomes +411 at
         * Layout_layout_constraintTop_creator (9263 against 8852).
         */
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
        /**
         * Here maxHeight, maxWidth, minHeight and minWidth (9281 to 9284) carry no android_ part,
         * so they sort last, after layout_goneMarginTop, because 'm' follows 'l'. Under
         * ConstraintLayout_Layout_ the same four are android_ entries at 8781 to 8784.
         */
        public static final int Layout_maxHeight = 9281;
        public static final int Layout_maxWidth = 9282;
        public static final int Layout_minHeight = 9283;
        public static final int Layout_minWidth = 9284;
        /**
         * The LinearLayoutCompat_ run holds nine values, 9285 to 9293. Its android_orientation
         * (9288) is one of six orientation constants, with the others under
         * ConstraintLayout_Layout (8785), ConstraintSet (8888), Layout (9225), RecyclerView (9528)
         * and ViewPager2 (10050).
         */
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
         * The LinearLayoutCompat_Layout_ owner extends LinearLayoutCompat, so its four values
         * (9294 to 9297) come after showDividers (9293).
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9294;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 9295;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 9296;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 9297;
        /**
         * LinearProgressIndicator_ holds two values, 9298 and 9299. indeterminateAnimationType
         * sorts before indicatorDirectionLinear because "inde" precedes "indi".
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 9298;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 9299;
        /**
         * ListPopupWindow_android_dropDownHorizontalOffset (9300) and
         * Spinner_android_dropDownHorizontalOffset (9699) are separate. The same holds for the
         * vertical offsets, 9301 and 9701.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9300;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 9301;
        /**
         * MaterialAlertDialog_ holds the four backgroundInset sides (9302 to 9305).
         * MaterialAlertDialogTheme_ follows at 9306 to 9310 because the shorter owner name is a
         * prefix of the longer.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 9302;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 9303;
        public static final int MaterialAlertDialog_backgroundInsetStart = 9304;
        public static final int MaterialAlertDialog_backgroundInsetTop = 9305;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9306;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9307;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9308;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9309;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9310;
        /**
         * MaterialAutoCompleteTextView_android_inputType (9311) and SearchView_android_inputType
         * (9561) are different constants.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 9311;
        /**
         * The MaterialButton_ run holds 21 values, 9312 to 9332. Its six android_ entries come
         * first, and MaterialButton_backgroundTint (9318) is one of five backgroundTint constants,
         * with the others under NavigationBarView (9454), SnackbarLayout (9689), Tooltip (10007)
         * and ViewBackgroundHelper (10048).
         */
        public static final int MaterialButton_android_background = 9312;
        public static final int MaterialButton_android_checkable = 9313;
        public static final int MaterialButton_android_insetBottom = 9314;
        public static final int MaterialButton_android_insetLeft = 9315;
        public static final int MaterialButton_android_insetRight = 9316;
        public static final int MaterialButton_android_insetTop = 9317;
        public static final int MaterialButton_backgroundTint = 9318;
        public static final int MaterialButton_backgroundTintMode = 9319;
        /**
         * MaterialButton_cornerRadius (9320) is unrelated to CardView_cardCornerRadius (8522),
         * RoundedImageView_corner_radius (9541) and the other corner-radius names elsewhere in
         * this holder.
         */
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
        /**
         * MaterialButtonToggleGroup_ follows MaterialButton_ by the prefix rule. checkedButton,
         * selectionRequired and singleSelection take 9333 to 9335.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 9333;
        public static final int MaterialButtonToggleGroup_selectionRequired = 9334;
        public static final int MaterialButtonToggleGroup_singleSelection = 9335;
        /**
         * The MaterialCalendar_ run holds ten values, 9336 to 9345. android_windowFullscreen
         * leads, and the day and year style names come after it in plain alphabetical order.
         */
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
        /**
         * The MaterialCalendarItem_ run holds ten values, 9346 to 9355: four android_inset sides
         * followed by six item-prefixed names.
         */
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
        /**
         * The MaterialCardView_ run holds 12 values, 9356 to 9367. MaterialCardView_state_dragged
         * (9365) is unrelated to PopupWindowBackgroundState_state_above_anchor (9509).
         */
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
        /**
         * useMaterialThemeColors has three owners: MaterialCheckBox (9369), MaterialRadioButton
         * (9375) and SwitchMaterial (9740).
         */
        public static final int MaterialCheckBox_buttonTint = 9368;
        public static final int MaterialCheckBox_useMaterialThemeColors = 9369;
        /**
         * The MaterialHeader_ values 9370 to 9373 all carry an inner mh part. mhPrimaryColor sorts
         * before mhShadowColor, mhShadowRadius and mhShowBezierWave.
         */
        public static final int MaterialHeader_mhPrimaryColor = 9370;
        public static final int MaterialHeader_mhShadowColor = 9371;
        public static final int MaterialHeader_mhShadowRadius = 9372;
        public static final int MaterialHeader_mhShowBezierWave = 9373;
        public static final int MaterialRadioButton_buttonTint = 9374;
        public static final int MaterialRadioButton_useMaterialThemeColors = 9375;
        /**
         * MaterialShape_ holds the same shapeAppearance and Overlay pair as six other owners, here
         * at 9376 and 9377.
         */
        public static final int MaterialShape_shapeAppearance = 9376;
        public static final int MaterialShape_shapeAppearanceOverlay = 9377;
        /**
         * MaterialTextAppearance_ (9378 to 9380) and MaterialTextView_ (9381 to 9383) each keep
         * android_lineHeight and a bare lineHeight as two separate constants. Use the spelling the
         * caller needs, because the numbers differ by one.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 9378;
        public static final int MaterialTextAppearance_android_lineHeight = 9379;
        public static final int MaterialTextAppearance_lineHeight = 9380;
        public static final int MaterialTextView_android_lineHeight = 9381;
        public static final int MaterialTextView_android_textAppearance = 9382;
        public static final int MaterialTextView_lineHeight = 9383;
        /**
         * MaterialTimePicker_clockIcon (9384) and MaterialTimePicker_keyboardIcon (9385) are the
         * only two values for this owner.
         */
        public static final int MaterialTimePicker_clockIcon = 9384;
        public static final int MaterialTimePicker_keyboardIcon = 9385;
        /**
         * The MaterialToolbar_ values are navigationIconTint (9386), subtitleCentered (9387) and
         * titleCentered (9388).
         */
        public static final int MaterialToolbar_navigationIconTint = 9386;
        public static final int MaterialToolbar_subtitleCentered = 9387;
        public static final int MaterialToolbar_titleCentered = 9388;
        /**
         * All six MenuGroup_ entries carry android_ and run 9389 to 9394 in alphabetical order of
         * the part after android_.
         */
        public static final int MenuGroup_android_checkableBehavior = 9389;
        public static final int MenuGroup_android_enabled = 9390;
        public static final int MenuGroup_android_id = 9391;
        public static final int MenuGroup_android_menuCategory = 9392;
        public static final int MenuGroup_android_orderInCategory = 9393;
        public static final int MenuGroup_android_visible = 9394;
        /**
         * The MenuItem_ run holds 23 values, 9395 to 9417. Four non-android names come first,
         * because "action" and "alphabeticModifiers" both sort before "android" ('c' precedes 'n',
         * and "al" precedes "an"). The 13 android_ entries take 9399 to 9411, and
         * contentDescription through tooltipText follow.
         */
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
        /**
         * The MenuView_ run holds nine values, 9418 to 9426: seven android_ entries, then
         * preserveIconSpacing (9425) and subMenuArrow (9426).
         */
        public static final int MenuView_android_headerBackground = 9418;
        public static final int MenuView_android_horizontalDivider = 9419;
        public static final int MenuView_android_itemBackground = 9420;
        public static final int MenuView_android_itemIconDisabledAlpha = 9421;
        public static final int MenuView_android_itemTextAppearance = 9422;
        public static final int MenuView_android_verticalDivider = 9423;
        public static final int MenuView_android_windowAnimationStyle = 9424;
        public static final int MenuView_preserveIconSpacing = 9425;
        public static final int MenuView_subMenuArrow = 9426;
        /**
         * The MockView_ values 9427 to 9432 all carry an inner mock_ part, sorted by what follows
         * it.
         */
        public static final int MockView_mock_diagonalsColor = 9427;
        public static final int MockView_mock_label = 9428;
        public static final int MockView_mock_labelBackgroundColor = 9429;
        public static final int MockView_mock_labelColor = 9430;
        public static final int MockView_mock_showDiagonals = 9431;
        public static final int MockView_mock_showLabel = 9432;
        /**
         * The owner Motion sorts before MotionHelper, MotionLayout, MotionScene and
         * MotionTelltales, so its six values (9433 to 9438) lead the group.
         * Motion_transitionEasing (9438) is one of five transitionEasing constants, the others
         * being 9153, 9169, 9186 and 9201 under the Key owners.
         */
        public static final int Motion_animate_relativeTo = 9433;
        public static final int Motion_drawPath = 9434;
        public static final int Motion_motionPathRotate = 9435;
        public static final int Motion_motionStagger = 9436;
        public static final int Motion_pathMotionArc = 9437;
        public static final int Motion_transitionEasing = 9438;
        public static final int MotionHelper_onHide = 9439;
        public static final int MotionHelper_onShow = 9440;
        /**
         * The MotionLayout_ run holds six values, 9441 to 9446. motionProgress here (9445) differs
         * from KeyCycle's 9167, KeyTimeCycle's 9199 and PropertySet's 9513.
         */
        public static final int MotionLayout_applyMotionScene = 9441;
        public static final int MotionLayout_currentState = 9442;
        public static final int MotionLayout_layoutDescription = 9443;
        public static final int MotionLayout_motionDebug = 9444;
        public static final int MotionLayout_motionProgress = 9445;
        public static final int MotionLayout_showPaths = 9446;
        /**
         * MotionScene_layoutDuringTransition (9448) and Transition_layoutDuringTransition (10024)
         * are separate. MotionScene_defaultDuration (9447) is also distinct from
         * Transition_duration (10023).
         */
        public static final int MotionScene_defaultDuration = 9447;
        public static final int MotionScene_layoutDuringTransition = 9448;
        /**
         * The MotionTelltales_ values 9449 to 9451 carry an inner telltales_ part.
         */
        public static final int MotionTelltales_telltales_tailColor = 9449;
        public static final int MotionTelltales_telltales_tailScale = 9450;
        public static final int MotionTelltales_telltales_velocityMode = 9451;
        /**
         * MountainSceneView_ holds two msv-prefixed values, 9452 and 9453.
         */
        public static final int MountainSceneView_msvPrimaryColor = 9452;
        public static final int MountainSceneView_msvViewportHeight = 9453;
        /**
         * The NavigationBarView_ run holds 11 values, 9454 to 9464. Its itemBackground (9456) and
         * menu (9464) differ from NavigationView_itemBackground (9472) and NavigationView_menu
         * (9487).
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
        /**
         * NavigationRailView_headerLayout (9465) and NavigationView_headerLayout (9471) are
         * separate. "NavigationR" sorts before "NavigationV" because 'R' precedes 'V'.
         */
        public static final int NavigationRailView_headerLayout = 9465;
        public static final int NavigationRailView_menuGravity = 9466;
        /**
         * The NavigationView_ run holds 23 values, 9467 to 9489. Its three android_ entries come
         * first, and elevation (9470) differs from NavigationBarView_elevation (9455).
         */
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
        /**
         * The four itemShapeInset sides run Bottom, End, Start, Top (9481 to 9484), alphabetical
         * like the other side-named sets in this holder.
         */
        public static final int NavigationView_itemShapeInsetBottom = 9481;
        public static final int NavigationView_itemShapeInsetEnd = 9482;
        public static final int NavigationView_itemShapeInsetStart = 9483;
        public static final int NavigationView_itemShapeInsetTop = 9484;
        public static final int NavigationView_itemTextAppearance = 9485;
        public static final int NavigationView_itemTextColor = 9486;
        public static final int NavigationView_menu = 9487;
        public static final int NavigationView_shapeAppearance = 9488;
        public static final int NavigationView_shapeAppearanceOverlay = 9489;
        /**
         * OnClick_ holds clickAction (9490) and targetId (9491). The following OnSwipe_ run holds
         * 12 values, 9492 to 9503.
         */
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
        public static final int OnSwipe_touchAnchorId = 9501;
        public static final int OnSwipe_touchAnchorSide = 9502;
        public static final int OnSwipe_touchRegionId = 9503;
        /**
         * PhoenixHeader_phAccentColor (9504) and PhoenixHeader_phPrimaryColor (9505) carry an
         * inner ph part.
         */
        public static final int PhoenixHeader_phAccentColor = 9504;
        public static final int PhoenixHeader_phPrimaryColor = 9505;
        /**
         * This is the first reordered spot. Read top to bottom, the values go 9505, 9509, 9506,
         * 9507, 9508, 9510. The value follows owner order, where PopupWindow is a prefix of
         * PopupWindowBackgroundState and comes first, while this line is placed ahead of the
         * PopupWindow_ lines.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 9509;
        /**
         * The three PopupWindow_ values 9506 to 9508 rank before 9509 even though they appear
         * after it. Do not infer a constant's value from its neighbours here.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 9506;
        public static final int PopupWindow_android_popupBackground = 9507;
        public static final int PopupWindow_overlapAnchor = 9508;
        /**
         * The PropertySet_ values 9510 to 9514 mix two android_ names with three bare ones. They
         * sort as android_alpha, android_visibility, layout_constraintTag, motionProgress,
         * visibilityMode.
         */
        public static final int PropertySet_android_alpha = 9510;
        public static final int PropertySet_android_visibility = 9511;
        public static final int PropertySet_layout_constraintTag = 9512;
        public static final int PropertySet_motionProgress = 9513;
        public static final int PropertySet_visibilityMode = 9514;
        /**
         * The QDragClose_ values 9515 to 9520 are six settings for one owner, sorted
         * alphabetically from alphaWhenDragging to rollToNormalAnimationDuration.
         */
        public static final int QDragClose_alphaWhenDragging = 9515;
        public static final int QDragClose_closeAnimationDuration = 9516;
        public static final int QDragClose_closeYRatio = 9517;
        public static final int QDragClose_dragEnable = 9518;
        public static final int QDragClose_flingCloseEnable = 9519;
        public static final int QDragClose_rollToNormalAnimationDuration = 9520;
        public static final int RadialViewGroup_materialCircleRadius = 9521;
        /**
         * RangeSlider_minSeparation (9522) and RangeSlider_values (9523) belong to their own
         * owner, separate from the 22 Slider_ values starting at 9621.
         */
        public static final int RangeSlider_minSeparation = 9522;
        public static final int RangeSlider_values = 9523;
        /**
         * RecycleListView sorts before RecyclerView because uppercase 'L' precedes lowercase 'r'.
         * Its two values are 9524 and 9525.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 9524;
        public static final int RecycleListView_paddingTopNoTitle = 9525;
        /**
         * The RecyclerView_ run holds 12 values, 9526 to 9537. android_clipToPadding (9526)
         * differs from SmartRefreshLayout_android_clipToPadding (9644).
         */
        public static final int RecyclerView_android_clipToPadding = 9526;
        public static final int RecyclerView_android_descendantFocusability = 9527;
        public static final int RecyclerView_android_orientation = 9528;
        public static final int RecyclerView_fastScrollEnabled = 9529;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9530;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9531;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9532;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9533;
        public static final int RecyclerView_layoutManager = 9534;
        public static final int RecyclerView_reverseLayout = 9535;
        public static final int RecyclerView_spanCount = 9536;
        public static final int RecyclerView_stackFromEnd = 9537;
        /**
         * The RoundedImageView_ run holds 18 values, 9538 to 9555. The bare border_color (9539)
         * and the riv_-prefixed riv_border_color (9544) are both present with different numbers,
         * as are corner_radius (9541) and riv_corner_radius (9546).
         */
        public static final int RoundedImageView_android_scaleType = 9538;
        public static final int RoundedImageView_border_color = 9539;
        public static final int RoundedImageView_border_width = 9540;
        public static final int RoundedImageView_corner_radius = 9541;
        public static final int RoundedImageView_mutate_background = 9542;
        public static final int RoundedImageView_oval = 9543;
        public static final int RoundedImageView_riv_border_color = 9544;
        public static final int RoundedImageView_riv_border_width = 9545;
        public static final int RoundedImageView_riv_corner_radius = 9546;
        /**
         * The four per-corner riv_corner_radius values 9547 to 9550 follow the general
         * riv_corner_radius (9546) by the prefix rule. The same pattern appears under
         * ShapeBlurView_ at 9588 to 9592.
         */
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 9547;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 9548;
        public static final int RoundedImageView_riv_corner_radius_top_left = 9549;
        public static final int RoundedImageView_riv_corner_radius_top_right = 9550;
        public static final int RoundedImageView_riv_mutate_background = 9551;
        public static final int RoundedImageView_riv_oval = 9552;
        public static final int RoundedImageView_riv_tile_mode = 9553;
        public static final int RoundedImageView_riv_tile_mode_x = 9554;
        public static final int RoundedImageView_riv_tile_mode_y = 9555;
        /**
         * ScrimInsetsFrameLayout_insetForeground is 9556. The next two owners differ only in
         * Layout against Params and each hold behavior_overlapTop, at 9557 and 9558.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 9556;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9557;
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 9558;
        /**
         * The SearchView_ run holds 17 values, 9559 to 9575. SearchView_closeIcon (9563) is
         * unrelated to Chip_closeIcon (8557).
         */
        public static final int SearchView_android_focusable = 9559;
        public static final int SearchView_android_imeOptions = 9560;
        public static final int SearchView_android_inputType = 9561;
        public static final int SearchView_android_maxWidth = 9562;
        public static final int SearchView_closeIcon = 9563;
        public static final int SearchView_commitIcon = 9564;
        public static final int SearchView_defaultQueryHint = 9565;
        public static final int SearchView_goIcon = 9566;
        public static final int SearchView_iconifiedByDefault = 9567;
        public static final int SearchView_layout = 9568;
        public static final int SearchView_queryBackground = 9569;
        public static final int SearchView_queryHint = 9570;
        public static final int SearchView_searchHintIcon = 9571;
        public static final int SearchView_searchIcon = 9572;
        public static final int SearchView_submitBackground = 9573;
        public static final int SearchView_suggestionRowLayout = 9574;
        public static final int SearchView_voiceIcon = 9575;
        /**
         * The ShapeAppearance_ run holds ten values. The general cornerFamily (9576) precedes its
         * four corner forms (9577 to 9580), and cornerSize (9581) precedes its four (9582 to
         * 9585).
         */
        public static final int ShapeAppearance_cornerFamily = 9576;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 9577;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 9578;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 9579;
        public static final int ShapeAppearance_cornerFamilyTopRight = 9580;
        public static final int ShapeAppearance_cornerSize = 9581;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 9582;
        public static final int ShapeAppearance_cornerSizeBottomRight = 9583;
        public static final int ShapeAppearance_cornerSizeTopLeft = 9584;
        public static final int ShapeAppearance_cornerSizeTopRight = 9585;
        /**
         * The ShapeBlurView_ run holds 11 values, 9586 to 9596, all with an inner blur_ part.
         */
        public static final int ShapeBlurView_blur_border_color = 9586;
        public static final int ShapeBlurView_blur_border_width = 9587;
        public static final int ShapeBlurView_blur_corner_radius = 9588;
        public static final int ShapeBlurView_blur_corner_radius_bottom_left = 9589;
        public static final int ShapeBlurView_blur_corner_radius_bottom_right = 9590;
        public static final int ShapeBlurView_blur_corner_radius_top_left = 9591;
        public static final int ShapeBlurView_blur_corner_radius_top_right = 9592;
        public static final int ShapeBlurView_blur_down_sample = 9593;
        public static final int ShapeBlurView_blur_mode = 9594;
        public static final int ShapeBlurView_blur_overlay_color = 9595;
        public static final int ShapeBlurView_blur_radius = 9596;
        /**
         * The ShapeableImageView_ run holds 11 values, 9597 to 9607. Its contentPadding set
         * includes End and Start (9599, 9602), which CardView_'s set (8527 to 8531) lacks, so the
         * two sets cannot be matched one-to-one.
         */
        public static final int ShapeableImageView_contentPadding = 9597;
        public static final int ShapeableImageView_contentPaddingBottom = 9598;
        public static final int ShapeableImageView_contentPaddingEnd = 9599;
        public static final int ShapeableImageView_contentPaddingLeft = 9600;
        public static final int ShapeableImageView_contentPaddingRight = 9601;
        public static final int ShapeableImageView_contentPaddingStart = 9602;
        public static final int ShapeableImageView_contentPaddingTop = 9603;
        public static final int ShapeableImageView_shapeAppearance = 9604;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9605;
        public static final int ShapeableImageView_strokeColor = 9606;
        public static final int ShapeableImageView_strokeWidth = 9607;
        /**
         * The SlideSelectView_ run holds 13 values, 9608 to 9620, sorted alphabetically from
         * bigCenterColor to textTopMargin.
         */
        public static final int SlideSelectView_bigCenterColor = 9608;
        public static final int SlideSelectView_bigCenterRadius = 9609;
        public static final int SlideSelectView_bigCircleColor = 9610;
        public static final int SlideSelectView_bigCircleRadius = 9611;
        public static final int SlideSelectView_circleCount = 9612;
        public static final int SlideSelectView_lineColor = 9613;
        public static final int SlideSelectView_lineStrokeWidth = 9614;
        public static final int SlideSelectView_smallCircleColor = 9615;
        public static final int SlideSelectView_smallCircleRadius = 9616;
        public static final int SlideSelectView_textColor = 9617;
        public static final int SlideSelectView_textSelectColor = 9618;
        public static final int SlideSelectView_textSize = 9619;
        public static final int SlideSelectView_textTopMargin = 9620;
        /**
         * The Slider_ run holds 22 values, 9621 to 9642. Five android_ entries lead, and the bare
         * names follow from haloColor on.
         */
        public static final int Slider_android_enabled = 9621;
        public static final int Slider_android_stepSize = 9622;
        public static final int Slider_android_value = 9623;
        public static final int Slider_android_valueFrom = 9624;
        public static final int Slider_android_valueTo = 9625;
        public static final int Slider_haloColor = 9626;
        public static final int Slider_haloRadius = 9627;
        public static final int Slider_labelBehavior = 9628;
        public static final int Slider_labelStyle = 9629;
        public static final int Slider_thumbColor = 9630;
        public static final int Slider_thumbElevation = 9631;
        public static final int Slider_thumbRadius = 9632;
        public static final int Slider_thumbStrokeColor = 9633;
        public static final int Slider_thumbStrokeWidth = 9634;
        /**
         * tickColor (9635) precedes tickColorActive (9636) and tickColorInactive (9637).
         * trackColor has the same three forms at 9639 to 9641.
         */
        public static final int Slider_tickColor = 9635;
        public static final int Slider_tickColorActive = 9636;
        public static final int Slider_tickColorInactive = 9637;
        public static final int Slider_tickVisible = 9638;
        public static final int Slider_trackColor = 9639;
        public static final int Slider_trackColorActive = 9640;
        public static final int Slider_trackColorInactive = 9641;
        public static final int Slider_trackHeight = 9642;
        /**
         * This is the second reordered spot. These two SmartRefreshLayout_Layout_ values (9680,
         * 9681) stand above the 37 SmartRefreshLayout_ lines (9643 to 9679). By owner order they
         * come after srlReboundDuration (9679), and Snackbar_ then resumes at 9682.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9680;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9681;
        /**
         * The SmartRefreshLayout_ run holds 37 values, 9643 to 9679: two android_ entries, then
         * the srl-prefixed names.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 9643;
        public static final int SmartRefreshLayout_android_clipToPadding = 9644;
        public static final int SmartRefreshLayout_srlAccentColor = 9645;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 9646;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 9647;
        public static final int SmartRefreshLayout_srlDragRate = 9648;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 9649;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 9650;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 9651;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9652;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 9653;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 9654;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 9655;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 9656;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 9657;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 9658;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 9659;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 9660;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 9661;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 9662;
        public static final int SmartRefreshLayout_srlEnableRefresh = 9663;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 9664;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 9665;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 9666;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 9667;
        /**
         * The five srlFooter names (9668 to 9672) and five srlHeader names (9673 to 9677) pair up
         * at a steady +5. For example, srlFooterHeight 9668 matches srlHeaderHeight 9673, and
         * srlFooterTriggerRate 9672 matches srlHeaderTriggerRate 9677.
         */
        public static final int SmartRefreshLayout_srlFooterHeight = 9668;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 9669;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 9670;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 9671;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 9672;
        public static final int SmartRefreshLayout_srlHeaderHeight = 9673;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 9674;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 9675;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 9676;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 9677;
        public static final int SmartRefreshLayout_srlPrimaryColor = 9678;
        public static final int SmartRefreshLayout_srlReboundDuration = 9679;
        /**
         * The Snackbar_ values 9682 to 9684 precede SnackbarLayout_ by the prefix rule. The
         * SnackbarLayout_ run holds eight values, 9685 to 9692.
         */
        public static final int Snackbar_snackbarButtonStyle = 9682;
        public static final int Snackbar_snackbarStyle = 9683;
        public static final int Snackbar_snackbarTextViewStyle = 9684;
        public static final int SnackbarLayout_actionTextColorAlpha = 9685;
        public static final int SnackbarLayout_android_maxWidth = 9686;
        public static final int SnackbarLayout_animationMode = 9687;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9688;
        public static final int SnackbarLayout_backgroundTint = 9689;
        public static final int SnackbarLayout_backgroundTintMode = 9690;
        public static final int SnackbarLayout_elevation = 9691;
        public static final int SnackbarLayout_maxActionInlineWidth = 9692;
        /**
         * The SnapRecyclerView_ values are snap (9693) followed by its four sides Bottom, Left,
         * Right, Top (9694 to 9697).
         */
        public static final int SnapRecyclerView_snap = 9693;
        public static final int SnapRecyclerView_snapBottom = 9694;
        public static final int SnapRecyclerView_snapLeft = 9695;
        public static final int SnapRecyclerView_snapRight = 9696;
        public static final int SnapRecyclerView_snapTop = 9697;
        /**
         * The Spinner_ run holds 14 values, 9698 to 9711. android_prompt (9706) and the bare
         * prompt (9710) are two distinct constants four apart.
         */
        public static final int Spinner_android_background = 9698;
        public static final int Spinner_android_dropDownHorizontalOffset = 9699;
        public static final int Spinner_android_dropDownSelector = 9700;
        public static final int Spinner_android_dropDownVerticalOffset = 9701;
        public static final int Spinner_android_dropDownWidth = 9702;
        public static final int Spinner_android_entries = 9703;
        public static final int Spinner_android_gravity = 9704;
        public static final int Spinner_android_popupBackground = 9705;
        public static final int Spinner_android_prompt = 9706;
        public static final int Spinner_disableChildrenWhenDisabled = 9707;
        public static final int Spinner_popupPromptView = 9708;
        public static final int Spinner_popupTheme = 9709;
        public static final int Spinner_prompt = 9710;
        public static final int Spinner_spinnerMode = 9711;
        /**
         * State_android_id (9712) and State_constraints (9713) precede the StateListDrawable
         * owners. State_constraints is unrelated to Variant_constraints (10036).
         */
        public static final int State_android_id = 9712;
        public static final int State_constraints = 9713;
        /**
         * This is the third reordered spot. StateListDrawableItem_android_drawable (9720) sits
         * above the six StateListDrawable_ lines (9714 to 9719), while by owner order it comes
         * after them. StateSet_defaultState then continues at 9721.
         */
        public static final int StateListDrawableItem_android_drawable = 9720;
        public static final int StateListDrawable_android_constantSize = 9714;
        public static final int StateListDrawable_android_dither = 9715;
        public static final int StateListDrawable_android_enterFadeDuration = 9716;
        public static final int StateListDrawable_android_exitFadeDuration = 9717;
        public static final int StateListDrawable_android_variablePadding = 9718;
        public static final int StateListDrawable_android_visible = 9719;
        public static final int StateSet_defaultState = 9721;
        /**
         * The StoreHouseHeader_ values 9722 to 9725 carry an inner shh part.
         */
        public static final int StoreHouseHeader_shhDropHeight = 9722;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 9723;
        public static final int StoreHouseHeader_shhLineWidth = 9724;
        public static final int StoreHouseHeader_shhText = 9725;
        /**
         * The SwitchCompat_ run holds 14 values, 9726 to 9739. track (9737) precedes trackTint and
         * trackTintMode by the prefix rule, and thumbTint and thumbTintMode (9735, 9736) follow
         * thumbTextPadding (9734).
         */
        public static final int SwitchCompat_android_textOff = 9726;
        public static final int SwitchCompat_android_textOn = 9727;
        public static final int SwitchCompat_android_thumb = 9728;
        public static final int SwitchCompat_showText = 9729;
        public static final int SwitchCompat_splitTrack = 9730;
        public static final int SwitchCompat_switchMinWidth = 9731;
        public static final int SwitchCompat_switchPadding = 9732;
        public static final int SwitchCompat_switchTextAppearance = 9733;
        public static final int SwitchCompat_thumbTextPadding = 9734;
        public static final int SwitchCompat_thumbTint = 9735;
        public static final int SwitchCompat_thumbTintMode = 9736;
        public static final int SwitchCompat_track = 9737;
        public static final int SwitchCompat_trackTint = 9738;
        public static final int SwitchCompat_trackTintMode = 9739;
        public static final int SwitchMaterial_useMaterialThemeColors = 9740;
        /**
         * TabItem_android_icon (9741) differs from MenuItem_android_icon (9403), and
         * TabItem_android_text (9743) differs from Chip_android_text (8535) and
         * Tooltip_android_text (10005).
         */
        public static final int TabItem_android_icon = 9741;
        public static final int TabItem_android_layout = 9742;
        public static final int TabItem_android_text = 9743;
        /**
         * The TabLayout_ run holds 26 values, 9744 to 9769. XTabLayout_ is a separate owner with
         * 31 values and an xTab prefix, so for example TabLayout_tabPadding (9760) and
         * XTabLayout_xTabPadding (10075) cannot be swapped.
         */
        public static final int TabLayout_tabBackground = 9744;
        public static final int TabLayout_tabContentStart = 9745;
        public static final int TabLayout_tabGravity = 9746;
        public static final int TabLayout_tabIconTint = 9747;
        public static final int TabLayout_tabIconTintMode = 9748;
        public static final int TabLayout_tabIndicator = 9749;
        public static final int TabLayout_tabIndicatorAnimationDuration = 9750;
        public static final int TabLayout_tabIndicatorAnimationMode = 9751;
        public static final int TabLayout_tabIndicatorColor = 9752;
        public static final int TabLayout_tabIndicatorFullWidth = 9753;
        public static final int TabLayout_tabIndicatorGravity = 9754;
        public static final int TabLayout_tabIndicatorHeight = 9755;
        public static final int TabLayout_tabInlineLabel = 9756;
        public static final int TabLayout_tabMaxWidth = 9757;
        public static final int TabLayout_tabMinWidth = 9758;
        public static final int TabLayout_tabMode = 9759;
        public static final int TabLayout_tabPadding = 9760;
        public static final int TabLayout_tabPaddingBottom = 9761;
        public static final int TabLayout_tabPaddingEnd = 9762;
        public static final int TabLayout_tabPaddingStart = 9763;
        public static final int TabLayout_tabPaddingTop = 9764;
        public static final int TabLayout_tabRippleColor = 9765;
        public static final int TabLayout_tabSelectedTextColor = 9766;
        public static final int TabLayout_tabTextAppearance = 9767;
        public static final int TabLayout_tabTextColor = 9768;
        public static final int TabLayout_tabUnboundedRipple = 9769;
        /**
         * The TagTextView_ run holds 31 values, 9770 to 9800, all with an inner tvt_ part.
         */
        public static final int TagTextView_tvt_align = 9770;
        public static final int TagTextView_tvt_background_color = 9771;
        public static final int TagTextView_tvt_bottom_padding = 9772;
        public static final int TagTextView_tvt_end_gradient_background_color = 9773;
        public static final int TagTextView_tvt_height = 9774;
        public static final int TagTextView_tvt_image_align_text = 9775;
        public static final int TagTextView_tvt_image_height = 9776;
        public static final int TagTextView_tvt_image_resource = 9777;
        public static final int TagTextView_tvt_image_width = 9778;
        public static final int TagTextView_tvt_layout = 9779;
        /**
         * Because the tvt_ names sort as whole strings, radius and padding names interleave:
         * left_bottom_radius 9780, left_padding 9781, left_top_radius 9782, then radius 9787,
         * right_bottom_radius 9788, right_padding 9789, right_top_radius 9790.
         */
        public static final int TagTextView_tvt_left_bottom_radius = 9780;
        public static final int TagTextView_tvt_left_padding = 9781;
        public static final int TagTextView_tvt_left_top_radius = 9782;
        public static final int TagTextView_tvt_margin_left = 9783;
        public static final int TagTextView_tvt_margin_right = 9784;
        public static final int TagTextView_tvt_padding = 9785;
        public static final int TagTextView_tvt_position = 9786;
        public static final int TagTextView_tvt_radius = 9787;
        public static final int TagTextView_tvt_right_bottom_radius = 9788;
        public static final int TagTextView_tvt_right_padding = 9789;
        public static final int TagTextView_tvt_right_top_radius = 9790;
        public static final int TagTextView_tvt_start_gradient_background_color = 9791;
        public static final int TagTextView_tvt_stroke_color = 9792;
        public static final int TagTextView_tvt_stroke_width = 9793;
        public static final int TagTextView_tvt_text = 9794;
        public static final int TagTextView_tvt_text_color = 9795;
        public static final int TagTextView_tvt_text_margin_image = 9796;
        public static final int TagTextView_tvt_text_size = 9797;
        public static final int TagTextView_tvt_top_padding = 9798;
        public static final int TagTextView_tvt_type = 9799;
        public static final int TagTextView_tvt_width = 9800;
        public static final int TaurusHeader_thPrimaryColor = 9801;
        /**
         * The TextAppearance_ run holds 16 values, 9802 to 9817. The 12 android_ entries come
         * first, so android_fontFamily (9802) and the bare fontFamily (9814) are twelve apart and
         * both present.
         */
        public static final int TextAppearance_android_fontFamily = 9802;
        public static final int TextAppearance_android_shadowColor = 9803;
        public static final int TextAppearance_android_shadowDx = 9804;
        public static final int TextAppearance_android_shadowDy = 9805;
        public static final int TextAppearance_android_shadowRadius = 9806;
        public static final int TextAppearance_android_textColor = 9807;
        public static final int TextAppearance_android_textColorHint = 9808;
        public static final int TextAppearance_android_textColorLink = 9809;
        public static final int TextAppearance_android_textFontWeight = 9810;
        public static final int TextAppearance_android_textSize = 9811;
        public static final int TextAppearance_android_textStyle = 9812;
        public static final int TextAppearance_android_typeface = 9813;
        public static final int TextAppearance_fontFamily = 9814;
        public static final int TextAppearance_fontVariationSettings = 9815;
        public static final int TextAppearance_textAllCaps = 9816;
        public static final int TextAppearance_textLocale = 9817;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9818;
        /**
         * The TextInputLayout_ run holds 65 values, 9819 to 9883, the longest single owner in this
         * holder after Theme_ (83) and ConstraintLayout_Layout_ (91).
         */
        public static final int TextInputLayout_android_enabled = 9819;
        public static final int TextInputLayout_android_hint = 9820;
        public static final int TextInputLayout_android_maxWidth = 9821;
        public static final int TextInputLayout_android_minWidth = 9822;
        public static final int TextInputLayout_android_textColorHint = 9823;
        public static final int TextInputLayout_boxBackgroundColor = 9824;
        public static final int TextInputLayout_boxBackgroundMode = 9825;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 9826;
        /**
         * The four boxCornerRadius corners run BottomEnd, BottomStart, TopEnd, TopStart (9827 to
         * 9830), ordered by full name rather than by position on screen.
         */
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 9827;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 9828;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 9829;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 9830;
        public static final int TextInputLayout_boxStrokeColor = 9831;
        public static final int TextInputLayout_boxStrokeErrorColor = 9832;
        public static final int TextInputLayout_boxStrokeWidth = 9833;
        public static final int TextInputLayout_boxStrokeWidthFocused = 9834;
        public static final int TextInputLayout_counterEnabled = 9835;
        public static final int TextInputLayout_counterMaxLength = 9836;
        public static final int TextInputLayout_counterOverflowTextAppearance = 9837;
        public static final int TextInputLayout_counterOverflowTextColor = 9838;
        public static final int TextInputLayout_counterTextAppearance = 9839;
        public static final int TextInputLayout_counterTextColor = 9840;
        /**
         * The endIcon set (9841 to 9846) holds six names, including endIconMode. The startIcon set
         * (9876 to 9880) holds five. So the offset between twins is +35 for Checkable,
         * ContentDescription and Drawable, but +34 for Tint and TintMode.
         */
        public static final int TextInputLayout_endIconCheckable = 9841;
		public static final int TextInputLayout_endIconContentDescription = 9842;
		public static final int TextInputLayout_endIconDrawable = 9843;
		public static final int TextInputLayout_endIconMode = 9844;
		public static final int TextInputLayout_endIconTint = 9845;
		public static final int TextInputLayout_endIconTintMode = 9846;
		/**
		 * The error set runs from errorContentDescription (9847) to errorTextColor (9853).
		 * errorIconDrawable, errorIconTint and errorIconTintMode take 9849 to 9851.
		 */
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
		/**
		 * The five passwordToggle values (9863 to 9867) sort together after the hint entries
		 * because "p" follows "h".
		 */
		public static final int TextInputLayout_passwordToggleContentDescription = 9863;
		public static final int TextInputLayout_passwordToggleDrawable = 9864;
		public static final int TextInputLayout_passwordToggleEnabled = 9865;
		public static final int TextInputLayout_passwordToggleTint = 9866;
		public static final int TextInputLayout_passwordToggleTintMode = 9867;
		/**
		 * placeholderText (9868), prefixText (9871) and suffixText (9881) are each followed by
		 * their Appearance at +1 and their Color at +2.
		 */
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
		/**
		 * The Theme_ run holds 83 values, 9884 to 9966, the longest owner shown in this holder.
		 */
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
		 * Theme_android_windowIsFloating (9915) sits mid-run rather than first, because
		 * "activityChooserViewStyle" sorts before "android" ('c' precedes 'n') and
		 * "buttonBarButtonStyle" sorts after it.
		 */
		public static final int Theme_android_windowIsFloating = 9915;
		public static final int Theme_buttonBarButtonStyle = 9916;
		public static final int Theme_buttonBarStyle = 9917;
		/**
		 * Theme_colorAccent (9918) and color.colorAccent (1328) share a simple name across two
		 * nested holders with unrelated values. The holder name is part of each reference.
		 */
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
		/**
		 * The four windowFixed names take 9963 to 9966. "HeightMajor" and "HeightMinor" precede
		 * the Width pair because 'H' precedes 'W'.
		 */
		public static final int Theme_windowFixedHeightMajor = 9963;
		public static final int Theme_windowFixedHeightMinor = 9964;
		public static final int Theme_windowFixedWidthMajor = 9965;
		public static final int Theme_windowFixedWidthMinor = 9966;
		/**
		 * The ThemeEnforcement_ values 9967 to 9969 follow all Theme_ values by the prefix rule.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 9967;
		public static final int ThemeEnforcement_enforceMaterialTheme = 9968;
		public static final int ThemeEnforcement_enforceTextAppearance = 9969;
		/**
		 * The Toolbar_ run holds 31 values, 9970 to 10000. titleMargin (9993) and its four sides
		 * (9994 to 9997) precede titleMargins (9998), because lowercase 's' (0x73) follows
		 * uppercase 'T' (0x54) from titleMarginTop.
		 */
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
		/**
		 * Toolbar_menu (9984) is the third menu constant, after NavigationBarView_menu (9464) and
		 * NavigationView_menu (9487).
		 */
		public static final int Toolbar_menu = 9984;
		public static final int Toolbar_navigationContentDescription = 9985;
		public static final int Toolbar_navigationIcon = 9986;
		public static final int Toolbar_popupTheme = 9987;
		public static final int Toolbar_subtitle = 9988;
		public static final int Toolbar_subtitleTextAppearance = 9989;
		public static final int Toolbar_subtitleTextColor = 9990;
		/**
		 * Toolbar_theme (9991), View_android_theme (10043) and View_theme (10046) are three
		 * separate values.
		 */
		public static final int Toolbar_theme = 9991;
		public static final int Toolbar_title = 9992;
		public static final int Toolbar_titleMargin = 9993;
		public static final int Toolbar_titleMarginBottom = 9994;
		public static final int Toolbar_titleMarginEnd = 9995;
		public static final int Toolbar_titleMarginStart = 9996;
		public static final int Toolbar_titleMarginTop = 9997;
		public static final int Toolbar_titleMargins = 9998;
		public static final int Toolbar_titleTextAppearance = 9999;
		public static final int Toolbar_titleTextColor = 10000;
		/**
		 * The Tooltip_ run holds seven values, 10001 to 10007: six android_ entries, then
		 * backgroundTint.
		 */
		public static final int Tooltip_android_layout_margin = 10001;
		public static final int Tooltip_android_minHeight = 10002;
		public static final int Tooltip_android_minWidth = 10003;
		public static final int Tooltip_android_padding = 10004;
		public static final int Tooltip_android_text = 10005;
		public static final int Tooltip_android_textAppearance = 10006;
		public static final int Tooltip_backgroundTint = 10007;
		/**
		 * The Transform_ run holds 11 android_ values, 10008 to 10018. The transform names here
		 * match a subset of ConstraintSet_'s android_ names but share no numbers with them, for
		 * example rotation at 10009 against 8891.
		 */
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
		/**
		 * The Transition_ run holds 11 values, 10019 to 10029. pathMotionArc (10026) also exists
		 * as KeyPosition_pathMotionArc (9180) and Motion_pathMotionArc (9437).
		 */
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
		 * The TwoLevelHeader_ values 10030 to 10035 keep the srl inner prefix. srlFloorDuration
		 * precedes srlFloorRage because 'D' precedes 'R'.
		 */
		public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 10030;
		public static final int TwoLevelHeader_srlEnableTwoLevel = 10031;
		public static final int TwoLevelHeader_srlFloorDuration = 10032;
		public static final int TwoLevelHeader_srlFloorRage = 10033;
		public static final int TwoLevelHeader_srlMaxRage = 10034;
		public static final int TwoLevelHeader_srlRefreshRage = 10035;
		/**
		 * The Variant_ run holds five values, 10036 to 10040. The four region_ bounds sort height
		 * before width, and within each, LessThan before MoreThan.
		 */
		public static final int Variant_constraints = 10036;
		public static final int Variant_region_heightLessThan = 10037;
		public static final int Variant_region_heightMoreThan = 10038;
		public static final int Variant_region_widthLessThan = 10039;
		public static final int Variant_region_widthMoreThan = 10040;
		public static final int VerticalSeekBar_seekBarRotation = 10041;
		/**
		 * The View_ run holds five values, 10042 to 10046. paddingEnd and paddingStart here have
		 * no android_ part, unlike the padding names under ConstraintLayout_Layout_.
		 */
		public static final int View_android_focusable = 10042;
		public static final int View_android_theme = 10043;
		public static final int View_paddingEnd = 10044;
		public static final int View_paddingStart = 10045;
		public static final int View_theme = 10046;
		/**
		 * The ViewBackgroundHelper_ values are android_background (10047), backgroundTint (10048)
		 * and backgroundTintMode (10049).
		 */
		public static final int ViewBackgroundHelper_android_background = 10047;
		public static final int ViewBackgroundHelper_backgroundTint = 10048;
		public static final int ViewBackgroundHelper_backgroundTintMode = 10049;
		public static final int ViewPager2_android_orientation = 10050;
		/**
		 * The ViewStubCompat_ values 10051 to 10053 are all android_ entries: id, inflatedId,
		 * layout.
		 */
		public static final int ViewStubCompat_android_id = 10051;
		public static final int ViewStubCompat_android_inflatedId = 10052;
		public static final int ViewStubCompat_android_layout = 10053;
		/**
		 * The WaveSwipeHeader_ values 10054 to 10057 carry an inner wsh part.
		 */
		public static final int WaveSwipeHeader_wshAccentColor = 10054;
		public static final int WaveSwipeHeader_wshPrimaryColor = 10055;
		public static final int WaveSwipeHeader_wshShadowColor = 10056;
		public static final int WaveSwipeHeader_wshShadowRadius = 10057;
		/**
		 * The XTabLayout_ run holds 31 values, 10058 to 10088. xTabDividerWidth (10064) precedes
		 * xTabDividerWidthWidthText (10065) by the prefix rule, and xTabTextBold (10085) precedes
		 * xTabTextColor (10086).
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
		 * The YcCardView_ run holds 15 values, 10089 to 10103. contentPaddingBottom (10091) is its
		 * one non-android name without a yc part. The other padding sides are
		 * ycContentPaddingLeft, Right and Top (10099 to 10101).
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
		 * The owner androidWheelView starts with a lowercase letter, so its nine values (10104 to
		 * 10112) come after every uppercase owner, since 'a' (0x61) follows 'Y' (0x59). 10112 is
		 * the highest value shown in this holder.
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
	}

    /**
     * Holds color constants: 349 values, 1277 to 1625, one per line in character-code order of the
     * names. This range lies well below every other holder's range in the shown code.
     */
    public static final class color {

        /**
         * White (1277) and white (1619) are distinct fields, because Java names are
         * case-sensitive. The uppercase one sorts first of all.
         */
        public static final int White = 1277;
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
        /**
         * color.background (1308) and string.background (6417) have the same simple name.
         * Statically importing both and then writing the bare name is a compile error for
         * ambiguity, so qualify it with its holder.
         */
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
         * colorAccent, colorPrimary and colorPrimaryDark take 1328 to 1330, and color_E89103
         * follows at 1331 because 'P' precedes '_'. old_app_color_E89103 (1506) is a separate
         * constant.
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
        /**
         * Many names have an old_app_ twin, but with no fixed gap. genre_color is 1383 against
         * 1514 (+131), gray_line is 1384 against 1516 (+132), and green is 1385 against 1517
         * (+132), because old_app_gray_indicator (1515) has no unprefixed twin.
         */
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
        /**
         * Numeric suffixes sort as characters, not numbers: material_grey_50 (1413) comes after
         * material_grey_300 (1412) because '5' follows '3', and before material_grey_600 (1414).
         */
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
        /**
         * The mtrl_ run holds 56 values, 1439 to 1494, each name beginning with that inner prefix.
         */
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
         * The old_app_ run holds 67 values, 1499 to 1565.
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
        /**
         * old_app_text_color_1, _3 and _4 take 1553 to 1555. The unprefixed text_color_3 (1601)
         * and text_color_4 (1602) have no _1 form.
         */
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
        /**
         * white (1619) precedes white_30 (1620) and white_60 (1621) by the prefix rule.
         */
        public static final int white = 1619;
        public static final int white_30 = 1620;
        public static final int white_60 = 1621;
        /**
         * The four yc_cardview_ colors (1622 to 1625) are unrelated in value to the yc_cardview_
         * dimensions (3646 to 3648) and to the YcCardView entries in style and styleable.
         */
        public static final int yc_cardview_dark_background = 1622;
        public static final int yc_cardview_light_background = 1623;
        public static final int yc_cardview_shadow_end_color = 1624;
        public static final int yc_cardview_shadow_start_color = 1625;
    }

    /**
     * Holds dimension constants: 76 values, 3573 to 3648, consecutive and in character-code order
     * of the names.
     */
    public static final class dimen {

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
         * sw_96dp (3583) follows sw_969dp (3582) because the character after "sw_96" is '9' in one
         * and 'd' in the other, and digits precede letters. sw_96sp (3584) comes next because 'd'
         * precedes 's'.
         */
        public static final int sw_96dp = 3583;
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
         * The same rule puts sw_9dp (3621) after sw_99sp (3620), since "sw_99" sorts ahead of
         * "sw_9d".
         */
        public static final int sw_9dp = 3621;
        public static final int sw_9sp = 3622;
        /**
         * tag_text_size (3623) is a dimension constant, unrelated to TagTextView_tvt_text_size
         * (9797) in styleable.
         */
        public static final int tag_text_size = 3623;
        /**
         * The test_ entries take 12 values, 3624 to 3635: one calendar name, then eleven
         * navigation-bar names.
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
        public static final int title_height = 3636;
        public static final int title_text_size = 3637;
        /**
         * The eight tooltip_ dimensions run 3638 to 3645. They share nothing in value with the
         * Tooltip_ styleable entries (10001 to 10007).
         */
        public static final int tooltip_corner_radius = 3638;
        public static final int tooltip_horizontal_padding = 3639;
        public static final int tooltip_margin = 3640;
        public static final int tooltip_precise_anchor_extra_offset = 3641;
        public static final int tooltip_precise_anchor_threshold = 3642;
        public static final int tooltip_vertical_padding = 3643;
        public static final int tooltip_y_offset_non_touch = 3644;
        public static final int tooltip_y_offset_touch = 3645;
        public static final int yc_cardview_compat_inset_shadow = 3646;
        public static final int yc_cardview_default_elevation = 3647;
        public static final int yc_cardview_default_radius = 3648;
    }

	/**
	 * Holds view id constants: 25 values, 4600 to 4624, all different. A switch with a case for
	 * each of these never hits a duplicate-label compile error.
	 */
	public static final class id {
		/**
		 * agree_layout (4600) precedes agreement (4601) because '_' (0x5F) precedes 'm' (0x6D).
		 */
		public static final int agree_layout = 4600;
		public static final int agreement = 4601;
		public static final int android_version = 4602;
		public static final int clear = 4603;
		public static final int content = 4604;
		public static final int down = 4605;
		public static final int firmware = 4606;
		public static final int flash = 4607;
		public static final int ip = 4608;
		public static final int model = 4609;
		public static final int net_mac = 4610;
		public static final int old_view = 4611;
		public static final int percent = 4612;
		public static final int policy = 4613;
		public static final int ram = 4614;
		public static final int resolution_rl = 4615;
		public static final int rl_source_in = 4616;
		public static final int root_view = 4617;
		public static final int switch_right = 4618;
		public static final int system_setting_rl = 4619;
		public static final int text_agreement = 4620;
		public static final int title_back = 4621;
		public static final int title_text = 4622;
		/**
		 * trackList (4623) precedes up (4624), since 't' precedes 'u'. The uppercase 'L' inside
		 * trackList does not affect the order here.
		 */
		public static final int trackList = 4623;
		public static final int up = 4624;
	}

  /**
   * Holds string constants: 186 values, 6366 to 6551, consecutive and in character-code order of
   * the names.
   */
  public static final class string {
  	/**
  	 * The abc_ run holds 41 values, 6366 to 6406.
  	 */
  	public static final int abc_action_bar_home_description = 6366;
  	public static final int abc_action_bar_home_description_format = 6367;
  	public static final int abc_action_bar_home_subtitle_description_format = 6368;
  	public static final int abc_action_bar_up_description = 6369;
  	public static final int abc_action_menu_overflow_description = 6370;
  	public static final int abc_action_mode_done = 6371;
  	public static final int abc_activity_chooser_view_see_all = 6372;
  	public static final int abc_activitychooserview_choose_application = 6373;
  	public static final int abc_capital_off = 6374;
  	public static final int abc_capital_on = 6375;
  	/**
  	 * The twelve abc_font_family_ names take 6376 to 6387. body_1 and body_2 come first, followed
  	 * by button and caption.
  	 */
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
  	/**
  	 * The nine abc_menu_*_shortcut_label names take 6388 to 6396, and abc_prepend_shortcut_label
  	 * follows at 6397 because "menu" sorts before "prepend".
  	 */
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
  	/**
  	 * The box_ run holds 49 values, 6424 to 6472.
  	 */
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
  	 * box_play2 (6456) precedes box_play_next (6457) because '2' precedes '_'. box_playlist (6459)
  	 * follows box_play_now (6458) because '_' precedes 'l'.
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
  	/**
  	 * box_view_artist (6470) and box_view_artist2 (6471) are separate strings, and the prefix rule
  	 * puts the shorter name first.
  	 */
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
  	/**
  	 * check_new_version (6481) precedes check_version (6482) because 'n' precedes 'v'.
  	 */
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
  	/**
  	 * download_fail (6506) and download_fail2 (6507) are two separate strings, one apart.
  	 */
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
  	/**
  	 * The two fab_transformation_ names are the last string values, 6550 and 6551.
  	 */
  	public static final int fab_transformation_scrim_behavior = 6550;
  	public static final int fab_transformation_sheet_behavior = 6551;
  }

	/**
	 * Holds style constants: 235 values in two consecutive runs, 7399 to 7465 (67 values) and 8026
	 * to 8193 (168 values). The stray semicolon after the closing brace of this holder is an empty
	 * declaration, which Java allows there.
	 */
	public static final class style{
		public static final int AlertDialog_AppCompat = 7399;
		public static final int AlertDialog_AppCompat_Light = 7400;
		public static final int AndroidThemeColorAccentYellow = 7401;
		public static final int Animation_AppCompat_Dialog = 7402;
		public static final int Animation_AppCompat_DropDownUp = 7403;
		public static final int Animation_AppCompat_Tooltip = 7404;
		public static final int Animation_Design_BottomSheetDialog = 7405;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 7406;
		/**
		 * AppTheme (7407) follows the Animation_ names because "Ap" sorts after "An".
		 */
		public static final int AppTheme = 7407;
		/**
		 * The Base_ run takes 7408 to 7465 in the shown code.
		 */
		public static final int Base_AlertDialog_AppCompat = 7408;
		public static final int Base_AlertDialog_AppCompat_Light = 7409;
		public static final int Base_Animation_AppCompat_Dialog = 7410;
		public static final int Base_Animation_AppCompat_DropDownUp = 7411;
		public static final int Base_Animation_AppCompat_Tooltip = 7412;
		public static final int Base_CardView = 7413;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat (7414) precedes
		 * Base_DialogWindowTitle_AppCompat (7415) because 'B' precedes '_'.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 7414;
		public static final int Base_DialogWindowTitle_AppCompat = 7415;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7416;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7417;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7418;
		/**
		 * Base_TextAppearance_AppCompat (7419) precedes its Body1 and later forms by the prefix
		 * rule.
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
  	/**
  	 * Values jump here from 7465 to 8026. Counting lines would give 7466, so read each value from
  	 * its own line.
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
  	 * Widget_Compat_ (8057) follows all Widget_AppCompat_ names because 'A' precedes 'C'.
  	 */
  	public static final int Widget_Compat_NotificationActionContainer = 8057;
  	public static final int Widget_Compat_NotificationActionText = 8058;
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
  	/**
  	 * The Widget_MaterialComponents_ run holds 119 values, 8071 to 8189.
  	 */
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
  	 * Here whole style names sort, so Widget_MaterialComponents_ChipGroup (8105) precedes
  	 * Widget_MaterialComponents_Chip_Action (8106), since 'G' precedes '_'. This is the opposite
  	 * of styleable, where Chip_ values precede ChipGroup_ values.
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
  	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 8121;
  	public static final int Widget_MaterialComponents_LinearProgressIndicator = 8122;
  	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 8123;
  	public static final int Widget_MaterialComponents_MaterialCalendar = 8124;
  	/**
  	 * The MaterialCalendar_Day forms run Day (8125), DayTextView (8126), Day_Invalid (8127),
  	 * because 'T' precedes '_'.
  	 */
  	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 8125;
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
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 8142;
  	public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 8143;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 8144;
  	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 8145;
  	public static final int Widget_MaterialComponents_NavigationRailView = 8146;
  	public static final int Widget_MaterialComponents_NavigationRailView_Colored = 8147;
  	public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 8148;
  	public static final int Widget_MaterialComponents_NavigationRailView_Compact = 8149;
  	public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 8150;
  	public static final int Widget_MaterialComponents_NavigationView = 8151;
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
  	 * Widget_Support_CoordinatorLayout (8190) and Widget_Design_CoordinatorLayout (8063) are
  	 * separate style constants.
  	 */
  	public static final int Widget_Support_CoordinatorLayout = 8190;
  	/**
  	 * The style YcCardView (8191) and its Dark and Light forms (8192, 8193) end the holder. They
  	 * are unrelated in value to the YcCardView_ styleable entries (10089 to 10103).
  	 */
  	public static final int YcCardView = 8191;
  	public static final int YcCardView_Dark = 8192;
  	public static final int YcCardView_Light = 8193;
	};
}
