/*
 * Characteristic UUIDs as strings. ArmariumActivity matches them against UUID.toString(), which is
 * always lowercase, so these must stay lowercase to match.
 */
package zallavel.yidong.armariumweiliao.armariumly;

/**
 * 手环的服务、特征 UUID
 */
public class Armariumazlysx {

	/** 心率测量 */
	public static final String SHEBEI_TI_ZHENG_CELIANG = "00002a37-0000-1000-8000-00805f9b34fb";

	/** 数据通道（Nordic UART）：服务、写、通知 */
	public static final String SHEBEI_SHUJU_FUWU = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
	/**
	 * Commands are written to this characteristic.
	 */
	public static final String SHEBEI_SHUJU_XIE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
	/**
	 * The band's replies arrive as notifications on this characteristic.
	 */
	public static final String SHEBEI_SHUJU_TONGZHI = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

	/** 设备信息：型号、固件版本 */
	public static final String SHEBEI_XINXI_FUWU = "0000180a-0000-1000-8000-00805f9b34fb";
	public static final String SHEBEI_XINGHAO = "00002a24-0000-1000-8000-00805f9b34fb";
	public static final String SHEBEI_BANBEN = "00002a26-0000-1000-8000-00805f9b34fb";
}
