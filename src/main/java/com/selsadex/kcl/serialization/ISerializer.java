package com.selsadex.kcl.serialization;

import com.selsadex.kcl.util.NameValue;

/**
 * Turns NameValues into text of one format and back.
 */
public interface ISerializer {

    String serialize(NameValue object);

    String serialize(NameValue[] objects);

    NameValue[] deserialize(String text);
}
