package com.rendario.goldspoon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rendario.goldspoon.AppsActivityTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapDrawableDownloaderTaskTest {

	@Test
	public void aTaskGivenACacheDownloadsIntoItAndShowsTheImage() throws Exception {
		String url = new File("stubs/appsserver/app_icon/sujeo.png").toURI().toString();
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageCache cache = new ImageCache(1);
		BitmapDrawableDownloaderTask task = new BitmapDrawableDownloaderTask(view, cache);
		view.setTag(task);

		task.execute(url);
		AppsActivityTest.waitFor(() -> view.getDrawable() != null);

		assertEquals(0xFFE53935, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10));
		assertNotNull(cache.get(url));
	}
}
