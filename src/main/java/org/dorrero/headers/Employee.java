/*
 * A table header for employee records with five decorated columns. Its renderer marks the NAME
 * cell with a blue circle when the record is the registry's default for Employees or for
 * Initiators, and with a white circle otherwise. Unlike Customer, it does not check the value for
 * null first.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.properties.Icons;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;

public class Employee extends Header {

	public Employee() {
		put(Employees.NAME, new ColumnDecorations(true, 150));
		put(Employees.ADDRESS, new ColumnDecorations(false, 80));
		put(Employees.PHONE, new ColumnDecorations(false, 20));
		put(Employees.EMAIL, new ColumnDecorations(false, 20));
		put(Employees.COMMENT, new ColumnDecorations(true, 300));
	}

	@Override
	public Class getRecordClass() {
		return Employees.class;
	}

	public Component getCellRendererComponent(DefaultTableCellRenderer renderer, Object columnIdentifier, Object recordId, Table table,
			Object value, boolean isSelected, int row, int column) {

		if (columnIdentifier.equals(Utils.getColumnIdentifier(Employees.NAME))) {
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			Object defaultId_Employees = Registry.getDefaultId().get(Employees.class);
			// The Initiators default also counts, so an employee who is the default initiator gets
			// the blue mark too.
			Object defaultId_Authors = Registry.getDefaultId().get(Initiators.class);
			Icon icon;
			// Each side compares recordId only when its default exists; either match is enough.
			if ((defaultId_Employees != null && recordId.equals(defaultId_Employees)) 
								|| 
				  (defaultId_Authors != null && recordId.equals(defaultId_Authors))) {
				icon = Icons.CIRCLE_BLUE;
			} else {
				icon = Icons.CIRCLE_WHITE;
			}
			renderer.setIcon(icon);
		}
		// Null is returned on every path, including after the name icon has been set.
		return null;
	}

}
