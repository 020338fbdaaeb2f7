/*
 * Note record fields as enum constants, with SUBJECT first and NOTE last.
 */
package org.dorrero.records;

public enum Notes {
    SUBJECT,
    TIMESTAMP,
    PRIORITY,
    INITIATOR_ID,
    MASTER_ID,
    NOTE,
    ;
}
