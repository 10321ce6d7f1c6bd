/*
 * The launch screen, which drives the whole band session through broadcasts from the bound
 * Armariumazlyfw. onCreate loads the saved user and device JSON, registers the receiver, then
 * binds; once the service is connected and initialised, an LE scan picks the first device whose
 * name starts with "HA" and connects to it. Service discovery selects the characteristics and
 * reads the version. The next data broadcast, seen while the step is 1, is taken as the model and
 * starts the sync. Each operation broadcast then advances armariumXiaYiBu: 210 today, 211, then
 * the "02" query, then back to 0. The step and the characteristics are static fields shared with
 * other classes.
 */
package zallavel.yidong.armariumweiliao;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;
import android.widget.Toast;

import zallavel.yidong.armariumweiliao.armariumly.ArmariumazlyZhiLingKongZhi;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlycz;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlyfw;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlysx;
import zallavel.yidong.armariumweiliao.armariumly.Armariumazlyzhiling;
import zallavel.yidong.armariumweiliao.armariumly.Armariumlysbgl;
import zallavel.yidong.armariumweiliao.armariumxt.ZallavelRiZhi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动界面：绑定蓝牙服务，扫描、连接手环，自动同步手环数据，接收服务的广播
 */
public class ArmariumActivity extends Activity {

    private static final String LEIMING = "ArmariumActivity";

    public static int armariumlyShouGongZhiLing = 0;    // 手动指令，调用者在指令前设置
    public static int armariumlyjieshouzhiling = 0;     // 接收数据的指令
    /**
     * 0 means idle, and 1 means the model read is awaited. Any other value is one of the
     * Armariumazlycz sync step constants; the step returns to 0 after 212.
     */
    public static int armariumlyZiDongZhiLing = 0;      // 自动同步的步骤
    public static BluetoothGattCharacteristic gLyXieFuWu = null;      // 写特征
    public static BluetoothGattCharacteristic gLyXingHaoFuWu = null;  // 型号特征 2a24
    /**
     * Stays null until onCreate parses it; Armariumlysbgl reads the user and device ids from it
     * for every upload.
     */
    public static JSONObject armariumslyyhdx = null;    // 登录的用户

    private Armariumazlyfw gLyFuWu;                 // 蓝牙服务
    private BluetoothAdapter bluetoothAdapter;      // 蓝牙适配器
    private TextView gZhuangTai;                    // 状态、心率

    private final ServiceConnection gFuWuLianJie = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            gLyFuWu = ((Armariumazlyfw.LocalBinder) service).getService();
            // If initialize fails, the method returns without scanning, so no band is ever
            // connected.
            if (!gLyFuWu.initialize()) {
                return;
            }
            bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            bluetoothAdapter.startLeScan(gSaoMiaoHuiDiao);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            gLyFuWu = null;
        }
    };

    /**
     * 第一个名字以 "HA"（型号）开头的设备就是手环
     */
    private final BluetoothAdapter.LeScanCallback gSaoMiaoHuiDiao = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // A null name is skipped. Scanning stops on the first match, so only one band is
            // connected per scan.
            if (device.getName() != null && device.getName().startsWith("HA")) {
                ZallavelRiZhi.i(LEIMING, "device: " + device.getName() + "  mac: " + device.getAddress());
                // The address is kept in the shared static so code outside this screen can find
                // the connected band.
                ArmariumazlyZhiLingKongZhi.armariumslySaoMiaoXinSheBeiDZ = device.getAddress();
                bluetoothAdapter.stopLeScan(this);
                gLyFuWu.connect(device.getAddress());
            }
        }
    };

    private final BroadcastReceiver gJieShouQi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Armariumazlyfw.SHEBEI_YILIANJIE:
                    gZhuangTai.setText("已连接");
                    break;
                case Armariumazlyfw.SHEBEI_WEILIANJIE:
                    gZhuangTai.setText("未连接");
                    break;
                case Armariumazlyfw.SHEBEI_FAXIAN:
                    armariumFaXianFuWu();
                    break;
                case Armariumazlyfw.SHEBEI_SHUJU:
                    // 读版本后连着读的型号：开始自动同步
                    if (armariumlyZiDongZhiLing == 1) {
                        // The step is set to 1 only in armariumFaXianFuWu. Data broadcasts
                        // arriving at any other step (other band replies, for example) are ignored
                        // here.
                        ArmariumazlyZhiLingKongZhi.gShengJiXingHao = intent.getStringExtra(Armariumazlyfw.CANSHU_SHUJU);
                        // The step is set before the write, so the operation broadcast that
                        // answers it finds ARMARIUM_SB_210_ZT in armariumXiaYiBu.
                        armariumlyZiDongZhiLing = Armariumazlycz.ARMARIUM_SB_210_ZT;
                        Armariumazlycz.armariumazlysj210_zt(gLyFuWu, gLyXieFuWu);
                    }
                    break;
                case Armariumazlyfw.SHEBEI_ARMARIUM_LY_CAOZUO:
                    armariumXiaYiBu();
                    break;
                case Armariumazlyfw.SHEBEI_ARMARIUM_TISHI:
                    Toast.makeText(ArmariumActivity.this, intent.getStringExtra(Armariumazlyfw.CANSHU_SHUJU), Toast.LENGTH_SHORT).show();
                    break;
                case Armariumazlyfw.SHEBEI_LY_YM_SHUAXIN:
                    gZhuangTai.setText("心率:" + intent.getStringExtra(Armariumazlyfw.CANSHU_SHUJU));
                    break;
                case ArmariumazlyZhiLingKongZhi.ARMARIUM_SB_SHENGJI:
                    // 手环进入升级模式，重启为 DfuTarg
                    Armariumazlycz.armariumsb_zhixing_zhiling(Armariumazlyzhiling.ARMARIUM_SB_SettingUpdateCommand, gLyFuWu, gLyXieFuWu);
                    startActivity(new Intent(ArmariumActivity.this, ArmariumShengJiSheBei.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_armarium);
        gZhuangTai = findViewById(R.id.armariumZhuangTaiTv);
        // The address is set here, before any sync can trigger an upload.
        Armariumlysbgl.gFuWuQiDiZhi = getString(R.string.armarium_fuwuqi);

        // 用户和设备信息（登录、绑定设备后存下的）
        SharedPreferences hanCun = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        try {
            // Missing preferences fall back to "{}". A parse failure is printed and leaves both
            // fields as they were (null on first start).
            armariumslyyhdx = new JSONObject(hanCun.getString(ArmariumazlyZhiLingKongZhi.ARMARIUMLY_HANCUN_YONGHU_NEIRONG, "{}"));
            ArmariumazlyZhiLingKongZhi.armariumslySheBeidx = new JSONObject(hanCun.getString(ArmariumazlyZhiLingKongZhi.ARMARIUMLY_HANCUN_SHEBEI_NEIRONG, "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IntentFilter guoLv = new IntentFilter();
        guoLv.addAction(Armariumazlyfw.SHEBEI_YILIANJIE);
        guoLv.addAction(Armariumazlyfw.SHEBEI_WEILIANJIE);
        guoLv.addAction(Armariumazlyfw.SHEBEI_FAXIAN);
        guoLv.addAction(Armariumazlyfw.SHEBEI_SHUJU);
        guoLv.addAction(Armariumazlyfw.SHEBEI_ARMARIUM_LY_CAOZUO);
        guoLv.addAction(Armariumazlyfw.SHEBEI_ARMARIUM_TISHI);
        guoLv.addAction(Armariumazlyfw.SHEBEI_LY_YM_SHUAXIN);
        guoLv.addAction(ArmariumazlyZhiLingKongZhi.ARMARIUM_SB_SHENGJI);
        // The receiver is not exported, so only broadcasts from this app reach it; it is
        // registered before binding, so the service has a listener from the start.
        registerReceiver(gJieShouQi, guoLv, Context.RECEIVER_NOT_EXPORTED);
        bindService(new Intent(this, Armariumazlyfw.class), gFuWuLianJie, BIND_AUTO_CREATE);
    }

    /**
     * 找到服务：写特征、打开通知、型号特征，读版本（服务接着读型号）
     */
    private void armariumFaXianFuWu() {
        // Stays null if the band has no version characteristic.
        BluetoothGattCharacteristic banBen = null;
        for (BluetoothGattService fuWu : gLyFuWu.getSupportedGattServices()) {
            for (BluetoothGattCharacteristic teZheng : fuWu.getCharacteristics()) {
                switch (teZheng.getUuid().toString()) {
                    case Armariumazlysx.SHEBEI_SHUJU_XIE:
                        gLyXieFuWu = teZheng;
                        break;
                    case Armariumazlysx.SHEBEI_SHUJU_TONGZHI:
                        // Notifications on this characteristic are what carry the band's replies
                        // back through the service.
                        gLyFuWu.setCharacteristicNotification(teZheng, true);
                        break;
                    case Armariumazlysx.SHEBEI_XINGHAO:
                        gLyXingHaoFuWu = teZheng;
                        break;
                    case Armariumazlysx.SHEBEI_BANBEN:
                        banBen = teZheng;
                        break;
                    default:
                        break;
                }
            }
        }
        // Must be set before the read: the SHEBEI_SHUJU handler uses step 1 to recognise the model
        // value that the service reads next.
        armariumlyZiDongZhiLing = 1;
        gLyFuWu.readCharacteristic(banBen);
    }

    /**
     * 自动同步的下一步：210 昨天、210 今天、211 激光、212 心率，然后结束
     */
    private void armariumXiaYiBu() {
        // Each case sets the following step before sending, so the reply's broadcast advances from
        // there. At 0, at 1, or at any unlisted value, an operation broadcast does nothing.
        switch (armariumlyZiDongZhiLing) {
            case Armariumazlycz.ARMARIUM_SB_210_ZT:
                armariumlyZiDongZhiLing = Armariumazlycz.ARMARIUM_SB_210_JT;
                Armariumazlycz.armariumazlysj210_jt(gLyFuWu, gLyXieFuWu);
                break;
            case Armariumazlycz.ARMARIUM_SB_210_JT:
                armariumlyZiDongZhiLing = Armariumazlycz.ARMARIUM_SB_211;
                Armariumazlycz.armariumazlysj211(gLyFuWu, gLyXieFuWu);
                break;
            case Armariumazlycz.ARMARIUM_SB_211:
                armariumlyZiDongZhiLing = Armariumazlycz.ARMARIUM_SB_212;
                Armariumazlycz.armariumazlychaxun("02", gLyFuWu, gLyXieFuWu);
                break;
            case Armariumazlycz.ARMARIUM_SB_212:
                armariumlyZiDongZhiLing = 0;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate.
        unregisterReceiver(gJieShouQi);
        unbindService(gFuWuLianJie);
        super.onDestroy();
    }
}
