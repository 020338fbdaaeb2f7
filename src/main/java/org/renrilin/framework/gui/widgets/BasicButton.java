/*
 * Sets a uniform button look: zero margins, a 2-pixel icon gap and a fixed height of 24 for the
 * preferred, minimum and maximum sizes, keeping the look-and-feel width.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;

public class BasicButton extends JButton {

	public final static int HEIGHT = 24;

	public BasicButton() {
		this.init();
	}

	public BasicButton(Action action) {
		super(action);
		this.init();
	}

	private void init() {
		setMargin(new Insets(0, 0, 0, 0));
		setIconTextGap(2);
		// Width comes from the look and feel; only the height is overridden, so layouts cannot
		// stretch it vertically.
		Dimension preferredSize = getPreferredSize();
		preferredSize.height = HEIGHT;
		setPreferredSize(preferredSize);
		setMinimumSize(preferredSize);
		setMaximumSize(preferredSize);
	}

}
