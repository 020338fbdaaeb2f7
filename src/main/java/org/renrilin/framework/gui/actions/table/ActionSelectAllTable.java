/*
 * Selects every row of the given table, as the table form of the generic select-all action.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

import org.renrilin.framework.gui.actions.other.ActionSelectAll;

@SuppressWarnings("serial")
public class ActionSelectAllTable extends ActionSelectAll {

	private JTable table;

	public ActionSelectAllTable(JTable table) {
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {
		table.selectAll();
	}

}
