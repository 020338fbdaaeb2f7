/*
 * Runs the statement an ISqlSelect prepares and collects its rows in result order. Columns 1 to 4
 * are read as long, timestamp, string and boolean. For SQL NULL, JDBC gives 0 from getLong and
 * false from getBoolean.
 */
package org.renrilin.framework.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.records.Common;

public class DbSelectUtil {

	/**
	 * One map a row: the common columns under Common's identifiers, then what fillMap adds.
	 */
	public static Vector<Map> select(ISqlSelect sqlSelect) throws SQLException {
		Vector<Map> vector = new Vector<Map>();
		ResultSet rs = sqlSelect.getPreparedStatement().executeQuery();
		while (rs.next()) {
			Map map = new HashMap();
			map.put(Utils.getColumnIdentifier(Common.ID), rs.getLong(1));
			map.put(Utils.getColumnIdentifier(Common.TIMESTAMP), rs.getTimestamp(2));
			map.put(Utils.getColumnIdentifier(Common.USER), rs.getString(3));
			map.put(Utils.getColumnIdentifier(Common.UPDATED), rs.getBoolean(4));
			// fillMap runs after the common values are put, so it can read them and can also
			// overwrite them.
			sqlSelect.fillMap(rs, map);
			vector.add(map);
		}
		rs.close();
		return vector;
	}
}
