/*
 * Marks the project grid as cancelable by implementing the framework interface; it adds no
 * behaviour, and both owner constructors run the parent's menu and listener setup.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;

import org.renrilin.framework.gui.dialogs.ICancelableDialog;

public class ProjectGridSelectableDialog extends ProjectGridNonSelectableDialog implements ICancelableDialog {


	// ----------- logic -------------

	public ProjectGridSelectableDialog() {}

	public ProjectGridSelectableDialog(Dialog owner) {
		super(owner);
	}

	public ProjectGridSelectableDialog(Dialog owner, Long id) {
		super(owner, id);
	}

}
