/*
 * Fixes the button to 90 by 24 pixels, whatever its text.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dimension;

import javax.swing.Action;

public class Button extends BasicButton {

	private final static int WIDTH = 90;

	public Button() {
		// Once set explicitly, the preferred size no longer tracks text, so the later setAction
		// keeps this width.
		Dimension preferredSize = getPreferredSize();
		preferredSize.width = WIDTH;
		setPreferredSize(preferredSize);
		setMinimumSize(preferredSize);
		setMaximumSize(preferredSize);
	}

	public Button(Action action) {
		this();
		setAction(action);
	}

}
