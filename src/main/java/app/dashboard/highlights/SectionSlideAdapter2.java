/*
 * Shows discovery slides through a ListAdapter, so lists go through submitItems and are diffed by
 * id and by equality. Like SectionSlideAdapter, it picks the big or slim layout for every holder
 * from sizeType. Unlike it, its click callback receives a BaseCardUiState, and it may give each
 * holder a card width. That width is computed from the parent's measured width the first time a
 * holder is created while the list has more than one item and fullWidth is false; all later
 * holders reuse it. On bind, the section title is written into the item before the item reaches
 * the holder.
 */
package app.dashboard.highlights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeChildDiscoverySlideSlimBinding;
import app.databinding.HomeDiscoverySlideBigBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.dashboard.state.BaseCardUiState;

public final class SectionSlideAdapter2 extends ListAdapter<SectionItemDiscoverySlideUiState, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Items count as the same when their ids are equal, null ids included. Contents count as the
     * same only when the whole items are equal.
     */
    private static final DiffUtil.ItemCallback<SectionItemDiscoverySlideUiState> DIFF_CALLBACK = new DiffUtil.ItemCallback<SectionItemDiscoverySlideUiState>() {
        @Override
        public boolean areContentsTheSame(SectionItemDiscoverySlideUiState oldItem, SectionItemDiscoverySlideUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SectionItemDiscoverySlideUiState oldItem, SectionItemDiscoverySlideUiState newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };
    /**
     * Stays null until measured, and holders created before that receive null.
     */
    private Integer cardWidth;
    private final boolean fullWidth;
    private final Function1<? super BaseCardUiState, Unit> onItemClick;
    private final String sectionTitle;
    private final String sizeType;
    /**
     * Set once and never reset, so later list changes or a different parent size do not recompute
     * cardWidth.
     */
    private boolean widthMeasured;

    public SectionSlideAdapter2(List<SectionItemDiscoverySlideUiState> initialList, String sectionTitle2, Function1<? super BaseCardUiState, Unit> onItemClick2, String sizeType2, boolean fullWidth2) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(initialList, "initialList");
        Intrinsics.checkNotNullParameter(onItemClick2, "onItemClick");
        this.sectionTitle = sectionTitle2;
        this.onItemClick = onItemClick2;
        this.sizeType = sizeType2;
        this.fullWidth = fullWidth2;
        submitItems(initialList);
    }

    public final List<SectionItemDiscoverySlideUiState> getCurrentItems() {
        List<SectionItemDiscoverySlideUiState> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return currentList;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Measure the card width once, unless there is a single card or cards take the full width
        if (!this.widthMeasured && getCurrentItems().size() > 1 && !this.fullWidth) {
            // For a parent 1080 px wide, 1080 × 0.89 = 961.2, which rounds to 961. The parent must
            // already be measured: an unmeasured parent gives 0, and that 0 is kept because
            // widthMeasured is then true.
            this.cardWidth = Integer.valueOf(MathKt.roundToInt(((float) parent.getMeasuredWidth()) * 0.89f));
            this.widthMeasured = true;
        }
        // The layout depends on sizeType only, so one adapter uses a single layout for all items.
        if (Intrinsics.areEqual(this.sizeType, "BIG")) {
            HomeDiscoverySlideBigBinding binding = HomeDiscoverySlideBigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // The wrapper rejects a null item and forwards it to onItemClick. Here the third
            // argument is null, the reverse of SectionSlideAdapter, which fills that slot and
            // leaves the second null.
            return new SlideViewHolder(binding, new Function1<BaseCardUiState, Unit>() {
                @Override
                public Unit invoke(BaseCardUiState item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    onItemClick.invoke(item);
                    return Unit.INSTANCE;
                }
            }, null, this.cardWidth);
        }
        HomeChildDiscoverySlideSlimBinding binding2 = HomeChildDiscoverySlideSlimBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new DiscoverySlideViewHolder(binding2, new Function1<BaseCardUiState, Unit>() {
            @Override
            public Unit invoke(BaseCardUiState item) {
                Intrinsics.checkNotNullParameter(item, "item");
                onItemClick.invoke(item);
                return Unit.INSTANCE;
            }
        }, null, this.cardWidth);
    }

    /**
     * ListAdapter ignores the same List instance submitted again, so updates need a new list.
     */
    public final void submitItems(List<SectionItemDiscoverySlideUiState> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        submitList(value);
    }

    public int getItemCount() {
        return getCurrentItems().size();
    }

    /**
     * The section title is written into the item before binding so the holder sees the tag.
     * onCreateViewHolder only builds these two holder types, so exactly one branch runs.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SectionItemDiscoverySlideUiState localItem = (SectionItemDiscoverySlideUiState) getItem(position);
        localItem.setSectionTag(this.sectionTitle);
        if (holder instanceof DiscoverySlideViewHolder) {
            DiscoverySlideViewHolder discoverySlideViewHolder = (DiscoverySlideViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(localItem, "it");
            discoverySlideViewHolder.bind(localItem);
        } else if (holder instanceof SlideViewHolder) {
            SlideViewHolder slideViewHolder = (SlideViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(localItem, "it");
            slideViewHolder.bind(localItem);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
