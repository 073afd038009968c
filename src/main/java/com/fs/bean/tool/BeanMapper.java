/*
 * Generates Java source for a data-bean class from a database table's column metadata, and
 * optionally a companion mapper class, then writes both files and can run javac on them. main
 * turns command-line flags into setter calls, and execute opens a JDBC connection when none is
 * set. generate then runs three steps in order: process loads columns and primary keys into flist,
 * createClass builds the bean, and createMapClass builds the mapper. createClass uses createBean
 * for indexed PreparedStatement code or generateBean for named-parameter code. Both builders read
 * the previously generated file and splice each hand-written block, found between id markers, back
 * into the matching place, so regenerating keeps that code. Keys, selections, mappings and defined
 * fields must be set before execute, because the builders read those tables when they run; save
 * and saveMapper then write outBuffer and mapBuffer.
 */
package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.Types;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import com.fs.bean.gener.BeanMapping;
import com.fs.bean.gener.BeanSchemaInterface;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.sql.DriverManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BeanMapper extends VersionAdapter implements Serializable
{

    /**
     * Printed by the constructor when an instance is created; fetchVersion does not read this
     * field and reports its own literal instead.
     */
    private               String  version   ="$Revision: FS-20140812-204500 $";
    /**
     * Line terminator appended after every generated source line, so the bean and mapper files use
     * the platform's line separator, while the mapping text kept in mapbuf always uses "\n".
     */
    private static        String  LF=System.getProperty( "line.separator" );
    private               String  urlName;
    private               String  packageName;
    private               String  driverName;
    /**
     * Lazily defaulted by getOutfileName to the class name plus ".java"; once defaulted it is
     * cached, so a later setClassName no longer changes it.
     */
    private               String  outfileName;
    private               String  tableName;
    /**
     * JDBC connection used by process, getTables and query; execute and getTables open one only
     * while this is still null.
     */
    private               Connection connection;
    private               String user, password;
    /**
     * Holds the generated bean source; createBean and generateBean replace it with a fresh buffer
     * on every run, and saveAs writes it out.
     */
    private               StringBuffer outBuffer;
    /**
     * Holds the generated mapper source; it stays null until createMapClass runs with a non-blank
     * map class, and saveMapperAs writes nothing while it is null.
     */
    private               StringBuffer mapBuffer;
    private               String className;
    private               String directory;
    private               boolean realType=false;
    /**
     * Vector of DBColumn entries in table order; process and readingMetaData replace it,
     * addDBColumn appends to it, and both bean builders append every schemaTable column to it
     * before generating.
     */
    private               Vector  flist=null;
    /**
     * User-defined fields keyed by name to a DBColumn; the bean builders remove each name that
     * also appears among the selected table columns, and only the leftovers get an extra addSchema
     * call and accessor pair.
     */
    private               Hashtable ufhat=null;
    /**
     * Key names supplied through addKey or definedKeys; assignKeys marks each flist column whose
     * name is present here, on top of keys already found in the database metadata.
     */
    private               Hashtable keyhat=null;

    /**
     * Fully qualified name of a schema class; when non-blank, the bean builders instantiate it by
     * reflection to read its column metadata, and createMapClass emits a "<simple name>Mapper"
     * class for it.
     */
    private               String mapClass=null;
    /**
     * Plain mappings from database field to schema field, emitted as map("db","schema") calls
     * inside the generated initialize method.
     */
    private               Hashtable maphat=new Hashtable();
    /**
     * Reverse of maphat, from schema field to database field, consulted when a calculated-field
     * argument names a mapped schema field.
     */
    private               Hashtable mapperhat = new Hashtable();
    /**
     * Database field to function specification such as "calc(A,B)"; such a column gets its obtain
     * value from a generated calculation method instead of a direct mapper lookup.
     */
    private               Hashtable fnhat=new Hashtable();
    /**
     * Extra class names that createMapClass registers with additional mapClass(...) calls after
     * the bean itself.
     */
    private               Vector mlist=null;   // auxillary class
    /**
     * Names of the columns to generate; while it is empty every column is used, and once it holds
     * any name the builders skip all other columns.
     */
    private               Hashtable  selhat=new Hashtable();
    /**
     * When true the bean builders emit insert and validateInsert methods.
     */
    private               boolean insertMethod=true;
    /**
     * Chooses the builder: true routes createClass to createBean (indexed PreparedStatement code),
     * false to generateBean (named-parameter statement code).
     */
    private               boolean sqlflag=false;
    /**
     * Starts true, but main always overwrites it through setCompile before execute, so from the
     * command line javac runs only when -cp is given.
     */
    private               boolean forceCompile=true;
    private               String mapfileName=null;
    /**
     * Raw text of every line given to mapping, one per line; saveAs writes it to the .map file and
     * then sets it back to null.
     */
    private               StringBuffer mapbuf=null;
    /**
     * User-defined schema columns keyed by name; both bean builders append all of them to flist,
     * in Hashtable order, before generating.
     */
    protected  Hashtable  schemaTable=null;
    /**
     * In generateBean, true makes the generated insert, delete, update, retrieve and collect
     * methods obtain their statements from createQueryFor... helpers instead of composing KnSQL
     * text.
     */
    private               boolean dynamicComposeStatement=true;
    /**
     * Used by getMethodName in new style: true keeps the part before the first underscore as a
     * prefix of the method name.
     */
    private               boolean usagePrefix=true;
    /**
     * Selects the new-style naming rule in getMethodName, which splits the name at its first
     * underscore.
     */
    private               boolean newStyle=false;
    /**
     * Used by getMethodName in old style: true removes every underscore from the column name.
     */
    private               boolean removeDelimiter=false;
    /**
     * Set by compile to true when javac wrote anything to its error stream; compileMessage then
     * holds that text.
     */
    private               boolean compileError=false;
    private               String compileMessage=null;
    /**
     * Element class name used by generateBean's collect method; null means the bean's own class
     * name.
     */
    private               String collectBeanName=null;
    /**
     * Lazily defaulted by getOutMapfileName to the map class's simple name plus "Mapper.java".
     */
    private               String outmapfile=null;
    /**
     * Query text that, when non-blank, replaces generateBean's default collect query line by line.
     */
    private               String sql=null;

    public BeanMapper()
    {
     // Announces the tool and its version on standard output as soon as an instance exists.
     System.out.println(getClass().getName()+" version "+version);
    }

    /**
     * Maps a java.sql.Types code to the type name that the generated getters, setters and
     * ResultSet reads are built from; any unlisted code falls back to "String", so an unrecognised
     * column becomes a String accessor. Example: Types.NUMERIC gives "BigDecimal", which produces
     * getBigDecimal("COL") in the bean and an asBigDecimal() copy in obtain.
     */
    public static String getColumnType(int type)
    {
        switch(type)
         {
          case Types.NCHAR:
          case Types.LONGVARCHAR:
          case Types.CHAR:
          case Types.VARCHAR:
            return "String";
          case Types.NVARCHAR:
          case Types.LONGNVARCHAR:
            return "String";
          // TINYINT and SMALLINT widen to Integer, so the bean exposes them as int through getInt
          // and setInt.
          case Types.TINYINT:
          case Types.SMALLINT:
            return "Integer";
          case Types.INTEGER:
            return "Integer";
          case Types.BIGINT:
            return "Long";
          case Types.FLOAT:
          case Types.REAL:
            return "Float";
          case Types.DOUBLE:
            return "Double";
          case Types.NUMERIC:
          case Types.DECIMAL:
            return "BigDecimal";
          case Types.BIT:
             return "Boolean";
          case Types.DATE:
            return "Date";
          case Types.TIME:
            return "Time";
          case Types.TIMESTAMP:
            return "Timestamp";
          // LOB and XML columns are reported as Clob; the builders then expose them as String and
          // move them through a Reader.
          case Types.CLOB:
          case Types.NCLOB:
          case Types.SQLXML:
            return "Clob";
          case Types.BLOB:
            return "Blob";
          // LONGVARBINARY becomes "Bytes", which the builders expose as String and convert with
          // stringToBytes and bytesToString.
          case Types.LONGVARBINARY:
            return "Bytes";
          default:
            return "String";
        }

    }
    /**
     * Command-line entry: each flag that takes a value reads args[i+1] when one exists, and the
     * loop then visits that value as well, where it normally matches no flag. Example: "-t ORDERS
     * -k com.app -cp" sets the table and package and turns compiling on. With no arguments only
     * the usage text is printed.
     */
    public static void main(String args[])
    {
     try
     {
     // Set by -qt; switches the run to a table listing instead of generation.
     boolean qtables=false;
     String asfile=null;
     // Starts true and -s only sets it true again, so save and saveMapper run after every
     // generation.
     boolean savefile=true;
     boolean sqlflag=false;
     boolean compile=false;
     String  mapfile=null;
     if (args.length>0)
     {
      BeanMapper mapper=new BeanMapper();

      int isz = args.length;
      for (int i=0; i<isz; i++)
      {
       String para=args[i];
       // -t and the connection flags match case-insensitively; every other flag must be written
       // exactly as listed.
       if (para.equalsIgnoreCase("-t"))
       {
        if (args.length>(i+1))
            mapper.setTableName(args[i+1]);
       }
       else
       if (para.equalsIgnoreCase("-d"))
       {
        if (args.length>(i+1))
            mapper.setDriverName(args[i+1]);
       }
       else
       if ((para.equalsIgnoreCase("-l"))||(para.equalsIgnoreCase("-url")))
       {
        if (args.length>(i+1))
            mapper.setUrlName(args[i+1]);
       }
       else
       if (para.equalsIgnoreCase("-u"))
       {
        if (args.length>(i+1))
            mapper.setUser(args[i+1]);
       }
       else
       if (para.equalsIgnoreCase("-p"))
       {
        if (args.length>(i+1))
            mapper.setPassword(args[i+1]);
       }
       else
       if (para.equals("-k"))
       {
        if (args.length>(i+1))
        mapper.setPackageName(args[i+1]);
       }
       else
       if (para.equals("-o"))
       {
        if (args.length>(i+1))
            mapper.setDirectory(args[i+1]);
       }
       else
       if (para.equals("-f"))
       {
        // -f takes a comma-separated key list such as "ID,SEQ" with no spaces.
        if (args.length>(i+1))
          mapper.definedKeys(args[i+1]);
       }
       else
       if (para.equals("-g"))
       {
        // -g restricts generation to the listed columns; any column not listed gets no accessor or
        // statement code.
        if (args.length>(i+1))
            mapper.selectFields(args[i+1]);
       }
       else
       if (para.equals("-gi"))
       {
        if (args.length>(i+1))
        {
         String met = args[i+1];
         // Accepts true, on, yes (any case) or 1 as enabling; any other value, such as "no",
         // disables the insert method.
         mapper.setInsertMethod( met.equalsIgnoreCase("true")||
                                 met.equalsIgnoreCase("on")||met.equals("1")||met.equalsIgnoreCase("yes") );
        }
       }
       else
       if (para.equals("-c"))
       {
        if (args.length>(i+1))
          mapper.setMapClass(args[i+1]);
       }
       else
        if (para.equals("-m"))
        {
         // -m registers one "dbfield=schemafield" mapping line, the same format the map file uses.
         if (args.length>(i+1))
          mapper.mapping(args[i+1]);
        }
       else
       if (para.equals("-df"))
       {
        // -df adds a user field given as "field=type".
        if (args.length>(i+1))
         mapper.definedField(args[i+1]);
       }
       else
       if (para.equals("-ds"))
       {
        // -ds adds a schema column given as "field=type".
        if (args.length>(i+1))
         mapper.definedSchema(args[i+1]);
       }
       else
       if (para.equals("-mc"))
       {
        if (args.length>(i+1))
            mapper.addMapClass(args[i+1]);
       }
       else
       if (para.equals("-mf"))
       {
        // The mapping file is only remembered here and loaded after the loop, once all other
        // settings are known.
        if (args.length>(i+1))
            mapfile = args[i+1];
       }
       else
       if (para.equals("-s"))
       {
        savefile=true;
        if (args.length>(i+1))
        if (args[i+1].charAt(0)!='-')
            asfile=args[i+1];
       }
       else
       if (para.equals("-cp"))
       {
        compile=true;
       }
       else
       if (para.equals("-r"))
       {
        mapper.setRealType(true);
       }
       else
       if (para.equals("-sql"))
       {
        sqlflag=true;
       }
       else
       if (para.equals("-dynamic"))
       {
       // The flag alone means true; an explicit value follows Boolean.valueOf, so anything other
       // than "true" in any case, for instance "yes", turns it off.
       mapper.setDynamicComposeStatement(true);
       if (args.length>(i+1))
       if (args[i+1].charAt(0)!='-')
        mapper.setDynamicComposeStatement( Boolean.valueOf( args[i+1] ) );
       }
       else
       if (para.equals("-new"))
       {
       // Same optional-value rule as -dynamic: the flag alone enables new-style naming.
       mapper.setNewStyle(true);
       if (args.length>(i+1))
       if (args[i+1].charAt(0)!='-')
        mapper.setNewStyle( Boolean.valueOf( args[i+1] ) );
       }
       else
       if (para.equals("-prefix"))
       {
       // Same optional-value rule as -dynamic: the flag alone keeps the prefix in new-style names.
       mapper.setUsePrefix(true);
       if (args.length>(i+1))
       if (args[i+1].charAt(0)!='-')
        mapper.setUsePrefix( Boolean.valueOf( args[i+1] ) );
       }
       else
       if (para.equals("-qt"))
       {
        qtables = true;
       }
       else
       if (para.equals("-?")||para.equals("-h"))
       {
        // Help prints usage and ends the JVM without touching the database.
        usage();
        System.exit(0);
       }
     }

     if (qtables)
     {
      // getTables opens the connection from driver and URL if needed; the list is printed and
      // nothing is generated or saved.
      List<String> tablist=mapper.getTables();
      System.out.println(tablist);
      return;
     }

     // A non-empty -s value becomes the class name, which in turn drives the default output, map
     // and mapper file names.
     if ((asfile!=null)&&(!asfile.equals("")))
     mapper.setClassName(asfile);

     if (mapfile!=null)
     mapper.loadMapfile( mapfile ); // must before execute.

     // Compile and statement flags are applied only now, so the order of flags on the command line
     // does not matter for them.
     mapper.setCompile(compile);    // must before execute
     mapper.setStatement(sqlflag);  // must before execute
     // Opens the connection when needed, reads the table's columns and builds the bean and mapper
     // sources in memory; nothing is written yet.
     mapper.execute();
     if (savefile)
     {
      // saveAs writes the bean, plus the .map file when mappings exist, and compiles when -cp was
      // given; saveMapper writes only if a mapper was built.
      mapper.save();
      mapper.saveMapper();
     }

    }
    else
    usage();
    }
    catch(Exception ex)
    {
    // Any failure, including driver loading, connection or file errors, is reported as a stack
    // trace and main returns normally.
    ex.printStackTrace();
    }
    }

    /**
     * Converts a type name from a "field=type" definition into a java.sql.Types code, ignoring
     * case; null and unknown names give VARCHAR. "text" maps to BLOB like "blob", and "datetime"
     * to TIMESTAMP. Example: "long" gives BIGINT, which getColumnType later turns into a Long
     * accessor.
     */
    public static int parseDatatype(String fieldType)
    {
         if (fieldType==null)
         return Types.VARCHAR;
         else
         if (fieldType.equalsIgnoreCase("string"))
         return Types.VARCHAR;
         else
         if (fieldType.equalsIgnoreCase("int"))
         return Types.INTEGER;
         else
         if (fieldType.equalsIgnoreCase("integer"))
         return Types.INTEGER;
         else
         if (fieldType.equalsIgnoreCase("double"))
         return Types.DOUBLE;
         else
         if (fieldType.equalsIgnoreCase("decimal"))
         return Types.DECIMAL;
         else
         if (fieldType.equalsIgnoreCase("bigdecimal"))
         return Types.DECIMAL;
         else
         if (fieldType.equalsIgnoreCase("date"))
         return Types.DATE;
         else
         if (fieldType.equalsIgnoreCase("time"))
         return Types.TIME;
         else
         if (fieldType.equalsIgnoreCase("datetime"))
         return Types.TIMESTAMP;
         else
         if (fieldType.equalsIgnoreCase("timestamp"))
         return Types.TIMESTAMP;
         else
         if (fieldType.equalsIgnoreCase("text"))
         return Types.BLOB;
         else
         if (fieldType.equalsIgnoreCase("blob"))
         return Types.BLOB;
         else
         if (fieldType.equalsIgnoreCase("float"))
         return Types.FLOAT;
         else
         if (fieldType.equalsIgnoreCase("long"))
         return Types.BIGINT;
         else
         if (fieldType.equalsIgnoreCase("clob"))
         return Types.CLOB;
         else
         if (fieldType.equalsIgnoreCase("boolean"))
         return Types.BIT;
         else
         return Types.VARCHAR;
    }

    /**
     * Prints one line per supported flag; main calls it for -h, -? or an empty argument list.
     */
    public static void usage()
    {
        System.out.println("usage: "+BeanMapper.class);
        System.out.println("\t-t table");
        System.out.println("\t-d driver");
        System.out.println("\t-l url");
        System.out.println("\t-u user");
        System.out.println("\t-p password");
        System.out.println("\t-s savefile");
        System.out.println("\t-o directory");
        System.out.println("\t-k package");
        System.out.println("\t-r realtype");
        System.out.println("\t-f keyfields");
        System.out.println("\t-c map class");
        System.out.println("\t-m map field (db field=schema field)");
        System.out.println("\t-mc other map class");
        System.out.println("\t-g generate fields");
        System.out.println("\t-gi generate insert method");
        System.out.println("\t-df define field (field=type[string/integer/decimal/date/time/timestamp/blob])");
        System.out.println("\t-ds define schema field (field=type[string/integer/decimal/date/time/timestamp/blob])");
        System.out.println("\t-mf map-file-name");
        System.out.println("\t-dynamic dynamic compose statement(true/false)");
        System.out.println("\t-new\tusing new style of db schema (true/false) ex. S_xxx");
        System.out.println("\t-prefix\tusing prefix on new db schema field(true/false)");
        System.out.println("\t-qt query tables name");
    }

    /**
     * Builds the suffix for generated get/set method names from a column name: underscores are
     * handled by the style flags, then the first character is upper-cased and the rest
     * lower-cased. Examples: new style with prefix, "S_CUST_NAME" becomes "Scustname"; without
     * prefix "Custname"; old style without delimiter removal, "CUST_NAME" becomes "Cust_name". The
     * name must be non-empty, since charAt(0) is read.
     */
    private String getMethodName( String colname )
    {
     // A null name is returned unchanged and never reaches the case adjustment.
     if (colname==null) return colname;
     if ( isNewStyle() )
     {
      // In new style only the text after the first underscore is kept as the body; a name without
      // any underscore is left as it is.
      int idx = colname.indexOf("_");
      if (idx>=0)
      {
       String prefix="";
       // An underscore at position 0 gives an empty prefix, so "_A_B" yields "Ab".
       if (idx>0)
        prefix=colname.substring(0,idx);
       colname = colname.substring(idx+1);
       idx = colname.indexOf("_");
       // Removes the remaining underscores one at a time, rescanning from the start after each
       // removal.
       while (idx>=0)
       {
        colname = colname.substring(0,idx)+colname.substring(idx+1);
        idx = colname.indexOf("_");
       }
       // The prefix is glued on only when isUsePrefix is true, with no separator between prefix
       // and body.
       colname=(isUsePrefix()?prefix:"")+colname;
      }
     }
     else  //old
     {
      // Old style keeps underscores unless removeDelimiter is set, in which case all of them are
      // dropped: "CUST_NAME" gives "Custname".
      if (isRemoveDelimiter())
      {
       int idx = colname.indexOf("_");
       while (idx>=0)
       {
        colname = colname.substring(0,idx)+colname.substring(idx+1);
        idx = colname.indexOf("_");
       }
      }
     }
     // adjust first char
     String ch = ""+colname.charAt(0);
     ch = ch.toUpperCase();
     // Lower-casing the rest means camel case in the column name is lost: "orderDate" becomes
     // "Orderdate".
     String newcolname = ch+colname.substring(1).toLowerCase();
     return newcolname;
    }

    // mark the columns of flist whose names are in keyhat as key fields
    protected void assignKeys( Hashtable keyhat )
    {
     // Either table missing means nothing to mark; keys are only ever added here, never cleared,
     // so keys found in the metadata stay in place.
     if (keyhat==null) return;
     if (flist==null) return;
     int isz = flist.size();
     for (int i=0; i<isz; i++)
     {
      DBColumn dbc = (DBColumn)flist.elementAt(i);
      // Null entries in flist are skipped rather than failing.
      if (dbc==null) continue;
      String key = dbc.getColumnName();
      // Matching is by exact, case-sensitive column name, so "id" in the key list does not mark a
      // column "ID".
      if ( keyhat.get(key)!=null )
      {
       dbc.setKeyField(true);
      }
     }

    }

    /**
     * Converts a wrapper type name to the primitive used in generated signatures, ignoring case;
     * other names such as "BigDecimal" or "String" pass through. Example: "Integer" gives "int",
     * which is what sends a column into the int branches of the builders.
     */
    protected String extractType( String type )
    {
       if (type.equalsIgnoreCase("Byte"))
       return "byte";
       else
       if (type.equalsIgnoreCase("Integer"))
       return "int";
       else
       if (type.equalsIgnoreCase("Short"))
       return "short";
       else
       if (type.equalsIgnoreCase("Long"))
       return "long";
       else
       if (type.equalsIgnoreCase("Float"))
       return "float";
       else
       if (type.equalsIgnoreCase("Double"))
       return "double";
       return type;
    }
  
    protected String[] token( String fields )
    {
     Vector vec = new Vector();
     StringTokenizer tok= new StringTokenizer(fields,"(,)");
     while ( tok.hasMoreTokens() )
     {
      vec.addElement( tok.nextToken() );
     }
     return null;
    }
    
/**
 * Appends a column to flist, creating the list on first use; null is ignored. process and
 * readingMetaData later replace the whole list, discarding columns added here.
 */
public void addDBColumn( DBColumn column ) 
{
 if (column==null) return;
 if (flist==null)
    flist=new Vector();
 flist.add( column );
}

/**
 * Adds one column name to the selection; adding the same name twice leaves a single entry.
 */
public void addField(String field)  
{
 if (field==null) return;
 if (selhat==null) 
     selhat=new Hashtable();
 selhat.put( field , field );
}

/**
 * Records a key column name; it takes effect when a builder calls assignKeys.
 */
public void addKey( String keyfield )
{
 if (keyfield==null) return;
 if (keyhat==null) keyhat = new Hashtable();
 keyhat.put(keyfield, keyfield);
}

/**
 * Queues another class for createMapClass to register; null is ignored and duplicates are kept.
 */
public void addMapClass( String className)
{
 if (className==null) return;
 if (mlist==null)
    mlist=new Vector();
 mlist.addElement(className);
}

/**
 * Empties the column list only; mappings, keys, selections and defined fields survive.
 */
public void clear()
{
 if (flist!=null) flist.clear();
}

/**
 * Resets the mapping, reverse mapping, calculated-field and selection tables; keys, defined
 * fields, schema columns and the pending mapbuf text are kept.
 */
public void clearMapping()
{
 if (maphat!=null)
     maphat.clear();
 if (mapperhat!=null)
	 mapperhat.clear();

  if (fnhat!=null)
    fnhat.clear();
  if (selhat!=null)
    selhat.clear();
}

/**
 * Runs javac on one file and reports success as "nothing was written to the error stream", so
 * warnings also count as failure. Each error line is echoed to standard output and the whole text
 * is kept in compileMessage.
 */
public boolean compile( String filename )
 throws Exception
{
 StringBuffer buf  = new StringBuffer();
 compileError=false;
 boolean result=true;
 System.out.println("javac "+filename);
 // Passing the command as an array keeps a file path containing spaces as one argument.
 Process process = Runtime.getRuntime().exec(new String[] { "javac", filename });
 String text;
 System.out.println("compiling ...");
 // Standard output is drained on its own thread while this thread reads the error stream, so a
 // full pipe on either side cannot stall the child process.
 Thread outReader = new Thread() {
  public void run() {
 try {
 BufferedReader bis = new BufferedReader(new InputStreamReader(process.getInputStream()));
 String line=bis.readLine();
 while (line!=null)
 {
  System.out.println(line);
  line=bis.readLine();
 }
 } catch(Exception ignore) { }
  }
 };
 outReader.start();
 try
 {
  BufferedReader bos = new BufferedReader(new InputStreamReader(process.getErrorStream()));
  text=bos.readLine();
  while (text!=null)
  {
   // The first error line flips both the return value and the compileError flag.
   result=false;
   compileError=true;
   System.out.println(text);
   buf.append( text );
   buf.append("\n");
   text=bos.readLine();
  }
 }
 catch (Exception ignore) {  }
 // Waiting for the reader thread and then the process ensures all output has been echoed before
 // the message is stored; the exit code itself is not consulted.
 outReader.join();
 process.waitFor();
 System.out.println("compile finished ...");
 compileMessage=buf.toString();
 return result;
}

/**
 * Generates the source text of a bean class from the table columns: getters and
 * setters, SQL statements, calculated fields, and the assembled output.
 */


	public void createBean() throws SQLException {
		// The indexed-parameter builder, chosen by createClass when the statement flag is set; it
		// works on flist as left by process plus any schemaTable columns.
		System.out.println(this + " create bean ...");
		// Lazily creates flist so a run with only user-defined schema columns still works.
		if (flist == null)
			flist = new Vector();
		if (schemaTable != null) {
			// Every call appends the schema columns again, so running this builder twice on the
			// same instance repeats them in flist.
			for (Enumeration senum = schemaTable.elements(); senum
					.hasMoreElements();) {
				flist.addElement(senum.nextElement());
			}
		}
		// With no table name the class name stands in, which itself falls back to "TempTableData"
		// when neither is set.
		if (getTableName() == null)
			setTableName(getClassName());
		assignKeys(keyhat);
		BeanReader reader = new BeanReader();
		// Reads the previously generated file at directory plus output file name and returns its
		// hand-written sections keyed by id; each key used below is removed, so whatever remains
		// at the end had no place in the new output.
		Hashtable pidhat = reader.read(new StringBuilder(String.valueOf(getDirectory())).append(getOutfileName())
				.toString());
		// Section ids: numeric ids name fixed places in the generated class, and calculated
		// methods use their method name as id.
		int pid = 10000;
		// idx counts every selected column (insert parameter position), kdx the key columns
		// (where-clause position) and fdx the non-key columns (update set position). Example:
		// columns ID(key), NAME, CODE(key) give ID idx1 kdx1, NAME idx2 fdx1, CODE idx3 kdx2.
		int idx = 0;
		int kdx = 0;
		int fdx = 0;
		boolean foundKey = false;
		outBuffer = new StringBuffer();
		boolean isInsert = isInsertMethod();
		// Element class used by the generated collect method; replaced below by the first mapped
		// element of the map class's collection class.
		String beanName = getClassName();
		// Columns of the map class's metadata by name; only these can serve as calculated-field
		// arguments.
		Hashtable mcfhat = new Hashtable();
		System.out.println(new StringBuilder("map class = ").append(getMapClass()).append(", bean = ").append(beanName)
				.toString());
		if (getMapClass() != null && getMapClass().trim().length() > 0) {
			try {
				Class colcls = null;
				// The map class needs a public no-argument constructor; any failure here aborts
				// generation with an SQLException.
				Class cls = Class.forName(getMapClass());
				Object object = cls.newInstance();
				// Objects that are not BeanSchemaInterface contribute no columns and no collection
				// class.
				if (object instanceof BeanSchemaInterface) {
					BeanSchemaInterface scm = (BeanSchemaInterface) object;
					colcls = scm.collectClass();
					ResultSetMetaData met = scm.getMetaData();
					int ksz = met.getColumnCount();
					// Metadata columns are numbered from 1, hence k + 1.
					for (int k = 0; k < ksz; k++) {
						String colname = met.getColumnName(k + 1);
						int coltype = met.getColumnType(k + 1);
						DBColumn dbc = new DBColumn(colname, coltype);
						mcfhat.put(colname, dbc);
					}
				}
				System.out.println(new StringBuilder("collection class = ").append(colcls).toString());
				// A map class that reports a collection class turns the insert method off and,
				// when BeanMapping knows elements for it, uses the first as the collect element
				// type.
				if (colcls != null) {
					isInsert = false;
					Vector alist = BeanMapping.requestMapElements(colcls.getName());
					if (alist != null && alist.size() > 0)
						beanName = (String) alist.elementAt(0);
				}
				System.out.println(new StringBuilder("map class = ").append(getMapClass()).append(", bean = ")
						.append(beanName).toString());
			} catch (Throwable ex) {
				ex.printStackTrace();
				// Any Throwable becomes an SQLException, using the class name when there is no
				// message, so callers see one exception type.
				throw new SQLException((ex.getMessage() == null) ? ex.getClass().getName() : ex.getMessage());
			}
		}
		// An enabled insert method wins over the collection-class switch-off above.
		if (isInsertMethod())
			isInsert = true;
		// Output is assembled in separate buffers and concatenated at the end in order buf1 to
		// buf8: header and class line, constructor and initialize, accessors, obtain with
		// calculated methods, fetchResult, insert head and column list, values list, then every
		// remaining method. buf9 to buf15 are fragments spliced into buf8 or buf4: where clause,
		// key binds, set clause, non-key binds, update key binds, calculated methods and insert
		// checks.
		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();
		StringBuffer buf4 = new StringBuffer();
		StringBuffer buf5 = new StringBuffer();
		StringBuffer buf6 = new StringBuffer();
		StringBuffer buf7 = new StringBuffer();
		StringBuffer buf8 = new StringBuffer();
		StringBuffer buf9 = new StringBuffer();
		StringBuffer buf10 = new StringBuffer();
		StringBuffer buf11 = new StringBuffer();
		StringBuffer buf12 = new StringBuffer();
		StringBuffer buf13 = new StringBuffer();
		StringBuffer buf14 = new StringBuffer();
		StringBuffer buf15 = new StringBuffer();
		// The generated obtain copies fields from another bean; a null bean goes straight to the
		// base implementation.
		buf4.append(
				new StringBuilder("public boolean obtain(BeanSchemaInterface bean) throws Exception {").append(LF)
						.toString());
		buf4.append(new StringBuilder("\tif(bean==null) return super.obtain(bean);").append(LF).toString());
		buf5.append(new StringBuilder("public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {")
				.append(LF).toString());
		buf5.append(new StringBuilder("\tsuper.fetchResult(rs);").append(LF).toString());
		// The insert method builds its SQL text at run time, with the table name fixed at
		// generation time.
		if (isInsert) {
			buf6.append(new StringBuilder(
					"public int insert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			buf6.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf6.append(new StringBuilder("\tsql.append(\"insert into ").append(getTableName()).append("(\");")
					.append(LF).toString());
			// Opens the values literal; placeholders and commas are added per column and it is
			// closed after the loop.
			buf7.append("\tsql.append(\"values(");
		}

		// First pass: one iteration per flist column that survives the selection, emitting
		// accessors, statement fragments, parameter binds, obtain lines and fetch lines.
		int isz = flist.size();
		for (int i = 0; i < isz; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			// Skipping before the counters are bumped keeps parameter positions contiguous over
			// the selected columns only.
			if (!selhat.isEmpty()) {
				if (selhat.get(colname) == null)
					continue;
			}
			// A defined field that is also a selected column is dropped from ufhat so it is not
			// emitted a second time later.
			if (ufhat != null) {
				if (ufhat.get(colname) != null) {
					ufhat.remove(colname);
				}
			}
			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			idx++;
			if (keyField) {
				foundKey = true;
				kdx++;
			} else {
				fdx++;
			}
			// Name derivation example: an INTEGER column QTY gives method suffix "Qty", ctype
			// "Integer", dataType "Integer" and ctname "int".
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			// blobType keeps the original kind so later branches can choose the LOB conversion,
			// while the three LOB kinds are exposed to callers as String.
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}

			buf3.append(new StringBuilder("public ").append(ctname).append(" get").append(newcolname).append("() {")
					.append(LF).toString());
			// Integer columns read through getInt; all others through get<Type>, e.g.
			// getBigDecimal or getDate.
			if (ctype.equals("Integer")) {
				buf3.append(new StringBuilder("\treturn getInt(\"").append(colname).append("\");").append(LF)
						.toString());
			} else {
				buf3.append(new StringBuilder("\treturn get").append(ctype).append("(\"").append(colname).append("\");")
						.append(LF).toString());
			}
			buf3.append(new StringBuilder("}").append(LF).toString());
			// The setter passes the value to setMember under the raw column name, so renamed
			// methods still store under the database name.
			buf3.append(new StringBuilder("public void set").append(newcolname).append("(").append(ctname)
					.append(" new").append(newcolname).append(") {").append(LF).toString());
			buf3.append(new StringBuilder("\tsetMember(\"").append(colname).append("\",new").append(newcolname)
					.append(");").append(LF).toString());
			buf3.append(new StringBuilder("}").append(LF).toString());
			// A comma is emitted before every column except the first selected one, in both the
			// column list and the values list.
			if (idx > 1 && isInsert) {
				buf6.append(new StringBuilder("\tsql.append(\",\");").append(LF).toString());
				buf7.append(",");
			}

			if (isInsert) {
				// Each column name is appended as its own sql.append call with no line break after
				// it.
				buf6.append(new StringBuilder("\tsql.append(\"").append(colname).append("\");").toString());
				buf7.append("?");
			}

			// Key columns form the where clause "A=? and B=? ", numbered by kdx.
			if (keyField) {
				if (kdx > 1) {
					buf9.append(new StringBuilder("\tsql.append(\"and \");").append(LF).toString());
				}
				buf9.append(new StringBuilder("\tsql.append(\"").append(colname).append("=? \");").toString());
			} else {
				// Non-key columns form the set clause "X=? ,Y=? ", numbered by fdx.
				if (fdx > 1) {
					buf11.append(new StringBuilder("\tsql.append(\",\");").append(LF).toString());
				}
				buf11.append(new StringBuilder("\tsql.append(\"").append(colname).append("=? \");").toString());
			}

			// Binary columns: obtain copies the mapped field as a string unless the column is
			// calculated, fetchResult decodes bytes to a string, and every statement binds
			// stringToBytes of the string at the column's position.
			if (blobType.equals("Bytes")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(bytesToString(rs,\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(new StringBuilder("\tps.setBytes(").append(idx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				}
				if (keyField) {
					buf10.append(new StringBuilder("\tps.setBytes(").append(kdx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				} else {
					buf12.append(new StringBuilder("\tps.setBytes(").append(fdx)
							.append(",stringToBytes(forNull(get").append(newcolname).append("())));").append(LF)
							.toString());
				}
			} else if (blobType.equals("Clob")) {
				// Character LOB columns bind through a StringReader sized by the string length, or
				// bind SQL NULL typed CLOB when forNull gives null.
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(readerToString(rs,\"")
						.append(colname).append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf8.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf8.append(new StringBuilder("\t\tps.setCharacterStream(").append(idx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf8.append(new StringBuilder("\t} else ps.setNull(").append(idx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf10.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf10.append(new StringBuilder("\t\tps.setCharacterStream(").append(kdx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf10.append(new StringBuilder("\t} else ps.setNull(").append(kdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf12.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf12.append(new StringBuilder("\t\tps.setCharacterStream(").append(fdx)
							.append(",new java.io.StringReader(").append(newcolname).append("Str),").append(newcolname)
							.append("Str.length());").append(LF).toString());
					buf12.append(new StringBuilder("\t} else ps.setNull(").append(fdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
				}
			} else if (blobType.equals("Blob")) {
				// Binary LOB columns bind a ByteArrayInputStream over stringToBytes of the value,
				// or SQL NULL typed BLOB when the value is null.
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(streamToString(rs,\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf8.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf8.append(new StringBuilder("\t\tps.setBinaryStream(").append(idx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf8.append(new StringBuilder("\t} else ps.setNull(").append(idx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf10.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf10.append(new StringBuilder("\t\tps.setBinaryStream(").append(kdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf10.append(new StringBuilder("\t} else ps.setNull(").append(kdx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tString ").append(newcolname).append("Str = forNull(get").append(newcolname)
									.append("());").append(LF).toString());
					buf12.append(new StringBuilder("\tif(").append(newcolname).append("Str!=null) {").append(LF)
							.toString());
					buf12.append(new StringBuilder("\t\tps.setBinaryStream(").append(fdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("Str)),").append(newcolname).append("Str.length());").append(LF).toString());
					buf12.append(new StringBuilder("\t} else ps.setNull(").append(fdx).append(",java.sql.Types.BLOB);")
							.append(LF).toString());
				}
			} else if (ctname.equals("int")) {
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asInt());").append(LF).toString());
				buf5.append(new StringBuilder("\tset").append(newcolname).append("(rs.getInt(\"").append(colname)
						.append("\"));").append(LF).toString());
				if (isInsert) {
					buf8.append(
							new StringBuilder("\tps.setInt(").append(idx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				}
				if (keyField) {
					buf10.append(
							new StringBuilder("\tps.setInt(").append(kdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				} else {
					buf12.append(
							new StringBuilder("\tps.setInt(").append(fdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
				}
			} else {
				// Remaining types use the as<Type>, get<Type> and set<Type> families named after
				// dataType, e.g. asDate, rs.getDate and ps.setDate.
				if (fnhat.get(colname) == null)
					buf4.append(new StringBuilder("\tset").append(newcolname).append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).as").append(dataType).append("());").append(LF).toString());
				// BigDecimal is fetched as a string and converted with stringToBigDecimal rather
				// than read with rs.getBigDecimal.
				if (dataType.equals("BigDecimal")) {
					buf5.append(new StringBuilder("\tset").append(newcolname).append("(stringToBigDecimal(rs.getString(\"")
							.append(colname).append("\")));").append(LF).toString());
				} else {
					buf5.append(new StringBuilder("\tset").append(newcolname).append("(rs.get").append(dataType)
							.append("(\"").append(colname).append("\"));").append(LF).toString());
				}
				// String values pass through forNull before binding; other object types are bound
				// as the getter returns them.
				if (dataType.equals("String")) {
					if (isInsert) {
						buf8.append(new StringBuilder("\tps.set").append(dataType).append("(").append(idx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					}
					if (keyField) {
						buf10.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					} else {
						buf12.append(new StringBuilder("\tps.set").append(dataType).append("(").append(fdx)
								.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					}
				} else {
					if (isInsert) {
						buf8.append(new StringBuilder("\tps.set").append(dataType).append("(").append(idx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					}
					if (keyField) {
						buf10.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					} else {
						buf12.append(new StringBuilder("\tps.set").append(dataType).append("(").append(fdx)
								.append(",get").append(newcolname).append("());").append(LF).toString());
					}
				}
			}
		}
		// Second pass over the same selection: renumbers keys for the update statement and builds
		// insert checks and calculated methods. kdx restarts, while fdx keeps the non-key total
		// from the first pass.
		pid = 50000;
		kdx = 0;
		int isz1 = flist.size();
		for (int i = 0; i < isz1; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			if (!selhat.isEmpty()) {
				if (selhat.get(colname) == null)
					continue;
			}

			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}
			// In the generated update the set parameters come first, so each key binds at kdx +
			// fdx. Example: two non-key columns and one key give set positions 1 and 2 and the key
			// at 3.
			if (keyField) {
				kdx++;
				// Generated insert checks throw SQLException with the column name as SQLState and
				// vendor code -2008: string-like keys must be non-blank, int keys non-negative,
				// and other keys non-null.
				if (blobType.equals("Bytes")) {
					buf13.append(new StringBuilder("\tps.setBytes(").append(kdx + fdx).append(",stringToBytes(get")
							.append(newcolname).append("()));").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (blobType.equals("Clob")) {
					buf13.append(new StringBuilder("\tString ").append(newcolname).append("String = forNull(get")
							.append(newcolname).append("());").append(LF).toString());
					buf13.append(new StringBuilder("\tif(").append(newcolname).append("String!=null) {").append(LF)
							.toString());
					buf13.append(new StringBuilder("\t\tps.setCharacterStream(").append(kdx + fdx)
							.append(",new java.io.StringReader(").append(newcolname).append("String),")
							.append(newcolname).append("String.length());").append(LF).toString());
					buf13.append(new StringBuilder("\t} else ps.setNull(").append(kdx + fdx).append(",java.sql.Types.CLOB);")
							.append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (blobType.equals("Blob")) {
					buf13.append(new StringBuilder("\tString ").append(newcolname).append("String = forNull(get")
							.append(newcolname).append("());").append(LF).toString());
					buf13.append(new StringBuilder("\tif(").append(newcolname).append("String!=null) {").append(LF)
							.toString());
					buf13.append(new StringBuilder("\t\tps.setBinaryStream(").append(kdx + fdx)
							.append(",new java.io.ByteArrayInputStream(stringToBytes(").append(newcolname)
							.append("String)),").append(newcolname).append("String.length());").append(LF).toString());
					buf13.append(new StringBuilder("\t} else ps.setNull(").append(kdx + fdx)
							.append(",java.sql.Types.BLOB);").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else if (ctname.equals("int")) {
					buf13.append(
							new StringBuilder("\tps.setInt(").append(kdx + fdx).append(",get").append(newcolname).append("());")
									.append(LF).toString());
					buf15.append(new StringBuilder("\tif(get").append(newcolname)
							.append("()<0) throw new java.sql.SQLException(\"").append(newcolname)
							.append(" is invalid\",\"").append(colname).append("\",-2008);").append(LF).toString());
				} else if (dataType.equals("String")) {
					buf13.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx + fdx)
							.append(",forNull(get").append(newcolname).append("()));").append(LF).toString());
					buf15.append(new StringBuilder("\tif((get").append(newcolname).append("()==null) || get")
							.append(newcolname).append("().trim().equals(\"\")) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is unspecified\",\"").append(colname).append("\",-2008);")
							.append(LF).toString());
				} else {
					buf13.append(new StringBuilder("\tps.set").append(dataType).append("(").append(kdx + fdx)
							.append(",get").append(newcolname).append("());").append(LF).toString());
					buf15.append(new StringBuilder("\tif(get").append(newcolname)
							.append("()==null) throw new java.sql.SQLException(\"").append(newcolname)
							.append(" is undefined\",\"").append(colname).append("\",-2008);").append(LF).toString());
				}
			}
			// Calculated field: a spec such as "calcTotal(PRICE,QTY)" gives method calcTotal with
			// arguments PRICE and QTY; a spec without "(", such as "PRICE,QTY", keeps the default
			// name "calField" plus the method suffix.
			String fnstr = (String) fnhat.get(colname);
			if (fnstr != null) {
				String fnname = new StringBuilder("calField").append(newcolname).toString();
				int indx = fnstr.indexOf("(");
				// Requiring indx > 0 means a spec that starts with "(" keeps the default method
				// name, while its arguments still parse.
				if (indx > 0) {
					fnname = fnstr.substring(0, indx);
					fnstr = fnstr.substring(indx + 1);
				}
				Vector vec = new Vector();
				// Tokenizing on "(", "," and ")" also drops the closing parenthesis left over from
				// the split.
				StringTokenizer tok = new StringTokenizer(fnstr, "(,)");
				while (tok.hasMoreTokens())
					vec.addElement(tok.nextToken());
				StringBuffer fnbuf1 = new StringBuffer();
				StringBuffer fnbuf2 = new StringBuffer();
				int ksz = vec.size();
				for (int k = 0; k < ksz; k++) {
					String afield = (String) vec.elementAt(k);
					DBColumn mdb = (DBColumn) mcfhat.get(afield);
					// Arguments that are not columns of the map class are silently left out, so
					// without a map class the calculation method takes no parameters.
					if (mdb == null)
						continue;
					String dType = getColumnType(mdb.getColumnType());
					if (dType.equals("Bytes")) {
						dType = "String";
					}
					if (fnbuf1.length() > 0) {
						fnbuf1.append(",");
						fnbuf2.append(",");
					}
					// When the argument is a mapped schema field, the value is read through
					// mapper() with the database name, and the parameter is named after that
					// database field.
					String mapperfield = (String) mapperhat.get(afield);
					if (dType.equalsIgnoreCase("Integer")) {
						if (mapperfield != null) {
							fnbuf1.append(
									new StringBuilder("bean.getFieldByName(mapper(\"").append(mapperfield).append("\")).asInt()")
											.toString());
							fnbuf2.append(new StringBuilder("int ").append(mapperfield).toString());
						} else {
							fnbuf1.append(new StringBuilder("bean.getFieldByName(\"").append(afield).append("\").asInt()")
									.toString());
							fnbuf2.append(new StringBuilder("int ").append(afield).toString());
						}
					} else {
						if (mapperfield != null) {
							fnbuf1.append(
									new StringBuilder("bean.getFieldByName(mapper(\"").append(mapperfield).append("\")).as")
											.append(dType).append("()").toString());
							fnbuf2.append(new StringBuilder(String.valueOf(dType)).append(" ").append(mapperfield).toString());
						} else {
							fnbuf1.append(new StringBuilder("bean.getFieldByName(\"").append(afield).append("\").as")
									.append(dType).append("()").toString());
							fnbuf2.append(new StringBuilder(String.valueOf(dType)).append(" ").append(afield).toString());
						}
					}
				}
				// The obtain method sets the column from the calculation result, in place of the
				// direct copy the first pass skipped for this column.
				buf4.append(new StringBuilder("\tset").append(newcolname).append("(").append(fnname).append("(")
						.append(fnbuf1.toString()).append("));").append(LF).toString());
				// int columns get an int method with a "return 0;" stub; others return dataType
				// with "return null;". Any hand-written body kept under the method name is spliced
				// between the markers.
				if (ctname.equals("int")) {
					buf14.append(new StringBuilder("protected int ").append(fnname).append("(").append(fnbuf2.toString())
							.append(") {").append(LF).toString());
					pid = pid + 100;
					buf14.append(new StringBuilder("\t//#calculate method definition returnable").append(LF).toString());

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code begin;").append(LF)
							.toString());

					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							buf14.append(pbuf.toString());
						}

						// Removing the key marks the body as placed, so it is not repeated in the
						// leftover block.
						pidhat.remove(fnname);
					}

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code end;").append(LF)
							.toString());
					buf14.append("\treturn 0;");
					buf14.append(new StringBuilder("}").append(LF).toString());
				} else {
					buf14.append(new StringBuilder("protected ").append(dataType).append(" ").append(fnname).append("(")
							.append(fnbuf2.toString()).append(") {").append(LF).toString());
					pid = pid + 100;
					buf14.append(new StringBuilder("\t//#on calculate field runaway").append(LF).toString());

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code begin;").append(LF)
							.toString());

					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							buf14.append(pbuf.toString());
						}

						pidhat.remove(fnname);
					}

					buf14.append(new StringBuilder("\t//#(").append(fnname).append(") programmer code end;").append(LF)
							.toString());

					buf14.append(new StringBuilder("\treturn null;").append(LF).toString());
					buf14.append(new StringBuilder("}").append(LF).toString());
				}
			}
		}
		String clsname = getClassName();
		// The package line is written only when a package name is set, so null keeps the class in
		// the default package.
		if (getPackageName() != null) {
			buf1.append(new StringBuilder("package ").append(getPackageName()).append(";").append(LF).toString());
		}
		// Comment header naming the class and table; its creation line uses the current time, so
		// two runs never produce identical files.
		buf1.append(new StringBuilder("/*").append(LF).toString());
		buf1.append(" * SCCS id: $Id");
		buf1.append(new StringBuilder("$").append(LF).toString());
		buf1.append(new StringBuilder(" * System Name: Internet Securities Backoffice System").append(LF).toString());
		buf1.append(new StringBuilder(" * Copyright: Sample Works Inc.").append(LF).toString());
		buf1.append(new StringBuilder(" * Program id: ").append(clsname).append(".java").append(LF).toString());
		buf1.append(" * Description: ");
		buf1.append(clsname);
		buf1.append(" class implements for handle ");
		buf1.append(getTableName());
		buf1.append(new StringBuilder(" data base schema.").append(LF).toString());
		buf1.append(" * Version: $");
		buf1.append(new StringBuilder("Revision$").append(LF).toString());
		buf1.append(" * Creation date: ");
		buf1.append((new Date()) + LF);
		buf1.append(new StringBuilder(" */").append(LF).toString());
		buf1.append(new StringBuilder("/**").append(LF).toString());
		buf1.append(new StringBuilder(" * ").append(clsname).append(" class implements for handle ").append(getTableName())
				.append(" data base schema.").append(LF).toString());
		buf1.append(new StringBuilder(" */").append(LF).toString());
		// Imports every generated bean relies on; further imports come from hand-written section
		// 10000.
		buf1.append(new StringBuilder("import com.fs.bean.ctrl.*;").append(LF).toString());
		buf1.append(new StringBuilder("import com.fs.bean.gener.*;").append(LF).toString());
		buf1.append(new StringBuilder("import com.fs.bean.util.*;").append(LF).toString());
		buf1.append(new StringBuilder("import java.math.*;").append(LF).toString());
		buf1.append(new StringBuilder("import java.sql.*;").append(LF).toString());
		pid = 10000;

		buf1.append(new StringBuilder("//#import anything for you").append(LF).toString());

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		// Pattern repeated for every section below: look up the hand-written text by the section's
		// id, splice it in if present, and remove the id so it is not reported as leftover.
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf1.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		// Every generated bean extends BeanData, whose helpers (getInt, setMember, forNull, mapper
		// and the others) the generated code calls.
		buf1.append(new StringBuilder("public class ").append(clsname).append(" extends BeanData {").append(LF).toString());
		pid = 20000;

		buf1.append(new StringBuilder("//#defined & declaration the real thing").append(LF).toString());

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf1.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf1.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf2.append(new StringBuilder("public ").append(clsname).append("() {").append(LF).toString());
		buf2.append(new StringBuilder("\tsuper();").append(LF).toString());
		buf2.append(new StringBuilder("}").append(LF).toString());
		buf2.append(new StringBuilder("protected void initialize() {").append(LF).toString());
		buf2.append(new StringBuilder("\tsuper.initialize();").append(LF).toString());
		// initialize registers the table and one addSchema call for every flist column, selected
		// or not, with the SQL type rendered by BeanInput.parseSQLType.
		buf2.append(new StringBuilder("\tsetTable(\"").append(getTableName()).append("\");").append(LF).toString());
		int isz2 = flist.size();
		for (int i = 0; i < isz2; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			int coltype = dbc.getColumnType();
			buf2.append(new StringBuilder("\taddSchema(\"").append(colname).append("\",").append(BeanInput.parseSQLType(coltype)).append(");")
					.append(LF).toString());
		}
		// Mappings come out in Hashtable order, which need not match the order they were given.
		if (maphat != null) {
			for (Enumeration els = maphat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				String value = (String) maphat.get(key);
				buf2.append(new StringBuilder("\tmap(\"").append(key).append("\",\"").append(value).append("\");").append(LF)
						.toString());
			}
		}
		// Defined fields that matched no selected column are registered and given accessors here,
		// but no statement, obtain or fetch code.
		if (ufhat != null) {
			for (Enumeration els = ufhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				DBColumn dbc = (DBColumn) ufhat.get(key);
				if (dbc == null)
					continue;
				String colname = dbc.getColumnName();
				int coltype = dbc.getColumnType();

				buf2.append(new StringBuilder("\taddSchema(\"").append(colname).append("\",").append(BeanInput.parseSQLType(coltype)).append(");")
						.append(LF).toString());

				String newcolname = getMethodName(colname);
				String ctype = getColumnType(coltype);
				String dataType = extractClass(ctype);
				String ctname = extractType(dataType);
				String blobType = dataType;
				if (blobType.equals("Bytes")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				} else if (blobType.equals("Clob")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				} else if (blobType.equals("Blob")) {
					dataType = "String";
					ctype = "String";
					ctname = "String";
				}
				buf3.append(new StringBuilder("public ").append(ctname).append(" get").append(newcolname).append("() {")
						.append(LF).toString());
				if (ctype.equals("Integer")) {
					buf3.append(new StringBuilder("\treturn getInt(\"").append(colname).append("\");").append(LF).toString());
				} else {
					buf3.append(new StringBuilder("\treturn get").append(ctype).append("(\"").append(colname).append("\");")
							.append(LF).toString());
				}
				buf3.append(new StringBuilder("}").append(LF).toString());
				buf3.append(new StringBuilder("public void set").append(newcolname).append("(").append(ctname).append(" new")
						.append(newcolname).append(") {").append(LF).toString());
				buf3.append(new StringBuilder("\tsetMember(\"").append(colname).append("\",new").append(newcolname).append(");")
						.append(LF).toString());
				buf3.append(new StringBuilder("}").append(LF).toString());
			}
		}
		// Section 30000 lets hand-written code run at the end of initialize, after all schemas and
		// mappings are registered.
		pid = 30000;

		buf2.append(new StringBuilder("\t//#intialize how deep is your love ").append(LF).toString());

		buf2.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf2.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf2.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf2.append(new StringBuilder("}").append(LF).toString());

		buf2.append(new StringBuilder("public String fetchVersion() {").append(LF).toString());
		// The generated fetchVersion appends the class and a revision keyword to the base version
		// string.
		buf2.append(new StringBuilder("\treturn super.fetchVersion()+").append(clsname).append(".class+\"=$").toString());
		buf2.append(new StringBuilder("Revision$\\n\";").append(LF).toString());
		buf2.append(new StringBuilder("}").append(LF).toString());

		pid = 40000;

		buf4.append(new StringBuilder("\t//#obtain it perfect moment").append(LF).toString());

		buf4.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf4.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf4.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		// The generated obtain always ends by delegating to the base obtain.
		buf4.append(new StringBuilder("\treturn super.obtain(bean);").append(LF).toString());
		buf4.append(new StringBuilder("}").append(LF).toString());
		pid = 50000;

		// Calculated methods are placed right after obtain, inside the same class body.
		buf4.append(buf14.toString());
		pid = 60000;

		buf5.append(new StringBuilder("\t//#fetching other result desire").append(LF).toString());

		buf5.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf5.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf5.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf5.append(new StringBuilder("}").append(LF).toString());
		// Closes both literals; for columns A and B the insert reads "insert into T(A,B)
		// values(?,?) ".
		if (isInsert) {
			buf6.append(new StringBuilder("\tsql.append(\") \");").append(LF).toString());
			buf7.append(new StringBuilder(") \");").append(LF).toString());
			pid = 110000;

			buf7.append(new StringBuilder("\t//#another modification keep on loving you").append(LF).toString());

			buf7.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf7.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf7.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			// The PreparedStatement is prepared only after section 110000, so hand-written code
			// there can still change the SQL text.
			buf7.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF).toString());
			pid = 120000;

			buf8.append(new StringBuilder("\t//#assigned parameter always on my mind").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			// The generated insert returns the affected row count and closes the statement.
			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
		}
		// Delete, update, retrieve and the validate methods need a where clause, so they are
		// emitted only when at least one selected column is a key.
		if (foundKey) {
			buf8.append(
					new StringBuilder(
							"public int delete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf8.append(new StringBuilder("\tsql.append(\"delete from ").append(getTableName()).append(" where \");").append(LF)
					.toString());
			// The same key fragment serves delete, update and retrieve, each binding keys from
			// buf10 starting at position 1.
			buf8.append(buf9.toString());
			pid = 130000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any delete statement more than that").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf10.toString());
			pid = 140000;

			buf8.append(new StringBuilder("\t//#assigned parameters time after time").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			// The generated update reuses the key fragment after its set clause, so its parameters
			// are numbered differently from delete and retrieve.
			buf8.append(
					new StringBuilder(
							"public int update(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			buf8.append(new StringBuilder("\tsql.append(\"update ").append(getTableName()).append(" set \");").append(LF).toString());
			// update = set clause, "where ", key clause; binds come from buf12 (positions 1 to
			// fdx) then buf13 (fdx+1 onward).
			buf8.append(buf11.toString());
			buf8.append(new StringBuilder("\tsql.append(\"where \");").append(LF).toString());
			buf8.append(buf9.toString());
			pid = 150000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any update statement over protected").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf12.toString());
			buf8.append(buf13.toString());
			pid = 160000;

			buf8.append(new StringBuilder("\t//#assigned parameters all rise").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint rows = ps.executeUpdate();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn rows;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			buf8.append(
					new StringBuilder(
							"public int retrieve(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
									.append(LF).toString());
			buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
			// retrieve selects by key and loads only the first row through fetchResult, returning
			// 1 or 0.
			buf8.append(new StringBuilder("\tsql.append(\"select * from ").append(getTableName()).append(" where \");").append(LF)
					.toString());
			buf8.append(buf9.toString());
			pid = 170000;

			buf8.append(new StringBuilder("").append(LF).append("\t//#any retrieve statement too close").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF)
					.toString());
			buf8.append(buf10.toString());
			pid = 180000;

			buf8.append(new StringBuilder("\t//#assigned parameters make it happen").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\tint result = 0;").append(LF).toString());
			buf8.append(new StringBuilder("\tjava.sql.ResultSet rs = ps.executeQuery();").append(LF).toString());
			buf8.append(new StringBuilder("\tif(rs.next()) {").append(LF).toString());
			buf8.append(new StringBuilder("\t\tresult++;").append(LF).toString());
			buf8.append(new StringBuilder("\t\tfetchResult(rs);").append(LF).toString());
			pid = 220000;

			buf8.append(new StringBuilder("\t\t//#any result fetching fool again").append(LF).toString());

			buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\t}").append(LF).toString());
			pid = 230000;

			buf8.append(new StringBuilder("\t//#after fetching result set lovin each day").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\trs.close();").append(LF).toString());
			buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
			buf8.append(new StringBuilder("\treturn result;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			// validateInsert runs the buf15 checks between two hand-written sections and otherwise
			// returns true.
			if (isInsert) {
				buf8.append(
						new StringBuilder(
								"public boolean validateInsert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
										.append(LF).toString());
				pid = 195000;

				buf8.append(new StringBuilder("\t//#say you say me").append(LF).toString());

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
					if (pbuf != null) {
						buf8.append(pbuf.toString());
					}

					pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
				}

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

				buf8.append(buf15.toString());
				pid = 190000;

				buf8.append(new StringBuilder("\t//#valid statement best in me").append(LF).toString());

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
					if (pbuf != null) {
						buf8.append(pbuf.toString());
					}

					pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
				}

				buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

				buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
				buf8.append(new StringBuilder("}").append(LF).toString());
			}
			// validateUpdate and validateDelete are empty hooks returning true unless hand-written
			// code adds checks.
			buf8.append(new StringBuilder(
					"public boolean validateUpdate(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			pid = 200000;

			buf8.append(new StringBuilder("\t//#valid update statement to be with you").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
			buf8.append(new StringBuilder(
					"public boolean validateDelete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
							.append(LF).toString());
			pid = 210000;

			buf8.append(new StringBuilder("\t//#valid delete statement here for you").append(LF).toString());

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
				if (pbuf != null) {
					buf8.append(pbuf.toString());
				}

				pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
			}

			buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

			buf8.append(new StringBuilder("\treturn true;").append(LF).toString());
			buf8.append(new StringBuilder("}").append(LF).toString());
		}
		// Simple name of the element class, used to name the loop variable: "com.app.OrderData"
		// gives "aOrderData".
		String iclsname = extractClass(beanName);
		buf8.append(new StringBuilder(
				"public int collect(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {")
						.append(LF).toString());
		// The generated collect empties the bean's list, runs "select * from" the table, and adds
		// one new element bean per row, returning the row count.
		buf8.append(new StringBuilder("\tremoveAlls();").append(LF).toString());
		buf8.append(new StringBuilder("\tStringBuffer sql = new StringBuffer();").append(LF).toString());
		buf8.append(new StringBuilder("\tsql.append(\"select * from ").append(getTableName()).append("\");").append(LF).toString());
		pid = 70000;

		buf8.append(new StringBuilder("\t//#any collect statement would you be happier").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\tjava.sql.PreparedStatement ps = connection.prepareStatement(sql.toString());").append(LF).toString());
		pid = 80000;

		buf8.append(new StringBuilder("\t//#assigned parameters this temptation").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\tint result = 0;").append(LF).toString());
		buf8.append(new StringBuilder("\tjava.sql.ResultSet rs = ps.executeQuery();").append(LF).toString());
		buf8.append(new StringBuilder("\twhile(rs.next()) {").append(LF).toString());
		buf8.append(new StringBuilder("\t\tresult++;").append(LF).toString());
		// Each row gets a fresh element bean that fills itself through its own fetchResult before
		// being added.
		buf8.append(new StringBuilder("\t\t").append(beanName).append(" a").append(iclsname).append(" = new ").append(beanName)
				.append("();").append(LF).toString());
		buf8.append(new StringBuilder("\t\ta").append(iclsname).append(".fetchResult(rs);").append(LF).toString());
		buf8.append(new StringBuilder("\t\tadd(a").append(iclsname).append(");").append(LF).toString());
		pid = 90000;

		buf8.append(new StringBuilder("\t\t//#addon statement if you come back").append(LF).toString());

		buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\t}").append(LF).toString());
		pid = 240000;

		buf8.append(new StringBuilder("\t//#after scraping result set in too deep").append(LF).toString());

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());

		buf8.append(new StringBuilder("\trs.close();").append(LF).toString());
		buf8.append(new StringBuilder("\tps.close();").append(LF).toString());
		buf8.append(new StringBuilder("\treturn result;").append(LF).toString());
		buf8.append(new StringBuilder("}").append(LF).toString());
		// Section 100000 holds any extra methods written by hand.
		pid = 100000;

		buf8.append(new StringBuilder("//#another methods defined drive you crazy").append(LF).toString());

		buf8.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());

		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(String.valueOf(new StringBuilder().append(pid).toString()));
			if (pbuf != null) {
				buf8.append(pbuf.toString());
			}

			pidhat.remove(String.valueOf(new StringBuilder().append(pid).toString()));
		}

		buf8.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());

		// leftover programmer code that matched no section is kept inside a comment block
		if (!pidhat.isEmpty()) {
			buf8.append(new StringBuilder("/*").append(LF).toString());
			for (Enumeration els = pidhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					buf8.append(new StringBuilder("//#(").append(key).append(") programmer code begin;").append(LF).toString());
					buf8.append(new StringBuilder(String.valueOf(pbuf.toString().trim())).append(LF).toString());
					buf8.append(new StringBuilder("//#(").append(key).append(") programmer code end;").append(LF).toString());
				}
			}
			buf8.append(new StringBuilder("*/").append(LF).toString());
		}
		// Closes the generated class.
		buf8.append(new StringBuilder("}").append(LF).toString());
		// Concatenation order fixes the layout of the generated class; buf9 to buf15 reach the
		// output only through the buffers they were spliced into.
		outBuffer.append(buf1);
		outBuffer.append(buf2);
		outBuffer.append(buf3);
		outBuffer.append(buf4);
		outBuffer.append(buf5);
		outBuffer.append(buf6);
		outBuffer.append(buf7);
		outBuffer.append(buf8);
	}


	/**
	 * create bean class file from schema+table or by statement
	 */
	public void createClass() throws SQLException {
		// The statement flag picks the builder; both leave their result in outBuffer for saveAs.
		if (isStatement()) {
			createBean();
		} else {
			generateBean();
		}
	}

	
	/**
	 * create map bean source after program created bean class
	 */
	public void createMapClass() throws Exception {
		// A null or blank map class means no mapper source is built and mapBuffer keeps its
		// previous value.
		if (getMapClass() == null) {
			return;
		}
		if ("".equals(getMapClass().trim())) {
			return;
		}
		// Mapper class name is the map class's simple name plus "Mapper"; "com.app.OrderSchema"
		// gives OrderSchemaMapper.
		String mclass = extractClass(getMapClass());
		String clsname = mclass + "Mapper";
		// The bean is referenced by simple name unless a non-empty package is set, in which case
		// the qualified name is used.
		String mapper = getClassName();
		BeanReader reader = new BeanReader();
		// load preget programmer's code from original map file
		Hashtable pidhat = reader.read(getDirectory()+clsname+".java");
		int pid = 10000;
		
		mapBuffer = new StringBuffer();
		if ((getPackageName() != null) && !getPackageName().equals("")) {			
			mapBuffer.append("package "+getPackageName() + ";" + LF);
			mapper = getPackageName() + "." + getClassName();
		}
		mapBuffer.append("/*" + LF);
		mapBuffer.append(" * SCCS id: $");
		mapBuffer.append("Id$" + LF);
		mapBuffer.append(" * System Name: Internet Securities Backoffice System" + LF);
		mapBuffer.append(" * Copyright: Acme Software Inc." + LF);
		mapBuffer.append(" * Program id: $");
		mapBuffer.append("RCSfile$" + LF);
		mapBuffer.append(" * Description: ");
		mapBuffer.append(clsname);
		mapBuffer.append(" class implements for handle mapping class" + LF);
		mapBuffer.append(" * Version: $");
		mapBuffer.append("Revision$" + LF);		
		mapBuffer.append(" * Programmer: $");
		mapBuffer.append("Author$" + LF);
		mapBuffer.append(" * Creation date: ");
		mapBuffer.append((new Date()) + LF);
		mapBuffer.append(" */" + LF);
		mapBuffer.append("/**" + LF);
		mapBuffer.append(" * "+clsname+" class implements for handle mapping class."+LF);
		mapBuffer.append(" */" + LF);
		mapBuffer.append("import com.fs.bean.gener.*;" + LF);
		// Uses section ids 10000, 20000 and 30000 of its own, read from the mapper file rather
		// than the bean file.
		pid = 10000;
		mapBuffer.append("//#import anything the right time" + LF);
		mapBuffer.append("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("//#(" + pid + ") programmer code end;" + LF);
		// The mapper extends BeanMap; its initialize only registers classes, with hand-written
		// section 20000 after them.
		mapBuffer.append("public class "+ clsname + " extends BeanMap {" + LF);
		mapBuffer.append("public "+clsname+"() {" + LF);
		mapBuffer.append("\tsuper();" + LF);
		mapBuffer.append("}" + LF);
		mapBuffer.append("protected void initialize() {" + LF);
		mapBuffer.append("\tsuper.initialize();" + LF);
		// Registers the bean class first, then each extra class from mlist in the order added.
		mapBuffer.append("\tmapClass(\""+mapper+"\");" + LF);
		if (mlist != null) { // its a vector
			int isz = mlist.size();
			for (int i=0; i < isz; i++) {
				String otherClass = (String) mlist.elementAt(i);
				if (otherClass != null) {
					mapBuffer.append("\tmapClass(\""+otherClass+"\");" + LF);
				}
			}
		}
		pid = 20000;
		mapBuffer.append("\t//#other initial give me a reason" + LF);
		mapBuffer.append("\t//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("\t//#(" + pid + ") programmer code end;" + LF);
		mapBuffer.append("}" + LF);
		mapBuffer.append("public String fetchVersion() {" + LF);
		mapBuffer.append("\treturn super.fetchVersion()+"+clsname+".class+\"=$");
		mapBuffer.append("Revision$\\n\";" + LF);
		mapBuffer.append("}" + LF);
		pid = 30000;
		mapBuffer.append("//#another methods defined irresistible" + LF);
		mapBuffer.append("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("//#(" + pid + ") programmer code end;" + LF);
		// keep leftover programmer code blocks commented out in the generated source
		if (pidhat != null && !pidhat.isEmpty()) {
			mapBuffer.append("/*" + LF);
			Enumeration els = pidhat.keys();
			while (els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					// Unlike the bean builders, leftover text is copied without its id markers.
					mapBuffer.append(pbuf.toString());
				}
			}
			mapBuffer.append("*/" + LF);
		}
		mapBuffer.append("}" + LF);
	}

	
	
	/**
	 * use user define for 1 field in map class
	 * @param fieldFormat - string format for field definition as (field=type)
	 */
	public void definedField(String fieldFormat) {
		// Splits at the first "="; "AMT=decimal" defines AMT as DECIMAL, while text without "=" or
		// starting with "=" is ignored.
		if (fieldFormat == null) return;
		int idx = fieldFormat.indexOf("=");
		if (idx > 0) {
			String field = fieldFormat.substring(0,idx);
			String type = fieldFormat.substring(idx+1);
			definedField(field, type);
		}
	}

	
	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type
	 */
	public void definedField(String fieldName, int fieldType) {
		// Fields defined this way are not keys.
		definedField(fieldName, fieldType, false);
	}

	
	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type as fieldtype
	 * @param keyField - default is false so put true for key field when you want
	 */
	public void definedField(String fieldName, int fieldType, boolean keyField) {
		// A later definition with the same name replaces the earlier one.
		if (fieldName == null) return;
		if (ufhat == null) {
			ufhat = new Hashtable();
		}
		DBColumn dbc = new DBColumn(fieldName, fieldType);
		dbc.setKeyField(keyField);
		ufhat.put(fieldName, dbc);
	}


	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - data type name, parsed by parseDatatype
	 */
	public void definedField(String fieldName, String fieldType) {
		// The type name goes through parseDatatype, so unknown names become VARCHAR.
		if (fieldName == null) return;
		if (fieldType == null) return;
		int ftype = parseDatatype(fieldType);
		definedField(fieldName, ftype);
	}

	
	/**
	 * define key list by user in comma separated with no space
	 * @param keysList - key list as (key1,key2,key3,...)
	 */
	public void definedKeys(String keysList) {
		// Splits on commas only; empty tokens vanish and spaces stay part of the name, so "ID,
		// SEQ" yields the keys "ID" and " SEQ".
		if (keysList == null) return;
		StringTokenizer token = new StringTokenizer(keysList, ",");
		while (token.hasMoreElements()) {
			String key = token.nextToken();
			addKey(key);
		}
	}

		
	/**
	 * use user define schema in for 1 field in map class
	 * @param fieldFormat - string format for field definition as (field=type)
	 */
	public void definedSchema(String fieldFormat) {
		// Same "field=type" parsing as definedField, but the result goes into schemaTable, whose
		// columns join flist at generation time.
		if (fieldFormat == null) return;
		int idx = fieldFormat.indexOf("=");
		System.out.println("definded schema "+fieldFormat);
		if (idx > 0) {
			String field = fieldFormat.substring(0,idx);
			String type = fieldFormat.substring(idx+1);
			definedSchema(field, type);
		}
	}

	
	/**
	 * define user schema for 1 field in map class with its data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type
	 */
	public void definedSchema(String fieldName, int fieldType) {
		definedSchema(fieldName, fieldType, false);
	}

	
	/**
	 * define user schema for 1 field in map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type as fieldType
	 * @param keyField - default is false so put true for key field when you want
	 */
	public void definedSchema(String fieldName, int fieldType, boolean keyField) {
		// Replaces any earlier schema column of the same name.
		if (fieldName == null) return;
		if (schemaTable == null) {
			schemaTable = new Hashtable();
		}
		DBColumn dbc = new DBColumn(fieldName, fieldType);
		dbc.setKeyField(keyField);
		schemaTable.put(fieldName, dbc);
		
	}

	
	/**
	 * define user schema for 1 field in map class with data type
	 * @param fieldName - field name
	 * @param fieldType - data type name (case insensitive)
	 *  - string for VARCHAR, [int|integer] for INTEGER, double for DOUBLE
	 *  - [decimal|bigdecimal] for DECIMAL
	 *  - date for DATE, time for TIME, [datetime|timestamp] for TIMESTAMP
	 *  - [text|blob] for BLOB
	 *  - any other name for VARCHAR
	 */
	public void definedSchema(String fieldName, String fieldType) {
		if (fieldName == null) return;
		if (fieldType == null) return;
		// Uses its own name list rather than parseDatatype: float, long, clob and boolean are not
		// recognised here and therefore become VARCHAR.
		int ftype = Types.VARCHAR;
		if (fieldType.equalsIgnoreCase("string")) {
			ftype = Types.VARCHAR;
		} else if (fieldType.equalsIgnoreCase("int")) {
			ftype = Types.INTEGER;
		} else if (fieldType.equalsIgnoreCase("integer")) {
			ftype = Types.INTEGER;
		} else if (fieldType.equalsIgnoreCase("double")) {
			ftype = Types.DOUBLE;
		} else if (fieldType.equalsIgnoreCase("decimal")) {
			ftype = Types.DECIMAL;
		} else if (fieldType.equalsIgnoreCase("bigdecimal")) {
			ftype = Types.DECIMAL;
		} else if (fieldType.equalsIgnoreCase("date")) {
			ftype = Types.DATE;
		} else if (fieldType.equalsIgnoreCase("time")) {
			ftype = Types.TIME;
		} else if (fieldType.equalsIgnoreCase("datetime")) {
			ftype = Types.TIMESTAMP;
		} else if (fieldType.equalsIgnoreCase("timestamp")) {
			ftype = Types.TIMESTAMP;
		} else if (fieldType.equalsIgnoreCase("text")) {
			ftype = Types.BLOB;
		} else if (fieldType.equalsIgnoreCase("blob")) {
			ftype = Types.BLOB;			
		}
		definedSchema(fieldName, ftype);
	}

	
	/**
	 * execute program to control everything for collecting data to file
	 * and generate bean java file
	 */
	public void execute() throws Exception {
		// A connection is opened only when none is set and both driver and URL are known;
		// otherwise generation proceeds with whatever connection is present.
		if ((getConnection() == null) &&
			(getDriverName() != null) && 
			(getUrlName() != null)) { // try to get connection
			// try to load driver
			System.out.println("loading driver "+getDriverName());
			// Loading the driver class by name lets DriverManager find it for the URL.
			Class.forName(getDriverName());
			// get connection 
			System.out.println("create connection ...");
			Connection conn = DriverManager.getConnection(getUrlName(),getUser(),getPassword());
			setConnection(conn);
		}
		System.out.println("generating ...");
		// With no connection, process returns at once and the bean is built from defined schema
		// columns only.
		generate();
	}


	/**
	 * extract class name from package name string
	 * @param className - package.classname
	 * @return class name, otherwise to be empty
	 */
	public String extractClass(String className) {
		// Returns the part after the last dot: "java.lang.String" gives "String"; null gives "",
		// and a name whose only dot is at position 0 stays as is.
		if (className == null) return "";
		int idx = className.lastIndexOf(".");
		if (idx > 0) {
			className = className.substring(idx+1);
		}
		return className;
	}

	
	/**
	 * fetch version of BeanMapper Class
	 * @return String of BeanMapper class version
	 */
	public String fetchVersion() {
		// Adds this class and its revision to the chain reported by the base class.
		return super.fetchVersion()
			+ BeanMapper.class
			+ "=$Revision: FS-20161104-102000 $\n";
	}



	/**
	 * generate main body method
	 */
	public void generate() throws Exception {
		// process must come first because both builders read flist; the mapper comes after the
		// bean because it refers to the bean's class name.
		process();
		
		// now generate bean file
		createClass();
		
		// generate mapper class if have
		createMapClass();
	}


	/**
	 * Builds the source text of the bean class into outBuffer, carrying over
	 * the programmer-code sections read back from the existing output file.
	 */
	public void generateBean() throws SQLException {
		// The named-parameter builder: placeholders carry the column name (?COL), values are bound
		// by name through a generated assignParameters method, and with dynamic composition the
		// statements come from createQueryFor... helpers. Setup mirrors createBean.
		System.out.println(this + " generate bean ...");
		if (flist == null)
			flist = new Vector();
		if (schemaTable != null) {
			// The loop body is empty; the update clause appends each schema column to flist, again
			// on every call.
			for (Enumeration senum = schemaTable.elements(); senum
					.hasMoreElements(); flist.addElement(senum.nextElement()))
				;
		}
		if (getTableName() == null)
			setTableName(getClassName());
		assignKeys(keyhat);
		BeanReader reader = new BeanReader();
		Hashtable pidhat = reader.read((new StringBuilder(String
				.valueOf(getDirectory()))).append(getOutfileName()).toString());
		int pid = 10000;
		int idx = 0;
		int kdx = 0;
		int fdx = 0;
		boolean foundKey = false;
		outBuffer = new StringBuffer();
		boolean isInsert = isInsertMethod();
		// An explicit collect bean name takes priority over the class name; the map class's
		// collection mapping below can still replace it.
		String beanName = getCollectBeanName() == null ? getClassName()
				: getCollectBeanName();
		Hashtable mcfhat = new Hashtable();
		System.out.println((new StringBuilder("map class = ")).append(
				getMapClass()).append(", bean = ").append(beanName).append(
				", collect = ").append(getCollectBeanName()).toString());
		if (getMapClass() != null && getMapClass().trim().length() > 0)
			try {
				Class colcls = null;
				Class cls = Class.forName(getMapClass());
				Object object = cls.newInstance();
				if (object instanceof BeanSchemaInterface) {
					BeanSchemaInterface scm = (BeanSchemaInterface) object;
					colcls = scm.collectClass();
					ResultSetMetaData met = scm.getMetaData();
					int ksz = met.getColumnCount();
					for (int k = 0; k < ksz; k++) {
						String colname = met.getColumnName(k + 1);
						int coltype = met.getColumnType(k + 1);
						DBColumn dbc = new DBColumn(colname, coltype);
						mcfhat.put(colname, dbc);
					}
				}
				System.out.println((new StringBuilder(
						"collection class = ")).append(colcls).toString());
				// As in createBean, a collection class switches insert off and can supply the
				// element type.
				if (colcls != null) {
					isInsert = false;
					Vector alist = BeanMapping.requestMapElements(colcls
							.getName());
					if (alist != null && alist.size() > 0)
						beanName = (String) alist.elementAt(0);
				}
				System.out.println((new StringBuilder("map class = ")).append(
						getMapClass()).append(", bean = ").append(beanName)
						.toString());
			} catch (Throwable ex) {
				ex.printStackTrace();
				throw new SQLException(ex.getMessage() == null ? ex.getClass()
						.getName() : ex.getMessage());
			}
		// An enabled insert method wins over the switch-off above.
		if (isInsertMethod())
			isInsert = true;
		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();
		StringBuffer buf4 = new StringBuffer();
		StringBuffer buf5 = new StringBuffer();
		StringBuffer buf6 = new StringBuffer();
		StringBuffer buf7 = new StringBuffer();
		StringBuffer buf8 = new StringBuffer();
		StringBuffer buf9 = new StringBuffer();
		StringBuffer buf10 = new StringBuffer();
		StringBuffer buf11 = new StringBuffer();
		StringBuffer buf12 = new StringBuffer();
		StringBuffer buf13 = new StringBuffer();
		StringBuffer buf14 = new StringBuffer();
		StringBuffer buf15 = new StringBuffer();
		StringBuffer buf16 = new StringBuffer();
		buf4.append((new StringBuilder(
				"public boolean obtain(BeanSchemaInterface bean) throws Exception {"))
				.append(LF).toString());
		buf4
				.append((new StringBuilder(
						"\tif(bean==null) return super.obtain(bean);")).append(
						LF).toString());
		buf5
				.append((new StringBuilder(
						"public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {"))
						.append(LF).toString());
		buf5.append((new StringBuilder("\tsuper.fetchResult(rs);")).append(LF)
				.toString());
		// assignParameters binds every selected column by name; the generated insert and update
		// call it, with sections 75000 and 77000 around the binds.
		buf16
				.append((new StringBuilder(
						"protected void assignParameters(ExecuteStatement sql) throws Exception {"))
						.append(LF).toString());
		buf16.append((new StringBuilder("\tif(sql==null) return;")).append(LF)
				.toString());
		pid = 75000;
		buf16.append((new StringBuilder(
				"\t//#Everything I do, I do it for you")).append(LF)
				.toString());
		buf16.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf16.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf16.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		if (isInsert) {
			buf6
					.append((new StringBuilder(
							"public int insert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			// Section 250000 opens the insert method so hand-written code can run before the
			// statement is created.
			pid = 250000;
			buf6.append((new StringBuilder(
					"\t//#begin with insert statement going on")).append(LF)
					.toString());
			buf6.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf6.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf6.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			// Dynamic mode leaves the statement to createQueryForInsert; otherwise KnSQL text is
			// built with the table name obtained at run time through getTable().
			if (isDynamicComposeStatement()) {
				buf6
						.append((new StringBuilder(
								"\tExecuteStatement sql = createQueryForInsert(connection);"))
								.append(LF).toString());
			} else {
				buf6
						.append((new StringBuilder(
								"\tKnSQL sql = new KnSQL(this);")).append(LF)
								.toString());
				buf6
						.append((new StringBuilder(
								"\tsql.append(\"insert into \"+getTable()+\"(\");"))
								.append(LF).toString());
			}
			// Opened even in dynamic mode, where it is discarded after the loop.
			buf7.append("\tsql.append(\"values(");
		}
		// Counts placeholders on the current values line so the line can be wrapped.
		int flen = 0;
		int isz = flist.size();
		for (int i = 0; i < isz; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			if (!selhat.isEmpty() && selhat.get(colname) == null)
				continue;
			if (ufhat != null && ufhat.get(colname) != null)
				ufhat.remove(colname);
			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			idx++;
			if (keyField) {
				foundKey = true;
				kdx++;
			} else {
				fdx++;
			}
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}
			buf3.append((new StringBuilder("public ")).append(ctname).append(
					" get").append(newcolname).append("() {").append(LF)
					.toString());
			if (ctype.equals("Integer"))
				buf3.append((new StringBuilder("\treturn getInt(\"")).append(
						colname).append("\");").append(LF).toString());
			else
				buf3.append((new StringBuilder("\treturn get")).append(ctype)
						.append("(\"").append(colname).append("\");").append(
								LF).toString());
			buf3.append((new StringBuilder("}")).append(LF).toString());
			buf3.append((new StringBuilder("public void set")).append(
					newcolname).append("(").append(ctname).append(" new")
					.append(newcolname).append(") {").append(LF).toString());
			buf3.append((new StringBuilder("\tsetMember(\"")).append(colname)
					.append("\",new").append(newcolname).append(");").append(
							LF).toString());
			buf3.append((new StringBuilder("}")).append(LF).toString());
			// Commas and column lists are written only for the static statement; dynamic mode
			// needs neither.
			if (idx > 1 && isInsert && !isDynamicComposeStatement()) {
				buf6.append((new StringBuilder("\tsql.append(\",\");"))
						.append(LF).toString());
				buf7.append(",");
			}
			if (isInsert && !isDynamicComposeStatement()) {
				flen++;
				buf6.append((new StringBuilder("\tsql.append(\"")).append(
						colname).append("\");").toString());
				// Each placeholder names its column, e.g. "?QTY", matching setParameter("QTY",
				// ...).
				buf7.append(
						(new StringBuilder("?")).append(colname).toString());
				// After eight placeholders the append call is closed and a new one opened; with
				// ten columns the first line holds ?A to ?H and the next starts with ",?I,?J".
				if (flen > 7) {
					buf7.append((new StringBuilder("\");")).append(LF)
							.toString());
					buf7.append("\tsql.append(\"");
					flen = 0;
				}
			}
			if (keyField) {
				if (kdx > 1)
					buf9.append((new StringBuilder("\tsql.append(\"and \");"))
							.append(LF).toString());
				// Key and set fragments also use named placeholders, e.g. "ID=?ID ".
				buf9.append((new StringBuilder("\tsql.append(\"")).append(
						colname).append("=?").append(colname).append(" \");")
						.toString());
			} else {
				if (fdx > 1)
					buf11.append((new StringBuilder("\tsql.append(\",\");"))
							.append(LF).toString());
				buf11.append((new StringBuilder("\tsql.append(\"")).append(
						colname).append("=?").append(colname).append(" \");")
						.toString());
			}
			// Binary columns bind stringToBytes, character LOBs stringToReader and binary LOBs
			// stringToStream, each by column name.
			if (blobType.equals("Bytes")) {
				if (fnhat.get(colname) == null)
					buf4.append((new StringBuilder("\tset")).append(newcolname)
							.append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());")
							.append(LF).toString());
				buf5.append((new StringBuilder("\tset")).append(newcolname)
						.append("(bytesToString(rs,\"").append(colname).append(
								"\"));").append(LF).toString());
				// assignParameters gets a bind for every selected column, key or not.
				buf16.append((new StringBuilder("\tsql.setParameter(\""))
						.append(colname).append("\",stringToBytes(get").append(
								newcolname).append("()));").append(LF)
						.toString());
				if (keyField) {
					buf10.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToBytes(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				} else {
					buf12.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToBytes(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				}
			} else if (blobType.equals("Clob")) {
				if (fnhat.get(colname) == null)
					buf4.append((new StringBuilder("\tset")).append(newcolname)
							.append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());")
							.append(LF).toString());
				buf5.append((new StringBuilder("\tset")).append(newcolname)
						.append("(readerToString(rs,\"").append(colname)
						.append("\"));").append(LF).toString());
				buf16.append((new StringBuilder("\tsql.setParameter(\""))
						.append(colname).append("\",stringToReader(get").append(
								newcolname).append("()));").append(LF)
						.toString());
				if (keyField) {
					buf10.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToReader(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				} else {
					buf12.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToReader(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				}
			} else if (blobType.equals("Blob")) {
				if (fnhat.get(colname) == null)
					buf4.append((new StringBuilder("\tset")).append(newcolname)
							.append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asString());")
							.append(LF).toString());
				buf5.append((new StringBuilder("\tset")).append(newcolname)
						.append("(streamToString(rs,\"").append(colname).append(
								"\"));").append(LF).toString());
				buf16.append((new StringBuilder("\tsql.setParameter(\""))
						.append(colname).append("\",stringToStream(get").append(
								newcolname).append("()));").append(LF)
						.toString());
				if (keyField) {
					buf10.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToStream(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				} else {
					buf12.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToStream(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
				}
			} else if (ctname.equals("int")) {
				// int columns bind the primitive getter value directly.
				if (fnhat.get(colname) == null)
					buf4.append((new StringBuilder("\tset")).append(newcolname)
							.append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).asInt());")
							.append(LF).toString());
				buf5.append((new StringBuilder("\tset")).append(newcolname)
						.append("(rs.getInt(\"").append(colname).append(
								"\"));").append(LF).toString());
				buf16.append((new StringBuilder("\tsql.setParameter(\""))
						.append(colname).append("\",get").append(newcolname)
						.append("());").append(LF).toString());
				if (keyField) {
					buf10.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
				} else {
					buf12.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
				}
			} else {
				if (fnhat.get(colname) == null)
					buf4.append((new StringBuilder("\tset")).append(newcolname)
							.append("(bean.getFieldByName(mapper(\"")
							.append(colname).append("\")).as").append(dataType)
							.append("());").append(LF).toString());
				// The BigDecimal test ignores case here, unlike createBean.
				if (dataType.equalsIgnoreCase("bigdecimal"))
					buf5
							.append((new StringBuilder("\tset"))
									.append(newcolname).append(
											"(stringToBigDecimal(rs.getString(\"")
									.append(colname).append("\")));").append(
											LF).toString());
				else
					buf5.append((new StringBuilder("\tset")).append(newcolname)
							.append("(rs.get").append(dataType).append("(\"")
							.append(colname).append("\"));").append(LF)
							.toString());
				if (dataType.equals("String")) {
					buf16.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
					if (keyField) {
						buf10.append((new StringBuilder(
								"\tsql.setParameter(\"")).append(colname)
								.append("\",get").append(newcolname).append(
										"());").append(LF).toString());
					} else {
						buf12.append((new StringBuilder(
								"\tsql.setParameter(\""))
								.append(colname).append("\",get").append(
										newcolname).append("());").append(LF)
								.toString());
					}
				} else {
					buf16.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
					if (keyField) {
						buf10.append((new StringBuilder(
								"\tsql.setParameter(\"")).append(colname)
								.append("\",get").append(newcolname).append(
										"());").append(LF).toString());
					} else {
						buf12.append((new StringBuilder(
								"\tsql.setParameter(\""))
								.append(colname).append("\",get").append(
										newcolname).append("());").append(LF)
								.toString());
					}
				}
			}
		}

		// Second pass: insert checks for keys and calculated methods, as in createBean; named
		// binding makes parameter positions unnecessary.
		pid = 50000;
		kdx = 0;
		int isz1 = flist.size();
		for (int i = 0; i < isz1; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			if (!selhat.isEmpty() && selhat.get(colname) == null)
				continue;
			int coltype = dbc.getColumnType();
			boolean keyField = dbc.isKeyField();
			String newcolname = getMethodName(colname);
			String ctype = getColumnType(coltype);
			String dataType = extractClass(ctype);
			String ctname = extractType(dataType);
			String blobType = dataType;
			if (blobType.equals("Bytes")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Clob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			} else if (blobType.equals("Blob")) {
				dataType = "String";
				ctype = "String";
				ctname = "String";
			}
			if (keyField) {
				kdx++;
				if (blobType.equals("Bytes")) {
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToBytes(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
					buf15
							.append(
									(new StringBuilder(
											"\tif((get"))
											.append(
													newcolname)
											.append(
													"()==null) || get")
											.append(
													newcolname)
											.append(
													"().trim().equals(\"\")) throw new java.sql.SQLException(\"")
											.append(newcolname)
											.append(" is unspecified\",\"")
											.append(colname).append("\",-2008);")
											.append(LF).toString());
				} else if (blobType.equals("Clob")) {
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToReader(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
					buf15
							.append(
									(new StringBuilder(
											"\tif((get"))
											.append(
													newcolname)
											.append(
													"()==null) || get")
											.append(
													newcolname)
											.append(
													"().trim().equals(\"\")) throw new java.sql.SQLException(\"")
											.append(newcolname)
											.append(" is unspecified\",\"")
											.append(colname).append("\",-2008);")
											.append(LF).toString());
				} else if (blobType.equals("Blob")) {
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",stringToStream(get")
							.append(newcolname).append("()));").append(LF)
							.toString());
					buf15
							.append(
									(new StringBuilder(
											"\tif((get"))
											.append(
													newcolname)
											.append(
													"()==null) || get")
											.append(
													newcolname)
											.append(
													"().trim().equals(\"\")) throw new java.sql.SQLException(\"")
											.append(newcolname)
											.append(" is unspecified\",\"")
											.append(colname).append("\",-2008);")
											.append(LF).toString());
				} else if (ctname.equals("int")
						|| ctname.equalsIgnoreCase("long")
						|| ctname.equalsIgnoreCase("float")
						|| ctname.equalsIgnoreCase("double")) {
					// Numeric primitive keys (int, long, float, double) must be non-negative; the
					// check is generated as a comparison with 0.
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
					buf15.append((new StringBuilder("\tif(get"))
							.append(newcolname).append(
									"()<0) throw new java.sql.SQLException(\"")
							.append(newcolname).append(" is invalid\",\"")
							.append(colname).append("\",-2008);").append(LF)
							.toString());
				} else if (dataType.equals("String")) {
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
					buf15
							.append(
									(new StringBuilder(
											"\tif((get"))
											.append(
													newcolname)
											.append(
													"()==null) || get")
											.append(
													newcolname)
											.append(
													"().trim().equals(\"\")) throw new java.sql.SQLException(\"")
											.append(newcolname)
											.append(" is unspecified\",\"")
											.append(colname).append("\",-2008);")
											.append(LF).toString());
				} else {
					buf13.append((new StringBuilder("\tsql.setParameter(\""))
							.append(colname).append("\",get").append(newcolname)
							.append("());").append(LF).toString());
					buf15
							.append(
									(new StringBuilder(
											"\tif(get"))
											.append(
													newcolname)
											.append(
													"()==null) throw new java.sql.SQLException(\"")
											.append(newcolname)
											.append(" is undefined\",\"")
											.append(colname).append("\",-2008);")
											.append(LF).toString());
				}
			}
			// Calculated fields are handled as in createBean, except that every LOB argument type
			// also maps to String.
			String fnstr = (String) fnhat.get(colname);
			if (fnstr == null)
				continue;
			String fnname = (new StringBuilder("calField")).append(newcolname)
					.toString();
			int indx = fnstr.indexOf("(");
			if (indx > 0) {
				fnname = fnstr.substring(0, indx);
				fnstr = fnstr.substring(indx + 1);
			}
			Vector vec = new Vector();
			for (StringTokenizer tok = new StringTokenizer(fnstr, "(,)"); tok
					.hasMoreTokens(); vec.addElement(tok.nextToken()))
				;
			StringBuffer fnbuf1 = new StringBuffer();
			StringBuffer fnbuf2 = new StringBuffer();
			int ksz = vec.size();
			for (int k = 0; k < ksz; k++) {
				String afield = (String) vec.elementAt(k);
				DBColumn mdb = (DBColumn) mcfhat.get(afield);
				if (mdb == null)
					continue;
				String dType = getColumnType(mdb.getColumnType());
				if (dType.equals("Bytes"))
					dType = "String";
				else if (dType.equals("Clob"))
					dType = "String";
				else if (dType.equals("Blob"))
					dType = "String";
				if (fnbuf1.length() > 0) {
					fnbuf1.append(",");
					fnbuf2.append(",");
				}
				String mapperfield = (String) mapperhat.get(afield);
				if (dType.equalsIgnoreCase("Integer")) {
					if (mapperfield != null) {
						fnbuf1.append((new StringBuilder(
								"bean.getFieldByName(mapper(\"")).append(
								mapperfield).append("\")).asInt()").toString());
						fnbuf2.append((new StringBuilder("int ")).append(
								mapperfield).toString());
					} else {
						fnbuf1.append((new StringBuilder(
								"bean.getFieldByName(\"")).append(afield)
								.append("\").asInt()").toString());
						fnbuf2.append((new StringBuilder("int ")).append(afield)
								.toString());
					}
				} else if (mapperfield != null) {
					fnbuf1.append((new StringBuilder("bean.getFieldByName(mapper(\"")).append(
									mapperfield).append("\")).as").append(dType)
							.append("()").toString());
					fnbuf2.append((new StringBuilder(String.valueOf(dType)))
							.append(" ").append(mapperfield).toString());
				} else {
					fnbuf1.append((new StringBuilder(
							"bean.getFieldByName(\"")).append(afield).append(
							"\").as").append(dType).append("()").toString());
					fnbuf2.append((new StringBuilder(String.valueOf(dType)))
							.append(" ").append(afield).toString());
				}
			}

			buf4.append((new StringBuilder("\tset")).append(newcolname)
					.append("(").append(fnname).append("(").append(
							fnbuf1.toString()).append("));").append(LF)
					.toString());
			if (ctname.equals("int")) {
				buf14.append((new StringBuilder("protected int "))
						.append(fnname).append("(").append(fnbuf2.toString())
						.append(") {").append(LF).toString());
				pid += 100;
				buf14.append((new StringBuilder(
						"\t//#calculate method definition returnable"))
						.append(LF).toString());
				buf14.append((new StringBuilder("\t//#(")).append(fnname)
						.append(") programmer code begin;").append(LF)
						.toString());
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
					if (pbuf != null)
						buf14.append(pbuf.toString());
					pidhat.remove(fnname);
				}
				buf14.append((new StringBuilder("\t//#(")).append(fnname)
						.append(") programmer code end;").append(LF)
						.toString());
				buf14.append((new StringBuilder("\treturn 0;")).append(LF)
						.toString());
				buf14.append((new StringBuilder("}")).append(LF).toString());
			} else {
				buf14.append((new StringBuilder("protected ")).append(dataType)
						.append(" ").append(fnname).append("(").append(
								fnbuf2.toString()).append(") {").append(LF)
						.toString());
				pid += 100;
				buf14.append((new StringBuilder(
						"\t//#on calculate field runaway")).append(LF)
						.toString());
				buf14.append((new StringBuilder("\t//#(")).append(fnname)
						.append(") programmer code begin;").append(LF)
						.toString());
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
					if (pbuf != null)
						buf14.append(pbuf.toString());
					pidhat.remove(fnname);
				}
				buf14.append((new StringBuilder("\t//#(")).append(fnname)
						.append(") programmer code end;").append(LF)
						.toString());
				buf14.append((new StringBuilder("\treturn null;")).append(LF)
						.toString());
				buf14.append((new StringBuilder("}")).append(LF).toString());
			}
		}

		// Closes assignParameters after section 77000.
		pid = 77000;
		buf16.append((new StringBuilder("\t//#I'm gonna be around you"))
				.append(LF).toString());
		buf16.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf16.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf16.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf16.append((new StringBuilder("}")).append(LF).toString());
		String clsname = getClassName();
		if (getPackageName() != null)
			buf1.append((new StringBuilder("package ")).append(getPackageName())
					.append(";").append(LF).toString());
		buf1.append((new StringBuilder("/*")).append(LF).toString());
		buf1.append(" * SCCS id: $Id");
		buf1.append((new StringBuilder("$")).append(LF).toString());
		buf1
				.append((new StringBuilder(
						" * System Name: Internet Securities Backoffice System"))
						.append(LF).toString());
		buf1.append((new StringBuilder(
				" * Copyright: Sample Vendor Group")).append(LF)
				.toString());
		buf1.append((new StringBuilder(" * Program id: ")).append(clsname)
				.append(".java").append(LF).toString());
		buf1.append(" * Description: ");
		buf1.append(clsname);
		buf1.append(" class implements for handle ");
		buf1.append(getTableName());
		buf1.append((new StringBuilder(
				" data base schema.")).append(LF).toString());
		buf1.append(" * Version: $");
		buf1.append((new StringBuilder("Revision$")).append(LF).toString());
		buf1.append(" * Creation date: ");
		buf1.append(new Date() + LF);
		buf1.append((new StringBuilder(" */")).append(LF).toString());
		buf1.append((new StringBuilder("/**")).append(LF).toString());
		buf1.append((new StringBuilder(" * ")).append(clsname).append(
				" class implements for handle ").append(getTableName()).append(
				" data base schema.").append(LF).toString());
		buf1.append((new StringBuilder(" */")).append(LF).toString());
		buf1.append((new StringBuilder("import com.fs.bean.ctrl.*;")).append(LF)
				.toString());
		buf1.append((new StringBuilder("import com.fs.bean.gener.*;"))
				.append(LF).toString());
		buf1
				.append((new StringBuilder("import com.fs.bean.util.*;"))
						.append(LF).toString());
		// Adds an import of com.fs.bean.misc.* beyond createBean's list.
		buf1.append((new StringBuilder("import com.fs.bean.misc.*;")).append(LF)
				.toString());
		buf1.append((new StringBuilder("import java.math.*;")).append(LF)
				.toString());
		buf1.append((new StringBuilder("import java.sql.*;")).append(LF)
				.toString());
		pid = 10000;
		buf1.append((new StringBuilder(
				"//#import anything for you")).append(LF).toString());
		buf1.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf1.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf1.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf1.append((new StringBuilder("public class ")).append(clsname)
				.append(" extends BeanData {").append(LF).toString());
		pid = 20000;
		buf1.append((new StringBuilder(
				"//#defined & declaration the real thing")).append(LF)
				.toString());
		buf1.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf1.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf1.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf2.append((new StringBuilder("public ")).append(clsname).append("() {")
				.append(LF).toString());
		buf2.append((new StringBuilder("\tsuper();")).append(LF).toString());
		buf2.append((new StringBuilder("}")).append(LF).toString());
		buf2.append((new StringBuilder("protected void initialize() {"))
				.append(LF).toString());
		buf2.append((new StringBuilder("\tsuper.initialize();")).append(LF)
				.toString());
		buf2.append((new StringBuilder("\tsetTable(\"")).append(getTableName())
				.append("\");").append(LF).toString());
		// As in createBean, initialize registers every flist column regardless of the selection.
		int isz2 = flist.size();
		for (int i = 0; i < isz2; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			String colname = dbc.getColumnName();
			int coltype = dbc.getColumnType();
			buf2
					.append((new StringBuilder("\taddSchema(\"")).append(
							colname).append("\",").append(
							BeanInput.parseSQLType(coltype)).append(");")
							.append(LF).toString());
		}
		if (maphat != null) {
			for (Enumeration els = maphat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				String value = (String) maphat.get(key);
				buf2.append((new StringBuilder("\tmap(\"")).append(key).append(
						"\",\"").append(value).append("\");").append(LF)
						.toString());
			}

		}
		if (ufhat != null) {
			Enumeration els;
			for (els = ufhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				DBColumn dbc = (DBColumn) ufhat.get(key);
				if (dbc != null) {
					String colname = dbc.getColumnName();
					int coltype = dbc.getColumnType();
					// Leftover defined fields are registered with a third argument true, unlike
					// the table columns above.
					buf2.append((new StringBuilder("\taddSchema(\"")).append(
							colname).append("\",").append(
							BeanInput.parseSQLType(coltype)).append(",true);")
							.append(LF).toString());
					String newcolname = getMethodName(colname);
					String ctype = getColumnType(coltype);
					String dataType = extractClass(ctype);
					String ctname = extractType(dataType);
					String blobType = dataType;
					if (blobType.equals("Bytes")) {
						dataType = "String";
						ctype = "String";
						ctname = "String";
					} else if (blobType.equals("Clob")) {
						dataType = "String";
						ctype = "String";
						ctname = "String";
					} else if (blobType.equals("Blob")) {
						dataType = "String";
						ctype = "String";
						ctname = "String";
					}
					buf3.append((new StringBuilder("public ")).append(ctname)
							.append(" get").append(newcolname).append("() {")
							.append(LF).toString());
					if (ctype.equals("Integer"))
						buf3.append((new StringBuilder("\treturn getInt(\""))
								.append(colname).append("\");").append(LF)
								.toString());
					else
						buf3.append((new StringBuilder("\treturn get")).append(
								ctype).append("(\"").append(colname).append(
								"\");").append(LF).toString());
					buf3.append((new StringBuilder("}")).append(LF).toString());
					buf3.append((new StringBuilder("public void set"))
							.append(newcolname).append("(").append(ctname)
							.append(" new").append(newcolname).append(") {")
							.append(LF).toString());
					buf3.append((new StringBuilder("\tsetMember(\""))
							.append(colname).append("\",new").append(
									newcolname).append(");").append(LF)
							.toString());
					buf3.append((new StringBuilder("}")).append(LF).toString());
				}
			}

		}
		pid = 30000;
		buf2.append((new StringBuilder(
				"\t//#intialize how deep is your love ")).append(LF)
				.toString());
		buf2.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf2.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf2.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf2.append((new StringBuilder("}")).append(LF).toString());
		buf2.append((new StringBuilder(
				"public String fetchVersion() {")).append(LF).toString());
		buf2.append((new StringBuilder("\treturn super.fetchVersion()+"))
				.append(clsname).append(".class+\"=$Revision").toString());
		buf2.append((new StringBuilder("$\\n\";")).append(LF).toString());
		buf2.append((new StringBuilder("}")).append(LF).toString());
		pid = 40000;
		buf4.append((new StringBuilder("\t//#obtain it perfect moment"))
				.append(LF).toString());
		buf4.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf4.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf4.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf4.append((new StringBuilder("\treturn super.obtain(bean);"))
				.append(LF).toString());
		buf4.append((new StringBuilder("}")).append(LF).toString());
		pid = 50000;
		buf4.append(buf14.toString());
		pid = 60000;
		buf5.append((new StringBuilder(
				"\t//#fetching other result desire")).append(LF).toString());
		buf5.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf5.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf5.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf5.append((new StringBuilder("}")).append(LF).toString());
		if (isInsert) {
			// Dynamic mode throws away the values text, since the helper composes the statement;
			// static mode closes both literals.
			if (isDynamicComposeStatement())
				buf7.setLength(0);
			else {
				buf6.append((new StringBuilder("\tsql.append(\") \");"))
						.append(LF).toString());
				buf7.append((new StringBuilder(") \");")).append(LF).toString());
			}
			pid = 110000;
			buf7.append((new StringBuilder(
					"\t//#another modification keep on loving you")).append(LF)
					.toString());
			buf7.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf7.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf7.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			pid = 120000;
				// Binds all named parameters after section 110000 and before section 120000, so
				// hand-written code on either side sees the composed statement.
				buf8.append((new StringBuilder("\tassignParameters(sql);"))
						.append(LF).toString());
			buf8.append((new StringBuilder(
					"\t//#assigned parameter always on my mind")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			// Both branches emit the same call, returning the affected row count.
			if (isDynamicComposeStatement())
				buf8
						.append((new StringBuilder(
								"\treturn sql.executeUpdate(connection);"))
								.append(LF).toString());
			else
				buf8
						.append((new StringBuilder(
								"\treturn sql.executeUpdate(connection);"))
								.append(LF).toString());
			pid = 260000;
			buf8.append((new StringBuilder(
					"\t//#ending with insert statement here")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
		}
		// Delete, update, retrieve and the validate hooks are emitted only when a selected key
		// column exists.
		if (foundKey) {
			buf8
					.append((new StringBuilder(
							"public int delete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			// Dynamic delete marks each selected key column with setKeyField before the helper
			// composes the where clause.
			if (isDynamicComposeStatement()) {
				int isz3 = flist.size();
				for (int i = 0; i < isz3; i++) {
					DBColumn dbc = (DBColumn) flist.elementAt(i);
					String colname = dbc.getColumnName();
					if ((!selhat.isEmpty() && selhat.get(colname) == null)
							|| !dbc.isKeyField())
						continue;
					buf8.append((new StringBuilder("\tsetKeyField(\"")).append(
							colname).append("\");").append(LF).toString());
				}

			}
			pid = 270000;
			buf8.append((new StringBuilder(
					"\t//#begin with delete statement going on")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			if (isDynamicComposeStatement())
				buf8.append((new StringBuilder(
						"\tExecuteStatement sql = createQueryForDelete(connection);"))
						.append(LF).toString());
			else {
				buf8.append((new StringBuilder("\tKnSQL sql = new KnSQL(this);"))
						.append(LF).toString());
				buf8
						.append((new StringBuilder(
								"\tsql.append(\"delete from \"+getTable()+\" where \");"))
								.append(LF).toString());
				// Static delete text is built from the shared key fragment.
				buf8.append(buf9.toString());
				buf8.append((new StringBuilder()).append(LF).toString());
			}
			pid = 130000;
			buf8.append((new StringBuilder(
					"\t//#any delete statement more than that")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").toString());
			buf8.append((new StringBuilder()).append(LF).toString());
			// Key binds by name follow in both modes.
			buf8.append(buf10.toString());
			pid = 140000;
			buf8.append((new StringBuilder(
					"\t//#assigned parameters time after time")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			if (isDynamicComposeStatement())
				buf8
						.append((new StringBuilder(
								"\treturn sql.executeUpdate(connection);"))
								.append(LF).toString());
			else
				buf8.append((new StringBuilder(
						"\treturn sql.executeUpdate(connection);")).append(LF)
						.toString());
			pid = 280000;
			buf8
					.append((new StringBuilder(
							"\t//#ending with delete statement here"))
							.append(LF).toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
			buf8
					.append((new StringBuilder(
							"public int update(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			if (isDynamicComposeStatement()) {
				int isz3 = flist.size();
				for (int i = 0; i < isz3; i++) {
					DBColumn dbc = (DBColumn) flist.elementAt(i);
					String colname = dbc.getColumnName();
					if ((!selhat.isEmpty() && selhat.get(colname) == null)
							|| !dbc.isKeyField())
						continue;
					buf8.append((new StringBuilder("\tsetKeyField(\"")).append(
							colname).append("\");").append(LF).toString());
				}

			}
			pid = 290000;
			buf8.append((new StringBuilder(
					"\t//#begin with update statement going on")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			// Dynamic update comes from createQueryForUpdate; static update joins set clause,
			// "where " and key clause.
			if (isDynamicComposeStatement())
				buf8.append((new StringBuilder(
						"\tExecuteStatement sql = createQueryForUpdate(connection);"))
						.append(LF).toString());
			else {
				buf8.append((new StringBuilder("\tKnSQL sql = new KnSQL(this);"))
						.append(LF).toString());
				buf8.append((new StringBuilder(
						"\tsql.append(\"update \"+getTable()+\" set \");"))
						.append(LF).toString());
				buf8.append(buf11.toString());
				buf8.append((new StringBuilder("\tsql.append(\"where \");"))
						.append(LF).toString());
				buf8.append(buf9.toString());
				buf8.append((new StringBuilder()).append(LF).toString());
			}
			pid = 150000;
			buf8.append((new StringBuilder(
					"\t//#any update statement over protected")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").toString());
			buf8.append((new StringBuilder()).append(LF).toString());
			// Update binds all columns by name through assignParameters rather than separate key
			// and set lists.
			buf8.append((new StringBuilder(
					"\tassignParameters(sql);")).append(LF).toString());
			pid = 160000;
			buf8.append((new StringBuilder(
					"\t//#assigned parameters all rise")).append(LF).toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			if (isDynamicComposeStatement())
				buf8
						.append((new StringBuilder(
								"\treturn sql.executeUpdate(connection);"))
								.append(LF).toString());
			else
				buf8.append((new StringBuilder(
						"\treturn sql.executeUpdate(connection);")).append(LF)
						.toString());
			pid = 300000;
			buf8.append((new StringBuilder(
					"\t//#ending with delete statement going on")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
			buf8
					.append((new StringBuilder(
							"public int retrieve(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			// Retrieve marks keys the same way as delete and update in dynamic mode.
			if (isDynamicComposeStatement()) {
				int isz3 = flist.size();
				for (int i = 0; i < isz3; i++) {
					DBColumn dbc = (DBColumn) flist.elementAt(i);
					String colname = dbc.getColumnName();
					if ((!selhat.isEmpty() && selhat.get(colname) == null)
							|| !dbc.isKeyField())
						continue;
					buf8.append((new StringBuilder("\tsetKeyField(\"")).append(
							colname).append("\");").append(LF).toString());
				}

			}
			pid = 165000;
			buf8.append((new StringBuilder(
					"\t//#statement shake it up retrieving")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			if (isDynamicComposeStatement())
				buf8
						.append("\tExecuteStatement sql = createQueryForRetrieve(connection);");
			else {
				buf8
						.append((new StringBuilder(
								"\tKnSQL sql = new KnSQL(this);")).append(LF)
								.toString());
				buf8
						.append((new StringBuilder(
								"\tsql.append(\"select * from \"+getTable()+\" where \");"))
								.append(LF).toString());
				buf8.append(buf9.toString());
			}
			pid = 170000;
			buf8
					.append((new StringBuilder(String.valueOf(LF)))
							.append(
									"\t//#any retrieve statement too close")
							.append(LF).toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").toString());
			buf8.append((new StringBuilder()).append(LF).toString());
			// Only the static retrieve binds keys here; the dynamic one relies on the helper and
			// section 180000.
			if (!isDynamicComposeStatement())
				buf8.append(buf10.toString());
			pid = 180000;
			buf8.append((new StringBuilder(
					"\t//#assigned parameters make it happen")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			// Loads the first row only, returning 1 or 0.
			buf8.append((new StringBuilder("\tint result = 0;")).append(LF)
					.toString());
			buf8.append((new StringBuilder(
					"\tjava.sql.ResultSet rs = sql.executeQuery(connection);"))
					.append(LF).toString());
			buf8.append((new StringBuilder("\tif(rs.next()) {")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t\tresult++;")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t\tfetchResult(rs);")).append(LF)
					.toString());
			pid = 220000;
			buf8.append((new StringBuilder(
					"\t\t//#any result fetching fool again")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("\t}")).append(LF).toString());
			pid = 230000;
			buf8
					.append((new StringBuilder(
							"\t//#after fetching result set lovin each day"))
							.append(LF).toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			// Result set cleanup uses the base class's close helper.
			buf8.append((new StringBuilder("\tclose(rs);")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\treturn result;")).append(LF)
					.toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
			if (isInsert) {
				buf8
						.append((new StringBuilder(
								"public boolean validateInsert(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
								.append(LF).toString());
				pid = 195000;
				buf8.append((new StringBuilder("\t//#say you say me"))
						.append(LF).toString());
				buf8.append((new StringBuilder("\t//#(")).append(pid).append(
						") programmer code begin;").append(LF).toString());
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat
							.get((new StringBuilder()).append(pid).toString());
					if (pbuf != null)
						buf8.append(pbuf.toString());
					pidhat.remove((new StringBuilder()).append(pid).toString());
				}
				buf8.append((new StringBuilder("\t//#(")).append(pid).append(
						") programmer code end;").append(LF).toString());
				buf8.append(buf15.toString());
				pid = 190000;
				buf8.append((new StringBuilder(
						"\t//#valid statement best in me")).append(LF).toString());
				buf8.append((new StringBuilder("\t//#(")).append(pid).append(
						") programmer code begin;").append(LF).toString());
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer) pidhat
							.get((new StringBuilder()).append(pid).toString());
					if (pbuf != null)
						buf8.append(pbuf.toString());
					pidhat.remove((new StringBuilder()).append(pid).toString());
				}
				buf8.append((new StringBuilder("\t//#(")).append(pid).append(
						") programmer code end;").append(LF).toString());
				buf8.append((new StringBuilder("\treturn true;")).append(LF)
						.toString());
				buf8.append((new StringBuilder("}")).append(LF).toString());
			}
			buf8
					.append((new StringBuilder(
							"public boolean validateUpdate(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			pid = 200000;
			buf8.append((new StringBuilder(
					"\t//#valid update statement to be with you")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("\treturn true;")).append(LF)
					.toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
			buf8
					.append((new StringBuilder(
							"public boolean validateDelete(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
							.append(LF).toString());
			pid = 210000;
			buf8.append((new StringBuilder(
					"\t//#valid delete statement here for you")).append(LF)
					.toString());
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code begin;").append(LF).toString());
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat
						.get((new StringBuilder()).append(pid).toString());
				if (pbuf != null)
					buf8.append(pbuf.toString());
				pidhat.remove((new StringBuilder()).append(pid).toString());
			}
			buf8.append((new StringBuilder("\t//#(")).append(pid).append(
					") programmer code end;").append(LF).toString());
			buf8.append((new StringBuilder("\treturn true;")).append(LF)
					.toString());
			buf8.append((new StringBuilder("}")).append(LF).toString());
		}
		String iclsname = extractClass(beanName);
		buf8
				.append((new StringBuilder(
						"public int collect(java.sql.Connection connection,java.sql.Connection centerConnection,java.sql.Connection globalConnection,java.util.Map transientVar) throws Exception {"))
						.append(LF).toString());
		buf8.append((new StringBuilder("\tremoveAlls();")).append(LF)
				.toString());
		// Declares fsPermission from global, or null when global is null, for use by hand-written
		// collect code.
		buf8
				.append((new StringBuilder(
						"\tPermissionBean fsPermission = global==null?null:global.getPermission();"))
						.append(LF).toString());
		pid = 65000;
		buf8.append((new StringBuilder("\t//#here we go to the collection"))
				.append(LF).toString());
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		// The default collect query is every row of the table, either from createQueryForCollect
		// or as KnSQL text.
		if (isDynamicComposeStatement()) {
			buf8
					.append((new StringBuilder(
							"\tExecuteStatement sql = createQueryForCollect(connection);"))
							.append(LF).toString());
		} else {
			buf8.append((new StringBuilder("\tKnSQL sql = new KnSQL(this);"))
					.append(LF).toString());
			buf8
					.append((new StringBuilder(
							"\tsql.append(\"select * from \"+getTable());"))
							.append(LF).toString());
		}
		// A configured SQL replaces the default: the statement is cleared and each "\n"-separated
		// line becomes one sql.append call with the line copied verbatim into a string literal, so
		// lines must not contain unescaped double quotes, backslashes or carriage returns.
		if (getSQL() != null && getSQL().trim().length() > 0) {
			buf8.append((new StringBuilder("\tsql.clear();")).append(LF)
					.toString());
			String sqls[] = getSQL().split("\n");
			int count = sqls.length;
			for (int i = 0; i < count; i++) {
				String s = sqls[i];
				buf8.append((new StringBuilder("\tsql.append(\"")).append(s)
						.append("\");").append(LF).toString());
			}

		}
		pid = 70000;
		buf8
				.append((new StringBuilder(
						"\t//#any collect statement would you be happier"))
						.append(LF).toString());
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		pid = 80000;
		buf8.append((new StringBuilder(
				"\t//#assigned parameters this temptation")).append(LF)
				.toString());
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf8.append((new StringBuilder("\tint result = 0;")).append(LF)
				.toString());
		buf8
				.append((new StringBuilder(
						"\tjava.sql.ResultSet rs = sql.executeQuery(connection);"))
						.append(LF).toString());
		buf8.append((new StringBuilder("\twhile(rs.next()) {")).append(LF)
				.toString());
		buf8.append((new StringBuilder("\t\tresult++;")).append(LF).toString());
		// Section 85000 runs for each row before the element bean is created, 90000 after it is
		// added.
		pid = 85000;
		buf8.append((new StringBuilder(
				"\t\t//#addon statement if you come back")).append(LF)
				.toString());
		buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf8.append((new StringBuilder("\t\t")).append(beanName).append(" a")
				.append(iclsname).append(" = new ").append(beanName).append(
						"();").append(LF).toString());
		buf8.append((new StringBuilder("\t\ta")).append(iclsname).append(
				".fetchResult(rs);").append(LF).toString());
		buf8.append((new StringBuilder("\t\tadd(a")).append(iclsname).append(
				");").append(LF).toString());
		pid = 90000;
		buf8.append((new StringBuilder(
				"\t\t//#addon statement if you come back")).append(LF)
				.toString());
		buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf8.append((new StringBuilder("\t}")).append(LF).toString());
		pid = 240000;
		buf8
				.append((new StringBuilder(
						"\t//#after scraping result set in too deep")).append(
						LF).toString());
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("\t//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		buf8.append((new StringBuilder("\tclose(rs);")).append(LF).toString());
		buf8.append((new StringBuilder("\treturn result;")).append(LF)
				.toString());
		buf8.append((new StringBuilder("}")).append(LF).toString());
		pid = 100000;
		buf8.append((new StringBuilder(
				"//#another methods defined drive you crazy")).append(LF)
				.toString());
		buf8.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code begin;").append(LF).toString());
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get((new StringBuilder())
					.append(pid).toString());
			if (pbuf != null)
				buf8.append(pbuf.toString());
			pidhat.remove((new StringBuilder()).append(pid).toString());
		}
		buf8.append((new StringBuilder("//#(")).append(pid).append(
				") programmer code end;").append(LF).toString());
		// Unused hand-written sections are kept inside a block comment with their markers, as in
		// createBean.
		if (pidhat != null && !pidhat.isEmpty()) {
			buf8.append((new StringBuilder("/*")).append(LF).toString());
			Enumeration els;
			for (els = pidhat.keys(); els.hasMoreElements();) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					buf8.append((new StringBuilder("//#(")).append(key).append(
							") programmer code begin;").append(LF).toString());
					buf8.append((new StringBuilder(
							String.valueOf(pbuf.toString().trim()))).append(LF)
							.toString());
					buf8.append((new StringBuilder("//#(")).append(key).append(
							") programmer code end;").append(LF).toString());
				}
			}

			buf8.append((new StringBuilder("*/")).append(LF).toString());
		}
		buf8.append((new StringBuilder("}")).append(LF).toString());
		// assignParameters (buf16) sits between fetchResult and insert in the final layout.
		outBuffer.append(buf1);
		outBuffer.append(buf2);
		outBuffer.append(buf3);
		outBuffer.append(buf4);
		outBuffer.append(buf5);
		outBuffer.append(buf16);
		outBuffer.append(buf6);
		outBuffer.append(buf7);
		outBuffer.append(buf8);
	}

/**
 * This Java class is a JDBC data bean tool that will extracting out database data information
 * and generate a text file with Java object mapper or as a Java Bean file.
 *
 */


	/**
	 * Get the class name for JAVA bean object mapper
	 */
	public String getClassName()
	{
		// With no explicit class name the default "<TABLE in upper case>Data" is stored, so a
		// later setTableName does not change it; "orders" gives "ORDERSData", and no table gives
		// "TempTableData".
		if (className == null)
		{
			if (getTableName() != null)
				className = getTableName().toUpperCase() + "Data";
			else
				className = "TempTableData";
		}
		// The first character is upper-cased on every read without storing it:
		// setClassName("myBean") reads back as "MyBean". The name must be non-empty.
		char ch = Character.toUpperCase(className.charAt(0));

		return ch + className.substring(1);
	}


	/**
	 * @return the collectBeanName
	 */
	public String getCollectBeanName()
	{
		return collectBeanName;
	}


	/**
	 * @return string of compile message
	 */
	public String getCompileMessage()
	{
		return compileMessage;
	}


	/**
	 * Get the Connection
	 */
	public Connection getConnection()
	{
		return connection;
	}


	/**
	 * Get the directory name for JAVA source file
	 */
	public String getDirectory()
	{
		// Normalises the directory so a file name can be appended directly: null gives "", a blank
		// value is returned unchanged, and "out" gives "out/" on Unix-like systems.
		String linesep = System.getProperty("file.separator");

		if (directory == null)
			return "";

		if (directory.trim().equals(""))
			return directory;

		if (directory.charAt(directory.length() - 1) == linesep.charAt(0))
			return directory;

		return directory + linesep;
	}


	/**
	 * Get the driver name
	 */
	public String getDriverName()
	{
		return driverName;
	}


	/**
	 * @return the field lists
	 */
	public Vector getFields()
	{
		return flist;
	}


	public String getMapClass()
	{
		return mapClass;
	}


	/**
	 * Get the Mapfile name for JAVA source file
	 */
	public String getMapfileName()
	{
		// Defaults to "<class name>.map" and caches it, so the class name must be final before the
		// first call.
		if (mapfileName == null)
			mapfileName = getClassName() + ".map";
		return mapfileName;
	}


	/**
	 * Get the output JAVA file name for JAVA bean source file
	 */
	public String getOutfileName()
	{
		// Defaults to "<class name>.java" and caches it; this name is both where saveAs writes and
		// where the builders read hand-written sections.
		if (outfileName == null)
			outfileName = getClassName() + ".java";
		return outfileName;
	}


	/**
	 * @return the output mapper file name, derived from the map class if not set
	 */
	public String getOutMapfileName()
	{
		// With no map class this resolves to "Mapper.java", since extractClass(null) is empty.
		if (outmapfile == null)
			outmapfile = extractClass(getMapClass()) + "Mapper.java";
		return outmapfile;
	}


	/**
	 * @return the output buffer, it is for temporary stored of JAVA file content
	 */
	public StringBuffer getOutputBuffer()
	{
		// Never returns null, so saveAs writes an empty file if nothing was generated.
		if (outBuffer == null)
			outBuffer = new StringBuffer();
		return outBuffer;
	}


	/**
	 * Get the package name
	 */
	public String getPackageName()
	{
		return packageName;
	}


	/**
	 * Get the Password
	 */
	public String getPassword()
	{
		return password;
	}


	/**
	 * return get sql for query
	 */
	public String getSQL()
	{
		return sql;
	}


	/**
	 * Get the table name
	 */
	public String getTableName()
	{
		return tableName;
	}


	/**
	 * Get the database URL
	 */
	public String getUrlName()
	{
		return urlName;
	}


	/**
	 * Get the User name
	 */
	public String getUser()
	{
		return user;
	}


	/**
	 * true if the saved file is compiled afterwards
	 */
	public boolean isCompile()
	{
		// Reports the flag set by setCompile; saveAs and saveMapperAs compile only when it is
		// true.
		return forceCompile;
	}


	/**
	 * set compiler error or not
	 * @return true if there is compile error, if there is no compile error, then return false
	 */
	public boolean isCompileError()
	{
		return compileError;
	}


	/**
	 * @return the dynamicComposeStatement
	 */
	public boolean isDynamicComposeStatement()
	{
		return dynamicComposeStatement;
	}


	/**
	 * insert (insert/update method)
	 */
	public boolean isInsertMethod()
	{
		return insertMethod;
	}


	/**
	 * @return the newStyle
	 */
	public boolean isNewStyle()
	{
		return newStyle;
	}


	/**
	 * Get the database Data Object bean is using real type ... or in String type only.
	 */
	public boolean isRealType()
	{
		return realType;
	}


	/**
	 * remove mapping field prefix or suffix delimeter
	 */
	public boolean isRemoveDelimiter()
	{
		return removeDelimiter;
	}


	/**
	 * true for use SQL with Statement in sql.map
	 */
	public boolean isStatement()
	{
		return sqlflag;
	}


	/**
	 * use field prefix in mapping
	 */
	public boolean isUsePrefix()
	{
		return usagePrefix;
	}


	/** load map file */
	public void loadMapfile(String mapfile) throws Exception
	{
		// Feeds every line to mapping except blank lines and lines whose first character is '#';
		// an indented "#" line is not a comment, and lines are passed untrimmed, so stray spaces
		// become part of the names.
		FileInputStream fin = new FileInputStream(mapfile);
		BufferedReader br = new BufferedReader(new InputStreamReader(fin));
		String line = br.readLine();
		while (line != null)
		{
			if ((line.trim().equals("") == false) && (line.charAt(0) != '#'))
				mapping(line);
			line = br.readLine();
		}
		fin.close();
		br.close();
	}


	/**
	 * Register one "dbfield=schemafield" mapping line; values holding a function
	 * or a list go to the function table instead of the plain mapping.
	 */
	public void mapping(String mapString)
	{
		// Each non-null line is also appended to mapbuf, valid or not, and ends up in the saved
		// .map file.
		if (mapString == null)
			return;

		if (mapbuf == null)
			mapbuf = new StringBuffer();
		mapbuf.append(mapString + "\n");

		// Splits at the first "=": "CUST_ID=customerId" goes to maphat and the reverse table,
		// while "TOTAL=calc(PRICE,QTY)" or "TOTAL=PRICE,QTY" goes to fnhat as a calculated field.
		int idx = mapString.indexOf("=");
		if (idx > 0)
		{
			if (maphat == null)
				maphat = new Hashtable();

			String dbfield = mapString.substring(0, idx);
			String scmfield = mapString.substring(idx + 1);
			// Both sides must be non-empty; a repeated database field overwrites its earlier
			// entry.
			if (dbfield.equals("") == false && scmfield.equals("") == false)
			{
				// A value containing "(" anywhere, or a comma after its first character, is
				// treated as a function specification.
				if ((scmfield.indexOf("(") >= 0) || (scmfield.indexOf(",") > 0))
				{ // extract for function
					if (fnhat == null)
						fnhat = new Hashtable();
					fnhat.put(dbfield, scmfield);
				}
				else
				{
					maphat.put(dbfield, scmfield);
					mapperhat.put(scmfield, dbfield);
				}
			}
		}
	}


	/**
	 * this method is using for read all tables lists from this connection
	 */
	public List<String> getTables() throws Exception
	{
		// check connection
		if (getConnection() == null)
			if ((getDriverName() != null) && (getUrlName() != null))
			{
				// A connection is opened only when none is set and both driver and URL are known.
				System.out.println("loading driver " + getDriverName());
				Class.forName(getDriverName());
				System.out.println("create connection ...");
				Connection conn = DriverManager.getConnection(getUrlName(), getUser(), getPassword());
				setConnection(conn);
			}

		// Without any connection the listing method returns null.
		return getTables(getConnection());
	}


	/**
	 * get table lists
	 */
	public List<String> getTables(Connection connection) throws Exception
	{
		if (connection == null)
			return null;

		// Lists tables of type TABLE from every catalog and schema; a metadata failure is printed
		// and the names read so far are returned.
		List<String> result = new ArrayList();
		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			ResultSet krs = dmet.getTables(null, null, null, new String[]
			{ "TABLE" });
			while (krs.next())
			{
				String table = krs.getString("TABLE_NAME");
				result.add(table);
			}
			krs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}


	/**
	 * Reading database meta data, then have a data bean class to generate it. The default connection is
	 * from getConnection()
	 */
	public void process() throws Exception
	{
		// Uses the stored connection; with none, nothing is read.
		process(getConnection());
	}


	/**
	 * Reading database meta data, then have a data bean class to generate it. The connection is
	 * from input parameter.
	 */
	public void process(Connection connection) throws Exception
	{
		// With no connection the method returns and the existing flist is left as it was.
		if (connection == null)
			return;

		// Starts a fresh column list, discarding columns added earlier through addDBColumn.
		flist = new Vector();

		// load keys
		Hashtable khat = new Hashtable();
		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			// Primary keys of the current catalog; if reading them fails the error is printed and
			// columns are simply not marked as keys.
			ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), null, getTableName());
			while (krs.next())
			{
				String colname = krs.getString("COLUMN_NAME");
				khat.put(colname, colname);
			}
			krs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			// Columns come in metadata order; each one whose name was a primary key is marked as a
			// key.
			ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(), "");
			while (crs.next())
			{
				String colname = crs.getString("COLUMN_NAME");
				int coltype = crs.getInt("DATA_TYPE");
				DBColumn dbc = new DBColumn(colname, coltype);
				if (khat.get(colname) != null)
					dbc.setKeyField(true);
				flist.addElement(dbc);
			}
			crs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// When the metadata yields no columns, the table is queried with "select *" and the
		// columns are taken from the result set's metadata, keeping the key marks found above.
		if (flist.size() <= 0)
		{ // by select *
			ResultSet rs = connection.createStatement().executeQuery("select * from " + getTableName());
			readingMetaData(rs, khat);
		}

		// Generation still continues with an empty list after this message.
		if (flist.size() <= 0)
		{
			System.out.println("Cannot extracting out data base schemas ...");
		}
	}


	/**
	 * this method is using for execute a query to retrieve the resultSet data
	 */
	public void query(String sql) throws java.lang.Exception
	{
		// Requires the connection field to be set; the query's columns replace flist and none are
		// keys.
		ResultSet rs = connection.createStatement().executeQuery(sql);
		readingMetaData(rs);
	}


	/**
	 * Read the field list from the result set meta data, without key fields.
	 * @param rs the result set
	 * @throws Exception
	 */
	public void readingMetaData(ResultSet rs) throws Exception
	{
		readingMetaData(rs, null);
	}


	/**
	 * Read the field list from the result set meta data.
	 * @param rs the result set
	 * @param khat the key column names, may be null
	 * @throws Exception
	 */
	public void readingMetaData(ResultSet rs, Hashtable khat) throws Exception
	{
		// A null key table is treated as empty, so no column is marked.
		if (khat == null)
			khat = new Hashtable();

		flist = new Vector();
		ResultSetMetaData met = rs.getMetaData();
		int colcount = met.getColumnCount();
		// Result set metadata columns are numbered from 1 to getColumnCount inclusive.
		for (int i = 1; i <= colcount; i++)
		{
			String colname = met.getColumnName(i);
			DBColumn dbc = new DBColumn(colname);
			// DBColumn.fetchMetaDataAt fills the column's remaining details from position i.
			dbc.fetchMetaDataAt(met, i);
			if (khat.get(colname) != null)
				dbc.setKeyField(true);
			flist.addElement(dbc);
		}
	}


	/**
	 * Clears the selection, after which every column is generated again.
	 */
	public void removeAllFields()
	{
		if (selhat == null)
			return;
		selhat.clear();
	}


	public void removeAllMapClasses()
	{
		if (mlist == null)
			return;
		mlist.removeAllElements();
	}


	/**
	 * Removes all user-defined fields; schemaTable columns are not affected.
	 */
	public void removeDefinedFields()
	{
		if (ufhat == null)
			return;
		ufhat.clear();
	}


	public void removeField(String field)
	{
		if (field == null)
			return;
		if (selhat == null)
			return;
		selhat.remove(field);
	}


	/**
	 * Save the JAVA file, use default name, and default directory. You have to specify the directory
	 * and file name while you use save().
	 * @see saveAs();
	 */
	public void save() throws java.io.IOException
	{
		// Writes to the normalised directory plus the default output name.
		saveAs(getDirectory() + getOutfileName());
	}


	/**
	 * Save the JAVA file with the specified File name.
	 * @see save();
	 * @see setDirectory();
	 */
	public void saveAs(String filename) throws java.io.IOException
	{
		FileOutputStream fileoutput = null;
		// Missing parent directories are created; an existing file is overwritten.
		File f = new File(filename);
		if (f.exists() == false)
		{
			File fp = f.getParentFile();
			if (fp != null && fp.exists() == false)
				fp.mkdirs();
		}

		fileoutput = new FileOutputStream(filename);
		PrintStream ps = new PrintStream(fileoutput);
		// Writes outBuffer exactly as built, in the platform's default character encoding.
		ps.print(getOutputBuffer());
		ps.close();
		fileoutput.close();
		System.out.println("saving " + filename);

		// The .map file goes to the configured directory under getMapfileName, independent of
		// filename's directory, and starts with a revision keyword line.
		if ((mapbuf != null) && (mapbuf.toString().equals("") == false))
		{
			String mapfile = getDirectory() + getMapfileName();
			fileoutput = new FileOutputStream(mapfile);
			ps = new PrintStream(fileoutput);
			ps.print("# $");
			ps.println("Revision$");
			ps.print(mapbuf);
			ps.close();
			fileoutput.close();
			System.out.println("saving " + mapfile);
		}
		// Clearing mapbuf means a second save does not rewrite the .map file unless new mappings
		// are added.
		mapbuf = null;

		// Compile errors are printed and do not make the save fail.
		if (isCompile() == true)
		{
			try
			{
				compile(filename);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}


	/**
	 * Save the mapper file, use default name and default directory.
	 */
	public void saveMapper() throws IOException
	{
		saveMapperAs(getDirectory() + getOutMapfileName());
	}


	/**
	 * Save the mapper file with the specified file name.
	 */
	public void saveMapperAs(String filename) throws IOException
	{
		// Nothing is written when no mapper source was built.
		if (mapBuffer == null)
			return;

		File f = new File(filename);
		if (f.exists() == false)
		{
			File fp = f.getParentFile();
			if (fp != null && fp.exists() == false)
				fp.mkdirs();
		}
		FileOutputStream fileoutput = null;
		fileoutput = new FileOutputStream(filename);
		PrintStream ps = new PrintStream(fileoutput);
		ps.print(mapBuffer);
		ps.close();
		fileoutput.close();
		System.out.println("saving " + filename);

		if (isCompile() == true)
		{
			try
			{
				compile(filename);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}


	/**
	 * Select the fields of a comma separated list
	 */
	public void selectFields(String fieldsList)
	{
		if (fieldsList == null)
			return;

		// Adds each comma-separated name to the selection; empty tokens are skipped.
		StringTokenizer token = new StringTokenizer(fieldsList, ",");
		while (token.hasMoreElements())
		{
			String field = (String) token.nextToken();
			addField(field);
		}
	}


	/**
	 * Specify the class name of the JAVA data bean
	 * If no class name is set, it is derived from the table name,
	 * or is TempTableData when there is no table name
	 */
	public void setClassName(String newClassName)
	{
		className = newClassName;
	}


	/**
	 * @param beanName the collectBeanName to set
	 */
	public void setCollectBeanName(String beanName)
	{
		collectBeanName = beanName;
	}


	/**
	 * use if want to force compile the file class after saveAs()
	 */
	public void setCompile(boolean compile)
	{
		forceCompile = compile;
	}


	/**
	 * Set the connection
	 */
	public void setConnection(Connection newConnection)
	{
		connection = newConnection;
	}


	/**
	 * Set the directory name
	 */
	public void setDirectory(String newDirectory)
	{
		directory = newDirectory;
	}


	/**
	 * Set the driver name
	 */
	public void setDriverName(String newDriverName)
	{
		driverName = newDriverName;
	}


	/**
	 * @param dynamic the dynamicComposeStatement to set
	 */
	public void setDynamicComposeStatement(boolean dynamic)
	{
		dynamicComposeStatement = dynamic;
	}


	/**
	 * set method is insert or update ...
	 * true for insert a record (it is default)
	 * false for update a record
	 */
	public void setInsertMethod(boolean method)
	{
		// false drops the insert and validateInsert methods from the generated bean; the builders
		// read it when they run.
		insertMethod = method;
	}


	public void setMapClass(String className)
	{
		mapClass = className;
	}


	public void setMapfileName(String newMapfileName)
	{
		mapfileName = newMapfileName;
	}


	public void setNewStyle(boolean newStyle)
	{
		this.newStyle = newStyle;
	}


	/**
	 * Specify the JAVA data bean file name
	 * Before you call setOutfileName(), make sure you already called setClassName()
	 */
	public void setOutfileName(String newOutfileName)
	{
		outfileName = newOutfileName;
	}


	/**
	 * @param filename the output mapper file name
	 */
	public void setOutMapfileName(String filename)
	{
		outmapfile = filename;
	}


	/**
	 * Set the package name
	 */
	public void setPackageName(String newPackageName)
	{
		packageName = newPackageName;
	}


	/**
	 * Set the Password
	 */
	public void setPassword(String newPassword)
	{
		password = newPassword;
	}


	/**
	 * Set to use or not for real type ....
	 */
	public void setRealType(boolean newRealType)
	{
		realType = newRealType;
	}


	/** remove mapping field prefix or suffix delimeter */
	public void setRemoveDelimiter(boolean removed)
	{
		removeDelimiter = removed;
	}


	/**
	 * set preparing SQL if you will execution the SQL by yourself ...
	 */
	public void setSQL(String sql)
	{
		// Each line of this text replaces generateBean's collect query; createBean does not use
		// it.
		this.sql = sql;
	}


	/**
	 * true for use SQL with Statement in sql.map
	 */
	public void setStatement(boolean flag)
	{
		// Decides which builder createClass runs.
		sqlflag = flag;
	}


	/**
	 * Set the table name
	 */
	public void setTableName(String newTableName)
	{
		tableName = newTableName;
	}


	/**
	 * Set the database URL
	 */
	public void setUrlName(String newUrlName)
	{
		urlName = newUrlName;
	}


	/** use field prefix in mapping */
	public void setUsePrefix(boolean usage)
	{
		usagePrefix = usage;
	}


	/**
	 * Set the User
	 */
	public void setUser(String newUser)
	{
		user = newUser;
	}


	/**
	 * Diagnostic dump: prints each column's name, type code and mapped type, then the primary key
	 * column names, using the same metadata calls as process.
	 */
	public void test(Connection connection) throws SQLException
	{
		System.out.println("schema ...");
		DatabaseMetaData dmet = connection.getMetaData();
		ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(), "");
		while (crs.next())
		{
			String colname = crs.getString("COLUMN_NAME");
			int coltype = crs.getInt("DATA_TYPE");
			String ctname = getColumnType(coltype);
			System.out.println(colname + " = " + coltype + " " + ctname);
		}

		System.out.println("primary keys ...");
		ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), null, getTableName());
		while (krs.next())
		{
			String colname = krs.getString("COLUMN_NAME");
			System.out.println(colname);
		}

	}

}
