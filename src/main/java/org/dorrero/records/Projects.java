/*
 * Project record fields: eleven enum constants in declaration order.
 */
package org.dorrero.records;

public enum Projects {
    NAME,
    CUSTOMER_ID,
    DATE_START,
    DATE_END,
    PERIOD,
    REMAIN,
    PRIORITY,
    STAGE,
    FREEZED,
    PROGRESS,
    COMMENT,
    ;
}
