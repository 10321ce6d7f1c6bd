/*
 * Base class for every test. Before each test it resets the static state that Robolectric keeps
 * between tests in one class loader, then starts the app through ArmariumQiDong.qiDong. The start
 * uses user 7, device DID, and device JSON carrying an SOS number and laser settings; the app is
 * closed after each test. Helpers feed hex replies from the band, list the app's writes as hex,
 * and poll the server stub for uploaded fields.
 */
package zallavel.yidong.armariumweiliao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.tidai.ArmariumShouHuan;
import zallavel.yidong.armariumweiliao.tidai.ZallavelFuWuQi;

/**
 * 测试的开头：应用像手机一样启动（启动命令的 qiDong），连上 HA05A 手环替代品，服务器替代品在运行
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ArmariumJiChu {

	protected static final String DID = "HA05A-0007";
	protected ArmariumQiDong qd;

	@Before
	public void qiDong() throws Exception {
		// Robolectric 一个类加载器跑多个测试：静态状态回到刚启动的样子
		ArmariumActivity.armariumlyShouGongZhiLing = 0;
		ArmariumazlyZhiLingKongZhi.armariumQingChuQuanBuZhiLing();
		ArmariumazlyZhiLingKongZhi.armariumslyJiGuangList.clear();
		ArmariumazlyZhiLingKongZhi.garmariumslySheBeiTongBuShiJianZhiZheng = null;
		ArmariumazlyZhiLingKongZhi.gYongHuWeiZhi = null;
		qd = ArmariumQiDong.qiDong(xingHao(), "V1.0", "{\"armariumScienceUserId\":\"7\",\"mDeviceId\":\"" + DID + "\"}",
				"{\"armariumDeviceSosMobile\":\"13800138000\",\"armariumDeviceJgZdyLc0\":1,\"armariumDeviceJgZdyLc0Gl\":4,"
						+ "\"armariumDeviceJgZdyLc0Sc\":0,\"armariumDeviceJgZdyLc0Sj\":\"9:30\",\"armariumDeviceJgZdyLc0K\":0,"
						+ "\"armariumDeviceJgZdyLc0G\":5}");
	}

	/**
	 * Subclasses may override this to start with a different band model.
	 */
	protected String xingHao() {
		return "HA05A";
	}

	@After
	public void guanBi() {
		qd.guanBi();
	}

	/** 手环应答（十六进制） */
	protected void shouHuanDa(String zhen) {
		qd.shouHuan.tongZhi(ArmariumShouHuan.zhen(zhen));
		ArmariumQiDong.dengDai();
	}

	protected List<String> xieRu() {
		List<String> zhen = new ArrayList<String>();
		for (byte[] z : qd.shouHuan.xieRu) {
			zhen.add(ArmariumShouHuan.shiLiu(z));
		}
		return zhen;
	}

	protected String zuiHouXieRu() {
		List<String> zhen = xieRu();
		return zhen.get(zhen.size() - 1);
	}

	/** 等服务器收到 jian（最多 5 秒），回答它为设备保存的字段 */
	protected JSONObject fuWuQi(String jian) throws Exception {
		JSONObject ziDuan = ZallavelFuWuQi.cha(qd.fuWuQiDiZhi, DID);
		// Up to 50 tries of 100 ms, or 5 seconds. The last answer is returned even if the key
		// never arrived, so the caller's getString then fails.
		for (int i = 0; i < 50 && !ziDuan.has(jian); i++) {
			Thread.sleep(100);
			ziDuan = ZallavelFuWuQi.cha(qd.fuWuQiDiZhi, DID);
		}
		return ziDuan;
	}
}
