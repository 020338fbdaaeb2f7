/*
 * Builds the password-change form: a user chooser and two password fields beside a users icon,
 * inside a scrollable box. Any change reported by the password panel re-evaluates the form and
 * switches the owning dialog's finish button on or off. Validity depends only on the password
 * panel.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class ChangePasswordPanel extends BxY
{
	public ChangePasswordPanel()
	{
		super();
		
		BxYScrollable scrollable = new BxYScrollable();
		
		JLabel labelDummy = new JLabel();
		// Calling the getters here creates both sub-panels, so the password listener is registered
		// while the form is built.
		JComponent labelUser = getUserPanel().getLabel();
		JComponent labelPassword_1 = getPasswordPanel().getLabelPassword_1();
		JComponent labelPassword_2 = getPasswordPanel().getLabelPassword_2();
		GuiTools.adjust(labelDummy, labelUser, labelPassword_1, labelPassword_2);
		
		BxY bxY = new BxY();
		bxY.add(getUserPanel());
		bxY.add(Gap.large());
		bxY.add(getPasswordPanel());

		BxX bxX = new BxX(
				GuiTools.crtIcon(Icons.USERS48),
				Gap.small(),
				bxY);
		
		scrollable.add(bxX);
		
		add(scrollable);
		scrollable.add(Gap.small());

	}

	/**
	 * Finds the dialog by looking up the enclosing window, so it works only once the panel sits
	 * inside an AbstractFinishDialog.
	 */
	private void textUpdateEvent()
	{
		((AbstractFinishDialog)SwingUtilities.windowForComponent(this)).getButtonFinish().setEnabled(isPanelValid());
	}

	public boolean isPanelValid()
	{
		return getPasswordPanel().isPanelValid();
	}
	
	
	
	private PasswordPanel passwordPanel;
	
	/**
	 * Created on the first call and then cached, so every caller shares one PasswordPanel with a
	 * single listener.
	 */
	public PasswordPanel getPasswordPanel()
	{
		if(passwordPanel == null) 
		{
			passwordPanel = new PasswordPanel();
			
			passwordPanel.addPropertyChangeListener(
					PasswordPanel.PROPERTY_CHANGED, 
					new PropertyChangeListener()
					{
						public void propertyChange(PropertyChangeEvent evt)
						{
							textUpdateEvent();
						}
					});
		}
		return passwordPanel;
	}
	
	private UserPanel userPanel;
	
	public UserPanel getUserPanel()
	{
		if(userPanel == null) 
		{
			userPanel = new UserPanel();
		}
		return userPanel;
	}
}
