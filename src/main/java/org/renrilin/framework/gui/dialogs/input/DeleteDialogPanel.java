/*
 * Body of the delete confirmation: a single label with the question icon and a prompt that states
 * how many table rows are selected.
 */
package org.renrilin.framework.gui.dialogs.input;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.i18n.NlsMessages;

public class DeleteDialogPanel extends BxYScrollable{
	public enum NLS {MESSAGE_CONFIRM_DELETE};
	
	private final static String NLS_MESSAGE_CONFIRM_DELETE = NlsMessages.getString(NLS.MESSAGE_CONFIRM_DELETE);
	
	public DeleteDialogPanel(AbstractGridDialog abstractAddDeleteOpenDialog) {
		Table table = abstractAddDeleteOpenDialog.getTable();
		// The count is read once at construction: with 3 rows selected the format receives 3, and
		// the text stays the same if the selection changes later.
		String message = String.format(NLS_MESSAGE_CONFIRM_DELETE, table.getSelectedRowCount());
		add(new JLabel(message,ICON_JRE.UI_MANAGER_OPTION_PANE_QUESTION, SwingConstants.LEFT));
	}
	
	
}
