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
public class ActionPasteText extends BasicAbstractAction {

	/**
	 * Required keys for i18n: - TEXT
	 */
	public enum NLS {
		TEXT
	};

	// Read NLS values
	private static final String NLS_TEXT = NlsMessages
			.getString(NLS.TEXT);
	private static final Icon ICON = Icons.PASTE;

	private JTextComponent comp;

	public ActionPasteText(JTextComponent comp) {
		super(NLS_TEXT, ICON);
		setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_V,
				InputEvent.CTRL_DOWN_MASK));
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent e) {
		comp.paste();
	}

	/**
	 * Evaluated on every call, ignoring the setEnabled flag. Pasting needs an editable and enabled
	 * component; no selection is required.
	 */
	public boolean isEnabled() {
		if (comp.isEditable() && comp.isEnabled()) {
			return true;
		} else {
			return false;
		}
	}

}
