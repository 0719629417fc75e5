// Stand-in for simplecropimage's CropImage activity, which no registry serves. There is no
// crop frame to drag: it cuts the largest centred part of the picture at image-path that has
// the asked aspect (aspectX:aspectY; the whole picture when none is given), writes it back to
// the same file (PNG for a .png name, else JPEG) and finishes with RESULT_OK and the path under
// image-path. "scale" asks to scale the crop to an output size; the app gives none, so the crop
// keeps the picture's own pixels. A picture that cannot be read or written gives
// RESULT_CANCELED.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImage extends Activity {

	public static final String IMAGE_PATH = "image-path";

	public static final String SCALE = "scale";

	public static final String ASPECT_X = "aspectX";

	public static final String ASPECT_Y = "aspectY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		String path = extras == null ? null : extras.getString(IMAGE_PATH);
		if (path == null || !crop(path, extras.getInt(ASPECT_X, 0), extras.getInt(ASPECT_Y, 0))) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Intent result = new Intent();
		result.putExtra(IMAGE_PATH, path);
		setResult(RESULT_OK, result);
		finish();
	}

	private static boolean crop(String path, int aspectX, int aspectY) {
		Bitmap source = BitmapFactory.decodeFile(path);
		if (source == null) {
			return false;
		}
		int width = source.getWidth();
		int height = source.getHeight();
		int cropWidth = width;
		int cropHeight = height;
		if (aspectX > 0 && aspectY > 0) {
			if ((long) width * aspectY > (long) height * aspectX) {
				cropWidth = (int) ((long) height * aspectX / aspectY);
			} else {
				cropHeight = (int) ((long) width * aspectY / aspectX);
			}
		}
		Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2,
				(height - cropHeight) / 2, cropWidth, cropHeight);
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try {
			OutputStream out = new FileOutputStream(path);
			try {
				return cropped.compress(format, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}
}
