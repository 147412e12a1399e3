// Stand-in for R8-renamed kotlin.text.Charsets: the same charset constants.
package ks;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
