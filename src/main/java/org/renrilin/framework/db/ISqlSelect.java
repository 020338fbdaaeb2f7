package org.renrilin.framework.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * A query whose rows start with the common columns ID, TIMESTAMP, USER and UPDATED.
 */
public interface ISqlSelect {

	PreparedStatement getPreparedStatement() throws SQLException;

	/**
	 * Adds what the row holds beyond the common columns.
	 */
	void fillMap(ResultSet rs, Map map) throws SQLException;
}
