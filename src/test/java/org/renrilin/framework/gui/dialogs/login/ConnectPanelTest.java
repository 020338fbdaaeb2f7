/*
 * Builds a ConnectPanel from an account for user SA with an empty password, plus a command line
 * that flags the user as given. It expects the user field to be filled and disabled, the password
 * field to stay editable and the panel to count as valid.
 */
package org.renrilin.framework.gui.dialogs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.AccountCommandLine;
import org.renrilin.framework.i18n.NlsMessages;

public class ConnectPanelTest {

	@Test
	public void theCommandLineUserFillsAndLocksTheUserField() throws Exception {
		NlsMessages.setLanguage("en");
		AccountCommandLine commandLine = new AccountCommandLine();
		commandLine.user = true;
		ConnectPanel panel = new ConnectPanel(new Account("localhost", "SA", new char[0]), commandLine);
		assertEquals("SA", panel.getTextFieldUser().getText());
		assertFalse(panel.getTextFieldUser().isEnabled());
		assertTrue(panel.getPasswordField().isEnabled());
		assertTrue(panel.isPanelValid());
	}
}
