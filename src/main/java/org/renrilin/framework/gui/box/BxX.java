/*
 * Box that lines up its children left to right, adding the X-axis BoxLayout after the base
 * constructor sets the border or adds components.
 */
package org.renrilin.framework.gui.box;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.border.Border;

/**
 * Box laying out its components horizontally.
 */
@SuppressWarnings("serial")
public class BxX extends Bx {

	public BxX(String title) {
		super(title);
		init();
	}

	public BxX(Border border) {
		super(border);
		init();
	}

	public BxX(Component... components) {
		super(components);
		init();
	}

	public BxX(Border border, Component... components) {
		super(border, components);
		init();
	}

	/**
	 * BoxLayout reads the children when it lays them out, so components added earlier by the super
	 * constructor are still arranged by it.
	 */
	private void init() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

}
