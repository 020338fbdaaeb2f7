/*
 * Edit dialog for one Tasks record. A TaskPanel holds the fields, and the cached updater writes
 * the edited map back through DbUtilsCommon.update for the Tasks record class.
 */
package org.dorrero.gui.dialog_open;

import java.sql.SQLException;
import java.util.Map;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.IUpdater;
import org.dorrero.gui.panel_open.TaskPanel;
import org.dorrero.records.Tasks;

public class TaskOpenDialog extends AbstractOpenDialog {


   private IUpdater updater;


   public TaskOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      super(abstractAddDeleteOpenDialog, new TaskPanel());
   }


   /**
    * Created on the first call and reused afterwards.
    */
   protected IUpdater getUpdater() {
      if (updater == null) {
         updater = new IUpdater() {
            public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog) {
            }


            // Returns DbUtilsCommon.update's int unchanged. updateGui beside it is empty.
            public int updateData(Map data) throws SQLException {
               return DbUtilsCommon.update(data, Tasks.class);
            }
         };
      }
      return updater;
   }

}
