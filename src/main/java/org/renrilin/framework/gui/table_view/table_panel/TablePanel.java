/*
 * Wraps a Table in a scroll pane whose vertical bar is always shown. When there are two or more
 * column names, a corner button opens a menu of check items that show or hide columns. The menu is
 * rebuilt from columnNamesMap on each press, so it follows the table's current visibility, and
 * each toggle goes straight to the Table.
 */
package org.renrilin.framework.gui.table_view.table_panel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.table_view.table.HeaderRenderer;
import org.renrilin.framework.gui.table_view.table.IRenderer;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.gui.table_view.table_panel.icons.ColumnControlIcon;
import org.renrilin.framework.i18n.NlsMessages;

public class TablePanel extends BxY {

	public static enum NLS { COLUMNS }

	private static final String NLS_COLUMNS = NlsMessages.getString(NLS.COLUMNS);

	private IRenderer renderer;
	private Map<Object, String> columnNamesMap;
	private Table table;
	private Object recordIdColumnIdentifier;

	/**
	 * The three fields must be set before the first getTable() call, because that call builds the
	 * Table from them; ratios and per-column visibility are then pushed into the new Table.
	 */
	public TablePanel(IRenderer renderer, Map<Object, String> columnNamesMap, Map<Object, Boolean> columnVisibleMap, Map<Object, Integer> columnRatiosMap, Object recordIdColumnIdentifier) {
		super();
		this.renderer = renderer;
		this.columnNamesMap = columnNamesMap;
		this.recordIdColumnIdentifier = recordIdColumnIdentifier;
		getTable().setColumnRatiosMap(columnRatiosMap);
		for (Object column: columnVisibleMap.keySet())
			getTable().setColumnVisible(column, columnVisibleMap.get(column));
		JScrollPane scrollPane = new JScrollPane(getTable());
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// With a single column the menu would hold only a disabled item, so the button is added
		// only for two or more names.
		if (columnNamesMap.size() > 1) {
			ColumnControlButton columnControlButton = new ColumnControlButton();
			scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, columnControlButton);
		}
		add(scrollPane);
	}

	/**
	 * Creates the Table on first use from the renderer, names map and record id identifier, then
	 * returns that same instance on every later call.
	 */
	public Table getTable() {
		if (table == null)
			table = new Table(renderer, columnNamesMap, recordIdColumnIdentifier);
		return table;
	}

	/**
	 * ColumnControlButton is a button for control visible columns
	 * of the table.
	 * 
	 * It contains a popup menu with checkbox items for each column
	 * of the table.
	 */
	private final class ColumnControlButton extends JButton {

		private MouseAdapter mouseListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent ev) {
				fillPopupMenuHiddenColumns();
				JButton button = ColumnControlButton.this;
				Dimension buttonSize = button.getSize();
				// Shows the refilled menu just below the button, with its right edge lined up with
				// the button's right edge.
				popupMenuHiddenColumns.show(button, buttonSize.width - popupMenuHiddenColumns.getPreferredSize().width, buttonSize.height);
			}
		};

		public ColumnControlButton() {
			addMouseListener(mouseListener);
			setIcon(new ColumnControlIcon());
			setComponentPopupMenu(popupMenuHiddenColumns);
			setToolTipText(TablePanel.NLS_COLUMNS);
		}

	}

	/**
	 * Instance field initializers run before the constructor body, so this menu already exists
	 * when the constructor creates ColumnControlButton.
	 */
	private JPopupMenu popupMenuHiddenColumns = new JPopupMenu();

	private void fillPopupMenuHiddenColumns() {
		popupMenuHiddenColumns.removeAll();
		int visibleCount = getVisibleColumnsCount();
		Set columnIdentifiers = columnNamesMap.keySet();
		String oldPrefix = null;
		boolean first = true;
		for (final Object identifier: columnIdentifiers) {
			
			// border line between different tables 
			String prefix = identifier.toString();
			// Items are grouped by the text before the first '.' of each identifier, and a
			// separator is added wherever that group changes: a.x, a.y, b.z get one separator
			// between a.y and b.z.
			int pos = prefix.indexOf('.');
			prefix = prefix.substring(0, pos);
			if (first) {
				first = false;
				oldPrefix = prefix;
			} else if (!prefix.equals(oldPrefix)) {
				oldPrefix = prefix;
				popupMenuHiddenColumns.addSeparator();
			}
			
			boolean visible = getTable().isColumnVisible(identifier);
			String text = HeaderRenderer.convertColumnIdentifierToText(columnNamesMap, identifier);
			JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(text, visible);
			// Disabling the item of the only visible column keeps the user from hiding every
			// column.
			if (visibleCount < 2 && visible) // only one visible column
				menuItem.setEnabled(false);
			menuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Toggles from the table's current state rather than from the item's check
					// mark.
					getTable().setColumnVisible(identifier, !getTable().isColumnVisible(identifier));
				}
			});
			popupMenuHiddenColumns.add(menuItem);
		}
	}

	private int getVisibleColumnsCount() {
		Set columnIdentifiers = columnNamesMap.keySet();
		int visibleCount = 0;
		for (Object identifier: columnIdentifiers) {
			boolean visible = getTable().isColumnVisible(identifier);
			if (visible)
				visibleCount ++;
		}
		return visibleCount;
	}

}
