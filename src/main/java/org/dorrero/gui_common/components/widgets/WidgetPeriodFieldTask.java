/*
 * Displays one period column as a label of the form "column: period." and holds the Period for
 * exchange with a form map. toGui passes the map entry under the column's identifier to
 * setInterval, and fromGui writes the held period back. isTextValid shows an error dialog only for
 * a period that is set but invalid; a null period counts as valid.
 */
package org.dorrero.gui_common.components.widgets;

import java.awt.Dialog;
import java.util.Date;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.date.PeriodFormatterUtils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsMessages;
import org.dorrero.db.types.Period;

public class WidgetPeriodFieldTask extends BxY {
	public enum NLS {
		LABEL_EXPIRED, ERROR_MESSAGE_TIME_INTERVAL;
	}

	private static final String NLS_LABEL_EXPIRED = NlsMessages.getString(NLS.LABEL_EXPIRED);
	private static final String NLS_ERROR_MESSAGE_TIME_INTERVAL = NlsMessages.getString(NLS.ERROR_MESSAGE_TIME_INTERVAL);
	/**
	 * Its localized text names the label, and its identifier is the key used for the map.
	 */
	private Enum enumColumn;
	private Period interval;
	private JLabel label;

	public WidgetPeriodFieldTask(Enum column) {
		super();
		enumColumn = column;
		add(new BxX(getLabel(), Box.createHorizontalGlue()));
	}

	/**
	 * Заполнить виджет временными данными
	 * 
	 * @param interval
	 *            - временной интервал или null (не будет ничего отображаться)
	 */
	public void setInterval(Period interval) {
		// The period is stored even when it is null or invalid, so getInterval and fromGui return
		// exactly what was last set.
		this.interval = interval;
		// Hiding first means a null or invalid period leaves no stale text from an earlier call
		// visible.
		getLabel().setVisible(false);
		if (interval != null && interval.isValid()) {
			getLabel().setVisible(true);
			getLabel().setText(String.format("%s: %s.", NlsColumns.getText(enumColumn), interval.toString()));
			Date serverDateYMD = ConnectDialog.getServerDateYMD();
			Period periodRest = new Period(PeriodFormatterUtils.FIELD.DAY);
			periodRest.setValue(serverDateYMD, interval.getDateEnd());
		}
	}

	public Period getInterval() {
		return interval;
	}

	public boolean isTextValid() {
		if (interval != null && !interval.isValid()) {
			// The cast requires the window containing this widget to be a Dialog.
			GuiUtils.showErrorMessage((Dialog) SwingUtilities.windowForComponent(this), NLS_ERROR_MESSAGE_TIME_INTERVAL);
			return false;
		}
		return true;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
			label.setVisible(false);
		}
		return label;
	}

	public void fromGui(Map map) {
		// The key is written even when the interval is null, so a cleared widget puts null into
		// the map.
		map.put(Utils.getColumnIdentifier(enumColumn), getInterval());
	}

	public void toGui(Map map) {
		setInterval((Period) map.get(Utils.getColumnIdentifier(enumColumn)));
	}
}
