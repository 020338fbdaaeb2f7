/*
 * Runs the Prepare entry point with a temporary folder as its only argument, then checks the
 * ReadMe.html it writes there: the title must open the file, and a version line with a build date
 * and a home page link must appear.
 */
package org.renrilin.build;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrepareTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheReadMeWithTitleVersionBuildAndHomePage() throws Exception {
		Prepare.main(new String[] { folder.getRoot().getPath() });
		String html = new String(Files.readAllBytes(new File(folder.getRoot(), "ReadMe.html").toPath()), "UTF-8");
		assertTrue(html, html.startsWith("<TITLE>dorreRo - Project Management Tool</TITLE>"));
		// The build date is checked only for its four-two-two digit shape, because its value is
		// not fixed.
		assertTrue(html, html.matches(".*Version 1\\.26 \\(build: \\d{4}-\\d\\d-\\d\\d\\).*"));
		assertTrue(html, html.contains("<A HREF=\"http://product-home.example\">"));
	}
}
