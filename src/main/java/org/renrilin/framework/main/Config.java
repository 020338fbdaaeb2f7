/*
 * Keeps the client settings in config.properties in the working directory. getProperties loads the
 * file on first use and caches the Properties in a static field, and every getter and setter
 * shares it. Each setter changes the cached object and then rewrites the whole file. Each getter
 * returns a built-in default when the key is absent or loading throws an IOException, and then
 * prints the stack trace. A missing file gives an empty Properties, so every default applies.
 */
package org.renrilin.framework.main;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import org.renrilin.framework.core.GuiUtils;

public class Config extends GuiUtils {

	public static final boolean DEFAULT_SERVER_MODE = false;

	public static final boolean DEFAULT_SHOW_SIGN_ON_DIALOG_ON_START_UP = true;

	public static final String DEFAULT_LANGUAGE = "en";

	public static final String DEFAULT_HOST = "localhost";

	/**
	 * Read from the system property when the class loads, not when a getter runs.
	 */
	public static final String DEFAULT_FOLDER = System.getProperty("user.home");

	/**
	 * A relative name, so it resolves against the process working directory.
	 */
	private static final String CONFIG_FILE_NAME = "config.properties";

	private static final String PROPERTY_LANGUAGE = "language";

	private static final String PROPERTY_HOST = "host";

	private static final String PROPERTY_FOLDER = "folder";

	private static final String PROPERTY_SERVER_MODE = "server_mode";

	private static final String PROPERTY_SHOW_SIGN_ON_DIALOG_ON_START_UP = "show_sign_on_dialog_on_start_up";

	private static Properties properties;

	public static Properties getProperties() throws IOException {
		if (properties == null) {
			// Cached only once loaded, so a failed read is tried again on the next call.
			Properties loaded = new Properties();

			FileInputStream fileInputStream = null;

			try {
				fileInputStream = new FileInputStream(CONFIG_FILE_NAME);
				loaded.load(fileInputStream);
			} catch (FileNotFoundException ignore) {
				// Do nothing
			} finally {
				if (fileInputStream != null) {
					// Closed in finally, so the stream is released even when load throws.
					fileInputStream.close();
				}
			}
			properties = loaded;
		}

		return properties;
	}

	private static void saveProperties() throws IOException {
		// Opening the stream truncates the file, so the setters call getProperties first and the
		// cache is already loaded before this runs.
		try (FileOutputStream fileOutputStream = new FileOutputStream(CONFIG_FILE_NAME)) {
			getProperties().store(fileOutputStream, null);
		}
	}

	public static void setLanguage(String language) throws IOException {
		// Persists at once; a write failure surfaces as IOException after the cache has already
		// changed.
		getProperties().setProperty(PROPERTY_LANGUAGE, language);

		saveProperties();
	}

	public static String getLanguage() {
		try {
			return getProperties().getProperty(PROPERTY_LANGUAGE, DEFAULT_LANGUAGE);
		} catch (IOException e) {
			e.printStackTrace();
			return DEFAULT_LANGUAGE;
		}
	}

	public static Locale getLocale() {
		// Builds a Locale from the language code alone, with no country part.
		return new Locale(getLanguage());
	}

	public static void setHost(String host) throws IOException {
		getProperties().setProperty(PROPERTY_HOST, host);

		saveProperties();
	}

	public static String getHost() {
		try {
			return getProperties().getProperty(PROPERTY_HOST, DEFAULT_HOST);
		} catch (IOException e) {
			e.printStackTrace();
			return DEFAULT_HOST;
		}
	}

	public static void setFolder(String folder) throws IOException {
		getProperties().setProperty(PROPERTY_FOLDER, folder);

		saveProperties();
	}

	public static String getFolder() {
		try {
			return getProperties().getProperty(PROPERTY_FOLDER, DEFAULT_FOLDER);
		} catch (IOException e) {
			e.printStackTrace();
			return DEFAULT_FOLDER;
		}
	}

	public static void setServerMode(boolean serverMode) throws IOException {
		getProperties().setProperty(PROPERTY_SERVER_MODE, String.valueOf(serverMode));

		saveProperties();
	}

	public static boolean isServerMode() {
		try {
			// parseBoolean accepts only "true", in any case, so a stored "yes" or "1" reads as
			// false.
			return Boolean.parseBoolean(getProperties().getProperty(PROPERTY_SERVER_MODE, String.valueOf(DEFAULT_SERVER_MODE)));
		} catch (IOException e) {
			e.printStackTrace();
			return DEFAULT_SERVER_MODE;
		}
	}

	public static void setShowSignOnDialogOnStartUp(boolean showSignOnDialogOnStartUp) throws IOException {
		getProperties().setProperty(PROPERTY_SHOW_SIGN_ON_DIALOG_ON_START_UP, String.valueOf(showSignOnDialogOnStartUp));

		saveProperties();
	}

	public static boolean isShowSignOnDialogOnStartUp() {
		try {
			// The default is true, yet any stored value other than "true", such as "yes", still
			// yields false.
			return Boolean.parseBoolean(getProperties().getProperty(PROPERTY_SHOW_SIGN_ON_DIALOG_ON_START_UP, String.valueOf(DEFAULT_SHOW_SIGN_ON_DIALOG_ON_START_UP)));
		} catch (IOException e) {
			e.printStackTrace();
			return DEFAULT_SHOW_SIGN_ON_DIALOG_ON_START_UP;
		}
	}
}
