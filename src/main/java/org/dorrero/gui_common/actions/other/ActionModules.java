/*
 * Base action for opening the module grid, labelled with that dialog's title plus an ellipsis and
 * shown with the module icon; subclasses supply actionPerformed.
 */
package org.dorrero.gui_common.actions.other;

import javax.swing.Icon;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.properties.Icons;
import org.dorrero.gui.dialog_table.ModuleGridNonSelectableDialog;

/**
 * Basic ModuleDialog Action 
 */
public abstract class ActionModules extends BasicAbstractAction {

    private static final Icon ICON = Icons.MODULE;

    public ActionModules() {
        super(new ModuleGridNonSelectableDialog().getDialogTitle() + '\u2026', ICON);
    }
}
