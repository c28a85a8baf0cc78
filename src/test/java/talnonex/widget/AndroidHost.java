package talnonex.widget;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** Plays the home screen and Android for the app: the host part of the start and of the tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AndroidHost {
	protected final Application app = RuntimeEnvironment.getApplication();
	protected final AppWidgetManager manager = AppWidgetManager.getInstance(app);
	protected final ComponentName provider = new ComponentName(app, widget.widget_BR.class);
	protected final int widgetId = 1;
	protected ServiceController<widget> service;
	protected ActivityController<main> activity;
	private int starts;

	/** Each run starts as a new process would: no globals set yet. */
	@Before
	public void newProcess() {
		widget.processBA = null;
		widget.mostCurrent = null;
		main.processBA = null;
		main.mostCurrent = null;
		main.processGlobalsRun = false;
	}

	/** Puts one widget on the screen and sends it APPWIDGET_UPDATE, as the launcher does. */
	protected List<String> placeWidget() {
		shadowOf(manager).bindAppWidgetId(widgetId, provider);
		return broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}

	protected List<String> broadcast(String action) {
		app.sendBroadcast(new Intent(action).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
		return runRequests();
	}

	/** Runs each service and activity that the app asked for; gives the activities opened. */
	protected List<String> runRequests() {
		List<String> opened = new ArrayList<String>();
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent next; (next = shadowOf(app).getNextStartedService()) != null || (next = shadowOf(app).getNextStartedActivity()) != null; ) {
			if (next.getComponent().getClassName().equals(main.class.getName())) {
				opened.add(next.getComponent().getClassName());
				if (activity == null)
					activity = Robolectric.buildActivity(main.class, next).setup();
			} else if (service == null)
				service = Robolectric.buildService(widget.class, next).create().startCommand(0, ++starts);
			else
				service.withIntent(next).startCommand(0, ++starts);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return opened;
	}

	protected View find(View root, String name) {
		return root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
	}

	protected View widgetView(String name) {
		return find(shadowOf(manager).getViewFor(widgetId), "widget_" + name);
	}

	/** Taps a view of the widget, or of main while it is open, and runs what the tap asks for. */
	protected List<String> tap(String name) {
		View onMain = activity == null ? null : find(activity.get().getWindow().getDecorView(), name);
		View view = onMain != null ? onMain : widgetView(name);
		if (view == null)
			throw new IllegalArgumentException("No view named " + name);
		view.performClick();
		return runRequests();
	}
}
