/*
 * Shows a left-aligned label that carries the asterisk icon when the field is required.
 */
package org.renrilin.framework.gui.widgets;

import javax.swing.JLabel;

import org.renrilin.framework.properties.Icons;

public class RequiredLabel extends JLabel {

	public RequiredLabel(String text) {
		this(text, false);
	}

	public RequiredLabel(String text, boolean required) {
		// Without the required flag there is no icon; a zero gap places the asterisk right against
		// the text.
		super(text, required ? Icons.ASTERIK : null, JLabel.LEFT);
		setIconTextGap(0);
	}

}
