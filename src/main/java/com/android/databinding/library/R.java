package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130837643;
        public static final int fontProviderAuthority = 2130837645;
        public static final int fontProviderCerts = 2130837646;
        public static final int fontProviderFetchStrategy = 2130837647;
        public static final int fontProviderFetchTimeout = 2130837648;
        public static final int fontProviderPackage = 2130837649;
        public static final int fontProviderQuery = 2130837650;
        public static final int fontStyle = 2130837651;
        public static final int fontWeight = 2130837653;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130968675;
        public static final int notification_icon_bg_color = 2130968676;
        public static final int ripple_material_light = 2130968686;
        public static final int secondary_text_default_material_light = 2130968688;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131034190;
        public static final int compat_button_inset_vertical_material = 2131034191;
        public static final int compat_button_padding_horizontal_material = 2131034192;
        public static final int compat_button_padding_vertical_material = 2131034193;
        public static final int compat_control_corner_material = 2131034194;
        public static final int notification_action_icon_size = 2131034614;
        public static final int notification_action_text_size = 2131034615;
        public static final int notification_big_circle_margin = 2131034616;
        public static final int notification_content_margin_start = 2131034617;
        public static final int notification_large_icon_height = 2131034618;
        public static final int notification_large_icon_width = 2131034619;
        public static final int notification_main_column_padding_top = 2131034620;
        public static final int notification_media_narrow_margin = 2131034621;
        public static final int notification_right_icon_size = 2131034622;
        public static final int notification_right_side_padding_top = 2131034623;
        public static final int notification_small_icon_background_padding = 2131034624;
        public static final int notification_small_icon_size_as_large = 2131034625;
        public static final int notification_subtext_size = 2131034626;
        public static final int notification_top_pad = 2131034627;
        public static final int notification_top_pad_large_text = 2131034628;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131099776;
        public static final int notification_bg = 2131099777;
        public static final int notification_bg_low = 2131099778;
        public static final int notification_bg_low_normal = 2131099779;
        public static final int notification_bg_low_pressed = 2131099780;
        public static final int notification_bg_normal = 2131099781;
        public static final int notification_bg_normal_pressed = 2131099782;
        public static final int notification_icon_background = 2131099783;
        public static final int notification_template_icon_bg = 2131099784;
        public static final int notification_template_icon_low_bg = 2131099785;
        public static final int notification_tile_bg = 2131099786;
        public static final int notify_panel_notification_icon_bg = 2131099787;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131165207;
        public static final int action_divider = 2131165209;
        public static final int action_image = 2131165210;
        public static final int action_text = 2131165216;
        public static final int actions = 2131165218;
        public static final int async = 2131165228;
        public static final int blocking = 2131165233;
        public static final int chronometer = 2131165255;
        public static final int dataBinding = 2131165268;
        public static final int forever = 2131165293;
        public static final int icon = 2131165306;
        public static final int icon_group = 2131165308;
        public static final int info = 2131165327;
        public static final int italic = 2131165330;
        public static final int line1 = 2131165343;
        public static final int line3 = 2131165344;
        public static final int normal = 2131165372;
        public static final int notification_background = 2131165373;
        public static final int notification_main_column = 2131165374;
        public static final int notification_main_column_container = 2131165375;
        public static final int right_icon = 2131165425;
        public static final int right_side = 2131165426;
        public static final int text = 2131165493;
        public static final int text2 = 2131165494;
        public static final int time = 2131165500;
        public static final int title = 2131165501;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131296321;
        public static final int notification_action_tombstone = 2131296322;
        public static final int notification_template_custom_big = 2131296323;
        public static final int notification_template_icon_group = 2131296324;
        public static final int notification_template_part_chronometer = 2131296325;
        public static final int notification_template_part_time = 2131296326;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131493000;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131558652;
        public static final int TextAppearance_Compat_Notification_Info = 2131558653;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558654;
        public static final int TextAppearance_Compat_Notification_Time = 2131558655;
        public static final int TextAppearance_Compat_Notification_Title = 2131558656;
        public static final int Widget_Compat_NotificationActionContainer = 2131558760;
        public static final int Widget_Compat_NotificationActionText = 2131558761;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{2130837645, 2130837646, 2130837647, 2130837648, 2130837649, 2130837650};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837643, 2130837651, 2130837652, 2130837653, 2130837935};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
