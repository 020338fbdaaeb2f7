package org.renrilin.framework.gui.dialogs.input;

import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;

/**
 * Updates the gui of the grid dialog after the database changes were done.
 */
public interface IGuiUpdater {
	/**
	 * Called on the event thread after the database step has finished.
	 */
	void updateGui(AbstractGridDialog gridDialog);
}
