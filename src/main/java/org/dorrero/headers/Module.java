/*
 * A table header for module records whose column set also includes project and customer columns,
 * each with its own ColumnDecorations entry. The renderer adds nothing and returns null for every
 * cell.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.gui.table_view.table.Table;
import org.dorrero.records.Customers;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;

public class Module extends Header {

	public Module() {
		// The module's own three columns use varied decorations, while every project and customer
		// column below uses false and 200.
		put(Modules.NAME, new ColumnDecorations(true, 60));
		put(Modules.DESCRIPTION, new ColumnDecorations(true, 35));
		put(Modules.COMMENT, new ColumnDecorations(false, 20));
		// projects
		put(Projects.NAME, new ColumnDecorations(false, 200));
		put(Projects.PRIORITY, new ColumnDecorations(false, 200));
		put(Projects.DATE_START, new ColumnDecorations(false, 200));
		put(Projects.DATE_END, new ColumnDecorations(false, 200));
		put(Projects.PERIOD, new ColumnDecorations(false, 200));
		put(Projects.FREEZED, new ColumnDecorations(false, 200));
		put(Projects.PROGRESS, new ColumnDecorations(false, 200));
		put(Projects.REMAIN, new ColumnDecorations(false, 200));
		put(Projects.STAGE, new ColumnDecorations(false, 200));
		put(Projects.COMMENT, new ColumnDecorations(false, 200));
		// customers
		put(Customers.NAME, new ColumnDecorations(false, 200));
		put(Customers.PRIORITY, new ColumnDecorations(false, 200));
		put(Customers.ADDRESS, new ColumnDecorations(false, 200));
		put(Customers.EMAIL, new ColumnDecorations(false, 200));
		put(Customers.PHONE, new ColumnDecorations(false, 200));
		put(Customers.COMMENT, new ColumnDecorations(false, 200));
	}

	public Class getRecordClass() {
		return Modules.class;
	}

	public Component getCellRendererComponent(DefaultTableCellRenderer renderer, Object columnIdentifier,
			Object recordId, Table table, Object value, boolean isSelected, int row, int column) {
		// This header has no custom rendering for any column.
		return null;
	}

}
