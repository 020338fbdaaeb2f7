package org.renrilin.framework.gui.widgets;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.gui.actions.text.ActionCopyText;
import org.renrilin.framework.gui.actions.text.ActionCutText;
import org.renrilin.framework.gui.actions.text.ActionDeleteText;
import org.renrilin.framework.gui.actions.text.ActionPasteText;
import org.renrilin.framework.gui.actions.text.SelectAllAction;

/**
 * TextComponent Context Menu Listener.
 * 
 * Show the pop-up for any text component on the popup trigger mouse event.
 */
public class TextComponentContextMenuListener implements AWTEventListener {

	public void eventDispatched(AWTEvent event) {
		final MouseEvent me = (MouseEvent) event;
		// The popup trigger comes on press on some platforms and on release on others, so every
		// mouse event is checked.
		if (!me.isPopupTrigger()) // if not a popup trigger
		{
			return;
		}
		// Finds the component actually under the pointer, which may be nested inside the event
		// source.
		final Component comp = SwingUtilities.getDeepestComponentAt(me.getComponent(), me.getX(), me.getY());
		if (!(comp instanceof JTextComponent)) // if it's not text component
		{
			return;
		}
		// Show the menu after the current mouse event has been handled
		final Runnable runnable = new ShowContextMenuRunnable(me.getComponent(), comp, me.getPoint());
		// Showing later lets the current mouse event finish first.
		SwingUtilities.invokeLater(runnable);
	}

	private static class ShowContextMenuRunnable implements Runnable {
		private final Component _source;
		private final Component _comp;
		private final Point _point;

		public ShowContextMenuRunnable(Component source, Component comp, Point point) {
			_source = source;
			_comp = comp;
			_point = point;
		}

		public void run() {
			// If some menu is opened, do not show the popup:
			if ((MenuSelectionManager.defaultManager().getSelectedPath()).length > 0) {
				return;
			}

			// Show popup
			JTextComponent tc = (JTextComponent) _comp;
			// A fresh menu is built each time, bound to the clicked component.
			JPopupMenu menu = new JPopupMenu();
			menu.add(new ActionCutText(tc));
			menu.add(new ActionCopyText(tc));
			menu.add(new ActionPasteText(tc));
			menu.add(new ActionDeleteText(tc));
			menu.addSeparator();
			menu.add(new SelectAllAction(tc));
			// Transform the coordinate "point" to one based on the new receiver
			Point pt = SwingUtilities.convertPoint(_source, _point, tc);
			menu.show(tc, pt.x, pt.y);
		}
	}

}
