package com.jraska.console;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int console_scrollbar_handle = 2131231613;
    }

    public static final class id {
        private id() {
        }

        public static int console_scroll_view = 2131362320;
        public static int console_text = 2131362321;
    }

    public static final class layout {
        private layout() {
        }

        public static int console_content = 2131558524;
    }
}
