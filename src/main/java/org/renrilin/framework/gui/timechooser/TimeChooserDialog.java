/*
 * Provides a base dialog that wraps a lazily built TimeChooserBox in a scrollable panel and
 * reports the picked time through the abstract chooseDate callback. The finish action, which the
 * OK button, the default button and a double click on the box all trigger, calls chooseDate, sets
 * the finish flag and disposes the dialog. The cancel action, bound to keyboard and window
 * closing, only disposes, so callers read isFinish after the dialog closes to tell a confirmed
 * choice from a dismissal.
 */
package org.renrilin.framework.gui.timechooser;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.Action;
import javax.swing.JComponent;

import org.renrilin.framework.gui.actions.other.ActionCancel;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;

public abstract class TimeChooserDialog extends AbstractFinishDialog implements ICancelableDialog {

	/**
	 * Whether the chooser box shows hours; read once when the box is first created.
	 */
	private boolean hours;
	private boolean seconds;
	private BxYScrollable mainPanel;
	private TimeChooserBox timeChooserBox;
	/**
	 * Set to true only by the finish action; cancel and window closing leave it false.
	 */
	private boolean finish;
	private ActionFinish actionFinish;
	private Action actionCancel;

	public TimeChooserDialog(Dialog owner, String title, boolean hours, boolean seconds) {
		super(owner);
		// hours and seconds must be assigned before getMainPanel runs, because the lazily created
		// TimeChooserBox reads them at construction.
		this.hours = hours;
		this.seconds = seconds;
		setTitle(title);
		setMainPanel(getMainPanel());
		// A double click in the box confirms just like the finish button.
		getTimeChooserBox().attachDoubleClickAction(getActionFinish());
		attachKeyboardActions(getActionCancel());
		attachWindowClosingAction(getActionCancel());
		setDefaultButton(getButtonFinish());
	}

	@Override
	protected boolean isShowSeparator() {
		return false;
	}

	@Override
	public JComponent getMainPanel() {
		if (mainPanel == null) {
			// The scroll wrapper and the chooser box are built once and reused on later calls.
			mainPanel = new BxYScrollable(getTimeChooserBox());
		}
		return mainPanel;
	}

	private TimeChooserBox getTimeChooserBox() {
		if (timeChooserBox == null) {
			timeChooserBox = new TimeChooserBox(hours, seconds);
		}
		return timeChooserBox;
	}

	@Override
	public boolean isFinish() {
		return finish;
	}

	@Override
	protected ActionFinish getActionFinish() {
		if (actionFinish == null) {
			actionFinish = new ActionFinish() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// chooseDate runs before the flag is set and the window disposed, so
					// subclasses see the dialog still open.
					chooseDate(TimeChooserDialog.this, getTimeChooserBox().getDate());
					finish = true;
					dispose();
				}
			};
			// Lazily created on the first call; the constructor's calls all get this same
			// instance.
			actionFinish.setModeOk();
		}
		return actionFinish;
	}

	/**
	 * Subclasses receive the chosen time here; it is called only from the finish action.
	 */
	public abstract void chooseDate(Dialog owner, Date date);

	/**
	 * Cancel.
	 */
	@Override
	protected Action getActionCancel() {
		if (actionCancel != null) {
			return actionCancel;
		}
		actionCancel = new ActionCancel() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closes without calling chooseDate or touching the finish flag.
				dispose();
			}
		};

		return actionCancel;
	}

	/**
	 * Set date.
	 */
	public void setDate(Date date) {
		// Seeds the chooser box; the widget calls this before showing the dialog.
		getTimeChooserBox().setDate(date);
	}

}
