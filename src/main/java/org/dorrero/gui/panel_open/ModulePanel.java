/*
 * Edits one module record in a tabbed form, with name, description and comment fields on the
 * general tab and buttons that open the module's notes, attachments and tasks. toGui copies a
 * record map into the widgets and keeps the project id and the module's own id in fields. fromGui
 * writes the widgets and the kept project id back into a map. The buttons use moduleId, so toGui
 * has to run first for the grids to be tied to the loaded module. The getters build each widget
 * and button once and cache it, so the constructor and later calls share the same instances.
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
import org.dorrero.records.Modules;

public class ModulePanel extends AbstractOpenTabbedPanel {
    /**
     * Read in toGui and written back unchanged in fromGui, so a saved module keeps the project it
     * was loaded with.
     */
    private long projectId;
    /**
     * Record id set by toGui; it stays 0 until a record is loaded.
     */
    private long moduleId;
    private Button buttonNotes;
    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {
                public void actionPerformed(ActionEvent e) {
                    // The cast assumes the window around the owner is a Dialog; any other window
                    // type throws ClassCastException.
                    Dialog parent = (Dialog) SwingUtilities.windowForComponent(getOwner());
                    // Passes the text now in the name field, which may include unsaved edits.
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(parent, getWidgetTextFieldName().getText());
                    dialog.setMasterId(moduleId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }
    private Button buttonTasks;
    private Component getButtonTasks() {
        if (buttonTasks == null) {

            // A task dialog is built here only to read its title for the button label, which ends
            // in an ellipsis character.
            buttonTasks = new Button(new BasicAbstractAction(new TaskGridNonSelectableDialog().getDialogTitle() + '\u2026', Icons.TABLE) {
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(ModulePanel.this);
                    TaskGridNonSelectableDialog taskDialog = new TaskGridNonSelectableDialog(owner);
                    // Restrict the task list to this module while the dialog is open
                    Registry.getFilterId().put(Modules.class, moduleId);
                    // The module record comes from the selected row of the grid dialog that owns
                    // this panel's dialog, so that owner must be an AbstractGridDialog.
                    Map moduleMap = ((AbstractGridDialog) owner.getOwner()).getTable().getSelectedRecord();
                    Registry.getFilterMap().put(Modules.class, moduleMap);
                    // Writes the current field values and project id into the selected record's
                    // map before it reaches the task dialog, so the filter shows the edits.
                    fromGui(moduleMap);
                    taskDialog.loadAndSelect();
                    taskDialog.setVisible(true);
                    // The filter entries are removed only after setVisible returns; if an earlier
                    // call throws, both stay in the shared Registry.
                    Registry.getFilterId().remove(Modules.class);
                    Registry.getFilterMap().remove(Modules.class);
                }
            });
        }
        return buttonTasks;
    }
    private Button buttonAttachments;
    private Component getButtonAttachments() {
        if (buttonAttachments == null) {
            buttonAttachments = new Button(new ActionAttachments() {
                public void actionPerformed(ActionEvent e) {
                    Dialog parent = (Dialog) SwingUtilities.windowForComponent(ModulePanel.this);
                    AttachmentGridNonSelectableDialog dialog = new AttachmentGridNonSelectableDialog(parent, getWidgetTextFieldName().getText());
                    dialog.setMasterId(moduleId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonAttachments;
    }
    private WidgetTextField widgetTextFieldName;
    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            widgetTextFieldName = new WidgetTextField(Modules.NAME, true);
        }
        return widgetTextFieldName;
    }
    private WidgetTextField widgetTextFieldDescription;
    private WidgetTextField getWidgetTextFieldDescription() {
        if (widgetTextFieldDescription == null) {
            widgetTextFieldDescription = new WidgetTextField(Modules.DESCRIPTION);
        }
        return widgetTextFieldDescription;
    }
    private WidgetTextArea widgetTextAreaComment;
    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Modules.COMMENT);
        }
        return widgetTextAreaComment;
    }
    // Constructors
    public ModulePanel() {
        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getWidgetTextFieldDescription());
        getTabGeneral().add(getWidgetTextAreaComment());
        // Buttons are laid out left to right as notes, attachments, tasks, and the glue pushes
        // them to the left edge.
        getButtonPanel().addAll(getButtonNotes(), Gap.small(), getButtonAttachments(), Gap.small(), getButtonTasks(), Box.createHorizontalGlue());
    }
    // Public methods
    public boolean isFormValid() {
        // Only the name field is checked; description and comment never block the form.
        return getWidgetTextFieldName().isTextValid();
    }
    @SuppressWarnings("unchecked")
    public void fromGui(Map map) {
        // The project id is written before the widgets, so the widgets' own values go in after it.
        map.put(Utils.getColumnIdentifier(Modules.PROJECT_ID), projectId);
        getWidgetTextFieldName().fromGui(map);
        getWidgetTextFieldDescription().fromGui(map);
        getWidgetTextAreaComment().fromGui(map);
    }
    @SuppressWarnings("unchecked")
    public void toGui(Map map) {
        // The Long is unboxed into a long, so a record with no project id throws
        // NullPointerException here.
        projectId = (Long) map.get(Utils.getColumnIdentifier(Modules.PROJECT_ID));
        getWidgetTextFieldName().toGui(map);
        getWidgetTextFieldDescription().toGui(map);
        getWidgetTextAreaComment().toGui(map);
        // Read last with the same unboxing; a map with no id throws NullPointerException after the
        // widgets are already filled.
        moduleId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }
}
