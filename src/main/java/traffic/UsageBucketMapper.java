/*
 * Same one-argument adapter shape as SyntheticUsageBucketMapper, but builds buckets through
 * fromBucket, so synthetic is false; mapBuckets$default falls back to its INSTANCE when mask bit 2
 * is set.
 */
package traffic;

import android.app.usage.NetworkStats;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UsageBucketMapper extends Lambda
        implements Function1 {
    public static final UsageBucketMapper INSTANCE = new UsageBucketMapper();

    UsageBucketMapper() {
        super(1);
    }

    public final NetworkUsageReader.UsageBucket toUsageBucket(NetworkStats.Bucket it) {
        return NetworkUsageReader.UsageBucket.FACTORY.fromBucket(it);
    }

    @Override
    public Object invoke(Object obj) {
        return toUsageBucket((NetworkStats.Bucket) obj);
    }
}
