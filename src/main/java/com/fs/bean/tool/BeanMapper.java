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

public class BeanMapper extends VersionAdapter implements Serializable
{

    private               String  version   ="$Revision: FS-20140812-204500 $";
    private static        String  LF=System.getProperty( "line.separator" );
    private               String  urlName;
    private               String  packageName;
    private               String  driverName;
    private               String  outfileName;
    private               String  tableName;
    private               Connection connection;
    private               String user, password;
    private               StringBuffer outBuffer;
    private               StringBuffer mapBuffer;
    private               String className;
    private               String directory;
    private               boolean realType=false;
    private               Vector  flist=null;
    private               Hashtable ufhat=null;
    private               Hashtable keyhat=null;

    private               String mapClass=null;
    private               Hashtable maphat=new Hashtable();
    private               Hashtable mapperhat = new Hashtable();
    private               Hashtable fnhat=new Hashtable();
    private               Vector mlist=null;   // auxillary class
    private               Hashtable  selhat=new Hashtable();
    private               boolean insertMethod=true;
    private               boolean sqlflag=false;
    private               boolean forceCompile=true;
    private               String mapfileName=null;
    private               StringBuffer mapbuf=null;
    protected  Hashtable  schemaTable=null;
    private               boolean dynamicComposeStatement=true;
    private               boolean usagePrefix=true;
    private               boolean newStyle=false;
    private               boolean removeDelimiter=false;
    private               boolean compileError=false;
    private               String compileMessage=null;
    private               String collectBeanName=null;
    private               String outmapfile=null;
    private               String sql=null;

    public BeanMapper()
    {
     System.out.println(getClass().getName()+" version "+version);
    }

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
          case Types.CLOB:
          case Types.NCLOB:
          case Types.SQLXML:
            return "Clob";
          case Types.BLOB:
            return "Blob";
          case Types.LONGVARBINARY:
            return "Bytes";
          default:
            return "String";
        }

    }
    public static void main(String args[])
    {
     try
     {
     boolean qtables=false;
     String asfile=null;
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
        if (args.length>(i+1))
          mapper.definedKeys(args[i+1]);
       }
       else
       if (para.equals("-g"))
       {
        if (args.length>(i+1))
            mapper.selectFields(args[i+1]);
       }
       else
       if (para.equals("-gi"))
       {
        if (args.length>(i+1))
        {
         String met = args[i+1];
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
         if (args.length>(i+1))
          mapper.mapping(args[i+1]);
        }
       else
       if (para.equals("-df"))
       {
        if (args.length>(i+1))
         mapper.definedField(args[i+1]);
       }
       else
       if (para.equals("-ds"))
       {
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
       mapper.setDynamicComposeStatement(true);
       if (args.length>(i+1))
       if (args[i+1].charAt(0)!='-')
        mapper.setDynamicComposeStatement( Boolean.valueOf( args[i+1] ) );
       }
       else
       if (para.equals("-new"))
       {
       mapper.setNewStyle(true);
       if (args.length>(i+1))
       if (args[i+1].charAt(0)!='-')
        mapper.setNewStyle( Boolean.valueOf( args[i+1] ) );
       }
       else
       if (para.equals("-prefix"))
       {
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
        usage();
        System.exit(0);
       }
     }

     if (qtables)
     {
      List<String> tablist=mapper.getTables();
      System.out.println(tablist);
      return;
     }

     if ((asfile!=null)&&(!asfile.equals("")))
     mapper.setClassName(asfile);

     if (mapfile!=null)
     mapper.loadMapfile( mapfile ); // must before execute.

     mapper.setCompile(compile);    // must before execute
     mapper.setStatement(sqlflag);  // must before execute
     mapper.execute();
     if (savefile)
     {
      mapper.save();
      mapper.saveMapper();
     }

    }
    else
    usage();
    }
    catch(Exception ex)
    {
    ex.printStackTrace();
    }
    }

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

    private String getMethodName( String colname )
    {
     if (colname==null) return colname;
     if ( isNewStyle() )
     {
      int idx = colname.indexOf("_");
      if (idx>=0)
      {
       String prefix="";
       if (idx>0)
        prefix=colname.substring(0,idx);
       colname = colname.substring(idx+1);
       idx = colname.indexOf("_");
       while (idx>=0)
       {
        colname = colname.substring(0,idx)+colname.substring(idx+1);
        idx = colname.indexOf("_");
       }
       colname=(isUsePrefix()?prefix:"")+colname;
      }
     }
     else  //old
     {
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
     String newcolname = ch+colname.substring(1).toLowerCase();
     return newcolname;
    }

    // mark the columns of flist whose names are in keyhat as key fields
    protected void assignKeys( Hashtable keyhat )
    {
     if (keyhat==null) return;
     if (flist==null) return;
     int isz = flist.size();
     for (int i=0; i<isz; i++)
     {
      DBColumn dbc = (DBColumn)flist.elementAt(i);
      if (dbc==null) continue;
      String key = dbc.getColumnName();
      if ( keyhat.get(key)!=null )
      {
       dbc.setKeyField(true);
      }
     }

    }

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
    
public void addDBColumn( DBColumn column ) 
{
 if (column==null) return;
 if (flist==null)
    flist=new Vector();
 flist.add( column );
}

public void addField(String field)  
{
 if (field==null) return;
 if (selhat==null) 
     selhat=new Hashtable();
 selhat.put( field , field );
}

public void addKey( String keyfield )
{
 if (keyfield==null) return;
 if (keyhat==null) keyhat = new Hashtable();
 keyhat.put(keyfield, keyfield);
}

public void addMapClass( String className)
{
 if (className==null) return;
 if (mlist==null)
    mlist=new Vector();
 mlist.addElement(className);
}

public void clear()
{
 if (flist!=null) flist.clear();
}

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

public boolean compile( String filename )
 throws Exception
{
 StringBuffer buf  = new StringBuffer();
 compileError=false;
 boolean result=true;
 System.out.println("javac "+filename);
 Process process = Runtime.getRuntime().exec("javac \""+filename+"\"");
 String text;
 System.out.println("compiling ...");
 process.waitFor();
 System.out.println("compile finished ...");
 try {
 BufferedReader bis = new BufferedReader(new InputStreamReader(process.getInputStream()));
 text=bis.readLine();
 while (text!=null)
 {
  System.out.println(text);
  text=bis.readLine();
 }
 } catch(Exception ignore) { }
 try
 {
  BufferedReader bos = new BufferedReader(new InputStreamReader(process.getErrorStream()));
  text=bos.readLine();
  while (text!=null)
  {
   result=false;
   compileError=true;
   System.out.println(text);
   buf.append( text );
   buf.append("\n");
   text=bos.readLine();
  }
 }
 catch (Exception ignore) {  }
 compileMessage=buf.toString();
 return result;
}

}
