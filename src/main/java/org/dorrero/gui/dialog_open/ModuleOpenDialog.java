/*
 * Edit dialog for one Modules record. A ModulePanel holds the fields, and getUpdater's updater
 * writes the edited map through DbUtilsCommon.update for the Modules record class.
 */
package org.dorrero.gui.dialog_open;

import java.sql.SQLException;
import java.util.Map;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.IUpdater;
import org.dorrero.gui.panel_open.ModulePanel;
import org.dorrero.records.Modules;

public class ModuleOpenDialog extends AbstractOpenDialog {


   private IUpdater updater;


   public ModuleOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      super(abstractAddDeleteOpenDialog, new ModulePanel());
   }


   /**
    * Built once and reused. updateGui does nothing here.
    */
   protected IUpdater getUpdater() {
      if (updater == null) {
         updater = new IUpdater() {
            public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog) {
            }


            // Returns DbUtilsCommon.update's int as it is. The edited map goes to the Modules
            // class, and any SQLException propagates.
            public int updateData(Map data) throws SQLException {
               return DbUtilsCommon.update(data, Modules.class);
            }
         };
      }
      return updater;
   }

}
