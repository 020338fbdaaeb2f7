package org.renrilin.framework.db;

/**
 * A database user as the user dialogs list it.
 */
public class UserTO {

	private String user;

	private boolean admin;

	private boolean current;

	public UserTO(String user, boolean admin, boolean current) {
		this.user = user;
		this.admin = admin;
		this.current = current;
	}

	public String getUser() {
		return user;
	}

	public boolean isAdmin() {
		return admin;
	}

	public boolean isCurrent() {
		return current;
	}
}
