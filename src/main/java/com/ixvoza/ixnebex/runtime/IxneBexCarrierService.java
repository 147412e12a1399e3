/*
 * Tracks whether the system holds a carrier-service binding. A bind or unbind whose intent carries
 * the CarrierService action sets IxneBexService's static flag to true or false. Any other intent
 * leaves the flag unchanged.
 */
package com.ixvoza.ixnebex.runtime;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.service.carrier.CarrierIdentifier;
import android.service.carrier.CarrierService;

/**
 * Records, through IxneBexService, whether the system currently holds a carrier-service
 * binding; it provides no carrier configuration.
 */
public class IxneBexCarrierService extends CarrierService {
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        if (isCarrierIntent(intent))
            IxneBexService.setCarrierBound(true);
        // The binder from super.onBind is discarded, so binding clients get a plain Binder with no
        // carrier interface behind it.
        return new Binder();
    }

    @Override
    public PersistableBundle onLoadConfig(CarrierIdentifier id) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (isCarrierIntent(intent))
            IxneBexService.setCarrierBound(false);
        return super.onUnbind(intent);
    }

    private static boolean isCarrierIntent(Intent intent) {
        // An intent with a null action returns false rather than throwing.
        return (intent.getAction() != null && intent.getAction().equals("android.service.carrier.CarrierService"));
    }
}
