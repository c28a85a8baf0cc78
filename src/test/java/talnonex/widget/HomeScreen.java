/*
 * Runs as a single test that drives the app step by step, with no assertions. After placing the
 * widget it taps each view named in the taps property. After each step it prints the widget's
 * texts, any toast and any showing dialog, then draws the widget, and main if it is open, to PNG
 * files.
 */
package talnonex.widget;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.List;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: places one widget, sends APPWIDGET_UPDATE, runs each service and activity that the
 * app asks for, and taps the views named in -Dtaps in order (on main while it is open, after
 * typing -Dgrs into its field). After each step it prints what is shown and writes
 * target/widget.png (and target/main.png).
 */
public class HomeScreen extends AndroidHost {
	@Test
	public void run() throws Exception {
		show("APPWIDGET_UPDATE", placeWidget());
		// Comma-separated, for example -Dtaps=labnext,imvjovian. With no property set, split gives
		// one empty name, which is skipped.
		for (String name : System.getProperty("taps", "").split(",")) {
			if (!name.isEmpty())
				show("tap " + name, tap(name));
		}
	}

	private void show(String step, List<String> opened) throws Exception {
		System.out.println("== " + step);
		for (String name : opened)
			System.out.println("   activity opened: " + name);
		// The GRS text is typed only after a step that opened main, so a later "btn_grs" tap saves
		// it.
		if (!opened.isEmpty() && System.getProperty("grs") != null)
			activity.get()._edtgrs.setText(System.getProperty("grs"));
		View shown = shadowOf(manager).getViewFor(widgetId);
		print(shown);
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
		// Cleared after printing, so the next step prints only a toast raised during that step.
		ShadowToast.reset();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is printed for as long as it stays showing, so it can appear under
		// several steps.
		if (dialog != null && dialog.isShowing())
			System.out.println("   dialog: " + shadowOf(dialog).getMessage());
		float dp = app.getResources().getDisplayMetrics().density;
		// The size is 350×150 dp converted to pixels: at density 2 that gives 700×300.
		draw(shown, (int) (350 * dp), (int) (150 * dp), "target/widget.png");
		if (activity != null) {
			View content = activity.get().getWindow().getDecorView();
			print(content);
			draw(content, content.getWidth(), content.getHeight(), "target/main.png");
		}
	}

	private void print(View v) {
		// Only views whose id has 0x7f in its top byte, meaning the app's own resources, are
		// named; framework views and views without an id are skipped. A colour other than white is
		// printed as six hex digits, for example red as "(colour #FF0000)".
		if (v instanceof TextView && v.getId() >>> 24 == 0x7f)
			System.out.println("   " + app.getResources().getResourceEntryName(v.getId()) + ": " + ((TextView) v).getText()
					+ (((TextView) v).getCurrentTextColor() == Color.WHITE ? "" : String.format(" (colour #%06X)", ((TextView) v).getCurrentTextColor() & 0xFFFFFF)));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i));
	}

	private static void draw(View v, int width, int height, String file) throws Exception {
		// Measuring and laying out with exact specs gives the remote view a size even though it
		// was never attached; a zero size would make createBitmap throw.
		v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, width, height);
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
