/*
 * Shows a throwable as an error dialog, using TableUtils to turn it into the displayed text.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.awt.Dialog;

import org.renrilin.framework.gui.table_view.table.TableUtils;

@SuppressWarnings("serial")
public class ThrowableDialog extends ErrorDialog
{
	public ThrowableDialog(Dialog owner, Throwable throwable)
	{
		super(owner, TableUtils.throwableToString(throwable));
	}
}
