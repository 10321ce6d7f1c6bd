/*
 * Runs a firmware update over Bluetooth LE: the screen scans for a device advertising the name
 * "DfuTarg", picks a firmware zip from the app's raw resources by the model string in
 * ArmariumazlyZhiLingKongZhi.gShengJiXingHao, and hands both to ZallavelDfuService through the DFU
 * library. onCreate gets the adapter and the progress label, and onResume registers the progress
 * listener and queues the scan start. The scan stops itself after ten seconds. The listener shows
 * the percentage, and on completion, abort or error it calls huizhuye, which shows a toast and
 * closes the screen. One main-thread Handler carries every delayed step, and onDestroy clears it.
 */
package zallavel.yidong.armariumweiliao;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.shengji.ZallavelDfuService;
import zallavel.yidong.armariumweiliao.armariumxt.ZallavelRiZhi;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class ArmariumShengJiSheBei extends Activity {

    /**
     * Progress label. It is looked up in onCreate only when an adapter exists, and
     * onProgressChanged rewrites it.
     */
    private TextView armariumShengJiLabel;

    /**
     * Log tag for the scan messages. The DFU callbacks log under "dfu" instead.
     */
    private static final String LEIMING = "sheng ji";
    private BluetoothAdapter bluetoothAdapter;     // 蓝牙适配器
    private boolean gSaoMiaoZhong;     // 扫描中
    /**
     * In milliseconds: a scan started by scanLeDevice(true) is stopped 10 s later by a posted
     * runnable.
     */
    private static final long SCAN_PERIOD = 10000;  // 扫描时长
    /**
     * Created in onCreate on the main thread. It queues the 4.9 s scan start, the 10 s scan stop
     * and the 1 s close, and onDestroy drops all of them.
     */
    private Handler gXiTong; // 系统
    private static final int REQUEST_ENABLE_BT = 1; // 启动蓝牙设置请求码
    /**
     * The same callback instance goes to startLeScan and stopLeScan, so that stopping ends exactly
     * this scan.
     */
    private BluetoothAdapter.LeScanCallback gSaoMiaoHuiDiao = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results are handled on the UI thread, so the toasts, the scan stop and the DFU
            // start run there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The advertised name must equal "DfuTarg" exactly, so "dfutarg" or "DfuTarg2"
                    // is ignored. The null check comes first because a device may advertise no
                    // name.
                    if (device.getName() != null && device.getName().equals("DfuTarg")) {
                        ZallavelRiZhi.d(LEIMING, "default");
                        // The first match ends the scan, so later advertisements start no second
                        // update.
                        scanLeDevice(false);
                        ZallavelRiZhi.i(LEIMING, "device: " + device.getName() + "  mac: " + device.getAddress() +
                                "  rssi: " + rssi + "  scanRecord: " + scanRecord);
                        // The model must be set before a device matches, because a switch on a
                        // null String throws NullPointerException. Matching is case-sensitive, and
                        // each model maps to the raw zip of the same lower-case name, e.g.
                        // "HA05A_51" to R.raw.ha05a_51.
                        switch (ArmariumazlyZhiLingKongZhi.gShengJiXingHao) {
                            case "HA01A":
                                // Same chain in every case: the scanned address is the target, the
                                // library's own notification is turned off, the chosen raw zip is
                                // the firmware, and the service class runs the transfer. Results
                                // come back through mDfuProgressListener.
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01a)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA01AX":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01ax)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA01B":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01b)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA01BX":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01bx)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA01C":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01c)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA01D":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha01d)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA05A":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha05a)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA05A_51":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha05a_51)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA05A0_51":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha05a0_51)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA05B":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha05b)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            case "HA06A":
                                new DfuServiceInitiator(device.getAddress())
                                        .setDisableNotification(true)
                                        .setZip(R.raw.ha06a)
                                        .start(getBaseContext(), ZallavelDfuService.class);
                                break;
                            // Any other model, including an empty string, starts no transfer and
                            // closes the screen with the failure toast.
                            default:
                                huizhuye(false);
                                break;
                        }

                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_armarium_sheng_ji_she_bei);
        // A no-argument Handler binds to the current thread's looper, which here is the main
        // thread, so every posted runnable runs on the UI thread.
        gXiTong = new Handler();   // 获取系统通信工具

        // Devices without Bluetooth LE get a toast and the screen is finished.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }

        // 加载蓝牙配置，支持蓝牙低功耗，则获取蓝牙模块 Manager
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A null adapter means the device has no Bluetooth, so the screen finishes before the
        // label is looked up.
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 检查蓝牙配置是否正确
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {

            armariumShengJiLabel = findViewById(R.id.airUpgradeTv);
        }
    }

    @Override
    protected void onResume() {
        // The listener is registered here and unregistered in onPause, so it is attached only
        // while the screen is in the foreground.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        super.onResume();
        // 检查蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        // Every resume queues another scan start 4900 ms later. Returning from the enable prompt
        // resumes the screen again, for example.
        gXiTong.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanLeDevice(true);
            }
        }, 4900L);
    }

    /**
     * isSuccess selects the success or failure toast.
     */
    public void huizhuye(final boolean isSuccess) {
        // Long toast "升级成功" (upgrade succeeded) for true, "升级失败" (upgrade failed) for false.
        if (isSuccess) {
            Toast.makeText(ArmariumShengJiSheBei.this, "升级成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ArmariumShengJiSheBei.this, "升级失败", Toast.LENGTH_LONG).show();
        }
        // The back press runs 1000 ms later on the shared handler. If the screen is destroyed
        // first, onDestroy removes it from the queue.
        gXiTong.postDelayed(new Runnable() {
            @Override
            public void run() {
                ArmariumShengJiSheBei.this.onBackPressed();
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen cancels a queued scan start and stops a running scan.
        if (bluetoothAdapter != null) {
            // Passing null removes every pending runnable on the handler: the queued scan start,
            // the timed stop and the delayed back press.
            gXiTong.removeCallbacksAndMessages(null);
            scanLeDevice(false);
        }
        super.onDestroy();
    }

    /**
     * true posts the timed stop first and then starts scanning. false stops scanning at once and
     * touches no queued runnable.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            // 10秒后停止设备扫描.
            gXiTong.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gSaoMiaoZhong = false;
                    bluetoothAdapter.stopLeScan(gSaoMiaoHuiDiao);
                    // The timed stop also asks the activity to rebuild its options menu.
                    invalidateOptionsMenu();
                }
            }, SCAN_PERIOD);

            gSaoMiaoZhong = true;
            bluetoothAdapter.startLeScan(gSaoMiaoHuiDiao);
        } else {
            gSaoMiaoZhong = false;
            bluetoothAdapter.stopLeScan(gSaoMiaoHuiDiao);
        }

    }

    /**
     * Receives DfuServiceInitiator progress events for the transfer. Most callbacks only log under
     * "dfu". Progress updates the label, and completion, abort and error each end the screen
     * through huizhuye.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onEnablingDfuMode");
        }

        @Override
        public void onProgressChanged(String deviceAddress,
                                      int percent,
                                      float speed,
                                      float avgSpeed,
                                      int currentPart,
                                      int partsTotal) {
            ZallavelRiZhi.i("dfu", "onProgressChanged");

            ZallavelRiZhi.i("dfu", "onProgressChanged" + percent);


            // Shown text is "正在升级:" (upgrading) plus the percent, e.g. 42 gives "正在升级:42%".
            armariumShengJiLabel.setText("正在升级:" + percent + "%");
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDfuCompleted");
            // Only a completed update is success. The screen then shows the success toast and
            // closes one second later.
            huizhuye(true);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            ZallavelRiZhi.i("dfu", "onDfuAborted");
            // A cancelled transfer ends with the failure toast and the screen closes one second
            // later, the same as an error.
            huizhuye(false);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            // Errors and aborts show the failure toast and close the screen.
            ZallavelRiZhi.i("dfu", "onError");
            // Logs the fixed message "upgrade failed, please tap upgrade again". The error code,
            // error type and message are not logged.
            ZallavelRiZhi.i("dfu", "升级失败，请重新点击升级");
            huizhuye(false);

        }
    };
}
