/*
 * Checks NameValue as an ordered list of name-value pairs whose names may repeat. The tests cover
 * set, add, remove, a stable ASCII sort and lookups into JSON read by the JSON serializer.
 * Iterating a NameValue yields its names, and names() collects them so order can be asserted.
 */
package com.selsadex.kcl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selsadex.kcl.serialization.SerializerFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Tests pair handling, sorting and nested lookups of NameValue.
 */
public class NameValueTest {

    private static List<String> names(NameValue nv) {
        List<String> ret = new ArrayList<>();
        for (String name : nv) {
            ret.add(name);
        }
        return ret;
    }

    @Test
    public void setReplacesFirstPairWhileAddAppendsAndRemoveDropsAll() {
        NameValue nv = new NameValue();
        nv.set("a", "1");
        nv.add("b", "2");
        nv.add("a", "3");
        // set replaces the value of the first "a" in place instead of appending. The names stay a,
        // b, a, and get returns that first pair's value 4.
        nv.set("a", "4");
        assertEquals(List.of("a", "b", "a"), names(nv));
        assertEquals("4", nv.get("a"));
        nv.remove("a");
        assertEquals(List.of("b"), names(nv));
        assertFalse(nv.containsKey("a"));
    }

    @Test
    public void sortUsesAsciiOrderAndKeepsEqualNamesInOrder() {
        NameValue nv = new NameValue();
        nv.add("nonce_str", "n");
        nv.add("appid", "x");
        nv.add("Zeta", "z");
        nv.add("appId", "y");
        nv.add("appid", "x2");
        nv.sort();
        // In ASCII, uppercase sorts before lowercase, so Zeta comes first and appId comes before
        // appid. The two appid pairs keep their order, so get still returns x.
        assertEquals(List.of("Zeta", "appId", "appid", "appid", "nonce_str"), names(nv));
        assertEquals("x", nv.get("appid"));
    }

    @Test
    public void nestedValuesFromParsedJson() {
        NameValue nv = SerializerFactory.create("JSON").deserialize("{\"code\":0,\"data\":{\"token\":\"t1\",\"ttl\":3600}}")[0];
        assertEquals(Integer.valueOf(0), nv.getInteger("code"));
        assertEquals("t1", nv.getNameValue("data").getString("token"));
        assertEquals(Integer.valueOf(3600), nv.getNameValue("data").getInteger("ttl"));
        // getString on a nested object gives it back as compact JSON text.
        assertEquals("{\"token\":\"t1\",\"ttl\":3600}", nv.getString("data"));
    }
}
