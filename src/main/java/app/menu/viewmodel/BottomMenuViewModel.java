/*
 * Drives a bottom navigation bar of up to five slots from the shared MenuModel, exposing each
 * slot, the bar's visibility and the selected entry id as LiveData. The constructor registers as
 * an observer of three stores, and onCleared removes it. update handles only String actions from
 * MenuModel and routes them to refresh the entries, the visibility or the selection. updateEntries
 * rebuilds the id set that updateSelectedEntry checks, so a selection is kept only when it names
 * an entry shown in a slot. launchEntry validates an entry through canNavigate, which raises an
 * error dialog on failure, then sends the entry's URL as a navigation event.
 */
package app.menu.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.action.ButtonDialogAction;
import app.core.DateFormatter;
import app.extensions.ViewModelKt;
import app.model.MenuModel;
import app.model.NotificationStore;
import app.model.NotificationsStore;
import app.navigation.UrlCommandParser;

import dm.EventBus;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import logging.Logger2;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class BottomMenuViewModel extends AndroidViewModel implements Observer {
    /**
     * Set to "" when there is no valid selection, otherwise to the id of the chosen entry.
     */
    private final MutableLiveData selectedEntryId = new MutableLiveData<>();
    private final MutableLiveData bottomMenuVisible = new MutableLiveData<>();
    private final MutableLiveData firstEntry = new MutableLiveData<>();
    private final MutableLiveData secondEntry = new MutableLiveData<>();
    private final MutableLiveData thirdEntry = new MutableLiveData<>();
    private final MutableLiveData fourthEntry = new MutableLiveData<>();
    private final MutableLiveData fifthEntry = new MutableLiveData<>();

    /**
     * Ids of the entries currently shown in the five slots; rebuilt on every entry change and used
     * to validate the selected id.
     */
    private final HashSet<String> entryIds = new HashSet<>();

    public BottomMenuViewModel(Application application) {
        super(application);
        MenuModel.getInstance().addObserver(this);
        NotificationStore.getInstance().addObserver(this);
        NotificationsStore.getInstance().addObserver(this);
    }

    /**
     * Maps slot position 0 to 4 to one of the model's bottom entries, in values() order, and
     * rebuilds that list on every call. With fewer than three entries every slot is empty. With
     * three or four, entries fill slots 0, 2 and 4 only. With five or more, slot i takes entry i.
     * Example: entries A, B, C give the slots A, null, B, null, C.
     */
    private MenuResponse.MenuEntry entryAt(int position) {
        List<MenuResponse.MenuEntry> entries = new ArrayList<>(MenuModel.getInstance().getBottomEntries().values());
        switch (entries.size()) {
            case 0:
            case 1:
            case 2:
                return null;
            case 3:
            case 4:
                return selectEntry(entries, position);
            default:
                return entries.get(position);
        }
    }

    /**
     * Only even positions get an entry, so odd slots stay empty and a fourth entry is never
     * placed.
     */
    private MenuResponse.MenuEntry selectEntry(List<MenuResponse.MenuEntry> entries, int position) {
        switch (position) {
            case 0:
                return entries.get(0);
            case 2:
                return entries.get(1);
            case 4:
                return entries.get(2);
            default:
                return null;
        }
    }

    private void updateEntries() {
        // With no entries the bar is hidden, but the slot LiveData and entryIds keep their
        // previous values.
        if (!MenuModel.getInstance().getBottomEntries().isEmpty()) {
            updateBottomMenuVisibility();
            firstEntry.setValue(entryAt(0));
            secondEntry.setValue(entryAt(1));
            thirdEntry.setValue(entryAt(2));
            fourthEntry.setValue(entryAt(3));
            fifthEntry.setValue(entryAt(4));
            // Cleared before refilling so that ids of entries no longer shown cannot keep a stale
            // selection valid; slots that are empty or whose entry has no id add nothing.
            entryIds.clear();
            for (int i = 0; i < 5; i++) {
                MenuResponse.MenuEntry menuEntry = entryAt(i);
                if (menuEntry == null) {
                    continue;
                }
                String entryId = menuEntry.getId();
                if (entryId == null) {
                    continue;
                }
                entryIds.add(entryId);
            }
        } else {
            MutableLiveData<Boolean> target = bottomMenuVisible;
            target.setValue(false);
            return;
        }
    }

    /**
     * Publishes the model's current entry when it names a shown slot. A null or blank current
     * entry gives "", and an unknown one falls back to the first slot's id, or "" if that slot is
     * empty. The check uses entryIds, so the result reflects the last updateEntries call.
     */
    private void updateSelectedEntry() {
        String menuSelectedEntry = MenuModel.getInstance().getCurrentEntry();
        if (menuSelectedEntry != null && !StringsKt.isBlank(menuSelectedEntry)) {
            if (entryIds.contains(menuSelectedEntry)) {
                selectedEntryId.setValue(menuSelectedEntry);
            } else {
                // fall back to the id of the first entry
                MenuResponse.MenuEntry firstEntryValue = (MenuResponse.MenuEntry) firstEntry.getValue();
                String firstEntryId = firstEntryValue != null ? firstEntryValue.getId() : null;
                selectedEntryId.setValue(firstEntryId != null ? firstEntryId : "");
            }
        } else {
            selectedEntryId.setValue("");
        }
    }

    /**
     * The bar is visible only when the model allows it and there is at least one bottom entry.
     */
    private synchronized void updateBottomMenuVisibility() {
        if (MenuModel.getInstance().isBottomMenuVisible()) {
            bottomMenuVisible.setValue(!MenuModel.getInstance().getBottomEntries().isEmpty());
        } else {
            bottomMenuVisible.setValue(false);
        }
    }

    /**
     * Returns false with no dialog for null. Otherwise it checks, in order, that the entry is
     * enabled, that it has a non-blank action URL and that UrlCommandParser.matchRoute finds a
     * route for that URL (anything but -1). Each failed check builds a one-button dialog, hands it
     * to EventBus.getDialogEvents() and returns false. The entry's own disabledMessage replaces
     * the default text in the first two checks only; an unmatched route always uses the
     * disabled-anchor text.
     */
    private boolean canNavigate(MenuResponse.MenuEntry menuEntry) {
        if (menuEntry != null) {
            String title = ViewModelKt.getStringRes(this, R.string.bottom_navigation_error_dialog_title);
            String notEnabledError = ViewModelKt.getStringRes(this, R.string.bottom_navigation_error_dialog_should_login_message);
            String wrongEntryError = ViewModelKt.getStringRes(this, R.string.bottom_navigation_error_dialog_disabled_anchor_message);
            String buttonText = ViewModelKt.getStringRes(this, R.string.bottom_navigation_dialog_chiudi_btn);
            if (!menuEntry.isEnabled()) {
                if (!TextUtils.isEmpty(menuEntry.getDisabledMessage())) {
                    notEnabledError = menuEntry.getDisabledMessage();
                }
                Button button = new Button(buttonText);
                ButtonDialogAction dialog = new ButtonDialogAction().setTitle(title).setMessage(notEnabledError).setButtonList(CollectionsKt.arrayListOf(new Button[]{button}));
                EventBus.getDialogEvents().p(dialog);

                return false;
            }
            if (menuEntry.getActionURL() == null || StringsKt.isBlank(menuEntry.getActionURL())) {
                if (!TextUtils.isEmpty(menuEntry.getDisabledMessage())) {
                    wrongEntryError = menuEntry.getDisabledMessage();
                }
                Button button = new Button(buttonText);
                ButtonDialogAction dialog = new ButtonDialogAction().setTitle(title).setMessage(wrongEntryError).setButtonList(CollectionsKt.arrayListOf(new Button[]{button}));
                EventBus.getDialogEvents().p(dialog);

                return false;
            }
            Uri uri = Uri.parse(menuEntry.getActionURL());
            if (UrlCommandParser.matchRoute(uri) == -1) {
                Button button = new Button(buttonText);
                ButtonDialogAction dialog = new ButtonDialogAction().setTitle(title).setMessage(wrongEntryError).setButtonList(CollectionsKt.arrayListOf(new Button[]{button}));
                EventBus.getDialogEvents().p(dialog);

                return false;
            }
            return true;
        }
        return false;
    }

    public MutableLiveData getFourthEntry() {
        return fourthEntry;
    }

    public MutableLiveData getFifthEntry() {
        return fifthEntry;
    }

    public MutableLiveData getBottomMenuVisible() {
        return bottomMenuVisible;
    }

    /**
     * Only entries that pass canNavigate are launched. When checkHistory is true and
     * DateFormatter.isNonSelectableUrl returns false for the URL, the entry becomes the selected
     * one before navigating. Either way the parsed URI is logged and passed to
     * EventBus.getNavigationEvents().
     */
    public void launchEntry(MenuResponse.MenuEntry menuEntry, final boolean checkHistory) {
        if (menuEntry != null) {
            if (canNavigate(menuEntry)) {
                if (checkHistory && !DateFormatter.isNonSelectableUrl(menuEntry.getActionURL())) {
                    selectedEntryId.setValue(menuEntry.getId());
                }
                Uri uri = Uri.parse(menuEntry.getActionURL());
                Logger2.INSTANCE.i("launchAnchorFromId = " + uri);
                EventBus.getNavigationEvents().p(uri);
            }
        }
    }

    @Override
    protected void onCleared() {
        // Undoes the three registrations made in the constructor, so the stores stop holding this
        // ViewModel once it is cleared.
        MenuModel.getInstance().deleteObserver(this);
        NotificationStore.getInstance().deleteObserver(this);
        NotificationsStore.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only MenuModel actions are handled; notifications from the two notification stores, and
        // arguments that are not Strings, change nothing. Values are published with setValue,
        // which LiveData allows only on the main thread, so these notifications must arrive there.
        if (o instanceof MenuModel) {
            String action = arg instanceof String ? (String) arg : null;

            if (action != null) {
                // The switch on hashCode narrows the action and each case confirms it with equals,
                // so any other string, even one sharing a hash, returns without effect.
                int it = action.hashCode();
                switch (it) {
                    case -1482240535:
                        if (action.equals("CHANGED_BOTTOM_MENU_VISIBILITY")) {
                            updateBottomMenuVisibility();
                            return;
                        }
                        return;
                    case -1327644325:
                        if (action.equals("CHANGED_MENU_ENTRIES")) {
                            // Refreshing the entries does not recompute the selection; that waits
                            // for a CHANGED_MENU_SELECTED_ENTRY action.
                            updateEntries();
                            return;
                        }
                        return;
                    case -504613277:
                        if (action.equals("CHANGED_MENU_SELECTED_ENTRY")) {
                            updateSelectedEntry();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public MutableLiveData getFirstEntry() {
        return this.firstEntry;
    }

    public MutableLiveData getSecondEntry() {
        return this.secondEntry;
    }

    public MutableLiveData getThirdEntry() {
        return this.thirdEntry;
    }

    public MutableLiveData getSelectedEntryId() {
        return this.selectedEntryId;
    }
}
