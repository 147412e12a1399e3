/*
 * Converts platform physical channel configs into PhysicalChannelInfo lists for CellInfoListeners.
 * Its single callback is registered at the first listener, but only when the wrapper reports an
 * available network. It is unregistered when the last listener leaves.
 */
package telephony;

import android.telephony.PhysicalChannelConfig;
import android.telephony.TelephonyCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.telrerix.PhysicalChannelInfo;
import platform.bridge.TelephonyInfo;

public final class PhysicalChannelMonitor extends ObservableBase {

  private final TelephonyInfo telephonyManager;
  private final PhysicalChannelCallback callback;

  public PhysicalChannelMonitor(TelephonyInfo telephonyManager) {
    Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
    this.telephonyManager = telephonyManager;
    this.callback = new PhysicalChannelCallback();
  }

  private final void registerCallback() {
    // If no network is available when the first listener arrives, the callback stays unregistered
    // until the count drops to zero and rises again.
    if(telephonyManager.isNetworkAvailable())
        telephonyManager.registerTelephonyCallback(callback);

  }

  @Override
  public void onActive() {
    registerCallback();
  }

  @Override
  public void onInactive() {
    telephonyManager.unregisterTelephonyCallback(callback);
  }

  public final void notifyPhysicalChannelConfigChanged(List channelConfigs) {
    Intrinsics.checkNotNullParameter(channelConfigs, "channelConfigs");
    Iterable<PhysicalChannelConfig> configs = (Iterable<PhysicalChannelConfig>) channelConfigs;
    // collectionSizeOrDefault uses the list size as the initial capacity, or 10 if the Iterable is
    // not a Collection.
    ArrayList physicalChannelInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(configs, 10));
    for(PhysicalChannelConfig config : configs) {
      // One entry per config, in input order. An empty input gives an empty list that is still
      // sent to every listener.
      physicalChannelInfos.add(PhysicalChannelInfo.FACTORY.create(config));
    }
    for(CellInfoListener infoListener : (List<CellInfoListener>) getListeners()) {
      // All listeners receive the same list instance.
      infoListener.onCellInfos((List<PhysicalChannelInfo>) physicalChannelInfos, telephonyManager.getNetworkType());
    }
  }

  public final class PhysicalChannelCallback extends TelephonyCallback implements TelephonyCallback.PhysicalChannelConfigListener {
    @Override
    public void onPhysicalChannelConfigChanged(List channelConfigs) {
      Intrinsics.checkNotNullParameter(channelConfigs, "channelConfigs");
      notifyPhysicalChannelConfigChanged(channelConfigs);
    }
  }

}
