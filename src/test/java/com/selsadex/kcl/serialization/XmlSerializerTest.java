/*
 * Checks that the XML serializer puts the pairs of a NameValue under one xml root, each value in
 * CDATA, in insertion order, and leaves out pairs whose value is null.
 */
package com.selsadex.kcl.serialization;

import static org.junit.Assert.assertEquals;

import com.selsadex.kcl.util.NameValue;

import org.junit.Test;

/**
 * Tests the flat WeChat Pay XML form.
 */
public class XmlSerializerTest {

    @Test
    public void writesOneCdataElementPerPairSkippingNulls() {
        NameValue nv = new NameValue();
        nv.add("appid", "wx1");
        nv.add("detail", null);
        // CDATA keeps the angle brackets and non-ASCII text as they are, without escaping.
        nv.add("body", "<商品>");
        nv.add("timestamp", 1700000000L);
        assertEquals("<xml><appid><![CDATA[wx1]]></appid><body><![CDATA[<商品>]]></body>"
                + "<timestamp><![CDATA[1700000000]]></timestamp></xml>", SerializerFactory.create("XML").serialize(nv));
    }
}
