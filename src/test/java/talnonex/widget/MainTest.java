/*
 * Opens main as the launcher would, then checks where its layout script places the views, that the
 * GRS button saves a number and refuses anything else, and that the about button shows a dialog.
 */
package talnonex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;

/** The main activity's jobs, as the launcher opens it. */
public class MainTest extends AndroidHost {
	private main m;

	@Before
	public void open() {
		// setup() runs create through resume, so layout_main is loaded. Storing the controller in
		// the inherited activity field lets tap() find views on main.
		activity = Robolectric.buildActivity(main.class).setup();
		m = activity.get();
	}

	private static void assertPlaced(ViewWrapper v, int left, int top, int width) {
		assertEquals(left, v.getLeft());
		assertEquals(top, v.getTop());
		assertEquals(width, v.getWidth());
	}

	@Test
	public void opensWithLayoutMainPlacedByItsScript() {
		// Both buttons are expected to take the right half of the screen, at left and width of
		// width / 2.
		int width = app.getResources().getDisplayMetrics().widthPixels;
		assertPlaced(m._label1, 5, 5, 128);
		assertEquals(128, m._label1.getHeight());
		assertEquals(width / 2, m._btn_about.getLeft());
		assertEquals(width / 2, m._btn_about.getWidth());
		assertEquals(width / 2, m._btn_grs.getLeft());
		assertEquals(width / 2, m._btn_grs.getWidth());
		assertPlaced(m._labwhich, 10, 148, width - 20);
		// The wrapper's width must match the real view's width.
		assertEquals(m._labwhich.getWidth(), m._labwhich.getObject().getWidth());
	}

	@Test
	public void setGrsSavesTheNumberAndRedrawsTheWidgetOrRefusesANonNumber() throws Exception {
		File ini = new File(app.getFilesDir(), "jovian_widget.ini");
		m._edtgrs.setText("62");
		// tap() also runs the widget service that the click starts, which is why _widget_grs is
		// expected to hold 62 afterwards.
		tap("btn_grs");
		assertEquals("62", new String(Files.readAllBytes(ini.toPath())));
		assertEquals("GRS longitude: 62°", m._labwhich.getText());
		assertEquals(62, widget._widget_grs);
		// An empty field fails IsNumber: a toast is shown and the file keeps "62".
		m._edtgrs.setText("");
		tap("btn_grs");
		assertEquals("Please set the GRS longitude.", ShadowToast.getTextOfLatestToast());
		assertEquals("62", new String(Files.readAllBytes(ini.toPath())));
	}

	@Test
	public void aboutShowsAMessage() {
		tap("btn_about");
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Great Red Spot"));
	}
}
