/*
 * Confirmation dialog for deleting a named user, opened over another dialog. Cancel is the default
 * button and receives focus when the dialog is shown. Finish deletes the user on a background
 * thread while the glass pane covers the dialog. On the event thread it then either hides the
 * glass pane and shows the error, leaving the dialog open, or disposes both the owner dialog and
 * this one.
 */
package org.renrilin.framework.gui.dialogs.input;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.i18n.NlsMessages;

public class DeleteUserConfirmDialog extends AbstractFinishDialog implements ICancelableDialog{
	public enum NLS {TITLE_SUFFIX, MESSAGE_N_RECORDS_WAS_NOT_DELETED};
	
	private final static String NLS_TITLE_SUFFIX = NlsMessages.getString(NLS.TITLE_SUFFIX);
	private final static String NLS_MESSAGE_N_RECORDS_WAS_NOT_DELETED = NlsMessages.getString(NLS.MESSAGE_N_RECORDS_WAS_NOT_DELETED);

	private String user;
	private ActionFinish actionFinish;
	
	public DeleteUserConfirmDialog(Dialog owner, String user) {
		super(owner);
		this.user = user;
		setMainPanel(new DeleteUserConfirmDialogPanel(user));
		setTitle(((Dialog)getOwner()).getTitle() + " - " + NLS_TITLE_SUFFIX);
		setDefaultButton(getButtonCancel());
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Queued so that it runs after super.setVisible has shown the window.
		if(visible) SwingUtilities.invokeLater(new Runnable(){	@Override
			public void run() {	getButtonCancel().requestFocus();}	});
		super.setVisible(visible);
	}


	@Override
	protected ActionFinish getActionFinish() {
			// A new action is built on each call rather than cached.
			ActionFinish actionFinish = new ActionFinish(){

				@Override
				public void actionPerformed(ActionEvent evt) {
					getGlassPane().setVisible(true);
					new Thread(){
						private Throwable t;
						@Override public void run(){
							// Any Throwable from the delete, not only SQL errors, is captured and
							// passed to the event thread.
							try {
								t=null;
								DbUtilsCommon.deleteUser(user);		
								}		catch (Throwable e) {t = e;	}
							
							SwingUtilities.invokeLater(new Runnable(){ @Override public void run(){
								if(t!=null){
									//1.Remove glass pane 
									getGlassPane().setVisible(false);
									//2. and show throwable
									GuiUtils.showThrowableMessage(DeleteUserConfirmDialog.this, t);
								}
								else {
									//Close the owner dialog and this one
									getOwner().dispose();
									// The glass pane is left visible here because both windows are
									// being disposed.
									dispose();
								}
							}});
						}}.start();
				}
			};
			actionFinish.setModeOk();
			return actionFinish;
	}
	

}
