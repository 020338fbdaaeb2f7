/*
 * Shows a project's period the way WidgetPeriodFieldTask does, and adds a progress bar and a
 * second label below it. setInterval lets the parent write its text, then hides both extra parts.
 * While the period is in progress it shows the bar with the elapsed percentage; otherwise it shows
 * the label as PeriodUtils decorates it. fromGui writes the period under its own column and writes
 * a copy flagged as remain under Projects.REMAIN. toGui reads back only the own column.
 */
package org.dorrero.gui_common.components.widgets;

import java.awt.Dimension;
import java.util.Date;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.dorrero.db.types.Period;
import org.dorrero.db.types.PeriodUtils;
import org.dorrero.records.Projects;
import org.apache.commons.lang.SerializationUtils;

public class WidgetPeriodFieldProject extends WidgetPeriodFieldTask {
	public enum NLS {
		LABEL_REMAIN;
	}

	private static final String NLS_LABEL_REMAIN = NlsMessages.getString(NLS.LABEL_REMAIN);
	private Date serverDateYMD = ConnectDialog.getServerDateYMD();
	private Enum enumColumn;
	private JLabel label;
	private JProgressBar progressBar;

	public WidgetPeriodFieldProject(Enum column) {
		super(column);
		enumColumn = column;
		// Below the parent's label row come a gap, the progress bar, and then the label row, in
		// that order.
		add(Gap.small());
		add(getProgressBar());
		add(new BxX(getLabel(), Box.createHorizontalGlue()));
	}

	/**
	 * Заполнить виджет временными данными и определить,
	 * следует отобразить прогрессбар или просто поставить сообщения
	 * 
	 * @param interval - временной интервал или null (не будет ничего отображаться)
	 */
	public void setInterval(Period interval) {
		super.setInterval(interval);
		// Both parts are hidden first, so a null or invalid period shows neither, and a previous
		// call's bar or label does not linger.
		getProgressBar().setVisible(false);
		getLabel().setVisible(false);

		if (interval != null && interval.isValid()) {
			long intervalValue = interval.getValue();
			if (PeriodUtils.isInProgress(interval)) {
				Period periodRemain = PeriodUtils.calcRemainPeriod(interval);
				// This is the elapsed share in integer arithmetic. For a 10-unit interval with 3
				// units remaining, 100 - (300 / 10) = 70.
				long percent = 100 - (100 * periodRemain.getValue() / intervalValue);
				int percentInt = Integer.parseInt("" + percent);
				// The painted string shows the remaining period through the localized template
				// instead of the default percent text.
				getProgressBar().setString(String.format(NLS_LABEL_REMAIN, periodRemain.toString()));
				getProgressBar().setValue(percentInt);
				getProgressBar().setVisible(true);
			} else {
				// For a period that is not in progress, PeriodUtils fills the label from the
				// interval in place of the bar.
				PeriodUtils.remainPeriodDecorator(getLabel(), interval);
				getLabel().setVisible(true);
			}
		}
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
			label.setVisible(false);
		}
		return label;
	}

	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
			progressBar.setVisible(false);
			progressBar.setStringPainted(true);
			progressBar.setMinimumSize(new Dimension(Integer.MAX_VALUE, 20));
		}
		return progressBar;
	}

	/**
	 * When no period is set nothing is written, so both keys keep whatever the map already held.
	 */
	public void fromGui(Map map) {
		if (getInterval() != null) {
			map.put(Utils.getColumnIdentifier(enumColumn), getInterval());
			// SerializationUtils makes a deep copy, so setting the remain flag leaves the period
			// held by the widget and stored under the main column unchanged.
			Period remain = (Period) SerializationUtils.clone(getInterval());
			remain.setRemain(true);
			map.put(Utils.getColumnIdentifier(Projects.REMAIN), remain);
		}
	}

	public void toGui(Map map) {
		setInterval((Period) map.get(Utils.getColumnIdentifier(enumColumn)));
	}

}
