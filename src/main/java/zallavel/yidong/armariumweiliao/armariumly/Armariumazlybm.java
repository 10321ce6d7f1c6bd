/*
 * Static helpers for band frames: a one-byte checksum, an unsigned byte read, and the whole
 * seconds elapsed since a time.
 */
package zallavel.yidong.armariumweiliao.armariumly;

import java.util.Date;

/**
 * 编码：帧的校验、无符号字节、指令队列的时间
 */
public class Armariumazlybm {

	/**
	 * 校验位（倒数第二个字节）：0xF1 之后到校验位之前所有字节之和的低 8 位
	 */
	public static byte armariumjiaoyan(byte[] shuju) {
		int he = 0;
		// The first byte and the last two are skipped. For F1 01 02 00 01 04 55, the sum is
		// 01+02+00+01 = 04, the checksum byte.
		for (int i = 1; i < shuju.length - 2; i++) {
			he += shuju[i];
		}
		return (byte) he;
	}

	/** 无符号读字节，0 到 255 */
	public static int armariumzhengshu(byte b) {
		return b & 0xFF;
	}

	/** 从 shiJian 到现在过了多少整秒 */
	public static long armariumShiJianCha(Date shiJian) {
		// Integer division drops partial seconds; a future time gives a negative result.
		return (new Date().getTime() - shiJian.getTime()) / 1000;
	}
}
