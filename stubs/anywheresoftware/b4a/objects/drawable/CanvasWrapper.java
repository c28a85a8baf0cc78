// Stand-in for the B4A core runtime, written from this project's calls (see README): drawing on a
// bitmap with android.graphics.
package anywheresoftware.b4a.objects.drawable;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private Canvas canvas;
	private BitmapWrapper bitmap;

	public void Initialize2(Bitmap target) {
		bitmap = new BitmapWrapper();
		bitmap.bitmap = target;
		canvas = new Canvas(target);
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	/** The text size is in dip, as a view's. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	/** Draws src (null: the whole bitmap) into dest, mirrored top to bottom and/or left to right. */
	public void DrawBitmapFlipped(Bitmap b, Rect src, Rect dest, boolean vertically, boolean horizontally) {
		canvas.save();
		canvas.scale(horizontally ? -1 : 1, vertically ? -1 : 1, dest.exactCenterX(), dest.exactCenterY());
		canvas.drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
		canvas.restore();
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void InitializeMutable(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
				bitmap = BitmapFactory.decodeStream(in);
			}
		}

		public int GetPixel(int x, int y) {
			return bitmap.getPixel(x, y);
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static class RectWrapper {
		private Rect rect;

		public void Initialize(int left, int top, int right, int bottom) {
			rect = new Rect(left, top, right, bottom);
		}

		public Rect getObject() {
			return rect;
		}
	}
}
