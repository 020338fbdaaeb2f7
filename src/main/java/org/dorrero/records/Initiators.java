/*
 * Initiator record fields, declared in the same order as Employees.
 */
package org.dorrero.records;

public enum Initiators {
    NAME,
    ADDRESS,
    PHONE,
    EMAIL,
    COMMENT,
    ;
}
