/*
 * Checks that the app installs the ZallavelXiTongYiChang singleton as the default
 * uncaught-exception handler. A crash must then be written to YICHANG_WENJIAN in the app's files
 * directory and also passed to the handler that was the default when onCreate ran. For that, a
 * recording handler is set first and onCreate is run again.
 */
package zallavel.yidong.armariumweiliao;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zallavel.yidong.armariumweiliao.armariumxt.ZallavelXiTongYiChang;

@RunWith(RobolectricTestRunner.class)
public class ZallavelGongChengTest {

	@Test
	public void bengKuiJiXiaLaiZaiJiaoChuQu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ZallavelGongCheng);
		assertSame(ZallavelXiTongYiChang.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

		// 原来的默认处理器
		List<Throwable> yuanLai = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> yuanLai.add(e));
		app.onCreate();
		try {
			Thread xianCheng = new Thread(() -> {
				throw new IllegalStateException("ce shi beng kui");
			});
			xianCheng.start();
			// An uncaught-exception handler runs on the dying thread, so join returns only after
			// the file has been written.
			xianCheng.join();
		} finally {
			// This puts the singleton back, so later tests start with the same default handler.
			Thread.setDefaultUncaughtExceptionHandler(ZallavelXiTongYiChang.getInstance());
		}
		String wenJian = new String(Files.readAllBytes(new File(app.getFilesDir(), ZallavelXiTongYiChang.YICHANG_WENJIAN).toPath()), "UTF-8");
		assertTrue(wenJian.contains("IllegalStateException: ce shi beng kui"));
		assertTrue(wenJian.contains("at zallavel.yidong.armariumweiliao.ZallavelGongChengTest"));
		assertTrue(yuanLai.size() == 1 && yuanLai.get(0).getMessage().equals("ce shi beng kui"));
	}
}
