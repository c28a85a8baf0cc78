// Stand-in for the B4A core runtime, written from this project's calls (see README): raises a
// module's subs by name and converts values as the generated code expects.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BA {
	public static Context applicationContext;
	public final Context context;
	public final String packageName;
	public final String className;
	public Service service;
	public HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private Exception lastException;

	public BA(Context context, ViewGroup layout, BA sharedProcessBA, String packageName, String className) {
		this.context = context;
		this.packageName = packageName;
		this.className = className;
		applicationContext = context.getApplicationContext();
		Common.Density = context.getResources().getDisplayMetrics().density;
	}

	/** Every static method whose name starts with "_", by its name less the "_", lower case. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
			}
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub of that name if the module has it; a missing sub gives null. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void runHook(String sub, Object target, Object[] args) {
		if (htSubs.containsKey(sub))
			raiseEvent(target, sub, args == null ? new Object[0] : args);
	}

	/** Events are not held back while paused here: nothing is raised in a paused module. */
	public void setActivityPaused(boolean paused) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** There is no debug shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	/** The index of the first value equal to o, or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}
}
