/*
 * Reports WebView page-load progress to a Handler as numbered messages. startTimeout queues
 * delayed messages 509 and 400. A finished load or an error cancels both, sends its own message,
 * and then queues a plain 400 one second later. Page start only sends its timestamp.
 */
package jalbelia;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.device4.StorageUtils;
import app.monitor.Monitor;

/**
 * This class is to calculate the time for page loading of webpage
 */
public final class PageLoadTimingClient extends WebViewClient {

	private final Handler handler;
	private final int timeoutMs;

	public PageLoadTimingClient(Handler handler, int timeout){
		this.handler = handler;
		this.timeoutMs = timeout;
	}

	// Drops the pending timeout messages
	private void cancelTimeouts() {
		synchronized(this) {
			// Removes every queued message with these codes, including a plain 400 still pending
			// from an earlier finish or error.
			handler.removeMessages(509);
			handler.removeMessages(400);
		}
	}
    
	private void scheduleTimeouts() {
		
		synchronized(this) {
			Message msg2 = handler.obtainMessage(509);
			msg2.obj = "web_TO:" + timeoutMs;
			// Both messages use the same delay: 509 carries the timeout text and 400 carries the
			// time of scheduling.
			handler.sendMessageDelayed(msg2, timeoutMs);
			
			msg2 = handler.obtainMessage(400);
			msg2.obj = StorageUtils.getCurrentTime();
			handler.sendMessageDelayed(msg2, timeoutMs);
		}
	}
	
	private void scheduleLoadCheck() {
		// Unlike the 400 from scheduleTimeouts, this one carries no payload.
		handler.sendEmptyMessageDelayed(400, 1 * 1000);
	}
	
	public void startTimeout() {
		scheduleTimeouts();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			cancelTimeouts();
			long loadTime = StorageUtils.getCurrentTime();
			Message msg = handler.obtainMessage(403);
			msg.obj = loadTime;
			msg.sendToTarget();
			scheduleLoadCheck();
		} catch (Exception e) {
			Monitor.logError(e);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap bitmap) {
		try {
			long connectionTime = StorageUtils.getCurrentTime();
			Message msg = handler.obtainMessage(402);
			msg.obj = connectionTime;
			msg.sendToTarget();
			
		} catch (Exception e) {
			Monitor.logError(e);
		}
	}


	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		try {
			cancelTimeouts();
			Message msg = handler.obtainMessage(507);
			msg.obj = String.valueOf(errorCode);
			msg.sendToTarget();
			scheduleLoadCheck();
		} catch (Exception e) {
			Monitor.logError(e);
		}
	}

}
