/*
 * Keeps one on/off flag per network connection class and learns it from timed events. Each
 * finishEvent call times the previous event and adds its code and rounded duration to a
 * SignalLevelHistogram for the connection class current when that event began. A per-class counter
 * tracks these samples, and on reaching ten, checkThreshold classifies the histogram, may rewrite
 * that class's flag and saves all flags to AppPreferences under storageKey. Flags start at the
 * constructor value and are overridden by any stored ones.
 */
package net.telrerix;

import java.util.HashMap;

import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import device.telemetry.AppPreferences;
import network.NetworkTypes;

public class ConnectionPolicy
{
	private String storageKey;
	
	private HashMap flags;
	private HashMap counters;
	/**
	 * Despite its name, this map holds per-class sample counts, starting at 0, for the four
	 * classes added in the constructor.
	 */
	private HashMap timestamps;
	private Integer lastCode = null;
	private Long lastTime = null;
	/**
	 * Refreshed by recordEvent, so each sample is filed under the connection class current when
	 * the timed event began.
	 */
	private int currentKey = NetworkUtils.getNetworkTechnology().getConnectionClass().ordinal();

	public ConnectionPolicy(boolean initialValue, String saveKey)
	{
		this.storageKey = saveKey;

		this.flags = new HashMap(4);
		flags.put(NetworkTypes.ConnectionClass.CLASS_2G.ordinal(), initialValue);
		flags.put(NetworkTypes.ConnectionClass.CLASS_3G.ordinal(), initialValue);
		flags.put(NetworkTypes.ConnectionClass.CLASS_4G.ordinal(), initialValue);
		flags.put(NetworkTypes.ConnectionClass.UNKNOWN.ordinal(), initialValue);
		loadFlags();		
		this.counters = new HashMap(4);
		this.timestamps = new HashMap(4);
		timestamps.put(NetworkTypes.ConnectionClass.CLASS_2G.ordinal(), 0L);
		timestamps.put(NetworkTypes.ConnectionClass.CLASS_3G.ordinal(), 0L);
		timestamps.put(NetworkTypes.ConnectionClass.CLASS_4G.ordinal(), 0L);
		timestamps.put(NetworkTypes.ConnectionClass.UNKNOWN.ordinal(), 0L);
	}

	private Long getTimestamp()
	{
		if(!timestamps.containsKey(currentKey))
		{
			return null;
		}

		return (Long)timestamps.get(currentKey);
	}

	private void setTimestamp(long value)
	{
		if(!timestamps.containsKey(currentKey))
		{
			return;
		}

		timestamps.put(currentKey, value);
	}

	private void recordEvent(int code)
	{
		lastCode = code;
		lastTime = StorageUtils.getStartTime();
		currentKey = NetworkUtils.getNetworkTechnology().getConnectionClass().ordinal();
	}

	public boolean isEnabled(NetworkTypes.ConnectionClass cls)
	{
		if(!flags.containsKey(cls.ordinal()))
		{
			return false;
		}

		return (boolean)flags.get(cls.ordinal());
	}

	public void finishEvent(int code)
	{
		if(lastCode==null || lastTime==null)
		{
			recordEvent(code);

			return;
		}

		// Elapsed time is rounded to whole seconds: 2499 ms gives 2 and 2500 ms gives 3. Durations
		// under 1 second (0 to 499 ms) or over 300 seconds are dropped, but they still restart
		// timing.
		int secondsDuration = (int)Math.round((StorageUtils.getStartTime() - lastTime) / 1000.0);
		if(secondsDuration < 1 || secondsDuration > 300)
		{
			recordEvent(code);
			return;
		}

		SignalLevelHistogram hgr;
		if(counters.containsKey(currentKey))
		{
			hgr = (SignalLevelHistogram) counters.get(currentKey);
		} else
		{
			hgr = new SignalLevelHistogram();
		}

		hgr.addSample(lastCode, secondsDuration, StorageUtils.getCurrentTime());		
		counters.put(currentKey, hgr);
		incrementCount();
		
		recordEvent(code);
	}

	/**
	 * Example: a count of 9 that receives its tenth sample runs checkThreshold. If that returns
	 * false, the count restarts at 1; if true, it becomes 10 and later calls leave it there.
	 */
	private void incrementCount()
	{
		Long currentValue = getTimestamp();

		if(currentValue==null)
		{
			return;
		}
		
		// daca s-a dus bila peste, nu o mai ducem peste
		// oricum a fost deja calculata la threshold (10)
		if(currentValue >= 10)
		{
			return;
		}

		long newValue = currentValue;
		if(newValue + 1 >= 10)
		{
			if(!checkThreshold())
			{
				// daca am atins threshold-ul dar nu merita sa activam,
				// resetam beneficiul dubioasei
				newValue = 0;
			}
		}

		newValue++;

		setTimestamp(newValue);
	}

	private boolean checkThreshold()
	{		
		boolean action = false;
		if(counters.containsKey(currentKey))
		{
			SignalLevelHistogram hgr = (SignalLevelHistogram)counters.get(currentKey);			
			int categ = hgr.classify();
			
			// Categories 0, 1 and 5 write the flag, which is true only for 1, and save it. Only 1
			// and 5 return true and so freeze the count.
			action = (categ == 1) || (categ == 5);
			
			if(categ<2 || categ == 5)
			{
				flags.put(currentKey, categ == 1);
				saveFlags();
			}
		}		
		
		return action;
	}

	private void saveFlags()
	{
		if(flags == null)
		{
			return;
		}

		// Flags are stored as "key,value#" pairs with ordinal keys, for example "0,1#1,0#".
		StringBuilder sb = new StringBuilder();
		for(Object objEntry : flags.keySet())
		{
			int key = (int)objEntry;
			String value = (boolean)flags.get(key) ? "1" : "0";

			sb.append(key);
			sb.append(",");
			sb.append(value);
			sb.append("#");
		}

		AppPreferences.setSignalLevelSourceRatValidity(storageKey, sb.toString());
	}

	private void loadFlags()
	{
		String parsedFlags = AppPreferences.getSignalLevelSourceRatValidity(storageKey);
		if(parsedFlags == null)
		{
			return;
		}

		String[] entries = parsedFlags.split("#");
		if(entries==null)
		{
			return;
		}

		// Entries that are not two comma-separated parts, or whose key is not one of the four
		// initialized classes, are skipped.
		for(String st : entries)
		{
			if(st==null)
			{
				continue;
			}

			String[] pars = st.split(",");
			if(pars==null || pars.length!=2)
			{
				continue;
			}

			int key = Integer.valueOf(pars[0]);
			if(!flags.containsKey(key))
			{
				continue;
			}

			boolean value = pars[1].equals("1");
			flags.put(key, value);
		}
	}
}
