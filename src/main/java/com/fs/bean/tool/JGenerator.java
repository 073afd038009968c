package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable 
{
    private static String[] ACCOUNT_LIST = {"mktaccount", "teamaccount","tradeaccount"};
    
    private static Hashtable dclass = new Hashtable();
    private static Hashtable dfield;
    private static String LF = System.getProperty("line.separator");
    private static Properties prop = new Properties();
    private static Properties tprop = new Properties();
    private static String progName = null;
    
    static final String outputEncoding = "UTF-8";

    private static class DOMErrorHandler implements ErrorHandler {


        // Error handler to report errors and warnings
        private PrintWriter out;

        DOMErrorHandler(PrintWriter out) {
            this.out = out;
        }

        /**
         * Returns a string describing parse exception details
         */
        private String getParseExceptionInfo(SAXParseException spe) {
            String systemId = spe.getSystemId();
            if (systemId == null) {
                systemId = "null";
            }

            String info = "URI=" + systemId +
                          " Line=" + spe.getLineNumber() +
                          ": " + spe.getMessage();
            return info;
        }

        //
        // Throw an exception for errors
        //
        public void error(SAXParseException spe) throws SAXException {
            String message = "Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

        /**
         * Throw an exception for fatal errors
         */
        public void fatalError(SAXParseException spe) throws SAXException {
            String message = "Fatal Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

        //
        // Dump warnings too
        //
        public void warning(SAXParseException spe) throws SAXException {
            out.println("Warning: " + getParseExceptionInfo(spe));

        }
    }
    
    private class KeyPair {
        public String key;
        public String value;
        public String editor;
        public String align = "left";
        public String sorting = "str";
        public BeanInput input;
        
        public KeyPair(String key,String value,String editor) {
            this.key = key;
            this.value = value;
            this.editor = editor;
            if("date".equalsIgnoreCase(editor)) sorting = "date";
            if("float".equalsIgnoreCase(editor)) sorting = "int";
        }
    }

    static {
    	dclass.put("anchorclass","anclass");
    	dclass.put("tableclass","tclass ui-widget-content");
    	dclass.put("labelclass","lclass");
    	dclass.put("inputclass","iclass");
    	dclass.put("rowclass","rclass");
    	dclass.put("columnclass","cclass");
    	dclass.put("inputcolclass","inclass");
    	dclass.put("labelcolclass","lbclass");
    	dclass.put("detailtableclass","detclass dettableclass");
    	dclass.put("fsclass","fsclass");
    	dclass.put("ftclass","ftclass");
    	dclass.put("frclass","frclass");
    	
        dfield = new Hashtable();
        dfield.put("decimal","3");
        dfield.put("money","3");
        dfield.put("int","4");
        dfield.put("integer","4");
        dfield.put("string", "12");
        dfield.put("date", "91");
        dfield.put("time", "92");
        dfield.put("timestamp", "93");        
        dfield.put("save", "102");
        dfield.put("cancel", "103");
        dfield.put("button", "101");
        dfield.put("submit", "102");
        dfield.put("reset", "103");
        dfield.put("reference", "2006");
        dfield.put("checkbox", "104");
        dfield.put("radio", "105");

        dfield.put("text", "12");
        dfield.put("file", "107");
    }

    Vector scrlist = null;
    Vector detlist = null;
    Vector ctrlist = null;
    Vector maslist = null;
    Vector sublist = null;
    Hashtable fhat = null;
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
    private int chapter = 0;
    private int limit = 0;
    private String target = null;
    private boolean demoMode = false;
    private String subTarget = null;
    private boolean nativeFlag = false;
    private boolean unicodeFlag = false;
    private boolean lowerFlag = true;
    private boolean bypassFlag = true;
    private boolean gridEntryFlag = false;
    private String formName = null;
    private boolean generateValidateAccount = true;
    private String enctype = null;
    private String pager = "listing";
    private String listTitle = "Listing";
    private String entryTitle = "Entry";
    private boolean servletExport = false;
    private boolean trimDirective = true;
    private boolean gridview = false;
    private boolean newcored = true;
    private boolean merged = false;
    private boolean html5 = false;
    private int depth = 0;
    private Document doc = null;
    private Hashtable hash = new Hashtable();
    private String whereJSP = "jsp";
    private boolean mainflag = false;
    private boolean ctinclude = false;
    private String contentType = "text/html; charset=UTF-8";
    private String lookupContentType = "text/xml; charset=UTF-8";
    private String serverVersion = "5";
    private boolean autoFillDesc = false;
    private boolean labelflag = false;
    private boolean ignorePath = false;
    private boolean xmlControler = false;
    private boolean detailFlag = false;
    private boolean jsfileflag = false;
    private String fslistform = "fslistform";
    private String detailPrefix = "fsd";
    private boolean formInTable = false;
    private boolean ask = true;
    private ConfirmInterface confirm = null;
    private Vector<String> outfilelist = new Vector<String>();
    private boolean genAxTimestamp = true;
    private String xmlEncoding = "UTF-8";

    public JGenerator()
    {
        System.out.println(this.getClass().getName()+" "+new Version().getVersion());
        initialize();
    }

    public static String convertString(String src,char oldChar,char newChar)
    {
        if (src == null) return src;
        int idx = src.indexOf(""+oldChar);
        while (idx >= 0) {
            src = src.replace(oldChar,newChar);
            idx = src.indexOf(""+oldChar);
        }
        return src;
    }

    public static String getDefault(String key)
    {
        if (key == null) {
            return null;
        }
        return (String)dclass.get(key);
    }

    public static String getProperty(String key)
    {
        if (key == null) {
            return null;
        }

        if (key.equals("PID")) return progName;

        String res = prop.getProperty(key);
        if (res == null) {
            res = (String)dfield.get(key);
        }

        return res;
    }

    public static String getTagProperty(String key)
    {
        if (key == null) {
            return null;
        }

        String res = (String)tprop.getProperty(key);
        if (res != null) {
             String tmp = (String)dfield.get(res);
             if (tmp != null) {
                 return tmp;
             }
        } else {
            String tmp = (String)dfield.get(key);
            if (tmp != null) {
                return tmp;
            }
        }
        return null;
    }

    public static void main(String args[])
    {
        if (args.length > 0) {
            JGenerator gener = new JGenerator();
            int isz = args.length;
            for (int i=0;i<isz;i++) {
                String para = args[i];
                if (para.equalsIgnoreCase("-f")) {
                    if (args.length > i+1) {
                        gener.setFileName(args[i+1]);
                    }
                } else
                if (para.equalsIgnoreCase("-d")) {
                    if (args.length > i+1) {
                        gener.setDirectory(args[i+1]);
                    }
                } else
                if (para.equalsIgnoreCase("-bd")) {
                    if (args.length > i+1) {
                        gener.setBeanDirectory(args[i+1]);
                    }
                } else
                if (para.equalsIgnoreCase("-fd")) {
                    if (args.length > i+1) {
                        gener.setFolder(args[i+1]);
                    }
                } else
                if (para.equalsIgnoreCase("-jpath")) {
                    if (args.length > i+1) {
                        String jspPath = args[i+1];
                        if (jspPath != null && jspPath.trim().length()>0)
                            gener.setJSPPath(jspPath);
                    }
                } else
                if (para.equalsIgnoreCase("-cmp")) {
                    gener.setCompile(true);
                } else
                if (para.equalsIgnoreCase("-p")) {
                    gener.setDebug(true);
                }else
                if (para.equalsIgnoreCase("-demo")) {
                    gener.setDemoMode(true);
                }else
                if (para.equalsIgnoreCase("-unicode")) {
                    gener.convertToUnicode(true);
                }else
                if (para.equalsIgnoreCase("-native")) {
                    gener.convertToNative(true);
                } else
                if (para.equalsIgnoreCase("-upper")) {
                    gener.setLowerFolder(false);
                } else
                if (para.equalsIgnoreCase("-lower")) {
                    gener.setLowerFolder(true);
                } else
                if (para.equalsIgnoreCase("-nopass")) {
                    gener.setBypass(false);
                } else
                if (para.equalsIgnoreCase("-noaccount")) {
                    gener.setValidateAccount(false);
                } else
                if (para.equalsIgnoreCase("-main")) {
                    gener.setCreateMain(true);
                } else
                if (para.equalsIgnoreCase("-ct")) {
                    gener.setIncludeContent(true);
                } else
                if (para.equalsIgnoreCase("-autofill")) {
                    gener.setAutoFillDescription(true);
                } else
                if (para.equalsIgnoreCase("-ctx")) {
                    if (args.length > i+1) {
                        String content = args[i+1];
                        if(content != null && content.trim().length() > 0)
                            gener.setContentType(content);
                    }
                } else
                if (para.equalsIgnoreCase("-lctx")) {
                    if (args.length > i+1) {
                        String lookupContent = args[i+1];
                        if(lookupContent != null && lookupContent.trim().length() > 0)
                            gener.setLookupContent(lookupContent);                        
                    }
                } else
                if (para.equalsIgnoreCase("-version")) {
                    if (args.length > i+1) {
                        String version = args[i+1];
                        if(version != null && version.trim().length() > 0)
                            gener.setServerVersion(version);
                    }
                } else
                if (para.equalsIgnoreCase("-label")) {
                    gener.setCreateLabelFile(true);
                } else
                if (para.equalsIgnoreCase("-ignore")) {
                    gener.setIgnorePath(true);
                } else
                if (para.equalsIgnoreCase("-xml")) {
                    gener.setXmlControler(true);
                } else
                if (para.equalsIgnoreCase("-det")) {
                    gener.setDetailGenerator(true);
                } else
                if (para.equalsIgnoreCase("-js")) {
                    gener.setCreateJSFile(true);
                } else
                if (para.equalsIgnoreCase("-prefix")) {
                    if (args.length > i+1) {
                        String prefix = args[i+1];
                        if(prefix!= null)
                            gener.setDetailPrefix(prefix);
                    }
                } 
                else if (para.equalsIgnoreCase("-ask")) {
                    boolean ask = true;
                    if (args.length > i+1) {
                        if (args[i+1].charAt(0) != '-') {
                            ask = Boolean.valueOf(args[i+1]).booleanValue();
                        } else {
                            continue;
                        }
                    }

                    gener.setAsk(ask);
                }else
                if (para.equalsIgnoreCase("-fit")) {
                    gener.setFormInTable(true);
                }else
                if (para.equalsIgnoreCase("-exp")) {
                    gener.setServletExport(true);
                }else
                if (para.equalsIgnoreCase("-trim")) {
                    gener.setTrimDirective(true);
                }else
                if (para.equalsIgnoreCase("-grid")) {
                    gener.setGridView(true);
                }else
                if (para.equalsIgnoreCase("-new")) {
                    if (args.length > i+1 && args[i+1].charAt(0) != '-')
                        gener.setNewCored(Boolean.valueOf(args[i+1]).booleanValue());                    
                }else
                if (para.equalsIgnoreCase("-merge")) {
                    gener.setMerged(true);
                    if (args.length > i+1 && args[i+1].charAt(0) != '-')
                        gener.setMerged(Boolean.valueOf(args[i+1]).booleanValue());                    
                }
                else
                if (para.equalsIgnoreCase("-html5")) {
                    gener.setHTML5(true);
                    if (args.length > i+1 && args[i+1].charAt(0) != '-')
                        gener.setHTML5(Boolean.valueOf(args[i+1]).booleanValue());                    
                }
                else
                if (para.equalsIgnoreCase("-axtime")) {
                    if (args.length > i+1 && args[i+1].charAt(0) != '-')
                        gener.setGenAxTimestamp(Boolean.valueOf(args[i+1]).booleanValue());                                        
                }
                else
                if (para.equalsIgnoreCase("-xenc")) {
                    if (args.length > i+1 && args[i+1].charAt(0) != '-')
                        gener.setXmlEncoding(args[i+1]);                    
                }
            }
            if (gener.getFileName() != null) {
                  try
                  {
                      gener.generate();
                  }
                  catch (Exception ex) { ex.printStackTrace(); }
            }
        } else {
            usage();
        }
    }

    public static void usage()
    {
        System.out.println("USAGE : "+JGenerator.class);
        System.out.println("\t\t-f schema file name");
        System.out.println("\t\t-d output directory");
        System.out.println("\t\t-bd bean directory");
        System.out.println("\t\t-p debugging");
        System.out.println("\t\t-demo (do not display error message)");
        System.out.println("\t\t-unicode (convert to unicode)");
        System.out.println("\t\t-native (convert to native)");
        System.out.println("\t\t-upper (upper folder)");
        System.out.println("\t\t-lower (lower folder)");
        System.out.println("\t\t-fd program folder");
        System.out.println("\t\t-cmp compiling");
        System.out.println("\t\t-nopass unconvert bypass");
        System.out.println("\t\t-noaccount do not generate code to display & clear description on valid account function");
        System.out.println("\t\t-jpath jsp folder");
        System.out.println("\t\t-main create main.jsp file");
        System.out.println("\t\t-ct create content type on include file for new web server version");
        System.out.println("\t\t-ctx content type ex. \"text/html; charset=windows-874\"");
        System.out.println("\t\t-lctx lookup content type ex. \"text/xml; charset=windows-874\"");
        System.out.println("\t\t-version server version");
        System.out.println("\t\t-autofill auto fill description");
        System.out.println("\t\t-label create label file");
        System.out.println("\t\t-ignore ignore fully qualify path");
        System.out.println("\t\t-xml generate controler page output to xml format");
        System.out.println("\t\t-det generate detail page");
        System.out.println("\t\t-js generate js file");
        System.out.println("\t\t-prefix prefix detail bean name default as 'fs'");
        System.out.println("\t\t-fit\tform in table ");
        System.out.println("\t\t-exp\texport servlet");
        System.out.println("\t\t-grid  \tgenerate grid view page (detail grid jsp file & grid js file)");
        System.out.println("\t\t-trim \tgenerate trim directive (<%@ page trimDirectiveWhitespaces=\"true\"%>");
        System.out.println("\t\t-new  \tnew bean core supported (true/false) default true");
        System.out.println("\t\t-merge  merge xxx_de.jsp into xxx.jsp (true/false) default false.\n");

        System.out.println("\t\t-html5  set doctype to be html5 (true/false) default false.\n");
        System.out.println("\t\t-axtime\tgenerate valid timestamp on parse data to activeX grid.\n");
        System.out.println("\t\t-xenc   xml encoding.\n");
    }

    private StringBuffer createLayerScreen(Hashtable pidhat, String[] includeFile, StringBuffer scrtext, boolean listflag, String jmfile, Hashtable cmpidhat, String dmfile, String cmfile, StringBuffer cmbuf) {
        StringBuffer sb;
        
        if(isFirstPageEntry())
        {
            sb = createLayerScreenWithEntry(pidhat, includeFile, scrtext, listflag, jmfile, cmpidhat, dmfile, cmfile, cmbuf);
        }
        else
        {
            sb = createLayerScreenWithList(pidhat, includeFile, scrtext, listflag, jmfile, cmpidhat, dmfile, cmfile, cmbuf);
        }
        
        return sb;
    }
    
}
