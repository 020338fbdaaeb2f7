/*
 * Renders each node of the main dialog tree: the default renderer sets colours and selection
 * first, then the label is replaced by a dialog's own title where the node holds one, and an icon
 * is picked by the kind of object stored. Row 0 gets the connect icon, which marks the account
 * root once it is visible.
 */
package org.renrilin.framework.gui.dialog_tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;
import org.renrilin.framework.gui.dialogs.users.DeleteUserDialog;
import org.renrilin.framework.gui.dialogs.users.NewUserDialog;
import org.renrilin.framework.properties.Icons;

public class MainTreeCellRenderer extends DefaultTreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// Every node must be a DefaultMutableTreeNode, or this cast fails.
		Object object = ((DefaultMutableTreeNode) value).getUserObject();
		if (row == 0) {
			setIcon(Icons.CONNECT);
		}
		// The empty root used while disconnected has no user object, so it keeps the default text
		// and icon.
		if (object == null) {
			return this;
		}

		if (object instanceof ITitleableDialog) {
			setText(((ITitleableDialog) object).getDialogTitle());
		} else {
			setText(object.toString());
		}

		// icons
		if (object instanceof AbstractGridDialog) {
			setIcon(Icons.TABLE);
		} else if (object instanceof NewUserDialog) {
			setIcon(Icons.USER_ADD);
		} else if (object instanceof DeleteUserDialog) {
			setIcon(Icons.USER_DELETE);
		} else if (object instanceof ChangePasswordDialog) {
			setIcon(Icons.USER_EDIT);
		} else if (object == MainTreeNode.NLS_FOLDER_TABLES) {
			setIcon(Icons.TABLES);
		} else if (object == MainTreeNode.NLS_FOLDER_USER_MANAGEMENT) {
			setIcon(Icons.USER_BLUE);
		}

		return this;
	}
}
