package com.orhanobut.bee;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int bee_color = 2131099749;
        public static int bee_color_pressed = 2131099750;
        public static int bee_settings_divider_bg = 2131099751;
        public static int checkbox_color = 2131099804;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bee = 2131231481;
        public static int bee_color = 2131231482;
        public static int bee_color_dark = 2131231483;
        public static int check = 2131231556;
        public static int clipboard = 2131231565;
        public static int close = 2131231566;
        public static int divider_bg = 2131231637;
        public static int info = 2131231820;
        public static int list_divider = 2131231833;
        public static int log = 2131231835;
        public static int rectangle_rounded_bg = 2131231990;
        public static int rounded_bg = 2131231999;
        public static int selector_bee = 2131232008;
        public static int selector_button = 2131232009;
        public static int selector_checkbox = 2131232010;
        public static int selector_spinner = 2131232012;
        public static int selector_white_bee = 2131232016;
        public static int settings = 2131232019;
        public static int spinner_bg = 2131232032;
        public static int text_bg = 2131232051;
        public static int text_bg_pressed = 2131232052;
        public static int uncheck = 2131232258;
    }

    public static final class id {
        private id() {
        }

        public static int button = 2131362192;
        public static int checkbox = 2131362261;
        public static int close = 2131362274;
        public static int info = 2131362710;
        public static int list = 2131362794;
        public static int log = 2131362814;
        public static int main_container = 2131362841;
        public static int settings = 2131363250;
        public static int spinner = 2131363292;
        public static int title = 2131363419;
        public static int value = 2131363504;
    }

    public static final class layout {
        private layout() {
        }

        public static int container = 2131558525;
        public static int item_content = 2131558664;
        public static int item_settings_button = 2131558681;
        public static int item_settings_checkbox = 2131558682;
        public static int item_settings_spinner = 2131558683;
        public static int simple_spinner_item = 2131558806;
    }

    public static final class string {
        private string() {
        }

        public static int clipboard = 2132017496;
        public static int debug_close = 2132017567;
        public static int debug_save = 2132017568;
        public static int info = 2132017891;
        public static int log = 2132017936;
        public static int settings = 2132018383;
    }
}
