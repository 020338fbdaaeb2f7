/*
 * Confirmation dialog that deletes the records selected in the owning grid dialog's table. The
 * constructor shows a prompt with the selection count and makes Cancel the default button. Finish
 * runs the subclass's deleter on a background thread while the glass pane covers the dialog. It
 * then moves to the event thread to refresh the table, update the owner's gui and close, and it
 * warns when fewer records were deleted than were selected.
 */
package org.renrilin.framework.gui.dialogs.input;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings({"unchecked","rawtypes"})
public abstract class AbstractDeleteDialog extends AbstractFinishDialog implements ICancelableDialog {
	// Keys for the localized strings: TITLE_SUFFIX is appended to the owner's title, and
	// MESSAGE_N_RECORDS_WAS_NOT_DELETED is a format string that receives the count of records left
	// undeleted.
	public enum NLS {TITLE_SUFFIX, MESSAGE_N_RECORDS_WAS_NOT_DELETED};
	
	private final static String NLS_TITLE_SUFFIX = NlsMessages.getString(NLS.TITLE_SUFFIX);
	private final static String NLS_MESSAGE_N_RECORDS_WAS_NOT_DELETED = NlsMessages.getString(NLS.MESSAGE_N_RECORDS_WAS_NOT_DELETED);

	private ActionFinish actionFinish;
	// Records the deleter reported as deleted; the worker thread writes it and the event-thread
	// step reads it to compare against the selection.
	private Set deletedSet;
	
	public AbstractDeleteDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
		super(abstractAddDeleteOpenDialog);
		setMainPanel(new DeleteDialogPanel(abstractAddDeleteOpenDialog));
		// The owner is cast to Dialog, so the title becomes the owner's title, a dash and the
		// localized suffix.
		setTitle(((Dialog)getOwner()).getTitle() + " - " + NLS_TITLE_SUFFIX);		
		setDefaultButton(getButtonCancel());
	}
	
	
	@Override
	public void setVisible(boolean visible) {
		// Focus is requested through invokeLater so it runs after super.setVisible has shown the
		// window, leaving Cancel focused.
		if(visible) SwingUtilities.invokeLater(new Runnable(){	@Override
			public void run() {	getButtonCancel().requestFocus();}	});
		super.setVisible(visible);
	}

	
	
	@Override
	public ActionFinish getActionFinish() {
		// Built once and cached, so every later call returns the same action.
		if(actionFinish!=null) return actionFinish;
		
		actionFinish = new ActionFinish(	){ @Override
			public void actionPerformed(ActionEvent e) {
				final Dialog thisDialog = AbstractDeleteDialog.this;
				final AbstractGridDialog abstractAddDeleteOpenDialog = (AbstractGridDialog)thisDialog.getOwner();
				final Table table = abstractAddDeleteOpenDialog.getTable();				
				
				//1. recordsForDeletion
				final Set<Map> set = table.getSelectedRecords();
					
				// The glass pane blocks input while the worker runs and is hidden again in the
				// event-thread step.
				getGlassPane().setVisible(true);
				new Thread(){
					private SQLException exception;

					@Override public void run(){
					try {	
						// Runs on the worker thread, before the database call.
						table.beforeDelete();
						//1. remove records from db
						deletedSet = getDeleter().deleteData(set);
						
						//2.Remove records from loadedKeysSet
						if(deletedSet.size()>0) table.loadAfterDelete(deletedSet);
					}
					catch (SQLException ex) {
						// nothing counts as deleted when the database call failed
						if(deletedSet==null) deletedSet = Collections.emptySet();
						// Kept for the event thread, which shows it and then still refreshes,
						// disposes and runs the count warning.
						exception = ex;
					}
					
				// Gui work after the database call is queued to the event thread, because Swing
				// components should be touched only there.
				SwingUtilities.invokeLater(new Runnable(){ @Override public void run(){				
					// The error window is built and shown here, on the event thread.
					if(exception!=null) GuiUtils.showThrowableMessage(thisDialog, exception);

					//3.Remove records from table model and show this
					if(deletedSet.size()>0) table.loadAfterAdd_GUI();

					//4.Update GUI deleting records from db
					getDeleter().updateGui(abstractAddDeleteOpenDialog);

					//5.Show message if needed
					getGlassPane().setVisible(false);						
					dispose();

					//we need use java.util.Set.size for all records were really deleted
					if(deletedSet.size()!=set.size()){
						// Example: with 5 selected and 3 returned by the deleter, the message is
						// formatted with 2; after a failure the empty set makes the count equal
						// the whole selection.
						String message = String.format(NLS_MESSAGE_N_RECORDS_WAS_NOT_DELETED, set.size() - deletedSet.size());
						GuiUtils.showWarningMessage(thisDialog, message);
					}
				}});				
				}}.start();
			
				}

		};
		actionFinish.setModeOk();
		return actionFinish;
	}

	// Supplies the object that deletes the records and then updates the owner's gui; it is called
	// once on the worker thread and once on the event thread.
	public abstract IDeleter getDeleter();
}
