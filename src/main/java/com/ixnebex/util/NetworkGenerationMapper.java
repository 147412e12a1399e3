package com.ixnebex.util;

import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalbelia.NetworkInfo2;
import app.monitor.Monitor;
import network.NetworkTypes.ExcludedSubtype;

/**
 * Maps network types to technology levels and picks the best connection
 */
public abstract class NetworkGenerationMapper {

	private static final Map generationByType;

	static {
		generationByType = new HashMap();
		generationByType.put(ExcludedSubtype.UNKNOWN, -1);
		generationByType.put(ExcludedSubtype.GSM, 0);
		generationByType.put(ExcludedSubtype.GPRS, 1);
		generationByType.put(ExcludedSubtype.EDGE, 2);
		generationByType.put(ExcludedSubtype.UMTS, 3);
		generationByType.put(ExcludedSubtype.CDMA, 3);
		generationByType.put(ExcludedSubtype.EVDO_0, 5);
		generationByType.put(ExcludedSubtype.EVDO_A, 6);
		generationByType.put(ExcludedSubtype.HSDPA, 8);
		generationByType.put(ExcludedSubtype.HSUPA, 8);
		generationByType.put(ExcludedSubtype.HSPA, 8);
		generationByType.put(ExcludedSubtype.HSPAP, 9);
		generationByType.put(ExcludedSubtype.LTE, 11);
		generationByType.put(ExcludedSubtype.IWLAN, 12);
		generationByType.put(ExcludedSubtype.NR, 14);
		generationByType.put(ExcludedSubtype.TD_SCDMA, 3);
		generationByType.put(ExcludedSubtype.LTE_CA, 13);
		generationByType.put(ExcludedSubtype.IDEN, 2);
		generationByType.put(ExcludedSubtype.EVDO_B, 7);
		generationByType.put(ExcludedSubtype.EHRPD, 10);
		generationByType.put(ExcludedSubtype.RTT, 4);
	}

	private static int getGeneration(ExcludedSubtype type) {
		if (generationByType.containsKey(type)) {
			return (Integer) generationByType.get(type);
		}
		Monitor.logError(new NullPointerException("NetworkTechnologyCalculator is missing the network type: "
				+ type.name()));
		return -1;
	}

	// a Wi-Fi connection is preferred, otherwise the connection with the highest technology level
	public static NetworkInfo2 pickBestTechnology(List networkInfos) {
		// prefer Wi-Fi
		for (NetworkInfo2 info : (List<NetworkInfo2>) networkInfos) {
			if (info.getConnectionType() == ConnectivityManager.TYPE_WIFI) {
				return info;
			}
		}

		// otherwise, fetch highest generation
		NetworkInfo2 result = null;
		int topWeight = -1;
		for (NetworkInfo2 connection : (List<NetworkInfo2>) networkInfos) {
			int level = getGeneration(ExcludedSubtype.fromNetworkId(connection.getNetworkId()));
			if (level > topWeight) {
				result = connection;
				topWeight = level;
			}
		}
		return result;
	}

}
