/*
 * Builds a search form over a Table. It takes a text pattern, a column picked from the table's
 * column-name map, a scope of all records or only the selected ones, and a compact-table option.
 * The Find action runs findAllRecords, optionally compacts the table, scrolls to the selection and
 * reports the selected-row count in the info label. Every input listener enables Find only when
 * the text is non-empty and hides the now stale result label. After a search, Find disables itself
 * until some input changes. The getters create components lazily and cache them, so the
 * constructor, listeners and action share one instance of each.
 */
package org.renrilin.framework.gui.dialogs.find;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.other.ActionFind;
import org.renrilin.framework.gui.actions.table.ActionCompactTable;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.gui.table_view.table.TableUtils;
import org.renrilin.framework.gui.table_view.table.VectorOfMapsTableModel;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

public class FindPanel extends BxY {
	// -----------------------------------------------------------------------------------------------------------------
	// NLS Messages -------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------
	private static final String NLS_RADIOBUTTON_SELECTED_RECORDS = NlsMessages.getString(NLS.RADIOBUTTON_SELECTED_RECORD);
	private static final String NLS_RADIOBUTTON_ALL = NlsMessages.getString(NLS.RADIOBUTTON_ALL);
	private static final String NLS_MESSAGE_STRING_NOT_FOUND = NlsMessages.getString(NLS.MESSAGE_STRING_NOT_FOUND);
	private static final String NLS_MESSAGE_X_RECORDS_FOUND = NlsMessages.getString(NLS.MESSAGE_X_RECORDS_FOUND);
	private static final String NLS_TITLEDBORDER_SCOPE = NlsMessages.getString(NLS.TITLEDBORDER_SCOPE);
	private static final String NLS_LABEL_COLUMN = NlsMessages.getString(NLS.LABEL_COLUMN);
	private static final String NLS_LABEL_TEXT = NlsMessages.getString(NLS.LABEL_TEXT);
	private static final String NLS_LABEL_ANY_STRING_ANY_CHARACTER = NlsMessages.getString(NLS.LABEL_ANY_STRING_ANY_CHARACTER);
	// -----------------------------------------------------------------------------------------------------------------
	public enum NLS{
		RADIOBUTTON_SELECTED_RECORD,
		RADIOBUTTON_ALL,
		MESSAGE_STRING_NOT_FOUND,
		MESSAGE_X_RECORDS_FOUND,
		TITLEDBORDER_SCOPE,
		LABEL_COLUMN ,
		LABEL_TEXT,
		LABEL_ANY_STRING_ANY_CHARACTER
	}
	/**
	 * Searched table; findAllRecords casts its model to VectorOfMapsTableModel, so any other model
	 * fails with a ClassCastException.
	 */
	private Table table;
	private JComponent buttonPanelTop;
	/**
	 * Stays hidden until a search finishes, and is hidden again by any input change.
	 */
	private JLabel infoLabel;
	private Action actionFind;
	private BasicAbstractAction actionCompactTable;
	private Button buttonFind;
	private JTextField textField;
	private JRadioButton radioButtonRecordsAll;
	private JRadioButton radioButtonRecordsSelected;
	private JComboBox combo;
	private JCheckBox checkBox;
	// -----------------------------------------------------------------------------------------------------------------
	public FindPanel(Table table) {
		super();
		
		this.table=table;

		JLabel labelText = new JLabel(NLS_LABEL_TEXT + ":");
		JLabel labelColumn = new JLabel(NLS_LABEL_COLUMN + ":");
		JLabel labelDummy = new JLabel();
		GuiTools.adjust(labelText,labelColumn,labelDummy);

		BxX bxX = new BxX();
		bxX.add(GuiTools.crtIcon(Icons.LOUPE48),Gap.small());
		
		BxY bxYMain = new BxY();
		bxYMain.add(new BxX(labelText,Gap.small(),getTextField()));
		// The empty labelDummy stands where a label would be, so the hint row starts with the same
		// kind of element as the text and column rows.
		bxYMain.add(new BxX(labelDummy,Gap.small(), new JLabel(NLS_LABEL_ANY_STRING_ANY_CHARACTER),Box.createHorizontalGlue()));
		bxYMain.add(Gap.medium());
		bxYMain.add(new BxX(labelColumn,Gap.small(),getComboBox()));
		bxYMain.add(Gap.small());
		
		BxY bxYRecords = new BxY(BorderFactory.createTitledBorder(NLS_TITLEDBORDER_SCOPE));
		// The group makes the two scope buttons mutually exclusive; "all" starts selected.
		ButtonGroup buttonGroupRecords = new ButtonGroup();
		buttonGroupRecords.add(getRadioButtonRecordsAll());
		buttonGroupRecords.add(getRadioButtonRecordsSelected());
		bxYRecords.add(new BxX(getRadioButtonRecordsAll(),Box.createHorizontalGlue()));
		bxYRecords.add(new BxX(getRadioButtonRecordsSelected(),Box.createHorizontalGlue()));
		bxYMain.add(Gap.small());
		bxYMain.add(bxYRecords);

		bxYMain.add(Gap.small());
		bxYMain.add(new BxX(getCheckBox(),Box.createHorizontalGlue()));
		
		bxX.add(bxYMain);

		BxYScrollable scrollable = new BxYScrollable(bxX);
		add(scrollable);
		add(Gap.small());
		// Find button on the left, with glue pushing the result label to the right edge.
		add(getButtonPanelTop());
	}
	// -----------------------------------------------------------------------------------------------------------------
	private JComponent getButtonPanelTop() {
		if(buttonPanelTop==null){
			buttonPanelTop = new BxX(
										getButtonFind(),
										Box.createHorizontalGlue(),
										Gap.small(),
										getInfoLabel()
			);
		}	
		return buttonPanelTop;
	}
	// -----------------------------------------------------------------------------------------------------------------
	public JLabel getInfoLabel() {
		if(infoLabel == null){
			infoLabel = new JLabel();
			infoLabel.setVisible(false);
		}
		return infoLabel;
	}
	// -----------------------------------------------------------------------------------------------------------------
	private Action getActionFind() {
		if(actionFind == null){
			actionFind = new ActionFind(){
				@Override public void actionPerformed(ActionEvent e) {
					// All inputs are read at click time, so later edits never affect a search
					// already run.
					String pattern = getTextField().getText();
					Object column = getComboBox().getSelectedItem();
					boolean allRecords = getRadioButtonRecordsAll().isSelected();
					boolean compact = getCheckBox().isSelected(); 
					findAllRecords(table, column, pattern, allRecords);
					// Compaction runs on the table after the selection is updated, using the same
					// action that labels the checkbox.
					if(compact)
						getActionCompactTable().actionPerformed(null);
					table.scrollToSelectedRow();
					// In "selected records" scope the count is what remains of the prior
					// selection, so an empty prior selection always reports not found.
					boolean b = table.getSelectedRowCount() > 0;
					Icon icon = b ? Icons.INFORMATION : Icons.WARNING; 
					Color color = b ? Color.BLACK : Color.RED;
					// Five selected rows give the found message formatted with 5; zero gives the
					// not-found text in red with a warning icon.
					String text = b ? String.format(NLS_MESSAGE_X_RECORDS_FOUND, table.getSelectedRowCount()) : NLS_MESSAGE_STRING_NOT_FOUND; 
					getInfoLabel().setIcon(icon);
					getInfoLabel().setText(text);
					getInfoLabel().setForeground(color);
					getInfoLabel().setVisible(true);
					// Blocks repeating an identical search; any listener on the inputs re-enables
					// it if the text is non-empty.
					actionFind.setEnabled(false);
				}
			};
		}
		return actionFind;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * Liefert die Aktion zum Komprimieren der Tabelle
	 * @return BasicAbstractAction actionCompactTable
	 */
	public BasicAbstractAction getActionCompactTable(){
		if(actionCompactTable==null){
			// Built once against the same table, so the checkbox caption and the compaction step
			// refer to one action.
			actionCompactTable = new ActionCompactTable(table);
		}
		return actionCompactTable;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	public Button getButtonFind() {
		if(buttonFind==null){
			buttonFind = new Button(getActionFind());
			// Starts disabled because the text field starts empty.
			buttonFind.setEnabled(false);
		}
		return buttonFind;
	}
	// -----------------------------------------------------------------------------------------------------------------

	public JTextField getTextField() {
		if(textField == null){
			textField = new JTextField();
			textField.getDocument().addDocumentListener(new DocumentListener(){
				// Attribute changes leave the text unchanged, so only inserts and removals update
				// the button.
				@Override public void changedUpdate(DocumentEvent e) { }
				@Override public void removeUpdate(DocumentEvent e) { textUpdateEvent(e); }
				@Override public void insertUpdate(DocumentEvent e) { textUpdateEvent(e); }

				private void textUpdateEvent(DocumentEvent e) {
					// Deleting the last character disables Find again, so a search never runs with
					// an empty pattern from the UI.
					getButtonFind().setEnabled(e.getDocument().getLength() > 0);
					getInfoLabel().setVisible(false);
				}
			});
		}
		return textField;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	public JRadioButton getRadioButtonRecordsAll() {
		if(radioButtonRecordsAll==null){
			radioButtonRecordsAll = new JRadioButton(NLS_RADIOBUTTON_ALL);
			radioButtonRecordsAll.setSelected(true);
			radioButtonRecordsAll.addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					// Switching scope invalidates the shown result, so the button is re-enabled
					// (given text) and the label hidden.
					getButtonFind().setEnabled(getTextField().getText().length() > 0);
					getInfoLabel().setVisible(false);
				}
			});
		}
		return radioButtonRecordsAll;
	}

	// -----------------------------------------------------------------------------------------------------------------
	public JRadioButton getRadioButtonRecordsSelected() {
		if(radioButtonRecordsSelected==null){
			radioButtonRecordsSelected = new JRadioButton(NLS_RADIOBUTTON_SELECTED_RECORDS);
			radioButtonRecordsSelected.addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					getButtonFind().setEnabled(getTextField().getText().length() > 0);
					getInfoLabel().setVisible(false);
				}
			});
		}
		return radioButtonRecordsSelected;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	public JComboBox getComboBox(){
		if(combo==null){
			final Map columnNamesMap = table.getColumnNamesMap();
			
			// Items are the map's keys, and the selected key is later used to look up values in
			// each row map.
			Vector items = new Vector(columnNamesMap.keySet());
			combo = new JComboBox(items);
			combo.setRenderer(new DefaultListCellRenderer(){
				@Override
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					
					// The list shows each key's mapped display name, while the combo's selected
					// item stays the key itself.
					value = columnNamesMap.get(value);
					return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				}
			});
			combo.addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					// A different column invalidates the last result in the same way as a scope
					// change.
					getButtonFind().setEnabled(getTextField().getText().length() > 0);
					getInfoLabel().setVisible(false);
				}
			});
		}
		return combo;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	public JCheckBox getCheckBox(){
		if(checkBox==null){
			// Captioned with the compact action's name and checked by default, so searches compact
			// unless the user opts out.
			checkBox = new JCheckBox(getActionCompactTable().getName(),true);
			checkBox.addActionListener(new ActionListener() {
				@Override public void actionPerformed(ActionEvent e) {
					// Toggling compaction also counts as a change that allows running Find again.
					getButtonFind().setEnabled(getTextField().getText().length() > 0);
					getInfoLabel().setVisible(false);
				}
			});
		}
		return checkBox;
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	/**
	 *  Wenn alle Datensätze durchsucht werden, wird die Auswahl zuerst aufgehoben<br>
	 *  und danach die Daten in der betreffenden Spalte nach dem Suchmerkmal durchsucht.<br>
	 *  Nicht passende Datensätze werden deselektiert, passende nur beim Durchsuchen aller Datensätze selektiert
	 *  
	 * @param table
	 * @param column
	 * @param pattern
	 * @param allRecords
	 */
	private static void findAllRecords(Table table, Object column, String pattern,boolean allRecords) {
		// Clearing first means only this search's matches end up selected; in selected scope the
		// prior selection is kept as the starting set.
		if(allRecords)
			table.clearSelection();
		int rowCount = table.getRowCount();
		for(int row=0;row < rowCount;row++){
			// Row values come from the model's map for this row index, looked up by the combo's
			// key.
			Map map = ((VectorOfMapsTableModel)table.getModel()).getRowAt(row);
			final Object value = map.get(column);
			final TableCellRenderer renderer = table.getDefaultRenderer(Object.class);
			int columnRenderer = 0;
			// columnRenderer becomes the position of the column key in the map's key order, which is
			// the model's column order. The renderer takes a view column, -1 when the column is hidden.
			for(Object s : table.getColumnNamesMap().keySet()){
				if(s.equals(column))
					break;
				columnRenderer++;
			}
			columnRenderer = table.convertColumnIndexToView(columnRenderer);
			// A visible value goes through the default Object renderer, so the search matches the
			// displayed text rather than the raw cell value; an icon-only cell has empty text. A
			// hidden column, or a cell drawn by another component, matches by the value's text.
			String v = value == null ? "" : value.toString();
			if(columnRenderer >= 0){
				// The cell is rendered as unselected and unfocused, so its text does not depend on
				// the current selection state.
				Component c = renderer.getTableCellRendererComponent(table , value, false, false, row, columnRenderer);
				if(c instanceof JLabel)
					v = ((JLabel)c).getText() == null ? "" : ((JLabel)c).getText();
				else if(c instanceof JCheckBox)
					v = Boolean.toString(((JCheckBox)c).isSelected());
				else if(c instanceof JProgressBar)
					v = ((JProgressBar)c).getString();
			}
			// A row matches when its text starts with the pattern or TableUtils.isMatchMask
			// accepts it; pattern "Ab" matches "Abc" by prefix alone.
			if(v.startsWith(pattern) || TableUtils.isMatchMask(pattern, v)){
				// Selected scope never adds rows: with rows 1, 2 and 4 selected and rows 2 and 3
				// matching, rows 1 and 4 are removed, row 3 is not added, and only row 2 stays.
				if(allRecords)
					table.getSelectionModel().addSelectionInterval(row, row);
			}else{
				// Non-matching rows are deselected in both scopes; in "all" scope they are already
				// clear, so this only narrows a kept selection.
				table.getSelectionModel().removeSelectionInterval(row, row);
			}
		}
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	
}
