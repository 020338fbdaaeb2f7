package org.renrilin.framework.gui.timechooser;

import java.awt.Dialog;

/**
 * Abstract TimeChooserDialog subclass whose constructor sets both boolean options to false.
 */
public abstract class TimeChooserDayDialog extends TimeChooserDialog {

	public TimeChooserDayDialog(Dialog owner, String title) {
		super(owner, title, false, false);
	}

}
