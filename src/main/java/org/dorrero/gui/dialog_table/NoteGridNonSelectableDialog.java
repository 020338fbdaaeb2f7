/*
 * Lists the notes attached to one master record in a grid dialog and adds new notes to that
 * record. The master id field is shared by getDataVector, which filters rows by it, and insert,
 * which writes it into each new row. setMasterId therefore has to run before loading or inserting.
 * The delete and open dialogs and the localized title are passed to the framework base class.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_delete.NoteDeleteDialog;
import org.dorrero.gui.dialog_open.NoteOpenDialog;
import org.dorrero.headers.Note;
import org.dorrero.records.Initiators;
import org.dorrero.records.Notes;

public class NoteGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {


	// ----------- variables ---------

	private long masterId;



	// ----------- logic -------------

	public NoteGridNonSelectableDialog() {}

	public NoteGridNonSelectableDialog(Dialog owner, String title) {
		super(owner, new Note());
		setTitle(title + " - " + NlsRecords.getTextPluralImenitelniy(Notes.class));
	}

	public NoteGridNonSelectableDialog(Dialog owner, Long id) {
		super(owner, new Note(), id);
	}


	@Override
	public Vector<Map> getDataVector() throws SQLException {
		return DbUtils.selectNotesByMasterId(masterId);
	}

	@Override
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
		return new NoteDeleteDialog(owner);
	}

	@Override
	public Window getOpenDialog(AbstractGridDialog owner) {
		return new NoteOpenDialog(owner);
	}

	@Override
	public String getDialogTitle() {
		return NlsRecords.getTextPluralImenitelniy(Notes.class);
	}

	@Override
	public int insert(Map map) throws SQLException {
		// The master id is always set; the initiator columns below are added only when a default
		// initiator is registered.
		map.put(Utils.getColumnIdentifier(Notes.MASTER_ID), masterId);

		// The registry's default map for initiators goes through
		// convertEmployeesMapToInitiatorsMap before it is merged. putAll then copies the result
		// into the row, so its keys replace any values already there; with no default, the note is
		// saved without initiator fields.
		if (Registry.getDefaultId().containsKey(Initiators.class)) {
			map.put(Utils.getColumnIdentifier(Notes.INITIATOR_ID), Registry.getDefaultId().get(Initiators.class));
			Map employeeMap = Registry.getDefaultMap().get(Initiators.class);
			Map initiatorMap = DbUtils.convertEmployeesMapToInitiatorsMap(employeeMap);
			map.putAll(initiatorMap);
		}

		return DbUtilsCommon.insert(map, Notes.class);
	}




	public void setMasterId(long masterId) {
		this.masterId = masterId;
	}

}
