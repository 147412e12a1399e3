/*
 * Byte constants for one CR LF line ending and for two in a row.
 */
package com.ixnebex.util;

public abstract class LineSeparators {
    public static final byte[] CRLF = new byte[]{13, 10};
    public static final byte[] DOUBLE_CRLF = new byte[]{13, 10, 13, 10};
}
