/*
 * Decides whether the device is roaming and caches the last decision in roamingState, which starts
 * at UNKNOWN and persists per instance. resolveRoaming reads isWifiCallingEnabled from a
 * TelephonyInfo; when the TelephonyInfo or that flag is null, the previous state is returned
 * unchanged. Otherwise the state becomes ROAMING if the flag is true, or if the network's and
 * SIM's country codes differ and share no group in groupsByMcc. That static table maps each listed
 * country code to the group numbers it belongs to.
 */
package app.roaming;

import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import db.OperatorIdentity;
import java.util.Hashtable;
import platform.bridge.TelephonyInfo;

public class RoamingDetector {
    private static final Integer countryGroup1;
    private static final Integer countryGroup10;
    private static final Integer countryGroup11;
    private static final Integer countryGroup2;
    private static final Integer countryGroup3;
    private static final Integer countryGroup4;
    private static final Integer countryGroup5;
    private static final Integer countryGroup6;
    private static final Integer countryGroup7;
    private static final Integer countryGroup8;
    private static final Integer countryGroup9;
    /**
     * Raw table keyed by a boxed country code, whose value is an Integer[] of group numbers; a
     * code may belong to several groups.
     */
    static final Hashtable groupsByMcc;
    private RoamingState roamingState = RoamingState.UNKNOWN;

    public enum RoamingState {
        UNKNOWN(-1),
        ROAMING(0),
        NON_ROAMING(1);
        
        private final int code;

        private RoamingState(int code2) {
            this.code = code2;
        }

        public int getCode() {
            return this.code;
        }
    }

    static {
        // The group arrays must reuse these boxed constants, because isRoamingBetween compares
        // group numbers with ==; Integer.valueOf also returns cached instances for values this
        // small.
        Integer valueOf = Integer.valueOf(1);
        countryGroup1 = valueOf;
        Integer valueOf2 = Integer.valueOf(2);
        countryGroup2 = valueOf2;
        Integer valueOf3 = Integer.valueOf(3);
        countryGroup3 = valueOf3;
        Integer valueOf4 = Integer.valueOf(4);
        countryGroup4 = valueOf4;
        Integer valueOf5 = Integer.valueOf(5);
        countryGroup5 = valueOf5;
        Integer valueOf6 = Integer.valueOf(6);
        countryGroup6 = valueOf6;
        Integer valueOf7 = Integer.valueOf(7);
        countryGroup7 = valueOf7;
        Integer valueOf8 = Integer.valueOf(8);
        countryGroup8 = valueOf8;
        Integer valueOf9 = Integer.valueOf(9);
        countryGroup9 = valueOf9;
        Integer valueOf10 = Integer.valueOf(10);
        countryGroup10 = valueOf10;
        Integer valueOf11 = Integer.valueOf(11);
        countryGroup11 = valueOf11;
        Hashtable hashtable = new Hashtable();
        groupsByMcc = hashtable;
        // Code 338 sits in five groups, so it counts as home against any code sharing one of them,
        // such as 344 (group 1) or 376 (group 10).
        hashtable.put(338, new Integer[]{valueOf, valueOf2, valueOf5, valueOf7, valueOf10});
        groupsByMcc.put(344, new Integer[]{valueOf});
        groupsByMcc.put(350, new Integer[]{valueOf2});
        Hashtable hashtable2 = groupsByMcc;
        hashtable2.put(282, new Integer[]{valueOf3});
        hashtable2.put(289, new Integer[]{valueOf3});
        Hashtable hashtable3 = groupsByMcc;
        // 310 and 311 share groups 4 and 11, and through group 11 they also match 200, 316 and
        // 890.
        hashtable3.put(310, new Integer[]{valueOf4, valueOf11});
        hashtable3.put(311, new Integer[]{valueOf4, valueOf11});
        Hashtable hashtable4 = groupsByMcc;
        hashtable4.put(372, new Integer[]{valueOf5});
        hashtable4.put(404, new Integer[]{valueOf6});
        hashtable4.put(405, new Integer[]{valueOf6});
        Hashtable hashtable5 = groupsByMcc;
        hashtable5.put(346, new Integer[]{valueOf7});
        hashtable5.put(220, new Integer[]{valueOf8});
        hashtable5.put(297, new Integer[]{valueOf8});
        Hashtable hashtable6 = groupsByMcc;
        hashtable6.put(212, new Integer[]{valueOf9});
        hashtable6.put(293, new Integer[]{valueOf9});
        groupsByMcc.put(376, new Integer[]{valueOf10});
        Hashtable hashtable7 = groupsByMcc;
        hashtable7.put(200, new Integer[]{valueOf11});
        hashtable7.put(316, new Integer[]{valueOf11});
        groupsByMcc.put(890, new Integer[]{valueOf11});
    }

    private RoamingState resolveRoaming(TelephonyInfo telephonyInfo) {
        // With no TelephonyInfo, the cached state is returned as is.
        if (telephonyInfo == null) {
            return this.roamingState;
        }
        Boolean isWifiCallingEnabled = telephonyInfo.isWifiCallingEnabled();
        if (isWifiCallingEnabled != null) {
            // A true flag means ROAMING without any country-code check; a false flag leaves the
            // decision to the SIM and network codes.
            if (isWifiCallingEnabled.booleanValue() || isForeignSubscription(telephonyInfo)) {
                this.roamingState = RoamingState.ROAMING;
            } else {
                this.roamingState = RoamingState.NON_ROAMING;
            }
        }
        return this.roamingState;
    }

    static boolean isRoamingBetween(int mcc1, int mcc2) {
        boolean roaming = false;
        // A code of 0 or below, or two equal codes, never counts as roaming.
        if (mcc1 > 0 && mcc2 > 0 && mcc1 != mcc2) {
            Hashtable groups = groupsByMcc;
            // Roaming is true whenever the second code is not in the table or the first code has
            // no groups. Example: (310, 316) share group 11 and return false; (310, 404) have
            // groups {4,11} and {6} and return true.
            if (groups.containsKey(mcc2)) {
                Integer[] groups2 = (Integer[]) groups.get(mcc2);
                Integer[] groups1 = (Integer[]) groups.get(mcc1);
                if (groups1 != null) {
                    // Country codes sharing a group count as one home area.
                    for (Integer group2 : groups2) {
                        for (Integer group1 : groups1) {
                            if (group2 == group1) {
                                return roaming;
                            }
                        }
                    }
                }
            }
            roaming = true;
        }
        return roaming;
    }

    private boolean isForeignSubscription(TelephonyInfo telephonyInfo) {
        OperatorIdentity simInfo = NetworkUtils.getSelectedSimInfo(telephonyInfo);
        OperatorIdentity networkInfo = NetworkUtils.buildNetworkInfo(telephonyInfo);
        // The network code is passed first and the SIM code second, so only the SIM code decides
        // whether the group lookup runs at all.
        return isRoamingBetween(networkInfo.getMcc(), simInfo.getMcc());
    }

    public RoamingState getRoamingState() {
        // Uses the TelephonyInfo from ServiceRegistry and updates the cached state as a side
        // effect.
        return resolveRoaming(ServiceRegistry.getSignalStrengthProvider());
    }

    public boolean isRoaming(TelephonyInfo telephonyProvider) {
        // UNKNOWN and NON_ROAMING both give false here.
        return resolveRoaming(telephonyProvider) == RoamingState.ROAMING;
    }
}
