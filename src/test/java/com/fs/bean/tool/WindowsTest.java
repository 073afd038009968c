/*
 * Drives the JBuilder, JSPPBuilder, Mapper and JMapper windows and the tool's dialogs end to end
 * against a real database table, starting each from its main and calling its private handlers
 * reflectively with null events. One table, unique to the process, is created before all tests and
 * dropped after them; after each test the system properties some windows read are cleared and
 * every window is disposed. A handler that opens a modal dialog blocks the test thread, so answer
 * starts a background thread that waits for each dialog and acts on it on the event thread. build
 * and map hold the shared scenarios, each run by two windows that name their components
 * differently.
 */
package com.fs.bean.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.fs.bean.gener.BeanSchema;

/* The windows and their dialogs under Xvfb, each started from its main and driven through its handlers. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class WindowsTest {
	/**
	 * The db.url system property, when set, overrides the default URL.
	 */
	static final String URL = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/test");
	static final String DRIVER = "org.mariadb.jdbc.Driver";
	/**
	 * The process id suffix keeps test JVMs sharing one database from using the same table, e.g.
	 * pid 4242 gives w7emp4242.
	 */
	static final String TABLE = "w7emp" + ProcessHandle.current().pid();

	@TempDir
	Path dir;
	/**
	 * A Vector because the answering thread appends while the test thread removes; messages are
	 * kept in the order the dialogs showed them.
	 */
	List<String> messages = new Vector<>();

	/** The bean the mappers explore. */
	public static class Person extends BeanSchema {
		/**
		 * Two VARCHAR fields with null labels; map expects Explore to list them as first, then
		 * last.
		 */
		protected void initialize() {
			addSchema("first", Types.VARCHAR, null);
			addSchema("last", Types.VARCHAR, null);
		}
	}

	/**
	 * Opens a new connection per statement with user root and an empty password;
	 * try-with-resources closes it afterwards.
	 */
	static void sql(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(URL, "root", "")) {
			c.createStatement().execute(sql);
		}
	}

	@BeforeAll
	static void create() throws Exception {
		// The three columns are what the windows must list as empno, ename, salary, and the
		// primary key is what Mapper puts in its key field.
		sql("create table " + TABLE + " (empno varchar(10) primary key, ename varchar(40), salary decimal(10,2))");
	}

	@AfterAll
	static void drop() throws Exception {
		sql("drop table if exists " + TABLE);
	}

	@AfterEach
	void dispose() {
		// jsppbuilder and jmapper set these; clearing them keeps the next test's windows from
		// picking them up.
		for (String key : new String[] { "USER", "URL", "DRIVER", "PATH" })
			System.clearProperty(key);
		// Disposing every window, leftover dialogs included, keeps showing() in the next test from
		// finding one of this test's windows.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	// a member of the window, private or not: a getter, or a handler given a null event
	static Object call(Object o, String name, Object... args) throws Exception {
		// Walks up from the runtime class so handlers declared in a superclass are found; the
		// first method matching name and argument count wins, with parameter types unchecked.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterCount() == args.length) {
					// Lets private handlers and getters be called directly.
					m.setAccessible(true);
					try {
						return m.invoke(o, args);
					} catch (InvocationTargetException ex) {
						// Rethrows with the handler's own exception as cause, instead of the
						// reflection wrapper.
						throw new Exception(ex.getCause());
					}
				}
		throw new NoSuchMethodException(name);
	}

	static Object on(Object o, String handler) throws Exception {
		// The cast makes null one argument, so a one-parameter handler is found; without it the
		// null would become the args array itself.
		return call(o, handler, (Object) null);
	}

	// a window started from its main, once it has handled its opening
	static <T> T open(Class<T> cls, String... args) throws Exception {
		// main can return before its window shows, hence the polling in showing().
		cls.getMethod("main", String[].class).invoke(null, (Object) args);
		T w = showing(cls);
		// An empty task passed to invokeAndWait returns only after the events queued before it,
		// such as the window's opening, have been handled.
		EventQueue.invokeAndWait(() -> {});
		return w;
	}

	static <T> T showing(Class<T> cls) throws InterruptedException {
		// Up to 400 passes 25 ms apart, about ten seconds; returns the first showing window of the
		// class, or null when time runs out.
		for (int i = 0; i < 400; i++, Thread.sleep(25))
			for (Window w : Window.getWindows())
				if (cls.isInstance(w) && w.isShowing())
					return cls.cast(w);
		return null;
	}

	// answers the next modal dialogs in turn from another thread, on the event thread
	@SafeVarargs
	final void answer(Consumer<Dialog>... acts) {
		// For each action: wait for a showing dialog, act on it on the event thread, then wait
		// until it closes so the next action does not find the same dialog again.
		Thread t = new Thread(() -> {
			try {
				for (Consumer<Dialog> act : acts) {
					Dialog d = showing(Dialog.class);
					EventQueue.invokeAndWait(() -> act.accept(d));
					while (d.isShowing())
						Thread.sleep(20);
				}
			} catch (Exception ex) {
				// Failures are only printed; a dialog left open then keeps the test thread blocked
				// in its handler until the class timeout of 120 seconds.
				ex.printStackTrace();
			}
		});
		// Daemon, so a thread still waiting for a dialog cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	static <T> T find(Component c, Class<T> cls, String name) {
		// Depth-first and including c itself; a null name matches the first component of the
		// class.
		if (cls.isInstance(c) && (name == null || name.equals(c.getName())))
			return cls.cast(c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents()) {
				T found = find(k, cls, name);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Accepts AWT and Swing text components; anything else fails with ClassCastException.
	 */
	static void type(Object field, String text) {
		if (field instanceof TextComponent)
			((TextComponent) field).setText(text);
		else
			((JTextComponent) field).setText(text);
	}

	static void press(Component c, String name) {
		Component b = find(c, Component.class, name);
		// Swing buttons are clicked with doClick; an AWT Button has no programmatic click, so each
		// of its listeners gets a synthetic ACTION_PERFORMED event.
		if (b instanceof AbstractButton)
			((AbstractButton) b).doClick();
		else
			for (ActionListener l : ((Button) b).getActionListeners())
				l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	/**
	 * Records the pane's message, then sets the chosen option, which closes the pane's dialog and
	 * returns that option to the code that showed it.
	 */
	Consumer<Dialog> reply(int option) {
		return d -> {
			JOptionPane pane = find(d, JOptionPane.class, null);
			messages.add(String.valueOf(pane.getMessage()));
			pane.setValue(option);
		};
	}

	static Consumer<Dialog> choose(File file) {
		return d -> {
			// An AWT FileDialog takes a directory, given with a trailing separator, and a file
			// name, and hiding it ends its modal show with that choice; a Swing chooser is closed
			// by approveSelection as if confirmed.
			if (d instanceof FileDialog) {
				((FileDialog) d).setDirectory(file.getParent() + File.separator);
				((FileDialog) d).setFile(file.getName());
				d.setVisible(false);
			} else {
				JFileChooser chooser = find(d, JFileChooser.class, null);
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		};
	}

	/**
	 * Types into the named field, then presses the buttons in the given order, e.g. AddButton to
	 * add the entry, then OKButton to close.
	 */
	static Consumer<Dialog> entry(String field, String text, String... buttons) {
		return d -> {
			type(find(d, Component.class, field), text);
			for (String b : buttons)
				press(d, b);
		};
	}

	/**
	 * JList elements are turned into strings with String.valueOf, so elements such as DBColumn
	 * compare by their toString.
	 */
	static List<String> items(Object list) {
		if (list instanceof java.awt.List)
			return Arrays.asList(((java.awt.List) list).getItems());
		List<String> items = new ArrayList<>();
		ListModel model = ((JList) list).getModel();
		for (int i = 0; i < model.getSize(); i++)
			items.add(String.valueOf(model.getElementAt(i)));
		return items;
	}

	/**
	 * A reflective getText works on AWT and Swing components alike.
	 */
	static String text(Object field) throws Exception {
		return (String) call(field, "getText");
	}

	static String read(Path file) throws Exception {
		return Files.readString(file);
	}

	// JBuilder and JSPPBuilder: Execute, move fields, edit a label, Save, Open, View Contents, Generate
	void build(JFrame b) throws Exception {
		((JTextComponent) call(b, "getQueryTextArea")).setText("select * from " + TABLE);
		// Execute runs the query typed above and lists the table's columns in order.
		on(b, "executeButton_ActionPerformed");
		JList list1 = (JList) call(b, "getJList1"), list2 = (JList) call(b, "getJList2");
		assertEquals(List.of("empno", "ename", "salary"), items(list1));
		// Indices 0 and 1 select empno and ename; moving them leaves salary behind.
		list1.setSelectedIndices(new int[] { 0, 1 });
		on(b, "selectButton_ActionPerformed");
		assertEquals(List.of("empno", "ename"), items(list2));
		list2.setSelectedIndex(1);
		// A single click on ename, sent straight to the connection method, opens it in the
		// property table; setting row 0, column 1 there becomes its label, as the reload check
		// below confirms.
		call(b, "connEtoM1", new MouseEvent(list2, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		((JTable) call(b, "getPropertyTable")).getModel().setValueAt("Employee Name", 0, 1);
		((JTextComponent) call(b, "getBeanTextField")).setText("w7app");

		File xml = dir.resolve("w7app.xml").toFile();
		answer(choose(xml));
		on(b, "saveMenuItem_ActionPerformed");
		assertTrue(read(xml.toPath()).contains("label=\"Employee Name\""));
		// Open shows the file dialog first, then asks about the unsaved change; answering NO still
		// loads the file, whose columns, label and bean name must come back.
		answer(choose(xml), reply(JOptionPane.NO_OPTION));
		on(b, "openMenuItem_ActionPerformed");
		assertEquals("Do you want to save change?", messages.remove(0));
		assertEquals(List.of("empno", "ename"), items(list2));
		assertEquals("Employee Name", ((DBColumn) list2.getModel().getElementAt(1)).getLabel());
		assertEquals("w7app", text(call(b, "getBeanTextField")));

		// The content text is captured before OK closes the dialog.
		answer(d -> {
			messages.add(((JContentDialog) d).getContentTextArea().getText());
			press(d, "OKButton");
		});
		on(b, "contentMenuItem_ActionPerformed");
		assertTrue(messages.remove(0).contains("<name>w7app</name>"));

		// Generate reports its completion in a message dialog that OK closes.
		answer(reply(JOptionPane.OK_OPTION));
		on(b, "generateButton_ActionPerformed");
		assertTrue(messages.remove(0).startsWith("generate completed"));
		// Bean names are the upper-cased bean name plus Data, e.g. w7app gives W7APPData, and
		// W7APPAData for the detail; the main bean keeps the query.
		Path beans = dir.resolve("WEB-INF/classes/com/fs/bean");
		assertTrue(read(beans.resolve("W7APPData.java")).contains("select * from " + TABLE));
		assertTrue(read(beans.resolve("W7APPAData.java")).contains("ename"));
		// The edited label must reach the detail page.
		assertTrue(read(dir.resolve("w7app/w7app_d.jsp")).contains("Employee Name"));
	}

	@Test
	void jbuilder() throws Exception {
		JBuilder b = open(JBuilder.class, dir.toString());	// the project folder, taken on Execute
		// With no connection or query yet, Execute must only show a message.
		answer(reply(JOptionPane.OK_OPTION));
		on(b, "executeButton_ActionPerformed");
		assertEquals("Query statement is undefined", messages.remove(0));
		// The connection dialog gets user, URL and driver, with the password left empty.
		answer(d -> {
			JConnectionDialog c = (JConnectionDialog) d;
			c.getUserTextField().setText("root");
			c.getURLTextField().setText(URL);
			c.getDriverTextField().setText(DRIVER);
			press(d, "OKButton");
		});
		on(b, "connectMenuItem_ActionPerformed");
		build(b);
	}

	@Test
	void jsppbuilder() throws Exception {
		// JSPPBuilder reads its connection and project folder from these properties instead of a
		// dialog, so build can start at once; dispose() clears them afterwards.
		System.setProperty("USER", "root");
		System.setProperty("URL", URL);
		System.setProperty("DRIVER", DRIVER);
		System.setProperty("PATH", dir.toString());
		JSPPBuilder b = open(JSPPBuilder.class);
		build(b);
	}

	/**
	 * Tries a getter named "get" + name first, then a field of that name declared on the runtime
	 * class itself, superclasses not searched.
	 */
	static Object get(Object o, String name) throws Exception {
		try {
			return call(o, "get" + name);
		} catch (NoSuchMethodException ex) {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
	}

	static void set(Object o, String name, String text) throws Exception {
		type(get(o, name), text);
	}

	/**
	 * An AWT list is selected one index at a time; a JList takes all indices at once.
	 */
	static void select(Object list, int... index) {
		if (list instanceof java.awt.List)
			for (int i : index)
				((java.awt.List) list).select(i);
		else
			((JList) list).setSelectedIndices(index);
	}

	// Mapper and JMapper: Query, move fields, Explore, Define Field and Schema, map, Save and Load Map Field,
	// Generate, Finish; lists = nonselected, selected, bean and map field lists, then the status line
	void map(Frame m, String... lists) throws Exception {
		// lists[4] is the status component, read back through its text.
		Object fields = get(m, lists[0]), selected = get(m, lists[1]), bean = get(m, lists[2]), map = get(m, lists[3]);
		set(m, "URLEdit", "");
		on(m, "queryButton_ActionPerformed");
		assertEquals("URL is undefined", text(get(m, lists[4])));
		set(m, "UserEdit", "root");
		set(m, "URLEdit", URL);
		set(m, "DriverEdit", DRIVER);
		set(m, "TableEdit", TABLE);
		on(m, "queryButton_ActionPerformed");
		assertEquals(List.of("empno", "ename", "salary"), items(fields));
		// The key field is filled from the table's primary key.
		assertEquals("empno", text(get(m, "KeyEdit")));
		// ename and salary are moved first and select-all moves what remains, giving the order
		// ename, salary, empno.
		select(fields, 1, 2);
		on(m, "fieldSelectButton_ActionPerformed");
		on(m, "fieldSelectAllButton_ActionPerformed");
		assertEquals(List.of("ename", "salary", "empno"), items(selected));
		assertEquals(List.of(), items(fields));

		set(m, "BeanEdit", Person.class.getName());
		on(m, "exploreButton_ActionPerformed");
		assertEquals(List.of("first", "last"), items(bean));
		// Define adds remark, which does not appear in the selected list but reaches the generated
		// class; Schema adds total, which is appended to the selected list.
		answer(entry("FieldEdit", "remark", "AddButton", "OKButton"));
		on(m, "defineButton_ActionPerformed");
		answer(entry("FieldEdit", "total", "AddButton", "OKButton"));
		on(m, "schemaButton_ActionPerformed");
		assertEquals(List.of("ename", "salary", "empno", "total"), items(selected));

		// The first mapping pairs ename with first; the second pairs salary with two bean fields,
		// which asks for a function name, here concat, giving salary=concat(first,last).
		select(selected, 0);
		select(bean, 0);
		on(m, "selectButton_ActionPerformed");
		select(selected, 1);
		select(bean, 0, 1);
		answer(entry("TextField1", "concat", "OKButton"));
		on(m, "selectButton_ActionPerformed");
		assertEquals(List.of("ename=first", "salary=concat(first,last)"), items(map));

		File file = dir.resolve("w7.map").toFile();
		answer(choose(file));
		on(m, "saveMapFieldItem_ActionPerformed");
		// Skips the file's first line and expects the two mappings on the next two.
		assertEquals(List.of("ename=first", "salary=concat(first,last)"), Files.readAllLines(file.toPath()).subList(1, 3));
		// Clearing the map list first proves the reloaded entries come from the file.
		on(m, "removeAllButton_ActionPerformed");
		answer(choose(file));
		on(m, "loadfileButton_ActionPerformed");
		assertEquals(List.of("ename=first", "salary=concat(first,last)"), items(map));

		set(m, "PathEdit", dir.toString());
		set(m, "PackageEdit", "com.w7");
		on(m, "generateButton_ActionPerformed");
		// The class is named from the upper-cased table name plus Data, e.g. W7EMP4242Data in
		// package com.w7.
		String name = TABLE.toUpperCase() + "Data";
		assertEquals("generate com.w7." + name + ".java completed", text(get(m, lists[4])));
		String java = read(dir.resolve(name + ".java"));
		assertTrue(java.contains("class " + name) && java.contains("Remark"), java);
		on(m, "finishButton_ActionPerformed");
		// Finish writes a mapper source named from the explored bean's binary class name plus
		// Mapper into the chosen path.
		assertTrue(Files.exists(dir.resolve("WindowsTest$PersonMapper.java")), text(get(m, lists[4])));
	}

	@Test
	void mapper() throws Exception {
		// The "awt" argument starts the AWT Mapper; without it Mapper.main opens JMapper, as
		// jmapper below relies on.
		map(open(Mapper.class, "awt"), "List4", "List1", "List2", "List3", "StatusEdit");
	}

	@Test
	void jmapper() throws Exception {
		// JMapper presets its URL field from this property, checked below.
		System.setProperty("URL", URL);
		Mapper.main(new String[0]);
		JMapper m = showing(JMapper.class);
		EventQueue.invokeAndWait(() -> {});
		assertEquals(URL, text(get(m, "URLEdit")));
		map(m, "FieldList", "SelectedList", "BeanFieldList", "MapFieldList", "StatusLabel");
	}

	// a dialog from its own main: OK after an entry, then Cancel at its next showing (its main's or showDialog)
	<T extends Dialog> T dialog(Consumer<String[]> main, Class<T> cls, Consumer<Dialog> entry) throws Exception {
		// main runs on its own thread because a modal dialog shown by it blocks until closed.
		Thread t = new Thread(() -> main.accept(new String[0]));
		t.setDaemon(true);
		t.start();
		T d = showing(cls);
		EventQueue.invokeAndWait(() -> entry.accept(d));
		// The dialog reports 3 after OK.
		assertEquals(3, call(d, "getResult"));
		// If main is still running after one second it shows the dialog again itself; otherwise
		// the dialog is reopened through showDialog; either way Cancel must give 4.
		t.join(1000);
		if (t.isAlive()) {
			answer(c -> press(c, "CancelButton"));
			t.join();
			assertEquals(4, call(d, "getResult"));
		} else {
			answer(c -> press(c, "CancelButton"));
			assertEquals(4, call(d, "showDialog"));
		}
		return d;
	}

	@Test
	void dialogs() throws Exception {
		// Adding the field "code" lists it as "code=String".
		assertEquals(List.of("code=String"), items(dialog(FieldDialog::main, FieldDialog.class,
				entry("FieldEdit", "code", "AddButton", "OKButton")).getFieldList()));
		assertEquals(List.of("code=String"), items(dialog(JFieldDialog::main, JFieldDialog.class,
				entry("FieldEdit", "code", "AddButton", "OKButton")).getFieldList()));
		assertEquals("hello", dialog(InputDialog::main, InputDialog.class, entry("TextField1", "hello", "OKButton")).getText());
		assertEquals("hello", dialog(JInputDialog::main, JInputDialog.class, entry("TextField1", "hello", "OKButton")).getText());
		// The selected type must come back from getDatatype after OK.
		assertEquals("Date", dialog(JDatatypeDialog::main, JDatatypeDialog.class, d -> {
			((JDatatypeDialog) d).getFieldType().setSelectedItem("Date");
			press(d, "OKButton");
		}).getDatatype());
		assertEquals("jdbc:x", dialog(JConnectionDialog::main, JConnectionDialog.class,
				entry("URLTextField", "jdbc:x", "OKButton")).getURLTextField().getText());
		assertEquals("text", dialog(JContentDialog::main, JContentDialog.class, d -> {
			((JContentDialog) d).getContentTextArea().setText("text");
			press(d, "OKButton");
		}).getContentTextArea().getText());
	}
}
