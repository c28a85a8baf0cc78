package talnonex.widget.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_main {

/**
 * Each dip value is multiplied by scale and then truncated by the int cast. For example, 5dip at
 * scale 1.5 gives 7 px.
 */
public static void LS_general (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The explicit setters run after the global scaling, so the values they write are the ones that
// remain.
LayoutBuilder.scaleAll(views);
 //BA.debugLineNum = 4;BA.debugLine="label1.Top = 5dip"[LS_layout_main/General script]
views.get("label1").vw.setTop((int)((5d * scale)));
 //BA.debugLineNum = 5;BA.debugLine="label1.Left = 5dip"[LS_layout_main/General script]
views.get("label1").vw.setLeft((int)((5d * scale)));
// label1's height is set here with no script line of its own. labwhich.Top below reads it, so this
// line must stay above that read. At scale 2 the height is 256 px and labwhich sits at 256 + 40 =
// 296.
views.get("label1").vw.setHeight((int)((128d * scale)));
 //BA.debugLineNum = 6;BA.debugLine="label1.Width = 128dip"[LS_layout_main/General script]
views.get("label1").vw.setWidth((int)((128d * scale)));
 //BA.debugLineNum = 8;BA.debugLine="btn_about.Left = 0.5*100%x"[LS_layout_main/General script]
views.get("btn_about").vw.setLeft((int)((0.5d * width)));
 //BA.debugLineNum = 9;BA.debugLine="btn_about.Width = 0.5*100%x"[LS_layout_main/General script]
views.get("btn_about").vw.setWidth((int)((0.5d * width)));
 //BA.debugLineNum = 11;BA.debugLine="btn_grs.Left = 0.5*100%x"[LS_layout_main/General script]
views.get("btn_grs").vw.setLeft((int)((0.5d * width)));
 //BA.debugLineNum = 12;BA.debugLine="btn_grs.Width = 0.5*100%x"[LS_layout_main/General script]
views.get("btn_grs").vw.setWidth((int)((0.5d * width)));
 //BA.debugLineNum = 14;BA.debugLine="labwhich.Left = 10dip"[LS_layout_main/General script]
views.get("labwhich").vw.setLeft((int)((10d * scale)));
 //BA.debugLineNum = 15;BA.debugLine="labwhich.Top = label1.Height+20dip"[LS_layout_main/General script]
views.get("labwhich").vw.setTop((int)(views.get("label1").vw.getHeight()+20d * scale));
 //BA.debugLineNum = 16;BA.debugLine="labwhich.Width = 1*100%x-20dip"[LS_layout_main/General script]
views.get("labwhich").vw.setWidth((int)((1d * width)-20d * scale));

}
}
