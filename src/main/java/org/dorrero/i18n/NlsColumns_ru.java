/*
 * Builds the Russian column headings as a map from column enum constants to labels, covering the
 * framework's Common and Attachments columns as well as the record tables. The constructor fills
 * the map once. Lookups through HashMap.get return null for a constant with no entry, and a
 * repeated put for one constant would keep only the last label.
 */
package org.dorrero.i18n;

import java.util.HashMap;

import org.renrilin.framework.records.Attachments;
import org.renrilin.framework.records.Common;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

public class NlsColumns_ru extends HashMap<Enum, String> {
    public NlsColumns_ru() {
        // The five Common columns get English headings that begin with an asterisk, unlike the
        // Russian labels that follow.
        put(Common.ID, "*ID");
        put(Common.TIMESTAMP, "*Timestamp");
        put(Common.TYPE, "*Type");
        put(Common.UPDATED, "*Updated");
        put(Common.USER, "*User");

        // Attachments.DESCRIPTION and Modules.DESCRIPTION carry the same text but stay separate
        // keys because they belong to different enum types.
        put(Attachments.DESCRIPTION, "Краткое описание");
        put(Attachments.TYPE, "Тип");
        put(Attachments.NAME, "Ресурс");
        put(Attachments.COMMENT, "Комментарий");

        put(Modules.DESCRIPTION, "Краткое описание");
        put(Modules.NAME, "Модуль");
        put(Modules.COMMENT, "Комментарий");

        put(Customers.NAME, "Наименование");
        put(Customers.PRIORITY, "Приоритет");
        put(Customers.ADDRESS, "Адрес");
        put(Customers.EMAIL, "Email");
        put(Customers.PHONE, "Телефон");
        put(Customers.COMMENT, "Комментарий");

        put(Employees.NAME, "Наименование");
        put(Employees.ADDRESS, "Адрес");
        put(Employees.EMAIL, "Email");
        put(Employees.PHONE, "Телефон");
        put(Employees.COMMENT, "Комментарий");

        put(Initiators.NAME, "Name");
        put(Initiators.ADDRESS, "Address");
        put(Initiators.EMAIL, "Email");
        put(Initiators.PHONE, "Phone");
        put(Initiators.COMMENT, "Comment");

        put(Projects.NAME, "Наименование");
        put(Projects.PRIORITY, "Приоритет");
        put(Projects.STAGE, "Стадия");
        put(Projects.FREEZED, "Остановлен");
        // Projects and Tasks use the same completion heading, which names the percent unit in the
        // label.
        put(Projects.PROGRESS, "Выполнено, %");
        put(Projects.COMMENT, "Комментарий");
        put(Projects.CUSTOMER_ID, "ID Клиента");

        put(Tasks.TIME, "Начато");
        put(Tasks.TIME_END, "Окончено");
        // Tasks.PERIOD is labelled as time in hours, so the unit appears in the heading itself.
        put(Tasks.PERIOD, "Время, час.");
        put(Tasks.PRIORITY, "Приоритет");
        put(Tasks.NAME, "Наименование");
        put(Tasks.FREEZED, "Остановлена");
        put(Tasks.PROGRESS, "Выполнено, %");
        put(Tasks.PROJECT_ID, "ID Проекта");
        put(Tasks.MODULE_ID, "ID Модуля");
        put(Tasks.TASK_TYPE_ID, "ID Типа работ");
        put(Tasks.EMPLOYEE_ID, "ID Работника");
        put(Tasks.COMMENT, "Комментарий");

        put(TaskTypes.NAME, "Наименование");
        put(TaskTypes.COMMENT, "Комментарий");
    }
}
