/*
 * Copies the selected rows to the clipboard as text, with cells separated by tabs and rows by the
 * platform line separator.
 */
package org.renrilin.framework.gui.actions.table;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

import org.renrilin.framework.gui.actions.other.ActionCopy;
import org.renrilin.framework.gui.table_view.table.TableUtils;

@SuppressWarnings("serial")
public class ActionCopyTable extends ActionCopy {

	private JTable table;

	public ActionCopyTable(JTable table) {
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {
		int[] rows = table.getSelectedRows();
		String sNewClipboardText = "";

		for (int r = 0; r < rows.length; r++) {
			if (r > 0) {
				sNewClipboardText += System.getProperty("line.separator");
			}
			for (int c = 0; c < table.getColumnCount(); c++) {
				if (c > 0) {
					sNewClipboardText += '\t';
				}

				// String concatenation turns a null cell into "null". Two rows with cells a, b and
				// c, d give "a\tb", a line separator, then "c\td".
				sNewClipboardText += table.getValueAt(rows[r], c);
			}
		}

		TableUtils.setClipboard(sNewClipboardText);
	}
}
