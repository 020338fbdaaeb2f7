/*
 * Fixes the time chooser to show hours but not seconds.
 */
package org.renrilin.framework.gui.timechooser;

import java.awt.Dialog;

public abstract class TimeChooserMinuteDialog extends TimeChooserDialog {

	public TimeChooserMinuteDialog(Dialog owner, String title) {
		// hours is true, seconds is false.
		super(owner, title, true, false);
	}

}
