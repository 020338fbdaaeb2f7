/*
 * Stores each record class's default in a table keyed by the class's full name. Each method that
 * touches the table updates both Registry caches, the id and the map, to match it. isDefaultRecord
 * then answers from the id cache alone, without a query.
 */
package org.renrilin.framework.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.records.Common;

/**
 * The default record of a record class, kept in the database and cached in the Registry.
 */
public class DefaultUtils {

	/**
	 * The default record's row, or null when there is none.
	 */
	public static Map getDefaultRecord(final Class recordClass) throws SQLException {
		Vector<Map> rows = DbSelectUtil.select(new ISqlSelect() {
			public PreparedStatement getPreparedStatement() throws SQLException {
				PreparedStatement ps = Ps.getPs("select_default_record");
				ps.setString(1, recordClass.getName());
				return ps;
			}

			public void fillMap(ResultSet rs, Map map) throws SQLException {
				// Column 5 holds the stored record map, and its entries are added next to the
				// common columns.
				map.putAll((Map) rs.getObject(5));
			}
		});
		// When no default is stored, the caches are cleared too, so a stale entry is dropped.
		if (rows.isEmpty()) {
			Registry.getDefaultId().remove(recordClass);
			Registry.getDefaultMap().remove(recordClass);
			return null;
		}
		Map map = rows.get(0);
		Registry.getDefaultId().put(recordClass, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
		Registry.getDefaultMap().put(recordClass, map);
		return map;
	}

	public static void setDefaultRecord(Class recordClass, Map map) throws SQLException {
		Long id = (Long) map.get(Utils.getColumnIdentifier(Common.ID));
		// The old default is removed first, so the new one replaces it.
		clearDefaultRecord(recordClass);
		PreparedStatement ps = Ps.getPs("insert_default");
		ps.setString(1, recordClass.getName());
		ps.setLong(2, id);
		ps.execute();
		Registry.getDefaultId().put(recordClass, id);
		Registry.getDefaultMap().put(recordClass, map);
	}

	public static void clearDefaultRecord(Class recordClass) throws SQLException {
		PreparedStatement ps = Ps.getPs("delete_default");
		ps.setString(1, recordClass.getName());
		ps.execute();
		Registry.getDefaultId().remove(recordClass);
		Registry.getDefaultMap().remove(recordClass);
	}

	public static boolean isDefaultRecord(Class recordClass, Map map) {
		Long id = Registry.getDefaultId().get(recordClass);
		// Maps match by id only, and a map without an id never matches.
		return id != null && id.equals(map.get(Utils.getColumnIdentifier(Common.ID)));
	}
}
