/*
 * Launches an HSQLDB server for database file DB/mydb under alias xdb, ignoring the arguments it
 * is given.
 */
package org.renrilin.framework.main;

public class Server {

	@SuppressWarnings("nls")
	public static String DATABASE_FILE = "DB/mydb";

	@SuppressWarnings("nls")
	public static String DATABASE_ALIAS = "xdb";

	public Server() {
		super();
	}

	public static void main(String[] args) {
		args = new String[] { "-database.0", DATABASE_FILE, "-dbname.0", DATABASE_ALIAS };
		org.hsqldb.Server.main(args);
	}
}
