/*
 * Adapts a NetworkStats.Bucket into a synthetic UsageBucket as a one-argument function that
 * mapBuckets calls per row; the single INSTANCE is what toSyntheticUsageBuckets passes in.
 */
package traffic;

import android.app.usage.NetworkStats;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SyntheticUsageBucketMapper extends Lambda
        implements Function1 {

    public static final SyntheticUsageBucketMapper INSTANCE = new SyntheticUsageBucketMapper();

    SyntheticUsageBucketMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object arg1) {
        NetworkStats.Bucket it = (NetworkStats.Bucket) arg1;
        return toSyntheticUsageBucket(it);
    }

    public final NetworkUsageReader.UsageBucket toSyntheticUsageBucket(NetworkStats.Bucket it) {
        return NetworkUsageReader.UsageBucket.FACTORY.fromSyntheticBucket(it);
    }
}
