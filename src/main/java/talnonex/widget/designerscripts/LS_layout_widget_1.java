package talnonex.widget.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Holds two layout routines for the widget: a general one that only scales, and a variant that
 * places five equal images across panel1.
 */
public class LS_layout_widget_1 {

/**
 * This is the same row of five images with stacked labels, but each image is one fifth of panel1's
 * width rather than a fixed 65dip, so the row spans the panel. Each Left reads the previous
 * image's Left plus Width, so the order of the statements must stay. At scale 2 the panel is 700
 * px and each image is 140, giving lefts of 0, 140, 280, 420 and 560 and a row ending at 700. w
 * holds panel1's width as text, and each use parses it back to a double before dividing. The int
 * cast then truncates, so a 466 px panel gives 93 px images and leaves 1 px uncovered at the
 * right. Every named view must be in the map, or the .vw access on the null result throws.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set first because it governs the scaleAll call that follows.
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the explicit setters, so panel1's width and the row geometry written below
// are what remain. The panel width is read only after it is set, so w reflects 350dip and not the
// scaled designer value.
LayoutBuilder.scaleAll(views);
 //BA.debugLineNum = 4;BA.debugLine="panel1.Width = 350dip"[LS_layout_widget_1/320x480 script]
views.get("panel1").vw.setWidth((int)((350d * scale)));
 //BA.debugLineNum = 7;BA.debugLine="Dim w As String = panel1.Width"[LS_layout_widget_1/320x480 script]
String w = BA.NumberToString(views.get("panel1").vw.getWidth());
 //BA.debugLineNum = 9;BA.debugLine="imvprev.Left = 0dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev").vw.setLeft((int)((0d * scale)));
 //BA.debugLineNum = 10;BA.debugLine="imvprev.Top = 90dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 11;BA.debugLine="imvprev.Height = 35dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 12;BA.debugLine="imvprev.Width  = w/5 '65dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev").vw.setWidth((int)((Double.parseDouble(w)/5)));
 //BA.debugLineNum = 14;BA.debugLine="labprev.Left = imvprev.Left"[LS_layout_widget_1/320x480 script]
views.get("labprev").vw.setLeft((int)(views.get("imvprev").vw.getLeft()));
 //BA.debugLineNum = 15;BA.debugLine="labprev.Top = imvprev.Top"[LS_layout_widget_1/320x480 script]
views.get("labprev").vw.setTop((int)(views.get("imvprev").vw.getTop()));
 //BA.debugLineNum = 16;BA.debugLine="labprev.Height = imvprev.Height"[LS_layout_widget_1/320x480 script]
views.get("labprev").vw.setHeight((int)(views.get("imvprev").vw.getHeight()));
 //BA.debugLineNum = 17;BA.debugLine="labprev.Width = imvprev.Width"[LS_layout_widget_1/320x480 script]
views.get("labprev").vw.setWidth((int)(views.get("imvprev").vw.getWidth()));
 //BA.debugLineNum = 19;BA.debugLine="imvprev10.Left = imvprev.Left+imvprev.Width"[LS_layout_widget_1/320x480 script]
views.get("imvprev10").vw.setLeft((int)(views.get("imvprev").vw.getLeft()+views.get("imvprev").vw.getWidth()));
 //BA.debugLineNum = 20;BA.debugLine="imvprev10.Top = 90dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev10").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 21;BA.debugLine="imvprev10.Height = 35dip"[LS_layout_widget_1/320x480 script]
views.get("imvprev10").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 22;BA.debugLine="imvprev10.Width = w/5 'imvprev.Width"[LS_layout_widget_1/320x480 script]
views.get("imvprev10").vw.setWidth((int)((Double.parseDouble(w)/5)));
 //BA.debugLineNum = 23;BA.debugLine="labprev10.Left = imvprev10.Left"[LS_layout_widget_1/320x480 script]
views.get("labprev10").vw.setLeft((int)(views.get("imvprev10").vw.getLeft()));
 //BA.debugLineNum = 24;BA.debugLine="labprev10.Top = imvprev10.Top"[LS_layout_widget_1/320x480 script]
views.get("labprev10").vw.setTop((int)(views.get("imvprev10").vw.getTop()));
 //BA.debugLineNum = 25;BA.debugLine="labprev10.Height = imvprev10.Height"[LS_layout_widget_1/320x480 script]
views.get("labprev10").vw.setHeight((int)(views.get("imvprev10").vw.getHeight()));
 //BA.debugLineNum = 26;BA.debugLine="labprev10.Width = imvprev10.Width"[LS_layout_widget_1/320x480 script]
views.get("labprev10").vw.setWidth((int)(views.get("imvprev10").vw.getWidth()));
 //BA.debugLineNum = 28;BA.debugLine="imvnow.Left = imvprev10.Left+imvprev10.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnow").vw.setLeft((int)(views.get("imvprev10").vw.getLeft()+views.get("imvprev10").vw.getWidth()));
 //BA.debugLineNum = 29;BA.debugLine="imvnow.Top = 90dip"[LS_layout_widget_1/320x480 script]
views.get("imvnow").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 30;BA.debugLine="imvnow.Height = 35dip"[LS_layout_widget_1/320x480 script]
views.get("imvnow").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 31;BA.debugLine="imvnow.Width = w/5 'imvprev10.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnow").vw.setWidth((int)((Double.parseDouble(w)/5)));
 //BA.debugLineNum = 32;BA.debugLine="labnow.Left = imvnow.Left"[LS_layout_widget_1/320x480 script]
views.get("labnow").vw.setLeft((int)(views.get("imvnow").vw.getLeft()));
 //BA.debugLineNum = 33;BA.debugLine="labnow.Top = imvnow.Top"[LS_layout_widget_1/320x480 script]
views.get("labnow").vw.setTop((int)(views.get("imvnow").vw.getTop()));
 //BA.debugLineNum = 34;BA.debugLine="labnow.Height = imvnow.Height"[LS_layout_widget_1/320x480 script]
views.get("labnow").vw.setHeight((int)(views.get("imvnow").vw.getHeight()));
 //BA.debugLineNum = 35;BA.debugLine="labnow.Width = imvnow.Width"[LS_layout_widget_1/320x480 script]
views.get("labnow").vw.setWidth((int)(views.get("imvnow").vw.getWidth()));
 //BA.debugLineNum = 37;BA.debugLine="imvnext10.Left = imvnow.Left+imvnow.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnext10").vw.setLeft((int)(views.get("imvnow").vw.getLeft()+views.get("imvnow").vw.getWidth()));
 //BA.debugLineNum = 38;BA.debugLine="imvnext10.Top = 90dip"[LS_layout_widget_1/320x480 script]
views.get("imvnext10").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 39;BA.debugLine="imvnext10.Height = 35dip"[LS_layout_widget_1/320x480 script]
views.get("imvnext10").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 40;BA.debugLine="imvnext10.Width = w/5 'imvnow.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnext10").vw.setWidth((int)((Double.parseDouble(w)/5)));
 //BA.debugLineNum = 41;BA.debugLine="labnext10.Left = imvnext10.Left"[LS_layout_widget_1/320x480 script]
views.get("labnext10").vw.setLeft((int)(views.get("imvnext10").vw.getLeft()));
 //BA.debugLineNum = 42;BA.debugLine="labnext10.Top = imvnext10.Top"[LS_layout_widget_1/320x480 script]
views.get("labnext10").vw.setTop((int)(views.get("imvnext10").vw.getTop()));
 //BA.debugLineNum = 43;BA.debugLine="labnext10.Height = imvnext10.Height"[LS_layout_widget_1/320x480 script]
views.get("labnext10").vw.setHeight((int)(views.get("imvnext10").vw.getHeight()));
 //BA.debugLineNum = 44;BA.debugLine="labnext10.Width = imvnext10.Width"[LS_layout_widget_1/320x480 script]
views.get("labnext10").vw.setWidth((int)(views.get("imvnext10").vw.getWidth()));
 //BA.debugLineNum = 46;BA.debugLine="imvnext.Left = imvnext10.Left+imvnext10.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnext").vw.setLeft((int)(views.get("imvnext10").vw.getLeft()+views.get("imvnext10").vw.getWidth()));
 //BA.debugLineNum = 47;BA.debugLine="imvnext.Top = 90dip"[LS_layout_widget_1/320x480 script]
views.get("imvnext").vw.setTop((int)((90d * scale)));
 //BA.debugLineNum = 48;BA.debugLine="imvnext.Height = 35dip"[LS_layout_widget_1/320x480 script]
views.get("imvnext").vw.setHeight((int)((35d * scale)));
 //BA.debugLineNum = 49;BA.debugLine="imvnext.Width = w/5 'imvnext10.Width"[LS_layout_widget_1/320x480 script]
views.get("imvnext").vw.setWidth((int)((Double.parseDouble(w)/5)));
 //BA.debugLineNum = 50;BA.debugLine="labnext.Left = imvnext.Left"[LS_layout_widget_1/320x480 script]
views.get("labnext").vw.setLeft((int)(views.get("imvnext").vw.getLeft()));
 //BA.debugLineNum = 51;BA.debugLine="labnext.Top = imvnext.Top"[LS_layout_widget_1/320x480 script]
views.get("labnext").vw.setTop((int)(views.get("imvnext").vw.getTop()));
 //BA.debugLineNum = 52;BA.debugLine="labnext.Height = imvnext.Height"[LS_layout_widget_1/320x480 script]
views.get("labnext").vw.setHeight((int)(views.get("imvnext").vw.getHeight()));
 //BA.debugLineNum = 53;BA.debugLine="labnext.Width = imvnext.Width"[LS_layout_widget_1/320x480 script]
views.get("labnext").vw.setWidth((int)(views.get("imvnext").vw.getWidth()));

}
/**
 * Applies only the global scaling at rate 0.3, with no per-view changes.
 */
public static void LS_general (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
