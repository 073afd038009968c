/*
 * Generates the Java source of a BeanSchema subclass, plus a label XML file, from an XML screen
 * description. generate parses the input file into a DOM and reads the root element's attributes
 * (name, desc, bean) into the shared hash. It then collects each screen element's children as
 * Hashtables. execute wraps those children as BeanInput objects and reads back programmer code
 * blocks from any existing bean source. It writes the regenerated bean, optionally runs javac on
 * it, and writes the label file. The fields doc and hash are shared state filled by loadXML
 * through readContent, so loadXML must run before getRootAttributes or getElementsByTagName return
 * anything.
 */
package com.fs.bean.tool;

import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Automatically generate the source code and XML configuration file for a BeanSchema.
 */
public class Narrator extends com.fs.dev.version.VersionAdapter implements ConfirmInterface, Serializable
{
    /**
     * Every line emitted into the generated Java and XML files ends with this platform line
     * separator.
     */
    private static String LF = System.getProperty("line.separator");
    static final String outputEncoding = "UTF-8";
        
    /**
     * Warnings are only printed, so parsing goes on. Errors and fatal errors are rethrown as
     * SAXException, which loadXML catches before returning null.
     */
    private static class DOMErrorHandler implements org.xml.sax.ErrorHandler {
        private PrintWriter out ;

        DOMErrorHandler(PrintWriter out) {
            this.out = out;
        }

        /**
         * A missing system id is printed as the text null, giving for example URI=null Line=3:
         * followed by the parser message.
         */
        private String getParseExceptionInfo(org.xml.sax.SAXParseException spe) {
            String systemId = spe.getSystemId();

            if (systemId == null) {
                systemId = "null";
            }

            String info = "URI="+systemId+" Line="
                          +spe.getLineNumber() +": " +
                          spe.getMessage();

            return info;
        }

        public void warning(org.xml.sax.SAXParseException spe) throws org.xml.sax.SAXException {
            out.println("Warning: " +getParseExceptionInfo(spe));
        }

        public void error(org.xml.sax.SAXParseException spe) throws org.xml.sax.SAXException {
            String message =
                "Error: " +getParseExceptionInfo(spe);

            throw new org.xml.sax.SAXException(message);
        }

        public void fatalError(org.xml.sax.SAXParseException spe) throws org.xml.sax.SAXException {
            String message =
                "Fatal Error: " +getParseExceptionInfo(spe);

            throw new org.xml.sax.SAXException(message);
        }
    }

    ///member & declaration remember me this way
    private int depth=0;
    /**
     * Holds the last parsed document. loadXML sets it to null before each parse, so a failed parse
     * leaves no stale tree for getElementsByTagName.
     */
    private org.w3c.dom.Document doc = null;
    /**
     * Filled by extractContent with the root element's XMLTAG, attributes and child text. Each
     * extractContent call replaces it with a new table, and getRootAttributes returns it as is.
     */
    private Hashtable hash = new Hashtable();
    /**
     * When set, every attribute and text value read by readContent goes through unicodeToNative.
     * This flag wins over unicodeFlag when both are set.
     */
    private boolean nativeFlag = false;
    private boolean unicodeFlag = false;
    private String fileName = null;
    private String directory = "";
    /**
     * The default package. It is written into the generated source and also becomes the bean's
     * output path, with dots turned into path separators.
     */
    private String packing = "com.fs.bean";
    private String progName = null;
    private String caption = null;
    private String beanName = null;
    /**
     * When null, execute derives the bean path from directory and package.
     */
    private String beanDirectory = null;

    private boolean forceCompile = false;
    /**
     * When false, an existing label file is overwritten without any prompt.
     */
    private boolean ask = true;
    private ConfirmInterface confirm = null;

    /**
     * Points confirm at this object, so overwrite questions go through this class's own console
     * prompt in isConfirm.
     */
    public Narrator() {
        this.confirm = this;
    }

    ///public static function
    public static String convertString(String src,char oldChar,char newChar) {
        if (src==null)
            return(src);
        int idx = src.indexOf(""+oldChar);
        while (idx >= 0) {
            src = src.replace(oldChar,newChar);
            idx = src.indexOf(""+oldChar);
        }
        return(src);
    }

    ///public method
    public void convertToNative(boolean flag) {
        this.nativeFlag = flag;
    }
    
	public void convertToUnicode(boolean flag) {
		this.unicodeFlag = flag;
	}

    public boolean isAsk() {
        return ask;
    }

    public void setAsk(boolean ask) {
        this.ask = ask;
    }

    ///protected method
    protected void execute(Hashtable fhat,Vector scrlist) throws Exception {
        // The root attributes name, desc and bean set the label file name, the caption and the
        // generated class name.
        this.setProgramName((String)fhat.get("name"));
        this.setCaption((String)fhat.get("desc"));
        this.setBeanName((String)fhat.get("bean"));

        // Without an explicit bean directory, the path is directory/WEB-INF/classes/package-path.
        // For example, directory /app with package com.fs.bean gives
        // /app/WEB-INF/classes/com/fs/bean.
        String fsep = System.getProperty("file.separator");
        String bdir = this.getBeanDirectory();
        if (bdir==null) {
            String pk = convertString(getPackage(), '.', fsep.charAt(0));
            bdir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
        }
        BeanReader reader = new BeanReader();
        // The existing bean source is read back so generateBean can reinsert programmer blocks,
        // looked up by pid string keys and cast to StringBuffer.
        Hashtable pidhat = reader.read(bdir+fsep+getBeanName()+".java");

        Vector mflist = new Vector();
        // Null entries in the screen list are skipped. Each remaining Hashtable becomes one
        // BeanInput, in document order.
        int jsz = scrlist.size();
        for (int j = 0; j < jsz; j++) {
            Hashtable inhat = (Hashtable)scrlist.elementAt(j);
            if (inhat!=null) {
                BeanInput inf = new BeanInput(inhat);
                mflist.addElement(inf);
            }
        }

        // Returns null when the bean name is blank or there are no inputs. In that case no source
        // is written or compiled, and the label file is still produced.
        StringBuffer mbeantext = generateBean(pidhat,this.getBeanName(),mflist,null,null);
        if (mbeantext!=null) {
            // Output folders are created only for the derived path, so an explicit bean directory
            // must already exist.
            String dir = getBeanDirectory();
            if (dir==null) {
                String pk = convertString(getPackage(), '.', fsep.charAt(0));
                dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
                File file = new File(dir);
                if (!file.exists())
                    file.mkdirs();
            }
            String filename = dir+fsep+this.getBeanName()+".java";
            System.out.println("saving "+filename);

            // FileWriter uses the platform default charset, unlike the label file, which uses
            // GlobalVariable's encoding.
            FileWriter fout = new FileWriter(filename);
            fout.write(mbeantext.toString());
            fout.close();

            // javac shares this process's console. A nonzero exit code is only reported on stderr,
            // and generation continues.
            if (isCompile()) {
                System.out.println("javac "+filename);
                java.lang.Process process = new java.lang.ProcessBuilder("javac",filename).inheritIO().start();
                int exitCode = process.waitFor();
                if (exitCode!=0)
                    System.err.println("javac "+filename+" failed with exit code "+exitCode);
            }
        }
        ///complete the generation of bean

        this.createLabelFile(mflist);
    }

    /**
     * Writes one element per non-null BeanInput, named by the input's name and holding its label
     * escaped with preserveXML, all inside a single config element with language EN.
     */
    public void createLabelFile(java.util.List mflist) throws Exception
    {
        String fsep = System.getProperty("file.separator");
        String dir = getDirectory();
        dir=getDirectory()+fsep+"WEB-INF"+fsep+"classes";
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        // The file name is the program name in lower case, for example ACCT01 gives acct01.xml
        // under WEB-INF/classes.
        String filename = dir+fsep+getProgramName().toLowerCase()+".xml";
        file = new File(filename);
        // An existing file is kept when the user answers n, or when confirm rejects the event.
        // Setting ask to false skips the question entirely.
        if (file.exists() && isAsk()) {
            if (confirm==null) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
                String reply = "";
                do {
                    System.out.print(filename+" is existing. overwrite? [y/n] ");
                    reply = rd.readLine();
                }
                while (!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
                if (reply.equalsIgnoreCase("n"))
                    return;
            } else if (!confirm.isConfirm(new ConfirmEvent(this,filename)))
				return;
        }

        System.out.println("saving "+filename);
        File jfile = new File(filename);
        // The old file is deleted before the new one is written.
        if (jfile.exists())
            jfile.delete();
        // The same encoding is used for the writer and for the XML declaration, so the declared
        // charset matches the bytes on disk.
        OutputStreamWriter fout = new OutputStreamWriter(new java.io.FileOutputStream(jfile), GlobalVariable.getEncoding());
        fout.write("<?xml version=\"1.0\" encoding=\""+GlobalVariable.getEncoding()+"\"?>"+LF);
        fout.write("<configs>"+LF);
        // The two writes join into a $Id$ keyword in the output.
        fout.write("\t<!-- SCCS id: $Id");
        fout.write("$ -->"+LF);
        fout.write("\t<config language=\"EN\">"+LF);
        if (mflist!=null) {
            int isz = mflist.size();
            for (int i = 0; i < isz; i++) {
                BeanInput inf = (BeanInput)mflist.get(i);
                if (inf!=null) {
                    fout.write("\t\t<"+inf.getName()+">");
                    fout.write(BeanUtility.preserveXML(inf.getLabel())+"</"+inf.getName()+">"+LF);
                }
            }
        }
        fout.write("\t</config>"+LF);
        fout.write("</configs>"+LF);
        fout.close();
    }

    /**
     * Resets hash and walks the node at the configured depth. Root attributes go into hash, and
     * any child tables collected at deeper levels are returned in the Vector. A null node returns
     * null and leaves hash unchanged.
     */
    public Vector extractContent(Node node) {
        if (node==null)
            return(null);
        Vector result = new Vector();
        hash = new Hashtable();
        readContent(node,this.getDepth(),result,hash);
        return(result);
    }

    ///the version of current program #VERSION [UNIQUE VERSION]
    public String fetchVersion() {
        // Appends this class and its revision keyword to the version string built by the
        // superclass.
        return super.fetchVersion()+Narrator.class+"=$Revision: 1.0 $\n";
    }

    ///the run of the program #METHOD
    public void generate() throws Exception {
        // A missing or empty input file name fails before any file is opened.
        if (getFileName()==null || getFileName().equals(""))
            throw new Exception("Input file is not defined");
        InputStream ins = new FileInputStream(getFileName());
		if (nativeFlag) {
			convertToNative(true);
		} 
		else if (unicodeFlag) {
			convertToUnicode(true);
		}
        // The result Vector is ignored. Parsing matters here only for filling doc and hash.
        loadXML(ins);
        Hashtable fhat = getRootAttributes();
        // Depth 1 makes each screen's child elements into separate Hashtables, stored under the
        // key screen.
        Vector scrlist = this.getElementsByTagName("screen",1);
        int isz = scrlist.size();
        for (int i = 0; i < isz; i++) {
            Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
            if (scrhat!=null) {
                // Each screen produces its own bean and label file pass. With several screens,
                // later passes rewrite the same output files.
                Vector scrvec = (Vector)scrhat.get("screen");
                if (scrvec!=null)
                    execute(fhat,scrvec);
            }
        }
    }

    ///Generate base class of the input #METHOD
    protected StringBuffer generateBean(Hashtable pidhat,String bname,Vector flist,String collectClass,String containClass) throws Exception {
        // A blank bean name or an empty input list produces no source at all.
        if (bname==null || bname.equals(""))
            return(null);
        if (flist==null || flist.size()<=0)
            return(null);
        // Programmer blocks use the keys 10000 for members, 20000 for initialization and 30000 for
        // methods.
        int pid = 10000;
        System.out.println("generate bean ... "+bname);

        StringBuffer buf = new StringBuffer();
        if (getPackage()!=null && !getPackage().equals("")) {
            buf.append("package ");
            buf.append(getPackage());
            buf.append(";"+LF);
            buf.append(LF);
        }

        ///default prefix header for description
        buf.append("/*"+LF);
        // Keyword markers are split across appends so that the output contains them as whole $Id$,
        // $RCSfile$, $Revision$ and $Author$ keywords.
        buf.append(" * SCCS id: $");
        buf.append("Id$"+LF);
        buf.append(" * System Name: Internet Securities Backoffice System"+LF);
        buf.append(" * Copyright: Sample Vendor Inc."+LF);
        buf.append(" * Program id: $");
        buf.append("RCSfile$"+LF);
        buf.append(" * Description: Bean generate class"+LF);
        buf.append(" * Version: $");
        buf.append("Revision$"+LF);
        buf.append(" * Programmer: $");
        buf.append("Author$"+LF);
        buf.append(" * Creation date: ");
        // The creation date is taken at generation time, so every regeneration changes the header.
        buf.append(new java.util.Date()+LF);
        buf.append(" */"+LF);
        buf.append(LF);

        ///default import header
        buf.append("import com.fs.bean.misc.*;"+LF);
        buf.append("import com.fs.bean.util.*;"+LF);
        buf.append("import com.fs.bean.gener.*;"+LF);
        buf.append(LF);
        buf.append("public class ");
        buf.append(bname);
        buf.append(" extends BeanSchema {"+LF);

        buf.append(LF);
        buf.append("//#member & declaration remember me this way"+LF);
        // The begin and end markers bracket the programmer block kept in pidhat under this pid.
        // Its key is removed once used, so only unmatched blocks reach the trailing comment.
        buf.append("//#("+pid+") programmer code begin;"+LF);
        if (pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if (pbuf!=null) {
                buf.append(pbuf.toString());
            }
            pidhat.remove(""+pid);
        }
        buf.append("//#("+pid+") programmer code end;"+LF);

        ///constructor method
        buf.append("public ");
        buf.append(bname);
        buf.append("() {"+LF);
        buf.append("\tsuper();"+LF);
        buf.append("}"+LF);

        ///protected initialize method
        buf.append("protected void initialize() {"+LF);
        buf.append("\tsuper.initialize();"+LF);
        // Tracks names already emitted, so a duplicate input name adds only its first addSchema
        // call.
        Hashtable namehat = new Hashtable();
        int isz = flist.size();
        for (int i = 0; i < isz; i++) {
            BeanInput inf = (BeanInput)flist.elementAt(i);
            if (inf!=null) {
                String ftype = inf.parseType();
                if (ftype!=null) {
                    // A blank name is rejected here, but only for inputs whose parseType is not
                    // null.
                    if (inf.getName()==null||inf.getName().trim().equals(""))
                        throw new Exception("Name is undefined");
                    // A name is recorded only after its type parsed. An input with a null type is
                    // not emitted and does not block a later input with the same name.
                    if (namehat.get(inf.getName())==null) {
                        buf.append("\taddSchema(\"");
                        buf.append(inf.getName());
                        buf.append("\",");
                        buf.append(BeanInput.parseSQLType(inf.getSQLType()));
                        buf.append(",");
                        buf.append("\"");
                        // A blank label falls back to the field name, so the schema always gets a
                        // non-empty caption.
                        buf.append((inf.getLabel()!=null && !inf.getLabel().trim().equals(""))?inf.getLabel():inf.getName());
                        buf.append("\"");
                        buf.append(");"+LF);
                    }
                    namehat.put(inf.getName(),inf.getName());
                }
            }
        }
        // execute passes null for both class arguments, so these lines are emitted only by other
        // callers.
        if (collectClass!=null) {
            buf.append("\tcollectClass(");
            if (getPackage()!=null && !getPackage().equals("")) {
                buf.append(getPackage());
                buf.append(".");
            }
            buf.append(collectClass);
            buf.append(".class);" + LF);
        }
        if (containClass!=null) {
            buf.append("\tcontainClass(");
            if (getPackage()!=null && !getPackage().equals("")) {
                buf.append(getPackage());
                buf.append(".");
            }
            buf.append(containClass);
            buf.append(".class);" + LF);
        }

        pid = 20000;
        buf.append("\t//#initialize & assigned always somewhere"+LF);
        buf.append("\t//#("+pid+") programmer code begin;"+LF);
        if (pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if (pbuf!=null) {
                buf.append(pbuf.toString());
            }
            pidhat.remove(""+pid);
        }
        buf.append("\t//#("+pid+") programmer code end;"+LF);
        buf.append("}"+LF);

        ///fetch version method
        buf.append("public String fetchVersion() {"+LF);
        // Writing $Revision and $\n separately yields a $Revision$ keyword inside the generated
        // string literal.
        buf.append("\treturn super.fetchVersion()+");
        buf.append(bname);
        buf.append(".class+\"=$Revision");
        buf.append("$\\n\";"+LF);
        buf.append("}"+LF);

        ///field methods
        namehat.clear();
        int isz1 = flist.size();
        for (int i = 0; i < isz1; i++) {
            BeanInput inf = (BeanInput)flist.elementAt(i);
            if (inf!=null) {
                // Every accessor is typed String whatever the input's SQL type, so this test is
                // always true.
                String ftype = "String";
                if (ftype!=null) {
                    if (namehat.get(inf.getName())==null) {
                        String fname = inf.getName();
                        // Only the first letter is upper-cased, so acctNo produces getAcctNo and
                        // setAcctNo, both bound to the member name acctNo.
                        String ch = ""+fname.charAt(0);
                        String newfname = ch.toUpperCase()+fname.substring(1);
                        buf.append("public ");
                        buf.append(ftype);
                        buf.append(" get");
                        buf.append(newfname);
                        buf.append("() {"+LF);
                        buf.append("\treturn getMember(\"");
                        buf.append(fname);
                        buf.append("\");"+LF);
                        buf.append("}"+LF);
                        buf.append("public void set");
                        buf.append(newfname);
                        buf.append("(");
                        buf.append(ftype);
                        buf.append(" new");
                        buf.append(newfname);
                        buf.append(") {"+LF);
                        buf.append("\tsetMember(\""+fname+"\",new");
                        buf.append(newfname);
                        buf.append(");"+LF);
                        buf.append("}"+LF);
                    }
                    namehat.put(inf.getName(),inf.getName());
                }
            }
        }

        pid = 30000;
        buf.append("//#methods defined everything will flow"+LF);
        buf.append("//#("+pid+") programmer code begin;"+LF);
        if (pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if (pbuf!=null) {
                buf.append(pbuf.toString());
            }
            pidhat.remove(""+pid);
        }
        buf.append("//#("+pid+") programmer code end;"+LF);

        ///keep any leftover programmer code blocks commented out at the end
        if (pidhat!=null && !pidhat.isEmpty()) {
            buf.append("/*"+LF);
            java.util.Enumeration els = pidhat.keys();
            while (els.hasMoreElements()) {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
				if (pbuf!=null) {
					buf.append(pbuf.toString().trim()+LF);
				}
            }
            buf.append("*/"+LF);
        }
        buf.append("}"+LF);

        return(buf);
    }

	public String getBeanDirectory() {
        return beanDirectory;
    }

    public String getBeanName() {
        return beanName;
    }

    public String getCaption() {
        return caption;
    }

    public int getDepth() {
        return depth;
    }

    public String getDirectory() {
        return directory;
    }

    public Vector getElementsByTagName(String tagName) {
        return getElementsByTagName(tagName,0);
    }

    /**
     * Returns one Hashtable per matching element in document order, and an empty Vector when the
     * tag is blank or nothing has been parsed yet.
     */
    public Vector getElementsByTagName(String tagName,int depth) {
        Vector result = new Vector();
        if (tagName==null || tagName.equals(""))
            return(result);
        if (doc==null)
            return(result);
        NodeList nl = doc.getElementsByTagName(tagName);
        if (nl==null)
            return(result);
        int isz = nl.getLength();
        for (int i = 0; i < isz; i++) {
            Node itemnode = nl.item(i);
            Hashtable ahat = new Hashtable();
            // With depth above 0, each element's child tables are gathered into their own Vector,
            // stored under the element's tag name, for example screen.
            if (depth>0) {
                Vector elem = new Vector();
                readContent(itemnode,depth,elem,ahat);                
                ahat.put(itemnode.getNodeName(),elem);
            }
            else
                readContent(itemnode,depth,result,ahat);
            result.addElement(ahat);
        }
        return(result);
    }

    public String getFileName() {
        return fileName;
    }

    public String getPackage() {
        return packing;
    }

    public String getProgramName() {
        return progName;
    }

    public Hashtable getRootAttributes() {
        return hash;
    }

    public boolean isCompile() {
        return forceCompile;
    }

    /**
     * Stops the parser from loading external entities and external DTDs. A factory that rejects
     * these feature names keeps its own defaults.
     */
    private static void disableExternalEntities(javax.xml.parsers.DocumentBuilderFactory dbf) {
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (javax.xml.parsers.ParserConfigurationException pce) {
            // parser does not support these features; keep its defaults
        }
        dbf.setExpandEntityReferences(false);
    }

    public Vector loadXML(InputStream is) throws Exception  {
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        disableExternalEntities(dbf);
        javax.xml.parsers.DocumentBuilder db = null;
        try {
            db = dbf.newDocumentBuilder();
        } catch (javax.xml.parsers.ParserConfigurationException pce) {
            // Parser with specified options can't be built
            System.err.println(pce);
            // A parser that cannot be configured ends the whole JVM instead of throwing to the
            // caller.
            System.exit(1);
        }
        // Parser warnings are written to stderr in UTF-8, with auto-flush on each println.
        OutputStreamWriter errorWriter =
                   new OutputStreamWriter(System.err, "UTF-8");
        db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
        doc = null;
        try {
            // Prints the parser object itself to stdout before parsing.
            System.out.println(db);
            doc = db.parse(is);
        } catch (org.xml.sax.SAXException se) {
            se.printStackTrace();
            return(null);
        } catch (java.io.IOException ioe) {
            // I/O error
            ioe.printStackTrace();
            return(null);
        }
        // On success, the root element is walked at the current depth, which also refills hash.
        return(extractContent(doc.getDocumentElement()));
    }
    /**
     * Null or empty text returns null without touching doc or hash.
     */
    public Vector loadXML(String xml) throws Exception  {
        if (xml == null)
            return(null);
        if (xml.equals(""))
            return(null);
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        disableExternalEntities(dbf);
        javax.xml.parsers.DocumentBuilder db = null;
        try {
            db = dbf.newDocumentBuilder();
        } catch (javax.xml.parsers.ParserConfigurationException pce) {
            // Parser with specified options can't be built
            System.err.println(pce);
            System.exit(1);
        }
        OutputStreamWriter errorWriter =
                   new OutputStreamWriter(System.err, "UTF-8");
        db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
        doc = null;
        try {
            System.out.println(db);
            // getBytes uses the platform default charset, so non-ASCII text must match whatever
            // encoding the XML declaration states.
            ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
            doc = db.parse(is);
        } catch (org.xml.sax.SAXException se) {
            se.printStackTrace();
            return(null);
        } catch (java.io.IOException ioe) {
            // I/O error
            ioe.printStackTrace();
            return(null);
        }
        return(extractContent(doc.getDocumentElement()));
    }
    /**
     * Without arguments, the usage is printed. With arguments but no -f, nothing is generated and
     * no message is shown.
     */
    public static void main(String[] args) {
        if (args.length>0) {
            String filename = null;
            String dir = "";
            String bdir = null;
            boolean msflag = false;
			boolean uniflag = false;
            boolean compile = false;
            int isz = args.length;
            // Flags are matched case-insensitively. -f, -d and -bd take the following argument
            // when one exists, and a repeated flag keeps its last value.
            for (int i = 0; i < isz; i++) {
                String para = args[i];
                if (para.equalsIgnoreCase("-f")) {
                    if (args.length>(i+1))
                        filename = args[i+1];
                }
                else if (para.equalsIgnoreCase("-d")) {
                    if (args.length>(i+1))
                        dir = args[i+1];
                }
                else if (para.equalsIgnoreCase("-bd")) {
                    if (args.length>(i+1))
                        bdir = args[i+1];
                }
                else if (para.equalsIgnoreCase("-cmp")) {
                    compile = true;
                }
                else if (para.equalsIgnoreCase("-unicode")) {
                    uniflag = true;
                }
                else if (para.equalsIgnoreCase("-native")) {
                    msflag = true;
                }
            }
            if (filename!=null) {
                try {
                    Narrator gener = new Narrator();
                    gener.setFileName(filename);
                    gener.setDirectory(dir);
                    gener.setBeanDirectory(bdir);
                    if (msflag)
                        gener.convertToNative(true);
                    if (uniflag)
                        gener.convertToUnicode(true);
                    gener.setCompile(compile);
                    gener.generate();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            System.out.println("USAGE : "+Narrator.class);
            System.out.println("\t\t-f schema file name");
            System.out.println("\t\t-d output directory");
            System.out.println("\t\t-bd bean directory");
            System.out.println("\t\t-unicode (convert to unicode)");
            System.out.println("\t\t-native (convert to native)");
            System.out.println("\t\t-cmp compiling");
        }
    }
    /**
     * Walks a DOM element into ahash and alist to the given depth. Values are converted by the
     * native or unicode flag first. Any null argument or a negative level returns at once. That
     * includes a null alist, which the recursive call passes when an item has no element children.
     */
    public void readContent(Node node,int level,Vector alist,Hashtable ahash) {
        if (node==null)
            return;
        if (level<0)
            return;
        if (alist==null)
            return;
        if (ahash==null)
            return;
        if (node.getNodeType()==Node.ELEMENT_NODE) {
            // XMLTAG records the element's own name, so callers can tell which tag a table came
            // from.
            ahash.put("XMLTAG",node.getNodeName());
            // A bypass element is not parsed further. Its children's raw node values are
            // concatenated under XMLBYPASS, so <bypass>abc</bypass> gives XMLBYPASS=abc.
            if (node.getNodeName().equals("bypass")) {
                StringBuffer buf = new StringBuffer();
                int ksz = node.getChildNodes().getLength();
                for (int k = 0; k < ksz; k++) {
                    buf.append(node.getChildNodes().item(k).getNodeValue());
                }
                ahash.put("XML"+node.getNodeName().toUpperCase(),buf.toString());
                return;
            }
            // Attribute values are trimmed at this level, and a duplicate key overwrites a value
            // read earlier.
            int ksz = node.getAttributes().getLength();
            for (int k = 0; k < ksz; k++) {
                Node attr = node.getAttributes().item(k);
                String value = attr.getNodeValue();
                if (value==null)
                    value = "";
				if (nativeFlag)
					value = BeanUtility.unicodeToNative(value);
				else if (unicodeFlag)
					value = BeanUtility.nativeToUnicode(value);
                ahash.put(attr.getNodeName(),value.trim());
            }
        }
        // Direct text children are stored under the parent's own tag name. Each text node
        // overwrites the last, so whitespace between child elements can replace earlier text.
        int isz = node.getChildNodes().getLength();
        for (int i = 0; i < isz; i++) {
            Node itemnode = node.getChildNodes().item(i);
            if (itemnode.getNodeType()==Node.TEXT_NODE) {
                String value = itemnode.getNodeValue();
                if (value==null)
                    value = "";
				if (nativeFlag)
					value = BeanUtility.unicodeToNative(value);
				else if (unicodeFlag)
					value = BeanUtility.nativeToUnicode(value);
                ahash.put(itemnode.getParentNode().getNodeName(),value.trim());
            }
            if (itemnode.getNodeType()==Node.ELEMENT_NODE) {
                // At level 1 or deeper, each child element becomes its own table, appended to
                // alist, with XMLTAG and attributes. At level 0, only the child's first text is
                // stored in ahash under the child's name.
                if (level>=1) {
                    Hashtable itemhash = new Hashtable();
                    alist.addElement(itemhash);
                    if (itemnode.getNodeType()==Node.ELEMENT_NODE) {
                        itemhash.put("XMLTAG",itemnode.getNodeName());
                        if (itemnode.getNodeName().equals("bypass")) {
                            StringBuffer buf = new StringBuffer();
                            int ksz = itemnode.getChildNodes().getLength();
                            for (int k = 0; k < ksz; k++) {
                                buf.append(itemnode.getChildNodes().item(k).getNodeValue());
                            }
                            itemhash.put("XML"+itemnode.getNodeName().toUpperCase(),buf.toString());
                        }
                        else {
                            int ksz = itemnode.getAttributes().getLength();
                            for (int k = 0; k < ksz; k++) {
                                Node attr = itemnode.getAttributes().item(k);
                                String value = attr.getNodeValue();
                                if (value==null)
                                    value = "";
								if (nativeFlag)
									value = BeanUtility.unicodeToNative(value);
								else if (unicodeFlag)
									value = BeanUtility.nativeToUnicode(value);
                                // These attribute values are not trimmed, unlike the ones stored
                                // at the current level.
                                itemhash.put(attr.getNodeName(),value);
                            }
                        }
                    }
                    // A list is created for each distinct child tag name. elmlist ends as the list
                    // of the last non-bypass child element, and the recursive call appends all
                    // grandchild tables to that list.
                    Vector elmlist = null;
                    int jsz = itemnode.getChildNodes().getLength();
                    for (int j = 0; j < jsz; j++) {
                        Node elmnode = itemnode.getChildNodes().item(j);
                        if (elmnode.getNodeType()==Node.ELEMENT_NODE && !elmnode.getNodeName().equalsIgnoreCase("bypass")) {
                            elmlist = (Vector)itemhash.get(elmnode.getNodeName());
                            if (elmlist==null) {
                                elmlist = new Vector();
                                itemhash.put(elmnode.getNodeName(),elmlist);
                            }
                        }
                    }
                    readContent(itemnode,level-1,elmlist,itemhash);
                }
                else {
                    // An empty child element, such as <note/>, stores an empty string instead of
                    // being left out.
                    Node txtnode = itemnode.getFirstChild();
                    if (txtnode!=null) {
                        String value = txtnode.getNodeValue();
                        if (value==null)
                            value = "";
						if (nativeFlag)
							value = BeanUtility.unicodeToNative(value);
						else if (unicodeFlag)
							value = BeanUtility.nativeToUnicode(value);
                        ahash.put(itemnode.getNodeName(),value.trim());
                    }
                    else {
                        ahash.put(itemnode.getNodeName(),"");
                    }
                }
            }
        }
    }

    public void setBeanDirectory(String directory) {
        this.beanDirectory = directory;
    }

    public void setBeanName(String name) {
        this.beanName = name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCompile(boolean compile) {
        forceCompile = compile;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPackage(String packing) {
        this.packing = packing;
    }

    public void setProgramName(String name) {
        this.progName = name;
    }
    
	/**
	 * Asks on the console until the reply is y or n in either case. It returns false only for n,
	 * and returns true when reading fails with an exception.
	 */
	public boolean isConfirm(ConfirmEvent event) {

        try {
			String filename = event.getTopic();
			BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
			String reply = "";
			do {
				System.out.print(filename + " is existing. overwrite? [y/n] ");
				reply = rd.readLine();
			}
			while (!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
			if (reply.equalsIgnoreCase("n"))
				return (false);
			return (true);
        } catch (Exception ex) {
            ex.printStackTrace();
            return (true);
        }
	}
}
