/*
 * Wraps one int code and compares, hashes and prints by it. equals also needs the exact same
 * class, so objects of two different subclasses that both hold code 3 are unequal. hashCode is the
 * code itself, which stays consistent with equals.
 */
package org.renrilin.framework.gui.lookup;

import java.io.Serializable;

/**
 * A value chosen from a fixed list (priority, stage, ...); stored inside records.
 */
public class LookupObject implements Serializable, Comparable {
	private static final long serialVersionUID = 1L;

	private int value;

	public LookupObject(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean equals(Object object) {
		return object != null && object.getClass() == getClass() && ((LookupObject) object).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	public int compareTo(Object object) {
		return Integer.compare(value, ((LookupObject) object).value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
