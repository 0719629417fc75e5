package com.zalridex.mobile.imgloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalridex.mobile.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFetcherTest {

	@Test
	public void aFetchedUrlComesFromTheCacheWithoutAnotherDownload() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] body = png.toByteArray();
		final AtomicInteger downloads = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.16", 0), 0);
		server.createContext("/a.png", exchange -> {
			downloads.incrementAndGet();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			Context context = RuntimeEnvironment.getApplication();
			String url = "http://127.0.0.16:" + server.getAddress().getPort() + "/a.png";
			ImageFetcher fetcher = newFetcher(context);
			RecyclingImageView first = new RecyclingImageView(context);
			fetcher.loadImage(url, first, 3, 0);
			// a picture shows the placeholder until it arrives
			assertSame(placeholder(context), first.getDrawable().getConstantState());
			for (int i = 0; i < 100 && !shown(first); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(shown(first));

			// from memory: shown at once
			RecyclingImageView second = new RecyclingImageView(context);
			fetcher.loadImage(url, second, 3, 0);
			assertTrue(shown(second));

			// another screen with the same cache folder reads the file on disk
			ImageFetcher other = newFetcher(context);
			RecyclingImageView third = new RecyclingImageView(context);
			other.loadImage(url, third, 3, 0);
			for (int i = 0; i < 100 && !shown(third); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(shown(third));
			assertEquals(1, downloads.get());
		} finally {
			server.stop(0);
		}
	}

	private static Drawable.ConstantState placeholder(Context context) {
		return context.getDrawable(R.drawable.loading_icon).getConstantState();
	}

	/** The view shows a loaded image, not the placeholder. */
	private static boolean shown(RecyclingImageView view) {
		return view.getDrawable() != null && view.getDrawable().getConstantState() != placeholder(view.getContext());
	}

	private static ImageFetcher newFetcher(Context context) {
		ImageCacheParams params = new ImageCacheParams(context, "zalridex_bbm_cache");
		params.applyDefaults();
		ImageFetcher fetcher = new ImageFetcher(context, 20);
		fetcher.initialize();
		fetcher.addImageCache(null, params);
		return fetcher;
	}
}
