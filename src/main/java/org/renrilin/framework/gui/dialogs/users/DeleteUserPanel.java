/*
 * Builds the delete-user form: a user combo box beside a users icon, inside a scrollable box. Each
 * selection change re-checks validity and enables or disables the owning dialog's finish button.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.renrilin.framework.db.UserTO;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class DeleteUserPanel extends BxY
{
	public DeleteUserPanel()
	{
		super();
		
		BxYScrollable scrollable = new BxYScrollable();
		
		BxY bxY = new BxY();
		bxY.add(getUserPanel());
		bxY.add(Gap.small());
		bxY.add(Gap.large());

		BxX bxX = new BxX(
				GuiTools.crtIcon(Icons.USERS48),
				Gap.small(),
				bxY);
		
		scrollable.add(bxX);
		
		add(scrollable);
		scrollable.add(Gap.small());

	}

	private void textUpdateEvent()
	{
		((AbstractFinishDialog)SwingUtilities.windowForComponent(this)).getButtonFinish().setEnabled(isPanelValid());
	}

	/**
	 * Deleting the connected account is refused. Selecting the same name as ConnectDialog's
	 * account, compared ignoring case, makes the panel invalid; for example, selecting ADMIN while
	 * connected as admin disables the button.
	 */
	public boolean isPanelValid()
	{
		return ! 
			((UserTO)getUserPanel().getComboBoxUser().getSelectedItem()).
				getUser().equalsIgnoreCase(ConnectDialog.getAccount().user);
	}
	
	
	private UserPanel userPanel;
	
	public UserPanel getUserPanel()
	{
		if(userPanel == null) 
		{
			userPanel = new UserPanel();
			
			// The listener is attached only once, when the user panel is first created.
			userPanel.getComboBoxUser().addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					textUpdateEvent();
				}
			});
		}
		return userPanel;
	}
}
