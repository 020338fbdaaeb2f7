/*
 * A grid dialog implements this to supply a browse window for a given owner.
 */
package org.renrilin.framework.gui.dialogs.grid;

import java.awt.Dialog;
import java.awt.Window;

public interface IBrowseGridDialog
{
	public Window getBrowseDialog(Dialog owner, AbstractGridDialog dialog);
}
