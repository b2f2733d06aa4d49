package com.shockwave.pdfium;

public final class R {

    private R() {}

    public static final class attr {
        public static final int font=2130969080;
        public static final int fontProviderAuthority=2130969082;
        public static final int fontProviderCerts=2130969083;
        public static final int fontProviderFetchStrategy=2130969084;
        public static final int fontProviderFetchTimeout=2130969085;
        public static final int fontProviderPackage=2130969086;
        public static final int fontProviderQuery=2130969087;
        public static final int fontStyle=2130969089;
        public static final int fontWeight=2130969091;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131034112;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter=2131100015;
        public static final int notification_icon_bg_color=2131100016;
        public static final int notification_material_background_media_default_color=2131100017;
        public static final int primary_text_default_material_dark=2131100118;
        public static final int ripple_material_light=2131100142;
        public static final int secondary_text_default_material_dark=2131100150;
        public static final int secondary_text_default_material_light=2131100151;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=2131165644;
        public static final int compat_button_inset_vertical_material=2131165645;
        public static final int compat_button_padding_horizontal_material=2131165646;
        public static final int compat_button_padding_vertical_material=2131165647;
        public static final int compat_control_corner_material=2131165648;
        public static final int notification_action_icon_size=2131165971;
        public static final int notification_action_text_size=2131165972;
        public static final int notification_big_circle_margin=2131165973;
        public static final int notification_content_margin_start=2131165974;
        public static final int notification_large_icon_height=2131165975;
        public static final int notification_large_icon_width=2131165976;
        public static final int notification_main_column_padding_top=2131165977;
        public static final int notification_media_narrow_margin=2131165978;
        public static final int notification_right_icon_size=2131165979;
        public static final int notification_right_side_padding_top=2131165980;
        public static final int notification_small_icon_background_padding=2131165981;
        public static final int notification_small_icon_size_as_large=2131165982;
        public static final int notification_subtext_size=2131165983;
        public static final int notification_top_pad=2131165984;
        public static final int notification_top_pad_large_text=2131165985;

        private dimen() {}
    }

    public static final class drawable {

        public static final int notification_action_background=2131232175;

        public static final int notification_bg=2131232176;

        public static final int notification_bg_low=2131232177;

        public static final int notification_bg_low_normal=2131232178;

        public static final int notification_bg_low_pressed=2131232179;

        public static final int notification_bg_normal=2131232180;

        public static final int notification_bg_normal_pressed=2131232181;

        public static final int notification_icon_background=2131232182;
        public static final int notification_template_icon_bg=2131232183;
        public static final int notification_template_icon_low_bg=2131232184;
        public static final int notification_tile_bg=2131232185;
        public static final int notify_panel_notification_icon_bg=2131232186;

        private drawable() {}
    }

    public static final class id {
        public static final int action0=2131361859;
        public static final int action_container=2131361870;
        public static final int action_divider=2131361872;
        public static final int action_image=2131361873;
        public static final int action_text=2131361879;
        public static final int actions=2131361880;
        public static final int async=2131361958;
        public static final int blocking=2131362000;
        public static final int cancel_action=2131362052;
        public static final int chronometer=2131362116;

        public static final int end_padder=2131362329;
        public static final int forever=2131362417;
        public static final int icon=2131362492;
        public static final int icon_group=2131362496;
        public static final int info=2131362539;
        public static final int italic=2131362567;
        public static final int line1=2131362678;
        public static final int line3=2131362680;
        public static final int media_actions=2131362781;
        public static final int normal=2131362913;
        public static final int notification_background=2131362915;
        public static final int notification_main_column=2131362916;
        public static final int notification_main_column_container=2131362917;
        public static final int right_icon=2131363142;
        public static final int right_side=2131363145;
        public static final int status_bar_latest_event_content=2131363389;
        public static final int text=2131363461;
        public static final int text2=2131363463;
        public static final int time=2131363494;
        public static final int title=2131363500;

        private id() {}
    }

    public static final class integer {

        public static final int cancel_button_image_alpha=2131427332;
        public static final int status_bar_notification_info_maxnum=2131427355;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action=2131559234;
        public static final int notification_action_tombstone=2131559235;
        public static final int notification_media_action=2131559236;
        public static final int notification_media_cancel_action=2131559237;
        public static final int notification_template_big_media=2131559238;
        public static final int notification_template_big_media_custom=2131559239;
        public static final int notification_template_big_media_narrow=2131559240;
        public static final int notification_template_big_media_narrow_custom=2131559241;
        public static final int notification_template_custom_big=2131559242;
        public static final int notification_template_icon_group=2131559243;
        public static final int notification_template_lines_media=2131559244;
        public static final int notification_template_media=2131559245;
        public static final int notification_template_media_custom=2131559246;
        public static final int notification_template_part_chronometer=2131559247;
        public static final int notification_template_part_time=2131559248;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow=2131822339;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification=2131886521;
        public static final int TextAppearance_Compat_Notification_Info=2131886522;
        public static final int TextAppearance_Compat_Notification_Info_Media=2131886523;
        public static final int TextAppearance_Compat_Notification_Line2=2131886524;
        public static final int TextAppearance_Compat_Notification_Line2_Media=2131886525;
        public static final int TextAppearance_Compat_Notification_Media=2131886526;
        public static final int TextAppearance_Compat_Notification_Time=2131886527;
        public static final int TextAppearance_Compat_Notification_Time_Media=2131886528;
        public static final int TextAppearance_Compat_Notification_Title=2131886529;
        public static final int TextAppearance_Compat_Notification_Title_Media=2131886530;
        public static final int Widget_Compat_NotificationActionContainer=2131886771;
        public static final int Widget_Compat_NotificationActionText=2131886772;

        private style() {}
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontVariationSettings=4;

        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_android_ttcIndex=3;
        public static final int FontFamilyFont_font=5;
        public static final int FontFamilyFont_fontStyle=6;
        public static final int FontFamilyFont_fontVariationSettings=7;
        public static final int FontFamilyFont_fontWeight=8;
        public static final int FontFamilyFont_ttcIndex=9;
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=1;
        public static final int FontFamily_fontProviderFetchStrategy=2;
        public static final int FontFamily_fontProviderFetchTimeout=3;
        public static final int FontFamily_fontProviderPackage=4;
        public static final int FontFamily_fontProviderQuery=5;
        public static final int FontFamily_fontProviderSystemFontFamily=6;

        public static final int[] FontFamily={
                2130969082, 2130969083, 2130969084, 2130969085,
                2130969086, 2130969087, 2130969088
        };
        public static final int[] FontFamilyFont={
                16844082, 16844083, 16844095, 16844143,
                16844144, 2130969080, 2130969089, 2130969090,
                2130969091, 2130969856
        };

        private styleable() {}
    }
}
