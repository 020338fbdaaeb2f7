/*
 * Fixes the button to 120 by 24 pixels, a wider counterpart of Button.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dimension;

import javax.swing.Action;

public class LargeButton extends BasicButton {

	private final static int WIDTH = 120;

	public LargeButton() {
		// Explicit sizes stop the later setAction text from changing the width.
		Dimension preferredSize = getPreferredSize();
		preferredSize.width = WIDTH;
		setPreferredSize(preferredSize);
		setMinimumSize(preferredSize);
		setMaximumSize(preferredSize);

	}

	public LargeButton(Action action) {
		this();
		setAction(action);
	}

}
