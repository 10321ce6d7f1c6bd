/*
 * Each test calls a static command method of Armariumazlycz against the simulated band that
 * ArmariumJiChu connects, then checks the result: the frame last written to the band, toasts, and
 * the fields the stub server keeps for the device. Band answers are fed in as hex text through
 * shouHuanDa, and they can trigger further writes. Every full frame spelled out here starts with
 * F1 and ends with 55, and the byte before 55 is the low byte of the sum of the bytes in between.
 * The tests share static state in ArmariumActivity and ArmariumazlyZhiLingKongZhi, so each test
 * that sets armariumlyShouGongZhiLing sets it back to 0 before it ends.
 */
package zallavel.yidong.armariumweiliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlycz;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlyzhiling;
import zallavel.yidong.armariumweiliao.tidai.ArmariumShouHuan;

/**
 * 连上手环后，像调用者一样调 Armariumazlycz 的命令，读写给手环的帧
 */
public class ArmariumazlyczTest extends ArmariumJiChu {

	private static final JSONObject json(String wenBen) throws Exception {
		return new JSONObject(wenBen);
	}

	@Test
	public void jiaoZhunShiJian() throws Exception {
		// The expected date fields come from the clock as read just before the command runs.
		Calendar xianZai = Calendar.getInstance();
		Armariumazlycz.armariumsbsz_jiaozhunshijian200(qd.fuWu, ArmariumActivity.gLyXieFuWu);
		// This takes the raw bytes of the newest write rather than hex text, so that single bytes
		// can be indexed below.
		byte[] zhen = qd.shouHuan.xieRu.get(qd.shouHuan.xieRu.size() - 1);
		// In the hex text byte i starts at column 3i, so columns 0 to 11 cover bytes 0 to 3.
		assertEquals("F1 00 08 00", ArmariumShouHuan.shiLiu(zhen).substring(0, 11));
		// Columns 12 to 26 are bytes 4 to 8: year minus 2000, month plus 1 (Calendar counts months
		// from 0), day, hour and minute. For example, hour 14 appears as 0E.
		assertEquals(String.format("%02X %02X %02X %02X %02X", xianZai.get(Calendar.YEAR) % 2000, xianZai.get(Calendar.MONTH) + 1,
				xianZai.get(Calendar.DAY_OF_MONTH), xianZai.get(Calendar.HOUR_OF_DAY), xianZai.get(Calendar.MINUTE)),
				ArmariumShouHuan.shiLiu(zhen).substring(12, 26));
		// 周一为 1，周日为 7
		assertEquals((xianZai.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, zhen[10]);
		// Masking with 0xFF keeps bytes above 7F from adding as negatives. The low byte of the sum
		// of bytes 1 to 10 must equal byte 11.
		int he = 0;
		for (int i = 1; i < 11; i++) {
			he += zhen[i] & 0xFF;
		}
		assertEquals((byte) he, zhen[11]);
	}

	@Test
	public void tongBuShiJian201() throws Exception {
		// While code 20146 is set, the band's answer makes the app write a second frame and report
		// armariumDeviceSjTb to the server, with no toast.
		ArmariumActivity.armariumlyShouGongZhiLing = 20146;
		Armariumazlycz.armariumsbsz_jiaozhunshijian201_tongbu(json("{\"armariumsjxs\":\"13\",\"armariumsjfz\":\"5\"}"), qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertTrue(zuiHouXieRu().startsWith("F1 00 08 00"));
		shouHuanDa("A7 00 03 00 01");
		assertEquals("F1 00 09 01 00 01 05 00 00 00 00 00 10 55", zuiHouXieRu());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(1, fuWuQi("armariumDeviceSjTb").getInt("armariumDeviceSjTb"));

		// Once the code is cleared, the same answer only shows the success toast.
		ArmariumActivity.armariumlyShouGongZhiLing = 0;
		shouHuanDa("A7 00 03 00 01");
		assertEquals("同步时间成功!", ShadowToast.getTextOfLatestToast());

		int yiXie = xieRu().size();
		// An hour of "0" makes the call write nothing. The test counts writes because the last
		// frame would still match the earlier one.
		Armariumazlycz.armariumsbsz_jiaozhunshijian201_tongbu(json("{\"armariumsjxs\":\"0\",\"armariumsjfz\":\"5\"}"), qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals(yiXie, xieRu().size());
	}

	@Test
	public void weiTiaoShiJian() {
		for (String[] xingHao : new String[][] {{"HA05A", "3C"}, {"HA05B", "3C"}, {"HA01A", "01"}}) {
			Armariumazlycz.armariumsbsz_jiaozhunshijian201_weitiao(xingHao[0], qd.fuWu, ArmariumActivity.gLyXieFuWu);
			// Column 33 is byte 11. It is 3C for both HA05 models and 01 for HA01A.
			assertEquals(xingHao[1], zuiHouXieRu().substring(33, 35));
		}
	}

	@Test
	public void xinLv() throws Exception {
		Armariumazlycz.armariumsbszDaKaiZiDongXinLv_225(qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 06 05 0F FF 15 FF FF 2E 55", zuiHouXieRu());
		Armariumazlycz.armariumsbsz_xlbj(120, 50, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		// 0x78 and 0x32 are the 120 and 50 passed in, and B5 is the low byte of their sum with the
		// other bytes (0x2B5).
		assertEquals("F1 02 06 05 FF FF 00 78 32 B5 55", zuiHouXieRu());
		Armariumazlycz.armariumsbsz_sssj_guan(qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 03 01 00 04 55", zuiHouXieRu());

		// While code 20102 is set, an answer with F5 at byte 4 makes the app write F1 03 01 01 05
		// 55. An answer with 00 there gives the same frame the call above wrote.
		ArmariumActivity.armariumlyShouGongZhiLing = 20102;
		Armariumazlycz.armariumsbsz_xljc_sd02("02", qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 06 05 02 FF 00 FF FF 0C 55", zuiHouXieRu());
		shouHuanDa("A7 02 03 05 F5 01");
		assertEquals("F1 03 01 01 05 55", zuiHouXieRu());
		shouHuanDa("A7 02 03 05 00 01");
		assertEquals("F1 03 01 00 04 55", zuiHouXieRu());

		// 没有 20102：应答不打开实时数据
		ArmariumActivity.armariumlyShouGongZhiLing = 0;
		int yiXie = xieRu().size();
		shouHuanDa("A7 02 03 05 F5 01");
		assertEquals(yiXie, xieRu().size());
	}

	@Test
	public void jiGuang() throws Exception {
		Armariumazlycz.armariumsbsz_jiguangzidongshuchu(1, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 0A 04 00 01 01 08 1E 0A 01 01 01 45 55", zuiHouXieRu());
		Armariumazlycz.armariumsbsz_jiguang_shoudong_223(json("{\"scsc\":30,\"scgl\":3,\"znscgl\":1}"), qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 05 03 FF 01 03 1E 2B 55", zuiHouXieRu());
		assertEquals(30, fuWuQi("armariumDeviceJgScsc").getInt("armariumDeviceJgScsc"));
		Armariumazlycz.armariumsbsz_jiguang_shoudong_ZT_223(Armariumazlycz.ARMARIUM_WY_SB_JG_ZY_ZT, 1, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals(ArmariumShouHuan.shiLiu(Armariumazlyzhiling.ARMARIUM_SB_LaserNoAutoOutput_open), zuiHouXieRu());
		assertEquals(1, fuWuQi("armariumDeviceJgZdsc").getInt("armariumDeviceJgZdsc"));
		// 自定义疗程 0：Gl 4 为 01 02，Sc 0 为 08，9:30，K 0 为 07，G 5
		Armariumazlycz.armariumsbsz_jiguang_zidingyi_lc_224(0, 1, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 0A 04 01 02 08 09 1E 07 05 01 01 50 55", zuiHouXieRu());
		shouHuanDa("A7 02 03 03 01");
		assertEquals(1, fuWuQi("armariumDeviceJgZy").getInt("armariumDeviceJgZy"));
	}

	@Test
	public void jiGuangLiaoChengZhuBuFaSong() {
		// The first step is sent directly. The queue then holds three GXY steps, with step 1
		// marked as done, and each "A7 02 02 04 01" answer sends the next step.
		Armariumazlycz.armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_first, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		ArmariumazlyZhiLingKongZhi.armariumAddZhiLing(Armariumazlycz.ARMARIUM_WY_SB_JG_GXY, 1, 1, true);
		ArmariumazlyZhiLingKongZhi.armariumAddZhiLing(Armariumazlycz.ARMARIUM_WY_SB_JG_GXY, 1, 2, false);
		ArmariumazlyZhiLingKongZhi.armariumAddZhiLing(Armariumazlycz.ARMARIUM_WY_SB_JG_GXY, 1, 3, false);
		shouHuanDa("A7 02 02 04 01");
		assertEquals(ArmariumShouHuan.shiLiu(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_second), zuiHouXieRu());
		shouHuanDa("A7 02 02 04 01");
		assertEquals(ArmariumShouHuan.shiLiu(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_third), zuiHouXieRu());
		// Once the third step has been sent, the queue has nothing left.
		assertNull(ArmariumazlyZhiLingKongZhi.armariumQuZhiLing());

		// 只剩已执行的一步：应答把它删掉，不再发送
		ArmariumazlyZhiLingKongZhi.armariumAddZhiLing(Armariumazlycz.ARMARIUM_WY_SB_JG_GXY, 1, 1, true);
		shouHuanDa("A7 02 02 04 01");
		assertEquals(ArmariumShouHuan.shiLiu(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_third), zuiHouXieRu());
		assertNull(ArmariumazlyZhiLingKongZhi.armariumQuZhiLing());

		// 加入超过 5 秒的步骤过期，不再发送
		ArmariumazlyZhiLingKongZhi.armariumAddZhiLing(Armariumazlycz.ARMARIUM_WY_SB_JG_PD, 1, 2, false);
		// The test relies on armariumQuZhiLing returning the queued entry itself, so setting its
		// time 6 seconds back ages that entry.
		ArmariumazlyZhiLingKongZhi.armariumQuZhiLing().mArmariumZengJiaShiJian = new Date(new Date().getTime() - 6000);
		int yiXie = xieRu().size();
		shouHuanDa("A7 02 02 04 01");
		assertEquals(yiXie, xieRu().size());
		assertNull(ArmariumazlyZhiLingKongZhi.armariumQuZhiLing());
	}

	@Test
	public void zhenDong() throws Exception {
		// The vibration command also stores armariumDeviceIsZd4 = 1 on the server.
		Armariumazlycz.armariumsbsz_zhengdong_221(json("{\"armariumzdcs\":0}"), Armariumazlycz.ARMARIUM_SB_XL_ZD, 1, qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals("F1 02 06 01 02 01 02 01 00 0F 55", zuiHouXieRu());
		assertEquals(1, fuWuQi("armariumDeviceIsZd4").getInt("armariumDeviceIsZd4"));
		// Byte 5 of the answer picks the toast: 01 gives success and 00 gives failure.
		shouHuanDa("A7 02 03 01 00 01 00 55");
		assertEquals("震动设置成功", ShadowToast.getTextOfLatestToast());
		shouHuanDa("A7 02 03 01 00 00 00 55");
		assertEquals("震动设置失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shuiMianShiJian() throws Exception {
		Armariumazlycz.armariumsbsz_shuimian_shijian_226(json("{\"armariumsj1\":\"22:30\",\"armariumsj2\":\"6:05\"}"), qd.fuWu, ArmariumActivity.gLyXieFuWu);
		// 22:30 becomes 16 1E and 6:05 becomes 06 05, one byte each for hour and minute. Both
		// times are also stored as text on the server.
		assertEquals("F1 02 06 06 FF 16 1E 06 05 4C 55", zuiHouXieRu());
		JSONObject fuWuQi = fuWuQi("armariumDeviceSmSj2");
		assertEquals("22:30", fuWuQi.getString("armariumDeviceSmSj1"));
		assertEquals("6:05", fuWuQi.getString("armariumDeviceSmSj2"));

		int yiXie = xieRu().size();
		// Minute 60 is rejected, so nothing is written.
		Armariumazlycz.armariumsbsz_shuimian_shijian_226(json("{\"armariumsj1\":\"22:60\",\"armariumsj2\":\"6:05\"}"), qd.fuWu, ArmariumActivity.gLyXieFuWu);
		assertEquals(yiXie, xieRu().size());
		shouHuanDa("A7 02 03 06 00 00 00 55");
		assertEquals("睡眠设置失败", ShadowToast.getTextOfLatestToast());
		shouHuanDa("A7 02 03 06 00 01 00 55");
		assertEquals("睡眠设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sosQiuZhu() throws Exception {
		// gYongHuWeiZhi is static, and its text ends the SMS after "地址:".
		ArmariumazlyZhiLingKongZhi.gYongHuWeiZhi = "北京市海淀区中关村大街1号";
		// An A7 06 frame from the band makes the app send a multipart SMS to the stored SOS number
		// and answer the band. Byte 4 of that answer is 01 after sending and 00 when there is no
		// number.
		shouHuanDa("A7 06 00 00 06");
		ShadowSmsManager.TextMultipartParams duanXin = shadowOf(SmsManager.getSmsManagerForSubscriptionId(
				SmsManager.getDefaultSmsSubscriptionId())).getLastSentMultipartTextMessageParams();
		assertEquals("13800138000", duanXin.getDestinationAddress());
		assertTrue(String.join("", duanXin.getParts()).endsWith("地址:北京市海淀区中关村大街1号"));
		assertEquals("F1 06 01 01 08 55", zuiHouXieRu());

		// An empty number gets the failure answer plus a toast asking for the number.
		ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.put("armariumDeviceSosMobile", "");
		shouHuanDa("A7 06 00 00 06");
		assertEquals("F1 06 01 00 07 55", zuiHouXieRu());
		assertEquals("请设置SOS手机号!", ShadowToast.getTextOfLatestToast());

		// 从没设置过号码
		ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.remove("armariumDeviceSosMobile");
		int yiXie = xieRu().size();
		shouHuanDa("A7 06 00 00 06");
		// A missing key leads to exactly one write, the failure answer.
		assertEquals(yiXie + 1, xieRu().size());
		assertEquals("F1 06 01 00 07 55", zuiHouXieRu());
	}
}
