package org.renrilin.framework.gui.actions.text;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import org.renrilin.framework.gui.actions.other.ActionSelectAll;

/**
 * Name and Ctrl+A shortcut come from ActionSelectAll.
 */
@SuppressWarnings("serial")
public class SelectAllAction extends ActionSelectAll {

	private JTextComponent comp;

	public SelectAllAction(JTextComponent comp) {
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent e) {
		comp.selectAll();
	}

	/**
	 * Evaluated on every call, ignoring the setEnabled flag. True while the component is enabled
	 * and has some text.
	 */
	public boolean isEnabled() {
		if (comp.isEnabled() && (comp.getDocument().getLength() > 0)) {
			return true;
		} else {
			return false;
		}
	}

}
