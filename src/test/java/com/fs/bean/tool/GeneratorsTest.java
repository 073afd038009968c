/*
 * Exercises four command-line generators (Generator, JGenerator, Creator, Narrator) by calling
 * their main methods reflectively with the console redirected, then inspecting what they wrote
 * under a JUnit temporary folder. Each test writes either the screen description SCREEN or the
 * flat field list FIELDS to a file and runs one or more programs against it. It then compares the
 * exact set of relative paths produced, or searches the generated pages, bean source and label XML
 * for expected fragments. Later tests cover regeneration that must keep programmer blocks, the
 * -native and -unicode flags, a missing input name, a leading XML comment, and compilation in a
 * child JVM.
 */
package com.fs.bean.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fs.bean.gener.BeanSchema;

public class GeneratorsTest {

	/**
	 * Two inputs and a button on form1, a bypass block whose markup must be copied through as
	 * text, and a detail bound to DEMOABean; tests build variants of it with String.replace.
	 */
	static final String SCREEN = """
			<?xml version="1.0" encoding="UTF-8"?>
			<program name="demo" bean="DEMOBean" desc="Demo screen">
			  <screen name="form1">
			    <row><input id="10" name="code" label="Code" type="string"/></row>
			    <row><input id="11" name="title" label="Title" type="string"/></row>
			    <row><button id="20" name="searchButton" label="Search" type="submit"/></row>
			    <bypass><b>Hello</b></bypass>
			  </screen>
			  <detail bean="DEMOABean" name="detform">
			    <col><input id="10" name="code" label="Code" type="string"/></col>
			    <col><input id="11" name="amount" label="Amount" type="decimal"/></col>
			  </detail>
			</program>
			""";
	/**
	 * Flat input list with no detail or bypass, so only the main bean and the labels file can
	 * result from it.
	 */
	static final String FIELDS = """
			<?xml version="1.0" encoding="UTF-8"?>
			<program name="demo" bean="DEMOBean" desc="Demo screen">
			  <screen>
			    <input name="code" label="Code" type="string"/>
			    <input name="title" label="Title" type="string"/>
			  </screen>
			</program>
			""";
	/**
	 * Both paths are relative to an output folder: the bean path follows from the bean attribute
	 * DEMOBean, and the labels path from the program name demo.
	 */
	static final String BEAN = "WEB-INF/classes/com/fs/bean/DEMOBean.java", LABELS = "WEB-INF/classes/demo.xml";

	/**
	 * JUnit gives each test a fresh folder, so every test starts with no generated files.
	 */
	@TempDir
	Path dir;

	/**
	 * Returns the absolute path as a string so it can be passed straight as the -f argument.
	 */
	private String write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toString();
	}

	private static String read(Path file) throws Exception {
		return Files.readString(file);
	}

	/** Runs the program's main as a user does (answering "y" to the overwrite question) and returns what it printed. */
	private static String run(String program, String... args) throws Exception {
		// The real streams are saved so the finally block can restore them even when main throws;
		// otherwise later tests would print into this buffer.
		PrintStream out = System.out, err = System.err;
		InputStream in = System.in;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bout, true));
		// Standard error shares the buffer, so exception text printed by a program, such as the
		// undefined-name error, appears in the returned string.
		System.setErr(new PrintStream(bout, true));
		// Supplies exactly one "y" line; a second question would read end of input.
		System.setIn(new ByteArrayInputStream("y\n".getBytes()));
		try {
			// main is static, so the invoke target is null; casting args to Object passes it as
			// the single String[] parameter instead of spreading it as varargs. An exception
			// escaping main arrives wrapped in InvocationTargetException and is rethrown after the
			// streams are restored.
			Class.forName("com.fs.bean.tool." + program).getMethod("main", String[].class).invoke(null, (Object) args);
		} finally {
			System.setOut(out);
			System.setErr(err);
			System.setIn(in);
		}
		return bout.toString();
	}

	private static Set<String> files(Path root) throws Exception {
		Set<String> set = new TreeSet<>();
		// A program that fails before writing leaves no folder, and an empty set is returned
		// instead of letting Files.walk throw.
		if (Files.exists(root)) try (Stream<Path> s = Files.walk(root)) {
			// Paths are kept relative to root in a TreeSet, so assertEquals compares exact
			// inventories regardless of walk order.
			s.filter(Files::isRegularFile).forEach(p -> set.add(root.relativize(p).toString()));
		}
		return set;
	}

	/**
	 * Turns suffixes into page paths in the demo folder, e.g. "_d.jsp" becomes "demo/demo_d.jsp".
	 */
	private static Set<String> pages(String... names) {
		Set<String> set = new TreeSet<>();
		for (String n : names) set.add("demo/demo" + n);
		return set;
	}

	@Test
	public void generatorWritesPagesBeansAndLabels() throws Exception {
		Path out = dir.resolve("out");
		run("Generator", "-f", write("screen.xml", SCREEN), "-d", out.toString());
		// Sixteen pages for the main screen and the detail; because the check below is
		// assertEquals, any extra or missing file fails the test.
		Set<String> want = pages(".jsp", "_h.html", ".html", "_main.jsp", ".js", "_c.jsp", "_cx.jsp", "_cex.jsp", "_cpf.jsp",
				"_d.jsp", "_de.jsp", "_de.js", "_dc.jsp", "_dx.jsp", "_dex.jsp", "_dpf.jsp");
		// One bean comes from the program element's bean attribute and one from the detail's, plus
		// a single labels file.
		want.addAll(List.of(BEAN, "WEB-INF/classes/com/fs/bean/DEMOABean.java", LABELS));
		assertEquals(want, files(out));
		// The title input must become a text field filled through jsp:getProperty on the bean
		// instance fsDEMOBean.
		assertTrue(read(out.resolve("demo/demo.jsp")).contains("<input type=\"text\" name=\"title\" class=\"iclass\" value=\"<jsp:getProperty name=\"fsDEMOBean\" property=\"title\"/>\"></input>"));
		assertTrue(read(out.resolve(BEAN)).contains("addSchema(\"title\",java.sql.Types.VARCHAR,\"Title\");"));
		// amount exists only in the detail, so finding its header label shows the detail's labels
		// go into the same labels file.
		assertTrue(read(out.resolve(LABELS)).contains("<amount_headerlabel>Amount</amount_headerlabel>"));
	}

	@Test
	public void jGeneratorWritesItsPageSetAndAskFalseSkipsTheQuestion() throws Exception {
		Path out = dir.resolve("out");
		String screen = write("screen.xml", SCREEN);
		run("JGenerator", "-f", screen, "-d", out.toString(), "-ask", "false");
		Set<String> have = files(out);
		// containsAll rather than equality lets JGenerator write further files; the message prints
		// the actual set on failure.
		assertTrue(have.containsAll(pages("_m.jsp", "_g.jsp", "_ag.jsp", "_dm.jsp", "_c.jsp", "_d.jsp")), have.toString());
		assertTrue(have.containsAll(List.of(BEAN, LABELS)));
		assertTrue(read(out.resolve("demo/demo_m.jsp")).contains("name=\"title\""));
		// The labels file is spoiled so the second run has to rewrite it, and with -ask false it
		// must do so without prompting.
		Files.writeString(out.resolve(LABELS), "old");
		String said = run("JGenerator", "-f", screen, "-d", out.toString(), "-ask", "false");
		// run always feeds "y", so only the absence of the prompt shows that -ask false took
		// effect.
		assertFalse(said.contains("overwrite?"));
		assertTrue(read(out.resolve(LABELS)).contains("<code_headerlabel>Code</code_headerlabel>"));
		// -grid writes only the grid pages, -merge includes the detail in the main page, -exp exports through the servlet
		run("JGenerator", "-f", screen, "-d", dir.resolve("grid").toString(), "-grid");
		assertEquals(pages("_g.jsp", "_g.js", "_ag.jsp", "_ag.js"), files(dir.resolve("grid")));
		run("JGenerator", "-f", screen, "-d", dir.resolve("merge").toString(), "-merge");
		assertTrue(read(dir.resolve("merge/demo/demo.jsp")).contains("<%@ include file=\"demo_dm.jsp\"%>"));
		run("JGenerator", "-f", screen, "-d", dir.resolve("exp").toString(), "-exp");
		assertTrue(read(dir.resolve("exp/demo/demo_cex.jsp")).contains("EXCEL_EXPORT_SERVLET"));
	}

	@Test
	public void creatorWritesItsOwnPageSet() throws Exception {
		Path out = dir.resolve("out");
		run("Creator", "-f", write("screen.xml", SCREEN), "-d", out.toString());
		// containsAll, not equality: only these four pages are required of Creator.
		assertTrue(files(out).containsAll(pages(".jsp", "_c.jsp", "_d.jsp", "_de.jsp")));
		String page = read(out.resolve("demo/demo.jsp"));
		// The session progid scriptlet marks Creator's own page layout, distinguishing it from
		// Generator's main page.
		assertTrue(page.contains("<%session.putValue(\"progid\",\"demo\");%>"), "Creator's own layout");
		assertTrue(page.contains("property=\"title\""));
		assertTrue(read(out.resolve(BEAN)).contains("addSchema(\"title\""));
		// With no arguments Creator prints its usage line instead of generating.
		assertTrue(run("Creator").contains("USAGE : class com.fs.bean.tool.Creator"));
	}

	@Test
	public void narratorWritesSchemaBeanAndLabels() throws Exception {
		Path out = dir.resolve("out");
		run("Narrator", "-f", write("fields.xml", FIELDS), "-d", out.toString());
		assertEquals(Set.of(BEAN, LABELS), files(out));
		String bean = read(out.resolve(BEAN));
		assertTrue(bean.contains("public class DEMOBean extends BeanSchema"));
		assertTrue(bean.contains("addSchema(\"title\",java.sql.Types.VARCHAR,\"Title\");"));
		assertTrue(read(out.resolve(LABELS)).contains("<title>Title</title>"));
	}

	@Test
	public void regeneratingKeepsProgrammerCode() throws Exception {
		// Each program gets its own output folder so the runs in this loop cannot overwrite each
		// other.
		String screen = write("screen.xml", SCREEN), fields = write("fields.xml", FIELDS);
		for (String program : List.of("Generator", "Creator", "JGenerator", "Narrator")) {
			Path out = dir.resolve(program);
			// Narrator reads the flat field list; the other three read the screen.
			String[] args = { "-f", program.equals("Narrator") ? fields : screen, "-d", out.toString() };
			run(program, args);
			Path bean = out.resolve(BEAN), page = out.resolve("demo/demo.jsp");
			// Inserts a line right after the begin marker of block 30000; the marker with its
			// newline must appear verbatim in the generated bean, or replace changes nothing and
			// the assertion below fails.
			Files.writeString(bean, read(bean).replace("//#(30000) programmer code begin;\n", "//#(30000) programmer code begin;\nint mine() { return 42; }\n"));
			// Narrator writes no pages, so the page block is edited and checked only where
			// demo.jsp exists.
			if (Files.exists(page))
				Files.writeString(page, read(page).replace("//#(10000) programmer code begin;\n", "//#(10000) programmer code begin;\n// my page code\n"));
			run(program, args);
			// The kept line must sit directly before the end marker, showing the block body is put
			// back in place rather than appended elsewhere.
			assertTrue(read(bean).contains("//#(30000) programmer code begin;\nint mine() { return 42; }\n//#(30000) programmer code end;"), program);
			if (Files.exists(page)) assertTrue(read(page).contains("// my page code\n//#(10000) programmer code end;"), program);
		}
	}

	@Test
	public void nativeAndUnicodeConvertThai() throws Exception {
		// The two field lists differ only in the title label, one in Thai script and one in a
		// second spelling; the assertions tie them: -native on the Thai input must yield the
		// second spelling in the bean, and -unicode on the second spelling must yield the Thai
		// text in the labels.
		String thai = write("thai.xml", FIELDS.replace("Title", "ชื่อ")), ms = write("ms.xml", FIELDS.replace("Title", "ª×èÍ"));
		String thaiScreen = write("thaiscreen.xml", SCREEN.replace("Title", "ชื่อ"));
		for (String program : List.of("Generator", "Creator", "JGenerator", "Narrator")) {
			String in = program.equals("Narrator") ? thai : thaiScreen;
			run(program, "-f", in, "-d", dir.resolve(program + "n").toString(), "-native");
			assertTrue(read(dir.resolve(program + "n").resolve(BEAN)).contains("\"title\",java.sql.Types.VARCHAR,\"ª×èÍ\""), program);
		}
		run("Narrator", "-f", ms, "-d", dir.resolve("u").toString(), "-unicode");
		assertTrue(read(dir.resolve("u").resolve(LABELS)).contains("<title>ชื่อ</title>"));
	}

	@Test
	public void inputWithoutNameStopsWithoutBean() throws Exception {
		// Removes the name attribute from the title input in both inputs.
		String screen = write("screen.xml", SCREEN.replace(" name=\"title\"", "")), fields = write("fields.xml", FIELDS.replace(" name=\"title\"", ""));
		for (String program : List.of("Generator", "Creator", "JGenerator", "Narrator")) {
			Path out = dir.resolve(program);
			String said = run(program, "-f", program.equals("Narrator") ? fields : screen, "-d", out.toString());
			// run rethrows anything escaping main, so this passes only when the program prints the
			// exception itself and returns; no bean may be written, not even a partial one.
			assertTrue(said.contains("java.lang.Exception: Name is undefined"), program);
			assertFalse(Files.exists(out.resolve(BEAN)), program);
		}
	}

	@Test
	public void screenFileMayBeginWithAComment() throws Exception {
		// Puts a comment line right after the XML declaration, so the programs must skip a comment
		// node before the program element.
		String comment = "?>\n<!-- screen of the demo -->";
		String screen = write("screen.xml", SCREEN.replace("?>", comment)), fields = write("fields.xml", FIELDS.replace("?>", comment));
		for (String program : List.of("Generator", "Creator", "JGenerator", "Narrator")) {
			Path out = dir.resolve(program);
			run(program, "-f", program.equals("Narrator") ? fields : screen, "-d", out.toString());
			assertTrue(read(out.resolve(BEAN)).contains("addSchema(\"title\""), program);
		}
	}

	@Test
	public void bypassComesOutAsItsText() throws Exception {
		// Generator and JGenerator are driven through their API here; setAsk(false) keeps
		// JGenerator from reading System.in, which is not redirected in this test.
		Path gen = dir.resolve("gen"), jgen = dir.resolve("jgen"), cre = dir.resolve("cre");
		Generator generator = new Generator();
		generator.setDirectory(gen.toString());
		generator.generate(SCREEN);
		JGenerator jgenerator = new JGenerator();
		jgenerator.setDirectory(jgen.toString());
		jgenerator.setAsk(false);
		jgenerator.generate(SCREEN);
		run("Creator", "-f", write("screen.xml", SCREEN), "-d", cre.toString());
		for (Path page : List.of(gen.resolve("demo/demo.jsp"), jgen.resolve("demo/demo_m.jsp"), cre.resolve("demo/demo.jsp"))) {
			String text = read(page);
			// The bypass markup must stand on its own lines, and "#text", the DOM node name of
			// text nodes, must not leak into the page.
			assertTrue(text.contains("\n<b>Hello</b>\n") && !text.contains("#text"), page.toString());
		}
	}

	@Test
	public void subJobFlagsWriteOnlyTheirPart() throws Exception {
		String screen = write("screen.xml", SCREEN);
		for (String program : List.of("Generator", "Creator")) {
			// Each pair is a flag that limits the run to one job and the exact file set it must
			// produce, e.g. -js yields only the main and detail scripts.
			Object[][] jobs = { { "-main", pages("_main.jsp") }, { "-label", Set.of(LABELS) }, { "-det", pages("_d.jsp") },
					{ "-js", pages(".js", "_de.js") }, { "-xml", pages("_cx.jsp", "_cex.jsp", "_cpf.jsp", "_dx.jsp", "_dex.jsp", "_dpf.jsp") } };
			for (Object[] job : jobs) {
				// The folder is named by program and flag, e.g. "Generator-main", so every job
				// starts empty.
				Path out = dir.resolve(program + job[0]);
				run(program, "-f", screen, "-d", out.toString(), (String) job[0]);
				assertEquals(job[1], files(out), program + " " + job[0]);
			}
		}
	}

	@Test
	public void compileFlagCompilesTheBeans() throws Exception {
		// Finds the classes folder or jar holding BeanSchema, so the child JVM can load the
		// generators and the generated beans' superclass.
		String classes = Path.of(BeanSchema.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		String screen = write("screen.xml", SCREEN), fields = write("fields.xml", FIELDS);
		for (String program : List.of("Generator", "Creator", "JGenerator", "Narrator")) {
			Path out = dir.resolve(program);
			List<String> cmd = new ArrayList<>(List.of(java, "-cp", classes, "com.fs.bean.tool." + program,
					"-f", program.equals("Narrator") ? fields : screen, "-d", out.toString(), "-cmp"));
			// Combined child output goes to a log file that the assertions print on failure.
			ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(dir.resolve(program + ".log").toFile());
			// Separate from the -cp the child JVM runs with, its environment gets a CLASSPATH
			// naming the library classes and the output's WEB-INF/classes folder.
			pb.environment().put("CLASSPATH", classes + File.pathSeparator + out.resolve("WEB-INF/classes"));
			int rc = pb.start().waitFor();
			String log = program + " " + read(dir.resolve(program + ".log"));
			assertEquals(0, rc, log);
			// A zero exit code alone is not enough; DEMOBean.class must appear next to its source.
			assertTrue(Files.exists(out.resolve("WEB-INF/classes/com/fs/bean/DEMOBean.class")), log);
		}
	}
}
