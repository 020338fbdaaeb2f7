/*
 * Paints column header cells with the header's colours, font and border, and turns each column
 * identifier into its display name through the supplied map. The sorted column shows an ascending
 * or descending arrow and every other column shows the neutral icon. The sort index and direction
 * are held here: Table's header click handler updates them, and DefaultRenderer reads the index to
 * shade the sorted column.
 */
package org.renrilin.framework.gui.table_view.table;

import java.awt.Component;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import org.renrilin.framework.gui.table_view.table.icons.SortArrowIcon;

public class HeaderRenderer extends DefaultTableCellRenderer {

	/**
	 * Static, so all header renderers share these three icon instances.
	 */
	private static Icon NONSORTED
		= new SortArrowIcon(SortArrowIcon.Direction.NONE);
	private static Icon ASCENDING
		= new SortArrowIcon(SortArrowIcon.Direction.ASCENDING);
	private static Icon DECENDING
		= new SortArrowIcon(SortArrowIcon.Direction.DECENDING);

	// índice (no modelo) da coluna ordenada ..
	private int sortedColumnIndex = 0;

	private boolean sortedColumnAscending = true;

	private Map<Object, String> columnNamesMap;

	public boolean isSortedColumnAscending() {
		return sortedColumnAscending;
	}

	public int getSortedColumnIndex() {
		return sortedColumnIndex;
	}

	public void setSortedColumnAscending(boolean sortedColumnAscending) {
		this.sortedColumnAscending = sortedColumnAscending;
	}

	public void setSortedColumnIndex(int sortedColumnIndex) {
		this.sortedColumnIndex = sortedColumnIndex;
	}

	public HeaderRenderer(Map<Object, String> columnNamesMap) {
		super();
		setHorizontalTextPosition(SwingConstants.LEFT);
		setHorizontalAlignment(SwingConstants.LEFT);
		this.columnNamesMap = columnNamesMap;
	}

	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int col
	) {
		// The stored model index is mapped to a view index so the arrow follows a moved column;
		// for a column not shown, JTable returns -1 and no header gets the arrow.
		int index = table.convertColumnIndexToView(sortedColumnIndex);
		JTableHeader header = table.getTableHeader();
		setForeground(	header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
		Icon icon = (sortedColumnAscending?ASCENDING:DECENDING);
		setIcon(
			(col == index) ? icon : NONSORTED
		);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// An identifier missing from the map shows as the text "null", unlike
		// convertColumnIdentifierToText, which falls back to the identifier's own text.
		setText(" " + columnNamesMap.get(value) + " ");
		return this;
	}

	/**
	 * Returns the mapped name, or value.toString() when the map has no entry for the identifier.
	 */
	public static String convertColumnIdentifierToText(Map<Object, String> columnNamesMap, Object value) {
		String text = columnNamesMap.get(value);
		if (text == null) text = value.toString();
		return text;
	}

}
