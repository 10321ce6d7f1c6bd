/*
 * Runs a bound Android service that owns one BLE GATT connection. Clients bind through
 * LocalBinder, call initialize, then connect, and the GATT callback turns connection changes,
 * discovered services, reads and notifications into broadcast intents. Received characteristic
 * values go through broadcastUpdate(String, BluetoothGattCharacteristic), which dispatches on UUID
 * prefix and framing bytes, writes replies to the device through Armariumazlycz, records results
 * through Armariumlysbgl and posts prompt or refresh broadcasts. Multi-packet transfers depend on
 * shared static state (lastPacket here, plus command fields of ArmariumActivity and queues in
 * ArmariumazlyZhiLingKongZhi), so an 0xA7 header must arrive before its 0x55-terminated trailer.
 * Unbinding closes the GATT object.
 */
package zallavel.yidong.armariumweiliao.armariumly;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import zallavel.yidong.armariumweiliao.ArmariumActivity;
import zallavel.yidong.armariumweiliao.armariumly.duotiao.ArmariumazlyZhiLingXuLie;
import zallavel.yidong.armariumweiliao.armariumxt.ZallavelRiZhi;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;

/**
 * Clients get this instance from LocalBinder and must call initialize before connect, because
 * connect returns false and disconnect, readCharacteristic and setCharacteristicNotification only
 * log while bluetoothAdapter is null.
 */
public class Armariumazlyfw extends Service {

    private final static String LEIMING = Armariumazlyfw.class.getSimpleName();
    private BluetoothManager gLyYingQing ;          // 蓝牙管理者
    private BluetoothAdapter bluetoothAdapter ;     // 蓝牙适配器
    /**
     * Address of the last new connectGatt call; connect compares against it to choose between
     * reconnecting the existing GATT object and building a new one. close() does not clear it.
     */
    private String deviceAddress ;                  // 设备地址
    /**
     * Null until connect creates it and again after close; disconnect, readCharacteristic,
     * setCharacteristicNotification and getSupportedGattServices check it before use.
     */
    private BluetoothGatt gLyDuiXiang ;             // 已连接GATT

    /**
     * Set to LIAN_JIE_ZHONG by connect and to YI_LIAN_JIE or WEI_LIAN_JIE by the GATT callback;
     * armariumhqljzt returns it.
     */
    private int mConnectionState = WEI_LIAN_JIE;
    private static final int WEI_LIAN_JIE = 0;
    private static final int LIAN_JIE_ZHONG = 1;
    private static final int YI_LIAN_JIE = 2;

    //==============BLE发过来的状态==================================================================================================================================
    public final static String SHEBEI_YILIANJIE = "zallavel.yidong.armariumweiliao.SHEBEI_YILIANJIE";             // 设备连接成功
    public final static String SHEBEI_WEILIANJIE = "zallavel.yidong.armariumweiliao.SHEBEI_WEILIANJIE";           // 设备连接断开
    public final static String SHEBEI_FAXIAN = "zallavel.yidong.armariumweiliao.SHEBEI_FAXIAN";                   // 找到设备服务
    public final static String SHEBEI_SHUJU = "zallavel.yidong.armariumweiliao.SHEBEI_SHUJU";                     // 设备发送 具体数据
    public final static String SHEBEI_ARMARIUM_TISHI = "zallavel.yidong.armariumweiliao.SHEBEI_ARMARIUM_TISHI";   // 界面toast 提示
    /**
     * Extra key for the string payload in SHEBEI_SHUJU, SHEBEI_ARMARIUM_TISHI and
     * SHEBEI_LY_YM_SHUAXIN broadcasts.
     */
    public final static String CANSHU_SHUJU = "zallavel.yidong.armariumweiliao.CANSHU_SHUJU";
    /**
     * Sent after a realtime heart-rate reading is stored, with the value as a decimal string under
     * CANSHU_SHUJU.
     */
    public final static String SHEBEI_LY_YM_SHUAXIN = "zallavel.yidong.armariumweiliao.SHEBEI_LY_YM_SHUAXIN";
    /**
     * Carries no extras; sent by zallavelXiaYiZhiLing and by the 0x55 trailer path when the manual
     * command lies between 10000 and 20000.
     */
    public final static String SHEBEI_ARMARIUM_LY_CAOZUO = "zallavel.yidong.armariumweiliao.SHEBEI_ARMARIUM_LY_CAOZUO";



    /**
     * Parsed once when the class loads; a malformed Armariumazlysx string makes UUID.fromString
     * throw, so class initialization fails.
     */
    public static final UUID SHEBEI_LIANG_TI_ZHENG = UUID.fromString(Armariumazlysx.SHEBEI_TI_ZHENG_CELIANG);
    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String intentAction;
            ZallavelRiZhi.w(LEIMING, " --- onConnectionStateChange " + newState +"  status:" + status);
            // Only CONNECTED and DISCONNECTED are handled, so intermediate states leave
            // mConnectionState unchanged. status is logged but not checked, so a failed connect
            // that reports DISCONNECTED reaches receivers as an ordinary disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接上。
                intentAction = SHEBEI_YILIANJIE;
                // The state is set before the broadcast, so a receiver that calls armariumhqljzt
                // already sees the connected value.
                mConnectionState = YI_LIAN_JIE;
                broadcastUpdate(intentAction);
                ZallavelRiZhi.i(LEIMING, "Connected to GATT server.");
                // Discovery starts right after the connect broadcast, and its outcome arrives
                // later in onServicesDiscovered. The logged boolean only shows whether the request
                // was started.
                ZallavelRiZhi.i(LEIMING,"Attempting to start service discovery:" +
                        gLyDuiXiang.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 断开连接。
                intentAction = SHEBEI_WEILIANJIE;
                // The GATT object is kept on disconnect, so connect with the same address can
                // reuse it through gLyDuiXiang.connect().
                mConnectionState = WEI_LIAN_JIE;
                ZallavelRiZhi.i(LEIMING, " --- Disconnected from GATT server.");
                broadcastUpdate(intentAction);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            ZallavelRiZhi.w(LEIMING, " --- onServicesDiscovered status" + status);
            // Discovery failures are only logged, so receivers never get SHEBEI_FAXIAN for them.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(SHEBEI_FAXIAN);
            } else {
                ZallavelRiZhi.w(LEIMING, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write completions, failures included, are only logged; no broadcast tells callers
            // that a write has finished.
            ZallavelRiZhi.d(LEIMING, " ---  onCharacteristicWrite " + status + "  " + characteristic.getUuid());


        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            ZallavelRiZhi.d(LEIMING, " ---  onCharacteristicRead " + status + "  " + characteristic.getUuid());
            byte[] data = characteristic.getValue();
            StringBuilder stringBuilder = new StringBuilder();
            // Hex dump for the log: bytes 0xA7, 0x06 become "A7 06 ". The data is logged even when
            // the read failed; a failed read with no cached value logs nothing.
            if (data != null) for(byte byteChar : data) stringBuilder.append(String.format("%02X ", byteChar));
            ZallavelRiZhi.d(LEIMING, " ---  data " + stringBuilder);
            super.onCharacteristicRead(gatt, characteristic, status);
            // Only successful reads reach broadcastUpdate, and values read after
            // readCharacteristic, such as the 00002a24 and 00002a26 characteristics, arrive by
            // this route.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(SHEBEI_SHUJU, characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            ZallavelRiZhi.d(LEIMING, " ---  onCharacteristicChanged   " + characteristic.getUuid());
            // Notifications carry no status, so every change is passed to broadcastUpdate under
            // SHEBEI_SHUJU.
            byte[] data = characteristic.getValue();
            StringBuilder stringBuilder = new StringBuilder(data.length);
            for(byte byteChar : data) stringBuilder.append(String.format("%02X ", byteChar));
            ZallavelRiZhi.d(LEIMING, " ---  data " + stringBuilder);

            super.onCharacteristicChanged(gatt, characteristic);
            broadcastUpdate(SHEBEI_SHUJU, characteristic);
        }
    };

    /**
     * Sends a bare intent with no extras; it is used for the connection and discovery events.
     */
    private void broadcastUpdate(String action) {
        ZallavelRiZhi.d(LEIMING, " ---  broadcastUpdate 01 " + action);
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Holds the 0xA7 packet whose data[1] is 0x00 or 0x01 and whose data[3] is 0 until a trailer
     * ending in 0x55 arrives. Every 0xA7 packet first resets it to null. Being static, it is
     * shared by all instances of the service.
     */
    private static byte[] lastPacket = null ;


    /**
     * Above 20000 the manual command stops the chain: the receive mode and automatic mode are
     * reset to 0 and nothing is sent. Otherwise receivers get SHEBEI_ARMARIUM_LY_CAOZUO. For
     * example, 20001 stops the chain and 20000 broadcasts.
     */
    private void zallavelXiaYiZhiLing() {
        if(ArmariumActivity.armariumlyShouGongZhiLing > 20000){
            ArmariumActivity.armariumlyjieshouzhiling = 0;
            ArmariumActivity.armariumlyZiDongZhiLing=0;
        } else {
            Intent intent = new Intent(SHEBEI_ARMARIUM_LY_CAOZUO);
            sendBroadcast(intent);
        }

    }

    /**
     * Dispatch order is UUID prefix 00002a24, then 00002a26, then a first byte of 0xA7, then a
     * last byte of 0x55. A value that matches none of these is only logged.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        ZallavelRiZhi.d(LEIMING, " ---  broadcastUpdate 02 " + action +"  " + characteristic.getUuid());
        // Null or empty values are dropped here, so the later reads of data[0] and
        // data[data.length-1] always have at least one byte.
        if(characteristic.getValue()==null || characteristic.getValue().length <=0){
            ZallavelRiZhi.d(LEIMING, " ------- broadcastUpdate  data is null");
            return;
        }

        final byte[] data = characteristic.getValue();
        StringBuilder stringBuilder = new StringBuilder(data.length);
        for(byte byteChar : data) stringBuilder.append(String.format("%02X ", byteChar));
        ZallavelRiZhi.d(LEIMING, " ---  data " + stringBuilder);

        // The UUID checks come first, so a value from these two characteristics is never parsed as
        // an 0xA7 or 0x55 packet.
        if (characteristic.getUuid().toString().startsWith("00002a24")) {
            ZallavelRiZhi.d(LEIMING, " -------  she bei xing hao" + new String(data));

            // Only a value whose first byte is 0x48 is forwarded. It goes under CANSHU_SHUJU as a
            // String decoded with the platform default charset.
            if(data[0]==(byte)0x48) {
                ZallavelRiZhi.d(LEIMING, " ---  mingcheng uuid: "+characteristic.getUuid());
                final Intent intent = new Intent(action);
                intent.putExtra(CANSHU_SHUJU, new String(data));
                sendBroadcast(intent);
            }
        } else if (characteristic.getUuid().toString().startsWith("00002a26")) {
            // The version string is stored in a static field of ArmariumazlyZhiLingKongZhi. In
            // automatic mode this then requests a read of gLyXingHaoFuWu, whose answer comes back
            // through onCharacteristicRead.
            ArmariumazlyZhiLingKongZhi.gBanBen = new String(data);
            ZallavelRiZhi.d(LEIMING, " -------  ban ben" + new String(data));
            // 软件自动下指令。获取心率设备设备号
            if (ArmariumActivity.armariumlyZiDongZhiLing == 1) {
                readCharacteristic(ArmariumActivity.gLyXingHaoFuWu);
            }

        }else if(data[0] == (byte)0xA7){
            // Each 0xA7 packet clears the stored header and the receive mode first. A trailer that
            // follows any other 0xA7 packet therefore finds armariumlyjieshouzhiling at 0 and
            // takes the default branch.
            lastPacket = null;
            ArmariumActivity.armariumlyjieshouzhiling = 0;
            // Reading data[1] needs two bytes; each case then checks its own minimum length before
            // indexing further.
            if(data.length < 2){
                return;
            }
            switch (data[1]){
                case 0x00:
                    // Bytes 3 and 4 are needed: data[3] of 0 or 1 selects one of the two sync
                    // replies, and data[4] equal to 1 marks success. Any other value sends no
                    // prompt.
                    if(data.length < 5){
                        return;
                    }
                    // 设置同步时间，返回。
                    if(data[3]==0 ){
                        if( data[4] == 1){

                            Armariumlysbgl.armariumsbsz_sj(1);

                            // When the manual command is ARMARIUM_WY_SB_SJ_TZ_TB, the stored
                            // follow-up frame is written once and then cleared so a repeated reply
                            // cannot resend it, and the break skips the prompt. Either way this
                            // packet, with data[3] equal to 0, goes on to the data[3] switch and
                            // is kept as lastPacket.
                            if(ArmariumActivity.armariumlyShouGongZhiLing == Armariumazlycz.ARMARIUM_WY_SB_SJ_TZ_TB){
                                if(ArmariumazlyZhiLingKongZhi.garmariumslySheBeiTongBuShiJianZhiZheng != null){
                                    Armariumazlycz.armariumsb_zhixing_zhiling(
                                            ArmariumazlyZhiLingKongZhi.garmariumslySheBeiTongBuShiJianZhiZheng,
                                            this,
                                            ArmariumActivity.gLyXieFuWu);

                                    ArmariumazlyZhiLingKongZhi.garmariumslySheBeiTongBuShiJianZhiZheng = null;
                                }
                                break;

                            }

                            final Intent intent = new Intent(SHEBEI_ARMARIUM_TISHI );
                            intent.putExtra(CANSHU_SHUJU, "同步时间成功!");
                            sendBroadcast(intent);
                        }
                    }else if (data[3] == 1){
                        if( data[4] == 1){

                            final Intent intent = new Intent(SHEBEI_ARMARIUM_TISHI );
                            intent.putExtra(CANSHU_SHUJU, "同步时间成功!");
                            sendBroadcast(intent);
                        }
                    }

                    break;
                case 0x06:
                    // An SOS packet must be exactly 5 bytes with data[2] equal to 0; anything else
                    // is ignored and gets no reply to the device.
                    if(data.length != 5 || data[2] != 0 ){
                        return;
                    }
                    // SOS 求助
                    String armariumftishiXinxi = "您好！这里是示例公司！您的家人正在紧急求助，请尽快联系您的家人！";

                    // The stored location is appended only when it is longer than 6 characters. A
                    // 10-character address is added, a 6-character one is not.
                    if(ArmariumazlyZhiLingKongZhi.gYongHuWeiZhi != null && ArmariumazlyZhiLingKongZhi.gYongHuWeiZhi.length()>6){
                        armariumftishiXinxi += ("地址:" + ArmariumazlyZhiLingKongZhi.gYongHuWeiZhi);
                    }
                    String armariumfshouji;
                    try {
                         // isNull is true both for a missing key and for a JSON null, so either
                         // one yields an empty number and takes the failure path below.
                         armariumfshouji = ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.isNull("armariumDeviceSosMobile") ? ""
                                 : ArmariumazlyZhiLingKongZhi.armariumslySheBeidx.getString("armariumDeviceSosMobile");
                        // With no SOS number stored (key missing or empty), the device gets the
                        // failure reply and the user is prompted. The message is not handed to
                        // armariumsbsj26_jijiu.
                        if(armariumfshouji ==null || armariumfshouji.isEmpty() ){
                            Armariumazlycz.armariumsb_zhixing_zhiling(
                                    Armariumazlyzhiling.ARMARIUM_SB_SettingSOSReceiveCommand_failed,
                                    this,
                                    ArmariumActivity.gLyXieFuWu);
                            ZallavelRiZhi.e(LEIMING," --- ji jiu shou ji hao wei kong ");
                            final Intent intent = new Intent(SHEBEI_ARMARIUM_TISHI );
                            intent.putExtra(CANSHU_SHUJU, "请设置SOS手机号!");
                            sendBroadcast(intent);
                            return;
                        }
                        // The number and message go to Armariumlysbgl first, and the success reply
                        // is written to the device afterwards.
                        Armariumlysbgl.armariumsbsj26_jijiu(
                                armariumfshouji,
                                armariumftishiXinxi);
                        Armariumazlycz.armariumsb_zhixing_zhiling(
                                Armariumazlyzhiling.ARMARIUM_SB_SettingSOSReceivedCommand_succeeded,
                                this,
                                ArmariumActivity.gLyXieFuWu);

                    } catch (JSONException e) {
                        // On JSONException neither reply is written to the device and no prompt is
                        // broadcast.
                        e.printStackTrace();
                        return;
                    }

                    return;
                case 0x01:
                    // A 0x01 reply only gets a length check here; it is handled in the data[3]
                    // switch after this one.
                    if(data.length < 4){
                        return;
                    }
                    break;
                case 0x02:
                    if(data.length < 4){
                        return;
                    }
                    // The length check above guarantees data[3]. Values other than 0x01 and 0x03
                    // to 0x06 fall through the switch and are ignored.
                    switch (data[3]){
                        case 0x06:
                            // A sleep reply must be exactly 8 bytes. data[5] equal to 1 selects
                            // the success prompt; any other value selects the failure prompt.
                            if(data.length !=8 || data[1]!=2 || data[3] != 6 ){
                                break;
                            }
                            // 判断应答后返回的值是否正确。
                            String armariumftishiXinxi_shuiyun ;
                            if(data[5] == 1){
                                armariumftishiXinxi_shuiyun = "睡眠设置成功";
                            }else{
                                armariumftishiXinxi_shuiyun = "睡眠设置失败";
                            }
                            final Intent intent_shuiyun = new Intent(SHEBEI_ARMARIUM_TISHI );
                            intent_shuiyun.putExtra(CANSHU_SHUJU, armariumftishiXinxi_shuiyun);
                            sendBroadcast(intent_shuiyun);
                            break;


                        case 0x04:
                            // 数据队列 判断删除，执行。
                            if(data.length < 5){
                                break;
                            }
                            // data[4] equal to 1 means the previous queued command was accepted.
                            // If the queue head is already marked executed, it is removed and the
                            // following entry is sent instead; with no following entry nothing is
                            // sent. The sent entry is then removed too, so each acknowledgement
                            // consumes the head.
                            if( data[4] == 1 ){
                                ArmariumazlyZhiLingXuLie tls_mArmariumDangQianShuJu =
                                        ArmariumazlyZhiLingKongZhi.armariumQuZhiLing();
                                // Example: with queue [A, B] and A not marked, A is sent and
                                // removed, leaving [B]. With A marked, A is dropped and B is sent
                                // and removed, leaving the queue empty.
                                if(tls_mArmariumDangQianShuJu !=null) {
                                    if (tls_mArmariumDangQianShuJu.mArmariumShiFouZhixing) {
                                        ArmariumazlyZhiLingKongZhi.armariumShanChuDiYiTiaoZhiLing();
                                        tls_mArmariumDangQianShuJu = ArmariumazlyZhiLingKongZhi.armariumQuZhiLing();
                                        if (tls_mArmariumDangQianShuJu == null) {
                                            break;
                                        }
                                    }


                                    ZallavelRiZhi.d(LEIMING, " ---  zhi xing duo tiao : " +
                                            tls_mArmariumDangQianShuJu.toString());
                                    ZallavelRiZhi.d(LEIMING, " ---  quan bu : " +
                                            ArmariumazlyZhiLingKongZhi.armariumQuanBuZhiLingRiZhi());
                                    // 根据类型 ，组装 数据 执行
                                    Armariumazlycz.armariumsbsz_jiguang_duo_tiao_zhi_ling_224(
                                            tls_mArmariumDangQianShuJu, this, ArmariumActivity.gLyXieFuWu);
                                    ArmariumazlyZhiLingKongZhi.armariumShanChuDiYiTiaoZhiLing();

                                }
                            }else{
                                ZallavelRiZhi.e(LEIMING, "--- zhi ling shi bai ");
                            }
                            break;
                        case 0x05:

                            ZallavelRiZhi.d(LEIMING, " ---  xin lv she zhe fan hui " +
                                    ", zhi ling:"+ArmariumActivity.armariumlyShouGongZhiLing);
                            // 实时打开 心率，返回 测量结果 报告。
                            if(data.length < 6){
                                break;
                            }
                            if(data[5]==1 && ArmariumActivity.armariumlyShouGongZhiLing == Armariumazlycz.ARMARIUM_WY_SB_XL_SDJC){
                                if (data[4] == (byte) 0xF5) {
                                    ZallavelRiZhi.d(LEIMING, "kai shi shi shu ju");
                                    Armariumazlycz.armariumsb_zhixing_zhiling(
                                            Armariumazlyzhiling.ARMARIUM_SB_SettingRealtimeData_on,
                                            this,
                                            ArmariumActivity.gLyXieFuWu);

                                } else {
                                    ZallavelRiZhi.d(LEIMING, "guan shi shi shu ju");
                                    Armariumazlycz.armariumsb_zhixing_zhiling(
                                            Armariumazlyzhiling.ARMARIUM_SB_SettingRealtimeData_off,
                                            this,
                                            ArmariumActivity.gLyXieFuWu);
                                }
                            }
                            break;

                        case 0x03:
                            // 激光 命令返回。
                            ZallavelRiZhi.d(LEIMING, " ---  ji guang zi dong shu chu");
                            // The length check guards data[4]; the result is recorded through
                            // armariumsbsz_zy_jg only when that byte is 1.
                            if(data.length >= 5 && data[4] == 1){
                                Armariumlysbgl.armariumsbsz_zy_jg(1);
                            }
                            break;

                        case 0x01:

                            // 震动设置
                            String armariumftishiXinxi_zhendong ;
                            // A vibration reply must be exactly 8 bytes with data[2] equal to 3.
                            // data[5] picks the success or failure prompt, as in the sleep case.
                            if(data.length ==8 && data[1] ==  2 && data[2] ==  3 && data[3] == 1 ){

                                if(data[5] == 1){
                                    armariumftishiXinxi_zhendong = "震动设置成功";
                                }else{
                                    armariumftishiXinxi_zhendong = "震动设置失败";
                                }
                                final Intent intent_zhendong = new Intent(SHEBEI_ARMARIUM_TISHI );
                                intent_zhendong.putExtra(CANSHU_SHUJU, armariumftishiXinxi_zhendong);
                                sendBroadcast(intent_zhendong);
                            }

                            break;
                    }

                    // Every 0x02 reply returns here, so none of them reaches the data[3] switch
                    // below.
                    return;

                case 0x03:
                    // 实时心率 返回
                    if(data.length < 17 || data[2] != (byte)0x0D){
                        return;
                    }

                    // 0xFF and 0x00 in data[15] are only logged; any other byte is treated as a
                    // reading.
                    if(data[15] == (byte)0xFF){
                        ZallavelRiZhi.d(LEIMING, " ---  xin lv off ");
                    }else if ( data[15] == (byte)0x00){
                        ZallavelRiZhi.d(LEIMING, " ---  xin lv on ");
                    }else{
                        // The byte is converted by Armariumazlybm.armariumzhengshu and recorded.
                        // Realtime data is then switched off with a write to the device, and the
                        // value is broadcast under SHEBEI_LY_YM_SHUAXIN.
                        int armariumfxl = Armariumazlybm.armariumzhengshu(data[15]) ;
                        ZallavelRiZhi.d(LEIMING, " ---  xin lv zhi " + armariumfxl);
                        Armariumlysbgl.armariumsbsj23_xl(armariumfxl);

                        ZallavelRiZhi.d(LEIMING, "guan shi shi shu ju");
                        Armariumazlycz.armariumsb_zhixing_zhiling(
                                Armariumazlyzhiling.ARMARIUM_SB_SettingRealtimeData_off,
                                this,
                                ArmariumActivity.gLyXieFuWu);
                        final Intent intent = new Intent(SHEBEI_LY_YM_SHUAXIN );
                        intent.putExtra(CANSHU_SHUJU, String.valueOf(armariumfxl));
                        sendBroadcast(intent);

                    }




                    return;
                // Unhandled reply types are passed on under the caller's action, with the bytes
                // decoded as a String.
                default:
                    final Intent intent = new Intent(action);
                    intent.putExtra(CANSHU_SHUJU, new String(data));
                    sendBroadcast(intent);
                    return;

            }

            // 只有 0x00、0x01 应答会走到这里
            switch (data[3]){
                // A header with data[3] equal to 0 is kept for the coming 0x55 trailer. The
                // receive mode becomes ARMARIUM_SB_210_JT, unless automatic mode is
                // ARMARIUM_SB_210_ZT, in which case the mode takes that value.
                case 0x00:
                    lastPacket = data;
                    ArmariumActivity.armariumlyjieshouzhiling = Armariumazlycz.ARMARIUM_SB_210_JT;
                    if(ArmariumActivity.armariumlyZiDongZhiLing == Armariumazlycz.ARMARIUM_SB_210_ZT){
                        ArmariumActivity.armariumlyjieshouzhiling = Armariumazlycz.ARMARIUM_SB_210_ZT;
                    }
                    break;
                case 0x01:
                    // 激光数据
                    if(data[2] == 9){
                        byte[] armariumtlsJiGuangData = new byte[data.length];
                        System.arraycopy(data, 0, armariumtlsJiGuangData, 0, data.length);
                        ArmariumazlyZhiLingKongZhi.armariumslyJiGuangList.add(armariumtlsJiGuangData);
                    }else if(data[2] == 2){
                        Armariumlysbgl.armariumsbsj211_jiguang();
                        zallavelXiaYiZhiLing();
                    }
                    break;
                case 0x02:
                    // 心率数据
                    ZallavelRiZhi.d(LEIMING, " ---  xin lv ");
                    // A data[2] of 4 clears armariumslyXinLvList, 6 appends a copy of the packet,
                    // and 2 calls armariumsbsj212_xinlv and then zallavelXiaYiZhiLing. The
                    // sequence 4, then several 6s, then 2 therefore builds one fresh list.
                    if(data[2] == 4){
                        ArmariumazlyZhiLingKongZhi.armariumslyXinLvList.clear();
                    }else if(data[2] == 6){
                        byte[] armariumtxinLvData = new byte[data.length];
                        System.arraycopy(data, 0, armariumtxinLvData, 0, data.length);
                        ArmariumazlyZhiLingKongZhi.armariumslyXinLvList.add(armariumtxinLvData);
                    }else if(data[2] == 2){
                        Armariumlysbgl.armariumsbsj212_xinlv();
                        zallavelXiaYiZhiLing();
                    }
                    break;
                default:
                    break;
            }


        }else if(data[data.length-1] == (byte)0x55 ){

            // A trailer is recognized by a last byte of 0x55 when the first byte is not 0xA7. It
            // is paired with lastPacket according to the receive mode set by the preceding header.
            switch (ArmariumActivity.armariumlyjieshouzhiling){
                // ARMARIUM_SB_210_ZT falls through into the ARMARIUM_SB_210_JT case, so both modes
                // pass the mode value, the header and the trailer to Armariumlysbgl.armariumsbsj.
                case Armariumazlycz.ARMARIUM_SB_210_ZT:
                    ZallavelRiZhi.d(LEIMING, " ---  zuo tian data end ");
                case Armariumazlycz.ARMARIUM_SB_210_JT:
                    ZallavelRiZhi.d(LEIMING, " ---  jin tian data end ");
                    Armariumlysbgl.armariumsbsj(ArmariumActivity.armariumlyjieshouzhiling,
                            lastPacket,
                            data);

                    zallavelXiaYiZhiLing();
                    break;
                default:
                    // In any other mode, a manual command strictly between 10000 and 20000 sends
                    // SHEBEI_ARMARIUM_LY_CAOZUO. For example, 15000 sends it, while 10000 or 20000
                    // do not. Otherwise the trailer is dropped.
                    if(ArmariumActivity.armariumlyShouGongZhiLing > 10000 && ArmariumActivity.armariumlyShouGongZhiLing < 20000 ){
                        Intent intent = new Intent(SHEBEI_ARMARIUM_LY_CAOZUO);
                        sendBroadcast(intent);
                        return;
                    }

            }

        }



    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * A single binder instance is created with the service and returned to every client.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        /**
         * Hands the service object itself to the binding client; this works only for clients in
         * the same process.
         */
        public Armariumazlyfw getService(){
            return Armariumazlyfw.this;
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that BluetoothGatt.close() is called
        // such that resources are cleaned up properly.

        close();
        // Service.onUnbind returns false by default, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }


    //=======================服务本身的功能代码==========================================================================================
    public boolean initialize() {
        ZallavelRiZhi.e(LEIMING, "--- initialize");
        boolean back = true ;
        // The manager is fetched once and kept, while the adapter is read again on every call.
        if (gLyYingQing == null) {
            gLyYingQing = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (gLyYingQing == null) {
                ZallavelRiZhi.e(LEIMING, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = gLyYingQing.getAdapter();
        if (bluetoothAdapter == null) {
            ZallavelRiZhi.e(LEIMING, "Unable to obtain a BluetoothAdapter.");
            back = false ;
        }

        // Returns false when the manager or the adapter is unavailable; connect depends on the
        // adapter set here.
        return back;
    }

    public boolean connect(final String address) {
        boolean back = true ;
        if (bluetoothAdapter == null || address == null) {
            ZallavelRiZhi.w(LEIMING, "BluetoothAdapter not initialized or unspecified address.");
            back = false ;
        }else{
            // With the same address and a GATT object still held, the existing object is
            // reconnected. After close() the field is null, so even the same address builds a new
            // connection in the else branch.
            if (deviceAddress != null && address.equals(deviceAddress) && gLyDuiXiang != null) {
            ZallavelRiZhi.d(LEIMING, "Trying to use an existing gLyDuiXiang for connection.");
            if (gLyDuiXiang.connect()) {
                mConnectionState = LIAN_JIE_ZHONG;
                // true only means the request was accepted; the outcome arrives in
                // onConnectionStateChange.
                back = true ;
            } else {
                back = false ;
            }
        }else{
            // getRemoteDevice throws IllegalArgumentException for a malformed Bluetooth address
            // instead of returning null.
            final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                ZallavelRiZhi.w(LEIMING, "Device not found.  Unable to connect.");
                back = false ;
            }else{
                // autoConnect is false, so this is a direct connection attempt to this address.
                // A GATT object left from another address is closed first.
                close();
                gLyDuiXiang = device.connectGatt(this, false, mGattCallback);
                ZallavelRiZhi.d(LEIMING, "Trying to create a new connection.");
                deviceAddress = address;
                mConnectionState = LIAN_JIE_ZHONG;
                back = true ;
            }

        }

        }

        return back ;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
  * callback.
  */
    public void disconnect() {


        // Without an adapter or an open GATT object only a log line is written, and no state
        // callback follows.
        if (bluetoothAdapter == null || gLyDuiXiang == null) {
            ZallavelRiZhi.w(LEIMING, "BluetoothAdapter not initialized");
        }else{
            gLyDuiXiang.disconnect();
        }
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    public void close() {
        // Clearing the field makes connect, disconnect and the read and notification methods treat
        // the service as having no connection.
        if (gLyDuiXiang != null) {
            gLyDuiXiang.close();
            gLyDuiXiang = null;
        }
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt,
  * android.bluetooth.BluetoothGattCharacteristic, int)} callback.
     *
     * @param characteristic The {@code BluetoothGattCharacteristic} to read from.
    */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || gLyDuiXiang == null) {
            ZallavelRiZhi.w(LEIMING, "BluetoothAdapter not initialized");
        }else{
            // The value arrives through onCharacteristicRead and then broadcastUpdate; the boolean
            // returned by the request is not checked.
            gLyDuiXiang.readCharacteristic(characteristic);
        }
    }

    /**
     * Enables or disables notification on a give characteristic for change using characteristic as identifier.
     * @param characteristic Characteristic to act on.
     * @param enabled If true, enable notification.  False otherwise.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || gLyDuiXiang == null) {
            ZallavelRiZhi.w(LEIMING, "BluetoothAdapter not initialized");
        }else{
            // The local call routes notifications to onCharacteristicChanged. Each descriptor of
            // the characteristic is then written with the enable or disable value so the device
            // starts or stops sending.
            gLyDuiXiang.setCharacteristicNotification(characteristic, enabled);
            List<BluetoothGattDescriptor> listDescs = characteristic.getDescriptors();
            for (BluetoothGattDescriptor desc : listDescs){
                ZallavelRiZhi.d(LEIMING," --- descriptor getPermissions " + desc.getPermissions() +" : "+ desc.getUuid() );
                desc.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                gLyDuiXiang.writeDescriptor(desc);
            }
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // Returns null before connect or after close; the list is filled once SHEBEI_FAXIAN has
        // been broadcast.
        if (gLyDuiXiang == null){
            return null;
        }else{
            return gLyDuiXiang.getServices();
        }
    }

    public void writeCharacteristic(final BluetoothGattCharacteristic characteristic){
        // The value must already be set on the characteristic. The completion reaches
        // onCharacteristicWrite, which only logs it.
        gLyDuiXiang.writeCharacteristic(characteristic);

    }

    protected int armariumhqljzt() {
        // Returns WEI_LIAN_JIE, LIAN_JIE_ZHONG or YI_LIAN_JIE, which are 0, 1 or 2.
        return mConnectionState;
    }

}
