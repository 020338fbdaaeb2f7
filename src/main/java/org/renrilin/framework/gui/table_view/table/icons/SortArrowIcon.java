package org.renrilin.framework.gui.table_view.table.icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Small triangle shown in a column header: pointing up for ascending, down for descending. NONE
 * paints nothing but keeps the same size, so all header texts line up.
 */
public class SortArrowIcon implements Icon {

	public enum Direction {
		NONE, ASCENDING, DECENDING
	}

	private static final int WIDTH = 8;
	private static final int HEIGHT = 8;

	private Direction direction;

	public SortArrowIcon(Direction direction) {
		this.direction = direction;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (direction == Direction.NONE) {
			return;
		}
		g.setColor(c.getForeground());
		// Rows of 7, 5, 3 and 1 pixels, centred vertically.
		int top = y + (HEIGHT - 4) / 2;
		for (int i = 0; i < 4; i++) {
			int row = (direction == Direction.ASCENDING) ? top + 3 - i : top + i;
			g.drawLine(x + i, row, x + WIDTH - 2 - i, row);
		}
	}

	public int getIconWidth() {
		return WIDTH;
	}

	public int getIconHeight() {
		return HEIGHT;
	}

}
