package org.renrilin.framework.core;

/**
 * Declares all possible exit codes for the application.
 */
public enum SystemExitCode {
	/**
	 * The constants carry no explicit numeric values; OK comes before ERROR.
	 */
	OK, ERROR
}
