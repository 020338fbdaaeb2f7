/*
 * Deletes the selected text of one text component without using the clipboard. It is triggered by
 * the Delete key, and the enabled state is computed from the component on each query.
 */
package org.renrilin.framework.gui.actions.text;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class ActionDeleteText extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);
	private static final Icon ICON = Icons.DELETE;

	private JTextComponent comp;

	public ActionDeleteText(JTextComponent comp) {
		super(NLS_TEXT, ICON);
		// Modifier mask 0 means the plain Delete key with no Ctrl or Shift.
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent e) {
		// Replacing the selection with null removes the selected text and leaves the clipboard as
		// it was.
		comp.replaceSelection(null);
	}

	/**
	 * Same rule as for cutting: the component must be editable and enabled and have a non-empty
	 * selection.
	 */
	public boolean isEnabled() {
		if (comp.isEditable() && comp.isEnabled()
				&& (comp.getSelectedText() != null)) {
			return true;
		} else {
			return false;
		}
	}

}
