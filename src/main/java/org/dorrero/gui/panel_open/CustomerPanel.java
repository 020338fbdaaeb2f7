/*
 * Builds the edit form for one customer record. The form holds a required name, a priority combo,
 * an address, a phone number, an email and a comment, with buttons that open the customer's notes,
 * attachments and projects. toGui fills the widgets from a record map and keeps the customer's
 * Common.ID in a field, and the three buttons use that id. The projects button registers this
 * customer, and the grid row that the surrounding dialog's owner has selected, in the Registry
 * filters while the projects dialog is open, then removes both. isFormValid checks only the name.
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
import org.renrilin.framework.gui.lookup.WidgetComboLookup;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.properties.Icons;
import org.renrilin.framework.records.Common;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.ProjectGridNonSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionAttachments;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityCustomer;
import org.dorrero.records.Customers;

public class CustomerPanel extends AbstractOpenTabbedPanel {

    /**
     * Taken from the record's Common.ID in toGui and used as the master id or filter id by all
     * three buttons; it stays 0 until toGui runs.
     */
    private long customerId;

    // widgets
    private WidgetComboLookup widgetPriorityCombo;
    private Button buttonProjects;
    private Button buttonNotes;
    private Button buttonAttachments;
    private WidgetTextField widgetTextFieldName;
    private WidgetTextField widgetTextFieldAddress;
    private WidgetTextField widgetTextFieldPhone;
    private WidgetTextField widgetTextFieldEmail;
    private WidgetTextArea widgetTextAreaComment;

    /**
     * The getters create each widget on first call, so building the layout here also creates all
     * of the form's widgets. The glue at the end keeps the three buttons to the left.
     */
    public CustomerPanel() {
        //<editor-fold defaultstate="collapsed" desc="create gui">

        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getWidgetPriorityCombo());
        getTabGeneral().add(getWidgetTextFieldAddress());
        getTabGeneral().add(getWidgetTextFieldPhone());
        getTabGeneral().add(getWidgetTextFieldEmail());
        getTabGeneral().add(getWidgetTextAreaComment());

        getButtonPanel().addAll(
                getButtonNotes(), Gap.small(), getButtonAttachments(), Gap.small(), getButtonProjects(),
                Box.createHorizontalGlue());
        //</editor-fold>
    }

    private WidgetComboLookup getWidgetPriorityCombo() {
        if (widgetPriorityCombo == null) {
            widgetPriorityCombo = new WidgetComboLookup(new LookupDataPriorityCustomer());
        }
        return widgetPriorityCombo;
    }

    // <editor-fold defaultstate="collapsed" desc="projects">
    private Component getButtonProjects() {
        if (buttonProjects == null) {
            // A ProjectGridNonSelectableDialog is created at this point only to read its title for
            // the button label, followed by an ellipsis.
            buttonProjects = new Button(
                    new BasicAbstractAction(new ProjectGridNonSelectableDialog().getDialogTitle() + '\u2026', Icons.TABLE) {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The panel must sit inside a Dialog, or this cast throws
                            // ClassCastException.
                            Dialog owner = (Dialog) SwingUtilities.windowForComponent(CustomerPanel.this);
                            ProjectGridNonSelectableDialog projectDialog = new ProjectGridNonSelectableDialog(owner);

                            // add the selected customerid and map to the registry
                            Registry.getFilterId().put(Customers.class, customerId);
                            // The window that owns this dialog must be an AbstractGridDialog, and
                            // its selected row is taken as the customer's record map.
                            AbstractGridDialog frame = (AbstractGridDialog) owner.getOwner();
                            Map map = frame.getTable().getSelectedRecord();
                            Registry.getFilterMap().put(Customers.class, map);

                            // The current form values are copied into that same map object, which
                            // is the one already registered, so the registry holds the values
                            // shown on screen rather than the values last loaded into the row.
                            fromGui(map);

                            projectDialog.loadAndSelect();

                            // Removing the entries right after this call relies on setVisible
                            // returning only once the dialog has closed, as it does for a modal
                            // dialog.
                            projectDialog.setVisible(true);

                            // remove the customer id and map from the registry now the projects dialog is closed.
                            Registry.getFilterId().remove(Customers.class);
                            Registry.getFilterMap().remove(Customers.class);
                        }
                    });
        }
        return buttonProjects;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="notes">
    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The window holding the panel's owner must be a Dialog for this cast to
                    // succeed.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(getOwner());
                    // The customer name currently typed in the form is passed to the dialog, not
                    // the saved one.
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // Notes load for customerId, so they show only after toGui has supplied a real
                    // id.
                    dialog.setMasterId(customerId);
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
                    // The cast requires the panel to sit inside a Dialog.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(CustomerPanel.this);
                    AttachmentGridNonSelectableDialog linksDialog = new AttachmentGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // Attachments are keyed by the customer's id, the same way notes are.
                    linksDialog.setMasterId(customerId);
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
            // The second argument marks the name as required, and isFormValid relies on that
            // check.
            widgetTextFieldName = new WidgetTextField(Customers.NAME, true);
        }
        return widgetTextFieldName;
    }

    private WidgetTextField getWidgetTextFieldAddress() {
        if (widgetTextFieldAddress == null) {
            widgetTextFieldAddress = new WidgetTextField(Customers.ADDRESS);
        }
        return widgetTextFieldAddress;
    }

    private WidgetTextField getWidgetTextFieldPhone() {
        if (widgetTextFieldPhone == null) {
            widgetTextFieldPhone = new WidgetTextField(Customers.PHONE);
        }
        return widgetTextFieldPhone;
    }

    private WidgetTextField getWidgetTextFieldEmail() {
        if (widgetTextFieldEmail == null) {
            widgetTextFieldEmail = new WidgetTextField(Customers.EMAIL);
        }
        return widgetTextFieldEmail;
    }

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Customers.COMMENT);
        }
        return widgetTextAreaComment;
    }

    @Override
    public boolean isFormValid() {
        // Only the name widget's isTextValid decides the result, so the address, phone, email and
        // comment may all be empty.
        if (!getWidgetTextFieldName().isTextValid()) {
            return false;
        }
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="from/to gui">
    @Override
    @SuppressWarnings("unchecked")
    public void fromGui(Map map) {
        // Each widget writes its own column into the map. No id is written here, so the map keeps
        // whatever id it already held.
        getWidgetPriorityCombo().fromGui(map);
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
        getWidgetPriorityCombo().toGui(map);
        // The map must contain a Long under Common.ID; a missing value unboxes to a
        // NullPointerException after the widgets have already been filled.
        customerId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }
    // </editor-fold>
}
