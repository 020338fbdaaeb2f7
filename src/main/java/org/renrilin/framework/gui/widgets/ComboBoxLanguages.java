/*
 * Offers a language picker listing one Locale per supported code, each rendered with its display
 * name and a flag icon from NlsFlags. The language matching Config.getLanguage() gets a trailing
 * asterisk, so users can see the active one. Selection is read and written as language codes.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import org.renrilin.framework.i18n.NlsFlags;
import org.renrilin.framework.main.Config;

public class ComboBoxLanguages extends JComboBox {

	/**
	 * Each code becomes one combo item in this order; the first added item is selected by default.
	 */
	private final static String[] SUPPORTED_LANGUAGES = { "en"};

	private class LanguageListCellRenderer extends DefaultListCellRenderer {

		@Override
		public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
			// For example, English in an English default locale shows as English* when the
			// configured language is en.
			String current = Config.getLanguage().equals(((Locale) value).getLanguage()) ? "*" : "";
			super.getListCellRendererComponent(list, ((Locale) value).getDisplayLanguage() + current, index, isSelected, cellHasFocus);
			setIcon(NlsFlags.getIcon(((Locale) value).getLanguage()));
			return this;
		}

	}

	public ComboBoxLanguages() {
		setRenderer(new LanguageListCellRenderer());
		for (String language : SUPPORTED_LANGUAGES) {
			addItem(new Locale(language));
		}
	}

	public String getSelectedLanguage() {
		return ((Locale) getSelectedItem()).getLanguage();
	}

	public void setSelectedLanguage(String language) {
		// A new Locale equal to a listed one selects it; a code not in the list leaves the
		// selection unchanged.
		setSelectedItem(new Locale(language));
	}

}
