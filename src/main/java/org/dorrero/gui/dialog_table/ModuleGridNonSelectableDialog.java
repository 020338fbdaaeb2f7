/*
 * Shows the modules of one project in a grid dialog by giving the framework's grid base the row
 * data, the delete and open dialogs, the title and the insert routine. The project id field is
 * shared: getDataVector filters rows by it and insert writes it onto each new row. setProjectId
 * must therefore be called before the grid loads or a record is added, since until then the field
 * holds zero.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_delete.ModuleDeleteDialog;
import org.dorrero.gui.dialog_open.ModuleOpenDialog;
import org.dorrero.headers.Module;
import org.dorrero.records.Modules;

public class ModuleGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {


	// ----------- variables ---------

	private long projectId;




	// ----------- logic -------------

	public ModuleGridNonSelectableDialog() {}

	public ModuleGridNonSelectableDialog(Dialog owner) {
		super(owner, new Module());
	}

	public ModuleGridNonSelectableDialog(Dialog owner, String title) {
		super(owner, new Module());
		// Joins the caller's title to the localized plural name, so a title of "Alpha" becomes
		// "Alpha - " followed by that name.
		setTitle(title + " - " + NlsRecords.getTextPluralImenitelniy(Modules.class));
	}

	public ModuleGridNonSelectableDialog(Dialog owner, Long id) {
		super(owner, new Module(), id);
	}


	@Override
	public Vector<Map> getDataVector() throws SQLException {
		return DbUtils.selectModulesByProjectId(projectId);
	}

	@Override
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
		return new ModuleDeleteDialog(owner);
	}

	@Override
	public Window getOpenDialog(AbstractGridDialog owner) {
		return new ModuleOpenDialog(owner);
	}

	@Override
	public String getDialogTitle() {
		return NlsRecords.getTextPluralImenitelniy(Modules.class);
	}

	@Override
	public int insert(Map map) throws SQLException {
		// Overwrites any project id already in the map, so a new module always belongs to the
		// project set last.
		map.put(Utils.getColumnIdentifier(Modules.PROJECT_ID),	projectId);
		return DbUtilsCommon.insert(map, Modules.class);
	}



	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

}
