package com.evdavel.hplyricslibrary;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820614;
        public static final int goto_search_text = 2131821000;
        public static final int load_error_text = 2131821072;
        public static final int loading_text = 2131821076;
        public static final int nonsupport_text = 2131821423;

        private string() {
        }
    }
}
