/*
 * Moves the selected rows to the top of the table, keeping their relative order, then reselects
 * them there. The rows are moved directly in the model's data vector, so the whole table is then
 * repainted through a row-update event. Ctrl+K triggers it.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.gui.table_view.table.VectorOfMapsTableModel;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class ActionCompactTable extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);
	private static final Icon ICON = Icons.COMPACT;

	private Table table;

	public ActionCompactTable(Table table) {
		super(NLS_TEXT, ICON);
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_K,
				InputEvent.CTRL_DOWN_MASK));
		this.table = table;
	}

	@SuppressWarnings("unchecked")
	public void actionPerformed(ActionEvent e) {
		int iAll = table.getRowCount();
		int[] rows = table.getSelectedRows();

		Vector v = ((VectorOfMapsTableModel) table.getModel())
				.getDataVector();

		// getSelectedRows is ascending, so each rows[i] is at least i. Removing at rows[i] and
		// inserting at i leaves the later selected rows at their old indices. For example, {2,5}:
		// row 2 goes to 0, row 5 stays at 5 and then goes to 1.
		for (int i = 0; i < rows.length; i++) {
			int iRow = rows[i];
			v.insertElementAt(v.remove(iRow), i);
		}

		table.clearSelection();
		((VectorOfMapsTableModel) table.getModel())
				.fireTableRowsUpdated(0, iAll - 1);
		// The moved rows now fill positions 0 to rows.length-1, so that block is reselected.
		table.getSelectionModel().addSelectionInterval(0, rows.length - 1);
	}
}
