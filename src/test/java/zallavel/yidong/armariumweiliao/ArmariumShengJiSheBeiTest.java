/*
 * Tests for the upgrade screen. daKai sends the upgrade broadcast so ArmariumActivity writes the
 * command and starts the screen, builds that screen from the captured intent, and advances the
 * clock 4.9 seconds. The band stub then advertises as "DfuTarg". The tests check the DFU start
 * (address, firmware resource, started only once), the progress text, the success and error
 * toasts, closing one second later, and that an unmatched model fails without starting DFU.
 */
package zallavel.yidong.armariumweiliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import no.nordicsemi.android.dfu.DfuBaseService;
import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.shengji.ZallavelDfuService;

/**
 * 升级界面，像 ArmariumActivity 那样打开（ARMARIUM_SB_SHENGJI），手环重启为 DfuTarg
 */
public class ArmariumShengJiSheBeiTest extends ArmariumJiChu {

	private ArmariumShengJiSheBei daKai() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ArmariumazlyZhiLingKongZhi.ARMARIUM_SB_SHENGJI));
		ArmariumQiDong.dengDai();
		// The intent that ArmariumActivity passed to startActivity is used unchanged.
		ArmariumShengJiSheBei jieMian = Robolectric.buildActivity(ArmariumShengJiSheBei.class,
				shadowOf(qd.jieMian).getNextStartedActivity()).setup().get();
		// 4.9 秒后开始扫描
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		return jieMian;
	}

	/** 升级服务的 Intent；没有就是 null */
	private Intent dfuFuWu() {
		Intent fuWu;
		// Starts that are not the DFU service are skipped. Every intent read here is consumed, so
		// a later call sees only services started after it.
		while ((fuWu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
				&& !fuWu.getComponent().getClassName().equals(ZallavelDfuService.class.getName())) {
		}
		return fuWu;
	}

	/** 升级服务的广播：dongZuo 进度或错误，shuJu 百分比或错误码 */
	private void dfuGuangBo(String dongZuo, int shuJu) {
		// Mimics the local broadcast the DFU service sends, with the band's address attached.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(dongZuo)
				.putExtra(DfuBaseService.EXTRA_DATA, shuJu).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, qd.shouHuan.diZhi));
		ArmariumQiDong.dengDai();
	}

	private void jinDu(int baiFenBi) {
		dfuGuangBo(DfuBaseService.BROADCAST_PROGRESS, baiFenBi);
	}

	@Test
	public void shengJiHA05A() {
		ArmariumShengJiSheBei jieMian = daKai();
		qd.shouHuan.guangBo("DfuTarg");
		Intent fuWu = dfuFuWu();
		assertEquals(qd.shouHuan.diZhi, fuWu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
		assertEquals(R.raw.ha05a, fuWu.getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0));
		// 手环再次广播：不再启动第二次升级
		qd.shouHuan.guangBo("DfuTarg");
		// Null here means the second advertisement started no second DFU service.
		assertNull(dfuFuWu());

		jinDu(42);
		assertEquals("正在升级:42%", ((TextView) jieMian.findViewById(R.id.airUpgradeTv)).getText().toString());
		jinDu(100);
		// A plain 100% progress shows no toast; only PROGRESS_COMPLETED reports success.
		assertNull(ShadowToast.getLatestToast());
		jinDu(DfuBaseService.PROGRESS_COMPLETED);
		assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
		// The screen is finishing one second after the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(jieMian.isFinishing());
	}

	@Test
	public void shengJiChuCuo() {
		ArmariumShengJiSheBei jieMian = daKai();
		qd.shouHuan.guangBo("DfuTarg");
		jinDu(30);
		dfuGuangBo(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED);
		assertEquals("升级失败", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(jieMian.isFinishing());
	}

	@Test
	public void weiZhiXingHaoShiBai() {
		ArmariumShengJiSheBei jieMian = daKai();
		// With this model set, the HA05A and null-name advertisements do nothing. The DfuTarg one
		// shows "升级失败" and starts no DFU service.
		ArmariumazlyZhiLingKongZhi.gShengJiXingHao = "HA99Z";
		qd.shouHuan.guangBo("HA05A");
		qd.shouHuan.guangBo(null);
		assertNull(ShadowToast.getLatestToast());
		qd.shouHuan.guangBo("DfuTarg");
		assertEquals("升级失败", ShadowToast.getTextOfLatestToast());
		assertNull(dfuFuWu());
		assertFalse(jieMian.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(jieMian.isFinishing());
	}
}
