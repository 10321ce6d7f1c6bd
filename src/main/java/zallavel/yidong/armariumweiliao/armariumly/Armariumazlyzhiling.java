/*
 * Holds fixed byte arrays that other code uses directly as ready-made device command frames,
 * covering laser treatment on and off, laser and heart-rate output settings, data queries,
 * vibration and reminder settings, alarm clock, equalizer and sleep settings. There are no methods
 * and no state beyond these constants. Every array except the two one-byte ones starts with 0xF1
 * and ends with 0x55. Each on/off pair of 15-byte laser-treatment arrays differs only at index 11
 * (1 versus 0) and at index 13, which is one lower in the off array; for example, the first
 * detoxification pair has 0x74 and 0x73 there. The hyperlipidemia and hyperviscosity arrays hold
 * identical bytes. Declaring a field final fixes only the reference, so any code that writes into
 * one of these arrays changes it for every other user.
 */
package zallavel.yidong.armariumweiliao.armariumly;

/*
这个类，储存的是所有的 指令格式 数组，直接拿过来用好了
 */


public class Armariumazlyzhiling {

    /** 第一个独属的，消炎除毒 */
    public static final byte[] ARMARIUM_SB_JG_Detoxification_on_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x11, (byte)0x1E,
            (byte)0x0A, (byte)0x05, (byte)0x01,
            (byte)0x01, (byte)0x74, (byte)0x55 };

    /** 第二个独属的，消炎除毒 */
    public static final byte[] ARMARIUM_SB_JG_Detoxification_on_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x01, (byte)0x1E,
            (byte)0x0A, (byte)0x05, (byte)0x01,
            (byte)0x02, (byte)0x63, (byte)0x55 };

    /** 第一个独属的 关闭，消炎除毒 */
    public static final byte[] ARMARIUM_SB_JG_Detoxification_close_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x11, (byte)0x1E,
            (byte)0x0A, (byte)0x05, (byte)0x00,
            (byte)0x01, (byte)0x73, (byte)0x55 };

    /** 第二个独属的 关闭，消炎除毒 */
    public static final byte[] ARMARIUM_SB_JG_Detoxification_close_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x01, (byte)0x1E,
            (byte)0x0A, (byte)0x05, (byte)0x00,
            (byte)0x02, (byte)0x62, (byte)0x55 };

    /** 第一个开启 糖尿病 */
    public static final byte[] ARMARIUM_SB_JG_Diabetes_on_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x02,
            (byte)0x20, (byte)0x11, (byte)0x00,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x01, (byte)0x57, (byte)0x55 };

    /** 第二个开启 糖尿病 */
    public static final byte[] ARMARIUM_SB_JG_Diabetes_on_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x02,
            (byte)0x20, (byte)0x15, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x02, (byte)0x7A, (byte)0x55 };

    /** 第一个关闭 糖尿病 */
    public static final byte[] ARMARIUM_SB_JG_Diabetes_close_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x02,
            (byte)0x20, (byte)0x11, (byte)0x00,
            (byte)0x0C, (byte)0x05, (byte)0x00,
            (byte)0x01, (byte)0x56, (byte)0x55 };

    /** 第二个关闭 糖尿病 */
    public static final byte[] ARMARIUM_SB_JG_Diabetes_close_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x02,
            (byte)0x20, (byte)0x15, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x00,
            (byte)0x02, (byte)0x79, (byte)0x55 };

    /** 第一个开启 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_on_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x09, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x01,
            (byte)0x01, (byte)0x6F, (byte)0x55 };

    /** 第二个开启 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_on_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x11, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x01,
            (byte)0x02, (byte)0x78, (byte)0x55 };

    /** 第三个开启 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_on_third = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x01, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x01,
            (byte)0x03, (byte)0x69, (byte)0x55 };

    /** 第一个关闭 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_close_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x09, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x00,
            (byte)0x01, (byte)0x6E, (byte)0x55 };

    /** 第二个关闭 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_close_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x11, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x00,
            (byte)0x02, (byte)0x77, (byte)0x55 };

    /** 第三个关闭 高血压 */
    public static final byte[] ARMARIUM_SB_JG_Hypertension_close_third = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x01,
            (byte)0x20, (byte)0x01, (byte)0x1E,
            (byte)0x0F, (byte)0x05, (byte)0x00,
            (byte)0x03, (byte)0x68, (byte)0x55 };

    /** 第一个开启 高血脂 */
    public static final byte[] ARMARIUM_SB_JG_Hyperlipidemia_on_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x06, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x01, (byte)0x6B, (byte)0x55 };

    /** 第二个开启 高血脂 */
    public static final byte[] ARMARIUM_SB_JG_Hyperlipidemia_on_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x12, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x02, (byte)0x78, (byte)0x55 };

    /** 第一个关闭 高血脂 */
    public static final byte[] ARMARIUM_SB_JG_Hyperlipidemia_close_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x06, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x00,
            (byte)0x01, (byte)0x6A, (byte)0x55 };

    /** 第二个关闭 高血脂 */
    public static final byte[] ARMARIUM_SB_JG_Hyperlipidemia_close_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x12, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x00,
            (byte)0x02, (byte)0x77, (byte)0x55 };

    /** 第一个开启 高血粘度 */
    public static final byte[] ARMARIUM_SB_JG_Hyperviscosity_on_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x06, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x01, (byte)0x6B, (byte)0x55 };

    /** 第二个开启 高血粘度 */
    public static final byte[] ARMARIUM_SB_JG_Hyperviscosity_on_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x12, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x01,
            (byte)0x02, (byte)0x78, (byte)0x55 };

    /** 第一个关闭 高血粘度 */
    public static final byte[] ARMARIUM_SB_JG_Hyperviscosity_close_first = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x06, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte)0x00,
            (byte)0x01, (byte)0x6A, (byte)0x55 };

    /** 第二个关闭 高血粘度 */
    public static final byte[] ARMARIUM_SB_JG_Hyperviscosity_close_second = {
            (byte)0xf1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x01, (byte)0x03,
            (byte)0x20, (byte)0x12, (byte)0x1E,
            (byte)0x0C, (byte)0x05, (byte) 0x00,
            (byte)0x02, (byte)0x77, (byte)0x55 };


    //ARMARIUM - 激光按键反馈设置

    /**自动输出激光数据 关闭*/
    public static final byte[] ARMARIUM_SB_LaserAutoOutput_close = {
            (byte)0xF1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x00, (byte)0x03,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x13 ,(byte)0x55
    };

    //ARMARIUM - 激光治疗模式指令开始

    /**自定义模式的激光*/
    public static final byte[] ARMARIUM_SB_LaserCustomPattern_on = {
            (byte)0xF1, (byte)0x02, (byte)0x0A,
            (byte)0x04, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00 , (byte)0x55
    };

    //ARMARIUM - 激光不自动输出模式

    /**不自动输出激光数据到蓝牙 存在*/
    public static final byte[] ARMARIUM_SB_LaserNoAutoOutputArray =
    { (byte)0xF1, (byte) 0x02, (byte) 0x05,
            (byte) 0x03, (byte) 0xFF, (byte) 0x00,
            (byte) 0x22 ,(byte) 0x22 ,(byte) 0x22,(byte) 0x55 };

    /**不自动输出激光数据到蓝牙 开启*/
    public static final byte[] ARMARIUM_SB_LaserNoAutoOutput_open =
    { (byte)0xF1, (byte) 0x02, (byte) 0x05,
            (byte)0x03, (byte)0x01, (byte) 0,
            (byte)0x00, (byte)0x00, (byte)0x0B,(byte) 0x55 };

    /**不自动输出激光数据到蓝牙 关闭*/
    public static final byte[] ARMARIUM_SB_LaserNoAutoOutput_close =
    { (byte)0xF1, (byte) 0x02, (byte) 0x05,
            (byte) 0x03, (byte) 0x00, (byte) 0,
            (byte) 0x00, (byte) 0x00, (byte) 0x0A,(byte) 0x55 };



    //ARMARIUM - 手环心率设置开始

    /**
     * 开启手环心率设置
     */

    public static final byte[] ARMARIUM_SB_heartRate_on =
    { (byte)0xf1, (byte)0x02, (byte)0x06,
            (byte)0x05, (byte)0x0f, (byte)0xff,
            (byte)0x22, (byte)0x22, (byte)0x22,
            (byte)0x22 , (byte)0x55 };

    /**
     * 关闭手环心率设置
     */

    public static final byte[] ARMARIUM_SB_heartRate_off =
    { (byte)0xf1, (byte)0x02, (byte)0x06,
            (byte)0x05, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x0d , (byte)0x55 };

    //ARMARIUM - 手环心率设置设置结束





    // ARMARIUM - 请求动作，激光，心率等数据指令格式
    /**请求动作数据的指令 存在*/
    public static final byte[] ARMARIUM_SB_QueryMotionDataCommandArray = {
            (byte)0xF1,(byte)0x01,(byte)0x02,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x55};
    /**请求动作最新数据的指令 存在*/
    public static final byte[] ARMARIUM_SB_QueryMotionDataTheLatestData =
    {   (byte)0xF1,(byte)0x01,(byte)0x02,(byte)0x00,(byte)0x00,(byte)0x03,(byte)0x55 };

    /**请求激光的指令 存在*/
    public static final byte[] ARMARIUM_SB_QueryLaserDataCommandArray = {
            (byte)0xF1,(byte)0x01,(byte)0x02,(byte)0x01,(byte)0x00,(byte)0x00,(byte)0x55};
    /**请求激光存储的最新的数据的指令 存在*/
    public static final byte[] ARMARIUM_SB_QueryLaserDataTheLatestData =
    {   (byte)0xF1,(byte)0x01,(byte)0x02,(byte)0x01,(byte)0x00,(byte)0x04,(byte)0x55 };
    /**请求手环以前的心率数据的指令 存在*/
    public static final byte[] ARMARIUM_SB_QueryHeartRateDataString = {
            (byte)0xF1,(byte)0x01,(byte)0x01,(byte)0x02,(byte)0x04,(byte)0x55};

    // ARMARIUM - 请求动作，激光，心率等数据指令格式 结束

    //ARMARIUM - 监控手环的实时数据 设置 存在
    /**有激光数据情况 开启后手环主动,自动发激光数据此时候 数据不需要*/
    public static final byte[] ARMARIUM_SB_SettingRealtimeData_on =
    {(byte)0xF1, (byte)0x03, (byte)0x01,
            (byte)0x01, (byte)0x05, (byte)0x55
    };
    /**有激光数据情况 关闭后手环主动 自动发激光数据此时候数据不需要*/
    public static final byte[] ARMARIUM_SB_SettingRealtimeData_off =
    {(byte)0xF1, (byte) 0x03, (byte) 0x01,
            (byte) 0x00, (byte) 0x04, (byte)0x55
    };
    //ARMARIUM - 监控手环的实时数据 设置 存在 结束


    //ARMARIUM - 发送用户名命令 存在
    /**用户名命令 存在*/
    public static final byte[] ARMARIUM_SB_SettingUserNameCommandArray =
    { (byte)0xF1, 0x07, (byte)0x55 };

    //ARMARIUM - 发送用户名命令 存在  结束




    //ARMARIUM - 发送用户信息命令 存在

    /**
     * 用户信息命令 存在
     */
    public static final byte[] ARMARIUM_SB_SettingUserMessageCommandArray =
    { (byte)0xF1, 0x02, 0x07, 0x00, (byte)0x55 };

    //ARMARIUM - 发送用户信息命令 存在  结束





    //ARMARIUM - 心率设置命令（网购器）
    /**
     * 自动发送 开启状态
     */
    public static final byte[] ARMARIUM_SB_SettingHRAutoOutputCommand_On =
    { (byte)0xF1, 2, 6 , 5, 0x0F, (byte)0xFF, 0x0F,
            (byte)0xFF, (byte)0xFF, 40, (byte)0x55 };
    /**
     * 自动发送 关闭状态
     */
    public static final byte[] ARMARIUM_SB_SettingHRAutoOutputCommand_Off =
    { (byte)0xF1, 2, 6 , 5, 2, (byte)0xFF, 0x0F,
            (byte)0xFF, (byte)0xFF, 27, (byte)0x55 };

    /**
     * 非自动发送 开启状态
     */
    public static final byte[] ARMARIUM_SB_SettingHRNOAutoOutputCommand_on =
    { (byte)0xF1, 2, 6, 5, 0x0F, 0x01, 0,
            (byte)0xFF, (byte)0xFF, 27, (byte)0x55 };

    /**
     * 非自动发送 关闭状态
     */
    public static final byte[] ARMARIUM_SB_SettingHRNOAutoOutputCommand_off =
    { (byte)0xF1, 2, 6, 5, 0x0F, 0x00, 0,
            (byte)0xFF, (byte)0xFF, 26, (byte)0x55 };


    /**
     * 设置心率报警
     */
    public static final byte[] ARMARIUM_SB_SettingHRAlarm =
    { (byte)0xF1, 2, 6, 5, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
            (byte)0xFF, 8, (byte)0x55 };
    //ARMARIUM - 心率设置命令（网购器）结束


    //ARMARIUM - 时间设置命令存在

    public static final byte[] ARMARIUM_SB_SettingSyntimeCommandArray_HA01 =
    { (byte)0xf1, (byte)0, 8,0x00, (byte)0x55 };

    /**HA05 手环，5位长度的命令*/
    public static final byte[] ARMARIUM_SB_SettingSyntimeCommandArray_HA05 =
    { (byte)0xf1, (byte)0, (byte)9,(byte)1, (byte)0x55 };



    //ARMARIUM - SOS设置 开始
    /** SOS 设置命令成功 存在*/
    public static final byte[] ARMARIUM_SB_SettingSOSReceivedCommand_succeeded =
    { (byte)0xF1, 6,1,1, 8, (byte)0x55 };

    /** SOS 设置命令失败 存在*/
    public static final byte[] ARMARIUM_SB_SettingSOSReceiveCommand_failed =
    { (byte)0xF1, 6,1,0, 7, (byte)0x55 };
    //ARMARIUM - SOS设置 结束




    //ARMARIUM - 摇一摇设置命令 存在
    /** 摇一摇 计次 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_count =
    { (byte)0xF1, 2,6, 1,(byte) 8, 1, 0,0,0, 18, (byte)0x55
    };


    /** 摇一摇 开启 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_on =
    { (byte)0xF1, (byte)0x02, (byte)0x06,
            (byte)0x01, (byte)0xFF, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x08, (byte)0x55 };

    /** 摇一摇 关闭 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_off =
    { (byte)0xF1, 2, 6,
            1, (byte)0xF0, 0,
            0, 0, 0,
            (byte)0xF9, (byte)0x55 };


    /** 摇一摇 激光开启 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_laser_on =
    { (byte)0xF1, 2, 6,
            1, 1, 1,
            5, 1, 0,
            17, (byte)0x55 };

    /** 摇一摇 激光关闭 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_laser_off =
    { (byte)0xF1, (byte) 2, (byte) 6,
            1, 1, 0,
            5, 1, 0,
            16, (byte)0x55 };


    /** 摇一摇 心率开启 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_hr_on =
    { (byte)0xF1, (byte) 2, (byte) 6,
            1, (byte)0x02, (byte)0x01,
            (byte)0x05, (byte)0x01, (byte)0x00,
            (byte)0x12, (byte)0x55 };

    /** 摇一摇 心率 未开启 */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_hr_off =
    { (byte)0xF1, (byte) 2, (byte) 6,
            1, (byte)0x02, (byte)0x00,
            (byte)0x05, (byte)0x01, (byte)0x00,
            (byte)0x11, (byte)0x55 };

    /**
     * 摇一摇 短信来电提醒 开启
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_messageAndCallIn_on =
    { (byte)0xF1, (byte) 2, (byte)6, (byte)1, (byte)7, (byte)1, (byte)2, (byte)1, 0, 20,
            (byte)0x55};

    /**
     * 摇一摇 短信来电提醒 未开启
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_messageAndCallIn_off =
    { (byte)0xF1, (byte) 2, (byte) 6, (byte)1, (byte)7, (byte)0, (byte)2, (byte)1, 0, 19,
            (byte)0x55};

    /**
     * 摇一摇 防丢提醒 开启
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_preventLose_on =
    { (byte)0xF1, (byte)2, (byte)6, (byte)1, (byte)5, (byte)1, (byte)2, (byte)1, (byte)0, (byte)18,
            (byte)0x55};

    /**
     * 摇一摇 防丢提醒 关闭
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_preventLose_off =
    { (byte)0xF1, (byte)2, (byte)6, (byte)1, (byte)5, (byte)0, (byte)2, (byte)1, (byte)0, (byte)17,
            (byte)0x55};

    /**
     * 来电通知 开启或者停止振动
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_callInComing =
    { (byte) 0xF1, (byte)5, (byte)1, (byte)0x81, (byte)0x87, (byte)0x55};

    /**
     * 信息 通知 开启或者停止振动
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_messageInComing =
    { (byte) 0xF1, (byte)5, (byte)1, (byte)0x82, (byte)0x88, (byte)0x55};

    /**
     * Unlike the other arrays, this one holds a single byte, 1, with no 0xF1 or 0x55 bytes around
     * it; the array that follows holds 0.
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_preventLose_lose_on =
    {(byte) 1};

    /**
     * One-byte counterpart of the array above, holding 0 where that one holds 1.
     */
    public static final byte[] ARMARIUM_SB_SettingShakeCommand_preventLose_lose_off =
    {(byte) 0};

    /**更新模式命令 存在*/
    public static final byte[] ARMARIUM_SB_SettingUpdateCommand =
    { (byte)0xF1,(byte) 0x10, (byte)0x00, (byte)0x10, (byte)0x55 };
    //ARMARIUM - 摇一摇设置命令 存在 结束




    //ARMARIUM - 闹铃设置命令开始
    /**闹铃设置命令 设置命令格式*/
    public static final byte[] ARMARIUM_SB_SettingAlarmClockCommand =
    { (byte)0xF1, 2, 5, 2, (byte)0x55 };

    /**闹铃设置命令 关闭*/
    public static final byte[] ARMARIUM_SB_SettingAlarmClockCommand_off =
    { (byte)0xF1, 2, 5, 2, (byte)0xF0, 0, 0,
            0, (byte)0xF9, (byte)0x55 };

    /**闹铃设置命令 开启*/
    public static final byte[] ARMARIUM_SB_SettingAlarmClockCommand_on =
    { (byte)0xF1, 2, 5, 2, (byte)0xFF, 0, 0, 0, 8, (byte)0x55 };




    //ARMARIUM - 均衡器设置命令（网购器）
    /**均衡器设置命令 设置命令格式*/
    public static final byte[] ARMARIUM_SB_SettingEQ =
    { (byte)0xF1, 4, 0, 4, (byte)0x55 };
    //ARMARIUM - 均衡器设置命令（网购器） 结束


    //ARMARIUM - 睡眠设置指令

    /**睡眠设置指令 开启*/
    public static final byte[] ARMARIUM_SB_SettingSleepingCommand_on =
    { (byte)0xF1, 2, 6, 6, (byte)0x55, 0, 0,
            0, 0, (byte) 0x63,(byte) 0x55 };

    /**睡眠设置指令 关闭*/
    public static final byte[] ARMARIUM_SB_SettingSleepingCommand_off =
    { (byte)0xF1, 2, 6, 6, 0x00, 0, 0,
            0, 0, 0x0E, (byte)0x55 };

    /**睡眠设置指令 通用*/
    public static final byte[] ARMARIUM_SB_SettingSleepingCommand =
    { (byte)0xF1, 2, 6, 6, (byte)0xFF, (byte)0x55 };

    //ARMARIUM - 睡眠设置指令 结束
}
