package com.ixnebex.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import app.monitor.Monitor;
import scheduling.Schedulers;

public class JobScheduler2 {
    static final Semaphore runLock = new Semaphore(1);
	
	private final StatsDatabase host;
	private List tasks = new ArrayList();
	private static Long intervalMs = null;
	
	public JobScheduler2(StatsDatabase database) {
		this.host = database;
	}
	
	private List getEnabledTasks() {
		List out = new ArrayList();
		for ( ScheduledJob s : (List<ScheduledJob>)tasks ) {
			if ( isEnabled(s) ) out.add(s);
		}
		return out;
	}
	private void logError(Exception ex) {
        Monitor.logError(ex);
    }
	// the first call yields a short interval, every later call the regular one
	public static long getInterval() {
		if ( intervalMs == null ) {
			intervalMs = 120000L;
		} else {
			intervalMs = 15 * 60 * 1000L;
		}
		return intervalMs;
	}
	private boolean isEnabled( ScheduledJob job ) {
		boolean status = false;
		try {
			status = job.shouldRun();
		} catch ( Exception ex ) {
			logError(ex);
		}
		return status;
	}
	public boolean addTask(ScheduledJob job) {
		if (job != null) return tasks.add(job);
		return false;
	}
	public boolean scheduleRun() {
		if ( runLock.tryAcquire() ) {
			List todo = getEnabledTasks();
			Runnable job = new JobBatch(todo);
		    Schedulers.io().execute(job);
		    return true;
		}
		return false;
	}
	private class JobBatch implements Runnable {
		private List batch;
		JobBatch( List list ) {
			this.batch = list;
		}
		private void executeTask( ScheduledJob job ) {
			try {
				job.execute();
			} catch ( Exception ex ) {
				logError(ex);
			}
		}
		private void configureTask( ScheduledJob job ) {
			try {
				job.configure(host);
			} catch ( Exception ex ) {
				logError(ex);
			}
		}
		@Override
		public void run() {
			try {
				StatsDatabase db = host;
				if ( db == null ) return;
				if ( ! db.isWritable() ) return;
			
				for ( ScheduledJob s : (List<ScheduledJob>)batch ) {
					configureTask(s);
					executeTask(s);
				}
			} finally {
				runLock.release();
			}
		}
		
	}
}
