/*
 * 启动命令：在 Robolectric（应用在这里的宿主）里像手机一样启动应用。启动器的 Intent 建 ZallavelGongCheng，
 * 打开 ArmariumActivity；服务器替代品（stubs/ 的 ZallavelFuWuQi）开在设置的地址上，手环替代品（ArmariumShouHuan）
 * 在扫描里出现，应用连接它。然后把 -Dzhen 给的应答帧（分号分开）作为通知交给应用，每帧之后打印屏幕的文字、
 * 提示和应用写给手环的帧。测试也用 qiDong 这样启动应用。
 *   mvn -q test -Dtest=ArmariumQiDong -Dzhen="A7 02 03 05 F5 01"
 */
package zallavel.yidong.armariumweiliao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlyfw;
import zallavel.yidong.armariumweiliao.tidai.ArmariumShouHuan;
import zallavel.yidong.armariumweiliao.tidai.ZallavelFuWuQi;

@RunWith(RobolectricTestRunner.class)
public class ArmariumQiDong {

	public ActivityController<? extends Activity> kongZhi;
	public ArmariumActivity jieMian;
	public Armariumazlyfw fuWu;
	public ArmariumShouHuan shouHuan;
	public ZallavelFuWuQi fuWuQi;
	public String fuWuQiDiZhi;

	/**
	 * 存好用户、设备信息（登录、绑定不在这个程序里），开服务器，启动器 Intent 打开应用，手环出现并连接
	 */
	@SuppressWarnings("unchecked")
	public static ArmariumQiDong qiDong(String xingHao, String banBen, String yongHu, String sheBei) throws Exception {
		// Each call builds a new holder, so every test gets its own controller, service, band and
		// server references.
		ArmariumQiDong qd = new ArmariumQiDong();
		Application app = RuntimeEnvironment.getApplication();
		// The values are written with commit, not apply, so they are on disk before onCreate reads
		// them back from the same file (named after the package) and under the same keys.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
				.putString(ArmariumazlyZhiLingKongZhi.ARMARIUMLY_HANCUN_YONGHU_NEIRONG, yongHu)
				.putString(ArmariumazlyZhiLingKongZhi.ARMARIUMLY_HANCUN_SHEBEI_NEIRONG, sheBei).commit();
		// The same resource string that ArmariumActivity hands to Armariumlysbgl, so the app posts
		// to exactly the address the stub listens on.
		qd.fuWuQiDiZhi = app.getString(R.string.armarium_fuwuqi);
		qd.fuWuQi = new ZallavelFuWuQi(qd.fuWuQiDiZhi);
		// LE support and an enabled adapter are set before any activity or service code runs.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// Robolectric 的 bindService 要先给它服务
		Intent fuWuIntent = new Intent(app, Armariumazlyfw.class);
		// The service is created first, and its binder is registered for its component name. The
		// activity's bindService in onCreate then receives this same instance, so qd.fuWu and the
		// activity's gLyFuWu are one object.
		qd.fuWu = Robolectric.buildService(Armariumazlyfw.class, fuWuIntent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Armariumazlyfw.class), qd.fuWu.onBind(fuWuIntent));

		Intent qiDong = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class comes from the manifest's launcher entry, as on a phone; setup runs
		// create, start and resume.
		qd.kongZhi = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(qiDong.getComponent().getClassName()), qiDong).setup();
		// The cast holds only while the launcher activity is ArmariumActivity; any other launcher
		// throws ClassCastException here.
		qd.jieMian = (ArmariumActivity) qd.kongZhi.get();
		// Idling delivers the queued service connection, so the LE scan is running before the band
		// starts advertising.
		dengDai();
		// The scan callback accepts only names starting with "HA", so xingHao must have that
		// prefix for the app to connect.
		qd.shouHuan = new ArmariumShouHuan("C0:11:22:33:44:55", xingHao, banBen);
		qd.shouHuan.guangBo(xingHao);
		// A second idle lets the callbacks queued by the advertisement run before the caller
		// inspects anything.
		dengDai();
		return qd;
	}

	/**
	 * Broadcasts, toasts and view updates posted to the main looper take effect only after this
	 * runs.
	 */
	public static void dengDai() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public String pingMu() {
		return ((TextView) jieMian.findViewById(R.id.armariumZhuangTaiTv)).getText().toString();
	}

	/**
	 * Destroying the activity runs its onDestroy, which unregisters the receiver and unbinds the
	 * service; the server stub is stopped last.
	 */
	public void guanBi() {
		kongZhi.pause().stop().destroy();
		fuWuQi.tingZhi();
	}

	@Test
	public void yunXing() throws Exception {
		ArmariumQiDong qd = qiDong(System.getProperty("xinghao", "HA05A"), System.getProperty("banben", "V1.0"),
				System.getProperty("yonghu", "{\"armariumScienceUserId\":\"1\",\"mDeviceId\":\"HA05A-0001\"}"),
				System.getProperty("shebei", "{\"armariumDeviceSosMobile\":\"\"}"));
		// Index of the first band write not yet printed, so each pass prints only frames written
		// since the previous one.
		int yiDa = 0;
		System.out.println("屏幕: " + qd.pingMu() + "  版本: " + ArmariumazlyZhiLingKongZhi.gBanBen
				+ "  型号: " + ArmariumazlyZhiLingKongZhi.gShengJiXingHao);
		for (String zhen : (System.getProperty("zhen", "") + ";").split(";")) {
			// Blank pieces (for example from ";;") send nothing but still print new writes and the
			// screen.
			if (!zhen.trim().isEmpty()) {
				System.out.println("手环 -> " + zhen.trim());
				qd.shouHuan.tongZhi(ArmariumShouHuan.zhen(zhen));
				dengDai();
			}
			for (; yiDa < qd.shouHuan.xieRu.size(); yiDa++) {
				System.out.println("写给手环: " + ArmariumShouHuan.shiLiu(qd.shouHuan.xieRu.get(yiDa)));
			}
			System.out.println("屏幕: " + qd.pingMu() + "  提示: " + ShadowToast.getTextOfLatestToast());
		}
		// Uploads run on their own threads, which the looper idle does not wait for; the pause
		// gives them time to reach the server.
		Thread.sleep(500);
		// The key is the mDeviceId from the saved user JSON, the same value Armariumlysbgl sends
		// as armariumDeviceId.
		System.out.println("服务器: " + ZallavelFuWuQi.cha(qd.fuWuQiDiZhi, ArmariumActivity.armariumslyyhdx.optString("mDeviceId")));
		qd.guanBi();
	}
}
