/*
 * Customer grid subclass that adds only the ICancelableDialog marker. Each constructor forwards
 * its arguments unchanged, so the table, popup menu and database calls are inherited.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;

import org.renrilin.framework.gui.dialogs.ICancelableDialog;

/**
 *    Таблица Customers. Клиенты - выбор одной строки
 */
public class CustomerGridSelectableSingleDialog extends CustomerGridNonSelectableDialog implements ICancelableDialog {

   public CustomerGridSelectableSingleDialog() {
   }


   public CustomerGridSelectableSingleDialog(Dialog owner) {
      super(owner);
   }


   public CustomerGridSelectableSingleDialog(Dialog owner, Long id) {
      super(owner, id);
   }

}
