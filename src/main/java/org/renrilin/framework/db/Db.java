package org.renrilin.framework.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.main.Config;
import org.renrilin.framework.main.Server;

/**
 * The one connection of the program, to a local file database or to the HSQLDB server.
 */
@SuppressWarnings("nls")
public class Db {

	private static Db instance;

	private Connection connection;

	private Account account;

	public static synchronized Db getInstance() {
		if (instance == null)
			instance = new Db();
		return instance;
	}

	/**
	 * Opens the database as the account's user; a database without structure gets it here.
	 */
	public void connect(Account account) throws SQLException, ClassNotFoundException {
		Class.forName("org.hsqldb.jdbcDriver");
		String url;
		if (Config.isServerMode())
			url = "jdbc:hsqldb:hsql://" + account.host + "/" + Server.DATABASE_ALIAS;
		else
			// The file database is closed with its last connection, so its files are written then.
			url = "jdbc:hsqldb:file:" + Config.getFolder() + "/" + Server.DATABASE_FILE + ";shutdown=true";
		connection = DriverManager.getConnection(url, account.user, new String(account.password));
		this.account = account;
		try {
			if (!hasStructure())
				createStructure();
		} catch (SQLException e) {
			disconnect();
			throw e;
		}
	}

	private boolean hasStructure() throws SQLException {
		ResultSet rs = Ps.getPs("select_structure_exists").executeQuery();
		return rs.next();
	}

	private void createStructure() throws SQLException {
		Ps.getPs("script_framework_initialize_database").execute();
		Registry.getProduct().prepareDatabase();
		// Every user may work with every table and view
		List<String> tables = new ArrayList<String>();
		ResultSet rs = Ps.getPs("select_tables").executeQuery();
		while (rs.next())
			tables.add(rs.getString(1));
		for (String table : tables)
			getStatement().execute(String.format(Ps.getString("grant_table"), table));
	}

	public void disconnect() throws SQLException {
		if (connection != null) {
			try {
				connection.close();
			} finally {
				connection = null;
				account = null;
			}
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public Statement getStatement() throws SQLException {
		return connection.createStatement();
	}

	Account getAccount() {
		return account;
	}
}
