package sun.net.www.protocol;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The plug-in's own URLs on a plain JVM, found through java.protocol.handler.pkgs=sun.net.www.protocol.
 */
public class DefaultDocumentsTest {

	private static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void defaultDocumentsOpenThroughURL() throws Exception {
		assertTrue(read("oepetype://default").contains("<type:Domain name=\"Simple XML\">"));
		assertTrue(read("oeperestapi://default").contains("<api:Metadata "));
	}

	@Test
	public void unknownHostsFail() throws Exception {
		for (String url : new String[] { "oepetype://other", "oeperestapi://other" }) {
			try {
				read(url);
				fail(url);
			} catch (FileNotFoundException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().equals(url));
			}
		}
	}
}
