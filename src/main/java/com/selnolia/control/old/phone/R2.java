package com.selnolia.control.old.phone;

/**
 * Holds only the nested styleable class of int constants. R2 itself has no fields or methods of
 * its own.
 */
public final class R2 {
	/**
	 * Every member is a public static final int with a literal initializer, so each is a
	 * compile-time constant. That lets it serve as a switch case label or an annotation value. It
	 * also means the number is copied into each class that uses it at compile time, so a changed
	 * value reaches a caller only when that caller is recompiled.
	 */
	public static final class styleable {
		/**
		 * Constants are grouped by the text before the first underscore-separated attribute name,
		 * such as CardAdapterView or Chip. Within a group, names run in alphabetical order and
		 * values go up by exactly one per line. For example, CardAdapterView_elastic is 8508 and
		 * CardAdapterView_verticalSpace, seven entries later, is 8515.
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
		 * CardGridView starts at 8516, one past the last CardAdapterView value of 8515. Groups are
		 * packed back to back, so inserting a name in one group shifts the values of every later
		 * group.
		 */
		public static final int CardGridView_cardWidth = 8516;
		public static final int CardGridView_horizontalSpace = 8517;
		public static final int CardGridView_numColumn = 8518;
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
		 * Inside a group, plain alphabetical order puts the android_ entries first, since
		 * "android" sorts before the other attribute names here. Chip_android_checkable through
		 * Chip_android_textSize take 8532 to 8538, and Chip_checkedIcon follows at 8539.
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
		public static final int Chip_shapeAppearance = 8569;
		public static final int Chip_shapeAppearanceOverlay = 8570;
		public static final int Chip_showMotionSpec = 8571;
		public static final int Chip_textEndPadding = 8572;
		public static final int Chip_textStartPadding = 8573;
		/**
		 * ChipGroup comes after all Chip_ entries even though a strict character-code sort would
		 * place "ChipGroup_" first. Ordering is by group first, then by attribute name within the
		 * group.
		 */
		public static final int ChipGroup_checkedChip = 8574;
		public static final int ChipGroup_chipSpacing = 8575;
		public static final int ChipGroup_chipSpacingHorizontal = 8576;
		public static final int ChipGroup_chipSpacingVertical = 8577;
		public static final int ChipGroup_selectionRequired = 8578;
		public static final int ChipGroup_singleLine = 8579;
		public static final int ChipGroup_singleSelection = 8580;
		public static final int CircleImageView_civ_border_color = 8581;
		public static final int CircleImageView_civ_border_overlay = 8582;
		public static final int CircleImageView_civ_border_width = 8583;
		public static final int CircleImageView_civ_fill_color = 8584;
		public static final int CircleProgressBar_defaultColor = 8585;
		public static final int CircleProgressBar_defaultHeight = 8586;
		public static final int CircleProgressBar_radius = 8587;
		public static final int CircleProgressBar_reachedColor = 8588;
		public static final int CircleProgressBar_reachedHeight = 8589;
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 8590;
		public static final int CircularProgressIndicator_indicatorInset = 8591;
		public static final int CircularProgressIndicator_indicatorSize = 8592;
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
		public static final int ClassicsFooter_srlTextFinish = 8604;
		public static final int ClassicsFooter_srlTextLoading = 8605;
		public static final int ClassicsFooter_srlTextNothing = 8606;
		public static final int ClassicsFooter_srlTextPulling = 8607;
		public static final int ClassicsFooter_srlTextRefreshing = 8608;
		public static final int ClassicsFooter_srlTextRelease = 8609;
		public static final int ClassicsFooter_srlTextSizeTitle = 8610;
		/**
		 * ClassicsHeader repeats many attribute names from ClassicsFooter, such as srlAccentColor,
		 * but with its own values. ClassicsFooter_srlAccentColor is 8593 and
		 * ClassicsHeader_srlAccentColor is 8611. Always use the constant whose prefix matches the
		 * group being read; a footer constant does not carry header meaning.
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
		 * ClassicsHeader_srlEnableLastTime has no ClassicsFooter counterpart. Because of it, the
		 * header group is offset from the footer group by more than the 18 entries the footer
		 * alone spans.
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
		public static final int ClockFaceView_clockFaceBackgroundColor = 8633;
		public static final int ClockFaceView_clockNumberTextColor = 8634;
		public static final int ClockHandView_clockHandColor = 8635;
		public static final int ClockHandView_materialCircleRadius = 8636;
		public static final int ClockHandView_selectorSize = 8637;
		/**
		 * The name layout_collapseMode appears in two groups with different values: 8638 here and
		 * 8660 under CollapsingToolbarLayout_Layout. The two are not interchangeable.
		 */
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 8638;
		public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 8639;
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
		public static final int CollapsingToolbarLayout_title = 8656;
		public static final int CollapsingToolbarLayout_titleCollapseMode = 8657;
		public static final int CollapsingToolbarLayout_titleEnabled = 8658;
		public static final int CollapsingToolbarLayout_toolbarId = 8659;
		/**
		 * These two entries come after CollapsingToolbarLayout_toolbarId because
		 * CollapsingToolbarLayout_Layout is treated as its own group. It sorts after the
		 * CollapsingToolbarLayout attribute names.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8660;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8661;
		/**
		 * ColorStateListItem_alpha at 8662 and ColorStateListItem_android_alpha at 8663 are
		 * separate constants. "alpha" sorts before "android_alpha", which is why the plain name
		 * comes first.
		 */
		public static final int ColorStateListItem_alpha = 8662;
		public static final int ColorStateListItem_android_alpha = 8663;
		public static final int ColorStateListItem_android_color = 8664;
		public static final int CompatTextView_textAllCaps = 8665;
		public static final int CompoundButton_android_button = 8666;
		public static final int CompoundButton_buttonCompat = 8667;
		public static final int CompoundButton_buttonTint = 8668;
		public static final int CompoundButton_buttonTintMode = 8669;
		/**
		 * Values jump here from 8669 to 8780, a gap of 110. No constant in this class takes a
		 * value in between. So code must not compute one constant from another by adding an offset
		 * across this boundary, even where the names look adjacent in order.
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
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8794;
		public static final int ConstraintLayout_Layout_barrierDirection = 8795;
		public static final int ConstraintLayout_Layout_barrierMargin = 8796;
		public static final int ConstraintLayout_Layout_chainUseRtl = 8797;
		public static final int ConstraintLayout_Layout_constraintSet = 8798;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8799;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8800;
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
		public static final int ConstraintLayout_Layout_layoutDescription = 8819;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8820;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8821;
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
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8864;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8865;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8866;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8867;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8868;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8869;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 8870;
		/**
		 * ConstraintLayout_placeholder is a separate group from ConstraintLayout_Layout. Its two
		 * values, 8871 and 8872, continue directly from the end of that group.
		 */
		public static final int ConstraintLayout_placeholder_content = 8871;
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 8872;
		/**
		 * Many ConstraintSet names match ConstraintLayout_Layout names, such as barrierDirection
		 * or flow_wrapMode, but they have different values.
		 * ConstraintLayout_Layout_barrierDirection is 8795, while ConstraintSet_barrierDirection
		 * is 8904. Pick the constant by the group it is read for.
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
		public static final int ConstraintSet_animate_relativeTo = 8902;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 8903;
		public static final int ConstraintSet_barrierDirection = 8904;
		public static final int ConstraintSet_barrierMargin = 8905;
		public static final int ConstraintSet_chainUseRtl = 8906;
		public static final int ConstraintSet_constraint_referenced_ids = 8907;
		public static final int ConstraintSet_constraint_referenced_tags = 8908;
		public static final int ConstraintSet_deriveConstraintsFrom = 8909;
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
		/**
		 * This is the highest value in the class, 8928. A new entry that sorts after it must take
		 * 8929 or above to keep every value unique and rising.
		 */
		public static final int ConstraintSet_flow_wrapMode = 8928;
	}
}
