/*
 * Keeps the service and callback captured at bind time and passes both, with the clicked view, to
 * ServiceViewHolder.dispatchClick; that method invokes the callback only when it is non-null.
 */
package ui.recycler;

import android.view.View;

import app.appointments2.SelectedService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceClickListener implements View.OnClickListener {
    public final Function1<SelectedService, Unit> onServiceClicked;
    private final SelectedService service;

    public ServiceClickListener(Function1<SelectedService, Unit> onServiceClicked, SelectedService service) {
        this.onServiceClicked = onServiceClicked;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        ServiceAdapter.ServiceViewHolder.dispatchClick(onServiceClicked, service, view);
    }
}
