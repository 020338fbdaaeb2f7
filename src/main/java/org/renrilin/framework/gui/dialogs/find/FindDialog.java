/*
 * Opens a find dialog over a grid dialog's table by wrapping a FindPanel for that table and making
 * the panel's Find button the default button, so Enter starts a search. The finish button only
 * closes the dialog. The no-argument constructor sets no main panel, title or default button.
 */
package org.renrilin.framework.gui.dialogs.find;

import javax.swing.JRootPane;

import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.i18n.NlsMessages;

public class FindDialog extends AbstractFinishDialog implements ITitleableDialog {
	// -----------------------------------------------------------------------------------------------------------------
	public enum NLS {
		TITLE
	}

	// -----------------------------------------------------------------------------------------------------------------
	// NLS Messages -------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);

	// -----------------------------------------------------------------------------------------------------------------

	public FindDialog(){
		super();
	}

	// -----------------------------------------------------------------------------------------------------------------

	public FindDialog(AbstractGridDialog abstractGridDialog) {
		super(abstractGridDialog);
		// The panel has to be set here, because the default-button step below casts getMainPanel()
		// back to FindPanel.
		setMainPanel(new FindPanel(abstractGridDialog.getTable()));
		setTitle(getDialogTitle());
		getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
		getRootPane().setDefaultButton(((FindPanel)getMainPanel()).getButtonFind());
	}

	// -----------------------------------------------------------------------------------------------------------------

	/** Return instance of ActionFinish for creating Finish button of AbstractFinishDialog */
	@Override // AbstractFinishDialog
	protected ActionFinish getActionFinish() {
		// Keeps the base finish action and only switches it to close mode, so the dialog shows a
		// close button.
		ActionFinish action = super.getActionFinish();
		action.setModeClose();
		return action;
	}

	// -----------------------------------------------------------------------------------------------------------------
	@Override
	public String getDialogTitle() {
		// The same localized title serves setTitle in the constructor and callers using
		// ITitleableDialog.
		return NLS_TITLE;
	}

	// -----------------------------------------------------------------------------------------------------------------
}
