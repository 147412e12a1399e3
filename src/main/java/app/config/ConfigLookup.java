/*
 * Maps the app's package name to an encoded config string. Registry keys are package names XORed
 * with a fixed 64-bit key and then Base64-encoded. Production lookups encode the package name and
 * need an exact key match. Pre-production lookups decode each key, look for it inside the package
 * name, and fall back to a built-in default. readLocalConfig separately loads and verifies the
 * remote config stored in "ro_core_rem.cfg".
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.LinePackedStore;

import app.device4.StorageUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.util.Map;

import app.monitor.Monitor;

import ixnebex.IxneBexContext;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigLookup {
    public static final Companion companion = new Companion(null);
    // Map from encoded package names to configuration definitions.
    private final Map<String, ConfigRegistry.Definition> knownEntries;

    public ConfigLookup() {
        // Fetched once, when the instance is built; ConfigLoader keeps a single static instance.
        this.knownEntries = ConfigRegistry.INSTANCE.getConfigs();
    }

    public final String getConfigForEnvironment(Context ctx, IxneBexContext.Environment environment) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(environment, "environment");
        // Any exception here is swallowed and gives null, so callers cannot tell a failure from an
        // unknown package.
        try {
            // Get application package name
            String packageName = ctx.getApplicationContext().getPackageName();
            if (packageName == null || packageName.length() == 0) {
                return null;
            }

            String result;
            switch (environment) {
                case PRE_PRODUCTION:
                    result = resolvePreProdConfig(ctx, packageName);
                    break;
                case PRODUCTION:
                    result = resolveProdConfig(packageName);
                    break;
                default:
                    // Only the two listed environments are handled; any other value throws here
                    // and the catch below turns it into null.
                    throw new NoWhenBranchMatchedException();
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    // Resolve production configuration using the stored (obfuscated) keys.
    private final String resolveProdConfig(String packageName) {
        // The encoded name must equal a registry key exactly, so a package with an extra ".dev"
        // suffix finds no production config.
        String encoded = companion.encodeValue(packageName);
        ConfigRegistry.Definition entry = knownEntries.get(encoded);
        return entry != null ? entry.getProdConfig() : null;
    }

    // Resolve pre-production configuration.
    private final String resolvePreProdConfig(Context ctx, String packageName) {
        // Obfuscate the package name using our companion routine.
        String encoded = companion.encodeValue(packageName);
        // A known package on a non-debuggable build gets no pre-production config;
        // otherwise a matching entry or the fallback is used.
        if (!StorageUtils.isDebuggable(ctx) && knownEntries.containsKey(encoded)) {
            return null;
        }
        // Debuggable builds and packages with no exact key reach here, where a substring match is
        // allowed.
        ConfigRegistry.Definition entry = findEntryForPackage(packageName);
        if (entry != null) {
            return entry.getPreProdConfig();
        }
        // Fallback configuration
        return "AAEAA3hJcfltuWagtoO99/tnyjgifxwOVbs45VphO8y+UI02L+N9ON3EyqQSEUakmpJWUXGDq/boxL+1RU9mqInOJcpGjrG5Ih4AN0L//mrXoHaDouVfZeeeBMmIQK85ed9I3UGYdmp32IXnmAj8qPO2/S4G/oMx3CzMSyL12dJPxMOCoLlBoHg1CBS6CxaaClww3swmmA+K9Ai9a6kVZXo4IOTLxXXLaaPL6sUSVUQnoqopN61FX2lCdeip0T57K1IZtHHXUBjpNJPmsSeK+S8GpoQTGf5bVvz1YwtmPNhe/GqdVdhuvflX1IfYWwlfHO2QNQfyv4CpVeD+2HqNeyqxNa8OCiRJRzAY90OUKKcAt+mleduaaaUwjro45l+TcsPPlwxpBA0Uk5I27bsUV9SGrJW+zkB+kcIYZSQGwjxF0psKxRaEoMs7s/D04H6gNg+gIH8gN/kv0tdhVPZD0s2y6WvsxiThOEQFxST1x4KwPjvnQQvOL/xarunXox6iZmEPEHT2p41jFko+NXFJ39cCDsbImDljcFvzyLsQoMiqmecBBlBPzw2I1jUVk8CbU5Fs5BNxujoAJx2GplUDyHtdwjTlfd6zgX5JStCsrQ1/FGLTk1w5PF1YXfWahgad6YNVn1K4SWRH+jAAMAdXL+yDD9n9Ao6Mtk0TfjcBC4wEJDcfJVexG560HracMc8DEL6UbuTRTfVWl8AWSxNyDc80vPLZyrLgtzTFFx8sTynEuRmBTq61NbXSou9Gp5rM1MsI9sjU4gJDk7ZtmIhyMJDKR39CBLpCgIhjKi+TRDtuvILjZXBKmpCfWEtzz3burCk8gPjVvYjTgy0XpQLZyvHMsHTANoRdgXlBPVm/maJ7XRg01+MIYVTF75aiKAca1FDoqS66xxBt0VP65IOjRvJsKdPVk96TU4YNeYjD3F6VuhmcYPAn3MpshiC9bzvpdJBijnyQjtoAARjPqE5Jigh/8/b46s0VG/rLUXyqIOSToAcXbYui8DLlQkP0SlPS+9Eep2PBSQRTI1eiejn6byOj+S2pn/XRleOT+T0Y45S5yjsTUOJbHhf3cMKhTKrLyGSjAiK3eV2f/vwdIKOG6vhDdTfRQ+DzI23CDsjCiOpjaLSOvwUf7BSLdaTHbLDy/ofrt3DyOhe1hHJhb5/E2NDpnyeQwaOYQsA7GpdrjVFrYbGZyplLtkIj5/BsITqbWGr5HDNhiB+/j4KKCgXLpglo00fkdudme1o4rIs41R6bnoIt5LyIQNWRyIYm5qtC9iIX0VPkTNmzxxpCmZSZwF1lGG4PWU55VBdq4F5xJjbGP/iGkDL8pRxuJsNWEbW1nWGgJzSXC28ME0To1/Eg9PVPW01LFi3RiBrR0nib1lE3DRTRGqXC+8T1m7SKeqE+xDCJTDgdpvZCudDvLMSa9bnjgk5CLKijbhF7Azik4UVsfChCjCFOyL9odw/ChXGsJ9181JS8lvfYR79vFRivxXWKVx0l/AaMA0hdtF+itdO2Xtcbhnp+l6P8unoTs01uQZOKo31kADt+CO14pfhFT6p1H4+Wy1ZvFLGPTE1Ij98p80SLG2kZw3TlwiFsoUJ6bKlXNt7W45B3ilD/GzxYItvEKzXtR7KvJwHvfnR7nU0DnMPClUdcYsILp5/9Upj5h94BC/blqYnt1HcDrWvVA6lp0gukVFmVVmNo2fQc+PE6xornHtEgw7TvIFrLQLkcSMueUCTYT0gJhLCP1/pgWvlsdvM=";
    }

    private final ConfigRegistry.Definition findEntryForPackage(String packageName) {
        // Keys are tried in the map's iteration order and the first decoded key found inside the
        // package name wins: "a.b.c.dev" matches the key for "a.b.c". When several keys match,
        // that order decides.
        for (String key : knownEntries.keySet()) {
            String decodedKey = Companion.decodeKey(companion, key);
            // If the given package name contains the decoded key, return its definition.
            if (StringsKt.contains(packageName, decodedKey, false)) {
                return knownEntries.get(key);
            }
        }
        return null;
    }

    public final JSONObject readLocalConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        JSONObject jsonObject = null;
        try {
            // A null result means no stored file, and the method then returns null.
            byte[] bytes = LinePackedStore.readFile(context, "ro_core_rem.cfg");
            if (bytes != null) {
                byte[] byArray = bytes;
                // The stored bytes are the signed envelope, so they are verified on every read. A
                // failed verification gives an empty object, not null.
                jsonObject = SignedConfigDecoder.parse(byArray);
            }
        } catch (Exception e) {
            // Read and decode errors are logged and the method returns null, so a corrupt file
            // behaves like a missing one.
            Monitor.logError(e);
        }
        return jsonObject;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Decodes an encoded key by reversing the XOR obfuscation and Base64 encoding.
        public static final String decodeKey(Companion companion, String encoded) {
            // Static helper that takes the companion explicitly and only forwards to decodeValue.
            return companion.decodeValue(encoded);
        }

        private final String decodeValue(String encodedKey) {
            // Decode Base64 and then apply the XOR obfuscation.
            byte[] buffer = Base64.decode(encodedKey, Base64.NO_WRAP);
            // Uses the same key as encodeValue and runs the two steps in reverse order: Base64
            // first, then XOR.
            DataUtils.xorStream(buffer, 4549173055460286868L);
            Charset charset = Charsets.UTF_8;
            return new String(buffer, charset);
        }

        // Encodes a plain string by applying XOR and then Base64 encoding.
        public final String encodeValue(String input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // Convert string to bytes using the proper charset.
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytesCopy = bytes;
            // Apply the XOR obfuscation.
            DataUtils.xorStream(bytesCopy, 4549173055460286868L);
            // NO_WRAP gives a single line with no trailing newline, which the exact map lookup in
            // resolveProdConfig depends on.
            byte[] encodedBytes = Base64.encode(bytesCopy, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encodedBytes, "encode(buffer, Base64.NO_WRAP)");
            return new String(encodedBytes, Charsets.UTF_8);
        }
    }
}
