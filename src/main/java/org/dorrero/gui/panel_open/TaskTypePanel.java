/*
 * Builds the form for opening or creating a task type: a name field and a comment area on the
 * general tab, plus a button row for the notes, attachments and tasks of that type. The framework
 * moves record data in and out through toGui and fromGui. toGui also stores the record's id in
 * taskTypeId, which all three button actions later use to scope the dialog they open. Each widget
 * is created lazily by its getter, and the constructor calls every getter once to lay the widgets
 * out.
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
import org.dorrero.records.TaskTypes;

/**
 * Open/New TaskType panel
 */
public class TaskTypePanel extends AbstractOpenTabbedPanel {

    /**
     * Id of the record last passed to toGui. It stays 0 until toGui runs, so a button pressed
     * before then passes 0 as the master id or filter id.
     */
    private long taskTypeId;

    private Button widgetButtonNotes;
    private WidgetTextField widgetTextFieldName;
    private WidgetTextArea  widgetTextAreaComment;
    private Button widgetButtonTasks;
    private Button widgetButtonAttachments;

    public TaskTypePanel() {
        super();

        // General
        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getWidgetTextAreaComment());
        // Small gaps separate the three buttons, and the trailing glue takes up the spare width
        // after them.
        getButtonPanel().addAll(
                // Notes
                getButtonNotes(),
                Gap.small(),
                getButtonAttachments(),
                Gap.small(),
                // Tasks
                getButtonTasks(),
                // Glue
                Box.createHorizontalGlue()
        );
    }

    /**
     * Only the name field is checked, so the comment area never makes the form invalid.
     */
    @Override public boolean isFormValid() {
        if (!getWidgetTextFieldName().isTextValid()) return false;
        return true;
    }

    /**
     * Writes the name and comment values into fields. The id is not written back here; it only
     * flows in through toGui.
     */
    @Override public void fromGui(Map fields) {
        getWidgetTextFieldName().fromGui(fields);
        getWidgetTextAreaComment().fromGui(fields);
    }

    @Override public void toGui(Map fields) {
        getWidgetTextFieldName().toGui(fields);
        getWidgetTextAreaComment().toGui(fields);
        // The value under the id column is unboxed into a primitive long, so a map without that
        // key, or with null under it, throws NullPointerException here.
        taskTypeId = (Long) fields.get(Utils.getColumnIdentifier(Common.ID));
    }

    private Component getButtonNotes() {
        if (widgetButtonNotes == null) {
            ActionNotes actionNotes = new ActionNotes() {
                public void actionPerformed(ActionEvent evt) {

                    // Get owner to pass to Dialog
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(TaskTypePanel.this.getOwner());

                    // The name is passed as currently typed, so the dialog receives unsaved edits
                    // rather than the stored value.
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // The master id is set before loadAndSelect so that the id is in place when
                    // the notes are loaded.
                    dialog.setMasterId(taskTypeId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            };
            widgetButtonNotes = new Button(actionNotes);
        }
        return widgetButtonNotes;
    }

    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            widgetTextFieldName = new WidgetTextField(TaskTypes.NAME, true);
        }
        return widgetTextFieldName;
    }

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(TaskTypes.COMMENT);
        }
        return widgetTextAreaComment;
    }

    private Component getButtonTasks() {
        if (widgetButtonTasks == null) {
            // The label is the task dialog's title plus an ellipsis, which means a dialog is built
            // just to read that title when this button is first created.
            BasicAbstractAction actionTasks = new BasicAbstractAction(new TaskGridNonSelectableDialog().getDialogTitle() + '\u2026', Icons.TABLE) {
                public void actionPerformed(ActionEvent evt) {

                    // Get owner to pass to Dialog
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(TaskTypePanel.this);

                    TaskGridNonSelectableDialog taskDialog = new TaskGridNonSelectableDialog(owner);
                    Registry.getFilterId().put(TaskTypes.class, taskTypeId);
                    // The enclosing dialog's own owner is cast to a grid dialog to fetch its
                    // selected record, which is then registered as the filter map for task types.
                    Map map = ((AbstractGridDialog)owner.getOwner()).getTable().getSelectedRecord();
                    Registry.getFilterMap().put(TaskTypes.class, map);
                    // Copy the current form values into the filter record
                    TaskTypePanel.this.fromGui(map);
                    // Both filter entries are registered before this call, so they are present
                    // while the task grid loads.
                    taskDialog.loadAndSelect();
                    taskDialog.setVisible(true);
                    // Remove filter after Dialog's been set visible
                    Registry.getFilterId().remove(TaskTypes.class);
                    Registry.getFilterMap().remove(TaskTypes.class);
                }
            };
            widgetButtonTasks = new Button(actionTasks);
        }
        return widgetButtonTasks;
    }

    private Component getButtonAttachments() {
        if (widgetButtonAttachments == null) {
            ActionAttachments actionAttachments = new ActionAttachments() {
                public void actionPerformed(ActionEvent evt) {

                    // Get owner to pass to LinksDialog
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(TaskTypePanel.this);

                    // The name as currently typed is passed, the same as for the notes dialog.
                    AttachmentGridNonSelectableDialog linksDialog = new AttachmentGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // The master id must be set before loadAndSelect, so the load runs with this
                    // task type's id.
                    linksDialog.setMasterId(taskTypeId);
                    linksDialog.loadAndSelect();
                    linksDialog.setVisible(true);
                }
            };
            widgetButtonAttachments = new Button(actionAttachments);
        }
        return widgetButtonAttachments;
    }
}
