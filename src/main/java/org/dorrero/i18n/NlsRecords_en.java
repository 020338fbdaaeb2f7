/*
 * Registers English display text for each record enum class in the inherited NlsRecordsText table,
 * with three strings per class. The put calls sit in an instance initializer, so they run on every
 * construction, after the NlsRecordsText constructor has returned.
 */
package org.dorrero.i18n;

import org.renrilin.framework.i18n.NlsRecordsText;
import org.renrilin.framework.records.Attachments;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Notes;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class NlsRecords_en extends NlsRecordsText {
    {
        put(Attachments.class, new String[]{"Link", "Link", "Links"});
        put(Modules.class, new String[]{"Module", "Module", "Modules"});
        put(Customers.class, new String[]{"Customer", "Customer", "Customers"});
        put(Employees.class, new String[]{"Employee", "Employee", "Employees"});
        put(Initiators.class, new String[]{"Author", "Author", "Authors"});
        put(Projects.class, new String[]{"Project", "Project", "Projects"});
        put(Tasks.class, new String[]{"Task", "Task", "Tasks"});
        put(TaskTypes.class, new String[]{"Task Type", "Task Type", "Task Types"});
        // This is the only entry here whose first string differs from its second; in every other
        // entry the first two strings match.
        put(Notes.class, new String[]{"Subject", "Note", "Notes"});
    }

}
