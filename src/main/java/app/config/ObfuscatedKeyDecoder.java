/*
 * Reverses a fixed-key XOR mask on config payloads of transform types 0 and 1, using one shared
 * instance with no fields. The payload is unmasked in the passed array, which is then returned, so
 * the caller's buffer changes.
 */
package app.config;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.ixnebex.util.DataUtils;

final class ObfuscatedKeyDecoder implements ConfigTransform {
    public static final ObfuscatedKeyDecoder INSTANCE = new ObfuscatedKeyDecoder();

    private ObfuscatedKeyDecoder() {
    }

    @Override
    public List getSupportedTypes() {
        return CollectionsKt.listOf(new Integer[]{0, 1});
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        // XOR-unmasks the payload in place
        DataUtils.xorCipher(bytes, 0, bytes.length, -8526607216885045059L);
        return bytes;
    }

    public Pair[] getTransforms() {
        return ConfigTransform.Defaults.transformsOf(this);
    }
}
