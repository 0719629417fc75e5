package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.imgloader.ImageLoader;
import com.zalridex.mobile.imgloader.RecyclingImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片工具: round corners, decoding, the picture grid of a task row, blur.
 */
public final class BitmapUtil {

	/**
	 * The cells of the picture grid (layout include_img_grid), first row then grid_layout_2.
	 */
	private static final int[] gridImageIds = { R.id.grid_img11, R.id.grid_img12, R.id.grid_img13,
			R.id.grid_img21, R.id.grid_img22, R.id.grid_img23 };

	/**
	 * A copy of bitmap with its corners rounded by radius pixels.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff000000);
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Decodes the file at path keeping one pixel in sampleSize each way (4 gives a sixteenth).
	 */
	public static Bitmap loadScaledBitmap(String path, int sampleSize) throws FileNotFoundException {
		FileInputStream in = new FileInputStream(path);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static Bitmap decodeResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * Takes the image out of the view and frees its bitmap; for a screen being destroyed.
	 */
	public static void releaseImageView(RecyclingImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Fills the picture grid of a row with up to six thumbnails of size pixels. The second grid row
	 * shows only for more than three pictures; a touched picture opens PhotoShowActivity on the
	 * large pictures.
	 */
	public static void showPicGrid(Context context, View row, ArrayList<ImgEntity> pics,
			ArrayList<ImgEntity> largePics, ImageLoader loader, int size) {
		row.findViewById(R.id.grid_layout_2).setVisibility(pics.size() > 3 ? View.VISIBLE : View.GONE);
		for (int i = 0; i < gridImageIds.length; i++) {
			RecyclingImageView image = (RecyclingImageView) row.findViewById(gridImageIds[i]);
			if (i < pics.size()) {
				image.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams params = image.getLayoutParams();
				params.width = size;
				params.height = size;
				image.setLayoutParams(params);
				loader.loadImage(CommonUtil.getFullUrl(pics.get(i).getUrl()), image, 3, 0);
				image.setOnTouchListener(new PhotoClickListener(context, pics, largePics, i));
			} else {
				image.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * A copy of bitmap with each pixel the average of the (2 * radius + 1) square around it.
	 */
	public static Bitmap blur(Bitmap bitmap, int radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		int[] pass = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		averageLine(pixels, pass, width, height, radius, true);
		averageLine(pass, pixels, width, height, radius, false);
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		output.setPixels(pixels, 0, width, 0, 0, width, height);
		return output;
	}

	/**
	 * One pass of the box blur, along rows (horizontal) or columns.
	 */
	private static void averageLine(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = -radius; k <= radius; k++) {
					int sx = horizontal ? x + k : x;
					int sy = horizontal ? y : y + k;
					if (sx < 0 || sx >= width || sy < 0 || sy >= height) {
						continue;
					}
					int p = in[sy * width + sx];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[y * width + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
