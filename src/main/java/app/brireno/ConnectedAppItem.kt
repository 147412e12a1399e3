package app.brireno

/**
 * One of the apps the dashboard's connected apps list offers (BrireNoAdapter): its name, its icon
 * and the package it installs as.
 */
data class ConnectedAppItem(val title: String?, val iconUrl: String?, val packageName: String?)
