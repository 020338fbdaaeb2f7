/*
 * Column names of attachment records; DbUtils selects attachments by MASTER_ID.
 */
package org.renrilin.framework.records;

public enum Attachments
{
    NAME,
    TYPE,
    DESCRIPTION,
    MASTER_ID,
    COMMENT,
}
