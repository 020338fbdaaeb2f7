package org.renrilin.framework.core;

import java.io.Serializable;

/**
 * Login of one connection; saved to disk by the Connect dialog when asked to.
 */
public class Account implements Serializable {
	private static final long serialVersionUID = 1L;

	public String host;
	public String user;
	public char[] password;

	public Account() {
	}

	public Account(String host, String user, char[] password) {
		this.host = host;
		this.user = user;
		this.password = password;
	}
}
