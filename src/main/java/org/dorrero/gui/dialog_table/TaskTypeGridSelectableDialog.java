/*
 * Adds the cancelable-dialog marker to the task-type grid without new behaviour; both owner
 * constructors pass through, so the default item and its listener are set up.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;

import org.renrilin.framework.gui.dialogs.ICancelableDialog;

public class TaskTypeGridSelectableDialog extends TaskTypeGridNonSelectableDialog implements ICancelableDialog {


	// ----------- logic -------------

	public TaskTypeGridSelectableDialog() {}

	public TaskTypeGridSelectableDialog(Dialog owner) {
		super(owner);
	}

	public TaskTypeGridSelectableDialog(Dialog owner, Long id) {
		super(owner, id);
	}

}
