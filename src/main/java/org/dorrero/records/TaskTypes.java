/*
 * Task type record fields, made up of only the NAME and COMMENT constants.
 */
package org.dorrero.records;

public enum TaskTypes { // Works
    NAME,
    COMMENT,
    ;
}
