package com.fs.bean.tool;
import com.fs.bean.util.BeanUtility;
import com.fs.dev.version.VersionAdapter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Generator extends VersionAdapter implements java.io.Serializable {

  private String beanName = null;
  private String caption = null;
  private String fileName = null;
  private String directory = "";
  private String folder = null;
  private String beanDirectory = null;
  private String taglib = null;
  private boolean debug = false;
  private boolean tagflag = false;
  private String packing = "com.fs.bean";
  private boolean ignoreBean = false;
  private String detailBeanName = null;
  private String masterBeanName = null;
  private String subBeanName = null;
  private boolean forceCompile = false;
  private String detailTitle = null;
  private String masterTitle = null;
  private String subTitle = null;
  private boolean demoMode = false;
  private boolean nativeFlag = false;
  private boolean unicodeFlag = false;
  private boolean lowerFlag = true;
  private boolean bypassFlag = true;
  private int depth = 0;
  private Document doc = null;
  private Hashtable hash = new Hashtable();
  private String whereJSP = "jsp";
  private boolean mainflag = false;
  private boolean ctinclude = false;
  private String contentType = "text/html; charset=windows-874";
  private String lookupContentType = "text/xml; charset=windows-874";
  private String serverVersion = "5";
  private boolean autoFillDesc = false;
  private boolean labelflag = false;
  private boolean ignorePath = false;
  private boolean xmlControler = false;
  private boolean detailFlag = false;
  private boolean jsfileflag = false;
  private String detailPrefix = "fs";

public String getBeanDirectory(){
   return beanDirectory;
}
public String getBeanName(){
   return beanName;
}
public String getCaption(){
    return caption;
}
public String getContentType(){
  return contentType;
}
public static String getDefault( String key ){
   if ( key == null ) return null;
   return (String)dclass.get( key );
}
public int getDepth(){
    return depth;
}
public String getDetailBean(){
    return detailBeanName;
}
public String getDetailPrefix(){
    return detailPrefix;
}
protected String getDetailTitle(){
   if ( detailTitle != null && !detailTitle.trim().equals("") ) {
     return detailTitle;
   }else{
     return getCaption();
   }
}

public String getDirectory(){
    return directory;
}
public Vector getElementsByTagName( String tagname ){
    return getElementsByTagName( tagname, 0 ); //default no detail
}
public Vector getElementsByTagName( String tagname, int depth ){
   Vector result = new Vector();
   if ( tagname == null || tagname.equals("") ) return result;
   if ( doc == null ) return result;
   NodeList nl = doc.getElementsByTagName( tagname );
   if ( nl != null ){
      int isz = nl.getLength();
      for ( int i=0 ; i < isz ; i++ ){
         Node itemnode = nl.item(i);
         Hashtable ahat = new Hashtable();
         if ( depth > 0 ) {
           Vector elem = new Vector();
           readContent( itemnode, depth, elem, ahat );
           ahat.put( itemnode.getNodeName(), elem );
         }else{
           readContent( itemnode, depth, result, ahat );
         }
         result.addElement( ahat );
      }
      return result;
   }else{
      return result;
   }
}
public String getFileName(){
    return fileName;
}
public String getFolder(){
    return folder;
}
public String getJSPPath(){
   return whereJSP;
}
public String getLookupContent(){
  return lookupContentType;
}
public String getMasterBean(){
  return masterBeanName;
}
protected String getMasterTitle(){
   if ( masterTitle != null && !masterTitle.trim().equals("") ) {
     return masterTitle;
   }else{
     return getCaption();
   }
}
private int getMaxColumn( Vector scrvec, String tagname ) throws Exception {
   if ( scrvec == null ) return 0;
   int result = 0;
   int jsz = scrvec.size();
   for ( int j=0; j < jsz; j++ ){
      Hashtable rowhat = (Hashtable)scrvec.elementAt( j );
      if ( rowhat == null ) continue;
      Vector rowvec = (Vector)rowhat.get("input");
      String fieldset = (String)rowhat.get("fieldset");
      boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));
      String visible = ( String )rowhat.get("visible");
      if ( visible != null &&
           visible.equalsIgnoreCase("false") ) {
        continue;
      }
      int colcount = 0;
      if ( rowvec != null ) {
           int ksz = rowvec.size();
           for ( int k=0; k < ksz; k++ ){
             Hashtable inhat = (Hashtable)rowvec.elementAt( k );
             visible = ( String )inhat.get("visible");
             if ( visible != null &&
                  visible.equalsIgnoreCase("false") ) {
               continue; //not incounter
             }
             BeanInput inf = new BeanInput( inhat );
             if ( inf != null ){
                int type = inf.getActionType();
                String instr = inf.parseInput();
                if ( instr != null ){
                  if ( type == 98 ){
                    if ( inf.getLabel() != null ) {
                        colcount++;
                    }
                      colcount++;
                  }else if ( type == 97  ) {
                     if ( isTag() ){

                        if ( inf.getLabel() != null ) {
                            colcount++;
                        }
                        colcount++;
                     }
                  }else if ( type == 99 ) {
                   if ( !tagname.equalsIgnoreCase("detail") &&
                        !tagname.equalsIgnoreCase("subdetail") &&
                        !tagname.equalsIgnoreCase("master") ) {
                        colcount++;
                    }
                  }

                }
             }
           }
      }
      if ( fieldflag ) {
        colcount = 1;
      }
      if ( result < colcount ) {
           result = colcount;
      }
   }
   return result;
}
protected String getOrderFields( TreeMap orderhat ){
   if ( orderhat == null ) return "";
   Vector vec = new Vector();
   Hashtable hat = new Hashtable();
   StringBuffer buf = new StringBuffer();
   for ( Iterator it = orderhat.keySet().iterator();
         it.hasNext(); ){
         Integer key = (Integer)it.next();
         String item = (String)orderhat.get( key );
         if ( hat.get( item ) == null  ) {
             vec.addElement( item );
         }
         hat.put( item, item ); //mark duplication
   }
   for ( int i=0,isz=vec.size(); i < isz; i++ ){
         String item = (String)vec.elementAt( i );
         if ( !buf.toString().equals("")  ) {
                buf.append( "," );
         }
         buf.append( "\""+ item +"\"" );
   }
   return buf.toString();
}
protected int getOrderKey( String id, TreeMap orderhat ){
   if ( id == null ) return -1; //can't find key because of unknown.
   if ( orderhat == null ) return -2; //can't find key because of null.
   Vector vec = new Vector();
   Hashtable hat = new Hashtable();
   for ( Iterator it = orderhat.keySet().iterator();
         it.hasNext(); ){
         Integer key = (Integer)it.next();
         String kstr = key+"";
         if ( kstr.equals( id ) )  return vec.size();
         String item = (String)orderhat.get( key );
         if ( hat.get( item ) == null  ) {
             vec.addElement( item );
         }
         hat.put( item, item ); //mark duplication
   }
   return -3; //can't find key because of not in vector.
}
public String getPackage(){
    return packing;
}
public String getProgramName(){
    return progName;
}

/**
 * return prop
 */
public static String getProperty(String strg) {
   if ( strg == null ) return null;
   if ( strg.equals("PID") ) {
    return progName;
   }
   String result = prop.getProperty( strg );
   if ( result == null ) {
     return (String)dfield.get( strg );
   }else{
     return result;
   }
}
public Hashtable getRootAttributes(){
    return hash;
}
public String getServerVersion(){
     return serverVersion;
}
public String getSubBean(){
    return subBeanName;
}
protected String getSubTitle(){
   if ( subTitle != null && !subTitle.trim().equals("") ) { //set display
     return subTitle;
   }else{
     return getCaption();
   }
}
public String getTagLib(){
    return taglib;
}
/**
 * return prop
 */
public static String getTagProperty(String strg) {
   if ( strg == null ) return null;
   String result = tprop.getProperty( strg );
   if ( result != null ) {
      String maptype = (String)dfield.get( result );
      if ( maptype != null ) {
             return maptype;
      }
   }else{
        String maptype = (String)dfield.get( strg );
        if ( maptype != null ) {
             return maptype;
        }
   }
   return null;
}
private  static Hashtable dclass = new Hashtable();
private static Hashtable dfield = null;
private static String[] ACCOUNT_LIST = {"mktaccount","teamaccount","tradeaccount"};
private static Properties prop = null;
private static Properties tprop = null;
private static String progName = null;
private void initialize(){
  String profile = System.getProperty("bean.properties");
  if ( profile != null  ){
     try{
       FileInputStream file = new FileInputStream( profile );
       prop.load( file );
     }catch( Exception ex ){
       //ignore, keep default properties.
     }
  }
  profile = System.getProperty("tag.properties");
  if ( profile != null  ){
     try{
       FileInputStream file = new FileInputStream( profile );
       tprop.load( file );
     }catch( Exception ex ){
       //ignore, keep default properties.
     }
  }
}

private boolean isAccountTag( String tag ) {
   if ( tag == null ) return false;
   for ( int i=0 ; i < ACCOUNT_LIST.length ; i++ ){
       if ( tag.equals(  ACCOUNT_LIST[ i ] )  ){
           return true;
       }
   }
   return false;
}
public boolean isAutoFillDescription() {
   return autoFillDesc;
}
public boolean isBypass() {
   return bypassFlag;
}
public boolean isCompile(){
    return forceCompile;
}
public boolean isCreateJSFile(){
   return jsfileflag;
}
public boolean isCreateLabelFile(){
   return labelflag;
}
public boolean isCreateMain(){
   return mainflag;
}
public boolean isDebug(){
    return debug;
}
public boolean isDemoMode(){
     return demoMode;
}
public boolean isDetailGenerator(){
   return detailFlag;
}
public boolean isIgnoreBean(){
    return ignoreBean;
}
public boolean isIgnorePath(){
  return ignorePath;
}
public boolean isIncludeContent(){
  return ctinclude;
}
public boolean isLowerFolder(){
   return lowerFlag;
}
public boolean isTag(){
    if ( !tagflag ) {
         tagflag = (getTagLib() != null && !getTagLib().equals(""));
    }
    return tagflag;
}
public boolean isXmlControler(){
   return xmlControler;
}
public Vector loadXML( InputStream is  ) throws Exception {

      System.out.println("load XML : "+is);

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware( true );
      try {
          // do not resolve external entities or DTDs
          dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
          dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
          dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      } catch (ParserConfigurationException pce) {
          //feature not supported by this parser
      }

       DocumentBuilder db = null;
       try {
           db = dbf.newDocumentBuilder();
       } catch (ParserConfigurationException pce) {
           System.err.println(pce);
           System.exit(1);
       }

       // parse the input file
       java.io.OutputStreamWriter errorWriter = new java.io.OutputStreamWriter(System.err, "UTF-8");
       db.setErrorHandler(new DOMErrorHandler(new java.io.PrintWriter(errorWriter, true)));
       doc = null;
       try {
           System.out.println( db );
           doc = db.parse( is );
       } catch (SAXException se) {
           se.printStackTrace();
           return null;
       } catch (IOException ioe) {
           ioe.printStackTrace();
           return null;
       }
     return extractContent( doc.getFirstChild() );
}
public Vector loadXML( String xml  ) throws Exception {
      if ( xml == null ) return null;
      if ( xml.equals( "" ) ) return null;

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware( true );
      try {
          // do not resolve external entities or DTDs
          dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
          dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
          dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      } catch (ParserConfigurationException pce) {
          //feature not supported by this parser
      }

       DocumentBuilder db = null;
       try {
           db = dbf.newDocumentBuilder();
       } catch (ParserConfigurationException pce) {
           System.err.println(pce);
           System.exit(1);
       }

       // parse the input string
       java.io.OutputStreamWriter errorWriter = new java.io.OutputStreamWriter(System.err, "UTF-8");
       db.setErrorHandler(new DOMErrorHandler(new java.io.PrintWriter(errorWriter, true)));
       doc = null;
       try {
           System.out.println( db );
           ByteArrayInputStream is = new ByteArrayInputStream( xml.getBytes() );
           doc = db.parse( is );
       } catch (SAXException se) {
           se.printStackTrace();
           return null;
       } catch (IOException ioe) {
           ioe.printStackTrace();
           return null;
       }
     return extractContent( doc.getFirstChild() );
}
/**
 * program process command lines :
 *  -f(required) file name
 *  -d(optional) directory name
 *  -bd(optional) bean directory name
 *  -p(optional) debug
 *  -unicode(optional)
 *  -native(optional)
 *  -xml(optional)
 *@param args String[]
 */
public static void main(String[] args) {
   if ( args.length > 0 ) {
       String filename = null;
       String dir = "";
       String bdir = null;
       boolean debug = false;
       boolean demoMode = false;
       boolean msflag = false;
       boolean uniflag = false;
       boolean lowerflag = true;
       boolean compile = false;
       boolean bypass = true;
       boolean validate = true;
       String  folder = null;
       String  jspPath = null;
       boolean mainflag = false;
       boolean ctflag = false;
       String content = null;
       String lookupContent = null;
       String version = null;
       boolean afflag = false;
       boolean labelflag = false;
       boolean xmlflag = false;
       boolean detflag = false;
       boolean jsflag = false;
       int i = 0 ;
       for ( int isz=args.length; i < isz ; i++ ) {
           String para = args[ i ];
           if ( para.equalsIgnoreCase("-f") ) {
           if ( args.length > i + 1 ) {
                filename = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-d") ) {
           if ( args.length > i + 1 ) {
                dir = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-bd") ) {
           if ( args.length > i + 1 ) {
                bdir = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-fd") ) {
           if ( args.length > i + 1 ) {
                folder = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-jpath") ) {
           if ( args.length > i + 1 ) {
                jspPath = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-cmp") ) {
                compile = true;
           }else if ( para.equalsIgnoreCase("-p") ) {
                debug = true;
           }else if ( para.equalsIgnoreCase("-demo") ) {
                demoMode = true;
           }else if ( para.equalsIgnoreCase("-unicode") ) {
                uniflag = true;
           }else if ( para.equalsIgnoreCase("-native") ) {
                msflag = true;
           }else if ( para.equalsIgnoreCase("-upper") ) {
                lowerflag = false;
           }else if ( para.equalsIgnoreCase("-lower") ) {
                lowerflag = true;
           }else if ( para.equalsIgnoreCase("-nopass") ) {
                bypass = false;
           }else if ( para.equalsIgnoreCase("-noaccount") ) {
                validate = false;
           }else if ( para.equalsIgnoreCase("-main") ) {
                mainflag = true;
           }else if ( para.equalsIgnoreCase("-ct") ) {
                ctflag = true;
           }else if ( para.equalsIgnoreCase("-autofill") ) {
                afflag = true;
           }else if ( para.equalsIgnoreCase("-ctx") ) {
           if ( args.length > i + 1 ) {
                content = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-lctx") ) {
           if ( args.length > i + 1 ) {
                lookupContent = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-version") ) {
           if ( args.length > i + 1 ) {
                version = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-label") ) {
                labelflag = true;
           }else if ( para.equalsIgnoreCase("-ignore") ) {
                //accepted, no effect
           }else if ( para.equalsIgnoreCase("-xml") ) {
                xmlflag = true;
           }else if ( para.equalsIgnoreCase("-det") ) {
                detflag = true;
           }else if ( para.equalsIgnoreCase("-js") ) {
                jsflag = true;
           }else if ( para.equalsIgnoreCase("-prefix") ) {
                //accepted, no effect
           }
       }
       if ( filename != null ) {
            try {
             Generator gener = new Generator();
             gener.setFileName( filename );
             gener.setDirectory( dir );
             gener.setBeanDirectory( bdir );
             gener.setDebug( debug );
             gener.setDemoMode( demoMode );
             if ( msflag ) {
                   gener.convertToNative( true );
             }
             if ( uniflag ) {
                   gener.convertToUnicode( true );
             }
             gener.setLowerFolder( lowerflag );
             gener.setFolder( folder );
             gener.setCompile( compile );
             gener.setBypass( bypass );
             gener.setValidateAccount( validate );
             if ( jspPath != null ) {
                  gener.setJSPPath( jspPath );
             }
             gener.setCreateMain( mainflag );
             gener.setIncludeContent( ctflag );
             if ( content != null ) {
                  gener.setContentType( content );
             }
             if ( lookupContent != null ) {
                  gener.setLookupContent( lookupContent );
             }
             if ( version != null ) {
                  gener.setServerVersion( version );
             }
             gener.setAutoFillDescription( afflag );
             gener.setCreateLabelFile( labelflag );
             gener.setXmlControler( xmlflag );
             gener.setDetailGenerator( detflag );
             gener.setCreateJSFile( jsflag );
             gener.generate();
            }catch( Exception ex ) {
                 ex.printStackTrace();
            }
       }
   }else{
       usage();
   }
}
public void readContent( Node node, int level, Vector alist, Hashtable ahash ){
     if ( node == null ) return;
     if ( level < 0 ) return;
     if ( alist == null ) return;
     if ( ahash == null ) return;
                if ( node.getNodeType() == Node.ELEMENT_NODE ) {
                     ahash.put( "XMLTAG", node.getNodeName() );
                     if ( node.getNodeName().equals( "bypass" ) ) {
                          //bypass reading as node = element
                          StringBuffer buf = new StringBuffer();
                          for ( int k=0,ksz=node.getChildNodes().getLength(); k < ksz ; k++ ){
                                buf.append( node.getChildNodes().item( k ).toString() );
                           }
                           String value = buf.toString();
                           if ( nativeFlag ) {
                              value = BeanUtility.unicodeToNative( value );
                           }else if ( unicodeFlag ) {
                              value = BeanUtility.nativeToUnicode( value );
                           }
                           ahash.put( "XML"+node.getNodeName().toUpperCase(), value );
                           return;
                     }
                     for ( int k=0,ksz=node.getAttributes().getLength(); k < ksz ; k++ ){
                            Node  attr = node.getAttributes().item( k );

                            String value = attr.getNodeValue();
                            if ( value == null ) value = "";
                            if ( nativeFlag ) {
                                  value = BeanUtility.unicodeToNative( value );
                            }else if ( unicodeFlag ) {
                                  value = BeanUtility.nativeToUnicode( value );
                            }
                            ahash.put( attr.getNodeName(), value.trim() );
                    }
                }
                for ( int i=0,isz=node.getChildNodes().getLength(); i < isz ; i++ ){
                    Node itemnode = node.getChildNodes().item( i );
                    if ( itemnode.getNodeType() == Node.TEXT_NODE ) {
                         String value = itemnode.getNodeValue();
                         if ( value == null ) value = "";
                         if ( nativeFlag ) {
                              value = BeanUtility.unicodeToNative( value );
                         }else if ( unicodeFlag ) {
                              value = BeanUtility.nativeToUnicode( value );
                         }
                         ahash.put( itemnode.getParentNode().getNodeName(), value.trim() );
                    }else
                    if ( itemnode.getNodeType() == Node.ELEMENT_NODE ) {
                         if ( level >= 1 ) {
                              Hashtable itemhash =  new Hashtable();
                              alist.addElement( itemhash );
                              if ( itemnode.getNodeType() == Node.ELEMENT_NODE ) {
                                   itemhash.put( "XMLTAG", itemnode.getNodeName() );
                                   if ( itemnode.getNodeName().equals( "bypass" ) ) {
                                      //bypass reading as node = element
                                      StringBuffer buf = new StringBuffer();
                                      for ( int k=0, ksz=itemnode.getChildNodes().getLength(); k < ksz ; k++ ){
                                          buf.append( itemnode.getChildNodes().item( k ).toString() );
                                      }
                                      String value = buf.toString();
                                      if ( nativeFlag ) {
                                         value = BeanUtility.unicodeToNative( value );
                                      }else if ( unicodeFlag ) {
                                         value = BeanUtility.nativeToUnicode( value );
                                      }
                                      itemhash.put( "XML"+itemnode.getNodeName().toUpperCase(), value );
                                   }else {
                                       for ( int k=0,ksz=itemnode.getAttributes().getLength(); k < ksz ; k++ ){
                                            Node  attr = itemnode.getAttributes().item( k );
                                            String value = attr.getNodeValue();
                                            if ( value == null ) value = "";
                                            if ( nativeFlag ) {
                                               value = BeanUtility.unicodeToNative( value );
                                            }else if ( unicodeFlag ) {
                                               value = BeanUtility.nativeToUnicode( value );
                                            }
                                            itemhash.put( attr.getNodeName(), value );
                                         }
                                   }
                              }
                              Vector elmlist = null;
                              for ( int j=0, jsz= itemnode.getChildNodes().getLength(); j < jsz ; j++ ){
                                  Node elmnode = itemnode.getChildNodes().item( j );
                                  if ( elmnode.getNodeType() == Node.ELEMENT_NODE ) {
                                       if ( elmnode.getNodeName().equalsIgnoreCase( "bypass" ) ) {
                                            //bypass
                                              StringBuffer buf = new StringBuffer();
                                              for ( int k=0,ksz=elmnode.getChildNodes().getLength(); k < ksz ; k++ ){
                                                    buf.append( elmnode.getChildNodes().item( k ).toString() );
                                               }
                                               String value = buf.toString();
                                               if ( nativeFlag ) {
                                                  value = BeanUtility.unicodeToNative( value );
                                               }else if ( unicodeFlag ) {
                                                  value = BeanUtility.nativeToUnicode( value );
                                               }
                                               itemhash.put( "XML"+elmnode.getNodeName().toUpperCase(), value );
                                       }else{
                                           elmlist = (Vector)itemhash.get( elmnode.getNodeName() );
                                           if ( elmlist == null ) {
                                                elmlist = new Vector();
                                                itemhash.put( elmnode.getNodeName(), elmlist );
                                           }
                                       }
                                  }
                              }
                              readContent( itemnode, level - 1, elmlist, itemhash );//Recursive call
                         }else{
                              Node txtnode = itemnode.getFirstChild();
                              if ( txtnode != null ) {
                                   String value = txtnode.getNodeValue();
                                   if ( value == null ) value = "";
                                   if ( nativeFlag ) {
                                        value = BeanUtility.unicodeToNative( value );
                                   }else if ( unicodeFlag ) {
                                        value = BeanUtility.nativeToUnicode( value );
                                   }
                                   ahash.put( itemnode.getNodeName(), value.trim() );
                              }else{
                                   ahash.put( itemnode.getNodeName(), "" );
                              }
                         }
                    }
                }
}
public void setAutoFillDescription( boolean autoFill ) {
   autoFillDesc = autoFill;
}
public void setBeanDirectory( String directory ){
   beanDirectory = directory;
}
public void setBeanName( String name ){
     beanName = name;
}
public void setBypass( boolean bypass ) {
   bypassFlag = bypass;
}
public void setCaption( String cap ){
      caption = cap;
}
}
