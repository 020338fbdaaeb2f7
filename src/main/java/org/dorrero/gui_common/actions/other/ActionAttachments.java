/*
 * Base action for opening the attachment grid. Its label is the attachment dialog's title plus an
 * ellipsis, and it uses the attachments icon. Subclasses supply actionPerformed.
 */
package org.dorrero.gui_common.actions.other;

import javax.swing.Icon;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.properties.Icons;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;

/**
 * Basic AttachmentDialog Action 
 */
public abstract class ActionAttachments extends BasicAbstractAction {

    private static final Icon ICON = Icons.ATTACHMENTS;

    public ActionAttachments() {
        super(new AttachmentGridNonSelectableDialog().getDialogTitle() + '\u2026', ICON);
    }
}
