/*
 * Read-only view of a result object plus its list of items.
 */
package app.ui;

import app.di.DiscoverySlideAdapter;

import java.util.List;

public interface ResultsState {
    DiscoverySlideAdapter getResult();

    List getItems();
}
