/*
 * A single shared uncaught-exception handler. init stores a context and whatever default handler
 * is current. On a crash, the stack trace is logged, appended to a file in the app's files
 * directory, and then passed to the stored handler. init must run before a crash arrives, because
 * the file write uses the stored context. Nothing in this class installs it as the default
 * handler.
 */
package zallavel.yidong.armariumweiliao.armariumxt;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * 系统异常处理：记下崩溃的堆栈（日志和应用 files 目录里的文件），再交给原来的默认处理器
 */
public class ZallavelXiTongYiChang implements Thread.UncaughtExceptionHandler {

	private static final String LEIMING = "XiTongYiChang";
	/** 崩溃记录文件 */
	public static final String YICHANG_WENJIAN = "zallavel_yichang.txt";

	private static final ZallavelXiTongYiChang gShiLi = new ZallavelXiTongYiChang();

	private Context mShangXiaWen;
	private Thread.UncaughtExceptionHandler mYuanChuLiQi;   // 原来的默认处理器

	private ZallavelXiTongYiChang() {
	}

	public static ZallavelXiTongYiChang getInstance() {
		return gShiLi;
	}

	public void init(Context context) {
		mShangXiaWen = context;
		// Captured at init time. Calling init again after installing this handler would capture
		// the handler itself, and a crash would then call itself without end.
		mYuanChuLiQi = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter duiZhan = new StringWriter();
		ex.printStackTrace(new PrintWriter(duiZhan));
		ZallavelRiZhi.e(LEIMING, " --- beng kui " + thread.getName() + "\n" + duiZhan);
		// MODE_APPEND keeps earlier crash records in the same file.
		try (FileOutputStream wenJian = mShangXiaWen.openFileOutput(YICHANG_WENJIAN, Context.MODE_APPEND)) {
			wenJian.write((new Date() + " " + thread.getName() + "\n" + duiZhan + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			ZallavelRiZhi.e(LEIMING, " --- xie wen jian shi bai " + e);
		}
		// Null when there was no default handler; the crash is then only logged and written to the
		// file.
		if (mYuanChuLiQi != null) {
			mYuanChuLiQi.uncaughtException(thread, ex);
		}
	}
}
