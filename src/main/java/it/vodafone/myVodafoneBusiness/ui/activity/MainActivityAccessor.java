/*
 * Lets code outside MainActivity assign its two view model factory fields: setNavigationHandler
 * writes headerViewModelFactory and setDrawerHandler writes mainViewModelFactory.
 */
package it.vodafone.myVodafoneBusiness.ui.activity;

import app.main.BaseMonitor;

import app.menu.viewmodel.BottomMenuViewModelFactory;

/**
 * Simplify MainActivity access
 */
public abstract class MainActivityAccessor {

    public static void setNavigationHandler(final MainActivity mainActivity, final BottomMenuViewModelFactory navigationHandler) {
        mainActivity.headerViewModelFactory = navigationHandler;
    }

    public static void setDrawerHandler(final MainActivity mainActivity, final BaseMonitor drawerHandler) {
        mainActivity.mainViewModelFactory = drawerHandler;
    }
}
