/*
 * Shows SelectedService items in a RecyclerView. The adapter keeps its own ArrayList copy, so
 * later changes to the caller's list appear only after setServices. Each holder inflates an
 * ImageTextBinding. On bind, the item is wrapped in a ServiceItemViewState, and the row root gets
 * a ServiceClickListener that routes clicks through dispatchClick to the shared callback.
 */
package ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments2.SelectedService;
import app.ui.binding.ImageTextBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    /**
     * This may be null; dispatchClick then ignores every click.
     */
    private Function1<SelectedService, Unit> onServiceClicked;
    private final ArrayList<SelectedService> services;

    public ServiceAdapter(List<SelectedService> services, Function1<SelectedService, Unit> onServiceClicked) {
        super();
        this.onServiceClicked = onServiceClicked;
        this.services = new ArrayList<>(services);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        SelectedService item = services.get(position);
        holder.bind(item, onServiceClicked);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches holder views itself.
        ImageTextBinding binding = ImageTextBinding.inflate(inflater, parent, false);
        return new ServiceViewHolder(binding);
    }

    /**
     * Refills the same list in place, then redraws every row, since notifyDataSetChanged reports
     * no positions. A null argument throws from addAll after the clear, which leaves the list
     * empty.
     */
    public final void setServices(List<SelectedService> services) {
        this.services.clear();
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextBinding binding;

        public ServiceViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void dispatchClick(Function1<SelectedService, Unit> onServiceClicked, SelectedService service, View view) {
            if (onServiceClicked != null) {
                onServiceClicked.invoke(service);
            }
        }

        /**
         * A new listener is set on each bind because recycled holders show different services;
         * executePendingBindings applies the binding now rather than on the next frame.
         */
        public final void bind(SelectedService service, Function1<SelectedService, Unit> onServiceClicked) {
            binding.setItemModel(new ServiceItemViewState(service));
            binding.getRoot().setOnClickListener(new ServiceClickListener(onServiceClicked, service));
            binding.executePendingBindings();
        }
    }
}
