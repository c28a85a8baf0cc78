// Stand-in for the B4A core runtime, written from this project's calls (see README): loads an
// activity's layout, fills the module's view fields by name and wires their <view>_click subs.
package anywheresoftware.b4a.objects;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

public class ActivityWrapper {
	private final Activity activity;

	public ActivityWrapper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike B4A, which reads a designer .bal file and adds its views to the activity, this stub
	 * inflates an Android layout resource of that name and replaces the whole content view.
	 */
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		int layoutId = activity.getResources().getIdentifier(layoutFile, "layout", activity.getPackageName());
		View root = activity.getLayoutInflater().inflate(layoutId, new FrameLayout(activity), false);
		activity.setContentView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = LayoutBuilder.mapViews(root, "");
		for (final Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			Field field = activity.getClass().getField("_" + e.getKey());
			ViewWrapper vw = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
			vw.setObject(e.getValue().vw.getObject());
			field.set(activity, vw);
			if (ba.htSubs.containsKey(e.getKey() + "_click")) {
				vw.getObject().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, e.getKey() + "_click");
					}
				});
			}
		}
		LayoutBuilder.runScripts(ba, views, layoutFile);
	}
}
