/*
 * Tests the computations the widget relies on by calling calc's static methods directly. It checks
 * one chain of ephemeris calls for a fixed date, the Galilean moon positions for two dates, the
 * time and angle helpers, the quadrant rule of atnq, and one variant of the widget's designer
 * script on an inflated layout. Results pass between calc's steps through its static fields, so
 * the calls must run in the order shown.
 */
package talnonex.widget;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import talnonex.widget.designerscripts.LS_layout_widget;

/** The computations that the widget's values rest on, and the public layout call. */
public class CalcTest extends AndroidHost {
	/** 1992 December 16, 0h UT (JD 2448972.5): the worked examples of Meeus, chapters 43 and 44. */
	private static final long MEEUS = (long) ((2448972.5 - 2440587.5) * 86400000L);

	@Before
	public void globals() {
		// calc's process globals must be set before its static methods are called; AndroidHost
		// resets processGlobalsRun first, so this runs them again for each test.
		main.initializeProcessGlobals();
	}

	@Test
	public void ephemerisChainAgreesWithMeeus() throws Exception {
		// Each call works from the statics that the previous call left in calc: _jd first, then
		// the Sun, then Jupiter, whose _raz and _dez are passed to physephem.
		calc._juliandate(null, MEEUS);
		calc._sunposition(null);
		calc._jupiterposition(null);
		calc._physephem(null, calc._raz, calc._dez);
		assertEquals(2448972.5, calc._jd, 1e-9);
		// _pde and _cm are in radians; multiplying by _rad gives degrees.
		assertEquals(-2.48, calc._pde * calc._rad, 0.05);
		assertEquals(5.661, calc._re, 0.001);
		assertEquals(72.7, calc._cm * calc._rad, 1.5);
		// Puts the GRS 90° past the central meridian. By the rule that WidgetTest applies, 90 ×
		// 0.413538021 / 15 ≈ 2.481 h, and 0.481 h ≈ 28.9 min, which is truncated to "02h28m".
		calc._grs = calc._cm * calc._rad + 90;
		assertEquals("02h28m", calc._nextgrstransit(null));
	}

	@Test
	public void galileanMoonsAgreeWithMeeus() throws Exception {
		// _galilean is called with mostCurrent set to a plain widget object rather than one
		// started as a service.
		widget.mostCurrent = new widget();
		// The second date, 2027 October 1, 0h UT, by the same chapter's method: there the phase angle
		// shows whether the Earth's mean anomaly is used.
		long[] times = {MEEUS, (long) ((2461679.5 - 2440587.5) * 86400000L)};
		// Index 0 of each row is unused; columns 1 to 4 are the moons as _jx and _jy index them.
		double[][] x = {{0, -3.44, 7.44, 1.24, 7.08}, {0, -2.60, 2.18, 12.75, -3.14}};
		double[][] y = {{0, 0.21, 0.25, 0.65, 1.10}, {0, -0.11, -0.19, 0.16, -0.55}};
		for (int c = 0; c < times.length; c++) {
			widget._galilean(true, times[c]);
			for (int i = 1; i <= 4; i++) {
				assertEquals("X" + i + " at date " + c, x[c][i], widget._jx[i], 0.02);
				assertEquals("Y" + i + " at date " + c, y[c][i], widget._jy[i], 0.02);
			}
		}
	}

	@Test
	public void timeAndAngleRules() throws Exception {
		// Minutes are truncated, not rounded: 1.9999 h is 119.99 min, which shows as "01h59m". A
		// negative value keeps its sign in front, as in "-00h30m".
		assertEquals("01h45m", calc._hours2hhmm(null, 1.75));
		assertEquals("-00h30m", calc._hours2hhmm(null, -0.5));
		assertEquals("01h59m", calc._hours2hhmm(null, 1.9999));
		// Wraps degrees into [0, 360): -30 gives 330, 725 gives 5, and 360 gives 0. _pai does the
		// same for radians in [0, 2π).
		assertEquals(330, calc._ang(null, -30), 1e-9);
		assertEquals(5, calc._ang(null, 725), 1e-9);
		assertEquals(0, calc._ang(null, 360), 1e-9);
		assertEquals(1.5 * Math.PI, calc._pai(null, -Math.PI / 2), 1e-12);
	}

	@Test
	public void atnqGivesTheQuadrant() throws Exception {
		// The first argument is the sine side: (1, -1) falls in the second quadrant, at 3π/4.
		assertEquals(Math.PI / 4, calc._atnq(null, 1, 1), 1e-12);
		assertEquals(3 * Math.PI / 4, calc._atnq(null, 1, -1), 1e-12);
		assertEquals(5 * Math.PI / 4, calc._atnq(null, -1, -1), 1e-12);
		assertEquals(7 * Math.PI / 4, calc._atnq(null, -1, 1), 1e-12);
		// When the second argument is zero, the result is not wrapped: (-1, 0) gives -π/2, not
		// 3π/2.
		assertEquals(-Math.PI / 2, calc._atnq(null, -1, 0), 1e-12);
	}

	@Test
	public void layoutWidgetPlacesTheRowItNames() {
		// Inflated against a FrameLayout parent without attaching to it, so the views get
		// FrameLayout.LayoutParams.
		View root = LayoutInflater.from(app).inflate(R.layout.widget_layout, new FrameLayout(app), false);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = LayoutBuilder.mapViews(root, "widget_");
		// Calls the 320x480 scale-2 variant directly with a 640×960 page. Each row item is then
		// 130×70 at top 180, so "now", at index 2, sits at left 260.
		LS_layout_widget.LS_320x480_1(views, 640, 960, 2f);
		String[] row = {"prev", "prev10", "now", "next10", "next"};
		for (int i = 0; i < row.length; i++) {
			for (String view : new String[] {"imv" + row[i], "lab" + row[i]}) {
				LayoutBuilder.ViewWrapperAndAnchor v = views.get(view);
				assertEquals(view, 130 * i, v.vw.getLeft());
				assertEquals(view, 180, v.vw.getTop());
				assertEquals(view, 130, v.vw.getWidth());
				assertEquals(view, 70, v.vw.getHeight());
			}
		}
		assertEquals(700, views.get("panel1").vw.getWidth());
		// The moon image is checked through its raw LayoutParams rather than through the view map.
		View moons = root.findViewById(R.id.widget_imvjovian);
		assertEquals(95, ((FrameLayout.LayoutParams) moons.getLayoutParams()).leftMargin);
		assertEquals(230, moons.getLayoutParams().width);
	}
}
