/*
 * Grid dialog over all Employees rows. Delete, open and insert are handed to EmployeeDeleteDialog,
 * EmployeeOpenDialog and DbUtilsCommon. Both owner constructors run init, which adds two
 * default-record check boxes, one for Employees and one for Initiators. It also adds a selection
 * listener that enables both boxes together and sets each one from the selected row.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.actions.other.CheckBoxMenuItemDefault;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.i18n.NlsRecords;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_delete.EmployeeDeleteDialog;
import org.dorrero.gui.dialog_open.EmployeeOpenDialog;
import org.dorrero.headers.Employee;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;

/**
 *    Таблица Employees. Сотрудники
 */
public class EmployeeGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {

   /**
    * Check box for the Employees default, created on demand by its getter.
    */
   private JCheckBoxMenuItem menuItemEmployee;
   /**
    * Check box for the Initiators default. The same employee row is checked against this second
    * record class.
    */
   private JCheckBoxMenuItem menuItemInitiator;


   public EmployeeGridNonSelectableDialog() {
   }


   public EmployeeGridNonSelectableDialog(Dialog owner) {
      super(owner, new Employee());
      init();
   }


   public EmployeeGridNonSelectableDialog(Dialog owner, Long id) {
      super(owner, new Employee(), id);
      init();
   }


   /**
    * The items sit at popup indexes 4 and 5, with the separator at 6. The two checks are read
    * separately, so one row may be the Employees default, the Initiators default, both or neither.
    * With no selected row, both boxes are disabled and keep their last checked state.
    */
   private void init() {
      getPopupMenu().add(getCheckBoxMenuItemDefaultEmployee(), 4);
      getPopupMenu().add(getCheckBoxMenuItemDefaultInitiator(), 5);
      getPopupMenu().add(new JSeparator(), 6);
      getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            Map record = getTable().getSelectedRecord();
            boolean isRowSelected = (record != null);
            getCheckBoxMenuItemDefaultEmployee().setEnabled(isRowSelected);
            getCheckBoxMenuItemDefaultInitiator().setEnabled(isRowSelected);
            if (isRowSelected) {
               boolean isDefault = DefaultUtils.isDefaultRecord(Employees.class, record);
               getCheckBoxMenuItemDefaultEmployee().setSelected(isDefault);
               isDefault = DefaultUtils.isDefaultRecord(Initiators.class, record);
               getCheckBoxMenuItemDefaultInitiator().setSelected(isDefault);
            }
         }
      });
   }


   private JCheckBoxMenuItem getCheckBoxMenuItemDefaultEmployee() {
      if (menuItemEmployee == null) {
         menuItemEmployee = new CheckBoxMenuItemDefault(this, Employees.class);
      }
      return menuItemEmployee;
   }


   /**
    * Lazily built with Initiators.class while owned by this employee grid.
    */
   private JCheckBoxMenuItem getCheckBoxMenuItemDefaultInitiator() {
      if (menuItemInitiator == null) {
         menuItemInitiator = new CheckBoxMenuItemDefault(this, Initiators.class);
      }
      return menuItemInitiator;
   }


   public Vector<Map> getDataVector() throws SQLException {
      return DbUtils.selectEmployee();
   }


   public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
      return new EmployeeDeleteDialog(owner);
   }


   public Window getOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      return new EmployeeOpenDialog(abstractAddDeleteOpenDialog);
   }


   public String getDialogTitle() {
      return NlsRecords.getTextPluralImenitelniy(Employees.class);
   }


   /**
    * Inserts data unchanged into Employees; a SQLException reaches the caller.
    */
   public int insert(Map data) throws SQLException {
      return DbUtilsCommon.insert(data, Employees.class);
   }

}
