/*
 * Shows a value as text that users cannot edit, focus or tab into, drawn without a background.
 */
package org.renrilin.framework.gui.widgets;

import javax.swing.JTextField;

public class ReadOnlyTextField extends JTextField {

	public ReadOnlyTextField(Object object) {
		this();
		// A null object leaves the field empty; otherwise its toString is shown.
		if (object != null) {
			setText(object.toString());
		}
		setEditable(false);
		setOpaque(false);
	}

	public ReadOnlyTextField() {
		setEditable(false);
		setOpaque(false);
	}

	@Override
	public boolean isFocusable() {
		// Always false, so tab traversal and clicks never focus the field.
		return false;
	}

}
