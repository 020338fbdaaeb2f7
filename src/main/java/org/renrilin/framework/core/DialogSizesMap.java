/*
 * Supplies default dialog sizes keyed by dialog class; Registry builds this map once and then adds
 * product-specific sizes. Entries may name abstract base classes. Registry.getDialogSize checks a
 * class and then its superclasses and takes the first entry it finds, so one entry covers every
 * subclass that has none of its own.
 */
package org.renrilin.framework.core;

import java.awt.Dimension;
import java.util.HashMap;

import org.renrilin.framework.gui.dialog_tree.MainTreeDialog;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.DisconnectDialog;
import org.renrilin.framework.gui.dialogs.ExitDialog;
import org.renrilin.framework.gui.dialogs.error.ErrorDetailsDialog;
import org.renrilin.framework.gui.dialogs.find.FindDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.DeleteUserConfirmDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.dialogs.misc.PreferencesDialog;
import org.renrilin.framework.gui.dialogs.text.AbstractTextDialog;
import org.renrilin.framework.gui.dialogs.text.ErrorDialog;
import org.renrilin.framework.gui.dialogs.text.ThrowableDialog;
import org.renrilin.framework.gui.dialogs.text.WarningDialog;
import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;
import org.renrilin.framework.gui.dialogs.users.DeleteUserDialog;
import org.renrilin.framework.gui.dialogs.users.NewUserDialog;
import org.renrilin.framework.gui.timechooser.TimeChooserDayDialog;
import org.renrilin.framework.gui.timechooser.TimeChooserMinuteDialog;

/**
 * Keys are raw Class objects; putting the same class twice keeps only the later size.
 */
public class DialogSizesMap extends HashMap<Class, Dimension> {

	public DialogSizesMap() {
		// Each Dimension is width then height, here 650 wide and 520 high.
		put(AbstractFinishDialog.class, new Dimension(650, 520));
		put(AbstractTextDialog.class, new Dimension(530, 500));
		// The lookup checks the concrete class before its superclasses. So this entry is used for
		// ThrowableDialog itself ahead of any entry for a class it extends.
		put(ThrowableDialog.class, new Dimension(600, 650));
		put(ErrorDetailsDialog.class, new Dimension(440, 200));
		put(WarningDialog.class, new Dimension(430, 200));
		put(ErrorDialog.class, new Dimension(430, 200));
		put(AbstractDeleteDialog.class, new Dimension(430, 200));
		put(AbstractOpenDialog.class, new Dimension(600, 650));
		// This single entry gives 850 by 600 to every grid dialog subclass that lacks its own
		// entry.
		put(AbstractGridDialog.class, new Dimension(850, 600));
		put(MainTreeDialog.class, new Dimension(700, 600));
		put(FindDialog.class, new Dimension(470, 330));
		put(ConnectDialog.class, new Dimension(470, 250));
		put(NewUserDialog.class, new Dimension(470, 220));
		put(DeleteUserDialog.class, new Dimension(470, 220));
		put(DeleteUserConfirmDialog.class, new Dimension(470, 220));
		put(ChangePasswordDialog.class, new Dimension(470, 220));
		put(PreferencesDialog.class, new Dimension(650, 665));
		put(ExitDialog.class, new Dimension(430, 200));
		put(DisconnectDialog.class, new Dimension(430, 200));		
		put(TimeChooserMinuteDialog.class, new Dimension(330, 360));
		put(TimeChooserDayDialog.class, new Dimension(330, 230));
	}
}
