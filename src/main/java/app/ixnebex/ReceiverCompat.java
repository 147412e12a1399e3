/*
 * Static helpers that check permissions against the calling process and register broadcast
 * receivers through the overload that suits the API level.
 */
package app.ixnebex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import app.device.ServiceRegistry;

public final class ReceiverCompat {

	private ReceiverCompat() {}

	/**
	 * Exists only so the static entry point can reach the private instance method.
	 */
	public static final ReceiverCompat instance = new ReceiverCompat();

	/**
	 * Returns 0, PackageManager.PERMISSION_GRANTED, when this process's pid and uid hold the
	 * permission; the checker classes compare against 0.
	 */
	public static final int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(
			permission,
			Process.myPid(),
			Process.myUid());

	}

	/**
	 * Below API 33 the visibility argument is ignored. From 33 the flags overload is used, so the
	 * exported state is given explicitly.
	 */
	public static final Intent registerReceiverCompat(
		Context context,
		BroadcastReceiver receiver,
		IntentFilter filter,
		ReceiverVisibility visibility
	) {
		if (!ServiceRegistry.Companion.isAtLeast(33)) {
			return context.registerReceiver(receiver, filter);
		} else {
			return instance.registerExportedReceiver(context, receiver, filter, visibility);
		}

	}

	private Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
											ReceiverVisibility visibility) {

		// 2 and 4 are the values of Context.RECEIVER_EXPORTED and Context.RECEIVER_NOT_EXPORTED
		int flags;
		switch (visibility) {
            case RECEIVER_EXPORTED:
                flags = 2;
                break;
            case RECEIVER_NOT_EXPORTED:
                flags = 4;
                break;
            default:
                throw new IllegalStateException();
		}

		return context.registerReceiver(receiver, filter, flags);


	}

	public enum ReceiverVisibility {
		RECEIVER_EXPORTED,
		RECEIVER_NOT_EXPORTED
	}
}
