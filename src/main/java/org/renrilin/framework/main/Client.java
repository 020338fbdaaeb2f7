/*
 * Starts the desktop client. Class loading first sets English as the language, fixes the date and
 * time formats and reads the application title. main then reads the host from Config and parses
 * the -h, -u and -w options with commons-cli. A parse error shows a message and exits, and -h
 * prints usage and exits. Otherwise main builds an Account and an AccountCommandLine, switches to
 * the configured language, adjusts UI defaults and shows MainTreeDialog.
 */
package org.renrilin.framework.main;

import java.awt.HeadlessException;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.UnsupportedLookAndFeelException;

import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.AccountCommandLine;
import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.SystemExitCode;
import org.renrilin.framework.date.MyDate;
import org.renrilin.framework.gui.dialog_tree.MainTreeDialog;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsHelp;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.i18n.NlsRecords;
import org.renrilin.product.ProductEnum;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * Program start 
 */
@SuppressWarnings("nls")
public class Client extends GuiUtils {

	// Properties ==============================================================

	private static final String NLS_APPLICATION_TITLE;

	// Defaults

	static {
		// Calls Client's own private setLanguage, so all four NLS bundles have a language before
		// the title is looked up below.
		setLanguage("en");
		MyDate.setFormatDate("dd/MM/yy");
		MyDate.setFormatTime("HH:mm");
		// Read once at class load under "en"; the help branch later passes this stored string
		// unchanged.
		NLS_APPLICATION_TITLE = NlsMessages.getString(ProductEnum.TITLE);
	}

	// Option Help
	private static final String OPTION_HELP_SHORT = "h";

	private static final String OPTION_HELP_LONG = "help";

	/**
	 * Help takes no argument, while user and password each take one value.
	 */
	private static final String OPTION_HELP_TEXT = "this help";

	// Option User
	private static final String OPTION_USER_SHORT = "u";

	private static final String OPTION_USER_LONG = "user";

	private static final String OPTION_USER_TEXT = "user, \"SA\" is default";

	/**
	 * Used when -u is absent, then trimmed and uppercased like any given value.
	 */
	private static final String OPTION_USER_DEFAULT = "SA";

	// Option Password
	private static final String OPTION_PASSWORD_SHORT = "w";

	private static final String OPTION_PASSWORD_LONG = "password";

	private static final String OPTION_PASSWORD_TEXT = "password, \"\" is default";

	private static final String OPTION_PASSWORD_DEFAULT = "\"\"";

	// Methods

	public static void main(String[] args) throws HeadlessException,
			IllegalArgumentException, FileNotFoundException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {

		// Comes from config.properties or "localhost"; it is stored in the public static field so
		// other code can read it.
		host = Config.getHost();

		Options cliOptions = new Options();

		cliOptions.addOption(OPTION_HELP_SHORT, OPTION_HELP_LONG, false, OPTION_HELP_TEXT);
		cliOptions.addOption(OPTION_USER_SHORT, OPTION_USER_LONG, true, OPTION_USER_TEXT);
		cliOptions.addOption(OPTION_PASSWORD_SHORT, OPTION_PASSWORD_LONG, true, OPTION_PASSWORD_TEXT);

		// With the POSIX parser, short options can be given as "-u name" and bundled flags are
		// split.
		CommandLineParser cliParser = new PosixParser();

		try {
			commandLine = cliParser.parse(cliOptions, args);
		} catch (ParseException e) {
			showThrowableMessage(null, e);
			// Exits here, so commandLine below is never null when parsing failed.
			System.exit(SystemExitCode.ERROR.ordinal());
		}

		String language = Config.getLanguage();
		
		// Checking the short name also matches --help, because commons-cli resolves either name to
		// the same option.
		if (commandLine.hasOption(OPTION_HELP_SHORT)) {
			HelpFormatter helpFormatter = new HelpFormatter();
			NlsMessages.setLanguage(language);
			helpFormatter.printHelp(NLS_APPLICATION_TITLE, cliOptions);
			System.exit(SystemExitCode.OK.ordinal());
		}

		// These record only whether -u and -w were given, so later code can tell explicit values
		// from defaults.
		AccountCommandLine accountCommandLine = new AccountCommandLine();
		accountCommandLine.user = commandLine.hasOption(OPTION_USER_SHORT);
		accountCommandLine.password = commandLine.hasOption(OPTION_PASSWORD_SHORT);

		Account account = new Account();
		account.host = host;
		// For example "-u admin " becomes "ADMIN", and no -u gives "SA".
		account.user = commandLine.getOptionValue(OPTION_USER_SHORT, OPTION_USER_DEFAULT).trim().toUpperCase();

		String passwordString = commandLine.getOptionValue(OPTION_PASSWORD_SHORT, OPTION_PASSWORD_DEFAULT);
		if (passwordString.equals(OPTION_PASSWORD_DEFAULT)) {
			passwordString = "";
		}
		account.password = passwordString.toCharArray();

		// Replaces the "en" set at class load with the language stored in config.properties.
		setLanguage(language);

		correctUIDefaults();

		// A fresh, hidden JDialog serves as the owner; the tree dialog gets the account and the
		// explicit-option flags.
		MainTreeDialog mainTreeDialog = new MainTreeDialog(new JDialog(), account, accountCommandLine);

		mainTreeDialog.setVisible(true);
	}

	/**
	 * Sets the columns, messages, help and records bundles in that order. Any Throwable is shown
	 * in a dialog and swallowed, so startup continues and bundles after the failing one keep their
	 * earlier language.
	 */
	private static void setLanguage(String language) {
		try {
			NlsColumns.setLanguage(language);
			NlsMessages.setLanguage(language);
			NlsHelp.setLanguage(language);
			NlsRecords.setLanguage(language);
		} catch (Throwable throwable) {
			showThrowableMessage(null, throwable);
		}
	}

	/**
	 * Filled by the parse in main and read only there.
	 */
	private static CommandLine commandLine;

	public static String host;
}
