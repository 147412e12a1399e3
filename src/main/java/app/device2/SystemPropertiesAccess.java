/*
 * Reads Android system properties by reflection on android.os.SystemProperties, but only when
 * ServiceRegistry reports SDK 26 or lower. The class is resolved once at class load. Each read
 * looks up the static get(String) method and invokes it, returning null if the class is absent,
 * the SDK is higher, or any reflective step throws.
 */
package app.device2;

import app.device.ServiceRegistry;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccess {
    private static final Class systemPropertiesClass = loadSystemPropertiesClass();

    private static Class loadSystemPropertiesClass() {
        if (ServiceRegistry.getSdkVersion() <= 26) {
            try {
                return Class.forName("android.os.SystemProperties");
            } catch (ClassNotFoundException unused) {
            }
        }
        return null;
    }

    public static String getSystemProperty(String str) {
        Class cls = systemPropertiesClass;
        if (cls != null && ServiceRegistry.getSdkVersion() <= 26) {
            try {
                Method method = cls.getMethod("get", String.class);
                return (String) method.invoke(null, str);
            } catch (Exception exception) {
            }
        }
        return null;
    }

}
