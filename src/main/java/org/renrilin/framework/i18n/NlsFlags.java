/*
 * Maps a language key, through a resource bundle, to a flag image file name and loads it as an
 * icon.
 */
package org.renrilin.framework.i18n;

import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NlsFlags {
	private static String BUNDLE_NAME	= "org.renrilin.framework.core.flags"; //$NON-NLS-1$
	private static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	private NlsFlags() {
	}

	public static Icon getIcon(String language) {
		// A language missing from the bundle makes getString throw a MissingResourceException.
		return new ImageIcon(NlsFlags.class.getResource("/org/renrilin/framework/resources/flags/" + RESOURCE_BUNDLE.getString(language) + ".png")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
