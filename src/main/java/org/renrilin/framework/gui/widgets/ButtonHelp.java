/*
 * Makes a square, text-free help button from Button's fixed sizes.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dimension;

import javax.swing.Action;

/**
 * A special Help button.
 * 
 */
public class ButtonHelp extends Button {

	public ButtonHelp(Action action) {
		super(action);

		// Removes the action's label so only its icon shows.
		setText(null);

		Dimension preferredSize = getPreferredSize();
		// Width is set equal to the height, giving 24 by 24; minimum and maximum stay 90 by 24
		// from Button.
		preferredSize.width = (int) preferredSize.getHeight();
		setPreferredSize(preferredSize);
	}

}
