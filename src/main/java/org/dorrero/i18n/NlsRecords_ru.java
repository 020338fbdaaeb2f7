package org.dorrero.i18n;

import java.util.HashMap;

import org.renrilin.framework.records.Attachments;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

/**
 * Unlike the English table, each class maps to one plain string, and Notes has no entry, so
 * looking it up returns null.
 */
public class NlsRecords_ru extends HashMap<Class, String> {
    {
        put(Attachments.class, "Приложения");
        put(Modules.class, "Модули");
        put(Customers.class, "Клиенты");
        put(Employees.class, "Работники");
        put(Initiators.class, "Initiators");
        put(Projects.class, "Проекты");
        put(Tasks.class, "Задачи");
        put(TaskTypes.class, "Работы");
    }
}
