/*
 * Runs an Android home-screen widget that shows Jupiter, its central meridian, the Great Red Spot
 * (GRS) and the four Galilean satellites. The nested receiver passes each broadcast to the
 * service. On first creation the service builds one process-wide BA context and raises
 * service_create and service_start into the static handlers below. Those handlers compute
 * positions for the present time plus a minute offset kept in _inc, then fill RemoteViews through
 * mostCurrent._calc. A one-minute timer keeps the widget live, and the arrow labels shift _inc,
 * pausing the timer until the offset is back at zero.
 */
package talnonex.widget;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class widget extends android.app.Service{
	/**
	 * Packs the received intent under the extra "b4a_internal_intent" and starts the widget
	 * service. A null intent starts the service with no extra.
	 */
	public static class widget_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (widget) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, widget.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
        }
    }
	/**
	 * Set in onCreate and cleared in onDestroy. Every static handler reaches _calc and _main
	 * through it, so handlers must only run while the service exists.
	 */
	static widget mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
     public static Class<?> getObject() {
		return widget.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process context is built only once, because onDestroy never clears processBA. Later
        // creations reuse it and only rebind _service. A failure of main's
        // initializeProcessGlobals, called by reflection, is rethrown and aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "talnonex.widget", "talnonex.widget.widget");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    
            }
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "talnonex.widget.widget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns false, service_create is not raised here; the
        // deferred runnable in onStartCommand raises it together with the start event.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widget) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
    
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, the start is handled through it. Otherwise create
    	// and start are queued until layout is ready, and removeWaitForLayout runs after them.
    	// START_NOT_STICKY means the system will not recreate the service after killing it.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
        	anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
					public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (widget) Create **");
                        processBA.raiseEvent(null, "service_create");
					    handleStart(intent);
                        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Looks up service_start in processBA.htSubs. A handler that takes a parameter gets the intent
     * wrapped by handleStartIntent, and one without parameters gets nothing. If no handler is
     * found, no event is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widget) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (widget) Destroy **");
		// service_destroy is raised while mostCurrent and processBA.service are still set, and
		// only afterwards are they cleared and the context marked paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; clients can only start the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * GRS longitude in whole degrees, read from jovian_widget.ini and copied into calc._grs.
 */
public static int _widget_grs = 0;
public static double _rad = 0;
/**
 * Arrays of length 5 indexed 1 to 4 by satellite; slot 0 is never written. _uj holds longitudes,
 * _rd distances and _jx/_jy projected offsets.
 */
public static double[] _uj = null;
public static double[] _rd = null;
public static double[] _jx = null;
public static double[] _jy = null;
/**
 * Minutes added to the present time; zero means live mode.
 */
public static int _inc = 0;
public static int _ip = 0;
public talnonex.widget.main _main = null;
public talnonex.widget.calc _calc = null;
/**
 * The four calc calls must come first, because the lines below read calc._jd, _re, _r_sun and
 * _pde, which they leave behind. _t is in milliseconds.
 */
public static String  _galilean(boolean _takelighttime,long _t) throws Exception{
mostCurrent._calc._juliandate(processBA,_t);
mostCurrent._calc._sunposition(processBA);
mostCurrent._calc._jupiterposition(processBA);
mostCurrent._calc._physephem(processBA,mostCurrent._calc._raz,mostCurrent._calc._dez);
 // time since J2000.0 in Julian centuries and in days
double _t1 = (mostCurrent._calc._jd-2451545+0.00074074)/(double)36525;
double _d = mostCurrent._calc._jd-2451545;
// 173.14 AU per day is the speed of light, so an Earth–Jupiter distance _re of 5 subtracts about
// 0.0289 days, roughly 41.6 minutes.
if (_takelighttime) { 
 // correct for the light travel time
_d = _d-mostCurrent._calc._re/(double)173.14463348442;
 };
double _v = 172.74+(0.00111588*_d);
// Each expression is a mean longitude minus a perihelion longitude, in degrees divided by _rad,
// giving mean anomalies in radians for the Earth (_m) and Jupiter (_n).
double _m = (36000.7698231*_t1+100.466449+0.00030368*_t1*_t1+2.1e-08*_t1*_t1*_t1)/_rad-(1.7195269*_t1+102.937348+0.00045962*_t1*_t1+4.99e-07*_t1*_t1*_t1)/_rad;
double _n = (3036.3027889*_t1+34.351484+0.00022374*_t1*_t1+2.5e-08*_t1*_t1*_t1)/_rad-(1.6126668*_t1+14.331309+0.00103127*_t1*_t1-4.569e-06*_t1*_t1*_t1)/_rad;
double _j = (0.9025179*_d+66.115-Common.Sin(_v/_rad)*0.329)/_rad;
// _a and _b are the equations of centre for those anomalies, in radians.
double _a = (Common.Sin(_m)*1.915+Common.Sin(_m*2.0)*0.02)/_rad;
double _b = (Common.Sin(_n)*5.549+Common.Sin(_n*2.0)*0.1683)/_rad;
 // phase angle of Jupiter seen from the Earth
double _psi = Common.ASin(mostCurrent._calc._r_sun/mostCurrent._calc._re*Common.Sin(_j+_a-_b));
 // mean longitudes of the four satellites
double _u1 = 163.8067/_rad+203.4058643/_rad*_d+_psi-_b;
double _u2 = 358.4108/_rad+101.2916334/_rad*_d+_psi-_b;
double _u3 = 5.7129/_rad+50.2345179/_rad*_d+_psi-_b;
double _u4 = 224.8151/_rad+21.4879801/_rad*_d+_psi-_b;
// _g and _h perturb satellites 3 and 4. _p12 and _p23, twice the longitude gaps of neighbouring
// pairs, perturb satellites 1 and 2.
double _g = 331.18/_rad+50.310482/_rad*_d;
double _h = 87.4/_rad+21.569231/_rad*_d;
double _p12 = (_u1-_u2)*2.0;
double _p23 = (_u2-_u3)*2.0;
_uj[(int) (1)] = mostCurrent._calc._pai(processBA,_u1+0.473/_rad*Common.Sin(_p12));
_uj[(int) (2)] = mostCurrent._calc._pai(processBA,_u2+1.065/_rad*Common.Sin(_p23));
_uj[(int) (3)] = mostCurrent._calc._pai(processBA,_u3+0.165/_rad*Common.Sin(_g));
_uj[(int) (4)] = mostCurrent._calc._pai(processBA,_u4+0.841/_rad*Common.Sin(_h));
 // distances from Jupiter in Jupiter radii
_rd[(int) (1)] = 5.9073-Common.Cos(_p12)*0.0244;
_rd[(int) (2)] = 9.3991-Common.Cos(_p23)*0.0882;
_rd[(int) (3)] = 14.9924-Common.Cos(_g)*0.0216;
_rd[(int) (4)] = 26.3699-Common.Cos(_h)*0.1935;
{
final int step51 = 1;
final int limit51 = 4;
int _i = 1 ;
// Projects each orbit onto the sky. With u = 90° the satellite sits at x = _rd and y = 0. With u =
// 0 it sits at x = 0 and y = -_rd·sin(_pde).
for (;_i <= limit51 ;_i = _i + step51 ) {
_jy[_i] = -_rd[_i]*Common.Cos(_uj[_i])*Common.Sin(mostCurrent._calc._pde);
_jx[_i] = _rd[_i]*Common.Sin(_uj[_i]);
 }
};
// Results are left only in the static arrays; the empty string is the usual handler return.
return "";
}
/**
 * Reads the first line of the file, parses it as a double and truncates toward zero, so "-12.7"
 * gives -12. A missing file, a null line or unparsable text is logged, shows a toast and opens the
 * main activity, and _widget_grs keeps its previous value.
 */
public static String  _getgrs() throws Exception{
try { anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"jovian_widget.ini").getObject());
String _line = _tr.ReadLine();
_tr.Close();
_widget_grs = (int)(Double.parseDouble(_line));
mostCurrent._calc._grs = _widget_grs;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("21966087",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please set the GRS longitude."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
public static String  _imvjovian_click() throws Exception{
// Cycles 0, 1, 2, 3 and back to 0.
_ip = (int) ((_ip+1)%4);
_rv_requestupdate();
return "";
}
public static String  _imvobject_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _labcaption_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Current selected local date and time."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _labcm_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Central meridian longitude in system II."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _labcurgrs_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Longitude of the GRS in system II."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _labgrs_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Time to the next transit of the GRS."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _labname_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tap on Jupiter to reset to present time."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _labnext_click() throws Exception{
// Stepping pauses live mode. If the step brings _inc exactly back to 0, for example from -10, the
// timer is re-enabled. Mixed steps count too: six +10 presses from -60 return to live.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_inc = (int) (_inc+10);
if (_inc==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_rv_requestupdate();
return "";
}
public static String  _labnext10_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_inc = (int) (_inc+60);
if (_inc==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_rv_requestupdate();
return "";
}
public static String  _labnow_click() throws Exception{
// Unlike the step handlers, this always re-enables the timer.
_inc = (int) (0);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_rv_requestupdate();
return "";
}
public static String  _labprev_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_inc = (int) (_inc-10);
if (_inc==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_rv_requestupdate();
return "";
}
public static String  _labprev10_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_inc = (int) (_inc-60);
if (_inc==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
_rv_requestupdate();
return "";
}
public static String  _process_globals() throws Exception{
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_widget_grs = 0;
_rad = 0;
 // degrees per radian
_rad = 57.29577951308232;
// Length 5 lets satellites 1 to 4 be used directly as indexes.
_uj = new double[(int) (5)];
;
_rd = new double[(int) (5)];
;
_jx = new double[(int) (5)];
;
_jy = new double[(int) (5)];
;
_inc = (int) (0);
_ip = (int) (0);
return "";
}
public static String  _rv_requestupdate() throws Exception{
 // inc is the offset from the present time in minutes
_galilean(anywheresoftware.b4a.keywords.Common.True,(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_inc*60000L)));
_setwidget();
return "";
}
public static String  _rv_disabled() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
// The date and time formats set here are the ones setwidget uses for the caption. Calling the tick
// directly fills the widget at once instead of after the first minute.
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widget_layout,"layout_widget_1","rv");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE MMM dd, yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_timer1.Initialize(processBA,"Timer1",(long) (60000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1_tick();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingIntent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
_getgrs();
// GRS is reread on every start. When HandleWidgetEvents returns false for the starting intent, the
// widget is refreshed through the tick, which also resets _inc to 0.
if (_rv.HandleWidgetEvents(processBA,(android.content.Intent)(_startingIntent.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
_getgrs();
_timer1_tick();
 };
return "";
}
public static String  _setwidget() throws Exception{
 // the caption turns red while a time other than the present is shown
if (_timer1.getEnabled()) { 
_rv.SetTextColor(processBA,"labCaption",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (165),(int) (35)));}
else {
_rv.SetTextColor(processBA,"labCaption",anywheresoftware.b4a.keywords.Common.Colors.Red);};
// Both bitmaps and the calc values read here come from the last _galilean run, so this must follow
// it.
_rv.SetImage(processBA,"imvObject",(android.graphics.Bitmap)(mostCurrent._calc._drawplanet(processBA).getObject()));
// getNow is read again here, so the caption can differ by a few milliseconds from the time used
// for the computation.
_rv.SetText(processBA,"labCaption",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_inc*60000L))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_inc*60000L)));
// _cm is in radians: 1.0 shows as "CM: 57" followed by Chr(176), the degree sign.
_rv.SetText(processBA,"labCM","CM: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(mostCurrent._calc._cm*_rad))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176))));
_rv.SetText(processBA,"labGRS","Transit: "+mostCurrent._calc._nextgrstransit(processBA));
_rv.SetText(processBA,"labCurGRS","GRS "+BA.NumberToString(_widget_grs)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176))));
_rv.SetImage(processBA,"imvJovian",(android.graphics.Bitmap)(mostCurrent._calc._drawsatellites(processBA).getObject()));
_rv.SetText(processBA,"labName",BA.ObjectToCharSequence(mostCurrent._calc._orient));
// Nothing reaches the home screen until this call pushes the accumulated changes.
_rv.UpdateWidget(processBA);
return "";
}
public static String  _timer1_tick() throws Exception{
// Resets to live time. The timer is disabled whenever _inc is nonzero, so only service_create and
// service_start call this outside live mode.
_inc = (int) (0);
_rv_requestupdate();
return "";
}
}
