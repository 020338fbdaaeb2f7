/*
 * Renders user records in a Swing list: the default renderer applies selection colours and focus
 * first, then the text and icon are replaced from the record. The label is the user name, an
 * asterisk for the current user, and a bracketed admin label for administrators.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.renrilin.framework.db.UserTO;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

public class UserListCellRenderer extends DefaultListCellRenderer {
	public static enum NLS {ADMIN}
	/**
	 * Looked up once, at class load, so NlsMessages must already have a language set; later
	 * language changes are not picked up here.
	 */
	private static final String NLS_ADMIN = NlsMessages.getString(NLS.ADMIN);

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// A null value keeps the default rendering; any other value is cast to UserTO, so the list
		// may hold only users.
		if (value != null) {
			UserTO userTO = (UserTO)value;
			String current = userTO.isCurrent() ? "*" : ""; //$NON-NLS-1$
			String admin = userTO.isAdmin() ? " [" + NLS_ADMIN + "]" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			setText(userTO.getUser() + current + admin);
			setIcon(userTO.isAdmin() ? Icons.USER_GREEN : Icons.USER_BLUE);
		}
		return this;
	}
}
