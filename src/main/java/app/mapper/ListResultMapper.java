/*
 * Turns a ResultsState into a TrayDataModel whose tray list gets one StatusResultMapper-built
 * entry per element of the state's item list. It works both directly through mapList and as a
 * Kotlin Function1 through invoke, which casts its argument and delegates.
 */
package app.mapper;

import tray.TrayDataModel;

import app.ui.ResultsState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Mapper from ResultsState to TrayDataModel
 */
public final class ListResultMapper implements Function1 {

    /**
     * A null state or null item list yields an empty tray; each entry is toStatus(null), whose
     * fields are all null.
     */
    public TrayDataModel mapList(ResultsState results) {
        List items;
        TrayDataModel trayDataModel = new TrayDataModel(new ArrayList<>(), null);
        if (results != null && (items = results.getItems()) != null) {
            Iterator iterator = items.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    android.support.v4.media.session.b_2.a(iterator.next());
                    ArrayList tray = trayDataModel.getTray();
                    if (tray != null) {
                        tray.add(new StatusResultMapper().toStatus(null));
                    }
                }
            }
        }
        if (results != null) {
            results.getResult();
        }
        return trayDataModel;
    }

    @Override
    public Object invoke(Object o) {
        // The argument goes to b_2.a and is then mapped as a ResultsState.
        android.support.v4.media.session.b_2.a(o);
        // A non-null argument of another type fails this cast with ClassCastException; null passes
        // it and gives an empty tray.
        return this.mapList((ResultsState) o);
    }
}
