/*
 * Builds fixed-layout command frames for a Bluetooth device and writes them through a GATT write
 * characteristic. Each frame built here starts with 0xF1 and ends with 0x55. Its second-to-last
 * byte is replaced by Armariumazlybm.armariumjiaoyan computed over the array. The frame is then
 * set on the characteristic and handed to Armariumazlyfw.writeCharacteristic. Several setters
 * report the new setting through Armariumlysbgl after writing, and two methods share state through
 * static fields of ArmariumazlyZhiLingKongZhi: the custom laser course reads its stored settings
 * there, and the 201 time sync leaves its frame there instead of sending it. The int constants are
 * the type codes that the switch statements below match against.
 */
package zallavel.yidong.armariumweiliao.armariumly;

import android.bluetooth.BluetoothGattCharacteristic;

import zallavel.yidong.armariumweiliao.armariumly.duotiao.ArmariumazlyZhiLingXuLie;
import zallavel.yidong.armariumweiliao.armariumxt.ZallavelRiZhi;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙操作
 */
public  class Armariumazlycz {
	/**
	 * Tag passed to every ZallavelRiZhi log call in this class.
	 */
	private final static String LEIMING = "Armariumazlycz";
	

	/*************************************************************常规控制命令****************************************************************/
	

	public static final int ARMARIUM_SB_210_ZT = 10209;// 10209 210 通知，广播 

	public static final int ARMARIUM_SB_210_JT = 10210;// 10210 210 监听，接收数据
 
	public static final int ARMARIUM_SB_211 = 10211;// 10211 211 接收数据完毕

	public static final int ARMARIUM_SB_212 = 10212;// 10212 212 发送查询数据指令

	public static final int ARMARIUM_SB_213 = 10213;// 10213 213
	
	public static final int ARMARIUM_SB_214 = 10214;// 10214 214
 
	public static final int ARMARIUM_SB_215 = 10215; // 10215 215
 
	public static final int ARMARIUM_SB_216 = 10216; // 10216 216
	
	
	/*************************************************************激光****************************************************************/

	public static final int ARMARIUM_SB_XL_ZD = 20104;// 20104 221 心率震动
 
	/**
	 * ARMARIUM_SB_JG_ZD, ARMARIUM_SB_XL_ZD and the three zhong duan codes further down are the
	 * type values that armariumsbsz_zhengdong_221 maps to a frame byte and a server key.
	 */
	public static final int ARMARIUM_SB_JG_ZD = 20117;// 20117 221 激光震动
 
	public static final int ARMARIUM_SD_SB_XL_BJ = 20103;// 20103 心率报警

	/**
	 * ARMARIUM_WY_SB_JG_PD, TNB, GXZ and GXY are the sequence types matched in
	 * armariumsbsz_jiguang_duo_tiao_zhi_ling_224.
	 */
	public static final int ARMARIUM_WY_SB_JG_PD = 20111;// 20111 224 排毒
 
	public static final int ARMARIUM_WY_SB_JG_TNB = 20112;// 20112 224 糖尿病
 
	public static final int ARMARIUM_WY_SB_JG_GXZ = 20113;// 20113 224 血脂高
 
	public static final int ARMARIUM_WY_SB_JG_GXY = 20114;// 20114 224 血压高
 
	public static final int ARMARIUM_WY_SB_JG_ZDY = 20115;// 20115 224 自定义
 
	public static final int ARMARIUM_WY_SB_JG_ZDY_LC = 20116;// 20116 224 自定义疗程
 
	public static final int ARMARIUM_WY_SB_JG_SD_TB = 20121;// 20121
 
	public static final int ARMARIUM_WY_SB_JG_ZY_ZT = 20130;// 20130

	/****************************************************************************************************************************************/
	
	public static final int ARMARIUM_WY_SB_SJ_ZY_ZT = 20140;// 20140
 
	public static final int ARMARIUM_WY_SB_NZ_ZY_ZT = 20150;// 20150
 
	public static final int ARMARIUM_WY_SB_ZD_ZY_ZT = 20160;// 20160
 
	public static final int ARMARIUM_WY_SB_SM_ZY_ZT = 20170;// 20170
 
	public static final int ARMARIUM_WY_SB_SM_SJ_SZ = 20171;// 20171 睡眠时间设置
 
	public static final int ARMARIUM_WY_SB_SJ_TZ_TB = 20146;// 20146

	public static final int ARMARIUM_WY_SB_SJ_TZ_WT = 20148;// 20148
 
	/****************************************************************************************************************************************/
	
	public static final int ARMARIUM_WY_SB_XL_ZDJC = 20101;// 20101 心率自动检测
 
	public static final int ARMARIUM_WY_SB_XL_SDJC = 20102;// 20102 心率手动检测
 
	/**
	 * Sent as byte 07 with server key armariumDeviceIsZd6 by armariumsbsz_zhengdong_221.
	 */
	public static final int ARMARIUM_WY_SB_LD_ZD = 20196;// zhong duan

	/**
	 * Sent as byte 05 with server key armariumDeviceIsZd2 by armariumsbsz_zhengdong_221.
	 */
	public static final int ARMARIUM_WY_SB_FDS_ZD = 20197;// zhong duan
 
	/**
	 * Sent as byte 07, the same byte as ARMARIUM_WY_SB_LD_ZD, but reported under
	 * armariumDeviceIsZd3, so only the server key tells the two apart.
	 */
	public static final int ARMARIUM_WY_SB_DX_ZD = 20195;// zhong duan

	public static final int ARMARIUM_WY_SB_KZSJ = 20190;// 20190
 
	public static final int ARMARIUM_WY_SB_SOS_SJH = 20180;// 20180，sos
 

	/**
	 * 设备信息：型号、设备号
	 */
	public static final int ARMARIUM_SB_XINXI_XINGHAO = 1;
	public static final int ARMARIUM_SB_XINXI_SHEBEIHAO = 2;


	
	
	
	/**
	 * 225 开启自动心率检测
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbszDaKaiZiDongXinLv_225(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// In every frame built in this class, byte 2 equals the number of bytes between it and the
		// verification byte; here 06 covers indices 3 to 8. Integer.valueOf("FF", 16).byteValue()
		// is -1, which is 0xFF on the wire. The 0x28 at index 9 is a placeholder that is
		// overwritten below.
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("02", 16).byteValue(), 
				Integer.valueOf("06", 16).byteValue(),
				Integer.valueOf("05", 16).byteValue(),
				Integer.valueOf("0F", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("15", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("28", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		// %02X on a Byte prints negative values as unsigned, so 0xF1 shows as F1. Each byte adds
		// three characters, so the builder grows past its initial capacity.
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		// The dump is logged before the write is issued, so it appears whatever the write's
		// outcome.
		ZallavelRiZhi.d(
				LEIMING,
				" ---  open zi dong \u5fc3\u7387\u68c0\u6d4b\u8bbe\u7f6e 225 data "
						+ stringBuffer + " mWriteCharacteristic "
						+ mWriteCharacteristic);
		
		// The frame is placed on the characteristic first so that the following
		// writeCharacteristic call carries it.
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/**
	 * 设置 235 心率警报值
	 * @param heartRateUp 上限
	 * @param heartRateDown 下限
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_xlbj(int heartRateUp,
			int heartRateDown,
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// Same layout as the 225 frame except index 4 (FF) and index 6 (00), with the limits at
		// indices 7 and 8. The casts keep the low 8 bits, so 150 is sent as 0x96; values above 255
		// wrap, for example 260 becomes 0x04.
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("02", 16).byteValue(), 
				Integer.valueOf("06", 16).byteValue(),
				Integer.valueOf("05", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				(byte)heartRateUp,
				(byte)heartRateDown,
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		ZallavelRiZhi.d(
				LEIMING,
				" ---  \u5fc3\u7387\u68c0\u6d4b\u8bbe\u7f6e 235 data "
						+ stringBuffer + " mWriteCharacteristic "
						+ mWriteCharacteristic);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/**
	 * 23 实时数据
	 */
	public static void armariumsbsz_sssj_kai(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// State 01 is sent for on, and the _guan variant below sends 00.
		armariumsbsz_sssj("01", mArmariumazlyfw, mWriteCharacteristic);
	}
	public static void armariumsbsz_sssj_guan(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		armariumsbsz_sssj("00", mArmariumazlyfw, mWriteCharacteristic);
	}
	/**
	 * state is parsed as hex into index 3, so "1F" gives 31. Text that is not hex throws
	 * NumberFormatException, which is not caught here.
	 */
	public static void armariumsbsz_sssj(String state, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("03", 16).byteValue(), 
				Integer.valueOf("01", 16).byteValue(),
				Integer.valueOf(state, 16).byteValue(),
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		ZallavelRiZhi.d(
				LEIMING,
				" ---  \u5fc3\u7387\u68c0\u6d4b\u8bbe\u7f6e shi shi shu ju 23 data "
						+ stringBuffer);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/**
	 * 235 心率检测
	 * @param state
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_xljc_sd02(String state, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("02", 16).byteValue(), 
				Integer.valueOf("06", 16).byteValue(),
				Integer.valueOf("05", 16).byteValue(),
				Integer.valueOf(state, 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("FF", 16).byteValue(),
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		ZallavelRiZhi.d(
				LEIMING,
				" ---  \u5fc3\u7387\u68c0\u6d4b\u8bbe\u7f6e 235 data "
						+ stringBuffer);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/**
	 * 数据同步
	 */
	//数据同步210通知广播
	public static void armariumazlysj210_zt(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// Sends type 00 with date 01 through armariumazlyriqishuju. The two methods below send
		// 00/00 and 01/00.
		armariumazlyriqishuju("00", "01", mArmariumazlyfw, mWriteCharacteristic);
	}
	//数据同步210监听
	public static void armariumazlysj210_jt(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		armariumazlyriqishuju("00", "00", mArmariumazlyfw, mWriteCharacteristic);
	}
	//211 接收数据完毕
	public static void armariumazlysj211(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		armariumazlyriqishuju("01", "00",mArmariumazlyfw, mWriteCharacteristic);
	}
	//按类型和日期发送数据同步指令
	public static void armariumazlyriqishuju(String type,String date, 
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// type goes to index 3 and date to index 4, both parsed as hex, giving F1 01 02 type date
		// check 55.
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("01", 16).byteValue(), 
				Integer.valueOf("02", 16).byteValue(),
				Integer.valueOf(type, 16).byteValue(),
				Integer.valueOf(date, 16).byteValue(),
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		ZallavelRiZhi.d(
				LEIMING,
				" ---  210 data "
						+ stringBuffer);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/**
	 * 212 请求同步设备数据
	 */
	public static void armariumazlychaxun(String queryType, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// queryType is parsed as hex into index 3, giving F1 01 01 q check 55. The value is chosen
		// by the caller.
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("01", 16).byteValue(), 
				Integer.valueOf("01", 16).byteValue(),
				Integer.valueOf(queryType, 16).byteValue(),
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		StringBuilder stringBuffer = new StringBuilder(senddata.length);
		
		for (byte byteChar : senddata)
			stringBuffer.append(String.format("%02X ", byteChar));
		
		ZallavelRiZhi.d(
				LEIMING,
				" ---  212 data "
						+ stringBuffer);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	/*****************************************************************224************************************************************/
	/**
	 * 激光自动输出
	 * @param startOrStop 开启关闭
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_jiguangzidongshuchu(int startOrStop,
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// This short form always sends a circulation count of 1.
		armariumsbsz_jiguangzidongshuchu(startOrStop, 1, mArmariumazlyfw, mWriteCharacteristic);
	}
	
	/**
	 * 激光自动输出，带次数
	 * @param startOrStop 开启关闭
	 * @param circulation
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_jiguangzidongshuchu(int startOrStop, int circulation,
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		
		// Indices 4 to 10 are fixed. startOrStop goes to index 11 and circulation to index 12; the
		// casts keep only the low 8 bits, so 256 becomes 0. Unlike the heart-rate commands,
		// nothing is logged.
		byte[] senddata = { Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("02", 16).byteValue(), 
				Integer.valueOf("0A", 16).byteValue(),
				Integer.valueOf("04", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("01", 16).byteValue(),
				Integer.valueOf("01", 16).byteValue(),
				Integer.valueOf("08", 16).byteValue(),
				Integer.valueOf("1E", 16).byteValue(),
				Integer.valueOf("0A", 16).byteValue(),
				Integer.valueOf("01", 16).byteValue(),
				(byte) startOrStop,
				(byte)circulation,
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		mWriteCharacteristic.setValue(senddata);
		
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	/*****************************************************************200 201************************************************************/
	/**
	 * 同步时间 200
	 */
	public static void armariumsbsz_jiaozhunshijian200(Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// One Calendar snapshot supplies every field, so the date and time sent are consistent
		// with each other.
		Calendar calendar = Calendar.getInstance();
		int week = calendar.get(Calendar.DAY_OF_WEEK);//周日为1，周六为7
		if(week==1){
			week = 7;
		}
		else{
			--week;//周一为1，周日为7
		}
		// The year is sent as YEAR%2000, so 2000+n gives n. Calendar.MONTH is zero-based, so +1
		// turns January's 0 into 1. HOUR_OF_DAY is the 24-hour value.
		byte[] senddata = { 
				Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("00", 16).byteValue(), 
				Integer.valueOf("08", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				(byte) (calendar.get(Calendar.YEAR)%2000),
				(byte) (calendar.get(Calendar.MONTH) + 1),
				(byte) (calendar.get(Calendar.DAY_OF_MONTH)),
				(byte) (calendar.get(Calendar.HOUR_OF_DAY)),
				(byte) (calendar.get(Calendar.MINUTE)),
				(byte) (calendar.get(Calendar.SECOND)),
				(byte)week,
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		// The time frame is written immediately; armariumsbsz_jiaozhunshijian201_tongbu also calls
		// this method before it builds its own frame.
		mWriteCharacteristic.setValue(senddata);
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	/**
	 * 校准时间201，指令保存待发送
	 */
	public static void armariumsbsz_jiaozhunshijian201_tongbu(JSONObject jsonObject,Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// A null object or a missing key returns silently, with nothing sent and nothing stored.
		if (jsonObject != null) {
			if (jsonObject.has("armariumsjxs") && jsonObject.has("armariumsjfz")) {
				try {
					String shijian_xiaoshi = jsonObject.getString("armariumsjxs");
					String shijian_fenzhong = jsonObject.getString("armariumsjfz");
					// Both values must be non-blank text before getInt is tried. Text that getInt
					// cannot turn into a number throws JSONException, which is caught below.
					if (shijian_xiaoshi != null && shijian_xiaoshi.trim().length() >= 1 && shijian_fenzhong != null && shijian_fenzhong.trim().length() >= 1) {
						int hour = jsonObject.getInt("armariumsjxs");
						int minute = jsonObject.getInt("armariumsjfz");
						// Both must be strictly positive, so an hour or minute of 0 skips
						// everything, including the 200 time write.
						if (hour > 0 && minute > 0) {
							// 发送同步时间指令
							armariumsbsz_jiaozhunshijian200(mArmariumazlyfw, mWriteCharacteristic);
							// hour%12 folds to a 12-hour value and minute%60 leaves 1 to 59
							// unchanged. For example, 15 and 30 put 03 and 1E at indices 5 and 6.
							byte[] senddata = { 
									Integer.valueOf("F1", 16).byteValue(), 
									Integer.valueOf("00", 16).byteValue(), 
									Integer.valueOf("09", 16).byteValue(),
									Integer.valueOf("01", 16).byteValue(),
									Integer.valueOf("00", 16).byteValue(),
									(byte) (hour%12),
									(byte) (minute%60),
									Integer.valueOf("00", 16).byteValue(),
									Integer.valueOf("00", 16).byteValue(),
									Integer.valueOf("00", 16).byteValue(),
									Integer.valueOf("00", 16).byteValue(),
									Integer.valueOf("00", 16).byteValue(),
									Integer.valueOf("03", 16).byteValue(),
									Integer.valueOf("55", 16).byteValue() };
							
							// 验证
							senddata[senddata.length - 2] = Armariumazlybm.armariumjiaoyan(senddata);
							// This frame is not written here. It is left in a static field of
							// ArmariumazlyZhiLingKongZhi for other code to send, and a later call
							// replaces it. mWriteCharacteristic is used only by the 200 write
							// above.
							ArmariumazlyZhiLingKongZhi.garmariumslySheBeiTongBuShiJianZhiZheng = senddata;
						}
					}
				} catch (JSONException e) {
					// Because getInt runs before the 200 call, a parse failure means neither frame
					// is produced.
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 微调时间201
	 */
	public static void armariumsbsz_jiaozhunshijian201_weitiao(String mXinghao,Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// zengjian fills the last payload byte. It is 60 only on an exact, case-sensitive match
		// with HA05A or HA05B, and 1 for any other model. mXinghao must not be null.
		int zengjian = 1;
		if (mXinghao.equals("HA05A") || mXinghao.equals("HA05B")) {
			zengjian = 60;
		}
		// Same 201 header as the stored sync frame, but index 4 is 02 instead of 00, the hour and
		// minute slots stay zero, and index 11 carries zengjian. This frame is written at once
		// rather than stored.
		byte[] senddata = { 
				Integer.valueOf("F1", 16).byteValue(), 
				Integer.valueOf("00", 16).byteValue(), 
				Integer.valueOf("09", 16).byteValue(),
				Integer.valueOf("01", 16).byteValue(),
				Integer.valueOf("02", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				Integer.valueOf("00", 16).byteValue(),
				(byte)zengjian,
				Integer.valueOf("03", 16).byteValue(),
				Integer.valueOf("55", 16).byteValue() };
		
		// 验证
		senddata[senddata.length - 2] = Armariumazlybm
				.armariumjiaoyan(senddata);
		
		mWriteCharacteristic.setValue(senddata);
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	
	/**
	 * 震动221
	 * @param sbshuxing
	 * @param type
	 * @param s
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_zhengdong_221(JSONObject sbshuxing, int type, int s, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// All JSON errors are caught at the end, so a missing or non-integer armariumzdcs means no
		// write and no server update.
		try {
			
			// 震动次数，为0时取2
			int dianshu = sbshuxing.getInt("armariumzdcs");
			if (dianshu == 0) {
				dianshu = 2;
			}
			// params starts from Armariumlysbgl.armariumsbsz_kaitou and receives one key per type
			// in the switch. It is posted through Armariumlysbgl.armariumsbsz only after the
			// write.
			StringBuffer params = Armariumlysbgl.armariumsbsz_kaitou();
			// s goes to index 5 and dianshu to index 6. Index 4 starts at 08, and the switch below
			// replaces it for known types.
			byte[] senddata = { 
					Integer.valueOf("F1", 16).byteValue(), 
					Integer.valueOf("02", 16).byteValue(), 
					Integer.valueOf("06", 16).byteValue(),
					Integer.valueOf("01", 16).byteValue(),
					Integer.valueOf("08", 16).byteValue(),
					(byte)s,
					(byte)dianshu,
					Integer.valueOf("01", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("12", 16).byteValue(),
					Integer.valueOf("55", 16).byteValue() };
			// An unmatched type keeps index 4 at 08, still writes the frame, and posts params with
			// no key appended.
			switch (type) {
			case Armariumazlycz.ARMARIUM_WY_SB_LD_ZD:
				senddata[4] = Integer.valueOf("07",16).byteValue();
				params.append("&armariumDeviceIsZd6=").append(s);
				break;
			case Armariumazlycz.ARMARIUM_WY_SB_DX_ZD:
				senddata[4] = Integer.valueOf("07",16).byteValue();
				params.append("&armariumDeviceIsZd3=").append(s);
				break;
			case Armariumazlycz.ARMARIUM_SB_JG_ZD:
				senddata[4] = Integer.valueOf("01",16).byteValue();
				params.append("&armariumDeviceIsZd5=").append(s);
				break;

			case Armariumazlycz.ARMARIUM_WY_SB_FDS_ZD:
				senddata[4] = Integer.valueOf("05",16).byteValue();
				params.append("&armariumDeviceIsZd2=").append(s);
				break;
			case Armariumazlycz.ARMARIUM_SB_XL_ZD:
				senddata[4] = Integer.valueOf("02",16).byteValue();
				params.append("&armariumDeviceIsZd4=").append(s);
				break;
			default:
				break;
			}

			// 验证
			senddata[senddata.length - 2] = Armariumazlybm
					.armariumjiaoyan(senddata);

			// The verification byte is computed after the switch, so it covers the final value of
			// index 4.
			mWriteCharacteristic.setValue(senddata);
			mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
			
			// 更新数据
			Armariumlysbgl.armariumsbsz(params.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 激光223 开启或关闭不自动输出
	 * @param type 
	 * @param status 1 开启，其他 关闭
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsbsz_jiguang_shoudong_ZT_223(int type, int status, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// 开启
		if (status == 1) {
			// The array from Armariumazlyzhiling is sent unchanged, with no verification byte
			// recomputed here.
			armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_LaserNoAutoOutput_open, mArmariumazlyfw,
					mWriteCharacteristic);
		}
		// 关闭
		else {
			// Any status other than 1, including 0 or negative values, sends the close array. The
			// server update below runs in both branches with the raw status.
			armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_LaserNoAutoOutput_close, mArmariumazlyfw,
					mWriteCharacteristic);
		}

		// 更新服务器
		Armariumlysbgl.armariumsbsz_jg_zidongshuchu(type,
				status);

	}

	//激光223手动输出
	public static void armariumsbsz_jiguang_shoudong_223(JSONObject sb_xinxi, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// scsc goes to index 7. Index 6 stays 02 unless znscgl is 1, in which case scgl replaces
		// it.
		try {
			// 发送223，输出命令
			byte[] senddata = { Integer.valueOf("F1", 16).byteValue(),
					Integer.valueOf("02", 16).byteValue(),
					Integer.valueOf("05", 16).byteValue(),
					Integer.valueOf("03", 16).byteValue(),
					Integer.valueOf("FF", 16).byteValue(),
					Integer.valueOf("01", 16).byteValue(),
					Integer.valueOf("02", 16).byteValue(),
					(byte) sb_xinxi.getInt("scsc"),
					Integer.valueOf("03", 16).byteValue(),
					Integer.valueOf("55", 16).byteValue() };
			// Only znscgl == 1 puts scgl into the frame, but the update call reads scgl every
			// time. If scgl is absent, getInt throws after the write has already gone out, and the
			// server update is skipped.
			if (sb_xinxi.getInt("znscgl") == 1) {
				senddata[6] = (byte) sb_xinxi.getInt("scgl");
			}
			// 验证
			senddata[senddata.length - 2] = Armariumazlybm.armariumjiaoyan(senddata);
			// 发送
			mWriteCharacteristic.setValue(senddata);
			mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);

			// 更新数据
			Armariumlysbgl.armariumsbsz_jg_shoudongshuchu(sb_xinxi.getInt("scsc"),
					sb_xinxi.getInt("scgl"),
					sb_xinxi.getInt("znscgl"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//激光224自定义疗程
	public static void armariumsbsz_jiguang_zidingyi_lc_224(int cycle,
			int option,
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// Settings come from the shared static JSONObject
		// ArmariumazlyZhiLingKongZhi.armariumslySheBeidx under keys built from cycle. For example,
		// cycle 2 reads armariumDeviceJgZdyLc2 plus the suffixes Gl, Sc, Sj, K and G, so that
		// object must be filled before the call.
		try {
			
			// 发送命令
			// F1 02 0A 04 00 00 00 00 00 00 00 00 00 00 55
			byte[] senddata = {
					Integer.valueOf("F1", 16).byteValue(),
					Integer.valueOf("02", 16).byteValue(),
					Integer.valueOf("0A", 16).byteValue(),
					Integer.valueOf("04", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("00", 16).byteValue(),
					Integer.valueOf("55", 16).byteValue() };

			// Nothing is sent unless the course flag equals 1. A missing key throws JSONException,
			// which is caught below and also results in no write.
			if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle) == 1) {
				// A Gl of 0 sets index 5 to 01. A Gl of 4 sets index 4 to 01 and index 5 to 02.
				// Any other Gl is copied to index 5, and index 4 stays 00.
				if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "Gl") == 0) {
					
					senddata[5] = Integer.valueOf("01",16).byteValue();
				} else if(ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "Gl") == 4){
					senddata[4] = Integer.valueOf("01",16).byteValue();
					senddata[5] = Integer.valueOf("02",16).byteValue();
				} else {
					senddata[5] = (byte) ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "Gl");
				}

				// A zero Sc, K or G is replaced by 8, 7 or 3; the hex literals 08, 07 and 03 have
				// those same decimal values.
				if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "Sc") == 0) {
					senddata[6] = Integer.valueOf("08",16).byteValue();
				} else {
					senddata[6] = (byte) ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "Sc");
				}
				// Sj is text. The value "0", or anything that does not split into exactly two
				// parts on ':', gives 8 and 0 at indices 7 and 8. Otherwise both parts are parsed
				// as decimal, so "21:30" gives 21 and 30. A non-numeric part throws
				// NumberFormatException, which the JSONException catch does not handle.
				if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getString("armariumDeviceJgZdyLc"
						+ cycle + "Sj").equals("0")) {
					senddata[7] = Integer.valueOf("08",16).byteValue();
					senddata[8] = Integer.valueOf("00",16).byteValue();
				} else {
					String[] shijian = ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getString(
							"armariumDeviceJgZdyLc" + cycle + "Sj").split(":");
					if(shijian.length==2){
						senddata[7] = (byte) Integer.parseInt(shijian[0]);
						senddata[8] = (byte) Integer.parseInt(shijian[1]);
					}
					else{
						senddata[7] = Integer.valueOf("08",16).byteValue();
						senddata[8] = Integer.valueOf("00",16).byteValue();
					}
				}
				if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "K") == 0) {
					senddata[9] = Integer.valueOf("07",16).byteValue();
				} else {
					senddata[9] = (byte) ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "K");
				}
				if (ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "G") == 0) {
					senddata[10] = Integer.valueOf("03",16).byteValue();
				} else {
					senddata[10] = (byte) ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getInt("armariumDeviceJgZdyLc" + cycle + "G");
				}
				// Any nonzero option is sent as 01.
				if (option == 0) {
					senddata[11] = Integer.valueOf("00",16).byteValue();
				} else {
					senddata[11] = Integer.valueOf("01",16).byteValue();
				}
				// Index 12 is cycle plus one, so cycle 0 sends 01.
				senddata[12] = (byte)(cycle+1);
				// 验证
				senddata[senddata.length - 2] = Armariumazlybm.armariumjiaoyan(senddata);
				mWriteCharacteristic.setValue(senddata);
				mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送224多条指令序列中的当前步骤
	 */
	public static void armariumsbsz_jiguang_duo_tiao_zhi_ling_224(ArmariumazlyZhiLingXuLie vs,
			Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		// Only step 2 is sent here, plus step 3 for ARMARIUM_WY_SB_JG_GXY; any other step or type
		// sends nothing. A mArmariumZhilingZhuangTai of 1 picks the on array, and any other value
		// picks the close array.
		switch (vs.mArmariumZhilingLeiXing) {
		case ARMARIUM_WY_SB_JG_PD:// 排毒
			if (vs.mArmariumZhilingBuZhou == 2) {
				if (vs.mArmariumZhilingZhuangTai == 1) {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Detoxification_on_second, mArmariumazlyfw, mWriteCharacteristic);
				} else {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Detoxification_close_second, mArmariumazlyfw, mWriteCharacteristic);
				}
			} 
			break;
		case ARMARIUM_WY_SB_JG_TNB:// 糖尿病
			if (vs.mArmariumZhilingBuZhou == 2) {
				if (vs.mArmariumZhilingZhuangTai == 1) {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Diabetes_on_second, mArmariumazlyfw, mWriteCharacteristic);
				} else {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Diabetes_close_second, mArmariumazlyfw, mWriteCharacteristic);
				}
			} 
			break;
		case ARMARIUM_WY_SB_JG_GXZ:// 血脂高
			if (vs.mArmariumZhilingBuZhou == 2) {
				if (vs.mArmariumZhilingZhuangTai == 1) {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hyperlipidemia_on_second, mArmariumazlyfw, mWriteCharacteristic);
				} else {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hyperlipidemia_close_second, mArmariumazlyfw, mWriteCharacteristic);
				}
			} 
			break;
		case ARMARIUM_WY_SB_JG_GXY:// 血压高
			if (vs.mArmariumZhilingBuZhou == 2) {
				if (vs.mArmariumZhilingZhuangTai == 1) {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_second, mArmariumazlyfw, mWriteCharacteristic);
				} else {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_close_second, mArmariumazlyfw, mWriteCharacteristic);
				}
			} else if (vs.mArmariumZhilingBuZhou == 3) {
				// ARMARIUM_WY_SB_JG_GXY is the only sequence handled with a third step.
				if (vs.mArmariumZhilingZhuangTai == 1) {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_on_third, mArmariumazlyfw, mWriteCharacteristic);
				} else {
					armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_JG_Hypertension_close_third, mArmariumazlyfw, mWriteCharacteristic);
				}
			} 
			break;
		default:
			break;
		}
	}

	/**
	 * 设置睡眠时间
	 */
	public static void armariumsbsz_shuimian_shijian_226(JSONObject sb_xinxi, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic) {
		try {

			// If either key is missing, the method returns with no log and no write.
			if (sb_xinxi.has("armariumsj1") && sb_xinxi.has("armariumsj2")) {
					String sj1 = sb_xinxi.getString("armariumsj1");
					String sj2 = sb_xinxi.getString("armariumsj2");
					// Text before the first ':' is the hour and the next part is the minute. Extra
					// parts such as seconds are ignored, and a string without ':' falls through
					// silently.
					String[] sj11 = sj1.split(":");
					String[] sj22 = sj2.split(":");
					if (sj11 != null && sj11.length > 1 && sj22 != null && sj22.length > 1) {
						// parseInt throws NumberFormatException on non-digit text, and it is not
						// caught here.
						int sj1hour = Integer.parseInt(sj11[0]);
						int sj1minute = Integer.parseInt(sj11[1]);
						int sj2hour = Integer.parseInt(sj22[0]);
						int sj2minute = Integer.parseInt(sj22[1]);
						// Hours outside 0 to 23 or minutes outside 0 to 59 are only logged;
						// nothing is sent or reported.
						if (sj1hour >= 0 && sj1hour < 24 && sj2hour >= 0 && sj2hour < 24) {
							if (sj1minute >= 0 && sj1minute <= 59 && sj2minute >= 0 && sj2minute <= 59) {
								// 发送226，输出命令
								// F1 02 06 06 FF 06 00 12 00 01 55
								// F1 02 06 06 FF 0A 23 0C 14 01 55

								byte[] senddata = { 
										Integer.valueOf("F1", 16).byteValue(),
										Integer.valueOf("02", 16).byteValue(), 
										Integer.valueOf("06", 16).byteValue(),
										Integer.valueOf("06", 16).byteValue(),
										Integer.valueOf("FF", 16).byteValue(),
										(byte) sj1hour, 
										(byte) sj1minute, 
										(byte) sj2hour, 
										(byte) sj2minute,
										Integer.valueOf("01", 16).byteValue(),
										Integer.valueOf("55", 16).byteValue() };
								// 验证
								senddata[senddata.length - 2] = Armariumazlybm
										.armariumjiaoyan(senddata);

								// 发送
								mWriteCharacteristic.setValue(senddata);
								// For example, 22:30 and 07:00 put 16 1E 07 00 at indices 5 to 8.
								// The server update then receives the original strings sj1 and
								// sj2.
								mArmariumazlyfw
										.writeCharacteristic(mWriteCharacteristic);
								// 更新数据
								Armariumlysbgl
										.armariumsbsz_shuimian_shijian(sj1,
												sj2);
							} else {
								ZallavelRiZhi.e(LEIMING,
										"armariumsbsz_shuimian_shijian_226 fen zhong cuo wu");
							}
						} else {
							ZallavelRiZhi.e(LEIMING,
									"armariumsbsz_shuimian_shijian_226 xiao shi cuo wu");
						}

					}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设备执行命令
	 * @param data
	 * @param mArmariumazlyfw
	 * @param mWriteCharacteristic
	 */
	public static void armariumsb_zhixing_zhiling(byte[] data, Armariumazlyfw mArmariumazlyfw, BluetoothGattCharacteristic mWriteCharacteristic){
		// Unlike the builders above, this method computes no verification byte and logs nothing,
		// so data must already be a complete frame.
		mWriteCharacteristic.setValue(data);
		mArmariumazlyfw.writeCharacteristic(mWriteCharacteristic);
	}
	
	
}
