/*
 * View state for one tray entry at a fixed index. The selected index, the tray-open flag, and the
 * item's counter and badge flag are combined into three streams: selection, title visibility and
 * badge visibility. Visibility values are View constants, 0 for VISIBLE and 8 for GONE. Each
 * mediator recomputes its whole value from current values whenever any source emits, so the order
 * of emissions does not matter. MediatorLiveData sources deliver only while the mediator has an
 * active observer.
 */
package tray;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ext.LiveDataExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TrayItemViewModel {
    /**
     * Selection mediator wrapped by LiveDataExtKt.distinctLiveData.
     */
    private final LiveData isSelected;
    private final LiveData isTrayOpened;
    private final int index;
    private final Function2 clickAction;
    private final TrayItemDataModel item;
    private final LiveData indexSelected;

    /**
     * Returned as MediatorLiveData, so holders of the getter can also set its value.
     */
    private final MediatorLiveData badgeVisibility;

    private final MediatorLiveData titleVisibility;

    /**
     * The item may be null. Then only the tray-open source is added to each visibility mediator,
     * and both title and badge compute 8.
     */
    public TrayItemViewModel(TrayItemDataModel trayItemDataModel, int i, LiveData liveData, LiveData liveData2, Function2 actionCallback) {
        Intrinsics.checkNotNullParameter(liveData, "indexSelected");
        Intrinsics.checkNotNullParameter(liveData2, "isTrayOpened");
        Intrinsics.checkNotNullParameter(actionCallback, "clickAction");
        this.item = trayItemDataModel;
        this.index = i;
        this.indexSelected = liveData;
        this.isTrayOpened = liveData2;
        this.clickAction = actionCallback;
        final MediatorLiveData mediatorLiveData = new MediatorLiveData();
        mediatorLiveData.addSource(liveData, new Observer() {
            @Override
            public void onChanged(Object obj) {
                TrayItemViewModel.updateSelection(mediatorLiveData, TrayItemViewModel.this, (Integer) obj);
            }
        });
        this.isSelected = LiveDataExtKt.distinctLiveData(mediatorLiveData);
        MediatorLiveData mediatorLiveData2 = new MediatorLiveData();
        // The counter source is added only when the item and its counter both exist; otherwise the
        // title reacts only to opening and closing.
        if (trayItemDataModel != null) {
            LiveData counter = trayItemDataModel.getCounter();
            if (counter != null) {
                mediatorLiveData2.addSource(counter, new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        onCounterChanged(TrayItemViewModel.this, (Integer) obj);
                    }
                });
            }
        }
        // Both visibility mediators observe the same open flag, so opening the tray recomputes
        // title and badge together.
        mediatorLiveData2.addSource(liveData2, new Observer() {
            @Override
            public void onChanged(Object obj) {
                onTrayOpenedForTitle(TrayItemViewModel.this, (Boolean) obj);
            }
        });
        this.titleVisibility = mediatorLiveData2;
        MediatorLiveData mediatorLiveData3 = new MediatorLiveData();
        if (trayItemDataModel != null) {
            LiveData showHideBadgeImage = trayItemDataModel.getShowHideBadgeImage();
            if (showHideBadgeImage != null) {
                mediatorLiveData3.addSource(showHideBadgeImage, new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        onBadgeVisibilityChanged(TrayItemViewModel.this, (Boolean) obj);
                    }
                });
            }
        }
        mediatorLiveData3.addSource(liveData2, new Observer() {
            @Override
            public void onChanged(Object obj) {
                onTrayOpenedForBadge(TrayItemViewModel.this, (Boolean) obj);
            }
        });
        this.badgeVisibility = mediatorLiveData3;
    }

    private static final void onBadgeVisibilityChanged(TrayItemViewModel trayItemViewModel, Boolean bool) {
        Intrinsics.checkNotNullParameter(trayItemViewModel, "this$0");
        trayItemViewModel.updateBadgeVisibility();
    }

    private static final void onCounterChanged(TrayItemViewModel trayItemViewModel, Integer num) {
        Intrinsics.checkNotNullParameter(trayItemViewModel, "this$0");
        trayItemViewModel.updateTitleVisibility();
    }

    private static final void onTrayOpenedForBadge(TrayItemViewModel trayItemViewModel, Boolean bool) {
        Intrinsics.checkNotNullParameter(trayItemViewModel, "this$0");
        trayItemViewModel.updateBadgeVisibility();
    }

    private static final void onTrayOpenedForTitle(TrayItemViewModel trayItemViewModel, Boolean bool) {
        Intrinsics.checkNotNullParameter(trayItemViewModel, "this$0");
        trayItemViewModel.updateTitleVisibility();
    }

    private static final void updateSelection(MediatorLiveData mediatorLiveData, TrayItemViewModel trayItemViewModel, Integer num) {
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(trayItemViewModel, "this$0");
        // For example, an item at index 2 gets true when the selected index is 2, and false for 5
        // or null.
        mediatorLiveData.setValue(num != null && num.intValue() == trayItemViewModel.index);
    }

    // The title shows only with a positive counter, a closed tray and no badge image name.
    private final void updateTitleVisibility() {
        // For example, count 3, tray open FALSE and an empty badge name give 0. Count 0, a tray
        // open value of TRUE, or a null open value not yet emitted each give 8. The badge name is
        // read only when the count is positive, which means the item is non-null.
        Integer count = (this.item == null || this.item.getCounter() == null) ? null : (Integer) this.item.getCounter().getValue();
        this.titleVisibility.setValue(Integer.valueOf((count == null ? 0 : count.intValue()) > 0 && Intrinsics.areEqual(this.isTrayOpened.getValue(), Boolean.FALSE) && (this.item.getTrayBadgeImageName() == null || this.item.getTrayBadgeImageName().length() == 0) ? 0 : 8));
    }

    private final void updateBadgeVisibility() {
        // Requires the badge flag to be exactly TRUE, the open flag exactly FALSE and a non-empty
        // badge name. The title requires an empty or null name, so title and badge are never both
        // 0.
        this.badgeVisibility.setValue(Integer.valueOf((this.item != null && this.item.getShowHideBadgeImage() != null && Intrinsics.areEqual(this.item.getShowHideBadgeImage().getValue(), Boolean.TRUE) && Intrinsics.areEqual(this.isTrayOpened.getValue(), Boolean.FALSE) && this.item.getTrayBadgeImageName() != null && this.item.getTrayBadgeImageName().length() != 0) ? 0 : 8));
    }

    public final String getTrayBadgeImageName() {
        return this.item == null ? null : this.item.getTrayBadgeImageName();
    }

    public final MediatorLiveData getBadgeVisibility() {
        return this.badgeVisibility;
    }


    /**
     * Null when there is no item or it has no counter.
     */
    public final LiveData getCounter() {
        TrayItemDataModel item = this.item;
        return item == null ? null : item.getCounter();
    }

    public final LiveData getTitleVisibility() {
        return this.titleVisibility;
    }

    public final String getIcon() {
        return this.item == null ? null : this.item.getIcon();
    }


    public final TrayItemModel getIconWithPlaceHolder() {
        return this.item == null ? null : this.item.getIconWithPlaceHolder();
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getTitle() {
        return this.item == null ? null : this.item.getTitle();
    }

    public final LiveData getSelected() {
        return this.isSelected;
    }

    /**
     * Passes the clicked view and this item's boxed index to the click action.
     */
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.clickAction.invoke(view, Integer.valueOf(this.index));
    }
}
