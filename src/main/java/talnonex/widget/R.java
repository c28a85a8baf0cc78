package talnonex.widget;

public final class R {
    public static final class drawable {
        public static final int buttgray=0x7f010000;
        public static final int icon=0x7f010001;
        public static final int m0=0x7f010002;
        public static final int widget_labcaption_background=0x7f010003;
        public static final int widget_labcm_background=0x7f010004;
        public static final int widget_labcurgrs_background=0x7f010005;
        public static final int widget_labgrs_background=0x7f010006;
        public static final int widget_labname_background=0x7f010007;
        public static final int widget_labnext10_background=0x7f010008;
        public static final int widget_labnext_background=0x7f010009;
        public static final int widget_labnow_background=0x7f01000a;
        public static final int widget_labprev10_background=0x7f01000b;
        public static final int widget_labprev_background=0x7f01000c;
        public static final int widget_panel1_background=0x7f01000d;
    }
    public static final class layout {
        public static final int widget_layout=0x7f030000;
    }
    public static final class id {
        public static final int widget_imvjovian=0x7f020000;
        public static final int widget_imvnext=0x7f020001;
        public static final int widget_imvnext10=0x7f020002;
        public static final int widget_imvnow=0x7f020003;
        public static final int widget_imvobject=0x7f020004;
        public static final int widget_imvprev=0x7f020005;
        public static final int widget_imvprev10=0x7f020006;
        public static final int widget_labcaption=0x7f020007;
        public static final int widget_labcm=0x7f020008;
        public static final int widget_labcurgrs=0x7f020009;
        public static final int widget_labgrs=0x7f02000a;
        public static final int widget_labname=0x7f02000b;
        public static final int widget_labnext=0x7f02000c;
        public static final int widget_labnext10=0x7f02000d;
        public static final int widget_labnow=0x7f02000e;
        public static final int widget_labprev=0x7f02000f;
        public static final int widget_labprev10=0x7f020010;
        public static final int widget_panel1=0x7f020011;
    }
    public static final class xml {
        public static final int widget_info=0x7f040000;
    }
}
