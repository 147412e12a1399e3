package it.vodafone.myVodafoneBusiness.ui.activity;

import main.BaseMonitor;

import app.menu.viewmodel.BottomMenuViewModelFactory;

/**
 * Simplify MainActivity access
 */
public abstract class MainActivityAccessor {

    /**
     * Writes the field directly. No other setup on the activity runs.
     */
    public static void setNavigationHandler(final MainActivity mainActivity, final BottomMenuViewModelFactory navigationHandler) {
        mainActivity.navigationHandler = navigationHandler;
    }

    public static void setDrawerHandler(final MainActivity mainActivity, final BaseMonitor drawerHandler) {
        mainActivity.drawerHandler = drawerHandler;
    }
}
