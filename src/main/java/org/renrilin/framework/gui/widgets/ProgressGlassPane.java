package org.renrilin.framework.gui.widgets;

import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Glass pane shown while a dialog's worker thread runs. It is transparent, shows the wait cursor
 * and swallows all mouse and key events, so the dialog below cannot be used until it is hidden.
 */
public class ProgressGlassPane extends JComponent {

	public ProgressGlassPane() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Having listeners makes this pane the target of every mouse event over the dialog.
		MouseAdapter mouseAdapter = new MouseAdapter() {
		};
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
		addMouseWheelListener(mouseAdapter);
		// Consumed key events never reach the key bindings, including the dialog's shortcuts.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				e.consume();
			}

			@Override
			public void keyTyped(KeyEvent e) {
				e.consume();
			}
		});
		// Tab and Shift+Tab must not move the focus out of the pane.
		setFocusTraversalKeysEnabled(false);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Takes the focus, so key events come here instead of to the component below.
		if (visible) {
			requestFocusInWindow();
		}
	}

}
