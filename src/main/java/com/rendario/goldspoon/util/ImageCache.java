package com.rendario.goldspoon.util;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * 내려받은 이미지를 url별로 보관한다. 가득 차면 가장 오래 쓰이지 않은 것부터 버린다.
 */
public class ImageCache extends LruCache<String, BitmapDrawable> {

	public ImageCache(int maxImages) {
		super(maxImages);
	}
}
