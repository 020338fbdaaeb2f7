/*
 * A table header for note records that combines note columns with the initiator's name and
 * comment. Only the priority column gets custom rendering: the note priority lookup's icon,
 * centered. Every other column, and any null value, yields null.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.lookup.LookupObject;
import org.renrilin.framework.gui.table_view.table.Table;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriority;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityNote;
import org.dorrero.records.Initiators;
import org.dorrero.records.Notes;

public class Note extends Header {

	public Note() {
		// Every column here has a width argument of 5; only the initiator comment uses false.
		put(Notes.TIMESTAMP, new ColumnDecorations(true, 5));
		put(Initiators.NAME, new ColumnDecorations(true, 5));
		put(Initiators.COMMENT, new ColumnDecorations(false, 5));

		put(Notes.PRIORITY, new ColumnDecorations(true, 5));
		put(Notes.SUBJECT, new ColumnDecorations(true, 5));
		put(Notes.NOTE, new ColumnDecorations(true, 5));
	}

	@Override
	public Class getRecordClass() {
		return Notes.class;
	}

	public Component getCellRendererComponent(DefaultTableCellRenderer renderer, Object columnIdentifier, Object recordId, Table table,
			Object value, boolean isSelected, int row, int column) {
		if (value == null) return null;

		if (columnIdentifier.equals(Utils.getColumnIdentifier(Notes.PRIORITY))) {
			// The integer value indexes rows of the note priority texts and icons, where column 1
			// holds the icon. For example, priority 1 takes row 1's icon.
			int intValue = ((LookupObject) value).getValue();
			LookupDataPriority lookupData = new LookupDataPriorityNote();
			Icon icon = (Icon) lookupData.getTextsAndIcons()[intValue][1];
			renderer.setIcon(icon);
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			return renderer;
		} else {
			return null;
		}
	}

}
