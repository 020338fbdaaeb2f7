/*
 * Opens a PreferencesDialog on the Swing event thread and checks that its Finish action follows
 * the host field in server mode. Finish is enabled for real text and disabled when the host is
 * only spaces, and it stays disabled after another control changes. The test is skipped when no
 * display is available.
 */
package org.renrilin.framework.gui.dialogs.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.renrilin.framework.i18n.NlsHelp;
import org.renrilin.framework.i18n.NlsMessages;

public class PreferencesDialogTest {

	/**
	 * Calls a getter by name through reflection; setAccessible lets it reach getters that are not
	 * public.
	 */
	private static Object widget(PreferencesDialog dialog, String getter) throws Exception {
		Method method = PreferencesDialog.class.getDeclaredMethod(getter);
		method.setAccessible(true);
		return method.invoke(dialog);
	}

	@Test
	public void finishNeedsNonBlankTextInTheFieldOfTheChosenMode() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		NlsMessages.setLanguage("en");
		NlsHelp.setLanguage("en");
		// invokeAndWait runs the checks on the event thread and blocks until they finish, and a
		// failed assertion comes back out of it as an exception.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					PreferencesDialog dialog = new PreferencesDialog(null);
					JTextField host = (JTextField) widget(dialog, "getTextFieldHost");
					((JRadioButton) widget(dialog, "getRadioButtonServerMode")).setSelected(true);
					host.setText("db.local");
					assertTrue(dialog.getActionFinish().isEnabled());

					host.setText("  ");
					assertFalse(dialog.getActionFinish().isEnabled());
					// Another change leaves the blank host refused.
					((JCheckBox) widget(dialog, "getCheckBox")).doClick();
					assertFalse(dialog.getActionFinish().isEnabled());
					dialog.dispose();
				} catch (Exception e) {
					// run cannot declare checked reflection exceptions, so they are wrapped.
					throw new RuntimeException(e);
				}
			}
		});
	}
}
