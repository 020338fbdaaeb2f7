/*
 * Opens a find dialog owned by the grid dialog. Ctrl+F triggers it, and the label is the find
 * dialog's title with an ellipsis.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.dialogs.find.FindDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class ActionFindTable extends BasicAbstractAction {

	private static final Icon ICON = Icons.FIND;
	private AbstractGridDialog owner;

	public ActionFindTable(AbstractGridDialog owner) {
		// A FindDialog is built here only to read its title for the label.
		super(new FindDialog().getDialogTitle() + ELLIPSIS, ICON);
		
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_F,
				InputEvent.CTRL_DOWN_MASK));
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Each call creates a new dialog, so no search state is kept between calls.
		new FindDialog(owner).setVisible(true);
	}

}
