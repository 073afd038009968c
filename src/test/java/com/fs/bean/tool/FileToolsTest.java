/*
 * Tests of the file-rewriting tools, run in-process on files in a per-test temporary folder. write
 * creates a file with its parent folders, read returns its text, and out captures what a job
 * prints to standard output. Each test then compares file or console text with exact expected
 * strings.
 */
package com.fs.bean.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.NodeList;

public class FileToolsTest {

	@TempDir
	Path dir;

	private File write(String name, String text) throws Exception {
		File file = dir.resolve(name).toFile();
		// Creates the parent folders so names such as d/a.jsp work.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file;
	}

	private static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	private static String out(Runnable job) {
		PrintStream old = System.out;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Standard output is restored in finally even if the job throws.
		System.setOut(new PrintStream(bout, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return bout.toString();
	}

	@Test
	public void beanCleanerEscapesBypass() throws Exception {
		File in = write("in.xml", "<?xml version=\"1.0\"?>\n<program name=\"demo\">\n"
				+ "<row><bypass>ab<!-- <td class=\"x\">A & B</td> --></bypass></row>\n"
				+ "<row><bypass>\n<!--\n<script>if (a < b) x();</script>\n-->\n</bypass></row>\n</program>\n");
		BeanCleaner.main(new String[] { in.getPath() });
		File cleaned = new File(in.getPath() + ".out");
		assertTrue(read(cleaned).contains("<program name=\"demo\">"));
		// Parsing the .out file must succeed, with the comment markers dropped, the spaces inside
		// them kept, and the escaped markup reading back as plain text.
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(cleaned).getElementsByTagName("bypass");
		assertEquals("ab <td class=\"x\">A & B</td> ", list.item(0).getTextContent());
		assertEquals("<script>if (a < b) x();</script>", list.item(1).getTextContent().trim());
	}

	@Test
	public void beanReaderPrintsBlocks() throws Exception {
		File java = write("Gen.java", "class Gen {\n\t//#(100) programmer code begin;\n\tint x = 1;\n\t//#(100) programmer code end;\n"
				+ "\t/*#programmer code begin;*/\n\tint y;\n\t/*#programmer code end;*/\n}\n");
		String text = out(() -> BeanReader.main(new String[] { java.getPath() }));
		assertTrue(text.contains("100=\tint x = 1;"), text);
		assertTrue(text.contains("10=\tint y;"), text);
		// A missing file gives an empty result rather than an error.
		assertTrue(new BeanReader().execute(dir.resolve("none.java").toString()).isEmpty());
	}

	@Test
	public void contentFixerConvertsCharsetAndAddsInitialPage() throws Exception {
		File jsp = write("d/a.jsp", "<%@ page contentType=\"text/html; charset=windows-874\" %>\n<jsp:useBean id=\"b\"/>\n<jsp:useBean id=\"c\"/>\n");
		ContentFixer.main(new String[] { "-d", jsp.getParent() });
		// The charset becomes UTF-8 and the initialPage line is added once, before the first
		// useBean only.
		assertEquals("<%@ page contentType=\"text/html; charset=UTF-8\" %>\n<% com.fs.bean.util.PageUtility.initialPage(request,response); %>\n"
				+ "<jsp:useBean id=\"b\"/>\n<jsp:useBean id=\"c\"/>\n", read(jsp));
		// -fc and -tc swap one charset name for another, and the initialPage line already present
		// is not added again.
		ContentFixer.main(new String[] { "-f", jsp.getPath(), "-fc", "UTF-8", "-tc", "TIS-620" });
		assertTrue(read(jsp).startsWith("<%@ page contentType=\"text/html; charset=TIS-620\" %>\n<% com"));
		Path thai = dir.resolve("t.jsp");
		Files.write(thai, "<%@ page contentType=\"text/html; charset=windows-874\" %>\n<b>\u0E01</b>\n".getBytes("windows-874"));
		ContentFixer.main(new String[] { "-f", thai.toString() });
		// The bytes are read back as windows-874, so only the header is expected to change while
		// the Thai text keeps its original encoding.
		assertEquals("<%@ page contentType=\"text/html; charset=UTF-8\" %>\n<b>\u0E01</b>\n", new String(Files.readAllBytes(thai), "windows-874"));
	}

	@Test
	public void fixerUsesApplication() throws Exception {
		File jsp = write("a.jsp", "<%\n  ServletContext ctx = getServletContext();\n  Object v = ctx.getAttribute(\"x\");\n%>\n");
		Fixer.main(new String[] { "-f", jsp.getPath() });
		// The ServletContext line is dropped and ctx calls go to the implicit application object.
		assertEquals("<%\n  Object v = application.getAttribute(\"x\");\n%>\n", read(jsp));
	}

	@Test
	public void mainFixerWritesCreateMainScript() throws Exception {
		File jsp = write("d/a_main.jsp", "<head>\n  <SCRIPT LANGUAGE=\"JavaScript\" src=\"../js/xmlCache.js\"></SCRIPT>\n</head>\n");
		MainFixer.main(new String[] { "-d", jsp.getParent() });
		// The xmlCache script tag is replaced by the createMainScript expression.
		assertEquals("<head>\n<%=PageUtility.createMainScript(fsAccessor)%>\n</head>\n", read(jsp));
	}

	@Test
	public void releaserSetsVersion() throws Exception {
		File marked = write("d/a.jsp", "<html>\n<%session.setAttribute(\"progrelease\",\"$Release: 1.0 $\");%>\n");
		File plain = write("d/b.jsp", "<html>\n<% session.setAttribute(\"progid\",\"P1\"); %>\n<body/>\n");
		Releaser.main(new String[] { "-d", marked.getParent(), "-v", "2.1" });
		assertEquals("<html>\n<%session.setAttribute(\"progrelease\",\"$Release: 2.1 $\");%>\n", read(marked));
		// A file without a release line gets one right after its progid line.
		assertEquals("<html>\n<% session.setAttribute(\"progid\",\"P1\"); %>\n<%session.setAttribute(\"progrelease\",\"$Release: 2.1 $\");%>\n<body/>\n", read(plain));
	}

	@Test
	public void filesWithNothingToChangeAreLeftUntouched() throws Exception {
		File jsp = write("same.jsp", "<%@ page contentType=\"text/html; charset=UTF-8\" %>\n<% com.fs.bean.util.PageUtility.initialPage(request,response); %>\n<jsp:useBean id=\"b\"/>\n");
		// Pins the modification time so the last check shows that none of the four tools rewrote a
		// file already in final form.
		jsp.setLastModified(946684800000L);
		String[] args = { "-f", jsp.getPath() };
		ContentFixer.main(args);
		Fixer.main(args);
		MainFixer.main(args);
		Releaser.main(new String[] { "-f", jsp.getPath(), "-v", "2.1" });
		assertEquals(946684800000L, jsp.lastModified());
	}

	@Test
	public void inputComparatorOrdersBySeqnoThenId() {
		String text = out(() -> InputComparator.main(new String[0]));
		assertTrue(text.indexOf("name3") < text.indexOf("name4"), text);
		Vector vec = new Vector();
		// The rows have seqno 30, no seqno, the non-numeric x and seqno 10, with ids 1, 20, 2 and
		// 40.
		String[][] rows = { { "30", "1" }, { null, "20" }, { "x", "2" }, { "10", "40" } };
		for (String[] row : rows) {
			Hashtable map = new Hashtable();
			if (row[0] != null) map.put("seqno", row[0]);
			map.put("id", row[1]);
			vec.add(map);
		}
		vec.sort(new InputComparator());
		String ids = "";
		for (Object map : vec) ids += ((Hashtable) map).get("id") + " ";
		// Expected order: the x row, then seqno 10, then the row without seqno, then seqno 30.
		assertEquals("2 40 20 1 ", ids);
		// A null argument compares as equal.
		assertEquals(0, new InputComparator().compare(null, vec.get(0)));
	}
}
