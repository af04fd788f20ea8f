package com.belnevel;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int asdf=0x7f020000;
        public static final int base=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int phone=0x7f020004;
        public static final int phone2=0x7f020005;
        public static final int show=0x7f020006;
    }
    public static final class id {
        public static final int avr_acc=0x7f080015;
        public static final int cb1=0x7f080011;
        public static final int cb2=0x7f080014;
        public static final int cb3=0x7f080017;
        public static final int editText1=0x7f080001;
        public static final int editText4=0x7f080006;
        public static final int exit=0x7f080019;
        public static final int inputpass=0x7f08000b;
        public static final int insensor=0x7f080018;
        public static final int lockpage=0x7f080008;
        public static final int memoview=0x7f08000a;
        public static final int menu_settings=0x7f08001a;
        public static final int passEdit1=0x7f08000e;
        public static final int passEdit2=0x7f08000f;
        public static final int phonebtn=0x7f080004;
        public static final int remove=0x7f080009;
        public static final int ring_acc=0x7f080016;
        public static final int savepass=0x7f080003;
        public static final int seek=0x7f080012;
        public static final int seek_tv=0x7f080013;
        public static final int send=0x7f08000d;
        public static final int setcheck=0x7f080000;
        public static final int setphone=0x7f080010;
        public static final int textView1=0x7f080002;
        public static final int textView4=0x7f080005;
        public static final int textView5=0x7f080007;
        public static final int viewhint=0x7f08000c;
    }
    public static final class layout {
        public static final int activity_credit=0x7f030000;
        public static final int activity_lock=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_manual=0x7f030003;
        public static final int intro=0x7f030004;
        public static final int locked=0x7f030005;
        public static final int passdialog=0x7f030006;
        public static final int phone=0x7f030007;
        public static final int tab1=0x7f030008;
    }
    public static final class menu {
        public static final int tab1=0x7f070000;
    }
    public static final class raw {
        public static final int click=0x7f040000;
        public static final int dingdong=0x7f040001;
        public static final int siren=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello_world=0x7f050002;
        public static final int hint=0x7f050009;
        public static final int inputhint=0x7f05000a;
        public static final int lockchoice=0x7f050005;
        public static final int lockmemo=0x7f050006;
        public static final int menu_settings=0x7f050003;
        public static final int pass1=0x7f050007;
        public static final int pass2=0x7f050008;
        public static final int title_activity_lock=0x7f050000;
        public static final int title_activity_main=0x7f050004;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
