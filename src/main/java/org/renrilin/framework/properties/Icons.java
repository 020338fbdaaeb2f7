/*
 * Supplies shared Swing icons as constants, each built from an image on the classpath under
 * ICONS_PATH. Interface fields are implicitly public, static and final, so all of them are created
 * together when the interface first initializes, and later uses share the same Icon objects.
 * Class.getResource returns null for an absent file, so every file named here has to be packaged
 * for initialization to succeed. Renaming an image means changing its string here too.
 */
package org.renrilin.framework.properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface Icons {

	/**
	 * The leading slash makes getResource resolve from the classpath root, not relative to this
	 * interface's package.
	 */
	@SuppressWarnings("nls")
	String ICONS_PATH = "/org/renrilin/framework/resources/icons/";

	/**
	 * Each constant joins ICONS_PATH with a file name; this one resolves to
	 * /org/renrilin/framework/resources/icons/Keys48.gif.
	 */
	Icon KEYS48 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Keys48.gif"));

	Icon LOUPE48 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Loupe48.gif"));

	Icon HELP = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Help16.png"));

	Icon COPY = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Copy16.gif"));

	Icon CUT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Cut16.gif"));

	Icon PASTE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Paste16.gif"));

	Icon DELETE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Delete16.png"));

	Icon ADD = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Add16.gif"));

	Icon EDIT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Edit16.gif"));

	Icon PRINT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Print16.gif"));

	Icon TABLE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Table16.gif"));

	Icon TABLES = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Tables16.gif"));

	Icon CHOOSE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Choose16.png"));

	Icon FIND = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Zoom16.gif"));

	/**
	 * GIF and PNG files load the same way, so either format works when adding an entry.
	 */
	Icon INFORMATION = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Information16.gif"));

	Icon WARNING = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Warning16.png"));

	Icon COMPACT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Compact16.gif"));

	Icon OK = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Ok16.png"));

	Icon CANCEL = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Cancel16.png"));

	Icon CLOSE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Close16.png"));

	Icon CONNECT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Connect16.png"));

	Icon DISCONNECT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Disconnect16.png"));

	Icon EXIT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Exit16.png"));

	Icon USER_BLUE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "UserBlue16.png"));

	Icon USER_GREEN = new ImageIcon(Icons.class.getResource(ICONS_PATH + "UserGreen16.png"));

	Icon USER_ADD = new ImageIcon(Icons.class.getResource(ICONS_PATH + "UserAdd16.png"));

	Icon USER_DELETE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "UserDelete16.png"));

	Icon USER_EDIT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "UserEdit16.png"));

	Icon DATABASE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Database16.png"));

	Icon CONNECTION = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Connection16.png"));

	Icon INITIALIZE_DATABASE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "InitializeDatabase16.png"));

	Icon DATABASE_SHUTDOWN = new ImageIcon(Icons.class.getResource(ICONS_PATH + "DatabaseShutdown16.png"));

	Icon DATABASE_DEFRAGMENT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "DatabaseDefragment16.png"));

	Icon ADMINISTRATION = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Administration16.png"));

	Icon MODULE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Module16.png"));

	/**
	 * ASTERIK and ASTRIK_TRANSPARENT are spelled differently from each other and from their file
	 * names, so callers must use these identifiers exactly as written.
	 */
	Icon ASTERIK = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Asterik9x16.png"));

	Icon ASTRIK_TRANSPARENT = new ImageIcon(Icons.class.getResource(ICONS_PATH + "AsterikTransparent9x16.png"));

	Icon USERS48 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Users48.gif"));

	Icon INITIALIZE48 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Initialize48.png"));

	Icon LANGUAGE48 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Language48.png"));

	Icon ATTACHMENT_URL = new ImageIcon(Icons.class.getResource(ICONS_PATH + "AttachmentURL16.png"));

	Icon ATTACHMENT_FILE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "AttachmentFile16.png"));

	Icon ATTACHMENT_EMAIL = new ImageIcon(Icons.class.getResource(ICONS_PATH + "AttachmentEmail16.png"));

	Icon FILE_CHOOSER = new ImageIcon(Icons.class.getResource(ICONS_PATH + "FileChooser16.png"));

	Icon LAUNCH = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Launch16.png"));

	Icon ATTACHMENTS = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Attachments16.gif"));

	Icon COMMENTS = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Comments16.png"));

	Icon STOP = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Stop16.png"));

	Icon UNKNOWN = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Unknown16.gif"));

	Icon PHONE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Phone16.png"));

	Icon PREFERENCES = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Preferences16.gif"));

	Icon CIRCLE_WHITE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Circle_white16.gif"));

	Icon CIRCLE_BLUE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Circle_blue16.gif"));

	/**
	 * STARS_0 to STARS_5 form a six-entry series in which each field's suffix equals the digit in
	 * its file name.
	 */
	Icon STARS_0 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars0.gif"));

	Icon STARS_1 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars1.gif"));

	Icon STARS_2 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars2.gif"));

	Icon STARS_3 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars3.gif"));

	Icon STARS_4 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars4.gif"));

	Icon STARS_5 = new ImageIcon(Icons.class.getResource(ICONS_PATH + "stars5.gif"));

	/**
	 * SuppressWarnings("nls") on these fields only silences tooling warnings about literal strings
	 * and does not affect how the icons load.
	 */
	@SuppressWarnings("nls")
	Icon FLAG_WHITE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "flag_white16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_BLUE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "flag_blue16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_GREEN = new ImageIcon(Icons.class.getResource(ICONS_PATH + "flag_green16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_ORANGE = new ImageIcon(Icons.class.getResource(ICONS_PATH + "flag_orange16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_RED = new ImageIcon(Icons.class.getResource(ICONS_PATH + "flag_red16.gif"));

	Icon CLOCK = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Clock16.png"));

	Icon CLOCK_PLAY = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Clock_play16.png"));

	/**
	 * The file name mixes an underscore with upper and lower case, and lookups inside a jar are
	 * case-sensitive, so the string must match the stored name exactly.
	 */
	Icon CLOCK_STOP = new ImageIcon(Icons.class.getResource(ICONS_PATH + "Clock_stop16.png"));

}
