/*
 * Stand-in for the class of the same name that exists only in Windows JDKs. It provides just the
 * two tree icons GuiUtils uses, so the build runs on any JDK.
 */
package com.sun.java.swing.plaf.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class WindowsTreeUI {

	/**
	 * Expanded node: a small box with a minus.
	 */
	public static class ExpandedIcon implements Icon {

		protected static final int SIZE = 9;
		protected static final int HALF_SIZE = 4;

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(Color.WHITE);
			g.fillRect(x, y, SIZE - 1, SIZE - 1);
			g.setColor(Color.GRAY);
			g.drawRect(x, y, SIZE - 1, SIZE - 1);
			g.setColor(Color.BLACK);
			g.drawLine(x + 2, y + HALF_SIZE, x + SIZE - 3, y + HALF_SIZE);
		}

		public int getIconWidth() {
			return SIZE;
		}

		public int getIconHeight() {
			return SIZE;
		}
	}

	/**
	 * Collapsed node: the same box with a plus.
	 */
	public static class CollapsedIcon extends ExpandedIcon {

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			super.paintIcon(c, g, x, y);
			g.drawLine(x + HALF_SIZE, y + 2, x + HALF_SIZE, y + SIZE - 3);
		}
	}

}
