/*
 * Call of, then provider, then request: request writes the provider's text to
 * config/<name>.properties under the working directory when that file is absent, then loads the
 * file into the one Properties map all getters read. Getters give the passed default for a missing
 * or unparsable value; if reading fails, the error is logged and the map keeps whatever was
 * loaded, so defaults fill the rest.
 */
package com.melvomex.ptsoarinmod.config;

import com.melvomex.ptsoarinmod.Constants;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

// A key=value config file in the game folder's config/, written from its defaults when missing.
public class SimpleConfig {
    private final String name;
    private final Properties values = new Properties();
    private DefaultConfig provider;

    public interface DefaultConfig {
        String get(String namespace);
    }

    private SimpleConfig(String name) {
        this.name = name;
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(DefaultConfig provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        Path file = Path.of("config", name + ".properties");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, provider.get(name));
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                values.load(reader);
            }
        } catch (IOException exception) {
            Constants.LOG.error("Could not read " + file + ", using the defaults", exception);
        }
        return this;
    }

    /**
     * A missing key yields "", which parseInt rejects, so a missing value and a malformed one such
     * as "high" both give the default.
     */
    public int getOrDefault(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.getProperty(key, ""));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    public float getOrDefault(String key, float defaultValue) {
        try {
            return Float.parseFloat(values.getProperty(key, ""));
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    public List<String> getOrDefault(String key, List<String> defaultValue) {
        String value = values.getProperty(key);
        // Splits on commas and drops spaces around them, so "a , b" gives [a, b]; a present but
        // empty value gives [""] rather than the default.
        return value == null ? defaultValue : List.of(value.split("\\s*,\\s*"));
    }
}
