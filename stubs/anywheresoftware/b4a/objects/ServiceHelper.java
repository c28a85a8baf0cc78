// Stand-in for the B4A core runtime, written from this project's calls (see README): starts a
// module's service and hands it its starting intent.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	/** Services here never go to the foreground by themselves, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		/** This app has no starter service to wait for. */
		public static boolean startFromServiceCreate(BA ba, boolean inCreate) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable start) {
			start.run();
			return true;
		}

		/** There is no starter service to wait for: the start runs at once. */
		public static void addWaitForLayout(Runnable start) {
			start.run();
		}

		public static void removeWaitForLayout() {
		}

		/** The widget's own intent when a receiver passed it on, else the starting intent. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			iw.intent = intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent;
			return iw;
		}
	}
}
