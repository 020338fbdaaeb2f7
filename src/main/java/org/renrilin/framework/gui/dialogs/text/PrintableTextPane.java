package org.renrilin.framework.gui.dialogs.text;

import javax.swing.JTextPane;

/**
 * Read-only text pane of the text dialogs. Its text is HTML, so the markup in messages, help and
 * about texts is rendered.
 */
@SuppressWarnings("serial")
public class PrintableTextPane extends JTextPane {

	public PrintableTextPane() {
		setContentType("text/html");
		setEditable(false);
	}

}
