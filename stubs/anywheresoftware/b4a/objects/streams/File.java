// Stand-in for the B4A core runtime, written from this project's calls (see README): files in the
// app's internal folder and its assets.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.stream = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
		return in;
	}

	public void WriteString(String dir, String fileName, String text) throws IOException {
		try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public InputStream getObject() {
			return stream;
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}
}
