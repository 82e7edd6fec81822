/*
 * Checks that CallbackHandler runs its callback only when the message's obj is Boolean.TRUE. In
 * every other case it appends the callback to the owner's returnedCallbacks list. A callback that
 * throws is appended to that list as well. An AtomicInteger counts the runs, and the list shows
 * what was handed back.
 */
package com.mob.pushsdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {

    /**
     * Builds a pooled Message whose obj carries the flag that handleMessage checks.
     */
    private static Message message(Object obj) {
        Message message = Message.obtain();
        message.obj = obj;
        return message;
    }

    @Test
    public void trueRunsTheCallbackAndAnythingElseHandsItBack() {
        final AtomicInteger runs = new AtomicInteger();
        bh.a callback = new bh.a() {
            @Override
            public void a() {
                runs.incrementAndGet();
            }
        };
        u owner = new u();
        CallbackHandler handler = new CallbackHandler(owner, callback);
        assertFalse(handler.handleMessage(message(Boolean.TRUE)));
        assertEquals(1, runs.get());
        assertEquals(0, owner.returnedCallbacks.size());

        handler.handleMessage(message(Boolean.FALSE));
        // A null message, like FALSE and a String, is not TRUE. Each of these three calls hands
        // the callback back once, and the run count stays at 1.
        handler.handleMessage(null);
        handler.handleMessage(message("not a flag"));
        assertEquals(1, runs.get());
        assertEquals(Arrays.asList(callback, callback, callback), owner.returnedCallbacks);
    }

    @Test
    public void aThrowingCallbackIsHandedBack() {
        bh.a callback = new bh.a() {
            @Override
            public void a() {
                throw new IllegalStateException("callback failed");
            }
        };
        u owner = new u();
        // The IllegalStateException must not escape handleMessage, or this test would fail here.
        new CallbackHandler(owner, callback).handleMessage(message(Boolean.TRUE));
        assertEquals(Arrays.asList(callback), owner.returnedCallbacks);
    }
}
