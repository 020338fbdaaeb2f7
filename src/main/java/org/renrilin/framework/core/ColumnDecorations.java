/*
 * Carries a column's visibility and width, set in the constructor and read through two getters.
 */
package org.renrilin.framework.core;

public class ColumnDecorations {
	
	private boolean visible;
	private int width;
	
	public ColumnDecorations(boolean visible, int width) {
		this.visible = visible;
		this.width = width;
	}
	
	public boolean isVisible() {
		return visible;
	}
	public int getWidth() {
		return width;
	}
}
