/*
 * Records one queued command as public, mutable fields: a type, a state, a step, an executed flag
 * and the time the object was created.
 */
package zallavel.yidong.armariumweiliao.armariumly.duotiao;

import java.util.Date;

/*
这个类，记录一条待发送指令的类型、状态和步骤
 */

public class ArmariumazlyZhiLingXuLie {

    // 详细指令 见 Armariumazlyzhiling 中的指令格式

    /** 是否指令被执行 */
    public boolean mArmariumShiFouZhixing = false;

    /** 当前指令的状态 */
    public int mArmariumZhilingZhuangTai = 1;

    /** 当前指令的 步骤 */
    public int mArmariumZhilingBuZhou = 1;

    /** 当前指令的 加入时间 */
    public Date mArmariumZengJiaShiJian = new Date();

    /** 当前指令类型 */
    public int mArmariumZhilingLeiXing;

    /**
     * Sets all four values; field initializers run first, so the creation time is taken here.
     */
    public ArmariumazlyZhiLingXuLie(int type , int state, int buzhou, boolean isExe){
        mArmariumZhilingLeiXing = type;
        mArmariumZhilingZhuangTai = state;
        mArmariumZhilingBuZhou = buzhou;
        mArmariumShiFouZhixing = isExe;
    }

    /**
     * Leaves the step at its initial value of 1.
     */
    public ArmariumazlyZhiLingXuLie(int type , int state, boolean isExe){
        mArmariumZhilingLeiXing = type;
        mArmariumZhilingZhuangTai = state;
        mArmariumShiFouZhixing = isExe;
    }

    @Override
    public String toString() {
        // Formats the creation time in the default locale.
        return " lei xing:"+mArmariumZhilingLeiXing+" bu zhou: "+ mArmariumZhilingBuZhou + " zt" + mArmariumZhilingZhuangTai +" -"+mArmariumZengJiaShiJian.toLocaleString();
    }
}
