/*
 * Grid dialog listing the Attachments rows that belong to one master record. Delete, open and
 * insert go through AttachmentDeleteDialog, AttachmentOpenDialog and DbUtilsCommon. Loading and
 * inserting both use masterId, which stays 0 until setMasterId is called. The titled constructor
 * also adds a launch action to the button bar, the popup menu and the keyboard; it hands each
 * selected row's NAME value and TYPE to LinkUtils.
 */
package org.dorrero.gui.dialog_table;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.other.ActionLaunch;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IAddDeleteGridDialog;
import org.renrilin.framework.gui.dialogs.grid.IOpenGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.i18n.NlsRecords;
import org.renrilin.framework.records.Attachments;
import org.dorrero.LinkUtils;
import org.dorrero.db.DbUtils;
import org.dorrero.db.types.AttachmentType;
import org.dorrero.gui.dialog_delete.AttachmentDeleteDialog;
import org.dorrero.gui.dialog_open.AttachmentOpenDialog;
import org.dorrero.headers.Attachment;

/**
 *    Таблица Attachments. Файлы/Ссылки
 */
public class AttachmentGridNonSelectableDialog extends AbstractGridDialog implements IAddDeleteGridDialog, IOpenGridDialog {

   /**
    * Zero until setMasterId is called. getDataVector selects rows by it, and insert writes it into
    * every new row.
    */
   private long masterId;

   private BasicAbstractAction actionLaunch;


   public AttachmentGridNonSelectableDialog() {
   }


   /**
    * The title is the given text, a dash and the plural record name, so "Report" gives "Report - "
    * followed by that name. The listener keeps launch enabled only while at least one row is
    * selected.
    */
   public AttachmentGridNonSelectableDialog(Dialog owner, String title) {
      super(owner, new Attachment());
      setTitle(title + " - " + NlsRecords.getTextPluralImenitelniy(Attachments.class));
      getButtonPanelTop().add(Gap.large(), 5);
      getButtonPanelTop().add(new Button(getActionLaunch()), 6);
      getPopupMenu().add(new JMenuItem(getActionLaunch()), 4);
      getPopupMenu().add(new JSeparator(), 5);
      attachKeyboardActions(getActionLaunch());
      getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            getActionLaunch().setEnabled(getTable().getSelectedRowCount() != 0);
         }
      });
   }


   /**
    * Unlike the titled constructor, this one adds no launch button, popup entries, keyboard
    * binding or selection listener.
    */
   public AttachmentGridNonSelectableDialog(Dialog owner, Long id) {
      super(owner, new Attachment(), id);
   }


   /**
    * Created once and shared by the button, the menu item and the key binding, so enabling or
    * disabling it affects all three. Each selected record is launched in turn; an empty selection
    * launches nothing.
    */
   private Action getActionLaunch() {
      if (actionLaunch == null) {
         actionLaunch = new ActionLaunch() {
            public void actionPerformed(ActionEvent e) {
               AbstractGridDialog owner = AttachmentGridNonSelectableDialog.this;
               Set records = owner.getTable().getSelectedRecords();
               for (Object record : records) {
                  Map data = (Map) record;
                  String name = (String) data.get(Utils.getColumnIdentifier(Attachments.NAME));
                  AttachmentType type = (AttachmentType) data.get(Utils.getColumnIdentifier(Attachments.TYPE));
                  LinkUtils.launch(owner, type, name);
               }
            }
         };
      }
      return actionLaunch;
   }


   public Vector<Map> getDataVector() throws SQLException {
      return DbUtils.selectAttachmentsByMasterId(masterId);
   }


   public AbstractDeleteDialog getDeleteDialog(AbstractGridDialog owner) {
      return new AttachmentDeleteDialog(owner);
   }


   public Window getOpenDialog(AbstractGridDialog abstractAddDeleteOpenDialog) {
      return new AttachmentOpenDialog(abstractAddDeleteOpenDialog);
   }


   public String getDialogTitle() {
      return NlsRecords.getTextPluralImenitelniy(Attachments.class);
   }


   /**
    * Any MASTER_ID already in data is replaced by masterId before the insert, so a new row always
    * joins the current master.
    */
   public int insert(Map data) throws SQLException {
      data.put(Utils.getColumnIdentifier(Attachments.MASTER_ID), masterId);
      return DbUtilsCommon.insert(data, Attachments.class);
   }


   public void setMasterId(long masterId) {
      this.masterId = masterId;
   }

}
