package com.selsadex.kcl.serialization;

import com.selsadex.kcl.UnimplementedException;
import com.selsadex.kcl.util.NameValue;

/**
 * Writes the flat XML form of WeChat Pay: {@code <xml><name><![CDATA[value]]></name>...</xml>}.
 */
final class XmlSerializer implements ISerializer {

    /**
     * Writes one element per pair in order, skipping null values.
     */
    @Override
    public String serialize(NameValue object) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (String name : object) {
            String value = object.getString(name);
            if (value != null) {
                sb.append('<').append(name).append("><![CDATA[").append(value).append("]]></").append(name).append('>');
            }
        }
        return sb.append("</xml>").toString();
    }

    @Override
    public String serialize(NameValue[] objects) {
        throw new UnimplementedException();
    }

    @Override
    public NameValue[] deserialize(String text) {
        throw new UnimplementedException();
    }
}
