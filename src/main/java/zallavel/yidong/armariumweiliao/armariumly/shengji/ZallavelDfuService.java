/*
 * A subclass of the Nordic DFU library's service; its one override makes the upgrade screen the
 * target of the service's notification.
 */
package zallavel.yidong.armariumweiliao.armariumly.shengji;

import android.app.Activity;

import zallavel.yidong.armariumweiliao.ArmariumShengJiSheBei;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 固件升级服务（DFU 库），通知打开升级界面
 */
public class ZallavelDfuService extends DfuBaseService {

	@Override
	protected Class<? extends Activity> getNotificationTarget() {
		return ArmariumShengJiSheBei.class;
	}
}
