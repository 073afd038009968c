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
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import com.fs.bean.util.GlobalVariable;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Collections;
import com.fs.bean.gener.BeanSchemaInterface;
import java.sql.ResultSetMetaData;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.fs.bean.util.BeanUtility;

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

	
	/*
	 * Builds the page layer markup for the entry and listing tabs. Programmer code
	 * kept from an earlier generation is looked up by its id and removed from the table.
	 * Without a cmpidhat the search/list markup is written into the main buffer.
	 */
	private StringBuffer createLayerScreenWithEntry(Hashtable pidhat, String[] includeFile, StringBuffer scrtext, boolean listflag, String jmfile, Hashtable cmpidhat, String dmfile, String cmfile, StringBuffer cmbuf)
	{
		String jmincludefile = jmfile==null?null:jmfile.substring(jmfile.lastIndexOf(File.separator)+1);
		StringBuffer buf = new StringBuffer();
		buf.append("<%=PageUtility.createDialogLayer()%>"+LF);
		buf.append("<%=PageUtility.createWaitLayer()%>"+LF);
		buf.append("<%=PageUtility.createExportLayer()%>"+LF);
		buf.append("<div id=\"workpanel\">"+LF);
		buf.append("	<div id=\"workbook\">"+LF);
		buf.append("<%if(PageUtility.displayTablet(request)) {%>"+LF);
		buf.append("		<ul>"+LF);
		buf.append("			<li><a href=\"#tabs_1\" id=\"htabs_1\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"entry_label\">"+getEntryTitle()+"</fs:label></a></li>"+LF);
		buf.append("			<li><a href=\"#tabs_2\" id=\"htabs_2\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"listing_label\">"+getListingTitle()+"</fs:label></a></li>"+LF);
		int pid = 52500;
		buf.append("<%"+LF);
		buf.append( "//#" + "declare tabs"+LF);
		buf.append( "//#(" + pid + ") programmer code begin;"+LF);
		if(pidhat != null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get("" + pid);
			if(pbuf != null) buf.append(pbuf.toString());
			pidhat.remove(""+pid);
		}
		buf.append( "//#(" + pid + ") programmer code end;"+LF);
		buf.append("%>"+LF);
		buf.append("		</ul>"+LF);
		buf.append("<%}%>"+LF);
		buf.append("<%if(PageUtility.displayPager(request,\"entry\")) {%>"+LF);
		buf.append("		<div id=\"tabs_1\" class=\"tabsclass\">"+LF);
		buf.append("			<div id=\"entrypanel\" class=\"entrypanelclass\">"+LF);
		buf.append("<%@ include file=\""+dmfile+"\"%>"+LF);
		pid = 53500;
		buf.append("<%"+LF);
		buf.append( "//#" + "any one of us"+LF);
		buf.append( "//#(" + pid + ") programmer code begin;"+LF);
		if(pidhat != null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get("" + pid);
			if(pbuf != null) buf.append(pbuf.toString());
			pidhat.remove(""+pid);
		}
		buf.append( "//#(" + pid + ") programmer code end;"+LF);
		buf.append("%>"+LF);
		buf.append("			</div>"+LF);
		buf.append("		</div>"+LF);
		buf.append("<%}%>"+LF);
		buf.append("<%if(PageUtility.displayPager(request,\"listing\")) {%>"+LF);
		buf.append("		<div id=\"tabs_2\" class=\"tabsclass\">"+LF);
		buf.append("			<div id=\"retrievepanel\" class=\"retrievepanelclass\">"+LF);
		if( cmpidhat == null ) { cmbuf = buf; cmpidhat = pidhat; }
		cmbuf.append("				<div id=\"searchpanel\" class=\"searchpanelclass\">"+LF);
		if(jmincludefile != null) cmbuf.append("<%@ include file=\""+jmincludefile+"\"%>"+LF);
		else cmbuf.append(scrtext.toString());
		cmbuf.append("				</div>"+LF);
		pid = 52550;
		cmbuf.append("<%"+LF);
		cmbuf.append( "//#" + "we found love"+LF);
		cmbuf.append( "//#(" + pid + ") programmer code begin;"+LF);
		if(cmpidhat != null) {
			StringBuffer pbuf = (StringBuffer)cmpidhat.get("" + pid);
			if(pbuf != null) cmbuf.append(pbuf.toString());
			cmpidhat.remove(""+pid);
		}
		cmbuf.append( "//#(" + pid + ") programmer code end;"+LF);
		cmbuf.append("%>"+LF);
		cmbuf.append("<%=PageUtility.createExportControlLayer()%>"+LF);
		pid = 52555;
		cmbuf.append("<%"+LF);
		cmbuf.append( "//#" + "chasing the sun"+LF);
		cmbuf.append( "//#(" + pid + ") programmer code begin;"+LF);
		if(cmpidhat != null) {
			StringBuffer pbuf = (StringBuffer)cmpidhat.get("" + pid);
			if(pbuf != null) cmbuf.append(pbuf.toString());
			cmpidhat.remove(""+pid);
		}
		cmbuf.append( "//#(" + pid + ") programmer code end;"+LF);
		cmbuf.append("%>"+LF);
		cmbuf.append("				<div id=\"listpanel\" class=\"listpanelclass\">"+LF);
		boolean found = false;
		if(includeFile != null) for(int i=0;i<includeFile.length;i ++) {
			String inFile = includeFile[i];
			if(inFile == null) continue;
			found = true;
			pid = 60000+i*10000;
			cmbuf.append("<%"+LF);
			cmbuf.append( "//#" + "addon include file here"+LF);
			cmbuf.append( "//#(" + pid + ") programmer code begin;"+LF);
			if(cmpidhat != null) {
				StringBuffer pbuf = (StringBuffer)cmpidhat.get("" + pid);
				if(pbuf != null) cmbuf.append(pbuf.toString());
				cmpidhat.remove(""+pid);
			}
			cmbuf.append( "//#(" + pid + ") programmer code end;"+LF);
			cmbuf.append("%>"+LF);
			cmbuf.append("<%@ include file=\""+inFile+"\"%>"+LF);
		}
		if(found == true) {
			pid = 52750;
			cmbuf.append("<%"+LF);
			cmbuf.append( "//#" + "in the end of include file here"+LF);
			cmbuf.append( "//#(" + pid + ") programmer code begin;"+LF);
			if(cmpidhat != null) {
				StringBuffer pbuf = (StringBuffer)cmpidhat.get("" + pid);
				if(pbuf != null) cmbuf.append(pbuf.toString());
				cmpidhat.remove(""+pid);
			}
			cmbuf.append( "//#(" + pid + ") programmer code end;"+LF);
			cmbuf.append("%>"+LF);
		} else {
			pid = 60000;
			cmbuf.append("<%"+LF);
			cmbuf.append( "//#" + "what makes you beautiful"+LF);
			cmbuf.append( "//#(" + pid + ") programmer code begin;"+LF);
			if(cmpidhat != null) {
				StringBuffer pbuf = (StringBuffer)cmpidhat.get("" + pid);
				if(pbuf != null) cmbuf.append(pbuf.toString());
				cmpidhat.remove(""+pid);
			}
			cmbuf.append( "//#(" + pid + ") programmer code end;"+LF);
			cmbuf.append("%>"+LF);
		}
		cmbuf.append("				</div>"+LF);
		buf.append("			</div>"+LF);
		buf.append("		</div>"+LF);
		buf.append("<%}%>");
		pid = 54000;
		buf.append("<%"+LF);
		buf.append( "//#" + "addon tabs note book"+LF);
		buf.append( "//#(" + pid + ") programmer code begin;"+LF);
		if(pidhat != null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get("" + pid);
			if(pbuf != null) buf.append(pbuf.toString());
			pidhat.remove(""+pid);
		}
		buf.append( "//#(" + pid + ") programmer code end;"+LF);
		buf.append("%>"+LF);
		buf.append("	</div>"+LF);
		buf.append("</div>"+LF);
		return buf;
	}


  private StringBuffer createLayerScreenWithList(Hashtable pidhat,
                                                String[] includeFile,
                                                StringBuffer scrtext,
                                                boolean listflag,
                                                String jmfile,
                                                Hashtable cmpidhat,
                                                String dmfile,
                                                String cmfile,
                                                StringBuffer cmbuf) {

    String jmincludefile = (jmfile==null)?null:jmfile.substring(jmfile.lastIndexOf(File.separator)+1);

    StringBuffer buf = new StringBuffer();
    buf.append("<%=PageUtility.createDialogLayer()%>"+LF);
    buf.append("<%=PageUtility.createWaitLayer()%>"+LF);
    buf.append("<%=PageUtility.createExportLayer()%>"+LF);
    buf.append("<div id=\"workpanel\">"+LF);
    buf.append("\t<div id=\"workbook\">"+LF);
    buf.append("<%if(PageUtility.displayTablet(request)) {%>"+LF);
    buf.append("\t\t<ul id=\"workbooklists\">"+LF);
    if(listflag) buf.append("\t\t\t<li><a href=\"#tabs_1\" id=\"htabs_1\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"listing_label\">"+getListingTitle()+"</fs:label></a></li>"+LF);
    buf.append("\t\t\t<li><a href=\"#tabs_2\" id=\"htabs_2\" class=\"tabitemsclass allowdisabled\"><fs:label tagclass=\"lclass\" tagid=\"entry_label\">"+getEntryTitle()+"</fs:label></a></li>"+LF);

    int pid = 52500;
    buf.append("<%"+LF);
    buf.append("//#declare tabs"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t\t</ul>"+LF);
    buf.append("<%}%>"+LF);

    buf.append("<%if(PageUtility.displayPager(request,\"listing\")) {%>"+LF);
    buf.append("\t\t<div id=\"tabs_1\" class=\"tabsclass\">"+LF);
    buf.append("\t\t\t<div id=\"retrievepanel\" class=\"retrievepanelclass\">"+LF);
    if(cmfile != null) {
      buf.append("<%@ include file=\""+cmfile+"\"%>"+LF);
    }

    if(cmpidhat == null) {
      cmbuf = buf;
      cmpidhat = pidhat;
    }

    pid = 52525;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#chasing the sun"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("\t\t\t\t<div id=\"searchpanel\" class=\"searchpanelclass\">"+LF);
    // search screen buffer here
    if(jmincludefile != null) {
      cmbuf.append("<%@ include file=\""+jmincludefile+"\"%>"+LF);
    } else {
      cmbuf.append(scrtext.toString());
    }
    cmbuf.append("\t\t\t\t</div>"+LF);

    pid = 52550;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#we found love"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("<%=PageUtility.createExportControlLayer()%>"+LF);

    pid = 52555;
    cmbuf.append("<%"+LF);
    cmbuf.append("//#chasing the sun"+LF);
    cmbuf.append("//#("+pid+") programmer code begin;"+LF);
    if(cmpidhat != null) {
      StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
      if(pbuf != null) {
        cmbuf.append(pbuf.toString());
      }
      cmpidhat.remove(""+pid);
    }
    cmbuf.append("//#("+pid+") programmer code end;"+LF);
    cmbuf.append("%>"+LF);

    cmbuf.append("\t\t\t\t<div id=\"listpanel\" class=\"listpanelclass\">"+LF);

    boolean found = false;
    if(includeFile != null) {
      for(int i=0;i<includeFile.length;i++) {
        String inFile = includeFile[i];
        if(inFile != null) {
          found = true;
          pid = 60000+i*10000;
          cmbuf.append("<%"+LF);
          cmbuf.append("//#addon include file here"+LF);
          cmbuf.append("//#("+pid+") programmer code begin;"+LF);
          if(cmpidhat != null) {
            StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
            if(pbuf != null) {
              cmbuf.append(pbuf.toString());
            }
            cmpidhat.remove(""+pid);
          }
          cmbuf.append("//#("+pid+") programmer code end;"+LF);
          cmbuf.append("%>"+LF);

          cmbuf.append("<%@ include file=\""+inFile+"\"%>"+LF);
        }
      }
      if(found) {
        pid = 52750;
        cmbuf.append("<%"+LF);
        cmbuf.append("//#in the end of include file here"+LF);
        cmbuf.append("//#("+pid+") programmer code begin;"+LF);
        if(cmpidhat != null) {
          StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
          if(pbuf != null) {
            cmbuf.append(pbuf.toString());
          }
          cmpidhat.remove(""+pid);
        }
        cmbuf.append("//#("+pid+") programmer code end;"+LF);
        cmbuf.append("%>"+LF);
      }
    }
    if(!found) {
      pid = 60000;
      cmbuf.append("<%"+LF);
      cmbuf.append("//#what makes you beautiful"+LF);
      cmbuf.append("//#("+pid+") programmer code begin;"+LF);
      if(cmpidhat != null) {
        StringBuffer pbuf = (StringBuffer) cmpidhat.get(""+pid);
        if(pbuf != null) {
          cmbuf.append(pbuf.toString());
        }
        cmpidhat.remove(""+pid);
      }
      cmbuf.append("//#("+pid+") programmer code end;"+LF);
      cmbuf.append("%>"+LF);
    }

    cmbuf.append("\t\t\t\t</div>"+LF);

    buf.append("\t\t\t</div>"+LF);
    buf.append("\t\t</div>"+LF);
    buf.append("<%}%>"+LF);

    buf.append("<%if(PageUtility.displayPager(request,\"entry\")) {%>"+LF);
    buf.append("\t\t<div id=\"tabs_2\" class=\"tabsclass\">"+LF);
    buf.append("\t\t\t<div id=\"entrypanel\" class=\"entrypanelclass\">"+LF);

    pid = 53500;
    buf.append("<%"+LF);
    buf.append("//#any one of us"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    if(isMerged()) {
      // add include statement here
      buf.append("<%@ include file=\""+dmfile+"\"%>"+LF);
    }

    pid = 53550;
    buf.append("<%"+LF);
    buf.append("//#this masquerade"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t\t\t</div>"+LF);
    buf.append("\t\t</div>"+LF);
    buf.append("<%}%>"+LF);

    pid = 54000;
    buf.append("<%"+LF);
    buf.append("//#addon tabs note book"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);

    buf.append("\t</div>"+LF);
    buf.append("</div>"+LF);
    return buf;
  }


  private StringBuffer generateDetailBuffer(Hashtable pidhat, boolean insertFlag) {
    int pid = 60000;
    StringBuffer buf = new StringBuffer();
    buf.append("<%if(fsGlobal.isSuccess()) {%>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("\ttry {"+LF);
    buf.append("\t\tvar action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity()%>';"+LF);
    buf.append("\t\twindow.opener.refresh(window.name,action);"+LF);
    buf.append("\t} catch(ex) { }"+LF);
    if(insertFlag) {
      buf.append("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>"+LF);
      buf.append("\ttry {"+LF);
      buf.append("\t\twindow.close();"+LF);
      buf.append("\t}catch(ex) { }"+LF);
      buf.append("<%}%>"+LF);
    }
    buf.append("</script>"+LF);
    buf.append("<%"+LF);
    buf.append("//#have i told you lately that it success"+LF);
    buf.append("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    buf.append("//#("+pid+") programmer code end;"+LF);
    buf.append("%>"+LF);
    buf.append("<%} else {"+LF);
    buf.append("	if(fsGlobal.changeMode()) {%>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("	try {"+LF);
    buf.append("		window.close();"+LF);
    buf.append("	}catch(ex) { }"+LF);
    buf.append("</script>"+LF);
    buf.append("	<%}"+LF);
    buf.append("}%>"+LF);
    return buf; 
  }


  private StringBuffer generateMainBuffer() {
    StringBuffer buf = new StringBuffer();
    buf.append("<%if(fsGlobal.hasTarget()) { %>"+LF);
    buf.append("<script language=\"JavaScript\">"+LF);
    buf.append("	window.attachEvent(\"onload\",showTargetWindow);"+LF);
    buf.append("	function showTargetWindow() {"+LF);
    buf.append("		try {"+LF);
    buf.append("			var fs_window = window.parent.getWindowByName(\"<%=fsGlobal.getFsTarget()%>\");"+LF);
    buf.append("			if(fs_window) fs_window.focus();"+LF);
    buf.append("		} catch(ex) { }"+LF);
    buf.append("	}"+LF);
    buf.append("</script>"+LF);
    buf.append("<%}%>"+LF);
    return buf;
  }


  private int getMaxColumn(Vector scrvec, String tagName) throws Exception {
    if(scrvec == null) {
      return 0;
    }
    int result = 0;
    int jsz = scrvec.size();
    for(int j=0;j<jsz;j++) {
      Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
      if(rowhat != null) {
        Vector rowvec = (Vector) rowhat.get("input");
        String fieldset = (String) rowhat.get("fieldset");
        boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""))?true:false;
        String visible = (String) rowhat.get("visible");
        if(visible != null && visible.equalsIgnoreCase("false")) {
        } else {
          int colcount = 0;
          if(rowvec != null) {
            int ksz = rowvec.size();
            for(int k=0;k<ksz;k++) {
              Hashtable inhat = (Hashtable) rowvec.elementAt(k);
              visible = (String) inhat.get("visible");
              if(visible != null && visible.equalsIgnoreCase("false")) {
              } else {
                BeanInput inf = new BeanInput(inhat);
                if(inf != null) {
                  int type = inf.getActionType();
                  String instr = null;
                  try {
                    instr = inf.parseInput();
                  } catch(Exception ex) { continue; }
                  if(instr != null) {
                    if(type == 98) {
                       if(inf.getLabel() != null) colcount++;
                       colcount++;
                    } else if(type == 97) {
                      if(isTag()) {
                        if(inf.getLabel() != null) colcount++;
                        colcount++;
                      }
                    } else if(type == 99) {
                      if(tagName.equalsIgnoreCase("detail") || 
                         tagName.equalsIgnoreCase("subdetail") ||
                         tagName.equalsIgnoreCase("master")) {
                      } else {
                        colcount++;
                      }
                    }
                  }
                }
              }
            }
          }
          if(fieldflag) colcount = 1;
          if(result < colcount) {
            result = colcount;
          }
        }
      }
    }
    return result;
  }


  private void initialize() {
    confirm = this;
    String profile = System.getProperty("bean.properties");
    if(profile != null) {
      try {
        FileInputStream file = new FileInputStream(profile);
        prop.load(file);
      } catch(Exception ex) { }
    }
    profile = System.getProperty("tag.properties");
    if(profile != null) {
      try {
        FileInputStream file = new FileInputStream(profile);
        tprop.load(file);
      } catch(Exception ex) { }
    }
  }


	private boolean isAccountTag(String tag)
	{
		if(tag==null) return false;
		for(int i=0;i<ACCOUNT_LIST.length;i++) {
			if(tag.equals(ACCOUNT_LIST[i])) return true;
		}
		return false;
	}


	private Hashtable tokenString(String source)
	{
		if(source==null) return null;
		Hashtable result = new Hashtable();
		StringTokenizer token = new StringTokenizer(source,",",true);
		String item;
		int index = 0;
		while(token.hasMoreElements()) {
			item = token.nextToken();
			if(item.equals(",")) {
				index++;
				continue;
			}
			result.put(""+index,item);
		}
		return result;
	}



	protected void createControlExcelFile(Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder,boolean resumeFlag, boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,Vector showFields) throws Exception
	{
		int pid = 60000;
		BeanInput inf;
		int i,isz;
		System.out.println("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();
		FileWriter fout = new FileWriter(file);
		fout.write("<?xml version=\"1.0\" encoding=\""+getXmlEncoding()+"\"?>"+LF);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
		fout.write("<%@ page contentType=\"application/vnd.ms-excel\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		if(getPackage()!=null && !getPackage().equals("")) {
			fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
		}
		fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);
		fout.write("<%!"+LF);
	fout.write("//#it's strong enough to break into another part here"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		pid = 50000;
	fout.write("<%"+LF);
	fout.write("//#scrape & keeping say something anyway"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<% fsAccessor.validate(); %>"+LF);
		fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
		if(beanName!=null && !beanName.equals("")) {
			if(mainName!=null && !mainName.equals("")) {
				fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
			} else {
				fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
			}
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
			fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
		}
		if(mainName!=null && !mainName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
		}
		fout.write("<%"+LF);
		pid = 10000;
	fout.write("//#import and uses wherever you will go"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
		pid = 15000;
	fout.write("//#if the condition come to me"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	fout.write("String fs_type = \"result\";"+LF);
	fout.write("String fs_code = \"\";"+LF);
	fout.write("StringBuffer fs_result = new StringBuffer();"+LF);
	fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
	fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
	fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
	fout.write("fsGlobal.setFsSection(null);"+LF);
	fout.write("try {"+LF);
	fout.write("	fs"+mainName+".obtain(session,request);"+LF);
		pid = 20000;
	fout.write("	//#initialize & assigned variables sitting down here"+LF);
	fout.write("	//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
		if(activityFlag) {
	fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
		}
	fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
	fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
		if(mainName!=null && !mainName.equals("")) {
			if(showFields!=null) {
				StringBuffer buf = new StringBuffer();
				isz = showFields.size();
				for(i=0;i<isz;i++) {
					inf = (BeanInput)showFields.elementAt(i);
					if(inf!=null) {
				if(!buf.toString().equals("")) {
					buf.append(",");
				}
				buf.append("\""+inf.getName()+"\"");
					}
				}
	fout.write("	String[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
			} else {
	fout.write("	String[] fs_fields = null;"+LF);
			}
	fout.write("	ExcelWriter fs_writer = new ExcelWriter();"+LF);
			if(showFields!=null) {
				isz = showFields.size();
				for(i=0;i<isz;i++) {
					inf = (BeanInput)showFields.elementAt(i);
					if(inf!=null) {
	fout.write("	fs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
					}
				}
			}
		pid = 22500;
	fout.write("	//#color of the wind"+LF);
	fout.write("	//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
	fout.write("	PageUtility.createExportSchema(fs_writer,fsGlobal,request,fs_fields);"+LF);
		pid = 25000;
	fout.write("	//#handle array fields"+LF);
	fout.write("	//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
	fout.write("	if(fsIsXML) {"+LF);
	fout.write("		out.println(\"<root>\");"+LF);
	fout.write("		out.println(fs"+mainName+".toXMLData(BeanUtility.NATIVE,fs_fields));"+LF);
	fout.write("		out.println(\"</root>\");"+LF);
	fout.write("	} else {"+LF);
	fout.write("		if(fs"+mainName+".size()>0) {"+LF);
			if(!isServletExport()) {
	fout.write("			fs_writer.execute(request,response,\""+getProgramName()+"\",fs"+mainName+".iteratorElements());"+LF);
			} else {
	fout.write("			String fs_forwarder = (String)GlobalVariable.getVariable(\"EXCEL_EXPORT_SERVLET\");"+LF);
	fout.write("			if(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/excel\";"+LF);
	fout.write("			request.setAttribute(\"progid\",\""+getProgramName()+"\");"+LF);
	fout.write("			request.setAttribute(\"bean\",fs"+mainName+");"+LF);
	fout.write("			request.setAttribute(\"writer\",fs_writer);"+LF);
	fout.write("			RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
	fout.write("			rd.forward(request,response);"+LF);
	fout.write("			return;"+LF);
			}
	fout.write("		} else {"+LF);
	fout.write("			fs_writer.process(request,response,\""+getProgramName()+"\",\"Records not found\");"+LF);
	fout.write("		}"+LF);
	fout.write("	}"+LF);
		}
		pid = 30000;
	fout.write("	//#mode handle & other values never be the same again"+LF);
	fout.write("	//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
	fout.write("	return;"+LF);
	fout.write("} catch(Throwable ex) {"+LF);
	fout.write("	fsGlobal.setThrowable(ex);"+LF);
	fout.write("	Trace.error(fsAccessor,ex);"+LF);
	fout.write("}"+LF);
		pid = 35000;
	fout.write("//#before handle forward page"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	fout.write("if(fsGlobal.isException()) {"+LF);
	fout.write("	fs_type = \"error\";"+LF);
	fout.write("	fs_result.append(\"<body>\");"+LF);
	fout.write("	fs_result.append(fsGlobal.getFsMessage());"+LF);
	fout.write("	fs_result.append(\"</body>\");"+LF);
	fout.write("}"+LF);
		pid = 40000;
	fout.write("//#born to try handle forward page"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) {
			fout.write(pbuf.toString());
		}
		pidhat.remove(""+pid);
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
		fout.write("<%=fs_result.toString()%>"+LF);
		fout.write("</message>"+LF);
		// leftover programmer code blocks are kept inside a comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			String key;
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)pidhat.get(key);
				if(pbuf!=null) {
	fout.write("//#("+key+") programmer code begin;"+LF);
	fout.write(pbuf.toString());
	fout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			fout.write("*/%>"+LF);
		}
		fout.close();
	}


	protected void createControlFile(boolean entryflag, Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder,boolean resumeFlag, boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,StringBuffer xmldata,StringBuffer datacells) throws Exception
	{
		createControlFile(entryflag, pidhat,filename,beanName,forwarder,mainName,mainForwarder,resumeFlag,activityFlag,hasTarget,gridFlag,encflag,xmldata,datacells,false);
	}


	protected void createControlFile(boolean entryflag, Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder,boolean resumeFlag, boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,StringBuffer xmldata,StringBuffer datacells,boolean dxgrid) throws Exception
	{
		createControlFile(entryflag, pidhat,filename,beanName,forwarder,mainName,mainForwarder,resumeFlag,activityFlag,hasTarget,gridFlag,encflag,xmldata,datacells,dxgrid,null);
	}


  /**
   * main and class List war together in only one control file
   * @param entryflag boolean
   * @param pidhat Hashtable
   * @param filename String
   * @param beanName String
   * @param forwarder String
   * @param mainName String
   * @param mainForwarder String
   * @param resumeFlag boolean
   * @param activityFlag boolean
   * @param hasTarget boolean
   * @param gridFlag boolean
   * @param encflag boolean
   * @param xmldata StringBuffer
   * @param datacells StringBuffer
   * @throws Exception
   */
  protected void createControlFile(boolean entryflag, Hashtable pidhat, String filename,
                                   String beanName,
                                   String forwarder, String mainName, String mainForwarder,
                                   boolean resumeFlag,
                                   boolean activityFlag, boolean hasTarget,
                                   boolean gridFlag, boolean encflag,
                                   StringBuffer xmldata, StringBuffer datacells,
                                   boolean dxgrid, String gridForwarder) throws Exception {
    int pid = 60000;
    StringBuffer pbuf = null;
    Enumeration els = null;
    String key = null;
    boolean isTag = this.isTag();

    System.out.println("saving "+filename);
    File file = new File(filename);
    if (file.exists()) {file.delete();}
    FileWriter fout = new FileWriter(file);
    fout.write("<%@ page info=\"SCCS id: $Id");
    fout.write("$\"%>"+LF);
    fout.write("<%@ page errorPage=\"/"+
               this.getJSPPath()+"/errorpage.jsp\"%>"+LF);

    if(this.getServerVersion().equals("4")) {
      fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
    } else {
      fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>"+LF);
    }

    if(this.isTrimDirective())
      fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);

    fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
    if(this.getPackage()!=null && !this.getPackage().equals(""))
      fout.write("<%@ page import=\""+this.getPackage()+".*\" %>"+LF);

    if(encflag) {
      fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);
    }
    fout.write("<%!"+LF);
    fout.write("//#it's strong enough to break into another control here"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);

    pid = 50000;
    fout.write("<%"+LF);
    fout.write("//#scrape & keeping say something anyway"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);

    fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
    fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
    fout.write("<% fsAccessor.validate(); %>"+LF);
    fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
    fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);

    if(beanName!=null && !beanName.equals("")) {
      if(mainName!=null && !mainName.equals(""))
        fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      else
        fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode())" +
                   " session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+
                 this.getPackage()+"."+ beanName+"\"/>" + LF);
      fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>" +LF);
    }

    if(mainName!=null && !mainName.equals("")) {
      fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+
                 this.getPackage()+"."+ mainName+"\"/>" + LF);
    }

    if(encflag) {
      fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" " +
                 "class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
    }

    fout.write("<%"+LF);
    if(encflag) {
      fout.write("fsSmartUpload.initialize(pageContext);"+LF);
      fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
    }

    pid = 10000;
    fout.write("//#import and uses wherever you will go"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    if(encflag) {
      fout.write("fsSmartUpload.upload();"+LF);
      fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
      fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
      fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
    }

    pid = 15000;
    fout.write("//#if the condition come to me"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("boolean fsIsJSON = fsGlobal.isJson();"+LF);
    fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
    fout.write("boolean fsIsAjax = fsGlobal.isAjax();"+LF);
    fout.write("boolean fsIsXMLData = fsGlobal.isXmldata();"+LF);
    fout.write("boolean fsIsJSONData = fsGlobal.isJsondata();"+LF);
    fout.write("fsGlobal.setFsProg(\""+this.getProgramName()+"\");"+LF);
    fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
    fout.write("fsGlobal.setFsSection(null);"+LF);
    fout.write("fsGlobal.obtain(session);"+LF);

    if(gridFlag)
      fout.write("String fs_forwarder = \"/"+mainForwarder+"\";"+LF);
    else
      fout.write("String fs_forwarder = \"/"+forwarder+"\";"+LF);
    fout.write("try {"+LF);

    if(beanName!=null && !beanName.equals("") &&
       (mainName==null || mainName.equals("")))
      fout.write("\tfs"+beanName+".obtain(session,request);"+LF);

    pid = 20000;
    fout.write("\t//#initialize & assigned variables sitting down here"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    if(gridFlag) {
      fout.write("\tif(fsGlobal.insertMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAlls();"+LF);
      fout.write("\t\tfs"+mainName+".obtain(request);"+LF);
      fout.write("\t\tif(fsGlobal.bufferMode()) {"+LF);
      fout.write("\t\t\tfs"+mainName+".add(fs"+beanName+");"+LF);
      fout.write("\t\t}"+LF);
      fout.write("\t} else if(fsGlobal.deleteMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);"+LF);
      fout.write("\t}"+LF);

      pid = 50000;
      fout.write("\t//#make a little time to understand code begin"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        pbuf = (StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null)
          fout.write(pbuf.toString());
        pidhat.remove(""+pid);
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);
      beanName = mainName;
      mainName = null;
    }

    if(activityFlag)
      fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);

    if(mainName!=null) {
      if(entryflag) {
        fout.write("\tint fsRowid = fsGlobal.parseRowid();"+LF);
        fout.write("\tif(fsRowid>0) {"+LF);
        fout.write("\t\tfs"+beanName+" = (com.fs.bean."+
                   beanName+")fs"+mainName+".getBeanAt(fsRowid-1);" +LF);
        fout.write("\t\tsession.setAttribute(\"fs"+ beanName + "\",fs"+
                   beanName + ");"+LF);
        fout.write("\t}"+LF);
      }
      fout.write("\tint fs_action = fsGlobal.parseAction();"+LF);
      fout.write("\tfs" + beanName + ".obtain(session,request);" +LF);
    }

    pid = 22500;
    fout.write("\t//#cut like a knife"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);
    fout.write("\tfsGlobal.obtain(fsAccessor);"+LF);
    fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+
               beanName+");"+LF);

    pid = 25000;
    fout.write("\t//#do you remember to obtain the transporter result"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    fout.write("\tif(!fsGlobal.isException()) {"+LF);
    fout.write("\t\tTheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);

    if(mainName!=null) {
      if(hasTarget)
        fout.write("\t\tif(!fsGlobal.hasTarget()) {"+LF);

      fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {"+LF);
      fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
      fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t\t}"+LF);

      if(hasTarget) {
        if(resumeFlag) {
          fout.write("\t\t} else {"+LF);
          fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {"+LF);
          fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
          fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
          fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
          fout.write("\t\t\t}"+LF);
        }
        fout.write("\t\t}"+LF);
      }
      fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {"+LF);
      fout.write("\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t}"+LF);
    }
    fout.write("\t}"+LF);

    fout.write("\tif(fsTransport!=null) "+
               "fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);

    pid = 30000;
    fout.write("\t//#mode handle & other values never be the same again"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);
    fout.write("} catch(Throwable ex) {"+LF);
    fout.write("\tTrace.error(fsAccessor,ex);"+LF);

    if(isTag) {
      fout.write("\tfsGlobal.setThrowable(ex);"+LF);
      fout.write("\tint fs_errorcode = fsGlobal.parseErrorcode();"+LF);
      fout.write("\tString fs_errormessage = fsGlobal.getFsMessage();"+LF);

      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        pbuf = (StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null)
          fout.write(pbuf.toString());
        pidhat.remove(""+pid);
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tif(fsIsAjax) {"+LF);
      fout.write("\t\tfsGlobal.createResponseStatus(out, response, fs_errorcode, fs_errormessage);"+LF);
      fout.write("\t\treturn;"+LF);
      fout.write("\t}"+LF);
    } else {
      fout.write("\tString fs_errormessage = (ex.getMessage()==null)||"+
          "(ex.getMessage().trim().length()==0)?ex.getClass().getName():ex.getMessage();"+LF);

      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        pbuf = (StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null)
          fout.write(pbuf.toString());
        pidhat.remove(""+pid);
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tRequestDispatcher rd = application.getRequestDispatcher(\"/"+
          this.getJSPPath()+"/errorPage.jsp?message=\"+fs_errormessage);"+LF);
      fout.write("\trd.forward(request,response);"+LF);
      fout.write("\t\treturn;"+LF);
    }

    fout.write("}"+LF);
    pid = 35000;
    fout.write("//#before handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    fout.write("fs"+beanName+".obtain(session,request);"+LF);
    fout.write("if(fsIsJSONData) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSONData(\"rows\"));"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);
    fout.write("if(fsIsJSON) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSON());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);

    if(xmldata!=null && xmldata.toString().length()>0) {
      if(gridForwarder!=null && gridForwarder.trim().length()>0) {
        fout.write("if(fsIsXMLData) {"+LF);
        fout.write("\tfs_forwarder = \"/"+gridForwarder+"\";"+LF);
        fout.write("}"+LF);
      } else {
        String bname = dxgrid ? (mainName==null ? beanName : mainName) : beanName;
        fout.write("if(fsIsXMLData) {"+LF);
        fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"\"+GlobalVariable.getEncoding()+\"\\\"?>\");"+LF);
        fout.write("\tout.print(fs"+bname+".toXMLDatas(\"rows\",\"row\",\"cell\",new String[] {"+
                   xmldata.toString()+"},\""+(datacells==null?"":datacells.toString())+"\"));"+LF);
        fout.write("\treturn;"+LF);
        fout.write("}"+LF);
      }
    }

    fout.write("if(fsIsXML) {"+LF);
    fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"\"+GlobalVariable.getEncoding()+\"\\\"?>\");"+LF);
    fout.write("\tout.print(fs"+beanName+".toXML());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);

    pid = 40000;
    fout.write("//#born to try handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      pbuf = (StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null)
        fout.write(pbuf.toString());
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    fout.write("RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
    fout.write("rd.forward(request,response);"+LF);

    fout.write("%>"+LF);
    // keep the programmer code blocks that matched no section, commented out
    if(pidhat!=null && !pidhat.isEmpty()) {
      fout.write("<%/*"+LF);
      els = pidhat.keys();
      while(els.hasMoreElements()) {
        key = (String)els.nextElement();
        pbuf = (StringBuffer)pidhat.get(key);
        if(pbuf!=null) {
          fout.write("//#("+key+") programmer code begin;"+LF);
          fout.write(pbuf.toString());
          fout.write("//#("+key+") programmer code end;"+LF);
        }
      }
      fout.write("*/%>"+LF);
    }
    fout.close();
  }


  protected void createControlFile(Hashtable pidhat, String filename,
                                   String beanName, String forwarder,
                                   String mainName, String mainForwarder,
                                   boolean resumeFlag,
                                   boolean activityFlag, boolean hasTarget,
                                   boolean gridFlag,boolean encflag) throws Exception {
    this.createControlFile(false,pidhat,filename,beanName,
                           forwarder,mainName,mainForwarder,resumeFlag,activityFlag,
                           hasTarget,gridFlag,encflag,null,null,false);

  }

/**
 * This class is parsing DD in xml to generate pair jsp for every bean
 *
 */


  protected void createControlGridFile(Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder,boolean resumeFlag,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,Map labelMap,StringBuffer xmldata,StringBuffer datacells) throws Exception {
    int pid = 60000;
    boolean isTag = isTag();

    System.out.println("saving "+filename);
    File file = new File(filename);
    if(file.exists()) file.delete();
    FileWriter fout = new FileWriter(file);

    fout.write("<%@ page info=\"SCCS id: $Id");fout.write("$\"%>"+LF);
    fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
    if(getServerVersion().equals("4")) fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
     else fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
    if(isTrimDirective()) {
      fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
    }
    fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
    if(getPackage() != null && !getPackage().equals("")) {
      fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
    }
    if(encflag) {
      fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);
    }
    fout.write("<%!"+LF);
    fout.write("//#it's strong enough to break into another grid here"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);

    pid = 50000;
    fout.write("<%"+LF);
    fout.write("//#scrape & keeping say something anyway"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
    fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
    fout.write("<% fsAccessor.validate(); %>"+LF);
    fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
    fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
    if(beanName != null && !beanName.equals("")) {
      fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
    }
    if(mainName != null && !mainName.equals("") && !mainName.equals(beanName)) {
      fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
    }
    if(encflag) {
      fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
    }
    fout.write("<%"+LF);
    if(encflag) {//init smart
      fout.write("fsSmartUpload.initialize(pageContext);"+LF);
      fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
    }
    pid = 10000;
    fout.write("//#import and uses wherever you will go"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    if(encflag) {//obtain values from the uploaded request
      fout.write("fsSmartUpload.upload();"+LF);
      fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
      fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
      fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
    }

    pid = 15000;
    fout.write("//#if the condition come to me"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("boolean fsIsJSON = fsGlobal.isJson();"+LF);
    fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
    fout.write("boolean fsIsAjax = fsGlobal.isAjax();"+LF);
    fout.write("boolean fsIsXMLData = fsGlobal.isXmldata();"+LF);
    fout.write("boolean fsIsJSONData = fsGlobal.isJsondata();"+LF);
    fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
    fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
    fout.write("fsGlobal.setFsSection(null);"+LF);
    if(gridFlag) {
      fout.write("String fs_forwarder = \"/"+mainForwarder+"\";"+LF);
    } else {
      fout.write("String fs_forwarder = \"/"+forwarder+"\";"+LF);
    }
    fout.write("try {"+LF);
    if(labelMap != null && !labelMap.isEmpty()) {
      fout.write("\tjava.util.Properties fs_props = new java.util.Properties();"+LF);
      fout.write("\tfs_props.setProperty(\"1\",\"fsAction\");"+LF);
      int idx = 0;
      //label scanning
      for(Iterator it = labelMap.keySet().iterator();it.hasNext();) {
        idx++;
        Integer key = (Integer)it.next();
        KeyPair kp = (KeyPair)labelMap.get(key);
        fout.write("\tfs_props.setProperty(\""+(idx+1)+"\",\""+kp.key+"\");"+LF);
      }
      if(!encflag) fout.write("\tfs"+beanName+".obtain(request,fs_props);"+LF);
    }

    pid = 20000;
    fout.write("\tfs"+beanName+".obtain(session,request);"+LF);
    fout.write("\t//#initialize & assigned variables sitting down here"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    if(gridFlag) {
      fout.write("\tif(fsGlobal.insertMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAlls();"+LF);
      fout.write("\t\tfs"+mainName+".obtain(request);"+LF);
      fout.write("\t\tif(fsGlobal.bufferMode()) {"+LF);
      fout.write("\t\t\tfs"+mainName+".add(fs"+beanName+");"+LF);
      fout.write("\t\t}"+LF);
      fout.write("\t} else if(fsGlobal.deleteMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);"+LF);
      fout.write("\t}"+LF);
      pid = 50000;
      fout.write("\t//#make a little time to understand code begin"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);
      beanName = mainName;
      mainName = null;
    }

    fout.write("\tfsGlobal.setFsAction(GlobalBean.UPDATE_MODE);"+LF);
    if(activityFlag) {
      fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
    }
    if(mainName != null) {
      fout.write("\tint fs_action = fsGlobal.parseAction();"+LF);
    }
    fout.write("\tfsGlobal.obtain(fsAccessor);"+LF);
    fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");"+LF);

    pid = 25000;
    fout.write("\t//#do you remember to obtain the transporter result"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    fout.write("\tif(!fsGlobal.isException()) {"+LF);
    fout.write("\t\tTheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);
    if(mainName != null) {
      if(mainForwarder == null) mainForwarder = forwarder;
      if(hasTarget) fout.write("\t\tif(!fsGlobal.hasTarget()) {"+LF);
      fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {"+LF);
      fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
      fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t\t}"+LF);
      if(hasTarget) {
        if(resumeFlag) {
          fout.write("\t\t} else {"+LF);
          fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {"+LF);
          fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
          fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
          fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
          fout.write("\t\t\t}"+LF);
        }
        fout.write("\t\t}"+LF);
      }
      fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {"+LF);
      fout.write("\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t}"+LF);
    }
    fout.write("\t}"+LF);
    fout.write("\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);
    fout.write("\tfs"+beanName+".shadowMasters();"+LF);

    pid = 30000;
    fout.write("\t//#mode handle & other values never be the same again"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    fout.write("} catch(Throwable ex) {"+LF);
    fout.write("\tTrace.error(fsAccessor,ex);"+LF);
    if(isTag) {
      fout.write("\tfsGlobal.setThrowable(ex);"+LF);
      fout.write("\tint fs_errorcode = fsGlobal.parseErrorcode();"+LF);
      fout.write("\tString fs_errormessage = fsGlobal.getFsMessage();"+LF);
      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tif(fsIsAjax) {"+LF);
      fout.write("\t\tfsGlobal.createResponseStatus(out, response, fs_errorcode, fs_errormessage);"+LF);
      fout.write("\t\treturn;"+LF);
      fout.write("\t}"+LF);
    } else {
      fout.write("\tString fs_errormessage = (ex.getMessage()==null)||(ex.getMessage().trim().length()==0)?ex.getClass().getName():ex.getMessage();"+LF);
      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tRequestDispatcher rd = application.getRequestDispatcher(\"/"+getJSPPath()+"/errorPage.jsp?message=\"+ex.getMessage());"+LF);
      fout.write("\trd.forward(request,response);"+LF);
      fout.write("\t\treturn;"+LF);
    }
    fout.write("}"+LF);
    pid = 35000;
    fout.write("//#before handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    fout.write("fs"+beanName+".obtain(session,request);"+LF);
    fout.write("if(fsIsJSONData) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSONData(\"rows\"));"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);
    fout.write("if(fsIsJSON) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSON());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);
    if(xmldata != null) {
      fout.write("if(fsIsXMLData) {"+LF);
      fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\""+getXmlEncoding()+"\\\"?>\");"+LF);
      fout.write("\tout.print(fs"+beanName+".toXMLDatas(\"rows\",\"row\",\"cell\",new String[] {"+xmldata.toString()+"},\""+(datacells==null?"":datacells.toString())+"\"));"+LF);
      fout.write("\treturn;"+LF);
      fout.write("}"+LF);
    }
    fout.write("if(fsIsXML) {"+LF);
    fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\""+getXmlEncoding()+"\\\"?>\");"+LF);
    fout.write("\tout.print(fs"+beanName+".toXML());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);

    pid = 40000;
    fout.write("//#born to try handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*"+LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
        String key = (String)els.nextElement();
        StringBuffer pbuf = (StringBuffer)pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#("+key+") programmer code begin;"+LF);
          fout.write(pbuf.toString());
          fout.write("//#("+key+") programmer code end;"+LF);
        }
      }
      fout.write("*/%>"+LF);
    }
    fout.close();

  }


/**
 * Writes the JSP page that exports the browse bean as PDF, keeping the
 * programmer code blocks found in the pid table.
 *
 * @param pidhat dictionary of programmer codes keyed by pid
 *        ( User code identification - PID)
 * @param filename create jsp file name
 * @param beanName create bean name for data entry point
 * @param forwarder html forwarder for reposition
 * @param mainName create bean name for browse & inquiry
 * @param mainForwarder html forwarder for browse & inquiry
 * @param resumeFlag resume or erase un-saving entry data
 * @param activityFlag write the accessor activity from the global action or not
 * @param hasTarget has an iframe/frame
 * @param gridFlag the columns of grid's form changeable or not
 * @param encflag flag the data be transferred as encrypted form or not
 * @param showFields fields selected to display in the export
 * @exception throw out exception if error.
 **/
  protected void createControlPdfFile(Hashtable pidhat,String filename,String beanName, String forwarder, String mainName, String mainForwarder, boolean resumeFlag, boolean activityFlag,boolean hasTarget, boolean gridFlag,boolean encflag,Vector showFields) throws Exception {

    int pid = 60000;
    System.out.println("saving "+filename);
    File file = new File(filename);
    if(file.exists()) file.delete();

    FileWriter fout = new FileWriter(file);
    fout.write("<?xml version=\"1.0\" encoding=\""+getXmlEncoding()+"\"?>"+LF);
    fout.write("<%@ page info=\"SCCS id: $Id");
    fout.write("$\"%>"+LF);
    fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
    fout.write("<%@ page contentType=\"application/pdf\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
    if(getPackage()!=null && !getPackage().equals("")) {
      fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
    }
    fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);

    fout.write("<%!"+LF);
    fout.write("//#it's strong enough to break into another activities here"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    pid = 50000;
    fout.write("<%"+LF);
    fout.write("//#scrape & keeping say something anyway"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
    fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
    fout.write("<% fsAccessor.validate(); %>"+LF);

    fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
    fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);

    if(beanName!=null && !beanName.equals("")) {
      if(mainName!=null && !mainName.equals("")) {
        fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      } else {
        fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      }
      fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
      fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
    }
    if(mainName!=null && !mainName.equals("")) {
      fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
    }

    fout.write("<%"+LF);
    pid = 10000;
    fout.write("//#import and uses wherever you will go"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    pid = 15000;
    fout.write("//#if the condition come to me"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    fout.write("String fs_type = \"result\";"+LF);
    fout.write("String fs_code = \"\";"+LF);
    fout.write("StringBuffer fs_result = new StringBuffer();"+LF);
    fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
    fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
    fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
    fout.write("fsGlobal.setFsSection(null);"+LF);
    fout.write("try {"+LF);
    fout.write("	fs"+mainName+".obtain(session,request);"+LF);
    pid = 20000;
    fout.write("	//#initialize & assigned variables sitting down here"+LF);
    fout.write("	//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("	//#("+pid+") programmer code end;"+LF);
    if(activityFlag) {
      fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
    }
    fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
    fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
    if(mainName!=null && !mainName.equals("")) {
      if(showFields!=null) {
        StringBuffer buf = new StringBuffer();
        int isz = showFields.size();
        for(int i=0;i<isz;i++) {
          BeanInput inf = (BeanInput)showFields.elementAt(i);
          if(inf==null) continue;
          if(!buf.toString().equals("")) buf.append(",");
          buf.append("\""+inf.getName()+"\"");
        }
        fout.write("	String[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
      } else {
        fout.write("	String[] fs_fields = null;"+LF);
      }
      fout.write("	PDFWriter fs_writer = new PDFWriter();"+LF);

      if(showFields!=null) {
        int isz = showFields.size();
        for(int i=0;i<isz;i++) {
          BeanInput inf = (BeanInput)showFields.elementAt(i);
          if(inf==null) continue;
          fout.write("	fs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
        }
      }

      pid = 22500;
      fout.write("	//#color of the wind"+LF);
      fout.write("	//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null) {
          fout.write(pbuf.toString());
        }
        pidhat.remove(""+pid);
      }
      fout.write("	//#("+pid+") programmer code end;"+LF);
      fout.write("	PageUtility.createExportSchema(fs_writer,fsGlobal,request,fs_fields);"+LF);

      pid = 25000;
      fout.write("	//#handle array fields"+LF);
      fout.write("	//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null) {
          fout.write(pbuf.toString());
        }
        pidhat.remove(""+pid);
      }
      fout.write("	//#("+pid+") programmer code end;"+LF);
      fout.write("	if(fsIsXML) {"+LF);
      fout.write("		out.println(\"<root>\");"+LF);
      fout.write("		out.println(fs"+mainName+".toXMLData(BeanUtility.NATIVE,fs_fields));"+LF);
      fout.write("		out.println(\"</root>\");"+LF);
      fout.write("	} else {"+LF);
      fout.write("		if(fs"+mainName+".size()>0) {"+LF);
      if(!isServletExport()) {
        fout.write("			fs_writer.execute(request,response,\""+getCaption()+"\",fs"+mainName+".iteratorElements());"+LF);
      } else {
        fout.write("			String fs_forwarder = (String)GlobalVariable.getVariable(\"PDF_EXPORT_SERVLET\");"+LF);
        fout.write("			if(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/excel\";"+LF);
        fout.write("			request.setAttribute(\"progid\",\""+getProgramName()+"\");"+LF);
        fout.write("			request.setAttribute(\"bean\",fs"+mainName+");"+LF);
        fout.write("			request.setAttribute(\"writer\",fs_writer);"+LF);
        fout.write("			RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
        fout.write("			rd.forward(request,response);"+LF);
        fout.write("			return;"+LF);
      }
      fout.write("		} else {"+LF);
      fout.write("			fs_writer.process(request,response,\""+getCaption()+"\",\"Records not found\");"+LF);
      fout.write("		}"+LF);
      fout.write("	}"+LF);
    }
    pid = 30000;
    fout.write("	//#mode handle & other values never be the same again"+LF);
    fout.write("	//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("	//#("+pid+") programmer code end;"+LF);
    fout.write("	return;"+LF);
    fout.write("} catch(Throwable ex) {"+LF);
    fout.write("	fsGlobal.setThrowable(ex);"+LF);
    fout.write("	Trace.error(fsAccessor,ex);"+LF);
    fout.write("}"+LF);
    pid = 35000;
    fout.write("//#before handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("if(fsGlobal.isException()) {"+LF);
    fout.write("	fs_type = \"error\";"+LF);
    fout.write("	fs_result.append(\"<body>\");"+LF);
    fout.write("	fs_result.append(fsGlobal.getFsMessage());"+LF);
    fout.write("	fs_result.append(\"</body>\");"+LF);
    fout.write("}"+LF);
    pid = 40000;
    fout.write("//#born to try handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
    fout.write("<%=fs_result.toString()%>"+LF);
    fout.write("</message>"+LF);

    // keep programmer code of unknown pids inside a comment block
    if(pidhat!=null && !pidhat.isEmpty()) {
      fout.write("<%/*"+LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String)els.nextElement();
        StringBuffer pbuf =(StringBuffer)pidhat.get(key);
        if(pbuf!=null) {
          fout.write("//#("+key+") programmer code begin;"+LF);
          fout.write(pbuf.toString());
          fout.write("//#("+key+") programmer code end;"+LF);
        }
      }
      fout.write("*/%>"+LF);
    }
    fout.close();
  }


	protected void createControlXmlFile(Hashtable pidhat
				,String filename,String beanName,String forwarder
				,String mainName,String mainForwarder,boolean resumeFlag,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag) throws Exception
	{
        int pid;
		FileWriter fout;

        pid = 60000;
        System.out.println("saving "+filename);
        File file = new File(filename);
        if(file.exists()) file.delete();
        fout = new FileWriter(file);
        fout.write("<?xml version=\"1.0\" encoding=\""+getXmlEncoding()+"\"?>"+LF);
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$\"%>"+LF);
        fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
        if(getServerVersion().equals("4")) fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
        else fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
        if(isTrimDirective()) fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
        fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
        if(getPackage()!=null&&!getPackage().equals(""))
            fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
        if(encflag) fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);
        //programmer code
        fout.write("<%!"+LF);
        fout.write("//#it's strong enough to break into another module here"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);

        pid = 50000;
        fout.write("<%"+LF);
        fout.write("//#scrape & keeping say something anyway"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);

        fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
        fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
        fout.write("<% fsAccessor.validate(); %>"+LF);

        fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
        fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
        fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
        if(!(beanName==null||beanName.equals(""))) {
            if(mainName==null||mainName.equals("")) {
                fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
            } else {
                fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
            }
            fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
            fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
        }
        if(!(mainName==null||mainName.equals(""))) {
            fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
        }
        if(encflag) fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
        fout.write("<%"+LF);
        if(encflag) {
        fout.write("fsSmartUpload.initialize(pageContext);"+LF);
        fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
        }

        pid = 10000;
        fout.write("//#import and uses wherever you will go"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);

        if(encflag) {
        fout.write("fsSmartUpload.upload();"+LF);
        fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
        fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
        fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
        }
        pid = 15000;
        fout.write("//#if the condition come to me"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);

        fout.write("String fs_type = \"result\";"+LF);
        fout.write("String fs_code = \"\";"+LF);
        fout.write("StringBuffer fs_result = new StringBuffer();"+LF);
        fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
        fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
        fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
        fout.write("fsGlobal.setFsSection(null);"+LF);
        fout.write("fsGlobal.obtain(session);"+LF);
        fout.write("try {"+LF);
        fout.write("	fs"+beanName+".obtain(session,request);"+LF);

        pid = 20000;
        fout.write("	//#initialize & assigned variables sitting down here"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);

        if(gridFlag) {
        fout.write("	if(fsGlobal.insertMode()) {"+LF);
        fout.write("		fs"+mainName+".removeAlls();"+LF);
        fout.write("		fs"+mainName+".obtain(request);"+LF);
        fout.write("		if(fsGlobal.bufferMode()) {"+LF);
        fout.write("			fs"+mainName+".add(fs"+beanName+");"+LF);
        fout.write("		}"+LF);
        fout.write("	} else if(fsGlobal.deleteMode()) {"+LF);
        fout.write("		fs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);"+LF);
        fout.write("	}"+LF);

        pid = 50000;
        fout.write("	//#make a little time to understand code begin"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);

        // from here on the grid's main bean is the one transported
        beanName = mainName; mainName = null;
        }
        if(activityFlag) {
        fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
        }
        fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
        fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
        fout.write("	BeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");"+LF);

        pid = 25000;
        fout.write("	//#do you remember to obtain the transporter result"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);
        fout.write("	if(!fsGlobal.isException()) {"+LF);
        fout.write("		TheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);
        if(mainName!=null) {
        if(hasTarget) fout.write("		if(!fsGlobal.hasTarget()) {"+LF);
        fout.write("			if(GlobalBean.refreshMode(fs_action)) {"+LF);
        fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
        fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
        fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
        fout.write("				fsGlobal.reviseMode();"+LF);
        fout.write("			}"+LF);
        if(hasTarget) {
        if(resumeFlag) {
        fout.write("		} else {"+LF);
        fout.write("			if(fsGlobal.resumeMode(fs_action)) {"+LF);
        fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
        fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
        fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
        fout.write("				fsGlobal.reviseMode();"+LF);
        fout.write("			}"+LF);
        }
        fout.write("		}"+LF);
        }
        fout.write("		if(fsGlobal.changeMode(fs_action)) {"+LF);
        fout.write("			fsGlobal.reviseMode();"+LF);
        fout.write("		}"+LF);
        }
        fout.write("	}"+LF);
        fout.write("	if(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);

        pid = 25000;
        fout.write("	//#white love story handle process"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);
        fout.write("	fs"+beanName+".obtain(session,request);"+LF);
        fout.write("	if(fsIsXML && GlobalBean.retrieveMode(fs_action)) {"+LF);
        fout.write("		out.println(\"<root type=\\\"result\\\">\");"+LF);
        fout.write("		out.println(fs"+beanName+".toXMLData());"+LF);
        fout.write("		out.println(\"</root>\");"+LF);
        fout.write("		return;"+LF);
        fout.write("	}"+LF);

        pid = 30000;
        fout.write("	//#mode handle & other values never be the same again"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);
        fout.write("} catch(Throwable ex) {"+LF);
        fout.write("	fsGlobal.setThrowable(ex);"+LF);
        fout.write("	Trace.error(fsAccessor,ex);"+LF);

        pid = 32500;
        fout.write("	//#what error found when it over"+LF);
        fout.write("	//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("	//#("+pid+") programmer code end;"+LF);
        fout.write("}"+LF);

        pid = 35000;
        fout.write("//#before handle forward page"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("if(fsGlobal.isException()) {"+LF);
        fout.write("	fs_type = \"error\";"+LF);
        fout.write("	fs_result = new StringBuffer();"+LF);
        fout.write("	fs_result.append(\"<body>\");"+LF);
        fout.write("	fs_result.append(fsGlobal.getFsMessage());"+LF);
        fout.write("	fs_result.append(\"</body>\");"+LF);
        fout.write("}"+LF);

        pid = 40000;
        fout.write("//#born to try handle forward page"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null) fout.write(pbuf.toString());
            pidhat.remove(pid+"");
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);

        fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
        fout.write("<%=fs_result.toString()%>"+LF);
        fout.write("</message>"+LF);

        // keep leftover programmer code blocks inside a JSP comment
        if(pidhat!=null&&!pidhat.isEmpty()) {
            fout.write("<%/*"+LF);
            for(Enumeration els=pidhat.keys();els.hasMoreElements();) {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
                if(pbuf!=null) {
                    fout.write("//#("+key+") programmer code begin;"+LF);
                    fout.write(pbuf.toString());
                    fout.write("//#("+key+") programmer code end;"+LF);
                }
            }
            fout.write("*/%>"+LF);
        }

        fout.close();
	}


	protected void createDetailBuffer(String formname,String progname,StringBuffer buffer,Hashtable pidhat, int chapter) throws Exception
	{
		buffer.append("<table border=\"0\" cellspacing=\"0\"><tr><td>"+LF);
		buffer.append("<form name=\""+formname+"\" id=\""+formname+"\" method=\"post\" autocomplete=\"off\" onsubmit=\"return submitDetail(this);\">"+LF);
		BeanInput hidden=new BeanInput("fsAction");
		hidden.setTag("hidden");
		hidden.setType("string");
		hidden.setCode("view");
		String actstr=hidden.parseInput();
		buffer.append("	"+actstr+LF);

		hidden.setName("fsAjax");
		hidden.setCode("true");
		actstr=hidden.parseInput();
		buffer.append("	"+actstr+LF);

		hidden.setName("fsJson");
		hidden.setCode("false");
		actstr=hidden.parseInput();
		buffer.append("	"+actstr+LF);

		hidden.setName("fsRowid");
		hidden.setCode(null);
		actstr=hidden.parseInput("fsGlobal");
		buffer.append("	"+actstr+LF);

		if(chapter>0) {
			hidden=new BeanInput("fsChapter");
			hidden.setTag("hidden");
			hidden.setType("string");
			hidden.setCode(chapter+"");
			actstr=hidden.parseInput();
			buffer.append("	"+actstr+LF);

			hidden.setName("fsPage");
			hidden.setCode(null);
			actstr=hidden.parseInput("fsGlobal");
			buffer.append("	"+actstr+LF);

			if(limit>0) {
				hidden.setName("fsLimit");
				hidden.setCode(limit+"");
				actstr=hidden.parseInput();
				buffer.append("	"+actstr+LF);
			}
		}

		hidden.setName("fsDatatype");
		hidden.setCode(null);
		actstr=hidden.parseInput();
		buffer.append("	"+actstr+LF);

		int pid=9500;
		buffer.append("<%"+LF);
		buffer.append("//#club can't handle me"+LF);
		buffer.append("//#("+pid+") programmer code begin;"+LF);
		StringBuffer pbuf;
		if(pidhat!=null) {
			pbuf=(StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) buffer.append(pbuf.toString());
			pidhat.remove(pid+"");
		}
		buffer.append("//#("+pid+") programmer code end;"+LF);
		buffer.append("%>"+LF);
		buffer.append("</form></td></tr></table>"+LF);
	}


	protected void createEntryDispatchFile(boolean entryflag,
		Hashtable pidhat,Hashtable jshat,
		Vector flist,StringBuffer fnmap,TreeMap orderhat,
		String filename,String beanName,StringBuffer scrtext,
		String[] includeFile,String title,String filedir,
		StringBuffer addon1,StringBuffer addon2,
		boolean footer,boolean mainflag, String formname) throws Exception
	{
		createEntryDispatchFile(entryflag,pidhat,jshat,
			flist,fnmap,orderhat,
			filename,beanName,scrtext,
			includeFile,title,filedir,
			addon1,addon2,
			footer,mainflag,formname,true);
	}


	protected void createEntryDispatchFile(boolean entryflag,
		Hashtable pidhat,Hashtable jshat,
		Vector flist,StringBuffer fnmap,TreeMap orderhat,
		String filename,String beanName,StringBuffer scrtext,
		String[] includeFile,String title,String filedir,
		StringBuffer addon1,StringBuffer addon2,
		boolean footer,boolean mainflag, String formname,
		boolean dispatching) throws Exception
	{
		createEntryDispatchFile(entryflag,pidhat,jshat,
			flist,fnmap,orderhat,
			filename,beanName,scrtext,
			includeFile,title,filedir,
			addon1,addon2,
			footer,mainflag,formname,dispatching,false,null,null);
	}


	protected void createEntryDispatchFile(boolean entryflag,
		Hashtable pidhat,Hashtable jshat,
		Vector flist,StringBuffer fnmap,TreeMap orderhat,
		String filename,String beanName,StringBuffer scrtext,
		String[] includeFile,String title,String filedir,
		StringBuffer addon1,StringBuffer addon2,
		boolean footer,boolean mainflag, String formname,
		boolean dispatching, boolean axgrid, StringBuffer xmldata, StringBuffer datacells) throws Exception
	{
		boolean isTag=isTag();
		System.out.println("saving "+filename);
		File file=new File(filename);
		if(file.exists())
			file.delete();
		FileWriter fout=new FileWriter(file);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		} else {
			fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
		}
		if(isTrimDirective())
			fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
		fout.write("<%@ page import=\"java.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.dev.active.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		if(getPackage()!=null&&!getPackage().equals(""))
			fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
		if(isTag)
			fout.write("<%@ taglib uri=\""+getTagLib()+"\" prefix=\"fs\"%>"+LF);
		if(!dispatching) {
			fout.write("<%if(request.getParameter(\"clear\")!=null) {"+LF);
			fout.write("	session.removeAttribute(\"fsGlobal\");"+LF);
			fout.write("	session.removeAttribute(\"fs"+beanName+"\");"+LF);
			fout.write("}%>"+LF);
			StringBuffer pbuf;
			int pid=5000;
			fout.write("<%!"+LF);
			fout.write("//#do you remember"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				pbuf=(StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) fout.write(pbuf.toString());
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
		}
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		if(beanName!=null&&!beanName.equals(""))
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
		if(!dispatching) {
			StringBuffer pbuf;
			int pid=10000;
			fout.write("<%!"+LF);
			fout.write("//#the one that got away"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				pbuf=(StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) fout.write(pbuf.toString());
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
			fout.write("<% fsAccessor.validate(); %>"+LF);
			if(beanName!=null&&!beanName.equals(""))
				fout.write("<% fs"+beanName+".obtain(session,request); %>"+LF);
		}
		if(includeFile!=null) {
			int pid;
			StringBuffer pbuf;
			for(int i=0;i<includeFile.length;i++) {
				String inFile=includeFile[i];
				if(inFile==null) continue;
				pid=30000+i*10000;
				fout.write("<%"+LF);
				fout.write("//#addon include file here"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) fout.write(pbuf.toString());
					pidhat.remove(pid+"");
				}
				fout.write("//#("+pid+") programmer code end;"+LF);
				fout.write("%>"+LF);

				fout.write("<%@ include file=\""+inFile+"\"%>"+LF);
			}
		}
		StringBuffer pbuf;
		int pid=20000;
		fout.write("<%"+LF);
		fout.write("//#already taken"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			pbuf=(StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
		fout.write("boolean fsIsJSON = fsGlobal.isJson();"+LF);
		fout.write("int fs_chapter = fsGlobal.parseFsChapter();"+LF);
		fout.write("int fs_pageno = fsGlobal.parseFsPage();"+LF);
		fout.write("fs"+beanName+".obtain(session,request);"+LF);
		pid=30000;
		fout.write("//#i like it like that"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			pbuf=(StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		if(xmldata!=null&&xmldata.toString().length()>0)
		{
			fout.write("String[] fs_keys = new String[] {"+xmldata.toString()+"};"+LF);
			if(axgrid) {
				fout.write("if(fsIsXML) {"+LF);
				fout.write("	out.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"\"+GlobalVariable.getEncoding()+\"\\\"?>\");"+LF);
				fout.write("	out.print(fs"+beanName+".toXMLDatas(\"root\",\"row\"));"+LF);
				fout.write("	return;"+LF);
				fout.write("}"+LF);
				pid=40000;
				fout.write("//#what make you beautiful"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) fout.write(pbuf.toString());
					pidhat.remove(pid+"");
				}
				fout.write("//#("+pid+") programmer code end;"+LF);
				fout.write("out.println(fs"+beanName+".toJSONArrayWithLimit(fs_pageno<=0?1:fs_pageno,fs_chapter<=0?100:fs_chapter,\"root\",fs_keys,new ConvertInterface() {"+LF);
				fout.write("	public String convertElement(ConvertEvent event) {"+LF);
				fout.write("		BeanSchemaControl fsBeanSchemaControl = (BeanSchemaControl)event.getSource();"+LF);
				fout.write("		BeanFieldInterface fsBeanField = fsBeanSchemaControl.getMeta(event.getKey());"+LF);
				fout.write("		if(fsBeanField.isNumeric()) {"+LF);
				fout.write("			return event.getValue().replaceAll(\",\",\"\");"+LF);
				fout.write("		}"+LF);
				if(isGenAxTimestamp()) {
					fout.write("		if(fsBeanField.getType()==java.sql.Types.TIMESTAMP) {"+LF);
					fout.write("			int fsIndex = event.getValue().indexOf(\" \");"+LF);
					fout.write("			if(fsIndex>0) return event.getValue().substring(0,fsIndex);"+LF);
					fout.write("		}"+LF);
				}
				fout.write("		return event.getValue();"+LF);
				fout.write("	}"+LF);
				fout.write("}));"+LF);
			} else {
				fout.write("out.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"\"+GlobalVariable.getEncoding()+\"\\\"?>\");"+LF);
				fout.write("out.print(fs"+beanName+".toXMLDatas(\"rows\",\"row\",\"cell\",fs_keys,\""+(datacells==null?"":datacells.toString())+"\"));"+LF);
			}
		}
		pid=50000;
		fout.write("//#coming around again"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			pbuf=(StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.close();
	}


	
	protected void createEntryFile(boolean entryflag,Hashtable pidhat,Hashtable cmpidhat,Hashtable jshat, Vector flist, StringBuffer fnmap, TreeMap orderhat,String filename, 
	String beanName,StringBuffer scrtext, String[]includeFile, String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,
	String formname,String entryform,StringBuffer jsbuffer,StringBuffer vbuf,boolean listflag,String jmfile,String jsgridfile,String subjsgridfile,boolean cmfileflag,String dxjsgridfile,
	String axjsgridfile)  throws Exception {
		StringBuffer version;
		Version v;
		FileWriter fout,jout;
		String linkstyle=(String)fhat.get("linkstyle");
        String script=(String)fhat.get("script");
		String jscript=(String)fhat.get("jscript");
		Object subdetail=fhat.get("detail");
		if(jscript==null) {
			jscript="../jquery/jquery-1.5.2.js,../jquery/ui/jquery.ui.core.js,../jquery/ui/jquery.ui.widget.js,../jquery/ui/jquery.ui.mouse.js,../jquery/ui/jquery.ui.tabs.js";
		}
        boolean xgrid=jsgridfile!=null && jsgridfile.length()>0;
        boolean subxgrid=subjsgridfile!=null && subjsgridfile.length()>0;
        boolean dxgrid=dxjsgridfile!=null && dxjsgridfile.length()>0;
        boolean axgrid=axjsgridfile!=null && axjsgridfile.length()>0;
		
		StringBuffer sbuf=new StringBuffer();
		int sid=10000;
		String fname=filename.substring(filename.lastIndexOf(File.separator)+1);
		String finame=fname.substring(0,fname.lastIndexOf("."));
		String fulfiname=filename.substring(0,filename.lastIndexOf("."));
		String jsfile=fulfiname+".js";
		String jsfilename=finame+".js";
		String jmincludefile=jmfile==null ? null : jmfile.substring(jmfile.lastIndexOf(File.separator)+1);
        boolean cmfileFlag=cmfileflag;
   
		
		// create lookup 
		generateLookup(sid, pidhat,jshat,  flist,orderhat,filedir,formname, sbuf,vbuf);
		boolean isTag=isTag();
		

		System.out.println("saving "+filename);


		System.out.println("saving "+jsfile);

		File jfile=new File(jsfile);
		if(jfile.exists()) {
			jfile.delete();
		}
		jout=new FileWriter(jfile);
		jout.write("/* SCCS Id: $"+"Id");
		jout.write("$ */"+LF);
		if(!entryflag)  {
			jout.write(createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,
			addon2,footer,mainflag,formname,entryform,xgrid,subxgrid,dxgrid,axgrid,(subdetail!=null)).toString());	
			jout.write(sbuf.toString());
		}
		
		if(jsbuffer!=null &&!xgrid)  {
			jout.write(jsbuffer.toString());
		}
		
		File file=new File(filename);
		if(file.exists()) {
			file.delete();
		}
		v=new Version();
		fout=new FileWriter(file);
		fout.write("<%@ page info=\"SCCS id: $"+"Id");
		fout.write("$ ["+v.getSubversion()+"]\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		} else {
			fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
		}
		if(isTrimDirective()) {
			fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
		}
		fout.write("<%@ page import=\"java.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.dev.active.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		if(getPackage()!=null && !getPackage().equals("")) {
			fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
		}   
		if(isTag) {
			fout.write("<%@ taglib uri=\""+getTagLib()+"\" prefix=\"fs\"%>"+LF);
		}
		if(!entryflag) {
			fout.write("<%session.setAttribute(\"progname\",\""+title+"\");%>"+LF);
			fout.write("<%session.setAttribute(\"progid\",\""+getProgramName()+"\");%>"+LF);	    
			fout.write("<%session.setAttribute(\"progrelease\",\"$"+"Release$\");%>"+LF);	    
			if(mainflag) {
				version=new StringBuffer("$"); 
				version.append("Revision$");
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get("revision");
					if(pbuf!=null) {
						version=new StringBuffer(pbuf.toString());
					}
					pidhat.remove("revision");
				}
				fout.write("<%session.setAttribute(\"progversion\",\""+version.toString()+"\");%>"+LF);	
			}    
		}
		fout.write("<%if(request.getParameter(\"clear\")!=null) {"+LF);	 
		fout.write("	session.removeAttribute(\"fsGlobal\"); "+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("	session.removeAttribute(\"fs"+beanName+"\");"+LF);
			if(!isFirstPageEntry() && getDetailBean()!=null && getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("	session.removeAttribute(\"fs"+getDetailBean()+"\");"+LF);
			}
		}
		fout.write("}%>"+LF);
		int pid=5000;
		fout.write("<%!"+LF);
		fout.write("//#it's strong enough to break into another method here"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF); 
		fout.write("%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
			if(!isFirstPageEntry()  && getDetailBean()!=null && getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("<jsp:useBean id=\"fs"+getDetailBean()+"\" scope=\"session\" class=\""+getPackage()+"."+getDetailBean()+"\"/>"+LF);
			}
		}
		if(isFirstPageEntry()) {
			fout.write("<jsp:useBean id=\"fs"+getDetailBean()+"\" scope=\"session\" class=\""+getPackage()+"."+getDetailBean()+"\"/>"+LF);
		}
		pid=10000;
		fout.write("<%"+LF);
		fout.write("//#initialize & assignment always and forever"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);  
		fout.write("%>"+LF);
		fout.write("<% fsAccessor.validate(); %>"+LF);
		if(beanName!=null &&!beanName.equals("")) {
			fout.write("<% fs"+beanName+".obtain(session,request); %>"+LF);
			if(!isFirstPageEntry() && getDetailBean()!=null &&getDetailBean().length()>0 && !beanName.equals(getDetailBean())) {
				fout.write("<% fs"+getDetailBean()+".obtain(session,request); %>"+LF);
			}
		}
		if(!entryflag) {
			if(isHTML5()) {
				fout.write("<!DOCTYPE html>"+LF);
			}
			fout.write("<html>"+LF);
			fout.write("<head>"+LF);
			fout.write("<title>"+title+"</title>"+LF);
			fout.write("<jsp:include page=\"../jsp/meta.jsp\"/>"+LF);
			pid=12500;
			fout.write("<%"+LF);
			fout.write("//#import style with it own"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF); 
			fout.write("%>"+LF);
			fout.write("<jsp:include page=\"../jsp/tfsstyles.jsp\"/>"+LF);
			if(linkstyle!=null) {
				StringTokenizer token=new StringTokenizer(linkstyle,",");
				while(token.hasMoreTokens()) {
					String linker=token.nextToken();
					fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\" />"+LF);
				}
			}
			fout.write("<%=PageUtility.createLinkStyles(fsAccessor)%>"+LF);
			fout.write("<%"+LF);
			pid=15000;
			fout.write("//#always be my styles"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			}
			fout.write("//#("+pid+") programmer code end;"+LF);  
			fout.write("%>"+LF);
			fout.write("<%=PageUtility.createScripts(request,response,true)%>"+LF);
            if(xgrid ||subxgrid ||dxgrid ) {
                fout.write("<script>_css_prefix=\"../xgrid/dhtmlxGrid/codebase/\"; _js_prefix=\"../xgrid/dhtmlxGrid/\"; </script>"+LF);
            } else if(script!=null && script.indexOf("dhtmlx")>0) {
				fout.write("<script>_css_prefix=\"../xgrid/dhtmlxGrid/codebase/\"; _js_prefix=\"../xgrid/dhtmlxGrid/\"; </script>"+LF);
			}
			if(jscript!=null) {
				StringTokenizer token=new StringTokenizer(jscript,",");
				while(token.hasMoreTokens()) {
					String js=token.nextToken();
				    fout.write("<script type=\"text/javascript\" src=\""+js+"\"></script>"+LF);
				}
			}  
			if(isTag) {
				if(script!=null) {
					fout.write("<fs:importJS>"+script+"</fs:importJS>"+LF);
				}
				fout.write("<fs:genscript>lookup,util</fs:genscript>"+LF);
				fout.write("<fs:taborder>"+LF);
				if(entryflag) {
					fout.write(getOrderFields(orderhat)+LF);
				}
 				fout.write("</fs:taborder>"+LF);
				fout.write("<fs:validmap>"+LF);
				fout.write(vbuf.toString());
				fout.write("</fs:validmap>"+LF);
				fout.write("<fs:fnmap>"+LF);
				if(fnmap!=null) {
					fout.write(fnmap.toString());
				}
				fout.write("</fs:fnmap>"+LF);
				fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>"+LF);
				pid=16000;
				fout.write("<%"+LF);
				fout.write("//#always be my scripting"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						fout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				fout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("%>"+LF);
				fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
                if(axgrid) {
                     fout.write("<script language=\"JavaScript\" src=\""+axjsgridfile+"\"></script>"+LF);
                }
                if(dxgrid) {
                    fout.write("<script language=\"JavaScript\" src=\""+dxjsgridfile+"\"></script>"+LF);
                }
                if(xgrid) {
                      fout.write("<script language=\"JavaScript\" src=\""+jsgridfile+"\"></script>"+LF);
                }
                if(subxgrid) {
                    fout.write("<script language=\"JavaScript\" src=\""+subjsgridfile+"\"></script>"+LF);
                }
				fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
				pid=20000;
				if(addon1!=null) {
				  jout.write(addon1.toString());
				}
				pid=30000;
				jout.write("//#script as need so amazing"+LF);
				jout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						jout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				if(jshat!=null) {
					StringBuffer pbuf=(StringBuffer)jshat.get(""+pid);
					if(pbuf!=null) {
						jout.write(pbuf.toString());
					}
					jshat.remove(""+pid);
				}
				jout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("</head>"+LF);		
				fout.write("<fs:ctrlbody>"+LF);
			} else {
				pid=16000;
				fout.write("<%"+LF);
				fout.write("//#always be my scripting"+LF);
				fout.write("//#("+pid+") programmer code begin;"+LF); 
				if(pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) {
						fout.write(pbuf.toString());
					}
					pidhat.remove(""+pid);
				}
				fout.write("//#("+pid+") programmer code end;"+LF);  
				fout.write("%>"+LF);
				fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
				fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
				if(addon1!=null) {
				  jout.write(addon1.toString());
				}
				fout.write("</head>"+LF);
				fout.write("<body>"+LF);
			}
            
			fout.write("<%=PageUtility.createApplication(request,response)%>"+LF);
			fout.write("<%"+LF);
			pid=40000;
			fout.write("//#values assigned & display run to me"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);  
			fout.write("%>"+LF);
			fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,true)%>"+LF);
			fout.write("<%if(PageUtility.includeHeader(request)) {%>"+LF);
			fout.write("<%@ include file = \"/"+getJSPPath()+"/header.jsp\"%>"+LF);
			fout.write("<%}%>"+LF);
			fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,false)%>"+LF);
		}
		fout.write("<%"+LF);
		pid=45000;
		fout.write("//#wind of change can lose yourself"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		if(!entryflag) {
			String cmfile=null;
			String dmfile=finame+"_dm.jsp";
            if(cmfileFlag) {
			   cmfile=finame+"_cm.jsp";
            }
			StringBuffer cmscrtext=new StringBuffer();
			fout.write(createLayerScreen(pidhat,includeFile,scrtext,listflag,jmfile,cmpidhat,dmfile,cmfile,cmscrtext).toString());
			if(cmpidhat!=null) {
				String cmfulfile=fulfiname+"_cm.jsp";
				System.out.println("saving : "+cmfulfile);
				FileWriter cmfout=new FileWriter(cmfulfile);
				cmfout.write(cmscrtext.toString());
				if(cmpidhat!=null && !cmpidhat.isEmpty()) {
					cmfout.write("<%/*"+LF);
					Enumeration els=cmpidhat.keys();
					while(els.hasMoreElements()) {
						String key=(String)els.nextElement();
						StringBuffer pbuf=(StringBuffer)cmpidhat.get(key);
						if(pbuf!=null && pbuf.toString().length()>0) {
							cmfout.write("//#("+key+") programmer code begin;"+LF);
							cmfout.write(pbuf.toString());
							cmfout.write("//#("+key+") programmer code end;"+LF); 
						}
					}
					cmfout.write("*/%>"+LF);
				} 
				cmfout.close();
			}
        }	else  {
        	if(jmincludefile!=null) {
        		fout.write("<%@ include file=\""+jmincludefile+"\"%>"+LF);
        	} else {
			   fout.write(scrtext.toString());
        	}
        }
		pid=55000;
			fout.write("<%"+LF);
		fout.write("//#smooth operator"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF); 
		if(pidhat!=null) {
			StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		} 
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		if(!entryflag) {
			if(footer) {
				fout.write("<%if(PageUtility.includeFooter(request)) {%>"+LF);
				fout.write("<%@ include file = \"/"+getJSPPath()+"/footer.jsp\"%>"+LF);
				fout.write("<%}%>"+LF);
			}

			pid=50000;
			fout.write("<%"+LF);
			fout.write("//#script and function every time you go away"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
			if(addon2!=null) {
			   fout.write(addon2.toString());
			}
			fout.write("<%=PageUtility.createAlertMessage(fsGlobal)%>"+LF);
			pid=65000;
			fout.write("<%"+LF);
			fout.write("//#25 minutes to late"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF); 
			if(pidhat!=null) {
				StringBuffer pbuf=(StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			} 
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>"+LF);
			if(isTag) {
				fout.write("</fs:ctrlbody>"+LF);
			} else {
				fout.write("</body>"+LF);
			}
			fout.write("</html>"+LF);
		}
		// keep programmer code blocks that were not placed anywhere, inside a comment
		if(pidhat!=null &&!pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els=pidhat.keys();
			while(els.hasMoreElements()) {
				String key=(String)els.nextElement();
				StringBuffer pbuf=(StringBuffer)pidhat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF); 
				}
			}
			fout.write("*/%>"+LF);
		}
		fout.close();	
		if(jshat!=null &&!jshat.isEmpty()) {
			jout.write("/*"+LF);
			Enumeration els=jshat.keys();
			while(els.hasMoreElements()) {
				String key=(String)els.nextElement();
				StringBuffer pbuf=(StringBuffer)jshat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					jout.write("//#("+key+") programmer code begin;"+LF);
					jout.write(pbuf.toString());
					jout.write("//#("+key+") programmer code end;"+LF); 
				}
			}
			jout.write("*/"+LF);
		}
		jout.close();
	}

  protected void createEntryFile(
      boolean entryflag, Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer jsbuffer,StringBuffer vbuf,
      String jmfile,boolean cmfileFlag
  ) throws Exception {
    createEntryFile(
        entryflag, pidhat, cmpidhat, jshat,
        flist, fnmap, orderhat,
        filename, beanName, scrtext,
        includeFile,title, filedir,
        addon1, addon2,
        footer,mainflag,
        formname, entryform,
        jsbuffer,vbuf, true,
        jmfile,null,null,
        cmfileFlag, null, null
    );
  }


  protected void createEntryFile(
      Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer vbuf, boolean cmfileFlag
  ) throws Exception {
    boolean entryflag = false;
    createEntryFile(entryflag,pidhat,cmpidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,null,vbuf,null, cmfileFlag);
  }


  protected void createEntryFile(
      Hashtable pidhat, Hashtable cmpidhat, Hashtable jshat,
      Vector flist, StringBuffer fnmap,TreeMap orderhat,
      String filename, String beanName, StringBuffer scrtext,
      String[] includeFile,String title, String filedir,
      StringBuffer addon1, StringBuffer addon2,
      boolean footer,boolean mainflag,
      String formname, String entryform,
      StringBuffer vbuf,
      String jmfile,boolean cmfileFlag
  ) throws Exception {
    boolean entryflag = false;
    createEntryFile(entryflag,pidhat,cmpidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,null,vbuf,jmfile,cmfileFlag);
  }


  protected void createExportBuffer(String progname,StringBuffer headBuffer,StringBuffer tailBuffer) {
    headBuffer.append("<div id=\"fsExportLayer\" style=\"display:none; position:absolute; left:1px; top:1px; \">" + LF);
    headBuffer.append("\t<table id=\"fsExportTable\" border=\"0\">" + LF);
    headBuffer.append("\t\t<tr>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass excellinkclass\" onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass pdflinkclass\" onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a href=\"#0\" class=\"exportclass closelinkclass\" onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>" + LF);
    headBuffer.append("\t\t</tr>" + LF);
    headBuffer.append("\t</table>" + LF);
    headBuffer.append("</div>" + LF);

    tailBuffer.append("<script language=\"JavaScript\">" + LF);
    tailBuffer.append("function fsTableMouseOver(src) {" + LF);
    tailBuffer.append("\ttry {" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.top = src.offsetTop - 30;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.left = src.offsetLeft;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.display = \"\";" + LF);
    tailBuffer.append("\t}catch(ex) { }" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportExcelHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dex.jsp?seed=\"+Math.random(),\"" + progname + "_excel_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportPdfHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dpf.jsp?seed=\"+Math.random(),\"" + progname + "_pdf_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("</script>" + LF);
  }


  protected void createFile(Hashtable pidhat,String filename,StringBuffer contents) throws Exception
  {
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    int pid = 90050;
    fout.write("<%" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.write(contents.toString());

    pid = 67500;
    fout.write("<%" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.close();
  }


  protected void createHeaderFile(Hashtable pidhat,String filename, String title) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    if(isHTML5()) {
      fout.write("<!DOCTYPE html>" + LF);
    }
    fout.write("<html>" + LF);
    fout.write("<head>" + LF);
    fout.write("<title>" + title + "</title>" + LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"" + getContentType() + "\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); // "$Id" and its closing "$" are written apart
    fout.write("$\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("	try	{" + LF);
    fout.write("		window.parent.closeChildWindows();" + LF);
    fout.write("	}catch (ex)	{ 	}" + LF);
    fout.write("}" + LF);
    fout.write("function closeWindow() {" + LF);
    fout.write("	window.close();" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition just the way you are" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<body onunload=\"closeChildWindows()\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("	try {" + LF);
    fout.write("		if(window.parent.opener) {" + LF);
    fout.write("			window.parent.opener.attachEvent(\"onunload\",closeWindow);" + LF);
    fout.write("		}" + LF);
    fout.write("} catch(ex) { }	" + LF);
    fout.write("</script>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    // programmer code left over under other ids is kept inside a JSP comment
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }


  protected void createHTMLFile(Hashtable pidhat,String filename,String title,String headfile,String mainfile) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    File file = new File(filename);
    if(file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    if(isHTML5()) {
      fout.write("<!DOCTYPE html>" + LF);
    }
    fout.write("<html>" + LF);
    fout.write("<head>" + LF);
    fout.write("<title>" + title + "</title>" + LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"" + getContentType() + "\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); // "$Id" and its closing "$" are written apart
    fout.write("$\">" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("var fs_winary = new Array();" + LF);
    fout.write("function getWindowByName(winname) {" + LF);
    fout.write("	if(!winname) return null;" + LF);
    fout.write("	var ex;" + LF);
    fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("		try	{" + LF);
    fout.write("			if(fs_winary[i]) {" + LF);
    fout.write("				if(fs_winary[i].name == winname) return fs_winary[i];" + LF);
    fout.write("			}" + LF);
    fout.write("		}catch (ex)	{ 	}" + LF);
    fout.write("	}" + LF);
    fout.write("	return null;" + LF);
    fout.write("}" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("	var ex;" + LF);
    fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("		try	{" + LF);
    fout.write("			if(fs_winary[i]) fs_winary[i].close();" + LF);
    fout.write("		}catch(ex) { }" + LF);
    fout.write("	}" + LF);
    fout.write("}" + LF);
    fout.write("function addWindow(awindow) {" + LF);
    fout.write("	if(!awindow) return;" + LF);
    fout.write("	fs_winary.push(awindow);" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition anything for you" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) {
         fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
    fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
    fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
    fout.write("</frameset>" + LF);
    fout.write("<body>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    // programmer code left over under other ids is kept inside a JSP comment
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }


  protected StringBuffer createJsContent( Hashtable pidhat, Hashtable jshat,
  	                        Vector flist, StringBuffer fnmap,TreeMap orderhat, String filename, String beanName,
  	                        StringBuffer scrtext, String[] includeFile,String title, String filedir,
  	                        StringBuffer addon1,StringBuffer addon2,
  	                        boolean footer,
  	                        boolean mainflag, String formname, String entryform,
  	                        boolean xgrid, boolean hasSubEntry) throws Exception
  {
    return createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,xgrid,false,hasSubEntry);
  }


  protected StringBuffer createJsContent( Hashtable pidhat, Hashtable jshat,
  	                        Vector flist, StringBuffer fnmap,TreeMap orderhat, String filename, String beanName,
  	                        StringBuffer scrtext, String[] includeFile,String title, String filedir,
  	                        StringBuffer addon1,StringBuffer addon2,
  	                        boolean footer,
  	                        boolean mainflag, String formname, String entryform,
  	                        boolean xgrid, boolean subxgrid, boolean hasSubEntry) throws Exception
  {
    return createJsContent(pidhat,jshat,flist,fnmap,orderhat,filename,beanName,scrtext,includeFile,title,filedir,addon1,addon2,footer,mainflag,formname,entryform,xgrid,subxgrid,false,false, hasSubEntry);
  }


    protected StringBuffer createJsContent(Hashtable pidhat,Hashtable jshat,Vector flist,StringBuffer fnmap,TreeMap orderhat,String filename,String beanName,StringBuffer scrtext,String[] includeFile,String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,String formname,String entryform,boolean xgrid,boolean subxgrid,boolean dxgrid,boolean axgrid,boolean hasSubEntry)throws Exception {
     System.out.println(("create js content ...."));
     int listingIndex = 0;
     int entryIndex = 1;
    if(this.isFirstPageEntry()) {
      listingIndex = 1;
      entryIndex = 0;
    }
    String prg = getProgramName();
    StringBuffer buf = new StringBuffer();
    //exposed variable
    buf.append(new StringBuilder("var defaultContentType = ").append("\"application/x-www-form-urlencoded; charset=UTF-8\";").append(LF).toString());
    buf.append(new StringBuilder("var globalMode = ").append("\"U\";").append(" //").append("unknown mode").append(LF).toString());
    buf.append(new StringBuilder("var insertHTML; ").append("//").append("cache insert screen").append(LF).toString());
    buf.append(new StringBuilder("var mouseX=0;").append(LF).toString());
    buf.append(new StringBuilder("var mouseY=0;").append(LF).toString());
    buf.append(new StringBuilder("var msgdialog = null;").append(LF).toString());
    buf.append(new StringBuilder("var acceptdialog = null;").append(LF).toString());

    buf.append(new StringBuilder("var saveSuccessMessage = ").append("'Process Success';").append(LF).toString());
    buf.append(new StringBuilder("var deleteSuccessMessage = ").append("'Process Success';").append(LF).toString());
    buf.append(new StringBuilder("var mergeHTML = ").append(this.isMerged()).append(";").append(LF).toString());
    buf.append(new StringBuilder("var isDXGrid = ").append((dxgrid || xgrid)).append(";").append(LF).toString());
    buf.append(new StringBuilder("var isAXGrid = ").append(axgrid).append(";").append(LF).toString());
    if(axgrid)
        buf.append(new StringBuilder("fs_dialog_handler = ").append("\"system.dialog\";").append(LF).toString());

    //declare variable
    int pid= 31000;
    buf.append(new StringBuilder("//").append("#declare variable script").append(LF).toString());
    buf.append(new StringBuilder("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("$(function() {").append(LF).toString());
    buf.append(new StringBuilder("\t").append("$(this).mousedown(function(e) { mouseX = e.pageX; mouseY = e.pageY; });").append(LF).toString());

    pid = 31500;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs({  ").append(LF).toString());

    pid = 32000;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t\t").append("select : function(event,ui) { ").append(LF).toString());

    //auto switch between insert and search screen
    buf.append(new StringBuilder("\t\t\t").append("//").append("verify entry page? go to insert mode").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("try{ startChangePage(); }catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("if(ui.index==").append(entryIndex).append(") { ").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("hideLayer(fsexportlayer);").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("if(globalMode && globalMode==").append("\"E\") return true;").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("startInsert(); ").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());

    pid = 32250;
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("globalMode=").append("\"U\";").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("return true;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("} , show : function(event,ui) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("if(ui.index==").append(listingIndex).append(") {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("$(\"input:visible:eq(0)\",$(\"#").append(formname).append("\")).trigger(\"focusin\").focus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t\t").append("$(\"input:visible:eq(0)\",$(\"#").append(entryform).append("\")).trigger(\"focusin\").focus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());

    pid = 32350;
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());

    pid = 32500;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("\t").append("});").append(LF).toString());

    pid = 32750;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    if(listingIndex ==0) {
        buf.append(new StringBuilder("\t").append("$(\"#").append(formname).append("\").submit(function() {").append(LF).toString());
        buf.append(new StringBuilder("\t\t").append("return submitSearch(this);").append(LF).toString());
        buf.append(new StringBuilder("\t").append("});").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    }
    if(!xgrid)
       buf.append(new StringBuilder("\t").append("initialApplication();").append(LF).toString());
    buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { $('#fsswitcher').themeswitcher(); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { msgdialog = createDialog(").append("\"#fsdialoglayer\"").append(");\t} catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { acceptdialog = createDialog(").append("\"#fsacceptlayer\"").append(");\t} catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { setupScreen(); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { startApplication(").append("\"").append(getProgramName()).append("\"); } catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("\t").append("try { setUnknownMode(); } catch(ex) { }").append(LF).toString());
    pid =32800;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("initialFocus($(\"#").append(formname).append("\"));").append(LF).toString());
    buf.append(new StringBuilder("\t").append("$(\"#fsinsertbutton\").click(function() { $(\"#workbook\").tabs(\"option\",\"selected\",1); });").append(LF).toString());
    pid = 33000;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

    buf.append(new StringBuilder("});").append(LF).toString());

    buf.append(new StringBuilder("function ").append("initialApplication() {").append(LF).toString());
    pid = 33100;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    if(!hasSubEntry) {
       buf.append(new StringBuilder("\t").append("createTaborder();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("setupApplication();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
       buf.append(new StringBuilder("\t").append("return;").append(LF).toString());
    }
    pid = 33250;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("$(\"#workbook\").tabs(\"remove\",1);").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("createActiveXGrid();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    buf.append(new StringBuilder("\t").append("if(mergeHTML) {").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("insertHTML = ").append("\"{}\";").append(LF).toString());
    pid = 33300;
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("createTaborder();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("setupApplication();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("handleFocus();").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
    buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    pid = 33400;
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("var params = ").append("\"fsAction=entry&fsAjax=true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     if(listingIndex ==0) {
       buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_de.jsp\",").append(LF).toString());
     } else {
       buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_ce.jsp\",").append(LF).toString());
     }
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: params, ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("insertHTML = data; ").append(LF).toString());
     if(listingIndex ==0) {
       buf.append(new StringBuilder("\t\t\t").append("$(\"#entrypanel\").html(data);").append(LF).toString());
     } else {
       buf.append(new StringBuilder("\t\t\t").append("$(\"#retrievepanel\").html(data);").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("$(\"#").append(formname).append("\").submit(function() {").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t\t").append("return submitSearch(this);").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("});").append(LF).toString());
    }
     if(subxgrid) {
     buf.append(new StringBuilder("\t\t\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("fsCreateGrid();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}catch(ex) { }").append(LF).toString());
     }
     pid = 33500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("createTaborder();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("setupApplication();").append(LF).toString());
    if(listingIndex ==0) {
     buf.append(new StringBuilder("\t\t\t").append("handleFocus();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("startEntry(null,").append("\"\");").append(LF).toString());
    }
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 33750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("submitSearch(aform) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isAXGrid) aform.fsDatatype.value = ").append("\"jsonarray\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) aform.fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
     pid = 34050;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("disableForm(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_c.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("enableForm(aform); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("enableForm(aform); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("searchComplete(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 34500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("searchComplete(xhr,data) {").append(LF).toString());
     pid = 34750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("showLayer(workpanel);").append(LF).toString());
     pid = 34800;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     if(xgrid) {
       buf.append(new StringBuilder("\t").append("try { ").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("prepareGridContent(data);").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}catch(ex) { }").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("prepareActiveXGridContent(xhr,data);").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
       buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("try { prepareGridContent(data,1); } catch(ex) { }").append(LF).toString());
       buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("$(\"#listpanel\").html(data);").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    }
     pid = 34850;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workpanel\").css(\"display\",\"\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs({ disabled: [] });").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { handleDataTable(); }catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 35050;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("startInsert(aform) {").append(LF).toString());

     pid = 35250;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("if(insertHTML) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("startEntry(null,insertHTML);").append(LF).toString());

     pid = 35500;
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());

     pid = 35750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var params = ").append("\"fsAction=entry&fsAjax=true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(aform) params = $(aform).serialize();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: params, ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("insertHTML = data; ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("startEntry(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 36000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitDetail(aform,rowIndex) {").append(LF).toString());
     pid = 36500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("globalMode=").append("\"E\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value=").append("'false';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var isDeleteMode = aform.fsAction.value==").append("'delete';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(!isDeleteMode) aform.fsJson.value=").append("'true';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     pid = 36600;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("if(isDeleteMode) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("globalMode=").append("\"U\";").append(LF).toString());
     pid = 36620;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("try { prepareGridContent(data); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("}").append(LF).toString());
     pid = 36630;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 36650;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { successbox(deleteSuccessMessage); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("startEntry(xhr,data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(entryIndex).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());
     pid = 36700;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 37000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("submitFailure(xhr,status,errorThrown) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("errorThrown = parseErrorThrown(xhr, status, errorThrown);").append(LF).toString());
     pid = 37500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("alertbox(errorThrown);").append(LF).toString());

     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("prepareScreenToInsert(aform,data) {").append(LF).toString());
     pid = 37525;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value = ").append("\"true\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsAction.value = ").append("\"enter\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { clearingFields(aform); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"input.ikeyclass\",aform).editor({edit:true});").append(LF).toString());
     pid = 37550;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function ").append("prepareScreenToUpdate(aform,data) {").append(LF).toString());
     pid = 37575;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsJson.value = ").append("\"false\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("aform.fsAction.value = ").append("\"edit\";").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("var jsRecord = $.parseJSON(data);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("for(var p in jsRecord) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#\"+p,aform).val(jsRecord[p]);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     pid = 37600;
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"input.ikeyclass\",aform).editor({edit:false});").append(LF).toString());
     pid = 37650;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());

     buf.append(new StringBuilder("function startEntry(xhr,data) {").append(LF).toString());
     pid = 37750;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("if(globalMode && globalMode==").append("\"E\") {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("prepareScreenToUpdate(").append(entryform).append(",data);").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("prepareScreenToInsert(").append(entryform).append(");").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("handleFocus();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { if(globalMode && globalMode==").append("\"E\"").append(") setEditMode(); else setInsertMode(); } catch(ex) { }").append(LF).toString());
     pid = 38000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitEntry(aform) {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) aform.fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
     pid = 39000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("disableForm(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("try { aform.fsPage.value = fslistform.fsPage.value; } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var isInsertMode = aform.fsAction.value==").append("'enter';").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_dc.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     pid = 39500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("if(isInsertMode) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("prepareScreenToInsert(aform);").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("initialFocus(aform);").append(LF).toString());
     pid = 39650;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("} else {").append(LF).toString());
     pid = 39660;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("try { prepareGridContent(data); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("}").append(LF).toString());
     pid = 39680;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 39700;
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { successbox(saveSuccessMessage); } catch(ex) { }").append(LF).toString());

     pid = 39750;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());

     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());

     pid = 40000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitChapter(aform) {").append(LF).toString());
     pid = 41000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_c.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("$(aform).serialize(),").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 41500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 42000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("submitOrder(fsParams) {").append(LF).toString());
     pid = 43000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("startWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var xhr = jQuery.ajax({").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("url: ").append("\"").append(prg).append("_cd.jsp\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("type: ").append("\"POST\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("contentType: ").append("defaultContentType,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("data: ").append("fsParams,").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("dataType: ").append("\"html\",").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("error : ").append("function(transport,status,errorThrown) { ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("submitFailure(transport,status,errorThrown);  ").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("},").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("success: ").append("function(data){ ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("stopWaiting();").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("$(\"#listpanel\").html(data); ").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { handleDataTable(); } catch(ex) { }").append(LF).toString());
     buf.append(new StringBuilder("\t\t\t").append("try { refreshScreen(); }catch(ex) { }").append(LF).toString());
     pid = 43500;
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t\t\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("});").append(LF).toString());
     pid = 44000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("cancelAction() {").append(LF).toString());
     pid = 44250;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(listingIndex ).append("); ").append(LF).toString());
     pid = 44350;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("return false;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("insertAction() {").append(LF).toString());
     pid = 44450;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("$(\"#workbook\").tabs(\"option\",\"selected\",").append(entryIndex).append("); ").append(LF).toString());
     pid = 44550;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("exportExcelHandler() {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var fs_params = ").append("\"\";").append(LF).toString());
     pid = 45000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isAXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportActiveXGridToExcel();").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("return;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportGridToExcel();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("openWindow(").append("\"").append(prg).append("_dex.jsp?seed=").append("\"+Math.random()+\"&file=").append(prg).append("_dex.xls\"").append("+fs_params,\"").append(prg).append("_excel_window\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     pid = 45500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("exportPdfHandler() {").append(LF).toString());
     buf.append(new StringBuilder("\t").append("var fs_params = ").append("\"\";").append(LF).toString());
     pid = 46000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("exportGridToPDF();").append(LF).toString());
     buf.append(new StringBuilder("\t").append("} else {").append(LF).toString());
     buf.append(new StringBuilder("\t\t").append("openWindow(").append("\"").append(prg).append("_dpf.jsp?seed=").append("\"+Math.random()+\"&file=").append(prg).append("_dpf.pdf\"").append("+fs_params,\"").append(prg).append("_pdf_window\");").append(LF).toString());
     buf.append(new StringBuilder("\t").append("}").append(LF).toString());
     pid = 46500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     buf.append(new StringBuilder("function ").append("setupScreen() {").append(LF).toString());
     pid = 47000;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     if(xgrid) {
       buf.append(new StringBuilder("\t").append("try {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("fsCreateGrid();").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("$(\"#workbook\").tabs(\"remove\",").append(entryIndex).append(");").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append(formname).append(".fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}catch(ex) { }").append(LF).toString());
    } else {
       buf.append(new StringBuilder("\t").append("if(isDXGrid) {").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("try {").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append("fsCreateGridView();").append(LF).toString());
       buf.append(new StringBuilder("\t\t\t").append(formname).append(".fsDatatype.value = ").append("\"xmldata\";").append(LF).toString());
       buf.append(new StringBuilder("\t\t").append("}catch(ex) { }").append(LF).toString());
       buf.append(new StringBuilder("\t").append("}").append(LF).toString());
    }
     pid = 47500;
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code begin;").append(LF).toString());
     if(jshat!=null) {
        StringBuffer pbuf = (StringBuffer)jshat.get(new StringBuilder().append(pid).toString());
        if(pbuf!=null)
            buf.append(pbuf.toString());
        jshat.remove(new StringBuilder().append(pid).toString());
     }
     buf.append(new StringBuilder("\t").append("//").append("#(").append(pid).append(") programmer code end;").append(LF).toString());
     buf.append(new StringBuilder("}").append(LF).toString());
     return  buf;
    }


    protected void createJsFile(Hashtable pidhat, Hashtable jshat, Vector flist,
            StringBuffer fnmap, TreeMap orderhat, String filename, String beanName,
            StringBuffer scrtext, String[] includeFile, String title, String filedir,
            StringBuffer addon1, StringBuffer addon2, boolean footer,
            boolean mainflag, String formname, String entryform, boolean xgrid, boolean axgrid,
            boolean hasSubEntry) throws Exception {
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        int sid = 10000, pid = 5000;
        String jsfile = filename.substring(0, filename.lastIndexOf("."))+".js";
        if (!xgrid)
            this.generateLookup(sid, pidhat, jshat, flist, orderhat, filedir,
                    formname, sbuf, vbuf);
        boolean isTag=this.isTag();
        System.out.println("create script file " + jsfile);
        File file = new File(jsfile);
        if (file.exists())
            file.delete();
        FileWriter jout = new FileWriter(file);

        jout.write("/* SCCS Id: $Id");
        jout.write("$ */" + LF);
        jout.write(createJsContent(pidhat, jshat, flist, fnmap, orderhat,
                filename, beanName, scrtext, includeFile, title, filedir,
                addon1, addon2, footer, mainflag, formname, entryform,
                xgrid, false, false,axgrid, hasSubEntry).toString());
        
        if(isTag) {
	        jout.write(sbuf.toString());
    		
    			pid = 20000;
    			if(addon1!=null)
	            	jout.write(addon1.toString());
    			
	            pid = 30000;
	            jout.write("//#script as need so amazing" + LF);
	            jout.write("//#(" + pid + ") programmer code begin;" + LF);
	            if (pidhat != null) {
	                StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
	                if (pbuf != null)
	                    jout.write(pbuf.toString());
	                pidhat.remove(pid + "");
	            }
	            if (jshat != null) {
	                StringBuffer pbuf = (StringBuffer) jshat.get(pid + "");
	                if (pbuf != null)
	                    jout.write(pbuf.toString());
	                jshat.remove(pid + "");
	            }
	            jout.write("//#(" + pid + ") programmer code end;" + LF);
		        
	        } else {
	        	
	            jout.write(sbuf.toString());
	            if(addon1!=null)
	            	jout.write(addon1.toString());
	            
	        }
        
        // keep any remaining programmer code inside a comment block
        if (jshat != null && !jshat.isEmpty()) {
            jout.write("/*" + LF);
            Enumeration els = jshat.keys();
            while (els.hasMoreElements()) {
                String key = (String) els.nextElement();
                StringBuffer pbuf = (StringBuffer) jshat.get(key);
                if (pbuf != null && pbuf.toString().length() > 0) {
                    jout.write("//#(" + key + ") programmer code begin;" + LF);
                    jout.write(pbuf.toString());
                    jout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }

            jout.write("*/" + LF);
        }
        jout.close();
    }

    
    protected void createLookupFile(String filename, String paramName,
            String section, String st)throws Exception{
        if(filename==null || filename.equals(""))return; 
        int pid = 10000;
        BeanReader reader = new BeanReader();
        Hashtable pidhat = reader.read(filename);
        File file = null;
        System.out.println("saving " + filename);
        file = new File(filename);
        if (file.exists())
            file.delete();
        FileWriter fout = new FileWriter(file);
        fout.write("<?xml version=\"1.0\" encoding=\"<%=com.fs.bean.util.GlobalVariable.getEncoding()%>\"?>" + LF);
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$\"%>" + LF);
        if (getServerVersion().equals("4"))
            fout.write("<%@ include file = " + "\"/jsp/lookupctx.jsp\"%>"
                    + LF);
        else
            fout.write("<%@ page contentType=\"" + getLookupContent()
                    + "\"%>" + LF);
        if(this.isTrimDirective())
            fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.lookup.*\" %>" + LF);
        fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>" + LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"page\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsBeanCustomLookup\" scope=\"page\" class=\"com.fs.bean.lookup.BeanCustomLookup\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsBeanCustomLookup\" property=\"*\"/>" + LF);
        fout.write("<%" + LF);
        fout.write("\tString fs_section = \"" + section + "\";"+LF);
        fout.write("\t//#initialize variable stand by me" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\tfsAccessor.validate();" + LF);
        if (paramName != null && !paramName.equals(""))
            fout.write("\tString " + paramName + " = request.getParameter("
                    + "\"" + paramName + "\");" + LF);
        fout.write("\tString fs_xml = (String)ResultManager.get(fs_section);" + LF);
        fout.write("\tif(fs_xml==null) {" + LF);
        fout.write("\t\tStringBuffer SQL = new StringBuffer();" + LF);
        if (st != null && !st.equals(""))
            fout.write("\t\tSQL.append(\"" + st + "\");" + LF);
        pid = 15000;
        fout.write("\t\t//#changing statement here"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\tfsBeanCustomLookup.setSQL(SQL.toString());" + LF);
        fout.write("\t\tfsGlobal.setFsProg(\"" + getProgramName() + "\");"+LF);
        fout.write("\t\tGlobalBean fsGlobalBean = (GlobalBean)fsGlobal.clone();"+LF);
        fout.write("\t\tfsGlobalBean.obtain(fsAccessor);"+LF);
        fout.write("\t\tfsGlobalBean.setFsSection(null);"+LF);
        pid = 20000;
        fout.write("\t\t//#changing variables one by one"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\ttry {\t\t"+LF);
        fout.write("\t\t\tfsGlobalBean.setFsAction(GlobalBean.RETRIEVE_MODE);"+LF);
        fout.write("\t\t\tTheTransportor.transport(fsGlobalBean,fsBeanCustomLookup);"+LF);
        pid = 30000;
        fout.write("\t\t\t//#believing you can revise it again"+LF);
        fout.write("\t\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\t} catch(Throwable ex) {" + LF);
        fout.write("\t\t\tfsGlobalBean.setThrowable(ex);" + LF);
        fout.write("\t\t\tTrace.error(fsAccessor,ex);" + LF);
        fout.write("\t\t}" + LF);
        fout.write("\t} else {" + LF);
        fout.write("\t\tString fs_value = " + (paramName!=null&&paramName.length()>0?paramName:"null")+";"+LF);
        fout.write("\t\tString fs_forwarder = (String)GlobalVariable.getVariable(\"LOOKUP_SERVLET\");"+LF);
        fout.write("\t\tif(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/gather\";"+LF);
        fout.write("\t\tTrace.debug(\"forward to \"+fs_forwarder+\" with \"+fs_section+\" for \"+fs_value);"+LF);
        fout.write("\t\trequest.setAttribute(\"section\",fs_section);" + LF);
        fout.write("\t\trequest.setAttribute(\"value\",fs_value);" + LF);
        pid = 35000;
        fout.write("\t\t//#i just wanna be your everything"+LF);
        fout.write("\t\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);" + LF);
        fout.write("\t\trd.forward(request,response);" + LF);
        fout.write("\t\treturn;" + LF);
        fout.write("\t}"+LF);
        pid = 40000;
        fout.write("\t//#everything all right?"+LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if (pidhat != null) {
            StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<root>" + LF);
        fout.write("\t<%=fsBeanCustomLookup.getXML()%>" + LF);
        fout.write("</root>"+LF);
        // keep any remaining programmer code inside a JSP comment block
        if (pidhat != null && !pidhat.isEmpty()) {
            fout.write("<%/*" + LF);
            Enumeration els = pidhat.keys();
            while (els.hasMoreElements()) {
                String key = (String) els.nextElement();
                StringBuffer pbuf = (StringBuffer) pidhat.get(key);
                if (pbuf != null) {
                    fout.write("//#(" + key + ") programmer code begin;" + LF);
                    fout.write(pbuf.toString());
                    fout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }
            fout.write("*/%>" + LF);
        }
        fout.close();
    }

    
    protected void createMain() throws Exception {
        this.setProgramName((String) fhat.get("name"));
        this.setCaption((String) fhat.get("desc"));
        this.setBeanName((String) fhat.get("bean"));
        this.setTagLib((String) fhat.get("taglib"));
        this.setPager((String) fhat.get("pager"));
        this.setListingTitle((String) fhat.get("listtitle"));
        this.setEntryTitle((String) fhat.get("entrytitle"));
        String fsep = System.getProperty("file.separator");
        String afolder = this.getFolder();
        if (afolder == null || afolder.trim().equals(""))
            afolder = isLowerFolder() ? this.getProgramName().toLowerCase()
                    : this.getProgramName().toUpperCase();
        String fdir = this.getDirectory() + fsep + afolder;
        String bdir = this.getBeanDirectory();
        if (bdir == null) {
            String pk = JGenerator.convertString(this.getPackage(), '.', fsep
                    .charAt(0));
            bdir = this.getDirectory() + fsep + "WEB-INF" + fsep + "classes"
                    + fsep + pk;
        }
        BeanReader reader = new BeanReader();
        Hashtable mpidhat = reader.read(fdir + fsep + this.getProgramName()
                + "_main.jsp");
        String dir = this.getDirectory() + fsep + afolder;
        File file = new File(dir);
        if (!file.exists())
           file.mkdirs();
        String filename = dir + fsep + this.getProgramName() + "_main.jsp";
        createMainFile(mpidhat, filename, this.getCaption(), this
                .getProgramName()
                + "_h.html", this.getProgramName() + ".jsp?clear=true<%=fs_pager%>");
    }


    /*
     * Writes the main JSP page (a frameset of headfile and mainfile), putting the programmer code
     * kept in pidhat back into its numbered blocks; blocks with no place left go into a comment at the end.
     */
    protected void createMainFile(Hashtable pidhat, String filename, String title, String headfile, String mainfile) throws Exception
    {
        System.out.println("saving " + filename);
        File file = new File(filename);
        if(file.exists()) file.delete();
        FileWriter fout = new FileWriter(file);
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$\"%>" + LF);
        fout.write("<%@ page errorPage=\"/jsp/errorpage.jsp\"%>" + LF);
        if(this.getServerVersion().equals("4"))
            fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>" + LF);
        else
            fout.write("<%@ page contentType=\"" + this.getContentType() + "\"%>" + LF);
        if(this.isTrimDirective()) fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.dev.servlet.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
        fout.write("<%" + " com.fs.bean.util.PageUtility.initialPage(request,response);" + "%>" + LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" + LF);
        fout.write("<jsp:useBean id=\"fsPermission\" scope=\"page\" class=\"com.fs.bean.util.PermissionBean\"/>" + LF);
        fout.write("<jsp:setProperty name=\"fsPermission\" property=\"*\"/>" + LF);
        fout.write("<%" + LF);
        fout.write("\tString fs_pager = PageUtility.createParameters(\"&\",request,response);" + LF);
        fout.write("\tString fs_target = request.getParameter(\"target\");" + LF);
        fout.write("\tTheLauncher.launchApplication(session,\"" + this.getProgramName() + "\",fs_target!=null,request);" + LF);
        fout.write("\tfsPermission.setProgram(\"" + this.getProgramName() + "\");" + LF);
        fout.write("\tfsAccessor.addPermission(fsPermission);" + LF);
        fout.write("\tString fs_lang = PageUtility.getDefaultLanguage(request);" + LF);
        int pid = 5000;
        fout.write("\t//#get the party started" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("\tif(PageUtility.dispatchRequest(request)) {" + LF);
        String afolder = this.isLowerFolder() ? this.getProgramName().toLowerCase() : this.getProgramName().toUpperCase();
        fout.write("\t\tString fs_forwarder = \"/" + afolder + "/" + this.getProgramName() + ".jsp\";" + LF);
        fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);" + LF);
        fout.write("\t\trd.forward(request,response);" + LF);
        fout.write("\t\treturn;" + LF);
        fout.write("\t}" + LF);
        pid = 7000;
        fout.write("\t//#i like it like that" + LF);
        fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("\t//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        if(this.isHTML5()) fout.write("<!DOCTYPE html>" + LF);
        fout.write("<html>" + LF);
        fout.write("<head>" + LF);
        fout.write("<title>" + title + "</title>" + LF);
        fout.write("<jsp:include page=\"../jsp/meta.jsp\"/>" + LF);
        fout.write("<%=PageUtility.createMainScript(fsAccessor)%>" + LF);
        fout.write("<script language=\"JavaScript\">" + LF);
        fout.write("try {" + LF);
        fout.write("\tvar msgInfo = new MessageInfo();" + LF);
        fout.write("\tmsgInfo.lang = '<%=fs_lang%>';" + LF);
        fout.write("\tmsgInfo.sendType= '<%=(String)GlobalVariable.getVariable(\"SEND_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.from = '<%=(String)GlobalVariable.getVariable(\"FROM\")%>';" + LF);
        fout.write("\tmsgInfo.itMail = '<%=(String)GlobalVariable.getVariable(\"IT_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.freewillMail = '<%=(String)GlobalVariable.getVariable(\"FREEWILL_MAIL\")%>';" + LF);
        fout.write("\tmsgInfo.subject = '<%=(String)GlobalVariable.getVariable(\"SUBJECT\")%>';" + LF);
        fout.write("}catch(ex) { }" + LF);
        pid = 10000;
        fout.write("//#script and function definition anything for you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("</script>" + LF);
        fout.write("</head>" + LF);
        pid = 20000;
        fout.write("<%" + LF);
        fout.write("//#you'll be in my heart" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
        fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
        pid = 30000;
        fout.write("<%" + LF);
        fout.write("//#remember me this way" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
        pid = 40000;
        fout.write("<%" + LF);
        fout.write("//#nothing gonna change my love for you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("</frameset>" + LF);
        pid = 50000;
        fout.write("<%" + LF);
        fout.write("//#i wanna be with you" + LF);
        fout.write("//#(" + pid + ") programmer code begin;" + LF);
        if(pidhat != null)
        {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(pid + "");
        }
        fout.write("//#(" + pid + ") programmer code end;" + LF);
        fout.write("%>" + LF);
        fout.write("<body>" + LF);
        fout.write("</body>" + LF);
        fout.write("</html>" + LF);
        // write remain pid hat code into the jsp page
        if(pidhat != null && !pidhat.isEmpty())
        {
            fout.write("<%/*" + LF);
            Enumeration els = pidhat.keys();
            while(els.hasMoreElements())
            {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
                if(pbuf != null)
                {
                    fout.write("//#(" + key + ") programmer code begin;" + LF);
                    fout.write(pbuf.toString());
                    fout.write("//#(" + key + ") programmer code end;" + LF);
                }
            }
            fout.write("*/%>" + LF);
        }
        fout.close();
    }

/**
 * Generates the screen, bean, control and entry files of a program: it reads
 * the existing page data, builds the texts and writes the resulting files into
 * the program directories.
 */


	protected void execute() throws Exception {
		setProgramName((String) fhat.get("name"));
		setCaption((String) fhat.get("desc"));
		setBeanName((String) fhat.get("bean"));
		setTagLib((String) fhat.get("taglib"));
		setPager((String) fhat.get("pager"));
		setListingTitle((String) fhat.get("listtitle"));
		setEntryTitle((String) fhat.get("entrytitle"));

		Object subdetail = fhat.get("detail");

		// get static values
		String fsep = File.separator;

		// create sub folder name
		String afolder = getFolder();
		if (afolder == null || afolder.trim().equals("")) {
			afolder = (isLowerFolder()) ? getProgramName().toLowerCase()
					: getProgramName().toUpperCase();
		}

		String fdir = getDirectory() + fsep + afolder;

		String bdir = getBeanDirectory();
		if (bdir == null) {
			String pk = convertString(getPackage(), '.', fsep.charAt(0));
			bdir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep
					+ pk;
		}

		// get target if it exists
		String dettarget = null;
		String dbeanName = null;
		if (detlist.size() > 0) {
			Hashtable scrhat = (Hashtable) detlist.elementAt(0);
			if (scrhat != null) {
				dbeanName = (String) scrhat.get("bean");
				dettarget = (String) scrhat.get("target");
				if (dettarget != null && dettarget.equalsIgnoreCase("true")) {
					dettarget = getProgramName() + "detailwindow";
				}
			}
		}

		// create master entry screen
		Hashtable mdpidhat;
		Hashtable mepidhat;
		Hashtable mcpidhat;
		Hashtable jmepidhat;
		StringBuffer masscrtext;
		StringBuffer masdetscrtext;
		StringBuffer mbeantext;
		StringBuffer labelbuf = new StringBuffer();

		// get main page name
		String mainPage = getProgramName() + ".jsp";

		StringBuffer scraddonbuf = new StringBuffer();

		StringBuffer sfbuf = new StringBuffer();

		BeanReader reader = new BeanReader();

		// read page data for shared JSP/set
		String filename = fdir + fsep + getProgramName() + "_md.jsp";
		mdpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_me.jsp";
		mepidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_mc.jsp";
		mcpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_me.js";
		jmepidhat = reader.read(filename);

		// create master screen include page
		StringBuffer maddonbuf = new StringBuffer();
		StringBuffer mfbuf = new StringBuffer();
		Vector mflist = new Vector();
		TreeMap morderhat = new TreeMap();
		StringBuffer mfnmap = new StringBuffer();

		boolean gmflag = false;

                Vector masdetFields = new Vector();

		masdetscrtext = generateDetailScreen(mdpidhat, maslist, getBeanName(),
				"master", getProgramName() + "_mc.jsp", maddonbuf, null,
				false, mainPage, labelbuf, masdetFields);
		gmflag = gridEntryFlag;
		String mastarget = target;

		setMasterBean(getDetailBean());
		setMasterTitle(getDetailTitle());

		masscrtext = generateScreen(mepidhat, jmepidhat, maslist, mflist,
				morderhat, mfnmap, getProgramName() + "_mc.jsp",
				getMasterBean(), "master", null, null, mfbuf, mastarget, false,
				labelbuf, null);

		String masscrFormName = formName;
		String masEnctype = enctype;

		mbeantext = generateBean(mcpidhat, getMasterBean(), mflist, null, null);

		// create sub detail entry screen
		Hashtable sdpidhat;
		Hashtable sepidhat;
		Hashtable scpidhat;

		Hashtable jsepidhat;
		Hashtable scmpidhat;
		Hashtable scepidhat;

		StringBuffer subscrtext;
		StringBuffer subdetscrtext;
		StringBuffer subbeantext;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_sd.jsp";
		sdpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_se.jsp";
		sepidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_sc.jsp";
		scpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_se.js";
		jsepidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_scm.jsp";
		scmpidhat = reader.read(filename);

		// read page data for register jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_sce.jsp";
		scepidhat = reader.read(filename);

		StringBuffer subaddonbuf = new StringBuffer();
		StringBuffer subfbuf = new StringBuffer();
		Vector subflist = new Vector();
		TreeMap suborderhat = new TreeMap();
		StringBuffer subfnmap = new StringBuffer();

		boolean gsflag = false;

                Vector subdetFields = new Vector();

		subdetscrtext = generateDetailScreen(sdpidhat, sublist, dbeanName,
				"subdetail", getProgramName() + "_sc.jsp", subaddonbuf,
				dettarget, true, getProgramName() + "_de.jsp", labelbuf,
				subdetFields);
		gsflag = gridEntryFlag;

		subTarget = target;
		String atarget = subTarget;
		if (atarget == null || atarget.trim().equals("")) {
			atarget = dettarget;
		}
		setSubBean(getDetailBean());
		setSubTitle(getDetailTitle());

		subscrtext = generateScreen(sepidhat, jsepidhat, sublist, subflist,
				suborderhat, subfnmap, getProgramName() + "_sc.jsp",
				getSubBean(), "subdetail", null, null, subfbuf, atarget, true,
				labelbuf, null);

		String subscrFormName = formName;
		String subEnctype = enctype;

		// create model file for table access tags
		Hashtable sbpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getSubBean() + ".java";
		sbpidhat = reader.read(filename);

		subbeantext = generateBean(sbpidhat, getSubBean(), subflist, null, null);

		// create detail entry screen
		Hashtable ddpidhat;
		Hashtable depidhat;
		Hashtable dmpidhat;
		Hashtable dcpidhat;
		Hashtable dxpidhat;
		Hashtable dexpidhat;
		Hashtable dpfpidhat;
		Hashtable jdepidhat;
		Hashtable cdpidhat;
		Hashtable cepidhat;
		Hashtable cmpidhat;
		StringBuffer dscrtext;
		StringBuffer detscrtext;
		StringBuffer dbeantext;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_d.jsp";
		ddpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_de.jsp";
		depidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_dm.jsp";
		dmpidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_dc.jsp";
		dcpidhat = reader.read(filename);

		// read page data for xml, excel and pdf based control mode
		filename = fdir + fsep + getProgramName() + "_dx.jsp";
		dxpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_dex.jsp";
		dexpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_dpf.jsp";
		dpfpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_de.js";
		jdepidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_cd.jsp";
		cdpidhat = reader.read(filename);

		// read page data for register jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_ce.jsp";
		cepidhat = reader.read(filename);

		// read page data for main jsp page for control mode
		filename = fdir + fsep + getProgramName() + "_cm.jsp";
		cmpidhat = reader.read(filename);

		depidhat.putAll(dmpidhat);

		// get detail screen hashtable
		String subdefmode = null;
		StringBuffer detaddonbuf = new StringBuffer();
		StringBuffer addonbuf = new StringBuffer();
		StringBuffer dfbuf = new StringBuffer();
		Vector dflist = new Vector();
		TreeMap dorderhat = new TreeMap();

		StringBuffer dfnmap = new StringBuffer();

		// grid and xgrid detail
		boolean gdflag = false;

		Vector detFields = new Vector();

		StringBuffer dxbuffer = new StringBuffer();

		detscrtext = generateDetailScreen(ddpidhat, detlist, getBeanName(),
				"detail", getProgramName() + "_dc.jsp", addonbuf, null, false,
				mainPage, labelbuf, detFields, dxbuffer);
		int detchapter = chapter;
		gdflag = gridEntryFlag;
		dettarget = target;
		if (dettarget == null || dettarget.trim().equals("")) {
			dettarget = subTarget;
		}

		dscrtext = generateScreen(true, depidhat, jdepidhat, detlist, dflist,
				dorderhat, dfnmap, getProgramName() + "_dc.jsp",
				getDetailBean(), "detail", subdefmode, detaddonbuf, dfbuf,
				dettarget, false, labelbuf, null, (subdetscrtext != null)
						&& subdetscrtext.toString().equals("xgrid"), sublist);

		String dscrFormName = formName;
		String dscrEnctype = enctype;

		// create model file for table access tags
		Hashtable dbpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getDetailBean() + ".java";
		dbpidhat = reader.read(filename);

		dbeantext = generateBean(dbpidhat, getDetailBean(), dflist,
				getSubBean(), null);

		// create control form
		Hashtable xcpidhat;
		StringBuffer ctrtext;
		StringBuffer beantext;

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_xc.jsp";
		xcpidhat = reader.read(filename);

		Vector flist = new Vector();
		StringBuffer exfnmap = new StringBuffer();

		// create executive screen file
		ctrtext = generateExecutiveScreen(ctrlist, getProgramName()
				+ "_xc.jsp", getBeanName(), "control", null, flist, exfnmap,
				labelbuf);

		// create main program file(s)
		Hashtable aepidhat; // main jsp page attributes
		Hashtable ampidhat; // main include page attribute
		Hashtable acpidhat; // main jsp page attributes for control
		Hashtable cxpidhat; // main jsp page xml mode attributes for control
		Hashtable cexpidhat; // main jsp page excel mode attributes for control
		Hashtable cpfpidhat; // main jsp page pdf mode attributes for control

		Hashtable jaepidhat; // main jsp page attributes (js)

		// for grid
		Hashtable gidhat;
		Hashtable gidjshat;
		Hashtable giddethat;
		Hashtable gdpidhat;

		// for ActiveX Grid
		Hashtable agidjshat;
		Hashtable agiddethat;
		Hashtable agdpidhat;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + ".jsp";
		aepidhat = reader.read(filename);

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_m.jsp";
		ampidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_c.jsp";
		acpidhat = reader.read(filename);

		// read page data for xml, excel and pdf mode for control mode
		filename = fdir + fsep + getProgramName() + "_cx.jsp";
		cxpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_cex.jsp";
		cexpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_cpf.jsp";
		cpfpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + ".js";
		jaepidhat = reader.read(filename);

		// grid
		filename = fdir + fsep + getProgramName() + "_ge.js";
		gidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_g.js";
		gidjshat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_g.jsp";
		giddethat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_gd.jsp";
		gdpidhat = reader.read(filename);

		// ActiveX grid
		filename = fdir + fsep + getProgramName() + "_ag.js";
		agidjshat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_ag.jsp";
		agiddethat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_ad.jsp";
		agdpidhat = reader.read(filename);

		aepidhat.putAll(ampidhat);

		// for searchable field
		Hashtable searchFieldHat = new Hashtable();

		String defmode = null;
		if (detscrtext != null) {
			defmode = "collect";
		}

		// get screen hashtable
		TreeMap orderhat = new TreeMap();
		StringBuffer fnmap = new StringBuffer();

		StringBuffer scrtext = generateScreen(aepidhat, jaepidhat, scrlist,
				flist, orderhat, fnmap, getProgramName() + "_c.jsp",
				getBeanName(), "screen", defmode, scraddonbuf, sfbuf,
				dettarget, false, labelbuf, searchFieldHat);
		String scrFormName = formName;
		String scrEnctype = enctype;

		// create model file for table access tags
		Hashtable abpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getBeanName() + ".java";
		abpidhat = reader.read(filename);

		beantext = generateBean(abpidhat, getBeanName(), flist,
				getDetailBean(), getMasterBean());

		TreeMap lbMap = new TreeMap();

		Hashtable xgridhat = new Hashtable();
		boolean xgridflag = false;

		boolean dxgridflag = ((dxbuffer != null) && dxbuffer.toString().equals(
				"dxgrid"));
		boolean adxgridflag = ((dxbuffer != null) && dxbuffer.toString().equals(
				"axgrid"));

		StringBuffer grdbuf1 = new StringBuffer();
		StringBuffer grdbuf2 = new StringBuffer();
		StringBuffer grdbuf3 = new StringBuffer();
		StringBuffer grdbuf4 = new StringBuffer();

		Hashtable subxgridhat = new Hashtable();
		boolean subxgridflag = false;

		if ((detscrtext != null) && detscrtext.toString().equals("xgrid")) {
			xgridflag = true;
			detscrtext = generateDetailGridScreen(ddpidhat, jaepidhat, detlist,
					getBeanName(), "detail", getProgramName() + "_dc.jsp",
					addonbuf, null, false, mainPage, labelbuf, scrFormName,
					searchFieldHat, lbMap, grdbuf1, grdbuf2, grdbuf3, grdbuf4,
					gidhat, false);

			filename = fdir + fsep + getProgramName() + "_gc.jsp";
			xgridhat = reader.read(filename);
		}

		if ((subdetscrtext != null) && subdetscrtext.toString().equals("xgrid")) {
			String keepDetailBean = getDetailBean();
			subxgridflag = true;
			subdetscrtext = generateDetailGridScreen(sdpidhat, jsepidhat,
					sublist, getBeanName(), "subdetail", getProgramName()
							+ "_sc.jsp", addonbuf, null, false, mainPage,
					labelbuf, scrFormName, searchFieldHat, lbMap, grdbuf1,
					grdbuf2, grdbuf3, grdbuf4, gidhat, true);

			filename = fdir + fsep + getProgramName() + "_gc.jsp";
			subxgridhat = reader.read(filename);
			setDetailBean(keepDetailBean);
		}

		StringBuffer dxgrdbuf1 = new StringBuffer();
		StringBuffer dxgrdbuf2 = new StringBuffer();
		StringBuffer dxgrdbuf3 = new StringBuffer();
		StringBuffer dxgrdbuf4 = new StringBuffer();
		StringBuffer dxdetscrtext = generateDetailHtmlXGridScreen(giddethat,
				jaepidhat, detlist, getBeanName(), "detail", getProgramName()
						+ "_gc.jsp", addonbuf, null, false, mainPage, labelbuf,
				scrFormName, searchFieldHat, lbMap, dxgrdbuf1, dxgrdbuf2,
				dxgrdbuf3, dxgrdbuf4, gidjshat, false);

		StringBuffer adxgrdbuf1 = new StringBuffer();
		StringBuffer adxgrdbuf2 = new StringBuffer();
		StringBuffer adxgrdbuf3 = new StringBuffer();
		StringBuffer adxgrdbuf4 = new StringBuffer();
		StringBuffer adxdetscrtext = generateDetailActiveXGridScreen(
				agiddethat, jaepidhat, detlist, getBeanName(), "detail",
				getProgramName() + "_ac.jsp", addonbuf, null, false, mainPage,
				labelbuf, scrFormName, searchFieldHat, lbMap, adxgrdbuf1,
				adxgrdbuf2, adxgrdbuf3, adxgrdbuf4, agidjshat, false);

		int dxdetchapter = chapter;

		// create header file
		Hashtable ahpidhat; // header page attributes for jsp
		Hashtable hpidhat; // header page attributes for html
		Hashtable mpidhat; // main page attributes for html

		// read page data for jsp header
		filename = fdir + fsep + getProgramName() + "_h.html";
		ahpidhat = reader.read(filename);

		// read page data for html page
		filename = fdir + fsep + getProgramName() + ".html";
		hpidhat = reader.read(filename);

		// read page data for jsp page
		filename = fdir + fsep + getProgramName() + "_main.jsp";
		mpidhat = reader.read(filename);

		if (!isCreateLabelFile()) {
			if (scrtext != null) {
				String filename_;

				// check and create subfolder if it is not existing
				String dir = getDirectory() + fsep + afolder;
				File file = new File(dir);
				if (!file.exists()) {
					file.mkdirs();
				}

				if (!isXmlControler() && !isDetailGenerator() && !isGridView()) {
					if (!isCreateJSFile() && !isGridView()) {
						// create header file
						filename_ = dir + fsep + getProgramName() + "_h.html";
						createHeaderFile(ahpidhat, filename_, getCaption());

						// create main html file
						filename_ = dir + fsep + getProgramName() + ".html";
						createHTMLFile(hpidhat, filename_, getCaption(),
								getProgramName() + "_h.html", getProgramName()
										+ ".jsp?clear=true");

						// create main jsp file
						filename_ = dir + fsep + getProgramName()
								+ "_main.jsp";
						createMainFile(mpidhat, filename_, getCaption(),
								getProgramName() + "_h.html", getProgramName()
										+ ".jsp?clear=true<%=fs_pager%>");
					}

					String masterFile = null;
					String includeFile = null;
					String executiveFile = null;
					if (masdetscrtext != null) {
						masterFile = getProgramName() + "_md.jsp";
					}
					if (detscrtext != null) {
						includeFile = getProgramName() + "_d.jsp";
					}
					if (ctrtext != null) {
						executiveFile = getProgramName() + "_xd.jsp";
					}
					StringBuffer mainbuf = null;
					if ((target != null) && !target.trim().equals("")) {
						mainbuf = generateMainBuffer();
						addonbuf.append(scraddonbuf);
					}
					filename_ = dir + fsep + getProgramName() + ".jsp";
					String jmfilename = dir + fsep + getProgramName()
							+ "_m.jsp";
					createFile(aepidhat, jmfilename, scrtext);

					boolean footer = true;
					if (sfbuf.toString().equalsIgnoreCase("false")) {
						footer = false;
					}

					String keepIncludeFile = includeFile;
					if (dxgridflag) {
						includeFile = getProgramName() + "_g.jsp";
					}

					if (adxgridflag) {
						includeFile = getProgramName() + "_ag.jsp";
					}

					if (!isCreateJSFile()) {
						String dxgridjsfile = (dxgridflag) ? getProgramName()
								+ "_g.js" : null;
						String axgridjsfile = (adxgridflag) ? getProgramName()
								+ "_ag.js" : null;

						StringBuffer sbuf = new StringBuffer();
						StringBuffer vbuf = new StringBuffer();
						generateLookup(10000, depidhat, jaepidhat, dflist,
								dorderhat, dir + fsep, dscrFormName, sbuf, vbuf);
						createEntryFile(false, aepidhat, cmpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] {
										masterFile, includeFile, executiveFile },
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, dscrFormName, sbuf,
								vbuf, (detscrtext != null), jmfilename,
								(xgridflag) ? getProgramName() + "_ge.js"
										: null,
								(subxgridflag) ? getProgramName() + "_ge.js"
										: null, true, dxgridjsfile,
								axgridjsfile);

						// dispatch file
						filename_ = dir + fsep + getProgramName() + "_cd.jsp";
						createEntryDispatchFile(true, cdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] {
										masterFile, keepIncludeFile,
										executiveFile }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName);

						// register file
						filename_ = dir + fsep + getProgramName() + "_ce.jsp";
						createEntryDispatchFile(true, cepidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] { getProgramName()
										+ "_cm.jsp" }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName, false);

						// grid dispatch file
						filename_ = dir + fsep + getProgramName() + "_gd.jsp";
						createEntryDispatchFile(true, gdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[3],
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, true, false,
								dxgrdbuf1, dxgrdbuf4);

						// ActiveX grid dispatch file
						filename_ = dir + fsep + getProgramName() + "_ad.jsp";
						createEntryDispatchFile(true, agdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[3],
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, true, true,
								adxgrdbuf1, adxgrdbuf4);
					} else {
						createJsFile(aepidhat, jaepidhat, flist, fnmap,
								orderhat, filename_, getBeanName(), scrtext,
								new String[] { masterFile, includeFile,
										executiveFile }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName, dscrFormName, (xgridflag || dxgridflag), adxgridflag,
								(subdetail != null));
					}
				}

				String mainForwarder = afolder + "/" + getProgramName()
						+ "_cd.jsp"; // get main forwarder for configure
										// transfer data
				String gridForwarder = afolder + "/" + getProgramName()
						+ "_gd.jsp"; // get grid forwarder
				String agridForwarder = afolder + "/" + getProgramName()
						+ "_ad.jsp"; // get ActiveX grid forwarder

				// create control form
				filename_ = dir + fsep + getProgramName() + "_c.jsp";
				filename = filename_;
				boolean encflag = (scrEnctype != null)
						&& !scrEnctype.equals("");
				if (!isCreateJSFile() && !isDetailGenerator() && !isGridView()) {
					if (!isXmlControler()) {
						if (dxgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4, true, gridForwarder);
						} else if (xgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									grdbuf1, grdbuf4);
						} else if (adxgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), agridForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4);
						} else {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4);
						}
					}

					// xml, excel and pdf mode controllers
					filename_ = dir + fsep + getProgramName() + "_cx.jsp";
					createControlXmlFile(cxpidhat, filename_, getBeanName(),
							mainForwarder, null, null, false, false, true, false, encflag);
					filename_ = dir + fsep + getProgramName() + "_cex.jsp";
					createControlExcelFile(cexpidhat, filename_, getBeanName(),
							mainForwarder, getBeanName(), mainForwarder, false,
							false, true, false, encflag, flist);
					filename_ = dir + fsep + getProgramName() + "_cpf.jsp";
					createControlPdfFile(cpfpidhat, filename_, getBeanName(),
							mainForwarder, getBeanName(), mainForwarder, false,
							false, true, false, encflag, flist);
				}

				if (!isCreateJSFile()) {
					if (!isXmlControler()) {
						if (xgridflag && !isDetailGenerator() && !isGridView()) {
							String filename1 = dir + fsep + getProgramName()
									+ "_gc.jsp";

							boolean encflag1 = (scrEnctype != null)
									&& !scrEnctype.equals("");
							createControlGridFile(xgridhat, filename1,
									getBeanName(), mainForwarder,
									getBeanName(), null, false, false, true,
									false, encflag1, lbMap, grdbuf1, grdbuf4);

							filename1 = dir + fsep + getProgramName() + "_ge.js";
							System.out.println("saving " + filename1);
							File jfile = new File(filename1);
							if (jfile.exists()) {
								jfile.delete();
							}
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(grdbuf2.toString());
							fout.close();
						}

						if (dxdetscrtext != null) {
							filename_ = dir + fsep + getProgramName() + "_g.js";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(dxgrdbuf2.toString());
							fout.close();

							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, giddethat, dxdetchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_g.jsp";
							System.out.println("saving " + filename_);
							jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(dxdetscrtext.toString());
							fout.close();
						}

						if (adxdetscrtext != null) {
							filename_ = dir + fsep + getProgramName() + "_ag.js";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(adxgrdbuf2.toString());
							fout.close();

							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, ddpidhat, dxdetchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_ag.jsp";
							System.out.println("saving " + filename_);
							jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(adxdetscrtext.toString());
							fout.close();
						}

						if ((detscrtext != null) && !isGridView()) {
							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, ddpidhat, detchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_d.jsp";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(detscrtext.toString());
							fout.close();
						}
					}
				}

				if (dflist.size() > 0) {
					boolean resumeFlag = false;
					boolean activityFlag = false;
					if (!isXmlControler() && !isDetailGenerator()
							&& !isGridView()) {
						String includeFile = null;
						if (subdetscrtext != null) {
							includeFile = getProgramName() + "_sd.jsp";
						}
						StringBuffer detbuf = null;
						if ((target != null) && !target.trim().equals("")) {
							detbuf = generateDetailBuffer(depidhat, true);
						}
						StringBuffer deaddonbuf = new StringBuffer();
						if ((subTarget != null)
								&& !subTarget.trim().equals("")) {
							detbuf = generateMainBuffer();
							deaddonbuf.append(detaddonbuf);
							resumeFlag = true;
							activityFlag = true;
						}
						filename_ = dir + fsep + getProgramName() + "_de.jsp";
						String jmfilename = dir + fsep + getProgramName()
								+ "_dm.jsp";

						createFile(depidhat, jmfilename, dscrtext);

						boolean footer = true;
						if (dfbuf.toString().equalsIgnoreCase("false")) {
							footer = false;
						}
						if (!isCreateJSFile()) {
							createEntryFile(true, depidhat, null, jdepidhat,
									dflist, dfnmap, dorderhat, filename_,
									getDetailBean(), dscrtext,
									new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, new StringBuffer(),
									new StringBuffer(), jmfilename, true);

							createJsContent(depidhat, jdepidhat, dflist,
									dfnmap, dorderhat, filename_,
									getDetailBean(), dscrtext,
									new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, (xgridflag), false,
									dxgridflag, adxgridflag, (subdetail != null));
						} else {
							createJsFile(depidhat, jdepidhat, dflist, dfnmap,
									dorderhat, filename_, getDetailBean(),
									dscrtext, new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, false, false,
									(subdetail != null));
						}
					}

					String detailForwarder = afolder + "/" + getProgramName()
							+ "_de.jsp"; // get detail forwarder for configure
											// transfer data

					// create detail control form
					if (!isCreateJSFile() && !isGridView()) {
						filename_ = dir + fsep + getProgramName() + "_dc.jsp";
						boolean encflag1 = (dscrEnctype != null)
								&& !dscrEnctype.equals("");
						if (!isDetailGenerator()) {
							if (!isXmlControler()) {
								if (dxgridflag) {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1, dxgrdbuf1, dxgrdbuf4,
											true, gridForwarder);
								} else if (xgridflag) {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1,
											(subxgridflag) ? null : grdbuf1,
											grdbuf4);
								} else {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1, dxgrdbuf1, dxgrdbuf4,
											true);
								}
							}

							filename_ = dir + fsep + getProgramName()
									+ "_dx.jsp";
							createControlXmlFile(dxpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1);
							filename_ = dir + fsep + getProgramName()
									+ "_dex.jsp";
							createControlExcelFile(dexpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1,
									detFields);
							filename_ = dir + fsep + getProgramName()
									+ "_dpf.jsp";
							createControlPdfFile(dpfpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1,
									detFields);
						}
					}

					// create sub detail screen
					if (!isXmlControler()) {
						if (!isGridView()) {
							if (!isCreateJSFile() && (subdetscrtext != null)) {
								String filename1 = dir + fsep
										+ getProgramName() + "_sd.jsp";
								System.out.println("saving " + filename1);
								File jfile = new File(filename1);
								if (jfile.exists())
									jfile.delete();
								FileWriter fout = new FileWriter(jfile);
								if (isIncludeContent()) {
									fout.write("<%@ page contentType=\""
											+ getContentType() + "\"%>" + LF);
								}
								fout.write("<%//SCCS id: $Id");
								fout.write("$%>" + LF);
								fout.write(subdetscrtext.toString());
								fout.close();
							}

							if ((subflist.size() > 0) && !isDetailGenerator()) {
								resumeFlag = true;
								boolean hasTarget = true;
								if ((dettarget != null) && !dettarget.trim().equals("")) {
									hasTarget = false;
								}
								if (!subxgridflag) {
									StringBuffer subdetbuf = null;
									if ((subTarget != null) && !subTarget.trim().equals("")) {
										subdetbuf = generateDetailBuffer(sepidhat, true);
										resumeFlag = false;
										hasTarget = true;
									}
									String filename1 = dir + fsep + getProgramName() + "_se.jsp";
									String jmfilename = dir + fsep + getProgramName() + "_scm.jsp";

									createFile(scmpidhat, jmfilename, subscrtext);

									boolean footer = true;
									if (subfbuf.toString()
											.equalsIgnoreCase("false")) {
										footer = false;
									}
									if (!isCreateJSFile()) {
										createEntryFile(sepidhat, null,
												jsepidhat, subflist, subfnmap,
												suborderhat, filename1,
												getSubBean(), subscrtext, null,
												getSubTitle(), dir + fsep,
												null, subdetbuf, footer,
												false, subscrFormName,
												subscrFormName,
												new StringBuffer(),
												jmfilename, false);

										filename1 = dir + fsep
												+ getProgramName()
												+ "_sce.jsp";
										createEntryDispatchFile(true,
												scepidhat, jsepidhat, subflist,
												subfnmap, suborderhat,
												filename1, getSubBean(),
												subscrtext, new String[] { getProgramName()
														+ "_scm.jsp" },
												getCaption(), dir + fsep,
												addonbuf, null, footer, true,
												subscrFormName, false);
									} else {
										createJsFile(sepidhat, jsepidhat,
												subflist, subfnmap,
												suborderhat, filename1,
												getSubBean(), subscrtext, null,
												getSubTitle(), dir + fsep,
												null, subdetbuf, footer,
												false, subscrFormName,
												subscrFormName, false, false, (subdetail != null));
									}
								}
								if (!isCreateJSFile()) {
									filename_ = dir + fsep + getProgramName()
											+ "_sc.jsp";
									// get sub forwarder for configure transfer data
									String forwarder = afolder + "/"
											+ getProgramName() + "_sce.jsp";
									boolean encflag1 = (subEnctype != null)
											&& !subEnctype.equals("");
									createControlFile(false, scpidhat,
											filename_, getSubBean(), forwarder,
											getDetailBean(), detailForwarder,
											resumeFlag, false, hasTarget,
											gsflag, encflag1,
											(subxgridflag) ? grdbuf1 : null,
											grdbuf4);
								}

								if (subxgridflag && !isDetailGenerator()) {
									String filename1 = dir + fsep
											+ getProgramName() + "_gc.jsp";

									boolean encflag1 = (scrEnctype != null)
											&& !scrEnctype.equals("");
									createControlGridFile(subxgridhat,
											filename1, getSubBean(),
											detailForwarder, getDetailBean(),
											null, false, false, true, false,
											encflag1, lbMap, grdbuf1, grdbuf4);

									filename1 = dir + fsep + getProgramName()
											+ "_ge.js";
									System.out.println("saving " + filename1);
									File jfile = new File(filename1);
									if (jfile.exists()) {
										jfile.delete();
									}
									FileWriter fout = new FileWriter(jfile);
									fout.write("/* SCCS id: $Id");
									fout.write("$ */" + LF);
									fout.write(grdbuf2.toString());
									fout.close();
								}
							}
						}
					}
				}

				if (!isXmlControler() && !isGridView()) {
					if (!isCreateJSFile() && (masdetscrtext != null)) {
						String filename1 = dir + fsep + getProgramName()
								+ "_md.jsp";
						System.out.println("saving " + filename1);
						File jfile = new File(filename1);
						if (jfile.exists())
							jfile.delete();
						FileWriter fout = new FileWriter(jfile);
						if (isIncludeContent()) {
							fout.write("<%@ page contentType=\""
									+ getContentType() + "\"%>" + LF);
						}
						fout.write("<%//SCCS id: $Id");
						fout.write("$%>" + LF);
						fout.write(masdetscrtext.toString());
						fout.close();
					}

					if ((mflist.size() > 0) && isDetailGenerator()) {
						StringBuffer mdetbuf = null;
						if ((target != null) && !target.trim().equals("")) {
							mdetbuf = generateDetailBuffer(mepidhat, true);
						}
						String filename1 = dir + fsep + getProgramName()
								+ "_me.jsp";
						boolean footer = true;
						if (mfbuf.toString().equalsIgnoreCase("false")) {
							footer = false;
						}
						if (!isCreateJSFile()) {
							createEntryFile(mepidhat, null, jmepidhat, mflist,
									mfnmap, morderhat, filename1,
									getMasterBean(), masscrtext, null,
									getMasterTitle(), dir + fsep, null,
									mdetbuf, footer, false, masscrFormName,
									masscrFormName, new StringBuffer(), true);
						} else {
							createJsFile(mepidhat, jmepidhat, mflist, mfnmap,
									morderhat, filename1, getMasterBean(),
									masscrtext, null, getMasterTitle(), dir
											+ fsep, null, mdetbuf, footer,
									false, masscrFormName, masscrFormName,
									false, false, (subdetail != null));
						}
						if (!isCreateJSFile()) {
							String filename2 = dir + fsep + getProgramName()
									+ "_mc.jsp";
							// get master forwarder for configure transfer data
							String forwarder = afolder + "/"
									+ getProgramName() + "_me.jsp";
							boolean encflag1 = (masEnctype != null)
									&& !masEnctype.equals("");
							createControlFile(mcpidhat, filename2,
									getMasterBean(), forwarder, getBeanName(),
									mainForwarder, false, false, true, gmflag,
									encflag1);
						}
					}

					if (!isCreateJSFile()) {
						if ((ctrlist != null) && (ctrlist.size() > 0)
								&& !isDetailGenerator()) {
							// create executive screen file
							if (ctrtext != null) {
								String filename1 = dir + fsep
										+ getProgramName() + "_xd.jsp";
								System.out.println("saving " + filename1);
								File jfile = new File(filename1);
								if (jfile.exists())
									jfile.delete();
								FileWriter fout = new FileWriter(jfile);
								if (isIncludeContent()) {
									fout.write("<%@ page contentType=\""
											+ getContentType() + "\"%>" + LF);
								}
								fout.write("<%//SCCS id: $Id");
								fout.write("$%>" + LF);
								fout.write(ctrtext.toString());
								fout.close();
							}

							// create control form
							filename_ = dir + fsep + getProgramName()
									+ "_xc.jsp";
							createControlFile(xcpidhat, filename_,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, false);
						}
					}
				}
			}
			outfilelist.clear();

			// create model
			if (!isCreateJSFile() && !isXmlControler() && !isDetailGenerator()
					&& !isGridView()) {
				if (dbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}

					String filename_ = dir + fsep + getDetailBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(dbeantext.toString());
					fout.close();
					outfilelist.add(getDetailBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = new ProcessBuilder("javac", filename_).inheritIO().start();
						process.waitFor();
					}
				}

				if (mbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getMasterBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(mbeantext.toString());
					fout.close();
					outfilelist.add(getMasterBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = new ProcessBuilder("javac", filename_).inheritIO().start();
						process.waitFor();
					}
				}

				if (subbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getSubBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(subbeantext.toString());
					fout.close();
					outfilelist.add(getSubBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = new ProcessBuilder("javac", filename_).inheritIO().start();
						process.waitFor();
					}
				}

				if (beantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getBeanName() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(beantext.toString());
					fout.close();
					outfilelist.add(getBeanName() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = new ProcessBuilder("javac", filename_).inheritIO().start();
						process.waitFor();
					}
				}
			}
		}

		if (!isGridView() && !isCreateJSFile() && !isXmlControler()
				&& !isDetailGenerator() && !labelbuf.toString().equals("")) {
			File file;
			String dir = getDirectory();
			if (!isIgnorePath()) {
				dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes";
				file = new File(dir);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
			String filename_ = dir + fsep
					+ getProgramName().toLowerCase() + ".xml";
			file = new File(filename_);
			if (file.exists() && isAsk()) {
				if (confirm == null) {
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(System.in));
					String reply = "";
					do {
						System.out.print(filename_ + " is existing. "
								+ "overwrite? [y/n] ");
						reply = rd.readLine();
					} while (!reply.equalsIgnoreCase("y")
							&& !reply.equalsIgnoreCase("n"));
					if (reply.equalsIgnoreCase("n")) {
						return;
					}
				} else {
					if (!confirm.isConfirm(new ConfirmEvent(this, filename_))) {
						return;
					}
				}
			}

			System.out.println("saving " + filename_);
			File jfile = new File(filename_);
			if (jfile.exists()) {
				jfile.delete();
			}
			OutputStreamWriter fout = new OutputStreamWriter(new java.io.FileOutputStream(jfile), GlobalVariable.getEncoding());
			fout.write("<?xml version=\"1.0\" encoding=\""
					+ GlobalVariable.getEncoding() + "\"?>" + LF);
			fout.write("<configs>" + LF);
			fout.write("\t<!-- SCCS id: $Id");
			fout.write("$ -->" + LF);
			fout.write("\t<config language=\"EN\">" + LF);
			fout.write(labelbuf.toString());
			fout.write("\t</config>" + LF);
			fout.write("</configs>" + LF);
			fout.close();
		}
	}

         
        /**
         * Builds the source text of a bean class named bname with one schema entry,
         * getter and setter per field of flist. Programmer code kept in pidhat under
         * the section ids is put back into its section; sections left over are
         * appended in a trailing comment.
         */
        protected StringBuffer generateBean( 
                Hashtable pidhat, 
                String bname,
                Vector flist,
                String collectClass,
                String containClass) throws Exception {
                	
                if (bname == null || bname.equals("")) {
                        return null;
                }
                
                if (flist == null || flist.size() <= 0) {
                        return null;
                }
                int pid = 5000;
                System.out.println("generate bean ... " + bname );
                StringBuffer buf = new StringBuffer();
                if (getPackage() != null && !getPackage().equals("")) {
                        buf.append("package ");
                        buf.append(getPackage());
                        buf.append(";" + LF); 
                        buf.append(LF);
                }
                buf.append("/*" + LF);
                buf.append(" * SCCS id: $");
                buf.append("Id$" + LF);
                buf.append(" * System Name: Internet Securities Backoffice System" + LF);
                buf.append(" * Copyright: Example Software Co." + LF);
                buf.append(" * Program id: $");
                buf.append("RCSfile$" + LF);
                buf.append(" * Description: Bean generate class" + LF);
                buf.append(" * Version: $");
                buf.append("Revision$" + LF);
                buf.append(" * Programmer: $");
                buf.append("Author$" + LF);
                buf.append(" * Creation date: ");
                buf.append(new java.util.Date() + LF); 
                buf.append(" */" + LF);
                buf.append(LF);
                buf.append("import com.fs.bean.misc.*;" + LF);
                buf.append("import com.fs.bean.gener.*;" + LF);
                buf.append("import com.fs.bean.util.*;" + LF);
                buf.append("//#everybody in love" + LF);
                buf.append("//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                        if (pbuf != null) {
                                buf.append(pbuf.toString());
                        }
                        pidhat.remove("" + pid);
                }
                buf.append("//#(" + pid + ") programmer code end;" + LF);
                buf.append("public class ");
                buf.append(bname);
                buf.append(" extends BeanSchema {" + LF);
                pid = 10000;
                buf.append("//#member & declaration remember me this way" + LF);
                buf.append("//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                        if (pbuf != null) {
                                buf.append(pbuf.toString());
                        }
                        pidhat.remove("" + pid);
                }
                buf.append("//#(" + pid + ") programmer code end;" + LF);
                buf.append("public ");
                buf.append(bname);
                buf.append("() {" + LF);
                buf.append("	super();" + LF);
                buf.append("}" + LF);
                buf.append("protected void initialize() {" + LF);
                buf.append("	super.initialize();" + LF);
                Hashtable namehat = new Hashtable(); 
                int isz = flist.size();
                for (int i = 0; i < isz; i++) {
                        BeanInput inf = (BeanInput) flist.elementAt(i);
                        if (inf == null) {
                                continue;
                        }
                        String ftype = inf.parseType();
                        if ( ftype == null) {
                                continue;
                        }
                        if (inf.getName() == null || inf.getName().trim().equals("")) {
                                throw new Exception("Name is undefined");
                        }
                        if (namehat.get(inf.getName()) == null) {
                                buf.append("	addSchema(\"");
                                buf.append(inf.getName());
                                buf.append("\",");
                                buf.append(BeanInput.parseSQLType(inf.getSQLType()));
                                buf.append(",");
                                buf.append("\"");
                                buf.append(
                                        ((inf.getLabel() == null 
                                        || inf.getLabel().trim().equals("")) ? 
                                        inf.getName() : inf.getLabel()));
                                buf.append("\"");
                                buf.append(");" + LF);
                        }
                        namehat.put(inf.getName(),inf.getName());
                }
                if (collectClass != null) {
                        buf.append("	collectClass(");
                        if (getPackage() != null && !getPackage().equals("")) {
                                buf.append(getPackage());
                                buf.append(".");
                        }
                        buf.append(collectClass);
                        buf.append(".class);" + LF);
                }
                if (containClass != null) {
                        buf.append("	containClass(");
                        if (getPackage() != null && !getPackage().equals("")) {
                                buf.append(getPackage());
                                buf.append(".");
                        }
                        buf.append(containClass);
                        buf.append(".class);" + LF);
                }
                pid = 20000;
                buf.append("	//#initialize & assigned always somewhere" + LF);
                buf.append("	//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                        if (pbuf != null) {
                                buf.append(pbuf.toString());
                        }
                        pidhat.remove("" + pid);
                }
                buf.append("	//#(" + pid + ") programmer code end;" + LF);
                buf.append("}" + LF);
                buf.append("public String fetchVersion() {" + LF);
                buf.append("	return super.fetchVersion()+" + bname + ".class+\"=$Revision");
                buf.append("$\\n\";" + LF);
                buf.append("}" + LF);
                namehat.clear();
                int isz1 = flist.size();
                for (int i = 0; i < isz1; i++) {
                        BeanInput inf = (BeanInput) flist.elementAt(i);
                        if (inf == null) {
                                continue;
                        }
                        String ftype = "String";
                        if ( ftype == null) {
                                continue;
                        }
                        if (namehat.get(inf.getName()) == null) {
	                        String fname = inf.getName();
        	                String newfname = 
                	                ("" + fname.charAt(0)).toUpperCase() + fname.substring(1);
                        	buf.append("public ");
	                        buf.append(ftype);
	                        buf.append(" get");
	                        buf.append(newfname);
	                        buf.append("() {" + LF);
	                        buf.append("	return getMember(\"");
	                        buf.append(fname);
	                        buf.append("\");" + LF); 
	                        buf.append("}" + LF);
	                        buf.append("public void set");
	                        buf.append(newfname);
	                        buf.append("(");
	                        buf.append(ftype);
	                        buf.append(" new"); 
	                        buf.append(newfname);
	                        buf.append(") {" + LF);
	                        buf.append("	setMember(\"" + fname + "\",new");
	                        buf.append(newfname);
	                        buf.append(");" + LF); 
	                        buf.append("}" + LF);
                        }
                        namehat.put(inf.getName(),inf.getName());
                } 
                pid = 30000;
                buf.append("//#methods defined everything will flow" + LF);
                buf.append("//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                        if (pbuf != null) {
                                buf.append(pbuf.toString());
                        }
                        pidhat.remove("" + pid);
                }
                buf.append("//#(" + pid + ") programmer code end;" + LF);
                if (pidhat != null && !pidhat.isEmpty()) {
                        buf.append("/*" + LF);
                        Enumeration els = pidhat.keys();
                        while (els.hasMoreElements()) {
                                String key = (String) els.nextElement();
                                StringBuffer pbuf = (StringBuffer) pidhat.get(key);
                                if (pbuf != null) {
                                        buf.append(pbuf.toString().trim() + LF);
                                }
                        }
                        buf.append("*/" + LF);
                }
                buf.append("}" + LF);
                return buf;
        }


	protected StringBuffer generateDetailActiveXGridScreen(Hashtable pidhat,Hashtable jshat,Vector scrlist,String mainBeanName,String tagName,String controller,
			StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,String mainFormName,Hashtable fieldHat,Map labelMap,
			StringBuffer grdbuf1,StringBuffer grdbuf2,StringBuffer grdbuf3,StringBuffer grdbuf4,Map gidhat,boolean subgridflag) throws Exception {
		if(scrlist==null) return null;
		formName = null;

		StringBuffer outbuf = null;
		chapter = 0;
		limit = 0;
		int pid = 10000;
		if(scrlist.size()>0) {
			gridEntryFlag = false;
			System.out.println("generate page ... "+tagName);
			Hashtable fnamehat = new Hashtable();
			int i = 0;
				Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
				if(scrhat==null) return outbuf;
				
				setDetailTitle((String)scrhat.get("title"));
				setDetailBean((String)scrhat.get("bean"));

				Vector scrvec = (Vector)scrhat.get(tagName);
				if(scrvec==null) return outbuf;

				String gridname = "dxgrid";
				String gridheight = "100%";
				if(scrhat.get("gridname")!=null) gridname = (String)scrhat.get("gridname");
				if(scrhat.get("gridheight")!=null) gridheight = (String)scrhat.get("gridheight");
				
				String formname = (String)scrhat.get("name");
				if(formname==null||formname.equals("")) formname = "detform"+(i+1);
				
				formName = formname;

				/* get chapter */
				try {
					chapter = Integer.parseInt((String)scrhat.get("chapter"));
				}
				catch (Exception e1) {}

				/* get page limit */
				try {
					limit = Integer.parseInt((String)scrhat.get("limit"));
				}
				catch (Exception e1) {}

				String grouper = (String)scrhat.get("grouper");
				target = (String)scrhat.get("target");
				String seqnoflag = (String)scrhat.get("seqno");
				StringBuffer tbuf = new StringBuffer();
				if(target!=null&&!target.trim().equals("")) {
					String tw = (String)scrhat.get("targetwidth");
					String th = (String)scrhat.get("targetheight");
					if(target.equalsIgnoreCase("true")) target = getProgramName()+tagName+"window";
					tbuf.append("luanchWindow('"+target+"'");
					if(tw!=null && !tw.equals(""))
						tbuf.append(","+tw);
					if(th!=null && !th.equals(""))
					{
						if(tw==null || tw.equals(""))
							tbuf.append(",0");
						tbuf.append(","+th);
					}
					tbuf.append(")");
				}
				String insert = (String)scrhat.get("insert");
				String insclass = (String)scrhat.get("insertclass");
				String instclass = (String)scrhat.get("instableclass");
				String insrclass = (String)scrhat.get("insrowclass");
				String inscclass = (String)scrhat.get("inscolclass");
				if(instclass==null) instclass = "instableclass";
				if(insrclass==null) insrclass = "insrowclass";
				if(inscclass==null) inscclass = "inscolclass";
				String addon = (String)scrhat.get("addontable");
				String defmode = (String)scrhat.get("defaultmode");
				if(defmode==null||defmode.trim().equals("")) defmode = "add";
				int defrows = 0;
				try {
					defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
				}
				catch (Exception e2) {}

				outbuf = new StringBuffer();
				StringBuffer buf1 = new StringBuffer();
				StringBuffer buf2 = new StringBuffer();
				StringBuffer buf3 = new StringBuffer();
				//buf8 collects the markup of one detail row
				StringBuffer buf8 = new StringBuffer();

				String insformname = "fs_"+formname;

				boolean found = false;
				boolean iflag = false;
				int totalcol = 0;
				if(scrvec.size()>0) {
				/* navigate to detail screen here */
					StringBuffer buf4 = new StringBuffer();
					StringBuffer buf5 = new StringBuffer();
					StringBuffer buf6 = new StringBuffer();

					if(grouper!=null&&!grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						buf5.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf5.append("<table cellspacing=\"0\">"+LF);
					
					int jsz = scrvec.size();
					for(int j=0;j<jsz;j++) {
						Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
						if(rowhat==null) continue;
						Vector rowvec = (Vector)rowhat.get("action");
						if(rowvec==null) continue;
						found = true;
						buf5 = new StringBuffer();
						String rowclass = (String)rowhat.get("rowclass");
							if(rowclass==null) rowclass = getDefault("rowclass");
						String colclass = (String)rowhat.get("colclass");
							if(colclass==null) colclass = getDefault("columnclass");
						String tclass = (String)rowhat.get("dclass");
							if(tclass==null) tclass = getDefault("tableclass");

						if(grouper!=null&&!grouper.trim().equals("")) {
							buf5.append("<fieldset class=\"fstclass\">"+LF);
							buf5.append("<legend>"+grouper+"</legend>"+LF);
						}
						buf5.append("<table cellspacing=\"0\"");
						if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
						if(addon!=null&&!addon.trim().equals("")) buf5.append(" "+addon);
						buf5.append(">"+LF);
						buf5.append("<tr><td>"+LF);
						buf4.append("	<tr");
						if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
						buf4.append(">"+LF);

						int ksz = rowvec.size();
						for(int k=0;k<ksz;k++) {
							Hashtable inhat = (Hashtable)rowvec.elementAt(k);
							String xmltag = (String)inhat.get("XMLTAG");
							if(xmltag!=null&&xmltag.equals("bypass")) {	//xml tag bypass
								String xmlbypass = (String)inhat.get("XMLBYPASS");
								if(xmlbypass!=null) buf4.append(xmlbypass+LF);
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(inf!=null) {
								int type = inf.getActionType();
								if(type==99) {
									String instr = inf.parseInput();
									buf4.append("	<td");
									if(colclass!=null) {
										buf4.append(" class=\"");
										buf4.append(colclass);
										buf4.append("\"");
									}
									buf4.append(">"+LF);
									buf4.append("		"+instr+LF);
									buf4.append("	</td>"+LF);
								}
								else if(type==97&&inf.isActionTag()) {
									String instr = inf.parseInput();
									buf4.append("	<td");
									if(colclass!=null) {
										buf4.append(" class=\"");
										buf4.append(colclass);
										buf4.append("\"");
									}
									buf4.append(">"+LF);
									buf4.append("			"+instr+LF);
									buf4.append("	</td>"+LF);
								}
							}
						}
						buf4.append("	</tr>"+LF);
						break;
					}

					if(found) {
						iflag = true;
						BeanInput hidden = new BeanInput("fsAction");
						hidden.setTag("hidden");
						hidden.setType("string");
						buf1.append(buf5.toString());
							buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" "+"autocomplete=\"off\"");
							if(target!=null && !target.trim().equals(""))
								buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
							buf1.append(">"+LF);
							hidden.setCode(defmode);
								String actstr = hidden.parseInput();
								buf1.append("	"+actstr+LF);
								hidden.setCode(null);

							if(activityFlag) {
								hidden.setName("fsActivity");
									actstr = hidden.parseInput("fsAccessor");
									buf1.append("	"+actstr+LF);
							}

							if(sublist.size()>0) {
								hidden.setName("fsMode");
								hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
									actstr = hidden.parseInput();
									buf1.append("	"+actstr+LF);
							}

							if(chapter>0) {
								hidden.setName("fsChapter");
								hidden.setCode(""+chapter);
									actstr = hidden.parseInput();
									buf1.append("	"+actstr+LF);

								hidden.setName("fsPage");
								hidden.setCode(null);
									actstr = hidden.parseInput("fsGlobal");
									buf1.append("	"+actstr+LF);

								if(limit>0) {
									hidden.setName("fsLimit");
									hidden.setCode(""+limit);
										actstr = hidden.parseInput();
										buf1.append("	"+actstr+LF);
								}
							}

							if((target!=null&&!target.trim().equals(""))||
									(mainTarget!=null&&!mainTarget.trim().equals(""))) {
								hidden.setName("fsTarget");
								hidden.setCode((target!=null&&!target.trim().equals(""))?target:mainTarget);
									actstr = hidden.parseInput();
									buf1.append("	"+actstr+LF);
							}

							pid = 120000;
							buf1.append("<%"+LF);
							buf1.append("//#try to control this action yourself"+LF);
							buf1.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if(pbuf!=null) buf1.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf1.append("//#("+pid+") programmer code end;"+LF);
							buf1.append("%>"+LF);

						buf1.append(buf4.toString());
						
						pid = 130000;
						buf1.append("<%"+LF);
							buf1.append("//#try to control this action yourself"+LF);
							buf1.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if(pbuf!=null) buf1.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf1.append("//#("+pid+") programmer code end;"+LF);
						buf1.append("%>"+LF);
					}
					else if(insert!=null&&!insert.equals("")) {
						iflag = true;
						BeanInput hidden = new BeanInput("fsAction");
						hidden.setTag("hidden");
						hidden.setType("string");

						if(grouper!=null&&!grouper.trim().equals("")) {
							buf1.append("<fieldset class=\"fstclass\">"+LF);
							buf1.append("<legend>"+grouper+"</legend>"+LF);
						}
						buf1.append("<table cellspacing=\"0\"");
						if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
						buf1.append(">"+LF);
						buf1.append("<tr><td>"+LF);
						buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" "+"autocomplete=\"off\"");
						if(target!=null && !target.trim().equals(""))
							buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
						buf1.append(">"+LF);
						hidden.setCode(defmode);
							String actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);

						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
							actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);
						hidden.setCode(null);

						if(activityFlag) {
							hidden.setName("fsActivity");
								actstr = hidden.parseInput("fsAccessor");
								buf1.append("	"+actstr+LF);
						}

						if(chapter>0) {
							hidden.setName("fsChapter");
							hidden.setCode(""+chapter);
								actstr = hidden.parseInput();
								buf1.append("	"+actstr+LF);

							hidden.setName("fsPage");
							hidden.setCode(null);
								actstr = hidden.parseInput("fsGlobal");
								buf1.append("	"+actstr+LF);

							if(limit>0) {
								hidden.setName("fsLimit");
								hidden.setCode(""+limit);
									actstr = hidden.parseInput();
									buf1.append("	"+actstr+LF);
							}
						}

						if((target!=null&&!target.trim().equals(""))||
								(mainTarget!=null&&!mainTarget.trim().equals(""))) {
							hidden.setName("fsTarget");
							hidden.setCode((target!=null&&!target.trim().equals(""))?target:mainTarget);
								actstr = hidden.parseInput();
								buf1.append("	"+actstr+LF);
						}

						Hashtable bhat1 = new Hashtable();
							bhat1.put("name","insertButton");
							bhat1.put("type","submit");
							bhat1.put("label",insert);
							bhat1.put("action",defmode);
							if(insclass!=null) bhat1.put("class",insclass);
						BeanInput btn1 = new BeanInput(bhat1);

						buf1.append("	<tr");
						if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
						buf1.append(">"+LF);
						buf1.append("		<td");
						if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
						buf1.append(">"+LF);

						buf1.append("			"+btn1.parseInput()+LF);

						buf1.append("		</td>"+LF);
						buf1.append("	</tr>"+LF);
					}
					
					if(!iflag) {
						if(grouper!=null&&!grouper.trim().equals("")) {
							buf6.append("<fieldset class=\"fstclass\">"+LF);
							buf6.append("<legend>"+grouper+"</legend>"+LF);
						}
					}
					buf6.append("<table id=\"fsDetailTable");
					buf6.append((i+1));
					buf6.append("\"");
					String tclass = (String)scrhat.get("detclass");
					if(tclass==null) tclass = (String)scrhat.get("class");
					if(tclass==null) tclass = getDefault("detailtableclass");
					if(tclass!=null) {
						buf6.append(" class=\"");
						buf6.append(tclass);
						buf6.append("\"");
					}
					String addont = (String)scrhat.get("addondettable");
					if(addont==null) addont = addon;
					if(addont!=null&&!addont.trim().equals("")) buf6.append(" "+addont);
					buf6.append(" cellspacing=\"0\"");

					buf6.append(">"+LF);
					buf6.append("<tbody id=\"fsDetailTableBody");
					buf6.append((i+1));
					buf6.append("\">"+LF);

					buf6.append("<tr");

					String headclass = (String)scrhat.get("headclass");
					String rowclass = (String)scrhat.get("rowclass");
						if(rowclass==null) rowclass = getDefault("rowclass");
					if(headclass==null) headclass = rowclass;
					if(headclass!=null) {
						buf6.append(" class=\"");
						buf6.append(headclass);
						buf6.append("\"");
					}

					buf6.append(">"+LF);

					String thclass = (String)scrhat.get("thclass");
						if(thclass==null) thclass = "dhclass";

					if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
						String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
						labelbuf.append("		"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
						buf6.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
						totalcol++;
					}
					if(labelMap==null) labelMap = new TreeMap();

					boolean orderFlag = false;
					int index = 0;
					int jsz1 = scrvec.size();
					for(int j=0;j<jsz1;j++) {
						Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
						if(rowhat==null) continue;
						Vector rowvec = (Vector)rowhat.get("input");
						String order = (String)rowhat.get("order");
						if(order!=null&&order.trim().equals("true")) orderFlag = true;

						if(rowvec==null) continue;
						String showcol = (String)rowhat.get("show");
						if(showcol!=null&&showcol.equalsIgnoreCase("false")) continue;
						String hiding = (String)rowhat.get("hidden");
						boolean hflag = (hiding!=null&&hiding.equalsIgnoreCase("true"));
						String grouping = (String)rowhat.get("grouping");
						String ialign = (String)rowhat.get("itemalign");
						boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"));
						if(gflag&&!hflag) buf6.append("	<th class=\""+thclass+"\">");
						
						boolean bflag = false;
						int k = 0;
						int ksz = rowvec.size();
						for(;k<ksz;k++) {
							Hashtable inhat = (Hashtable)rowvec.elementAt(k);
							String xmltag = (String)inhat.get("XMLTAG");
							if(xmltag!=null&&xmltag.equals("bypass")) {	//xml tag bypass
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(inf!=null) {
								String hide = inf.get("hidden");
								if(hide!=null&&hide.equalsIgnoreCase("true")) {
									bflag = true;
									fnamehat.put(inf.getName(),inf.getName());
									continue;
								}
								String showing = inf.get("show");
								if(showing!=null&&showing.equalsIgnoreCase("false")) {
									continue;
								}
								if(inf.getActionType()==99||fnamehat.get(inf.getName())!=null)
								{
									fnamehat.put(inf.getName(),inf.getName());
									continue;
								}

								String label = inf.getLabel();
								String htitle = (String)inf.get("title");
								if(htitle!=null&&!htitle.trim().equals("")) label = htitle;
								else if((label==null||label.trim().equals(""))&&
										inf.get("caption")!=null)
									label = (String)inf.get("caption");
								KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
								kp.input = inf;
								if(ialign!=null&&!ialign.trim().equals(""))
									kp.align = ialign;
								labelMap.put(new Integer(index++),kp);
								
								fnamehat.put(inf.getName(),inf.getName());
								String fieldset = (String)rowhat.get("fieldset");
								if(fieldset!=null&&!fieldset.trim().equals("")) label = fieldset;
								if(order!=null && order.trim().equals("true")) {
									if(!gflag) buf6.append("	<th class=\""+thclass+"\">");
									buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
									if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
									
									String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
									labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
									
									buf6.append("\">"+labeltag+"</a>");
									
									if(!gflag) {
										buf6.append("</th>"+LF);
										totalcol++;
									}

									bflag = true;
								}
								else {
									if(!gflag) buf6.append("	<th class=\""+thclass+"\">");

									String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
									labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
									
									buf6.append(labeltag);
									
									if(!gflag) {
										buf6.append("</th>"+LF);
										totalcol++;
									}
									bflag = true;
								}
							}
						}
						if(!bflag) buf6.append("&nbsp;");
						if(gflag&&!hflag) {
							buf6.append("</th>"+LF);
							totalcol++;
						}
					}

					buf6.append("<%"+LF);
						pid = 30000;
						buf6.append("//#you've got a way to add header"+LF);
						buf6.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
							if(pbuf!=null) buf6.append(pbuf.toString());
							pidhat.remove(pid+"");
						}
						buf6.append("//#("+pid+") programmer code end;"+LF);
					buf6.append("%>"+LF);

					buf6.append("</tr>"+LF);

					if(defrows>0) buf2.append(buf6.toString());
					
					buf2.append("<%"+LF);
					
					buf2.append("{"+LF);
						pid = 40000;
						buf2.append("//#initialize code begin standing still"+LF);
						buf2.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
							if(pbuf!=null) buf2.append(pbuf.toString());
							pidhat.remove(pid+"");
						}
						buf2.append("//#("+pid+") programmer code end;"+LF);
						
						if(defrows>0) buf2.append("int fsLines = 0;"+LF);
						
						String belement = "elements";
						String bvar = "fsElements";
						if(tagName.equals("master")) {
							belement = "masters";
							bvar = "fsMasters";
						}
						buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
						buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
						buf2.append("if("+bvar+"!=null) { "+LF);
						
							pid = 50000;
							buf2.append("	//#assign value to variables what took you so long?"+LF);
							buf2.append("	//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if(pbuf!=null) buf2.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf2.append("	//#("+pid+") programmer code end;"+LF);

							if(orderFlag) {
								buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
								buf2.append("	if(fsSorter!=null) {"+LF);
								buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);
								if(chapter>0) {
									if(isNewCored()) {
										buf2.append("		fsGlobal.obtainPage(request);"+LF);
									}
									else {
										buf2.append("		fsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
									}
								}
								buf2.append("	}"+LF);
							}

							if(defrows<=0) {
								buf2.append("%>"+LF);
								
								buf2.append(buf6.toString());
								
								buf2.append("<%"+LF);
									buf2.append("	int fsLines = 0;"+LF);
							}
							
							if(chapter>0||
								(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")))
								buf2.append("	int fsRows = 0;"+LF);
							buf2.append("	String fsRowclass = \"\";"+LF);
							buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
								String abean = "fs"+getDetailBean();
								buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = (");
								buf2.append(getPackage()+"."+getDetailBean());
								buf2.append(")"+bvar+".nextElement();"+LF);
							
							if(chapter>0||
								(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")))
									buf2.append("		fsRows++;"+LF);

							if(chapter>0) {
								if(isNewCored()) {
									buf2.append(
										"		if(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF
										);
								}
								else {
									buf2.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
									buf2.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
									buf2.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
									buf2.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
									buf2.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
									buf2.append("		}"+LF);
								}
							}

								buf2.append("		if("+abean+"!=null) {"+LF);
								buf3.append("			fsLines++;"+LF);
								buf3.append("			fsRowclass = \"odd\";"+LF);
								buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
								pid = 60000;
								buf3.append("			//#increase instruction supreme"+LF);
								buf3.append("			//#("+pid+") programmer code begin;"+LF);
								if(pidhat!=null) {
									StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
									if(pbuf!=null) buf3.append(pbuf.toString());
									pidhat.remove(pid+"");
								}
								buf3.append("			//#("+pid+") programmer code end;"+LF);
								buf3.append("%>"+LF);
								
								buf8.append("<tr");
								if(rowclass!=null) {
									buf8.append(" class=\"");
									buf8.append("<%=fsRowclass%> ");
									buf8.append(rowclass);
									buf8.append("\"");
								}
								buf8.append(">"+LF);
								buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" "+"autocomplete=\"off\"");
								if(target!=null && !target.trim().equals(""))
									buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
								buf8.append(">"+LF);
							BeanInput hidden = new BeanInput("fsAction");
							hidden.setTag("hidden");
							hidden.setType("string");
							hidden.setCode("edit");
								String actstr = hidden.parseInput();
								buf8.append("	"+actstr+LF);
								hidden.setCode(null);

							if(activityFlag) {
								hidden.setName("fsActivity");
									actstr = hidden.parseInput("fsAccessor");
									buf8.append("	"+actstr+LF);
							}

							if(chapter>0) {
								hidden.setName("fsChapter");
								hidden.setCode(""+chapter);
									actstr = hidden.parseInput();
									buf8.append("	"+actstr+LF);

								hidden.setName("fsPage");
								hidden.setCode(null);
									actstr = hidden.parseInput("fsGlobal");
									buf8.append("	"+actstr+LF);

								if(limit>0) {
									hidden.setName("fsLimit");
									hidden.setCode(""+limit);
										actstr = hidden.parseInput();
										buf8.append("	"+actstr+LF);
								}
							}

							if((target!=null&&!target.trim().equals(""))||
									(mainTarget!=null&&!mainTarget.trim().equals(""))) {
								hidden.setName("fsTarget");
								hidden.setCode((target!=null&&!target.trim().equals(""))?target:mainTarget);
									actstr = hidden.parseInput();
									buf8.append("	"+actstr+LF);
							}
							
							if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))
								buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);

							fnamehat.clear();

							int jsz2 = scrvec.size();
							for(int j=0;j<jsz2;j++) {
								Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
								if(rowhat==null) continue;
								Vector rowvec = (Vector)rowhat.get("input");
								if(rowvec==null) continue;
								String showcol = (String)rowhat.get("show");
								String grouping = (String)rowhat.get("grouping");
								boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"));
								String colclass = (String)rowhat.get("dcolclass");
									if(colclass==null) colclass = getDefault("columnclass");
								String ialign = (String)rowhat.get("itemalign");

								StringBuffer abuf = new StringBuffer();
								
								boolean hideflag = false;
								int k = 0;
								int ksz = rowvec.size();
								for(;k<ksz;k++) {
									Hashtable inhat = (Hashtable)rowvec.elementAt(k);
									String xmltag = (String)inhat.get("XMLTAG");
									if(xmltag!=null&&xmltag.equals("bypass")) {	//xml tag bypass
										continue;
									}
									BeanInput inf = new BeanInput(inhat);
									if(inf!=null) {
										hideflag = false;
										String hide = (String)inf.get("hidden");
										if(hide!=null&&hide.equalsIgnoreCase("true")) {
											hideflag = true;
											BeanInput hinput = new BeanInput();
											hinput.setTag("hidden");
											hinput.setType("string");
											hinput.setName(inf.getName());
											String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
											buf2.append("			"+bstr+LF);
											String code = "<%=fs_"+inf.getName()+"%>";
											hinput.setCode(code);
												String astr = hinput.parseInput();
												abuf.append("	"+astr+LF);
										}
										else {
											boolean display = true;
											String showing = (String)inf.get("show");
											if(showing!=null&&showing.equalsIgnoreCase("false")) display = false;

											int type = inf.getActionType();
											if(type==99) {
												String instr = inf.parseInput();
												//a hidden column skips the cell flush as well
												if(showcol!=null&&showcol.equalsIgnoreCase("false"))
													continue;
												if(display) 
													abuf.append("		"+instr+LF);
												String kind = (String)inf.get("kind");
												if("delete".equals(inf.getAction())||
														"delete".equals(kind)
														) {
												}
												else if("edit".equals(kind)) {
												}
											}
											else if(type==98) {
												if(fnamehat.get(inf.getName())==null) {
													String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
													buf2.append("			"+bstr+LF);
													String code = "<%=fs_"+inf.getName()+"%>";
													String astr = inf.parseInput(null,true);
													buf1.append("	"+astr+LF);
													inf.setCode(code);
														String instr = inf.parseInput(null,true);
														if(showcol!=null&&showcol.equalsIgnoreCase("false"))
															buf8.append("	"+instr+LF);
														else {
															abuf.append("		"+instr+LF);
															if(display)
																abuf.append("		"+code+LF);
														}
												}
											}
											else if(type==97&&fnamehat.get(inf.getName())==null) {
												hidden.setName(inf.getName());
												hidden.setTag("hidden");
												hidden.setCode(null);
													String astr = hidden.parseInput();
													buf1.append("	"+astr+LF);
												String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
												buf2.append("			"+bstr+LF);
												String code = "<%=fs_"+inf.getName()+"%>";
												hidden.setCode(code);
													String instr = hidden.parseInput();
													if(showcol!=null&&showcol.equalsIgnoreCase("false"))
														buf8.append("	"+instr+LF);
													else {
														abuf.append("		"+instr+LF);
														if(display) {
															inf.setLabel(code);
															boolean required = inf.isRequired();
															inf.setRequired(false);
															
															if(inf.getTag().equals("checkbox")) {
																Hashtable bhat = new Hashtable();
																bhat.put("value",inf.get("value"));
																	bhat.put("caption"," ");
																	if(inf.get("boxclick")!=null)
																		bhat.put("onclick", inf.get("boxclick"));
																	bhat.put("tagid",inf.getName()+"_box");
																BeanInput box = new BeanInput(bhat);
																box.setName(inf.getName()+"_box");
																box.setTag(inf.getTag());
																box.setCode(code);

																instr = box.parseInput();
															}
															else {
																if(inf.getAction()!=null&&!inf.getAction().equals("")) {
																	String addonclick = (String)inhat.get("addonclick");
																	if(addonclick==null) inhat.put("addonclick", "submit();");
																	instr = inf.parseAnchor(null,null,"_detlabel");
																	if(addonclick==null) inhat.remove("addonclick");
																}
																else
																	instr = inf.parseLabel(null,null,"_detlabel");
															}
															
															abuf.append("		"+instr+LF);
															inf.setRequired(required);
														}
													}
											}
										}
										fnamehat.put(inf.getName(),inf.getName());
									}
									//ungrouped rows get one cell per input
									if(!gflag&&!abuf.toString().equals("")) {
										if(!hideflag) {
											buf8.append("	<td");
											if(colclass!=null) {
												buf8.append(" class=\"");
												buf8.append(colclass);
												buf8.append("\"");
											}
											if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
											buf8.append(">"+LF);
											buf8.append(abuf.toString());
											buf8.append("	</td>"+LF);
										}
										else
											buf8.append(abuf.toString());
										abuf = new StringBuffer();
									}
								}
								if(gflag&&!abuf.toString().equals("")) {
									if(!hideflag) {
										buf8.append("	<td");
										if(colclass!=null) {
											buf8.append(" class=\"");
											buf8.append(colclass);
											buf8.append("\"");
										}
										if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
										buf8.append(">"+LF);
										buf8.append(abuf.toString());
										buf8.append("	</td>"+LF);
									}
									else
										buf8.append(abuf.toString());
								}
							}

								buf3.append(buf8.toString());

								buf3.append("<%"+LF);
									pid = 70000;
									buf3.append("//#may it be any columns"+LF);
									buf3.append("//#("+pid+") programmer code begin;"+LF);
									if(pidhat!=null) {
										StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
										if(pbuf!=null) buf3.append(pbuf.toString());
										pidhat.remove(pid+"");
									}
									buf3.append("//#("+pid+") programmer code end;"+LF);
								buf3.append("%>"+LF);

							buf3.append("	</form>"+LF);
							buf3.append("</tr>"+LF);

								buf3.append("	<%}%>"+LF);
							buf3.append("<%}%>"+LF);

						if(defrows>0) {
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;
							buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
							buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
								buf3.append("	fsRowclass = \"odd\";"+LF);
								buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
							buf3.append("%>"+LF);
							buf3.append("<tr");
							if(rowclass!=null) {
								buf3.append(" class=\"");
								buf3.append("<%=fsRowclass%> ");
								buf3.append(rowclass);
								buf3.append("\"");
							}
							buf3.append(">"+LF);
							buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
							buf3.append("	<td>&nbsp;</td>"+LF);
							buf3.append("	<%}%>"+LF);
							buf3.append("</tr>"+LF);
							buf3.append("<%}%>"+LF);
						}

						buf3.append("<%"+LF);
							pid = 80000;
							buf3.append("//#even if you need more rows"+LF);
							buf3.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if(pbuf!=null) buf3.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf3.append("//#("+pid+") programmer code end;"+LF);
						buf3.append("%>"+LF);

						buf3.append("</tbody>"+LF);
						buf3.append("</td></tr>"+LF);
						buf3.append("</table>"+LF);
						if(grouper!=null&&!grouper.trim().equals(""))
							buf3.append("</fieldset>"+LF);

						if(chapter>0) {
							if(isNewCored()) {
								buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
							}
							else {
								buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
							}
							buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
							buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
							buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
							buf3.append("	<center>"+LF);
							
							buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
							buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
							buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
							if((target!=null&&!target.trim().equals(""))||
									(mainTarget!=null&&!mainTarget.trim().equals(""))) {
								String atarget = (target!=null&&!target.trim().equals(""))?target:mainTarget;
								buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
							}
							if(activityFlag) {
								hidden.setCode(null);
								hidden.setName("fsActivity");
									actstr = hidden.parseInput("fsAccessor");
									buf3.append("		"+actstr+LF);
							}
							if(limit>0) {
								buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
							}
							buf3.append("	<%int fsPageNumber = 0;"+LF);
							if(limit>0) {
								buf3.append("	int fsPageNo = 0;"+LF);
								buf3.append("	int fsTotalPage = 0;"+LF);
								buf3.append("	if(fsGlobal.parseFsLimit()>0) {"+LF);
								buf3.append("		fsTotalPage = fsRows / fsGlobal.parseFsLimit();"+LF);
								buf3.append("		if((fsRows % fsGlobal.parseFsLimit()) > 0) fsTotalPage++;"+LF);
								buf3.append("		if(fsGlobal.parseFsPage()>fsGlobal.parseFsLimit()) {%>"+LF);
								buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
								buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
								buf3.append("		<%}"+LF);
								buf3.append("	}"+LF);
							}
							buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.parseFsChapter()) {"+LF);
							buf3.append("		fsPageNumber++;"+LF);
							if(limit>0) {
								buf3.append("		if(fsGlobal.parseFsLimit()>0) {"+LF);
								buf3.append("			if(fsPageNumber <= (fsGlobal.parseFsPage()-fsGlobal.parseFsLimit())) continue;"+LF);
								buf3.append("			fsPageNo++;"+LF);
								buf3.append("			if(fsGlobal.parseFsLimit()<fsPageNo) {%>"+LF);
								buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
								buf3.append("				<%break;"+LF);
								buf3.append("			}"+LF);
								buf3.append("		}"+LF);
							}
							buf3.append("		String fsStyle = \"\";"+LF);
							buf3.append("		if(fsGlobal.parseFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
							buf3.append("	%>"+LF);
							buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
							buf3.append("	<%}%>"+LF);
							if(limit>0) {
								buf3.append("	<%if(fsGlobal.parseFsLimit()<fsPageNo) {"+LF);
								buf3.append("		fsPageNumber = 0;"+LF);
								buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
								buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
								buf3.append("	<%}%>"+LF);
							}
							buf3.append("	</center>"+LF);
							buf3.append("	</td></tr>"+LF);
							buf3.append("	</form>"+LF);
							buf3.append("</table>"+LF);
							buf3.append("<%}%>"+LF);
						}
						
						buf3.append("<%"+LF);
							pid = 90000;
							buf3.append("//#any suggestion when it's over"+LF);
							buf3.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if(pbuf!=null) buf3.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf3.append("//#("+pid+") programmer code end;"+LF);
						buf3.append("}");

						if(defrows>0) {
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;
							buf3.append(" else {"+LF);
								buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
									buf3.append("		String fsRowclass = \"odd\";"+LF);
									buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);
								buf3.append("<tr");
								if(rowclass!=null) {
									buf3.append(" class=\"");
									buf3.append("<%=fsRowclass%> ");
									buf3.append(rowclass);
									buf3.append("\"");
								}
								buf3.append(">"+LF);
								buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
								buf3.append("	<td>&nbsp;</td>"+LF);
								buf3.append("		<%}%>"+LF);
								buf3.append("	<%}%>"+LF);
								
							buf3.append("</tbody>"+LF);
							
							buf3.append("</td></tr>"+LF);
							buf3.append("</table>"+LF);
								if(grouper!=null&&!grouper.trim().equals(""))
									buf3.append("</fieldset>"+LF);
								
							buf3.append("<%"+LF);
								pid = 100000;
								buf3.append("//#what would you like to do when you say nothing at all"+LF);
								buf3.append("//#("+pid+") programmer code begin;"+LF);
								if(pidhat!=null) {
									StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
									if(pbuf!=null) buf3.append(pbuf.toString());
									pidhat.remove(pid+"");
								}
								buf3.append("//#("+pid+") programmer code end;"+LF);
							buf3.append("}");
						}
						else {
							buf3.append(" else {"+LF);
								pid = 100000;
								buf3.append("//#what would you like to do when you say nothing at all"+LF);
								buf3.append("//#("+pid+") programmer code begin;"+LF);
								if(pidhat!=null) {
									StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
									if(pbuf!=null) buf3.append(pbuf.toString());
									pidhat.remove(pid+"");
								}
								buf3.append("//#("+pid+") programmer code end;"+LF);
							buf3.append("}");
						}
						
						buf3.append("}");
					
					buf3.append("%>"+LF);

					pid = 20000;
					buf1.append("<%"+LF);
						buf1.append("//#any action command controller right here waiting"+LF);
						buf1.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
							if(pbuf!=null) buf1.append(pbuf.toString());
							pidhat.remove(pid+"");
						}
						buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);

					buf1.append(" </form>"+LF);
					buf1.append("</table>"+LF);
					
					pid = 110000;
					buf1.append("<%"+LF);
						buf1.append("//#try to control this form yourself"+LF);
						buf1.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
							if(pbuf!=null) buf1.append(pbuf.toString());
							pidhat.remove(pid+"");
						}
						buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				
				pid = 10000;
				outbuf.append("<%"+LF);
					outbuf.append("//#header awaiting we've got it going on"+LF);
					outbuf.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) outbuf.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					outbuf.append("//#("+pid+") programmer code end;"+LF);
				outbuf.append("ActiveUtility fsActive = new ActiveUtility();"+LF);
					pid = 20000;
					outbuf.append("//#heal the world"+LF);
					outbuf.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) outbuf.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					outbuf.append("//#("+pid+") programmer code end;"+LF);
				outbuf.append("%>"+LF);
				
				if(iflag) {
					outbuf.append(buf1.toString());
				}
				
				//start build activeX grid
				if(grdbuf1==null) grdbuf1 = new StringBuffer();
				if(grdbuf2==null) grdbuf2 = new StringBuffer();
				if(grdbuf3==null) grdbuf3 = new StringBuffer();
				if(grdbuf4==null) grdbuf4 = new StringBuffer();
				StringBuffer gbuf1 = new StringBuffer();
				StringBuffer gbuf2 = new StringBuffer();
				StringBuffer gbuf3 = new StringBuffer();
				StringBuffer gbuf4 = new StringBuffer();
				StringBuffer gbuf5 = new StringBuffer();
				StringBuffer gbuf8 = new StringBuffer();
				Iterator it = labelMap.keySet().iterator();
				while(it.hasNext()) {
					Integer key = (Integer)it.next();
					KeyPair kp = (KeyPair)labelMap.get(key);
					if(!gbuf5.toString().equals(""))
						gbuf5.append(",");
					if(!gbuf8.toString().equals(""))
						gbuf8.append(",");
					String width = "150";
					if(kp.input!=null && kp.input.getWidth()!=null && kp.input.getWidth().length()>0)
						width = kp.input.getWidth();
					int wd = Integer.parseInt(width);
					gbuf1.append("	grid.AddColumn(\""+kp.key+"\",\""+kp.key+"\",\""+kp.input.getLabel()+"\","+(wd>255?255:wd)+",true,true,true);"+LF);
					gbuf2.append("	grid.AddSchema(\""+kp.key+"\",\""+kp.input.parseActiveType()+"\","+kp.input.parseActiveLength()+");"+LF);
					gbuf3.append("	grid.SetFieldAlign(\""+kp.key+"\",\""+kp.align+"\");"+LF);
					String format = kp.input.parseActiveFormat();
					if(format!=null && format.length()>0)
						gbuf4.append("	grid.SetFieldFormat(\""+kp.key+"\",\""+format+"\");"+LF);
					gbuf5.append(width);
					if(grdbuf1.toString().length()>0) grdbuf1.append(",");
					grdbuf1.append("\""+kp.key+"\"");
					gbuf8.append(kp.key);
				}
				grdbuf2.append("var fs_schemafields = ["+grdbuf1.toString()+"];"+LF);
				
				int gid = 5000;
				grdbuf2.append("//#same old brand new"+LF);
				grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("var fs"+gridname+" = null; "+LF);
				grdbuf2.append("function createActiveXGrid() {"+LF);
					
					gid = 6000;
					grdbuf2.append("	//#club can't handle me"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	createActiveXGridColumns(fs_"+gridname+"form."+gridname+");"+LF);
				grdbuf2.append("	createActiveXGridSchemas(fs_"+gridname+"form."+gridname+");"+LF);

					gid = 7000;
					grdbuf2.append("	//#can't say i love you"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				StringBuffer gbuf6 = new StringBuffer();
				Enumeration enf = fieldHat.keys();
				while(enf.hasMoreElements()) {
					String key = (String)enf.nextElement();
					if(!gbuf6.toString().equals(""))
						gbuf6.append("+\"");
					gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
				}
				
				grdbuf2.append("function createActiveXGridColumns(grid) {"+LF);
					
					gid = 8000;
					grdbuf2.append("	//#theme of the great yellow river"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append(gbuf1.toString());
				grdbuf2.append("	grid.Font.Bold = true;"+LF);

					gid = 9000;
					grdbuf2.append("	//#full moon"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				grdbuf2.append("function createActiveXGridSchemas(grid) {"+LF);
					
					gid = 10000;
					grdbuf2.append("	//#against all odds"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	grid.ClearDataSet();"+LF);
				grdbuf2.append(gbuf2.toString());
				grdbuf2.append("	grid.CreateDataSet();"+LF);
				grdbuf2.append(gbuf3.toString());
				grdbuf2.append(gbuf4.toString());

					gid = 11000;
					grdbuf2.append("	//#when you say nothing at all"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);

				grdbuf2.append("function exportActiveXGridToExcel() {"+LF);
					
					gid = 12000;
					grdbuf2.append("	//#my heart will go on"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	fs_"+gridname+"form."+gridname+".ExportToExcelWith(\""+getProgramName()+".xls\");"+LF);
					
					gid = 13000;
					grdbuf2.append("	//#one moment in time"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				grdbuf2.append("function fs_changingLanguage(fs_Language) {"+LF);
					
					gid = 14000;
					grdbuf2.append("	//#book of love"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);

				grdbuf2.append("function prepareActiveXGridContent(xhr,data) {"+LF);
					
					gid = 15000;
					grdbuf2.append("	//#a new day has come"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	searchActiveXComplete(fs_"+gridname+"form."+gridname+",xhr,data,false);"+LF);
					
					gid = 16000;
					grdbuf2.append("	//#toy car"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				grdbuf2.append("function submitActiveXSearch(aform,nexting) {"+LF);

					gid = 17000;
					grdbuf2.append("	//#spirit of harp"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	if(!nexting) aform.fsPage.value = \"1\";"+LF);
				grdbuf2.append("	disableForm(aform);"+LF);
				grdbuf2.append("	startWaiting();"+LF);
				grdbuf2.append("	var xhr = jQuery.ajax({"+LF);
				grdbuf2.append("		url: \""+getProgramName()+"_ad.jsp\","+LF);
				grdbuf2.append("		type: \"POST\","+LF);
				grdbuf2.append("		contentType: defaultContentType,"+LF);
				grdbuf2.append("		data: $(aform).serialize(),"+LF);
				grdbuf2.append("		dataType: \"html\","+LF);
				grdbuf2.append("		error : function(transport,status,errorThrown) {"+LF);
				grdbuf2.append("			stopWaiting();"+LF);
				grdbuf2.append("			enableForm(aform);"+LF);
				grdbuf2.append("			submitFailure(transport,status,errorThrown);"+LF);
				grdbuf2.append("		},"+LF);
				grdbuf2.append("		success: function(data){"+LF);
				grdbuf2.append("			stopWaiting();"+LF);
				grdbuf2.append("			enableForm(aform);"+LF);
				grdbuf2.append("			searchActiveXComplete(fs_"+gridname+"form."+gridname+",xhr,data,nexting);"+LF);
				grdbuf2.append("		}"+LF);
				grdbuf2.append("	});"+LF);
				grdbuf2.append("	return false;"+LF);
				
					gid = 18000;
					grdbuf2.append("	//#lady of dreams"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				grdbuf2.append("function searchActiveXComplete(dxgrid,xhr,data,nexting) {"+LF);
				
					gid = 19000;
					grdbuf2.append("	//#wind beneath my wings"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	var dsAry = $.parseJSON($.trim(data));"+LF);
				grdbuf2.append("	if(dsAry) {"+LF);
				grdbuf2.append("		if(!nexting) {"+LF);
				grdbuf2.append("			dxgrid.Disconnect();"+LF);
				grdbuf2.append("			createActiveXGridSchemas(dxgrid);"+LF);
				grdbuf2.append("		}"+LF);
				grdbuf2.append("		$(dsAry.root).each(function(index,element) {"+LF);
				grdbuf2.append("			createActiveXGridDataSet(dxgrid,fs_schemafields,element);"+LF);
				grdbuf2.append("		});"+LF);
				grdbuf2.append("		if(!nexting) dxgrid.Connect();"+LF);
				grdbuf2.append("		fetchNextDataSet(dsAry);"+LF);
				grdbuf2.append("	}"+LF);
				
					gid = 20000;
					grdbuf2.append("	//#silk road"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);

				grdbuf2.append("function createActiveXGridDataSet(dxgrid,fields,datas){"+LF);
					
					gid = 21000;
					grdbuf2.append("	//#heaven and earth"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	dxgrid.Append();"+LF);
				grdbuf2.append("	for (var i=0;i<fields.length;i++){"+LF);
				grdbuf2.append("		var fieldname = fields[i];"+LF);
				grdbuf2.append("		dxgrid.SetString(fieldname,datas[i]);"+LF);
				grdbuf2.append("	}"+LF);
				grdbuf2.append("	dxgrid.Post();"+LF);

					gid = 22000;
					grdbuf2.append("	//#agreement"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);
				
				grdbuf2.append("function fetchNextDataSet(dsAry) {"+LF);
					
					gid = 23000;
					grdbuf2.append("	//#it must have bean love"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("	if(dsAry) {"+LF);
				grdbuf2.append("		var chapter = eval(dsAry.chapter);"+LF);
				grdbuf2.append("		var pageno = eval(dsAry.page);"+LF);
				grdbuf2.append("		var totalpage = eval(dsAry.total);"+LF);
				grdbuf2.append("		if((chapter*pageno)<totalpage) {"+LF);
				grdbuf2.append("			fs_"+gridname+"form.fsPage.value = \"\"+(++pageno);"+LF);
				grdbuf2.append("			submitActiveXSearch(fs_"+gridname+"form,true);"+LF);
				grdbuf2.append("		}"+LF);
				grdbuf2.append("	}"+LF);
					
					gid = 24000;
					grdbuf2.append("	//#have i told you lately that i love you"+LF);
					grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("	//#("+gid+") programmer code end;"+LF);

				grdbuf2.append("}"+LF);

					gid = 25000;
					grdbuf2.append("//#a new day has come"+LF);
					grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
					if(gidhat!=null) {
						StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
						if(pbuf!=null) grdbuf2.append(pbuf.toString());
						gidhat.remove(gid+"");
					}
					grdbuf2.append("//#("+gid+") programmer code end;"+LF);

				grdbuf3.append("<table id=\"recinfotable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
				grdbuf3.append("	<tr><td id=\"recinfoArea\"></td></tr>"+LF);
				grdbuf3.append("</table>"+LF);
				grdbuf3.append("<form name=\"fs_"+gridname+"form\" id=\"fs_"+gridname+"form\" action=\""+getProgramName()+"_gc.jsp"+"\" "+"autocomplete=\"off\">"+LF);
				grdbuf3.append("<table id=\"fs_"+gridname+"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" class=\"gridtable-class\">"+LF);
				grdbuf3.append("	<tr>"+LF);
				grdbuf3.append("		<td>"+LF);

							grdbuf3.append("			<input type=\"hidden\" name=\"fsAction\" value=\"view\"></input>"+LF);
							grdbuf3.append("			<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>"+LF);
							
							grdbuf3.append("			<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
							grdbuf3.append("			<input type=\"hidden\" name=\"fsPage\" value=\"1\"></input>"+LF);
							grdbuf3.append("			<input type=\"hidden\" name=\"fsDatatype\" value=\"jsonarray\"></input>"+LF);
							
							grdbuf3.append("		</td>"+LF);
							grdbuf3.append("	</tr>"+LF);
							grdbuf3.append("	<tr height=\"100%\"><td>");
							grdbuf3.append("<div id=\"fs_"+gridname+"layer\" width=\"100%\" height=\""+gridheight+"px\">"
									+"<%out.println(fsActive.parseActiveObject(\""+gridname+"\"));%>"+"</div>");
							grdbuf3.append("</td></tr>"+LF);
				grdbuf3.append("</table>"+LF);
				grdbuf3.append("</form>"+LF);
				
					pid = 30000;
					grdbuf3.append("<%"+LF);
						grdbuf3.append("//#the end of the world?"+LF);
						grdbuf3.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
							if(pbuf!=null) grdbuf3.append(pbuf.toString());
							pidhat.remove(pid+"");
						}
						grdbuf3.append("//#("+pid+") programmer code end;"+LF);
					grdbuf3.append("%>"+LF);
				
				outbuf.append(grdbuf3.toString());
				return outbuf;
			}
		}

		return outbuf;
	}

	protected StringBuffer generateDetailGridScreen(Hashtable pidhat,Hashtable jshat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,
		String mainTarget,boolean activityFlag,
		String mainPage,StringBuffer labelbuf,String mainFormName,Hashtable fieldHat,
		Map labelMap,StringBuffer grdbuf1,StringBuffer grdbuf2,StringBuffer grdbuf3,StringBuffer grdbuf4,
		Map gidhat,boolean subgridflag) throws Exception
	{

		if(scrlist==null) return null;
		formName = null;
		StringBuffer outbuf = null;
		this.chapter = 0;
		this.limit = 0;

		int pid = 10000;

		if(scrlist.size()>0) {

	gridEntryFlag = false;

	System.out.println("generate page ... "+tagName);
	Hashtable scrhat = null;
	Vector scrvec = null;
	String tclass = null;
	String thclass = null;
	Hashtable fnamehat = new Hashtable();
	int i = 0;

		scrhat = (Hashtable)scrlist.elementAt(i);
		if(scrhat==null) return outbuf;

		setDetailTitle((String)scrhat.get("title"));
		setDetailBean((String)scrhat.get("bean"));

		scrvec = (Vector)scrhat.get(tagName);
		if(scrvec==null) return outbuf;

		String gridname = "gridbox";
		if(scrhat.get("gridname")!=null) gridname = (String)scrhat.get("gridname");
		String formname = (String)scrhat.get("name");
		if(formname==null||formname.equals("")) formname = "detform"+(i+1);
		formName = formname;

		try {
		    this.chapter = Integer.parseInt((String)scrhat.get("chapter"));
		} catch(Exception ex) { } /** use default **/
		try {
		    this.limit = Integer.parseInt((String)scrhat.get("limit"));
		} catch(Exception ex) { } /** use default **/
		String grouper = (String)scrhat.get("grouper");
		this.target = (String)scrhat.get("target");
		String seqnoflag = (String)scrhat.get("seqno");

		StringBuffer tbuf = new StringBuffer();
		if(this.target!=null&&!this.target.trim().equals("")) {

		    String tw = (String)scrhat.get("targetwidth");
		    String th = (String)scrhat.get("targetheight");
		    if(target.equalsIgnoreCase("true")) this.target = getProgramName()+tagName+"window";

		    tbuf.append("luanchWindow('"+this.target+"'");
		    if(tw!=null&&!tw.equals("")) { 
			tbuf.append(","+tw);
		    }
		    if(th!=null&&!th.equals("")) { 
			if(tw==null||tw.equals("")) tbuf.append(",0");
			tbuf.append(","+th);
		    }
		    tbuf.append(")");
		}

		String insert = (String)scrhat.get("insert");
		String insclass = (String)scrhat.get("insertclass");
		String instclass = (String)scrhat.get("instableclass");
		String insrclass = (String)scrhat.get("insrowclass");
		String inscclass = (String)scrhat.get("inscolclass");
		if(instclass==null) instclass = "instableclass";
		if(insrclass==null) insrclass = "insrowclass";
		if(inscclass==null) inscclass = "inscolclass";

		String addon = (String)scrhat.get("addontable");
		String defmode = (String)scrhat.get("defaultmode");
		if(defmode==null||defmode.trim().equals("")) defmode = "add";
		int defrows = 0;
		try {
		    defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
		} catch(Exception ex) { }

		outbuf = new StringBuffer();
		if(!subgridflag) {
		    outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>"+LF);
		    outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>"+LF);
		    outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>"+LF);
		}

		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();

		StringBuffer buf8 = new StringBuffer();

		String insformname = "fs_"+formname;
		BeanInput binput = null;
		boolean found = false;
		boolean iflag = false;
		int totalcol = 0;

		if(scrvec.size()>0) {

		    StringBuffer buf4 = new StringBuffer();
		    StringBuffer buf5 = new StringBuffer();
		    StringBuffer buf6 = new StringBuffer();

		    int j=0;
		    if(grouper!=null&&!grouper.trim().equals("")) {
			buf5.append("<fieldset class=\"fstclass\">"+LF);
			buf5.append("<legend>"+grouper+"</legend>"+LF);
		    }
		    buf5.append("<table cellspacing=\"0\">"+LF);

		    for(int jsz = scrvec.size();j<jsz;j++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
			if(rowhat==null) continue;
			Vector rowvec = (Vector)rowhat.get("action");
			if(rowvec==null) continue;

			found = true;
			buf5 = new StringBuffer();

			String rowclass = (String)rowhat.get("rowclass");
			String colclass = (String)rowhat.get("colclass");
			if(rowclass==null) rowclass = this.getDefault("rowclass");
			if(colclass==null) colclass = this.getDefault("columnclass");
			tclass = (String)rowhat.get("dclass");
			if(tclass==null) tclass = this.getDefault("tableclass");

			if(grouper!=null&&!grouper.trim().equals("")) { /**output table grouper **/
			    buf5.append("<fieldset class=\"fstclass\">"+LF);
			    buf5.append("<legend>"+grouper+"</legend>"+LF);
			}
			buf5.append("<table cellspacing=\"0\"");
			if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
			if(addon!=null&&!addon.trim().equals("")) buf5.append(" "+addon);
			buf5.append(">"+LF);
			buf5.append("<tr><td>"+LF);

			buf4.append("\t<tr");
			if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
			buf4.append(">"+LF);

			for(int k=0,ksz = rowvec.size();k<ksz;k++) {

			    Hashtable inhat = (Hashtable)rowvec.elementAt(k);
			    String xmltag = (String)inhat.get("XMLTAG");
			    if(xmltag!=null&&xmltag.equals("bypass")) {
				String xmlbypass = (String)inhat.get("XMLBYPASS");
				if(xmlbypass!=null) buf4.append(xmlbypass+LF);
				continue;
			    }
			    BeanInput inf = new BeanInput(inhat);
			    if(inf==null) continue;

			    int type = inf.getActionType();
			    if(type==99) {

				String instr = inf.parseInput();
				buf4.append("\t<td");
				if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
				buf4.append(">"+LF);
				buf4.append("\t\t"+instr+LF);
				buf4.append("\t</td>"+LF);

			    } else if(type==97) {
				if(!inf.isActionTag()) continue;
				String instr = inf.parseInput();
				buf4.append("\t<td");
				if(colclass!=null) {
				    buf4.append(" class=\"");
				    buf4.append(colclass);
				    buf4.append("\"");
				}
				buf4.append(">"+LF);
				buf4.append("\t\t\t"+instr+LF);
				buf4.append("\t</td>"+LF);
			    }
			}
			buf4.append("\t</tr>"+LF);
			break;
		    }

		    if(found) {

		    iflag = true;
		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    String actstr;

		    buf1.append(buf5.toString());
		    buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf1.append(">"+LF);

		    binput.setCode(defmode);
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf1.append("\t"+actstr+LF);
		    }

		    if(sublist.size()>0) {

			binput.setName("fsMode");
			binput.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf1.append("\t"+actstr+LF);

			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf1.append("\t"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    pid = 120000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this action yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    buf1.append(buf4.toString());

		    pid = 130000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this action yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    } else if(insert!=null&&!insert.equals("")) {

		    iflag = true;
		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    String actstr;

		    if(grouper!=null&&!grouper.trim().equals("")) {
			buf1.append("<fieldset class=\"fstclass\">"+LF);
			buf1.append("<legend>"+grouper+"</legend>"+LF);
		    }
		    buf1.append("<table cellspacing=\"0\"");
		    if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("<tr><td>"+LF);
		    buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf1.append(">"+LF);

		    binput.setCode(defmode);
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setName("fsMode");
		    binput.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
		    actstr = binput.parseInput();
		    buf1.append("\t"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf1.append("\t"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf1.append("\t"+actstr+LF);
			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf1.append("\t"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf1.append("\t"+actstr+LF);
		    }

		    Hashtable bhat1 = new Hashtable();
		    bhat1.put("name","insertButton");
		    bhat1.put("type","submit");
		    bhat1.put("label",insert);
		    bhat1.put("action",defmode);
		    if(insclass!=null) bhat1.put("class",insclass);
		    BeanInput btn1 = new BeanInput(bhat1);

		    buf1.append("\t<tr");
		    if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("\t\t<td");
		    if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
		    buf1.append(">"+LF);
		    buf1.append("\t\t\t"+btn1.parseInput()+LF);
		    buf1.append("\t\t</td>"+LF);
		    buf1.append("\t</tr>"+LF);
		    } 

		    if(!iflag) { if(grouper!=null&&!grouper.trim().equals("")) { buf6.append("<fieldset class=\"fstclass\">"+LF); buf6.append("<legend>"+grouper+"</legend>"+LF); } }

		    buf6.append("<table id=\"fsDetailTable"+(i+1)+"\"");

		    String tclassd = (String)scrhat.get("detclass");
		    if(tclassd==null) tclassd = (String)scrhat.get("class");
		    if(tclassd==null) tclassd = this.getDefault("detailtableclass");
		    if(tclassd!=null) { buf6.append(" class=\""); buf6.append(tclassd); buf6.append("\""); }
		    String addont = (String)scrhat.get("addondettable");
		    if(addont==null) addont = addon;
		    if(addont!=null&&!addont.trim().equals("")) buf6.append(" "+addont);
		    buf6.append(" cellspacing=\"0\"");
		    buf6.append(">"+LF);

		    buf6.append("<tbody id=\"fsDetailTableBody"+(i+1)+"\">"+LF);

		    buf6.append("<tr");
		    String headclass = (String)scrhat.get("headclass");
		    String rowclass = (String)scrhat.get("rowclass");
		    if(rowclass==null) rowclass = this.getDefault("rowclass");
		    if(headclass==null) headclass = rowclass;
		    if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
		    buf6.append(">"+LF);

		    thclass = (String)scrhat.get("thclass");
		    if(thclass==null) thclass = "dhclass";

		    if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
			String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
			labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
			buf6.append("\t<th class=\""+thclass+"\" columnname=\"seqno\">"+labeltag+"</th>"+LF);
			totalcol++;
		    }

		    if(labelMap==null) labelMap = new TreeMap();
		    boolean orderFlag = false;
		    int index = 0;

		    for(int j1=0,jsz1=scrvec.size();j1<jsz1;j1++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j1);
			if(rowhat==null) continue;

			Vector rowvec = (Vector)rowhat.get("input");
			String order = (String)rowhat.get("order");

			if(order!=null&&order.trim().equals("true")) orderFlag = true;

			if(rowvec!=null) {

			    String showcol = (String)rowhat.get("show");
			    if(showcol!=null&&showcol.equalsIgnoreCase("false")) continue;
			    String hiding = (String)rowhat.get("hidden");
			    boolean hflag = (hiding!=null&&hiding.equalsIgnoreCase("true"))?true:false;
			    String grouping = (String)rowhat.get("grouping");
			    String ialign = (String)rowhat.get("itemalign");

			    boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"))?true:false;
			    if(gflag&&!hflag) buf6.append("\t<th class=\""+thclass+"\">");
			    boolean bflag = false;

			    for(int k=0,ksz = rowvec.size();k<ksz;k++) {

				Hashtable inhat = (Hashtable)rowvec.elementAt(k);
				String xmltag = (String)inhat.get("XMLTAG");
				if(xmltag!=null&&xmltag.equals("bypass")) continue;
				BeanInput inf = new BeanInput(inhat);
				if(inf==null) continue;

				String hide = (String)inf.get("hidden");
				if(hide!=null&&hide.equalsIgnoreCase("true")) {

				    bflag = true;
				    fnamehat.put(inf.getName(),inf.getName());
				    continue;
				}

				String showing = (String)inf.get("show");
				if(showing!=null&&showing.equalsIgnoreCase("false")) continue;

				if(inf.getActionType()!=99&&fnamehat.get(inf.getName())==null) {

				String label = inf.getLabel();
				String htitle = (String)inf.get("title");
				if(htitle!=null&&!htitle.trim().equals("")) label = htitle;
				else if(label==null||label.trim().equals("")) {
				    if(inf.get("caption")!=null) label = (String)inf.get("caption");
				}

				KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
				kp.input = inf;
				if(ialign!=null&&!ialign.trim().equals("")) kp.align = ialign;
				labelMap.put(new Integer(index++),kp);

				String fieldset = (String)rowhat.get("fieldset");
				if(fieldset!=null&&!fieldset.trim().equals("")) label = fieldset;

				if(order!=null&&order.trim().equals("true")) {

				if(!gflag) {

				buf6.append("\t<th class=\""+thclass+"\" columnname=\""+kp.key+"\">");
				}

				buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
				if(this.chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
				String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
				labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
				buf6.append("\">"+labeltag+"</a>");
				if(!gflag) { buf6.append("</th>"+LF); totalcol++; }
				bflag = true;

				} else {

				if(!gflag) buf6.append("\t<th class=\""+thclass+"\" columnname=\""+kp.key+"\">");

				String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
				labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
				buf6.append(labeltag);
				if(!gflag) { buf6.append("</th>"+LF); totalcol++; }
				bflag = true;
				}

				}

				fnamehat.put(inf.getName(),inf.getName());
			    }

			    if(!bflag) buf6.append("&nbsp;");
			    if(gflag&&!hflag) { buf6.append("</th>"+LF); totalcol++; }
			}
		    }

		    pid = 30000;
		    buf6.append("<%"+LF);
		    buf6.append("//#you've got a way to add header"+LF);
		    buf6.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf6.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf6.append("//#("+pid+") programmer code end;"+LF);
		    buf6.append("%>"+LF);

		    buf6.append("</tr>"+LF);

		    if(defrows>0) buf2.append(buf6.toString());
		    buf2.append("<%"+LF);
		    buf2.append("{"+LF);
		    pid = 40000;
		    buf2.append("//#initialize code begin standing still"+LF);
		    buf2.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf2.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf2.append("//#("+pid+") programmer code end;"+LF);

		    if(defrows>0) buf2.append("int fsLines = 0;"+LF);
		    String belement = "elements";
		    String bvar = "fsElements";

		    if(tagName.equals("master")) { belement = "masters"; bvar = "fsMasters";	}
		    buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
		    buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
		    buf2.append("if("+bvar+"!=null) { "+LF);

		    pid = 50000;
		    buf2.append("	//#assign value to variables what took you so long?"+LF);
		    buf2.append("	//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf2.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf2.append("	//#("+pid+") programmer code end;"+LF);

		    if(orderFlag) {
			buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
			buf2.append("	if(fsSorter!=null) {"+LF);
			buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);

			if(this.chapter>0) {

			    if(isNewCored()) buf2.append("		fsGlobal.obtainPage(request);"+LF);
			    else buf2.append("		fsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
			}
			buf2.append("	}"+LF);
		    }

		    if(defrows<=0) { buf2.append("%>"+LF); buf2.append(buf6.toString()); buf2.append("<%"+LF); buf2.append("	int fsLines = 0;"+LF); }
		    if(this.chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) buf2.append("	int fsRows = 0;"+LF);
		    buf2.append("	String fsRowclass = \"\";"+LF);
		    buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);

		    String abean = "fs"+this.getDetailBean();
		    buf2.append("		"+this.getPackage()+"."+this.getDetailBean()+" "+abean+" = ("+this.getPackage()+"."+this.getDetailBean()+")"+bvar+".nextElement();"+LF);

		    if(this.chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) buf2.append("		fsRows++;"+LF);

		    if(this.chapter>0) {

			if(isNewCored()) buf2.append("		if(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
			else {

			buf2.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
			buf2.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
			buf2.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
			buf2.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
			buf2.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
			buf2.append("		}"+LF);
			}
		    }

		    buf2.append("		if("+abean+"!=null) {"+LF);
		    buf3.append("			fsLines++;"+LF);
		    buf3.append("			fsRowclass = \"odd\";"+LF);
		    buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
		    pid = 60000;
		    buf3.append("			//#increase instruction supreme"+LF);
		    buf3.append("			//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("			//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf8.append("<tr");
		    if(rowclass!=null) { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
		    buf8.append(">"+LF);
		    buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
		    if(target!=null&&!target.trim().equals("")) buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
		    buf8.append(">"+LF);

		    binput = new BeanInput("fsAction");
		    binput.setTag("hidden");
		    binput.setType("string");
		    binput.setCode("edit");

		    String actstr;
		    actstr = binput.parseInput();
		    buf8.append("	"+actstr+LF);
		    binput.setCode(null);

		    if(activityFlag) {

			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf8.append("	"+actstr+LF);
		    }

		    if(this.chapter>0) {

			binput.setName("fsChapter");
			binput.setCode(""+this.chapter);
			actstr = binput.parseInput();
			buf8.append("	"+actstr+LF);

			binput.setName("fsPage");
			binput.setCode(null);
			actstr = binput.parseInput("fsGlobal");
			buf8.append("	"+actstr+LF);

			if(limit>0) {

			    binput.setName("fsLimit");
			    binput.setCode(""+this.limit);
			    actstr = binput.parseInput();
			    buf8.append("	"+actstr+LF);
			}
		    }

		    if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			binput.setName("fsTarget");
			binput.setCode(target!=null&&!target.trim().equals("")?target:mainTarget);
			actstr = binput.parseInput();
			buf8.append("	"+actstr+LF);
		    }

		    if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
			buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
		    }

		    fnamehat.clear();

		    for(int j1=0,jsz1=scrvec.size();j1<jsz1;j1++) {

			Hashtable rowhat = (Hashtable)scrvec.elementAt(j1);
			if(rowhat==null) continue;

			Vector rowvec = (Vector)rowhat.get("input");
			if(rowvec==null) continue;
			String showcol = (String)rowhat.get("show");
			String grouping = (String)rowhat.get("grouping");
			boolean gflag = (grouping==null||!grouping.equalsIgnoreCase("false"))?true:false;

			String colclass = (String)rowhat.get("dcolclass");
			if(colclass==null) colclass = this.getDefault("columnclass");
			String ialign = (String)rowhat.get("itemalign");
			StringBuffer abuf = new StringBuffer();
			boolean hideflag = false;

			for(int k=0,ksz = rowvec.size();k<ksz;k++) {

			    Hashtable inhat = (Hashtable)rowvec.elementAt(k);
			    String xmltag = (String)inhat.get("XMLTAG");
			    if(xmltag!=null&&xmltag.equals("bypass")) continue;

			    BeanInput inf = new BeanInput(inhat);
			    if(inf==null) continue;

			    hideflag = false;
			    String hide = (String)inf.get("hidden");
			    if(hide!=null&&hide.equalsIgnoreCase("true")) {

				hideflag = true;
				BeanInput hinput = new BeanInput();
				hinput.setTag("hidden");
				hinput.setType("string");
				hinput.setName(inf.getName());
				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";
				hinput.setCode(code);
				String astr = hinput.parseInput();
				abuf.append("	"+astr+LF);

			    } else {

			    boolean display = true;
			    String showing = (String)inf.get("show");
			    if(showing!=null&&showing.equalsIgnoreCase("false")) display = false;

			    int type = inf.getActionType();
			    if(type==99) {

				String instr = inf.parseInput();
				// a hidden column skips the rest of this item
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) continue;
				if(display) abuf.append("		"+instr+LF);

			    } else if(type==98) {

				/** only once for main form**/
				if(fnamehat.get(inf.getName())==null) {

				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";

				String astr = inf.parseInput(null,true);
				buf1.append("	"+astr+LF);

				inf.setCode(code);
				String instr = inf.parseInput(null,true);
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
				else {

				abuf.append("		"+instr+LF);
				if(display) abuf.append("		"+code+LF);
				}

				}

			    } else if(type==97&&fnamehat.get(inf.getName())==null) {

				/** only once for main form**/
				binput.setName(inf.getName());
				binput.setTag("hidden");
				binput.setCode(null);

				String astr = binput.parseInput();
				buf1.append("	"+astr+LF);

				String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
				buf2.append("			"+bstr+LF);
				String code = "<%=fs_"+inf.getName()+"%>";

				binput.setCode(code);
				String instr = binput.parseInput();
				if(showcol!=null&&showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
				else {

				abuf.append("		"+instr+LF);

				if(display) {

				inf.setLabel(code);
				boolean required = inf.isRequired();
				inf.setRequired(false);

				if(inf.getTag().equals("checkbox")) {

				Hashtable bhat = new Hashtable();
				bhat.put("value",inf.get("value"));
				bhat.put("caption"," ");
				if(inf.get("boxclick")!=null) bhat.put("onclick",inf.get("boxclick"));
				bhat.put("tagid",inf.getName()+"_box");
				BeanInput box = new BeanInput(bhat);
				box.setName(inf.getName()+"_box");
				box.setTag(inf.getTag());
				box.setCode(code);
				instr = box.parseInput();

				} else if(inf.getAction()!=null&&!inf.getAction().equals("")) {

				String addonclick = (String)inhat.get("addonclick");
				if(addonclick==null) inhat.put("addonclick","submit();");
				instr = inf.parseAnchor(null,null,"_detlabel");
				if(addonclick==null) inhat.remove("addonclick");

				} else {

				instr = inf.parseLabel(null,null,"_detlabel");
				}
				abuf.append("		"+instr+LF);
				inf.setRequired(required);
				}

				}
			    }
			    }

			    fnamehat.put(inf.getName(),inf.getName());

			    if(!gflag&&!abuf.toString().equals("")) { 
				if(!hideflag) {

				    buf8.append("	<td"); 
				    if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); } 
				    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
				    buf8.append(">"+LF); 
				    buf8.append(abuf.toString()); buf8.append("	</td>"+LF); 
				} else { buf8.append(abuf.toString()); }
				abuf = new StringBuffer();
			    }
			}

			if(gflag&&!abuf.toString().equals("")) { 
				if(!hideflag) {

				    buf8.append("	<td"); 
				    if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); } 
				    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
				    buf8.append(">"+LF); 
				    buf8.append(abuf.toString()); buf8.append("	</td>"+LF); 
				} else { buf8.append(abuf.toString()); }
			}
		    }

		    buf3.append(buf8.toString());
		    buf3.append("<%"+LF);

		    pid = 70000;
		    buf3.append("//#may it be any columns"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf3.append("	</form>"+LF);
		    buf3.append("</tr>"+LF);
		    buf3.append("	<%}%>"+LF);
		    buf3.append("<%}%>"+LF);

		    if(defrows>0) {

			int arows = defrows;
			if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;

			buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
			buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
			buf3.append("	fsRowclass = \"odd\";"+LF);
			buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
			buf3.append("%>"+LF);

			buf3.append("<tr");
			if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
			buf3.append(">"+LF);
			buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
			buf3.append("	<td>&nbsp;</td>"+LF);
			buf3.append("	<%}%>"+LF);

			buf3.append("</tr>"+LF);
			buf3.append("<%}%>"+LF);
		    }

		    buf3.append("<%"+LF);
		    pid = 80000;
		    buf3.append("//#even if you need more rows"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("%>"+LF);

		    buf3.append("</tbody>"+LF);
		    buf3.append("</td></tr>"+LF);
		    buf3.append("</table>"+LF);
		    if(grouper!=null&&!grouper.trim().equals("")) buf3.append("</fieldset>"+LF);

		    if(this.chapter>0) {

			if(isNewCored()) buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
			else buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
			buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
			buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
			buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
			buf3.append("	<center>"+LF);

			buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
			buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+this.chapter+"\"></input>"+LF);
			buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);

			if((target!=null&&!target.trim().equals(""))||(mainTarget!=null&&!mainTarget.trim().equals(""))) {

			String atarget = target!=null&&!target.trim().equals("")?target:mainTarget;
			buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
			}

			if(activityFlag) {

			binput.setCode(null);
			binput.setName("fsActivity");
			actstr = binput.parseInput("fsAccessor");
			buf3.append("		"+actstr+LF);
			}

			if(limit>0) {

			    buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+this.limit+"\"></input>"+LF);
			}

			buf3.append("	<%int fsPageNumber = 0;"+LF);
			if(limit>0) {
			buf3.append("	int fsPageNo = 0;"+LF);
			buf3.append("	int fsTotalPage = 0;"+LF);
			buf3.append("	if(fsGlobal.getFsLimit()>0) {"+LF);
			buf3.append("		fsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
			buf3.append("		if((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
			buf3.append("		if(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
			buf3.append("		<%}"+LF);
			buf3.append("	}"+LF);
			}
			buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
			buf3.append("		fsPageNumber++;"+LF);

			if(limit>0) {

			buf3.append("		if(fsGlobal.getFsLimit()>0) {"+LF);
			buf3.append("			if(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
			buf3.append("			fsPageNo++;"+LF);
			buf3.append("			if(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
			buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
			buf3.append("				<%break;"+LF);
			buf3.append("			}"+LF);
			buf3.append("		}"+LF);
			}

			buf3.append("		String fsStyle = \"\";"+LF);
			buf3.append("		if(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
			buf3.append("	%>"+LF);

			buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
			buf3.append("	<%}%>"+LF);

			if(limit>0) {

			buf3.append("	<%if(fsGlobal.getFsLimit()<fsPageNo) {"+LF);

			buf3.append("		fsPageNumber = 0;"+LF);
			buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
			buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
			buf3.append("	<%}%>"+LF);
			}

			buf3.append("	</center>"+LF);
			buf3.append("	</td></tr>"+LF);
			buf3.append("	</form>"+LF);
			buf3.append("</table>"+LF);
			buf3.append("<%}%>"+LF);
		    }

		    buf3.append("<%"+LF);
		    pid = 90000;
		    buf3.append("//#any suggestion when it's over"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("}");

		    if(defrows>0) {

			int arows = defrows;

			if(chapter>0&&(defrows>chapter||defrows<chapter)) {

			arows = chapter;
			}

			buf3.append(" else {"+LF);

			buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
			buf3.append("		String fsRowclass = \"odd\";"+LF);
			buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);

			buf3.append("<tr");
			if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
			buf3.append(">"+LF);
			buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);

			buf3.append("	<td>&nbsp;</td>"+LF);
			buf3.append("		<%}%>"+LF);

			buf3.append("	<%}%>"+LF);

			buf3.append("</tbody>"+LF);
			buf3.append("</td></tr>"+LF);
			buf3.append("</table>"+LF);
			if(grouper!=null&&!grouper.trim().equals("")) buf3.append("</fieldset>"+LF);

			buf3.append("<%"+LF);
			pid = 100000;
			buf3.append("//#what would you like to do when you say nothing at all"+LF);
			buf3.append("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf3.append(pbuf.toString());
			pidhat.remove(""+pid);
			}
			buf3.append("//#("+pid+") programmer code end;"+LF);
			buf3.append("}");

		    } else { buf3.append(" else {"+LF); 
		    pid = 100000;
		    buf3.append("//#what would you like to do when you say nothing at all"+LF);
		    buf3.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			    if(pbuf!=null) buf3.append(pbuf.toString());
			    pidhat.remove(""+pid);
		    }
		    buf3.append("//#("+pid+") programmer code end;"+LF);
		    buf3.append("}"); 
		    }

		    buf3.append("}");

		    buf3.append("%>"+LF);

		    pid = 20000;
		    buf1.append("<%"+LF);
		    buf1.append("//#any action command controller right here waiting"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    buf1.append(" </form>"+LF);
		    buf1.append("</table>"+LF);

		    pid = 110000;
		    buf1.append("<%"+LF);
		    buf1.append("//#try to control this form yourself"+LF);
		    buf1.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) buf1.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    buf1.append("//#("+pid+") programmer code end;"+LF);
		    buf1.append("%>"+LF);

		    pid = 10000;
		    outbuf.append("<%"+LF);
		    outbuf.append("//#header awaiting we've got it going on"+LF);
		    outbuf.append("//#("+pid+") programmer code begin;"+LF);
		    if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) outbuf.append(pbuf.toString());
			pidhat.remove(""+pid);
		    }
		    outbuf.append("//#("+pid+") programmer code end;"+LF);
		    outbuf.append("%>"+LF);

		    if(iflag) outbuf.append(buf1.toString());

		if(grdbuf1==null) grdbuf1 = new StringBuffer();
		if(grdbuf2==null) grdbuf2 = new StringBuffer();
		if(grdbuf3==null) grdbuf3 = new StringBuffer();
		if(grdbuf4==null) grdbuf4 = new StringBuffer();

		StringBuffer gbuf1 = new StringBuffer();
		StringBuffer gbuf2 = new StringBuffer();
		StringBuffer gbuf3 = new StringBuffer();
		StringBuffer gbuf4 = new StringBuffer();
		StringBuffer gbuf5 = new StringBuffer();
		StringBuffer gbuf7 = new StringBuffer();

		int fixedRow = 0;
		if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {

		    grdbuf4.append("<cell />");
		    gbuf1.append("#");
		    gbuf2.append("right");
		    gbuf3.append("cntr");
		    gbuf4.append("na");
		    gbuf5.append("30");
		    fixedRow = 1;
		}
		grdbuf4.append("<cell />");
		if(!gbuf1.toString().equals("")) gbuf1.append(",");
		if(!gbuf2.toString().equals("")) gbuf2.append(",");
		if(!gbuf3.toString().equals("")) gbuf3.append(",");
		if(!gbuf4.toString().equals("")) gbuf4.append(",");
		if(!gbuf5.toString().equals("")) gbuf5.append(",");
		gbuf1.append(" ");
		gbuf2.append("center");
		gbuf3.append("ro");
		gbuf4.append("na");
		gbuf5.append("30");

		int idx = 0;

		for(Iterator it = labelMap.keySet().iterator();it.hasNext();) {

		idx++;

		Integer key = (Integer)it.next();
		KeyPair kp = (KeyPair)labelMap.get(key);

		if(!gbuf1.toString().equals("")) gbuf1.append(",");
		if(!gbuf2.toString().equals("")) gbuf2.append(",");
		if(!gbuf3.toString().equals("")) gbuf3.append(",");
		if(!gbuf4.toString().equals("")) gbuf4.append(",");
		if(!gbuf5.toString().equals("")) gbuf5.append(",");
		gbuf1.append(kp.value);
		gbuf2.append(kp.align);
		gbuf3.append(kp.editor);
		gbuf4.append(kp.sorting);
		gbuf5.append("150");

		if(grdbuf1.toString().length()>0) grdbuf1.append(",");
		grdbuf1.append("\""+kp.key+"\"");

		String pic = (String)kp.input.get("picture");
		if(pic!=null) gbuf7.append("	fs"+gridname+".setPicture("+(idx+fixedRow)+",\""+pic+"\");"+LF);
		String decimal = (String)kp.input.get("decimal");
		if(decimal!=null) gbuf7.append("	fs"+gridname+".setDecimal("+(idx+fixedRow)+","+decimal+");"+LF);
		}

		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		String filedir = "";

		generateLookupGrid(fixedRow,170000,gidhat,jshat,labelMap,filedir,sbuf,vbuf,"fs"+gridname);

		int gid = 5000;
		grdbuf2.append("//#same old brand new"+LF);
		grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("//#("+gid+") programmer code end;"+LF);

		grdbuf2.append("var fs"+gridname+" = null; "+LF);
		grdbuf2.append("function fsCreateGrid() {"+LF);

		grdbuf2.append("	fs"+gridname+" = new dhtmlXGridObject(\""+gridname+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setImagePath(\"../xgrid/images/\");"+LF);
		grdbuf2.append("	fs"+gridname+".setHeader(\""+gbuf1.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setSkin(\"xp\");"+LF);
		grdbuf2.append("	fs"+gridname+".enableAlterCss(\"event\",\"odd\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColAlign(\""+gbuf2.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColTypes(\""+gbuf3.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setColSorting(\""+gbuf4.toString()+"\");"+LF);
		grdbuf2.append("	fs"+gridname+".setInitWidths(\""+gbuf5.toString()+"\");"+LF);

		if(chapter>0) {
		    
		    if(limit<=0) limit = 5;
		    grdbuf2.append("	fs"+gridname+".enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true,\"recinfoArea\");"+LF);
		}
		grdbuf2.append("	fs"+gridname+".pagesPrefix = \"\";"+LF);
		grdbuf2.append("	fs"+gridname+".recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
		grdbuf2.append("	fs"+gridname+".setEditable(true);"+LF);
		grdbuf2.append("	fs"+gridname+".enableEditEvents(true,true,false);"+LF);
		grdbuf2.append("	fs"+gridname+".setDateFormat(\"d/m/y\");"+LF);
		if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {

		    grdbuf2.append("	fs"+gridname+".attachEvent(\"onGridReconstructed\",function() { "+LF);

		    grdbuf2.append("		for(var i=0;i<fs"+gridname+".getRowsNum();i++){"+LF);
		    grdbuf2.append("			fs"+gridname+".cells2(i,0).setValue();"+LF);
		    grdbuf2.append("		}"+LF);
		    grdbuf2.append("	});	"+LF);
		}
		grdbuf2.append("	fs"+gridname+".attachEvent(\"onEditCell\",function(stage,rowIdx,colIdx,newValue,oldValue) { "+LF);
		grdbuf2.append("		return fsDoOnCellEdit(fs"+gridname+",stage,rowIdx,colIdx,newValue,oldValue);"+LF);
		grdbuf2.append("	});	"+LF);
		grdbuf2.append("	fs"+gridname+".attachEvent(\"onCellValidate\",fsCellValidate);"+LF);

		grdbuf2.append(gbuf7.toString());
		grdbuf2.append(vbuf.toString());

		gid = 10000;
		grdbuf2.append("	//#initialize grid black or white"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".init();"+LF);
		grdbuf2.append("}"+LF);

		StringBuffer gbuf6 = new StringBuffer();
		Enumeration enf = fieldHat.keys();
		while(enf.hasMoreElements()) {

		    String key = (String)enf.nextElement();
		    if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
		    gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
		}
		grdbuf2.append("function getGridView() { return fs"+gridname+"; }"+LF);
		grdbuf2.append("var fs_cellvalidate = true;"+LF);
		grdbuf2.append("var fs_keepcolumn = -99;"+LF);
		grdbuf2.append("var fs_keeprow = -99;"+LF);
		grdbuf2.append("function fsDoOnCellEdit(fs"+gridname+",stage,rowIdx,colIdx,newValue,oldValue) {"+LF);
		grdbuf2.append("	if(stage==0) {"+LF);
		grdbuf2.append("		if(colIdx<=1) return false;"+LF);
		grdbuf2.append("		if(fs_keepcolumn!=colIdx || fs_keeprow!=rowIdx) return fs_cellvalidate;"+LF);
		gid = 10100;
		grdbuf2.append("		//#club can't handle me"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	} else if(stage==2) {"+LF);
		grdbuf2.append("		fs_cellvalidate = true;"+LF);
		gid = 10200;
		grdbuf2.append("		//#so big"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		if(colIdx>1) {"+LF);
		grdbuf2.append("			if(!fs"+gridname+".callEvent(\"onCellValidate\",[fs"+gridname+",rowIdx,colIdx,newValue,oldValue])) {"+LF);
		grdbuf2.append("				fs_cellvalidate = false;"+LF);
		grdbuf2.append("				fs_keepcolumn = colIdx;"+LF);
		grdbuf2.append("				fs_keeprow = rowIdx;"+LF);
		grdbuf2.append("\t \t\t\tfs_invalidate = true; "+LF);
		grdbuf2.append("\t \t\t\tfs_focusing = true;  "+LF);
		grdbuf2.append("				var idx = fs"+gridname+".getRowIndex(rowIdx);"+LF);

		gid = 11010;
		grdbuf2.append("				//#remember me this way"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);

		grdbuf2.append("				setTimeout(function() { fs"+gridname+".selectCell(idx,colIdx,false,false,true,true); },50);"+LF);

		gid = 11020;
		grdbuf2.append("				//#nothing gonna change"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return false;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("			if(newValue!=oldValue) {"+LF);
		grdbuf2.append("				var cell = fs"+gridname+".cells(rowIdx,1);"+LF);
		grdbuf2.append("				if(cell && cell.getValue()==\"\") cell.setValue(\"*\");"+LF);
		gid = 11030;
		grdbuf2.append("				//#stay away"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	}"+LF);
		grdbuf2.append("	return true;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsAddRecord() {"+LF);
		grdbuf2.append("	var rowIdx = fs"+gridname+".getRowsNum();"+LF);
		grdbuf2.append("	rowIdx++;"+LF);
		grdbuf2.append("	fs"+gridname+".addRow(rowIdx,[]);"+LF);
		grdbuf2.append("	var cell = fs"+gridname+".cells(rowIdx,1);"+LF);
		grdbuf2.append("	if(cell) cell.setText(\"+\");"+LF);
		gid = 11000;
		grdbuf2.append("	//#top of the world"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsDeleteRecord() {"+LF);
		grdbuf2.append("	var lineno = fs"+gridname+".getSelectedId();"+LF);
		grdbuf2.append("	if(lineno) {"+LF);
		grdbuf2.append("		var idx = eval(lineno);"+LF);
		grdbuf2.append("		var rowIdx = fs"+gridname+".getRowIndex(idx);"+LF);
		grdbuf2.append("		var colIdx = fs"+gridname+".getSelectedCellIndex();"+LF);
		grdbuf2.append("		var cell = fs"+gridname+".cells(idx,1);"+LF);
		gid = 11200;
		grdbuf2.append("		//#my name"+LF);
		grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		if(cell) {"+LF);
		grdbuf2.append("			if(cell.getValue()==\"+\") {"+LF);
		grdbuf2.append("				fs"+gridname+".deleteRow(idx);"+LF);
		gid = 11300;
		grdbuf2.append("				//#obsessed"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return;"+LF);
		grdbuf2.append("			} else if(cell.getValue()==\"-\") {"+LF);
		grdbuf2.append("				cell.setText(\"\");"+LF);
		grdbuf2.append("				fs"+gridname+".setRowTextNormal(rowIdx);"+LF);
		grdbuf2.append("				fs"+gridname+".getRowById(rowIdx).style.textDecoration=\"none\";"+LF);
		gid = 11400;
		grdbuf2.append("				//#I'm gonna be around"+LF);
		grdbuf2.append("				//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("				//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("				return;"+LF);
		grdbuf2.append("			}"+LF);
		grdbuf2.append("			cell.setText(\"-\");"+LF);
		grdbuf2.append("			fs"+gridname+".setRowTextBold(rowIdx);"+LF);
		grdbuf2.append("			fs"+gridname+".getRowById(rowIdx).style.textDecoration=\"line-through\";"+LF);
		gid = 11500;
		grdbuf2.append("			//#wall to wall"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	}"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsPostRecords() {"+LF);
		grdbuf2.append("	startWaiting();"+LF);
		grdbuf2.append("	fs"+gridname+".formCreateInputCollection();"+LF);
		gid = 12200;
		grdbuf2.append("	//#can you here me"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	var xhr = jQuery.ajax({"+LF);
		grdbuf2.append("		url: \""+getProgramName()+"_gc.jsp\","+LF);
		grdbuf2.append("		type: \"POST\","+LF);
		grdbuf2.append("		contentType: defaultContentType,"+LF);
		grdbuf2.append("		data: $(fs_"+gridname+"form).serialize(), "+LF);
		grdbuf2.append("		dataType: \"html\","+LF);
		// Define transport error message
		grdbuf2.append("		error : function(transport) { "+LF);
		grdbuf2.append("			submitFailure(transport);  "+LF);
		grdbuf2.append("		},"+LF);
		grdbuf2.append("		success: function(data,status,xhr){ "+LF);
		grdbuf2.append("			stopWaiting();"+LF);
		gid = 12000;
		grdbuf2.append("			//#one time"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("			prepareGridContent(data);"+LF);
		gid = 12500;
		grdbuf2.append("			//#one less lonely girl"+LF);
		grdbuf2.append("			//#("+gid+") programmer code begin;"+LF);
		if(gidhat!=null) {

			StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
			if(pbuf!=null) grdbuf2.append(pbuf.toString());
			gidhat.remove(""+gid);
		}
		grdbuf2.append("			//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("		}"+LF);
		grdbuf2.append("	});"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function prepareGridContent(data) {"+LF);

		grdbuf2.append("	try {"+LF);
		gid = 12550;
		grdbuf2.append("		//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("		//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("		var xmldata = $.trim(data);"+LF);

		grdbuf2.append("		fs"+gridname+".clearAll();"+LF);

		grdbuf2.append("		fs"+gridname+".loadXMLString(xmldata);"+LF);

		gid = 12600;
		grdbuf2.append("		//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("		//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("	}catch(ex) { }"+LF);

		gid = 12650;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);

		grdbuf2.append("}"+LF);

		grdbuf2.append("function fs_changingLanguage(fs_Language) {"+LF);

		grdbuf2.append("	fs_switchGridLanguage(fs"+gridname+",\""+gridname+"\",\""+getProgramName()+"\",fs_Language);"+LF);

		gid = 12750;
		grdbuf2.append("	//#book of love"+LF);
		grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
	   	if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function fsCellValidate(grid,rowIdx,colIdx,newValue,oldValue) {"+LF);
		gid = 13000;
		grdbuf2.append("	//#you can count on me"+LF);
	   	grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
	   	if(gidhat!=null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf!=null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
		}
		grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
		grdbuf2.append("	return true;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function exportGridToExcel() {"+LF);
		grdbuf2.append("	var fs_params = null;"+LF);
		gid = 13500;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".toExcel(\"../excel\",\""+getProgramName()+"_dex.xls\",fs_params);"+LF);
		gid = 14000;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append("function exportGridToPDF() {"+LF);
		grdbuf2.append("	var fs_params = null;"+LF);
		gid = 14500;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("	fs"+gridname+".toPDF(\"../pdf\",\""+getProgramName()+"_dpf.pdf\",fs_params);"+LF);
		gid = 15000;
		grdbuf2.append("	//#(" + gid + ") programmer code begin;"+LF);
	   	if(gidhat != null) {

		    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
		    if(pbuf != null) grdbuf2.append(pbuf.toString());
		    gidhat.remove(""+gid);
	    	}
		grdbuf2.append("	//#(" + gid + ") programmer code end;"+LF);
		grdbuf2.append("}"+LF);

		grdbuf2.append(sbuf.toString());

		gid = 16000;
		grdbuf2.append("//#a new day has come"+LF);
		grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
   		if(gidhat!=null) {

	    StringBuffer pbuf = (StringBuffer)gidhat.get(""+gid);
	    if(pbuf!=null) grdbuf2.append(pbuf.toString());
	    gidhat.remove(""+gid);
		}
		grdbuf2.append("//#("+gid+") programmer code end;"+LF);

		grdbuf3.append("<table id=\"recinfotable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
		grdbuf3.append("	<tr><td id=\"recinfoArea\"></td></tr>"+LF);
		grdbuf3.append("</table>"+LF);

		grdbuf3.append("<form name=\"fs_"+gridname+"form\" id=\"fs_"+gridname+"form\" action=\""+getProgramName()+"_gc.jsp\" autocomplete=\"off\">"+LF);
		grdbuf3.append("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\">"+LF);
		grdbuf3.append("	<tr>"+LF);
		grdbuf3.append("		<td>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsXml\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsXmldata\" value=\"true\"></input>"+LF);
		grdbuf3.append("			<input type=\"hidden\" name=\"fsDatatype\"></input>"+LF);
		grdbuf3.append("		</td>"+LF);
		grdbuf3.append("	</tr>"+LF);
		grdbuf3.append("	<tr><td>");
		grdbuf3.append("<div id=\""+gridname+"\" width=\"100%\" height=\"350px\"></div>");
		grdbuf3.append("</td></tr>"+LF);
		grdbuf3.append("</table>"+LF);
		grdbuf3.append("</form>"+LF);

		grdbuf3.append("<table id=\"pagingtable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
		grdbuf3.append("	<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr>"+LF);
		grdbuf3.append("</table>"+LF);

		pid = 150000;
		grdbuf3.append("<%"+LF);
		grdbuf3.append("//#the end of the world?"+LF);
		grdbuf3.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {

			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) grdbuf3.append(pbuf.toString());
			pidhat.remove(""+pid);
		}
		grdbuf3.append("//#("+pid+") programmer code end;"+LF);
		grdbuf3.append("%>"+LF);

		outbuf.append(grdbuf3.toString());
		}
	}

	return outbuf;
	}

/**
 * Builds the HTML, JSP and grid-script output for detail screens, with their headers,
 * rows, paging and generated JavaScript.
 */

	/** Builds the XGrid detail screen. */
	protected StringBuffer generateDetailHtmlXGridScreen(Hashtable pidhat,Hashtable hashfields,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,String mainFormName,Hashtable fieldHat,Map labelMap,StringBuffer grdbuf1,StringBuffer grdbuf2,StringBuffer grdbuf3,StringBuffer grdbuf4,Map gidhat,boolean subgridflag ) throws Exception {
		if(scrlist==null) return null;
		formName = null;//clear temporary
		StringBuffer outbuf = null;
		int pid = 10000;
		chapter = 0; limit = 0;
		String xclick = null,xmessage=null,eclick = null,emessage = null;
		if(scrlist.size()>0) {
			gridEntryFlag = false;
			System.out.println("generate page ... "+tagName);
			Hashtable fnamehat = new Hashtable();

			int i = 0;
			Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
			if(scrhat==null) return outbuf;
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			Vector scrvec = (Vector)scrhat.get(tagName); /* bring up the input lines */
			if(scrvec==null) return outbuf;
			String gridname = "gridview", gridheight = "375";
			if(scrhat.get("gridname")!=null) gridname = (String)scrhat.get("gridname");
			if(scrhat.get("gridheight")!=null) gridheight = (String)scrhat.get("gridheight");
			/* form name */
			String formname = (String)scrhat.get("name");
			if(formname==null || formname.equals("")) formname = "detform"+(i+1);
			formName = formname;
			try { chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) { }
			try { limit = Integer.parseInt((String)scrhat.get("limit")); } catch(Exception ex) { }
			/* grouper */
			String grouper = (String)scrhat.get("grouper");
			/* target */
			target = (String)scrhat.get("target");
			String seqnoflag = (String)scrhat.get("seqno");
			StringBuffer tbuf = new StringBuffer();
			if(target!=null && !target.trim().equals("")) {
				String tw = (String)scrhat.get("targetwidth");
				String th = (String)scrhat.get("targetheight");
				if(target.equalsIgnoreCase("true")) target = getProgramName()+tagName+"window";
				tbuf.append("luanchWindow('"+target+"'");
				if(tw!=null && !tw.equals("")) tbuf.append((","+tw));
				if(th!=null && !th.equals("")) {
					if(tw==null || tw.equals("")) tbuf.append(",0");
					tbuf.append((","+th));
				}
				tbuf.append(")");
			}
			/* insert */
			String insert = (String)scrhat.get("insert");
			String insclass = (String)scrhat.get("insertclass");
			String instclass = (String)scrhat.get("instableclass");
			String insrclass = (String)scrhat.get("insrowclass");
			String inscclass = (String)scrhat.get("inscolclass");
			if(instclass==null) instclass = "instableclass";
			if(insrclass==null) insrclass = "insrowclass";
			if(inscclass==null) inscclass = "inscolclass";
			/* addon table */
			String addon = (String)scrhat.get("addontable");
			String defmode = (String)scrhat.get("defaultmode");
			if(defmode==null || defmode.trim().equals("")) defmode = "add";
			int defrows = 0;
			try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) { }
			outbuf = new StringBuffer();
			StringBuffer buf1 = new StringBuffer();
			StringBuffer buf2 = new StringBuffer();
			StringBuffer buf3 = new StringBuffer();
			StringBuffer buf8 = new StringBuffer();
			String insformname = "fs_"+formname;
			boolean found = false,iflag = false;
			int totalcol = 0;
			if(scrvec.size()>0) { //input field

				StringBuffer buf4 = new StringBuffer();
				StringBuffer buf5 = new StringBuffer();
				StringBuffer buf6 = new StringBuffer();
				if(grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					buf5.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				//top class find first
				int j= 0,k,ksz,jsz = scrvec.size();
				for(j = 0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("action");
					if(rowvec==null) continue;
					found = true;
					buf5 = new StringBuffer();
					String rowclass = (String)rowhat.get("rowclass"); if(rowclass==null) rowclass = getDefault("rowclass");
					String colclass = (String)rowhat.get("colclass"); if(colclass==null) colclass = getDefault("columnclass");
					String tclass = (String)rowhat.get("dclass"); if(tclass==null) tclass = getDefault("tableclass");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						buf5.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf5.append("<table cellspacing=\"0\"");
					if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon+"");
					buf5.append(">"+LF);
					buf5.append("<tr><td>"+LF);
					buf4.append("	<tr");
					if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					String instr = null;
					int type;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) {
							String xmlbypass = (String)inhat.get("XMLBYPASS");
							if(xmlbypass!=null) buf4.append(xmlbypass+LF);
							continue;
						}
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						type = inf.getActionType();
						if(type==99) {
							instr = inf.parseInput();
							buf4.append("	<td");
							if(colclass!=null) { buf4.append(" class=\""+colclass+"\""); }
							buf4.append(">"+LF);
							buf4.append("		"+instr+LF);
							buf4.append("	</td>"+LF);
						} else if(type==97) {
							if(inf.isActionTag()) {
								instr = inf.parseInput();
								buf4.append("	<td");
								if(colclass!=null) { buf4.append(" class=\""+colclass+"\""); }
								buf4.append(">"+LF);
								buf4.append("			"+instr+LF);
								buf4.append("	</td>"+LF);
							}
						}
					} //end of for(k) loop
					buf4.append("	</tr>"+LF);
					break;
				} //end of for(j) loop
				if(found) {
					iflag = true;
					BeanInput hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					hidden.setCode(defmode);
					String actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag) {
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr = hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					pid = 120000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(""+pid);
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
					buf1.append(buf4.toString());
					pid = 130000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(""+pid);
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				} else if(!((insert==null || insert.equals("")))) {
					iflag = true;
					BeanInput hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						buf1.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf1.append("<table cellspacing=\"0\"");
					if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					buf1.append("<tr><td>"+LF);
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					hidden.setCode(defmode);
					String actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr = hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag) {
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr = hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr = hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
						actstr = hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					Hashtable bhat1 = new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if(insclass!=null) bhat1.put("class",insclass);
					BeanInput btn1 = new BeanInput(bhat1);
					buf1.append("	<tr");
					if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					buf1.append("		<td");
					if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					buf1.append("			"+btn1.parseInput()+LF);
					buf1.append("		</td>"+LF);
					buf1.append("	</tr>"+LF);
				} //end of if(found) statement
				if(!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					buf6.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf6.append("<table id=\"fsDetailTable");
				buf6.append(i+1);
				buf6.append("\"");
				String tclass = (String)scrhat.get("detclass");
				if(tclass==null) tclass = (String)scrhat.get("class");
				if(tclass==null) tclass = getDefault("detailtableclass");
				if(tclass!=null) {
					buf6.append(" class=\"");
					buf6.append(tclass);
					buf6.append("\"");
				}
				String addont = (String)scrhat.get("addondettable");
				if(addont==null) addont = addon;
				if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont+"");
				buf6.append(" cellspacing=\"0\"");
				buf6.append(">"+LF);
				buf6.append("<tbody id=\"fsDetailTableBody");
				buf6.append(i+1);
				buf6.append("\">"+LF);
				buf6.append("<tr");
				String headclass = (String)scrhat.get("headclass");
				String rowclass = (String)scrhat.get("rowclass"); if(rowclass==null) rowclass = getDefault("rowclass");
				if(headclass==null) headclass = rowclass;
				if(headclass!=null) {
					buf6.append(" class=\"");
					buf6.append(headclass);
					buf6.append("\"");
				}
				buf6.append(">"+LF);
				String thclass = (String)scrhat.get("thclass");
				if(thclass==null) thclass = "dhclass";
				//no of row
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
					labelbuf.append("		"+BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel")+LF);
					buf6.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol ++;
				}
				if(labelMap==null) labelMap = new TreeMap();
				//now second pass of j
				String label;
				String hdd,showcol,hiding,grouping,ialign;
				boolean orderFlag=false,gflag=false,hflag, bflag;
				int index=0;
				jsz = scrvec.size();
				for(j=0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("input");
					String order = (String)rowhat.get("order");
					if(order!=null && order.trim().equals("true")) orderFlag =true;
					if(rowvec==null) continue;
					//[showcolumn]
					showcol = (String)rowhat.get("show");
					if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
					//[hiddencolumn]
					hiding = (String)rowhat.get("hidden");
					hflag = (hiding!=null && hiding.equalsIgnoreCase("true"));
					grouping = (String)rowhat.get("grouping");
					ialign = (String)rowhat.get("itemalign");
					gflag = !(grouping!=null && grouping.equalsIgnoreCase("false")); //default
					if(gflag && !hflag) {
						buf6.append("	<th class=\""+thclass+"\">");
					}
					bflag = false;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						hdd = inf.get("hidden");
						//hidden column
						if((hdd!=null && hdd.equalsIgnoreCase("true"))) {
							bflag = true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						//visible column
						showcol = inf.get("show");//showing filter
						if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
						if(inf.getActionType()==99) { //no button
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						if(fnamehat.get(inf.getName())!=null) continue; //no duplicate
						label = inf.getLabel();
						String htitle = inf.get("title");
						if(htitle!=null && !htitle.trim().equals("")) label = htitle;
						else if((label==null || label.trim().equals("")) && inf.get("caption")!=null) {
							label = inf.get("caption");
						}
						KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
						kp.input = inf;
						if(ialign!=null && !ialign.trim().equals("")) kp.align = ialign;
						labelMap.put(new Integer(index++), kp);
						String fieldset = (String)rowhat.get("fieldset");
						if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;
						if(order!=null && order.trim().equals("true")) {
							if(!gflag) buf6.append("	<th class=\""+thclass+"\">");
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
							String labeltag = BeanInput.parseLabelTag(label, inf.getName()+"_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label, inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+labeltag+"</a>");
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol ++;
							}
							bflag = true;
						} else {
							if(!gflag) buf6.append("	<th class=\""+thclass+"\">");
							String labeltag = BeanInput.parseLabelTag(label, inf.getName()+"_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label, inf.getName()+"_headerlabel")+LF);
							buf6.append(labeltag);
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol ++;
							}
							bflag = true;
						}
						fnamehat.put(inf.getName(),inf.getName());
					} //end of k loop
					if(!bflag) buf6.append("&nbsp;");
					if(gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol ++;
					}
				} //end of j symbolizing labels
				//buffer to header screens
				buf6.append("<%"+LF);
				pid = 30001;
				buf6.append("//#you've got a way to add header"+LF);
				buf6.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf6.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf6.append("//#("+pid+") programmer code end;"+LF);
				buf6.append("%>"+LF);
				buf6.append("</tr>"+LF);
				if(defrows>0) buf2.append(buf6.toString());
				//beginning of detail shedding
				buf2.append("<%"+LF);
				buf2.append("{"+LF);
				pid = 40000;
				buf2.append("//#initialize code begin standing still"+LF);
				buf2.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf2.append("//#("+pid+") programmer code end;"+LF);
				if(defrows>0) buf2.append("int fsLines = 0;"+LF);
				String belement = "elements";
				String bvar = "fsElements";
				if(tagName.equals("master")) { belement ="masters"; bvar = "fsMasters"; }
				buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
				buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
				buf2.append("if("+bvar+"!=null) { "+LF);
				pid = 50000;
				buf2.append("	//#assign value to variables what took you so long?"+LF);
				buf2.append("	//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf2.append("	//#("+pid+") programmer code end;"+LF);
				if(orderFlag) {
					buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
					buf2.append("	if(fsSorter!=null) {"+LF);
					buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);
					if(chapter>0) {
						if(isNewCored()) {
							buf2.append("		fsGlobal.obtainPage(request);"+LF);
						} else {
							buf2.append("		fsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
						}
					}
					buf2.append("	}"+LF);
				}
				if(defrows<=0) {
				buf2.append("%>"+LF);
				buf2.append(buf6.toString());
				buf2.append("<%"+LF);
				buf2.append("	int fsLines = 0;"+LF);
				}
				if(chapter>0 || ((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) buf2.append("	int fsRows = 0;"+LF);
				buf2.append("	String fsRowclass = \"\";"+LF);
				buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
				String abean = "fs"+getDetailBean();
				buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if(chapter>0 || ((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) {
					buf2.append("		fsRows++;"+LF);
				}
				if(chapter>0) {
					if(isNewCored()) {
						buf2.append("		if(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
					} else {
						buf2.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
						buf2.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
						buf2.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
						buf2.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
						buf2.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
						buf2.append("		}"+LF);
					}
				}
				buf2.append("		if("+abean+"!=null) {"+LF);
				buf3.append("			fsLines++;"+LF);
				buf3.append("			fsRowclass = \"odd\";"+LF);
				buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
				pid = 60000;
				buf3.append("			//#increase instruction supreme"+LF);
				buf3.append("			//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf3.append("			//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				buf8.append("<tr");
				if(rowclass!=null) {
					buf8.append(" class=\"");
					buf8.append("<%=fsRowclass%> ");
					buf8.append(rowclass);
					buf8.append("\"");
				}
				buf8.append(">"+LF);
				buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
				if(target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				buf8.append(">"+LF);
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr = hidden.parseInput();
				buf8.append("	"+actstr+LF);
				hidden.setCode(null);
				if(activityFlag) {
					hidden.setName("fsActivity");
					actstr = hidden.parseInput("fsAccessor");
					buf8.append("	"+actstr+LF);
				}
				if(chapter>0) {
					hidden.setName("fsChapter");
					hidden.setCode(""+chapter);
					actstr = hidden.parseInput();
					buf8.append("	"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf8.append("	"+actstr+LF);
					if(limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+limit);
						actstr = hidden.parseInput();
						buf8.append("	"+actstr+LF);
					}
				}
				if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
					hidden.setName("fsTarget");
					hidden.setCode((target!=null && !target.trim().equals("")) ? target : mainTarget);
					actstr = hidden.parseInput();
					buf8.append("	"+actstr+LF);
				}
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				fnamehat.clear();
				jsz = scrvec.size();
				for(j= 0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					Vector rowvec = (Vector)rowhat.get("input");
					if(rowvec==null) continue;
					//[showcolumn]
					showcol = (String)rowhat.get("show");
					grouping = (String)rowhat.get("grouping");
					gflag = !(grouping!=null && grouping.equalsIgnoreCase("false")); //default
					String colclass = (String)rowhat.get("dcolclass"); if(colclass==null) colclass = getDefault("columnclass");
					ialign  = (String)rowhat.get("itemalign");
					//check hide field
					StringBuffer abuf = new StringBuffer();
					boolean hideflag = false;
					ksz = rowvec.size();
					for(k= 0;k<ksz;k++) {
						Hashtable inhat = (Hashtable)rowvec.elementAt(k);
						String xmltag = (String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						BeanInput inf = new BeanInput(inhat);
						if(inf==null) continue;
						hideflag = false;
						//check hidden field
						String hide = inf.get("hidden");
						if(hide!=null && hide.equalsIgnoreCase("true")) {
							hideflag = true;
							BeanInput hinput = new BeanInput();
							hinput.setTag("hidden");
							hinput.setType("string");
							hinput.setName(inf.getName());
							String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
							buf2.append("			"+astr+LF);
							String bstr = "<%=fs_"+inf.getName()+"%>";
							hinput.setCode(bstr);
							astr = hinput.parseInput();
							abuf.append("	"+astr+LF);
						} else {
							//check if showing
							boolean display = true;
							String showing = inf.get("show");
							if(showing!=null && showing.equalsIgnoreCase("false")) display = false;
							String instr = null;
							int type = inf.getActionType();
							if(type==99) {
								instr = inf.parseInput();
								if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
								if(display) abuf.append("		"+instr+LF);
								String kind = inf.get("kind");
								if("delete".equals(inf.getAction())||"delete".equals(kind)) {
									xclick = inf.getXClick();
									xmessage = inf.getMessage();
								}
								if("edit".equals(kind)) {
									eclick = inf.getXClick();
									emessage = inf.getMessage();
								}
							} else if(type==98) {
								if(fnamehat.get(inf.getName())==null) {
									String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+astr+LF);
									String bstr = "<%=fs_"+inf.getName()+"%>";
									instr = inf.parseInput(null,true);
									buf1.append("	"+instr+LF);
									inf.setCode(bstr);
									instr = inf.parseInput(null,true);
									if(showcol!=null && showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
									else {
										abuf.append("		"+instr+LF);
										if(display) abuf.append("		"+bstr+LF);
									}
								}
							} else if(type==97) {
								if(fnamehat.get(inf.getName())==null) {
									hidden.setName(inf.getName());
									hidden.setTag("hidden");
									hidden.setCode(null);
									String actstr2 = hidden.parseInput();
									buf1.append("	"+actstr2+LF);
									String astr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+astr+LF);
									String bstr = "<%=fs_"+inf.getName()+"%>";
									hidden.setCode(bstr);
									instr = hidden.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) buf8.append("	"+instr+LF);
									else {
										abuf.append("		"+instr+LF);
										if(display) {
											inf.setLabel(bstr);
											boolean required = inf.isRequired();
											inf.setRequired(false);
											//choice box click
											if(inf.getTag().equals("checkbox")) {
												Hashtable bhat = new Hashtable();
												bhat.put("value",inf.get("value"));
												bhat.put("caption"," ");
												if(inf.get("boxclick")!=null) bhat.put("onclick",inf.get("boxclick"));
												bhat.put("tagid",inf.getName()+"_box");
												BeanInput box = new BeanInput(bhat);
												box.setName(inf.getName()+"_box");
												box.setTag(inf.getTag());
												box.setCode(bstr);
												instr = box.parseInput();
											} else if(inf.getAction()!=null && !inf.getAction().equals("")) {
												String addonclick = (String)inhat.get("addonclick");
												if(addonclick==null) inhat.put("addonclick","submit();");
												instr = inf.parseAnchor(null,null,"_detlabel");
												if(addonclick==null) inhat.remove("addonclick");
											} else {
												instr = inf.parseLabel(null,null,"_detlabel");
											}
											abuf.append("		"+instr+LF);
											inf.setRequired(required);
										}
									}
								}
							}
						}
						fnamehat.put(inf.getName(),inf.getName());
						//breaking a column
						if(!gflag && !abuf.toString().equals("")) {
							if(!hideflag) {
								buf8.append("	<td");
								if(colclass!=null) { buf8.append(" class=\""+colclass+"\""); }
								if(ialign!=null) { buf8.append(" align=\""+ialign+"\""); }
								buf8.append(">"+LF);
								buf8.append(abuf.toString());
								buf8.append("	</td>"+LF);
							} else buf8.append(abuf.toString());
							abuf = new StringBuffer();
						}
					} //end of k loop
					if(gflag && !abuf.toString().equals("")) {
						if(!hideflag) {
							buf8.append("	<td");
							if(colclass!=null) { buf8.append(" class=\""+colclass+"\""); }
							if(ialign!=null) { buf8.append(" align=\""+ialign+"\""); }
							buf8.append(">"+LF);
							buf8.append(abuf.toString());
							buf8.append("	</td>"+LF);
						} else buf8.append(abuf.toString());
					}
				} //end of j loop
				buf3.append(buf8.toString());
				buf3.append("<%"+LF);
				pid = 70000;
				buf3.append("//#may it be any columns"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				buf3.append("	</form>"+LF);
				buf3.append("</tr>"+LF);
				buf3.append("	<%}%>"+LF); //closing detail columns
				buf3.append("<%}%>"+LF);
				if(defrows>0) {
					int arows = defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
					buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
					buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
					buf3.append("	fsRowclass = \"odd\";"+LF);
					buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
					buf3.append("%>"+LF);
					buf3.append("<tr");
					if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
					buf3.append(">"+LF);
					buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
					buf3.append("	<td>&nbsp;</td>"+LF);
					buf3.append("	<%}%>"+LF);
					buf3.append("</tr>"+LF);
					buf3.append("<%}%>"+LF);
				}
				buf3.append("<%"+LF);
				pid = 80000;
				buf3.append("//#even if you need more rows"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				buf3.append("</tbody>"+LF);
				buf3.append("</td></tr>"+LF);
				buf3.append("</table>"+LF);
				if(grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				//detail row chapter row
				if(chapter>0) {
					if(isNewCored()) {
						buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
					} else {
						buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
					}
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
					buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					buf3.append("	<center>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
					buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
					if(((target!=null && !target.trim().equals(""))) || ((mainTarget!=null && !mainTarget.trim().equals("")))) {
						String atarget = (target!=null && !target.trim().equals("")) ? target : mainTarget;
						buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
					}
					if(activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
						buf3.append("		"+actstr+LF);
					}
					if(limit>0) {
						buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
					}
					buf3.append("	<%int fsPageNumber = 0;"+LF);
					if(limit>0) {
						buf3.append("	int fsPageNo = 0;"+LF);
						buf3.append("	int fsTotalPage = 0;"+LF);
						buf3.append("	if(fsGlobal.parseFsLimit()>0) {"+LF);
						buf3.append("		fsTotalPage = fsRows / fsGlobal.parseFsLimit();"+LF);
						buf3.append("		if((fsRows % fsGlobal.parseFsLimit()) > 0) fsTotalPage++;"+LF);
						buf3.append("		if(fsGlobal.parseFsPage()>fsGlobal.parseFsLimit()) {%>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
						buf3.append("		<%}"+LF);
						buf3.append("	}"+LF);
					}
					buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.parseFsChapter()) {"+LF);
					buf3.append("		fsPageNumber++;"+LF);
					if(limit>0) {
						buf3.append("		if(fsGlobal.parseFsLimit()>0) {"+LF);
						buf3.append("			if(fsPageNumber <= (fsGlobal.parseFsPage()-fsGlobal.parseFsLimit())) continue;"+LF);
						buf3.append("			fsPageNo++;"+LF);
						buf3.append("			if(fsGlobal.parseFsLimit()<fsPageNo) {%>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
						buf3.append("				<%break;"+LF);
						buf3.append("			}"+LF);
						buf3.append("		}"+LF);
					}
					buf3.append("		String fsStyle = \"\";"+LF);
					buf3.append("		if(fsGlobal.parseFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
					buf3.append("	%>"+LF);
					buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
					buf3.append("	<%}%>"+LF);
					if(limit>0) {
						buf3.append("	<%if(fsGlobal.parseFsLimit()<fsPageNo) {"+LF);
						buf3.append("		fsPageNumber = 0;"+LF);
						buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
						buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
						buf3.append("	<%}%>"+LF);
					} 
					buf3.append("	</center>"+LF);
					buf3.append("	</td></tr>"+LF);
					buf3.append("	</form>"+LF);
					buf3.append("</table>"+LF);
					buf3.append("<%}%>"+LF);
				}
				buf3.append("<%"+LF);
				pid = 90000;
				buf3.append("//#any suggestion when it's over"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("}");
				if(defrows>0) {
					int arows = defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
					buf3.append(" else {"+LF);
					buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
					buf3.append("		String fsRowclass = \"odd\";"+LF);
					buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);
					buf3.append("<tr");
					if(rowclass!=null) { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
					buf3.append(">"+LF);
					buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
					buf3.append("	<td>&nbsp;</td>"+LF);
					buf3.append("		<%}%>"+LF);
					buf3.append("	<%}%>"+LF);
					buf3.append("</tbody>"+LF);
					buf3.append("</td></tr>"+LF);
					buf3.append("</table>"+LF);
					if(grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
					buf3.append("<%"+LF);
					pid = 100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(""+pid);
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				} else {
					buf3.append(" else {"+LF);
					pid = 100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(""+pid);
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				}
				buf3.append("}");
				buf3.append("%>"+LF);
				/* screen routine */
				pid = 20000;
				buf1.append("<%"+LF);
				buf1.append("//#any action command controller right here waiting"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				buf1.append(" </form>"+LF);
				buf1.append("</table>"+LF);
				pid = 110000;
				buf1.append("<%"+LF);
				buf1.append("//#try to control this form yourself"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				pid = 10000;
				outbuf.append("<%"+LF);
				outbuf.append("//#header awaiting we've got it going on"+LF);
				outbuf.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) outbuf.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				outbuf.append("//#("+pid+") programmer code end;"+LF);
				outbuf.append("%>"+LF);
				if(iflag) outbuf.append(buf1.toString());
				if(grdbuf1==null) grdbuf1 = new StringBuffer();
				if(grdbuf2==null) grdbuf2 = new StringBuffer();
				if(grdbuf3==null) grdbuf3 = new StringBuffer();
				if(grdbuf4==null) grdbuf4 = new StringBuffer();
				StringBuffer gbuf1 = new StringBuffer();
				StringBuffer gbuf2 = new StringBuffer();
				StringBuffer gbuf3 = new StringBuffer();
				StringBuffer gbuf4 = new StringBuffer();
				StringBuffer gbuf5 = new StringBuffer();
				StringBuffer gbuf7 = new StringBuffer();
				StringBuffer gbuf8 = new StringBuffer();
				//no. of line
				if(((seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))) {
					grdbuf4.append("<cell />");
					gbuf1.append("#");
					gbuf2.append("right");
					gbuf3.append("cntr");
					gbuf4.append("na");
					gbuf5.append("50");
					gbuf8.append("seqno");
				}
				Iterator it = labelMap.keySet().iterator();
				while(it.hasNext()) {
					Integer key = (Integer)it.next();
					KeyPair kp = (KeyPair)labelMap.get(key);
					if(!gbuf1.toString().equals("")) gbuf1.append(",");
					if(!gbuf2.toString().equals("")) gbuf2.append(",");
					if(!gbuf3.toString().equals("")) gbuf3.append(",");
					if(!gbuf4.toString().equals("")) gbuf4.append(",");
					if(!gbuf5.toString().equals("")) gbuf5.append(",");
					if(!gbuf8.toString().equals("")) gbuf8.append(",");
					gbuf1.append(kp.value);
					gbuf2.append(kp.align); // left right center
					gbuf3.append("ro");
					gbuf4.append(kp.sorting);
					String width = "150";
					if(kp.input!=null && kp.input.getWidth()!=null && kp.input.getWidth().length()>0) width = kp.input.getWidth();
					gbuf5.append(width);
					if(grdbuf1.toString().length()>0) grdbuf1.append(",");
					grdbuf1.append("\""+kp.key+"\"");
					gbuf8.append(kp.key);
				}
				int gid = 5000;
				grdbuf2.append("//#same old brand new"+LF);
				grdbuf2.append("//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("var fs"+gridname+" = null; "+LF);
				grdbuf2.append("function fsCreateGridView() {"+LF);
				grdbuf2.append("	fs"+gridname+" = new dhtmlXGridObject(\""+gridname+"\");"+LF);
				grdbuf2.append("	fs"+gridname+".setImagePath(\"../xgrid/images/\");"+LF);
				grdbuf2.append("	fs"+gridname+".setHeader(\""+gbuf1.toString()+"\");"+LF);
				grdbuf2.append("	fs"+gridname+".setSkin(\"xp\");"+LF);
				grdbuf2.append("	fs"+gridname+".enableAlterCss(\"event\",\"odd\");"+LF);
				grdbuf2.append("	fs"+gridname+".setColAlign(\""+gbuf2.toString()+"\");"+LF);
				grdbuf2.append("	fs"+gridname+".setColTypes(\""+gbuf3.toString()+"\");"+LF);
				grdbuf2.append("	fs"+gridname+".setColSorting(\""+gbuf4.toString()+"\");"+LF);
				grdbuf2.append("	fs"+gridname+".setInitWidths(\""+gbuf5.toString()+"\");"+LF);
				if(chapter>0) {
					if(limit<=0) limit = 5;
					grdbuf2.append("	fs"+gridname+".enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true);"+LF);
				}
				grdbuf2.append("	fs"+gridname+".pagesPrefix = \"\";"+LF);
				grdbuf2.append("	fs"+gridname+".recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
				grdbuf2.append("	fs"+gridname+".setEditable(false);"+LF);
				grdbuf2.append("	fs"+gridname+".enableEditEvents(true,true,false);"+LF);
				grdbuf2.append("	fs"+gridname+".enableRowsHover(true,\"ui-state-highlight\");"+LF);
				//on click event
				grdbuf2.append("	fs"+gridname+".attachEvent(\"onRowDblClicked\", function(rowIndex,coIumnIndex){"+LF);
				gid = 6000;
				grdbuf2.append("		//#club can't handle me"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		editingRecord(rowIndex);"+LF);
				gid = 7000;
				grdbuf2.append("		//#can't say i love you"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append(" 	});"+LF);
				grdbuf2.append(gbuf7.toString());
				grdbuf2.append("	fs"+gridname+".setColumnNames(\""+gbuf8.toString()+"\");"+LF);
				gid = 8000;
				grdbuf2.append("	//#initialize grid black or white"+LF);
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	fs"+gridname+".init();"+LF);
				grdbuf2.append("}"+LF);
				//get field names
				StringBuffer gbuf6 = new StringBuffer();
				Enumeration enf = fieldHat.keys();
				while(enf.hasMoreElements()) {
					String key = (String)enf.nextElement();
					if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
					gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
				}
				//make grid
				grdbuf2.append("function getGridView() { return fs"+gridname+"; }"+LF);
				grdbuf2.append("function prepareGridContent(data,curpage) {"+LF);
				grdbuf2.append("	try {"+LF);
				grdbuf2.append("		if(!curpage) curpage = fs"+gridname+".currentPage;"+LF);
				gid = 9000;
				grdbuf2.append("		//#chasing the sun"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		var xmldata = $.trim(data);"+LF);
				grdbuf2.append("		fs"+gridname+".clearAll();"+LF);
				grdbuf2.append("		fs"+gridname+".loadXMLString(xmldata);"+LF);
				grdbuf2.append("		setTimeout(function() { fs"+gridname+".changePage(curpage); },500);"+LF);
				gid = 10000;
				grdbuf2.append("		//#so big"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}catch(ex) { }"+LF);
				gid = 11000;
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function editingRecord(rowIndex) {"+LF);
				grdbuf2.append("	if(!rowIndex) rowIndex = fs"+gridname+".getSelectedRowId();"+LF);
				grdbuf2.append("	if(rowIndex) {"+LF);
				gid = 12000;
				grdbuf2.append("		//#top of the world"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				if(eclick!=null && eclick.trim().length()>0) {
					grdbuf2.append("		"+eclick+LF);
				} else if(emessage!=null && emessage.trim().length()>0) {
					grdbuf2.append("		if(!confirm('"+emessage+"')) return;"+LF);
				}
				gid = 13000;
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		fslistform.fsAction.value='view';"+LF);
				grdbuf2.append("		fslistform.fsRowid.value=\"\"+rowIndex;"+LF);
				grdbuf2.append("		submitDetail(fslistform,rowIndex);"+LF);
				gid = 14000;
				grdbuf2.append("		//#another you, another me, another now"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}"+LF);
				gid = 15000;
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function deletingRecord(rowIndex) {"+LF);
				grdbuf2.append("	if(!rowIndex) rowIndex = fs"+gridname+".getSelectedRowId();"+LF);
				grdbuf2.append("	if(rowIndex) {"+LF);
				gid = 16000;
				grdbuf2.append("		//#move like jagger"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				if(xclick!=null && xclick.trim().length()>0) {
					grdbuf2.append("		"+xclick+LF);
				} else if(xmessage!=null && xmessage.trim().length()>0) {
					grdbuf2.append("		if(!confirm('"+xmessage+"')) return;"+LF);
				} else {
					grdbuf2.append("		if(!confirm('Do you want to DELETE?')) return;"+LF);
				}
				gid = 17000;
				grdbuf2.append("		//#whistle"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("		fslistform.fsAction.value='delete';"+LF);
				grdbuf2.append("		fslistform.fsRowid.value=\"\"+rowIndex;"+LF);
				grdbuf2.append("		submitDetail(fslistform,rowIndex);"+LF);
				gid = 18000;
				grdbuf2.append("		//#bedroom audio"+LF);
				grdbuf2.append("		//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("		//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("	}"+LF);
				gid = 19000;
				grdbuf2.append("	//#i like it like that"+LF);
				grdbuf2.append("	//#("+gid+") programmer code begin;"+LF);
				if(gidhat!=null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid+"");
					if(pbuf!=null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid+"");
				}
				grdbuf2.append("	//#("+gid+") programmer code end;"+LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function exportGridToExcel() {"+LF);
				grdbuf2.append("	var fs_params = null;"+LF);
				gid = 20000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("	fs"+gridname+".toExcel(\"../excel\",\""+getProgramName()+"_dex.xls\",fs_params);"+LF);
				gid = 21000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function exportGridToPDF() {"+LF);
				grdbuf2.append("	var fs_params = null;"+LF);
				gid = 22000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("	fs"+gridname+".toPDF(\"../pdf\",\""+getProgramName()+"_dpf.pdf\",fs_params);"+LF);
				gid = 23000;
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				grdbuf2.append("function fs_changingLanguage(fs_Language) {"+LF);
				grdbuf2.append("	fs_switchGridLanguage(fsgridview,\""+gridname+"\",\""+getProgramName()+"\",fs_Language);"+LF);
				gid = 24000;
				grdbuf2.append("	//#book of love"+ LF);
				grdbuf2.append("	//#(" + gid + ") programmer code begin;"+ LF);
				if (gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("	//#(" + gid + ") programmer code end;"+ LF);
				grdbuf2.append("}"+LF);
				gid = 25000;
				grdbuf2.append("//#a new day has come"+LF);
				grdbuf2.append("//#(" + gid + ") programmer code begin;"+ LF);
				if(gidhat != null) {
					StringBuffer pbuf = (StringBuffer)gidhat.get(gid + "");
					if(pbuf != null) grdbuf2.append(pbuf.toString());
					gidhat.remove(gid + "");
				}
				grdbuf2.append("//#(" + gid + ") programmer code end;"+ LF);
				grdbuf3.append("<table id=\"recinfotable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
				grdbuf3.append("	<tr><td id=\"recinfoArea\"></td></tr>"+LF);
				grdbuf3.append("</table>"+LF);
				grdbuf3.append("<form name=\"fs_"+gridname+"form\" id=\"fs_"+gridname+"form\" action=\""+getProgramName()+"_gc.jsp\" autocomplete=\"off\">"+LF);
				grdbuf3.append("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\">"+LF);
				grdbuf3.append("	<tr>"+LF);
				grdbuf3.append("		<td>"+LF);
				grdbuf3.append("			<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>"+LF);
				grdbuf3.append("			<input type=\"hidden\" name=\"fsXml\" value=\"true\"></input>"+LF);
				grdbuf3.append("			<input type=\"hidden\" name=\"fsXmldata\" value=\"true\"></input>"+LF);
				grdbuf3.append("			<input type=\"hidden\" name=\"fsDatatype\"></input>"+LF);
				grdbuf3.append("		</td>"+LF);
				grdbuf3.append("	</tr>"+LF);
				grdbuf3.append("	<tr><td>");
				grdbuf3.append("<div id=\""+gridname+"\" width=\"100%\" height=\""+gridheight+"px\"></div>");
				grdbuf3.append("</td></tr>"+LF);
				grdbuf3.append("</table>"+LF);
				grdbuf3.append("</form>"+LF);
				grdbuf3.append("<table id=\"pagingtable\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
				grdbuf3.append("	<tr>"+LF);
				grdbuf3.append("		<td id=\"pagingArea\" width=\"100%\" align=\"center\"></td>"+LF);
				grdbuf3.append("		<td><input type=\"button\" name=\"editbutton\" class=\"buttonedit\" id=\"buttonediting\" onclick=\"editingRecord()\"></input></td>"+LF);
				grdbuf3.append("		<td><input type=\"button\" name=\"delbutton\" class=\"buttondelete\" id=\"buttondeleting\" onclick=\"deletingRecord()\"></input></td>"+LF);
				grdbuf3.append("	</tr>"+LF);
				grdbuf3.append("</table>"+LF);
				pid = 30000;
				grdbuf3.append("<%"+LF);
				grdbuf3.append("//#the end of the world?"+LF);
				grdbuf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if(pbuf!=null) grdbuf3.append(pbuf.toString());
					pidhat.remove(""+pid);
				}
				grdbuf3.append("//#("+pid+") programmer code end;"+LF);
				grdbuf3.append("%>"+LF);
				outbuf.append(grdbuf3.toString());
				return outbuf;
			} //end of input loop
		}
		return outbuf;
	}

	protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) throws Exception {
		return generateDetailScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf,showFields,getListform(),new StringBuffer());
	}


  protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist, String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields,String listform,StringBuffer dxbuffer) throws Exception {
    if(scrlist==null) return null;
    formName=null;
    StringBuffer buf = null;
    chapter = 0;
    limit = 0;
    int pid=10000;
    if(scrlist.size()>0) {
      gridEntryFlag=false;
      System.out.println("generate page ... " + tagName);
      Hashtable fnamehat = new Hashtable();
      int i=0;
      Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
      if(scrhat==null) return buf;
      setDetailTitle((String)scrhat.get("title"));
      setDetailBean((String)scrhat.get("bean"));
      Vector scrvec = (Vector)scrhat.get(tagName);
      if(scrvec == null) return buf;
      StringBuffer qbuf = null;
      String atype = (String)scrhat.get("type");
      String formname = (String)scrhat.get("name");
      if(formname == null || formname.equals("")) {
        formname = "detform" + (i+1);
      }
      formName = formname;
      String grouper = (String)scrhat.get("grouper");
      target = (String)scrhat.get("target");
      String seqnoflag = (String)scrhat.get("seqno");
      if(atype != null) {
        if (atype.equalsIgnoreCase("enquiry")) {
          qbuf = generateEnquiryScreen(scrlist, mainBeanName, tagName, mainPage);
        } else if(atype.equalsIgnoreCase("entrygrid")) {
          return generateGridScreen(pidhat,scrlist, mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
        } else if(atype.equalsIgnoreCase("xgrid")) {
          return new StringBuffer(atype);
        } else if (atype.equalsIgnoreCase("dxgrid")) {
          dxbuffer.append(atype);
        } else if (atype.equalsIgnoreCase("axgrid")) {
          dxbuffer.append(atype);
        }
      }
      try {
        chapter = Integer.parseInt((String)scrhat.get("chapter"));
      } catch(Exception neverMind) { }
      try {
        limit = Integer.parseInt((String)scrhat.get("limit"));
      } catch(Exception neverMind) { }
      String instclass = (String)scrhat.get("instableclass");
      String insrclass = (String)scrhat.get("insrowclass");
      String inscclass = (String)scrhat.get("inscolclass");
      if(instclass==null) instclass="instableclass";
      if(insrclass==null) insrclass="insrowclass";
      if(inscclass==null) inscclass="inscolclass";
      String addon = (String)scrhat.get("addontable");
      String defmode = (String)scrhat.get("defaultmode");
      if(defmode == null || defmode.trim().equals("")) defmode="add";
      int defrows = 0;
      try {
        defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
      } catch(Exception neverMind) { }
      buf = new StringBuffer();
      StringBuffer buf1 = new StringBuffer();
      StringBuffer buf2 = new StringBuffer();
      StringBuffer buf3 = new StringBuffer();
      StringBuffer buf8 = new StringBuffer();
      boolean iflag=false; int totalcol=0;
      if(scrvec!=null && scrvec.size()>0) {
        StringBuffer buf4 = new StringBuffer();
        StringBuffer buf5 = new StringBuffer();
        StringBuffer buf6 = new StringBuffer();
        if(grouper!=null && grouper.trim().equals("")==false) {
          buf5.append("<fieldset class=\"fstclass\"" + ">" + LF);
          buf5.append("<legend>" + grouper + "</legend>" + LF);
        }
        buf5.append("<table cellspacing=\"0\">" + LF);
        for(int j=0;j<scrvec.size();j++) {
          Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
          if(rowhat == null) continue;
          Vector rowvec = (Vector)rowhat.get("action");
          if(rowvec==null) continue;
          buf5 = new StringBuffer();
          String rowclass = (String)rowhat.get("rowclass");
          if(rowclass==null) rowclass=getDefault("rowclass");
          String colclass = (String)rowhat.get("colclass");
          if(colclass==null) colclass=getDefault("columnclass");
          String tclass = (String)rowhat.get("dclass");
          if(tclass==null) tclass=getDefault("tableclass");
          if(grouper!=null && grouper.trim().equals("")==false) {
            buf5.append("<fieldset class=\"fstclass\"" + ">" + LF);
            buf5.append("<legend>" + grouper + "</legend>" + LF);
          }
          buf5.append("<table cellspacing=\"0\"");
          if(tclass!=null) buf5.append(" class=\"" + tclass + "\"");
          if(addon!=null && addon.trim().equals("")==false)
            buf5.append(" " + addon);
          buf5.append(">" + LF);
          buf5.append("<tr><td>" + LF);
          buf4.append("\t<tr");
          if(rowclass!=null) buf4.append(" class=\"" + rowclass + "\"");
          buf4.append(">" + LF);
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if (xmltag != null && xmltag.equals("bypass")) {
              String xmlbypass = (String) inhat.get("XMLBYPASS");
              if (xmlbypass != null) {
                buf4.append(xmlbypass + LF);
              }
            } else {
              BeanInput inf = new BeanInput(inhat);
              if(inf!=null) {
                int type = inf.getActionType();
                if(type==99) {
                  String instr = inf.parseInput();
                  buf4.append("\t<td");
                  if(colclass!=null) {
                    buf4.append(" class=\"");
                    buf4.append(colclass);
                    buf4.append("\"");
                  }
                  buf4.append(">" + LF);
                  buf4.append("\t\t" + instr + LF);
                  buf4.append("\t</td>" + LF);
                } else if(type==97 && inf.isActionTag()==true) {
                  String instr = inf.parseInput();
                  buf4.append("\t<td");
                  if(colclass!=null) {
                    buf4.append(" class=\"");
                    buf4.append(colclass);
                    buf4.append("\"");
                  }
                  buf4.append(">" + LF);
                  buf4.append("\t\t\t" + instr + LF);
                  buf4.append("\t</td>" + LF);
                }
              }
            }
          }
          buf4.append("\t</tr>" + LF);
          break;
        }
        buf1.append("<table border=\"0\" cellspacing=\"0\"><tr><td>" + LF);
        buf1.append("<form name=" + "\"" + listform + "\" id=" + "\"" + listform + "\"" + " method=\"post\"  autocomplete=\"off\" onsubmit=\"return submitDetail(this);\">" + LF);

        BeanInput hidden = new BeanInput("fsAction");
        hidden.setTag("hidden");
        hidden.setType("string");
        hidden.setCode("view");
        String actstr = hidden.parseInput();
        buf1.append("\t" + actstr + LF);
        hidden.setName("fsAjax");
        hidden.setCode("true");
        actstr = hidden.parseInput();
        buf1.append("\t" + actstr + LF);

        hidden.setName("fsJson");
        hidden.setCode("false");
        actstr = hidden.parseInput();
        buf1.append("\t" + actstr + LF);

        hidden.setName("fsRowid");
        hidden.setCode(null);
        actstr = hidden.parseInput("fsGlobal");
        buf1.append("\t" + actstr + LF);

        if(chapter>0) {
          hidden = new BeanInput("fsChapter");
          hidden.setTag("hidden");
          hidden.setType("string");
          hidden.setCode(chapter+"");
          actstr = hidden.parseInput();
          buf1.append("\t" + actstr + LF);
          hidden.setName("fsPage");
          hidden.setCode(null);
          actstr = hidden.parseInput("fsGlobal");
          buf1.append("\t" + actstr + LF);
          if(limit>0) {
            hidden.setName("fsLimit");
            hidden.setCode(limit + "");
            actstr = hidden.parseInput();
            buf1.append("\t" + actstr + LF);
          }
        }
        pid = 120000;
        buf1.append("<%" + LF);
        buf1.append("//#try to control this action yourself" + LF);
        buf1.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf1.append("//#(" + pid +  ") programmer code end;" + LF);
        buf1.append("%>" + LF);
        pid = 5000;
        buf1.append("<%" + LF);
        buf1.append("//#header awaiting we've got it going on" + LF);
        buf1.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf1.append("//#(" + pid +  ") programmer code end;" + LF);
        buf1.append("%>" + LF);
        buf1.append("</form></td></tr></table>" + LF);
        if (!iflag) {
          if(grouper!=null && grouper.trim().equals("")==false) {
            buf6.append("<fieldset class=\"fstclass\"" + ">" + LF);
            buf6.append("<legend>" + grouper + "</legend>" + LF);
          }
        }
        buf6.append("<table id=\"fsDetailTable"+(i+1)+"\"");
        String tclass = (String)scrhat.get("detclass");
        if(tclass == null) {
          tclass = (String)scrhat.get("class");
        }
        if(tclass==null) tclass=getDefault("detailtableclass");
        if(tclass!=null) buf6.append(" class=\"" + tclass + "\"");
        String addont = (String)scrhat.get("addondettable");
        if(addont==null) addont = addon;
        if(addont!=null && addont.trim().equals("")==false)
          buf6.append(" " + addont);
        buf6.append(" cellspacing=\"0\"");
        buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
        buf6.append(">" + LF);
        buf6.append("<tbody id=\"fsDetailTableBody"+(i+1)+"\">" + LF);
        buf6.append("<tr");
        String headclass = (String)scrhat.get("headclass");
        String rowclass = (String)scrhat.get("rowclass");
        if(rowclass==null) rowclass=getDefault("rowclass");
        if(headclass == null) headclass=rowclass;
        if(headclass!=null) buf6.append(" class=\"" + headclass + "\"");
        buf6.append(">" + LF);
        String thclass = (String)scrhat.get("thclass");
        if(thclass==null) thclass="dhclass";
        if(seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
          String labeltag = BeanInput.parseSpanTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
          labelbuf.append("\t\t" +  BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel") + LF);
          buf6.append("\t<th class=\"" + thclass + "\" columnname=\"seqno\">" + labeltag + "</th>" + LF);
          totalcol++;
        }
        int pIdx = 111000;
        pid=pIdx;
        buf6.append("<%" + LF);
        buf6.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf6.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf6.append("//#(" + pid +  ") programmer code end;" + LF);
        buf6.append("%>" + LF);
        boolean orderFlag=false;
        System.out.println("sorting ....");
        Vector invecs = new Vector();
        for(int j=0;j<scrvec.size();j++) {
          Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          String grouping = (String)rowhat.get("grouping");
          boolean gflag = (grouping==null || grouping.equalsIgnoreCase("false")==false)?true:false;
          if(rowvec==null) continue;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            if(inhat==null) continue;
            Hashtable arowhat = new Hashtable();
            arowhat.putAll(rowhat);
            if(gflag==false) {
              arowhat.remove("input");
              Vector vec = new Vector();
              vec.addElement(inhat);
              arowhat.put("input",vec);
            }
            inhat.put("parent", arowhat);
            invecs.addElement(inhat);
          }
        }
        //sorter
        Collections.sort(invecs, new InputComparator());
        //regroup the sorted inputs by their parent rows
        Hashtable parenthat=null;
        Vector ascrvec = new Vector();
        for(int j=0;j<invecs.size();j++) {
          Hashtable inhat = (Hashtable)invecs.elementAt(j);
          if(inhat==null) continue;
          Hashtable rowhat = (Hashtable)inhat.get("parent");
          if(rowhat!=parenthat) {
            ascrvec.addElement(rowhat);
          }
          parenthat=rowhat;
        }
        for(int j=0;j<ascrvec.size();j++) {
          Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          String order = (String)rowhat.get("order");
          if(order!=null && order.trim().equals("true")) orderFlag=true;
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
          String hiding = (String)rowhat.get("hidden");
          boolean hflag = (hiding!=null && hiding.equalsIgnoreCase("true"))?
            true:false;
          String grouping = (String)rowhat.get("grouping");
          boolean gflag = (grouping==null || grouping.equalsIgnoreCase("false")==false)?true:false;
          if(gflag && hflag==false) {
            String columnname="";
            if(rowvec.size()>0) {
              Hashtable inhat = (Hashtable)rowvec.elementAt(0);
              BeanInput inf = new BeanInput(inhat);
              columnname=" columnname=\"" + inf.getName() + "\"";
            }
            buf6.append("\t<th class=\"" + thclass + "\"" + columnname + ">");
          }
          boolean bflag=false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            inhat.remove("parent");
            String xmltag = (String)inhat.get("XMLTAG");
            if (xmltag != null && xmltag.equals("bypass")) {
              continue;
            }
            BeanInput inf = new BeanInput(inhat);
            if(inf!=null) {
              String hide = (String)inf.get("hidden");
              if(hide!=null && hide.equalsIgnoreCase("true")) {
                bflag=true;
                fnamehat.put(inf.getName(),inf.getName());
                continue;
              }
              String showing = (String)inf.get("show");
              if(showing!=null && showing.equalsIgnoreCase("false")) continue;
              if(inf.getActionType()!=99 && fnamehat.get(inf.getName())==null) {
                String label = inf.getLabel();
                String htitle = inf.get("title");
                if(htitle!=null && !htitle.trim().equals("")) label= htitle;
                else if((label==null || label.trim().equals("")) && inf.get("caption")!=null)
                  label = (String)inf.get("caption");
                String fieldset = (String)rowhat.get("fieldset");
                if(fieldset!=null && !fieldset.trim().equals("")) {
                  String labeled = (String)rowhat.get("fieldsetlabeled");
                  if(labeled==null || "false".equalsIgnoreCase(labeled)==false)
                    label = fieldset;
                }
                if(order!=null && order.trim().equals("true")) {
                  if(gflag==false) {
                    buf6.append("\t<th class=\"" + thclass + "\" columnname=\"" + inf.getName() + "\">");
                  }
                  buf6.append("<a href=\"#0\" onclick=\"submitOrder('fsAjax=true&fsSorter=" + inf.getName());
                  if(chapter>0) buf6.append("&fsChapter="+chapter+"&fsPage=<%=fsGlobal.getFsPage()%>");
                  buf6.append("')\">");
                  String labeltag = BeanInput.parseSpanTag(label,inf.getName() + "_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                  labelbuf.append("\t\t" +  BeanInput.parseXMLLabelConfig(label,inf.getName() + "_headerlabel") + LF);
                  buf6.append(labeltag + "</a>");
                  if(gflag==false) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                    pIdx += 100;
                    pid=pIdx;
                    buf6.append("<%" + LF);
                    buf6.append("//#(" + pid +  ") programmer code begin;" + LF);
                    if(pidhat!=null) {
                      StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
                      if(pbuf!=null) buf6.append(pbuf.toString());
                      pidhat.remove(pid + "");
                    }
                    buf6.append("//#(" + pid +  ") programmer code end;" + LF);
                    buf6.append("%>" + LF);
                  }
                  bflag=true;
                  showFields.addElement(inf);
                } else {
                  if(gflag==false) {
                    buf6.append("\t<th class=\"" + thclass + "\" columnname=\"" + inf.getName() + "\">");
                  }
                  String labeltag = BeanInput.parseSpanTag(label,inf.getName() + "_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                  labelbuf.append("\t\t" +  BeanInput.parseXMLLabelConfig(label,inf.getName() + "_headerlabel") + LF);
                  buf6.append(labeltag);
                  if(gflag==false) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                    pIdx += 100;
                    pid=pIdx;
                    buf6.append("<%" + LF);
                    buf6.append("//#(" + pid +  ") programmer code begin;" + LF);
                    if(pidhat!=null) {
                      StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
                      if(pbuf!=null) buf6.append(pbuf.toString());
                      pidhat.remove(pid + "");
                    }
                    buf6.append("//#(" + pid +  ") programmer code end;" + LF);
                    buf6.append("%>" + LF);
                  }
                  bflag=true;
                  showFields.addElement(inf);
                }
              }
              fnamehat.put(inf.getName(),inf.getName());
            }
          }
          if(gflag && hflag==false) {
            if(bflag==false) buf6.append("&nbsp;");
            buf6.append("</th>" + LF);
            totalcol++;
            pIdx += 100;
            pid=pIdx;
            buf6.append("<%" + LF);
            buf6.append("//#(" + pid +  ") programmer code begin;" + LF);
            if(pidhat!=null) {
              StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
              if(pbuf!=null) buf6.append(pbuf.toString());
              pidhat.remove(pid + "");
            }
            buf6.append("//#(" + pid +  ") programmer code end;" + LF);
            buf6.append("%>" + LF);
          }
        }
        buf6.append("<%" + LF);
        pid = 30000;
        buf6.append("//#you've got a way to add header" + LF);
        buf6.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf6.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf6.append("//#(" + pid +  ") programmer code end;" + LF);
        buf6.append("%>" + LF);
        buf6.append("</tr>" + LF);
        if(defrows>0) {
          buf2.append(buf6.toString());
        }
        buf2.append("<%" + LF);
        buf2.append("{" + LF);
        buf2.append("int fsColumns = " + totalcol + ";" + LF);
        pid = 40000;
        buf2.append("//#initialize code begin standing still" + LF);
        buf2.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf2.append("//#(" + pid +  ") programmer code end;" + LF);
        if(defrows>0) {
          buf2.append("int fsLines = 0;" + LF);
        }
        String belement = "elements";
        String bvar = "fsElements";
        if(tagName.equals("master")) {
          belement="masters";
          bvar="fsMasters";
        }
        buf2.append("int fsSizing = fs" + mainBeanName + ".size();" + LF);
        buf2.append("Enumeration " + bvar + " = fs" + mainBeanName + "." + belement + "();" + LF);
        buf2.append("if(" + bvar + "!=null) { " + LF);
        pid = 50000;
        buf2.append("\t//#assign value to variables what took you so long?" + LF);
        buf2.append("\t//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf2.append("\t//#(" + pid +  ") programmer code end;" + LF);
        if(orderFlag) {
          buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");" + LF);
          buf2.append("\tif(fsSorter!=null) {" + LF);
          pid = 55000;
          buf2.append("\t\t//#sorting that what friends are for" + LF);
          buf2.append("\t\t//#(" + pid +  ") programmer code begin;" + LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf!=null) buf2.append(pbuf.toString());
            pidhat.remove(pid + "");
          }
          buf2.append("\t\t//#(" + pid +  ") programmer code end;" + LF);
          buf2.append("\t\tfs" + mainBeanName + ".sort(fsSorter);" + LF);
          if(chapter>0) {
            if(isNewCored()) {
              buf2.append("\t\tfsGlobal.obtainPage(request);" + LF);
            } else {
              buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));" + LF);
            }
          }
          buf2.append("\t}" + LF);
        }
        if(defrows<=0) {
          buf2.append("%>" + LF);
          buf2.append(buf6.toString());
          buf2.append("<%" + LF);
          buf2.append("\tint fsLines = 0;" + LF);
        }
        if(chapter>0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
          buf2.append("\tint fsRows = 0;" + LF);
        }
        buf2.append("\tString fsRowclass = \"\";" + LF);
        buf2.append("\tfor(;" + bvar + ".hasMoreElements();) {" + LF);
        String abean = getDetailPrefix() + getDetailBean();
        buf2.append("\t\t" + this.getPackage() + "." + getDetailBean() + " " + abean + " = (" + this.getPackage() + "." + this.getDetailBean() + ")" + bvar + ".nextElement();" + LF);
        if(chapter>0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
          buf2.append("\t\tfsRows++;" + LF);
        }
        if(chapter>0) {
          if(isNewCored()) {
            buf2.append("\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;" + LF);
          } else {
            buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {" + LF);
            buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;" + LF);
            buf2.append("\t\t}" + LF);
          }
        }
        buf2.append("\t\tif(" + abean + "!=null) {" + LF);
        buf2.append("\t\t\t" + abean + ".obtain(session,request);" + LF);
        pid = 55500;
        buf2.append("\t\t\t//#move like jagger" + LF);
        buf2.append("\t\t\t//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf2.append("\t\t\t//#(" + pid +  ") programmer code end;" + LF);
        buf3.append("\t\t\tfsLines++;" + LF);
        buf3.append("\t\t\tfsRowclass = \"odd\";" + LF);
        buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF);
        pid = 60000;
        buf3.append("\t\t\t//#increase instruction supreme" + LF);
        buf3.append("\t\t\t//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf3.append("\t\t\t//#(" + pid +  ") programmer code end;" + LF);
        buf3.append("%>" + LF);
        buf8.append("<tr");
        if(rowclass!=null) {
          buf8.append(" class=\"");
          buf8.append("<%=fsRowclass%> ");
          buf8.append(rowclass);
          buf8.append("\"");
        }
        buf8.append(">" + LF);
        pIdx = 151000;
        StringBuffer buf9 = new StringBuffer();
        BeanInput hidden1 = new BeanInput("fsAction");
        if(seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
          buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>" + LF);
          pid=pIdx;
          buf8.append("<%" + LF);
          buf8.append("//#(" + pid +  ") programmer code begin;" + LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf!=null) buf8.append(pbuf.toString());
            pidhat.remove(pid + "");
          }
          buf8.append("//#(" + pid +  ") programmer code end;" + LF);
          buf8.append("%>" + LF);
        }
        fnamehat.clear();
        boolean firstflag=true;
        for(int j=0;j<ascrvec.size();j++) {
          Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          String grouping = (String)rowhat.get("grouping");
          boolean gflag = (grouping==null || grouping.equalsIgnoreCase("false")==false)?true:false;
          String colclass = (String)rowhat.get("dcolclass");
          if(colclass==null) colclass=getDefault("columnclass");
          String ialign = (String)rowhat.get("itemalign");
          StringBuffer abuf = new StringBuffer();
          boolean hideflag=false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if (xmltag != null && xmltag.equals("bypass")) {
              continue;
            }
            BeanInput inf = new BeanInput(inhat);
            if(inf!=null) {
              hideflag = false;
              String hide = (String)inf.get("hidden");
              if(hide!=null && hide.equalsIgnoreCase("true")) {
                hideflag=true;
                BeanInput hinput = new BeanInput();
                hinput.setTag("hidden");
                hinput.setType("string");
                hinput.setName((String)inf.getName());
                String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                buf2.append("\t\t\t" + bstr + LF);
                String code = "<%=fs_" + (String)inf.getName() + "%>";
                hinput.setCode(code);
                String astr = hinput.parseInput();
                abuf.append("\t" + astr + LF);
              } else {
                boolean display=true;
                String showing = (String)inf.get("show");
                if(showing!=null && showing.equalsIgnoreCase("false")) display=false;
                String infalign = (String)inf.get("align");
                if(infalign!=null) ialign = infalign;
                int type = inf.getActionType();
                if(type==99) {
                  String addonclick = (String)inhat.get("addonclick");
                  if(addonclick==null) {
                    inhat.put("addonclick", listform + ".fsRowid.value='<%=fsRows%>'; submitDetail(" + listform + ",<%=fsRows%>);");
                  }
                  String instr = inf.parseInput(listform,null,false);
                  if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
                  if(display) {
                    abuf.append("\t\t" + instr + LF);
                  }
                } else if(type==98) {
                  if(fnamehat.get(inf.getName())==null) {
                    String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    String code = "<%=fs_" + inf.getName() + "%>";
                    String astr = inf.parseInput(null,true);
                    buf1.append("\t" + astr + LF);
                    inf.setCode(code);
                    String instr = inf.parseInput(null,true);
                    if(showcol==null || showcol.equalsIgnoreCase("false")==false) {
                      abuf.append("\t\t" + instr + LF);
                      if(display) abuf.append("\t\t" + code + LF);
                    }
                  }
                } else if(type==97) {
                  if(fnamehat.get(inf.getName())==null) {
                    hidden1.setName(inf.getName());
                    hidden1.setTag("hidden");
                    hidden1.setCode(null);
                    String astr = hidden1.parseInput();
                    buf1.append("\t" + astr + LF);
                    String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    String code = "<%=fs_" + inf.getName() + "%>";
                    String lbname = (String)inf.get("labelname");
                    if(lbname!=null) {
                      buf2.append("\t\t\tString fs_" + lbname + " = fs_" + inf.getName() + ";" + LF);
                    }
                    hidden1.setCode(code);
                    String instr = hidden1.parseInput();
                    if(showcol==null || showcol.equalsIgnoreCase("false")==false) {
                      if(display) {
                        inf.setLabel(code + "&nbsp;");
                        boolean required = inf.isRequired();
                        inf.setRequired(false);
                        if(inf.getTag().equals("checkbox")) {
                          Hashtable bhat = new Hashtable();
                          bhat.put("value",inf.get("value"));
                          bhat.put("caption"," ");
                          if(inf.get("boxclick")!=null) {
                            bhat.put("onclick",inf.get("boxclick"));
                          }
                          bhat.put("tagid",inf.getName() + "_box");
                          BeanInput box = new BeanInput(bhat);
                          box.setName(inf.getName() + "_box");
                          box.setTag(inf.getTag());
                          box.setCode(code);
                          instr = box.parseInput();
                        } else if (inf.getAction() != null && inf.getAction().equals("")==false) {
                          String addonclick = (String)inhat.get("addonclick");
                          if(addonclick==null) {
                            inhat.put("addonclick", listform + ".fsRowid.value='<%=fsRows%>'; submitDetail(" + listform + ",<%=fsRows%>);");
                          }
                          instr = inf.parseAnchor(null, null, "_detlabel",listform);
                          if(addonclick==null) {
                            inhat.remove("addonclick");
                          }
                        } else {
                          lbname = (String)inf.get("labelname");
                          if(lbname!=null) {
                            lbname = "<%=fs_" + lbname + "%>";
                            inf.setLabel(lbname + "&nbsp;");
                          }
                          instr = inf.parseLabel(null, null, "_detlabel");
                        }
                        abuf.append("\t\t" + instr + LF);
                        inf.setRequired(required);
                      }
                    }
                  }
                }
              }
              fnamehat.put(inf.getName(),inf.getName());
            }
            if(gflag==false && abuf.toString().equals("")==false) {
              if(hideflag==false) {
                buf8.append("\t<td");
                if(colclass!=null) {
                  buf8.append(" class=\"");
                  buf8.append(colclass);
                  buf8.append("\"");
                }
                if(ialign!=null && ialign.length()>0) buf8.append(" align=\"" + ialign + "\"");
                buf8.append(">" + LF);
                if(firstflag) {
                  firstflag=false;
                  buf8.append(buf9.toString());
                }
                buf8.append(abuf.toString());
                buf8.append("\t</td>" + LF);
                pIdx += 100;
                pid=pIdx;
                buf8.append("<%" + LF);
                buf8.append("//#(" + pid +  ") programmer code begin;" + LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
                  if(pbuf!=null) buf8.append(pbuf.toString());
                  pidhat.remove(pid + "");
                }
                buf8.append("//#(" + pid +  ") programmer code end;" + LF);
                buf8.append("%>" + LF);
              } else {
                if(firstflag) {
                  firstflag=false;
                  buf8.append(buf9.toString());
                }
                buf8.append(abuf.toString());
              }
              abuf = new StringBuffer();
            }
          }
          if(gflag && abuf.toString().equals("")==false) {
            if(hideflag==false) {
              buf8.append("\t<td");
              if(colclass!=null) {
                buf8.append(" class=\"");
                buf8.append(colclass);
                buf8.append("\"");
              }
              if(ialign!=null && ialign.length()>0) buf8.append(" align=\"" + ialign + "\"");
              buf8.append(">" + LF);
              if(firstflag) {
                firstflag=false;
                buf8.append(buf9.toString());
              }
              buf8.append(abuf.toString());
              buf8.append("\t</td>" + LF);
              pIdx += 100;
              pid=pIdx;
              buf8.append("<%" + LF);
              buf8.append("//#(" + pid +  ") programmer code begin;" + LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
                if(pbuf!=null) buf8.append(pbuf.toString());
                pidhat.remove(pid + "");
              }
              buf8.append("//#(" + pid +  ") programmer code end;" + LF);
              buf8.append("%>" + LF);
            } else {
              if(firstflag) {
                firstflag=false;
                buf8.append(buf9.toString());
              }
              buf8.append(abuf.toString());
            }
          }
        }
        buf3.append(buf8.toString());
        buf3.append("<%" + LF);
        pid = 70000;
        buf3.append("//#may it be any columns" + LF);
        buf3.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf3.append("//#(" + pid +  ") programmer code end;" + LF);
        buf3.append("%>" + LF);
        buf3.append("</tr>" + LF);
        buf3.append("\t<%}%>" + LF);
        buf3.append("<%}%>" + LF);
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
          buf3.append("<%=PageUtility.createDefaultLines(fsLines+1," + arows + ",fsColumns)%>" + LF);
        }
        buf3.append("<%" + LF);
        pid = 80000;
        buf3.append("//#even if you need more rows" + LF);
        buf3.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf3.append("//#(" + pid +  ") programmer code end;" + LF);
        buf3.append("%>" + LF);
        buf3.append("</tbody>" + LF);
        buf3.append("</table>" + LF);
        if(grouper!=null && grouper.trim().equals("")==false) {
          buf3.append("</fieldset>" + LF);
        }
        if(chapter>0) {
          if(isNewCored()) {
            buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>" + LF);
          } else {
            buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>" + LF);
          }
          buf3.append("<center>" + LF);
          buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">" + LF);
          buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">" + LF);
          buf3.append("\t<form name=\"fschapterform\" id=\"fschapterform\" method=\"post\" action=\"" + getProgramName() + "_c.jsp\" autocomplete=\"off\">" + LF);
          buf3.append("\t\t<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>" + LF);
          buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>" + LF);
          buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"" + chapter + "\"></input>" + LF);
          if(limit>0) {
            buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"" + limit + "\"></input>" + LF);
          }
          buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>" + LF);
          buf3.append("\t</form>" + LF);
          if(activityFlag) {
            hidden1.setCode(null);
            hidden1.setName("fsActivity");
            String actstr1 = hidden1.parseInput("fsAccessor");
            buf3.append("\t\t" + actstr1 + LF);
          }
          buf3.append("\t<div id=\"fschapterlayer\">" + LF);
          if(limit>0) {
            buf3.append("<%=PageUtility.createPageWithLimits(\"submitChapter\",\"fschapterform\",fsGlobal,fsRows)%>" + LF);
          } else {
            buf3.append("<%=PageUtility.createPageWithNoLimits(\"submitChapter\",\"fschapterform\",fsGlobal,fsRows)%>" + LF);
          }
          buf3.append("\t</div></td></tr>" + LF);
          buf3.append("</table>" + LF);
          buf3.append("</center>" + LF);
          buf3.append("<%}%>" + LF);
        }
        buf3.append("<%" + LF);
        pid = 90000;
        buf3.append("//#any suggestion when it's over" + LF);
        buf3.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf3.append("//#(" + pid +  ") programmer code end;" + LF);
        buf3.append("}");
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0 && (defrows>chapter || defrows<chapter)) arows = chapter;
          buf3.append(" else {%>" + LF);
          buf3.append("<%=PageUtility.createDefaultLines(1," + arows + ",fsColumns)%>" + LF);
          buf3.append("</tbody>" + LF);
          buf3.append("</table>" + LF);
          if(grouper!=null && grouper.trim().equals("")==false) {
            buf3.append("</fieldset>" + LF);
          }
          buf3.append("<%" + LF);
          pid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all" + LF);
          buf3.append("//#(" + pid +  ") programmer code begin;" + LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid +  ") programmer code end;" + LF);
          buf3.append("}");
        } else {
          buf3.append(" else {" + LF);
          pid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all" + LF);
          buf3.append("//#(" + pid +  ") programmer code begin;" + LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid +  ") programmer code end;" + LF);
          buf3.append("}");
        }
        buf3.append("}");
        buf3.append("%>" + LF);
        pid = 20000;
        buf1.append("<%" + LF);
        buf1.append("//#any action command controller right here waiting" + LF);
        buf1.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf1.append("//#(" + pid +  ") programmer code end;" + LF);
        buf1.append("%>" + LF);
        buf1.append(" </form>" + LF);
        buf1.append("</table>" + LF);
        pid = 110000;
        buf1.append("<%" + LF);
        buf1.append("//#try to control this form yourself" + LF);
        buf1.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf1.append("//#(" + pid +  ") programmer code end;" + LF);
        buf1.append("%>" + LF);

        pid = 10000;
        buf.append("<%" + LF);
        buf.append("//#header awaiting we've got it going on" + LF);
        buf.append("//#(" + pid +  ") programmer code begin;" + LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(pid + "");
          if(pbuf!=null) buf.append(pbuf.toString());
          pidhat.remove(pid + "");
        }
        buf.append("//#(" + pid +  ") programmer code end;" + LF);
        buf.append("%>" + LF);
        if(iflag==true) buf.append(buf1.toString());
        if(atype != null && atype.equals("enquiry") ) {
          buf.append(qbuf.toString());
          return buf;
        }
        buf.append(buf2.toString());
        buf.append(buf3.toString());
      } else {
        buf = generateDetailScreenFromBean(pidhat, scrhat, tagName, addonbuf1, activityFlag, labelbuf);
      }
    }
    return buf;
  }

  protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist, String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields,StringBuffer dxbuffer) throws Exception {
    return generateDetailScreen(pidhat, scrlist, mainBeanName, tagName, controller, addonbuf1, mainTarget,activityFlag,mainPage,labelbuf,showFields,getListform(),dxbuffer);
  }


	/**
	* generates the detail list screen from the first screen definition *
	* @param pidhat
	* @param scrlist
	* @param mainBeanName
	* @param tagName
	* @param controller
	* @param addonbuf1
	* @param mainTarget
	* @param activityFlag
	* @param mainPage
	* @param labelbuf
	* @param showFields
	* @param listform
	* @return generated page, or null when there is no screen list
	* @throws Exception
	*/
	protected StringBuffer generateDetailScreen1 ( Hashtable pidhat , Vector scrlist , String mainBeanName , String tagName , String controller , StringBuffer addonbuf1 , String mainTarget , boolean activityFlag , String mainPage , StringBuffer labelbuf , Vector showFields , String listform )
		throws Exception {
		if ( scrlist == null )
			return null;
		formName = null;

		StringBuffer buf = null;
		chapter = 0;
		limit = 0;
		int pid = 10000;

		if ( scrlist.size ( ) > 0 ) {
			gridEntryFlag = false;
			System.out.println ( "generate page ... " + tagName );

			Hashtable fnamehat;
			Hashtable scrhat;
			fnamehat = new Hashtable ( );
			int i = 0;
			scrhat = ( Hashtable ) scrlist.elementAt ( i );
			if ( scrhat == null )
				return buf;
			setDetailTitle ( ( String ) scrhat.get ( "title" ) );
			setDetailBean ( ( String ) scrhat.get ( "bean" ) );

			Vector scrvec = ( Vector ) scrhat.get ( tagName );
			if ( scrvec == null )
				return buf;

			//#enquiry
			StringBuffer qbuf = null;

			String atype;
			String formname;
			String grouper;
			String seqnoflag;

			atype = ( String ) scrhat.get ( "type" );
			formname = ( String ) scrhat.get ( "name" );
			if ( formname == null || formname.equals ( "" ) )
				formname = "detform" + ( i + 1 );
			formName = formname;
			grouper = ( String ) scrhat.get ( "grouper" );
			target = ( String ) scrhat.get ( "target" );
			seqnoflag = ( String ) scrhat.get ( "seqno" );

			if ( atype != null ) {
				if ( atype.equalsIgnoreCase ( "enquiry" ) )
					qbuf = generateEnquiryScreen ( scrlist , mainBeanName , tagName , mainPage );
				else if ( atype.equalsIgnoreCase ( "entrygrid" ) )
					return generateGridScreen ( pidhat , scrlist , mainBeanName ,
							tagName , controller , addonbuf1 , mainTarget , activityFlag , mainPage , labelbuf );
				else if ( atype.equalsIgnoreCase ( "xgrid" ) )
					return new StringBuffer ( "xgrid" );
			}

			//#chapter
			try {
				chapter = Integer.parseInt ( ( String ) scrhat.get ( "chapter" ) );
			} catch ( Exception e ) { }

			//#chapter but limit
			try {
				limit = Integer.parseInt ( ( String ) scrhat.get ( "limit" ) );
			} catch ( Exception e ) { }

			//#table class
			String instclass = ( String ) scrhat.get ( "instableclass" );
			String insrclass = ( String ) scrhat.get ( "insrowclass" );
			String inscclass = ( String ) scrhat.get ( "inscolclass" );
			if ( instclass == null )
				instclass = "instableclass";
			if ( insrclass == null )
				insrclass = "insrowclass";
			if ( inscclass == null )
				inscclass = "inscolclass";

			//#additional attributes
			String addon = ( String ) scrhat.get ( "addontable" );

			//#default screen if any
			String defmode = ( String ) scrhat.get ( "defaultmode" );
			if ( defmode == null || defmode.trim ( ).equals ( "" ) )
				defmode = "add";
			int defrows = 0;
			try {
				defrows = Integer.parseInt ( ( String ) scrhat.get ( "defaultrow" ) );
			} catch ( Exception e ) { }

			buf = new StringBuffer ( );
			StringBuffer buf1 = new StringBuffer ( );
			StringBuffer buf2 = new StringBuffer ( );
			StringBuffer buf3 = new StringBuffer ( );
			StringBuffer buf8 = new StringBuffer ( );
			boolean iflag = false;
			int totalcol = 0; //#total column

			if ( scrvec.size ( ) > 0 ) {

				//#action row
				StringBuffer buf4 = new StringBuffer ( );

				//#table header
				StringBuffer buf5 = new StringBuffer ( );
				StringBuffer buf6 = new StringBuffer ( );

				if ( grouper != null && ! grouper.trim ( ).equals ( "" ) ) {
					buf5.append ( "<fieldset class=\"fstclass\">" + LF );
					buf5.append ( "<legend>" + grouper + "</legend>" + LF );
				}
				buf5.append ( "<table cellspacing=\"0\">" + LF );
				int jsz = scrvec.size ( );
				for ( int j = 0 ; j < jsz ; j++ ) {
					Hashtable rowhat = ( Hashtable ) scrvec.elementAt ( j );
					if ( rowhat == null )
						continue;
					Vector rowvec = ( Vector ) rowhat.get ( "action" );
					if ( rowvec == null )
						continue;
					buf5 = new StringBuffer ( );
					String rowid = ( String ) rowhat.get ( "rowid" );
					String rowclass = ( String ) rowhat.get ( "rowclass" );
					if ( rowclass == null )
						rowclass = getDefault ( "rowclass" );
					String colclass = ( String ) rowhat.get ( "colclass" );
					if ( colclass == null )
						colclass = getDefault ( "columnclass" );
					String tclass = ( String ) rowhat.get ( "dclass" );
					if ( tclass == null )
						tclass = getDefault ( "tableclass" );

					if ( grouper != null && ! grouper.trim ( ).equals ( "" ) ) {
						buf5.append ( "<fieldset class=\"fstclass\">" + LF );
						buf5.append ( "<legend>" + grouper + "</legend>" + LF );
					}
					buf5.append ( "<table cellspacing=\"0\"" );
					if ( tclass != null )
						buf5.append ( " class=\"" + tclass + "\"" );
					if ( addon != null && ! addon.trim ( ).equals ( "" ) )
						buf5.append ( " " + addon );
					buf5.append ( ">" + LF );
					buf5.append ( "<tr><td>" + LF );

					//#initialize 1st row
					buf4.append ( "\t<tr" );
					if ( rowid != null )
						buf4.append ( " id=\"" + rowid + "\"" );
					if ( rowclass != null )
						buf4.append ( " class=\"" + rowclass + "\"" );
					buf4.append ( ">" + LF );
					int ksz = rowvec.size ( );
					for ( int k = 0 ; k < ksz ; k++ ) {
						Hashtable inhat = ( Hashtable ) rowvec.elementAt ( k );
						String xmltag = ( String ) inhat.get ( "XMLTAG" );
						if ( xmltag != null && xmltag.equals ( "bypass" ) ) {
							String xmlbypass = ( String ) inhat.get ( "XMLBYPASS" );
							if ( xmlbypass != null )
								buf4.append ( xmlbypass + LF );
							continue;
						}
						BeanInput inf = new BeanInput ( inhat );
						if ( inf == null )
							continue;
						int type = inf.getActionType ( );
						if ( type == 99 ) {
							String instr = inf.parseInput ( );
							buf4.append ( "\t<td" );
							if ( colclass != null )
								buf4.append ( " class=\"" ).append ( colclass ).append ( "\"" );
							buf4.append ( ">" + LF );
							buf4.append ( "\t\t" + instr + LF );
							buf4.append ( "\t</td>" + LF );

						} else if ( type == 97 && inf.isActionTag ( ) ) {
							String instr = inf.parseInput ( );

							buf4.append ( "\t<td" );
							if ( colclass != null )
								buf4.append ( " class=\"" ).append ( colclass ).append ( "\"" );
							buf4.append ( ">" + LF );
							buf4.append ( "\t\t\t" + instr + LF );
							buf4.append ( "\t</td>" + LF );
						}
					}
					buf4.append ( "\t</tr>" + LF );
					break;
				}
				buf1.append ( "<table border=\"0\" cellspacing=\"0\"><tr><td>" + LF );
				buf1.append ( "<form name=\"" + listform + "\" id=\"" + listform + "\" method=\"post\" autocomplete=\"off\" onsubmit=\"return submitDetail(this);\">" + LF );

				//#---generate hidden to initiate page
				BeanInput hidden = new BeanInput ( "fsAction" );
				hidden.setTag ( "hidden" );
				hidden.setType ( "string" );
				hidden.setCode ( "view" );
				String actstr = hidden.parseInput ( );
				buf1.append ( "\t" ).append ( actstr ).append ( LF );
				hidden.setName ( "fsAjax" );
				hidden.setCode ( "true" );
				actstr = hidden.parseInput ( );
				buf1.append ( "\t" ).append ( actstr ).append ( LF );
				hidden.setName ( "fsJson" );
				hidden.setCode ( "false" );
				actstr = hidden.parseInput ( );
				buf1.append ( "\t" ).append ( actstr ).append ( LF );
				hidden.setName ( "fsRowid" );
				hidden.setCode ( null );
				actstr = hidden.parseInput ( "fsGlobal" );
				buf1.append ( "\t" ).append ( actstr ).append ( LF );
				if ( chapter > 0 ) {
					hidden = new BeanInput ( "fsChapter" );
					hidden.setTag ( "hidden" );
					hidden.setType ( "string" );
					hidden.setCode ( "" + chapter );
					actstr = hidden.parseInput ( );
					buf1.append ( "\t" ).append ( actstr ).append ( LF );
					hidden.setName ( "fsPage" );
					hidden.setCode ( null );
					actstr = hidden.parseInput ( "fsGlobal" );
					buf1.append ( "\t" ).append ( actstr ).append ( LF );
					if ( limit > 0 ) {
						hidden.setName ( "fsLimit" );
						hidden.setCode ( "" + limit );
						actstr = hidden.parseInput ( );
						buf1.append ( "\t" ).append ( actstr ).append ( LF );
					}
				}
				//#3: before access
				pid = 120000;
				buf1.append ( "<%" + LF );
				buf1.append ( "//#try to control this action yourself" + LF );
				buf1.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf1.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf1.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf1.append ( "%>" + LF );

				//#2: header
				pid = 5000;
				buf1.append ( "<%" + LF );
				buf1.append ( "//#header awaiting we've got it going on" + LF );
				buf1.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf1.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf1.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf1.append ( "%>" + LF );
				buf1.append ( "</form></td></tr></table>" + LF );
				//#end generate hidden
				//#creating table
				if ( ! iflag && grouper != null && ! grouper.trim ( ).equals ( "" ) ) {
					buf6.append ( "<fieldset class=\"fstclass\">" + LF );
					buf6.append ( "<legend>" + grouper + "</legend>" + LF );
				}
				buf6.append ( "<table id=\"fsDetailTable" + ( i + 1 ) + "\"" );
				String tclass = ( String ) scrhat.get ( "detclass" );
				if ( tclass == null )
					tclass = ( String ) scrhat.get ( "class" );
				if ( tclass == null )
					tclass = getDefault ( "detailtableclass" );
				if ( tclass != null )
					buf6.append ( " class=" ).append ( "\"" ).append ( tclass ).append ( "\"" );
				String addont = ( String ) scrhat.get ( "addondettable" );
				if ( addont == null )
					addont = addon;
				if ( addont != null && ! addont.trim ( ).equals ( "" ) )
					buf6.append ( " " + addont );
				buf6.append ( " cellspacing=\"0\"" );
				buf6.append ( " onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"" );
				buf6.append ( ">" + LF );
				buf6.append ( "<tbody id=\"fsDetailTableBody" + ( i + 1 ) + "\">" + LF );

				//#header 1st row
				buf6.append ( "<tr" );
				String headclass = ( String ) scrhat.get ( "headclass" );
				String rowclass = ( String ) scrhat.get ( "rowclass" );
				if ( rowclass == null )
					rowclass = getDefault ( "rowclass" );
				if ( headclass == null )
					headclass = rowclass;
				if ( headclass != null )
					buf6.append ( " class=" ).append ( "\"" ).append ( headclass ).append ( "\"" );
				buf6.append ( ">" + LF );

				String thclass = ( String ) scrhat.get ( "thclass" );
				if ( thclass == null )
					thclass = "dhclass";

				//#generate row numbering
				if ( seqnoflag != null && seqnoflag.equalsIgnoreCase ( "true" ) ) {
					String labeltag = BeanInput.parseSpanTag ( "#" , "seqno_headerlabel" ,
							Generator.getDefault ( "labelclass" ) , getProgramName ( ) , null , null , false );
					labelbuf.append ( "\t\t" + BeanInput.parseXMLLabelConfig ( "#" , "seqno_headerlabel" ) + LF );
					buf6.append ( "\t<th class=\"" + thclass + "\">" + labeltag + "</th>" + LF );
					totalcol++;
				}
				//#4: at the beginning of the header for more control
				int pIdx = 111000;
				pid = pIdx;
				buf6.append ( "<%" + LF );
				buf6.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf6.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf6.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf6.append ( "%>" + LF );

				//#sort order
				boolean orderFlag = false;
				Vector ascrvec = new Vector ( );
				ascrvec.addAll ( scrvec );
				//#sort
				System.out.println ( "sorting ...." );
				Collections.sort ( ascrvec , new InputComparator ( ) );

				//#generate columns
				jsz = ascrvec.size ( );
				for ( int j = 0 ; j < jsz ; j++ ) {
					Hashtable rowhat = ( Hashtable ) ascrvec.elementAt ( j );
					if ( rowhat == null )
						continue;
					Vector rowvec = ( Vector ) rowhat.get ( "input" );

					//#Sorting
					String order = ( String ) rowhat.get ( "order" );
					if ( order != null && order.trim ( ).equals ( "true" ) )
						orderFlag = true;

					if ( rowvec == null )
						continue;
					//#ignore that which is not to be seen
					String showcol = ( String ) rowhat.get ( "show" );
					if ( showcol != null && showcol.equalsIgnoreCase ( "false" ) )
						continue;

					String hiding = ( String ) rowhat.get ( "hidden" );
					boolean hflag = ( hiding != null && hiding.equalsIgnoreCase ( "true" ) );

					//#grouping detail
					String grouping = ( String ) rowhat.get ( "grouping" );
					boolean gflag = ( grouping == null || ! grouping.equalsIgnoreCase ( "false" ) );
					if ( gflag && ! hflag )
						buf6.append ( "\t<th class=\"" + thclass + "\">" );
					boolean bflag = false;
					int ksz = rowvec.size ( );
					for ( int k = 0 ; k < ksz ; k++ ) {
						Hashtable inhat = ( Hashtable ) rowvec.elementAt ( k );
						String xmltag = ( String ) inhat.get ( "XMLTAG" );
						if ( xmltag != null && xmltag.equals ( "bypass" ) )
							continue;

						System.out.println ( inhat );

						BeanInput inf = new BeanInput ( inhat );
						if ( inf == null )
							continue;
						String hide = inf.get ( "hidden" );
						if ( hide != null && hide.equalsIgnoreCase ( "true" ) ) {
							bflag = true;
							fnamehat.put ( inf.getName ( ) , inf.getName ( ) );
							continue;
						}
						String showing = inf.get ( "show" );
						if ( showing != null && showing.equalsIgnoreCase ( "false" ) )
							continue;
						if ( inf.getActionType ( ) == 99 || fnamehat.get ( inf.getName ( ) ) != null ) { //#not allow display info
							fnamehat.put ( inf.getName ( ) , inf.getName ( ) );
							continue;
						}

						String label = inf.getLabel ( );
						String htitle = inf.get ( "title" );
						if ( htitle != null && ! htitle.trim ( ).equals ( "" ) )
							label = htitle;
						else {
							if ( ( label == null || label.trim ( ).equals ( "" ) ) && inf.get ( "caption" ) != null )
								label = inf.get ( "caption" );
						}
						//#should you attach the label to the fieldset
						String fieldset = ( String ) rowhat.get ( "fieldset" );
						if ( fieldset != null && ! fieldset.trim ( ).equals ( "" ) ) {
							String labeled = ( String ) rowhat.get ( "fieldsetlabeled" );
							if ( labeled == null || ! "false".equalsIgnoreCase ( labeled ) )
								label = fieldset;
						}
						if ( order != null && order.trim ( ).equals ( "true" ) ) {
							if ( ! gflag )
								buf6.append ( "\t<th class=\"" + thclass + "\">" );

							buf6.append ( "<a href=\"#0\" onclick=\"submitOrder('fsAjax=true&fsSorter=" + inf.getName ( ) + "" );
							if ( chapter > 0 )
								buf6.append ( "&fsChapter=" + chapter + "&fsPage=<%=fsGlobal.getFsPage()%>" );
							buf6.append ( "')" );
							String labeltag = BeanInput.parseSpanTag ( label , inf.getName ( ) + "_headerlabel" ,
									Generator.getDefault ( "labelclass" ) , getProgramName ( ) , null , null , false );
							labelbuf.append ( "\t\t" + BeanInput.parseXMLLabelConfig ( label , inf.getName ( ) + "_headerlabel" ) + LF );
							buf6.append ( "\">" + labeltag + "</a>" );

							if ( ! gflag ) {
								buf6.append ( "</th>" + LF );
								totalcol++;
								//#before next column
								pIdx += 100;
								pid = pIdx;
								buf6.append ( "<%" + LF );
								buf6.append ( "//#(" + pid + ") programmer code begin;" + LF );
								if ( pidhat != null ) {
									StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
									if ( pbuf != null )
										buf6.append ( pbuf.toString ( ) );
									pidhat.remove ( "" + pid );
								}
								buf6.append ( "//#(" + pid + ") programmer code end;" + LF );
								buf6.append ( "%>" + LF );
							}
							bflag = true;
							//#show
							showFields.addElement ( inf );
						} else {
							if ( ! gflag )
								buf6.append ( "\t<th class=\"" + thclass + "\">" );

							String labeltag = BeanInput.parseSpanTag ( label , inf.getName ( ) + "_headerlabel" ,
									Generator.getDefault ( "labelclass" ) , getProgramName ( ) , null , null , false );
							labelbuf.append ( "\t\t" + BeanInput.parseXMLLabelConfig ( label , inf.getName ( ) + "_headerlabel" ) + LF );
							buf6.append ( labeltag );
							if ( ! gflag ) {
								buf6.append ( "</th>" + LF );
								totalcol++;
								//#before next column
								pIdx += 100;
								pid = pIdx;
								buf6.append ( "<%" + LF );
								buf6.append ( "//#(" + pid + ") programmer code begin;" + LF );
								if ( pidhat != null ) {
									StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
									if ( pbuf != null )
										buf6.append ( pbuf.toString ( ) );
									pidhat.remove ( "" + pid );
								}
								buf6.append ( "//#(" + pid + ") programmer code end;" + LF );
								buf6.append ( "%>" + LF );
							}
							bflag = true;
							//#show
							showFields.addElement ( inf );
						}
						fnamehat.put ( inf.getName ( ) , inf.getName ( ) );
					}
					//#add spaces if nothing
					if ( ! bflag )
						buf6.append ( "&nbsp;" );
					if ( gflag && ! hflag ) {
						buf6.append ( "</th>" + LF );
						totalcol++;
						//#before next column
						pIdx += 100;
						pid = pIdx;
						buf6.append ( "<%" + LF );
						buf6.append ( "//#(" + pid + ") programmer code begin;" + LF );
						if ( pidhat != null ) {
							StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
							if ( pbuf != null )
								buf6.append ( pbuf.toString ( ) );
							pidhat.remove ( "" + pid );
						}
						buf6.append ( "//#(" + pid + ") programmer code end;" + LF );
						buf6.append ( "%>" + LF );
					}
				} //#--end for column
				//#5: at the end of the header for more control
				buf6.append ( "<%" + LF );
				pid = 30000;
				buf6.append ( "//#you've got a way to add header" + LF );
				buf6.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf6.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf6.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf6.append ( "%>" + LF );
				//#end for closing row
				buf6.append ( "</tr>" + LF );
				if ( defrows > 0 )
					buf2.append ( buf6.toString ( ) );
				//#end creating table

				//#6: before looping for more control on detail word
				buf2.append ( "<%" + LF );
				buf2.append ( "{" + LF );
				pid = 40000;
				buf2.append ( "//#initialize code begin standing still" + LF );
				buf2.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf2.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf2.append ( "//#(" + pid + ") programmer code end;" + LF );
				if ( defrows > 0 )
					buf2.append ( "int fsLines = 0;" + LF );
				//#7: do looping
				String belement = "elements"; //#for lineitem
				String bvar = "fsElements";
				if ( tagName.equals ( "master" ) ) {
					belement = "masters";
					bvar = "fsMasters";
				}
				buf2.append ( "int fsSizing = fs" + mainBeanName + ".size();" + LF );
				buf2.append ( "Enumeration " + bvar + " = fs" + mainBeanName + "." + belement + "();" + LF );
				buf2.append ( "if(" + bvar + "!=null) { " + LF );
				pid = 50000;
				buf2.append ( "\t//#assign value to variables what took you so long?" + LF );
				buf2.append ( "\t//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf2.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf2.append ( "\t//#(" + pid + ") programmer code end;" + LF );

				//#ajax order grouping
				if ( orderFlag ) {
					buf2.append ( "\tString fsSorter = request.getParameter(\"fsSorter\");" + LF );
					buf2.append ( "\tif(fsSorter!=null) {" + LF );
					pid = 55000;
					buf2.append ( "\t\t//#sorting that what friends are for" + LF );
					buf2.append ( "\t\t//#(" + pid + ") programmer code begin;" + LF );
					if ( pidhat != null ) {
						StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
						if ( pbuf != null )
							buf2.append ( pbuf.toString ( ) );
						pidhat.remove ( "" + pid );
					}
					buf2.append ( "\t\t//#(" + pid + ") programmer code end;" + LF );
					buf2.append ( "\t\tfs" + mainBeanName + ".sort(fsSorter);" + LF );
					if ( chapter > 0 ) {
						if ( isNewCored ( ) ) {
							buf2.append ( "\t\tfsGlobal.obtainPage(request);" + LF );
						} else
							buf2.append ( "\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));" + LF );
					}
					buf2.append ( "\t}" + LF );
				}
				//#end
				if ( defrows <= 0 ) {
					buf2.append ( "%>" + LF );
					buf2.append ( buf6.toString ( ) );
					buf2.append ( "<%" + LF );
					buf2.append ( "\tint fsLines = 0;" + LF );
				}
				if ( chapter > 0 || ( seqnoflag != null && seqnoflag.equalsIgnoreCase ( "true" ) ) )
					buf2.append ( "\tint fsRows = 0;" + LF );
				buf2.append ( "\tString fsRowclass = \"\";" + LF );
				buf2.append ( "\tfor(;" + bvar + ".hasMoreElements();) {" + LF );
				String abean = getDetailPrefix ( ) + getDetailBean ( );
				buf2.append ( "\t\t" + getPackage ( ) + "." + getDetailBean ( ) + " " + abean + " = (" + getPackage ( ) + "." + getDetailBean ( ) + ")" + bvar + ".nextElement();" + LF );
				if ( chapter > 0 || ( seqnoflag != null && seqnoflag.equalsIgnoreCase ( "true" ) ) )
					buf2.append ( "\t\tfsRows++;" + LF );
				if ( chapter > 0 ) {
					if ( isNewCored ( ) ) {
						buf2.append ( "\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;" + LF );
					} else {
						buf2.append ( "\t\tif(fsGlobal.getFsChapter()>0) {" + LF );
						buf2.append ( "\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();" + LF );
						buf2.append ( "\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();" + LF );
						buf2.append ( "\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();" + LF );
						buf2.append ( "\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;" + LF );
						buf2.append ( "\t\t}" + LF );
					}
				}
				buf2.append ( "\t\tif(" + abean + "!=null) {" + LF );
				buf3.append ( "\t\t\tfsLines++;" + LF );
				buf3.append ( "\t\t\tfsRowclass = \"odd\";" + LF );
				buf3.append ( "\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF );

				pid = 60000;
				buf3.append ( "\t\t\t//#increase instruction supreme" + LF );
				buf3.append ( "\t\t\t//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf3.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf3.append ( "\t\t\t//#(" + pid + ") programmer code end;" + LF );
				buf3.append ( "%>" + LF );
				buf8.append ( "<tr" );
				if ( rowclass != null )
					buf8.append ( " class=" ).append ( "\"" ).append ( "<%=fsRowclass%> " ).append ( rowclass ).append ( "\"" );
				buf8.append ( ">" + LF );
				pIdx = 151000;
				//#seqno
				StringBuffer buf9 = new StringBuffer ( );
				hidden = new BeanInput ( "fsAction" );
				if ( seqnoflag != null && seqnoflag.equalsIgnoreCase ( "true" ) ) {
					buf8.append ( "\t<td class=\"seqnoclass\"><%=fsRows%></td>" + LF );
					//#numbering
					pid = pIdx;
					buf8.append ( "<%" + LF );
					buf8.append ( "//#(" + pid + ") programmer code begin;" + LF );
					if ( pidhat != null ) {
						StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
						if ( pbuf != null )
							buf8.append ( pbuf.toString ( ) );
						pidhat.remove ( "" + pid );
					}
					buf8.append ( "//#(" + pid + ") programmer code end;" + LF );
					buf8.append ( "%>" + LF );
				}
				fnamehat.clear ( );
				boolean firstflag = true;
				int jsz1 = ascrvec.size ( );
				for ( int j = 0 ; j < jsz1 ; j++ ) {
					Hashtable rowhat = ( Hashtable ) ascrvec.elementAt ( j );
					if ( rowhat == null )
						continue;
					Vector rowvec = ( Vector ) rowhat.get ( "input" );
					if ( rowvec == null )
						continue;
					//#ignore that which is not to be seen
					String showcol = ( String ) rowhat.get ( "show" );
					//#grouping detail
					String grouping = ( String ) rowhat.get ( "grouping" );
					boolean gflag = ( grouping == null || ! grouping.equalsIgnoreCase ( "false" ) );
					String colclass = ( String ) rowhat.get ( "dcolclass" );
					if ( colclass == null )
						colclass = getDefault ( "columnclass" );
					String ialign = ( String ) rowhat.get ( "itemalign" );
					StringBuffer abuf = new StringBuffer ( );
					boolean hideflag = false;
					int ksz = rowvec.size ( );
					for ( int k = 0 ; k < ksz ; k++ ) {
						Hashtable inhat = ( Hashtable ) rowvec.elementAt ( k );
						String xmltag = ( String ) inhat.get ( "XMLTAG" );
						if ( xmltag != null && xmltag.equals ( "bypass" ) )
							continue;

						BeanInput inf = new BeanInput ( inhat );
						if ( inf == null )
							continue;
						hideflag = false;
						String hide = inf.get ( "hidden" );
						if ( hide != null && hide.equalsIgnoreCase ( "true" ) ) {
							hideflag = true;

							//#add hidden input if any
							BeanInput hinput = new BeanInput ( );
							hinput.setTag ( "hidden" );
							hinput.setType ( "string" );
							hinput.setName ( inf.getName ( ) );
							String bstr = "String fs_" + inf.getName ( ) + " = " + abean + ".getFieldByName(\"" + inf.getName ( ) + "\").asUnicode();";
							buf2.append ( "\t\t\t" + bstr + LF );
							String code = "<%=fs_" + inf.getName ( ) + "%>";
							hinput.setCode ( code );
							String astr = hinput.parseInput ( );
							abuf.append ( "\t" + astr + LF );
						} else { //#showing
							boolean display = true;
							String showing = inf.get ( "show" );
							if ( showing != null && showing.equalsIgnoreCase ( "false" ) )
								display = false;

							int type = inf.getActionType ( );
							if ( type == 99 ) {

								String addonclick = ( String ) inhat.get ( "addonclick" );
								if ( addonclick == null )
									inhat.put ( "addonclick" , listform +".fsRowid.value='<%=fsRows%>'; submitDetail(" + listform + ",<%=fsRows%>);" );

								String instr = inf.parseInput ( listform , null , false ); //#grid input
								if ( showcol != null && showcol.equalsIgnoreCase ( "false" ) )
									continue; //#not in display
								if ( display )
									abuf.append ( "\t\t" + instr + LF );
							} else if ( type == 98 ) {
								if ( fnamehat.get ( inf.getName ( ) ) != null )
									continue;
								String bstr = "String fs_" + inf.getName ( ) + " = " + abean + ".getFieldByName(\"" + inf.getName ( ) + "\").asUnicode();";
								buf2.append ( "\t\t\t" + bstr + LF );
								String code = "<%=fs_" + inf.getName ( ) + "%>";
								String astr = inf.parseInput ( null , true );
								buf1.append ( "\t" + astr + LF );
								inf.setCode ( code );

								String instr = inf.parseInput ( null , true ); //#grid input
								if ( showcol == null || ! showcol.equalsIgnoreCase ( "false" ) ) {
									abuf.append ( "\t\t" + instr + LF );
									if ( display )
										abuf.append ( "\t\t" + code + LF );
								}

							} else if ( type == 97 ) {
								if ( fnamehat.get ( inf.getName ( ) ) != null )
									continue;
								//#get display value
								hidden.setName ( inf.getName ( ) );
								hidden.setTag ( "hidden" );
								hidden.setCode ( null );
								String astr = hidden.parseInput ( );
								buf1.append ( "\t" + astr + LF );
								String bstr = "String fs_" + inf.getName ( ) + " = " + abean + ".getFieldByName(\"" + inf.getName ( ) + "\").asUnicode();";
								buf2.append ( "\t\t\t" + bstr + LF );
								String code = "<%=fs_" + inf.getName ( ) + "%>";
								String lbname = inf.get ( "labelname" );
								if ( lbname != null )
									buf2.append ( "\t\t\tString fs_" + lbname + " = fs_" + inf.getName ( ) + ";" + LF );
								hidden.setCode ( code );
								String instr = hidden.parseInput ( ); //#grid input
								if ( showcol == null || ! showcol.equalsIgnoreCase ( "false" ) )
									if ( display ) {
										inf.setLabel ( code + "&nbsp;" );
										boolean required = inf.isRequired ( );
										inf.setRequired ( false );

										if ( inf.getTag ( ).equals ( "checkbox" ) ) {
											Hashtable bhat = new Hashtable ( );
											bhat.put ( "value" , inf.get ( "value" ) );
											bhat.put ( "caption" , " " );
											if ( inf.get ( "boxclick" ) != null )
												bhat.put ( "onclick" , inf.get ( "boxclick" ) );
											bhat.put ( "tagid" , inf.getName ( ) + "_box" );
											BeanInput box = new BeanInput ( bhat );
											box.setName ( inf.getName ( ) + "_box" );
											box.setTag ( inf.getTag ( ) );
											box.setCode ( code );
											instr = box.parseInput ( );
										} else {
											if ( inf.getAction ( ) != null && ! inf.getAction ( ).equals ( "" ) ) {

												String addonclick = ( String ) inhat.get ( "addonclick" );
												if ( addonclick == null )
													inhat.put ( "addonclick" , listform + ".fsRowid.value='<%=fsRows%>'; submitDetail(" + listform + ",<%=fsRows%>);" );

												instr = inf.parseAnchor ( null , null , "_detlabel" , listform );
												if ( addonclick == null )
													inhat.remove ( "addonclick" );

											} else { //#another label
												lbname = inf.get ( "labelname" );
												if ( lbname != null ) {
													lbname = "<%=fs_" + lbname + "%>";
													inf.setLabel ( lbname + "&nbsp;" );
												}
												instr = inf.parseLabel ( null , null , "_detlabel" );
											}
										}
										abuf.append ( "\t\t" + instr + LF );
										inf.setRequired ( required );
									}
							}
						}
						fnamehat.put ( inf.getName ( ) , inf.getName ( ) );
						//#after every input if it's not grouping
						if ( ! gflag ) {
							if ( abuf.toString ( ).equals ( "" ) ) continue;
							if ( ! hideflag ) {
								buf8.append ( "\t<td" );
								if ( colclass != null )
									buf8.append ( " class=" ).append ( "\"" ).append ( colclass ).append ( "\"" );
								//#alignment settings
								if ( ialign != null )
									buf8.append ( " align=\"" + ialign + "\"" );
								buf8.append ( ">" + LF );
								if ( firstflag ) {
									firstflag = false;
									buf8.append ( buf9.toString ( ) );
								}
								buf8.append ( abuf.toString ( ) );
								buf8.append ( "\t</td>" + LF );

								//#after the column
								pIdx = pIdx + 100;
								pid = pIdx;
								buf8.append ( "<%" + LF );
								buf8.append ( "//#(" + pid + ") programmer code begin;" + LF );
								if ( pidhat != null ) {
									StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
									if ( pbuf != null )
										buf8.append ( pbuf.toString ( ) );
									pidhat.remove ( "" + pid );
								}
								buf8.append ( "//#(" + pid + ") programmer code end;" + LF );
								buf8.append ( "%>" + LF );
							} else {
								if ( firstflag ) {
									firstflag = false;
									buf8.append ( buf9.toString ( ) );
								}
								buf8.append ( abuf.toString ( ) );
							}
							abuf = new StringBuffer ( );
						} //#end grouping command
					} //#supporting grouping
					//#end of row
					if ( gflag ) {
						if ( abuf.toString ( ).equals ( "" ) ) continue;
						if ( ! hideflag ) {
							buf8.append ( "\t<td" );
							if ( colclass != null )
								buf8.append ( " class=" ).append ( "\"" ).append ( colclass ).append ( "\"" );
							//#alignment settings
							if ( ialign != null )
								buf8.append ( " align=\"" + ialign + "\"" );
							buf8.append ( ">" + LF );
							if ( firstflag ) {
								firstflag = false;
								buf8.append ( buf9.toString ( ) );
							}
							buf8.append ( abuf.toString ( ) );
							buf8.append ( "\t</td>" + LF );

							//#after the column
							pIdx = pIdx + 100;
							pid = pIdx;
							buf8.append ( "<%" + LF );
							buf8.append ( "//#(" + pid + ") programmer code begin;" + LF );
							if ( pidhat != null ) {
								StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
								if ( pbuf != null )
									buf8.append ( pbuf.toString ( ) );
								pidhat.remove ( "" + pid );
							}
							buf8.append ( "//#(" + pid + ") programmer code end;" + LF );
							buf8.append ( "%>" + LF );
						} else {
							if ( firstflag ) {
								firstflag = false;
								buf8.append ( buf9.toString ( ) );
							}
							buf8.append ( abuf.toString ( ) );
						}
					}
				} //#end for column

				buf3.append ( buf8.toString ( ) );
				//#8: at the end of for more control

				buf3.append ( "<%" + LF );
				pid = 70000;
				buf3.append ( "//#may it be any columns" + LF );
				buf3.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf3.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf3.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf3.append ( "%>" + LF );
				buf3.append ( "</tr>" + LF );
				buf3.append ( "\t<%}%>" + LF );

				buf3.append ( "<%}%>" + LF ); //#close for loop
				//#default line
				if ( defrows > 0 ) {
					int arows = defrows;
					if ( chapter > 0 && ( defrows > chapter || defrows < chapter ) )
						arows = chapter;
					buf3.append ( "<%=PageUtility.createDefaultLines(fsLines+1," + arows +
							"," + totalcol + ")%>" + LF );
				}

				//#9: end of loop - supplemental code
				buf3.append ( "<%" + LF );
				pid = 80000;
				buf3.append ( "//#even if you need more rows" + LF );
				buf3.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf3.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf3.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf3.append ( "%>" + LF );
				buf3.append ( "</tbody>" + LF );
				buf3.append ( "</table>" + LF );
				//#closing the fieldset
				if ( grouper != null && ! grouper.trim ( ).equals ( "" ) )
					buf3.append ( "</fieldset>" + LF );

				//#creating paging bar
				if ( chapter > 0 ) {
					if ( isNewCored ( ) )
						buf3.append ( "<%if(fsGlobal.hasPaging(fsRows)) {%>" + LF );
					else
						buf3.append ( "<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>" + LF );
					buf3.append ( "<center>" + LF );
					buf3.append ( "<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">" + LF );
					buf3.append ( "\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">" + LF );
					buf3.append ( "\t<form name=\"fschapterform\" method=\"post\" action=\"" + getProgramName ( ) + "_c.jsp\" autocomplete=\"off\">" + LF );
					buf3.append ( "\t\t<input type=\"hidden\" name=\"fsAjax\" value=\"true\"></input>" + LF );
					buf3.append ( "\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>" + LF );
					buf3.append ( "\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"" + chapter + "\"></input>" + LF );
					if ( limit > 0 )
						buf3.append ( "\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"" + limit + "\"></input>" + LF );
					buf3.append ( "\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>" + LF ); //#pagenumber
					buf3.append ( "\t</form>" + LF );
					if ( activityFlag ) {
						//#generating activity hidden input
						hidden.setCode ( null ); //#to clear previous code
						hidden.setName ( "fsActivity" );
						String actstr1 = hidden.parseInput ( "fsAccessor" );
						buf3.append ( "\t\t" + actstr1 + LF );
						//#end generate activity hidden input
					}
					buf3.append ( "\t<div id=\"fschapterlayer\">" + LF );
					//#marginal for link leaps
					if ( limit > 0 )
						buf3.append ( "<%=PageUtility.createPageWithLimits(\"submitChapter\",\"fschapterform\",fsGlobal,fsRows)%>" + LF );
					else
						buf3.append ( "<%=PageUtility.createPageWithNoLimits(\"submitChapter\",\"fschapterform\",fsGlobal,fsRows)%>" + LF );
					buf3.append ( "\t</div></td></tr>" + LF );
					buf3.append ( "</table>" + LF );
					buf3.append ( "</center>" + LF );
					buf3.append ( "<%}%>" + LF );
				}

				//#end of loop
				buf3.append ( "<%" + LF );
				pid = 90000;
				buf3.append ( "//#any suggestion when it's over" + LF );
				buf3.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf3.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf3.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf3.append ( "}" );

				if ( defrows > 0 ) {
					int arows = defrows;
					if ( chapter > 0 && ( defrows > chapter || defrows < chapter ) )
						arows = chapter;
					buf3.append ( " else {%>" + LF );
					//#(add, mod with rows)
					buf3.append ( "<%=PageUtility.createDefaultLines(1," + arows +
							"," + totalcol + ")%>" + LF );
					buf3.append ( "</tbody>" + LF );
					buf3.append ( "</table>" + LF );
					//#closing the fieldset
					if ( grouper != null && ! grouper.trim ( ).equals ( "" ) )
						buf3.append ( "</fieldset>" + LF );

					buf3.append ( "<%" + LF );
					pid = 100000;
					buf3.append ( "//#what would you like to do when you say nothing at all" + LF );
					buf3.append ( "//#(" + pid + ") programmer code begin;" + LF );
					if ( pidhat != null ) {
						StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
						if ( pbuf != null )
							buf3.append ( pbuf.toString ( ) );
						pidhat.remove ( "" + pid );
					}
					buf3.append ( "//#(" + pid + ") programmer code end;" + LF );
					buf3.append ( "}" );
				} else {
					buf3.append ( " else {" + LF );
					pid = 100000;
					buf3.append ( "//#what would you like to do when you say nothing at all" + LF );
					buf3.append ( "//#(" + pid + ") programmer code begin;" + LF );
					if ( pidhat != null ) {
						StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
						if ( pbuf != null )
							buf3.append ( pbuf.toString ( ) );
						pidhat.remove ( "" + pid );
					}
					buf3.append ( "//#(" + pid + ") programmer code end;" + LF );
					buf3.append ( "}" );
				}
				buf3.append ( "}" );
				buf3.append ( "%>" + LF );
				//#after looping has ended
				pid = 20000;
				buf1.append ( "<%" + LF );
				buf1.append ( "//#any action command controller right here waiting" + LF );
				buf1.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf1.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf1.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf1.append ( "%>" + LF );
				buf1.append ( " </form>" + LF );
				buf1.append ( "</table>" + LF );

				//#10: more controls
				pid = 110000;
				buf1.append ( "<%" + LF );
				buf1.append ( "//#try to control this form yourself" + LF );
				buf1.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf1.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf1.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf1.append ( "%>" + LF );

				//#11: shall we talk what we need to do before
				pid = 10000;
				buf.append ( "<%" + LF );
				buf.append ( "//#header awaiting we've got it going on" + LF );
				buf.append ( "//#(" + pid + ") programmer code begin;" + LF );
				if ( pidhat != null ) {
					StringBuffer pbuf = ( StringBuffer ) pidhat.get ( "" + pid );
					if ( pbuf != null )
						buf.append ( pbuf.toString ( ) );
					pidhat.remove ( "" + pid );
				}
				buf.append ( "//#(" + pid + ") programmer code end;" + LF );
				buf.append ( "%>" + LF );

				//#append all together
				if ( iflag )
					buf.append ( buf1.toString ( ) );

				if ( atype != null && atype.equals ( "enquiry" ) ) {
					buf.append ( qbuf.toString ( ) );
					return buf;
				}
				//#generate javascript
				buf.append ( buf2.toString ( ) );
				//#generate input fields
				buf.append ( buf3.toString ( ) );
				return buf;
			}

			//#no rows defined, build from the bean
			buf = generateDetailScreenFromBean ( pidhat , scrhat , tagName , addonbuf1 , activityFlag , labelbuf );
		}
		return buf;

	}


		/**
		 * auto generate for detail screen.
		 *
		 */
		protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat,Hashtable scrhat,String tagName,StringBuffer addonbuf1,boolean activityFlag,StringBuffer labelbuf)
		{
			if(scrhat==null) return null;
			System.out.println("generate detail screen from bean for "+tagName+" ...");
			this.formName = null;
  	        StringBuffer buf = null;
			String beanName  = (String)scrhat.get("bean");
			if(beanName!=null) {
	            int pid = 10000;  //id of the programmer code block being written
	            int i = 0;
                String formname = (String)scrhat.get("name");
				if(formname==null || formname.equals("")) formname = "detform"+(i+1);	
				this.formName = formname;
                this.chapter = 0;
                this.limit   = 0;
                    try { this.chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) { }
                    try { this.limit   = Integer.parseInt((String)scrhat.get("limit")); } catch(Exception ex) { }
                this.target = (String)scrhat.get("target");
	            String seqnoflag = (String)scrhat.get("seqno");
                StringBuffer tbuf = new StringBuffer();
                if(this.target!=null && !this.target.trim().equals("")) {
                	String tw   = (String)scrhat.get("twidth");
                	String th   = (String)scrhat.get("theight");
                	if(this.target.equalsIgnoreCase("true")) this.target = this.getProgramName() + "window";
                	tbuf.append("luanchWindow(\"").append(this.target).append("\"");
					if(tw!=null && !tw.equals("")) tbuf.append(",").append(tw);
					if(th!=null && !th.equals("")) {
						if(tw==null || tw.equals("")) tbuf.append(",0");	
						tbuf.append(",").append(th);
					}
					tbuf.append(")");
				}
				
			    String controller = (String)scrhat.get("controller");
			    if(controller==null || controller.trim().equals("")) controller = this.getProgramName() + "_dc.jsp";
                String defmode   = (String)scrhat.get("defaultmode");
				if(defmode==null || defmode.trim().equals("")) defmode = "add";
				String addon  = (String)scrhat.get("addontable"); 
				int defrows   = 0;
				try { defrows   = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) { }
				int totalcol  = 0;
				try {
				Class cls = Class.forName(this.getPackage()+"."+beanName); 
				if(cls!=null) {
					Object object = cls.newInstance(); 
					if(object instanceof BeanSchemaInterface) {
						BeanSchemaInterface scm = (BeanSchemaInterface)object;	
						ResultSetMetaData met = scm.getMetaData(); 
						buf = new StringBuffer();    
						StringBuffer buf1 = new StringBuffer(); 
				        String insert   = (String)scrhat.get("insert");
				        String insclass = (String)scrhat.get("insertclass");
                        String instclass = (String)scrhat.get("instableclass");
						String insrclass = (String)scrhat.get("insrowclass");
						String inscclass = (String)scrhat.get("inscolclass");  
						if(instclass==null)  instclass  = "instableclass";
		                if(insrclass==null)  insrclass  = "insrowclass";
		                if(inscclass==null)  inscclass  = "inscolclass";		            	    
			        	BeanInput hidden = new BeanInput("fsAction");
			        	hidden.setTag("hidden");
			           	hidden.setType("string");
                        String insformname = "fs_"+formname;
                        if(insert!=null && !insert.equals("")) {
                        	buf.append("<table cellspacing=\"0\"");
							if(instclass!=null) buf.append(" class=\"").append(instclass).append("\"");
							buf.append(">").append(LF);
                        	buf.append("\t<form name=\"").append(insformname).append("\" method=\"post\" action=\"").append(controller).append("\" autocomplete=\"off\"");
							if(this.target!=null && !this.target.trim().equals("")) buf.append(" target=\"").append(this.target).append("\" onsubmit=\"").append(tbuf.toString()).append("\"");
                        	buf.append(">").append(LF);
		                	hidden.setCode(defmode);
		                	String actstr = hidden.parseInput();
		                	buf.append("\t\t").append(actstr).append(LF);
						    if(activityFlag) { hidden.setName("fsActivity"); actstr = hidden.parseInput("fsAccessor"); buf.append("\t\t").append(actstr).append(LF); }  
						    if(this.chapter > 0) {
	                         hidden.setName("fsChapter"); hidden.setCode(this.chapter+""); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF);
	                         hidden.setName("fsPage"); hidden.setCode(null); actstr = hidden.parseInput("fsGlobal"); buf.append("\t\t").append(actstr).append(LF);
	                         if(this.limit>0) { hidden.setName("fsLimit"); hidden.setCode(this.limit+""); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }
	                        }
                            if(this.target!=null && !this.target.trim().equals("")) { hidden.setName("fsTarget"); hidden.setCode(this.target); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }        
							Hashtable bhat1 = new Hashtable();
						    bhat1.put("name","insertButton");
		                    bhat1.put("type","submit");
		                    bhat1.put("label",insert);
                            bhat1.put("action",defmode);
		                    if(insclass!=null) bhat1.put("class",insclass);  
	                        BeanInput btn1  = new BeanInput(bhat1);
		                    buf.append("\t<tr");
							if(insrclass!=null) buf.append(" class=\"").append(insrclass).append("\"");
							buf.append(">").append(LF);
						    buf.append("\t\t<td");
							if(inscclass!=null) buf.append(" class=\"").append(inscclass).append("\"");
							buf.append(">").append(LF);
		                    buf.append("\t\t\t").append(btn1.parseInput()).append(LF);
		                    buf.append("\t\t</td>").append(LF); 
		                    buf.append("\t</tr>").append(LF);
	                        pid = 20000;
	                        buf.append("<%").append(LF); 
	                        buf.append("//#any action command controller right here waiting").append(LF);
	                        buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                        if(pidhat!=null) { 
		                     StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                     if(pbuf!=null) buf.append(pbuf.toString()); 
							 pidhat.remove(""+pid); 
			                } 
	                        buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                        buf.append("%>").append(LF); 
                        	buf.append("\t</form>").append(LF); 
                        	buf.append("</table>").append(LF); 
						}
						buf1.append("<table id=\"fsDetailTable"); buf1.append(i+1); buf1.append("\"");
						String tclass = (String)scrhat.get("detclass");
						if(tclass==null) tclass = (String)scrhat.get("class");
						if(tclass==null) tclass = getDefault("detailtableclass"); 
						if(tclass!=null) { buf1.append(" class=\""); buf1.append(tclass); buf1.append("\""); }
						String addont  = (String)scrhat.get("addondettable"); 
						if(addont==null) addont = addon;
						if(addont!=null && !addont.trim().equals("")) buf1.append(" ").append(addont);
						buf1.append(" cellspacing=\"0\"");
						buf1.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
						buf1.append(">").append(LF);
						buf1.append("<tbody id=\"fsDetailTableBody"); buf1.append(i+1); buf1.append("\">").append(LF);
						buf1.append("<tr"); 
						String headclass = (String)scrhat.get("headclass");
						String rowclass  = (String)scrhat.get("rowclass");
						if(rowclass==null) rowclass =  getDefault("rowclass");
						if(headclass==null) headclass = rowclass;
						if(headclass!=null) { buf1.append(" class=\""); buf1.append(headclass); buf1.append("\""); }
						buf1.append(">").append(LF);
			            if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) { buf1.append("\t<th>#</th>").append(LF); totalcol++; }
						int ksz = met.getColumnCount();
			            for(int k=0;k<ksz;k++) { String label = met.getColumnLabel(k+1); if(label==null) label = ""; buf1.append("\t<th>"); buf1.append(label); buf1.append("\t&nbsp;</th>").append(LF); totalcol++; }   
	                    buf1.append("<%").append(LF); 
	                    pid = 30000;
	                    buf1.append("//#you've got a way to add header").append(LF);
	                    buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf1.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf1.append("%>").append(LF); 
						buf1.append("</tr>").append(LF);
                        pid = 10000;
	                    buf.append("<%").append(LF);    
	                    buf.append("//#header awaiting we've got it going on").append(LF); 
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);
	                    if(defrows>0) buf.append(buf1.toString());
	                    buf.append("<%").append(LF).append("{").append(LF); 
	                    buf.append("int fsColumns = ").append(totalcol).append(";").append(LF);
	                    pid = 40000;
	                    buf.append("//#initialize code begin standing still").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    if(defrows>0)  buf.append("int fsLines = 0;").append(LF);
 	                    String belement = "elements";
	                    String bvar     = "fsEelements";
	                    if(tagName.equals("master")) { belement = "masters"; bvar = "fsMasters"; }
	                    buf.append("int fsSizing = fs").append(getBeanName()).append(".size();").append(LF);
	                    buf.append("Enumeration ").append(bvar).append(" = fs").append(getBeanName()).append(".").append(belement).append("();").append(LF);
	                    buf.append("if(").append(bvar).append("!=null) { ").append(LF); 
	                    pid = 50000;
	                    buf.append("\t//#assign value to variables what took you so long?").append(LF);
	                    buf.append("\t//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("\t//#(").append(pid).append(") programmer code end;").append(LF);
	                    if(defrows<=0) {
		                    buf.append("%>").append(LF);
		                    buf.append(buf1.toString());
		                    buf.append("<%").append(LF);
	                        buf.append("\tint fsLines = 0;").append(LF);
	                    }
      	                if((this.chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
      	    	            buf.append("\tint fsRows = 0;").append(LF);
	                    buf.append("\tString fsRowclass = \"\";").append(LF); 
	                    buf.append("\tfor(;").append(bvar).append(".hasMoreElements();) {").append(LF);
	                    String abean = getDetailPrefix()+beanName;  
	        	        buf.append("\t\t").append(getPackage()).append(".").append(beanName).append(" ").append(abean).append(" = (").append(getPackage()).append(".").append(beanName).append(")").append(bvar).append(".nextElement();").append(LF);
	             	    if((this.chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
	             	    	buf.append("\t\tfsRows++;").append(LF);
	                    if(this.chapter>0) {
	                      if(this.isNewCored()) {	
  		                       buf.append("\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;").append(LF);
  		                    } else {
  		                     buf.append("\t\tif(fsGlobal.getFsChapter()>0) {").append(LF);
  		                     buf.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();").append(LF); 
  		                     buf.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;").append(LF); 
  		                     buf.append("\t\t}").append(LF);  
 		                }
		                }
	                    buf.append("\t\tif(").append(abean).append("!=null) {").append(LF); 
	                    buf.append("\t\t\tfsLines++;").append(LF);
	                    buf.append("\t\t\tfsRowclass = \"odd\";").append(LF);
	                    buf.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";").append(LF);
	                    pid = 60000;
	                    buf.append("\t\t\t//#increase instruction supreme").append(LF); 
	                    buf.append("\t\t\t//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("\t\t\t//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);
                        buf.append("<tr");
						if(rowclass!=null) {
							buf.append(" class=\"");
							buf.append("<%=fsRowclass%> ");
							buf.append(rowclass);
							buf.append("\"");
						}
						buf.append(">").append(LF);
                        buf.append("\t<form name=\"").append(formname).append("\" method=\"post\" autocomplete=\"off\"");
						if(controller!=null && !controller.trim().equals("")) buf.append(" action=\"").append(controller).append("\"");
                        buf.append(">").append(LF);
				        buf.append("\t<td>").append(LF);
		                hidden = new BeanInput("fsAction");
			            hidden.setTag("hidden");
				        hidden.setType("string");
		                hidden.setCode("edit");
		                String actstr = hidden.parseInput();
		                buf.append("\t").append(actstr).append(LF);
					    if(activityFlag) { hidden.setName("fsActivity"); actstr = hidden.parseInput("fsAccessor"); buf.append("\t").append(actstr).append(LF); }  
			            if(this.chapter > 0) {
	                         hidden.setName("fsChapter"); hidden.setCode(this.chapter+""); actstr = hidden.parseInput(); buf.append("\t").append(actstr).append(LF);
	                         hidden.setName("fsPage"); hidden.setCode(null); actstr = hidden.parseInput("fsGlobal"); buf.append("\t").append(actstr).append(LF);
	                         if(this.limit>0) { hidden.setName("fsLimit"); hidden.setCode(this.limit+""); actstr = hidden.parseInput(); buf.append("\t").append(actstr).append(LF); }
	                   }
                        if(this.target!=null && !this.target.trim().equals("")) { hidden.setName("fsTarget"); hidden.setCode(this.target); actstr = hidden.parseInput(); buf.append("\t\t").append(actstr).append(LF); }           
						buf.append("\t</td>").append(LF); 
 				        if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) 
	            			buf.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>").append(LF);
	            		String colclass = (String)scrhat.get("colclass");
	            		if(colclass==null) colclass = getDefault("columnclass");  
                        int ksz1 = met.getColumnCount();
			            for(int k=0;k<ksz1;k++) { 
							  String colname = met.getColumnName(k+1); 
							  buf.append("\t<td");
							  if(colclass!=null) { buf.append(" class=\""); buf.append(colclass); buf.append("\""); }
							  buf.append(">").append(LF);
							  BeanInput inf = new BeanInput(colname);
			                  inf.setName(colname);
			                  inf.setTag("hidden");
			                  String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
			                  inf.setCode(code);
			                  String instr = inf.parseInput();
			                  buf.append("\t\t").append(instr).append(LF);
			                  inf.setLabel(code);
			                  instr = inf.parseLabel(null,null,"_detlabel");
			                  buf.append("\t\t").append(instr).append(LF);
			                  buf.append("\t</td>").append(LF);
                        }
                        if(controller!=null && !controller.trim().equals("")) {
                          String editcls = (String)scrhat.get("editclass");
                          Hashtable bhat1 = new Hashtable();
	                	  bhat1.put("name","edit");
			              bhat1.put("type","submit");
			              bhat1.put("label","EDIT");
                          bhat1.put("action","view");
			              if(editcls!=null) bhat1.put("class",editcls);  
		                  BeanInput btn1  = new BeanInput(bhat1);
                          Hashtable bhat2 = new Hashtable();
	                	  bhat2.put("name","delete");
			              bhat2.put("type","submit");
			              bhat2.put("label","DELETE");
                          bhat2.put("action","delete");
		                  String delcls = (String)scrhat.get("delclass");
                          if(delcls!=null) bhat2.put("class",delcls); 
					      BeanInput btn2  = new BeanInput(bhat2);
						  buf.append("\t<td>").append(LF);
						  buf.append("\t\t").append(btn1.parseInput()).append(LF);
						  buf.append("\t</td>").append(LF); 
						  buf.append("\t<td>").append(LF);
						  buf.append("\t\t").append(btn2.parseInput()).append(LF);
						  buf.append("\t</td>").append(LF);
						}  
						buf.append("\t</form>").append(LF);
  		                buf.append("</tr>").append(LF);
  		                buf.append("\t<%}%>").append(LF); 
 		                buf.append("<%}%>").append(LF); 
						if(defrows>0) {  
						 int arows = defrows;
						 if((this.chapter>0) && ((defrows>this.chapter) || (defrows<this.chapter))) arows = this.chapter;	
 		                 buf.append("<%=PageUtility.createDefaultLines(fsLines+1,").append(arows).append(",fsColumns)%>").append(LF);
 		                }
		                pid = 70000;
	                    buf.append("<%").append(LF); 
	                    buf.append("//#may it be any columns").append(LF);
	                    buf.append("//(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);			 
		                pid = 80000;
	                    buf.append("<%").append(LF); 
	                    buf.append("//#even if you need more rows").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("%>").append(LF);		        			            
 		                buf.append("</tbody>").append(LF);  
 		                buf.append("</table>").append(LF);
                        if(this.chapter>0) {
                          if(this.isNewCored()) buf.append("<%if(fsGlobal.hasPaging(fsRows)) {%>").append(LF);  
                            else buf.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>").append(LF);
 		                 buf.append("<center>").append(LF);
                         if(this.limit>0) buf.append("<%=PageUtility.createPageWithLimit(\"").append(this.getProgramName()).append("_c.jsp\",fsGlobal,fsRows,").append(this.chapter).append(",").append(this.limit).append(")%>").append(LF);
		                   else buf.append("<%=PageUtility.createPageWithNoLimit(\"").append(this.getProgramName()).append("_c.jsp\",fsGlobal,fsRows,").append(this.chapter).append(")%>").append(LF); 
 		                 buf.append("</center>").append(LF);
 		                 buf.append("<%}%>").append(LF);  
	                    } 
	                    buf.append("<%").append(LF); 
  	                    pid = 90000;
	                    buf.append("//#any suggestion when it's over").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("}");
  					 if(defrows>0) {
						 int arows = defrows;
						 if((this.chapter>0) && ((defrows>this.chapter) || (defrows<this.chapter))) arows = this.chapter;	
  		                 buf.append(" else {%>").append(LF);  
  		                 buf.append("<%=PageUtility.createDefaultLines(1,").append(arows).append(",fsColumns)%>").append(LF);
 		                 buf.append("</tbody>").append(LF);  
  		                 buf.append("</table>").append(LF);
	                   buf.append("<%").append(LF); 
  		                 pid = 100000;
	                    buf.append("//#what would you like to do when you say nothing at all").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
	                    buf.append("}");
 		                } else {
 		                   buf.append(" else {").append(LF);
		                     pid = 100000;
	                    buf.append("//#what would you like to do when you say nothing at all").append(LF);
	                    buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
	                    if(pidhat!=null) { 
		                 StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		                 if(pbuf!=null) buf.append(pbuf.toString()); 
						 pidhat.remove(""+pid); 
		                } 
	                    buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
		                buf.append("}");
		                }
 		                buf.append("}").append(LF);  
 		                buf.append("%>").append(LF);
 		                return buf;
				}
			} } catch(Exception ex) { ex.printStackTrace(); }
			}
			return buf;  
		}


	protected StringBuffer generateEnquiryScreen(Vector scrlist,
			String mainBeanName, String tagName, String mainPage) {
		if (scrlist == null) {
			return null;
		}
		StringBuffer buf = null;
		int chapter = 0;
		if (scrlist.size() > 0) {
			// debug
			System.out.println("generate enquiry screen ... " + tagName);
			Hashtable fnamehat = new Hashtable();
			// only the first screen definition is used
			int i = 0;
			Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
			if (scrhat == null) {
				return buf;
			}
			Vector scrvec = (Vector) scrhat.get(tagName);
			if (scrvec == null) {
				return buf;
			}
			try {
				chapter = Integer.parseInt((String) scrhat.get("chapter"));
			} catch (Exception e) {
			}
			buf = new StringBuffer();
			if (scrvec.size() > 0) {
				buf.append("<fs:datagrid name=\"fsDetailTable");
				buf.append(i + 1);
				buf.append("\"");
				buf.append(" cellSpacing=\"0\"");
				String tclass = (String) scrhat.get("detclass");
				if (tclass == null) {
					tclass = (String) scrhat.get("class");
				}
				if (tclass == null) {
					tclass = getDefault("detailtableclass");
				}
				if (tclass != null) {
					buf.append(" styleClass=\"" + tclass + "\"");
				}
				buf.append(" var=\"fs" + mainBeanName + "\" items=\"${"
						+ mainBeanName + "}\"");
				buf.append(" requestPath=\"" + mainPage + "\">" + LF);

				buf.append("\t<header show=\"true\"");
				String headclass = (String) scrhat.get("headclass");
				String rowclass = (String) scrhat.get("rowclass");
				if (rowclass == null) {
					rowclass = getDefault("rowclass");
				}
				if (headclass == null) {
					headclass = rowclass;
				}
				if (headclass != null) {
					buf.append(" styleClass=\"" + headclass + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<columns>" + LF);
				int jsz = scrvec.size();
				for (int j = 0; j < jsz; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat != null) {
						String rxmltag = (String) rowhat.get("XMLTAG");
						if (rxmltag != null && rxmltag.equals("bypass")) {
							String xmlbypass = (String) rowhat
									.get("XMLBYPASS");
							if (xmlbypass != null) {
								buf.append(xmlbypass + LF);
							}
						}

						Vector rowvec = (Vector) rowhat.get("input");
						if (rowvec != null) {
							String lclass = (String) rowhat
									.get("labelcolclass");
							if (lclass == null) {
								lclass = "detheader";
							}
							String iclass = (String) rowhat
									.get("inputcolclass");
							if (iclass == null) {
								iclass = "cclass";
							}
							String ialign = (String) rowhat.get("itemalign");
							String order = (String) rowhat.get("order");
							StringBuffer buf1 = new StringBuffer();
							int ksz = rowvec.size();
							for (int k = 0; k < ksz; k++) {
								Hashtable inhat = (Hashtable) rowvec
										.elementAt(k);
								String xmltag = (String) inhat.get("XMLTAG");
								if (xmltag != null && xmltag.equals("bypass")) {
									String xmlbypass = (String) inhat
											.get("XMLBYPASS");
									if (xmlbypass != null) {
										buf1.append(xmlbypass + LF);
									}
								} else {
									BeanInput inf = new BeanInput(inhat);
									if (inf != null) {
										String showing = inf.get("show");
										if (showing != null
												&& showing
														.equalsIgnoreCase("false")) {
											continue;
										}
										if (inf.getActionType() == 99) {
											continue;
										}

										if (fnamehat.get(inf.getName()) == null) {
											String fieldset = (String) rowhat
													.get("fieldset");
											if (fieldset == null
													|| fieldset.trim().equals(
															"")) {
												buf1.append("\t\t\t<header value=\""
														+ inf.getLabel()
														+ "\" ");
												buf1.append("styleClass=\""
														+ lclass + "\"/>" + LF);

												buf1.append("\t\t\t<item value=\""
														+ inf.getName()
														+ "\" ");
												if (ialign != null) {
													buf1.append("hAlign=\""
															+ ialign + "\" ");
												}
												buf1.append("styleClass=\""
														+ iclass + "\"/>" + LF);
											} else {
												buf1.append("\t\t\t<header value=\""
														+ fieldset + "\" ");
												buf1.append("styleClass=\""
														+ lclass + "\"/>" + LF);

												buf1.append("\t\t\t<item value=\""
														+ inf.getName()
														+ "\" ");
												if (ialign != null) {
													buf1.append("hAlign=\""
															+ ialign + "\" ");
												}
												buf1.append("styleClass=\""
														+ iclass + "\"/>" + LF);
											}
										}
									}
								}
							}
							if (!buf1.toString().equals("")) {
								buf.append("\t\t<column");
								if (order != null) {
									buf.append(" order=\"" + order + "\"");
								}
								buf.append(">" + LF);
								buf.append(buf1.toString());
								buf.append("\t\t</column>" + LF);
							}
						}
					}
				}
				buf.append("\t</columns>" + LF);
				buf.append("\t<rows");
				if (rowclass != null) {
					buf.append(" styleClass=\"" + rowclass + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<paging nextUrlVar=\"next\" previousUrlVar=\"previous\"");
				if (chapter > 0) {
					buf.append(" size=\"" + chapter + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<footer styleClass=\"footerClass\" show=\"false\"/>"
						+ LF);
				buf.append("\t<data>" + LF);
				buf.append("\t\t<%=fs" + mainBeanName + ".toXMLData()%>"
						+ LF);
				buf.append("\t</data>" + LF);
				buf.append("</fs:datagrid>" + LF);
			}
		}
		return buf;
	}


    /**
     * <br>executiveの画面を生成します。
     *
     * @throws Exception
     */
    protected StringBuffer generateExecutiveScreen(Vector scrlist,String progName,String beanName,String tagName,String defaultMode,Vector flist,StringBuffer fnmap,StringBuffer labelbuf) throws Exception {
        if(scrlist == null) return(null);

        formName = null;

        boolean isTag = isTag();
        StringBuffer buf = null;
        if(scrlist.size() > 0) {

            System.out.println("generate control screen ...");

            // only the first screen definition is generated
            int i = 0;
            Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat == null) return(buf);
            setDetailTitle((String)scrhat.get("title"));
            Vector scrvec = (Vector)scrhat.get("control");
            if(scrvec == null) return(buf);
            String formname = (String)scrhat.get("name");
            if(formname == null || formname.equals("")) formname = "ctrlform" + (i + 1);
            formName = formname;
            buf = new StringBuffer();

            if(scrvec.size() > 0) {
                buf.append("<table id=\"fsCtrlTable");
                buf.append((i + 1));
                buf.append("\"");
                String tclass = (String)scrhat.get("class");
                if(tclass == null) tclass = getDefault("tableclass");
                if (tclass != null) buf.append(" class=\"" + tclass + "\"");
                buf.append(" cellspacing=\"0\"");
                buf.append(">" + LF);
                buf.append("<form name=\"" + formname + "\" method=\"post\" action=\"" + progName + "\" autocomplete=\"off\">" + LF);

                buf.append("<tbody id=\"fsCtrlTableBody");
                buf.append((i + 1));
                buf.append("\">" + LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defaultMode);
                String actstr = hidden.parseInput("fsGlobal");
                if(defaultMode != null) actstr = hidden.parseInput();
                hidden.setCode(null);

                buf.append("<tr><td>" + actstr + "</td></tr>" + LF);

                int colcount = 0;
                int maxcount = 0;
                int jsz = scrvec.size();
                for(int j=0;j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat == null) continue;

                    String rxmltag = (String)rowhat.get("XMLTAG");
                    if(rxmltag != null && rxmltag.equals("bypass")) {
                        String xmlbypass = (String)rowhat.get("XMLBYPASS");
                        if(xmlbypass != null) {
                            buf.append(xmlbypass + LF);
                        }
                    }

                    Vector rowvec = (Vector)rowhat.get("input");
                    Vector btnvec = (Vector)rowhat.get("button");
                    if(rowvec == null && btnvec == null) continue;

                    String colclass = (String)rowhat.get("colclass");
                    if(colclass == null) colclass = getDefault("inputcolclass");
                    String lbclass = (String)rowhat.get("labelcolclass");
                    if(lbclass == null) lbclass = getDefault("labelcolclass");
                    Hashtable lbhat = tokenString(lbclass);
                    if(lbclass == null) lbclass = colclass;
                    String inpclass = (String)rowhat.get("inputcolclass");
                    if(inpclass == null) inpclass = colclass;
                    Hashtable ichat = tokenString(inpclass);
                    String lclass = lbclass,iclass = inpclass;

                    String ialign = (String)rowhat.get("inputalign");

                    StringBuffer abuf = new StringBuffer();
                    colcount = 0;
                    if(rowvec != null) {
                        int ksz = rowvec.size();
                        for(int k=0;k<ksz;k++) {

                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if(xmlbypass != null) {
                                    abuf.append(xmlbypass + LF);
                                }
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat != null) lclass = (String)lbhat.get("" + k);
                            if(lclass == null) lclass = lbclass;

                            if(ichat != null) iclass = (String)ichat.get("" + k);
                            if(iclass == null) iclass = inpclass;

                            if(inf != null) {
                                int type = inf.getActionType();
                                if(inf.getSQLType() != 0) flist.addElement(inf);
                                String instr = inf.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                if(instr != null) {
                                    if(type == 98) {
                                        if(inf.getLabel() != null) {
                                            colcount++;
                                            abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                            abuf.append(inf.getLabel());
                                            abuf.append("</td>" + LF);
                                        }
                                        colcount++;
                                        abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        if(inf.isKey()) {
                                            hidden.setName(inf.getName());
                                            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                            abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                            abuf.append("\t\t\t" + astr + LF);
                                            labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                        } else {
                                            abuf.append("\t\t\t" + instr + LF);
                                        }
                                        abuf.append("\t\t</td>" + LF);
                                    } else if(type == 97) {
                                        if(isTag) {
                                            if(inf.getLabel() != null) {
                                                colcount++;
                                                abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                                abuf.append(inf.parseLabel());
                                                abuf.append("</td>" + LF);
                                                labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                            }
                                            colcount++;
                                            abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            if(!inf.isActionTag()) {
                                                if(inf.isKey()) {
                                                    hidden.setName(inf.getName());
                                                    String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                                    abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                                    abuf.append("\t\t\t\t" + instr + LF);
                                                    abuf.append("\t\t\t<%} else { %>" + LF);
                                                    abuf.append("\t\t\t\t" + astr + LF);
                                                    inhat.put("labelname",inf.getName() + "_inputlabel");
                                                    abuf.append("\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                    inhat.remove("labelname");
                                                    abuf.append("\t\t\t<%}%>" + LF);
                                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                } else {
                                                    abuf.append("\t\t\t" + instr + LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t" + instr + LF); // action link
                                                String hotkey = (String)inhat.get("hotkey");
                                                if(hotkey != null) {
                                                    fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                                }
                                            }
                                            abuf.append("\t\t</td>" + LF);
                                        }
                                    } else if(type == 99) {
                                        if(!tagName.equalsIgnoreCase("detail")) {
                                            colcount++;
                                            abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            abuf.append("\t\t\t" + instr + LF);
                                            abuf.append("\t\t</td>" + LF);
                                            String hotkey = (String)inhat.get("hotkey");
                                            if(hotkey != null) {
                                                fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    String rowclass = (String)rowhat.get("rowclass");
                    if(rowclass == null) rowclass = getDefault("rowclass");
                    if(!abuf.toString().equals("")) {
                        buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                        buf.append(abuf.toString());
                        buf.append("\t</tr>" + LF);
                    }

                    if(maxcount < colcount) maxcount = colcount;

                    if(btnvec != null) {
                        abuf = new StringBuffer();

                        String btclass = (String)rowhat.get("class");
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");

                        abuf.append("\t\t<td");
                        if(maxcount > 0) abuf.append(" colspan=\"" + maxcount + "\"");
                        abuf.append(">" + LF);

                        abuf.append("\t\t<table");
                        if (btclass != null) abuf.append(" class=\"" + btclass + "\"");
                        abuf.append(" cellspacing=\"0\"");
                        abuf.append(">" + LF);

                        abuf.append("\t\t\t<tr");
                        if (btrclass != null) abuf.append(" class=\"" + btrclass + "\"");
                        abuf.append(">" + LF);

                        int ksz = btnvec.size();
                        for(int k=0;k<ksz;k++) {

                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if(xmlbypass != null) {
                                    abuf.append(xmlbypass + LF);
                                }
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat != null) lclass = (String)lbhat.get("" + k);
                            if(lclass == null) lclass = lbclass;

                            if(ichat != null) iclass = (String)ichat.get("" + k);
                            if(iclass == null) iclass = inpclass;

                            if(inf != null) {
                                int type = inf.getActionType();
                                if(inf.getSQLType() != 0) flist.addElement(inf);
                                String instr = inf.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                if(instr != null) {
                                    if(type == 98) {
                                        if(inf.getLabel() != null) {
                                            abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                            abuf.append(inf.getLabel());
                                            abuf.append("</td>" + LF);
                                        }
                                        abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        if(inf.isKey()) {
                                            hidden.setName(inf.getName());
                                            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                            abuf.append("\t\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                            abuf.append("\t\t\t\t\t" + astr + LF);
                                            labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                        } else {
                                            abuf.append("\t\t\t\t\t" + instr + LF);
                                        }
                                        abuf.append("\t\t\t\t</td>" + LF);
                                    } else if(type == 97) {
                                        if(isTag) {
                                            if(inf.getLabel() != null) {
                                                abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                                abuf.append(inf.parseLabel());
                                                abuf.append("</td>" + LF);
                                                labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                            }
                                            abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            if(!inf.isActionTag()) {
                                                if(inf.isKey()) {
                                                    hidden.setName(inf.getName());
                                                    String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                                    abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                                    abuf.append("\t\t\t\t\t\t" + instr + LF);
                                                    abuf.append("\t\t\t\t\t<%} else { %>" + LF);
                                                    abuf.append("\t\t\t\t\t\t" + astr + LF);
                                                    inhat.put("labelname",inf.getName() + "_inputlabel");
                                                    abuf.append("\t\t\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                    inhat.remove("labelname");
                                                    abuf.append("\t\t\t\t\t<%}%>" + LF);
                                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                } else {
                                                    abuf.append("\t\t\t\t\t" + instr + LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t\t\t\t\t" + instr + LF); // action link
                                                String hotkey = (String)inhat.get("hotkey");
                                                if(hotkey != null) {
                                                    fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                                }
                                            }
                                            abuf.append("\t\t\t\t</td>" + LF);
                                        }
                                    } else if(type == 99) {
                                        abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        abuf.append("\t\t\t\t\t" + instr + LF);
                                        abuf.append("\t\t\t\t</td>" + LF);
                                        String hotkey = (String)inhat.get("hotkey");
                                        if(hotkey != null) {
                                            fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                        }
                                    }
                                }
                            }
                        }

                        abuf.append("\t\t\t</tr>" + LF);
                        abuf.append("\t\t</table>" + LF);
                        abuf.append("\t\t</td>" + LF);

                        if(!abuf.toString().equals("")) {
                            buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                            buf.append(abuf.toString());
                            buf.append("\t</tr>" + LF);
                        }
                    }
                }

                buf.append("</tbody>" + LF);
                buf.append("</form>" + LF);
                buf.append("</table>" + LF);
            }
        }
        return(buf);
    }


    /**
     * Builds the JSP markup of the grid (detail table) screen from the first entry of scrlist.
     */
    protected StringBuffer generateGridScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf) throws Exception {
        if(scrlist==null) return null;
        formName = null;
        StringBuffer buf=null;
        chapter = 0;
        limit = 0;
        int pid = 10000;
        if(scrlist.size()>0) {
        	gridEntryFlag = true;
            System.out.println("generate page ... "+tagName);
            Hashtable fnamehat = new Hashtable();
            //only the first screen entry is generated
            int i = 0;
            Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat==null) return buf;
            setDetailTitle((String)scrhat.get("title"));
            setDetailBean((String)scrhat.get("bean"));
            Vector scrvec = (Vector)scrhat.get(tagName);
            if(scrvec==null) return buf;
            String formname = (String)scrhat.get("name");
            if(formname==null || formname.equals("")) formname = "detform"+(i+1);
            formName = formname;
            try{
            	chapter = Integer.parseInt((String)scrhat.get("chapter"));
            }catch(Exception e){}
            
            try{
            	limit = Integer.parseInt((String)scrhat.get("limit"));
            }catch(Exception e){}
            
            //parse whole bunch of that tags 
            String grouper = (String)scrhat.get("grouper"); //fieldset section that is fine
            String seqnoflag = (String)scrhat.get("seqno"); //have sequence numbers or something
            String insert = (String)scrhat.get("insert"); //insert data button
            String insclass = (String)scrhat.get("insertclass"); //style on insert button
            String instclass = (String)scrhat.get("instableclass"); //style on table for insert button
            String insrclass = (String)scrhat.get("insrowclass"); //style on row for insert button
            String inscclass = (String)scrhat.get("inscolclass"); //style on column for insert button
            if(instclass==null) instclass = "instableclass";
            if(insrclass==null) insrclass = "insrowclass";
            if(inscclass==null) inscclass = "inscolclass";
            String addon = (String)scrhat.get("addontable"); //added on bunch of stuff on table 
            String defmode = (String)scrhat.get("defaultmode"); //default return action
            if(defmode==null || defmode.trim().equals("")) defmode = "add";
            int defrows = 0; //default preassign rows when there is no data created
            try{
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            }catch(Exception ie) {}
            
            buf=new StringBuffer();
            StringBuffer buf1=new StringBuffer();
            StringBuffer buf2=new StringBuffer();
            StringBuffer buf3=new StringBuffer();
            StringBuffer buf8=new StringBuffer();
            StringBuffer buf9=new StringBuffer();
            //if the action command is defined first then the following records will drop through grid
            boolean found = false; 
            boolean iflag = false; //there is input item command
            //#build header form input
            if(scrvec.size()>0) {
                StringBuffer buf4=new StringBuffer();
                StringBuffer buf5=new StringBuffer();
                StringBuffer buf6=new StringBuffer();
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf5.append("<fieldset class=\"fstclass\">"+LF);
                    buf5.append("<legend>"+grouper+"</legend>"+LF);
                }
                buf5.append("<table cellspacing=\"0\">"+LF);
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    Vector rowvec = (Vector)rowhat.get("action");
                    if(rowvec==null) continue;
                    found = true;
                    buf5=new StringBuffer();
                    String rowclass = (String)rowhat.get("rowclass");
                    if(rowclass==null) rowclass = getDefault("rowclass");
                    String colclass = (String)rowhat.get("colclass");
                    if(colclass==null) colclass = getDefault("columnclass");
                    String tclass = (String)rowhat.get("dclass");
                    if(tclass==null) tclass = getDefault("tableclass"); //table class
                    if(grouper!=null && !grouper.trim().equals("")) {
                        buf9.append("<fieldset class=\"fstclass\">"+LF);
                        buf9.append("<legend>"+grouper+"</legend>"+LF);
                    }
                    buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
                    if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                    if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon); //add on around tabler
                    buf5.append(">"+LF);
                    buf5.append("<tr><td>"+LF);
                    buf9.append(buf5.toString());
                    buf4.append("\t<tr");
                    if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                    buf4.append(">"+LF);
                    for(int k=0,ksz=rowvec.size(); k<ksz; k++) {
                        Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                        
                        //bypass text is copied as it is
                        String xmltag = (String)inhat.get("XMLTAG");
                        if(xmltag!=null && xmltag.equals("bypass")) {
                            String xmlbypass = (String)inhat.get("XMLBYPASS");
                            if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                            continue;
                        }
                        
                        BeanInput inf = new BeanInput(inhat);
                        if(inf==null) continue;
                        int type = inf.getActionType();
                        switch(type) {
                            case 99 :
                                String instr = inf.parseInput();
                                buf4.append("\t<td");
                                if(colclass!=null) {
                                    buf4.append(" class=\"");
                                    buf4.append(colclass);
                                    buf4.append("\"");
                                }
                                buf4.append(">"+LF);
                                buf4.append("\t\t"+instr+LF);
                                buf4.append("\t</td>"+LF);
                                break;
                            case 97 :
                                if(!inf.isActionTag()) break;
                                instr = inf.parseInput();
                                buf4.append("\t<td");
                                if(colclass!=null) {
                                    buf4.append(" class=\"");
                                    buf4.append(colclass);
                                    buf4.append("\"");
                                }
                                buf4.append(">"+LF);
                                buf4.append("\t\t\t"+instr+LF);
                                buf4.append("\t</td>"+LF);
                                break;
                        }
                    }
                    buf4.append("\t</tr>"+LF);
                    break;
                }
                buf9.append("<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                buf9.append(">"+LF);
                
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defmode);
				String actstr = hidden.parseInput();
                buf9.append(actstr + LF);
                
                hidden.setCode(null);
                hidden.setName("fsNumber");
                actstr = hidden.parseInput();
                buf9.append(actstr + LF);
                if(activityFlag) {
                	hidden.setName("fsActivity");
					actstr = hidden.parseInput("fsAccessor");
                	buf9.append(actstr + LF);
                }
                if(chapter>0) {
                	hidden.setName("fsChapter");
					hidden.setCode(chapter+"");
					actstr = hidden.parseInput();
                	buf9.append(actstr + LF);
                	hidden.setName("fsPage");
                	hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
                	buf9.append(actstr + LF);
                	if(limit>0) {
                    	hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr = hidden.parseInput();
                    	buf9.append(actstr + LF);
                	}
                }
                //form
                if(found) {
                    iflag = true;
                    buf1.append(buf9.toString());
                    //#place a hook in an action program
                    pid = 120000;
                    buf1.append("<%"+LF); //create Java code
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);
                    buf1.append(buf5.toString());
                    buf1.append(buf4.toString());
                }
                //#there isn't any action command but a simple button to submit the data
                else if(insert!=null && !insert.equals("")) {
                    iflag = true;
					hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
                    if(grouper!=null && !grouper.trim().equals("")) {
                        buf1.append("<fieldset class=\"fstclass\">"+LF);
                        buf1.append("<legend>"+grouper+"</legend>"+LF);
                    }
                    buf1.append(buf9.toString());
                    //#place a hook in an action program
                    pid = 15000;
                    buf1.append("<%"+LF); //create Java code
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);
                    buf1.append("<table cellspacing=\"0\"");
                    if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                    buf1.append(">"+LF);
                    //just submit action
                    Hashtable bhat1=new Hashtable();
                    bhat1.put("name","insertButton");
                    bhat1.put("type","submit");
                    bhat1.put("label",insert);
                    bhat1.put("action",defmode);
                    if(insclass!=null) bhat1.put("class",insclass);
                    BeanInput btn1=new BeanInput(bhat1);
                    buf1.append("\t<tr");
                    if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
                    buf1.append(">"+LF);
                    buf1.append("\t\t<td");
                    if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
                    buf1.append(">"+LF);
                    buf1.append("\t\t\t"+btn1.parseInput()+LF);
                    buf1.append("\t\t</td>"+LF);
                    buf1.append("\t</tr>"+LF);
                }
                //#detail start
                if(!iflag && grouper!=null && !grouper.trim().equals("")) {
                    buf6.append("<fieldset class=\"fstclass\">"+LF);
                    buf6.append("<legend>"+grouper+"</legend>"+LF);
                }
                //table id=fsDetailTable<n>
                buf6.append("<table id=\"fsDetailTable");
                buf6.append(i+1);
                buf6.append("\"");
                //table class 
                String tclass = (String)scrhat.get("detclass"); //could have detclass first
                if(tclass==null) tclass = (String)scrhat.get("class");
                if(tclass==null) tclass = getDefault("detailtableclass");
                if(tclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(tclass);
                    buf6.append("\"");
                }
                //table addon
                String addont = (String)scrhat.get("addondettable");
                if(addont==null) addont = addon;
                if(addont!=null && !addont.trim().equals("")) {
                    buf6.append(" "+addont); //add on around tabler
                }
                buf6.append(" cellspacing=\"0\"");
                buf6.append(">"+LF);

                buf6.append("<tbody id=\"fsDetailTableBody"); //tbody id=fsDetailTableBody<n>
                buf6.append(i+1);
                buf6.append("\">"+LF);

                //table row
                buf6.append("<tr");
                String headclass = (String)scrhat.get("headclass"); //head row
                String rowclass = (String)scrhat.get("rowclass"); //body row
                //body row class option if set
                if(rowclass==null) rowclass = getDefault("rowclass");
                if(headclass==null) headclass = rowclass;
                if(headclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(headclass);
                    buf6.append("\"");
                }
                buf6.append(">"+LF);
                String thclass = (String)scrhat.get("thclass");
                if(thclass==null) thclass = "dhclass";
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                    String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                    buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                }
                boolean orderFlag = false;
                //header column
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    Vector rowvec = (Vector)rowhat.get("input");
                    String order = (String)rowhat.get("order");
                    if(order!=null && order.trim().equals("true")) orderFlag = true;
                    if(rowvec==null) continue;
                    //set up show flag
                    String showcol = (String)rowhat.get("show");
                    if(showcol==null || !showcol.equalsIgnoreCase("false")) {
                        //set up group flag
                        String grouping = (String)rowhat.get("grouping");
                        boolean gflag = true; //default
                        if(grouping!=null && grouping.equalsIgnoreCase("false")) {
                            gflag = false;
                        }
                        //check labels
                        if(gflag) buf6.append("\t<th class=\""+thclass+"\">");
                        boolean bflag = false;
                        for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            //bypass header
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) continue;
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(inf==null) continue;
                            
                            String showing = (String)inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) continue;
                            //buttons get no header but still count as seen
                            if(inf.getActionType()==99) {
                                fnamehat.put(inf.getName(),inf.getName());
                                continue;
                            }

                            //#check header does not repeat
                            if(fnamehat.get(inf.getName())!=null) continue;

                            String label = inf.getLabel();
                            String htitle = inf.get("title");
                            if(htitle!=null && !htitle.trim().equals("")) {
                                label = htitle;
                            }
                            //if header field is empty then take the caption
                            else if(label==null || label.trim().equals("")) {
                            	if(inf.get("caption")!=null) label = inf.get("caption");
                            }

                            //fieldset label overrides
                            String fieldset = (String)rowhat.get("fieldset");
                            if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;

                            //hyperlink
                            if(order!=null && order.trim().equals("true")) {
                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
								if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
								String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                buf6.append("\">"+labeltag+"</a>");
                                if(!gflag) buf6.append("</th>"+LF);
                                bflag = true;
                            }
                            //no link
                            else {
                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                buf6.append(labeltag);
                                if(!gflag) buf6.append("</th>"+LF);
                                bflag = true;
                            }
                            //assign check header in order to not repeat
                            fnamehat.put(inf.getName(),inf.getName());
                        }
                        if(!bflag) buf6.append("&nbsp;");
                        if(gflag) buf6.append("</th>"+LF);
                    }
                }
                //** anything you want to do here **//
                pid = 30000;
                buf6.append("<%"+LF); //create Java code
                buf6.append("//#you've got a way to add header"+LF); //anything you'd like to add here
                buf6.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf6.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf6.append("//#("+pid+") programmer code end;"+LF);
                buf6.append("%>"+LF);
                buf6.append("</tr>"+LF);
                //!!//!!//!!//!!if there is detail rows defined then set up executable code
                if(defrows>0) buf2.append(buf6.toString());
                //set up java code to set up how many rows to go
                buf2.append("<%"+LF); //Java begin
                buf2.append("{"+LF); //set up temp variable scope
                pid = 40000;
                buf2.append("//#initialize code begin standing still"+LF); //user defined variables in startup session
                buf2.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf2.append("//#("+pid+") programmer code end;"+LF);

                if(defrows>0) {
                    int arows = defrows;
                    //with chapter set up the rows follow the chapter size
                    if(chapter>0) {
                        if(defrows>chapter || defrows<chapter) arows = chapter;
                    }
                    buf2.append("if(fs"+mainBeanName+".elements()==null) {"+LF);
                    buf2.append("\tint fsSizes = fs"+mainBeanName+".size();"+LF);
                    buf2.append("\tfor(fsSizes++;fsSizes<="+arows+";fsSizes++) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".add(new "+getPackage()+"."+getDetailBean()+"());"+LF);
                    buf2.append("\t}"+LF);
                    buf2.append("}"+LF);
                    buf2.append("int fsLines = 0;"+LF);
                }
                String belement="elements";
                String bvar="fsElements";
                if(tagName.equals("master")) {
                    belement="masters";
                    bvar="fsMasters";
                }
                //iterator to go through
                buf2.append("int fsSizing = fs"+mainBeanName+".size();"+LF);
                buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
                buf2.append("if("+bvar+"!=null) { "+LF);
                //if ordering is there then putting order command here
                //will order once then enough
                pid = 50000;
                buf2.append("\t//#assign value to variables what took you so long?"+LF); //user defined variables in startup session
                buf2.append("\t//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf2.append("\t//#("+pid+") programmer code end;"+LF);
                if(orderFlag) {
                    buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                    buf2.append("\tif(fsSorter!=null) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
                    if(chapter > 0) {
                        if(isNewCored()) {
                            buf2.append("\t\tfsGlobal.obtainPage(request);"+LF); //reset page back
                        }
                        else {
                            buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF); //reset page back
                        }
                    }
                    buf2.append("\t}"+LF);
                }
                //!!//!!//!! if there isn't default rows set up then set up row line here
                if(!(defrows>0)) {
                    buf2.append("%>"+LF);
                    //set up tag here
                    buf2.append(buf6.toString());
                    buf2.append("<%"+LF);
                    buf2.append("\tint fsLines = 0;"+LF);
                }
                if((chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
                    buf2.append("\tint fsRows = 0;"+LF);
                buf2.append("\tString fsRowclass = \"\";"+LF);
                buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
                String abean = "fs"+getDetailBean();
                buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
                
                if((chapter>0) || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")))
                    buf2.append("\t\tfsRows++;"+LF);
                
                if(chapter>0) {
                	if(isNewCored()) {
                		buf2.append("\t\tif(fsGlobal.nextChapter(fsRows,fsSizing)) continue;"+LF);
                	}
                	else {
                        buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
                        buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                        buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                        buf2.append("\t\t}"+LF);
                	}
                }
                buf2.append("\t\tif("+abean+"!=null) {"+LF);
                
                buf2.append("\t\t\tfsLines++;"+LF);


                buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
                buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);

                pid = 60000;
                buf3.append("\t\t\t//#increase instruction supreme"+LF); //user defined variables in startup session
                buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
                
                buf3.append("%>"+LF);
                buf8.append("<tr");
                if(rowclass!=null) {
                    buf8.append(" class=\"");
                    buf8.append("<%=fsRowclass%> ");
                    buf8.append(rowclass);
                    buf8.append("\"");
                }
                buf8.append(">"+LF);
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))
                    buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
                //ok now that we have detail index
                fnamehat.clear();
                Vector btnvec = null;
                StringBuffer btnbuf = new StringBuffer();
                for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat==null) continue;
                    btnvec = (Vector)rowhat.get("button");
                    Vector rowvec = (Vector)rowhat.get("input");
                    
                    //set up show flag
                    String showcol = (String)rowhat.get("show");
                    //set up group flag
                    String grouping = (String)rowhat.get("grouping");
                    boolean gflag = true; //grouping flag
                    if(grouping!=null && grouping.equalsIgnoreCase("false")) {
                        gflag = false;
                    }
                    String colclass = (String)rowhat.get("dcolclass");
                    if(colclass==null) colclass = getDefault("columnclass");
                    String ialign = (String)rowhat.get("itemalign"); //alignment setup
                    StringBuffer abuf = new StringBuffer(); //should put column one after another in case of three columns in one column
                    //raw data input
                    if(rowvec!=null) {//there is data input to attach
                        for(int k=0,ksz=rowvec.size(); k<ksz; k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                            
                            //bypass detail input
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) continue;
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(inf==null) continue;
                            //check column display flag
                            boolean display = true;
                            String showing=(String)inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) display = false;
                            //#set up input component
                            int type = inf.getActionType();
                            String instr = null;
                            switch(type) {
                                case 99 :
                                    //#even for button it is used to accept row resultset
                                    inhat.put("addonclick","fsNumber.value='<%=fsLines%>';");
                                    instr = inf.parseInput();
                                    inhat.remove("addonclick");
                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
                                    if(display) abuf.append("\t\t"+instr+LF);
                                    break;
                                case 98 :
                                    //check already there or not
                                    if(fnamehat.get(inf.getName())!=null) break;
                                    //build the local stuff id var=value;
                                    String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                    buf2.append("\t\t\t"+bstr+LF);
                                    String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                    buf2.append("\t\t\t"+fstr+LF);
                                    String code = "<%=fs_"+inf.getName()+"%>";
                                    //set id tag for html
                                    inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                    inf.setCode(code);
                                    instr = inf.parseInput(null,true);


                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                        buf8.append("\t"+instr+LF);
                                    }
                                    else {
                                        if(display) {
                                            if(!inf.isEditable()) {
                                                String istr = "";
                                                /*
                                                 *  okay for nonsubmit hyperlink button
                                                 *  that will give a way to
                                                 *  1. id input value will be label for this hyperlink button to function
                                                 *  2. the label also of course being put out at the same time
                                                 */
                                                inf.setLabel(code);
                                                boolean required = inf.isRequired();
                                                inf.setRequired(false); //just in case happens to tag required then without asking
                                                if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                                    String addonclick = (String)inhat.get("addonclick");
                                                    //set up click action
                                                    if(addonclick==null) inhat.put("addonclick","submit();");
                                                    istr = inf.parseAnchor();
                                                    if(addonclick==null) inhat.remove("addonclick");
                                                }
                                                else {
                                                    //non- editable text trying to be put in input format then label
                                                    istr = inf.parseLabel();
                                                }
                                                inf.setRequired(required);
                                                abuf.append("\t\t"+istr+LF);
                                            }
                                            else {
                                                //editable here
                                                inf.setCode(code);
                                                instr = inf.parseInput();
                                                inf.setCode(null);
                                            }
                                        }
                                        abuf.append("\t\t"+instr+LF);
                                    }
                                    break;
                                case 97 :
                                    //check already there or not
                                    if(fnamehat.get(inf.getName())!=null) break;
                                    //for table always remember that use hidden field with beanid
                                    hidden.setName("<%=fs_"+inf.getName()+"_cell_name%>");
									hidden.setTag("hidden");
									hidden.setCode(null);
                                    bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                    buf2.append("\t\t\t"+bstr+LF);
                                    fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                    buf2.append("\t\t\t"+fstr+LF);
                                    String lstr = "String fs_"+inf.getName()+"_label_name = \""+inf.getName()+"_label_\"+fsLines;";
                                    buf2.append("\t\t\t"+lstr+LF);
                                    code = "<%=fs_"+inf.getName()+"%>";
                                    hidden.setCode(code);
                                    inhat.put("realname",inf.getName());//so choice can make use of this value
                                    String labelname = "<%=fs_"+inf.getName()+"_label_name%>";
                                    //set id tag for html
                                    inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                    instr = hidden.parseInput();


                                    if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                        buf8.append("\t"+instr+LF);
                                    }
                                    else {
                                        if(display) {
                                            if(!inf.isEditable()) {
                                                String istr = "";
                                                /*
                                                 *  okay for nonsubmit hyperlink button
                                                 *  that will give a way to
                                                 *  1. id input value will be label for this hyperlink button to function
                                                 *  2. the label also of course being put out at the same time
                                                 */
                                                inhat.put("labelname",labelname); //label name of this cell
                                                inf.setLabel(code);
                                                boolean required = inf.isRequired();
                                                inf.setRequired(false); //just in case happens to tag required then without asking
                                                if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                                    String addonclick = (String)inhat.get("addonclick");
                                                    //set up click action
                                                    if(addonclick==null) inhat.put("addonclick","submit();");
                                                    istr = inf.parseAnchor();
                                                    if(addonclick==null) inhat.remove("addonclick");
                                                }
                                                else {
                                                    //non- editable text trying to be put in input format then label
                                                    istr = inf.parseLabel();
                                                }
                                                inf.setRequired(required);
                                                inhat.remove("labelname");
                                                abuf.append("\t\t"+istr+LF);
                                            }
                                            else {
                                                //editable here
                                                inf.setCode(code);
                                                instr = inf.parseInput();
                                                inf.setCode(null);
                                            }
                                        }
                                        abuf.append("\t\t"+instr+LF);
                                    }
                                    break;
                            }
                            fnamehat.put(inf.getName(),inf.getName());
                            //without grouping every input gets a column of its own
                            if(!gflag && !abuf.toString().equals("")) {
                                buf8.append("\t<td");
                                if(colclass!=null) {
                                    buf8.append(" class=\"");
                                    buf8.append(colclass);
                                    buf8.append("\"");
                                }
                                if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                                buf8.append(">"+LF);
                                buf8.append(abuf.toString());
                                buf8.append("\t</td>"+LF);
                                abuf = new StringBuffer();
                            }
                        }
                    }
                    if(gflag && !abuf.toString().equals("")) {
                        buf8.append("\t<td");
                        if(colclass!=null) {
                            buf8.append(" class=\"");
                            buf8.append(colclass);
                            buf8.append("\"");
                        }
                        if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                        buf8.append(">"+LF);
                        buf8.append(abuf.toString());
                        buf8.append("\t</td>"+LF);
                    }
                    //set up a sub button table
                    if(btnvec!=null) {
                        colclass = (String)rowhat.get("colclass");
                        if(colclass==null) colclass = getDefault("inputcolclass");
                        //set up labelcolclass/inputcolclass
                        String lbclass = (String)rowhat.get("labelcolclass");
                        if(lbclass==null) lbclass = getDefault("labelcolclass");
                        Hashtable lbhat = tokenString(lbclass);
                        if(lbclass==null) lbclass = colclass;
                        String inpclass = (String)rowhat.get("inputcolclass");
                        if(inpclass==null) inpclass = colclass;
                        Hashtable ichat = tokenString(inpclass);
                        String lclass = lbclass;
                        String iclass = inpclass;
                        String btclass = (String)rowhat.get("class"); 	//table class
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");
                        //begin loop to create input
                        btnbuf.append("<table cellspacing=\"0\"");
                        if(btclass!=null) btnbuf.append(" class=\""+btclass+"\"");
                        btnbuf.append(">"+LF);
                        btnbuf.append("\t<tr");
                        if(btrclass!=null) btnbuf.append(" class=\""+btrclass+"\"");
                        btnbuf.append(">"+LF);
                        for(int k=0,ksz=btnvec.size();k<ksz;k++) {
                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);
                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag!=null && xmltag.equals("bypass")) {
                               	String xmlbypass = (String)inhat.get("XMLBYPASS");
                               	if(xmlbypass!=null) btnbuf.append(xmlbypass+LF);
                               	continue;
                            }
                            
                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat!=null) lclass = (String)lbhat.get(k+"");
                            if(lclass==null) lclass = lbclass;
                            if(ichat!=null) iclass = (String)ichat.get(k+"");
                            if(iclass==null) iclass = inpclass;
                            if(inf!=null) {
                                int type = inf.getActionType();
                                String instr = inf.parseInput();
                                if(instr==null) continue; //nothing to set up button
                                switch(type) {
                                    case 99 :
                                        btnbuf.append("\t\t<td"+(iclass!=null?" class=\""+iclass+"\"":""));
                                        if(ialign!=null) btnbuf.append(" align=\""+ialign+"\"");
                                        btnbuf.append(">"+LF);
                                        btnbuf.append("\t\t\t"+instr+LF);
                                        btnbuf.append("\t\t</td>"+LF);
                                        break;
                                }
                            }
                        }
                        btnbuf.append("\t</tr>"+LF);
                        btnbuf.append("</table>"+LF);
                    }
                }
                buf3.append(buf8.toString());
                pid = 70000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#may it be any columns"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append("</tr>"+LF); //row
                buf3.append("\t<%}%>"+LF);
                buf3.append("<%}%>"+LF);
                pid = 75000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#may it be any rows and columns here"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append(btnbuf.toString());
                //additional hook hidden right here
                pid = 80000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#even if you need more rows"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);
                buf3.append("</tbody>"+LF);
                buf3.append("</table>"+LF); //table
                //pagination section chapter set up
                if(chapter>0) {
                    if(isNewCored()) {
                        buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
                    }
                    else {
                        buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                    }
                    buf3.append("<center>"+LF);
                    //submit on next page chapter set up
                    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                    if(activityFlag) {
                    	hidden.setCode(null);
                    	hidden.setName("fsActivity");
						actstr = hidden.parseInput("fsAccessor");
                    	buf3.append("\t\t"+actstr + LF);
                    }
                    if(limit>0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);

                    //check paging number
                    buf3.append("\t<%int fsPageNumber = 0;"+LF);
                    if(limit>0) {
                        buf3.append("\tint fsPageNo = 0;"+LF);
                        buf3.append("\tint fsTotalPage = 0;"+LF);
                        buf3.append("\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
                        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
                        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
                        buf3.append("\t\t<%}"+LF);
                        buf3.append("\t}"+LF);
                    }
                    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
                    buf3.append("\t\tfsPageNumber++;"+LF);
                    //limit match up page number
                    if(limit>0) {
                        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
                        buf3.append("\t\t\tfsPageNo++;"+LF);
                        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
                        buf3.append("\t\t\t\t<%break;"+LF);
                        buf3.append("\t\t\t}"+LF);
                        buf3.append("\t\t}"+LF);
                    }
                    buf3.append("\t%>"+LF);
                    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
                    buf3.append("\t<%}%>"+LF);
                    buf3.append("\t</form>"+LF);
                    buf3.append("</center>"+LF);
                    buf3.append("<%}%>"+LF);
                }
                pid = 90000;
                buf3.append("<%"+LF); //create Java code
                buf3.append("//#any suggestion when it's over"+LF); //anything you'd like to add here
                buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("}");
                if(!(defrows>0)) {
                    buf3.append(" else {"+LF);
                    pid = 100000;
                    buf3.append("//#what would you like to do when you say nothing at all"+LF); //anything you'd like to add here
                    buf3.append("//#("+pid+") programmer code begin;"+LF); //unique code
                    if(pidhat!=null) {
                        //detect whether there's code for this place hold
                        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                        if(pbuf!=null) buf3.append(pbuf.toString());
                        pidhat.remove(pid+"");
                    }
                    buf3.append("//#("+pid+") programmer code end;"+LF);
                    buf3.append("}");
                }
                //set up if
                buf3.append("}");
                buf3.append("%>"+LF);
                buf3.append("</form>"+LF);
                buf3.append("</td></tr>"+LF);
                buf3.append("</table>"+LF);
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf3.append("</fieldset>"+LF);
                }
                //top part input
                pid = 20000;
                buf1.append("<%"+LF); //create Java code
                buf1.append("//#any action command controller right here waiting"+LF); //anything you'd like to add here
                buf1.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                buf1.append("</table>"+LF);
                //#end of action tag set up
                //bottom part happened here in form
                pid = 110000;
                buf1.append("<%"+LF); //create Java code
                buf1.append("//#try to control this form yourself"+LF); //anything you'd like to add here
                buf1.append("//#("+pid+") programmer code begin;"+LF); //unique code
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                //--------
                //set up main container write
                //--------
                pid = 10000;
                buf.append("<%"+LF);
                buf.append("//#header awaiting we've got it going on"+LF);
                buf.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    //detect whether there's code for this place hold
                    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                    if(pbuf!=null) buf.append(pbuf.toString());
                    pidhat.remove(pid+"");
                }
                buf.append("//#("+pid+") programmer code end;"+LF);
                buf.append("%>"+LF);
                if(iflag) buf.append(buf1.toString());
                else buf.append(buf9.toString());
                buf.append(buf2.toString());
                buf.append(buf3.toString());
                //grid screen generation is over
                return buf;
            }
        }
        return buf;
    }


    /*
     * Writes the validation and lookup script functions for each bean input.
     * Programmer code kept in ids/fids under the function name is copied between
     * the begin/end markers and then removed from those tables.
     */
    protected void generateLookup(int sid,
                                  Hashtable ids,
                                  Hashtable fids,
                                  Vector flist,
                                  TreeMap orderhat,
                                  String sys_path,
                                  String formname,
                                  StringBuffer sbuf,
                                  StringBuffer vbuf) throws Exception {
        int isz = flist.size();
        for (int i = 0; i < isz; i++) {
            BeanInput bf = (BeanInput) flist.elementAt(i);
            if (bf != null && bf.isValidate()) {
                boolean accountLookup = isAccountTag(bf.getTag());
                int seq = getOrderKey(bf.getID(), orderhat);
                if (seq >= 0) {
                    sid = sid + 100;
                    vbuf.append(seq + ",valid" + bf.getName() + "(),"
                            + bf.getName() + "," + bf.getValidateMessage() + ";"+LF);
                    sbuf.append("function valid" + bf.getName() + "(src) {" + LF);
                    String showdesc = bf.get("showdescription");
                    String descname = bf.get("descname");
                    if (descname == null) {
                        descname = bf.getName() + "desc";
                    }
                    if (isAutoFillDescription()) {
                        if (showdesc != null && showdesc.equalsIgnoreCase("true")) {
                            sbuf.append("\tvar " + descname + "_text = \"\";" + LF);
                        }
                    }
                    sbuf.append("\t//#make a little time to valid this action" + LF);
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get("valid" + bf.getName());
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove("valid" + bf.getName());
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get("valid" + bf.getName());
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove("valid" + bf.getName());
                    }
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code end;" + LF);
                    //if validate account, need try to display & clear description
                    if (accountLookup && generateValidateAccount) {
                        sbuf.append("\t//#try to display & clear description start;" + LF);
                        sbuf.append("\tif(" + formname + "." + bf.getName() + ".value!=\"\") {" + LF);
                        sbuf.append("\t\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                        sbuf.append("\t\txmldocs.async=\"false\";\t" + LF);
                        sbuf.append("\t\tvar url = \"../lookup/getaccount.jsp?account\";" + LF);
                        sbuf.append("\t\tvar value = convert(" + formname + "." + bf.getName() + ".value);" + LF);
                        sbuf.append("\t\turl+= \"=\"+value;" + LF);
                        sbuf.append("\t\tvar reply = xmldocs.load(url);" + LF);
                        sbuf.append("\t\tif(reply) {" + LF);
                        sbuf.append("\t\t\tvar anode = xmldocs.getElementsByTagName(\"title\").item(0);" + LF);
                        sbuf.append("\t\t\tvar bnode = xmldocs.getElementsByTagName(\"name\").item(0);" + LF);
                        sbuf.append("\t\t\tvar cnode = xmldocs.getElementsByTagName(\"surname\").item(0);" + LF);
                        sbuf.append("\t\t\tvar adescription = \"\";" + LF);
                        sbuf.append("\t\t\tif(anode) adescription += anode.text;" + LF);
                        sbuf.append("\t\t\tif(bnode) adescription += \" \"+bnode.text;" + LF);
                        sbuf.append("\t\t\tif(cnode) adescription += \" \"+cnode.text;" + LF);
                        sbuf.append("\t\t\ttry { window." + descname + ".innerHTML = adescription; } catch(ex) { }" + LF);
                        sbuf.append("\t\t\t}" + LF);
                        sbuf.append("\t} else {" + LF);
                        sbuf.append("\t\ttry { window." + descname + ".innerHTML = \"\"; } catch(ex) { }" + LF);
                        sbuf.append("\t}" + LF);
                        sbuf.append("\t//#try to display & clear description finish;" + LF);
                    }
                    if (bf.getTag().equals("money")) {
                        sbuf.append("\tvalidNumeric(" + formname + "." + bf.getName() + ");" + LF);
                    } else if (isAutoFillDescription()) {
                        if (showdesc != null && showdesc.equalsIgnoreCase("true")) {
                            sbuf.append("\tfs_setDescription(" + descname + "," + descname + "_text);" + LF);
                        }
                    }
                    sbuf.append("\treturn true;" + LF);
                    sbuf.append("}" + LF);
                }
            }
            if (bf.isLookup()) {
                String fnname = bf.getFunction();
                if (fnname == null || fnname.equals("")) {
                    fnname = bf.getName() + "lookup";
                }
                String sql = bf.get("sql");
                String lkwidth = bf.get("lookupwidth");
                boolean generageLookupFile = false;
                String lkname = bf.get("lookupname");
                if (lkname == null || lkname.equals("")) {
                    lkname = "../lookup/lookup";
                } else {
                    generageLookupFile = true;
                }
                String lktype = bf.get("lookuptype");
                if (lktype == null) {
                    lktype = "";
                }
                String singleShow=bf.get("singleshow");
                StringBuffer urlbuf = new StringBuffer();
                sbuf.append("function " + fnname + "(src,desc) {" + LF);
                if (sql != null && (!sql.equals(""))) {
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    urlbuf.append("\tvar url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("\tvar value = convert(src.value);" + LF);
                    urlbuf.append("\turl += \"&" + bf.getName() + "=\"+value;" + LF);
                    if (!generageLookupFile) {
                        urlbuf.append("\tvar sql = convert(\"" + sql + "\");" + LF);
                        urlbuf.append("\turl += \"&SQL=\"+sql;" + LF);
                    }
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = null;" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#get it right coding" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else if (generageLookupFile) {
                    String section = null;
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    int idx = lkname.lastIndexOf(".");
                    if (idx <= 0 || (!lkname.substring(idx + 1).equalsIgnoreCase("xml"))) {
                        urlbuf.append("\tvar value = convert(src.value);" + LF);
                        urlbuf.append("\tvar url = \"" + lkname + ".jsp?" + bf.getName() + "=\"+value;" + LF);
                    } else {
                        urlbuf.append("\tvar url = \"" + lkname + "\";" + LF);
                        generageLookupFile = false;
                        section = bf.get("section");
                    }
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = " + (section == null ? null : "\"" + section + "\"") + ";" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#one more try to be a good function" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else if (!lktype.equals("")) {
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    urlbuf.append("\tvar url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("\tvar value = convert(src.value);" + LF);
                    urlbuf.append("\turl += \"&" + bf.getName() + "=\"+value;" + LF);
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = null;" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#same old brand new you work around" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else {
                    sid = sid + 100;
                    sbuf.append("\t//#script this words get in the way" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                }
                sbuf.append("}" + LF);
                //generate auto complete
                String autocom = bf.get("autocomplete");
                if (autocom != null && !autocom.trim().equals("")) {
                    sbuf.append("function " + autocom + "(src,desc,iskey) {" + LF);
                    if (!urlbuf.toString().equals("")) {
                        sbuf.append(urlbuf.toString());
                        sbuf.append("\t//#(" + autocom + ") programmer code begin;" + LF);
                        if (ids != null) {
                            StringBuffer pbuf = (StringBuffer) ids.get(autocom);
                            if (pbuf != null) {
                                sbuf.append(pbuf.toString());
                            }
                            ids.remove(autocom);
                        }
                        if (fids != null) {
                            StringBuffer pbuf = (StringBuffer) fids.get(autocom);
                            if (pbuf != null) {
                                sbuf.append(pbuf.toString());
                            }
                            fids.remove(autocom);
                        }
                        sbuf.append("\t//#(" + autocom + ") programmer code end;" + LF);
                        sbuf.append("\tfs_AutoComplete(src,desc,url,iskey);" + LF);
                    } else {
                        sbuf.append("\tvar url = null;" + LF);
                        sbuf.append("\tfs_AutoComplete(src,desc,url,iskey);" + LF);
                    }
                    sbuf.append("}" + LF);
                }
                //generate lookup file
                if (generageLookupFile) {
                    String section = bf.get("section");
                    if (section == null || section.trim().equals("")) {
                        section = fnname;
                    }
                    if (!isCreateJSFile()) {
                        createLookupFile(sys_path + lkname + ".jsp", bf.getName(), section, sql);
                    }
                }
            }
        }
    }


	protected void generateLookupGrid(int fixedNum, int sid, Map pidhat,
			Map jshat, Map labelMap, String filedir, StringBuffer sbuf,
			StringBuffer vbuf, String gridname) throws Exception {
		int idex = fixedNum;
		Iterator it = labelMap.keySet().iterator();
		while (it.hasNext()) {
			idex++;
			Integer key = (Integer) it.next();
			KeyPair kp = (KeyPair) labelMap.get(key);
			BeanInput bf = kp.input;
			if (bf.isLookup()) {
				String fnname = bf.getFunction();
				if (fnname == null || fnname.equals("")) {
					fnname = bf.getName() + "lookup";
				}
				String sql = bf.get("sql");

				boolean genlookupfile = false;
				String lkname = bf.get("lookupname");
				if (lkname != null && !lkname.equals("")) {
					genlookupfile = true;
				} else {
					lkname = "../lookup/lookup";
				}
				String lktype = bf.get("lookuptype");
				if (lktype == null) {
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function ").append(fnname).append(
						"(cell,rowid,colid,value,src,desc) {").append(LF);
				if (sql == null || sql.equals("")) {
					if (genlookupfile) {
						int idx = lkname.lastIndexOf(".");
						if (idx > 0
								&& lkname.substring(idx + 1)
										.equalsIgnoreCase("xml")) {
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append("\";").append(LF);
							genlookupfile = false;
						} else {
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append(".jsp?").append(bf.getName())
									.append("=\"+value;").append(LF);
						}

						sbuf.append(urlbuf.toString());

						sbuf.append("\tcell.lookupbox(src,{").append(LF);
						sbuf.append("\t\turl : fs_url,").append(LF);
						sbuf.append("\t\tdataType : \"xml\"\t").append(LF);
						sid += 100;
						sbuf
								.append(
										"\t\t//#one more try to be a good function")
								.append(LF);
						sbuf.append("\t\t//#(").append(fnname).append(
								") programmer code begin;").append(LF);
						// re-insert code kept between the programmer code markers
						if (pidhat != null) {
							StringBuffer pbuf = (StringBuffer) pidhat
									.get(fnname);
							if (pbuf != null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t\t//#(").append(fnname).append(
								") programmer code end;").append(LF);
						sbuf.append("\t});").append(LF);
					} else {
						if (lktype.equals("")) {
							sid += 100;
							sbuf
									.append(
											"\t//#script this words get in the way")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
						} else {
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append(".jsp?type=").append(lktype)
									.append("\";").append(LF);
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tfs_url += \"&").append(
									bf.getName()).append("=\"+value;").append(
									LF);

							sbuf.append(urlbuf.toString());

							sbuf.append("\tcell.lookupbox(src,{").append(LF);
							sbuf.append("\t\turl : fs_url,").append(LF);
							sbuf.append("\t\tdataType : \"xml\"\t").append(
									LF);
							sid += 100;
							sbuf
									.append(
											"\t\t//#same old brand new you work around")
									.append(LF);
							sbuf.append("\t\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
							sbuf.append("\t});").append(LF);
						}
					}
				} else {
					urlbuf.append("\tvar fs_url = \"").append(lkname).append(
							".jsp?type=").append(lktype).append("\";").append(
							LF);
					urlbuf
							.append("\tvar value = convert(src.value);")
							.append(LF);
					urlbuf.append("\tfs_url += \"&").append(bf.getName())
							.append("=\"+value;").append(LF);
					if (!genlookupfile) {
						urlbuf.append("\tvar sql = convert(\"").append(sql)
								.append("\");").append(LF);
						urlbuf.append("\tfs_url += \"&SQL=\"+sql;").append(LF);
					}
					sbuf.append(urlbuf.toString());
					sbuf.append("\tcell.lookupbox(src,{").append(LF);
					sbuf.append("\t\turl : fs_url,").append(LF);
					sbuf.append("\t\tdataType : \"xml\"\t").append(LF);
					sid += 100;
					sbuf.append("\t\t//#get it right coding").append(LF);
					sbuf.append("\t\t//#(").append(fnname).append(
							") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							sbuf.append(pbuf.toString());
						}
						pidhat.remove(fnname);
					}
					sbuf.append(
							"\t\t//#(" + fnname + ") programmer code end;")
							.append(LF);
					sbuf.append("\t});").append(LF);

				}
				sbuf.append("}").append(LF);
				vbuf.append("\t").append(gridname).append(".setOnLookup(")
						.append(idex).append(",").append(fnname).append(");")
						.append(LF);
			}
		}
	}


	protected void generateLookupGrid1(int fixedNum, int sid, Hashtable pidhat,
			Hashtable jshat, Map labelMap, String filedir, StringBuffer sbuf,
			StringBuffer vbuf, String gridname) throws Exception {

		int idex = fixedNum;
		Iterator it = labelMap.keySet().iterator();
		while (it.hasNext()) {
			idex++;
			Integer key = (Integer) it.next();
			KeyPair kp = (KeyPair) labelMap.get(key);
			BeanInput bf = kp.input;
			if (bf.isLookup()) {
				String fnname = bf.getFunction();
				if (fnname == null || fnname.equals("")) {
					fnname = bf.getName() + "lookup";
				}
				String sql = bf.get("sql");

				boolean genlookupfile = false;
				String lkname = bf.get("lookupname");
				if (lkname != null && !lkname.equals("")) {
					genlookupfile = true;
				} else {
					lkname = "../lookup/lookup";
				}
				String lktype = bf.get("lookuptype");
				if (lktype == null) {
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function ").append(fnname).append(
						"(cell,rowid,colid,value,src,desc) {").append(LF);
				if (sql == null || sql.equals("")) {
					if (genlookupfile) {
						sbuf
								.append(
										"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
								.append(LF);
						sbuf.append("\txmldocs.async=\"false\";\t").append(LF);

						int idx = lkname.lastIndexOf(".");
						if (idx > 0
								&& lkname.substring(idx + 1)
										.equalsIgnoreCase("xml")) {
							urlbuf.append("\tvar url = \"").append(lkname)
									.append("\";").append(LF);
							genlookupfile = false;
						} else {
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tvar url = \"").append(lkname)
									.append(".jsp?").append(bf.getName())
									.append("=\"+value;").append(LF);
						}
						sbuf.append(urlbuf.toString());
						sid += 100;
						sbuf
								.append(
										"\t//#one more try to be a good function")
								.append(LF);
						sbuf.append("\t//#(").append(fnname).append(
								") programmer code begin;").append(LF);
						if (pidhat != null) {
							StringBuffer pbuf = (StringBuffer) pidhat
									.get(fnname);
							if (pbuf != null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t//#(").append(fnname).append(
								") programmer code end;").append(LF);
						sbuf.append("\txmldocs.load(url);").append(LF);
						sbuf.append("\ttry {").append(LF);
						sbuf.append("\t\tcell.assign(xmldocs);")
								.append(LF);
						sbuf.append("\t\tcell.lookup(src,desc);").append(LF);
						sbuf.append("\t} catch(ex) {}").append(LF);
					} else {
						if (lktype.equals("")) {
							sid += 100;
							sbuf
									.append(
											"\t//#script this words get in the way")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
						} else {
							sbuf
									.append(
											"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
									.append(LF);
							sbuf.append("\txmldocs.async=\"false\";\t")
									.append(LF);
							urlbuf.append("\tvar url = \"").append(lkname)
									.append(".jsp?type=").append(lktype)
									.append("\";").append(LF);
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\turl += \"&").append(
									bf.getName()).append("=\"+value;").append(
									LF);

							sbuf.append(urlbuf.toString());
							sid += 100;
							sbuf
									.append(
											"\t//#same old brand new you work around")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);

							sbuf.append("\txmldocs.load(url);").append(LF);
							sbuf.append("\ttry {").append(LF);
							sbuf.append("\t\tcell.assign(xmldocs);").append(
									LF);
							sbuf.append("\t\tcell.lookup(src,desc);")
									.append(LF);
							sbuf.append("\t} catch(ex) {}").append(LF);
						}
					}
				} else {
					sbuf
							.append(
									"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
							.append(LF);
					sbuf.append("\txmldocs.async=\"false\";\t").append(LF);
					urlbuf.append("\tvar url = \"").append(lkname).append(
							".jsp?type=").append(lktype).append("\";").append(
							LF);
					urlbuf
							.append("\tvar value = convert(src.value);")
							.append(LF);
					urlbuf.append("\turl += \"&").append(bf.getName())
							.append("=\"+value;").append(LF);
					if (!genlookupfile) {
						urlbuf.append("\tvar sql = convert(\"").append(sql)
								.append("\");").append(LF);
						urlbuf.append("\turl += \"&SQL=\"+sql;").append(LF);
					}
					sbuf.append(urlbuf.toString());
					sid += 100;
					sbuf.append("\t//#get it right coding").append(LF);
					sbuf.append("\t//#(").append(fnname).append(
							") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							sbuf.append(pbuf.toString());
						}
						pidhat.remove(fnname);
					}
					sbuf.append(
							"\t//#(" + fnname + ") programmer code end;")
							.append(LF);
					sbuf.append("\txmldocs.load(url);").append(LF);
					sbuf.append("\ttry {").append(LF);
					sbuf.append("\t\tcell.assign(xmldocs);")
							.append(LF);
					sbuf.append("\t\tcell.lookup(src,desc);").append(LF);
					sbuf.append("\t} catch(ex) {}").append(LF);
				}
				sbuf.append("}").append(LF);
				vbuf.append("\t").append(gridname).append(".setOnLookup(")
						.append(idex).append(",").append(fnname).append(");")
						.append(LF);
			}
		}
	}


// Builds the form markup (hidden fields, input rows, field sets and button rows) for the given screen definition.
protected StringBuffer generateScreen(boolean entryflag, Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat, boolean xgridflag, Vector xlist) throws Exception {
  if(scrlist == null) return null;

  formName = null;
  enctype = null;

  boolean isTag = isTag();
  StringBuffer buf = null;
  int pid = 20000;
  if(scrlist.size() > 0) {
   System.out.println("generate page for "+tagName+" ...");
   int i = 0;
   Hashtable scrhat = (Hashtable)scrlist.elementAt(0);

   if(scrhat == null) return buf;
   Vector scrvec = (Vector)scrhat.get(tagName);

   if(scrvec == null) return buf;
   String formname = (String)scrhat.get("name");
   if(formname == null || formname.equals("")) formname = "form"+(i+1);
   formName = formname;
   enctype = (String)scrhat.get("enctype");

   String footer = (String)scrhat.get("footer");

   if(footer != null) footerbuf.append(footer);
   String caption = (String)scrhat.get("caption");

   if(addonbuf != null) {
    addonbuf.append("function refresh(winname,action) {"+LF);
    addonbuf.append("	if(winname) {"+LF);
    addonbuf.append("		try {"+LF);
    addonbuf.append("			"+formname+".fsTarget.value = winname;"+LF);
    addonbuf.append("		} catch(ex) { }"+LF);
    addonbuf.append("	}"+LF);

    if(subTarget != null && !subTarget.trim().equals("")) {
     addonbuf.append("	if(action) {"+LF);
     addonbuf.append("		try {"+LF);
     addonbuf.append("			"+formname+".fsAction.value = action;"+LF);
     addonbuf.append("		} catch(ex) { }"+LF);
     addonbuf.append("	}"+LF);

    }

    addonbuf.append("	//#script additional let's stay together"+LF);
    addonbuf.append("	//#("+pid+") programmer code begin;"+LF);

    if(pidhat != null) {
     StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

     if(pbuf != null) addonbuf.append(pbuf.toString());
     pidhat.remove(""+pid);
    }

    if(jshat != null) {
     StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

     if(pbuf != null) addonbuf.append(pbuf.toString());
     jshat.remove(""+pid);
    }

    addonbuf.append("	//#("+pid+") programmer code end;"+LF);
    addonbuf.append("	"+formname+".submit();"+LF);
    addonbuf.append("}"+LF);
   }

   String addon = (String)scrhat.get("addontable");

   buf = new StringBuffer();
   if(caption != null && !caption.trim().equals("")) {
    buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable"+(i+1)+"\">"+LF);
    buf.append("<tr class=\"corserRow\">"+LF);
    buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>"+LF);
    buf.append("<td class=\"corserCaptionColumn\">"+caption+"</td>"+LF);
    buf.append("</tr>"+LF);
    buf.append("</table>"+LF);
   }

   String tclass = (String)scrhat.get("class");

   if(tclass == null) tclass = getDefault("tableclass");

   if(entryflag) {
    if(isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }

    buf.append("<form id=\""+formname+"\" ");
    if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
    buf.append("name=\""+formname+"\" method=\"post\" autocomplete=\"off\" onsubmit=\"return submitEntry(this);\">"+LF);

    if(!isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }
   } else {
    if(isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }

    if(isTag) {
     buf.append("<fs:ctrlform ");

     if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
     buf.append("name=\""+formname+"\" action=\""+progName+"\">"+LF);
    } else {
     buf.append("<form ");

     if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
     buf.append("name=\""+formname+"\" method=\"post\" action=\""+progName+"\" autocomplete=\"off\">"+LF);
    }

    if(!isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }
   }

   buf.append("<tbody id=\"fstablebody");
   buf.append(i+1);
   buf.append("\">"+LF);

   BeanInput hidden = new BeanInput("fsAction");

   hidden.setTag("hidden");
   hidden.setType("string");
   hidden.setCode(defaultMode);

   String actstr = hidden.parseInput("fsGlobal");

   if(defaultMode != null) {
    actstr = hidden.parseInput();
   }

   hidden.setCode(null);
   buf.append("	<tr>"+LF);
   buf.append("		<td>"+LF);
   buf.append("			"+actstr+LF);

   hidden.setName("fsAjax");
   hidden.setCode("true");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   hidden.setName("fsJson");
   hidden.setCode("false");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   hidden.setName("fsLoading");
   hidden.setCode("true");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   if(activityFlag) {
    hidden.setName("fsActivity");
    actstr = hidden.parseInput("fsAccessor");
    buf.append("			"+actstr+LF);
   }

   if(sublist.size() > 0) {
    hidden.setName("fsMode");
    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);
   }

   if(chapter > 0) {
    hidden.setName("fsChapter");
    hidden.setCode(""+chapter);

    actstr = hidden.parseInput();
    buf.append("			"+actstr+LF);

    hidden.setName("fsPage");
    hidden.setCode(null);

    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);

    if(limit > 0) {
     hidden.setName("fsLimit");
     hidden.setCode(""+limit);

     actstr = hidden.parseInput();
     buf.append("			"+actstr+LF);
    }
   }

   if(target != null && !target.trim().equals("")) {
    hidden.setName("fsTarget");
    hidden.setCode(null);

    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);
   }

   hidden.setName("fsDatatype");
   hidden.setCode(null);

   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   buf.append("		</td>"+LF);
   buf.append("	</tr>"+LF);

   int fidx = 0;
   int maxid = 0, colcount = 0, maxcount = 0, counter = 0;
   boolean found = false;
   boolean firstflag = true;
   int maxcolumns = getMaxColumn(scrvec,tagName);

   for(int j=0,jsz=scrvec.size();j<jsz;j++) {
    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);

    if(rowhat != null) {
     Vector rowvec = (Vector)rowhat.get("input");
     String rxmltag = (String)rowhat.get("XMLTAG");

     if(rxmltag != null) {
      if(rxmltag.equals("bypass")) {
       String xmlbypass = (String)rowhat.get("XMLBYPASS");

       if(xmlbypass != null) buf.append(xmlbypass+LF);
      } else if(rxmltag.equals("row")) {
       if(rowvec == null) {
        String xmlbypass = (String)rowhat.get("XMLBYPASS");

        if(xmlbypass != null) buf.append(xmlbypass+LF);
       }
      }
     }

     Vector btnvec = (Vector)rowhat.get("button");

     if(rowvec != null || btnvec != null) {
      String colclass = (String)rowhat.get("colclass");

      if(colclass == null) colclass = getDefault("inputcolclass");

      String lbclass = (String)rowhat.get("labelcolclass");

      if(lbclass == null) lbclass = getDefault("labelcolclass");
      Hashtable lbhat = tokenString(lbclass);

      if(lbclass == null) lbclass = colclass;
      String inpclass = (String)rowhat.get("inputcolclass");

      if(inpclass == null) inpclass = colclass;
      Hashtable ichat = tokenString(inpclass);

      String lclass = lbclass;
      String iclass = inpclass;
      String ialign = (String)rowhat.get("inputalign");
      StringBuffer abuf = new StringBuffer();
      String fieldset = (String)rowhat.get("fieldset");
      boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));

      colcount = 0;
      String spaning = (String)rowhat.get("span");
      boolean spanflag = (spaning != null && "true".equalsIgnoreCase(spaning));
      String spanclass = (String)rowhat.get("spanclass");
      String spanwidth = (String)rowhat.get("spanwidth");
      boolean spanfirst = true;

      if(rowvec != null) {
       for(int k=0,ksz=rowvec.size();k<ksz;k++) {
        Hashtable inhat = (Hashtable)rowvec.elementAt(k);
        String xmltag = (String)inhat.get("XMLTAG");

        if(xmltag != null && xmltag.equals("bypass")) {
         String xmlbypass = (String)inhat.get("XMLBYPASS");

         if(xmlbypass != null) abuf.append(xmlbypass+LF);
         continue;
        }

        BeanInput inf = new BeanInput(inhat);

        if(lbhat != null) lclass = (String)lbhat.get(""+k);
        if(lclass == null) lclass = lbclass;
        if(ichat != null) iclass = (String)ichat.get(""+k);
        if(iclass == null) iclass = inpclass;

        String spwidth = (String)inhat.get("spanwidth");
        String spclass = (String)inhat.get("spanclass");

        if(inf == null) {
         spanfirst = false;
         continue;
        }

        int type = inf.getActionType();

        if(inf.getID() != null) {
         Integer seqno = new Integer(inf.getID());

         if(tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
          if(type != 99) {
           orderhat.put(seqno,inf.getName());
          } else {
           if(inf.getFieldType() == 101) orderhat.put(seqno,inf.getName());
          }
         } else {
          orderhat.put(seqno,inf.getName());
         }

         if(maxid < seqno.intValue()) maxid = seqno.intValue();
        }

        if(inf.getSQLType() != 0) flist.addElement(inf);

        String visible = (String)rowhat.get("visible");

        if(visible != null) {
         if(visible.equalsIgnoreCase("false")) continue;
        }

        visible = (String)inhat.get("visible");

        if(visible != null) {
         if(visible.equalsIgnoreCase("false")) continue;
        }

        String hide = (String)inhat.get("hidden");

        if(hide != null && hide.equalsIgnoreCase("true")) {
         BeanInput hinput = new BeanInput();
         hinput.setTag("hidden");
         hinput.setType("string");
         hinput.setName(inf.getName());

         String astr = hinput.parseInput(isIgnoreBean() ? null : "fs"+beanName);

         abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : "")+"></td>"+LF);
         abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         abuf.append(">"+LF);
         abuf.append("			"+astr+LF);
         abuf.append("		</td>"+LF);
         spanfirst = false;
         continue;
        }

        String instr = inf.parseInput(isIgnoreBean() ? null : "fs"+beanName);

        if(instr == null) {
         spanfirst = false;
         continue;
        }

        if(type == 98) {
         if(inf.getLabel() != null) {
          colcount++;

          if(!spanflag) {
           abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

           if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

           abuf.append(">");
           abuf.append(inf.getLabel());
           abuf.append("</td>"+LF);
          } else {
           if(spanfirst) {
            abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

            if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

            abuf.append(">");
            abuf.append(inf.getLabel());
            abuf.append("</td>"+LF);
           } else {
            abuf.append("			<span");

            if(spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
            if(spanclass != null) abuf.append(" class=\""+spanclass+"\"");
            abuf.append("></span>"+LF);
            abuf.append(inf.getLabel());
           }
          }
         }

         colcount++;

         if(!spanflag) {
          abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
          if(ialign != null) abuf.append(" align=\""+ialign+"\"");
          if(inf.getInputColspan() != null) {
           abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
          } else {
           if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
          }
          abuf.append(">"+LF);
         } else {
          if(spanfirst) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           abuf.append("			<span");

           if(spwidth != null) {
            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
           } else if(spanwidth != null) {
            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
           }

           if(spclass != null) {
            abuf.append(" class=\""+spclass+"\"");
           } else if(spanclass != null) {
            abuf.append(" class=\""+spanclass+"\"");
           }

           abuf.append("></span>"+LF);
          }
         }

         if(!inf.isEditable()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

          abuf.append("			"+astr+LF);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");

          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);

          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else if(inf.isKey()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");

          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);

          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          abuf.append("			"+astr+LF);
          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else {
          abuf.append("			"+instr+LF);
         }

         if(!spanflag) abuf.append("		</td>"+LF);
         if(fieldHat != null && inf.getLabel() != null) fieldHat.put(inf.getName(),inf.getLabel());
        } else if(type == 97) {
         if(isTag) {
          if(inf.getLabel() != null) {
           colcount++;

           if(!spanflag) {
            abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

            if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

            abuf.append(">");

            abuf.append(inf.parseLabel());
            abuf.append("</td>"+LF);
            labelbuf.append("		"+inf.parseXMLLabel()+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            if(spanfirst) {
             abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

             if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

             abuf.append(">");
             abuf.append(inf.parseLabel());
             abuf.append("</td>"+LF);
             labelbuf.append("		"+inf.parseXMLLabel()+LF);
             if(inf.get("tagid") != null && inf.get("caption") != null) {
              String labelid = inf.get("tagid")+"_label";

              labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
             }
            } else {
             abuf.append("			<span");

             if(spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
             if(spanclass != null) abuf.append(" class=\""+spanclass+"\"");
             abuf.append("></span>"+LF);
             abuf.append("			"+inf.parseLabel()+LF);
             labelbuf.append("		"+inf.parseXMLLabel()+LF);
             if(inf.get("tagid") != null && inf.get("caption") != null) {
              String labelid = inf.get("tagid")+"_label";

              labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
             }
            }
           }
          }

          colcount++;

          if(!spanflag) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           if(spanfirst) {
            abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
            if(ialign != null) abuf.append(" align=\""+ialign+"\"");
            if(inf.getInputColspan() != null) {
             abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
            } else {
             if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
            }
            abuf.append(">"+LF);
           } else {
            abuf.append("			<span");

            if(spwidth != null) {
             abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
            } else if(spanwidth != null) {
             abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
            }

            if(spclass != null) {
             abuf.append(" class=\""+spclass+"\"");
            } else if(spanclass != null) {
             abuf.append(" class=\""+spanclass+"\"");
            }

            abuf.append("></span>"+LF);
           }
          }

          if(!inf.isActionTag()) {
           if(!inf.isEditable()) {
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            String lstr = inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass");
            if(lstr != null) abuf.append("			"+lstr+LF);

            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else if(inf.isKey()) {
            String code = hidden.getCode();

            hidden.setCode(null);
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			<%if(fsGlobal.keyMode()) { %>"+LF);
            abuf.append("				"+instr+LF);
            abuf.append("			<%} else { %>"+LF);
            abuf.append("				"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("				"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            abuf.append("			<%}%>"+LF);
            hidden.setCode(code);
            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            abuf.append("			"+instr+LF);
           }

           if(fieldHat != null && inf.getLabel() != null) fieldHat.put(inf.getName(),inf.getLabel());
          } else {
           abuf.append("			"+instr+LF);

           String hotkey = (String)inhat.get("hotkey");

           if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
          }

          if(!spanflag) abuf.append("		</td>"+LF);
         }
        } else if(type == 99) {
         boolean valid = (!tagName.equalsIgnoreCase("detail") && !tagName.equalsIgnoreCase("subdetail") && !tagName.equalsIgnoreCase("master"));

         if(inf.getFieldType() == 101) valid = true;

         if(!valid) {
          spanfirst = false;
          continue;
         }

         colcount++;

         if(!spanflag) {
          abuf.append("		<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
          if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
          if(inf.getInputColspan() != null) {
           abuf.append(" colspan=\"" + inf.getInputColspan() + "\"");
          } else {
           if(k == ksz - 1 && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
          }
          abuf.append(">"+LF);
         } else {
          if(spanfirst) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           abuf.append("			<span");

           if(spwidth != null) {
            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
           } else if(spanwidth != null) {
            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
           }

           if(spclass != null) {
            abuf.append(" class=\""+spclass+"\"");
           } else if(spanclass != null) {
            abuf.append(" class=\""+spanclass+"\"");
           }

           abuf.append("></span>"+LF);
          }
         }

         abuf.append("			"+instr+LF);
         if(!spanflag) abuf.append("		</td>"+LF);

         String hotkey = (String)inhat.get("hotkey");

         if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
        }

        spanfirst = false;
       }

       if(spanflag) abuf.append("		</td>"+LF);
      }

      if(fieldflag) colcount = 1; //modify for field columns

      if(maxcount < colcount) maxcount = colcount;

      String rowid = (String)rowhat.get("rowid");

      String rowclass = (String)rowhat.get("rowclass");

      if(rowclass == null) rowclass = getDefault("rowclass");

      if(!abuf.toString().equals("")) {
       if(fieldflag) {
        boolean fflag = false;

	if(jsz > j+1) {
	 Hashtable arowhat = (Hashtable)scrvec.elementAt(j+1);

	 if(arowhat != null) {
	  String nextfieldset = (String)arowhat.get("fieldset");

	  if(fieldset.equals(nextfieldset)) fflag = true;
	 }
        }

	if(firstflag) {
	 counter += 100;
	 pid = 90000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);

         buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);

	 String fsclass = (String)rowhat.get("fieldsetclass");

	 if(fsclass == null) fsclass = getDefault("fsclass");

	 String ftclass = (String)rowhat.get("fieldtableclass");

	 if(ftclass == null) ftclass = getDefault("ftclass");

	 String ftid = (String)rowhat.get("fieldtableid");

         int colspan = maxcolumns;

         try { colspan = Integer.parseInt((String)rowhat.get("colspan")); } catch(Exception ex) { }
         buf.append("		<td" + (colspan > 0 ? " colspan=\"" + colspan + "\"" : "") + ">"+LF);
         buf.append("		<fieldset"+(fsclass == null || fsclass.trim().equals("") ? "" : " class=\""+fsclass+"\"")+">"+LF);

	 String legendclass = (String)rowhat.get("legendclass"),
		flabelname = (String)rowhat.get("legendname");

	 if(flabelname == null) flabelname = "fieldset"+(++fidx)+"_label";

         String flabel = BeanInput.parseLabelTag(fieldset,flabelname,Generator.getDefault("labelclass"),Generator.getProperty("PID"),null,null,false);

         buf.append("		<legend"+(legendclass == null ? "" : " class=\""+legendclass+"\"")+">"+flabel+"</legend>"+LF);
         labelbuf.append("		"+BeanInput.parseXMLLabelConfig(fieldset,flabelname)+LF);
         buf.append("		<table cellspacing=\"0\"");
         if(ftid != null && ftid.trim().length() > 0) buf.append(" id=\""+ftid+"\"");
         if(ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\""+ftclass+"\"");
         buf.append(">"+LF);

	 pid = 180000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);
        }

	firstflag = false;

        String frclass = (String)rowhat.get("fieldrowclass");

        if(frclass == null) frclass = getDefault("frclass");

        buf.append("		<tr"+(frclass == null || frclass.trim().equals("") ? "" : " class=\""+frclass+"\"")+">"+LF);

	buf.append(abuf.toString());

	buf.append("		</tr>"+LF);

	if(!fflag) { //last row
	 pid = 190000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);
	 buf.append("		</table>"+LF);
	 buf.append("		</fieldset>"+LF);
	 buf.append("		</td>"+LF);
	 buf.append("	</tr>"+LF);

	 firstflag = true;
        }
       } else {
        counter += 100;
        pid = 90000+counter;
        buf.append("<%"+LF);
        buf.append("	//#("+pid+") programmer code begin;"+LF);

        if(pidhat != null) {
         StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         pidhat.remove(""+pid);
        }

        if(jshat != null) {
         StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         jshat.remove(""+pid);
        }
        buf.append("	//#("+pid+") programmer code end;"+LF);
        buf.append("%>"+LF);

        buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);
        buf.append(abuf.toString());
        buf.append("	</tr>"+LF);
       }
      }

      if(btnvec != null) {
       found = true;

       abuf = new StringBuffer();

       String btclass = (String)rowhat.get("class");
       String btrclass = (String)rowhat.get("subrowclass");
       ialign = (String)rowhat.get("inputalign");

       abuf.append("		<td");
       int colspan = maxcolumns;
       try { colspan = Integer.parseInt((String)rowhat.get("colspan")); } catch(Exception ex) { }
       if(colspan > 0) abuf.append(" colspan=\""+colspan+"\"");
       abuf.append(">"+LF);

       abuf.append("		<table cellspacing=\"0\"");
       if(btclass != null) abuf.append(" class=\""+btclass+"\"");
       abuf.append(">"+LF);
       abuf.append("			<tr");
       if(btrclass != null) abuf.append(" class=\""+btrclass+"\"");
       abuf.append(">"+LF);

       for(int k=0,ksz=btnvec.size();k<ksz;k++) {
        Hashtable inhat = (Hashtable)btnvec.elementAt(k);
        String xmltag = (String)inhat.get("XMLTAG");

        if(xmltag != null && xmltag.equals("bypass")) {
         String xmlbypass = (String)inhat.get("XMLBYPASS");

         if(xmlbypass != null) abuf.append(xmlbypass+LF);
         continue;
        }

        BeanInput inf = new BeanInput(inhat);

        if(lbhat != null) lclass = (String)lbhat.get(""+k);
        if(lclass == null) lclass = lbclass;
        if(ichat != null) iclass = (String)ichat.get(""+k);
        if(iclass == null) iclass = inpclass;
        if(inf == null) continue;

        int type = inf.getActionType();

        if(inf.getID() != null) {
         Integer seqno = new Integer(inf.getID());
         orderhat.put(seqno,inf.getName());
         if(maxid < seqno.intValue()) maxid = seqno.intValue();
        }

        if(inf.getSQLType() != 0) flist.addElement(inf);

        String instr = inf.parseInput(isIgnoreBean() ? null : "fs"+beanName);

        if(instr == null) continue;

        if(type == 98) {
         if(inf.getLabel() != null) {
          abuf.append("				<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

          if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

          abuf.append(">");
          abuf.append(inf.getLabel());
          abuf.append("</td>"+LF);
         }

         abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         if(ialign != null) abuf.append(" align=\""+ialign+"\"");
         if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
         abuf.append(">"+LF);

         if(!inf.isEditable()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);
          abuf.append("			"+astr+LF);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");
          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else if(inf.isKey()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);
          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");
          abuf.append("					"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          abuf.append("					"+astr+LF);
          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else {
          abuf.append("					"+instr+LF);
         }

         abuf.append("				</td>"+LF);
        } else if(type == 97) {
         if(isTag) {
          if(inf.getLabel() != null) {
           abuf.append("				<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

           if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

           abuf.append(">");
           abuf.append(inf.parseLabel());
           abuf.append("</td>"+LF);
           labelbuf.append("		"+inf.parseXMLLabel()+LF);
           if(inf.get("tagid") != null && inf.get("caption") != null) {
            String labelid = inf.get("tagid")+"_label";

            labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
           }
          }

          abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
          if(ialign != null) abuf.append(" align=\""+ialign+"\"");
          if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
          abuf.append(">"+LF);

          if(!inf.isActionTag()) {
           if(!inf.isEditable()) {
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else if(inf.isKey()) {
            String code = hidden.getCode();

            hidden.setCode(null);
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("					<%if(fsGlobal.keyMode()) { %>"+LF);
            abuf.append("						"+instr+LF);
            abuf.append("					<%} else { %>"+LF);
            abuf.append("						"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("						"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            abuf.append("					<%}%>"+LF);
            hidden.setCode(code);
            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            abuf.append("					"+instr+LF);
           }
          } else {
           abuf.append("							"+instr+LF);

           String hotkey = (String)inhat.get("hotkey");

           if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
          }

          abuf.append("				</td>"+LF);
         }
        } else if(type == 99) {
         abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         if(ialign != null) abuf.append(" align=\""+ialign+"\"");
         if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
         abuf.append(">"+LF);
         abuf.append("					"+instr+LF);
         abuf.append("				</td>"+LF);

         String hotkey = (String)inhat.get("hotkey");

         if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
        }
       }

       abuf.append("			</tr>"+LF);
       abuf.append("		</table>"+LF);
       abuf.append("		</td>"+LF);

       if(abuf.toString().length() > 0) {
        pid = 34000;
        buf.append("<%"+LF);
        buf.append("	//#addon detail rows & columns"+LF);
        buf.append("	//#("+pid+") programmer code begin;"+LF);

        if(pidhat != null) {
         StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         pidhat.remove(""+pid);
        }

        if(jshat != null) {
         StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         jshat.remove(""+pid);
        }
        buf.append("	//#("+pid+") programmer code end;"+LF);
        buf.append("%>"+LF);

	if(xgridflag) {
	 String gridname = "gridbox", gridheight = "250px";

	 if(xlist != null && xlist.size() > 0) {
	  Hashtable xscrhat = (Hashtable)xlist.elementAt(0);

	  if(xscrhat != null) {
	   if(xscrhat.get("gridname") != null) gridname = (String)xscrhat.get("gridname");
	   if(xscrhat.get("gridheight") != null) gridheight = (String)xscrhat.get("gridheight");
	  }
	 }

         int colspans = maxcolumns;

         try {
          colspans = Integer.parseInt((String)rowhat.get("colspan"));
         } catch(Exception ex) {
         }

	 buf.append("	<tr>"+LF);
	 buf.append("		<td><input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input></td>"+LF);
	 buf.append("	</tr>"+LF);
	 buf.append("	<tr>"+LF);
         buf.append("		<td colspan=\""+colspans+"\"><div id=\""+gridname+"\" width=\"100%\" height=\""+gridheight+"\"></div></td>"+LF);
	 buf.append("	</tr>"+LF);

         pid = 34500;
         buf.append("<%"+LF);
         buf.append("	//#imagine how does grid go on"+LF);
         buf.append("	//#("+pid+") programmer code begin;"+LF);

         if(pidhat != null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

          if(pbuf != null) buf.append(pbuf.toString());
          pidhat.remove(""+pid);
         }

         if(jshat != null) {
          StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

          if(pbuf != null) buf.append(pbuf.toString());
          jshat.remove(""+pid);
         }
         buf.append("	//#("+pid+") programmer code end;"+LF);
         buf.append("%>"+LF);
        }

        buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);
        buf.append(abuf.toString());
        buf.append("	</tr>"+LF);
       }
      }
     }
    }
   }

   found = true;
   if(!found && (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master"))) {
    String submitcls = (String)scrhat.get("submitclass");
    Hashtable bhat1 = new Hashtable();

    bhat1.put("name","submit");
    bhat1.put("type","submit");
    bhat1.put("label","SUBMIT");
    if(submitcls != null) bhat1.put("class",submitcls);

    BeanInput bin1 = new BeanInput(bhat1);
    String astr = bin1.parseInput();

    maxid += 1;
    orderhat.put(new Integer(maxid),bin1.getName());

    Hashtable bhat2 = new Hashtable();

    bhat2.put("name","reset");
    bhat2.put("type","reset");
    bhat2.put("label","RESET");

    String resetcls = (String)scrhat.get("resetclass");
    if(resetcls != null) bhat2.put("class",resetcls);

    BeanInput bin2 = new BeanInput(bhat2);
    String bstr = bin2.parseInput();

    maxid += 1;
    orderhat.put(new Integer(maxid),bin2.getName());

    buf.append("	<tr>"+LF);
    buf.append("		<td>"+astr+"</td>"+LF);
    buf.append("		<td>"+bstr+"</td>"+LF);
    buf.append("	</tr>"+LF);
   }

   pid = 35000;
   buf.append("<%"+LF);
   buf.append("	//#add new rows & columns here"+LF);
   buf.append("	//#("+pid+") programmer code begin;"+LF);

   if(pidhat != null) {
    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

    if(pbuf != null) buf.append(pbuf.toString());
    pidhat.remove(""+pid);
   }

   if(jshat != null) {
    StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

    if(pbuf != null) buf.append(pbuf.toString());
    jshat.remove(""+pid);
   }
   buf.append("	//#("+pid+") programmer code end;"+LF);
   buf.append("%>"+LF);
   buf.append("</tbody>"+LF);

   if(entryflag) {
    if(isFormInTable()) {
     buf.append("</form>"+LF);
     buf.append("</table>"+LF);
    } else {
     buf.append("</table>"+LF);
     buf.append("</form>"+LF);
    }
   } else {
    if(!isFormInTable()) buf.append("</table>"+LF);
    if(isTag) {
     buf.append("</fs:ctrlform>"+LF);
    } else {
     buf.append("</form>"+LF);
    }
    if(isFormInTable()) buf.append("</table>"+LF);
   }
  }
  return buf;
 }

	
	
	protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName,
			String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
		return generateScreen(false,pidhat,jshat,scrlist,flist,orderhat,fnmap,progName,beanName,tagName,defaultMode,addonbuf,footerbuf,target,activityFlag,labelbuf,fieldHat,false,null);
	}

	
	protected String getDetailTitle(){
		if(detailTitle==null || detailTitle.trim().equals("")){
			return getCaption();
		}else{
			return detailTitle;
		}
	}

	
	protected String getMasterTitle(){
		if(masterTitle==null || masterTitle.trim().equals("")){
			return getCaption();
		}else{
			return masterTitle;
		}
	}

	
	protected String getOrderFields(TreeMap orderhat){
		if(orderhat==null){
			return "";
		}
		Vector vec = new Vector();
		Hashtable hat = new Hashtable();
		Iterator it = null;
		StringBuffer buf = new StringBuffer();
		it = orderhat.keySet().iterator();
		while(it.hasNext()){
			Integer key = (Integer)it.next();
			String item = (String)orderhat.get(key);
			if(hat.get(item)==null){
				vec.addElement(item);
			}
			hat.put(item, item);
		}
		int isz = vec.size();
		for(int i=0;i<isz;i++){
			String item = (String)vec.elementAt(i);
			if(!buf.toString().equals("")){
				buf.append(",");
			}
			buf.append("\""+item+"\"");
		}
		return buf.toString();
	}


	protected int getOrderKey(String id, TreeMap orderhat) {
		if(id==null){
			return -1;
		}else if(orderhat==null){
			return -2;
		}else{
			int result = 0;
			Iterator it = null;
			it = orderhat.keySet().iterator();
			while(it.hasNext()){
				Integer key = (Integer)it.next();
				String kstr = key.intValue()+"";
				if(kstr.equals(id)){
					return result;
				}
				result++;
			}
			return -3;
		}
	}

	
	protected String getSubTitle(){
		if(subTitle==null || subTitle.trim().equals("")){
			return getCaption();
		}else{
			return subTitle;
		}
	}

	
	protected boolean isFirstPageEntry(){
		return "entry".equalsIgnoreCase(getPager());
	}

	
	protected void setCreateMain(boolean flag){
		mainflag = flag;
	}

	
	protected void setDetailBean(String beanName){
		detailBeanName = beanName;
	}

	
	protected void setDetailTitle(String title){
		detailTitle = title;
	}

	
	protected void setMasterBean(String beanName){
		masterBeanName = beanName;
	}

	
	protected void setMasterTitle(String title){
		masterTitle = title;
	}

	
	protected void setSubBean(String beanName){
		subBeanName = beanName;
	}

	
	protected void setSubTitle(String title){
		subTitle = title;
	}

	
	public StringBuffer aggregate(String function,String beanName){
		if(function==null){
			return null;
		}else{
			StringBuffer result = new StringBuffer();
			boolean fflag = true;
			boolean dflag = false;
			StringTokenizer tok = new StringTokenizer(function,"(+-*/)",true);
			while(tok.hasMoreTokens()){
				String item = tok.nextToken();
				if(item.equals("(") || item.equals(")") || item.equalsIgnoreCase("sum")){
					// ignore
				}else if(item.equals("+")){
					result.append(".add(");
				}else if(item.equals("-")){
					result.append(".subtract(");
				}else if(item.equals("*")){
					result.append(".multiply(");
				}else if(item.equals("/")){
					result.append(".divide(");
					dflag = true;
				}else{
					result.append(beanName+".getFieldByName(\""+item+"\").asBigDecimal()");
					if(!fflag){
						if(dflag){
							result.append(",16,java.math.BigDecimal.ROUND_HALF_UP");
						}
						result.append(")");
					}
					fflag = false;
					dflag = false;
				}
			}
			return result;
		}
	}

	
	public void convertToNative(boolean flag){
		nativeFlag = flag;
	}

	
	public void convertToUnicode(boolean flag){
		unicodeFlag = flag;
	}

	
	public Vector extractContent(Node node){
		if(node==null){
			return null;
		}else{
			Vector result = new Vector();
			hash = new Hashtable();
			readContent(node,getDepth(),result,hash);
			return result;
		}
	}


	public void fetchElements(){
		fhat = getRootAttributes();
		scrlist = getElementsByTagName("screen",2);
		detlist = getElementsByTagName("detail",2);
		ctrlist = getElementsByTagName("control",2);
		maslist = getElementsByTagName("master",2);
		sublist = getElementsByTagName("subdetail",2);
	}

	
	@Override
	public String fetchVersion() {
		return super.fetchVersion()+Generator.class+"=$Revision: FS-20161104-102000 $\n";
	}


	public void generate() throws Exception{
		if(getFileName()==null || getFileName().equals("")){
			throw new Exception("Input file is not defined");
		}else{
			InputStream ins = new FileInputStream(getFileName());
			if(isBypass()){
				BeanCleaner cleaner = new BeanCleaner(ins);
				System.out.println("cleaning "+getFileName());
				ins = cleaner.cleanup();
			}
			if(nativeFlag){
				convertToNative(true);
			}else if(unicodeFlag){
				convertToUnicode(true);
			}
			loadXML(ins);
			fetchElements();
			if(isDebug()){
				System.out.println("root : "+fhat);
				int isz = scrlist.size();
				for(int i=0;i<isz;i++){
					System.out.println("screen("+i+") : "+scrlist.elementAt(i));
					Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
					if(scrhat!=null){
						Vector scrvec = (Vector)scrhat.get("screen");
						if(scrvec!=null){
							int jsz = scrvec.size();
							for(int j=0;j<jsz;j++){
								System.out.println("\t row("+j+") : "+scrvec.elementAt(j));
								Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
								if(rowhat!=null){
									Vector rowvec = (Vector)rowhat.get("input");
									Vector pasvec = (Vector)rowhat.get("bypass");
									if(rowvec!=null){
										int ksz = rowvec.size();
										for(int k=0;k<ksz;k++){
											System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
										}
										if(pasvec!=null){
											int ksz1 = pasvec.size();
											for(int k=0;k<ksz1;k++){
												System.out.println("\t\t bypass("+k+") : "+pasvec.elementAt(k));
											}
										}
									}
								}
							}
						}
					}
				}
				int isz1 = detlist.size();
				for(int i=0;i<isz1;i++){
					System.out.println("detail("+i+") : "+detlist.elementAt(i));
					Hashtable scrhat = (Hashtable)detlist.elementAt(i);
					if(scrhat!=null){
						Vector scrvec = (Vector)scrhat.get("detail");
						System.out.println("bean : "+scrhat.get("bean"));
						System.out.println("form : "+scrhat.get("name"));
						if(scrvec!=null){
							int jsz = scrvec.size();
							for(int j=0;j<jsz;j++){
								System.out.println("\t col("+j+") : "+scrvec.elementAt(j));
								Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
								if(rowhat!=null){
									Vector rowvec = (Vector)rowhat.get("input");
									if(rowvec!=null){
										int ksz = rowvec.size();
										for(int k=0;k<ksz;k++){
											System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
										}
									}
								}
							}
						}
					}
				}
			}
			if(isCreateMain()){
				createMain();
			}else{
				execute();
			}
		}
	}

	
	public void generate(String xml) throws Exception{
		if(xml==null || xml.equals("")){
			throw new Exception("XML source is not defined");
		}else{
			InputStream ins = new ByteArrayInputStream(xml.getBytes());
			if(isBypass()){
				BeanCleaner cleaner = new BeanCleaner(ins);
				System.out.println("cleaning stream ...");
				ins = cleaner.cleanup();
			}
			if(nativeFlag){
				convertToNative(true);
			}else if(unicodeFlag){
				convertToUnicode(true);
			}
			loadXML(ins);
			fetchElements();
			execute();
		}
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


	public String getContentType(){
		return contentType;
	}


	public int getDepth() {
		return depth;
	}

	
	public String getDetailBean(){
		return detailBeanName;
	}

	
	public String getDetailPrefix(){
		return detailPrefix;
	}


	public String getDirectory() {
		return directory;
	}


	public Vector getElementsByTagName(String tagName){
		return getElementsByTagName(tagName,0);
	}

	
	public Vector getElementsByTagName(String tagName,int depth){
		Vector result = new Vector();
		if(tagName==null || tagName.equals("") || doc==null){
		}else{
			NodeList nl = doc.getElementsByTagName(tagName);
			if(nl!=null){
				int isz = nl.getLength();
				for(int i=0;i<isz;i++){
					Node itemnode = nl.item(i);
					Hashtable ahat = new Hashtable();
					if(depth>0){
						Vector elem = new Vector();
						readContent(itemnode,depth,elem,ahat);
						ahat.put(itemnode.getNodeName(),elem);
					}else{
						readContent(itemnode,depth,result,ahat);
					}
					result.addElement(ahat);
				}
			}
		}
		return result;
	}

	
	public String getEntryTitle(){
		if(entryTitle != null && entryTitle.trim().length()>0){
			return entryTitle;
		}else{
			return "Entry";
		}
	}


	public String getFileName() {
		return fileName;
	}


	public String getFolder() {
		return folder;
	}


	public String getJSPPath(){
		return whereJSP;
	}


	public String getListform() {
		return fslistform;
	}


	public String getListingTitle(){
		if(listTitle != null && listTitle.trim().length()>0){
			return listTitle;
		}else{
			return "Listing";
		}
	}

	
	public String getLookupContent(){
		return lookupContentType;
	}


	public String getMasterBean(){
		return masterBeanName;
	}


	public List<String> getOutFileList(){
		return outfilelist;
	}


	public String getPackage() {
		return packing;
	}


	public String getPager(){
		return pager;
	}


	public String getProgramName() {
		return progName;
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

	
	public String getTagLib() {
		return taglib;
	}


	public String getXmlEncoding() {
		return xmlEncoding;
	}


	public boolean isAsk() {
		return ask;
	}


	public boolean isAutoFillDescription(){
		return autoFillDesc;
	}

	
	public boolean isBypass(){
		return bypassFlag;
	}

	
	public boolean isCompile(){
		return forceCompile;
	}

	
	public boolean isConfirm(ConfirmEvent event){
		try{
			String filename = event.getTopic();
			BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
			String reply = "";
			do{
				System.out.print(filename+" is existing. overwrite? [y/n] ");
				reply = rd.readLine();
			}while(!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
			if(reply.equalsIgnoreCase("n")){
				return false;
			}else{
				return true;
			}
		}catch (Exception ex){
			ex.printStackTrace();
			return true;
		}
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

	
	public boolean isFormInTable(){
		return formInTable;
	}

	
	public boolean isGenAxTimestamp() {
		return genAxTimestamp;
	}


	public boolean isGridView() {
		return gridview;
	}


	public boolean isHTML5(){
		return html5;
	}

	
	public boolean isIgnoreBean(){
		return ignoreBean;
	}

	
	public boolean isIgnorePath() {
		return ignorePath;
	}


	public boolean isIncludeContent(){
		return ctinclude;
	}

	
	public boolean isLowerFolder() {
		return lowerFlag;
	}

	
	public boolean isMerged(){
		return merged;
	}


	public boolean isNewCored() {
		return newcored;
	}


	public boolean isServletExport(){
		return servletExport;
	}


	public boolean isTag(){
		if(!tagflag){
			tagflag = (getTagLib()!=null && !getTagLib().equals(""));
		}
		return tagflag;
	}


	public boolean isTrimDirective(){
		return trimDirective;
	}

	
	public boolean isXmlControler(){
		return xmlControler;
	}

	
	public Vector loadXML(InputStream is) throws Exception{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		try{
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch (ParserConfigurationException pce){
			// parser does not support these features
		}
		DocumentBuilder db = null;
		try{
			db = dbf.newDocumentBuilder();
		}catch (ParserConfigurationException pce){
			System.err.println(pce);
			System.exit( 1 );
		}
		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
		doc = null;
		try{
			System.out.println(db);
			doc = db.parse(is);
		}catch(SAXException se){
			se.printStackTrace();
			return null;
		}catch(IOException ioe){
			ioe.printStackTrace();
			return null;
		}
		return extractContent( doc.getDocumentElement() );
	}

	
	public Vector loadXML(String xml) throws Exception{
		if(xml==null){
			return null;
		}else if(xml.equals("")){
			return null;
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		try{
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch (ParserConfigurationException pce){
			// parser does not support these features
		}
		DocumentBuilder db = null;
		try{
			db = dbf.newDocumentBuilder();
		}catch (ParserConfigurationException pce){
			System.err.println(pce);
			System.exit(1);
		}
		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));
		doc = null;
		try{
			System.out.println(db);
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			doc = db.parse(is);
		}catch(SAXException se){
			se.printStackTrace();
			return null;
		}catch(IOException ioe){
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getDocumentElement());
	}

    
    // Copies the node's attributes and text into ahash; while level >= 1, each child element
    // becomes its own hash in alist and is read one level deeper.
    public void readContent (org.w3c.dom.Node node, int level, Vector alist, Hashtable ahash) {
        if (node == null) return;
        if (level < 0) return;
        if (alist == null) return;
        if (ahash == null) return;
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            ahash.put ("XMLTAG", node.getNodeName());
            if (node.getNodeName().equals("bypass")) {
                StringBuffer buf = new StringBuffer ();
                int ksz = node.getChildNodes().getLength();
                for (int k=0; k<ksz; k++) {
                    buf.append (node.getChildNodes().item(k).getNodeValue());
                }
                String value = buf.toString();
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put ("XML"+node.getNodeName().toUpperCase(),value);
                return;
            }
            int ksz = node.getAttributes().getLength();
            for (int k=0; k<ksz; k++) {
                Node attr = node.getAttributes().item(k);
                String value = attr.getNodeValue();
                if (value == null) value = "";
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put (attr.getNodeName(), value.trim());
            }
        }
        int isz = node.getChildNodes().getLength();
        for (int i = 0; i<isz; i++) {
            Node itemnode = node.getChildNodes().item (i);
            if (itemnode.getNodeType() == Node.TEXT_NODE) {
                String value = itemnode.getNodeValue();
                if (value == null) value = "";
                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                ahash.put (itemnode.getParentNode().getNodeName(), value.trim());
            }
            if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
                if (level >= 1) {
                    Hashtable itemhash = new Hashtable ();
                    alist.addElement (itemhash);
                    if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
                        itemhash.put ("XMLTAG", itemnode.getNodeName());
                        if (itemnode.getNodeName().equals("bypass")) {
                            StringBuffer buf = new StringBuffer ();
                            int ksz = itemnode.getChildNodes().getLength();
                            for (int k=0; k<ksz; k++) {
                                buf.append (itemnode.getChildNodes().item(k).getNodeValue());
                            }
                            String value = buf.toString();
                            if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                            if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                            itemhash.put ("XML"+itemnode.getNodeName().toUpperCase(), value);
                        } else {
                            int ksz = itemnode.getAttributes().getLength();
                            for (int k=0; k<ksz; k++) {
                                Node attr = itemnode.getAttributes().item(k);
                                String value = attr.getNodeValue();
                                if (value == null) value = "";
                                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                                itemhash.put (attr.getNodeName(), value);
                            }
                        }
                    }
                    Vector elmlist = null;
                    int jsz = itemnode.getChildNodes().getLength();
                    for (int j = 0; j < jsz; j++) {
                        Node elmnode = itemnode.getChildNodes().item(j);
                        if (elmnode.getNodeType() == Node.ELEMENT_NODE) {
                            if (elmnode.getNodeName().equalsIgnoreCase("bypass")) {
                                StringBuffer buf = new StringBuffer ();
                                int ksz = elmnode.getChildNodes().getLength();
                                for (int k=0; k<ksz; k++) {
                                    buf.append (elmnode.getChildNodes().item(k).getNodeValue());
                                }
                                String value = buf.toString();
                                if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                                if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                                itemhash.put ("XML"+elmnode.getNodeName().toUpperCase(),value);
                            } else {
                                elmlist = (Vector) itemhash.get (elmnode.getNodeName());
                                if (elmlist == null) {
                                    elmlist = new Vector ();
                                    itemhash.put (elmnode.getNodeName(), elmlist);
                                }
                            }
                        }
                    }
                    readContent (itemnode, level-1, elmlist, itemhash);
                } else {
                    org.w3c.dom.Node txtnode = itemnode.getFirstChild();
                    if (txtnode != null) {
                        String value = txtnode.getNodeValue();
                        if (value == null) value = "";
                        if (nativeFlag) value = BeanUtility.unicodeToNative (value); else
                        if (unicodeFlag) value = BeanUtility.nativeToUnicode (value);
                        ahash.put (itemnode.getNodeName(), value.trim());
                    } else ahash.put (itemnode.getNodeName(), "");
                }
            }
        }
    }

    
    public void setAsk (boolean ask) {this.ask = ask;}

    public void setAutoFillDescription (boolean autoFill) {autoFillDesc = autoFill;}

    public void setBeanDirectory (String beanDir) {beanDirectory = beanDir;}

    public void setBeanName (String beanName) {this.beanName = beanName;}

    public void setBypass (boolean bypass) {bypassFlag = bypass;}

    public void setCaption (String caption) {this.caption = caption;}

    public void setCompile (boolean compile) {forceCompile = compile;}

    public void setConfirmInterface (ConfirmInterface confirm) {this.confirm = confirm;}

    public void setContentType (String contentType) {this.contentType = contentType;}

    public void setCreateJSFile (boolean jsflag) {jsfileflag = jsflag;}

    public void setCreateLabelFile (boolean labelFlag) {labelflag = labelFlag;}

    public void setDebug (boolean debug) {this.debug = debug;}

    public void setDemoMode (boolean mode) {demoMode = mode;}

    public void setDepth (int depth) {this.depth = depth;}

    public void setDetailGenerator (boolean detailer) {detailFlag = detailer;}

    public void setDetailPrefix (String prefix) {detailPrefix = prefix;}

    public void setDirectory (String directory) {this.directory = directory;}

    public void setEntryTitle (String title) {entryTitle = title;}

    public void setFileName (String fileName) {this.fileName = fileName;}

    public void setFolder (String folder) {this.folder = folder;}

    public void setFormInTable (boolean tbl) {formInTable = tbl;}

    public void setGenAxTimestamp (boolean gen) {genAxTimestamp = gen;}

    public void setGridView (boolean gridview) {this.gridview = gridview;}

    public void setHTML5 (boolean html5) {this.html5 = html5;}

    public void setIgnoreBean (boolean ignore) {ignoreBean = ignore;}

    public void setIgnorePath (boolean ignore) {ignorePath = ignore;}

    public void setIncludeContent (boolean include) {ctinclude = include;}

    public void setJSPPath (String pathName) {whereJSP = pathName;}

    public void setListform (String listform) {fslistform = listform;}

    public void setListingTitle (String title) {listTitle = title;}

    public void setLookupContent (String content) {lookupContentType = content;}

    
    public void setLowerFolder (boolean lowerflag) {
        lowerFlag = lowerflag;
    }

    
    public void setMerged (boolean merged) {this.merged = merged;}

    public void setNewCored (boolean newcored) {this.newcored = newcored;}

    public void setPackage (String packageName) {packing = packageName;}

    public void setPager (String pager) {this.pager = pager;}

    public void setProgramName (String name) {progName = name;}

    public void setServerVersion (String serverVersion) {this.serverVersion = serverVersion;}

    public void setServletExport (boolean servletExport) {this.servletExport = servletExport;}

    public void setTag (boolean tag) {tagflag = tag;}

    public void setTagLib (String taglib) {this.taglib = taglib;}

    public void setTrimDirective (boolean trim) {this.trimDirective = trim;}

    public void setValidateAccount (boolean validate) {generateValidateAccount = validate;}

    public void setXmlControler (boolean controler) {xmlControler = controler;}

    public void setXmlEncoding (String xmlEncoding) {this.xmlEncoding = xmlEncoding;}

}
