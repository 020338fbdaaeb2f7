package org.renrilin.framework.gui.actions.table;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.gui.actions.other.ActionPrint;

@SuppressWarnings("serial")
public class ActionPrintTable extends ActionPrint {

	private JTable table;

	public ActionPrintTable(JTable table) {
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {
		// The cast requires the table to sit inside a Dialog; any other window type throws
		// ClassCastException.
		Dialog owner = (Dialog) SwingUtilities.windowForComponent(table);
		String sTitle = owner.getTitle();

		MessageFormat headerFormat = null;
		// The title is quoted as one literal in the MessageFormat pattern, so quotes and braces in
		// it print as typed. A null header prints no header.
		if (sTitle != null) {
			headerFormat = new MessageFormat("'" + sTitle.replace("'", "''") + "'");
		}

		// JTable fills {0} with the page number.
		MessageFormat footerFormat = new MessageFormat("Page: {0}");

		try {
			table.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
		} catch (PrinterException ex) {
			GuiUtils.showThrowableMessage(owner, ex);
		}
	}

}
