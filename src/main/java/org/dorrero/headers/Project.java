/*
 * Describes how a table of Projects records is shown. The constructor registers each displayable
 * column with a ColumnDecorations setting, and getRecordClass ties the header to Projects.
 * getCellRendererComponent is asked about one cell at a time: it tests the column identifier
 * against each known column in order and, on the first match, either reconfigures and returns the
 * passed-in DefaultTableCellRenderer or returns a new progress bar. Null comes back for a null
 * value and for any column without a returning branch.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.lookup.LookupObject;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.properties.Icons;
import org.dorrero.db.types.Freezed;
import org.dorrero.db.types.Period;
import org.dorrero.db.types.PeriodUtils;
import org.dorrero.db.types.Progress;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriority;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityCustomer;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityProject;
import org.dorrero.gui_common.components.lookup_data.LookupDataStage;
import org.dorrero.records.Customers;
import org.dorrero.records.Projects;

public class Project extends Header
{
	public Project()
	{
		// The project's own columns come first, then columns taken from Customers. The boolean and
		// the number given to ColumnDecorations differ per column, for example true and 300 for
		// the name and false and 100 for the dates.
		this.put(Projects.NAME, new ColumnDecorations(true, 300));
		this.put(Projects.PRIORITY, new ColumnDecorations(true, 60));
		this.put(Projects.STAGE, new ColumnDecorations(true, 100));
		this.put(Projects.DATE_START, new ColumnDecorations(false, 100));
		this.put(Projects.DATE_END, new ColumnDecorations(false, 100));
		this.put(Projects.PERIOD, new ColumnDecorations(false, 100));
		this.put(Projects.FREEZED, new ColumnDecorations(true, 55));
		this.put(Projects.REMAIN, new ColumnDecorations(true, 100));
		this.put(Projects.PROGRESS, new ColumnDecorations(true, 100));
		this.put(Projects.COMMENT, new ColumnDecorations(false, 200));
		this.put(Customers.NAME, new ColumnDecorations(false, 300));
		this.put(Customers.PRIORITY, new ColumnDecorations(false, 60));
		this.put(Customers.ADDRESS, new ColumnDecorations(false, 200));
		this.put(Customers.PHONE, new ColumnDecorations(false, 200));
		this.put(Customers.EMAIL, new ColumnDecorations(false, 200));
		this.put(Customers.COMMENT, new ColumnDecorations(false, 200));
	}

	@Override
	public Class getRecordClass()
	{
		// Also used below as the key for the registry's default id.
		return Projects.class;
	}
		
	@Override
	public Component getCellRendererComponent(DefaultTableCellRenderer defaultTableCellRenderer, Object columnIdentifier, Object recordId, Table table, Object value, boolean isSelected, int row, int column)
	{
		// Most branches below cast or dereference value, so a missing value is answered here
		// before any of them runs.
		if(value == null)
			return null;
		
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.NAME)))
		{
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

			Icon defaultIcon;
			// The registry maps a record class to its default record id. The row whose id equals
			// it gets a blue circle; every other row gets a white one, as does every row when no
			// default is registered.
			Object defaultId = Registry.getDefaultId().get(this.getRecordClass());
			if(defaultId != null && recordId.equals(defaultId))
				defaultIcon = Icons.CIRCLE_BLUE;
			else
				defaultIcon = Icons.CIRCLE_WHITE;

			// This branch has no return of its own, so after setting the icon the method skips the
			// other branches and ends at the final return null.
			defaultTableCellRenderer.setIcon(defaultIcon);
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.REMAIN)))
		{
			Period period = (Period) value;
	
			// The alignment is set after this helper call, so LEFT applies even if the helper
			// changed it.
			PeriodUtils.remainPeriodDecorator(defaultTableCellRenderer, period);
			
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.PROGRESS)))
		{
			// A new bar is made for each cell. JProgressBar's default range is 0 to 100, so a
			// Progress of 45 fills 45% and, with string painting on, is labelled 45%. Turning
			// opacity off lets the table's cell background show behind the bar.
			JProgressBar progressBar = new JProgressBar();
			progressBar.setValue(((Progress) value).getValue());
			progressBar.setOpaque(false);
			progressBar.setStringPainted(true);
			progressBar.setBorderPainted(false);
			return progressBar;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.PRIORITY)))
		{
			// The lookup value is a row index into getTextsAndIcons(), whose column 1 holds the
			// icon, so priority 2 shows the icon at [2][1]. A value outside the array throws
			// ArrayIndexOutOfBoundsException.
			int priority = ((LookupObject) value).getValue();
			LookupDataPriority data = new LookupDataPriorityProject();
			Icon icon = (Icon) data.getTextsAndIcons()[priority][1];
			defaultTableCellRenderer.setIcon(icon);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.STAGE)))
		{
			int stage = ((LookupObject) value).getValue();
			LookupDataStage data = new LookupDataStage();
			// Stage rows supply both a title (column 0) and an icon (column 1), so this cell shows
			// text beside its icon, unlike the icon-only priority cell.
			String title = (String) data.getTextsAndIcons()[stage][0];
			Icon icon = (Icon) data.getTextsAndIcons()[stage][1];
			defaultTableCellRenderer.setIcon(icon);
			defaultTableCellRenderer.setText(title);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			return defaultTableCellRenderer;
		}
        else
        if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.PERIOD)))
        {
        	defaultTableCellRenderer.setText(((Period) value).toString());
        	defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			return defaultTableCellRenderer;
        }
        else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.FREEZED)))
		{
			// Only a true flag changes the cell, giving it a centred stop icon. When the flag is
			// false, this branch returns the renderer without changing it.
			boolean check = ((Freezed) value).getValue();
			if(check)
			{
				defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
				defaultTableCellRenderer.setIcon(Icons.STOP);
			}
			
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Customers.PRIORITY)))
		{
			int priority = ((LookupObject) value).getValue();
			// Same indexing as the project priority, but into the customer priority data rather
			// than the project one.
			LookupDataPriority data = new LookupDataPriorityCustomer();
			Icon icon = (Icon) data.getTextsAndIcons()[priority][1];
			defaultTableCellRenderer.setIcon(icon);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			
			return defaultTableCellRenderer;
		}
		
		// Reached by the name column and by any column without a branch, such as the dates or the
		// comments.
		return null;
	}
}
