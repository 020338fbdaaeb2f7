/*
 * A table header for attachment records. It defines four decorated columns and renders an
 * AttachmentType value as a centered icon with no text; any other value yields null.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.gui.lookup.LookupObject;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.records.Attachments;
import org.dorrero.db.types.AttachmentType;
import org.dorrero.gui_common.components.lookup_data.LookupDataAttachment;

public class Attachment extends Header {

	public Attachment() {
		put(Attachments.TYPE, new ColumnDecorations(true, 5));
		put(Attachments.NAME, new ColumnDecorations(true, 60));
		put(Attachments.DESCRIPTION, new ColumnDecorations(true, 35));
		put(Attachments.COMMENT, new ColumnDecorations(false, 20));
	}

	@Override
	public Class getRecordClass() {
		return Attachments.class;
	}

	public Component getCellRendererComponent(DefaultTableCellRenderer renderer, Object columnIdentifier, Object recordId, Table table,
			Object value, boolean isSelected, int row, int column) {

		if (value instanceof AttachmentType) {
			// The lookup value indexes the rows of the texts-and-icons table, and column 1 holds
			// the icon. For example, value 2 takes row 2's icon.
			int intValue = ((LookupObject) value).getValue();
			LookupDataAttachment lookupData = new LookupDataAttachment();
			Icon icon = (Icon) lookupData.getTextsAndIcons()[intValue][1];
			renderer.setIcon(icon);
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			// The text is cleared so that only the icon appears in the cell.
			renderer.setText("");
			return renderer;
		} else {
			return null;
		}
	}

}
