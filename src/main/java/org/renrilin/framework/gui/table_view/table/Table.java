/*
 * A JTable over a VectorOfMapsTableModel whose rows are maps keyed by the column identifiers taken
 * from the names map; the record-id identifier tracks selection across reloads. A header click
 * changes or flips the sort held in the shared HeaderRenderer, sorts the row vector in place,
 * fires a data change and reselects the saved ids. The load methods change the row vector and the
 * saved id set without notifying the model, and loadAfterAdd_GUI must follow them to refresh and
 * reselect; beforeDelete saves the selection while the rows still exist. The table also hides and
 * restores columns, sets proportional widths, maps Enter to the default button and runs
 * double-click actions.
 */
package org.renrilin.framework.gui.table_view.table;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.commons.collections.comparators.ReverseComparator;

public class Table extends JTable {

	private static final String PROPERTY_DOUBLE_CLICK = "PROPERTY_DOUBLE_CLICK";
	private static final String ACTION_MAP_KEY_STROKE_ENTER = "ACTION_MAP_KEY_STROKE_ENTER";

	/**
	 * Width factors per column identifier, applied once at the first resize.
	 */
	private Map<Object, Integer> columnRatiosMap;

	/**
	 * Ids dos registros selecionados, salvos para restaurar a seleção
	 * depois de recarregar ou ordenar a tabela.
	 */
	private Set savedSelectedRecordIds = new HashSet();

	private HeaderRenderer headerRenderer;

	/**
	 * Campos da tabela que estarão invisíveis.
	 */
	private Set<Object> hiddenColumnIdentifiers = new HashSet<Object>();

	/**
	 * Every column built in init, kept by identifier so a hidden column can return with its
	 * renderer and width.
	 */
	private Map<Object, TableColumn> savedColumns = new HashMap<Object, TableColumn>();

	private static final int FONT_MARGIN = 8;
	private static final int COLOR_GRID = 0xEEEEEE;
	private IRenderer renderer;

	private Map columnNamesMap;
	private Object[] columnIdentifiers;
	private Object recordIdColumnIdentifier;
	private VectorOfMapsTableModel vectorOfMapsTableModel;

	public Table(
		IRenderer renderer,
		Map columnNamesMap,
		Object recordIdColumnIdentifier
	){
		super();
		this.renderer = renderer;
		this.columnNamesMap = columnNamesMap;
		// Column order follows the names map's key iteration order.
		columnIdentifiers = this.columnNamesMap.keySet().toArray();
		this.recordIdColumnIdentifier = recordIdColumnIdentifier;
		init();
	}

	public void setColumnRatiosMap(Map<Object, Integer> columnRatiosMap) {
		this.columnRatiosMap = columnRatiosMap;
	}

	public boolean isColumnVisible(Object columnIdentifier) {
		return !hiddenColumnIdentifiers.contains(columnIdentifier);
	}

	/**
	 * Returns early when the column is already in the requested state, so a column is never added
	 * twice. A shown column is appended to the end of the column model, not put back at its former
	 * position.
	 */
	public void setColumnVisible(Object columnIdentifier, boolean b) {
		if (isColumnVisible(columnIdentifier) == b) {
			return;
		}
		if (b) {
			addColumn(savedColumns.get(columnIdentifier));
			hiddenColumnIdentifiers.remove(columnIdentifier);
		} else {
			TableColumn tableColumn = getColumn(columnIdentifier);
			removeColumn(tableColumn);
			hiddenColumnIdentifiers.add(columnIdentifier);
		}
	}

	public void setCellRenderer(Object columnIdentifier, TableCellRenderer cellRenderer) {
		getColumn(columnIdentifier).setCellRenderer(cellRenderer);
	}

	public void attachKeyboardActions(Action...actions) {
		for (Action action: actions) {
			registerKeyboardAction(action);
		}
	}

	/**
	 * The listener fires on each double click and runs the action only while it is enabled.
	 */
	public void attachDoubleClickAction(final Action action) {
		addPropertyChangeListener(PROPERTY_DOUBLE_CLICK, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				fire(action);
			}
		});
	}

	/**
	 * init calls this first, so the same model instance backs the table from then on.
	 */
	private VectorOfMapsTableModel getVectorOfMapsTableModel() {
		if (vectorOfMapsTableModel != null) return vectorOfMapsTableModel;
		vectorOfMapsTableModel = new VectorOfMapsTableModel();
		return vectorOfMapsTableModel;
	}

	public void setSelectedPartialRecord(Map partialRecord) {
		clearSelection();
		int index = indexOfPartialRecord(partialRecord);
		getSelectionModel().addSelectionInterval(index, index);
		// Scrolls only if a matching row was actually selected.
		if (getSelectedRowCount() > 0) scrollToSelectedRow();
	}

	public void setSelectedPartialRecords(List<Map> partialRecords) {
		clearSelection();
		// Records that match no row are skipped, and duplicate matches collapse in the set.
		Set<Integer>	set = indexesOfPartialRecords(partialRecords);
		for (int i : set) {
			getSelectionModel().addSelectionInterval(i, i);
		}
		if (getSelectedRowCount() > 0) scrollToSelectedRow();
	}

  /**
   * Retorna o primeiro registro selecionado.
   * @return Apontador para o primeiro registro selecionado
   * ou null se nenhum registro estiver selecionado.
   */
	public Map getSelectedRecord() {
		int selectedRow = getSelectedRow();
		if (selectedRow < 0) {
			return null;
		} else {
			// Sorting reorders the model's data vector itself, so the selected view row is used
			// directly as a model row.
			return getVectorOfMapsTableModel().getRowAt(selectedRow);
		}
	}

	/**
	 * Retorna todos os registro selecionado
	 * @return Um conjunto de registros (Set).
	 */
	public Set getSelectedRecords() {
		// A set of maps, so two rows with equal contents appear once.
		Set records = new HashSet();
		int[] selectedRows = getSelectedRows();
		for (int selectedRow: selectedRows) {
			records.add(getVectorOfMapsTableModel().getRowAt(selectedRow));
		}
		return records;
	}

	private HeaderRenderer getHeaderRenderer() {
		if (headerRenderer == null) {
			headerRenderer = new HeaderRenderer(columnNamesMap);
		}
		return headerRenderer;
	}

	public boolean getScrollableTracksViewportHeight() {
		// When the viewport is taller than the rows, the table stretches to fill it, so the space
		// below the last row belongs to the table.
		if (getParent().getHeight() > getPreferredSize().height) {
			return true;
		} else {
			return false;
		}
	}

	private void init() {

		setDragEnabled(true);
		setGridColor(new Color(COLOR_GRID));
		setShowHorizontalLines(false);
		// dist. entre as linhas ...
		setRowMargin(0);

		setDefaultRenderer(Object.class, new DefaultRenderer(renderer));

		// Columns are not rebuilt when the model changes; they are built only once, by
		// createDefaultColumnsFromModel below.
		setAutoCreateColumnsFromModel(false);

		// Identifiers are set before the model is attached, so the table sees all columns at once.
		getVectorOfMapsTableModel().setColumnIdentifiers(columnIdentifiers);
		setModel(getVectorOfMapsTableModel());

  	// Example: a 12-point font gives rows 20 pixels tall.
  	setRowHeight(getFont().getSize() + FONT_MARGIN);
    // cria as colunas a partir do modelo ...
  	createDefaultColumnsFromModel();
    // salva todas as colunas da tabela ...
  	for (int i = 0; i < columnIdentifiers.length; i++) {
  		// getColumn matches by identifier and throws IllegalArgumentException if the model gives a
  		// column no matching identifier.
  		savedColumns.put(
  			columnIdentifiers[i],
  			getColumn(columnIdentifiers[i])
  		);
		}
  	// A single-column table drops its header, so DefaultRenderer then treats model column 0 as
  	// sorted.
  	if (columnIdentifiers.length == 1) {
  		setTableHeader(null);
  	} else {
	  	JTableHeader tableHeader = getTableHeader();
			tableHeader.setFocusable(false);
	 		tableHeader.setDefaultRenderer(getHeaderRenderer());
	 		tableHeader.addMouseListener(new MouseAdapter() {
	      public void mouseClicked(MouseEvent e) {
      		int col = ((JTableHeader)e.getSource()).columnAtPoint(e.getPoint());
      		// A click outside any column gives -1 and is ignored.
      		if (col < 0) return;
      		final int colModel = convertColumnIndexToModel(col);
      		// Clicking a new column starts ascending, and clicking the sorted column again flips
      		// direction; for example, two clicks on one column sort ascending, then descending.
      		if (colModel != getHeaderRenderer().getSortedColumnIndex()) {
      			getHeaderRenderer().setSortedColumnAscending(true);
      		} else {
      			getHeaderRenderer().setSortedColumnAscending(!getHeaderRenderer().isSortedColumnAscending());
      		}
          getHeaderRenderer().setSortedColumnIndex(colModel);
          // Selection is saved by record id because sorting moves rows and the data-change event
          // clears the selection; the ids are reselected after the change fires.
          savedSelectedRecordIds = getSelectedRecordIds();
          // Sorting runs on the event thread, which also paints and reads the shared rows, so a
          // sort never overlaps a repaint or another sort.
          sort();
          ((AbstractTableModel)getModel()).fireTableDataChanged();
          selectRecordIds(savedSelectedRecordIds);
          // Repaints the header so the arrows show the new sort.
          tableHeader.repaint();
				}
	 		});
  	}

		InputMap inputMap = getInputMap(JComponent.WHEN_FOCUSED);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_MAP_KEY_STROKE_ENTER);
		// Enter pressed while the table is focused clicks the root pane's default button, if one
		// is set.
		getActionMap().put(ACTION_MAP_KEY_STROKE_ENTER, new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (getRootPane().getDefaultButton() != null) {
					getRootPane().getDefaultButton().doClick();
				}
			}
		});

		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					firePropertyChange(PROPERTY_DOUBLE_CLICK, false, true);
				}
			}
		});

		// Runs once: the listener removes itself on the first resize even when no ratios are set.
		// Each key must be a column identifier, and the preferred width is the ratio times the
		// table width; for example, 3 × 500 gives 1500 pixels.
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				removeComponentListener(this);
				if (columnRatiosMap == null) return;
				for (Object columnIdentifier: columnRatiosMap.keySet()) {
					TableColumn column = savedColumns.get(columnIdentifier);
					column.setPreferredWidth(columnRatiosMap.get(columnIdentifier) * getSize().width);
				}
			}
		});
	}

	/**
	 * Seleciona um registro pelo id dele.
	 */
	private void selectRowByRecordId(Object recordId) {
		// Selects only the first row with that id; every row up to the match must have a non-null
		// id.
		for (int i = 0; i < getRowCount(); i++) {
			Map tableRow	= getVectorOfMapsTableModel().getRowAt(i);
			Object curRecordId = tableRow.get(recordIdColumnIdentifier);
			if (curRecordId.equals(recordId)) {
				getSelectionModel().addSelectionInterval(i, i);
				return;
			}
		}
	}

	/**
	 * A row matches when each key of the partial record has an equal value in the row, with null
	 * matching only null or a missing key. For example, {id=7} matches the first row whose id is
	 * 7, whatever its other fields hold. Returns -1 when no row matches.
	 */
	private int indexOfPartialRecord(Map partialRecord) {
		for (int i = 0; i < getRowCount(); i++) {
			Map tableRow	= getVectorOfMapsTableModel().getRowAt(i);
			boolean found = true;
    	for (Iterator iterator = partialRecord.keySet().iterator(); iterator.hasNext();) {
				Object key = iterator.next();
				Object object = tableRow.get(key);
				Object value = partialRecord.get(key);
				if (object != null && value == null) {
					found = false;
				} else if (object == null && value != null) {
					found = false;
				} else if (object != null && !object.equals(value)) {
					found = false;
				}
			}
    	if (found) return i;
  	}
  	return -1;
	}

	private Set<Integer> indexesOfPartialRecords(List<Map> partialRecords) {
		Set<Integer> set = new HashSet<Integer>();
		for (Map record: partialRecords) {
			int index = indexOfPartialRecord(record);
			if (index > -1) set.add(index);
		}
		return set;
	}

	public Set getSelectedRecordIds() {
		Set set = new HashSet();
		int[] selectedRows = getSelectedRows();
		for (int selectedRow: selectedRows) {
			Map tableRow	= getVectorOfMapsTableModel().getRowAt(selectedRow);
			Object recordId = tableRow.get(recordIdColumnIdentifier);
			set.add(recordId);
		}
		return set;
	}

	public void selectRecordIds(Set recordIds) {
		clearSelection();
		for (Object recordId: recordIds) {
			selectRowByRecordId(recordId);
		}
		if (getSelectedRowCount() > 0) scrollToSelectedRow();
	}

	public void selectRecordId(Object recordId) {
		clearSelection();
		selectRowByRecordId(recordId);
		if (getSelectedRowCount() > 0) scrollToSelectedRow();
	}

	/**
	 * col is a model index; descending order wraps the comparator, which puts null values last.
	 */
	private Comparator createComparator(int col, boolean ascending) {
		Comparator comparator = new MapByColumnComparator(getVectorOfMapsTableModel().getColumn(col));
  	return ascending? comparator: new ReverseComparator(comparator);
	}

	/**
	 * Registra uma ação com um atalho de teclado.
	 */
	private void registerKeyboardAction(Action action) {
		InputMap inputMap = getInputMap(JComponent.WHEN_FOCUSED);
		// The action's class name is the action-map key, so two actions of the same class share
		// one entry and the one registered later runs. Each action needs an ACCELERATOR_KEY
		// KeyStroke.
		Object actionMapKey = action.getClass().getName();
		inputMap.put((KeyStroke)action.getValue(Action.ACCELERATOR_KEY), actionMapKey);
		getActionMap().put(actionMapKey, action);
	}

	/**
	 * Dispara uma ação
	 */
	private void fire(Action action) {
		// ACTION_COMMAND_KEY must hold a String or null.
		if (action.isEnabled()) {
			action.actionPerformed(
				new ActionEvent(this, ActionEvent.ACTION_PERFORMED, (String)action.getValue(Action.ACTION_COMMAND_KEY))
			);
		}
	}

	public void scrollToSelectedRow() {
		// Callers check the selection count first, because with no selection the row is -1.
		Rectangle rectangle = getCellRect(getSelectedRow(), 0, true);
		scrollRectToVisible(rectangle);
	}

	public String getStatusText() {
		// Example: 3 of 40 rows selected gives "3/40", no selection gives "40", and an empty table
		// gives a single blank.
		if (getRowCount() == 0) return " ";
		String s = "";
		int selectedCount = getSelectedRowCount();
		if (selectedCount > 0) s += selectedCount + "/"	;
		s += getRowCount();
		return s;
	}

	// RECARREGAMENTOS ...

	public void sort() {
		// Sorts the data vector in place without firing a change; callers fire it afterwards.
		boolean sortedColumnAscending		= getHeaderRenderer().isSortedColumnAscending();
		int sortedColumnIndex						= getHeaderRenderer().getSortedColumnIndex();
		Collections.sort(
			getVectorOfMapsTableModel().getDataVector(),
			createComparator(sortedColumnIndex, sortedColumnAscending)
		);
	}

  public void loadAfterAdd(Map newRecord) {
		boolean sortedColumnAscending		= getHeaderRenderer().isSortedColumnAscending();
		int sortedColumnIndex						= getHeaderRenderer().getSortedColumnIndex();
		savedSelectedRecordIds.clear();
  	// The saved ids are replaced by the new record's id alone, so loadAfterAdd_GUI selects the
  	// added row wherever the sort places it.
  	savedSelectedRecordIds.add(newRecord.get(recordIdColumnIdentifier));
    getVectorOfMapsTableModel().getDataVector().add(newRecord);
    Collections.sort(
    	getVectorOfMapsTableModel().getDataVector(),
    	createComparator(sortedColumnIndex, sortedColumnAscending)
    );
  }

  public void loadAfterEdit(Map newRecord) {
		boolean sortedColumnAscending		= getHeaderRenderer().isSortedColumnAscending();
		int 		sortedColumnIndex				= getHeaderRenderer().getSortedColumnIndex();
  	// The selection is saved before sorting because the edited row may move.
  	savedSelectedRecordIds 							= getSelectedRecordIds();
    Collections.sort(
    	getVectorOfMapsTableModel().getDataVector(),
    	createComparator(sortedColumnIndex, sortedColumnAscending)
    );
  }

  public void beforeDelete() {
  	// Must run while the rows to delete are still in the model, since ids are read from the
  	// selected rows.
  	savedSelectedRecordIds = getSelectedRecordIds();
  }

  public void loadAfterDelete(Set<Map> records) {
    // Removal uses map equality, so every row equal to a given record is removed.
    getVectorOfMapsTableModel().getDataVector().removeAll(records);
    Set recordsId = new HashSet();
    for (Map record: records) {
    	recordsId.add(record.get(recordIdColumnIdentifier));
    }
  	// Deleted ids are dropped from the saved selection before loadAfterAdd_GUI reselects.
  	savedSelectedRecordIds.removeAll(recordsId);
  }

  public void loadAfterDelete(Map record) {
    Set records = new HashSet();
    records.add(record);
  	loadAfterDelete(records);
  }

  /**
   * Atualiza a exibição da tabela e restaura a seleção salva.
   */
  public void loadAfterAdd_GUI() {
  	getVectorOfMapsTableModel().fireTableDataChanged();
    selectRecordIds(savedSelectedRecordIds);
  }

  public Map getColumnNamesMap() {
  	return columnNamesMap;
  }

	protected Object getRecordIdColumnIdentifier() {
		return recordIdColumnIdentifier;
	}

}
