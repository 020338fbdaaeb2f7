/*
 * Module record fields as enum constants, including a PROJECT_ID reference.
 */
package org.dorrero.records;

public enum Modules {
    NAME,
    DESCRIPTION,
    PROJECT_ID,
    COMMENT,
    ;
}
