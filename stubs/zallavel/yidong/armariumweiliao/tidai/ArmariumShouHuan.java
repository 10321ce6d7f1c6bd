/*
 * 替代品：手环（设备不重建）。
 * 在 Robolectric 的蓝牙 shadow 上放一个以型号命名的手环（如 HA05A）：数据通道（Nordic UART 的写、通知特征）
 * 和设备信息（型号 2a24、版本 2a26）。应用扫描时找到它，连接后找到服务、读它的型号和版本。
 * 运行给它的应答帧，它作为通知交给应用；它自己什么也不应答。应用写给它的帧按顺序记在 xieRu 里。
 */
package zallavel.yidong.armariumweiliao.tidai;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import zallavel.yidong.armariumweiliao.armariumly.Armariumazlysx;

public class ArmariumShouHuan {

	private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	public final String diZhi;
	/** 应用写给手环的帧 */
	public final List<byte[]> xieRu = new ArrayList<byte[]>();

	private final BluetoothGattService shuJuFuWu;
	private final BluetoothGattService xinXiFuWu;
	private final BluetoothGattCharacteristic tongZhi;
	private BluetoothGatt gatt;
	private BluetoothGattCallback yingYong;   // 应用的回调

	public ArmariumShouHuan(String diZhi, String xingHao, String banBen) {
		this.diZhi = diZhi;
		shuJuFuWu = new BluetoothGattService(UUID.fromString(Armariumazlysx.SHEBEI_SHUJU_FUWU), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		shuJuFuWu.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(Armariumazlysx.SHEBEI_SHUJU_XIE),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		tongZhi = new BluetoothGattCharacteristic(UUID.fromString(Armariumazlysx.SHEBEI_SHUJU_TONGZHI),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
		tongZhi.addDescriptor(new BluetoothGattDescriptor(CCCD,
				BluetoothGattDescriptor.PERMISSION_WRITE));
		shuJuFuWu.addCharacteristic(tongZhi);
		xinXiFuWu = new BluetoothGattService(UUID.fromString(Armariumazlysx.SHEBEI_XINXI_FUWU), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		xinXiFuWu.addCharacteristic(duQu(Armariumazlysx.SHEBEI_XINGHAO, xingHao));
		xinXiFuWu.addCharacteristic(duQu(Armariumazlysx.SHEBEI_BANBEN, banBen));
	}

	private static BluetoothGattCharacteristic duQu(String uuid, String zhi) {
		BluetoothGattCharacteristic teZheng = new BluetoothGattCharacteristic(UUID.fromString(uuid),
				BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
		teZheng.setValue(zhi.getBytes(StandardCharsets.US_ASCII));
		return teZheng;
	}

	/**
	 * 以 mingCheng 出现在扫描里（型号；升级模式下是 DfuTarg）。应用连接它时，连接稍后在主线程接上
	 */
	public void guangBo(String mingCheng) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter.getRemoteDevice(diZhi)).setGattConnectionInterceptor(this::jieShang);
		BluetoothDevice sheBei = ShadowBluetoothDevice.newInstance(diZhi);
		shadowOf(sheBei).setName(mingCheng);
		for (BluetoothAdapter.LeScanCallback huiDiao : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
			huiDiao.onLeScan(sheBei, -50, new byte[0]);
		}
	}

	private void jieShang(BluetoothGatt xinGatt) {
		gatt = xinGatt;
		final ShadowBluetoothGatt ying = shadowOf(xinGatt);
		ying.addDiscoverableService(shuJuFuWu);
		ying.addDiscoverableService(xinXiFuWu);
		ying.allowCharacteristicNotification(tongZhi);
		yingYong = ying.getGattCallback();
		// 转给应用的回调，路过时记下写入的帧
		ying.setGattCallback(new BluetoothGattCallback() {
			@Override
			public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
				yingYong.onConnectionStateChange(g, status, newState);
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt g, int status) {
				yingYong.onServicesDiscovered(g, status);
			}

			@Override
			public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				yingYong.onCharacteristicRead(g, c, status);
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				xieRu.add(c.getValue().clone());
				yingYong.onCharacteristicWrite(g, c, status);
			}
		});
		new Handler(Looper.getMainLooper()).post(() -> ying.notifyConnection(diZhi));
	}

	/** 手环的应答帧作为通知交给应用；应用没打开通知（写 2902）时手环不发 */
	public void tongZhi(byte[] zhen) {
		// A BLE peripheral whose CCCD is not enabled simply sends no notification, but this stub
		// throws IllegalStateException, so an answer fed in before the app writes 2902 fails the
		// test.
		if (!Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, tongZhi.getDescriptor(CCCD).getValue())) {
			throw new IllegalStateException("通知没有打开");
		}
		tongZhi.setValue(zhen);
		yingYong.onCharacteristicChanged(gatt, tongZhi, zhen);
	}

	/** 十六进制文本，如 "A7 02 03 05 F5 01" */
	public static byte[] zhen(String shiLiu) {
		String[] ziJie = shiLiu.trim().split("\\s+");
		byte[] zhen = new byte[ziJie.length];
		for (int i = 0; i < ziJie.length; i++) {
			zhen[i] = (byte) Integer.parseInt(ziJie[i], 16);
		}
		return zhen;
	}

	public static String shiLiu(byte[] zhen) {
		StringBuilder wenBen = new StringBuilder();
		for (byte b : zhen) {
			wenBen.append(wenBen.length() > 0 ? " " : "").append(String.format("%02X", b));
		}
		return wenBen.toString();
	}
}
