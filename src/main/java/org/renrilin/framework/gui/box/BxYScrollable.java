package org.renrilin.framework.gui.box;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;

/**
 * Vertical box inside a scroll pane.
 * 
 * The scrollable view is a vertical box added to a scroll pane.
 */
@SuppressWarnings("serial")
public class BxYScrollable extends JScrollPane {

	private JComponent mainPanel;

	class MyView extends BxY implements Scrollable {

		MyView() {
			super();
		}

		/**
		 * Height is not tied to the viewport, so a taller content scrolls vertically.
		 */
		public boolean getScrollableTracksViewportHeight() {
			return false;
		}

		/**
		 * Width always follows the viewport, so the horizontal scrollbar never has anything to
		 * scroll.
		 */
		public boolean getScrollableTracksViewportWidth() {
			return true;
		}

		public Dimension getPreferredScrollableViewportSize() {
			return getPreferredSize();
		}

		/**
		 * Both increments come from the outer pane's vertical scrollbar, whatever the orientation.
		 */
		public int getScrollableBlockIncrement(Rectangle visibleRect,
				int orientation, int direction) {
			return getVerticalScrollBar().getBlockIncrement();
		}

		public int getScrollableUnitIncrement(Rectangle visibleRect,
				int orientation, int direction) {
			return getVerticalScrollBar().getUnitIncrement();
		}

	}

	public BxYScrollable() {
		super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
		setViewportView(getMainPanel());
		setBorder(null);
		
		// Keep the view scrolled to the top until the pane is first shown
		addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if (BxYScrollable.this.isShowing()) {
					// Only needed until first shown
					BxYScrollable.this.removeHierarchyListener(this);
				}
				
				// Reset scroll pane view
				getVerticalScrollBar().setValue(0);
			}
		});
	}

	public BxYScrollable(Component... components) {
		this();
		addAll(components);
	}

	/**
	 * The view is created lazily, so it exists even if add is reached before this constructor body
	 * runs.
	 */
	private JComponent getMainPanel() {
		if (mainPanel == null) {
			mainPanel = new MyView();
		}

		return mainPanel;
	}

	/**
	 * Only this add overload is sent to the inner view; the other add overloads still add to the
	 * scroll pane itself.
	 */
	@Override
	public Component add(Component component) {
		getMainPanel().add(component);
		return component;
	}

	public void addAll(Component... components) {
		for (Component component : components) {
			add(component);
		}
	}

	/**
	 * Enables or disables this component and its inner view.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		getMainPanel().setEnabled(enabled);
	}

}
