/*
 * Describes how a table of Tasks records is shown. The constructor registers the task's own
 * columns, then columns from TaskTypes, Projects, Customers, Modules, Initiators and Employees,
 * each with a ColumnDecorations setting. getRecordClass ties the header to Tasks.
 * getCellRendererComponent handles one cell at a time: it tests the column identifier against each
 * known column in order and, on the first match, returns either the passed-in
 * DefaultTableCellRenderer after reconfiguring it or a new progress bar. The branches for Projects
 * and Customers columns repeat, body for body, the project header's handling of those same
 * columns. Null comes back for a null value and for any column without a branch.
 */
package org.dorrero.headers;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableCellRenderer;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.Header;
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
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class Task extends Header
{
	public Task()
	{
		// Task columns pass true, except TIME_END and COMMENT; every column from another record
		// passes false with 200.
		this.put(Tasks.NAME, new ColumnDecorations(true, 150));
		this.put(Tasks.PRIORITY, new ColumnDecorations(true, 60));
		this.put(Tasks.TIME, new ColumnDecorations(true, 100));
		this.put(Tasks.TIME_END, new ColumnDecorations(false, 100));
		this.put(Tasks.PERIOD, new ColumnDecorations(true, 100));
		this.put(Tasks.FREEZED, new ColumnDecorations(true, 100));
		this.put(Tasks.PROGRESS, new ColumnDecorations(true, 100));
		this.put(Tasks.COMMENT, new ColumnDecorations(false, 300));
		this.put(TaskTypes.NAME, new ColumnDecorations(false, 200));
		this.put(TaskTypes.COMMENT, new ColumnDecorations(false, 200));
		this.put(Projects.NAME, new ColumnDecorations(false, 200));
		this.put(Projects.PRIORITY, new ColumnDecorations(false, 200));
		this.put(Projects.DATE_START, new ColumnDecorations(false, 200));
		this.put(Projects.DATE_END, new ColumnDecorations(false, 200));
		this.put(Projects.PERIOD, new ColumnDecorations(false, 200));
		this.put(Projects.FREEZED, new ColumnDecorations(false, 200));
		this.put(Projects.PROGRESS, new ColumnDecorations(false, 200));
		this.put(Projects.REMAIN, new ColumnDecorations(false, 200));
		this.put(Projects.STAGE, new ColumnDecorations(false, 200));
		this.put(Projects.COMMENT, new ColumnDecorations(false, 200));
		this.put(Customers.NAME, new ColumnDecorations(false, 200));
		this.put(Customers.PRIORITY, new ColumnDecorations(false, 200));
		this.put(Customers.ADDRESS, new ColumnDecorations(false, 200));
		this.put(Customers.EMAIL, new ColumnDecorations(false, 200));
		this.put(Customers.PHONE, new ColumnDecorations(false, 200));
		this.put(Customers.COMMENT, new ColumnDecorations(false, 200));
		this.put(Modules.NAME, new ColumnDecorations(false, 200));
		this.put(Modules.COMMENT, new ColumnDecorations(false, 200));
		this.put(Initiators.NAME, new ColumnDecorations(false, 200));
		this.put(Initiators.ADDRESS, new ColumnDecorations(false, 200));
		this.put(Initiators.EMAIL, new ColumnDecorations(false, 200));
		this.put(Initiators.PHONE, new ColumnDecorations(false, 200));
		this.put(Initiators.COMMENT, new ColumnDecorations(false, 200));
		this.put(Employees.NAME, new ColumnDecorations(false, 200));
		this.put(Employees.ADDRESS, new ColumnDecorations(false, 200));
		this.put(Employees.EMAIL, new ColumnDecorations(false, 200));
		this.put(Employees.PHONE, new ColumnDecorations(false, 200));
		this.put(Employees.COMMENT, new ColumnDecorations(false, 200));
	}

	@Override
	public Class getRecordClass()
	{
		return Tasks.class;
	}
	
	@Override
	public Component getCellRendererComponent(DefaultTableCellRenderer defaultTableCellRenderer, Object columnIdentifier, Object recordId, Table table, Object value, boolean isSelected, int row, int column)
	{
		// Every branch below casts value, so a missing value is answered here before any cast
		// runs.
		if(value == null)
			return null;

		// Task progress gets its own JProgressBar on the default 0 to 100 scale. A Progress of 70
		// gives a bar 70% full, labelled 70%, drawn without opacity or border so the cell
		// background shows through.
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Tasks.PROGRESS)))
		{
			JProgressBar progressBar = new JProgressBar();
			progressBar.setValue(((Progress) value).getValue());
			progressBar.setOpaque(false);
			progressBar.setStringPainted(true);
			progressBar.setBorderPainted(false);
			return progressBar;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Tasks.PRIORITY)))
		{
			// Task priorities are looked up in the project priority data. The value is the row
			// index and column 1 holds the icon, so a priority of 1 uses [1][1]; an index past the
			// end of the array throws ArrayIndexOutOfBoundsException.
			int priority = ((LookupObject) value).getValue();
			LookupDataPriority data = new LookupDataPriorityProject();
			Icon icon = (Icon) data.getTextsAndIcons()[priority][1];
			defaultTableCellRenderer.setIcon(icon);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Tasks.PERIOD)))
		{
			// Same text and right alignment as the project period branch further down.
			defaultTableCellRenderer.setText(((Period) value).toString());
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Tasks.FREEZED)))
		{
			// Only a true flag changes the cell, with a centred stop icon. When the flag is false,
			// the renderer is returned unchanged by this branch.
			boolean check = ((Freezed) value).getValue();
			if(check)
			{
				defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
				defaultTableCellRenderer.setIcon(Icons.STOP);
			}
			
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.REMAIN)))
		{
			// From here on, each branch handles a column brought in from Projects or Customers
			// rather than from the task itself.
			Period period = (Period) value;
			// The alignment is set after the helper call, so LEFT applies even if PeriodUtils set
			// another alignment.
			PeriodUtils.remainPeriodDecorator(defaultTableCellRenderer, period);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			return defaultTableCellRenderer;
		}
		else
		if(columnIdentifier.equals(Utils.getColumnIdentifier(Projects.PROGRESS)))
		{
			// A separate bar from the task progress above, filled from the linked project's
			// Progress value on the same 0 to 100 scale.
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
			// The same project priority data as the task priority branch, indexed by the project's
			// own value; for example, 3 reads the icon at [3][1].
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
			// Stage rows supply a title at index 0 and an icon at index 1, and this cell shows
			// both.
			int stage = ((LookupObject) value).getValue();
			LookupDataStage data = new LookupDataStage();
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
			// As with the task flag, only true adds the stop icon and centres it.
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
			// Customer priority reads the customer lookup data, not the project data used by the
			// two priority branches above.
			LookupDataPriority data = new LookupDataPriorityCustomer();
			Icon icon = (Icon) data.getTextsAndIcons()[priority][1];
			defaultTableCellRenderer.setIcon(icon);
			defaultTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			return defaultTableCellRenderer;
		}
		
		// Reached by the task name, time, end time and comment columns, and by every related
		// column without a branch, such as module or employee fields.
		return null;
	}
}
