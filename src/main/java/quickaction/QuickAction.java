/*
 * Configures and shows a quick action dialog. Callers fill a Builder with a title, background
 * type, close icon and dismiss flags and a view factory. build() copies those values into a new
 * QuickAction, which gets a random UUID id and files the factory in the static instances map under
 * that id. build() then wraps the action in a QuickActionDialogFragment and shows it through the
 * builder's FragmentManager. The factory is not a field of the Serializable action, so it is not
 * part of its serialized state and is reached by id through Companion.getInstances().
 */
package quickaction;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

public final class QuickAction implements Serializable {
    public static final Companion Companion = new Companion();
    static final HashMap<String, QuickActionViewFactory> instances = new HashMap<>();
    private final String title;
    private final double dimAmount;
    private final double offset;
    private final BackgroundType backgroundType;
    private final boolean showCloseIcon;
    private final boolean draggable;
    private boolean dismissOnClick;
    private boolean dismissOnBack;
    private final String id;

    private QuickAction(Builder builder) {
        title = builder.getTitle();
        dimAmount = builder.getDimAmount();
        offset = builder.getOffset();
        backgroundType = builder.getBackgroundType();
        showCloseIcon = builder.getShowCloseIcon();
        draggable = builder.getDraggable();
        dismissOnClick = builder.getDismissOnClick();
        dismissOnBack = builder.getDismissOnBack();
        builder.getView();
        // A fresh random UUID is made on each construction, so two actions built from one Builder
        // get different ids and separate map entries.
        id = UUID.randomUUID().toString();
        // The view factory is kept in a static map under this action's id
        if (!instances.containsKey(id)) {
            // If setQuickActionView was never called, this stores a null value under the id, since
            // HashMap accepts null values.
            instances.put(id, builder.getQuickActionView());
        }
    }

    public final boolean getDismissOnClick() {
        return dismissOnClick;
    }

    public final QuickActionData getView() {
        return null;
    }

    public final double getDimAmount() {
        return dimAmount;
    }

    public final double getOffset() {
        return offset;
    }

    public final BackgroundType getBackgroundType() {
        return backgroundType;
    }

    public final String getId() {
        return id;
    }

    public final boolean getShowCloseIcon() {
        return showCloseIcon;
    }

    public final boolean getDraggable() {
        return draggable;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean getDismissOnBack() {
        return dismissOnBack;
    }

    /**
     * Gives static access to the shared instances map and returns the same map object, so a change
     * made through it is seen by every action.
     */
    public static final class Companion {
        private Companion() {}

        public final HashMap<String, QuickActionViewFactory> getInstances() {
            return instances;
        }
    }

    public static final class Builder {
        private String tag;
        private String title;
        private QuickActionViewFactory quickActionView;
        private boolean showCloseIcon;
        private boolean draggable;
        private boolean dismissOnClick;
        private boolean dismissOnBack;
        private final FragmentManager fragmentManager;
        private double dimAmount;
        private double offset;
        private BackgroundType backgroundType;

        /**
         * dimAmount starts at 0.95, offset at -1.0 and the background at RED; the booleans start
         * false, and title and tag start null. No setter below changes dimAmount, offset,
         * draggable or tag, so every built action carries these values; with draggable false,
         * QuickActionViewModel reports dragDisabled true.
         */
        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            dimAmount = 0.95;
            offset = -1.0;
            backgroundType = BackgroundType.RED;
        }

        public final boolean getDismissOnClick() {
            return dismissOnClick;
        }

        public final QuickActionData getView() {
            return null;
        }

        public final double getDimAmount() {
            return dimAmount;
        }

        public final double getOffset() {
            return offset;
        }

        public final BackgroundType getBackgroundType() {
            return backgroundType;
        }

        public final QuickActionViewFactory getQuickActionView() {
            return quickActionView;
        }

        public final boolean getShowCloseIcon() {
            return showCloseIcon;
        }

        public final boolean getDraggable() {
            return draggable;
        }

        public final String getTitle() {
            return title;
        }

        public final boolean getDismissOnBack() {
            return dismissOnBack;
        }

        public final Builder setDismissOnClick(boolean flag) {
            this.dismissOnClick = flag;
            return this;
        }

        public final Builder setDismissOnBack(boolean flag) {
            this.dismissOnBack = flag;
            return this;
        }

        public final Builder setBackgroundType(BackgroundType quickActionBackgroundType) {
            backgroundType = quickActionBackgroundType;
            return this;
        }

        public final Builder setQuickActionView(QuickActionViewFactory quickActionView) {
            this.quickActionView = quickActionView;
            return this;
        }

        public final Builder setShowCloseIcon(boolean show) {
            this.showCloseIcon = show;
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call builds a new QuickAction, which adds another factory entry, and shows another
         * fragment. The action is built first so that newInstance receives it, and show gets the
         * builder's tag, which nothing here sets, so it is null.
         */
        public final QuickActionDialogFragment build() {
            QuickActionDialogFragment quickActionDialogFragment =
                    QuickActionDialogFragment.Companion.newInstance(new QuickAction(this));
            quickActionDialogFragment.show(fragmentManager, tag);
            return quickActionDialogFragment;
        }
    }
}
