package com.beldator.orca_client_ui_clientui_25dbc716.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Function;

public abstract class Setting<T> {
    public final String id;
    public final String name;
    protected T value;
    private final Function<JsonElement, T> reader;

    protected Setting(String id, String name, T value, Function<JsonElement, T> reader) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.reader = reader;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    /**
     * Module.toJson stores this under the setting's id. Every kind holds a Boolean, a Number or a
     * String.
     */
    JsonElement toJson() {
        return value instanceof Boolean bool ? new JsonPrimitive(bool) : value instanceof Number number ? new JsonPrimitive(number) : new JsonPrimitive((String) value);
    }

    /**
     * A value of the wrong type throws, and SettingsManager.load then restores the defaults.
     */
    void fromJson(JsonElement json) {
        value = reader.apply(json);
    }

    public static final class Bool extends Setting<Boolean> {
        public Bool(String id, String name, boolean value) {
            super(id, name, value, JsonElement::getAsBoolean);
        }
    }

    public static final class Slider extends Setting<Double> {
        public final double min;
        public final double max;

        public Slider(String id, String name, double value, double min, double max) {
            super(id, name, value, JsonElement::getAsDouble);
            this.min = min;
            this.max = max;
        }
    }

    /**
     * ARGB.
     */
    public static final class Color extends Setting<Integer> {
        public Color(String id, String name, int value) {
            super(id, name, value, JsonElement::getAsInt);
        }
    }

    public static final class Choice extends Setting<String> {
        private final List<String> options;

        public Choice(String id, String name, String value, List<String> options) {
            super(id, name, value, JsonElement::getAsString);
            this.options = options;
        }

        /**
         * Moves to the next option and wraps; a value not in the list moves to the first.
         */
        public void cycle() {
            value = options.get((options.indexOf(value) + 1) % options.size());
        }
    }

    public static final class TextValue extends Setting<String> {
        public TextValue(String id, String name, String value) {
            super(id, name, value, JsonElement::getAsString);
        }
    }

    /**
     * A GLFW key code, 1000 + a mouse button, or -1 for unbound.
     */
    public static final class Keybind extends Setting<Integer> {
        public Keybind(String id, String name, int value) {
            super(id, name, value, JsonElement::getAsInt);
        }
    }
}
