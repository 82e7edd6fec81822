package com.selsadex.kcl.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selsadex.kcl.util.NameValue;

import java.util.List;

import org.junit.Test;

/**
 * Tests JSON reading and writing of NameValues.
 */
public class JsonSerializerTest {

    private final ISerializer serializer = SerializerFactory.create("JSON");

    @Test
    public void roundTripKeepsOrderNestingListsAndSlashes() {
        String text = "{\"z\":1,\"a\":\"q\\\"uote\\\\\\u000a\",\"data\":[\"https://a/b.png\",\"https://a/c.png\"],"
                + "\"inner\":{\"ok\":true,\"none\":null,\"list\":[{\"n\":2.5},[]]}}";
        NameValue nv = this.serializer.deserialize(text)[0];
        assertEquals("q\"uote\\\n", nv.get("a"));
        assertNull(nv.getNameValue("inner").get("none"));
        assertEquals(List.of("https://a/b.png", "https://a/c.png"), nv.get("data"));
        assertEquals("[\"https://a/b.png\",\"https://a/c.png\"]", nv.getString("data"));
        assertEquals(text, this.serializer.serialize(nv));
    }

    @Test
    public void arraysGiveOneNameValueEachAndSerializeBack() {
        NameValue[] list = this.serializer.deserialize("[{\"id\":1},{\"id\":2}]");
        assertEquals(2, list.length);
        assertEquals(Integer.valueOf(2), list[1].getInteger("id"));
        assertEquals("[{\"id\":1},{\"id\":2}]", this.serializer.serialize(list));
    }
}
