/*
 * Task record fields; four *_ID constants follow COMMENT, while INITIATOR_ID sits near the top.
 */
package org.dorrero.records;

public enum Tasks {
    NAME,
    INITIATOR_ID,
    TIME,
    TIME_END,
    PERIOD,
    PRIORITY,
    FREEZED,
    PROGRESS,
    COMMENT,

    PROJECT_ID,
    MODULE_ID,
    TASK_TYPE_ID,
    EMPLOYEE_ID,
    ;
}
