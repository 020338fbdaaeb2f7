/*
 * Edits one task record in a two-tab form: the general tab holds name, initiator, type, project,
 * module, employee, priority and comment, and the properties tab holds the start and end times,
 * the derived interval and progress. toGui fills every widget from a column-keyed map and
 * remembers the initiator, module and task ids. fromGui writes the values back, copying
 * chooser-backed columns only when their widget reports an update, then merging the initiator and
 * module maps last. Changing either time recomputes the interval. The notes and attachments
 * buttons open dialogs keyed by the taskId that toGui stored.
 */
package org.dorrero.gui.panel_open;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.date.PeriodFormatterUtils;
import org.renrilin.framework.db.MapCleaner;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.lookup.WidgetComboLookup;
import org.renrilin.framework.gui.timechooser.WidgetChooseFromCalendar;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.WidgetChoose;
import org.renrilin.framework.gui.widgets.WidgetChooseFromTable;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.i18n.NlsRecords;
import org.renrilin.framework.records.Common;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.EmployeeGridSelectableDialog;
import org.dorrero.gui.dialog_table.ModuleGridSelectableDialog;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.ProjectGridSelectableDialog;
import org.dorrero.gui.dialog_table.TaskTypeGridSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionAttachments;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityTask;
import org.dorrero.gui_common.components.widgets.WidgetPeriodFieldTask;
import org.dorrero.gui_common.components.widgets.WidgetProgressPanel;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

/**
 * Every widget is created lazily by its getter, so the constructor, isFormValid, fromGui and toGui
 * all work on the same instances whichever of them runs first.
 */
public class TaskPanel extends AbstractOpenTabbedPanel {

    /**
     * Message key for the title of the period box on the properties tab.
     */
    public enum NLS {
        TITLE_PERIOD
    };

    /**
     * Resolved once when the class loads and shared by every panel instance.
     */
    private static final String NLS_TITLE_PERIOD = NlsMessages
        .getString(NLS.TITLE_PERIOD);

    /**
     * The order of the add calls is the top-to-bottom order of the fields on each tab. Calling the
     * getters here creates all widgets before any data is loaded.
     */
    public TaskPanel() {
        getTabGeneral().add(getWidgetTextFieldName());
        getTabGeneral().add(getChooseInitiator());
        getTabGeneral().add(getWidgetTextFieldTaskTypeName());
        getTabGeneral().add(getWidgetTextFieldProjectName());
        getTabGeneral().add(getChooseModule());
        getTabGeneral().add(getWidgetTextFieldEmployeeName());
        getTabGeneral().add(getWidgetPriorityCombo());
        getTabGeneral().add(getWidgetTextAreaComment());

        BxY bxYPeriod = new BxY(NLS_TITLE_PERIOD);
        bxYPeriod.add(getWidgetTextFieldTimeStart());
        bxYPeriod.add(getWidgetTextFieldTimeEnd());
        bxYPeriod.add(getWidgetTextFieldInterval());
        bxYPeriod.add(Gap.medium());
        getTabProperties().add(bxYPeriod);
        getTabProperties().add(Gap.medium());
        getTabProperties().add(getWidgetProgressPanel());

        getButtonPanel().addAll(
            getButtonNotes(),
            Gap.small(),
            getButtonAttachments(),
            Box.createHorizontalGlue());

        // Module choice is locked whenever Registry.getFilterId() holds a Modules entry.
        // getChooseModule applies the same rule when it creates the widget.
        getChooseModule().setEnabled(
            !Registry.getFilterId().containsKey(Modules.class));
    }

    private WidgetComboLookup widgetPriorityCombo;

    /**
     * Priority values come from LookupDataPriorityTask; the combo reads and writes its own column
     * through toGui and fromGui.
     */
    private WidgetComboLookup getWidgetPriorityCombo() {
        if (widgetPriorityCombo == null) {
            widgetPriorityCombo = new WidgetComboLookup(
                new LookupDataPriorityTask());
        }
        return widgetPriorityCombo;
    }

    private Button buttonNotes;

    private Component getButtonNotes() {
        if (buttonNotes == null) {
            // Opens the notes grid for the current task, titled with whatever text the name field
            // holds at click time. The window found must be a Dialog, or the cast throws
            // ClassCastException.
            buttonNotes = new Button(new ActionNotes() {
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities
                        .windowForComponent(TaskPanel.this.getOwner());
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(
                        owner,
                        getWidgetTextFieldName().getText());
                    // taskId is the id from the last toGui call, and 0 if toGui has not run yet.
                    dialog.setMasterId(taskId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }

    private Button buttonAttachments;

    private Component getButtonAttachments() {
        if (buttonAttachments == null) {
            // Same flow as the notes button, but the owner window is looked up from this panel
            // itself, and the grid lists the task's attachments.
            buttonAttachments = new Button(new ActionAttachments() {
                public void actionPerformed(ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities
                        .windowForComponent(TaskPanel.this);
                    AttachmentGridNonSelectableDialog dialog = new AttachmentGridNonSelectableDialog(
                        owner,
                        getWidgetTextFieldName().getText());
                    dialog.setMasterId(taskId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonAttachments;
    }

    private WidgetChooseFromCalendar widgetTextFieldTimeStart;

    protected WidgetChooseFromCalendar getWidgetTextFieldTimeStart() {
        if (widgetTextFieldTimeStart == null) {
            // Start time edited to minute precision and bound to Tasks.TIME, the key that
            // updateTimeInterval and fromGui read it back under.
            widgetTextFieldTimeStart = new WidgetChooseFromCalendar(
                PeriodFormatterUtils.FIELD.MINUTE,
                Tasks.TIME);
            // Each time-updated event from the start widget refreshes the interval field, so the
            // displayed interval follows edits without a separate action.
            widgetTextFieldTimeStart.addPropertyChangeListener(
                WidgetChooseFromCalendar.PROPERTY_TIME_UPDATED,
                new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent evt) {
                        updateTimeInterval();
                    }
                });
        }
        return widgetTextFieldTimeStart;
    }

    private WidgetChooseFromCalendar widgetTextFieldTimeEnd;

    protected WidgetChooseFromCalendar getWidgetTextFieldTimeEnd() {
        if (widgetTextFieldTimeEnd == null) {
            // End time, also to minute precision, bound to Tasks.TIME_END. It is wired like the
            // start widget so that either edit refreshes the interval.
            widgetTextFieldTimeEnd = new WidgetChooseFromCalendar(
                PeriodFormatterUtils.FIELD.MINUTE,
                Tasks.TIME_END);
            widgetTextFieldTimeEnd.addPropertyChangeListener(
                WidgetChooseFromCalendar.PROPERTY_TIME_UPDATED,
                new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent evt) {
                        updateTimeInterval();
                    }
                });
        }
        return widgetTextFieldTimeEnd;
    }

    /**
     * Reads both dates from the widgets' selected maps under their column identifiers, builds a
     * minute-precision Period from the pair and hands it to the interval widget. The period is
     * derived only here; nothing in this class writes it from other inputs.
     */
    private void updateTimeInterval() {
        Date dateStart = (Date) getWidgetTextFieldTimeStart()
            .getSelectedMap()
            .get(Utils.getColumnIdentifier(Tasks.TIME));
        Date dateEnd = (Date) getWidgetTextFieldTimeEnd()
            .getSelectedMap()
            .get(Utils.getColumnIdentifier(Tasks.TIME_END));
        org.dorrero.db.types.Period period = new org.dorrero.db.types.Period(
            PeriodFormatterUtils.FIELD.MINUTE);
        period.setValue(dateStart, dateEnd);
        getWidgetTextFieldInterval().setInterval(period);
    }

    private WidgetPeriodFieldTask widgetTextFieldInterval;

    private WidgetPeriodFieldTask getWidgetTextFieldInterval() {
        if (widgetTextFieldInterval == null) {
            // Interval widget bound to Tasks.PERIOD. Its value is filled by toGui, replaced by
            // updateTimeInterval, written by fromGui and checked by isFormValid.
            widgetTextFieldInterval = new WidgetPeriodFieldTask(Tasks.PERIOD);
        }
        return widgetTextFieldInterval;
    }

    private WidgetTextField widgetTextFieldName;

    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            // The name text is also used as the title of the notes and attachments dialogs.
            widgetTextFieldName = new WidgetTextField(Tasks.NAME, true);
        }
        return widgetTextFieldName;
    }

    private WidgetTextArea widgetTextAreaComment;

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Tasks.COMMENT);
        }
        return widgetTextAreaComment;
    }

    private WidgetProgressPanel widgetProgressPanel;

    private WidgetProgressPanel getWidgetProgressPanel() {
        if (widgetProgressPanel == null) {
            // One panel carries two columns, Tasks.PROGRESS and Tasks.FREEZED, and moves both in
            // toGui and fromGui.
            widgetProgressPanel = new WidgetProgressPanel(
                Tasks.PROGRESS,
                Tasks.FREEZED);
        }
        return widgetProgressPanel;
    }

    private WidgetChooseFromTable widgetTextFieldTaskTypeName;

    protected WidgetChooseFromTable getWidgetTextFieldTaskTypeName() {
        if (widgetTextFieldTaskTypeName == null) {
            // Shows TaskTypes.NAME, lets the user pick from TaskTypeGridSelectableDialog, and is
            // keyed by Tasks.TASK_TYPE_ID. fromGui copies the chosen row's id and text columns
            // only after a change.
            widgetTextFieldTaskTypeName = new WidgetChooseFromTable(
                TaskTypes.NAME,
                TaskTypes.class,
                TaskTypeGridSelectableDialog.class,
                Tasks.TASK_TYPE_ID);
        }
        return widgetTextFieldTaskTypeName;
    }

    private WidgetChooseFromTable widgetTextFieldProjectName;

    private WidgetChooseFromTable getWidgetTextFieldProjectName() {
        if (widgetTextFieldProjectName == null) {
            // Project chooser. The module chooser reads Tasks.PROJECT_ID from this widget's
            // selected map to limit its dialog to the chosen project.
            widgetTextFieldProjectName = new WidgetChooseFromTable(
                Projects.NAME,
                Projects.class,
                ProjectGridSelectableDialog.class,
                Tasks.PROJECT_ID);
            // a different project clears the shown module
            widgetTextFieldProjectName.addPropertyChangeListener(
                WidgetChooseFromTable.PROPERTY_CHANGED,
                new PropertyChangeListener() {

                    public void propertyChange(PropertyChangeEvent evt) {
                        // Only the visible module text is cleared. moduleId and moduleMap keep the
                        // earlier selection until another module is picked.
                        getChooseModule().getTextComponent().setText("");
                    }
                });
        }
        return widgetTextFieldProjectName;
    }

    private WidgetChooseFromTable widgetTextFieldEmployeeName;

    protected WidgetChooseFromTable getWidgetTextFieldEmployeeName() {
        if (widgetTextFieldEmployeeName == null) {
            widgetTextFieldEmployeeName = new WidgetChooseFromTable(
                Employees.NAME,
                Employees.class,
                EmployeeGridSelectableDialog.class,
                Tasks.EMPLOYEE_ID);
        }
        return widgetTextFieldEmployeeName;
    }

    /**
     * Initiator columns gathered by the chooser action and merged into the output of every fromGui
     * call. toGui never resets this map; only the chooser adds to it.
     */
    private Map initiatorMap = new HashMap();                           // <Column, Value>
    /**
     * Current initiator id, set by toGui or by the chooser, and used to preselect that row when
     * the employee grid opens.
     */
    private Long initiatorId;
    private WidgetChoose chooseInitiator;

    private WidgetChoose getChooseInitiator() {
        if (chooseInitiator == null) {
            chooseInitiator = new WidgetChoose(NlsColumns.getText(Initiators.NAME)) {
                // Initiators are picked from the employee grid. If the user cancels, nothing
                // changes. Otherwise the chosen employee id becomes Tasks.INITIATOR_ID, the
                // employee columns are converted to initiator columns, and the initiator name is
                // shown.
                protected void action() {
                    Dialog owner = TaskPanel.this.getOwner();
                    AbstractGridDialog dialog;
                    if (initiatorId == null) {
                        dialog = new EmployeeGridSelectableDialog(owner);
                    } else {
                        dialog = new EmployeeGridSelectableDialog(owner, initiatorId);
                    }
                    dialog.setVisible(true);
                    if (!dialog.isFinish())
                        return;
                    Map selectedMap = dialog.getSelectedMap();
                    Object employeeId = selectedMap.get(Utils
                        .getColumnIdentifier(Common.ID));

                    // Keeps the chosen row's values as MapCleaner builds them for the Employees
                    // columns; this is the input to the employee-to-initiator conversion below.
                    Map employeeMap = MapCleaner.buildNativeMap(
                        selectedMap,
                        Employees.class);
                    initiatorMap.put(
                        Utils.getColumnIdentifier(Tasks.INITIATOR_ID),
                        employeeId);
                    // The id is read back out of the map and cast, so the grid must return a Long
                    // under Common.ID, or a ClassCastException is thrown.
                    initiatorId = (Long) initiatorMap.get(Utils
                        .getColumnIdentifier(Tasks.INITIATOR_ID));
                    Map m = DbUtils.convertEmployeesMapToInitiatorsMap(employeeMap);
                    // putAll overwrites matching keys but keeps keys left over from earlier picks.
                    initiatorMap.putAll(m);
                    String name = (String) initiatorMap.get(Utils
                        .getColumnIdentifier(Initiators.NAME));
                    chooseInitiator.setText(name);
                }
            };
            // Disabled when the registry filter holds an Initiators entry, and hidden when no
            // column text exists for Initiators.NAME.
            chooseInitiator.setEnabled(!Registry.getFilterId().containsKey(
                Initiators.class));
            chooseInitiator.setVisible(NlsColumns.getText(Initiators.NAME) != null);
        }
        return chooseInitiator;
    }

    private Long moduleId;
    private WidgetChoose chooseModule;
    private Map moduleMap = new HashMap();                           // <Column, Value>

    private WidgetChoose getChooseModule() {
        if (chooseModule == null) {
            chooseModule = new WidgetChoose(
                NlsRecords.getTextSingleImenitelniy(Modules.NAME.getClass())) {
                // Lists modules of the current project, preselecting moduleId when one is set. A
                // project must be chosen first: if Tasks.PROJECT_ID is missing from the project
                // widget's map, longValue() throws NullPointerException. If the user cancels, the
                // module state stays unchanged.
                protected void action() {
                    Dialog owner = TaskPanel.this.getOwner();
                    ModuleGridSelectableDialog dialog;
                    if (moduleId == null) {
                        dialog = new ModuleGridSelectableDialog(owner);
                    } else {
                        dialog = new ModuleGridSelectableDialog(owner, moduleId);
                    }
                    long projectId = ((Long) getWidgetTextFieldProjectName()
                        .getSelectedMap()
                        .get(Utils.getColumnIdentifier(Tasks.PROJECT_ID)))
                        .longValue();
                    dialog.setProjectId(projectId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                    if (!dialog.isFinish())
                        return;
                    Map selectedMap = dialog.getSelectedMap();
                    moduleId = (Long) selectedMap.get(Utils
                        .getColumnIdentifier(Common.ID));
                    // Unlike the initiator map, the module map is replaced on each pick, so no
                    // columns from an earlier module remain.
                    moduleMap = MapCleaner.buildNativeMap(
                        selectedMap,
                        Modules.class);
                    // Tasks.MODULE_ID is added so that fromGui writes the task's module key
                    // together with the module's own columns.
                    moduleMap.put(Utils.getColumnIdentifier(Tasks.MODULE_ID),
                        moduleId);
                    String name = (String) moduleMap.get(Utils.getColumnIdentifier(Modules.NAME));
                    chooseModule.setText(name);
                }
            };
            chooseModule
                .setEnabled(!Registry.getFilterId().containsKey(Modules.class));
            // Hidden when no column text exists for Modules.NAME.
            chooseModule
                .setVisible(NlsColumns.getText(Modules.NAME) != null);
        }
        return chooseModule;
    }

    /**
     * Stops at the first field whose text is invalid. The employee, priority, comment, time and
     * progress widgets are not checked here.
     */
    public boolean isFormValid() {
        if (!getWidgetTextFieldName().isTextValid()) {
            return false;
        }

        if (!getWidgetTextFieldTaskTypeName().isTextValid()) {
            return false;
        }

        if (!getWidgetTextFieldProjectName().isTextValid()) {
            return false;
        }

        if (!getChooseModule().isTextValid()) {
            return false;
        }

        if (!getChooseInitiator().isTextValid()) {
            return false;
        }

        if (!getWidgetTextFieldInterval().isTextValid()) {
            return false;
        }

        return true;
    }

    /**
     * Plain widgets write their own columns. Each chooser copies its columns only when isUpdated()
     * is true, so an untouched chooser leaves the map's existing entries as they were.
     */
    public void fromGui(Map map) {
        getWidgetTextAreaComment().fromGui(map);
        getWidgetTextFieldName().fromGui(map);
        getWidgetPriorityCombo().fromGui(map);
        getWidgetTextFieldInterval().fromGui(map);
        getWidgetProgressPanel().fromGui(map);

        // The date is taken from the widget's selected map under the same column it is written to.
        Map timeStartMap = getWidgetTextFieldTimeStart().getSelectedMap();
        if (getWidgetTextFieldTimeStart().isUpdated()) {
            map.put(
                Utils.getColumnIdentifier(Tasks.TIME),
                timeStartMap.get(Utils.getColumnIdentifier(Tasks.TIME)));
        }

        Map timeEndMap = getWidgetTextFieldTimeEnd().getSelectedMap();
        if (getWidgetTextFieldTimeEnd().isUpdated()) {
            map.put(
                Utils.getColumnIdentifier(Tasks.TIME_END),
                timeEndMap.get(Utils.getColumnIdentifier(Tasks.TIME_END)));
        }

        Map taskTypeMap = getWidgetTextFieldTaskTypeName().getSelectedMap();
        if (getWidgetTextFieldTaskTypeName().isUpdated()) {
            // The chosen row's Common.ID is stored as the task's Tasks.TASK_TYPE_ID, and the
            // type's name and comment are copied next to it.
            map.put(Utils.getColumnIdentifier(Tasks.TASK_TYPE_ID), taskTypeMap.get(Utils
                .getColumnIdentifier(Common.ID)));
            map.put(Utils.getColumnIdentifier(TaskTypes.NAME), taskTypeMap.get(Utils
                .getColumnIdentifier(TaskTypes.NAME)));
            map.put(Utils.getColumnIdentifier(TaskTypes.COMMENT), taskTypeMap.get(Utils
                .getColumnIdentifier(TaskTypes.COMMENT)));
        }

        Map projectMap = getWidgetTextFieldProjectName().getSelectedMap();
        if (getWidgetTextFieldProjectName().isUpdated()) {
            // Besides the project's id, name and comment, the customer name, address, phone and
            // comment found in the chosen project row are copied into the map.
            map.put(Utils.getColumnIdentifier(Tasks.PROJECT_ID), projectMap.get(Utils
                .getColumnIdentifier(Common.ID)));
            map.put(Utils.getColumnIdentifier(Projects.NAME), projectMap.get(Utils
                .getColumnIdentifier(Projects.NAME)));
            map.put(Utils.getColumnIdentifier(Projects.COMMENT), projectMap.get(Utils
                .getColumnIdentifier(Projects.COMMENT)));
            map.put(Utils.getColumnIdentifier(Customers.NAME), projectMap.get(Utils
                .getColumnIdentifier(Customers.NAME)));
            map.put(Utils.getColumnIdentifier(Customers.ADDRESS), projectMap.get(Utils
                .getColumnIdentifier(Customers.ADDRESS)));
            map.put(Utils.getColumnIdentifier(Customers.PHONE), projectMap.get(Utils
                .getColumnIdentifier(Customers.PHONE)));
            map.put(Utils.getColumnIdentifier(Customers.COMMENT), projectMap.get(Utils
                .getColumnIdentifier(Customers.COMMENT)));
        }

        Map employeeMap = getWidgetTextFieldEmployeeName().getSelectedMap();
        if (getWidgetTextFieldEmployeeName().isUpdated()) {
            // The employee row's Common.ID becomes Tasks.EMPLOYEE_ID, with the employee name and
            // comment copied alongside.
            map.put(Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID), employeeMap.get(Utils
                .getColumnIdentifier(Common.ID)));
            map.put(Utils.getColumnIdentifier(Employees.NAME), employeeMap.get(Utils
                .getColumnIdentifier(Employees.NAME)));
            map.put(Utils.getColumnIdentifier(Employees.COMMENT), employeeMap.get(Utils
                .getColumnIdentifier(Employees.COMMENT)));
        }
        // Merged last, so initiator and module values override any matching keys put above. They
        // are merged whether or not the user picked anything in this session.
        map.putAll(initiatorMap);
        map.putAll(moduleMap);
    }

    /**
     * Id of the loaded task, used as the master id of the notes and attachments dialogs; it is 0
     * until toGui runs.
     */
    private long taskId;

    /**
     * Display names are set only when present, so a null name keeps the previous text. The
     * initiator and module ids are always overwritten, and may become null.
     */
    public void toGui(Map map) {
        getWidgetTextFieldTimeStart().toGui(map);
        getWidgetTextFieldTimeEnd().toGui(map);
        getWidgetTextFieldTaskTypeName().toGui(map);
        String name = (String) map.get(Utils.getColumnIdentifier(Initiators.NAME));
        if (name != null)
            getChooseInitiator().setText(name);
        initiatorId = (Long) map.get(Utils.getColumnIdentifier(Tasks.INITIATOR_ID));
        String moduleName = (String) map.get(Utils.getColumnIdentifier(Modules.NAME));
        if (moduleName != null)
            getChooseModule().setText(moduleName);
        moduleId = (Long) map.get(Utils.getColumnIdentifier(Tasks.MODULE_ID));
        getWidgetPriorityCombo().toGui(map);
        getWidgetTextFieldInterval().toGui(map);
        getWidgetTextFieldProjectName().toGui(map);
        getWidgetTextFieldEmployeeName().toGui(map);
        getWidgetTextFieldName().toGui(map);
        getWidgetTextAreaComment().toGui(map);
        getWidgetProgressPanel().toGui(map);

        // Unboxed into a primitive, so the map must hold a Long under Common.ID, or a
        // NullPointerException is thrown.
        taskId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }

    
}
