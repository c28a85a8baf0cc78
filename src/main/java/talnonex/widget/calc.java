/*
 * Computes sky positions from a millisecond timestamp: the sun's position, a planet's heliocentric
 * and geocentric position, and its central-meridian angle. It then renders a planet image and a
 * strip of four satellite dots. Results pass between methods through public static fields, not
 * return values; every String method returns an empty string. Call order matters:
 * _process_globals, then _juliandate, then _sunposition, then _jupiterposition, which runs
 * _planetphysdata and _ecliptic2equator. _physephem needs _re from that chain, and _drawplanet and
 * _nextgrstransit read the _cm it sets. Drawing also reads orientation and satellite arrays from
 * the widget module.
 */
package talnonex.widget;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;

public class calc {
/**
 * The drawing methods reach widget state through this instance, so its _widget field must be set
 * before _drawplanet or _drawsatellites runs, or they fail on a null reference.
 */
private static calc mostCurrent = new calc();
/**
 * Set once in _process_globals; dividing by it turns degrees into radians and multiplying turns
 * radians into degrees, so it must not stay 0 or every later division gives infinity or NaN.
 */
public static double _rad = 0;
public static double _pi2 = 0;
/**
 * Julian date written by _juliandate and read by _sunposition, _jupiterposition and _physephem, so
 * it must be current before any of them.
 */
public static double _jd = 0;
/**
 * Obliquity in radians, written with _jd and consumed by _ecliptic2equator.
 */
public static double _ep = 0;
/**
 * Sun longitude in radians within 0..2*pi and sun distance as a plain number, both written by
 * _sunposition and added into the planet vector in _planetphysdata.
 */
public static double _l_sun = 0;
public static double _r_sun = 0;
/**
 * Right ascension and declination in radians, the only outputs of _ecliptic2equator.
 */
public static double _raz = 0;
public static double _dez = 0;
/**
 * Central-meridian angle in radians within 0..2*pi, written by _physephem and turned into degrees
 * by the drawing and transit methods.
 */
public static double _cm = 0;
public static double _pde = 0;
/**
 * Geocentric distance from _planetphysdata; _physephem uses it for its time correction, so
 * _physephem must follow _planetphysdata.
 */
public static double _re = 0;
/**
 * Heliocentric distance, longitude and latitude of the planet (the last two in radians) from
 * _jupiterposition.
 */
public static double _r_p = 0;
public static double _l_p = 0;
public static double _b_p = 0;
/**
 * Geocentric ecliptic longitude and latitude in radians from _planetphysdata; _physephem takes
 * parameters with these same names, which hide these fields inside it.
 */
public static double _geo_l = 0;
public static double _geo_b = 0;
/**
 * Pixel scale and strip centre, recomputed on every _drawsatellites call.
 */
public static double _sc = 0;
public static double _x0 = 0;
public static double _y0 = 0;
/**
 * Label of the last orientation branch taken in _drawsatellites; it is left unchanged when the
 * orientation value is outside 0..3.
 */
public static String _orient = "";
/**
 * Five labels; _drawsatellites reads only indices 1 to 4.
 */
public static String[] _jm = null;
/**
 * Compared in degrees with _cm*_rad in _drawplanet and _nextgrstransit; this module only resets it
 * to 0.
 */
public static double _grs = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public talnonex.widget.main _main = null;
public talnonex.widget.widget _widget = null;
/**
 * Always throws, so callers cannot obtain an instance object through this method.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
 // normalizes an angle in degrees to 0..360
public static double  _ang(anywheresoftware.b4a.BA _ba,double _x) throws Exception{
// Floor rounds toward negative infinity, so negative input wraps too: -30 gives Floor(-0.083) = -1
// and -30+360 = 330, while 725 gives 725-720 = 5; the result lies in [0, 360).
return _x-360*anywheresoftware.b4a.keywords.Common.Floor(_x/(double)360);
}
 // arctangent of y/x corrected for the quadrant, in radians
public static double  _atnq(anywheresoftware.b4a.BA _ba,double _y,double _x) throws Exception{
double _q = 0;
_q = 0;
// ATan alone returns (-pi/2, pi/2); the two corrections below move the result into [0, 2*pi). When
// x is 0 the quotient is infinite (NaN if y is also 0) and neither correction applies.
_q = anywheresoftware.b4a.keywords.Common.ATan(_y/(double)_x);
// Left half-plane: y=-1, x=-1 gives pi/4+pi = 5*pi/4, i.e. 225 degrees.
if (_x<0) { 
_q = _q+Math.PI;};
// Fourth quadrant: y=-1, x=1 gives -pi/4+2*pi = 7*pi/4.
if (_x>0 && _y<0) { 
_q = _q+_pi2;};
return _q;
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawplanet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rct = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bf = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bf1 = null;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rct = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bf1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The 70x70 dip target bitmap receives the scaled image; the returned bitmap is this one, not the
// loaded asset.
_bf1.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 // planet image chosen by the current central meridian longitude
_bf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jupitercm/"+_ba.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_ang(_ba,_cm*_rad+170-_grs)))+".jpg");
_cv.Initialize2(_bf1.getObject());
_rct.Initialize((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 // flip the image according to the selected view orientation
switch (BA.switchObjectToInt(mostCurrent._widget._ip,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
// A null source rectangle draws the whole asset, stretched into _rct.
_cv.DrawBitmapFlipped((android.graphics.Bitmap)(_bf.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rct.getObject()),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_cv.DrawBitmapFlipped((android.graphics.Bitmap)(_bf.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rct.getObject()),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_cv.DrawBitmapFlipped((android.graphics.Bitmap)(_bf.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rct.getObject()),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
_cv.DrawBitmapFlipped((android.graphics.Bitmap)(_bf.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rct.getObject()),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return _cv.getBitmap();
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawsatellites(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bf = null;
int _xx = 0;
int _yy = 0;
int _j = 0;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_xx = 0;
_yy = 0;
_j = 0;
// 230x50 dip strip; the satellite offsets are placed relative to its centre.
_bf.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_cv.Initialize2(_bf.getObject());
_x0 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230))/(double)2;
_y0 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))/(double)2;
 // scale from satellite offsets to pixels
_sc = anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))/(double)40);
 // the planet disc in the centre
_cv.DrawCircle((float) (_x0),(float) (_y0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (230),(int) (180)),anywheresoftware.b4a.keywords.Common.True,(float) (1));
{
final double step103 = 1;
final double limit103 = 4;
// Runs j = 1..4 in order; later satellites test pixels that earlier dots or labels may already
// have painted over the disc.
for (_j = (int) (1); (step103 > 0 && _j <= limit103) || (step103 < 0 && _j >= limit103); _j += step103) {
 // satellite position for the selected view orientation
switch (BA.switchObjectToInt(mostCurrent._widget._ip,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
// Screen y grows downward, so subtracting the offset puts positive jy above the centre: with sc 4,
// centre (115,25), jx 10 and jy -1, the dot lands at (155,29).
_xx = (int) (_x0+mostCurrent._widget._jx[_j]*_sc);
_yy = (int) (_y0-mostCurrent._widget._jy[_j]*_sc);
_orient = "Binoculars";
 break; }
case 1: {
// Both axes mirrored, matching the both-ways flip of the planet image in case 1.
_xx = (int) (_x0-mostCurrent._widget._jx[_j]*_sc);
_yy = (int) (_y0+mostCurrent._widget._jy[_j]*_sc);
_orient = "Mirror";
 break; }
case 2: {
// Only y keeps the offset's sign, giving the vertical flip.
_xx = (int) (_x0+mostCurrent._widget._jx[_j]*_sc);
_yy = (int) (_y0+mostCurrent._widget._jy[_j]*_sc);
_orient = "Flip V";
 break; }
case 3: {
// Only x is mirrored, giving the horizontal flip.
_xx = (int) (_x0-mostCurrent._widget._jx[_j]*_sc);
_yy = (int) (_y0-mostCurrent._widget._jy[_j]*_sc);
_orient = "Flip H";
 break; }
}
// An orientation outside 0..3 leaves _xx and _yy at their previous values, which are 0,0 for the
// first satellite.
;
 // a satellite over the disc and near 180 degrees is drawn dark
if (_cv.getBitmap().GetPixel(_xx,_yy)==anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (230),(int) (180)) && anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._widget._uj[_j]*_rad-180)>160 && anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._widget._uj[_j]*_rad-180)<200) { 
_cv.DrawCircle((float) (_xx),(float) (_yy),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }else {
_cv.DrawCircle((float) (_xx),(float) (_yy),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
// The label is centred 14 dip below the dot at text size 12.
_cv.DrawText(_ba,_jm[_j],(float) (_xx),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_yy),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
}
};
return _cv.getBitmap();
}
public static String  _ecliptic2equator(anywheresoftware.b4a.BA _ba,double _lam_s,double _bet_s) throws Exception{
// The first argument of _atnq is the equatorial y component and the second the x component; _atnq
// puts the right ascension into 0..2*pi. _ep must already be set by _juliandate.
_raz = _atnq(_ba,anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_lam_s)*anywheresoftware.b4a.keywords.Common.Cos(_ep)-anywheresoftware.b4a.keywords.Common.Sin(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_ep),anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Cos(_lam_s));
// Declination comes from ATan of z over the length of (x,y), using the same two components as
// above, which keeps it within -pi/2..pi/2.
_dez = anywheresoftware.b4a.keywords.Common.ATan((anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_lam_s)*anywheresoftware.b4a.keywords.Common.Sin(_ep)+anywheresoftware.b4a.keywords.Common.Sin(_bet_s)*anywheresoftware.b4a.keywords.Common.Cos(_ep))/(anywheresoftware.b4a.keywords.Common.Sqrt((anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Cos(_lam_s))*(anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Cos(_lam_s))+(anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_lam_s)*anywheresoftware.b4a.keywords.Common.Cos(_ep)-anywheresoftware.b4a.keywords.Common.Sin(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_ep))*(anywheresoftware.b4a.keywords.Common.Cos(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_lam_s)*anywheresoftware.b4a.keywords.Common.Cos(_ep)-anywheresoftware.b4a.keywords.Common.Sin(_bet_s)*anywheresoftware.b4a.keywords.Common.Sin(_ep)))));
return "";
}
public static String  _hours2hhmm(anywheresoftware.b4a.BA _ba,double _d) throws Exception{
double _h = 0;
double _m = 0;
_h = 0;
_m = 0;
// Hours and minutes are taken from the magnitude and the sign is added back, so -2.5 gives h = 2
// and m = 30, then -02h30m. Minutes are floored, so 1.999 gives 01h59m.
_h = anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_d));
_m = (anywheresoftware.b4a.keywords.Common.Abs(_d)-_h)*60;
if (_d>=0) { 
// NumberFormat with 2 minimum digits and 0 fraction digits pads to two places, e.g. 1 becomes 01.
return anywheresoftware.b4a.keywords.Common.NumberFormat(_h,(int) (2),(int) (0))+"h"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_m),(int) (2),(int) (0))+"m";}
else {
return "-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_h,(int) (2),(int) (0))+"h"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_m),(int) (2),(int) (0))+"m";}
}
public static String  _juliandate(anywheresoftware.b4a.BA _ba,long _ms) throws Exception{
double _a = 0;
 // milliseconds since 1970-01-01 UTC to Julian date
_jd = _ms/(double)86400000+2440587.5;
// Julian centuries from Julian date 2451545, plus a fixed day offset.
_a = (_jd-2451545+0.00074074)/(double)36525;
 // obliquity of the ecliptic, in radians
_ep = (23.4392911-0.0130041*_a-0.000000163888*_a*_a+0.000000503611*_a*_a*_a)/_rad;
return "";
}
public static String  _jupiterposition(anywheresoftware.b4a.BA _ba) throws Exception{
double _ce = 0;
double _d = 0;
double _v = 0;
double _l = 0;
double _b = 0;
double _r = 0;
// Julian years from Julian date 2442412.5 with the same fixed day offset as _juliandate; every
// term below is a degree angle divided by _rad before Sin or Cos.
_ce = (_jd-2442412.50000000+0.00074074)/(double)365.25;
// The angle series in degrees is summed over the next lines and wrapped by _ang.
_d = 30.34907*_ce+341.5208+(0.00028*_ce+0.035)*anywheresoftware.b4a.keywords.Common.Sin((-30.349*_ce+245.94)/(double)_rad)+0.0004-(0.00002*_ce+0.0019)*anywheresoftware.b4a.keywords.Common.Sin((0.38*_ce+162.78)/(double)_rad)+0.3323*anywheresoftware.b4a.keywords.Common.Sin((0.385*_ce+162.78)/(double)_rad);
_d = _d+0.0541*anywheresoftware.b4a.keywords.Common.Sin((-36.256*_ce+38.46)/(double)_rad)+0.0447*anywheresoftware.b4a.keywords.Common.Sin((-29.941*_ce+293.42)/(double)_rad)+0.0342*anywheresoftware.b4a.keywords.Common.Sin((-5.907*_ce+44.50)/(double)_rad);
_d = _d+0.0230*anywheresoftware.b4a.keywords.Common.Sin((-24.035*_ce+201.25)/(double)_rad)+0.0222*anywheresoftware.b4a.keywords.Common.Sin((-18.128*_ce+109.99)/(double)_rad)+0.0048*anywheresoftware.b4a.keywords.Common.Sin((-19.34*_ce+248.6)/(double)_rad);
_d = _d+0.0047*anywheresoftware.b4a.keywords.Common.Sin((-11.81*_ce+184.6)/(double)_rad)+0.0045*anywheresoftware.b4a.keywords.Common.Sin((-54.38*_ce+150.1)/(double)_rad)+0.0042*anywheresoftware.b4a.keywords.Common.Sin((-42.16*_ce+130.7)/(double)_rad)+0.0039*anywheresoftware.b4a.keywords.Common.Sin((6.31*_ce+7.6)/(double)_rad);
_d = _d+0.0031*anywheresoftware.b4a.keywords.Common.Sin((12.22*_ce+163.2)/(double)_rad)+0.0031*anywheresoftware.b4a.keywords.Common.Sin((0.77*_ce+145.6)/(double)_rad)+0.0024*anywheresoftware.b4a.keywords.Common.Sin((-0.23*_ce+191.3)/(double)_rad)+0.0019*anywheresoftware.b4a.keywords.Common.Sin((24.44*_ce+148.4)/(double)_rad);
_d = _d+0.0017*anywheresoftware.b4a.keywords.Common.Sin((-29.941*_ce+197.9)/(double)_rad)+0.0010*anywheresoftware.b4a.keywords.Common.Sin((36.66*_ce+307.9)/(double)_rad)+0.0010*anywheresoftware.b4a.keywords.Common.Sin((-72.51*_ce+252.6)/(double)_rad)+0.0010*anywheresoftware.b4a.keywords.Common.Sin((-60.29*_ce+269)/(double)_rad);
_d = _d+0.0010*anywheresoftware.b4a.keywords.Common.Sin((-29.53*_ce+278.7)/(double)_rad)+0.0008*anywheresoftware.b4a.keywords.Common.Sin((-66.6*_ce+52)/(double)_rad)+0.0008*anywheresoftware.b4a.keywords.Common.Sin((-35.8*_ce+24)/(double)_rad)+0.0005*anywheresoftware.b4a.keywords.Common.Sin((-5.5*_ce+356)/(double)_rad)+0.0005*anywheresoftware.b4a.keywords.Common.Sin((-23.6*_ce+186)/(double)_rad);
_d = _d+0.0004*anywheresoftware.b4a.keywords.Common.Sin((-5.9*_ce+344)/(double)_rad)+0.0004*anywheresoftware.b4a.keywords.Common.Sin((-48.1*_ce+222)/(double)_rad)+0.0004*anywheresoftware.b4a.keywords.Common.Sin((720*_ce+198)/(double)_rad)+0.0004*anywheresoftware.b4a.keywords.Common.Sin((48.5*_ce+140)/(double)_rad);
_d = _d+0.0004*anywheresoftware.b4a.keywords.Common.Sin((-24*_ce+104)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-30.3*_ce+317)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-17.7*_ce+280)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-60.7*_ce+262)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-26.1*_ce+211)/(double)_rad);
_d = _d+0.0003*anywheresoftware.b4a.keywords.Common.Sin((42.6*_ce+209)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-90.6*_ce+1)/(double)_rad);
_v = _ang(_ba,_d);
if (_v<0) { 
_v = _v+360;};
 // equation of the centre
_l = _ang(_ba,_v+5.528*anywheresoftware.b4a.keywords.Common.Sin(_v/(double)_rad)+0.1666*anywheresoftware.b4a.keywords.Common.Sin(2*_v/(double)_rad)+0.007*anywheresoftware.b4a.keywords.Common.Sin(3*_v/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin(4*_v/(double)_rad));
if (_l<0) { 
_l = _l+360;};
// Heliocentric longitude in degrees, wrapped, then turned into radians in _l_p.
_l_p = _ang(_ba,_l+0.0075*anywheresoftware.b4a.keywords.Common.Sin((2*_l+5.94)/(double)_rad)+13.6526+0.01396*_ce);
_l_p = _l_p/(double)_rad;
// ASin of 0.022889 times a sine returns at most about 1.31 degrees after multiplying by _rad; the
// smaller periodic terms are added in degrees before the conversion below.
_b = anywheresoftware.b4a.keywords.Common.ASin(0.022889*anywheresoftware.b4a.keywords.Common.Sin((_l+272.975)/(double)_rad))*_rad+(0.0001*_ce+0.0128)*anywheresoftware.b4a.keywords.Common.Sin((_l+35.52)/(double)_rad)+0.0010*anywheresoftware.b4a.keywords.Common.Sin((-29.94*_ce+291.9)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((-24*_ce+196)/(double)_rad);
_b_p = _b/(double)_rad;
 // logarithmic correction of the radius vector
_r = 0.0000011*_ce+0.000132*anywheresoftware.b4a.keywords.Common.Cos((-30.349*_ce+245.93)/(double)_rad)+0.00023*anywheresoftware.b4a.keywords.Common.Cos((-36.256*_ce+38.47)/(double)_rad)+0.000168*anywheresoftware.b4a.keywords.Common.Cos((-29.941*_ce+293.36)/(double)_rad);
_r = _r+0.000074*anywheresoftware.b4a.keywords.Common.Cos((-24.03*_ce+200.5)/(double)_rad)+0.000055*anywheresoftware.b4a.keywords.Common.Cos((-18.13*_ce+110)/(double)_rad)+0.000038*anywheresoftware.b4a.keywords.Common.Cos((-5.91*_ce+39.3)/(double)_rad);
_r = _r+0.000024*anywheresoftware.b4a.keywords.Common.Cos((-54.38*_ce+150.9)/(double)_rad)+0.000023*anywheresoftware.b4a.keywords.Common.Cos((0.41*_ce+336.4)/(double)_rad)+0.000019*anywheresoftware.b4a.keywords.Common.Cos((-42.16*_ce+131.7)/(double)_rad);
_r = _r+0.000009*anywheresoftware.b4a.keywords.Common.Cos((-11.8*_ce+180)/(double)_rad)+0.000007*anywheresoftware.b4a.keywords.Common.Cos((-60.3*_ce+277)/(double)_rad)+0.000006*anywheresoftware.b4a.keywords.Common.Cos((24.4*_ce+330)/(double)_rad);
_r = _r+0.000006*anywheresoftware.b4a.keywords.Common.Cos((-66.6*_ce+53)/(double)_rad)+0.000006*anywheresoftware.b4a.keywords.Common.Cos((6.3*_ce+188)/(double)_rad)+0.000006*anywheresoftware.b4a.keywords.Common.Cos((-72.5*_ce+251)/(double)_rad);
_r = _r+0.000006*anywheresoftware.b4a.keywords.Common.Cos((-29.9*_ce+198)/(double)_rad)+0.000005*anywheresoftware.b4a.keywords.Common.Cos((12.22*_ce+353.5)/(double)_rad);
// The summed series is a base-10 exponent, so 0 gives a factor of 1.
_r = anywheresoftware.b4a.keywords.Common.Power(10,_r);
// With that factor at 1, l = 0 gives 5.190688/1.048254, about 4.9517, and l = 180 gives
// 5.190688/0.951746, about 5.4539.
_r_p = _r*5.190688/(1+0.048254*anywheresoftware.b4a.keywords.Common.Cos(_l/(double)_rad));
// _planetphysdata combines this result with the sun fields, so _sunposition must have run for the
// same _jd.
_planetphysdata(_ba);
return "";
}
public static String  _nextgrstransit(anywheresoftware.b4a.BA _ba) throws Exception{
// The angle between _grs and _cm in degrees, wrapped into 0..360, is scaled and divided by 15 to
// give hours: _grs 100 and _cm 40 degrees give 60*0.413538021/15 = 1.65415 h, shown as 01h39m.
return _hours2hhmm(_ba,anywheresoftware.b4a.keywords.Common.Abs(_ang(_ba,_grs-_cm*_rad))*0.413538021/(double)15);
}
 // normalizes an angle in radians to 0..2*pi
public static double  _pai(anywheresoftware.b4a.BA _ba,double _x) throws Exception{
// Radian counterpart of _ang: -1 gives -1+2*pi, about 5.2832.
return _x-_pi2*anywheresoftware.b4a.keywords.Common.Floor(_x/_pi2);
}
public static String  _physephem(anywheresoftware.b4a.BA _ba,double _geo_l,double _geo_b) throws Exception{
double _d = 0;
double _t = 0;
double _n = 0;
double _i = 0;
double _w = 0;
double _ni = 0;
double _x2 = 0;
double _y2 = 0;
 // days corrected for light time
_d = _jd-2451545-0.005775518*_re;
_t = _d/(double)36525;
// Rotation angle in radians: one day gives 870.27+43.3 = 913.57 degrees, which _pai wraps to about
// 193.57 degrees (3.3785 rad).
_n = _pai(_ba,(870.27*_d+43.3+1.291*_t)/(double)_rad);
_i = _pai(_ba,(0.003*_t+64.49-0.018*_t)/(double)_rad);
_w = _pai(_ba,(268.05-0.009*_t+0.116*_t)/(double)_rad);
// Uses the parameters, not the static fields with the same names; both are radians.
_ni = _w-_geo_l;
_x2 = anywheresoftware.b4a.keywords.Common.Cos(_geo_b)*anywheresoftware.b4a.keywords.Common.Sin(_ni);
_y2 = -anywheresoftware.b4a.keywords.Common.Cos(_i)*anywheresoftware.b4a.keywords.Common.Sin(_geo_b)+anywheresoftware.b4a.keywords.Common.Sin(_i)*anywheresoftware.b4a.keywords.Common.Cos(_geo_b)*anywheresoftware.b4a.keywords.Common.Cos(_ni);
// ASin keeps _pde within -pi/2..pi/2.
_pde = anywheresoftware.b4a.keywords.Common.ASin(-anywheresoftware.b4a.keywords.Common.Sin(_i)*anywheresoftware.b4a.keywords.Common.Sin(_geo_b)-anywheresoftware.b4a.keywords.Common.Cos(_i)*anywheresoftware.b4a.keywords.Common.Cos(_geo_b)*anywheresoftware.b4a.keywords.Common.Cos(_ni));
// Subtracting the quadrant-corrected angle of (x2, y2) from the rotation angle and wrapping gives
// _cm in 0..2*pi, which _drawplanet uses to pick its asset.
_cm = _pai(_ba,_n-_atnq(_ba,_y2,_x2));
return "";
}
public static String  _planetphysdata(anywheresoftware.b4a.BA _ba) throws Exception{
_re = 0;
 // heliocentric planet position plus the sun vector gives the geocentric one
double _x = _r_p*anywheresoftware.b4a.keywords.Common.Cos(_b_p)*anywheresoftware.b4a.keywords.Common.Cos(_l_p)+_r_sun*anywheresoftware.b4a.keywords.Common.Cos(_l_sun);
double _y = _r_p*anywheresoftware.b4a.keywords.Common.Cos(_b_p)*anywheresoftware.b4a.keywords.Common.Sin(_l_p)+_r_sun*anywheresoftware.b4a.keywords.Common.Sin(_l_sun);
double _z = _r_p*anywheresoftware.b4a.keywords.Common.Sin(_b_p);
// Length of the combined vector; it must be nonzero for the ASin division below.
_re = anywheresoftware.b4a.keywords.Common.Sqrt(_x*_x+_y*_y+_z*_z);
_geo_b = anywheresoftware.b4a.keywords.Common.ASin(_z/(double)_re);
_geo_l = _atnq(_ba,_y,_x);
// Equatorial coordinates are recomputed from the new geocentric longitude and latitude, so _raz
// and _dez always follow the latest _jupiterposition.
_ecliptic2equator(_ba,_geo_l,_geo_b);
return "";
}
public static String  _process_globals() throws Exception{
 // degrees per radian
_rad = 0;
_rad = 57.29577951308232;
_pi2 = 0;
// Two pi, the wrap period used by _pai and _atnq.
_pi2 = 6.283185307179586;
_jd = 0;
_ep = 0;
_l_sun = 0;
_r_sun = 0;
_raz = 0;
_dez = 0;
_cm = 0;
_pde = 0;
_re = 0;
_r_p = 0;
_l_p = 0;
_b_p = 0;
_geo_l = 0;
_geo_b = 0;
_sc = 0;
_x0 = 0;
_y0 = 0;
_orient = "";
// Five slots so the loop in _drawsatellites can index 1 to 4 directly.
_jm = new String[(int) (5)];
java.util.Arrays.fill(_jm,"");
 // labels of the planet and its four satellites
_jm[(int) (0)] = "J";
_jm[(int) (1)] = "I";
_jm[(int) (2)] = "E";
_jm[(int) (3)] = "G";
_jm[(int) (4)] = "C";
_grs = 0;
return "";
}
public static String  _sunposition(anywheresoftware.b4a.BA _ba) throws Exception{
double _a = 0;
double _l = 0;
double _m = 0;
// Julian years from Julian date 2451545 with the same fixed day offset.
_a = (_jd-2451545+0.00074074)/(double)365.25;
// Longitude series in degrees; each argument is divided by _rad before Sin.
_l = 280.4603+360.00769*_a+(1.9146-0.00005*_a)*anywheresoftware.b4a.keywords.Common.Sin((357.538+359.991*_a)/(double)_rad)+0.020*anywheresoftware.b4a.keywords.Common.Sin((355.05+719.981*_a)/(double)_rad)+0.0048*anywheresoftware.b4a.keywords.Common.Sin((234.95+19.341*_a)/(double)_rad)+0.0020*anywheresoftware.b4a.keywords.Common.Sin((247.1+329.64*_a)/(double)_rad);
_l = _l+0.0018*anywheresoftware.b4a.keywords.Common.Sin((297.8+4452.67*_a)/(double)_rad)+0.0018*anywheresoftware.b4a.keywords.Common.Sin((251.3+.2*_a)/(double)_rad)+0.0015*anywheresoftware.b4a.keywords.Common.Sin((343.2+450.37*_a)/(double)_rad)+0.0013 *anywheresoftware.b4a.keywords.Common.Sin((81.4+225.18*_a)/(double)_rad);
_l = _l+0.0008 *anywheresoftware.b4a.keywords.Common.Sin((132.5+659.29*_a)/(double)_rad)+0.0007*anywheresoftware.b4a.keywords.Common.Sin((153.3+90.38*_a)/(double)_rad)+0.0007*anywheresoftware.b4a.keywords.Common.Sin((206.8+30.35*_a)/(double)_rad)+0.0006*anywheresoftware.b4a.keywords.Common.Sin((29.8+337.18*_a)/(double)_rad);
_l = _l+0.0005*anywheresoftware.b4a.keywords.Common.Sin((207.4+1.5*_a)/(double)_rad)+0.0005*anywheresoftware.b4a.keywords.Common.Sin((291.2+22.81*_a)/(double)_rad)+0.0004*anywheresoftware.b4a.keywords.Common.Sin((234.9+315.56*_a)/(double)_rad)+0.0004*anywheresoftware.b4a.keywords.Common.Sin((157.3+299.30*_a)/(double)_rad);
_l = _l+0.0004*anywheresoftware.b4a.keywords.Common.Sin((21.1+720.02*_a)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((352.5+1079.97*_a)/(double)_rad)+0.0003*anywheresoftware.b4a.keywords.Common.Sin((329.7+44.43*_a)/(double)_rad);
// Wrapped to 0..360 by _ang, then turned into radians.
_l_sun = _ang(_ba,_l)/(double)_rad;
if (_l_sun<0) { 
_l_sun = _l_sun+_pi2;};
 // logarithm of the sun distance
_m = (0.007256-0.0000002*_a)*anywheresoftware.b4a.keywords.Common.Sin((267.54+359.991*_a)/(double)_rad);
_m = _m+0.000091*anywheresoftware.b4a.keywords.Common.Sin((265.1+719.98*_a)/(double)_rad);
// Sin of 90 degrees is 1, so this term is a constant 0.00003.
_m = _m+0.000030*anywheresoftware.b4a.keywords.Common.Sin(90/(double)_rad);
_m = _m+0.000013*anywheresoftware.b4a.keywords.Common.Sin((27.8+4452.67*_a)/(double)_rad);
_m = _m+0.000007*anywheresoftware.b4a.keywords.Common.Sin((254+450.4*_a)/(double)_rad);
_m = _m+0.000007*anywheresoftware.b4a.keywords.Common.Sin((156+329.6*_a)/(double)_rad);
// Raising 10 to the series turns it into the distance: m = 0.007256 gives about 1.0168.
_r_sun = anywheresoftware.b4a.keywords.Common.Power(10,_m);
return "";
}
}
