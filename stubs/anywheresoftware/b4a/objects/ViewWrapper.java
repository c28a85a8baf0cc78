// Stand-in for the B4A core runtime, written from this project's calls (see README): a view whose
// position and size are its layout parameters, read and written at once.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewWrapper {
	private View view;

	public void setObject(View view) {
		this.view = view;
	}

	public View getObject() {
		return view;
	}

	private ViewGroup.MarginLayoutParams params() {
		return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
	}

	public int getLeft() {
		return params().leftMargin;
	}

	public int getTop() {
		return params().topMargin;
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setLeft(int left) {
		params().leftMargin = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		params().topMargin = top;
		view.requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}

	public String getText() {
		return ((TextView) view).getText().toString();
	}

	public void setText(CharSequence text) {
		((TextView) view).setText(text);
	}
}
