/*
 * Collects static helpers for building consistent Swing pieces. It can equalise widths across
 * components, wrap an icon so it stays at the top, and render HTML text in the label font. It also
 * makes separators that do not grow in height and titled borders with extra padding. The class
 * cannot be instantiated.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Set;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import org.renrilin.framework.gui.box.BxY;

public class GuiTools {

	private GuiTools() {
	}

	/**
	 * Adjust the component's preferred size width to the maximum of the components.
	 */
	public static void adjust(Set<JComponent> components) {
		// Copies the set into an array for the varargs overload; iteration order of the set does
		// not affect the result.
		JComponent[] componentsArray = new JComponent[components.size()];
		adjust(components.toArray(componentsArray));
	}

	/**
	 * Adjust the component's preferred size width to the maximum of the components.
	 */
	public static void adjust(JComponent... components) {
		// First pass finds the widest preferred width; second pass applies it, e.g. widths 80 and
		// 120 both become 120.
		int size = 0;
		for (JComponent component : components) {
			int width = component.getPreferredSize().width;
			if (width > size) {
				size = width;
			}
		}
		for (JComponent component : components) {
			// Each component keeps its own preferred height; preferred and minimum width are set,
			// maximum is not.
			Dimension dimension = new Dimension(size, component.getPreferredSize().height);
			component.setPreferredSize(dimension);
			component.setMinimumSize(dimension);
		}
	}

	/**
	 * Create ICON component.
	 */
	public static Component crtIcon(Icon icon) {
		// Vertical glue under the label pins the icon to the top of the box.
		return new BxY(new JLabel(icon), Box.createVerticalGlue());
	}

	/**
	 * Create TEXT component.
	 */
	public static JTextPane crtText(String text) {
		JTextPane textPane = new JTextPane();
		textPane.setEditorKit(new HTMLEditorKit());
		// Reading the label font makes HTML text look like ordinary JLabel text.
		Font font = UIManager.getFont("Label.font");
		String fontFamily = "font-family:'" + font.getFamily() + "';";
		String fontSize = "font-size:" + font.getSize() + ";";
		String fontWeight = font.isBold() ? "font-weight:bold;" : "";
		String fontStyle = font.isItalic() ? "font-style:italic;" : "";
		// The text is inserted as HTML markup inside a styled DIV, not escaped.
		String html = "<DIV STYLE=\"" + fontFamily + fontSize + fontWeight + fontStyle + "\">" + text + "</DIV>";
		textPane.setText(html);
		textPane.setFocusable(false);
		textPane.setEditable(false);
		textPane.setOpaque(false);
		// A 1-pixel bottom inset; the pane is transparent, read-only and skipped by keyboard
		// focus.
		textPane.setBorder(new EmptyBorder(0, 0, 1, 0));
		// Caret at 0 keeps the top of the text in view.
		textPane.setCaretPosition(0);
		textPane.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent evt) {
				JTextPane pane = (JTextPane) evt.getSource();
				if (evt.getEventType() == HyperlinkEvent.EventType.ENTERED) {
					// Change the cursor to Hand cursor.
					pane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else if (evt.getEventType() == HyperlinkEvent.EventType.EXITED) {
					// Set the Default Cursor.
					pane.setCursor(Cursor.getDefaultCursor());
				} else if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					// The listener only changes the cursor; activating a link with a URL shows the
					// wait cursor.
					if (evt.getURL() != null) {
						pane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					}
				}
			}
		});
		return textPane;
	}

	/**
	 * Create SEPARATOR component.
	 */
	public static Component crtSeparator() {
		Component component = new JSeparator();
		// Limit the maximum height to the preferred height, keeping the full width
		component.setMaximumSize(new Dimension(component.getMaximumSize().width, component.getPreferredSize().height));
		return component;
	}

	/**
	 * Create border.
	 */
	public static Border crtBorder(String title) {
		// Add a small margin around the titled border's content.

		return new TitledBorder(title) {
			@Override
			public Insets getBorderInsets(Component c) {
				Insets insets = super.getBorderInsets(c);
				// Example: title insets of 16, 2, 2, 2 become 21, 4, 7, 4.
				final int MARGIN_TB = 5;
				final int MARGIN_LR = 2;
				return new Insets(insets.top + MARGIN_TB, insets.left + MARGIN_LR, insets.bottom + MARGIN_TB, insets.right + MARGIN_LR);
			}

		};
	}

	/**
	 * Create border.
	 */
	public static Border crtBorder(Component container, JComponent component) {

		// Delegates to ComponentTitledBorder, which places a component in the border's title.
		return new ComponentTitledBorder(container, component);
	}

}
