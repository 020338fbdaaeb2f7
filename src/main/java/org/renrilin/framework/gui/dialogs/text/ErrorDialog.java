/*
 * Shows caller-supplied text next to the look-and-feel error icon, under a localized error title
 * and with the error root-pane decoration.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.awt.Dialog;

import javax.swing.JRootPane;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class ErrorDialog extends AbstractTextDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	/**
	 * The text is shown exactly as given; ThrowableDialog passes a formatted throwable here.
	 */
	public ErrorDialog(Dialog owner, String text)
	{
		super(owner, new TextDialogPanel(text, ICON_JRE.UI_MANAGER_OPTION_PANE_ERROR));
	}
	

	
	@Override
	protected String getDialogTitle()
	{
		return NLS_TITLE;
	}

	@Override
	protected int getWindowDecorationStyle()
	{
		return JRootPane.ERROR_DIALOG;
	}
}
