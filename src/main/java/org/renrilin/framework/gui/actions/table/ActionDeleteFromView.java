/*
 * Removes the selected records from the displayed grid of the owning dialog, using the table's
 * delete hooks, and then tells the model that all of its data has changed.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.Set;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.gui.table_view.table.VectorOfMapsTableModel;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class ActionDeleteFromView extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);

	private AbstractGridDialog owner;

	public ActionDeleteFromView(AbstractGridDialog owner) {
		super(NLS_TEXT);
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public void actionPerformed(ActionEvent e) {
		Table table = owner.getTable();
		// The selection is read before beforeDelete runs. The set passed to loadAfterDelete is
		// therefore the selection as it was when the action fired.
		Set<Map> selected = table.getSelectedRecords();

		table.beforeDelete();
		table.loadAfterDelete(selected);
		((VectorOfMapsTableModel) table.getModel()).fireTableDataChanged();
	}

}
