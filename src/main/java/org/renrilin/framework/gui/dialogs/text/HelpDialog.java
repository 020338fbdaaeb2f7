/*
 * Shows caller-supplied help text next to the help icon, under a localized title and with
 * information-style decoration.
 */
package org.renrilin.framework.gui.dialogs.text;

import javax.swing.JRootPane;

import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class HelpDialog extends AbstractTextDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	
	/**
	 * The owner must be an AbstractFinishDialog, which is handed on as the base class's Dialog
	 * owner.
	 */
	public HelpDialog(AbstractFinishDialog owner, String helpText)
	{
		super(owner, new TextDialogPanel(helpText, Icons.HELP));
	}
	

	@Override
	protected String getDialogTitle()
	{
		return NLS_TITLE;
	}

	@Override
	protected int getWindowDecorationStyle()
	{
		return JRootPane.INFORMATION_DIALOG;
	}
}
