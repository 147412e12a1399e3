/*
 * Calls methods by name through reflection on a fixed class. Names that fail lookup are remembered
 * so later calls skip the search. callMethod uses findMethod to look up a no-argument method
 * declared on targetClass and invokes it on the object passed in. It returns null when the method
 * is missing or the call throws.
 */
package com.ixnebex.util;

import java.lang.reflect.Method;
import java.util.HashSet;

import app.monitor.Monitor;

public class ReflectionInvoker {
    private final String TAG = "NP.Reflection";

    /**
     * Keyed by name only. Once a name fails with any parameter types, findMethod returns null for
     * that name with every other parameter list too.
     */
    private final HashSet missingMethods;
    private Object target;
    private Class targetClass;

    public ReflectionInvoker(Object object, Class targetClass) {
        this.missingMethods = new HashSet();
        this.target = object;
        this.targetClass = targetClass;
    }

    // Invokes the named method on the given receiver without arguments
    private Object invokeMethod(String methodName, Class[] parameterTypes, Object methodArgument) {
        try {
            Method method = this.findMethod(methodName, parameterTypes);
            if (method != null) {
                // Needed so that private or otherwise inaccessible declared methods can be called.
                method.setAccessible(true);
                return method.invoke(methodArgument);
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }

        return null;
    }

    public Object callMethod(String methodName, Object methodArgument) {
        Class[] parameterTypes = new Class[0];
        return this.invokeMethod(methodName, parameterTypes, methodArgument);
    }

    public Method findMethod(String methodName, Class[] parameterTypes) {
        Method method = null;
        if (!this.missingMethods.contains(methodName)) {
            try {
                // getDeclaredMethod finds only methods declared on targetClass itself, private
                // ones included, and not inherited ones.
                method = this.targetClass.getDeclaredMethod(methodName, parameterTypes);
                Logger2.logInfo(TAG, "method >>" + methodName + "<< available");
            } catch (NoSuchMethodException e) {
                this.missingMethods.add(methodName);
                Logger2.logInfo(TAG, "getMethod() failed with method name: " + methodName);
                Logger2.logInfo(TAG, e.toString());
            }
        } else {
            Logger2.logInfo(TAG, "HashSet for NoSuchMethodException contains method name: " + methodName);
        }

        return method;
    }
}
