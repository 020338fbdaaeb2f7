/*
 * Reports how many tasks ran and how long they took in hours, as localized text in an information
 * dialog. The constructor fills the localized pattern with the count and with the result of
 * hoursString, in that order.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.text.DecimalFormat;

import javax.swing.JRootPane;

import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class TotalTimeDialog extends AbstractTextDialog implements ITitleableDialog
{
	public static enum NLS {
		TITLE,
		TEXT
	}
	
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);
	
	public TotalTimeDialog()
	{
	}

	public TotalTimeDialog(
			AbstractFinishDialog owner, 
			int taskCount, 
			long time)
	{
		super(owner, new TextDialogPanel(
				String.format(NLS_TEXT, taskCount, hoursString(time)), 
				Icons.INFORMATION));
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
	
	private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(".0");
	
	/**
	 * Milliseconds are integer-divided to whole seconds, then divided by 3600 and formatted with
	 * one decimal and no forced leading digit. For example, 5400000 ms gives 5400 s and 1.5 h,
	 * printed as 1.5, while 1800000 ms gives 0.5, printed as .5.
	 */
	public static String hoursString(long elapsedTimeMillis) 
	{
		double elapsedTimeSeconds = elapsedTimeMillis/1000;
		double hours = elapsedTimeSeconds/3600;//60*60;
		return DECIMAL_FORMAT.format(hours);
	}
}
