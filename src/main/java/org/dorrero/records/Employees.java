/*
 * Employee record fields, the same constants in the same order as Initiators.
 */
package org.dorrero.records;

public enum Employees {
    NAME,
    ADDRESS,
    PHONE,
    EMAIL,
    COMMENT,
    ;
}
