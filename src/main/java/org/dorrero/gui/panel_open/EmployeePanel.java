/*
 * Builds the edit form for one employee record: a required name, an address, a phone number, an
 * email and a comment, plus buttons that open the employee's notes, attachments and tasks. toGui
 * fills the widgets and keeps the employee's Common.ID in a field, which all three buttons use.
 * The tasks button puts this employee's id, and the grid row selected in the surrounding dialog's
 * owner, into the Registry filters while the tasks dialog is open, then removes both. isFormValid
 * checks only the name.
 */
package org.dorrero.gui.panel_open;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.Box;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.properties.Icons;
import org.renrilin.framework.records.Common;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.TaskGridNonSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionAttachments;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.records.Employees;

public class EmployeePanel extends AbstractOpenTabbedPanel {

    /**
     * Set from Common.ID in toGui and used by every button as a master or filter id; it is 0
     * before any load.
     */
    private long employeeId;

    // widgets
    private Button buttonNotes;
    private Button buttonTasks;
    private Button buttonAttachments;
    private WidgetTextField widgetTextFieldName;
    private WidgetTextField widgetTextFieldAddress;
    private WidgetTextField widgetTextFieldPhone;
    private WidgetTextField widgetTextFieldEmail;
    private WidgetTextArea widgetTextAreaComment;

    /**
     * Laying out the tab creates each widget through its getter. The trailing glue keeps the
     * buttons left-aligned.
     */
    public EmployeePanel() {
        //<editor-fold defaultstate="collapsed" desc="create gui">

        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getWidgetTextFieldAddress());
        getTabGeneral().add(getWidgetTextFieldPhone());
        getTabGeneral().add(getWidgetTextFieldEmail());
        getTabGeneral().add(getWidgetTextAreaComment());

        getButtonPanel().addAll(
                getButtonNotes(), Gap.small(), getButtonAttachments(), Gap.small(), getButtonTasks(),
                Box.createHorizontalGlue());
        //</editor-fold>
    }

    // <editor-fold defaultstate="collapsed" desc="tasks">
    private Component getButtonTasks() {
        if (buttonTasks == null) {
            // A throwaway TaskGridNonSelectableDialog supplies the button label, followed by an
            // ellipsis.
            buttonTasks = new Button(new BasicAbstractAction(
                    new TaskGridNonSelectableDialog().getDialogTitle() + '\u2026', Icons.TABLE) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(EmployeePanel.this);
                    TaskGridNonSelectableDialog taskDialog = new TaskGridNonSelectableDialog(owner);

                    // add the selected employeeId and map to the registry
                    Registry.getFilterId().put(Employees.class, employeeId);
                    // This dialog's owner must be an AbstractGridDialog, or the cast throws
                    // ClassCastException.
                    AbstractGridDialog frame = (AbstractGridDialog) owner.getOwner();
                    Map map = frame.getTable().getSelectedRecord();
                    Registry.getFilterMap().put(Employees.class, map);

                    // fromGui overwrites the registered row map with the form's current values
                    // before the tasks dialog loads.
                    fromGui(map);

                    taskDialog.loadAndSelect();

                    // The cleanup below assumes this call returns only after the dialog has
                    // closed.
                    taskDialog.setVisible(true);

                    // remove the employee id and map from the registry now the tasks dialog is closed.
                    Registry.getFilterId().remove(Employees.class);
                    Registry.getFilterMap().remove(Employees.class);
                }
            });
        }
        return buttonTasks;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="notes">
    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The window holding getOwner() must be a Dialog for this cast to succeed.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(getOwner());
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // Notes are keyed by employeeId, so they match the employee only after toGui
                    // has set it.
                    dialog.setMasterId(employeeId);
                    dialog.loadAndSelect();

                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="links">
    private Component getButtonAttachments() {
        if (buttonAttachments == null) {
            buttonAttachments = new Button(new ActionAttachments() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(EmployeePanel.this);
                    // The name currently typed in the form is passed to the attachments dialog
                    // together with the employee id.
                    AttachmentGridNonSelectableDialog linksDialog = new AttachmentGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    linksDialog.setMasterId(employeeId);
                    linksDialog.loadAndSelect();
                    linksDialog.setVisible(true);
                }
            });
        }
        return buttonAttachments;
    }
    // </editor-fold>

    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            // true marks the name as required, which isFormValid checks through isTextValid.
            widgetTextFieldName = new WidgetTextField(Employees.NAME, true);
        }
        return widgetTextFieldName;
    }

    private WidgetTextField getWidgetTextFieldAddress() {
        if (widgetTextFieldAddress == null) {
            widgetTextFieldAddress = new WidgetTextField(Employees.ADDRESS);
        }
        return widgetTextFieldAddress;
    }

    private WidgetTextField getWidgetTextFieldPhone() {
        if (widgetTextFieldPhone == null) {
            widgetTextFieldPhone = new WidgetTextField(Employees.PHONE);
        }
        return widgetTextFieldPhone;
    }

    private WidgetTextField getWidgetTextFieldEmail() {
        if (widgetTextFieldEmail == null) {
            widgetTextFieldEmail = new WidgetTextField(Employees.EMAIL);
        }
        return widgetTextFieldEmail;
    }

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Employees.COMMENT);
        }
        return widgetTextAreaComment;
    }

    @Override
    public boolean isFormValid() {
        // Only the name is checked; all other fields may be empty.
        if (!getWidgetTextFieldName().isTextValid()) {
            return false;
        }
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="from/to gui">
    @Override
    @SuppressWarnings("unchecked")
    public void fromGui(Map map) {
        // No id is written back; only the five widget columns are put into the map.
        getWidgetTextFieldName().fromGui(map);
        getWidgetTextFieldAddress().fromGui(map);
        getWidgetTextFieldPhone().fromGui(map);
        getWidgetTextFieldEmail().fromGui(map);
        getWidgetTextAreaComment().fromGui(map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toGui(Map map) {
        getWidgetTextFieldName().toGui(map);
        getWidgetTextFieldAddress().toGui(map);
        getWidgetTextFieldPhone().toGui(map);
        getWidgetTextFieldEmail().toGui(map);
        getWidgetTextAreaComment().toGui(map);
        // A missing or non-Long Common.ID throws here, after the widgets have already been filled.
        employeeId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }
    // </editor-fold>
}
