/*
 * Callback that DefaultRenderer consults for each cell; returning a component overrides default
 * rendering, and returning null keeps it.
 */
package org.renrilin.framework.gui.table_view.table;

import java.awt.Component;

import javax.swing.table.DefaultTableCellRenderer;

public interface IRenderer {

	public Component getCellRendererComponent(
		final	DefaultTableCellRenderer component,
		final Object columnIdentifier,
		final Object recordId,
		final Table table,
		Object value,
		boolean isSelected,
		int row,
		int column
	);

}
