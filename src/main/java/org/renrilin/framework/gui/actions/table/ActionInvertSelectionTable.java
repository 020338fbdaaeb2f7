/*
 * Inverts the table's row selection, triggered by Ctrl+I. With nothing selected it selects all
 * rows. With one row selected it selects every row but that one. With every row selected it clears
 * the selection. Otherwise it toggles each row in turn.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class ActionInvertSelectionTable extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);

	private JTable table;

	public ActionInvertSelectionTable(JTable table) {
		super(NLS_TEXT);
		this.table = table;
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_I,
				InputEvent.CTRL_DOWN_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		// none selec
		if (table.getSelectedRows().length == 0) {
			table.selectAll();
		} else {
			// one selec
			if (table.getSelectedRows().length == 1) {
				// The index is saved before selectAll, because selectAll overwrites the current
				// selection.
				int iSelected = table.getSelectedRows()[0];
				table.selectAll();
				table.getSelectionModel().removeSelectionInterval(iSelected,
						iSelected);
			} else {
				// all selec
				if (table.getSelectedRows().length == table.getRowCount()) {
					table.getSelectionModel().clearSelection();
				} else {
					// some selec
					for (int iRow = 0; iRow < table.getRowCount(); iRow++) {
						if (table.isRowSelected(iRow)) {
							// deselect
							table.getSelectionModel().removeSelectionInterval(iRow,
									iRow);
						} else {
							// select
							table.getSelectionModel().addSelectionInterval(iRow,
									iRow);
						}
					}
				}
			}
		}
	}

}
