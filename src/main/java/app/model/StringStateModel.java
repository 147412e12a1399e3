package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Store string values accessed from an external source, therefore persistence are managed externally. This class
 * provide only starter values.
 */
public final class StringStateModel extends BaseModel {
    public static final StringStateModel INSTANCE = new StringStateModel();

    @Nullable
    private static String value;

    private StringStateModel() {
    }

    @Override
    public void reload() {
        this.setValue((String) null);
    }

    @NotNull
    public final String getValue() {
        String val = value;
        return val == null ? "" : val;
    }

    /**
     * Every call notifies observers, even when the value is unchanged.
     */
    public final void setValue(@Nullable String newValue) {
        value = newValue;
        this.setChanged();
        this.notifyObservers();
    }

}
