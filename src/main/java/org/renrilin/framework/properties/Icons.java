package org.renrilin.framework.properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface Icons {

	/**
	 * The leading slash resolves the icons from the classpath root, not relative to this package.
	 */
	@SuppressWarnings("nls")
	String s = "/org/renrilin/framework/resources/icons/";

	/**
	 * Interface fields are public static final and are all created when Icons is first
	 * initialised. If any file is missing, getResource returns null and ImageIcon fails. The whole
	 * interface then fails to initialise, and every later access throws. So each name below must
	 * match a resource exactly, including case and extension.
	 */
	Icon KEYS48 = new ImageIcon(Icons.class.getResource(s + "Keys48.gif"));

	Icon LOUPE48 = new ImageIcon(Icons.class.getResource(s + "Loupe48.gif"));

	Icon HELP = new ImageIcon(Icons.class.getResource(s + "Help16.png"));

	Icon COPY = new ImageIcon(Icons.class.getResource(s + "Copy16.gif"));

	Icon CUT = new ImageIcon(Icons.class.getResource(s + "Cut16.gif"));

	Icon PASTE = new ImageIcon(Icons.class.getResource(s + "Paste16.gif"));

	Icon DELETE = new ImageIcon(Icons.class.getResource(s + "Delete16.png"));

	Icon ADD = new ImageIcon(Icons.class.getResource(s + "Add16.gif"));

	Icon EDIT = new ImageIcon(Icons.class.getResource(s + "Edit16.gif"));

	Icon PRINT = new ImageIcon(Icons.class.getResource(s + "Print16.gif"));

	Icon TABLE = new ImageIcon(Icons.class.getResource(s + "Table16.gif"));

	Icon TABLES = new ImageIcon(Icons.class.getResource(s + "Tables16.gif"));

	Icon CHOOSE = new ImageIcon(Icons.class.getResource(s + "Choose16.png"));

	Icon FIND = new ImageIcon(Icons.class.getResource(s + "Zoom16.gif"));

	Icon INFORMATION = new ImageIcon(Icons.class.getResource(s + "Information16.gif"));

	Icon WARNING = new ImageIcon(Icons.class.getResource(s + "Warning16.png"));

	Icon COMPACT = new ImageIcon(Icons.class.getResource(s + "Compact16.gif"));

	Icon OK = new ImageIcon(Icons.class.getResource(s + "Ok16.png"));

	Icon CANCEL = new ImageIcon(Icons.class.getResource(s + "Cancel16.png"));

	Icon CLOSE = new ImageIcon(Icons.class.getResource(s + "Close16.png"));

	Icon CONNECT = new ImageIcon(Icons.class.getResource(s + "Connect16.png"));

	Icon DISCONNECT = new ImageIcon(Icons.class.getResource(s + "Disconnect16.png"));

	Icon EXIT = new ImageIcon(Icons.class.getResource(s + "Exit16.png"));

	Icon USER_BLUE = new ImageIcon(Icons.class.getResource(s + "UserBlue16.png"));

	Icon USER_GREEN = new ImageIcon(Icons.class.getResource(s + "UserGreen16.png"));

	Icon USER_ADD = new ImageIcon(Icons.class.getResource(s + "UserAdd16.png"));

	Icon USER_DELETE = new ImageIcon(Icons.class.getResource(s + "UserDelete16.png"));

	Icon USER_EDIT = new ImageIcon(Icons.class.getResource(s + "UserEdit16.png"));

	Icon DATABASE = new ImageIcon(Icons.class.getResource(s + "Database16.png"));

	Icon CONNECTION = new ImageIcon(Icons.class.getResource(s + "Connection16.png"));

	Icon INITIALIZE_DATABASE = new ImageIcon(Icons.class.getResource(s + "InitializeDatabase16.png"));

	Icon DATABASE_SHUTDOWN = new ImageIcon(Icons.class.getResource(s + "DatabaseShutdown16.png"));

	Icon DATABASE_DEFRAGMENT = new ImageIcon(Icons.class.getResource(s + "DatabaseDefragment16.png"));

	Icon ADMINISTRATION = new ImageIcon(Icons.class.getResource(s + "Administration16.png"));

	Icon MODULE = new ImageIcon(Icons.class.getResource(s + "Module16.png"));

	/**
	 * These two are 9 by 16, not square, so code that lays them out must not assume 16 by 16.
	 */
	Icon ASTERIK = new ImageIcon(Icons.class.getResource(s + "Asterik9x16.png"));

	Icon ASTRIK_TRANSPARENT = new ImageIcon(Icons.class.getResource(s + "AsterikTransparent9x16.png"));

	Icon USERS48 = new ImageIcon(Icons.class.getResource(s + "Users48.gif"));

	Icon INITIALIZE48 = new ImageIcon(Icons.class.getResource(s + "Initialize48.png"));

	Icon LANGUAGE48 = new ImageIcon(Icons.class.getResource(s + "Language48.png"));

	Icon ATTACHMENT_URL = new ImageIcon(Icons.class.getResource(s + "AttachmentURL16.png"));

	Icon ATTACHMENT_FILE = new ImageIcon(Icons.class.getResource(s + "AttachmentFile16.png"));

	Icon ATTACHMENT_EMAIL = new ImageIcon(Icons.class.getResource(s + "AttachmentEmail16.png"));

	Icon FILE_CHOOSER = new ImageIcon(Icons.class.getResource(s + "FileChooser16.png"));

	Icon LAUNCH = new ImageIcon(Icons.class.getResource(s + "Launch16.png"));

	Icon ATTACHMENTS = new ImageIcon(Icons.class.getResource(s + "Attachments16.gif"));

	Icon COMMENTS = new ImageIcon(Icons.class.getResource(s + "Comments16.png"));

	Icon STOP = new ImageIcon(Icons.class.getResource(s + "Stop16.png"));

	Icon UNKNOWN = new ImageIcon(Icons.class.getResource(s + "Unknown16.gif"));

	Icon PHONE = new ImageIcon(Icons.class.getResource(s + "Phone16.png"));

	Icon PREFERENCES = new ImageIcon(Icons.class.getResource(s + "Preferences16.gif"));

	Icon CIRCLE_WHITE = new ImageIcon(Icons.class.getResource(s + "Circle_white16.gif"));

	Icon CIRCLE_BLUE = new ImageIcon(Icons.class.getResource(s + "Circle_blue16.gif"));

	/**
	 * Six images, stars0 through stars5. Keep the set complete so that every count from 0 to 5 has
	 * an icon.
	 */
	Icon STARS_0 = new ImageIcon(Icons.class.getResource(s + "stars0.gif"));

	Icon STARS_1 = new ImageIcon(Icons.class.getResource(s + "stars1.gif"));

	Icon STARS_2 = new ImageIcon(Icons.class.getResource(s + "stars2.gif"));

	Icon STARS_3 = new ImageIcon(Icons.class.getResource(s + "stars3.gif"));

	Icon STARS_4 = new ImageIcon(Icons.class.getResource(s + "stars4.gif"));

	Icon STARS_5 = new ImageIcon(Icons.class.getResource(s + "stars5.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_WHITE = new ImageIcon(Icons.class.getResource(s + "flag_white16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_BLUE = new ImageIcon(Icons.class.getResource(s + "flag_blue16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_GREEN = new ImageIcon(Icons.class.getResource(s + "flag_green16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_ORANGE = new ImageIcon(Icons.class.getResource(s + "flag_orange16.gif"));

	@SuppressWarnings("nls")
	Icon FLAG_RED = new ImageIcon(Icons.class.getResource(s + "flag_red16.gif"));

	Icon CLOCK = new ImageIcon(Icons.class.getResource(s + "Clock16.png"));

	Icon CLOCK_PLAY = new ImageIcon(Icons.class.getResource(s + "Clock_play16.png"));

	Icon CLOCK_STOP = new ImageIcon(Icons.class.getResource(s + "Clock_stop16.png"));

}
