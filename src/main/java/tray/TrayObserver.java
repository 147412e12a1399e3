/*
 * Observer tied to one TrayViewModel. On each change it passes the value to b_2.a, then calls
 * TrayViewModel.onTrayDataChanged with null rather than the value.
 */
package tray;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.Observer;

public final class TrayObserver implements Observer {
    public final TrayViewModel owner;

    public TrayObserver(TrayViewModel trayViewModel) {
        this.owner = trayViewModel;
    }

    @Override
    public final void d(Object obj) {
        TrayViewModel trayViewModel = this.owner;
        b_2.a(obj);
        TrayViewModel.onTrayDataChanged(trayViewModel, null);
    }
}
