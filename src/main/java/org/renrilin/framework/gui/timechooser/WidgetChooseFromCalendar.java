/*
 * Shows a labelled read-only text field plus a choose button that edit one date column of a shared
 * value map. The button, or Enter or Space in the field, opens a day or minute TimeChooserDialog
 * seeded with the current value or the current time. When that dialog finishes, its chooseDate
 * callback stores a MyDate in the date field. The action then puts that date into a fresh
 * single-entry map keyed by the column identifier, shows it, marks the widget updated and fires
 * PROPERTY_TIME_UPDATED. toGui and getSelectedMap exchange the map with the owning form.
 */
package org.renrilin.framework.gui.timechooser;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.date.MyDate;
import org.renrilin.framework.date.PeriodFormatterUtils.FIELD;
import org.renrilin.framework.gui.actions.other.ActionChoose;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.i18n.NlsColumns;

public class WidgetChooseFromCalendar extends BxY {

	/**
	 * Tooltip pattern; createToolTipText fills the placeholder with the column text.
	 */
	private final static String NLS_TOOL_TIP_TEXT = "Choose %s";

	private Enum enumColumn;
	private String text;
	/**
	 * Becomes true after the first confirmed choice and is not reset here.
	 */
	private boolean updated;
	/**
	 * Written by the dialog's chooseDate callback and read by the action once the dialog reports
	 * finish.
	 */
	private Date date;
	private FIELD field;
	/**
	 * Null until toGui or a confirmed choice; each confirmed choice replaces it with a new map.
	 */
	private Map selectedMap;
	private boolean required;
	/**
	 * Fired with old value false and new value true, so listeners get an event on every confirmed
	 * choice.
	 */
	public static final String PROPERTY_TIME_UPDATED = "PROPERTY_TIME_UPDATED";

	public WidgetChooseFromCalendar(FIELD field, Enum enumColumn, boolean required) {
		this.init(field, enumColumn, required);
	}

	public WidgetChooseFromCalendar(FIELD field, Enum enumColumn) {
		this.init(field, enumColumn, false);
	}

	private void init(FIELD field, Enum enumColumn, boolean required) {
		this.field = field;
		this.enumColumn = enumColumn;
		this.required = required;
		text = Utils.buildText(enumColumn, null);
		add(new BxX(getLabel(), Box.createHorizontalGlue()));
		add(new BxX(getTextComponent(), Gap.small(), new Button(getAction())));
		add(Gap.medium());
		// Visibility depends only on whether NlsColumns has text for the column.
		setVisible(NlsColumns.getText(enumColumn) != null);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Disabling the shared action also disables both the button and the Enter and Space
		// bindings on the field.
		getLabel().setEnabled(enabled);
		getTextComponent().setEnabled(enabled);
		getAction().setEnabled(enabled);
	}

	private Component label;

	private Component getLabel() {
		if (label == null) {
			label = new RequiredLabel(text + ":", required);
		}
		return label;
	}

	private ActionChoose action;

	private ActionChoose getAction() {
		if (action == null) {
			action = new ActionChoose() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The widget must sit inside a Dialog window, since the window is cast to
					// Dialog and used as owner.
					Dialog owner = (Dialog) SwingUtilities.windowForComponent(WidgetChooseFromCalendar.this);
					TimeChooserDialog timeChooserDialog = null;
					// Only DAY and MINUTE select a dialog type.
					if (field == FIELD.DAY) {
						timeChooserDialog = new TimeChooserDayDialog(owner, text) {
							@Override
							public void chooseDate(Dialog owner, Date date) {
								// Assigns the outer field, not the local date declared in the try
								// block below.
								WidgetChooseFromCalendar.this.date = new MyDate(date, field);
							}
						};
					} else if (field == FIELD.MINUTE) {
						timeChooserDialog = new TimeChooserMinuteDialog(owner, text) {
							@Override
							public void chooseDate(Dialog owner, Date date) {
								WidgetChooseFromCalendar.this.date = new MyDate(date, field);
							}
						};
					}
					try {
						Date date;
						// An existing valid value seeds the dialog; otherwise the current time,
						// wrapped by MyDate with this field, is used.
						if (isTextValidNoGui()) {
							date = (Date) getSelectedMap().get(Utils.getColumnIdentifier(enumColumn));
						} else {
							date = new MyDate(new Date(), field);
						}
						timeChooserDialog.setDate(date);
					} catch (Throwable t) {
						// A failure while seeding is reported, and the dialog is still shown
						// afterwards.
						GuiUtils.showThrowableMessage(owner, t);
					}
					timeChooserDialog.setVisible(true);
					// True only when the finish action ran; cancel and window closing skip the
					// update.
					if (timeChooserDialog.isFinish()) {
						selectedMap = new HashMap();
						// The local date is out of scope here, so this is the field set by
						// chooseDate.
						selectedMap.put(Utils.getColumnIdentifier(enumColumn), date);
						WidgetChooseFromCalendar.this.toGui(selectedMap);
						updated = true;
						// Sent from the widget itself, so listeners must be registered on this
						// component.
						WidgetChooseFromCalendar.this.firePropertyChange(PROPERTY_TIME_UPDATED, false, true);
					}
				}
			};
			action.setShortDescription(createToolTipText());
		}
		return action;
	}

	/**
	 * Validate text.
	 */
	public boolean isTextValid() {
		// Reports the missing value with the column text and moves focus to the field for the
		// user.
		if (!isTextValidNoGui()) {
			GuiUtils.showErrorRequiredMessage((Dialog) SwingUtilities.windowForComponent(this), text);
			getTextComponent().requestFocus();
			return false;
		}
		return true;
	}

	private boolean isTextValidNoGui() {
		// Invalid when there is no map, no entry for this column, or only blank text in the field.
		if (getSelectedMap() == null || getSelectedMap().get(Utils.getColumnIdentifier(enumColumn)) == null || getTextComponent().getText().trim().length() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Create tool tip text.
	 */
	private String createToolTipText() {
		return String.format(NLS_TOOL_TIP_TEXT, text);
	}

	private JTextComponent textComponent;

	public JTextComponent getTextComponent() {
		if (textComponent == null) {
			textComponent = new JTextField();
			// Not editable, so the chooser action is the only way to change the shown value.
			textComponent.setEditable(false);
			// Be the same as text field color.
			textComponent.setBackground(new JTextField().getBackground());

			// WHEN_FOCUSED bindings: Enter or Space pressed in the focused field opens the
			// chooser.
			InputMap inputMap = textComponent.getInputMap(JComponent.WHEN_FOCUSED);
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_MAP_KEY_STROKE_ENTER);
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), ACTION_MAP_KEY_STROKE_SPACE);

			textComponent.getActionMap().put(ACTION_MAP_KEY_STROKE_ENTER, getAction());
			textComponent.getActionMap().put(ACTION_MAP_KEY_STROKE_SPACE, getAction());

		}
		return textComponent;
	}

	private static final String ACTION_MAP_KEY_STROKE_ENTER = "ACTION_MAP_KEY_STROKE_ENTER";
	private static final String ACTION_MAP_KEY_STROKE_SPACE = "ACTION_MAP_KEY_STROKE_SPACE";

	/**
	 * Get updated.
	 */
	public boolean isUpdated() {
		return updated;
	}

	public Map getSelectedMap() {
		return selectedMap;
	}

	public void toGui(Map selectedMap) {
		// Keeps a reference to the caller's map; if the entry is null, the previous text stays
		// shown.
		this.selectedMap = selectedMap;
		Object object = selectedMap.get(Utils.getColumnIdentifier(enumColumn));
		if (object != null) {
			getTextComponent().setText(object.toString());
		}
	}

}
