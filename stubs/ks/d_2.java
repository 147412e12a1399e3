// Stand-in for R8-renamed kotlin.text.Charsets (second name): b = UTF_8.
package ks;

import java.nio.charset.Charset;

public final class d_2 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;
    private d_2() {}
}
