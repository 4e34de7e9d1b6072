/*
 * Replacement for the lazy-list image loader, which is not served anywhere: it shows
 * R.drawable.stub, fetches and decodes the image on a worker thread and sets it on the UI thread.
 */
package com.fedorvlasov.lazylist.LazyListLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.elvera.moblife.hitsRbt.R;
import com.elvera.moblife.hitsRbt.util.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private static final ExecutorService fetchers = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		// The tag marks the url the view waits for, so a recycled row keeps only its latest image.
		imageView.setTag(url);
		imageView.setImageResource(R.drawable.stub);
		fetchers.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = fetch(url);
				if (bitmap == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap fetch(String url) {
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CommonUtil.CopyStream(in, bytes);
			in.close();
			byte[] data = bytes.toByteArray();
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			return null;
		}
	}
}
