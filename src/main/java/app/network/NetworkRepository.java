package app.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import traffic.NetworkUsageReader;

/**
 * NetworkRepository - Provides access to network information.
 */
public class NetworkRepository {
    
    /**
     * Lazily created singleton; getInstance locks on the class, so concurrent first calls still
     * build only one instance.
     */
    private static NetworkRepository instance;
    private NetworkUsageReader networkUsageReader;
    
    private NetworkRepository() {
        networkUsageReader = new NetworkUsageReader();
    }
    
    public static NetworkRepository getInstance() { synchronized (NetworkRepository.class){
        if (instance == null) {
            instance = new NetworkRepository();
        }
        return instance;
    }}
    
    /**
     * Convert raw usage buckets to NetworkRecord objects
     * @param usageBuckets Raw usage bucket list
     * @return List of NetworkRecord objects
     */
    private static List toRecords(List usageBuckets) {
        List records = new ArrayList(usageBuckets.size());
        Iterator iterator = usageBuckets.iterator();
        while (iterator.hasNext()) {
            Object bucket = iterator.next();
            records.add(NetworkRecord.fromSource((NetworkUsageReader.UsageBucket) bucket));
        }
        return records;
    }
    
    /**
     * Enum defining network connection types
     */
    public enum ConnectionType {
        MOBILE_ONLY,
        MOBILE_AND_WIFI,
        WIFI_ONLY
    }
    
    /**
     * Query network information based on connection type
     * @param startTime Start timestamp
     * @param endTime End timestamp
     * @param connectionType Network connection type
     * @return List of NetworkRecord objects
     */
    private List queryNetwork(long startTime, long endTime, ConnectionType connectionType) {
        List usageList = new ArrayList();
        
        switch (connectionType) {
            case MOBILE_ONLY:
                usageList.addAll(networkUsageReader.getUsageBuckets(startTime, endTime));
                break;
            // MOBILE_AND_WIFI concatenates both sources, getUsageBuckets first, with no merging or
            // removal of duplicates.
            case MOBILE_AND_WIFI:
                usageList.addAll(networkUsageReader.getUsageBuckets(startTime, endTime));
                usageList.addAll(networkUsageReader.getDeviceBuckets(startTime, endTime));
                break;
            case WIFI_ONLY:
                usageList.addAll(networkUsageReader.getDeviceBuckets(startTime, endTime));
                break;
        }
        
        return toRecords(usageList);
    }
    
    /**
     * Public method to query network information
     * @param startTime Start timestamp
     * @param endTime End timestamp
     * @param connectionType Network connection type
     * @return List of NetworkRecord objects
     */
    public List query(long startTime, long endTime, ConnectionType connectionType) {
        return queryNetwork(startTime, endTime, connectionType);
    }
}
