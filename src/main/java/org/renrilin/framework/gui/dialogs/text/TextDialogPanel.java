/*
 * Lays out a text pane inside a scroll pane for the text dialogs, with an optional icon placed to
 * its left.
 */
package org.renrilin.framework.gui.dialogs.text;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.GuiTools;

@SuppressWarnings("serial")
public class TextDialogPanel extends BxY
{
	private String text;
	private JTextPane textArea;
	
	public TextDialogPanel(String text, Icon icon)
	{
		super();
		this.text = text;
		
		// A null icon gives just the scrolling text; otherwise the icon, a small gap and the text
		// sit in one row.
		if(icon == null)
		{
			add(new JScrollPane(getTextPane()));
		}
		else
		{
			add(new BxX(
					GuiTools.crtIcon(icon), 
					Gap.small(),
					new JScrollPane(getTextPane())));
		}
	}

	
	private JTextPane getTextPane()
	{
		if(textArea == null)
		{
			textArea = new PrintableTextPane();
			textArea.setText(new StringBuilder("<PRE>").append(text).toString());
			// Moving the caret to 0 keeps the view at the start of the text instead of where
			// setText left it.
			textArea.setCaretPosition(0);
		}
		return textArea;
	}
}
