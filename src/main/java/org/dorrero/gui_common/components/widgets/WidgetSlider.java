/*
 * A labeled JSlider bound to one Progress column, with a RequiredLabel above it. Every change to
 * the slider model fires PROPERTY_SLIDER_ON_BORDER, so listeners such as WidgetProgressPanel can
 * react to the new value. toGui sets the slider from the stored Progress, or to 0 when none is
 * stored, and fromGui stores the current value as a new Progress.
 */
package org.dorrero.gui_common.components.widgets;

import java.awt.Component;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.i18n.NlsColumns;
import org.dorrero.db.types.Progress;

public class WidgetSlider extends BxY {
	/**
	 * Despite the name, this fires on every value change; listeners check for themselves whether
	 * the value sits on a border.
	 */
	public static final String PROPERTY_SLIDER_ON_BORDER = "PROPERTY_SLIDER_ON_BORDER";
	private Enum enumColumn;
	private String text;
	private boolean required;
	private JSlider slider;
	private Component label;

	public WidgetSlider(Enum enumColumn, boolean required) {
		super();
		this.enumColumn = enumColumn;
		this.required = required;
		text = NlsColumns.getText(enumColumn);
		// The whole widget is hidden when the column has no localized text.
		setVisible(text != null);
		add(new BxX(getLabel(), Gap.small(), Box.createHorizontalGlue()));
		add(new BxX(getSlider()));
		add(Gap.medium());
	}

	/**
	 * @use <code>PROPERTY_SLIDER_ON_BORDER</code>
	 */
	public JSlider getSlider() {
		if (slider == null) {
			slider = new JSlider();
			slider.setSnapToTicks(true);
			// With JSlider's default 0–100 range and no minor spacing, labels are painted every 10
			// and dragging settles on a tick.
			slider.setMajorTickSpacing(10);
			slider.setPaintLabels(true);
			slider.getModel().addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// The old and new values differ, so PropertyChangeSupport delivers the event
					// on each model change.
					firePropertyChange(PROPERTY_SLIDER_ON_BORDER, false, true);
				}
			});
		}
		return slider;
	}

	private Component getLabel() {
		if (label == null) {
			label = new RequiredLabel(text + ":", required);
		}
		return label;
	}

	public Progress getProgress() {
		return new Progress(getSlider().getValue());
	}

	private void setProgress(int progress) {
		getSlider().setValue(progress);
	}

	public void fromGui(Map map) {
		map.put(Utils.getColumnIdentifier(enumColumn), getProgress());
	}

	public void toGui(Map map) {
		Progress progress = (Progress) map.get(Utils.getColumnIdentifier(enumColumn));
		// A missing Progress resets the slider to 0, which listeners treat as a border value.
		setProgress(progress == null ? 0 : progress.getValue());
	}

}
