/*
 * Registers the two TaskTypes columns and, for the name column, gives the registry's default task
 * type a blue circle and every other row a white one. Every call returns null.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.properties.Icons;
import org.dorrero.records.TaskTypes;

public class TaskType extends Header
{
	public TaskType()
	{
		this.put(TaskTypes.NAME, new ColumnDecorations(true, 150));
		this.put(TaskTypes.COMMENT, new ColumnDecorations(true, 300));
	}
	
	@Override
	public Class getRecordClass()
	{
		return TaskTypes.class;
	}

	@Override
    public Component getCellRendererComponent(DefaultTableCellRenderer defaultTableCellRenderer, Object columnIdentifier, Object recordId, Table table, Object value, boolean isSelected, int row, int column)
	{
        if(columnIdentifier.equals(Utils.getColumnIdentifier(TaskTypes.NAME)))
        {
        	defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

			Icon defaultIcon;
			// Value is never checked for null here, because only recordId is used. When no default
			// id is registered, defaultId is null and every row gets the white circle.
			Object defaultId = Registry.getDefaultId().get(this.getRecordClass());
			if(defaultId != null && recordId.equals(defaultId))
				defaultIcon = Icons.CIRCLE_BLUE;
			else
				defaultIcon = Icons.CIRCLE_WHITE;

			// The configured renderer is not returned; both paths end at the final return null.
			defaultTableCellRenderer.setIcon(defaultIcon);
        }

        return null;
	}
}
