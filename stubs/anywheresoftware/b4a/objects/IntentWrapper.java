// Stand-in for the B4A core runtime, written from this project's calls (see README).
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
	Intent intent;

	public Intent getObject() {
		return intent;
	}
}
