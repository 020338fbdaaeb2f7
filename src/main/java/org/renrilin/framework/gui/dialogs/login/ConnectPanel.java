/*
 * Builds the login form: user and password fields, a save checkbox and a warning box. The
 * constructor first merges values into the given Account in place. Values flagged as given on the
 * command line stay unchanged, and the others are taken from the saved account file when it can be
 * read. The components are created lazily by getters; the constructor calls them during layout,
 * and ConnectDialog calls them later to read the input. Each edit of the user text re-enables or
 * disables the owning dialog's Finish button through isPanelValid.
 */
package org.renrilin.framework.gui.dialogs.login;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.AccountCommandLine;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.gui.widgets.UpperCaseNoSpacesDocument;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

public class ConnectPanel extends BxY {
	public enum NLS {
		LABEL_WARNING, LABEL_MESSAGE, CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER, LABEL_USER, LABEL_PASSWORD
	}

	private final static String NLS_LABEL_WARNING = NlsMessages.getString(NLS.LABEL_WARNING);
	private final static String NLS_LABEL_MESSAGE = NlsMessages.getString(NLS.LABEL_MESSAGE);
	private final static String NLS_CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER = NlsMessages
			.getString(NLS.CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER);
	private final static String NLS_LABEL_USER = NlsMessages.getString(NLS.LABEL_USER);
	private final static String NLS_LABEL_PASSWORD = NlsMessages.getString(NLS.LABEL_PASSWORD);

	/**
	 * Mutated by the constructor with the saved values, then used for the fields' initial text.
	 */
	private Account account;
	/**
	 * A true flag means that value came from the command line, so its field is disabled and the
	 * file value is not applied.
	 */
	private AccountCommandLine accountCommandLine;
	private JTextField textFieldUser;
	private JPasswordField passwordField;
	private JCheckBox checkBox;

	public ConnectPanel(Account account, AccountCommandLine accountCommandLine) {
		super();
		this.account = account;
		this.accountCommandLine = accountCommandLine;

		Account accountSer = null;
		// A read failure only prints the stack trace, and the account keeps the values it was
		// given.
		try {
			accountSer = (Account) Utils.restoreObject(ConnectDialog.ACCOUNT_SAVE_FILE);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// For example, with only the user given on the command line, the user is kept while the
		// password comes from the file.
		if (!accountCommandLine.user) {
			if (accountSer != null) {
				account.user = accountSer.user;
			}
		}
		if (!accountCommandLine.password) {
			if (accountSer != null) {
				account.password = accountSer.password;
			}
		}

		{
			BxYScrollable scrollable = new BxYScrollable();
			JLabel labelUser = new JLabel(NLS_LABEL_USER + ":", Icons.ASTERIK, JLabel.LEFT);
			JLabel labelPassword = new JLabel(NLS_LABEL_PASSWORD + ":", Icons.ASTRIK_TRANSPARENT,
					JLabel.LEFT);
			GuiTools.adjust(labelUser, labelPassword);
			BxY bxY = new BxY();
			bxY.add(new BxX(labelUser, Gap.small(), getTextFieldUser()));
			bxY.add(Gap.small());
			bxY.add(new BxX(labelPassword, Gap.small(), getPasswordField()));
			BxX bxX = new BxX(GuiTools.crtIcon(Icons.KEYS48), Gap.small(), bxY);
			scrollable.add(bxX);
			add(scrollable);
		}
		add(Gap.small());
		add(new BxX(getCheckBox(), Box.createHorizontalGlue()));
		add(Gap.small());
		{
			JLabel labelWarning = new JLabel(NLS_LABEL_WARNING + " ", Icons.WARNING,
					JLabel.LEFT);
			BxY bxY = new BxY(GuiTools.crtBorder(this, labelWarning));
			bxY.add(Gap.small());
			bxY.add(new BxX(new JLabel(NLS_LABEL_MESSAGE), Box.createHorizontalGlue()));
			add(bxY);
		}
		add(Gap.small());
	}

	/**
	 * The enclosing window is looked up on each edit and cast to AbstractFinishDialog, so the
	 * panel must sit inside one.
	 */
	private void textUpdateEvent() {
		((AbstractFinishDialog) SwingUtilities.windowForComponent(this)).getButtonFinish().setEnabled(
				isPanelValid());
	}

	public boolean isPanelValid() {
		// Only the user is checked, so an empty password passes; "  " trims to length 0 and
		// returns false.
		if (getTextFieldUser().getText().trim().length() > 0)
			return true;
		else
			return false;
	}

	public JTextField getTextFieldUser() {
		if (textFieldUser == null) {
			textFieldUser = new JTextField();
			// The document is set before setText, so the initial text also passes through its
			// filtering.
			textFieldUser.setDocument(new UpperCaseNoSpacesDocument());
			textFieldUser.setText(account.user);
			// The listener is added after the initial text is set, so that text fires no event,
			// which is why ConnectDialog.setVisible sets the first state.
			textFieldUser.getDocument().addDocumentListener(new DocumentListener() {
				// Swing reports attribute changes here rather than text edits, so nothing needs to
				// be rechecked.
				public void changedUpdate(DocumentEvent e) {
				}

				public void removeUpdate(DocumentEvent e) {
					textUpdateEvent();
				}

				public void insertUpdate(DocumentEvent e) {
					textUpdateEvent();
				}
			});
			textFieldUser.setEnabled(!accountCommandLine.user);
		}
		return textFieldUser;
	}

	public JPasswordField getPasswordField() {
		if (passwordField == null) {
			// account.password must be a non-null char array here, or the String constructor
			// throws.
			passwordField = new JPasswordField(new String(account.password));
			passwordField.setEnabled(!accountCommandLine.password);
		}
		return passwordField;
	}

	public JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox(NLS_CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER);
			// Enabled while at least one of user or password is editable; when both come from the
			// command line, it is disabled.
			checkBox.setEnabled(!accountCommandLine.user || !accountCommandLine.password);
		}
		return checkBox;
	}
}
