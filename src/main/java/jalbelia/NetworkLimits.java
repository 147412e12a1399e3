/*
 * Computes two byte limits from a speed-test configuration, each chosen by the current network at
 * first use and then cached for the life of the instance. Wi-Fi picks the Wifi setting. Otherwise
 * 2G and 3G pick the 2g3g setting, and every other class, or an unknown one, picks the 4g5g
 * setting. The data limit reads the Dl settings and the cache limit reads the Ul settings.
 */
package jalbelia;

import app.device4.NetworkUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import network.NetworkTypes;
import kotlin.jvm.internal.Intrinsics;
import speedtest.SpeedTestConfig;

public final class NetworkLimits {
   private final Lazy lazyDataLimit;
   private final Lazy lazyCacheLimit;
   private final SpeedTestConfig configuration;

   /**
    * Static accessor that the anonymous initializers use to reach the configuration.
    */
   public static final SpeedTestConfig getConfiguration(NetworkLimits limits) {
      return limits.configuration;
   }

   public NetworkLimits(SpeedTestConfig stConfiguration) {
      Intrinsics.checkNotNullParameter(stConfiguration, "stConfiguration");
      this.configuration = stConfiguration;
      Function0 initializer = (Function0)(new Function0() {
         @Override
         public final Long invoke() {
            int limitMb;
            int classLimit;
            // Evaluated on the first getDataLimit call, not in the constructor, so a network
            // change after that call is not reflected.
            if (NetworkUtils.isWifiConnected()) {
               limitMb = NetworkLimits.getConfiguration(NetworkLimits.this).getDlMbMaxWifi();
            } else {
               NetworkTypes.ConnectionClass connectionClass = NetworkUtils.getNetworkTechnology().getConnectionClass();
               if (connectionClass != null) {
                  switch(connectionClass) {
                  case CLASS_2G:
                  case CLASS_3G:
                     classLimit = NetworkLimits.getConfiguration(NetworkLimits.this).getDlMbMaxCell2g3g();
                     break;
                  default:
                     classLimit = NetworkLimits.getConfiguration(NetworkLimits.this).getDlMbMaxCell4g5g();
                  }

                  limitMb = classLimit;
               } else {
                  limitMb = NetworkLimits.getConfiguration(NetworkLimits.this).getDlMbMaxCell4g5g();
               }
            }

            // Widening to long before multiplying keeps large values from overflowing int. E.g. 50
            // MB gives 52428800 bytes, while 4096 MB would wrap to 0 in int arithmetic.
            return (long)limitMb * 1024L * 1024L;
         }
      });
      this.lazyDataLimit = LazyKt.lazy(initializer);
      initializer = (Function0)(new Function0() {
         @Override
         public final Long invoke() {
            int limitMb;
            int classLimit;
            if (NetworkUtils.isWifiConnected()) {
               limitMb = NetworkLimits.getConfiguration(NetworkLimits.this).getUlMbMaxWifi();
            } else {
               NetworkTypes.ConnectionClass connectionClass = NetworkUtils.getNetworkTechnology().getConnectionClass();
               if (connectionClass != null) {
                  switch(connectionClass) {
                  case CLASS_2G:
                  case CLASS_3G:
                     classLimit = NetworkLimits.getConfiguration(NetworkLimits.this).getUlMbMaxCell2g3g();
                     break;
                  default:
                     classLimit = NetworkLimits.getConfiguration(NetworkLimits.this).getUlMbMaxCell4g5g();
                  }

                  limitMb = classLimit;
               } else {
                  limitMb = NetworkLimits.getConfiguration(NetworkLimits.this).getUlMbMaxCell4g5g();
               }
            }

            return (long)limitMb * 1024L * 1024L;
         }
      });
      // Uses the same selection as the data limit but reads the Ul settings, and is likewise
      // computed once on the first getCacheLimit call.
      this.lazyCacheLimit = LazyKt.lazy(initializer);
   }

   public final long getDataLimit() {
      return ((Number)this.lazyDataLimit.getValue()).longValue();
   }

   public final long getCacheLimit() {
      return ((Number)this.lazyCacheLimit.getValue()).longValue();
   }
}
