/*
 * Base action for opening the notes grid, labelled with that dialog's title plus an ellipsis and
 * shown with the comments icon; subclasses supply actionPerformed.
 */
package org.dorrero.gui_common.actions.other;

import javax.swing.Icon;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.properties.Icons;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;

/**
 * Basic NotesDialog Action 
 */
public abstract class ActionNotes extends BasicAbstractAction {

    private static final Icon ICON = Icons.COMMENTS;

    public ActionNotes() {
        super(new NoteGridNonSelectableDialog().getDialogTitle() + '\u2026', ICON);
    }
}
