/*
 * Collects credentials through a ConnectPanel and, on Finish, connects to the database on a
 * background thread while a glass pane blocks input. The thread optionally saves the account to a
 * file, connects, reads the admin flag and server date, and loads default records. Then it returns
 * to the event thread either to mark success and dispose, or to show the error and unblock the
 * dialog. Results live in static fields, so callers read them through the static getters after the
 * dialog closes.
 */
package org.renrilin.framework.gui.dialogs.login;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.AccountCommandLine;
import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.Db;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Client;

public class ConnectDialog extends AbstractFinishDialog implements ICancelableDialog, ITitleableDialog {
	/**
	 * Replaced on every Finish click before the connection attempt, so after a failed attempt it
	 * still holds the last credentials tried.
	 */
	private static Account account;
	private static boolean admin;
	/**
	 * Set on the background thread, only after connect and the admin lookup have both succeeded.
	 */
	private static Date serverDateYMD;
	/**
	 * Written on Finish when the checkbox is selected, and read by ConnectPanel to prefill its
	 * fields.
	 */
	public final static String ACCOUNT_SAVE_FILE = "account.ser";

	public enum NLS {
		TITLE
	}

	private final static String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	/**
	 * True only once the whole connect sequence has finished without a throwable, so a dialog
	 * closed any other way reports false.
	 */
	private boolean finish;

	public ConnectDialog() {
	}

	public ConnectDialog(Dialog owner, Account account, AccountCommandLine accountCommandLine) {
		super(owner);

		try {
			setMainPanel(new ConnectPanel(account, accountCommandLine));
		} catch (Throwable t) {
			GuiUtils.showThrowableMessage(owner, t);
		}

		setTitle(getDialogTitle());
		// Starts disabled, because the panel's document listener only enables it once the user
		// field holds non-blank text.
		getButtonFinish().setEnabled(false);
		getRootPane().setDefaultButton(getButtonFinish());
	}

	@Override
	protected boolean isShowSeparator() {
		return false;
	}

	@Override
	public void setVisible(boolean b) {
		// Rechecked on showing because prefilled user text fires no document event, so the button
		// would otherwise stay disabled.
		if (b) {
			ConnectPanel loginPanel = (ConnectPanel) getMainPanel();
			getButtonFinish().setEnabled(loginPanel.isPanelValid());
		}
		super.setVisible(b);
	}

	public boolean isFinish() {
		return finish;
	}

	@Override
	protected ActionFinish getActionFinish() {
		ActionFinish actionFinish = new ActionFinish() {
			public void actionPerformed(ActionEvent evt) {
				ConnectPanel loginPanel = (ConnectPanel) getMainPanel();
				// The inputs are read on the event thread before the worker starts, so the worker
				// thread never touches Swing components.
				boolean save = loginPanel.getCheckBox().isSelected();
				String user = loginPanel.getTextFieldUser().getText().trim();
				char[] password = loginPanel.getPasswordField().getPassword();
				account = new Account(Client.host, user, password);
				// Blocks input while connecting; it is hidden again only on failure, since success
				// disposes the dialog.
				getGlassPane().setVisible(true);
				new Thread() {
					private Throwable t;

					@Override
					public void run() {
						try {
							t = null;
							// Saving happens before connecting, so the account is written even
							// when the connection later fails.
							if (save)
								Utils.saveObject(account, ACCOUNT_SAVE_FILE);
							Db.getInstance().connect(account);
							admin = DbUtilsCommon.isUserAdmin(account.user);
							serverDateYMD = DbUtilsCommon.selectServerDateYMD();
							{// fill cache
								// The return values are discarded; these calls are made only for
								// the cache filling they cause.
								Collection<Class> records = Registry.getProduct().getRecordsThatSupportDefault();
								for (Class clazz : records) {
									DefaultUtils.getDefaultRecord(clazz);
								}
							}
						} catch (Throwable e) {
							// Any throwable from saving, connecting, the lookups or the cache step
							// skips the remaining steps and is reported on the event thread.
							t = e;
						}
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (t == null) {
									finish = true;
									dispose();
								} else {
									getGlassPane().setVisible(false);
									GuiUtils.showThrowableMessage(ConnectDialog.this, t);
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

	public static Account getAccount() {
		return account;
	}

	public static boolean isAdmin() {
		return admin;
	}

	public static Date getServerDateYMD() {
		return serverDateYMD;
	}

	public String getDialogTitle() {
		return NLS_TITLE;
	}
}
