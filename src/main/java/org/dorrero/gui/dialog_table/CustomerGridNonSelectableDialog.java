/*
 * Grid dialog over all Customers rows. Delete, open and insert are handed to CustomerDeleteDialog,
 * CustomerOpenDialog and DbUtilsCommon. Both owner constructors run init, which puts a
 * default-record check box in the popup menu and adds a selection listener that keeps that box in
 * step with the selected row.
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
import org.dorrero.gui.dialog_delete.CustomerDeleteDialog;
import org.dorrero.gui.dialog_open.CustomerOpenDialog;
import org.dorrero.headers.Customer;
import org.dorrero.records.Customers;

/**
 *    Таблица Customers. Клиенты
 */
public class CustomerGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {

   /**
    * Made lazily by getCheckBoxMenuItemDefault. Use that getter, because the field is null before
    * its first call.
    */
   private JCheckBoxMenuItem menuItem;


   /**
    * Builds nothing. The table menu and the listener are set up only by the owner constructors.
    */
   public CustomerGridNonSelectableDialog() {
   }


   public CustomerGridNonSelectableDialog(Dialog owner) {
      super(owner, new Customer());
      init();
   }


   public CustomerGridNonSelectableDialog(Dialog owner, Long id) {
      super(owner, new Customer(), id);
      init();
   }


   /**
    * The item goes at popup index 4, with a separator at 5. With no selected row the item is
    * disabled and keeps its checked state; with a row, the check shows whether DefaultUtils counts
    * that row as the Customers default.
    */
   private void init() {
      getPopupMenu().add(getCheckBoxMenuItemDefault(), 4);
      getPopupMenu().add(new JSeparator(), 5);
      getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            Map record = getTable().getSelectedRecord();
            boolean isRowSelected = (record != null);
            getCheckBoxMenuItemDefault().setEnabled(isRowSelected);
            if (isRowSelected) {
               boolean isDefault = DefaultUtils.isDefaultRecord(Customers.class, record);
               getCheckBoxMenuItemDefault().setSelected(isDefault);
            }
         }
      });
   }


   private JCheckBoxMenuItem getCheckBoxMenuItemDefault() {
      if (menuItem == null) {
         menuItem = new CheckBoxMenuItemDefault(this, Customers.class);
      }
      return menuItem;
   }


   public Vector<Map> getDataVector() throws SQLException {
      return DbUtils.selectCustomer();
   }


   public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
      return new CustomerDeleteDialog(owner);
   }


   public Window getOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      return new CustomerOpenDialog(abstractAddDeleteOpenDialog);
   }


   public String getDialogTitle() {
      return NlsRecords.getTextPluralImenitelniy(Customers.class);
   }


   /**
    * Inserts data as given, with no master column added, unlike the attachment grid.
    */
   public int insert(Map data) throws SQLException {
      return DbUtilsCommon.insert(data, Customers.class);
   }

}
