/*
 * Yixin message entry activity; onReceiveMessageFromYX ignores every received message.
 */
package com.selsadex.shell.android.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity {

	@Override
	public void onReceiveMessageFromYX(YXMessage msg) {
		
	}
}
