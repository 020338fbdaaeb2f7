/*
 * Adds only the cancelable-dialog marker to the module grid; all behaviour comes from the parent,
 * including the need to set the project id before use.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;

import org.renrilin.framework.gui.dialogs.ICancelableDialog;

public class ModuleGridSelectableDialog extends ModuleGridNonSelectableDialog implements ICancelableDialog {


	// ----------- logic -------------

	public ModuleGridSelectableDialog() {}

	public ModuleGridSelectableDialog(Dialog owner) {
		super(owner);
	}

	public ModuleGridSelectableDialog(Dialog owner, Long id) {
		super(owner, id);
	}

}
