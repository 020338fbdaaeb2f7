/*
 * Builds the project edit form. The general tab holds name, customer, priority, comment and start
 * and end dates with a derived interval. The properties tab holds progress and a stage combo whose
 * choice fills a description label. A row of buttons opens notes, attachment, task and module
 * dialogs for the loaded project. Getters create each widget on first call, so the constructor's
 * layout calls create them all. toGui fills the widgets from a record map and stores the project
 * id that the button handlers use; fromGui writes widget values back, and isFormValid gates saving
 * on three fields.
 */
package org.dorrero.gui.panel_open;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.date.PeriodFormatterUtils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.lookup.WidgetComboLookup;
import org.renrilin.framework.gui.timechooser.WidgetChooseFromCalendar;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.WidgetChooseFromTable;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.renrilin.framework.properties.IRgbProperties;
import org.renrilin.framework.records.Common;
import org.dorrero.db.types.Period;
import org.dorrero.db.types.Stage;
import org.dorrero.gui.dialog_table.AttachmentGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.CustomerGridSelectableSingleDialog;
import org.dorrero.gui.dialog_table.ModuleGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.TaskGridNonSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionAttachments;
import org.dorrero.gui_common.actions.other.ActionModules;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriorityProject;
import org.dorrero.gui_common.components.lookup_data.LookupDataStage;
import org.dorrero.gui_common.components.widgets.WidgetPeriodFieldProject;
import org.dorrero.gui_common.components.widgets.WidgetProgressPanel;
import org.dorrero.records.Customers;
import org.dorrero.records.Projects;

/**
 * Extends the framework's tabbed open panel, which supplies the general and properties tabs and
 * the button panel filled in by the constructor.
 */
public class ProjectPanel extends AbstractOpenTabbedPanel {

    /**
     * Keys for localized strings; every constant below is looked up once, when the class loads.
     */
    public enum NLS {
        TITLE_PROJECT, TITLE_PERIOD, TITLE_STAGE, LABEL_PMBOK_G0,
        LABEL_PMBOK_G1, LABEL_PMBOK_G2, LABEL_PMBOK_G3, LABEL_PMBOK_G4,
        LABEL_PMBOK_TITLE, LABEL_PMBOK_COPYRIGHT;
    }

    /** Заголовок - название проекта */
    private static final String NLS_TITLE_PROJECT = NlsMessages.getString(ProjectPanel.NLS.TITLE_PROJECT);

    /** Заголовок - время выполнения проекта */
    private static final String NLS_TITLE_PERIOD = NlsMessages.getString(ProjectPanel.NLS.TITLE_PERIOD);

    /** Заголовок - текущий этап проекта */
    private static final String NLS_TITLE_STAGE = NlsMessages.getString(ProjectPanel.NLS.TITLE_STAGE);
    private static final String NLS_LABEL_PMBOK_TITLE = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_TITLE);
    private static final String NLS_LABEL_PMBOK_COPYRIGHT = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_COPYRIGHT);
    private static final String NLS_LABEL_PMBOK_G0 = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_G0);
    private static final String NLS_LABEL_PMBOK_G1 = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_G1);
    private static final String NLS_LABEL_PMBOK_G2 = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_G2);
    private static final String NLS_LABEL_PMBOK_G3 = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_G3);
    private static final String NLS_LABEL_PMBOK_G4 = NlsMessages.getString(ProjectPanel.NLS.LABEL_PMBOK_G4);

    /**
     * Set only in toGui from the record's id column and stays zero until then; the notes,
     * attachments, tasks and modules handlers pass it as master id or filter id.
     */
    private long projectId;

    private Button buttonNotes;
    private WidgetChooseFromCalendar widgetTextFieldDateStart, widgetTextFieldDateEnd;
    private WidgetPeriodFieldProject widgetTextFieldInterval;
    private WidgetProgressPanel widgetProgressPanel;
    private WidgetTextField widgetTextFieldName;
    private WidgetComboLookup widgetPriorityCombo;

    private WidgetComboLookup widgetStageCombo;
    private JLabel labelDescription;
    private JLabel labelPmbok;

    private WidgetTextArea widgetTextAreaComment;
    private WidgetChooseFromTable widgetTextFieldCustomerName;

    private Button buttonTasks;
    private Button buttonAttachments;
    private Button buttonModules;

    /**
     * The order of the add calls fixes the layout top to bottom; each getter builds its widget on
     * first use.
     */
    public ProjectPanel() {
        BxY marginYName = new BxY(ProjectPanel.NLS_TITLE_PROJECT);
        marginYName.add(getWidgetTextFieldName());
        marginYName.add(getWidgetTextFieldCustomerName());
        marginYName.add(getWidgetPriorityCombo());
        marginYName.add(getWidgetTextAreaComment());
        getTabGeneral().add(marginYName);

        getTabGeneral().add(Gap.medium());

        BxY marginYTime = new BxY(ProjectPanel.NLS_TITLE_PERIOD);
        marginYTime.add(getWidgetTextFieldDateStart());
        marginYTime.add(getWidgetTextFieldDateEnd());
        marginYTime.add(getWidgetTextFieldInterval());
        getTabGeneral().add(marginYTime);

        getTabProperties().add(getWidgetProgressPanel());

        getTabProperties().add(Gap.medium());

        BxY marginYState = new BxY(ProjectPanel.NLS_TITLE_STAGE);
        marginYState.add(getWidgetStageCombo());
        // Wrapping the label in a horizontal box with trailing glue keeps it pinned to the left
        // edge instead of stretched or centred.
        marginYState.add(new BxX(getLabelPmbok(), Box.createHorizontalGlue()));
        marginYState.add(Gap.small());
        marginYState.add(new BxX(getLabelDescription(), Box.createHorizontalGlue()));
        getTabProperties().add(marginYState);

        // Small gaps separate the four buttons, and the trailing glue pushes the whole row to the
        // left.
        getButtonPanel().addAll(
            getButtonNotes(), Gap.small(),
            getButtonAttachments(), Gap.small(),
            getButtonTasks(), Gap.small(),
            getButtonModules(), Box.createHorizontalGlue());
    }

    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Takes the window holding the panel's owner component rather than the panel
                    // itself and casts it to Dialog; a ClassCastException follows if that window
                    // is not a Dialog.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(ProjectPanel.this.getOwner());
                    // The dialog title comes from the name field's current text, so unsaved edits
                    // to the name show up here.
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // The master id is set before loadAndSelect, so the id is in place when rows
                    // are loaded.
                    dialog.setMasterId(projectId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }

    protected WidgetChooseFromCalendar getWidgetTextFieldDateStart() {
        if (widgetTextFieldDateStart == null) {
            // Day granularity, bound to the project's start date column.
            widgetTextFieldDateStart = new WidgetChooseFromCalendar(PeriodFormatterUtils.FIELD.DAY, Projects.DATE_START);
            // Each time a date is picked, the interval field is recomputed from both dates.
            widgetTextFieldDateStart.addPropertyChangeListener(WidgetChooseFromCalendar.PROPERTY_TIME_UPDATED, new PropertyChangeListener() {

                @Override
                public void propertyChange(final PropertyChangeEvent evt) {
                    updateTimeInterval();
                }
            });
        }

        return widgetTextFieldDateStart;
    }

    protected WidgetChooseFromCalendar getWidgetTextFieldDateEnd() {
        if (widgetTextFieldDateEnd == null) {
            widgetTextFieldDateEnd = new WidgetChooseFromCalendar(PeriodFormatterUtils.FIELD.DAY, Projects.DATE_END);
            widgetTextFieldDateEnd.addPropertyChangeListener(WidgetChooseFromCalendar.PROPERTY_TIME_UPDATED, new PropertyChangeListener() {

                @Override
                public void propertyChange(final PropertyChangeEvent evt) {
                    updateTimeInterval();
                }
            });
        }

        return widgetTextFieldDateEnd;
    }

    /**
     * Reads both dates from the pickers' selected maps, keyed by column identifier, builds a
     * day-granular Period from them and pushes it into the interval field; either date may be
     * absent from its map if nothing has been chosen yet.
     */
    private void updateTimeInterval() {
        Date dateStart = (Date) getWidgetTextFieldDateStart().getSelectedMap().get(Utils.getColumnIdentifier(Projects.DATE_START));
        Date dateEnd = (Date) getWidgetTextFieldDateEnd().getSelectedMap().get(Utils.getColumnIdentifier(Projects.DATE_END));
        Period period = new Period(PeriodFormatterUtils.FIELD.DAY);
        period.setValue(dateStart, dateEnd);

        getWidgetTextFieldInterval().setInterval(period);
    }

    /**
     * Bound to the PERIOD column; updateTimeInterval writes it, and isFormValid checks it.
     */
    private WidgetPeriodFieldProject getWidgetTextFieldInterval() {
        if (widgetTextFieldInterval == null) {
            widgetTextFieldInterval = new WidgetPeriodFieldProject(Projects.PERIOD);
        }
        return widgetTextFieldInterval;
    }

    private WidgetProgressPanel getWidgetProgressPanel() {
        if (widgetProgressPanel == null) {
            // One widget covers both the progress value and the frozen flag columns.
            widgetProgressPanel = new WidgetProgressPanel(Projects.PROGRESS, Projects.FREEZED);
        }
        return widgetProgressPanel;
    }

    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            widgetTextFieldName = new WidgetTextField(Projects.NAME, true);
        }
        return widgetTextFieldName;
    }

    private WidgetComboLookup getWidgetPriorityCombo() {
        if (widgetPriorityCombo == null) {
            widgetPriorityCombo = new WidgetComboLookup(new LookupDataPriorityProject());
        }
        return widgetPriorityCombo;
    }

    private WidgetComboLookup getWidgetStageCombo() {
        if (widgetStageCombo == null) {
            widgetStageCombo = new WidgetComboLookup(new LookupDataStage());

            // Swing fires this listener for the deselected old item and then for the selected new
            // one; the handler does not check the state change, so it runs twice, and the text
            // left in the label comes from the newly selected stage.
            widgetStageCombo.getComboBox().addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(final ItemEvent e) {
                    int intValue = ((Stage) e.getItem()).getValue();

                    // Stage 0 leaves the description text and the title label's visibility as they
                    // were.
                    if (intValue == 0) {
                        // без какого-либо значения
                        return;
                    }

                    String text = null;

                    // Maps stage values 1 to 5 onto G0 to G4, e.g. stage 3 gives
                    // NLS_LABEL_PMBOK_G2. Any other value leaves text null, and StringBuilder then
                    // appends the four characters "null".
                    switch (intValue) {
                    case 1:
                        text = ProjectPanel.NLS_LABEL_PMBOK_G0;
                        break;
                    case 2:
                        text = ProjectPanel.NLS_LABEL_PMBOK_G1;
                        break;
                    case 3:
                        text = ProjectPanel.NLS_LABEL_PMBOK_G2;
                        break;
                    case 4:
                        text = ProjectPanel.NLS_LABEL_PMBOK_G3;
                        break;
                    case 5:
                        text = ProjectPanel.NLS_LABEL_PMBOK_G4;
                        break;
                    default:
                        break;
                    }

                    getLabelDescription().setText(
                        new StringBuilder(
                            "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").append(text).append("</I><BR><BR><SMALL>")
                            .append(ProjectPanel.NLS_LABEL_PMBOK_COPYRIGHT).toString());
                    // The title label starts hidden and becomes visible on the first non-zero
                    // stage; nothing hides it again.
                    getLabelPmbok().setVisible(true);
                }
            });
        }
        return widgetStageCombo;
    }

    private JLabel getLabelDescription() {
        if (labelDescription == null) {
            labelDescription = new JLabel();
            // Same information colour as the title label, so the two read as one block.
            labelDescription.setForeground(new Color(IRgbProperties.FOREGROUND_INFORMATION));
        }
        return labelDescription;
    }

    private JLabel getLabelPmbok() {
        if (labelPmbok == null) {
            // Informational icon on the left of the text; hidden until a stage is chosen.
            labelPmbok = new JLabel(ProjectPanel.NLS_LABEL_PMBOK_TITLE, Icons.INFORMATION, SwingConstants.LEFT);
            labelPmbok.setForeground(new Color(IRgbProperties.FOREGROUND_INFORMATION));
            labelPmbok.setVisible(false);
        }
        return labelPmbok;
    }

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Projects.COMMENT);
        }
        return widgetTextAreaComment;
    }

    protected WidgetChooseFromTable getWidgetTextFieldCustomerName() {
        if (widgetTextFieldCustomerName == null) {
            // Shows the customer name and picks a customer through a single-selection customer
            // grid dialog; the choice is tied to the project's customer id column.
            widgetTextFieldCustomerName = new WidgetChooseFromTable(
                Customers.NAME, Customers.class, CustomerGridSelectableSingleDialog.class, Projects.CUSTOMER_ID);
        }
        return widgetTextFieldCustomerName;
    }

    private Component getButtonTasks() {
        if (buttonTasks == null) {
            // Builds a task dialog instance only to read its title for the button caption,
            // followed by an ellipsis character.
            buttonTasks = new Button(new BasicAbstractAction(new TaskGridNonSelectableDialog().getDialogTitle() + '\u2026',
                Icons.TABLE) {

                @Override
                public void actionPerformed(final java.awt.event.ActionEvent evt) {
                    // Unlike the notes button, this resolves the window of the panel itself and
                    // casts it to Dialog.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(ProjectPanel.this);
                    TaskGridNonSelectableDialog taskDialog = new TaskGridNonSelectableDialog(owner);
                    // The project id and record are published in the Registry filter maps under
                    // Projects.class before the dialog loads, and removed only after setVisible
                    // returns.
                    Registry.getFilterId().put(Projects.class, projectId);
                    // The panel's dialog must itself be owned by an AbstractGridDialog; the record
                    // selected in that grid's table becomes the filter record.
                    Map map = ((AbstractGridDialog) owner.getOwner()).getTable().getSelectedRecord();
                    Registry.getFilterMap().put(Projects.class, map);
                    // Writes the form's current values into the same map just put in the registry,
                    // so the filter record carries the user's edits.
                    fromGui(map);
                    taskDialog.loadAndSelect();
                    taskDialog.setVisible(true);
                    // Removing both entries stops later dialogs from picking up this project's
                    // filter.
                    Registry.getFilterId().remove(Projects.class);
                    Registry.getFilterMap().remove(Projects.class);
                }
            });
        }
        return buttonTasks;
    }

    private Component getButtonAttachments() {
        if (buttonAttachments == null) {
            buttonAttachments = new Button(new ActionAttachments() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Same window lookup and cast as the tasks button; the title again comes from
                    // the name field's text.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(ProjectPanel.this);
                    AttachmentGridNonSelectableDialog dialog = new AttachmentGridNonSelectableDialog(
                        owner, getWidgetTextFieldName().getText());
                    dialog.setMasterId(projectId);
                    dialog.loadAndSelect();
                    dialog.setVisible(true);
                }
            });
        }
        return buttonAttachments;
    }

    private Component getButtonModules() {
        if (buttonModules == null) {
            buttonModules = new Button(new ActionModules() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(ProjectPanel.this);
                    ModuleGridNonSelectableDialog moduleDialog = new ModuleGridNonSelectableDialog(
                        owner, getWidgetTextFieldName().getText());
                    // Same registry setup and cleanup as the tasks button, except that fromGui is
                    // not called, so the filter record holds the grid's values as selected.
                    Registry.getFilterId().put(Projects.class, projectId);
                    Map map = ((AbstractGridDialog) owner.getOwner()).getTable().getSelectedRecord();
                    Registry.getFilterMap().put(Projects.class, map);
                    // The module dialog also receives the id directly, in addition to the registry
                    // filter.
                    moduleDialog.setProjectId(projectId);
                    moduleDialog.loadAndSelect();
                    moduleDialog.setVisible(true);
                    Registry.getFilterId().remove(Projects.class);
                    Registry.getFilterMap().remove(Projects.class);
                }
            });
        }
        return buttonModules;
    }

    @Override
    public boolean isFormValid() {
        // Checks run in order and stop at the first failure; dates, priority, stage, comment and
        // progress are not checked here.
        if (!getWidgetTextFieldName().isTextValid()) {
            return false;
        }

        if (!getWidgetTextFieldCustomerName().isTextValid()) {
            return false;
        }

        if (!getWidgetTextFieldInterval().isTextValid()) {
            return false;
        }

        return true;
    }

    @Override
    public void fromGui(final Map map) {
        // Simple widgets write their own columns unconditionally.
        getWidgetTextFieldName().fromGui(map);
        getWidgetPriorityCombo().fromGui(map);
        getWidgetTextAreaComment().fromGui(map);
        getWidgetProgressPanel().fromGui(map);
        getWidgetStageCombo().fromGui(map);

        getWidgetTextFieldInterval().fromGui(map);

        // The date and customer pickers write only when isUpdated reports a new choice, so an
        // untouched picker leaves the value already in the map.
        Map m = getWidgetTextFieldDateStart().getSelectedMap();
        //  если значение было выбрано - пишем его в запись
        if (getWidgetTextFieldDateStart().isUpdated()) {
            map.put(Utils.getColumnIdentifier(Projects.DATE_START), m.get(Utils.getColumnIdentifier(Projects.DATE_START)));
        }

        m = getWidgetTextFieldDateEnd().getSelectedMap();
        //  если значение было выбрано - пишем его в запись
        if (getWidgetTextFieldDateEnd().isUpdated()) {
            map.put(Utils.getColumnIdentifier(Projects.DATE_END), m.get(Utils.getColumnIdentifier(Projects.DATE_END)));
        }

        m = getWidgetTextFieldCustomerName().getSelectedMap();
        //  если значение было выбрано - пишем его в запись
        if (getWidgetTextFieldCustomerName().isUpdated()) {
            // The customer id column is filled from the picked customer's own id, and the
            // customer's name, address, phone, email and comment are copied under the customer
            // column identifiers, so the project map also carries the joined customer fields.
            map.put(Utils.getColumnIdentifier(Projects.CUSTOMER_ID), m.get(Utils.getColumnIdentifier(Common.ID)));
            map.put(Utils.getColumnIdentifier(Customers.NAME), m.get(Utils.getColumnIdentifier(Customers.NAME)));
            map.put(Utils.getColumnIdentifier(Customers.ADDRESS), m.get(Utils.getColumnIdentifier(Customers.ADDRESS)));
            map.put(Utils.getColumnIdentifier(Customers.PHONE), m.get(Utils.getColumnIdentifier(Customers.PHONE)));
            map.put(Utils.getColumnIdentifier(Customers.EMAIL), m.get(Utils.getColumnIdentifier(Customers.EMAIL)));
            map.put(Utils.getColumnIdentifier(Customers.COMMENT), m.get(Utils.getColumnIdentifier(Customers.COMMENT)));
        }
    }

    @Override
    public void toGui(final Map map) {
        // The dates are filled before the interval, which is then loaded from the map's own PERIOD
        // value.
        getWidgetTextFieldDateStart().toGui(map);
        getWidgetTextFieldDateEnd().toGui(map);
        getWidgetTextFieldInterval().toGui(map);

        getWidgetTextFieldCustomerName().toGui(map);
        getWidgetTextFieldName().toGui(map);
        getWidgetPriorityCombo().toGui(map);
        getWidgetStageCombo().toGui(map);

        getWidgetTextAreaComment().toGui(map);
        getWidgetProgressPanel().toGui(map);

        // The id is unboxed from Long, so a map with no id value makes this line throw a
        // NullPointerException after all the widgets are already filled.
        projectId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
    }
}
