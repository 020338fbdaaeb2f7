/*
 * Builds a date picker from month and year combos over a 7 by 7 grid of labels, with optional
 * hour, minute and second combos below. Row 0 of the grid holds weekday names and rows 1 to 6 hold
 * the month's days; update() refills them on each month or year change and keeps the selected day,
 * clamped to the month's length. The selection is a reference to one label, and its number is read
 * back from that label's text. Time combos write into the shared calendar, which getDate()
 * combines with the grid and combos.
 */
package org.renrilin.framework.gui.timechooser;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Config;

public class TimeChooserBox extends BxY implements ItemListener, MouseListener, KeyListener {

	public static enum NLS { HH, MM, SS, DATE, TIME }

	private static final String NLS_HH = NlsMessages.getString(NLS.HH);
	private static final String NLS_MM = NlsMessages.getString(NLS.MM);
	private static final String NLS_SS = NlsMessages.getString(NLS.SS);
	private static final String NLS_DATE = NlsMessages.getString(NLS.DATE);
	private static final String NLS_TIME = NlsMessages.getString(NLS.TIME);

	/**
	 * Fired on a double click of a day; listeners added by attachDoubleClickAction turn it into an
	 * Action call.
	 */
	static final String PROPERTY_DOUBLE_CLICK = "PROPERTY_DOUBLE_CLICK";

	private static final String[] JMONTHS = (new DateFormatSymbols(Config.getLocale())).getMonths();
	private static final String[] JDAYS = (new DateFormatSymbols(Config.getLocale())).getShortWeekdays();

	private static final String NLS_OK = "Ok";
	private static final String NLS_CANCEL = "Cancel";

	private static final int MARGIN = 10;

	private static final int HORIZONTAL_GAP = 5;
	private static final int VERTICAL_GAP = 5;
	private static final int BUTTON_VERTICAL_GAP = 7;
	
	/**
	 * Day colors come from the look and feel's combo box colors so the grid matches the combos
	 * above it.
	 */
	private static final Color DAYS_FOREGROUND = UIManager.getLookAndFeelDefaults().getColor("ComboBox.foreground");
	private static final Color DAYS_BACKGROUND = UIManager.getLookAndFeelDefaults().getColor("ComboBox.background");
	
	private static final Color SELECTED_DAY_FOREGROUND = UIManager.getLookAndFeelDefaults().getColor("ComboBox.selectionForeground");
	private static final Color SELECTED_DAY_BACKGROUND = UIManager.getLookAndFeelDefaults().getColor("ComboBox.selectionBackground");

	/**
	 * Year combo index i stands for year FIRST_YEAR + i, so 2024 is index 24.
	 */
	private static final int FIRST_YEAR = 2000;
	private static final int LAST_YEAR = 2100;

	private GregorianCalendar calendar;
	/**
	 * Column of day 1 in the grid; 0 when the month starts on Sunday, because DAY_OF_WEEK numbers
	 * Sunday as 1.
	 */
	private int offset;
	/**
	 * Number of days in the shown month, used as the upper bound for arrow key moves.
	 */
	private int lastDay;

	private JLabel day;
	private Border BORDER = ((JTextField) new JComboBox().getEditor().getEditorComponent()).getBorder();

	private JComboBox comboBoxMonth;
	private JComboBox comboBoxYear;

	private JComboBox comboBoxHours;
	private JComboBox comboBoxMinutes;
	private JComboBox comboBoxSeconds;

	private JLabel[][] days;

	private JPanel daysGrid;
	private JComponent monthYearBox;
	private JComponent hourMinuteSecondBox;

	/**
	 * The date part is built with the NLS_DATE text only when the time part is shown as well.
	 */
	private void construct() {
		calendar = new GregorianCalendar();
		JComponent dateBox;
		if (hoursEnabled)
			dateBox = new BxY(NLS_DATE);
		else
			dateBox = new BxY();
		dateBox.add(getMonthYearBox());
		dateBox.add(Gap.small());
		dateBox.add(getDaysGrid());
		add(dateBox);
		if (hoursEnabled) {
			add(Gap.small());
			add(getHourMinuteSecondBox());
		}
	}

	/**
	 * Returns the number on the selected label, or -1 when nothing is selected or the label is a
	 * blank cell whose text " " does not parse.
	 */
	private int getSelectedDay() {
		if (day == null)
			return -1;
		try {
			return Integer.parseInt(day.getText());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * The old label gets the normal colors back but stays opaque, showing DAYS_BACKGROUND just
	 * like the grid behind it.
	 */
	private void setSelected(JLabel newDay) {
		if (day != null) {
			day.setForeground(DAYS_FOREGROUND);
			day.setBackground(DAYS_BACKGROUND);
		}
		day = newDay;
		day.setOpaque(true);
		day.setForeground(SELECTED_DAY_FOREGROUND);
		day.setBackground(SELECTED_DAY_BACKGROUND);	
	}

	/**
	 * Day d sits at row-major index d + offset - 1, one row below the header; with offset 3, day 1
	 * lands at row 1, column 3 and day 31 at row 5, column 5.
	 */
	private void setSelected(int newDay) {
		setSelected(days[(newDay + offset - 1) / 7 + 1][(newDay + offset - 1) % 7]);
	}

	private void update() {
		// Read before the labels are rewritten, because the selected label keeps its grid position
		// but may be given a different number.
		int iday = getSelectedDay();
		// Only rows 1, 5 and 6 can hold blanks: rows 2 to 4 cover indexes 7 to 27, which every
		// month fills, since offset is at most 6 and lastDay is at least 28.
		for (int i = 0; i < 7; i++) {
			days[1][i].setText(" ");
			days[5][i].setText(" ");
			days[6][i].setText(" ");
		}
		// Day 1 is set so that DAY_OF_WEEK below gives the weekday of the first of the chosen
		// month.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, comboBoxMonth.getSelectedIndex() + Calendar.JANUARY);
		calendar.set(Calendar.YEAR, comboBoxYear.getSelectedIndex() + FIRST_YEAR);
		offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < lastDay; i++)
			days[(i + offset) / 7 + 1][(i + offset) % 7].setText(String.valueOf(i + 1));
		// A day past the new month's end is clamped, so day 31 becomes 28 on a move to February
		// 2001.
		if (iday != -1) {
			if (iday > lastDay)
				iday = lastDay;
			setSelected(iday);
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		update();
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int iday = getSelectedDay();
		switch (e.getKeyCode()) {
			case KeyEvent.VK_UP:
				// Arrow keys move only within the shown month; at an edge, or with no day selected,
				// the key does nothing.
				if (iday > 7)
					setSelected(iday - 7);
				break;
			case KeyEvent.VK_DOWN:
				// iday > 0 rules out the no-selection value -1; the upper bound keeps the target
				// day within lastDay.
				if (iday > 0 && iday <= lastDay - 7)
					setSelected(iday + 7);
				break;
			case KeyEvent.VK_LEFT:
				if (iday > 1)
					setSelected(iday - 1);
				break;
			case KeyEvent.VK_RIGHT:
				if (iday > 0 && iday < lastDay)
					setSelected(iday + 1);
				break;
		}
	}

	public void attachDoubleClickAction(final Action action) {
		addPropertyChangeListener(PROPERTY_DOUBLE_CLICK, new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				fire(action);
			}
		});
	}

	/**
	 * The event's command is the action's ACTION_COMMAND_KEY value; a disabled action is skipped.
	 */
	private void fire(Action action) {
		if (action.isEnabled())
			action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.ACTION_COMMAND_KEY)));
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		JLabel day = (JLabel) e.getSource();
		// Blank cells cannot be selected, but the grid still takes focus so that its key listener
		// gets arrow keys.
		if (!day.getText().equals(" "))
			setSelected(day);
		daysGrid.requestFocus();
		if (e.getClickCount() == 2)
			firePropertyChange(PROPERTY_DOUBLE_CLICK, false, true);
	}

	@Override
	public void keyReleased(KeyEvent e) {}
	@Override
	public void keyTyped(KeyEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}

	/**
	 * The two flags' field initializers run before this body, so these arguments win; construct()
	 * then reads them once to build the layout.
	 */
	public TimeChooserBox(boolean hoursEnabled, boolean secondsEnabled) {
		super();
		this.hoursEnabled = hoursEnabled;
		this.secondsEnabled = secondsEnabled;
		construct();
	}

	public void setDate(Date date) {
		calendar.setTime(date);
		int _day = calendar.get(Calendar.DAY_OF_MONTH);
		int _month = calendar.get(Calendar.MONTH);
		int _year = calendar.get(Calendar.YEAR);
		int _hour = calendar.get(Calendar.HOUR_OF_DAY);
		int _minute = calendar.get(Calendar.MINUTE);
		int _second = calendar.get(Calendar.SECOND);
		// The date's year must lie between FIRST_YEAR and LAST_YEAR for this index to exist. A
		// change of month or year fires itemStateChanged and so update().
		comboBoxYear.setSelectedIndex(_year - FIRST_YEAR);
		comboBoxMonth.setSelectedIndex(_month - Calendar.JANUARY);
		// The getters create the time combos even when they are not shown, and selecting an item
		// runs their listeners, which copy the value into calendar.
		getComboBoxHours().setSelectedItem(new Integer(_hour));
		getComboBoxMinutes().setSelectedItem(new Integer(_minute));
		getComboBoxSeconds().setSelectedItem(new Integer(_second));
		// Picks a cell with the current offset; the final update() refills the grid for the chosen
		// month and year and selects again by that cell's number.
		setSelected(_day);
		update();
	}

	public Date getDate() {
		// Day, month and year come from the grid and combos; hour, minute and second are what
		// calendar holds from setDate or the time combos' listeners.
		calendar.set(Calendar.DAY_OF_MONTH, getSelectedDay());
		calendar.set(Calendar.MONTH, comboBoxMonth.getSelectedIndex() + Calendar.JANUARY);
		calendar.set(Calendar.YEAR, comboBoxYear.getSelectedIndex() + FIRST_YEAR);
		if (!hoursEnabled) {
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		}
		// Without seconds, seconds and milliseconds are zeroed; without hours, the whole time of
		// day is zeroed.
		if (!secondsEnabled) {
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		}
		return calendar.getTime();
	}

	private JComboBox getComboBoxMonth() {
		if (comboBoxMonth != null)
			return comboBoxMonth;
		// getMonths returns a thirteenth entry after December; only the first twelve are copied,
		// so index i maps to JANUARY + i.
		String[] MONTHS = new String[JMONTHS.length - 1];
		for (int i = 0; i < MONTHS.length; i++)
			MONTHS[i] = JMONTHS[i];
		comboBoxMonth = new JComboBox(MONTHS);
		comboBoxMonth.addItemListener(this);
		comboBoxMonth.setFocusable(false);
		return comboBoxMonth;
	}
	
	private JComboBox getComboBoxYear() {
		if (comboBoxYear != null)
			return comboBoxYear;
		comboBoxYear = new JComboBox();
		for (int i = FIRST_YEAR; i <= LAST_YEAR; i++)
			comboBoxYear.addItem(Integer.toString(i));
		comboBoxYear.addItemListener(this);
		comboBoxYear.setFocusable(false);
		return comboBoxYear;
	}
	private JComboBox getComboBoxHours() {
		if (comboBoxHours != null)
			return comboBoxHours;
		comboBoxHours = new JComboBox();
		comboBoxHours.setFocusable(false);
		for (int i = 0; i < 24; i++)
			comboBoxHours.addItem(new Integer(i));
		comboBoxHours.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each change is written straight into calendar, where getDate later reads it.
				int hours = (Integer) comboBoxHours.getSelectedItem();
				calendar.set(Calendar.HOUR_OF_DAY, hours);
			}
		});
		return comboBoxHours;
	}

	private JComboBox getComboBoxMinutes() {
		if (comboBoxMinutes != null)
			return comboBoxMinutes;
		comboBoxMinutes = new JComboBox();
		comboBoxMinutes.setFocusable(false);
		for (int i = 0; i < 60; i++)
			comboBoxMinutes.addItem(new Integer(i));
		comboBoxMinutes.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int minutes = (Integer) comboBoxMinutes.getSelectedItem();
				calendar.set(Calendar.MINUTE, minutes);
			}
		});
		return comboBoxMinutes;
	}

	private JComboBox getComboBoxSeconds() {
		if (comboBoxSeconds != null)
			return comboBoxSeconds;
		comboBoxSeconds = new JComboBox();
		comboBoxSeconds.setFocusable(false);
		for (int i = 0; i < 60; i++)
			comboBoxSeconds.addItem(new Integer(i));
		comboBoxSeconds.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int seconds = (Integer) comboBoxSeconds.getSelectedItem();
				calendar.set(Calendar.SECOND, seconds);
			}
		});
		return comboBoxSeconds;
	}

	private JPanel getDaysGrid() {
		if (daysGrid != null)
			return daysGrid;
		// Row 0 holds the weekday header from JDAYS[1..7], Sunday to Saturday in Calendar
		// numbering; rows 1 to 6 are day cells that start out blank.
		days = new JLabel[7][7];
		for (int i = 1; i < 8; i++)
			days[0][i - 1] = new JLabel(JDAYS[i], SwingConstants.RIGHT);
		for (int i = 1; i < 7; i++)
			for (int j = 0; j < 7; j++) {
				days[i][j] = new JLabel(" ", SwingConstants.RIGHT);
				days[i][j].setForeground(DAYS_FOREGROUND);
		  		days[i][j].setBackground(DAYS_BACKGROUND);
				days[i][j].addMouseListener(this);
			}
		// Cells are added row by row, so days[i][j] appears at row i, column j; the vertical gap
		// VERTICAL_GAP / 5 is 1 in integer division.
		daysGrid = new JPanel(new GridLayout(7, 7, HORIZONTAL_GAP, VERTICAL_GAP / 5));
		daysGrid.addKeyListener(this);
		for (int i = 0; i < 7; i++)
			for (int j = 0; j < 7; j++)
				daysGrid.add(days[i][j]);
		daysGrid.setBackground(DAYS_BACKGROUND);
		daysGrid.setBorder(BORDER);
		return daysGrid;
	}

	private JComponent getMonthYearBox() {
		if (monthYearBox != null)
			return monthYearBox;
		monthYearBox = new BxX();
		monthYearBox.add(getComboBoxMonth());
		monthYearBox.add(Gap.small());
		monthYearBox.add(getComboBoxYear());
		return monthYearBox;
	}

	private JComponent getHourMinuteSecondBox() {
		if (hourMinuteSecondBox != null)
			return hourMinuteSecondBox;
		// This local shadows the field: it holds the row of time columns, and the field gets the
		// BxY built with NLS_TIME that wraps it.
		JComponent hourMinuteSecondBox = new BxX();
		
		JComponent boxHours = new BxY();
		JLabel labelHours = new JLabel(NLS_HH + ":");
		labelHours.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		getComboBoxHours().setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		boxHours.add(labelHours);
		boxHours.add(getComboBoxHours());
		hourMinuteSecondBox.add(boxHours);
		
		hourMinuteSecondBox.add(Gap.small());
		
		JComponent boxMinutes = new BxY();
		JLabel labelMinutes = new JLabel(NLS_MM + ":");
		labelMinutes.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		getComboBoxMinutes().setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		boxMinutes.add(labelMinutes);
		boxMinutes.add(getComboBoxMinutes());
		hourMinuteSecondBox.add(boxMinutes);
		
		if (secondsEnabled) {
			JComponent boxSeconds = new BxY();
			JLabel labelSeconds = new JLabel(NLS_SS + ":");
			labelSeconds.setAlignmentX(JLabel.LEFT_ALIGNMENT);
			getComboBoxSeconds().setAlignmentX(JComboBox.LEFT_ALIGNMENT);
			boxSeconds.add(labelSeconds);
			boxSeconds.add(getComboBoxSeconds());
			hourMinuteSecondBox.add(Gap.small());
			hourMinuteSecondBox.add(boxSeconds);
		}
		
		this.hourMinuteSecondBox = new BxY(NLS_TIME);
		this.hourMinuteSecondBox.add(hourMinuteSecondBox);
		return this.hourMinuteSecondBox;
	}

	private boolean secondsEnabled = true;
	/**
	 * Changing either flag after construction affects only getDate, because the layout is built
	 * once in the constructor.
	 */
	public void setSecondsEnabled(boolean secondsEnabled) {
		this.secondsEnabled = secondsEnabled;
	}

	private boolean hoursEnabled = true;
	public void setHoursEnabled(boolean hoursEnabled) {
		this.hoursEnabled = hoursEnabled;
	}

}
