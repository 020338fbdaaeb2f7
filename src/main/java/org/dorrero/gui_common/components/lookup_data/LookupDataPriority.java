/*
 * Shared base for the priority lookups. It fixes the value class Priority and five {text, icon}
 * rows, one star up to five stars. Each subclass (customers, notes, projects, tasks) names the
 * priority column of its own table through getColumn.
 */
package org.dorrero.gui_common.components.lookup_data;

import javax.swing.Icon;

import org.renrilin.framework.gui.lookup.ILookupData;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.dorrero.db.types.Priority;

/**
 * LookupData for lookup Priority
 */
public abstract class LookupDataPriority implements ILookupData {

    /**
     * NLS keys
     */
    public enum NLS { PRIORITY_1, PRIORITY_2, PRIORITY_3, PRIORITY_4, PRIORITY_5 };

    /**
     * NLS messages
     */
    private static final String NLS_PRIORITY_1 = NlsMessages.getString(NLS.PRIORITY_1);
    /**
     * Like the other priority texts, this is resolved once at class initialisation and then shared
     * by every subclass.
     */
    private static final String NLS_PRIORITY_2 = NlsMessages.getString(NLS.PRIORITY_2);
    private static final String NLS_PRIORITY_3 = NlsMessages.getString(NLS.PRIORITY_3);
    private static final String NLS_PRIORITY_4 = NlsMessages.getString(NLS.PRIORITY_4);
    private static final String NLS_PRIORITY_5 = NlsMessages.getString(NLS.PRIORITY_5);

    private static final Icon ICON_PRIORITY_1 = Icons.STARS_1;
    private static final Icon ICON_PRIORITY_2 = Icons.STARS_2;
    private static final Icon ICON_PRIORITY_3 = Icons.STARS_3;
    private static final Icon ICON_PRIORITY_4 = Icons.STARS_4;
    private static final Icon ICON_PRIORITY_5 = Icons.STARS_5;

    /**
     * Rows run from priority 1 to 5. Because the array is static, one array serves all four
     * subclasses, so adding or reordering a row changes every priority lookup.
     */
    private static final Object[][] TEXTS_ICONS = {
        {NLS_PRIORITY_1, ICON_PRIORITY_1},
        {NLS_PRIORITY_2, ICON_PRIORITY_2},
        {NLS_PRIORITY_3, ICON_PRIORITY_3},
        {NLS_PRIORITY_4, ICON_PRIORITY_4},
        {NLS_PRIORITY_5, ICON_PRIORITY_5},
    };

    @Override public Class       getLookupObjectClass() { return Priority.class; }
    @Override public Object[][]  getTextsAndIcons()     { return TEXTS_ICONS;       }
}
