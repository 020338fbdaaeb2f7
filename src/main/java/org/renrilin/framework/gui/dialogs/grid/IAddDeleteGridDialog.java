/*
 * A grid dialog implements this to get add and delete controls; insert receives the empty map that
 * the table's loadAfterAdd then uses.
 */
package org.renrilin.framework.gui.dialogs.grid;

import java.sql.SQLException;
import java.util.Map;

import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;

public interface IAddDeleteGridDialog
{
	public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog dialog);

	public int insert(Map map) throws SQLException;
}
