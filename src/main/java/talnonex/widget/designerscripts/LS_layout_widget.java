package talnonex.widget.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Positions the widget layout's views. Every dip value is multiplied by scale and truncated to
 * whole pixels, so 35dip at scale 1.5 becomes 52 px.
 */
public class LS_layout_widget {

/**
 * Lays out a row of five image views at 90dip, each 65dip wide, with a label placed on the same
 * bounds as each image. Statement order matters here. Each image's Left reads the previous image's
 * Left plus Width, and each label copies its image only after that image is placed. At scale 2 the
 * lefts are 0, 130, 260, 390 and 520, so the row ends at 650 px (325dip). That is 25dip short of
 * the 350dip panel.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// This variant sets the rate but never calls scaleAll, so only the views named below are changed.
// Every named view must be in the map. A missing key makes get return null, and the .vw access
// then throws.
LayoutBuilder.setScaleRate(0.3);
 //BA.debugLineNum = 4;BA.debugLine="panel1.Width = 350dip"[LS_layout_widget/320x480 script]
views.get("panel1").vw.setWidth((int)((350d * scale)));
 //BA.debugLineNum = 6;BA.debugLine="panel1.Width/5-2dip"[LS_layout_widget/320x480 script]
BA.NumberToString(views.get("panel1").vw.getWidth()/5d-2d * scale);
 //BA.debugLineNum = 8;BA.debugLine="imvprev.Left = 0dip"[LS_layout_widget/320x480 script]
views.get("imvprev").vw.setLeft((int)((0d * scale)));
 //BA.debugLineNum = 9;BA.debugLine="imvprev.Top = 90dip"[LS_layout_widget/320x480 script]
views.get("imvprev").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 10;BA.debugLine="imvprev.Height = 35dip"[LS_layout_widget/320x480 script]
views.get("imvprev").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 11;BA.debugLine="imvprev.Width  = 65dip"[LS_layout_widget/320x480 script]
views.get("imvprev").vw.setWidth((int)((65d * scale)));
 //BA.debugLineNum = 13;BA.debugLine="labprev.Left = imvprev.Left"[LS_layout_widget/320x480 script]
views.get("labprev").vw.setLeft((int)(views.get("imvprev").vw.getLeft()));
 //BA.debugLineNum = 14;BA.debugLine="labprev.Top = imvprev.Top"[LS_layout_widget/320x480 script]
views.get("labprev").vw.setTop((int)(views.get("imvprev").vw.getTop()));
 //BA.debugLineNum = 15;BA.debugLine="labprev.Height = imvprev.Height"[LS_layout_widget/320x480 script]
views.get("labprev").vw.setHeight((int)(views.get("imvprev").vw.getHeight()));
 //BA.debugLineNum = 16;BA.debugLine="labprev.Width = imvprev.Width"[LS_layout_widget/320x480 script]
views.get("labprev").vw.setWidth((int)(views.get("imvprev").vw.getWidth()));
 //BA.debugLineNum = 18;BA.debugLine="imvprev10.Left = imvprev.Left+imvprev.Width"[LS_layout_widget/320x480 script]
views.get("imvprev10").vw.setLeft((int)(views.get("imvprev").vw.getLeft()+views.get("imvprev").vw.getWidth()));
 //BA.debugLineNum = 19;BA.debugLine="imvprev10.Top = 90dip"[LS_layout_widget/320x480 script]
views.get("imvprev10").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 20;BA.debugLine="imvprev10.Height = 35dip"[LS_layout_widget/320x480 script]
views.get("imvprev10").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 21;BA.debugLine="imvprev10.Width = 65dip"[LS_layout_widget/320x480 script]
views.get("imvprev10").vw.setWidth((int)((65d * scale)));
 //BA.debugLineNum = 22;BA.debugLine="labprev10.Left = imvprev10.Left"[LS_layout_widget/320x480 script]
views.get("labprev10").vw.setLeft((int)(views.get("imvprev10").vw.getLeft()));
 //BA.debugLineNum = 23;BA.debugLine="labprev10.Top = imvprev10.Top"[LS_layout_widget/320x480 script]
views.get("labprev10").vw.setTop((int)(views.get("imvprev10").vw.getTop()));
 //BA.debugLineNum = 24;BA.debugLine="labprev10.Height = imvprev10.Height"[LS_layout_widget/320x480 script]
views.get("labprev10").vw.setHeight((int)(views.get("imvprev10").vw.getHeight()));
 //BA.debugLineNum = 25;BA.debugLine="labprev10.Width = imvprev10.Width"[LS_layout_widget/320x480 script]
views.get("labprev10").vw.setWidth((int)(views.get("imvprev10").vw.getWidth()));
 //BA.debugLineNum = 27;BA.debugLine="imvnow.Left = imvprev10.Left+imvprev10.Width"[LS_layout_widget/320x480 script]
views.get("imvnow").vw.setLeft((int)(views.get("imvprev10").vw.getLeft()+views.get("imvprev10").vw.getWidth()));
 //BA.debugLineNum = 28;BA.debugLine="imvnow.Top = 90dip"[LS_layout_widget/320x480 script]
views.get("imvnow").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 29;BA.debugLine="imvnow.Height = 35dip"[LS_layout_widget/320x480 script]
views.get("imvnow").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 30;BA.debugLine="imvnow.Width = 65dip"[LS_layout_widget/320x480 script]
views.get("imvnow").vw.setWidth((int)((65d * scale)));
 //BA.debugLineNum = 31;BA.debugLine="labnow.Left = imvnow.Left"[LS_layout_widget/320x480 script]
views.get("labnow").vw.setLeft((int)(views.get("imvnow").vw.getLeft()));
 //BA.debugLineNum = 32;BA.debugLine="labnow.Top = imvnow.Top"[LS_layout_widget/320x480 script]
views.get("labnow").vw.setTop((int)(views.get("imvnow").vw.getTop()));
 //BA.debugLineNum = 33;BA.debugLine="labnow.Height = imvnow.Height"[LS_layout_widget/320x480 script]
views.get("labnow").vw.setHeight((int)(views.get("imvnow").vw.getHeight()));
 //BA.debugLineNum = 34;BA.debugLine="labnow.Width = imvnow.Width"[LS_layout_widget/320x480 script]
views.get("labnow").vw.setWidth((int)(views.get("imvnow").vw.getWidth()));
 //BA.debugLineNum = 36;BA.debugLine="imvnext10.Left = imvnow.Left+imvnow.Width"[LS_layout_widget/320x480 script]
views.get("imvnext10").vw.setLeft((int)(views.get("imvnow").vw.getLeft()+views.get("imvnow").vw.getWidth()));
 //BA.debugLineNum = 37;BA.debugLine="imvnext10.Top = 90dip"[LS_layout_widget/320x480 script]
views.get("imvnext10").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 38;BA.debugLine="imvnext10.Height = 35dip"[LS_layout_widget/320x480 script]
views.get("imvnext10").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 39;BA.debugLine="imvnext10.Width = 65dip"[LS_layout_widget/320x480 script]
views.get("imvnext10").vw.setWidth((int)((65d * scale)));
 //BA.debugLineNum = 40;BA.debugLine="labnext10.Left = imvnext10.Left"[LS_layout_widget/320x480 script]
views.get("labnext10").vw.setLeft((int)(views.get("imvnext10").vw.getLeft()));
 //BA.debugLineNum = 41;BA.debugLine="labnext10.Top = imvnext10.Top"[LS_layout_widget/320x480 script]
views.get("labnext10").vw.setTop((int)(views.get("imvnext10").vw.getTop()));
 //BA.debugLineNum = 42;BA.debugLine="labnext10.Height = imvnext10.Height"[LS_layout_widget/320x480 script]
views.get("labnext10").vw.setHeight((int)(views.get("imvnext10").vw.getHeight()));
 //BA.debugLineNum = 43;BA.debugLine="labnext10.Width = imvnext10.Width"[LS_layout_widget/320x480 script]
views.get("labnext10").vw.setWidth((int)(views.get("imvnext10").vw.getWidth()));
 //BA.debugLineNum = 45;BA.debugLine="imvnext.Left = imvnext10.Left+imvnext10.Width"[LS_layout_widget/320x480 script]
views.get("imvnext").vw.setLeft((int)(views.get("imvnext10").vw.getLeft()+views.get("imvnext10").vw.getWidth()));
 //BA.debugLineNum = 46;BA.debugLine="imvnext.Top = 90dip"[LS_layout_widget/320x480 script]
views.get("imvnext").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 47;BA.debugLine="imvnext.Height = 35dip"[LS_layout_widget/320x480 script]
views.get("imvnext").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 48;BA.debugLine="imvnext.Width = 65dip"[LS_layout_widget/320x480 script]
views.get("imvnext").vw.setWidth((int)((65d * scale)));
 //BA.debugLineNum = 49;BA.debugLine="labnext.Left = imvnext.Left"[LS_layout_widget/320x480 script]
views.get("labnext").vw.setLeft((int)(views.get("imvnext").vw.getLeft()));
 //BA.debugLineNum = 50;BA.debugLine="labnext.Top = imvnext.Top"[LS_layout_widget/320x480 script]
views.get("labnext").vw.setTop((int)(views.get("imvnext").vw.getTop()));
 //BA.debugLineNum = 51;BA.debugLine="labnext.Height = imvnext.Height"[LS_layout_widget/320x480 script]
views.get("labnext").vw.setHeight((int)(views.get("imvnext").vw.getHeight()));
 //BA.debugLineNum = 52;BA.debugLine="labnext.Width = imvnext.Width"[LS_layout_widget/320x480 script]
views.get("labnext").vw.setWidth((int)(views.get("imvnext").vw.getWidth()));

}
}
