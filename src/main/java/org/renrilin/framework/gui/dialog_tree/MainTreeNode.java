/*
 * Builds the root of the connected tree. Its label names the signed-in user and where the data
 * lives, a folder beneath it holds one node per table dialog supplied by the product, and admins
 * also get a user-management folder. The account is read from ConnectDialog, so the node is built
 * only after a successful connect.
 */
package org.renrilin.framework.gui.dialog_tree;

import java.util.Collection;

import javax.swing.tree.DefaultMutableTreeNode;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;
import org.renrilin.framework.gui.dialogs.users.DeleteUserDialog;
import org.renrilin.framework.gui.dialogs.users.NewUserDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Config;
import org.renrilin.framework.main.Server;

public class MainTreeNode extends DefaultMutableTreeNode {

	public enum NLS {
		FOLDER_TABLES, FOLDER_USER_MANAGEMENT;
	}

	public static final String NLS_FOLDER_TABLES = NlsMessages.getString(NLS.FOLDER_TABLES);
	public static final String NLS_FOLDER_USER_MANAGEMENT = NlsMessages.getString(NLS.FOLDER_USER_MANAGEMENT);

	/**
	 * Taken from the JVM's system properties, so it matches the platform's path separator.
	 */
	private static final String FILE_SEPARATOR = System.getProperties().get("file.separator").toString();

	public MainTreeNode() {
		super();

		// Server mode names the host, otherwise the local database file path; for example, user
		// "Admin" with host "db1" gives the label "admin@db1".
		String suffix = Config.isServerMode() ? ConnectDialog.getAccount().host : Config.getFolder() + FILE_SEPARATOR
				+ Server.DATABASE_FILE;
		setUserObject(ConnectDialog.getAccount().user.toLowerCase() + "@" + suffix);

		DefaultMutableTreeNode nodeTables = new DefaultMutableTreeNode(NLS_FOLDER_TABLES);
		Collection tableList = Registry.getProduct().getTables();
		// With no tables, the folder has no children and is shown as a leaf.
		for (Object dialog : tableList) {
			nodeTables.add(new DefaultMutableTreeNode(dialog));
		}
		add(nodeTables);

		// The three user dialogs are stored as prototypes; opening one from the tree creates a new
		// instance owned by the main window.
		if (ConnectDialog.isAdmin()) {
			DefaultMutableTreeNode nodeUser = new DefaultMutableTreeNode(NLS_FOLDER_USER_MANAGEMENT);
			nodeUser.add(new DefaultMutableTreeNode(new NewUserDialog()));
			nodeUser.add(new DefaultMutableTreeNode(new DeleteUserDialog()));
			nodeUser.add(new DefaultMutableTreeNode(new ChangePasswordDialog()));
			add(nodeUser);
		}
	}

}
