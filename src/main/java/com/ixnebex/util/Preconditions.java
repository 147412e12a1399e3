/*
 * Returns its argument unchanged when it is non-null, so it can wrap an expression inline, and
 * otherwise throws IxneBexInitException with the message "<logTag> must not be null!".
 */
package com.ixnebex.util;

import java.util.Locale;

import ixnebex.IxneBexInitException;

public abstract class Preconditions {
    public static Object requireNonNull(Object obj, String logTag) {
        if (obj == null) {
            throw new IxneBexInitException(String.format(Locale.US, "%s must not be null!", logTag));
        } else {
            return obj;
        }
    }
}
