/*
 * Starts YXEntryActivity with a YXMessage under YixinHandlerActivity.EXTRA_MESSAGE and checks that
 * the activity is finishing once it has been set up.
 */
package com.selsadex.shell.android.yxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXEntryActivityTest {

    @Test
    public void opensTakesTheMessageAndCloses() {
        Intent intent = new Intent().putExtra(YixinHandlerActivity.EXTRA_MESSAGE, new YXMessage("hello"));
        assertTrue(Robolectric.buildActivity(YXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
