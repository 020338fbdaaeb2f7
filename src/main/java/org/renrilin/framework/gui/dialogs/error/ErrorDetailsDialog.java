/*
 * Shows a throwable's message beside the look-and-feel error icon, with a details button that
 * opens a ThrowableDialog for the same throwable. The constructor stores the throwable before it
 * calls setMainPanel(getMainPanel()), because getMainPanel builds its panel from
 * throwable.getMessage() and caches it in bxY. The Enter key and the finish button both run an
 * action that only disposes this dialog.
 */
package org.renrilin.framework.gui.dialogs.error;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JRootPane;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.text.ThrowableDialog;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

public class ErrorDetailsDialog extends AbstractFinishDialog {
	// -----------------------------------------------------------------------------------------------------------------
	// NLS Messages -------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------
	private static final String NLS_BUTTON_DETAILS = NlsMessages.getString(NLS.BUTTON_DETAILS);
	private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
	// -----------------------------------------------------------------------------------------------------------------
	public enum NLS{
		BUTTON_DETAILS,
		TITLE
	}
	/**
	 * Source of the label text and of the details dialog's content.
	 */
	private Throwable throwable;
	/**
	 * Null until the first getMainPanel call, then returned unchanged, so repeated calls hand out
	 * the same component.
	 */
	private BxY bxY;
	private BasicAbstractAction actionDetails;
	// -----------------------------------------------------------------------------------------------------------------
	public ErrorDetailsDialog(Dialog owner, Throwable throwable) {
		super(owner);
		
		this.throwable = throwable;
		setMainPanel(getMainPanel());
		// Makes Enter press the finish button, which disposes the dialog.
		getRootPane().setDefaultButton(getButtonFinish());
		
		// An owner titled "Import" gives "Import - " followed by the localized title; a null owner
		// gives the localized title alone.
		setTitle((owner == null ? "" : owner.getTitle() + " - ") + NLS_TITLE);
		getRootPane().setWindowDecorationStyle(JRootPane.ERROR_DIALOG);
	}
	// -----------------------------------------------------------------------------------------------------------------
	@Override public Component getMainPanel() {
		if(bxY == null){
			bxY = new BxY();
			BxYScrollable scrollable = new BxYScrollable();
			// A throwable with a null message gives a label with no text, leaving only the icon.
			scrollable.add(new BxX( GuiTools.crtIcon(ICON_JRE.UI_MANAGER_OPTION_PANE_ERROR),
									Gap.small(),
									new JLabel(throwable.getMessage()),
									Box.createHorizontalGlue()
			));
			bxY.add(scrollable);
			bxY.add(Gap.small());
			bxY.add(new BxX(new Button(getActionDetails()),Box.createHorizontalGlue()));
		}
		return bxY;
	}
	// -----------------------------------------------------------------------------------------------------------------
	@Override protected ActionFinish getActionFinish() {
		// A new action is built on every call, and its handler disposes the dialog instead of
		// running the base finish behaviour.
		ActionFinish actionFinish = new ActionFinish(){
			@Override public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		};
		actionFinish.setModeClose();
		return actionFinish;
	}

	// -----------------------------------------------------------------------------------------------------------------
	private Action getActionDetails() {
		if(actionDetails == null){
			actionDetails = new BasicAbstractAction(){
				@Override public void actionPerformed(ActionEvent e) {
					// Each click opens a fresh ThrowableDialog owned by this dialog, so it stacks
					// above the error dialog.
					new ThrowableDialog(ErrorDetailsDialog.this,throwable).setVisible(true);
				}
			};
			// The label is the localized text followed by an ellipsis.
			actionDetails.setName(NLS_BUTTON_DETAILS + BasicAbstractAction.ELLIPSIS); //$NON-NLS-1$
			actionDetails.setSmallIcon(Icons.COMMENTS);
		}
		return actionDetails;
	}

	// -----------------------------------------------------------------------------------------------------------------

}
