/*
 * Supplies the lookup for a project's stage column, with value class Stage. The five stages,
 * initiating through closing, each pair a translated text with a coloured flag. The same data is
 * kept in three places: the parallel public arrays STAGE_TEXTS and STAGE_ICONS, and the private
 * {text, icon} rows returned by getTextsAndIcons. All three begin with a blank entry that has no
 * icon.
 */
package org.dorrero.gui_common.components.lookup_data;

import javax.swing.Icon;

import org.renrilin.framework.gui.lookup.ILookupData;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.dorrero.db.types.Stage;
import org.dorrero.records.Projects;

/**
 * LookupData for lookup Project Stages
 */
public class LookupDataStage implements ILookupData {

    // NLS
    public enum NLS { STAGE_INITIATING, STAGE_PLANNING, STAGE_EXECUTING, STAGE_CONTROLLING, STAGE_CLOSING }

    /**
     * All stage texts are resolved once at class initialisation and are not refreshed afterwards.
     */
    private static final String NLS_STAGE_INITIATING  = NlsMessages.getString(NLS.STAGE_INITIATING);
    private static final String NLS_STAGE_PLANNING    = NlsMessages.getString(NLS.STAGE_PLANNING);
    private static final String NLS_STAGE_EXECUTING   = NlsMessages.getString(NLS.STAGE_EXECUTING);
    private static final String NLS_STAGE_CONTROLLING = NlsMessages.getString(NLS.STAGE_CONTROLLING);
    private static final String NLS_STAGE_CLOSING     = NlsMessages.getString(NLS.STAGE_CLOSING);

    /**
     * The flag colours follow the stage order: white, blue, green, orange, red.
     */
    private static final Icon ICON_STAGE_INITIATING  = Icons.FLAG_WHITE;
    private static final Icon ICON_STAGE_PLANNING    = Icons.FLAG_BLUE;
    private static final Icon ICON_STAGE_EXECUTING   = Icons.FLAG_GREEN;
    private static final Icon ICON_STAGE_CONTROLLING = Icons.FLAG_ORANGE;
    private static final Icon ICON_STAGE_CLOSING     = Icons.FLAG_RED;

    /**
     * Index 0 is the blank entry, so the stages sit at indices 1 to 5. For example, index 3 gives
     * the executing text here and the green flag in STAGE_ICONS. A change to one array has to be
     * made at the same position in the other two.
     */
    public static final String[] STAGE_TEXTS = {
        "",
        NLS_STAGE_INITIATING,
        NLS_STAGE_PLANNING,
        NLS_STAGE_EXECUTING,
        NLS_STAGE_CONTROLLING,
        NLS_STAGE_CLOSING,
    };

    /**
     * Index 0 is null to match the empty text at index 0 of STAGE_TEXTS. The array is public and
     * its elements can be reassigned by any caller.
     */
    public static final Icon[] STAGE_ICONS = {
        null,
        ICON_STAGE_INITIATING,
        ICON_STAGE_PLANNING,
        ICON_STAGE_EXECUTING,
        ICON_STAGE_CONTROLLING,
        ICON_STAGE_CLOSING,
    };

    /**
     * The rows follow STAGE_TEXTS and STAGE_ICONS in the same order, with the blank row first.
     */
    private static final Object[][] TEXTS_ICONS = {
        {"", null},
        {NLS_STAGE_INITIATING,   ICON_STAGE_INITIATING},
        {NLS_STAGE_PLANNING,     ICON_STAGE_PLANNING},
        {NLS_STAGE_EXECUTING,    ICON_STAGE_EXECUTING},
        {NLS_STAGE_CONTROLLING,  ICON_STAGE_CONTROLLING},
        {NLS_STAGE_CLOSING,      ICON_STAGE_CLOSING},
    };

    @Override public Enum        getColumn()            { return Projects.STAGE;   }
    @Override public Class       getLookupObjectClass() { return Stage.class;      }
    @Override public Object[][]  getTextsAndIcons()     { return TEXTS_ICONS;      }
}
