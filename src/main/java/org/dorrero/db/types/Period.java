/*
 * Holds a date span with a display field, measures its length in milliseconds and orders spans for
 * sorting. Dates are set after construction through setValue, so getValue returns null and isValid
 * false until then. With remain set, compareTo ranks spans by where they stand against the server
 * date, using PeriodUtils; otherwise it ranks them by length. toString hands the dates and field
 * to the framework formatter.
 */
package org.dorrero.db.types;

import java.io.Serializable;
import java.util.Date;

import org.renrilin.framework.date.PeriodFormatterUtils;

public class Period implements Serializable, Comparable
{
  private Date                 dateStart;
  private Date                 dateEnd;
  /**
   * Chooses the ordering rule in compareTo; it starts false, so spans compare by length until
   * setRemain(true).
   */
  private boolean              remain;
  private PeriodFormatterUtils.FIELD field;

  public Period(PeriodFormatterUtils.FIELD field)
  {
    this.field = field;
  }

  public void setValue(Date pDateStart, Date pDateEnd)
  {
    this.dateStart = pDateStart;
    this.dateEnd = pDateEnd;
  }

  /**
   * True only when both dates are set and the end lies strictly after the start; equal dates give
   * 0 and count as invalid.
   */
  public boolean isValid()
  {
    Long value = getValue();
    if (value != null && value > 0)
      return true;
    else
      return false;
  }

  public int compareTo(Object o)
  {
    if (o instanceof Period)
    {
      // The resulting order is future spans first, then spans in progress, then expired ones. Two
      // spans in the same state compare equal, except spans in progress, which are ranked by their
      // remaining span.
      if (remain)
      {
        Period periodOther = (Period)o;
        if (PeriodUtils.isExpired(this) && PeriodUtils.isExpired(periodOther))
          return 0;
        if (PeriodUtils.isExpired(this) && PeriodUtils.isFuture(periodOther))
          return 1;
        if (PeriodUtils.isExpired(this) && PeriodUtils.isInProgress(periodOther))
          return 1;
        if (PeriodUtils.isFuture(this) && PeriodUtils.isFuture(periodOther))
          return 0;
        if (PeriodUtils.isFuture(this) && PeriodUtils.isExpired(periodOther))
          return -1;
        if (PeriodUtils.isFuture(this) && PeriodUtils.isInProgress(periodOther))
          return -1;
        if (PeriodUtils.isInProgress(this) && PeriodUtils.isInProgress(periodOther))
        {
          // Both remaining spans start at the same server date, so this in effect compares end
          // dates: the span ending sooner sorts first.
          Long thisValue = PeriodUtils.calcRemainPeriod(this).getValue();
          Long otherValue = PeriodUtils.calcRemainPeriod(periodOther).getValue();
          return thisValue.compareTo(otherValue);
        }
        if (PeriodUtils.isInProgress(this) && PeriodUtils.isExpired(periodOther))
          return -1;
        if (PeriodUtils.isInProgress(this) && PeriodUtils.isFuture(periodOther))
          return 1;
      } else
      {
        Long thisValue = this.getValue();
        Long otherValue = ((Period)o).getValue();
        if (thisValue != null)
          return otherValue == null ? -1 : thisValue.compareTo(otherValue);
      }
    }
    // A null span sorts after a set one. Every case not matched above sorts as greater,
    // including a non-Period argument or a null span on this side.
    return 1;
  }

  public String toString()
  {
    return PeriodFormatterUtils.format(dateStart, dateEnd, field);
  }

  /**
   * Milliseconds from start to end; for example, dates one day apart give 86400000. The value is
   * negative when the end is earlier and null when either date is missing.
   */
  public Long getValue()
  {
    return (dateStart != null && dateEnd != null) ? (Long)(dateEnd.getTime() - dateStart.getTime()) : null;
  }

  public Date getDateEnd()
  {
    return dateEnd;
  }

  public Date getDateStart()
  {
    return dateStart;
  }

  public boolean isRemain()
  {
    return remain;
  }

  public void setRemain(boolean remain)
  {
    this.remain = remain;
  }
}
