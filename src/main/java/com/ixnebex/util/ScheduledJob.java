package com.ixnebex.util;

public interface ScheduledJob {

	void configure(StatsDatabase database);
	
	boolean shouldRun();
	
	void execute();
	
}
