/*
 * Loads webshell.properties from the class path once, when the class is first used, and answers
 * every lookup from that single Properties object.
 */
package com.selsadex.kclx.android;

import com.selsadex.kcl.StaticClass;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The WebShell property document: the settings in the class-path resource webshell.properties
 * that ships with the app.
 */
public final class WebShellPropertyDocument extends StaticClass {

    /**
     * Filled during class initialization, so a read failure shows up as an error on first use of
     * the class.
     */
    private static final Properties properties = load();

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = WebShellPropertyDocument.class.getResourceAsStream("/webshell.properties")) {
            // Read through a UTF-8 reader, since Properties reading raw bytes assumes ISO-8859-1.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Unchecked, because a static initializer can't throw IOException.
            throw new IllegalStateException("webshell.properties can't be read.", e);
        }
        return properties;
    }

    public static String getValue(String key) {
        return properties.getProperty(key);
    }

    public static String getValue(String key, String defaultValue) {
        // Returns defaultValue when the key is absent.
        return properties.getProperty(key, defaultValue);
    }
}
