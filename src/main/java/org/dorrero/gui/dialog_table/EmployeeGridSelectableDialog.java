/*
 * Employee grid subclass that only adds the ICancelableDialog marker. Each constructor forwards
 * its arguments unchanged, so the menus, listener and database calls come from
 * EmployeeGridNonSelectableDialog.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;

import org.renrilin.framework.gui.dialogs.ICancelableDialog;

/**
 *    Таблица Employees. Сотрудники
 */
public class EmployeeGridSelectableDialog extends EmployeeGridNonSelectableDialog implements ICancelableDialog {

   public EmployeeGridSelectableDialog() {
   }


   public EmployeeGridSelectableDialog(Dialog owner) {
      super(owner);
   }


   public EmployeeGridSelectableDialog(Dialog owner, Long id) {
      super(owner, id);
   }

}
