/*
 * Wraps one int as a serializable, comparable value ordered by the number, so 20 sorts before 75.
 * toString prints the bare number without a percent sign.
 */
package org.dorrero.db.types;

import java.io.Serializable;

/**
 * Completion in percent.
 */
public class Progress implements Serializable, Comparable
{
  private static final long serialVersionUID = 1L;

  private int value;

  public Progress(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }

  public int compareTo(Object o)
  {
    return Integer.compare(value, ((Progress)o).value);
  }

  public String toString()
  {
    return String.valueOf(value);
  }
}
