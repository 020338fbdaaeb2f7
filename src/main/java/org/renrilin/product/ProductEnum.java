package org.renrilin.product;

/**
 * Declares one constant, TITLE; none of the code here uses it.
 */
public enum ProductEnum
{
    TITLE,
}
