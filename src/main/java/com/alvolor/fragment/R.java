package com.alvolor.fragment;

public final class R {
    public static final class array {
        public static final int country_array = 0x7f070000;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle = 0x7f010001;
        public static final int buttonBarStyle = 0x7f010000;
    }
    public static final class color {
        public static final int black_overlay = 0x7f040000;
    }
    public static final class dimen {
        /** Size of the stick to show. */
        public static final int card_show_stick_height = 0x7f050000;
        /** Size of the stick to show without shadow. */
        public static final int card_show_stick_height_without_shadow = 0x7f050001;
        public static final int loading_spinner_size_small = 0x7f050002;
        public static final int web_view_margin_1 = 0x7f050003;
        public static final int web_view_margin_2 = 0x7f050004;
        public static final int web_view_margin_3 = 0x7f050005;
        public static final int web_view_margin_4 = 0x7f050006;
        public static final int web_view_margin_5 = 0x7f050007;
    }
    public static final class drawable {
        public static final int a = 0x7f020000;
        public static final int ad_bottom_sticky_uppershadow = 0x7f020001;
        public static final int ad_button_011_02_share_action = 0x7f020002;
        public static final int ad_button_011_share_sticky = 0x7f020003;
        public static final int ad_button_035_01_previous_normal = 0x7f020004;
        public static final int ad_button_035_02_previous_active = 0x7f020005;
        public static final int ad_button_035_03_previous_inactive = 0x7f020006;
        public static final int ad_button_036_01_next_normal = 0x7f020007;
        public static final int ad_button_036_02_next_active = 0x7f020008;
        public static final int ad_button_036_03_next_inactive = 0x7f020009;
        public static final int ad_button_037_refresh_normal = 0x7f02000a;
        public static final int ad_loader_card_show_image_01 = 0x7f02000b;
        public static final int ad_loader_card_show_image_02 = 0x7f02000c;
        public static final int ad_loader_card_show_image_03 = 0x7f02000d;
        public static final int ad_loader_card_show_image_04 = 0x7f02000e;
        public static final int ad_loader_card_show_image_05 = 0x7f02000f;
        public static final int ad_loader_card_show_image_06 = 0x7f020010;
        public static final int ad_loader_card_show_image_07 = 0x7f020011;
        public static final int ad_loader_card_show_image_08 = 0x7f020012;
        public static final int big_image_loading = 0x7f020013;
        public static final int calandar_rectangle_internal = 0x7f020014;
        public static final int d = 0x7f020015;
        public static final int double_arrow = 0x7f020016;
        public static final int edit_url = 0x7f020017;
        public static final int icon = 0x7f020018;
        public static final int j = 0x7f020019;
        public static final int media_play = 0x7f02001a;
        public static final int paind = 0x7f02001b;
        public static final int play = 0x7f02001c;
        public static final int play_trans = 0x7f02001d;
        public static final int progress_bar_status = 0x7f02001e;
        public static final int s = 0x7f02001f;
        public static final int sapir = 0x7f020020;
        public static final int screenshot_1 = 0x7f020021;
        public static final int screenshot_2 = 0x7f020022;
        public static final int screenshot_3 = 0x7f020023;
        public static final int speak = 0x7f020024;
        public static final int speakere = 0x7f020025;
        public static final int spinner = 0x7f020026;
        public static final int stick_btn_back = 0x7f020027;
        public static final int stick_btn_forward = 0x7f020028;
        public static final int stick_btn_refresh = 0x7f020029;
        public static final int stick_btn_share = 0x7f02002a;
        public static final int translate = 0x7f02002b;
    }
    public static final class id {
        public static final int bu = 0x7f090008;
        public static final int change = 0x7f090004;
        public static final int content = 0x7f09000b;
        public static final int e = 0x7f090011;
        public static final int ed = 0x7f090006;
        public static final int img1 = 0x7f090003;
        public static final int loading = 0x7f090010;
        public static final int sa = 0x7f09000a;
        public static final int spe = 0x7f090007;
        public static final int spe2 = 0x7f090009;
        public static final int spinner = 0x7f090002;
        public static final int spinner1 = 0x7f090005;
        public static final int titles = 0x7f090001;
        public static final int viewers = 0x7f090000;
        public static final int web_view = 0x7f090012;
        public static final int web_view_btn_back = 0x7f09000c;
        public static final int web_view_btn_forward = 0x7f09000d;
        public static final int web_view_btn_refresh = 0x7f09000f;
        public static final int web_view_lay_refresh = 0x7f09000e;
        public static final int web_view_progress = 0x7f090013;
        public static final int web_view_buttons_divider = 0x7f090014;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int translate = 0x7f030001;
        public static final int web_view = 0x7f030002;
    }
    public static final class string {
        public static final int animal_prompt = 0x7f060005;
        public static final int app_name = 0x7f060000;
        public static final int country_prompt = 0x7f060003;
        public static final int country_prompt2 = 0x7f060004;
        public static final int dummy_button = 0x7f060001;
        public static final int dummy_content = 0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        /** Application theme. */
        public static final int AppTheme = 0x7f080001;
        public static final int FullscreenTheme = 0x7f080002;
        /**  Button bar styles  */
        public static final int ButtonBar = 0x7f080003;
        public static final int ButtonBarButton = 0x7f080004;
        public static final int FullscreenActionBarStyle = 0x7f080005;
    }
    public static final class styleable {
        /**
          <p>This symbol is the offset where the {@link com.alvolor.fragment.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          @attr name com.alvolor.fragment:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.alvolor.fragment.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          @attr name com.alvolor.fragment:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /**
          Attributes that can be used with a ButtonBarContainerTheme.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle com.alvolor.fragment:buttonBarButtonStyle}</code></td><td></td></tr>
          <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle com.alvolor.fragment:buttonBarStyle}</code></td><td></td></tr>
          </table>

          @see #ButtonBarContainerTheme_buttonBarButtonStyle
          @see #ButtonBarContainerTheme_buttonBarStyle
        */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
    }
}
