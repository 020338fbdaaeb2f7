/*
 * Opens the owner dialog's delete dialog.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;

import org.renrilin.framework.gui.actions.other.ActionDelete;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;

@SuppressWarnings("serial")
public class ActionDeleteTable extends ActionDelete {

	private AbstractGridDialog owner;

	public ActionDeleteTable(AbstractGridDialog owner) {
		super();
		this.owner = owner;
	}

	/**
	 * The owner must also implement IAddDeleteGridDialog, or this cast throws ClassCastException.
	 */
	public void actionPerformed(ActionEvent e) {
		((IAddDeleteGridDialog) owner).getDeleteDialog(owner)
				.setVisible(true);
	}
}
