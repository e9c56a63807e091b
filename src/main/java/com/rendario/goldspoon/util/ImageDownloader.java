package com.rendario.goldspoon.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * url의 이미지를 ImageView에 넣는다. 캐시에 있으면 바로, 없으면 뷰에 묶인
 * BitmapDrawableDownloaderTask로 내려받는다.
 */
public class ImageDownloader {

	// CORRECT: a finished download only sets the view that its task is still bound to.
	public enum Mode { CORRECT }

	public Mode mode = Mode.CORRECT;

	private final ImageCache iCache;

	public ImageDownloader() {
		this(new ImageCache(50));
	}

	public ImageDownloader(ImageCache iCache) {
		this.iCache = iCache;
	}

	public void download(String url, ImageView imageView) {
		BitmapDrawableDownloaderTask previous = getBitmapDrawableDownloaderTask(imageView);
		if (previous != null) {
			if (url.equals(previous.getUrl())) {
				return;
			}
			previous.cancel(true);
		}

		BitmapDrawable cached = iCache.get(url);
		if (cached != null) {
			imageView.setTag(null);
			imageView.setImageDrawable(cached);
		} else {
			BitmapDrawableDownloaderTask task = new BitmapDrawableDownloaderTask(imageView, this);
			task.setUrl(url);
			imageView.setTag(task);
			imageView.setImageDrawable(null);
			task.execute(url);
		}
	}

	public static BitmapDrawableDownloaderTask getBitmapDrawableDownloaderTask(ImageView imageView) {
		if (imageView != null && imageView.getTag() instanceof BitmapDrawableDownloaderTask) {
			return (BitmapDrawableDownloaderTask) imageView.getTag();
		}
		return null;
	}

	public BitmapDrawable getBitmapDrawable(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				return bitmap == null ? null : new BitmapDrawable(null, bitmap);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			CommonUtil.logPrintStackTrace(e);
			return null;
		}
	}

	public void addBitmapToCache(String url, BitmapDrawable bitmap) {
		if (url != null && bitmap != null) {
			iCache.put(url, bitmap);
		}
	}
}
