package com.telrania.widget.xt.analogclocks.lite;

public final class R {
    public static final class array {
        public static final int icons=0x7f070001;
        public static final int names=0x7f070000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int blue_gradient=0x7f020000;
        public static final int cinderella=0x7f020001;
        public static final int cinderella_dial=0x7f020002;
        public static final int cinderella_hour=0x7f020003;
        public static final int cinderella_min=0x7f020004;
        public static final int donald=0x7f020005;
        public static final int donald_dial=0x7f020006;
        public static final int donald_hour=0x7f020007;
        public static final int donald_min=0x7f020008;
        public static final int dora=0x7f020009;
        public static final int dora_dial=0x7f02000a;
        public static final int dora_hour=0x7f02000b;
        public static final int dora_min=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int jerry=0x7f02000e;
        public static final int jerry_dial=0x7f02000f;
        public static final int jerry_hour=0x7f020010;
        public static final int jerry_min=0x7f020011;
        public static final int mickey=0x7f020012;
        public static final int mickey_dial=0x7f020013;
        public static final int mickey_hour=0x7f020014;
        public static final int mickey_min=0x7f020015;
        public static final int tom=0x7f020016;
        public static final int tom_dial=0x7f020017;
        public static final int tom_hour=0x7f020018;
        public static final int tom_min=0x7f020019;
    }
    public static final class id {
        public static final int cinderella_clock=0x7f080004;
        public static final int clock_icon=0x7f080001;
        public static final int donald_clock=0x7f080007;
        public static final int dora_clock=0x7f080005;
        public static final int icon_list_view=0x7f080000;
        public static final int jerry_clock=0x7f080006;
        public static final int mickey_clock=0x7f080008;
        public static final int parent=0x7f080002;
        public static final int tom_clock=0x7f080003;
    }
    public static final class layout {
        public static final int app_widget_configure=0x7f030000;
        public static final int info=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class raw {
        public static final int trembling=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int text=0x7f060001;
    }
    public static final class xml {
        public static final int widget=0x7f040000;
    }
}
