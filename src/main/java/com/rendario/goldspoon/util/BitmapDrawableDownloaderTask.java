package com.rendario.goldspoon.util;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Holds the ImageView weakly, so a running download does not keep the view alive.
 */
class BitmapDrawableDownloaderTask extends AsyncTask<String, Void, BitmapDrawable> {
	private final WeakReference<ImageView> imageViewReference;
	private String url; // 파일이름
	private ImageCache iCache; 	//이미지 캐시
	private ImageDownloader downloader = null;

	public BitmapDrawableDownloaderTask(ImageView imageView, ImageCache iCache) {
		imageViewReference = new WeakReference<ImageView>(imageView);
		this.iCache = iCache;
		this.downloader = new ImageDownloader(iCache);
	}

	public BitmapDrawableDownloaderTask(ImageView imageView, ImageDownloader downloader) {
        imageViewReference = new WeakReference<ImageView>(imageView);
        this.downloader = downloader;
    }

	/**
	 * Actual download method.
	 */
	@Override
	protected BitmapDrawable doInBackground(String... params) {
		// The url is kept so onPostExecute caches the result under the same key.
		setUrl(params[0]);// 배열로 들어온 파일이름을 스래드 시작시 처리함
		return downloader.getBitmapDrawable(getUrl());
	}

	/**
	 * Once the image is processed, associates it to the imageView
	 */
	@Override
	protected void onPostExecute(BitmapDrawable bitmap) {
		// A cancelled task hands null to the cache, which keeps nothing for it.
		if (isCancelled()) {
			bitmap = null;
		}
		downloader.addBitmapToCache(getUrl(), bitmap);
		if (imageViewReference != null) {
			ImageView imageView = imageViewReference.get();
			BitmapDrawableDownloaderTask bitmapDownloaderTask = ImageDownloader.getBitmapDrawableDownloaderTask(imageView);

			// Change bitmap only if this process is still associated with it
			// Or if we don't use any bitmap to task association
			if (imageView != null && (this == bitmapDownloaderTask || downloader.mode != ImageDownloader.Mode.CORRECT)) {
				imageView.setImageBitmap(bitmap != null ? bitmap.getBitmap() : null);
			}
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

}
