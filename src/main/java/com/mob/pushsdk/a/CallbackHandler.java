/*
 * Runs callback.a() when a message's obj is Boolean true, otherwise passes owner and callback to
 * u.access$2900; any throwable is logged and takes that same fallback.
 */
package com.mob.pushsdk.a;

import android.os.Handler;
import android.os.Message;

class CallbackHandler implements Handler.Callback{
	final u owner;
	final bh.a callback;
	CallbackHandler(u owner,bh.a callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg){
		try{
			if(callback != null){
				if(msg != null && ((Boolean)msg.obj).booleanValue()){
					callback.a();
				}else{
					u.access$2900(owner,callback);
				}
			}
		}catch (Throwable t){
			com.mob.pushsdk.biz.e.b().d(t);
			u.access$2900(owner,callback);
		}
		return false;
	}

}
