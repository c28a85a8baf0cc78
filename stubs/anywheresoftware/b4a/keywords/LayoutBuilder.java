// Stand-in for the B4A core runtime, written from this project's calls (see README): maps a
// layout's views by name and runs its designer script on them.
package anywheresoftware.b4a.keywords;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static final Pattern VARIANT = Pattern.compile("LS_(\\d+)x(\\d+)_(\\d+)");
	private static double scaleRate;
	private static int pageWidth = 320, pageHeight = 430;
	private static float density = 1;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * AutoScale: every view's designer position and size (and a label's text size) times
	 * 1 + rate * ((page width + page height) / ((320 + 430) * density) - 1).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((pageWidth + pageHeight) / ((320 + 430) * density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.left * factor));
			v.vw.setTop((int) (v.top * factor));
			v.vw.setWidth((int) (v.width * factor));
			v.vw.setHeight((int) (v.height * factor));
			if (v.vw.getObject() instanceof TextView)
				((TextView) v.vw.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (v.textSize * factor));
		}
	}

	/** The views under root that have an id, by the id's name in lower case, less prefix. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> mapViews(View root, String prefix) {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		addViews(root, prefix, views);
		return views;
	}

	private static void addViews(View view, String prefix, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase();
			ViewWrapper vw = new ViewWrapper();
			vw.setObject(view);
			views.put(name.startsWith(prefix) ? name.substring(prefix.length()) : name, new ViewWrapperAndAnchor(vw));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				addViews(((ViewGroup) view).getChildAt(i), prefix, views);
		}
	}

	/**
	 * Runs designerscripts.LS_<layoutFile>: LS_general, then the variant LS_<w>x<h>_<scale> nearest
	 * to the screen, with the screen's size in pixels and its density.
	 */
	public static void runScripts(BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, String layoutFile) throws Exception {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		pageWidth = dm.widthPixels;
		pageHeight = dm.heightPixels;
		density = dm.density;
		Class<?> script = Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile);
		Method general = null, variant = null;
		double nearest = Double.MAX_VALUE;
		for (Method m : script.getMethods()) {
			Matcher v = VARIANT.matcher(m.getName());
			if (m.getName().equals("LS_general"))
				general = m;
			else if (v.matches()) {
				double distance = Math.abs(Integer.parseInt(v.group(1)) - pageWidth / density)
						+ Math.abs(Integer.parseInt(v.group(2)) - pageHeight / density)
						+ 100 * Math.abs(Integer.parseInt(v.group(3)) - density);
				if (distance < nearest) {
					nearest = distance;
					variant = m;
				}
			}
		}
		if (general != null)
			general.invoke(null, views, pageWidth, pageHeight, density);
		if (variant != null)
			variant.invoke(null, views, pageWidth, pageHeight, density);
	}

	/** A view and its designer values, which scaleAll starts from. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;
		private final int left, top, width, height;
		private final float textSize;

		public ViewWrapperAndAnchor(ViewWrapper vw) {
			this.vw = vw;
			left = vw.getLeft();
			top = vw.getTop();
			width = vw.getWidth();
			height = vw.getHeight();
			textSize = vw.getObject() instanceof TextView ? ((TextView) vw.getObject()).getTextSize() : 0;
		}
	}
}
