/*
 * Runs HttpExecuter's get and post against StandInServer, which is started once for the class. A
 * token fetched from the token endpoint unlocks the banner configuration, whose body lists image
 * URLs under HOST. An unknown token makes the server answer with an error status, which get turns
 * into an IOException.
 */
package com.selsadex.kcl.misc;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.StandInServer;

/**
 * HttpExecuter against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpExecuterTest {

    private static final String HOST = "https://web.app-host.example/";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void getReturnsTheBody() throws Exception {
        // The four-argument get takes two timeouts in milliseconds and a last argument passed as
        // null. The token sits at data.token in the JSON reply.
        String token = new JSONObject(HttpExecuter.get(HOST + "token?method=create", 5000, 5000, null)).getJSONObject("data").getString("token");
        assertTrue(HttpExecuter.get(HOST + "common/getConfiguration?key=guidePageBanner&token=" + token).contains(HOST + "banner/0.png"));
    }

    @Test
    public void postReturnsTheBody() throws Exception {
        // post sends the JSON text "{}" as the body; with the unknown access token the reply body
        // must contain 40001.
        assertTrue(HttpExecuter.post("https://api.weixin.qq.com/semantic/semproxy/search?access_token=unknown", "{}").contains("40001"));
    }

    @Test
    public void errorStatusThrows() {
        assertThrows(IOException.class, () -> HttpExecuter.get(HOST + "common/getConfiguration?key=guidePageBanner&token=unknown"));
    }
}
