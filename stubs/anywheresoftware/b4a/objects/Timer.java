// Stand-in for the B4A core runtime, written from this project's calls (see README): raises
// <eventname>_tick on the main looper every interval while enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		public void run() {
			handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, event);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase() + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		handler.removeCallbacks(tick);
		if (enabled)
			handler.postDelayed(tick, interval);
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
