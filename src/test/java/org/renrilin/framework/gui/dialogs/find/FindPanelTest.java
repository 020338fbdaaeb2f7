/*
 * Builds a three-row Customers grid in a Table and drives FindPanel through its own widgets to
 * check which rows a search selects. customersTable sets up the header, display names, column
 * visibility and records. find sets the panel to one column, pattern and scope, clicks Find and
 * returns the info label text. All checks run in order on one table, so each search starts from
 * the selection the previous one left.
 */
package org.renrilin.framework.gui.dialogs.find;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.dorrero.db.types.Priority;
import org.dorrero.headers.Customer;
import org.dorrero.records.Customers;
import org.junit.Test;
import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.records.Common;

public class FindPanelTest {

	/** The Customers grid as AbstractGridDialog builds it: Address, Phone and Email hidden. */
	private Table customersTable() {
		Customer header = new Customer();
		// The ID column gets a decoration whose visible flag is false.
		header.put(Common.ID, new ColumnDecorations(false, 30));
		// ListOrderedMap keeps the header's key order, so identifiers map to display text in
		// column order.
		Map<Object, String> names = new ListOrderedMap();
		for (Object column : header.keySet())
			names.put(Utils.getColumnIdentifier((Enum) column), column.toString());
		Table table = new Table(header, names, Utils.getColumnIdentifier(Common.ID)) {
			// JTable refuses drag support without a display; Find does not use it.
			@Override public void setDragEnabled(boolean b) { }
		};
		// Visibility comes from each column's own decoration, and hidden columns stay in the
		// table, which the hidden-Address search below relies on.
		for (Object column : header.keySet())
			table.setColumnVisible(Utils.getColumnIdentifier((Enum) column), ((ColumnDecorations) header.get(column)).isVisible());
		String[][] rows = { { "Alpha", "first customer", "Main St" }, { "Beta", "second", "Hill Rd" }, { "Gamma", "fine", "Main Sq" } };
		for (int i = 0; i < rows.length; i++) {
			Map record = new HashMap();
			// Row i gets ID i and Priority(i), so Alpha, Beta and Gamma carry priorities 0, 1 and
			// 2.
			record.put(Utils.getColumnIdentifier(Common.ID), (long) i);
			record.put(Utils.getColumnIdentifier(Customers.NAME), rows[i][0]);
			record.put(Utils.getColumnIdentifier(Customers.PRIORITY), new Priority(i));
			record.put(Utils.getColumnIdentifier(Customers.COMMENT), rows[i][1]);
			record.put(Utils.getColumnIdentifier(Customers.ADDRESS), rows[i][2]);
			table.loadAfterAdd(record);
		}
		// Records are added one at a time, and the GUI step runs once after all of them.
		table.loadAfterAdd_GUI();
		return table;
	}

	private String find(Table table, Enum column, String pattern, boolean allRecords) {
		FindPanel panel = new FindPanel(table);
		// The check box is cleared on every call, so each search runs with the same setting.
		panel.getCheckBox().setSelected(false);
		panel.getTextField().setText(pattern);
		// The combo box is set by column identifier, not by display name.
		panel.getComboBox().setSelectedItem(Utils.getColumnIdentifier(column));
		(allRecords ? panel.getRadioButtonRecordsAll() : panel.getRadioButtonRecordsSelected()).setSelected(true);
		// doClick fires the Find action synchronously, so the label already holds its result
		// message.
		panel.getButtonFind().doClick();
		return panel.getInfoLabel().getText();
	}

	@Test
	public void findMatchesTheShownTextOfVisibleHiddenAndIconColumns() throws Exception {
		NlsMessages.setLanguage("en");
		Table table = customersTable();

		// Comment stands after the hidden Address, Phone and Email columns.
		find(table, Customers.COMMENT, "f*", true);
		// f* matches "first customer" and "fine" but not "second", which selects rows 0 and 2.
		assertArrayEquals(new int[] { 0, 2 }, table.getSelectedRows());
		// With selected records only, the selection can only shrink.
		find(table, Customers.NAME, "G", false);
		// Of rows 0 and 2, only Gamma's name holds a G, which leaves row 2.
		assertArrayEquals(new int[] { 2 }, table.getSelectedRows());

		// A hidden column matches by its value.
		find(table, Customers.ADDRESS, "Hill*", true);
		// Only Beta's address "Hill Rd" fits Hill*.
		assertArrayEquals(new int[] { 1 }, table.getSelectedRows());

		// The priority is drawn as an icon only, so it shows empty text.
		find(table, Customers.PRIORITY, "*", true);
		// * also matches the empty shown text, so all three rows are selected.
		assertEquals(3, table.getSelectedRowCount());
		// The pattern 1 matches no empty priority text, so the panel reports not found and the
		// selection is cleared.
		assertEquals(NlsMessages.getString(FindPanel.NLS.MESSAGE_STRING_NOT_FOUND), find(table, Customers.PRIORITY, "1", true));
		assertEquals(0, table.getSelectedRowCount());
	}
}
