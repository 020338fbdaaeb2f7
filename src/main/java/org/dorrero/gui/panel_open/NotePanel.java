/*
 * Edits one note record with an initiator chooser, a priority combo, a subject field and the note
 * text, plus buttons for the note's own notes and attachments. toGui loads a record map, titles
 * the first tab with the note's timestamp at minute precision, and keeps the master id, note id
 * and initiator id in fields. fromGui writes the widgets, the master id, the formatted timestamp
 * and any chosen initiator columns back into a map. Choosing an initiator opens an employee grid
 * and keeps the chosen employee, converted to initiator columns, in initiatorMap until fromGui
 * merges it into the record.
 */
package org.dorrero.gui.panel_open;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.date.MyDate;
import org.renrilin.framework.date.PeriodFormatterUtils;
import org.renrilin.framework.db.MapCleaner;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.lookup.WidgetComboLookup;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.WidgetChoose;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.records.Common;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.EmployeeGridSelectableDialog;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionAttachments;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityNote;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Notes;

public class NotePanel extends AbstractOpenTabbedPanel {
    /**
     * Id of the record this note belongs to, carried from toGui to fromGui unchanged.
     */
    private long masterId;
    /**
     * This note's own id, used as the master id for the nested notes and attachments.
     */
    private long noteId;
    private Button buttonNotes;
    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(getOwner());
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // Notes listed here hang off this note, not off its master record.
                    dialog.setMasterId(noteId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }
    private WidgetComboLookup widgetPriorityCombo;
    private WidgetComboLookup getWidgetPriorityCombo() {
        if (widgetPriorityCombo == null) {
            widgetPriorityCombo = new WidgetComboLookup(new LookupDataPriorityNote());
        }
        return widgetPriorityCombo;
    }
    /**
     * Stays null until toGui reads a value or a choice is made; it decides which dialog
     * constructor is used below.
     */
    private Long initiatorId;
    /**
     * Holds only columns set by a choice in the chooser; fromGui copies all of them, so it adds
     * nothing until a choice is made.
     */
    private Map initiatorMap = new HashMap();
    private WidgetChoose chooseInitiator;
    @SuppressWarnings("unchecked")
    private WidgetChoose getChooseInitiator() {
        if (chooseInitiator == null) {
            chooseInitiator = new WidgetChoose(NlsColumns.getText(Initiators.NAME)) {
                protected void action() {
                    Dialog owner = NotePanel.this.getOwner();
                    AbstractGridDialog dialog;
                    // Without a known initiator the grid opens plain; otherwise the current
                    // initiator id is passed to the dialog.
                    if (initiatorId == null) {
                        dialog = new EmployeeGridSelectableDialog(owner);
                    } else {
                        dialog = new EmployeeGridSelectableDialog(owner, initiatorId);
                    }
                    dialog.setVisible(true);
                    // Closing the dialog without finishing leaves the initiator, the map and the
                    // shown text unchanged.
                    if (!dialog.isFinish()) {
                        return;
                    }
                    Map selectedMap = dialog.getSelectedMap();
                    Object employeeId = selectedMap.get(Utils.getColumnIdentifier(Common.ID));
                    // Keeps only the selected row's columns that belong to Employees before they
                    // are converted.
                    Map employeeMap = MapCleaner.buildNativeMap(selectedMap, Employees.class);
                    initiatorMap.put(Utils.getColumnIdentifier(Notes.INITIATOR_ID), employeeId);
                    // The id is read back through the map and cast to Long, so the grid's id
                    // column must hold a Long.
                    initiatorId = (Long) initiatorMap.get(Utils.getColumnIdentifier(Notes.INITIATOR_ID));
                    // Copy the chosen employee's data as initiator columns
                    Map m = DbUtils.convertEmployeesMapToInitiatorsMap(employeeMap);
                    initiatorMap.putAll(m);
                    // The shown name comes from the converted initiator columns, not straight from
                    // the employee row.
                    String name = (String) initiatorMap.get(Utils.getColumnIdentifier(Initiators.NAME));
                    chooseInitiator.setText(name);
                }
            };
            // Locked while the Registry holds a filter id for Initiators.
            chooseInitiator.setEnabled(!Registry.getFilterId().containsKey(Initiators.class));
            // Hidden when NlsColumns has no text for the initiator name column.
            chooseInitiator.setVisible(NlsColumns.getText(Initiators.NAME) != null);
        }
        return chooseInitiator;
    }
    private Button buttonAttachments;
    private Component getButtonAttachments() {
        if (buttonAttachments == null) {
            buttonAttachments = new Button(new ActionAttachments() {
                public void actionPerformed(ActionEvent e) {
                    Dialog parent = (Dialog) SwingUtilities.windowForComponent(NotePanel.this);
                    AttachmentGridNonSelectableDialog dialog = new AttachmentGridNonSelectableDialog(parent, getWidgetTextFieldName().getText());
                    dialog.setMasterId(noteId);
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
            widgetTextFieldName = new WidgetTextField(Notes.SUBJECT, true);
        }
        return widgetTextFieldName;
    }
    private WidgetTextArea widgetTextAreaComment;
    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Notes.NOTE);
        }
        return widgetTextAreaComment;
    }
    // Constructors
    public NotePanel() {
        getTabGeneral().add(getChooseInitiator());
        getTabGeneral().add(getWidgetPriorityCombo());
        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getWidgetTextAreaComment());
        getButtonPanel().addAll(getButtonNotes(), Gap.small(), getButtonAttachments(), Box.createHorizontalGlue());
    }
    // Public methods
    public boolean isFormValid() {
        // Both the subject and the initiator chooser must hold valid text for the form to pass.
        if (getWidgetTextFieldName().isTextValid() && getChooseInitiator().isTextValid()) {
            return true;
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    public void fromGui(Map map) {
        // The raw Timestamp is read from the common column and stored under the note timestamp
        // column as a MyDate at minute precision.
        Timestamp timestamp = (Timestamp) map.get(Utils.getColumnIdentifier(Common.TIMESTAMP));
        map.put(Utils.getColumnIdentifier(Notes.TIMESTAMP), new MyDate(timestamp, PeriodFormatterUtils.FIELD.MINUTE));
        getWidgetPriorityCombo().fromGui(map);
        map.put(Utils.getColumnIdentifier(Notes.MASTER_ID), masterId);
        getWidgetTextFieldName().fromGui(map);
        getWidgetTextAreaComment().fromGui(map);
        // Merged last, so chosen initiator columns override any value already under the same key.
        map.putAll(initiatorMap);
    }
    @SuppressWarnings("unchecked")
    public void toGui(Map map) {
        Timestamp timestamp = (Timestamp) map.get(Utils.getColumnIdentifier(Common.TIMESTAMP));
        // The first tab is titled with the note's time at minute precision instead of a fixed
        // label.
        getTabbedPane().setTitleAt(0, new MyDate(timestamp, PeriodFormatterUtils.FIELD.MINUTE).toString());
        String name = (String) map.get(Utils.getColumnIdentifier(Initiators.NAME));
        // A null name leaves the chooser's current text in place.
        if (name != null) {
            getChooseInitiator().setText(name);
        }
        // Kept as a boxed Long, so a note with no initiator leaves it null without error.
        initiatorId = (Long) map.get(Utils.getColumnIdentifier(Notes.INITIATOR_ID));
        getWidgetPriorityCombo().toGui(map);
        // Unboxed into a long field, so a record with no master id throws NullPointerException
        // here.
        masterId = (Long) map.get(Utils.getColumnIdentifier(Notes.MASTER_ID));
        getWidgetTextFieldName().toGui(map);
        getWidgetTextAreaComment().toGui(map);
        // Read last with the same unboxing; a missing id throws after the other widgets are
        // filled.
        noteId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }
}
