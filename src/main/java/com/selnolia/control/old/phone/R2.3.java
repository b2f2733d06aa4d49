package com.selnolia.control.old.phone;

/**
 * Holds only compile-time int constants. Because every field is static final with a literal value,
 * javac copies the number into each class that reads it, so changing a value here does not reach
 * callers until they are recompiled too.
 */
public final class R2 {
    /**
     * Names follow a Prefix_attribute pattern, and each name has its own value. The same attribute
     * under two prefixes never shares a number: RecyclerView_android_clipToPadding is 9526 while
     * SmartRefreshLayout_android_clipToPadding is 9644.
     */
    public static final class styleable {
        /**
         * Values in this nested class form one unbroken run with no gaps or repeats, from 9502
         * here to 9841 at the end: 340 fields for 340 numbers. Adding a field without moving this
         * range would produce a clash, since any number inside it is already taken.
         */
        public static final int OnSwipe_touchAnchorSide = 9502;
        public static final int OnSwipe_touchRegionId = 9503;
        public static final int PhoenixHeader_phAccentColor = 9504;
        public static final int PhoenixHeader_phPrimaryColor = 9505;
        /**
         * Listing order and value order differ here. This field is 9509, but the three
         * PopupWindow_ fields after it take 9506 to 9508. Look up the constant by name, never by
         * position or by adding to a neighbour's value.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 9509;
        public static final int PopupWindow_android_popupAnimationStyle = 9506;
        public static final int PopupWindow_android_popupBackground = 9507;
        public static final int PopupWindow_overlapAnchor = 9508;
        public static final int PropertySet_android_alpha = 9510;
        public static final int PropertySet_android_visibility = 9511;
        public static final int PropertySet_layout_constraintTag = 9512;
        public static final int PropertySet_motionProgress = 9513;
        public static final int PropertySet_visibilityMode = 9514;
        /**
         * The QDragClose_ fields run 9515 to 9520, one per attribute, in the listed order.
         * Inserting one in the middle would shift every later number in the run.
         */
        public static final int QDragClose_alphaWhenDragging = 9515;
        public static final int QDragClose_closeAnimationDuration = 9516;
        public static final int QDragClose_closeYRatio = 9517;
        public static final int QDragClose_dragEnable = 9518;
        public static final int QDragClose_flingCloseEnable = 9519;
        public static final int QDragClose_rollToNormalAnimationDuration = 9520;
        public static final int RadialViewGroup_materialCircleRadius = 9521;
        public static final int RangeSlider_minSeparation = 9522;
        public static final int RangeSlider_values = 9523;
        public static final int RecycleListView_paddingBottomNoButtons = 9524;
        public static final int RecycleListView_paddingTopNoTitle = 9525;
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
        public static final int RoundedImageView_android_scaleType = 9538;
        public static final int RoundedImageView_border_color = 9539;
        public static final int RoundedImageView_border_width = 9540;
        public static final int RoundedImageView_corner_radius = 9541;
        public static final int RoundedImageView_mutate_background = 9542;
        public static final int RoundedImageView_oval = 9543;
        /**
         * These riv_-prefixed fields (9544 to 9555) are separate constants from the unprefixed
         * border_color, border_width, corner_radius, mutate_background and oval above (9539 to
         * 9543). Code that switches on one spelling does not match the other.
         */
        public static final int RoundedImageView_riv_border_color = 9544;
        public static final int RoundedImageView_riv_border_width = 9545;
        public static final int RoundedImageView_riv_corner_radius = 9546;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 9547;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 9548;
        public static final int RoundedImageView_riv_corner_radius_top_left = 9549;
        public static final int RoundedImageView_riv_corner_radius_top_right = 9550;
        public static final int RoundedImageView_riv_mutate_background = 9551;
        public static final int RoundedImageView_riv_oval = 9552;
        public static final int RoundedImageView_riv_tile_mode = 9553;
        public static final int RoundedImageView_riv_tile_mode_x = 9554;
        public static final int RoundedImageView_riv_tile_mode_y = 9555;
        public static final int ScrimInsetsFrameLayout_insetForeground = 9556;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9557;
        /**
         * Two fields differ only in the Layout or Params part of the name and hold different
         * values, 9557 and 9558. Mixing them up compiles without error and silently selects the
         * other one.
         */
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 9558;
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
        public static final int Slider_tickColor = 9635;
        public static final int Slider_tickColorActive = 9636;
        public static final int Slider_tickColorInactive = 9637;
        public static final int Slider_tickVisible = 9638;
        public static final int Slider_trackColor = 9639;
        public static final int Slider_trackColorActive = 9640;
        public static final int Slider_trackColorInactive = 9641;
        public static final int Slider_trackHeight = 9642;
        /**
         * Another place where listing order and value order differ. These two Layout_ fields are
         * 9680 and 9681, yet they come before the SmartRefreshLayout_android_ fields that start
         * the block at 9643. The block's own sequence resumes at the next line and ends at 9679
         * with srlReboundDuration.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9680;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9681;
        /**
         * SmartRefreshLayout_ numbering runs 9643 to 9679 across the srl attributes below, then
         * continues with the two Layout_ fields listed above. Together the block takes 9643 to
         * 9681.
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
         * Snackbar_ (9682 to 9684) is listed before SnackbarLayout_ (9685 to 9692), and here the
         * values follow that listed order.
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
        public static final int SnapRecyclerView_snap = 9693;
        public static final int SnapRecyclerView_snapBottom = 9694;
        public static final int SnapRecyclerView_snapLeft = 9695;
        public static final int SnapRecyclerView_snapRight = 9696;
        public static final int SnapRecyclerView_snapTop = 9697;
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
         * Unlike the other groups, State_android_id and State_constraints share the State_ prefix
         * with the StateListDrawable and StateSet groups below, yet all of them are separate
         * constants.
         */
        public static final int State_android_id = 9712;
        public static final int State_constraints = 9713;
        /**
         * This field is 9720, but it is listed ahead of the six StateListDrawable_ fields numbered
         * 9714 to 9719. StateSet_defaultState then continues at 9721.
         */
        public static final int StateListDrawableItem_android_drawable = 9720;
        public static final int StateListDrawable_android_constantSize = 9714;
        public static final int StateListDrawable_android_dither = 9715;
        public static final int StateListDrawable_android_enterFadeDuration = 9716;
        public static final int StateListDrawable_android_exitFadeDuration = 9717;
        public static final int StateListDrawable_android_variablePadding = 9718;
        public static final int StateListDrawable_android_visible = 9719;
        public static final int StateSet_defaultState = 9721;
        public static final int StoreHouseHeader_shhDropHeight = 9722;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 9723;
        public static final int StoreHouseHeader_shhLineWidth = 9724;
        public static final int StoreHouseHeader_shhText = 9725;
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
        /**
         * A single-field group. Its value, 9740, sits between the SwitchCompat_ run (ending at
         * 9739) and TabItem_ (starting at 9741).
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 9740;
        public static final int TabItem_android_icon = 9741;
        public static final int TabItem_android_layout = 9742;
        public static final int TabItem_android_text = 9743;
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
         * The TagTextView_ group is the largest contiguous run here: 31 fields from 9770 to 9800,
         * in listed order.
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
        /**
         * A single-field group taking 9818, between TextAppearance_ (ending at 9817) and
         * TextInputLayout_ (starting at 9819).
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9818;
        public static final int TextInputLayout_android_enabled = 9819;
        public static final int TextInputLayout_android_hint = 9820;
        public static final int TextInputLayout_android_maxWidth = 9821;
        public static final int TextInputLayout_android_minWidth = 9822;
        public static final int TextInputLayout_android_textColorHint = 9823;
        public static final int TextInputLayout_boxBackgroundColor = 9824;
        public static final int TextInputLayout_boxBackgroundMode = 9825;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 9826;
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
         * 9841 is the last value in this run. Being static final, it is valid as a switch case
         * label or an annotation argument, which a non-final or non-literal field would not be.
         */
        public static final int TextInputLayout_endIconCheckable = 9841;
    }
}
