/*
 * Empty abstract class with no fields or methods to use.
 */
package com.ixnebex.util;

public abstract class BaseUtils {
}
