/*
 * Forces upper-case input with no spaces by checking each insertion before it reaches the
 * document.
 */
package org.renrilin.framework.gui.widgets;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class UpperCaseNoSpacesDocument extends PlainDocument {

	/**
	 * Insert String.
	 */

	public void insertString(int offset, String string, AttributeSet attributes) throws BadLocationException {
		boolean fit = true;
		// Any space makes the whole insertion be dropped silently, e.g. pasted "ab c" inserts
		// nothing.
		if (string.indexOf(' ') != -1) // Spaces are forbidden
		{
			fit = false;
		}
		if (fit)
		{
			// Allowed text is upper-cased, e.g. "abc" becomes "ABC".
			super.insertString(offset, string.toUpperCase(), attributes);
		}
	}

}
