package com.selsadex.kclx.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Loads data off the main thread: run() fills a new Bundle through requestData and hands it to
 * the handler as the data of a Message.
 */
public abstract class DataLoadingThread implements Runnable {

    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    protected abstract void requestData(Bundle data);

    @Override
    public void run() {
        Bundle data = new Bundle();
        this.requestData(data);
        Message message = this.handler.obtainMessage();
        message.setData(data);
        this.handler.sendMessage(message);
    }
}
