/*
 * Classifies a Period as future, in progress or expired against a single server date, and turns
 * that state into label text, an icon and a color. The server date is read once, when the class is
 * initialized, and is shared by every method, so each later check compares against that same
 * value.
 */
package org.dorrero.db.types;

import java.awt.Color;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.renrilin.framework.date.PeriodFormatterUtils;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.properties.Icons;

public class PeriodUtils
{
  private static Date serverDateYMD = ConnectDialog.getServerDateYMD();

  public static Period calcRemainPeriod(Period period)
  {
    // The remaining span runs from the server date to the period's end and is formatted in days;
    // it is negative once the end has passed.
    Period periodRemain = new Period(PeriodFormatterUtils.FIELD.DAY);
    periodRemain.setValue(serverDateYMD, period.getDateEnd());
    return periodRemain;
  }

  public static boolean isInProgress(Period period)
  {
    // Both bounds are inclusive, so a period ending on the server date still counts as in
    // progress, not expired.
    if (serverDateYMD.compareTo(period.getDateStart()) >= 0 && serverDateYMD.compareTo(period.getDateEnd()) <= 0)
      return true;
    else
      return false;
  }

  public static boolean isExpired(Period period)
  {
    if (serverDateYMD.compareTo(period.getDateEnd()) > 0)
      return true;
    else
      return false;
  }

  public static boolean isFuture(Period period)
  {
    if (serverDateYMD.compareTo(period.getDateStart()) < 0)
      return true;
    else
      return false;
  }

  public static JLabel remainPeriodDecorator(JLabel label, Period period)
  {
    Color color = null;
    String text = null;
    Icon icon = null;
    // Future is tested first, then in progress, then expired. If no branch matches, text, icon and
    // color all stay null and clear the label.
    if (PeriodUtils.isFuture(period))
    {
      text = "WAITING";
      icon = Icons.CLOCK;
      color = Color.BLUE;
    } else if (PeriodUtils.isInProgress(period))
    {
      text = PeriodUtils.calcRemainPeriod(period).toString();
      icon = Icons.CLOCK_PLAY;
      color = Color.BLACK;
    } else if (PeriodUtils.isExpired(period))
    {
      text = "EXPIRED";
      icon = Icons.CLOCK_STOP;
      color = Color.RED;
    }
    label.setText(text);
    label.setIcon(icon);
    label.setForeground(color);
    return label;
  }
}
