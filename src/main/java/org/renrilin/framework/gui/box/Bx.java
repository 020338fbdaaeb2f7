package org.renrilin.framework.gui.box;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Base class for creating GUI boxes.
 */
@SuppressWarnings("serial")
public abstract class Bx extends JPanel {

	/**
	 * A titled frame with 5 pixels of padding on each side between the frame and the contents.
	 */
	public Bx(String title) {
		// Title
		Border b1 = BorderFactory.createTitledBorder(title);

		// Empty space
		Border b2 = BorderFactory.createEmptyBorder(5, 5, 5, 5);

		// Border = (title + empty space)
		Border b = BorderFactory.createCompoundBorder(b1, b2);

		setBorder(b);
	}

	public Bx(Border border) {
		setBorder(border);
	}

	public Bx(Border border, Component... components) {
		this(border);
		addAll(components);
	}

	/**
	 * No border is set by this constructor.
	 */
	public Bx(Component... components) {
		addAll(components);
	}

	public void addAll(Component... components) {
		for (Component component : components) {
			add(component);
		}
	}

	/**
	 * Enables or disables this component and all of its direct children.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Only direct children are switched. Deeper components are reached only when a child
		// passes the call on itself, as Bx does.
		super.setEnabled(enabled);

		for (int i = 0; i < getComponentCount(); i++) {
			getComponent(i).setEnabled(enabled);
		}
	}

}
