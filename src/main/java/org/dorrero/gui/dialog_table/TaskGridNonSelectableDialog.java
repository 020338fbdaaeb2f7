/*
 * Shows tasks in a grid dialog with an extra info action that totals the time of the selected rows
 * and shows it in a text dialog. The action is created once and shared by a top-panel button, a
 * popup menu item and the keyboard bindings. A selection listener enables it only while rows are
 * selected. insert fills a new task's project, module, task type, employee and initiator columns
 * from the registry before saving, and setVisible puts an active filter's name in front of the
 * title.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.dialogs.text.TotalTimeDialog;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.db.types.Period;
import org.dorrero.gui.dialog_delete.TaskDeleteDialog;
import org.dorrero.gui.dialog_open.TaskOpenDialog;
import org.dorrero.gui_common.actions.other.ActionInfo;
import org.dorrero.headers.Task;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class TaskGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {


	// ----------- variables ---------

	private BasicAbstractAction	actionInfo;





	// ----------- logic -------------

	public TaskGridNonSelectableDialog() {}

	public TaskGridNonSelectableDialog(Dialog owner) {
		super(owner, new Task());

		// Indexes 5 and 6 put a large gap and the info button at fixed positions among the base
		// class's top buttons; the menu item and its separator go at popup indexes 4 and 5.
		getButtonPanelTop().add(Gap.large(), 5);
		getButtonPanelTop().add(new Button(getActionInfo()), 6);

		getPopupMenu().add(new JMenuItem(getActionInfo()), 4);
		getPopupMenu().add(new JSeparator(), 5);


		// Registers the same action object with the dialog's keyboard handling as the button and
		// menu item use.
		attachKeyboardActions(getActionInfo());





		getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Enabled while at least one row is selected; with none selected, the button and
				// menu item built from this action are disabled.
				getActionInfo().setEnabled(getTable().getSelectedRowCount() != 0);
			}
		});
	}


	private Action getActionInfo() {
		if (actionInfo == null) {

			actionInfo = new ActionInfo() {
				@Override
				public void actionPerformed(ActionEvent e) {
					AbstractGridDialog owner = TaskGridNonSelectableDialog.this;


					Set<Map> set = owner.getTable().getSelectedRecords();


					// sum
					long sum = 0;

					for (Map map : set) {
						Period interval = (Period) (map.get(Utils.getColumnIdentifier(Tasks.PERIOD)));

						if (interval != null) {
							sum += interval.getValue();
						}
					}





					// text
					new TotalTimeDialog(owner, set.size(), sum).setVisible(true);
				}
			};
		}

		return actionInfo;
	}




	@Override
	public Vector<Map> getDataVector() throws SQLException {
		return DbUtils.selectTasksByFilter();
	}

	@Override
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
		return new TaskDeleteDialog(owner);
	}

	@Override
	public Window getOpenDialog(AbstractGridDialog owner) {
		return new TaskOpenDialog(owner);
	}

	/**
	 * For project, module, task type and employee, the default is applied first and the filter
	 * second, so an active filter overrides the default for the same column and its map's keys
	 * replace the default's. Each step merges a whole registry map with putAll, so a later map can
	 * also overwrite columns written by an earlier group.
	 */
	@Override
	public int insert(Map map) throws SQLException {

		if (Registry.getDefaultId().containsKey(Projects.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.PROJECT_ID), Registry.getDefaultId().get(Projects.class));
			map.putAll(Registry.getDefaultMap().get(Projects.class));
		}


		if (Registry.getFilterId().containsKey(Projects.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.PROJECT_ID), Registry.getFilterId().get(Projects.class));
			map.putAll(Registry.getFilterMap().get(Projects.class));
		}


		if (Registry.getDefaultId().containsKey(Modules.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.MODULE_ID), Registry.getDefaultId().get(Modules.class));
			map.putAll(Registry.getDefaultMap().get(Modules.class));
		}


		if (Registry.getFilterId().containsKey(Modules.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.MODULE_ID), Registry.getFilterId().get(Modules.class));
			map.putAll(Registry.getFilterMap().get(Modules.class));
		}


		if (Registry.getDefaultId().containsKey(TaskTypes.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.TASK_TYPE_ID), Registry.getDefaultId().get(TaskTypes.class));
			map.putAll(Registry.getDefaultMap().get(TaskTypes.class));
		}


		if (Registry.getFilterId().containsKey(TaskTypes.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.TASK_TYPE_ID), Registry.getFilterId().get(TaskTypes.class));
			map.putAll(Registry.getFilterMap().get(TaskTypes.class));
		}


		if (Registry.getDefaultId().containsKey(Employees.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID), Registry.getDefaultId().get(Employees.class));
			map.putAll(Registry.getDefaultMap().get(Employees.class));
		}


		if (Registry.getFilterId().containsKey(Employees.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID), Registry.getFilterId().get(Employees.class));
			map.putAll(Registry.getFilterMap().get(Employees.class));
		}


		// The initiator has only a default step and no filter step, and its map goes through
		// convertEmployeesMapToInitiatorsMap before it is merged.
		if (Registry.getDefaultId().containsKey(Initiators.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.INITIATOR_ID), Registry.getDefaultId().get(Initiators.class));

			Map employeeMap = Registry.getDefaultMap().get(Initiators.class);
			Map initiatorMap = DbUtils.convertEmployeesMapToInitiatorsMap(employeeMap);
			map.putAll(initiatorMap);
		}


		return DbUtilsCommon.insert(map, Tasks.class);
	}



	@Override
	public void setVisible(boolean b) {
		// Only the first present filter, in the order project, task type, employee, is put before
		// the dialog title, so showing the dialog again does not repeat it.
		if (Registry.getFilterId().containsKey(Projects.class)) {
			setTitle(Registry.getFilterMap().get(Projects.class)
					.get(Utils.getColumnIdentifier(Projects.NAME))
					+ " - " + getDialogTitle());
		} else if (Registry.getFilterId().containsKey(TaskTypes.class)) {
			setTitle(Registry.getFilterMap().get(TaskTypes.class)
					.get(Utils.getColumnIdentifier(TaskTypes.NAME))
					+ " - " + getDialogTitle());
		} else if (Registry.getFilterId().containsKey(Employees.class)) {
			setTitle(Registry.getFilterMap().get(Employees.class)
					.get(Utils.getColumnIdentifier(Employees.NAME))
					+ " - " + getDialogTitle());
		}

		// With no project, task type or employee filter, the title stays unchanged.
		super.setVisible(b);
	}

	@Override
	public String getDialogTitle() {
		return NlsRecords.getTextPluralImenitelniy(Tasks.class);
	}

}
