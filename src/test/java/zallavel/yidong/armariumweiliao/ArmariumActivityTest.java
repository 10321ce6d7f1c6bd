/*
 * Tests against the app started by ArmariumJiChu with an HA05A band stub. They cover connection
 * and disconnection, the full automatic sync with its uploads, a manual command ending the sync,
 * live heart rate, the upgrade broadcast, and other replies being passed on as data broadcasts.
 * Band replies are fed in as hex frames, and the app's writes and server fields are compared as
 * hex text.
 */
package zallavel.yidong.armariumweiliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlysx;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlyfw;

public class ArmariumActivityTest extends ArmariumJiChu {

	/**
	 * Checksum check for this frame: 01+02+00+01 = 04, matching the second-to-last byte.
	 */
	private static final String ZT_210 = "F1 01 02 00 01 04 55";

	@Test
	public void lianJieShouHuan() {
		assertEquals("已连接", qd.pingMu());
		assertEquals("V1.0", ArmariumazlyZhiLingKongZhi.gBanBen);
		assertEquals("HA05A", ArmariumazlyZhiLingKongZhi.gShengJiXingHao);
		assertEquals(qd.shouHuan.diZhi, ArmariumazlyZhiLingKongZhi.armariumslySaoMiaoXinSheBeiDZ);
		assertEquals(Armariumazlysx.SHEBEI_SHUJU_XIE, ArmariumActivity.gLyXieFuWu.getUuid().toString());
		// 型号读到就开始同步：210 昨天
		assertEquals(Arrays.asList(ZT_210), xieRu());

		// The first GATT recorded for the band's address is the one the service opened.
		BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(qd.shouHuan.diZhi))
				.getBluetoothGatts().get(0);
		// 手环读版本失败，特征还没有值：不崩溃，不当作数据
		shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, new BluetoothGattCharacteristic(UUID.fromString(Armariumazlysx.SHEBEI_BANBEN),
				BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ), BluetoothGatt.GATT_FAILURE);
		assertEquals("V1.0", ArmariumazlyZhiLingKongZhi.gBanBen);

		// After the looper is idled, the disconnection reaches the screen as the "未连接" status.
		shadowOf(gatt).notifyDisconnection(qd.shouHuan.diZhi);
		ArmariumQiDong.dengDai();
		assertEquals("未连接", qd.pingMu());
	}

	@Test
	public void tongBuShuJu() throws Exception {
		// Each reply finishes one step, and its operation broadcast sends the next command: 210
		// yesterday, 210 today, 211, then the 212 query.
		shouHuanDa("A7 01 06 00 11 22 33");
		shouHuanDa("01 02 03 55");
		shouHuanDa("A7 01 06 00 44 55 66");
		shouHuanDa("04 05 06 55");
		shouHuanDa("A7 01 09 01 0A 0B 0C 0D 0E 0F 10");
		shouHuanDa("A7 01 02 01");
		shouHuanDa("A7 01 04 02");
		shouHuanDa("A7 01 06 02 48 49");
		shouHuanDa("A7 01 02 02");

		// Checksums: 01+02+00+00 = 03, 01+02+01+00 = 04, 01+01+02 = 04.
		assertEquals(Arrays.asList(ZT_210, "F1 01 02 00 00 03 55", "F1 01 02 01 00 04 55", "F1 01 01 02 04 55"), xieRu());
		assertEquals(0, ArmariumActivity.armariumlyZiDongZhiLing);
		assertEquals("A7010600112233,01020355", ArmariumazlyZhiLingKongZhi.armariumslyBuShuZuoTian);
		// fuWuQi polls, because each upload runs on its own thread.
		assertEquals("A7010600112233,01020355", fuWuQi("armariumBuShuZuoTian").getString("armariumBuShuZuoTian"));
		assertEquals("A7010600445566,04050655", fuWuQi("armariumBuShuJinTian").getString("armariumBuShuJinTian"));
		assertEquals("A70109010A0B0C0D0E0F10", fuWuQi("armariumJiGuang").getString("armariumJiGuang"));
		assertEquals("A70106024849", fuWuQi("armariumXinLv").getString("armariumXinLv"));
		assertTrue(ArmariumazlyZhiLingKongZhi.armariumslyJiGuangList.isEmpty());
	}

	@Test
	public void shouGongZhiLingTingZhiTongBu() {
		// Set before the replies arrive. The asserts show that no command follows the first write
		// and that the step returns to 0.
		ArmariumActivity.armariumlyShouGongZhiLing = 20146;
		shouHuanDa("A7 01 06 00 11 22 33");
		shouHuanDa("01 02 03 55");
		assertEquals(Arrays.asList(ZT_210), xieRu());
		assertEquals(0, ArmariumActivity.armariumlyZiDongZhiLing);
	}

	@Test
	public void shiShiXinLvXianShi() throws Exception {
		// Byte B4 is 180, which appears both on screen and in the upload.
		shouHuanDa("A7 03 0D 00 00 00 00 00 00 00 00 00 00 00 00 B4 00");
		assertEquals("心率:180", qd.pingMu());
		assertEquals("F1 03 01 00 04 55", zuiHouXieRu());
		assertEquals(180, fuWuQi("armariumShiShiXinLv").getInt("armariumShiShiXinLv"));
		// FF、00 只是状态
		shouHuanDa("A7 03 0D 00 00 00 00 00 00 00 00 00 00 00 00 FF 00");
		// Two writes are the initial ZT_210 plus the reply to the 180 frame; the FF frame adds
		// none.
		assertEquals(2, xieRu().size());
	}

	@Test
	public void shengJiDaKaiShengJiJieMian() {
		// Sent from the application itself, so the receiver, which is not exported, still gets it.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ArmariumazlyZhiLingKongZhi.ARMARIUM_SB_SHENGJI));
		ArmariumQiDong.dengDai();
		assertEquals("F1 10 00 10 55", zuiHouXieRu());
		assertEquals(ArmariumShengJiSheBei.class.getName(),
				shadowOf(qd.jieMian).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void qiTaYingDaZhuanChuQu() {
		shouHuanDa("A7 09 01 41");
		List<Intent> guangBo = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent zuiHou = guangBo.get(guangBo.size() - 1);
		assertEquals(Armariumazlyfw.SHEBEI_SHUJU, zuiHou.getAction());
		// The expected text goes through the same default-charset String conversion as the extra.
		assertEquals(new String(new byte[] {(byte) 0xA7, 9, 1, 0x41}), zuiHou.getStringExtra(Armariumazlyfw.CANSHU_SHUJU));
	}
}
