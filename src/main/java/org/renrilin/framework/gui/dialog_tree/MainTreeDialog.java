/*
 * Builds the application's main window, with a menu bar above a tree whose leaves stand for
 * dialogs the user can open. The connect and disconnect actions swap the tree model between an
 * empty root and a MainTreeNode built for the signed-in account. They also toggle each other's
 * enabled state, so only one of them is usable at a time. Double-clicking a leaf opens a fresh
 * instance of the dialog stored in that node, while finish, cancel and the exit menu item all end
 * in the exit dialog. Components and actions are created lazily by their getters and cached in
 * fields.
 */
package org.renrilin.framework.gui.dialog_tree;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.AccountCommandLine;
import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.basic.MnemonicMenu;
import org.renrilin.framework.gui.actions.other.ActionCancel;
import org.renrilin.framework.gui.actions.other.ActionExit;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.actions.other.ActionPreferences;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.DisconnectDialog;
import org.renrilin.framework.gui.dialogs.ExitDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.dialogs.misc.PreferencesDialog;
import org.renrilin.framework.gui.dialogs.text.AboutDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Config;
import org.renrilin.framework.properties.Icons;
import org.renrilin.product.ProductEnum;

public class MainTreeDialog extends AbstractFinishDialog {

	public enum NLS {
		MENU_FILE, MENU_EDIT, MENU_HELP;
	}

	/**
	 * These labels are looked up once, when the class is initialised.
	 */
	private static final String NLS_MENU_FILE = NlsMessages.getString(NLS.MENU_FILE);
	private static final String NLS_MENU_EDIT = NlsMessages.getString(NLS.MENU_EDIT);
	private static final String NLS_MENU_HELP = NlsMessages.getString(NLS.MENU_HELP);
	private static final String NLS_APPLICATION_TITLE = NlsMessages.getString(ProductEnum.TITLE);

	private Account account;
	private AccountCommandLine accountCommandLine;

	private JTree tree;
	private JMenuBar menuBar;
	private Action actionConnect;
	private Action actionDisconnect;
	private ActionFinish actionFinish;
	private Action actionCancel;
	private Action actionExit;

	public MainTreeDialog() {

	}

	public MainTreeDialog(Dialog owner, Account account, AccountCommandLine accountCommandLine) {
		super(owner);

		// Stored before init() because the connect action, which init may fire at once, passes
		// both values to ConnectDialog.
		this.account = account;
		this.accountCommandLine = accountCommandLine;

		init();
	}

	private void init() {
		// Nothing is connected yet, so only connect starts out usable; this call also creates the
		// disconnect action.
		getActionDisconnect().setEnabled(false);

		setTitle(NLS_APPLICATION_TITLE);
		setJMenuBar(getMenuBar());

		JComponent mainPanel = new BxY();
		mainPanel.add(new JScrollPane(getTree()));
		setMainPanel(mainPanel);

		getActionFinish().setModeClose();

		// When configured, the sign-on dialog opens during construction; the null event is never
		// read by ActionConnect.
		if (Config.isShowSignOnDialogOnStartUp()) {
			getActionConnect().actionPerformed(null);
		}
	}

	public JTree getTree() {
		if (tree == null) {
			// Starts with an empty, hidden root, so the tree shows nothing until a connection
			// replaces the model.
			tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
			tree.setRootVisible(false);
			tree.setShowsRootHandles(true);
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			tree.setCellRenderer(new MainTreeCellRenderer());

			// mouse events
			tree.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Only double clicks open a node; a single click just changes the selection.
					if (e.getClickCount() == 2) {
						open();
					}
				}
			});
		}

		return tree;
	}

	private JMenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = new JMenuBar();
			JMenu menuFile = new MnemonicMenu(NLS_MENU_FILE);
			JMenu menuEdit = new MnemonicMenu(NLS_MENU_EDIT);
			JMenu menuHelp = new MnemonicMenu(NLS_MENU_HELP);

			JMenuItem menuItemPreferences = new JMenuItem(new ActionPreferences() {
				public void actionPerformed(ActionEvent e) {
					new PreferencesDialog(MainTreeDialog.this).setVisible(true);
				}
			});

			// A throwaway AboutDialog is built only to read its title for the menu label; the
			// dialog actually shown is created anew on each click, with this window as owner.
			JMenuItem menuItemAbout = new JMenuItem(new BasicAbstractAction(
					new AboutDialog().getDialogTitle() + '…', Icons.INFORMATION) {
				public void actionPerformed(ActionEvent e) {
					new AboutDialog(MainTreeDialog.this).setVisible(true);
				}
			});

			JMenuItem menuItemHelp = new JMenuItem(getActionHelp());
			JMenuItem menuItemConnect = new JMenuItem(getActionConnect());
			JMenuItem menuItemDisconnect = new JMenuItem(getActionDisconnect());
			JMenuItem menuItemExit = new JMenuItem(getActionExit());

			menuFile.add(menuItemConnect);
			menuFile.add(menuItemDisconnect);
			menuFile.addSeparator();
			menuFile.add(menuItemExit);

			menuEdit.add(menuItemPreferences);

			menuHelp.add(menuItemHelp);
			menuHelp.addSeparator();
			menuHelp.add(menuItemAbout);

			menuBar.add(menuFile);
			menuBar.add(menuEdit);
			menuBar.add(menuHelp);
		}

		return menuBar;
	}

	private class ActionConnect extends BasicAbstractAction {

		public ActionConnect() {
			// As with the about item, a throwaway ConnectDialog supplies only the label text.
			super(new ConnectDialog().getDialogTitle() + '…');
			setSmallIcon(Icons.CONNECT);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			ConnectDialog dialog = new ConnectDialog(MainTreeDialog.this, account, accountCommandLine);
			dialog.setVisible(true);
			// The tree is rebuilt only when the user completed the connect dialog; cancelling
			// leaves the tree and both actions unchanged.
			if (dialog.isFinish()) {
				try {
					getTree().setModel(new DefaultTreeModel(new MainTreeNode()));
				} catch (Throwable t) {
					GuiUtils.showThrowableMessage(MainTreeDialog.this, t);
				}
				getTree().setRootVisible(true);
				// This disables the connect action itself, not the window.
				setEnabled(false);
				getActionDisconnect().setEnabled(true);
			}

		}

	}

	private class ActionDisconnect extends BasicAbstractAction {

		public ActionDisconnect() {
			super(new DisconnectDialog().getDialogTitle() + '…');
			setSmallIcon(Icons.DISCONNECT);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			DisconnectDialog dialog = new DisconnectDialog(MainTreeDialog.this);
			dialog.setVisible(true);
			if (dialog.isFinish()) {
				// Restores the state from before connecting: an empty model, a hidden root, and
				// the roles of the two actions swapped back.
				getTree().setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
				getTree().setRootVisible(false);
				setTitle(NLS_APPLICATION_TITLE);
				setEnabled(false);
				getActionConnect().setEnabled(true);
			}
		}

	}

	public Action getActionConnect() {
		if (actionConnect == null) {
			actionConnect = new ActionConnect();
		}
		return actionConnect;
	}

	public Action getActionDisconnect() {
		if (actionDisconnect == null) {
			actionDisconnect = new ActionDisconnect();
		}
		return actionDisconnect;
	}

	private void open() {
		TreePath selectionPath = getTree().getSelectionPath();
		if (selectionPath == null) {
			return;
		}
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
		// Only leaves open anything, because folder nodes just expand. An empty tables folder is
		// also a leaf, but its String user object matches neither branch, so nothing happens.
		if (treeNode.isLeaf()) {
			Object object = treeNode.getUserObject();
			if (object instanceof AbstractGridDialog) {
				// Grid dialogs are obtained from GuiUtils by class, with this window as owner.
				AbstractGridDialog dialog = GuiUtils.getAbstractGridDialog(this, object.getClass());
				dialog.setVisible(true);
			} else if (object instanceof Dialog) {
				// Other dialogs are created by reflection from the stored instance's class, which
				// needs a public constructor taking a Dialog. A missing constructor or an
				// exception inside it is reported in a message box.
				try {
					((Dialog) object.getClass().getConstructor(Dialog.class).newInstance(this)).setVisible(true);
				} catch (Throwable t) {
					GuiUtils.showThrowableMessage(this, t);
				}
			}
		}
	}

	@Override
	protected ActionFinish getActionFinish() {
		if (actionFinish == null) {
			actionFinish = new ActionFinish() {
				public void actionPerformed(ActionEvent e) {
					// Finish and cancel both route to the exit action, so closing this window
					// always goes through the exit dialog.
					getActionExit().actionPerformed(null);
				}
			};
		}
		return actionFinish;
	}

	@Override
	protected Action getActionCancel() {
		if (actionCancel == null) {
			actionCancel = new ActionCancel() {
				public void actionPerformed(ActionEvent e) {
					getActionExit().actionPerformed(e);
				}
			};
		}
		return actionCancel;
	}

	@Override
	protected boolean isShowSeparator() {
		return false;
	}

	protected Action getActionExit() {

		if (actionExit == null) {
			actionExit = new ActionExit() {
				public void actionPerformed(ActionEvent e) {
					new ExitDialog(MainTreeDialog.this).setVisible(true);
				}
			};
		}
		return actionExit;
	}
}
