/*
 * Builds one HTML help page describing how to start the server and the client, then registers it
 * for both the connect dialog and the main tree dialog.
 */
package org.renrilin.framework.i18n;

import java.util.HashMap;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.gui.dialog_tree.MainTreeDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;

public class NlsHelp_en extends HashMap<Class, String> {
	/**
	 * Read once, when the class loads.
	 */
	private static final String APPLICATION_JAR_NAME = Registry.getJarName();
	private String help = ""; //$NON-NLS-1$
	
	public NlsHelp_en() {
		help += "<B>1. START SERVER:</B>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		// First of the two %s placeholders that the format call below fills with the jar name.
		help += "<B>java -cp %s.jar server</B>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "* In case few server instances on same computer"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "create file <B>server.properties</B> with line:"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<B>server.port</B>=NNNN"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "where NNNN - port number (<B>9001</B> is default)."; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<B>2. RUN CLIENT:</B>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		// Second %s placeholder.
		help += "<B>java -jar %s.jar </B>[<B>-u</B>] [user] [<B>-w</B>] [password]"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "Options are:"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "\t<B>-u</B> - user"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "\t<B>-w</B> - password"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "* Set host to your server host (Preferences Dialog)"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "* Use <B>127.0.0.1</B> or <B>localhost</B>(default)"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "as host, if you run server and client on same computer."; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "* By default System Administrator log-in"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "with user name <B>SA</B> (password is empty string)."; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "<B>Note:</B> It is strongly recommended to change password"; //$NON-NLS-1$
		help += "<BR>"; //$NON-NLS-1$
		help += "on yours as soon as possible."; //$NON-NLS-1$
		// The text has exactly two %s and no other percent signs, so the jar name is passed twice.
		// A literal percent sign added later must be written as %%.
		help = String.format(help, APPLICATION_JAR_NAME, APPLICATION_JAR_NAME);
		// Both dialogs share one help string.
		put(ConnectDialog.class, help);
		put(MainTreeDialog.class, help);
	}
}
