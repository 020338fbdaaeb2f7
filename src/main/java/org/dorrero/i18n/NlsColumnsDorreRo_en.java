/*
 * Builds the English column headings for the record tables as a map from each column's enum
 * constant to its label, filled once by the constructor. Constants of different enum types never
 * compare equal, so Customers.NAME and Employees.NAME are separate keys even though both read
 * Name. A lookup for a constant given no entry here gets null back from HashMap.get.
 */
package org.dorrero.i18n;

import java.util.HashMap;

import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Notes;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class NlsColumnsDorreRo_en extends HashMap<Enum, String> {
    /**
     * Every put targets a different constant, so no label overwrites another; a second put for the
     * same constant would silently replace the first one's text.
     */
    public NlsColumnsDorreRo_en() {
        put(Notes.NOTE, "Note");
        put(Notes.PRIORITY, "Priority");
        put(Notes.SUBJECT, "Subject");
        put(Notes.TIMESTAMP, "Timestamp");

        put(Modules.DESCRIPTION, "Description");
        put(Modules.NAME, "Name");
        put(Modules.COMMENT, "Comment");

        put(Customers.NAME, "Name");
        put(Customers.PRIORITY, "Priority");
        put(Customers.ADDRESS, "Address");
        put(Customers.EMAIL, "Email");
        put(Customers.PHONE, "Phone");
        put(Customers.COMMENT, "Comment");

        put(Employees.NAME, "Name");
        put(Employees.ADDRESS, "Address");
        put(Employees.EMAIL, "Email");
        put(Employees.PHONE, "Phone");
        put(Employees.COMMENT, "Comment");

        // Initiators.NAME is headed Author rather than Name, the same text Tasks.INITIATOR_ID
        // receives below, so a task's initiator column and the initiator's own name column read
        // alike.
        put(Initiators.NAME, "Author");
        put(Initiators.ADDRESS, "Address");
        put(Initiators.EMAIL, "Email");
        put(Initiators.PHONE, "Phone");
        put(Initiators.COMMENT, "Comment");

        put(Projects.NAME, "Name");
        put(Projects.PRIORITY, "Priority");
        put(Projects.DATE_START, "Start Date");
        put(Projects.DATE_END, "End Date");
        // Projects.PERIOD and Tasks.PERIOD are distinct keys that share the label Duration.
        put(Projects.PERIOD, "Duration");
        put(Projects.REMAIN, "Remain");
        put(Projects.STAGE, "Process Group");
        put(Projects.FREEZED, "Freezed");
        put(Projects.PROGRESS, "Completion (%)");
        put(Projects.COMMENT, "Comment");
        put(Projects.CUSTOMER_ID, "Customer ID");

        put(Tasks.TIME, "Started");
        put(Tasks.TIME_END, "Ended");
        put(Tasks.PERIOD, "Duration");
        put(Tasks.PRIORITY, "Priority");
        put(Tasks.NAME, "Name");
        put(Tasks.INITIATOR_ID, "Author");
        put(Tasks.FREEZED, "Freezed");
        put(Tasks.PROGRESS, "Completion (%)");
        put(Tasks.PROJECT_ID, "Project ID");
        put(Tasks.MODULE_ID, "Module ID");
        put(Tasks.TASK_TYPE_ID, "Task Type ID");
        put(Tasks.EMPLOYEE_ID, "Employee ID");
        put(Tasks.COMMENT, "Comment");

        put(TaskTypes.NAME, "Name");
        put(TaskTypes.COMMENT, "Comment");
    }
}
