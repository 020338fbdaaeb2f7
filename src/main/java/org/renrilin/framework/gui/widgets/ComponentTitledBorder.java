package org.renrilin.framework.gui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Titled border whose title is a component, for example a label with an icon. The title is
 * painted over the top line of the look and feel's titled border, near the left edge.
 */
public class ComponentTitledBorder implements Border {

	/**
	 * Distance in pixels from the left edge to the title.
	 */
	private static final int OFFSET = 5;

	private Border border = UIManager.getBorder("TitledBorder.border");

	private Component container;

	private JComponent component;

	/**
	 * The container hosts the component while it is painted; it must be a Container.
	 */
	public ComponentTitledBorder(Component container, JComponent component) {
		this.container = container;
		this.component = component;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Insets borderInsets = border.getBorderInsets(c);
		Insets insets = getBorderInsets(c);
		// The line runs through the middle of the title.
		int lineY = (insets.top - borderInsets.top) / 2;
		border.paintBorder(c, g, x, y + lineY, width, height - lineY);
		Dimension size = component.getPreferredSize();
		// Clears the line behind the title.
		g.setColor(c.getBackground());
		g.fillRect(x + OFFSET, y, size.width, size.height);
		SwingUtilities.paintComponent(g, component, (Container) container, x + OFFSET, y, size.width,
				size.height);
	}

	public Insets getBorderInsets(Component c) {
		Insets insets = border.getBorderInsets(c);
		return new Insets(Math.max(insets.top, component.getPreferredSize().height), insets.left,
				insets.bottom, insets.right);
	}

	public boolean isBorderOpaque() {
		return false;
	}

}
