/*
 * Describes the lookup for an attachment's type column. It names the column, the value class
 * AttachmentType, and a table of display texts and icons with one row per type, in the order URL,
 * file, email.
 */
package org.dorrero.gui_common.components.lookup_data;

import javax.swing.Icon;

import org.renrilin.framework.gui.lookup.ILookupData;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.renrilin.framework.records.Attachments;
import org.dorrero.db.types.AttachmentType;

/**
 * LookupData for lookup Attachment Type
 */
public class LookupDataAttachment implements ILookupData {

    public enum NLS { ATTACHMENT_TYPE_URL, ATTACHMENT_TYPE_FILE, ATTACHMENT_TYPE_EMAIL }

    /**
     * These texts are fetched once, when the class is initialised, so later changes to the message
     * source do not reach them.
     */
    private static final String NLS_ATTACHMENT_TYPE_URL   = NlsMessages.getString(NLS.ATTACHMENT_TYPE_URL);
    private static final String NLS_ATTACHMENT_TYPE_FILE  = NlsMessages.getString(NLS.ATTACHMENT_TYPE_FILE);
    private static final String NLS_ATTACHMENT_TYPE_EMAIL = NlsMessages.getString(NLS.ATTACHMENT_TYPE_EMAIL);

    private static final Icon ICON_ATTACHMENT_TYPE_URL   = Icons.ATTACHMENT_URL;
    private static final Icon ICON_ATTACHMENT_TYPE_FILE  = Icons.ATTACHMENT_FILE;
    private static final Icon ICON_ATTACHMENT_TYPE_EMAIL = Icons.ATTACHMENT_EMAIL;

    /**
     * Each row is a {text, icon} pair. getTextsAndIcons returns this one shared array, so a caller
     * that edits it changes what every later lookup sees.
     */
    private static final Object[][] TEXTS_ICONS = {
        {NLS_ATTACHMENT_TYPE_URL,   ICON_ATTACHMENT_TYPE_URL},
        {NLS_ATTACHMENT_TYPE_FILE,  ICON_ATTACHMENT_TYPE_FILE},
        {NLS_ATTACHMENT_TYPE_EMAIL, ICON_ATTACHMENT_TYPE_EMAIL},
    };

    @Override public Enum      getColumn()            { return Attachments.TYPE;        }
    @Override public Class     getLookupObjectClass() { return AttachmentType.class;    }
    @Override public Object[][] getTextsAndIcons()     { return TEXTS_ICONS;             }
}
