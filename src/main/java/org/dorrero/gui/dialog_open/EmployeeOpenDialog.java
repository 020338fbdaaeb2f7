/*
 * Edit dialog for one Employees record. It pairs an EmployeePanel with an updater that sends the
 * edited column map to DbUtilsCommon.update for the Employees record class.
 */
package org.dorrero.gui.dialog_open;

import java.sql.SQLException;
import java.util.Map;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.IUpdater;
import org.dorrero.gui.panel_open.EmployeePanel;
import org.dorrero.records.Employees;

public class EmployeeOpenDialog extends AbstractOpenDialog {


   private IUpdater updater;


   public EmployeeOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      super(abstractAddDeleteOpenDialog, new EmployeePanel());
   }


   /**
    * Lazily creates a single updater per dialog and reuses it. Only updateData does work;
    * updateGui is empty, so saving touches only the database.
    */
   protected IUpdater getUpdater() {
      if (updater == null) {
         updater = new IUpdater() {
            public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog) {
            }


            // The int from DbUtilsCommon.update is returned unchanged, and a SQLException is not
            // caught here.
            public int updateData(Map data) throws SQLException {
               return DbUtilsCommon.update(data, Employees.class);
            }
         };
      }
      return updater;
   }

}
