/*
 * Shows a vector of maps as a Swing table. A cell is the row map's value under the column's
 * identifier, or null when that key is absent, and a header is the identifier as a string.
 * setColumnIdentifiers copies the array and fires a structure change. setDataVector keeps the
 * given vector itself and fires no event.
 */
package org.renrilin.framework.gui.table_view.table;

import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose rows are Maps keyed by column identifier.
 */
public class VectorOfMapsTableModel extends AbstractTableModel {

	private Vector columnIdentifiers = new Vector();

	private Vector<Map> dataVector = new Vector<Map>();

	public void setColumnIdentifiers(Object[] identifiers) {
		columnIdentifiers = new Vector(Arrays.asList(identifiers));
		fireTableStructureChanged();
	}

	public Vector getColumnIdentifiers() {
		return columnIdentifiers;
	}

	public Object getColumn(int col) {
		return columnIdentifiers.get(col);
	}

	public Vector<Map> getDataVector() {
		return dataVector;
	}

	public void setDataVector(Vector<Map> dataVector) {
		this.dataVector = dataVector;
	}

	public Map getRowAt(int row) {
		return dataVector.get(row);
	}

	@Override
	public String getColumnName(int col) {
		return String.valueOf(getColumn(col));
	}

	public int getColumnCount() {
		return columnIdentifiers.size();
	}

	public int getRowCount() {
		return dataVector.size();
	}

	public Object getValueAt(int row, int col) {
		return getRowAt(row).get(getColumn(col));
	}
}
