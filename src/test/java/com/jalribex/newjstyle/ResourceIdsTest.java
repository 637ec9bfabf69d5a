/*
 * Reads the generated R.java as text and walks its nested classes and int constants in order. Each
 * hex id is compared with the same field read by reflection from the compiled R.
 */
package com.jalribex.newjstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * aapt's own R (target/aapt/gen) must give every shipped resource the id that the committed
 * com.daldedor.R gives it; a wrong pin in public.xml makes screens find the wrong views.
 */
public class ResourceIdsTest {

	@Test
	public void aaptIdsMatchCommittedR() throws Exception {
		String gen = new String(Files.readAllBytes(
				Paths.get("target/aapt/gen/com/daldedor/R.java")), "UTF-8");
		// Group 1 catches a nested class's name, and groups 2 and 3 catch an int field and its hex
		// value. Decimal ints and int[] arrays don't match and are skipped.
		Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+)\\s*=\\s*(0x\\p{XDigit}+);").matcher(gen);
		String type = null;
		int count = 0;
		while (m.find()) {
			if (m.group(1) != null) {
				type = m.group(1);
			} else {
				Class<?> c = Class.forName("com.daldedor.R$" + type);
				assertEquals(type + "." + m.group(2), Integer.decode(m.group(3)).intValue(),
						c.getField(m.group(2)).getInt(null));
				count++;
			}
		}
		// Guards against a file with no matches passing vacuously.
		assertTrue(count > 0);
	}
}
