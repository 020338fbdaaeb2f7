package org.renrilin.framework.gui.table_view.table;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public final class TableUtils {

	private TableUtils() {}

	/**
	 * Returns clipboard text.
	 */
	public static String getClipboard() throws UnsupportedFlavorException, IOException {
		// The requestor argument is unused by the system clipboard, so null is passed. The call
		// throws IllegalStateException while another application holds the clipboard.
		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			String text = (String) t.getTransferData(DataFlavor.stringFlavor);
			return text;
		}
		// Null when the clipboard is empty or holds no text.
		return null;
	}
	
	/**
	 * Sets clipboard text.
	 */
	public static void setClipboard(String str) {
		StringSelection ss = new StringSelection(str);
		// With a null owner, no notice is sent when another application replaces the contents.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * Returns true if <code>source</code> and <code>target</code> symbolized
	 * the same string. Characters '*' and '?' can be used as in the file masks
	 * where '?' corresponds to any character and '*' means any sequence of characters.
	 * 
	 * @param source		mask with '*' and '?' symbols
	 * @param target		string in which mask is applied
	 * @param ignoreCase
	 * @return				true if strings match
	 */
	public static boolean isMatchMask(String source, String target, boolean ignoreCase) {
		// Both sides are uppercased before matching; '*' and '?' are unchanged by this.
		if (ignoreCase) {
			source = source.toUpperCase();
			target = target.toUpperCase();
		}
		return isMatchMask(source, target);
	}

	/**
	 * Returns true if <code>mask</code> and <code>target</code> symbolized
	 * the same string. Characters '*' and '?' can be used as in the file masks
	 * where '?' corresponds to any character and '*' means any sequence of characters.
	 * 
	 * @param mask			mask with '*' and '?' symbols
	 * @param target		string in which mask is applied
	 * @return				true if strings match
	 */
	public static boolean isMatchMask(String mask, String target) {
		// p1 walks the mask and p2 the target. Wildcards count on either side, so "a?c" matches
		// "ab*" as well as "abc".
		int p1 = 0, p2 = 0;
		boolean matched = true;
		if (mask.length() == 0 && target.length() == 0)
			matched = true;
		else if (mask.length() == 0)
			if (target.charAt(0) == '*')
				matched = true;
			else
				matched = false;
		else if (target.length() == 0)
			if (mask.charAt(0) == '*')
				matched = true;
			else
				matched = false;

		while (matched && p1 < mask.length() && p2 < target.length())
			// neither of strings is at eof
			if (mask.charAt(p1) == '?' || target.charAt(p2) == '?') {
				// '?' is preceded only one time and incremented both,
				// because it masks the same any character
				p1++;
				p2++;
			} else if (mask.charAt(p1) == '*') {
				// '*' replaces any number of characters
				p1++;
				// Every suffix of the target is tried against the rest of the mask through
				// recursion, so cost grows quickly with each extra '*'. A trailing '*' skips the
				// search and matches all that remains, e.g. "a*" against "abc".
				if (p1 < mask.length())
					// mask does not ends with '*'
					while (p2 < target.length() && 
							!isMatchMask(mask.substring(p1, mask.length()), 
							target.substring(p2, target.length())))
						// shift match in target string
						p2++;
				if (p2 >= target.length())
					// unable to match '*' to any number of characters
					matched = false;
				else {
					// matched
					p1 = mask.length();
					p2 = target.length();
				}
			} else if (target.charAt(p2) == '*') {
				// almost the same as above
				p2++;
				if (p2 < target.length())
					// target does not ends with '*'
					while (p1 < mask.length() && 
							!isMatchMask(mask.substring(p1, mask.length()), 
							target.substring(p2, target.length())))
						// shift match in mask
						p1++;
				if (p1 >= mask.length())
					// unable to match '*' to any number of characters
					matched = false;
				else {
					// matched
					p1 = mask.length();
					p2 = target.length();
				}
			} else
				// neither mask nor target has a wildcard at the current position
				if (mask.charAt(p1) == target.charAt(p2)) {
					// matched
					p1++;
					p2++;
				} else
					// failed to match
					matched = false;
		// A trailing '*' may match an empty rest, e.g. "ab*" against "ab".
		if (p1 >= mask.length())
			// skip '*' at the end of target
			while (p2 < target.length() && target.charAt(p2) == '*')
				p2++;
		if (p2 >= target.length())
			// skip '*' at the end of mask
			while (p1 < mask.length() && mask.charAt(p1) == '*')
				p1++;
		if (p1 < mask.length() || p2 < target.length())
			// match failed - one of strings is not eof
			matched = false;
		return matched;
	}

	/**
	 * The stack trace is turned into text with the platform default charset.
	 */
	public static String throwableToString(Throwable throwable) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(byteArrayOutputStream);
		throwable.printStackTrace(printStream);
		String s = byteArrayOutputStream.toString();
		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s;
	}

}
