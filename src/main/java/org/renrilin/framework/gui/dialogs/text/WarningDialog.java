/*
 * Shows caller-supplied text next to the look-and-feel warning icon, under a localized title and
 * with the warning root-pane decoration.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.awt.Dialog;

import javax.swing.JRootPane;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class WarningDialog extends AbstractTextDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	
	/**
	 * Callers pass the complete message; nothing is added to it.
	 */
	public WarningDialog(Dialog owner, String text)
	{
		super(owner, new TextDialogPanel(text, ICON_JRE.UI_MANAGER_OPTION_PANE_WARNING));
	}
	

	
	@Override
	protected String getDialogTitle()
	{
		return NLS_TITLE;
	}

	@Override
	protected int getWindowDecorationStyle()
	{
		return JRootPane.WARNING_DIALOG;
	}
}
