/*
 * Lets the user pick a database user and set a new password for it. The user list is loaded from
 * the database only the first time the dialog is shown. The load runs on a worker thread while the
 * glass pane blocks input, and its result is applied on the event thread. The finish button reads
 * the chosen user and password and runs the change on another worker thread. On success the dialog
 * closes; on failure it shows the error and stays open for another try.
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
import org.renrilin.framework.gui.widgets.UserListCellRenderer;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class ChangePasswordDialog extends AbstractFinishDialog implements ICancelableDialog,ITitleableDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	/**
	 * Create the dialog.
	 */
	public ChangePasswordDialog()
	{
	}
	
	public ChangePasswordDialog(Dialog owner)
	{
		super(owner);

		setMainPanel(new ChangePasswordPanel());
		setTitle(getDialogTitle());
		// Enter triggers the password change once the finish button is enabled.
		getRootPane().setDefaultButton(getButtonFinish());
	}
	
	@Override
	public String getDialogTitle()
	{
		return NLS_TITLE;
	}

	/**
	 * Guards the user load, so showing the dialog again neither queries the database nor adds the
	 * users a second time.
	 */
	private boolean first = true;
	private boolean finish;
	
	@Override
	public void setVisible(boolean visible)
	{
		if(visible && first)
		{
			first = false;
			final ChangePasswordPanel changePasswordPanel = (ChangePasswordPanel)getMainPanel();

			// get all users from DB
			getGlassPane().setVisible(true);
			// The glass pane blocks input until the loaded list is applied. On a load error the
			// message is shown and the dialog closes. The query runs off the event thread, and the
			// combo box is touched only inside invokeLater.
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
							if(t != null)
							{
								getGlassPane().setVisible(false);
								GuiUtils.showThrowableMessage(ChangePasswordDialog.this, t);
								dispose();
								return;
							}
							
							// The entry flagged as current is preselected; if no entry is flagged,
							// null is selected and the box shows no choice.
							Object currentUser = null;
							for(Object object: vector)
							{
								changePasswordPanel.getUserPanel().getComboBoxUser().addItem(object);
								
								UserTO user = (UserTO)object;
								if(user.isCurrent())
								{
									currentUser = user;
								}
							}
							changePasswordPanel.getUserPanel().getComboBoxUser().setSelectedItem(currentUser);
							changePasswordPanel.getUserPanel().getComboBoxUser().setRenderer(
									new UserListCellRenderer());
							
							// The finish button reflects the password fields as soon as the list
							// is in place.
							getButtonFinish().setEnabled(changePasswordPanel.isPanelValid());

							getGlassPane().setVisible(false);
							
							changePasswordPanel.getPasswordPanel().getPasswordField_1().requestFocus();
						}
					});
				}
			}.start();
		}

		// The load is started before this call, which for a modal dialog blocks until the dialog
		// closes.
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
		// The selected user and the password are read on the event thread before the worker
		// starts, because Swing components must not be read from the worker.
		ActionFinish actionFinish = new ActionFinish()
		{
			public void actionPerformed(ActionEvent evt)
			{
				final ChangePasswordPanel changePasswordPanel = (ChangePasswordPanel)getMainPanel();
				final String user = 
					((UserTO)changePasswordPanel.getUserPanel().getComboBoxUser().getSelectedItem()).getUser();
				final char[] password = 
					changePasswordPanel.getPasswordPanel().getPasswordField_1().getPassword();

				getGlassPane().setVisible(true);
				
				new Thread()
				{
					private Throwable t;
					
					public void run()
					{
						try
						{
							// Any Throwable, not only SQLException, is caught, so the outcome
							// always reaches the event thread.
							t = null;
							DbUtilsCommon.changeUser(user, password);
						}
						catch(Throwable e)
						{
							t = e;
						}
						
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								// On failure the dialog stays open with its inputs, so the user
								// can correct them and retry; on success it is disposed.
								if(t != null)
								{
									getGlassPane().setVisible(false);
									GuiUtils.showThrowableMessage(ChangePasswordDialog.this, t);
								}
								else
								{
									ChangePasswordDialog.this.dispose();
								}
							}
						});
					}
				}.start();
			}
		};
		actionFinish.setModeOk();
		return actionFinish;
	}
}
