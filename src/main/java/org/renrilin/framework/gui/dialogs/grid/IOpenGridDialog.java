/*
 * A grid dialog implements this to enable the open action, which shows the returned window.
 */
package org.renrilin.framework.gui.dialogs.grid;

import java.awt.Window;

public interface IOpenGridDialog
{
	public Window getOpenDialog(AbstractGridDialog dialog);
}
