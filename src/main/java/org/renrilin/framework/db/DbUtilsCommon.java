/*
 * Writes and deletes records and manages database users on the connection Db holds, taking
 * statements by key from Ps. insert and update stamp a record with the current time and the
 * connected account's user, and store only the record enum's columns. They then write the id and
 * the common values back into the caller's map, so the map matches its row. User statements are
 * built as text, while record statements bind their values as parameters.
 */
package org.renrilin.framework.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.records.Common;

/**
 * Records of every type live in one table, each as its map in one column.
 */
@SuppressWarnings("nls")
public class DbUtilsCommon {

	/**
	 * Called from SQL: the id that a stored record holds under a column identifier, or null.
	 */
	public static Long getId(Object record, String columnIdentifier) {
		// Null and any value that is not a map give null.
		if (!(record instanceof Map))
			return null;
		Object value = ((Map) record).get(columnIdentifier);
		// Any Number is widened, so an Integer 7 gives 7L. Other values, such as a string, give
		// null.
		return value instanceof Number ? ((Number) value).longValue() : null;
	}

	public static int insert(Map map, Class recordClass) throws SQLException {
		// One time and one user serve both the row and the map, so the two match exactly.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		String user = Db.getInstance().getAccount().user;
		PreparedStatement ps = Ps.getPs("insert_document");
		ps.setTimestamp(1, timestamp);
		ps.setString(2, user);
		ps.setString(3, recordClass.getSimpleName());
		// Joined names and other extra keys in the map stay out of the stored row.
		ps.setObject(4, MapCleaner.buildNativeMap(map, recordClass));
		int count = ps.executeUpdate();
		ResultSet rs = Ps.getPs("select_identity").executeQuery();
		rs.next();
		// The generated id goes into the caller's map, where update and deleteDocumentRows later
		// read it.
		map.put(Utils.getColumnIdentifier(Common.ID), rs.getLong(1));
		// A new record is marked not updated; update marks it updated.
		putCommon(map, timestamp, user, false);
		return count;
	}

	public static int update(Map map, Class recordClass) throws SQLException {
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		String user = Db.getInstance().getAccount().user;
		PreparedStatement ps = Ps.getPs("update_document");
		ps.setTimestamp(1, timestamp);
		ps.setString(2, user);
		ps.setObject(3, MapCleaner.buildNativeMap(map, recordClass));
		// The map must hold its id as a Long. A missing id fails on unboxing with a
		// NullPointerException.
		ps.setLong(4, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
		int count = ps.executeUpdate();
		putCommon(map, timestamp, user, true);
		return count;
	}

	private static void putCommon(Map map, Timestamp timestamp, String user, boolean updated) {
		map.put(Utils.getColumnIdentifier(Common.TIMESTAMP), timestamp);
		map.put(Utils.getColumnIdentifier(Common.USER), user);
		map.put(Utils.getColumnIdentifier(Common.UPDATED), updated);
	}

	/**
	 * Returns the maps whose rows were deleted.
	 */
	public static Set<Map> deleteDocumentRows(Set<Map> maps) throws SQLException {
		PreparedStatement ps = Ps.getPs("delete_document");
		Set<Map> deletedSet = new HashSet<Map>();
		for (Map map : maps) {
			ps.setLong(1, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
			// A map counts as deleted only when its statement removed exactly one row.
			if (ps.executeUpdate() == 1)
				deletedSet.add(map);
		}
		return deletedSet;
	}

	public static Vector<UserTO> selectUsers() throws SQLException {
		String current = Db.getInstance().getAccount().user;
		Vector<UserTO> users = new Vector<UserTO>();
		ResultSet rs = Ps.getPs("select_users").executeQuery();
		while (rs.next())
			users.add(new UserTO(rs.getString(1), rs.getBoolean(2), rs.getString(1).equals(current)));
		return users;
	}

	public static boolean isUserAdmin(String user) throws SQLException {
		PreparedStatement ps = Ps.getPs("select_user_admin");
		ps.setString(1, user);
		ResultSet rs = ps.executeQuery();
		// An unknown user gives false rather than an error.
		return rs.next() && rs.getBoolean(1);
	}

	// User statements take no parameters: names and passwords are quoted into their text
	public static void createUser(String user, char[] password, boolean admin) throws SQLException {
		execute(admin ? "create_user_admin" : "create_user", quote(user, '"'), quote(new String(password), '\''));
	}

	public static void changeUser(String user, char[] password) throws SQLException {
		execute("change_user_password", quote(user, '"'), quote(new String(password), '\''));
	}

	public static void deleteUser(String user) throws SQLException {
		execute("delete_user", quote(user, '"'));
	}

	private static void execute(String key, Object... tokens) throws SQLException {
		// The tokens fill the format slots of the key's text in order.
		Db.getInstance().getStatement().execute(String.format(Ps.getString(key), tokens));
	}

	private static String quote(String text, char quote) {
		// Each quote inside the text is doubled: O'Neil with ' gives 'O''Neil', and BOB with "
		// gives "BOB".
		return quote + text.replace(String.valueOf(quote), String.valueOf(quote) + quote) + quote;
	}

	/**
	 * Today's date on the database.
	 */
	public static Date selectServerDateYMD() throws SQLException {
		ResultSet rs = Ps.getPs("select_current_date").executeQuery();
		rs.next();
		// The SQL date comes back as a plain java.util.Date with the same milliseconds.
		return new Date(rs.getDate(1).getTime());
	}
}
