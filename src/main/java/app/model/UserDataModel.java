/*
 * Keeps a user's entry list, item list, current label and a pending-change flag in static fields
 * that reset on each reload. The only data persisted in its own preference store is the recent map
 * that saveData writes. The static initializer sets the session, registers the model and then
 * reloads it, so entries and items start as empty lists. clearAll sets the lists to null.
 */
package app.model;

import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.preferences2.BwbPreferencesStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holds the entry and item lists of a user and the currently selected label.
 */
public final class UserDataModel extends BaseModel {
    @Nullable
    private static List entries;
    @Nullable
    private static List items;

    @Nullable
    private static String currentLabel;
    public static final app.model.UserDataModel INSTANCE;
    /**
     * Set by updatePendingChange and never persisted.
     */
    private static boolean hasPendingChange;

    private UserDataModel() {
    }

    @Override
    public void reload() {
        entries = new ArrayList<>();
        items = new ArrayList<>();
    }

    public final void clearAll() {
        entries = null;
        items = null;
        this.setCurrentLabel((String) null);
    }

    public final boolean hasPendingChangeFlag() {
        return hasPendingChange;
    }

    @Nullable
    public final List getEntries() {
        return entries;
    }

    @Nullable
    public final List getItems() {
        return items;
    }

    @Nullable
    public final String getUserIdentifier() {
        return UserModel.INSTANCE.getUserName();
    }

    @NotNull
    public final Map<String, ArrayList<BrivaNorItem>> getStoredData() {
        return this.getSession().getRecentBrivaNor();
    }

    @NotNull
    public final String getCurrentLabel() {
        CharSequence label = currentLabel;
        // Null and empty labels both yield "".
        return label != null && label.length() != 0 ? (currentLabel) : "";
    }

    public final void saveData(@NotNull Map<String, ArrayList<BrivaNorItem>> dataToSave) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataToSave, "dataToSave");
        this.getSession().setRecentBrivaNor(dataToSave);
    }

    public final void setEntries(@Nullable List entries) {
        UserDataModel.entries = entries;
    }

    public final void setItems(@Nullable List items) {
        UserDataModel.items = items;
    }

    // Appends to the current items; with no current items the given list is taken as is
    public final void mergeItems(@Nullable List items) {
        List currentItems = UserDataModel.items;
        // When current items exist but the given list is null, the items become null. Example:
        // current [a, b] and given [c] → a new list [a, b, c].
        if (currentItems != null) {
            if (items != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(currentItems);
                items = kotlin.collections.CollectionsKt.plus((Collection) currentItems, (Iterable) items);
            } else {
                items = null;
            }
        }

        UserDataModel.items = items;
    }

    public final void updatePendingChange(@Nullable String msisdn) {
        // A null or empty msisdn clears the flag. For a non-referent user the flag keeps its
        // previous value. For a referent user it is true when the msisdn differs from the first
        // msisdn.
        if (msisdn != null && msisdn.length() != 0) {
            UserModel userModel = UserModel.INSTANCE;
            if (userModel.isReferent()) {
                hasPendingChange = !kotlin.jvm.internal.Intrinsics.areEqual(msisdn, userModel.getFirstMsisdn());
            }
        } else {
            hasPendingChange = false;
        }

    }

    public final void setCurrentLabel(@Nullable String currentLabel) {
        UserDataModel.currentLabel = currentLabel;
    }

    static {
        app.model.UserDataModel model = new app.model.UserDataModel();
        INSTANCE = model;
        model.setSession(new BwbPreferencesStrategy(model.getClass().getSimpleName()));
        // Registration comes before the first reload. reload also runs on each reset and replaces
        // the lists with empty ones.
        ModelRegistry.INSTANCE.register(INSTANCE);
        INSTANCE.reload();
    }
}
