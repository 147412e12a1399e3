/*
 * Binds dashboard sections to RecyclerView rows, each row holding a nested RecyclerView whose
 * adapter, layout manager and decoration depend on what the section contains. getItemViewType
 * picks a type from the first non-empty content list, or from the section id, and
 * onCreateViewHolder stores that type in a SectionViewHolder. bind then fills the shared header
 * and calls one per-kind bind method for that type. All rows share the three constructor
 * callbacks: child adapters receive item clicks, anchor-label taps report the section with its
 * view type, and carousel settles report the slide and its index. Updates go through ListAdapter,
 * which diffs new lists against the current one by section id.
 */
package app.dashboard.highlights;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import app.databinding.HomeParentBinding;

import decoration.DiscoverySlideDecoration;
import decoration.HighlightsDecoration;

import menu.ActionCardDivider;

import app.extensions.ViewKt;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.adapter.dashboard.DashboardSectionOrientation;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

import app.dashboard.state.BaseCardUiState;
import app.dashboard.state.DashboardSectionUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState;
import kotlin.Unit;

/**
 * Keeps no list of its own: the sections live in ListAdapter, and getSections and setSections read
 * and replace that list.
 */
public final class DashboardSectionAdapter extends ListAdapter<DashboardSectionUiState, RecyclerView.ViewHolder> {
    /**
     * Holds only a private constructor and carries no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * Receives a discovery slide and its index each time a horizontal carousel settles on a
     * different slide.
     */
    private final Function2 itemSwipeEvent;
    /**
     * Passed unchanged to every child adapter and called with the tapped card's UI state.
     */
    private final Function1 onItemClick;
    /**
     * Receives the section and the holder's view type when the section's anchor label is tapped.
     */
    private final Function2 onSectionActionClick;

    /**
     * Each holder is created for one view type and keeps it, because RecyclerView reuses holders
     * only within the same type, so bind takes the same branch on every rebind of a holder.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        private final HomeParentBinding binding;
        /**
         * Set once from onCreateViewHolder; it selects the bind branch, the content descriptions
         * and the value passed to onSectionActionClick.
         */
        private final int viewType;
        /**
         * The carousel listener added by the last bindDiscoverySlides call, kept so a rebind can
         * remove it before adding another; null when none is attached.
         */
        private RecyclerView.OnScrollListener slideScrollListener;

        public SectionViewHolder(HomeParentBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewType = viewType;
        }

        /**
         * Shows cardView and hides rootLayout, loads the optional section icon, then fills
         * listView with a vertical ActionCardAdapter.
         */
        private final void bindActionCards(Context context, final HomeParentBinding homeParentBinding, DashboardSectionUiState dashboardSectionUiState) {
            List actionCards;
            homeParentBinding.cardView.setVisibility(0);
            homeParentBinding.rootLayout.setVisibility(8);
            final DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            ViewTarget imageTarget = null;
            String sectionImage = dashboardSectionUiState.getSectionImage();
            // With an image URL the icon is shown at once, and the Glide listener hides it on
            // failure or shows it when the drawable arrives; returning false lets Glide still
            // handle the target as usual.
            if (sectionImage != null) {
                View ivParentImage = homeParentBinding.iconImage;
                ivParentImage.setVisibility(0);
                imageTarget = Glide.with(context).load(sectionImage).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        homeParentBinding.iconImage.setVisibility(8);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        homeParentBinding.iconImage.setVisibility(0);
                        return false;
                    }
                }).into(homeParentBinding.iconImage);
            }
            // imageTarget stays null only when there is no URL, so the icon is hidden here and a
            // reused holder does not keep an earlier section's icon visible.
            if (imageTarget == null) {
                View ivParentImage2 = homeParentBinding.iconImage;
                ivParentImage2.setVisibility(8);
            }
            RecyclerView recyclerView = homeParentBinding.listView;
            List sectionItemActionCard = dashboardSectionUiState.getSectionItemActionCard();
            // A null list becomes an empty one, so the child adapter never receives null.
            if (sectionItemActionCard == null) {
                actionCards = CollectionsKt.emptyList();
            } else {
                actionCards = sectionItemActionCard;
            }
            recyclerView.setAdapter(new ActionCardAdapter(actionCards, dashboardSectionUiState.getSectionTitle(), dashboardSectionAdapter.onItemClick));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ViewKt.addItemDecorationOnce(recyclerView, new ActionCardDivider(context, R.drawable.divider_action_card, 0));
        }

        /**
         * Starts collapsed: the child adapter gets at most the first three quick links, and the
         * header's action view, which toggles expansion, is visible only when there are more than
         * three. For example, 5 links show 3 with the toggle visible, while 3 links show all 3 and
         * hide it.
         */
        private final void bindBottomCards(final Context context, final HomeParentBinding homeParentBinding, DashboardSectionUiState dashboardSectionUiState) {
            DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            List sectionItemQuickLink = dashboardSectionUiState.getSectionItemQuickLink();
            final List completeList = sectionItemQuickLink == null ? CollectionsKt.emptyList() : sectionItemQuickLink;
            final List shortList = CollectionsKt.take(completeList, 3);
            final CardAdapter cardAdapter = new CardAdapter(shortList, dashboardSectionUiState.getSectionTitle(), dashboardSectionAdapter.onItemClick);
            RecyclerView recyclerView = homeParentBinding.secondaryListView;
            recyclerView.setAdapter(cardAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The header text is reset to show-more on each bind, which matches the collapsed list
            // just submitted.
            homeParentBinding.headerView.titleView.setText(context.getString(R.string.bottom_cards_show_more));
            if (completeList.size() > 3) {
                homeParentBinding.headerView.actionView.setVisibility(0);
            } else {
                homeParentBinding.headerView.actionView.setVisibility(8);
            }
            // The lambda captures this bind's adapter and both lists, so a tap after a rebind
            // works on the new section's data.
            homeParentBinding.headerView.actionView.setOnClickListener(view -> toggleBottomCards(cardAdapter, shortList, homeParentBinding, context, completeList, view));
        }

        // Switches between the first three cards and the complete list.
        private final void toggleBottomCards(CardAdapter childAdapter, List shortList, HomeParentBinding homeParentBinding, Context context, List completeList, View view) {
            // The branch depends on the adapter's current size, and the short list never has more
            // than three items. With 5 links, a size of 5 means the list is expanded, so it
            // collapses to 3; a size of 3 means it is collapsed, so it expands to 5.
            if (childAdapter.getCurrentItems().size() > 3) {
                childAdapter.submitItems(shortList);
                homeParentBinding.headerView.titleView.setText(context.getString(R.string.bottom_cards_show_more));
            } else {
                childAdapter.submitItems(completeList);
                homeParentBinding.headerView.titleView.setText(context.getString(R.string.bottom_cards_show_less));
            }
        }

        /**
         * Lays the slides out as a vertical list or as a horizontal snapping carousel, depending
         * on the section's orientation string.
         */
        private final void bindDiscoverySlides(Context context, HomeParentBinding homeParentBinding, DashboardSectionUiState dashboardSectionUiState) {
            boolean isVertical;
            final DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            homeParentBinding.rootLayout.setPadding(0, 0, 0, 0);
            CharSequence sectionOrientation = dashboardSectionUiState.getSectionOrientation();
            // A null or empty orientation counts as vertical; any other value is vertical only
            // when it equals the VERTICAL constant's value.
            if (sectionOrientation != null && sectionOrientation.length() != 0) {
                isVertical = Intrinsics.areEqual(sectionOrientation, DashboardSectionOrientation.VERTICAL.getValue());
            } else {
                isVertical = true;
            }
            RecyclerView recyclerView = homeParentBinding.secondaryListView;
            List sectionItemDiscoverySlide = dashboardSectionUiState.getSectionItemDiscoverySlide();
            if (sectionItemDiscoverySlide == null) {
                sectionItemDiscoverySlide = CollectionsKt.emptyList();
            }
            // Vertical keeps every slide and horizontal keeps at most the first three. For
            // example, 7 slides give 7 rows vertically but a 3-page carousel horizontally.
            final List slides = CollectionsKt.take(sectionItemDiscoverySlide, isVertical ? sectionItemDiscoverySlide.size() : 3);
            recyclerView.setAdapter(new SectionSlideAdapter2(slides, dashboardSectionUiState.getSectionTitle(), dashboardSectionAdapter.onItemClick, dashboardSectionUiState.getSectionSize(), isVertical));
            // Orientation 1 is LinearLayoutManager.VERTICAL and 0 is HORIZONTAL; the adapter,
            // layout manager and decoration all get the same isVertical flag.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, isVertical ? 1 : 0, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            int dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin);
            int dimensionPixelSize2 = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_inner_margin);
            ViewKt.addItemDecorationOnce(recyclerView, new DiscoverySlideDecoration(dimensionPixelSize, dimensionPixelSize2, slides.size(), isVertical));
            // Removing the previous listener first stops a reused holder from reporting swipes
            // against an older slides list and from stacking listeners.
            if (slideScrollListener != null) {
                recyclerView.removeOnScrollListener(slideScrollListener);
                slideScrollListener = null;
            }
            // Snapping and swipe reporting apply only to a horizontal carousel with two or more
            // slides.
            if (slides.size() > 1 && !isVertical) {
                final PagerSnapHelper snapHelper = new PagerSnapHelper();
                // attachToRecyclerView throws if the RecyclerView already has a different fling
                // listener, so a helper is attached only when none is set. The new helper is still
                // used below to find the snapped view through the layout manager.
                if (recyclerView.getOnFlingListener() == null) {
                    snapHelper.attachToRecyclerView(recyclerView);
                }
                // Starts at -1, so the first settle on any slide is reported; the IntRef lets the
                // anonymous listener update it between callbacks.
                final Ref.IntRef lastPosition = new Ref.IntRef();
                lastPosition.element = -1;
                // Reports the slide the carousel settled on whenever it changes.
                recyclerView.addOnScrollListener(slideScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                        super.onScrollStateChanged(recyclerView2, newState);
                        View view = snapHelper.findSnapView(linearLayoutManager);
                        if (view != null) {
                            // Reports only when scrolling has stopped (state 0) and getPosition gives a
                            // different index for the snapped view than the last one reported.
                            // Repeated settles on the same slide stay silent. The index is used
                            // directly into slides, which has at most 3 entries here.
                            if (newState == 0 && lastPosition.element != linearLayoutManager.getPosition(view)) {
                                lastPosition.element = linearLayoutManager.getPosition(view);
                                dashboardSectionAdapter.itemSwipeEvent.invoke(slides.get(lastPosition.element), lastPosition.element);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Fills secondaryListView with a vertical HighlightsAdapter; a null highlight list becomes
         * an empty one.
         */
        private final void bindHighlights(Context context, HomeParentBinding homeParentBinding, DashboardSectionUiState dashboardSectionUiState) {
            DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            RecyclerView recyclerView = homeParentBinding.secondaryListView;
            List sectionItemHighlight = dashboardSectionUiState.getSectionItemHighlight();
            List list = sectionItemHighlight == null ? CollectionsKt.emptyList() : sectionItemHighlight;
            recyclerView.setAdapter(new HighlightsAdapter(list, dashboardSectionAdapter.onItemClick));
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            int dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin);
            int dimensionPixelSize2 = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin);
            ViewKt.addItemDecorationOnce(recyclerView, new HighlightsDecoration(dimensionPixelSize, 0, dimensionPixelSize2, 0));
        }

        /**
         * Shows products as a horizontal list and attaches a pager snap helper when there are two
         * or more. Unlike the discovery carousel, it keeps every item and reports no swipes.
         */
        private final void bindMyProducts(Context context, HomeParentBinding homeParentBinding, DashboardSectionUiState dashboardSectionUiState) {
            final DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            // Padding is zeroed here and in bindDiscoverySlides only, and a holder keeps its view
            // type, so holders of other types never carry this change.
            homeParentBinding.rootLayout.setPadding(0, 0, 0, 0);
            RecyclerView recyclerView = homeParentBinding.secondaryListView;
            List sectionItemMyProducts = dashboardSectionUiState.getSectionItemMyProducts();
            if (sectionItemMyProducts == null) {
                sectionItemMyProducts = CollectionsKt.emptyList();
            }
            recyclerView.setAdapter(new MyProductsAdapter(sectionItemMyProducts, dashboardSectionUiState.getSectionTitle(), dashboardSectionAdapter.onItemClick));
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            int dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_outer_margin);
            int dimensionPixelSize2 = recyclerView.getResources().getDimensionPixelSize(R.dimen.discovery_slide_card_inner_margin);
            ViewKt.addItemDecorationOnce(recyclerView, new DiscoverySlideDecoration(dimensionPixelSize, dimensionPixelSize2, sectionItemMyProducts.size(), false));
            if (sectionItemMyProducts.size() > 1) {
                final SnapHelper snapHelper = new PagerSnapHelper();
                if (recyclerView.getOnFlingListener() == null) {
                    snapHelper.attachToRecyclerView(recyclerView);
                }
            }
        }

        /**
         * Passes the holder's fixed view type along with the section, so the receiver can tell
         * which layout the anchor belonged to.
         */
        private final void handleItemClick(DashboardSectionAdapter adapter, DashboardSectionUiState item, SectionViewHolder holder, View view) {
            adapter.onSectionActionClick.invoke(item, holder.viewType);
        }

        /**
         * Used for view type 0, where the section has none of the content kinds the adapter
         * renders.
         */
        private final void hideContent() {
            this.binding.contentLayout.setVisibility(8);
        }

        /**
         * Sets the shared header first (title, accessibility ids, anchor action), then fills the
         * body according to the view type.
         */
        public final void bind(DashboardSectionUiState item) {
            // Binding is skipped while the holder has no adapter position (-1).
            if (getBindingAdapterPosition() == -1) {
                return;
            }
            final HomeParentBinding homeParentBinding = this.binding;
            final DashboardSectionAdapter dashboardSectionAdapter = DashboardSectionAdapter.this;
            Context context = homeParentBinding.getRoot().getContext();
            // Content descriptions are set only for view type 5 and cleared otherwise, so a reused
            // view never carries an id from another section.
            homeParentBinding.childView.titleView.setContentDescription(this.viewType == 5 ? "Dashboard_MyProducts_Title_Label" : "");
            homeParentBinding.childView.actionView.setContentDescription(this.viewType == 5 ? "Dashboard_MyProducts_Personalize_Btn" : "");
            homeParentBinding.childView.titleView.setText(item.getSectionTitle());
            final AppCompatTextView appCompatTextView = homeParentBinding.childView.actionView;
            CharSequence sectionAnchorLabel = item.getSectionAnchorLabel();
            // With no anchor label the action view is hidden and its listener removed, so it
            // cannot fire a click for an earlier section.
            if (sectionAnchorLabel != null && sectionAnchorLabel.length() != 0) {
                appCompatTextView.setVisibility(0);
                appCompatTextView.setText(item.getSectionAnchorLabel());
                appCompatTextView.setOnClickListener(view -> handleItemClick(dashboardSectionAdapter, item, this, view));
            } else {
                appCompatTextView.setVisibility(8);
                appCompatTextView.setOnClickListener(null);
            }
            // There is no default branch; each value getItemViewType can return, 0 to 5, has a
            // case.
            switch (this.viewType) {
                case 0:
                    hideContent();
                    break;
                case 1:
                    bindBottomCards(context, homeParentBinding, item);
                    break;
                case 2:
                    bindActionCards(context, homeParentBinding, item);
                    break;
                case 3:
                    bindDiscoverySlides(context, homeParentBinding, item);
                    break;
                case 4:
                    bindHighlights(context, homeParentBinding, item);
                    break;
                case 5:
                    bindMyProducts(context, homeParentBinding, item);
                    break;
            }
        }
    }

    /**
     * Rows match by section id, so a changed section is rebound in place rather than removed and
     * reinserted. Two sections whose ids are both null count as the same item; contents compare
     * with equals.
     */
    private static final DiffUtil.ItemCallback<DashboardSectionUiState> diffCallback = new DiffUtil.ItemCallback<DashboardSectionUiState>() {
        @Override
        public boolean areContentsTheSame(DashboardSectionUiState oldItem, DashboardSectionUiState newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(DashboardSectionUiState oldItem, DashboardSectionUiState newItem) {
            return Intrinsics.areEqual(oldItem.getSectionId(), newItem.getSectionId());
        }
    };

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The initial list is submitted through setSections, the same submitList path that later
     * updates use.
     */
    public DashboardSectionAdapter(List<DashboardSectionUiState> initialList, Function1<BaseCardUiState, Unit> onItemClick, Function2<DashboardSectionUiState, Integer, Unit> onSectionActionClick, Function2<SectionItemDiscoverySlideUiState, Integer, Unit> itemSwipeEvent) {
        super(diffCallback);
        this.onItemClick = onItemClick;
        this.onSectionActionClick = onSectionActionClick;
        this.itemSwipeEvent = itemSwipeEvent;
        setSections(initialList);
    }

    /**
     * Null and empty lists both count as absent; the next three checks follow the same rule for
     * their own lists.
     */
    private final boolean hasActionCards(DashboardSectionUiState dashboardSectionUiState) {
        List sectionItemActionCard = dashboardSectionUiState.getSectionItemActionCard();
        return !(sectionItemActionCard == null || sectionItemActionCard.isEmpty());
    }

    private final boolean hasBottomCards(DashboardSectionUiState dashboardSectionUiState) {
        List sectionItemQuickLink = dashboardSectionUiState.getSectionItemQuickLink();
        return !(sectionItemQuickLink == null || sectionItemQuickLink.isEmpty());
    }

    private final boolean hasDiscoverySlides(DashboardSectionUiState dashboardSectionUiState) {
        List sectionItemDiscoverySlide = dashboardSectionUiState.getSectionItemDiscoverySlide();
        return !(sectionItemDiscoverySlide == null || sectionItemDiscoverySlide.isEmpty());
    }

    private final boolean hasHighlights(DashboardSectionUiState dashboardSectionUiState) {
        List sectionItemHighlight = dashboardSectionUiState.getSectionItemHighlight();
        return !(sectionItemHighlight == null || sectionItemHighlight.isEmpty());
    }

    /**
     * Compares the lower-cased id in the root locale, so "MY_PRODUCTS" and "my_products" both
     * match, while a null id never does.
     */
    private final boolean isMyProducts(DashboardSectionUiState dashboardSectionUiState) {
        String strLowerCase;
        String sectionId = dashboardSectionUiState.getSectionId();
        if (sectionId != null) {
            strLowerCase = sectionId.toLowerCase(Locale.ROOT);
        } else {
            strLowerCase = null;
        }
        return Intrinsics.areEqual(strLowerCase, "my_products");
    }

    public final List<DashboardSectionUiState> getSections() {
        List<DashboardSectionUiState> currentList = getCurrentList();
        return currentList;
    }

    /**
     * Replaces the sections through submitList, which diffs the new list against the current one
     * using diffCallback.
     */
    public final void setSections(List<DashboardSectionUiState> value) {
        submitList(value);
    }

    @Override
    public int getItemCount() {
        // Counts the same current list that getItem indexes, so positions and count stay
        // consistent.
        return getSections().size();
    }

    // The first non-empty kind of content decides the section's view type.
    @Override
    public int getItemViewType(int position) {
        // Order matters: a section with quick links becomes bottom cards even if it also has
        // slides or highlights, and the my_products id counts only when all four lists are empty.
        DashboardSectionUiState currentItem = (DashboardSectionUiState) getItem(position);
        if (hasBottomCards(currentItem)) {
            return 1;
        }
        if (hasActionCards(currentItem)) {
            return 2;
        }
        if (hasDiscoverySlides(currentItem)) {
            return 3;
        }
        if (hasHighlights(currentItem)) {
            return 4;
        }
        return isMyProducts(currentItem) ? 5 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SectionViewHolder.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Object item = getItem(position);
        sectionViewHolder.bind((DashboardSectionUiState) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, and the type only decides which parts bind
        // shows and fills. attachToRoot is false because RecyclerView adds the view itself.
        HomeParentBinding homeParentBindingInflate = HomeParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionViewHolder(homeParentBindingInflate, viewType);
    }
}
