package org.renrilin.framework.i18n;

import java.util.HashMap;

/**
 * Texts of record classes for one language; each array holds
 * one text per grammatical form, indexed by {@link MODE}.
 *
 */
public class NlsRecordsText
        extends HashMap<Class, String[]> {

    // Index of a grammatical form in the text array
    public enum MODE {
        /**
         * Declaration order is the array index, so reordering these constants changes which text
         * each getter returns.
         */
        SINGLE_IMENITELNIY,
        SINGLE_RODITELNIY,
        PLURAL_IMENITELNIY
    }
}
