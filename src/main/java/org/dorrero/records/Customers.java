/*
 * Customer record fields as enum constants, with ordinals following declaration order.
 */
package org.dorrero.records;

public enum Customers {
    NAME,
    PRIORITY,
    ADDRESS,
    PHONE,
    EMAIL,
    COMMENT,
    ;
}
