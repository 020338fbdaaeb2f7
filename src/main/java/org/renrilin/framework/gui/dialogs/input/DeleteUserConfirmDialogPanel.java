/*
 * Body of the user deletion prompt: a label with the question icon whose text is the confirmation
 * format with the user name filled in.
 */
package org.renrilin.framework.gui.dialogs.input;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.i18n.NlsMessages;

public class DeleteUserConfirmDialogPanel extends BxYScrollable{
	public enum NLS {MESSAGE_CONFIRM_DELETE};
	
	private final static String NLS_MESSAGE_CONFIRM_DELETE = NlsMessages.getString(NLS.MESSAGE_CONFIRM_DELETE);
	
	public DeleteUserConfirmDialogPanel(String user) {
		String message = String.format(NLS_MESSAGE_CONFIRM_DELETE, user);
		add(new JLabel(message,ICON_JRE.UI_MANAGER_OPTION_PANE_QUESTION, SwingConstants.LEFT));
	}
	
	
}
