// Stand-in for the B4A core runtime, written from this project's calls (see README): a widget's
// RemoteViews, laid out by its designer script, with a tap on a view coming back as <view>_click.
package anywheresoftware.b4a.objects;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

public class RemoteViewsWrapper {
	private static final String CLICKED_VIEW = "b4a_widget_view";
	private RemoteViews layout, current;
	private String eventName, prefix;
	private Class<?> receiver;

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutFile, String eventName) throws Exception {
		Context context = ba.context;
		String module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.eventName = eventName.toLowerCase();
		rv.prefix = module + "_";
		rv.receiver = Class.forName(ba.className + "$" + module + "_BR");
		View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = LayoutBuilder.mapViews(root, rv.prefix);
		LayoutBuilder.runScripts(ba, views, layoutFile);
		rv.layout = new RemoteViews(context.getPackageName(), layoutId);
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			ViewWrapper vw = e.getValue().vw;
			int id = vw.getObject().getId();
			rv.layout.setViewLayoutMargin(id, RemoteViews.MARGIN_LEFT, vw.getLeft(), TypedValue.COMPLEX_UNIT_PX);
			rv.layout.setViewLayoutMargin(id, RemoteViews.MARGIN_TOP, vw.getTop(), TypedValue.COMPLEX_UNIT_PX);
			rv.layout.setViewLayoutWidth(id, vw.getWidth(), TypedValue.COMPLEX_UNIT_PX);
			rv.layout.setViewLayoutHeight(id, vw.getHeight(), TypedValue.COMPLEX_UNIT_PX);
			if (ba.htSubs.containsKey(e.getKey() + "_click")) {
				Intent tap = new Intent(context, rv.receiver).putExtra(CLICKED_VIEW, e.getKey());
				rv.layout.setOnClickPendingIntent(id,
						PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		rv.current = new RemoteViews(rv.layout);
		return rv;
	}

	private int id(BA ba, String view) {
		return ba.context.getResources().getIdentifier(prefix + view.toLowerCase(), "id", ba.context.getPackageName());
	}

	public void SetText(BA ba, String view, CharSequence text) {
		current.setTextViewText(id(ba, view), text);
	}

	public void SetTextColor(BA ba, String view, int color) {
		current.setTextColor(id(ba, view), color);
	}

	public void SetImage(BA ba, String view, android.graphics.Bitmap image) {
		current.setImageViewBitmap(id(ba, view), image);
	}

	/** Shows the changes on every placed widget of the module, then starts the next set afresh. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ba.context, receiver)), current);
		current = new RemoteViews(layout);
	}

	/** Raises the sub of a widget event and answers true; any other intent answers false. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_disabled");
		else if (intent.hasExtra(CLICKED_VIEW))
			ba.raiseEvent(this, intent.getStringExtra(CLICKED_VIEW) + "_click");
		else
			return false;
		return true;
	}
}
