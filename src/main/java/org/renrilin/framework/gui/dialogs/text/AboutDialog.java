/*
 * Shows the localized about text beside the information icon in an information-styled text dialog,
 * and supplies its localized title through getDialogTitle. Title and text are looked up once, when
 * the class loads.
 */
package org.renrilin.framework.gui.dialogs.text;

import javax.swing.JRootPane;

import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class AboutDialog extends AbstractTextDialog implements ITitleableDialog
{
	public static enum NLS {
		TITLE,
		TEXT
	}
	
	/**
	 * Resolved at class load, so getDialogTitle already has the value when the base constructor
	 * calls it.
	 */
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);
	
	public AboutDialog()
	{
	}

	public AboutDialog(AbstractFinishDialog owner)
	{
		super(owner, new TextDialogPanel(NLS_TEXT, Icons.INFORMATION));
	}

	@Override
	public String getDialogTitle()
	{
		return NLS_TITLE;
	}
	
	@Override
	protected int getWindowDecorationStyle()
	{
		return JRootPane.INFORMATION_DIALOG;
	}
}
