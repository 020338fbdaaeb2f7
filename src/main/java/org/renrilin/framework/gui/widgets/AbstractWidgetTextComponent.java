/*
 * Provides a base for labelled single-column text widgets laid out vertically: label row, text row
 * and a medium gap. Subclasses supply the text component; a JTextArea is wrapped in a scroll pane.
 * fromGui and toGui copy the text to and from a map keyed by the column identifier. isTextValid
 * rejects blank input with an error message and refocuses.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Component;
import java.awt.Dialog;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.i18n.NlsColumns;

abstract class AbstractWidgetTextComponent extends BxY {

	private Enum enumColumn;
	private String text;
	private boolean required;

	public AbstractWidgetTextComponent(Enum enumColumn, boolean required) {
		this.init(enumColumn, required);
	}

	/**
	 * getTextComponent is called here during superclass construction, before subclass field
	 * initializers run, so implementations must create their component on demand.
	 */
	public void init(Enum enumColumn, boolean required) {
		this.enumColumn = enumColumn;
		this.required = required;
		text = NlsColumns.getText(enumColumn);
		// Hidden when NlsColumns has no text for the column.
		setVisible(text != null);
		add(new BxX(getLabel(), Box.createHorizontalGlue()));
		JComponent component;
		// A JTextArea goes into a JScrollPane; other text components are added directly.
		if (getTextComponent() instanceof JTextArea) {
			component = new JScrollPane(getTextComponent());
		} else {
			component = getTextComponent();
		}
		add(new BxX(component));
		add(Gap.medium());
	}

	protected abstract JTextComponent getTextComponent();

	private Component label;

	private Component getLabel() {
		if (label == null) {
			label = new RequiredLabel(text + ":", required);
		}
		return label;
	}

	public String getText() {
		return getTextComponent().getText();
	}

	public void setText(String text) {
		getTextComponent().setText(text);
		// Resetting the caret keeps the start of long text in view after loading.
		getTextComponent().setCaretPosition(0);
	}

	public void fromGui(Map map) {
		// Stores the raw text, with no trimming.
		map.put(Utils.getColumnIdentifier(enumColumn), getText());
	}

	public void toGui(Map map) {
		Object object = map.get(Utils.getColumnIdentifier(enumColumn));
		// The value must be a String or null; any other type fails the cast.
		setText((String) object);
	}

	public boolean isTextValid() {
		// Whitespace-only text counts as empty; the required flag only adds the label's icon and
		// is not consulted here.
		if (getText().trim().length() == 0) {
			GuiUtils.showErrorRequiredMessage((Dialog) SwingUtilities.windowForComponent(this), text);
			getTextComponent().requestFocus();
			return false;
		} else {
			return true;
		}
	}

}
