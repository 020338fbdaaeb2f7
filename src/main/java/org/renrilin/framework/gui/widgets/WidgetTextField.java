/*
 * Single-line text widget that supplies a lazily created text field to the shared base class. It
 * also makes the field accessor public.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class WidgetTextField extends AbstractWidgetTextComponent {
	private JTextComponent textComponent;
	
	public WidgetTextField(Enum enumColumn, boolean required) {
        super(enumColumn, required);
    }
	
	public WidgetTextField(Enum enumColumn) {
	    super(enumColumn, false);
	}
	
	public JTextComponent getTextComponent() {
		if (textComponent == null) {
			textComponent = new JTextField();
			// Keeps the computed width but fixes the preferred height at 24 pixels.
			textComponent.setPreferredSize(new Dimension(textComponent.getPreferredSize().width, 24));
		}
		return textComponent;
	}
}
