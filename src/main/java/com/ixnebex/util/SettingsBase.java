/*
 * Holds settings as an untyped key-to-value map with typed getters. Each getter returns the stored
 * value only when it is present and of the requested type, and otherwise the supplied default,
 * because the failed cast is caught and ignored. No numeric conversion happens: after put("n",
 * 5L), getLong("n", 7) gives 5 but getInt("n", 7) gives 7. A stored null acts like a missing key.
 */
package com.ixnebex.util;

import java.util.HashMap;
import java.util.List;

public abstract class SettingsBase implements Cloneable {
    private HashMap values;

    public SettingsBase() {
        this.values = new HashMap();
    }

    protected double getDouble(String key, double defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (Double)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (Integer)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (Long)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    /**
     * Copies the map, so puts on the clone leave the original alone, but stored lists and arrays
     * are shared by both. The Error branch cannot run, since the class implements Cloneable.
     */
    @Override
    public SettingsBase clone() {
        try {
            SettingsBase clone = (SettingsBase)super.clone();
            clone.values = new HashMap(this.values);

            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error();
        }
    }

    public String getString(String str, String defaultValue) {
        Object value = this.values.get(str);
        if (value != null) {
            try {
                defaultValue = (String)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    /**
     * Returns the stored list itself, as getStringArray does for arrays, so changes made by the
     * caller alter the setting.
     */
    protected List getList(String key, List defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (List)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    public void put(String key, Object value) {
        this.values.put(key, value);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (Boolean)value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }

    protected String[] getStringArray(String key, String[] defaultValue) {
        Object value = this.values.get(key);
        if (value != null) {
            try {
                defaultValue = (String[])value;
            } catch (Exception ignored) {
            }
        }

        return defaultValue;
    }
}
