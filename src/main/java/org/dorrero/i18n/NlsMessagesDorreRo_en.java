/*
 * Collects the English interface messages: product title, dialog texts, drop-down choice names,
 * panel labels and an error text. Each message is keyed by a constant of an enum belonging to the
 * class that shows it, mostly a nested NLS enum. Because constants from different enums never
 * collide, the TITLE constants of TotalTimeDialog.NLS and AttachmentPanel.NLS hold separate texts.
 * Some values contain format specifiers or HTML tags, as noted at their entries.
 */
package org.dorrero.i18n;

import java.util.HashMap;

import org.renrilin.framework.gui.dialogs.text.TotalTimeDialog;
import org.renrilin.product.ProductEnum;
import org.dorrero.gui.panel_open.AttachmentPanel;
import org.dorrero.gui.panel_open.ProjectPanel;
import org.dorrero.gui.panel_open.TaskPanel;
import org.dorrero.gui_common.actions.other.ActionInfo;
import org.dorrero.gui_common.components.lookup_data.LookupDataAttachment;
import org.dorrero.gui_common.components.lookup_data.LookupDataPriority;
import org.dorrero.gui_common.components.lookup_data.LookupDataStage;
import org.dorrero.gui_common.components.widgets.WidgetPeriodFieldProject;
import org.dorrero.gui_common.components.widgets.WidgetPeriodFieldTask;
import org.dorrero.gui_common.components.widgets.WidgetProgressPanel;

public class NlsMessagesDorreRo_en extends HashMap<Enum, String> {
    public NlsMessagesDorreRo_en() {
        put(ProductEnum.TITLE, "dorreRo - Project Management Tool");
        put(TotalTimeDialog.NLS.TITLE, "Info");
        // Holds a %d then a %s specifier. Formatted with 3 and "4.5", it gives two lines: "3
        // task(s) selected" and "Total Time is: 4.5 hh".
        put(TotalTimeDialog.NLS.TEXT, "%d task(s) selected\nTotal Time is: %s hh");

        // The five stage names run from Initiating to Closing, the same order as the
        // LABEL_PMBOK_G0 to G4 descriptions below.
        put(LookupDataStage.NLS.STAGE_INITIATING, "Initiating");
        put(LookupDataStage.NLS.STAGE_PLANNING, "Planning");
        put(LookupDataStage.NLS.STAGE_EXECUTING, "Executing");
        put(LookupDataStage.NLS.STAGE_CONTROLLING, "Controlling");
        put(LookupDataStage.NLS.STAGE_CLOSING, "Closing");

        // Priority rises with the number: PRIORITY_1 is Lowest, PRIORITY_3 Normal and PRIORITY_5
        // Highest.
        put(LookupDataPriority.NLS.PRIORITY_1, "Lowest");
        put(LookupDataPriority.NLS.PRIORITY_2, "Low");
        put(LookupDataPriority.NLS.PRIORITY_3, "Normal");
        put(LookupDataPriority.NLS.PRIORITY_4, "High");
        put(LookupDataPriority.NLS.PRIORITY_5, "Highest");

        put(LookupDataAttachment.NLS.ATTACHMENT_TYPE_URL, "URL");
        put(LookupDataAttachment.NLS.ATTACHMENT_TYPE_FILE, "File");
        put(LookupDataAttachment.NLS.ATTACHMENT_TYPE_EMAIL, "Email address");

        put(AttachmentPanel.NLS.TITLE, "Resource");
        put(AttachmentPanel.NLS.BUTTON_CHOOSE_FILE, "Choose");
        put(AttachmentPanel.NLS.LABEL_RESOURCE, "Resource (File, URL, Email address)");

        put(ProjectPanel.NLS.TITLE_PROJECT, "Project");
        put(ProjectPanel.NLS.TITLE_PERIOD, "Period");
        put(ProjectPanel.NLS.TITLE_STAGE, "Process");
        put(ProjectPanel.NLS.LABEL_PMBOK_G0, "<B>Initiating processes</B><I> — recognizing that a project or phase should begin and committing to do so.");
        put(ProjectPanel.NLS.LABEL_PMBOK_G1, "<B>Planning processes</B><I> — devising and maintaining a workable scheme to accomplish the business need that the project was undertaken to address.");
        put(ProjectPanel.NLS.LABEL_PMBOK_G2, "<B>Executing processes</B><I> — coordinating people and other resources to carry out the plan.");
        put(ProjectPanel.NLS.LABEL_PMBOK_G3, "<B>Controlling processes</B><I> — ensuring that project objectives are met by monitoring and measuring progress and taking corrective action when necessary.");
        put(ProjectPanel.NLS.LABEL_PMBOK_G4, "<B>Closing processes</B><I> — formalizing acceptance of the project or phase and bringing it to an orderly end.");
        put(ProjectPanel.NLS.LABEL_PMBOK_TITLE, "PMBOK\u00AE definition:");
        put(ProjectPanel.NLS.LABEL_PMBOK_COPYRIGHT, "A Guide to the Project Management Body of Knowledge.<BR>\u00A91996 Project Management Institute.");

        put(TaskPanel.NLS.TITLE_PERIOD, "Period");

        put(WidgetPeriodFieldTask.NLS.LABEL_EXPIRED, "Expired");
        // The %s takes the remaining-time text; with "3 days" the label reads "3 days remain.".
        put(WidgetPeriodFieldProject.NLS.LABEL_REMAIN, "%s remain.");
        // The embedded \n breaks split the message into a heading, a blank line and two lines
        // naming the failing conditions.
        put(WidgetPeriodFieldTask.NLS.ERROR_MESSAGE_TIME_INTERVAL, "Time match error!\n\nOne from two time fields is blank, or\nStart Time is later or equal than End Time.");
        put(WidgetProgressPanel.NLS.TITLE_PROGRESS, "Progress");

        put(ActionInfo.NLS.TEXT, "Info");
    }
}
