/*
 * Lays out a labelled, read-only text field with a choose button beneath it, for values that are
 * picked rather than typed. The button, and Enter or Space in the field, all run one shared action
 * that calls the subclass's action(). Subclasses write the chosen value back with setText, and
 * validation treats blank text as missing.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.gui.actions.other.ActionChoose;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;

public abstract class WidgetChoose extends BxY {
	/**
	 * Fills the button tooltip: a label text of "Owner" gives "Choose Owner".
	 */
	private static final String NLS_TOOL_TIP_TEXT = "Choose %s"; //$NON-NLS-1$

	private String labelText;
	private Component label;
	private ActionChoose action;
	private Button button;
	private static final String ACTION_MAP_KEY_STROKE_ENTER = "ACTION_MAP_KEY_STROKE_ENTER"; //$NON-NLS-1$
	private static final String ACTION_MAP_KEY_STROKE_SPACE = "ACTION_MAP_KEY_STROKE_SPACE"; //$NON-NLS-1$
	private JTextComponent textComponent;

	/**
	 * The lazy getters build the children on first use, so the label text must be stored before
	 * they run.
	 */
	public WidgetChoose(String labelText) {
		super();
		this.labelText = labelText;
		add(new BxX(getLabel(), Box.createHorizontalGlue()));
		add(new BxX(getTextComponent(), Gap.small(), getButtonChoose()));
		add(Gap.medium());
	}

	/**
	 * Only the label, field and button change state; the rows holding them are left as they are.
	 */
	public void setEnabled(boolean enabled) {
		getLabel().setEnabled(enabled);
		getTextComponent().setEnabled(enabled);
		getButtonChoose().setEnabled(enabled);
	}

	private Component getLabel() {
		if (label == null) {
			label = new RequiredLabel(labelText + ":", true); //$NON-NLS-1$
		}
		return label;
	}

	private ActionChoose getActionChoose() {
		if (action == null) {
			// One instance serves the button and both key bindings, so all three run the same
			// subclass action.
			action = new ActionChoose() {				
				public void actionPerformed(ActionEvent e) {
					WidgetChoose.this.action();
				}
			};
			action.setShortDescription(createToolTipText());
		}
		return action;
	}

	private Button getButtonChoose() {
		if (button == null) {
			button = new Button(getActionChoose());
		}
		return button;
	}
	
	private String createToolTipText() {
		return String.format(NLS_TOOL_TIP_TEXT, labelText);
	}

	protected abstract void action();

	public String getText() {
		return getTextComponent().getText();
	}
	
	public void setText(String text) {
		getTextComponent().setText(text);
	}

	/**
	 * The owning window is cast to Dialog, so this widget must sit inside a dialog when validation
	 * fails, or the cast throws.
	 */
	public boolean isTextValid() {
		if (!isTextValidNoGui()) {
			GuiUtils.showErrorRequiredMessage((Dialog)SwingUtilities.windowForComponent(this), labelText);
			getTextComponent().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Whitespace-only text counts as empty, so "  " is invalid.
	 */
	public boolean isTextValidNoGui() {
		if (getTextComponent().getText().trim().length() != 0)
			return true;
		
		return false;
	}

	public JTextComponent getTextComponent() {
	   if (textComponent == null) {
		   textComponent = new JTextField();
		   // Not editable, so the value changes only through the choose action or setText.
		   textComponent.setEditable(false);
		   // Copies the background of a fresh editable field, so the read-only field keeps the
		   // normal input look.
		   textComponent.setBackground(new JTextField().getBackground());
		   // While the field has focus, Enter and Space run the choose action, giving keyboard
		   // users the same path as the button.
		   InputMap inputMap = textComponent.getInputMap(JComponent.WHEN_FOCUSED);
		   inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_MAP_KEY_STROKE_ENTER);
		   inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), ACTION_MAP_KEY_STROKE_SPACE);
		   textComponent.getActionMap().put(ACTION_MAP_KEY_STROKE_ENTER, getActionChoose());
		   textComponent.getActionMap().put(ACTION_MAP_KEY_STROKE_SPACE, getActionChoose());
		   textComponent.setToolTipText(labelText);
	   }
	   return textComponent;
	}	
}
