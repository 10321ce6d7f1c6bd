/*
 * Sends band settings and records to the server as URL-encoded form posts, and sends the SOS
 * message as SMS. Each sender passes key/value pairs to armariumsbsz_jianzhi. That method prefixes
 * the session, user and device ids taken from ArmariumActivity.armariumslyyhdx and posts the
 * result on a new thread to gFuWuQiDiZhi. Both the user JSON and the address must be set, which
 * ArmariumActivity.onCreate does, before any upload. Frame data travels as uppercase hex text.
 */
package zallavel.yidong.armariumweiliao.armariumly;

import android.telephony.SmsManager;

import zallavel.yidong.armariumweiliao.ArmariumActivity;
import zallavel.yidong.armariumweiliao.armariumxt.ZallavelRiZhi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

/**
 * 设备管理：设置、手环记录送到服务器，SOS 求助发短信
 */
public class Armariumlysbgl {

	private final static String LEIMING = "Armariumlysbgl";

	/** 服务器地址，ArmariumActivity 从设置 R.string.armarium_fuwuqi 读入 */
	public static String gFuWuQiDiZhi = null;

	/**
	 * 更新服务器：params 原样作为表单 POST，不在界面线程
	 */
	public static void armariumsbsz(final String params) {
		// Each upload gets its own thread, so two calls may reach the server in either order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection lianJie = (HttpURLConnection) new URL(gFuWuQiDiZhi).openConnection();
					lianJie.setRequestMethod("POST");
					lianJie.setDoOutput(true);
					lianJie.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					// try-with-resources closes the body stream before getResponseCode sends the
					// request and waits for the answer.
					try (OutputStream out = lianJie.getOutputStream()) {
						out.write(params.getBytes(StandardCharsets.UTF_8));
					}
					ZallavelRiZhi.d(LEIMING, " --- fu wu qi " + lianJie.getResponseCode() + " " + params);
					lianJie.disconnect();
				} catch (IOException e) {
					ZallavelRiZhi.e(LEIMING, " --- fu wu qi shi bai " + e);
				}
			}
		}).start();
	}

	/**
	 * 服务器参数的开头：登录用户、设备号（221 和下面的键值接在后面）
	 */
	static StringBuffer armariumsbsz_kaitou() throws JSONException {
		// getString throws JSONException when the key is absent (the "{}" default, for example).
		// armariumsbsz_jianzhi catches it, and nothing is sent.
		String userid = ArmariumActivity.armariumslyyhdx.getString("armariumScienceUserId");
		String did = ArmariumActivity.armariumslyyhdx.getString("mDeviceId");
		StringBuffer params = new StringBuffer();
		// The user and device ids are appended without URL encoding, unlike the pair values.
		params.append("armariumScienceSession=1&armariumScienceMemId=").append(userid)
				.append("&armariumUserId=").append(userid)
				.append("&armariumDeviceId=")
				.append(did);
		return params;
	}

	/**
	 * 开头加上成对的键和值
	 */
	private static void armariumsbsz_jianzhi(Object... jianZhi) {
		try {
			StringBuffer params = armariumsbsz_kaitou();
			// Arguments are read as key, value pairs, so the count must be even. Keys go in as
			// given; values are encoded. "9:30" becomes "9%3A30".
			for (int i = 0; i < jianZhi.length; i += 2) {
				params.append('&').append(jianZhi[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(jianZhi[i + 1]), "UTF-8"));
			}
			armariumsbsz(params.toString());
		} catch (JSONException | IOException e) {
			e.printStackTrace();
		}
	}

	/** 同步时间 */
	public static void armariumsbsz_sj(int zhuangTai) {
		armariumsbsz_jianzhi("armariumDeviceSjTb", zhuangTai);
	}

	/** 激光 命令返回 */
	public static void armariumsbsz_zy_jg(int zhuangTai) {
		armariumsbsz_jianzhi("armariumDeviceJgZy", zhuangTai);
	}

	/** 激光 不自动输出 */
	public static void armariumsbsz_jg_zidongshuchu(int type, int status) {
		armariumsbsz_jianzhi("armariumDeviceJgZdscLx", type, "armariumDeviceJgZdsc", status);
	}

	/** 激光 手动输出 */
	public static void armariumsbsz_jg_shoudongshuchu(int scsc, int scgl, int znscgl) {
		armariumsbsz_jianzhi("armariumDeviceJgScsc", scsc, "armariumDeviceJgScgl", scgl, "armariumDeviceJgZnscgl", znscgl);
	}

	/** 睡眠时间 */
	public static void armariumsbsz_shuimian_shijian(String sj1, String sj2) {
		armariumsbsz_jianzhi("armariumDeviceSmSj1", sj1, "armariumDeviceSmSj2", sj2);
	}

	/**
	 * 动作数据：10209 昨天，10210 今天；头帧、尾帧。昨天的也留在 armariumslyBuShuZuoTian
	 */
	public static void armariumsbsj(int zhiling, byte[] touZhen, byte[] weiZhen) {
		// Both frames are joined by a comma, and a null frame becomes an empty string. Example: A7
		// 01 06 00 11 22 33 and 01 02 03 55 give "A7010600112233,01020355".
		String shuju = armariumshiliu(touZhen) + "," + armariumshiliu(weiZhen);
		// Only the yesterday command is also kept locally; any other command value is sent as
		// today's data.
		if (zhiling == Armariumazlycz.ARMARIUM_SB_210_ZT) {
			ArmariumazlyZhiLingKongZhi.armariumslyBuShuZuoTian = shuju;
			armariumsbsz_jianzhi("armariumBuShuZuoTian", shuju);
		} else {
			armariumsbsz_jianzhi("armariumBuShuJinTian", shuju);
		}
	}

	/** 激光数据，送出后清空列表 */
	public static void armariumsbsj211_jiguang() {
		armariumsbsz_jianzhi("armariumJiGuang", armariumshiliu(ArmariumazlyZhiLingKongZhi.armariumslyJiGuangList));
		// The list is cleared after its text has been built, so the asynchronous upload still
		// carries the data. The heart-rate list below is not cleared.
		ArmariumazlyZhiLingKongZhi.armariumslyJiGuangList.clear();
	}

	/** 心率数据 */
	public static void armariumsbsj212_xinlv() {
		armariumsbsz_jianzhi("armariumXinLv", armariumshiliu(ArmariumazlyZhiLingKongZhi.armariumslyXinLvList));
	}

	/** 实时心率 */
	public static void armariumsbsj23_xl(int xinLv) {
		armariumsbsz_jianzhi("armariumShiShiXinLv", xinLv);
	}

	/**
	 * SOS 求助：xinxi 作为一条分段短信发给 shouji
	 */
	public static void armariumsbsj26_jijiu(String shouji, String xinxi) {
		SmsManager duanXin = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
		// divideMessage splits long text into parts that are sent as a single multipart message.
		duanXin.sendMultipartTextMessage(shouji, null, duanXin.divideMessage(xinxi), null, null);
		ZallavelRiZhi.d(LEIMING, " --- ji jiu duan xin " + shouji);
	}

	/** 帧的十六进制文本，多帧用逗号分开 */
	private static String armariumshiliu(List<byte[]> zhenLieBiao) {
		StringBuilder wenBen = new StringBuilder();
		for (byte[] zhen : zhenLieBiao) {
			// A comma goes only between frames, not before the first.
			wenBen.append(wenBen.length() > 0 ? "," : "").append(armariumshiliu(zhen));
		}
		return wenBen.toString();
	}

	private static String armariumshiliu(byte[] zhen) {
		StringBuilder wenBen = new StringBuilder();
		if (zhen != null) {
			for (byte b : zhen) {
				// For a byte argument, %X prints the unsigned value, so 0xA7 becomes "A7", not a
				// negative number.
				wenBen.append(String.format("%02X", b));
			}
		}
		return wenBen.toString();
	}
}
