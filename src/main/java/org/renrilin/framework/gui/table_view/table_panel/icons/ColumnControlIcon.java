package org.renrilin.framework.gui.table_view.table_panel.icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icon of the column control button: a small table of three columns above a down arrow.
 */
public class ColumnControlIcon implements Icon {

	private static final int WIDTH = 10;
	private static final int HEIGHT = 10;

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(c.getForeground());
		// Table outline with two column lines.
		g.drawRect(x, y, 8, 5);
		g.drawLine(x + 3, y, x + 3, y + 5);
		g.drawLine(x + 6, y, x + 6, y + 5);
		// Down arrow: rows of 5, 3 and 1 pixels.
		for (int i = 0; i < 3; i++) {
			g.drawLine(x + 2 + i, y + 7 + i, x + 6 - i, y + 7 + i);
		}
	}

	public int getIconWidth() {
		return WIDTH;
	}

	public int getIconHeight() {
		return HEIGHT;
	}

}
