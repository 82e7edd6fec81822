// Stand-in for the Yixin message: what the Yixin app sends back to this app.
package cn.sharesdk.yixin.utils;

import java.io.Serializable;

/** A message from Yixin carrying a text. */
public class YXMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public String text;

    public YXMessage(String text) {
        this.text = text;
    }
}
