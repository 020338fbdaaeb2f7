/*
 * Cuts the selected text of one text component to the clipboard, triggered by Ctrl+X. The enabled
 * state is computed from the component each time it is asked for.
 */
package org.renrilin.framework.gui.actions.text;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class ActionCutText extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);
	private static final Icon ICON = Icons.CUT;

	private JTextComponent comp;

	public ActionCutText(JTextComponent comp) {
		super(NLS_TEXT, ICON);
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				InputEvent.CTRL_DOWN_MASK));
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent e) {
		comp.cut();
	}

	/**
	 * Enabled only when the component is editable and enabled and has a selection. getSelectedText
	 * returns null when the selection is empty, so an empty selection disables the action.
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
