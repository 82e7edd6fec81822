package com.selsadex.kcl.serialization;

import com.selsadex.kcl.StaticClass;

/**
 * Creates serializers by format name.
 */
public final class SerializerFactory extends StaticClass {

    /**
     * Returns a serializer for "JSON" or "XML".
     *
     * @throws IllegalArgumentException for any other format
     */
    public static ISerializer create(String format) {
        if ("JSON".equals(format)) {
            return new JsonSerializer();
        }
        if ("XML".equals(format)) {
            return new XmlSerializer();
        }
        throw new IllegalArgumentException("Unsupported serialization format: " + format);
    }
}
