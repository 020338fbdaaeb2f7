/*
 * Creates a database user from a name, a password and an admin flag entered in NewUserPanel. Each
 * time the dialog is shown, the finish button is enabled according to the panel's validity.
 * Pressing it runs the creation on a worker thread behind the glass pane. On the event thread the
 * dialog then closes on success, or shows the error and keeps the entries for another try.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class NewUserDialog extends AbstractFinishDialog implements ICancelableDialog,ITitleableDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	private boolean finish;
	
	/**
	 * Create the dialog.
	 */
	public NewUserDialog()
	{
	}
	
	public NewUserDialog(Dialog owner)
	{
		super(owner);

		setMainPanel(new NewUserPanel());
		setTitle(getDialogTitle());
		getRootPane().setDefaultButton(getButtonFinish());
	}
	
	@Override
	public String getDialogTitle()
	{
		return NLS_TITLE;
	}

	@Override
	public void setVisible(boolean visible)
	{
		// Unlike the change and delete dialogs there is nothing to load, so this check runs on
		// every show, not only the first.
		if(visible)
		{
			NewUserPanel createUserPanel = (NewUserPanel)getMainPanel();
			
			
			getButtonFinish().setEnabled(createUserPanel.isPanelValid());
		}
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
				final NewUserPanel createUserPanel = (NewUserPanel)getMainPanel();
				final String user = createUserPanel.getTextFieldUser().getText();
				final char[] password = createUserPanel.getPasswordPanel().getPasswordField_1().getPassword();
				// All inputs are read on the event thread before the worker starts.
				final boolean admin = createUserPanel.getCheckBox().isSelected();

				getGlassPane().setVisible(true);
				
				new Thread()
				{
					private Throwable t;
					
					public void run()
					{
						try
						{
							// The error is reset before the call, and any Throwable is caught, so
							// the event thread always learns the outcome and either closes the
							// dialog or lowers the glass pane.
							t = null;
							DbUtilsCommon.createUser(user, password, admin);
						}
						catch(Throwable e)
						{
							t = e;
						}
						
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								if(t == null)
								{
									NewUserDialog.this.dispose();
								}
								else
								{
									getGlassPane().setVisible(false);
									GuiUtils.showThrowableMessage(NewUserDialog.this, t);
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
