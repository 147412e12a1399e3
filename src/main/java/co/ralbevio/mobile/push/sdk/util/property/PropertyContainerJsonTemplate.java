package co.ralbevio.mobile.push.sdk.util.property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an object into JSON and back: the class name under "class" and each field marked with
 * {@link Property} under its own name. A null object gives an empty JSON object, which reads back
 * as null.
 */
public class PropertyContainerJsonTemplate {

    private static final String CLASS = "class";

    public JSONObject toJSON(Object object) throws JSONException {
        JSONObject json = new JSONObject();
        if (object == null) {
            return json;
        }
        json.put(CLASS, object.getClass().getName());
        try {
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Property.class)) {
                        field.setAccessible(true);
                        json.put(field.getName(), JSONObject.wrap(field.get(object)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
        return json;
    }

    public Object fromJSON(JSONObject json) throws JSONException {
        if (!json.has(CLASS)) {
            return null;
        }
        try {
            Class<?> type = Class.forName(json.getString(CLASS));
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Property.class) && !Modifier.isStatic(field.getModifiers())
                            && json.has(field.getName()) && !json.isNull(field.getName())) {
                        field.setAccessible(true);
                        field.set(object, read(field.getType(), json.get(field.getName())));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }

    private static Object read(Class<?> type, Object value) throws JSONException {
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == long[].class) {
            JSONArray array = (JSONArray) value;
            long[] result = new long[array.length()];
            for (int i = 0; i < result.length; i++) result[i] = array.getLong(i);
            return result;
        }
        if (type == String.class) return value.toString();
        return value;
    }
}
