/*
 * Factory for fixed-size square spacers of 5, 10 or 20 pixels, or any given size, to put between
 * components in boxes.
 */
package org.renrilin.framework.gui.box;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;

public class Gap {

	public static Component small() {
		return gap(5);
	}

	public static Component medium() {
		return gap(10);
	}

	public static Component large() {
		return gap(20);
	}

	/**
	 * The rigid area is square, so the same gap works in horizontal and vertical boxes.
	 */
	public static Component gap(int gap) {
		return Box.createRigidArea(new Dimension(gap, gap));
	}

}
