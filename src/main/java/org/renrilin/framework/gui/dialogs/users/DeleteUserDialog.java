/*
 * Lets the user choose a database user to delete and hands that choice to a confirmation dialog.
 * On the first show it loads the users on a worker thread behind the glass pane and fills the
 * combo box on the event thread. The finish button is then enabled only when the selected user is
 * not the account that is currently connected.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.UserTO;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.gui.dialogs.input.DeleteUserConfirmDialog;
import org.renrilin.framework.gui.widgets.UserListCellRenderer;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class DeleteUserDialog extends AbstractFinishDialog implements ICancelableDialog,ITitleableDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	/**
	 * Create the dialog.
	 */
	public DeleteUserDialog()
	{
	}
	
	public DeleteUserDialog(Dialog owner)
	{
		super(owner);

		setMainPanel(new DeleteUserPanel());
		setTitle(getDialogTitle());
		// Cancel, not the delete action, is the default button, so pressing Enter does not start a
		// deletion.
		getRootPane().setDefaultButton(getButtonCancel());
	}
	
	@Override
	public String getDialogTitle()
	{
		return NLS_TITLE;
	}

	/**
	 * Ensures the users are queried and added to the combo box only on the first show.
	 */
	private boolean first = true;
	private boolean finish;
	
	@Override
	public void setVisible(boolean visible)
	{
		if(visible && first)
		{
			first = false;
			final DeleteUserPanel deleteUserPanel = (DeleteUserPanel)getMainPanel();

			// get all users from DB
			getGlassPane().setVisible(true);
			new Thread()
			{
				private Vector vector;
				private Throwable t;
				
				public void run()
				{
					try
					{
						vector = DbUtilsCommon.selectUsers();
					}
					catch(SQLException e)
					{
						t = e;
					}
					
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							// On a load error the message is shown and the dialog closes, having no
							// user to offer.
							if(t != null)
							{
								getGlassPane().setVisible(false);
								GuiUtils.showThrowableMessage(DeleteUserDialog.this, t);
								dispose();
								return;
							}
							
							for(Object object: vector)
							{
								deleteUserPanel.getUserPanel().getComboBoxUser().addItem(object);
							}
							// The first loaded user is selected, and the panel's check then
							// decides whether deletion is allowed.
							deleteUserPanel.getUserPanel().getComboBoxUser().setSelectedIndex(0);
							deleteUserPanel.getUserPanel().getComboBoxUser().setRenderer(
									new UserListCellRenderer());
							
							getButtonFinish().setEnabled(deleteUserPanel.isPanelValid());

							getGlassPane().setVisible(false);
							
							// Focus goes to Cancel, matching the default button.
							getButtonCancel().requestFocus();
						}
					});
				}
			}.start();
		}

		// The load is started before this call, since for a modal dialog the call blocks until the
		// dialog closes.
		super.setVisible(visible);
	}
	
	@Override
	public boolean isFinish()
	{
		return finish;
	}

	@Override
	protected ActionFinish getActionFinish()
	{
		ActionFinish actionFinish = new ActionFinish()
		{
			public void actionPerformed(ActionEvent evt)
			{
				final DeleteUserPanel deleteUserPanel = (DeleteUserPanel)getMainPanel();
				final String user = 
					((UserTO)deleteUserPanel.getUserPanel().getComboBoxUser().getSelectedItem()).getUser();
				
				// The finish action deletes nothing itself; it opens the confirmation dialog for
				// the selected user name, and what follows is up to that dialog.
				final Dialog dialog = new DeleteUserConfirmDialog(DeleteUserDialog.this, user);
				dialog.setVisible(true);
			}
		};
		actionFinish.setModeOk();
		return actionFinish;
	}
}
