/*
 * Multi-line text widget that supplies a lazily created text area to the shared base class.
 */
package org.renrilin.framework.gui.widgets;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class WidgetTextArea extends AbstractWidgetTextComponent {
	private JTextComponent textComponent;
	
	public WidgetTextArea(Enum enumColumn, boolean required) {
        super(enumColumn, required);
    }
	
	public WidgetTextArea(Enum enumColumn) {
	    super(enumColumn, false);
	}
	
	protected JTextComponent getTextComponent() {
		if (textComponent == null) {
			// Five rows tall; zero columns leaves the width to the layout.
			textComponent = new JTextArea(5, 0);
		}
		return textComponent;
	}
}
