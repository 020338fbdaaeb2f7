/*
 * Holds two public boolean flags, user and password, and nothing else.
 */
package org.renrilin.framework.core;

public class AccountCommandLine {
	public boolean user;
	public boolean password;
}
