/*
 * Builds a single HTML line from the English product title, the product home page and the version
 * and build values of the metadata bundle. It then writes that line into the directory given as
 * the first argument.
 */
package org.renrilin.build;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.product.ProductEnum;

/**
 * Generates the file ReadMe.html with the English content.
 * It calculates the content for ReadMe.html from the next sources:
 * 1) messages
 * 2) properties
 * 
 * Requires one parameter: 
 * 1) binDirectory
 *
 */
public class Prepare {
	
	/**
	 * args[0] must be present; with no arguments the array access throws
	 * ArrayIndexOutOfBoundsException before anything is written.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		String projectBinDirectory = args[0];

		NlsMessages.setLanguage("en");
		String projectLongName = NlsMessages.getString(ProductEnum.TITLE);
		String projectHomePage = Registry.getProduct().getProductHomePage();
		String version = Registry.getProductVersion();
		String build = Registry.getBuild();
		
		String html = "<TITLE>%s</TITLE>%s<BR><SMALL>Version %s (build: %s)</SMALL><BR><BR>Home Page: <A HREF=\"%s\">%s</A>";
		
		// The title and home page are each passed twice: the title as window title and as visible
		// text, the home page as link target and as link text.
		html = String.format(html, projectLongName, projectLongName, version, build, projectHomePage, projectHomePage);
		
		// Joins the directory and file name with the platform separator, e.g. "bin/ReadMe.html" on
		// Unix-like systems.
		writeFile(projectBinDirectory + System.getProperty("file.separator") + "ReadMe.html", html);
	}

	private static void writeFile(String fileName, String text) throws FileNotFoundException, IOException {
		Writer output = null;
		try {
			output = new BufferedWriter(new FileWriter(fileName));
			output.write(text);
		}
		finally {
			// Closing the buffered writer flushes the text; output stays null if opening the file
			// failed, so the check avoids a second exception that would hide the first.
			if (output != null)
				output.close();
		}
	}
}
