/*
 * Sends an empty message to HeartHandler about once a second until noticeStop clears the volatile
 * flag; a stop that lands during the sleep still lets one more message through.
 */
package com.selsadex.shell.android;

import android.os.Message;

import com.selsadex.kcl.system.Sleep;

public class HeartThread extends Thread {
	private final HeartHandler handler;
	private volatile boolean running = true;

	public HeartThread(HeartHandler heartHandler){
		handler = heartHandler;
	}

	public void noticeStop() {
		running = false;
	}

	@Override
	public void run() {
		while(running){
			Sleep.quietSleep(1000);
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}
}
