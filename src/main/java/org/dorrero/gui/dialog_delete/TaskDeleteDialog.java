/*
 * Delete dialog for tasks. It removes the selected ids through the shared
 * DbUtilsCommon.deleteDocumentRows call, just as the attachment and note dialogs do.
 */
package org.dorrero.gui.dialog_delete;

import java.sql.SQLException;
import java.util.Set;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.dialogs.input.IDeleter;

public class TaskDeleteDialog extends AbstractDeleteDialog
{
  private IDeleter deleter;

  public TaskDeleteDialog(AbstractGridDialog pGridDialog)
  {
    super(pGridDialog);
  }

  /**
   * The deleter is made once and then reused. Its updateGui is empty, and deleteData hands back
   * the set returned by the row deletion.
   */
  public IDeleter getDeleter()
  {
    if (deleter == null)
    {
      deleter = new IDeleter() {

        public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog)
        {

        }

        public Set deleteData(Set pIds) throws SQLException
        {
          return DbUtilsCommon.deleteDocumentRows(pIds);
        }
      };
    }
    return deleter;
  }

}
