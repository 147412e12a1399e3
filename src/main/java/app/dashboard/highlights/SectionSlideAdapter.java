/*
 * Shows discovery slides from a list given at construction, choosing one of two layouts for all of
 * them from sizeType. When sizeType equals "BIG", onCreateViewHolder builds a SlideViewHolder on
 * the big layout; otherwise it builds a DiscoverySlideViewHolder on the slim layout. Each holder
 * gets a callback that forwards a url and a tag to onItemClick. onBindViewHolder then binds the
 * item at the given position to whichever of the two holder types it receives.
 */
package app.dashboard.highlights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeChildDiscoverySlideSlimBinding;
import app.databinding.HomeDiscoverySlideBigBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SectionSlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, with no copy or diffing. This adapter offers no way to replace it, so
     * positions index straight into it.
     */
    private final List<SectionItemDiscoverySlideUiState> items;
    private final Function2<String, String, Unit> onItemClick;
    /**
     * Compared with "BIG" null-safely, so null or any other value selects the slim layout.
     */
    private final String sizeType;

    public SectionSlideAdapter(List<SectionItemDiscoverySlideUiState> items, String sizeType, Function2<String, String, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = items;
        this.sizeType = sizeType;
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns these two holder types, so exactly one branch runs.
        if (holder instanceof DiscoverySlideViewHolder) {
            ((DiscoverySlideViewHolder) holder).bind(items.get(position));
        } else if(holder instanceof SlideViewHolder){
            ((SlideViewHolder)holder).bind(items.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only sizeType decides the layout, never viewType.
        if (Intrinsics.areEqual(sizeType, "BIG")) {
            HomeDiscoverySlideBigBinding binding = HomeDiscoverySlideBigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // The second and fourth constructor arguments are null here. The wrapper throws on a
            // null url or tag before forwarding both to onItemClick.
            return new SlideViewHolder(binding,null, new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(String url, String tag) {
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    onItemClick.invoke(url, tag);
                    return Unit.INSTANCE;
                }
            }, null);
        }
        HomeChildDiscoverySlideSlimBinding binding2 = HomeChildDiscoverySlideSlimBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new DiscoverySlideViewHolder(binding2,null,  new kotlin.jvm.functions.Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String url, String tag) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(tag, "tag");
                onItemClick.invoke(url, tag);
                return Unit.INSTANCE;
            }
        }, null);


    }
}
