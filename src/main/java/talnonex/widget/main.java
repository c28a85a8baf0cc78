/*
 * Sets up the app's process and handles the screen where the GRS longitude is entered.
 * initializeProcessGlobals runs the process globals of main, calc and widget in that order, at
 * most once per process. onCreate builds one BA for the process and a new one for each activity
 * instance, then raises activity_create, which loads layout_main. The GRS button accepts only a
 * number, writes it to jovian_widget.ini in the internal folder, shows it, and starts the widget
 * service so the widget can pick up the new value.
 */
package talnonex.widget;

import anywheresoftware.b4a.BA;

/**
 * The main activity: the user sets the GRS longitude here. It is saved as the only line of
 * jovian_widget.ini, which the widget reads. It also runs the process globals of every module
 * once per process, whether the widget or the launcher starts first.
 */
public class main extends android.app.Activity{
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Set to true before the globals are run, so a later call never runs them again, even if one
	 * of them threw.
	 */
	static boolean processGlobalsRun = false;
	BA activityBA;
	anywheresoftware.b4a.objects.ActivityWrapper _activity;
	public static Class<?> getObject() {
		return main.class;
	}
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				calc._process_globals();
				widget._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// True only on the first onCreate of the process, while processBA is still null;
		// activity_create receives this flag.
		boolean firstTime = processBA == null;
		if (firstTime) {
			// Built on the application context rather than the activity, so it is not tied to any
			// one activity instance.
			processBA = new BA(this.getApplicationContext(), null, null, "talnonex.widget", "talnonex.widget.main");
			processBA.loadHtSubs(this.getClass());
		}
		initializeProcessGlobals();
		// Made anew for each activity instance and handed processBA as the shared process BA.
		activityBA = new BA(this, null, processBA, "talnonex.widget", "talnonex.widget.main");
		activityBA.loadHtSubs(this.getClass());
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(this);
		BA.LogInfo("** Activity (main) Create, isFirst = " + firstTime + " **");
		// Must come after _activity is set, because _activity_create loads the layout through
		// mostCurrent._activity.
		activityBA.raiseEvent(null, "activity_create", firstTime);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_about = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_grs = null;
public anywheresoftware.b4a.objects.LabelWrapper _labwhich = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtgrs = null;
public talnonex.widget.calc _calc = null;
public talnonex.widget.widget _widget = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// After this the view fields such as _edtgrs and _labwhich refer to the views of layout_main,
// which the click handlers below rely on.
mostCurrent._activity.LoadLayout("layout_main",mostCurrent.activityBA);
return "";
}
public static String  _btn_about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("The widget shows Jupiter at the selected time: the central meridian in system II, the time to the next transit of the Great Red Spot, and the four Galilean moons I, E, G and C. Set the longitude of the GRS here."),BA.ObjectToCharSequence("About"),mostCurrent.activityBA);
return "";
}
public static String  _btn_grs_click() throws Exception{
// The text is trimmed, so " 62 " is saved as "62"; an empty field fails IsNumber below.
String _grs = mostCurrent._edtgrs.getText().trim();
 // the widget reads the first line as a number
if (anywheresoftware.b4a.keywords.Common.IsNumber(_grs)==anywheresoftware.b4a.keywords.Common.False) { 
// Returns before the write, so a refused entry leaves the saved file as it was.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please set the GRS longitude."),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// WriteString replaces the file's content with the bare number, with no newline; typing 62 leaves
// the file holding exactly "62".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"jovian_widget.ini",_grs);
// Chr(176) appends the degree sign, so 62 shows as "GRS longitude: 62°".
mostCurrent._labwhich.setText(BA.ObjectToCharSequence("GRS longitude: "+_grs+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176)))));
 // the widget re-reads the file when its service starts
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._widget.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
