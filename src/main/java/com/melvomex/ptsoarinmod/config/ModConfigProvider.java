/*
 * Grows one string in the order entries are added; get returns all of it whatever namespace is
 * asked, and SimpleConfig.request writes that text when this is its provider and the file is
 * missing.
 */
package com.melvomex.ptsoarinmod.config;

import com.mojang.datafixers.util.Pair;

import java.util.List;

// Builds the text of the default config file, a comment line above each key.
public class ModConfigProvider implements SimpleConfig.DefaultConfig {
    private String configContents = "";

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String comment) {
        configContents += "# " + comment + "\n" + keyValuePair.getFirst() + "=" + keyValuePair.getSecond() + "\n";
    }

    /**
     * No comment line here; a list [a, b] under key k becomes k=a,b.
     */
    public void addListKeyValuePair(Pair<String, List<String>> keyValuePair) {
        configContents += keyValuePair.getFirst() + "=" + String.join(",", keyValuePair.getSecond()) + "\n";
    }

    @Override
    public String get(String namespace) {
        return configContents;
    }
}
