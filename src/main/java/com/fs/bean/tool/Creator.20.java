package com.fs.bean.tool;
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

public class Creator extends VersionAdapter implements Serializable {
	private static String ACCOUNT_LIST[] = { "mktaccount", "teamaccount", "tradeaccount" };
	private static Hashtable dclass = new Hashtable();
	private static Hashtable dfield;
	private static Properties prop;
	private static Properties tprop;
	private String beanName = null;
	private static String progName;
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

	public String getBeanDirectory()
	{
		return beanDirectory;
	}

	public String getBeanName()
	{
		return beanName;
	}

	public String getCaption()
	{
		return caption;
	}

	public String getContentType()
	{
		return contentType;
	}

	public static String getDefault(String para)
	{
		if (para == null) {
			return null;
		}
		return (String) dclass.get(para);
	}

	public int getDepth()
	{
		return depth;
	}

	public String getDetailBean()
	{
		return detailBeanName;
	}

	protected String getDetailTitle()
	{
		if (detailTitle == null || detailTitle.trim().equals("")) {
			return getCaption();
		}

		return detailTitle;
	}

	public String getDirectory()
	{
		return directory;
	}

	public Vector getElementsByTagName(String name)
	{
		return getElementsByTagName(name, 0);
	}

	public Vector getElementsByTagName(String name, int depth)
	{
		Vector vec = new Vector();
		if (name == null || name.equals("") || doc == null) {
			return vec;
		}
		NodeList nl = doc.getElementsByTagName(name);
		if (nl == null) {
			return vec;
		}
		int isz = nl.getLength();
		for (int i = 0; i < isz; i++) {
			Node itemnode = nl.item(i);
			Hashtable ahat = new Hashtable();
			if (depth > 0) {
				Vector elem = new Vector();
				readContent(itemnode, depth, elem, ahat);
				ahat.put(itemnode.getNodeName(), elem);
			} else {
				readContent(itemnode, depth, vec, ahat);
			}
			vec.addElement(ahat);
		}
		return vec;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getFolder()
	{
		return folder;
	}

	public String getJSPPath()
	{
		return whereJSP;
	}

	public String getLookupContent()
	{
		return lookupContentType;
	}

	public String getMasterBean()
	{
		return masterBeanName;
	}

	protected String getMasterTitle()
	{
		if (masterTitle == null || masterTitle.trim().equals("")) {
			return getCaption();
		}

		return masterTitle;
	}

	private int getMaxColumn(Vector scrvec, String tagname) throws Exception
	{
		if (scrvec == null) {
			return 0;
		}

		int result = 0;
		int jsz = scrvec.size();
		for (int j = 0; j < jsz; j++) {
			Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
			if (rowhat == null) {
				continue;
			}

			Vector rowvec = (Vector) rowhat.get("input");
			String fieldset = (String) rowhat.get("fieldset");
			boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));
			String visible = (String) rowhat.get("visible");
			if (visible != null && visible.equalsIgnoreCase("false")) {
				continue;
			}

			int colcount = 0;
			if (rowvec != null) {
				int ksz = rowvec.size();
				for (int k = 0; k < ksz; k++) {
					Hashtable inhat = (Hashtable) rowvec.elementAt(k);
					BeanInput inf = new BeanInput(inhat);
					if (inf == null) {
						continue;
					}

					int type = inf.getActionType();
					String instr = inf.parseInput();
					if (instr == null) {
						continue;
					}

					if (type == 98) {
						if (inf.getLabel() != null) {
							colcount++;
						}
						colcount++;
					} else if (type == 97) {
						if (isTag()) {
							if (inf.getLabel() != null) {
								colcount++;
							}
							colcount++;
						}
					} else if (type == 99) {
						if (!tagname.equalsIgnoreCase("detail") && !tagname.equalsIgnoreCase("subdetail") && !tagname.equalsIgnoreCase("master")) {
							colcount++;
						}
					}
				}

			}

			if (fieldflag) {
				colcount = 1;
			}

			if (result < colcount) {
				result = colcount;
			}
		}

		return result;
	}

	protected String getOrderFields(TreeMap orderhat)
	{
		if (orderhat == null) {
			return "";
		}

		Vector vec = new Vector();
		Hashtable hat = new Hashtable();
		StringBuffer buf = new StringBuffer();
		Iterator it = orderhat.keySet().iterator();
		while (it.hasNext()) {
			Integer key = (Integer) it.next();
			String item = (String) orderhat.get(key);
			if (hat.get(item) == null) {
				vec.addElement(item);
			}

			hat.put(item, item);
		}
		int isz = vec.size();
		for (int i = 0; i < isz; i++) {
			String item = (String) vec.elementAt(i);
			if (!buf.toString().equals("")) {
				buf.append(",");
			}

			buf.append("\"" + item + "\"");
		}
		return buf.toString();
	}

	protected int getOrderKey(String id, TreeMap orderhat)
	{
		if (id == null) {
			return -1;
		}
		if (orderhat == null) {
			return -2;
		}
		int result = 0;
		Iterator it = orderhat.keySet().iterator();
		while (it.hasNext()) {
			Integer key = (Integer) it.next();
			String kstr = key.intValue() + "";
			if (kstr.equals(id)) {
				return result;
			}
			result++;
		}
		return -3;
	}

	public String getPackage()
	{
		return packing;
	}

	public String getProgramName()
	{
		return progName;
	}

	public static String getProperty(String name)
	{
		if (name == null) {
			return null;
		}

		if (name.equals("PID")) {
			return progName;
		}

		String result = prop.getProperty(name);
		if (result == null) {
			result = (String) dfield.get(name);
		}
		return result;
	}

	public Hashtable getRootAttributes()
	{
		return hash;
	}

	public String getServerVersion()
	{
		return serverVersion;
	}

	public String getSubBean()
	{
		return subBeanName;
	}

	protected String getSubTitle()
	{
		if (subTitle == null || subTitle.trim().equals("")) {
			return getCaption();
		}

		return subTitle;
	}

	public String getTagLib()
	{
		return taglib;
	}

	public static String getTagProperty(String name)
	{
		if (name == null) {
			return null;
		}

		String result = tprop.getProperty(name);
		if (result != null) {
			String maptype = (String) dfield.get(result);
			if (maptype != null) {
				return maptype;
			}
		} else {
			String maptype = (String) dfield.get(name);
			if (maptype != null) {
				return maptype;
			}
		}

		return null;
	}

	private void initialize()
	{
		String profile = System.getProperty("bean.properties");
		if (profile != null) {
			try {
				FileInputStream file = new FileInputStream(profile);
				prop.load(file);
			} catch (Exception e) {
			}
		}

		profile = System.getProperty("tag.properties");
		if (profile != null) {
			try {
				FileInputStream file = new FileInputStream(profile);
				tprop.load(file);
			} catch (Exception e) {
			}
		}
	}

	private boolean isAccountTag(String tag)
	{
		if (tag == null) {
			return false;
		}
		for (int i = 0; i < ACCOUNT_LIST.length; i++) {
			if (tag.equals(ACCOUNT_LIST[i])) {
				return true;
			}

		}

		return false;
	}

	public boolean isAutoFillDescription()
	{
		return autoFillDesc;
	}

	public boolean isBypass()
	{
		return bypassFlag;
	}

	public boolean isCompile()
	{
		return forceCompile;
	}

	public boolean isCreateJSFile()
	{
		return jsfileflag;
	}

	public boolean isCreateLabelFile()
	{
		return labelflag;
	}

	public boolean isCreateMain()
	{
		return mainflag;
	}

	public boolean isDebug()
	{
		return debug;
	}

	public boolean isDemoMode()
	{
		return demoMode;
	}

	public boolean isDetailGenerator()
	{
		return detailFlag;
	}

	public boolean isIgnoreBean()
	{
		return ignoreBean;
	}

	public boolean isIgnorePath()
	{
		return ignorePath;
	}

	public boolean isIncludeContent()
	{
		return ctinclude;
	}

	public boolean isLowerFolder()
	{
		return lowerFlag;
	}

	public boolean isTag()
	{
		if (!tagflag) {
			tagflag = (getTagLib() != null && !getTagLib().equals(""));
		}
		return tagflag;
	}

	public boolean isXmlControler()
	{
		return xmlControler;
	}

	public Vector loadXML(InputStream is) throws Exception
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// keep the parser from reading external entities
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {
		}
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce);
			System.exit(1);
		}

		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));

		doc = null;
		try {
			System.out.println(db);
			doc = db.parse(is);
		} catch (SAXException se) {
			se.printStackTrace();
			return null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getFirstChild());
	}

	public Vector loadXML(String xml) throws Exception
	{
		if (xml == null) {
			return null;
		}

		if (xml.equals("")) {
			return null;
		}

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// keep the parser from reading external entities
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {
		}
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce);
			System.exit(1);
		}

		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));

		doc = null;
		try {
			System.out.println(db);
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			doc = db.parse(is);
		} catch (SAXException se) {
			se.printStackTrace();
			return null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getFirstChild());
	}

	public static void main(String[] args)
	{
		if (args.length > 0) {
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
			String folder = null;
			String jspPath = null;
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
			int isz = args.length;
			for (int i = 0; i < isz; i++) {
				String para = args[i];
				if (para.equalsIgnoreCase("-f")) {
					if (args.length > i + 1) {
						filename = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-d")) {
					if (args.length > i + 1) {
						dir = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-bd")) {
					if (args.length > i + 1) {
						bdir = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-fd")) {
					if (args.length > i + 1) {
						folder = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-jpath")) {
					if (args.length > i + 1) {
						jspPath = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-cmp")) {
					compile = true;
				} else if (para.equalsIgnoreCase("-p")) {
					debug = true;
				} else if (para.equalsIgnoreCase("-demo")) {
					demoMode = true;
				} else if (para.equalsIgnoreCase("-unicode")) {
					uniflag = true;
				} else if (para.equalsIgnoreCase("-native")) {
					msflag = true;
				} else if (para.equalsIgnoreCase("-upper")) {
					lowerflag = false;
				} else if (para.equalsIgnoreCase("-lower")) {
					lowerflag = true;
				} else if (para.equalsIgnoreCase("-nopass")) {
					bypass = false;
				} else if (para.equalsIgnoreCase("-noaccount")) {
					validate = false;
				} else if (para.equalsIgnoreCase("-main")) {
					mainflag = true;
				} else if (para.equalsIgnoreCase("-ct")) {
					ctflag = true;
				} else if (para.equalsIgnoreCase("-autofill")) {
					afflag = true;
				} else if (para.equalsIgnoreCase("-ctx")) {
					if (args.length > i + 1) {
						content = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-lctx")) {
					if (args.length > i + 1) {
						lookupContent = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-version")) {
					if (args.length > i + 1) {
						version = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-label")) {
					labelflag = true;
				} else if (para.equalsIgnoreCase("-ignore")) {
				} else if (para.equalsIgnoreCase("-xml")) {
					xmlflag = true;
				} else if (para.equalsIgnoreCase("-det")) {
					detflag = true;
				} else if (para.equalsIgnoreCase("-js")) {
					jsflag = true;
				}
			}

			if (filename != null) {
				try {
					Generator gener = new Generator();
					gener.setFileName(filename);
					gener.setDirectory(dir);
					gener.setBeanDirectory(bdir);
					gener.setDebug(debug);
					gener.setDemoMode(demoMode);
					if (msflag) {
						gener.convertToNative(true);
					}
					if (uniflag) {
						gener.convertToUnicode(true);
					}
					gener.setLowerFolder(lowerflag);
					gener.setFolder(folder);
					gener.setCompile(compile);
					gener.setBypass(bypass);
					gener.setValidateAccount(validate);
					if (jspPath != null) {
						gener.setJSPPath(jspPath);
					}
					gener.setCreateMain(mainflag);
					gener.setIncludeContent(ctflag);
					if (content != null) {
						gener.setContentType(content);
					}
					if (lookupContent != null) {
						gener.setLookupContent(lookupContent);
					}
					if (version != null) {
						gener.setServerVersion(version);
					}
					gener.setAutoFillDescription(afflag);
					gener.setCreateLabelFile(labelflag);
					gener.setXmlControler(xmlflag);
					gener.setDetailGenerator(detflag);
					gener.setCreateJSFile(jsflag);

					gener.generate();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} else {
			System.out.println("USAGE : " + Generator.class);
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
		}
	}
}
