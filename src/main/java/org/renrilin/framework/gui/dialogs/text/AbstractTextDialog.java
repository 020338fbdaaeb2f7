/*
 * Base for dialogs that show one TextDialogPanel with a single close button and no separator. The
 * two-argument constructor installs the panel and asks the subclass hooks for the title and the
 * root-pane decoration style. It then makes the finish button the default, so Enter closes the
 * dialog.
 */
package org.renrilin.framework.gui.dialogs.text;

import java.awt.Dialog;

import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;

@SuppressWarnings("serial")
public abstract class AbstractTextDialog extends AbstractFinishDialog
{
	public AbstractTextDialog()
	{
	}
	
	public AbstractTextDialog(Dialog owner, TextDialogPanel textDialogPanel)
	{
		super(owner);

		init(textDialogPanel);
	}

	/**
	 * The hooks run while the object is still being constructed, so an implementation must not
	 * rely on its own instance fields; the shown subclasses return static constants.
	 */
	private void init(TextDialogPanel textDialogPanel)
	{
		setMainPanel(textDialogPanel);
		setTitle(getDialogTitle());
		getRootPane().setWindowDecorationStyle(getWindowDecorationStyle());
		setDefaultButton(getButtonFinish());
	}
	
	
	@Override
	protected boolean isShowSeparator()
	{
		return false;
	}
	
	/**
	 * Switching the inherited finish action to close mode turns the single button into a plain
	 * dismiss button.
	 */
	@Override
	protected ActionFinish getActionFinish()
	{
		ActionFinish action = super.getActionFinish();
		action.setModeClose();
		return action;
	}
	
	protected abstract String getDialogTitle();
	
	protected abstract int getWindowDecorationStyle();
}
