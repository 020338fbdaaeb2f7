/*
 * Groups a completion slider and a freeze checkbox with a status icon under one titled box. The
 * slider's PROPERTY_SLIDER_ON_BORDER event drives the checkbox: at 0 or 100 it is cleared and
 * disabled, and at any other value it is enabled. The checkbox's own listener shows Icons.STOP
 * beside it while it is selected. fromGui and toGui let the slider handle the completion column
 * and handle the Freezed column here.
 */
package org.dorrero.gui_common.components.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.dorrero.db.types.Freezed;

/**
 * <b>ПАНЕЛЬ ВЫПОЛНЕНИЯ</b><br>
 * Пользовательский виджет со слайдером и чекбоксом<br>
 * <ul>
 * <li><b>PROPERTY_SLIDER_ON_BORDER</b> - при положении ползунка "0"/"100"
 * чекбокс "замороженности" сбрасывается и блокируется
 * </ul>
 */
public class WidgetProgressPanel extends BxY {
	public enum NLS {
		TITLE_PROGRESS;
	}

	private static final String NLS_TITLE_PROGRESS = NlsMessages.getString(NLS.TITLE_PROGRESS);
	private Enum enumCompletion;
	private Enum enumFreezed;
	/**
	 * Passed to the slider so that its label marks the field as required.
	 */
	private boolean required;
	private WidgetSlider slider;
	private JCheckBox checkBox;
	private JLabel labelFreezed;

	public WidgetProgressPanel(Enum completion, Enum freezed, boolean required) {
		super(NLS_TITLE_PROGRESS);
		init(completion, freezed, required);
	}

	/**
	 * Same as the three-argument constructor with required set to false.
	 */
	public WidgetProgressPanel(Enum completion, Enum freezed) {
		super(NLS_TITLE_PROGRESS);
		init(completion, freezed, false);
	}

	private void init(Enum completion, Enum freezed, boolean required) {
		enumCompletion = completion;
		enumFreezed = freezed;
		this.required = required;
		// getSlider builds the slider from enumCompletion and required, so those fields must be
		// assigned above before this call.
		add(getSlider());
		add(new BxX(getCheckBox(), Gap.small(), getLabelFreezed(), Box.createHorizontalGlue()));
	}

	/**
	 * @use <code>PROPERTY_SLIDER_ON_BORDER</code>
	 */
	private WidgetSlider getSlider() {
		if (slider == null) {
			slider = new WidgetSlider(enumCompletion, required);
			// The slider fires this on every model change, so the listener decides by reading the
			// current value, not by reading the event.
			slider.addPropertyChangeListener(WidgetSlider.PROPERTY_SLIDER_ON_BORDER, new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					int value = slider.getSlider().getValue();
					if (value != 0 && value != 100) {
						getCheckBox().setEnabled(true);
					} else {
						// The icon is cleared directly because setSelected(false) on a box that is
						// already unselected fires no change event.
						getLabelFreezed().setIcon(null);
						getCheckBox().setEnabled(false);
						getCheckBox().setSelected(false);
					}
				}
			});
		}
		return slider;
	}

	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox(NlsColumns.getText(enumFreezed));
			checkBox.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// ChangeListener also fires on rollover and press, so the icon is recomputed
					// from the selection state each time.
					getLabelFreezed().setIcon(checkBox.isSelected() ? Icons.STOP : null);
				}
			});
		}
		return checkBox;
	}

	private JLabel getLabelFreezed() {
		if (labelFreezed == null) {
			labelFreezed = new JLabel();
		}
		return labelFreezed;
	}

	public void fromGui(Map map) {
		getSlider().fromGui(map);
		// The checkbox state is saved even when the box is disabled; at 0 or 100 it is always
		// false, because the border listener deselects it.
		boolean freezed = getCheckBox().isSelected();
		map.put(Utils.getColumnIdentifier(enumFreezed), new Freezed(freezed));
	}

	public void toGui(Map map) {
		// The slider is set first, so its border listener runs before the stored Freezed flag is
		// applied below.
		getSlider().toGui(map);
		Freezed freezed = (Freezed) map.get(Utils.getColumnIdentifier(enumFreezed));
		// If there is no Freezed entry, the checkbox keeps its current state.
		if (freezed != null) {
			getCheckBox().setSelected(freezed.getValue());
		}
	}

}
