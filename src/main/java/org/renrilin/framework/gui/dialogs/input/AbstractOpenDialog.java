/*
 * Edit dialog for the record selected in the owning grid dialog. Construction fills the supplied
 * tabbed panel from that record and builds the title from the record's updated flag. Finish
 * validates the form, writes the panel's values into the selected map and saves it through the
 * subclass's updater on a background thread. Back on the event thread it either reports the SQL
 * error and stays open, or refreshes the table, updates the owner's gui and closes.
 */
package org.renrilin.framework.gui.dialogs.input;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.records.Common;

@SuppressWarnings({"unchecked","rawtypes"})
public abstract class AbstractOpenDialog extends AbstractFinishDialog implements ICancelableDialog {
	public enum NLS	{TITLE_NEW};

	private final static String NLS_TITLE_NEW = NlsMessages.getString(NLS.TITLE_NEW);
	
	//fields
	
	private AbstractGridDialog gridDialog;

	// Built on first request and cached afterwards.
	private ActionFinish actionFinish;
	
	//constructors and initialization
	
	public AbstractOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog, AbstractOpenTabbedPanel abstractOpenPanel) {
		super(abstractAddDeleteOpenDialog);		
		init(abstractAddDeleteOpenDialog, abstractOpenPanel);
	}

	private void init(AbstractGridDialog gridDialog, AbstractOpenTabbedPanel abstractOpenPanel) {
		this.gridDialog = gridDialog;

		setMainPanel(abstractOpenPanel);
	
		String openTitle = gridDialog.getOpenDialogTitle();
		// The selected record's value under the updated column picks the title: true gives the
		// owner's title plus the open-dialog title, and false gives the owner's title plus the
		// new-record label in brackets.
		boolean updated = (Boolean)gridDialog.getSelectedMap().get(Utils.getColumnIdentifier(Common.UPDATED));
		String title = gridDialog.getTitle() + " - " + (updated ? openTitle : "["+NLS_TITLE_NEW+"]");	
		setTitle(title);

		// Finish is the default button here, whereas the delete dialogs make Cancel the default.
		setDefaultButton(getButtonFinish());
		
		// first of all we should load selected record to gui
		Table table = gridDialog.getTable();
		final Map map = table.getSelectedRecord();
		// With no selected record the panel keeps its initial state.
		if(map!=null) abstractOpenPanel.toGui(map);
	}	
	
	//interface
	
	@Override
	protected ActionFinish getActionFinish() {
		if(actionFinish!=null) return actionFinish;
		
		actionFinish = new ActionFinish(	){ @Override
			public void actionPerformed(ActionEvent e) {
				final Dialog thisDialog = AbstractOpenDialog.this;
				final Table table = AbstractOpenDialog.this.gridDialog.getTable();
				
				//0.Check form on empty or wrong user input				
				if(! ((AbstractOpenTabbedPanel)getMainPanel()).isFormValid()) return;

				final Map map = table.getSelectedRecord();
				
				//1.Make data for future updating which based on user input
				
				((AbstractOpenTabbedPanel)getMainPanel()).fromGui(map);
				getGlassPane().setVisible(true);
				new Thread(){
					private Throwable throwable;

					@Override public void run(){
								try {
									// A count of zero skips loadAfterEdit, but the event-thread
									// step still refreshes, updates the owner and closes.
									int count = getUpdater().updateData(map);
									//3. Update record in loadedKeysSet
									//4. Deal with currentRecord and currentPage
									if(count>0) table.loadAfterEdit(map);
								}
								catch (SQLException sqlex) {throwable = sqlex;}
					SwingUtilities.invokeLater(new Runnable(){ @Override public void run(){
				
								// On failure the dialog stays open so the user can correct the
								// input and finish again; the glass pane is hidden in either case.
								if(throwable!=null) GuiUtils.showThrowableMessage(thisDialog, throwable);
								else {
											//5.	Update gui - deal with gridDialog.table and its data
											table.loadAfterAdd_GUI();
											//6. Update gui of owner dialog
											getUpdater().updateGui(gridDialog);		
											thisDialog.dispose();
									}
								getGlassPane().setVisible(false);
				}});				
									}
								}.start();
				
			}
			
		};
		actionFinish.setModeOk();
		return actionFinish;
	}
	
	//abstract methods

	protected abstract IUpdater getUpdater();
	
}
