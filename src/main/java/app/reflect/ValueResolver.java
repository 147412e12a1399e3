/*
 * Abstract strategy that maps a Class to a value computed for it.
 */
package app.reflect;

public abstract class ValueResolver {
    public abstract Object resolve(Class clazz);
}
