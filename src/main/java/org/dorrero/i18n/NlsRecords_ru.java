/*
 * Fills the inherited NlsRecordsText table with Russian text for the same record enum classes as
 * the English table. The puts are in an instance initializer, which runs on every construction.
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

/**
 * Like the English table, every record enum class maps to three strings, in the order of
 * NlsRecordsText.MODE.
 */
public class NlsRecords_ru extends NlsRecordsText {
    {
        // Each array is read by position, so its order has to line up with the English entries;
        // here the second and third strings are equal.
        put(Attachments.class, new String[]{"Приложение", "Приложения", "Приложения"});
        put(Modules.class, new String[]{"Модуль", "Модуля", "Модули"});
        put(Customers.class, new String[]{"Клиент", "Клиента", "Клиенты"});
        put(Employees.class, new String[]{"Работник", "Работника", "Работники"});
        put(Initiators.class, new String[]{"Initiator", "Initiator", "Initiators"});
        put(Projects.class, new String[]{"Проект", "Проекта", "Проекты"});
        put(Tasks.class, new String[]{"Задача", "Задачи", "Задачи"});
        put(TaskTypes.class, new String[]{"Работа", "Работы", "Работы"});
        // As in the English Notes entry, the first string here differs in meaning from the other
        // two.
        put(Notes.class, new String[]{"Тема", "Заметки", "Заметки"});
    }
}
