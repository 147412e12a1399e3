package lastupdated;

import app.localization.LocalizedStrings;

import qp.o_2;

import rp.k_2;

/**
 * Function reference to LocalizedStrings.getValue, used as the default string fetcher.
 */
final class LocalizedStringFunction extends k_2 implements o_2 {
    /**
     * invoke casts the stored receiver to LocalizedStrings, so only that type works here.
     */
    LocalizedStringFunction(Object receiver) {
        super(2, receiver, LocalizedStrings.class, "getValue",
                "getValue(Ljava/lang/String;[Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object n(Object key, Object params) {
        return invoke((String) key, (String[]) params);
    }

    public final String invoke(String key, String[] params) {
        return ((LocalizedStrings) C).getString(key, params);
    }
}
