package org.renrilin.framework.gui.actions.text;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import org.renrilin.framework.gui.actions.other.ActionCopy;

/**
 * Name, icon and Ctrl+C shortcut come from ActionCopy.
 */
@SuppressWarnings("serial")
public class ActionCopyText extends ActionCopy {

	private JTextComponent comp;

	public ActionCopyText(JTextComponent comp) {
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent e) {
		comp.copy();
	}

	/**
	 * Evaluated on every call, ignoring the setEnabled flag. Copying needs selected text in an
	 * enabled component, which does not have to be editable.
	 */
	public boolean isEnabled() {
		if (comp.isEnabled() && (comp.getSelectedText() != null)) {
			return true;
		} else {
			return false;
		}
	}

}
