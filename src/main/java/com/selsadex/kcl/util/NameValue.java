package com.selsadex.kcl.util;

import com.selsadex.kcl.mvc.IModel;
import com.selsadex.kcl.serialization.JsonSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of (name, value) pairs. add may repeat a name; lookups by name use the first
 * pair of that name. Iterating gives the names in order.
 */
public class NameValue implements IModel, Iterable<String> {

    private final List<Pair> pairs = new ArrayList<>();

    public NameValue() {
    }

    /**
     * Replaces the value of the first pair of that name, or appends a pair if there is none.
     */
    public void set(String name, Object value) {
        Pair pair = this.find(name);
        if (pair == null) {
            this.add(name, value);
        } else {
            pair.value = value;
        }
    }

    /**
     * Appends a pair, even if the name is already present.
     */
    public void add(String name, Object value) {
        this.pairs.add(new Pair(name, value));
    }

    /**
     * Returns the value of the first pair of that name, or null if there is none.
     */
    public Object get(String name) {
        Pair pair = this.find(name);
        return (pair == null) ? null : pair.value;
    }

    /**
     * Returns a String value as is, a nested NameValue or List as its JSON text, and any other
     * value as String.valueOf.
     */
    @Override
    public String getString(String name) {
        Object value = this.get(name);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        if (value instanceof NameValue || value instanceof List) {
            return JsonSerializer.toJson(value);
        }
        return String.valueOf(value);
    }

    /**
     * Returns the int value of a Number, or parses any other value's text.
     */
    @Override
    public Integer getInteger(String name) {
        Object value = this.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.valueOf(value.toString());
    }

    @Override
    public Object getObject(String name) {
        return this.get(name);
    }

    public NameValue getNameValue(String name) {
        return (NameValue) this.get(name);
    }

    public boolean containsKey(String name) {
        return this.find(name) != null;
    }

    /**
     * Removes every pair of that name.
     */
    public void remove(String name) {
        this.pairs.removeIf(pair -> pair.name.equals(name));
    }

    /**
     * Orders the pairs by name with String.compareTo, so upper case comes before lower case.
     * Pairs of the same name keep their order.
     */
    public void sort() {
        Collections.sort(this.pairs, (a, b) -> a.name.compareTo(b.name));
    }

    @Override
    public Iterator<String> iterator() {
        final Iterator<Pair> iterator = this.pairs.iterator();
        return new Iterator<String>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public String next() {
                return iterator.next().name;
            }
        };
    }

    /**
     * Returns the JSON text.
     */
    @Override
    public String toString() {
        return JsonSerializer.toJson(this);
    }

    private Pair find(String name) {
        for (Pair pair : this.pairs) {
            if (pair.name.equals(name)) {
                return pair;
            }
        }
        return null;
    }

    /**
     * One name and its value.
     */
    private static final class Pair {

        private final String name;
        private Object value;

        Pair(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
