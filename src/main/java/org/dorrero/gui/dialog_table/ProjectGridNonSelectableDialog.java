/*
 * Shows projects in a grid dialog whose popup menu has a check-box item for marking the selected
 * project as the default. A selection listener keeps that item enabled and checked in step with
 * the current row. insert fills a new project's columns from the registry's default and filter
 * entries before saving. setVisible puts the name of an active filter in front of the title each
 * time the dialog is shown, and rows come from a filter-based query.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.actions.other.CheckBoxMenuItemDefault;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_delete.ProjectDeleteDialog;
import org.dorrero.gui.dialog_open.ProjectOpenDialog;
import org.dorrero.headers.Project;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class ProjectGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {


	// ----------- variables ---------

	private JCheckBoxMenuItem	menuItem;


	// ----------- logic -------------

	public ProjectGridNonSelectableDialog() {}

	public ProjectGridNonSelectableDialog(Dialog owner) {
		super(owner, new Project());

		init();
	}

	public ProjectGridNonSelectableDialog(Dialog owner, Long id) {
		super(owner, new Project(), id);

		init();
	}

	/**
	 * Only the two owner constructors call this, so the no-argument constructor leaves the dialog
	 * without the default item and its listener.
	 */
	private void init() {
		// Indexes 4 and 5 place the item and a separator at fixed positions in the popup the base
		// class provides.
		getPopupMenu().add(getCheckBoxMenuItemDefault(), 4);
		getPopupMenu().add(new JSeparator(), 5);


		getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				Map map = getTable().getSelectedRecord();
				// With no selected row the item is disabled and its checked state stays as it was;
				// with a row selected, the item shows whether that record is the project default.
				boolean b = map != null;

				getCheckBoxMenuItemDefault().setEnabled(b);

				if (b) {
					boolean dflt = DefaultUtils.isDefaultRecord(Projects.class, map);

					getCheckBoxMenuItemDefault().setSelected(dflt);
				}
			}
		});
	}

	private JCheckBoxMenuItem getCheckBoxMenuItemDefault() {
		if (menuItem == null) {
			menuItem = new CheckBoxMenuItemDefault(this, Projects.class);
		}

		return menuItem;
	}



	@Override
	public Vector<Map> getDataVector() throws SQLException {
		return DbUtils.selectProjectsByFilter();
	}

	@Override
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
		return new ProjectDeleteDialog(owner);
	}

	@Override
	public Window getOpenDialog(AbstractGridDialog owner) {
		return new ProjectOpenDialog(owner);
	}

	/**
	 * Each block writes an id column and then merges the whole registry map with putAll, so a
	 * later block can overwrite keys set by an earlier one. The customer filter runs after the
	 * customer default, so when both exist the filter's customer wins.
	 */
	@Override
	public int insert(Map map) throws SQLException {

		if (Registry.getFilterId().containsKey(Projects.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.PROJECT_ID), Registry.getFilterId().get(Projects.class));

			map.putAll(Registry.getFilterMap().get(Projects.class));
		}


		if (Registry.getFilterId().containsKey(TaskTypes.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.TASK_TYPE_ID), Registry.getFilterId().get(TaskTypes.class));

			map.putAll(Registry.getFilterMap().get(TaskTypes.class));
		}


		if (Registry.getFilterId().containsKey(Employees.class)) {
			map.put(Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID), Registry.getFilterId().get(Employees.class));

			map.putAll(Registry.getFilterMap().get(Employees.class));
		}


		if (Registry.getDefaultId().containsKey(Customers.class)) {
			map.put(Utils.getColumnIdentifier(Projects.CUSTOMER_ID), Registry.getDefaultId().get(Customers.class));

			map.putAll(Registry.getDefaultMap().get(Customers.class));
		}


		if (Registry.getFilterId().containsKey(Customers.class)) {
			map.put(Utils.getColumnIdentifier(Projects.CUSTOMER_ID), Registry.getFilterId().get(Customers.class));

			map.putAll(Registry.getFilterMap().get(Customers.class));
		}

		return DbUtilsCommon.insert(map, Projects.class);
	}

	@Override
	public void setVisible(boolean b) {
		// Only the first present filter, checked as project, task type, then employee, goes before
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

		// With no project, task type or employee filter, the title keeps whatever value it had
		// before.
		super.setVisible(b);
	}

	@Override
	public String getDialogTitle() {
		return NlsRecords.getTextPluralImenitelniy(Projects.class);
	}

}
