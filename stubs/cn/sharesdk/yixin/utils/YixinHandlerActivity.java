// Stand-in for the Yixin callback activity: hands the message it was started with to the app.
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;

/** Started by Yixin with a YXMessage extra; passes it on and finishes. */
public abstract class YixinHandlerActivity extends Activity {

    /** Name of the intent extra holding the YXMessage. */
    public static final String EXTRA_MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent() == null ? null : getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (extra instanceof YXMessage) {
            onReceiveMessageFromYX((YXMessage) extra);
        }
        finish();
    }

    /** Called with the message Yixin sent. */
    public abstract void onReceiveMessageFromYX(YXMessage msg);
}
