// Stand-in for the B4A core runtime, written from this project's calls (see README): the keywords
// that the modules call, doing the work on Android.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static double Sin(double radians) { return Math.sin(radians); }
	public static double Cos(double radians) { return Math.cos(radians); }
	public static double ATan(double value) { return Math.atan(value); }
	public static double ASin(double value) { return Math.asin(value); }
	public static double Sqrt(double value) { return Math.sqrt(value); }
	public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
	public static double Abs(double value) { return Math.abs(value); }
	public static double Floor(double value) { return Math.floor(value); }

	/** Rounds half up. */
	public static long Round(double value) {
		return (long) Math.floor(value + 0.5);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** At least minInt digits before the point, at most maxFrac after it. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		return f.format(number);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Opens an activity, given as its class or its class name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		// This stub takes only a Class or a class-name String. An Intent would fail the String
		// cast, unlike B4A, whose StartActivity also accepts an Intent.
		Intent i = new Intent(ba.context, activity instanceof Class ? (Class<?>) activity : Class.forName((String) activity));
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		// Only a Class is accepted here; a service given by its name as a String fails the cast,
		// unlike B4A, which also takes the module name.
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void LogImpl(String line, String text, int color) {
		BA.LogInfo(text);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static class Colors {
		public static final int Red = android.graphics.Color.RED;
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
	}

	/** Dates and times in the local time zone, in the patterns last set. */
	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static void setDateFormat(String pattern) {
			dateFormat = pattern;
		}

		public static void setTimeFormat(String pattern) {
			timeFormat = pattern;
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat).format(new Date(ticks));
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat).format(new Date(ticks));
		}
	}
}
