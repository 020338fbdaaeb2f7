/*
 * Edit dialog for one Attachments record. The base open dialog gets an AttachmentPanel for the
 * fields, and getUpdater supplies the step that writes the edited column map back through
 * DbUtilsCommon.update for the Attachments record class.
 */
package org.dorrero.gui.dialog_open;

import java.sql.SQLException;
import java.util.Map;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.IUpdater;
import org.renrilin.framework.records.Attachments;
import org.dorrero.gui.panel_open.AttachmentPanel;

public class AttachmentOpenDialog extends AbstractOpenDialog {


   private IUpdater updater;


   public AttachmentOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      super(abstractAddDeleteOpenDialog, new AttachmentPanel());
   }


   /**
    * Built on the first call and reused after that. updateGui is empty, so this updater adds a
    * database write and no GUI step.
    */
   protected IUpdater getUpdater() {
      if (updater == null) {
         updater = new IUpdater() {
            public void updateGui(AbstractGridDialog abstractAddDeleteOpenDialog) {
            }


            public int updateData(Map data) throws SQLException {
               return DbUtilsCommon.update(data, Attachments.class);
            }
         };
      }
      return updater;
   }

}
