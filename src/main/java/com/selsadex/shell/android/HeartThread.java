package com.selsadex.shell.android;

import android.os.Message;

import com.selsadex.kcl.system.Sleep;

/**
 * Sends an empty message to the handler about once a second until noticeStop is called.
 */
public class HeartThread extends Thread {
	private final HeartHandler handler;
	private volatile boolean start = true;

	public HeartThread(HeartHandler heartHandler){
		handler = heartHandler;
	}

	public void noticeStop() {
		start = false;
	}

	@Override
	public void run() {
		// The flag is read only before each sleep, so one more message can follow noticeStop.
		while(start){
			Sleep.quietSleep(1000);
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}
}
