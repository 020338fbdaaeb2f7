package org.renrilin.framework.records;

/**
 * Columns shared by all records; DbUtils reads every record's key through ID.
 */
public enum Common
{
    ID,
    TIMESTAMP,
    
    TYPE,

    UPDATED,
    USER,
}
