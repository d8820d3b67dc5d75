package oracle.eclipse.tools.impl.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Starts Equinox as the README does, with a Gogo script in place of a person at the console.
 */
public class RESTBundleIT {
	@Test
	public void startRegistersURLHandlerServiceAndStopRemovesIt() throws Exception {
		// Each run gets a new temporary configuration directory, so framework state from earlier
		// runs is not reused; only the prepared config.ini is copied in.
		Path config = Files.createTempDirectory("equinox");
		Files.copy(Paths.get("target/equinox/config.ini"), config.resolve("config.ini"));
		Path script = config.resolve("check.gosh");
		Files.write(script, String.join("\n",
				"ss oracle.eclipse.tools.rest",
				"services \"(url.handler.protocol=oepetype)\"",
				"cat oepetype://default",
				"equinox:stop oracle.eclipse.tools.rest",
				"echo AFTER-STOP",
				"services \"(url.handler.protocol=oepetype)\"",
				"shutdown", "").getBytes(StandardCharsets.UTF_8));
		Path out = config.resolve("out.txt");
		// --nointeractive makes Gogo run the script and then stop reading the console; stdin from
		// /dev/null and stderr merged into out.txt keep the child from blocking and keep all
		// output for the assertion messages.
		Process process = new ProcessBuilder(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dgosh.args=--nointeractive " + script,
				"-jar", "target/plugins/org.eclipse.osgi.jar", "-configuration", config.toString(), "-console")
				.redirectErrorStream(true).redirectOutput(out.toFile()).redirectInput(new File("/dev/null")).start();
		assertTrue("Equinox did not stop", process.waitFor(120, TimeUnit.SECONDS));
		String text = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
		assertEquals(text, 0, process.exitValue());

		// Splitting at the AFTER-STOP marker that the script echoes keeps the two services answers
		// apart; if the script never reached the echo, indexOf gives -1 and substring throws.
		String beforeStop = text.substring(0, text.indexOf("AFTER-STOP"));
		assertTrue(text, beforeStop.matches("(?s).*ACTIVE\\s+oracle\\.eclipse\\.tools\\.rest_.*"));
		assertTrue(text, beforeStop.contains("url.handler.protocol=[oepetype,oeperestapi]"));
		assertTrue(text, beforeStop.contains("<type:Domain name=\"Java\">"));
		assertTrue(text, text.substring(text.indexOf("AFTER-STOP")).contains("No registered services."));
	}
}
