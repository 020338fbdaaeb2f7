/*
 * Box that stacks its children top to bottom, adding the Y-axis BoxLayout after the base
 * constructor sets the border or adds components.
 */
package org.renrilin.framework.gui.box;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.border.Border;

/**
 * Box laying out its components vertically.
 */
@SuppressWarnings("serial")
public class BxY extends Bx {

	public BxY(String title) {
		super(title);
		init();
	}

	public BxY(Border border) {
		super(border);
		init();
	}

	public BxY(Component... components) {
		super(components);
		init();
	}

	public BxY(Border border, Component... components) {
		super(border, components);
		init();
	}

	/**
	 * BoxLayout reads the children when it lays them out, so components added earlier by the super
	 * constructor are still arranged by it.
	 */
	private void init() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

}
