/*
 * Lists task types in a grid dialog and lets the user mark the selected type as the default
 * through a check-box item in the popup menu. A selection listener enables that item only when a
 * record is selected and sets its checked state to match whether that record is the default. Rows
 * come from a plain task-type query, and insert saves the map as given, with no registry values
 * added.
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

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.actions.other.CheckBoxMenuItemDefault;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_delete.TaskTypeDeleteDialog;
import org.dorrero.gui.dialog_open.TaskTypeOpenDialog;
import org.dorrero.headers.TaskType;
import org.dorrero.records.TaskTypes;

public class TaskTypeGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {


	// ----------- variables ---------

	private JCheckBoxMenuItem menuItem;


	// ----------- logic -------------

	public TaskTypeGridNonSelectableDialog() {}

	public TaskTypeGridNonSelectableDialog(Dialog owner) {
		super(owner, new TaskType());

		init();
	}

	public TaskTypeGridNonSelectableDialog(Dialog owner, Long id) {
		super(owner, new TaskType(), id);

		init();
	}



	/**
	 * Only the owner constructors call this, so the no-argument constructor has neither the
	 * default item nor its listener.
	 */
	private void init() {
		getPopupMenu().add(getCheckBoxMenuItemDefault(), 4);
		getPopupMenu().add(new JSeparator(), 5);


		getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				Map map = getTable().getSelectedRecord();
				// A null selected record disables the item and leaves its checked state untouched.
				boolean b = map != null;

				getCheckBoxMenuItemDefault().setEnabled(b);

				if (b) {
					boolean dflt = DefaultUtils.isDefaultRecord(TaskTypes.class, map);

					getCheckBoxMenuItemDefault().setSelected(dflt);
				}
			}
		});
	}


	private JCheckBoxMenuItem getCheckBoxMenuItemDefault() {
		if (menuItem == null) {
			menuItem = new CheckBoxMenuItemDefault(this, TaskTypes.class);
		}

		return menuItem;
	}




	@Override
	public Vector<Map> getDataVector() throws SQLException {
		return DbUtils.selectTaskType();
	}

	@Override
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
		return new TaskTypeDeleteDialog(owner);
	}

	@Override
	public Window getOpenDialog(AbstractGridDialog owner) {
		return new TaskTypeOpenDialog(owner);
	}

	@Override
	public String getDialogTitle() {
		return NlsRecords.getTextPluralImenitelniy(TaskTypes.class);
	}

	@Override
	public int insert(Map map) throws SQLException {
		return DbUtilsCommon.insert(map, TaskTypes.class);
	}

}
