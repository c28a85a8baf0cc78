/*
 * Tests the widget as a device would reach it, through APPWIDGET broadcasts, service starts and
 * taps on the views of its remote layout. Most tests first write the GRS file and place the
 * widget, then read the drawn texts, colours and bitmaps back through AppWidgetManager's shadow.
 * Time-dependent checks take the clock before each step and accept either the earlier or the later
 * minute.
 */
package talnonex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The widget's jobs, through the broadcasts and taps that reach it as on a device. */
public class WidgetTest extends AndroidHost {
	/**
	 * The caption colour while the timer runs at the present time; once the time has been moved
	 * away, the caption is red.
	 */
	private static final int ORANGE = Color.rgb(225, 165, 35);
	private static final List<String> MAIN = Collections.singletonList(main.class.getName());

	/**
	 * Writes the bare line with no newline, in the same form main saves it.
	 */
	private void writeGrs(String line) throws Exception {
		Files.write(new File(app.getFilesDir(), "jovian_widget.ini").toPath(), line.getBytes());
	}

	private String text(String view) {
		return ((TextView) widgetView(view)).getText().toString();
	}

	private Bitmap image(String view) {
		return ((BitmapDrawable) ((ImageView) widgetView(view)).getDrawable()).getBitmap();
	}

	/** The caption shows now plus offset minutes, now taken before or after the step. */
	private void assertShowsTime(int offset, long before, boolean live) {
		// Two candidate strings are built because the minute can change during the step; for
		// example, an offset of -60 gives an hour before either reading of the clock.
		SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd, yyyy HH:mm");
		String shown = text("labcaption");
		String early = f.format(new Date(before + offset * 60000L)), late = f.format(new Date(System.currentTimeMillis() + offset * 60000L));
		assertTrue(shown + " is not " + early, shown.equals(early) || shown.equals(late));
		// The timer is expected to run only while the widget shows the present time.
		assertEquals(live, widget._timer1.getEnabled());
		assertEquals(live ? ORANGE : Color.RED, ((TextView) widgetView("labcaption")).getCurrentTextColor());
	}

	/** Each moon has its dot where _jx and _jy put it, mirrored by the signs of the orientation. */
	private void assertMoonDots(int signX, int signY) {
		Bitmap moons = image("imvjovian");
		for (int j = 1; j <= 4; j++) {
			// Screen y grows downward, so the moon's y is subtracted from _y0. The sign arguments
			// apply the orientation's mirroring.
			int c = moons.getPixel((int) (calc._x0 + signX * widget._jx[j] * calc._sc), (int) (calc._y0 - signY * widget._jy[j] * calc._sc));
			// A dot passes if it is mostly opaque and either near white, or has red and blue below
			// 100 with green allowed at any level.
			boolean white = Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200, dark = Color.red(c) < 100 && Color.blue(c) < 100;
			assertTrue("moon " + j, Color.alpha(c) > 128 && (white || dark));
		}
	}

	@Test
	public void updateDrawsTheWidgetWithTheSavedGrs() throws Exception {
		writeGrs("62");
		long before = System.currentTimeMillis();
		// An empty list means main was not opened, because a valid GRS was found.
		assertTrue(placeWidget().isEmpty());
		assertShowsTime(0, before, true);
		double cm = calc._cm * calc._rad;
		assertEquals("CM: " + Math.round(cm) + "°", text("labcm"));
		// The double modulo keeps negative differences positive: a CM of 100 gives -38, then 322.
		// A CM of 10 gives 52 × 0.413538021 / 15 ≈ 1.434 h, which shows as "Transit: 01h26m".
		double hours = ((62 - cm) % 360 + 360) % 360 * 0.413538021 / 15;
		assertEquals(String.format("Transit: %02dh%02dm", (int) hours, (int) ((hours - (int) hours) * 60)), text("labgrs"));
		assertEquals("GRS 62°", text("labcurgrs"));
		assertEquals("Binoculars", text("labname"));
		// The picture is chosen by (cm + 170 - GRS) mod 360, rounded: a CM of 72.7 picks 181.jpg.
		// Only one pixel, at (35, 35), is compared.
		Bitmap asset = BitmapFactory.decodeStream(app.getAssets().open("jupitercm/" + Math.round(((cm + 170 - 62) % 360 + 360) % 360) + ".jpg"));
		assertEquals(asset.getPixel(35, 35), image("imvobject").getPixel(35, 35));
		assertMoonDots(1, 1);
	}

	@Test
	public void missingOrBadGrsAsksForItAndStillDraws() throws Exception {
		// With no file, the update opens main and shows a toast, but still draws the CM.
		assertEquals(MAIN, placeWidget());
		assertEquals("Please set the GRS longitude.", ShadowToast.getTextOfLatestToast());
		assertTrue(text("labcm").startsWith("CM: "));
		writeGrs("abc");
		ShadowToast.reset();
		// A first line that is not a number is handled the same way as a missing file.
		assertEquals(MAIN, broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		assertEquals("Please set the GRS longitude.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stepsMoveTheTimeAndStopTheTimerUntilBackAtNow() throws Exception {
		writeGrs("62");
		placeWidget();
		// Each pair is a tap and the expected total offset in minutes afterwards. prev10 and
		// next10 move by 60 minutes, prev and next by 10. An offset of 0 counts as live again, so
		// the timer restarts once the time is back at the present.
		Object[][] steps = {{"labprev10", -60}, {"labnext10", 0}, {"labnext", 10}, {"labprev", 0}, {"labnext10", 60}};
		for (Object[] step : steps) {
			long before = System.currentTimeMillis();
			tap((String) step[0]);
			int offset = (Integer) step[1];
			assertShowsTime(offset, before, offset == 0);
			// ms / 86400000 + 2440587.5 converts the clock reading to a Julian date; the tolerance
			// is one minute.
			assertEquals(before / 86400000.0 + 2440587.5 + offset / 1440.0, calc._jd, 1 / 1440.0);
		}
		long before = System.currentTimeMillis();
		tap("labnow");
		assertShowsTime(0, before, true);
	}

	@Test
	public void moonsTapCyclesTheOrientation() throws Exception {
		writeGrs("62");
		placeWidget();
		// Each tap moves to the next orientation. The fourth tap returns to Binoculars, which has
		// the unmirrored signs (1, 1).
		String[] names = {"Mirror", "Flip V", "Flip H", "Binoculars"};
		int[][] signs = {{-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
		for (int i = 0; i < 4; i++) {
			tap("imvjovian");
			assertEquals(names[i], text("labname"));
			assertMoonDots(signs[i][0], signs[i][1]);
		}
	}

	@Test
	public void planetAndCaptionOpenMainAndLabelsGiveHelp() throws Exception {
		writeGrs("62");
		placeWidget();
		// Both the planet image and the caption open main; the caption also shows its help toast.
		assertEquals(MAIN, tap("imvobject"));
		assertEquals(MAIN, tap("labcaption"));
		assertEquals("Current selected local date and time.", ShadowToast.getTextOfLatestToast());
		String[][] help = {{"labcm", "Central meridian longitude in system II."}, {"labcurgrs", "Longitude of the GRS in system II."},
				{"labgrs", "Time to the next transit of the GRS."}, {"labname", "Tap on Jupiter to reset to present time."}};
		for (String[] h : help) {
			// These labels open nothing and only show help.
			assertTrue(tap(h[0]).isEmpty());
			assertEquals(h[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void timerRedrawsAtThePresentEveryMinute() throws Exception {
		writeGrs("62");
		placeWidget();
		Bitmap drawn = image("imvjovian");
		long before = System.currentTimeMillis();
		// After 59 s the same Bitmap object is still shown. After the 60th second a new one has
		// been drawn, which assertNotSame detects by identity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertSame(drawn, image("imvjovian"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotSame(drawn, image("imvjovian"));
		assertShowsTime(0, before, true);
	}

	@Test
	public void disabledIsAWidgetEventAndAPlainStartRereadsTheGrs() throws Exception {
		writeGrs("62");
		placeWidget();
		Bitmap drawn = image("imvjovian");
		// A DISABLED broadcast leaves the drawing unchanged. A plain startService, with no widget
		// extras, then reads the file again, picking up 100.
		broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
		assertSame(drawn, image("imvjovian"));
		writeGrs("100");
		app.startService(new Intent(app, widget.class));
		runRequests();
		assertEquals("GRS 100°", text("labcurgrs"));
	}

	@Test
	public void layoutWidget1LaysTheRowOfButtonsAcrossThePanel() throws Exception {
		writeGrs("62");
		placeWidget();
		// Unlike CalcTest's direct script call, these positions come through the full update path:
		// the five items sit 70 px apart, so "next" is at 280, each 70×35 at top 90.
		String[] row = {"prev", "prev10", "now", "next10", "next"};
		for (int i = 0; i < row.length; i++) {
			for (String name : new String[] {"imv" + row[i], "lab" + row[i]}) {
				View v = widgetView(name);
				android.widget.FrameLayout.LayoutParams p = (android.widget.FrameLayout.LayoutParams) v.getLayoutParams();
				assertEquals(name, 70 * i, p.leftMargin);
				assertEquals(name, 90, p.topMargin);
				assertEquals(name, 70, p.width);
				assertEquals(name, 35, p.height);
			}
		}
	}
}
