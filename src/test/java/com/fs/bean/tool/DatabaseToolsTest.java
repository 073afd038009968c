/*
 * Integration tests of the database generators and tools against a live MariaDB at db.url, each
 * asserting on generated source text or table rows. setUp loads the shared tables, adds two test
 * tables and compiles a schema bean, DBT5Bean, into the class-wide beans folder. Tests that name
 * that bean with -c run in a child JVM through java, because beans is not on this JVM's classpath;
 * the others run main in-process and capture console text with out. Each test writes into its own
 * dir, which one failure test requires to stay empty.
 */
package com.fs.bean.tool;

import static org.junit.jupiter.api.Assertions.*;

import com.fs.dev.tool.ConvertPermit;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DatabaseToolsTest {

	/**
	 * Overridable with -Ddb.url; both argument sets log in as root with an empty password and
	 * differ only in the URL flag the tools expect.
	 */
	static final String URL = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/test");
	static final String ITEM = "dbt5_item", LOG = "dbt5_log";
	static final String[] DB = { "-d", "org.mariadb.jdbc.Driver", "-l", URL, "-u", "root", "-p", "" };
	static final String[] JDB = { "-d", "org.mariadb.jdbc.Driver", "-url", URL, "-u", "root", "-p", "" };
	static Connection conn;

	@TempDir
	static Path beans;
	@TempDir
	Path dir;

	@BeforeAll
	static void setUp() throws Exception {
		conn = DriverManager.getConnection(URL, "root", "");
		String ddl = new String(DatabaseToolsTest.class.getResourceAsStream("/sql/tables.sql").readAllBytes());
		// Dropping first lets create table succeed even when a previous run left the tables
		// behind.
		sql("drop table if exists " + ITEM + "," + LOG + ",tdbac,tpright,tpperm");
		// The shared DDL is stripped of -- comments, split on semicolons and run one statement at
		// a time; blank pieces, such as the tail after the last semicolon, are skipped.
		for (String s : ddl.replaceAll("--.*", "").split(";"))
			if (!s.isBlank()) sql(s);
		// ITEM has a two-column primary key and LOG none, which lets the tests tell key-aware
		// output apart from key-less output.
		sql("create table " + ITEM + "(code varchar(10), shop int, name varchar(40), price decimal(10,2), primary key(code,shop))");
		sql("insert into " + ITEM + " values('A',1,'Apple',1.50),('B',2,'Pear',2.00)");
		sql("create table " + LOG + "(logid int, message varchar(40))");
		sql("insert into " + LOG + " values(1,'one'),(2,'two')");
		// the schema bean of JController and BeanMapper -c: Narrator's output, compiled
		Files.writeString(beans.resolve("s.xml"), "<program name=\"dbt5\" bean=\"DBT5Bean\"><screen name=\"f\">"
				+ "<input id=\"10\" name=\"code\" label=\"Code\" type=\"string\"/>"
				+ "<input id=\"20\" name=\"amount\" label=\"Amount\" type=\"decimal\"/></screen></program>");
		// Narrator writes DBT5Bean.java under WEB-INF/classes in beans, and javac compiles it into
		// beans itself, which java puts on the child classpath.
		Narrator.main(new String[] { "-f", beans.resolve("s.xml").toString(), "-d", beans + "/" });
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"),
				"-d", beans.toString(), beans.resolve("WEB-INF/classes/com/fs/bean/DBT5Bean.java").toString()));
	}

	@AfterAll
	static void tearDown() throws Exception {
		sql("drop table if exists " + ITEM + "," + LOG + ",tdbac,tpright,tpperm");
		conn.close();
	}

	static void sql(String text) throws SQLException {
		try (Statement st = conn.createStatement()) {
			st.execute(text);
		}
	}

	/**
	 * Joins each row's columns with commas, so a SQL null shows as the text null.
	 */
	static List<String> rows(String query) throws SQLException {
		List<String> list = new ArrayList<>();
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				String row = rs.getString(1);
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) row += "," + rs.getString(i);
				list.add(row);
			}
		}
		return list;
	}

	/**
	 * Appends extra arguments to a login set, e.g. args(DB, "-qt") gives the eight login words
	 * followed by -qt.
	 */
	static String[] args(String[] db, String... more) {
		String[] all = Arrays.copyOf(db, db.length + more.length);
		System.arraycopy(more, 0, all, db.length, more.length);
		return all;
	}

	interface Job { void run() throws Exception; }

	/** stdout and stderr of a job run in this JVM */
	static String out(Job job) throws Exception {
		// Both streams go to one buffer and are restored in finally, so a throwing job still
		// leaves the console as it was.
		PrintStream o = System.out, e = System.err;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		System.setErr(new PrintStream(b, true));
		try {
			job.run();
		} finally {
			System.setOut(o);
			System.setErr(e);
		}
		return b.toString();
	}

	/** a program run in its own JVM with the compiled schema bean on the classpath, as a user starts it */
	static String java(String main, String... args) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path") + File.pathSeparator + beans, main));
		cmd.addAll(List.of(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// Reading the merged output to its end before waitFor keeps the child from blocking on a
		// full pipe.
		String text = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return text;
	}

	String read(String name) throws Exception {
		return Files.readString(dir.resolve(name));
	}

	@Test
	void beanMapperListsTables() throws Exception {
		String text = out(() -> BeanMapper.main(args(DB, "-qt")));
		assertTrue(text.contains(ITEM) && text.contains(LOG), text);
	}

	@Test
	void beanMapperWritesDataClassMapFileAndMapper() throws Exception {
		// Runs in a child JVM because -c names DBT5Bean, which only that JVM can load.
		java("com.fs.bean.tool.BeanMapper", args(DB, "-t", ITEM, "-o", dir.toString(), "-k", "demo", "-c", "com.fs.bean.DBT5Bean", "-m", "name=code"));
		String data = read("DBT5_ITEMData.java");
		assertTrue(data.contains("addSchema(\"price\",java.sql.Types.DECIMAL);") && data.contains("public BigDecimal getPrice()"));
		assertTrue(data.contains("sql.setParameter(\"name\",getName());") && data.contains("map(\"name\",\"code\");"));
		// Both primary-key columns become key fields, in column order.
		assertTrue(data.contains("setKeyField(\"code\");\n\tsetKeyField(\"shop\");"));
		assertTrue(read("DBT5_ITEMData.map").contains("name=code"));
		assertTrue(read("DBT5BeanMapper.java").contains("mapClass(\"demo.DBT5_ITEMData\");"));
		// explicit SQL, key from -f, map file from -mf, defined field and schema
		Files.writeString(dir.resolve("in.map"), "# map\nlogid=id\n");
		// LOG has no primary key, so -f supplies logid, which the delete statement then uses.
		out(() -> BeanMapper.main(args(DB, "-t", LOG, "-o", dir.toString(), "-s", "LogData", "-f", "logid", "-sql",
				"-mf", dir.resolve("in.map").toString(), "-df", "extra=long", "-ds", "remark=date")));
		String log = read("LogData.java");
		assertTrue(log.contains("public class LogData extends BeanData") && log.contains("sql.append(\"delete from dbt5_log where \");\n\tsql.append(\"logid=? \");"));
		assertTrue(log.contains("addSchema(\"extra\",java.sql.Types.BIGINT);") && log.contains("public Date getRemark()"));
		assertTrue(read("LogData.map").contains("logid=id"));
		// statements composed in the bean: insert assigns its named parameters as update does
		out(() -> BeanMapper.main(args(DB, "-t", LOG, "-o", dir.toString(), "-s", "LogStatic", "-dynamic", "false")));
		assertTrue(read("LogStatic.java").contains("values(?logid,?message) \");\n\t//#another modification keep on loving you\n"
				+ "\t//#(110000) programmer code begin;\n\t//#(110000) programmer code end;\n\tassignParameters(sql);"));
	}

	@Test
	void db2JavaWritesContentWithKeyMethodsOnlyWhenKeysAreKnown() throws Exception {
		out(() -> DB2Java.main(args(DB, "-t", ITEM, "-o", dir.toString())));
		String item = read("DBT5_ITEMContent.java");
		assertTrue(item.contains("extends BeanTable") && item.contains("public int retrieve(") && item.contains("setKeyField(\"shop\");"));
		// -ms DBT5 takes the login from the DBT5_ system properties, which are cleared in finally
		// so later tests do not see them.
		System.setProperty("DBT5_DRIVER", "org.mariadb.jdbc.Driver");
		System.setProperty("DBT5_URL", URL);
		System.setProperty("DBT5_USER", "root");
		System.setProperty("DBT5_PASSWORD", "");
		try {
			out(() -> DB2Java.main(new String[] { "-ms", "DBT5", "-t", LOG, "-o", dir.toString() }));
		} finally {
			for (String k : new String[] { "DRIVER", "URL", "USER", "PASSWORD" }) System.clearProperty("DBT5_" + k);
		}
		String log = read("DBT5_LOGContent.java");
		assertTrue(log.contains("addSchema(\"message\",java.sql.Types.VARCHAR);") && log.contains("public int insert("));
		// LOG has no key, so only insert is expected, without update or delete.
		assertFalse(log.contains("update(") || log.contains("delete("));
	}

	@Test
	void db2BeanWritesSchemaBean() throws Exception {
		out(() -> DB2Bean.main(args(DB, "-t", ITEM, "-o", dir.toString())));
		String bean = read("DBT5_ITEMBean.java");
		assertTrue(bean.contains("extends BeanSchema") && bean.contains("addSchema(\"price\",java.sql.Types.DECIMAL,\"price\");"));
		// Splitting on addSchema( yields one more piece than there are matches, so 4 means one
		// call per column of ITEM.
		assertEquals(4, bean.split("addSchema\\(").length - 1);
	}

	@Test
	void jControllerFillsTdbacFromSchemaBean() throws Exception {
		// Running twice and still finding five rows checks that a rerun adds no duplicate tdbac
		// rows.
		for (int run = 0; run < 2; run++)
			java("com.fs.bean.tool.JController", args(JDB, "-c", "com.fs.bean.DBT5Bean", "-pid", "DBT5", "-default"));
		assertEquals(List.of("1,seqno,Sequence,1", "2,code,Code,1", "3,amount,Amount,1", "4,edit,Edit,1", "5,delete,Delete,1"),
				rows("select seqno,fieldname,caption,showing from tdbac where progid='DBT5' order by seqno"));
		String text = java("com.fs.bean.tool.JController", args(JDB, "-c", "com.fs.bean.DBT5Bean", "-default"));
		assertTrue(text.contains("BeanException: Program ID is not defined"), text);
		// Without -pid the run fails and the count stays at the five rows written above.
		assertEquals(List.of("5"), rows("select count(*) from tdbac"));
	}

	@Test
	void convertPermitCopiesEachRightIntoFivePermissions() throws Exception {
		// Flags of '1' are expected as 1 in tpperm and '0' or null as 0; rows come back ordered by
		// group and permission name.
		sql("insert into tpright values('G1','P1','1','0',null,'1',null),('G2','P2',null,null,null,null,'1')");
		out(() -> ConvertPermit.main(JDB));
		assertEquals(List.of("G1,P1,delete,0", "G1,P1,groupquery,0", "G1,P1,insert,1", "G1,P1,retrieve,1", "G1,P1,update,0",
				"G2,P2,delete,0", "G2,P2,groupquery,1", "G2,P2,insert,0", "G2,P2,retrieve,0", "G2,P2,update,0"),
				rows("select * from tpperm order by groupid,permname"));
	}

	@Test
	void wrongTableOrPasswordEndsInErrorWithNothingWritten() throws Exception {
		String text = out(() -> BeanMapper.main(args(DB, "-t", "dbt5_nosuch", "-o", dir.toString())));
		assertTrue(text.contains("dbt5_nosuch' doesn't exist"), text);
		String[] bad = args(DB, "-t", ITEM, "-o", dir.toString());
		// Index 7 of DB is the password, so this logs in with a wrong one.
		bad[7] = "wrong";
		text = out(() -> DB2Java.main(bad));
		assertTrue(text.contains("Access denied"), text);
		// Neither failure may leave a file behind.
		assertEquals(0, dir.toFile().list().length);
	}

	@Test
	void beanMapperKeysAndFieldSelection() throws Exception {
		BeanMapper mapper = new BeanMapper();
		mapper.setTableName(ITEM);
		// process reads the table's columns and marks the primary-key ones.
		mapper.process(conn);
		String keys = "";
		for (Object o : mapper.getFields()) keys += ((DBColumn) o).getColumnName() + "=" + ((DBColumn) o).isKeyField() + " ";
		assertEquals("code=true shop=true name=false price=false ", keys);
		// -g keeps only the fields it names, keys too
		mapper = new BeanMapper();
		mapper.setConnection(conn);
		mapper.setTableName(LOG);
		mapper.setDirectory(dir.toString());
		mapper.definedKeys("logid");
		mapper.selectFields("message");
		mapper.setStatement(true);
		mapper.generate();
		String text = mapper.getOutputBuffer().toString();
		assertTrue(text.contains("public String getMessage()"));
		assertFalse(text.contains("sql.append(\"logid=? \");") || text.contains("public int getLogid()"));
	}

	@Test
	void datatypesAndCompile() throws Exception {
		// A type name it does not know falls back to VARCHAR.
		assertEquals(Types.VARCHAR, BeanMapper.parseDatatype("other"));
		// -cp runs javac with the file as one argument, even in a folder with a space
		Path src = dir.resolve("a b/Hello.java");
		Files.createDirectories(src.getParent());
		Files.writeString(src, "public class Hello {}");
		assertTrue(new BeanMapper().compile(src.toString()));
		assertTrue(Files.exists(dir.resolve("a b/Hello.class")));
	}
}
