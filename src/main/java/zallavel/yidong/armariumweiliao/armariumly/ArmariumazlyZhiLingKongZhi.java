/*
 * Holds process-wide static state: upgrade, user and device fields, cache key names, and a queue
 * of command records. The upgrade screen reads gShengJiXingHao. Commands are appended at the end
 * and read or removed at index 0. Reading and removing both purge expired records first, where a
 * record is expired when Armariumazlybm.armariumShiJianCha of its add time exceeds 5.
 */
package zallavel.yidong.armariumweiliao.armariumly;

import zallavel.yidong.armariumweiliao.armariumly.duotiao.ArmariumazlyZhiLingXuLie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArmariumazlyZhiLingKongZhi {

	public static final String ARMARIUM_SB_SHENGJI = "zallavel.yidong.armariumweiliao.ARMARIUM_SB_SHENGJI";

	public static JSONObject armariumslySheBeidx = null;
	public static String  armariumslyBuShuZuoTian = null;

	public static String  armariumslyJiGuangZuiHouShiJian    = null;
	public static String  armariumslyXinLvZuiHouShiJian      = null;
	public static List<byte[]> armariumslyJiGuangList        = new ArrayList<byte[]>();      //激光数据列表
	public static List<byte[]> armariumslyXinLvList          = new ArrayList<byte[]>();      //心率数据列表

	public static String  armariumslySaoMiaoXinSheBeiDZ   = null;    //扫描到的新设备号
	public static String  gBanBen                           = null; //版本
	public static String gShengJiWenJianMuLu        = null;         //升级文件目录
	public static String gShengJiWenJian        = null;         //升级文件
	/**
	 * Must hold one of the model strings the upgrade screen switches on before that screen finds a
	 * device. Any other value ends the upgrade as a failure.
	 */
	public static String gShengJiXingHao       	= null;     //升级设备型号
	public static String gYongHuJingDu          = null; //用户经度 纬度 城市 位置
	public static String gYongHuWeiDu     	= null;
	public static String gYongHuChenShi    = null;
	public static String gYongHuWeiZhi        = null;
	public static byte garmariumslySheBeiTongBuShiJianZhiZheng[] = null;

	public static final String ARMARIUMLY_HANCUN_SHEBEI_NEIRONG = "armariumlyshebeinr";//缓存设备数据信息
	public static final String ARMARIUMLY_HANCUN_YONGHU_NEIRONG = "armariumlyyonghunr";//缓存用户信息
	public static final String ARMARIUMLY_HANCUN_SHEBEI_BUSHU_ZUOTIAN = "armariumlyshebeibszt";
	public static final String ARMARIUMLY_HANCUN_SHEBEI_JIGUANG_SHIJIAN = "armariumlyshebeijgsj";
	/**
	 * Queue of command records, with the head at index 0.
	 */
	private static List<ArmariumazlyZhiLingXuLie> armariumZhilingList = new ArrayList<ArmariumazlyZhiLingXuLie>();

	public static void armariumAddZhiLing(int armariumtZhilingLeiXing,int armariumtZhilingZhuangTai,int armariumtZhilingBuZhou,boolean mArmariumShiFouZhixing){
		armariumZhilingList.add( new ArmariumazlyZhiLingXuLie (armariumtZhilingLeiXing, armariumtZhilingZhuangTai,armariumtZhilingBuZhou,  mArmariumShiFouZhixing));
	}

	/**
	 * Same as the four-argument overload, but the step argument is not passed to the record
	 * constructor.
	 */
	public static void armariumAddZhiLing(int armariumtZhilingLeiXing,int armariumtZhilingZhuangTai,boolean mArmariumShiFouZhixing){
		armariumZhilingList.add( new ArmariumazlyZhiLingXuLie (armariumtZhilingLeiXing, armariumtZhilingZhuangTai, mArmariumShiFouZhixing));
	}

	/**
	 * Purging first means an expired head is never returned. Returns null when nothing is left.
	 */
	public static ArmariumazlyZhiLingXuLie armariumQuZhiLing(){
		armariumQingChuShiXiaoZhiLing();
		return  armariumZhilingList.size()>0?armariumZhilingList.get(0):null;
	}

	/**
	 * Removes the head if there is one and then purges. Always returns 0, and does nothing but
	 * purge on an empty queue.
	 */
	public static  int armariumShanChuDiYiTiaoZhiLing(){
		if(armariumZhilingList.size()>0){
			armariumZhilingList.remove(0);
		}
		armariumQingChuShiXiaoZhiLing();
		return 0;
	}
	public static void armariumQingChuShiXiaoZhiLing(){
		List<Integer> armariumShanChuLieBiao = new ArrayList<Integer>();
		for (int i = 0; i < armariumZhilingList.size(); i++) {
			// Only a difference greater than 5 expires a record, so a difference of exactly 5 is
			// kept.
			if (Armariumazlybm.armariumShiJianCha(armariumZhilingList.get(i).mArmariumZengJiaShiJian) > 5) {
				armariumShanChuLieBiao.add(i);
			}
		}
		// Example: if indices 1 and 3 of five records expire, removing 3 and then 1 hits both.
		// Going forward would remove 1 and then the record originally at 4.
		if(armariumShanChuLieBiao.size()>0){
			// 从后往前按下标删除，避免下标错位
			for (int i = armariumShanChuLieBiao.size() - 1; i >= 0; i--) {
				// intValue() selects remove(int index). Passing the Integer itself would call
				// remove(Object) and search for an equal element.
				armariumZhilingList.remove(armariumShanChuLieBiao.get(i).intValue());
			}
		}
	}
	/**
	 * Returns false as soon as any record in state 1 has a different type, and true otherwise,
	 * including for an empty queue. Example: with one record of type 3 in state 1, type 3 gives
	 * true and type 4 gives false.
	 */
	public static boolean armariumMeiYouQiTaKaiQiZhiLing(int  armariumtZhilingLeiXing){
		for (int i = 0; i < armariumZhilingList.size(); i++) {
			if(armariumZhilingList.get(i).mArmariumZhilingZhuangTai==1  &&armariumZhilingList.get(i).mArmariumZhilingLeiXing!=armariumtZhilingLeiXing){
				return false;
			}
		}
		return true;
	}
	public static void armariumQingChuQuanBuZhiLing(){
		if(armariumZhilingList!=null){
			armariumZhilingList.clear();
		}else{
			armariumZhilingList = new ArrayList<ArmariumazlyZhiLingXuLie>();
		}
	}

	/**
	 * Joins "index->" plus each record's toString with no separator, e.g. "0->…1->…". An empty
	 * queue gives "".
	 */
	public static String armariumQuanBuZhiLingRiZhi(){
		StringBuffer  armariumfZhiLings = new StringBuffer();
		for (int i = 0; i < armariumZhilingList.size(); i++) {
			armariumfZhiLings.append(i+"->"+armariumZhilingList.get(i).toString());
		}
		return armariumfZhiLings.toString();
	}
}
