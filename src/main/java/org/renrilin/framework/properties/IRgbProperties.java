/*
 * Holds a shared colour constant packed as 0xRRGGBB.
 */
package org.renrilin.framework.properties;

public interface IRgbProperties {

	int FOREGROUND_INFORMATION = 0x3a7c92; // RGB = 58 124 146 blue

}
