/*
 * Deletes modules: the grid dialog goes to the framework base class, and the deleter returned here
 * passes the chosen ids to DbUtils.deleteModules and returns its result.
 */
package org.dorrero.gui.dialog_delete;

import java.sql.SQLException;
import java.util.Set;

import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.dialogs.input.IDeleter;
import org.dorrero.db.DbUtils;

public class ModuleDeleteDialog extends AbstractDeleteDialog
{
  private IDeleter deleter;

  public ModuleDeleteDialog(AbstractGridDialog pGridDialog)
  {
    super(pGridDialog);
  }

  public IDeleter getDeleter()
  {
    // Built on the first call and kept, so every later call returns the same deleter.
    if (deleter == null)
    {
      deleter = new IDeleter() {

        public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog)
        {

        }

        public Set deleteData(Set pIds) throws SQLException
        {
          // An SQLException from the delete reaches the caller unchanged.
          return DbUtils.deleteModules(pIds);
        }
      };
    }
    return deleter;
  }

}
