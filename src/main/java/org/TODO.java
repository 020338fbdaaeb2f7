/*
 * Declares an empty package-private interface with no members.
 */
package org;

interface TODO {
}
