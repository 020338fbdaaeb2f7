/*
 * Wraps one boolean as a serializable, comparable value: false sorts before true, and toString
 * prints true or false.
 */
package org.dorrero.db.types;

import java.io.Serializable;

public class Freezed implements Serializable, Comparable
{
  private static final long serialVersionUID = 1L;

  private boolean value;

  public Freezed(boolean value)
  {
    this.value = value;
  }

  public boolean getValue()
  {
    return value;
  }

  public int compareTo(Object o)
  {
    return Boolean.compare(value, ((Freezed)o).value);
  }

  public String toString()
  {
    return String.valueOf(value);
  }
}
