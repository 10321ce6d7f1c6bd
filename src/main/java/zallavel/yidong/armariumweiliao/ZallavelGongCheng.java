/*
 * Application subclass whose onCreate gives the ZallavelXiTongYiChang singleton the application
 * context and then installs it as the default uncaught exception handler.
 */
package zallavel.yidong.armariumweiliao;

import android.app.Application;

import zallavel.yidong.armariumweiliao.armariumxt.ZallavelXiTongYiChang;

public class ZallavelGongCheng extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ZallavelXiTongYiChang ctHandler = ZallavelXiTongYiChang.getInstance();
		ctHandler.init(getApplicationContext());
		Thread.setDefaultUncaughtExceptionHandler(ctHandler);
	}

}
