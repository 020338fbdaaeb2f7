/*
 * A table header for customer records with six decorated columns. For the NAME cell it shows a
 * blue circle when the record is the registry's default customer and a white circle otherwise. For
 * PRIORITY it shows the customer priority lookup's icon, centered. A null value skips all
 * rendering.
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
import org.renrilin.framework.gui.lookup.LookupObject;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.properties.Icons;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriority;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityCustomer;
import org.dorrero.records.Customers;

public class Customer extends Header {

	public Customer() {
		put(Customers.NAME, new ColumnDecorations(true, 150));
		put(Customers.PRIORITY, new ColumnDecorations(true, 60));
		put(Customers.ADDRESS, new ColumnDecorations(false, 150));
		put(Customers.PHONE, new ColumnDecorations(false, 100));
		put(Customers.EMAIL, new ColumnDecorations(false, 100));
		put(Customers.COMMENT, new ColumnDecorations(true, 300));
	}

	@Override
	public Class getRecordClass() {
		return Customers.class;
	}

	public Component getCellRendererComponent(DefaultTableCellRenderer renderer, Object columnIdentifier, Object recordId, Table table,
			Object value, boolean isSelected, int row, int column) {
		if (value == null) return null;

		// This branch changes the shared renderer's alignment and icon but falls through to return
		// null; only the priority branch returns the renderer.
		if (columnIdentifier.equals(Utils.getColumnIdentifier(Customers.NAME))) {
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			// The default id is looked up by this header's record class, Customers.
			Object defaultId = Registry.getDefaultId().get(getRecordClass());
			Icon icon;
			// recordId is compared only when a default exists, so with no default every name gets
			// the white circle.
			if (defaultId != null && recordId.equals(defaultId)) {
				icon = Icons.CIRCLE_BLUE;
			} else {
				icon = Icons.CIRCLE_WHITE;
			}
			renderer.setIcon(icon);
		} else if (columnIdentifier.equals(Utils.getColumnIdentifier(Customers.PRIORITY))) {
			// The priority value indexes rows of the customer priority texts and icons, where
			// column 1 is the icon. For example, priority 1 takes row 1's icon.
			int intValue = ((LookupObject) value).getValue();
			LookupDataPriority lookupData = new LookupDataPriorityCustomer();
			Icon icon = (Icon) lookupData.getTextsAndIcons()[intValue][1];
			renderer.setIcon(icon);
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			return renderer;
		}
		return null;
	}

}
