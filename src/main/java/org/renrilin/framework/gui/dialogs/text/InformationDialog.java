/*
 * Shows caller-supplied text beside the look-and-feel information icon, under a localized title
 * and with the information root-pane decoration.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.awt.Dialog;

import javax.swing.JRootPane;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public class InformationDialog extends AbstractTextDialog
{
	public static enum NLS {
		TITLE
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	
	/**
	 * Any Dialog may own this one, unlike HelpDialog and AboutDialog, which take an
	 * AbstractFinishDialog owner.
	 */
	public InformationDialog(Dialog owner, String text)
	{
		super(owner, new TextDialogPanel(text, ICON_JRE.UI_MANAGER_OPTION_PANE_INFORMATION));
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
