/*
 * Starts Client in a separate headless JVM with this test's class path and the -h option. It
 * expects exit code zero and usage text that names the user and password options.
 */
package org.renrilin.framework.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ClientTest {

	@Test
	public void helpPrintsTheUsageAndExitsWithZero() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				Client.class.getName(), "-h").redirectErrorStream(true).start();
		// Standard error is merged into this stream, and reading it to the end before waitFor
		// keeps the child process from blocking on a full pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, process.waitFor());
		assertTrue(output, output.contains("usage: dorreRo - Project Management Tool"));
		assertTrue(output, output.contains("-u,--user <arg>") && output.contains("-w,--password <arg>"));
	}
}
