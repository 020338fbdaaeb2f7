/*
 * Looks up SQL text by key in the Registry's map. getPs prepares a new statement from that text on
 * Db's current connection on each call.
 */
package org.renrilin.framework.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.renrilin.framework.core.Registry;

/**
 * Statements by their key in the SQL bundles.
 */
public class Ps {

	public static PreparedStatement getPs(String key) throws SQLException {
		return Db.getInstance().getConnection().prepareStatement(getString(key));
	}

	public static String getString(String key) {
		return Registry.getSqlMap().get(key);
	}
}
