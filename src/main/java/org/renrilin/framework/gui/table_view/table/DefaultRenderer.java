/*
 * Renders every body cell of a Table. It first paints a striped background chosen by row parity
 * and by whether the cell lies in the column the header renderer marks as sorted. It then offers
 * the cell to the IRenderer callback, passing the column identifier and record id. Only when the
 * callback returns null does the built-in handling apply: true booleans show a disabled ticked
 * check box, false booleans and icons go to the table's default renderers, numbers are
 * right-aligned and null shows as empty text.
 */
package org.renrilin.framework.gui.table_view.table;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.gui.box.BxX;

public class DefaultRenderer extends DefaultTableCellRenderer {

	/**
	 * Built on first use with the check box plus glue, then reused for every true Boolean cell.
	 */
	private BxX bxX;
	private JCheckBox checkBox;

	private static final int COLOR_BACKGROUND_ODD_ROWS = 0xF9F9F9;
	private static final int COLOR_BACKGROUND_ODD_ROWS_SORT = 0xf0f0f0;
	private static final int COLOR_BACKGROUND_NON_ODD_ROWS = 0xFFFFFF;
	private static final int COLOR_BACKGROUND_NON_ODD_ROWS_SORT = 0xfafafa;
	private static final int COLOR_FOREGROUND = 0x000000;

	/**
	 * Per-cell callback; a non-null component it returns replaces all of the handling below.
	 */
	private IRenderer renderer;

	public DefaultRenderer(IRenderer renderer) {
		super();
		this.renderer = renderer;
	}

	public Component getTableCellRendererComponent(
			final JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column
	){
		// One renderer instance paints every cell, so after the super call sets selection colours
		// and focus border, text, icon, alignment and foreground are reset to keep the previous
		// cell's state from carrying over.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		Table t = (Table)table;

		setText(null);
		setIcon(null);
		setHorizontalAlignment(JLabel.LEFT);
		setForeground(new Color(COLOR_FOREGROUND));

		if (!isSelected) {

			int modelColumnIndexSorted;
			// Without a header, as in single-column tables, model column 0 counts as sorted;
			// otherwise the header's default renderer must be the HeaderRenderer, which holds the
			// sorted model index.
			if (table.getTableHeader() == null) {
				modelColumnIndexSorted = 0;
			} else {
				modelColumnIndexSorted =
				    ((HeaderRenderer)table.getTableHeader().getDefaultRenderer()).getSortedColumnIndex();
			}
			boolean sortedColumn = column == table.convertColumnIndexToView(modelColumnIndexSorted);
			int color;
			// Example: row 0 in the sorted column gets COLOR_BACKGROUND_ODD_ROWS_SORT, while row 1
			// in any other column gets COLOR_BACKGROUND_NON_ODD_ROWS; selected cells keep the
			// selection background from the super call.
			if (row %2 == 0) {
				color =
				    sortedColumn?
				        COLOR_BACKGROUND_ODD_ROWS_SORT: COLOR_BACKGROUND_ODD_ROWS;
			} else {
				color =
				    sortedColumn?
				        COLOR_BACKGROUND_NON_ODD_ROWS_SORT: COLOR_BACKGROUND_NON_ODD_ROWS;
			}
			setBackground(new Color(color));
		}

		int modelColumnIndex = t.convertColumnIndexToModel(column);
		Object columnIdentifier = ((VectorOfMapsTableModel)t.getModel()).getColumnIdentifiers().get(modelColumnIndex);
		// The cast requires the id column to hold Long values or null.
		Object recordId = (Long)table.getModel().getValueAt(row, getIdColumnPos(t));

		Component component =
			renderer.getCellRendererComponent(this, columnIdentifier, recordId, t, value, isSelected, row, column);

		// A component from the callback wins and skips the formatting below.
		if (component != null) return component;

		if (value == null) {
			value = "";
		} else if (value instanceof Boolean) {
			// The check box is created ticked, so only the border and background of the container
			// and the box change from cell to cell.
			if ((Boolean)value) {
				if (hasFocus) {
					getBxX().setBorder(
						UIManager.getBorder("TableList.focusCellHighlightBorder")
					);
				} else {
					getBxX().setBorder(null);
				}
				if (isSelected) {
					getBxX().setBackground(table.getSelectionBackground());
					getCheckBox().setBackground(table.getSelectionBackground());
				} else {
					getBxX().setBackground(getBackground());
					getCheckBox().setBackground(getBackground());
				}
				return getBxX();
			} else {
				return table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
			}
		} else if (value instanceof Icon) {
			return table.getDefaultRenderer(Icon.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		} else if (value instanceof Number) {
			setHorizontalAlignment(SwingConstants.RIGHT);
		}

		// The second super call sets the text from the possibly replaced value, so null becomes
		// empty, and keeps the alignment chosen above.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

	/**
	 * Cached model index of the record-id column, with -1 meaning not found yet; while no
	 * identifier matches, the search repeats on every call.
	 */
	private int idColumnPos = -1;
	private int getIdColumnPos(Table table) {
		if (idColumnPos != -1) {
			return idColumnPos;
		}
		Vector vector = ((VectorOfMapsTableModel)table.getModel()).getColumnIdentifiers();
		for (int i = 0; i < vector.size(); i++) {
			if ( vector.get(i).equals(table.getRecordIdColumnIdentifier()) ) {
				idColumnPos = i;
				break;
			}
		}
		return idColumnPos;
	}

	private BxX getBxX() {
		if (bxX == null) {
			bxX = new BxX();
			bxX.add(getCheckBox());
			bxX.add(Box.createHorizontalGlue());
		}
		return bxX;
	}

	/**
	 * Ticked and disabled, so the cell shows the value but a click cannot toggle it.
	 */
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("", true);
			checkBox.setEnabled(false);
		}
		return checkBox;
	}

}
