package com.ss.union.game.sdk.pay;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int id_lg_pay_root = 0x7f090064;
        public static final int lg_pay_failed_tips_for_young_close = 0x7f090103;
        public static final int lg_pay_failed_tips_for_young_go = 0x7f090104;
        public static final int lg_pay_head_back = 0x7f090105;
        public static final int lg_pay_head_container = 0x7f090106;
        public static final int lg_pay_head_title = 0x7f090107;
        public static final int lg_pay_loading_fail_container = 0x7f090108;
        public static final int lg_pay_loading_fail_reload = 0x7f090109;
        public static final int lg_pay_progress_bar = 0x7f09010a;
        public static final int lg_pay_tips_for_unnamed_cancel = 0x7f09010b;
        public static final int lg_pay_tips_for_unnamed_close = 0x7f09010c;
        public static final int lg_pay_tips_for_unnamed_content = 0x7f09010d;
        public static final int lg_pay_tips_for_unnamed_go = 0x7f09010e;
        public static final int lg_pay_web_view = 0x7f09010f;
    }

    public static final class layout {
        private layout() {
        }

        public static final int lg_fragment_pay = 0x7f0b003e;
        public static final int lg_pay_failed_tips_for_young = 0x7f0b004a;
        public static final int lg_pay_tips_for_unnamed = 0x7f0b004b;
    }

    public static final class string {
        private string() {
        }

        public static final int lg_pay_loading_fail = 0x7f0e0090;
        public static final int lg_pay_reload = 0x7f0e0091;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int lg_bg_pay_reload = 0x7f070095;
        public static final int lg_pay_1_e5e5e5_ffffff_6 = 0x7f0700d9;
        public static final int lg_pay_back = 0x7f0700da;
        public static final int lg_pay_close = 0x7f0700db;
        public static final int lg_pay_ffca00_6 = 0x7f0700dc;
        public static final int lg_pay_ffffff_10 = 0x7f0700dd;
        public static final int lg_pay_loading_fail = 0x7f0700de;
        public static final int lg_pay_progress_bar = 0x7f0700df;
    }
}
