package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.w3c.dom.Node;

/**
 * Generate bean & jsp class file
 */
public class Creator extends VersionAdapter
							 implements Serializable {
	/**
	 * Line feed
	 */
	private static String LF;
	private Vector scrlist = null;
	private Vector detlist = null;
	private Vector ctrlist = null;
	private Vector maslist = null;
	private Vector sublist = null;
	private Hashtable fhat = null;
	private boolean nativeFlag = false;
	private boolean unicodeFlag = false;
	private Hashtable hash = new Hashtable();

	/**
	 * Extract xml contents
	 */
	public Vector extractContent(Node node) {
		if(node == null)
			return null;
		Vector content = new Vector();
		hash = new Hashtable();
		readContent(node,getDepth(),content,hash);
		return content;
	}

	/**
	 * Fetch Generator version informations
	 */
	public String fetchVersion() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.fetchVersion());
		buf.append(Generator.class);
		buf.append("=$"+"Revision"+": 1.0 $\n");
		return buf.toString();
	}

	/**
	 * Generate bean & jsp detail file
	 */
	public void generate() throws Exception {
		if(getFileName() == null || getFileName().equals(""))
			throw new Exception("Input file is not defined");
		InputStream ins = new FileInputStream(getFileName());
		if(isBypass()) {
			BeanCleaner cleaner = new BeanCleaner(ins);
			System.out.println("cleaning "+getFileName());
			ins = cleaner.cleanup();
		}
		if(nativeFlag) {
		    convertToNative(true);
		} else if(unicodeFlag) {
		    convertToUnicode(true);
		}
		loadXML(ins);
		fhat = getRootAttributes();
		scrlist = getElementsByTagName("screen",2);
		detlist = getElementsByTagName("detail",2);
		ctrlist = getElementsByTagName("control",2);
		maslist = getElementsByTagName("master",2);
		sublist = getElementsByTagName("subdetail",2);
		if(isDebug()) {
			System.out.println("root : "+fhat);
		    int isz = scrlist.size();
			for(int i=0;i<isz;i++) {
				System.out.println("screen("+i+") : "+scrlist.elementAt(i));
				Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
				if(scrhat != null) {
					Vector scrvec = (Vector)scrhat.get("screen");
					if(scrvec != null) {
						int jsz = scrvec.size();
						for(int j=0;j<jsz;j++) {
							System.out.println("\t row("+j+") : "+scrvec.elementAt(j));
							Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
							if(rowhat != null) {
								Vector rowvec = (Vector)rowhat.get("input");
								Vector pasvec = (Vector)rowhat.get("bypass");
								if(rowvec != null) {
									int ksz = rowvec.size();
									for(int k=0;k<ksz;k++) {
										System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
									}
									if(pasvec != null) {
										int ksz1 = pasvec.size();
										for(int k=0;k<ksz1;k++) {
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
			for(int i=0;i<isz1;i++) {
				System.out.println("detail("+i+") : "+detlist.elementAt(i));
				Hashtable scrhat = (Hashtable)detlist.elementAt(i);
				if(scrhat != null) {
					Vector scrvec = (Vector)scrhat.get("detail");
					System.out.println("bean : "+(String)scrhat.get("bean"));
					System.out.println("form : "+(String)scrhat.get("name"));
					if(scrvec != null) {
						int jsz = scrvec.size();
						for(int j=0;j<jsz;j++) {
							System.out.println("\t col("+j+") : "+scrvec.elementAt(j));
							Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
							if(rowhat != null) {
								Vector rowvec = (Vector)rowhat.get("input");
								if(rowvec != null) {
									int ksz = rowvec.size();
									for(int k=0;k<ksz;k++) {
										System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
									}
								}
							}
						}
					}
				}
			}
		}
		if(isCreateMain())
			createMain();
		else
			execute();
	}

	/**
	 * Generate bean & jsp detail file from XML string
	 */
	public void generate(String xml) throws Exception {
		if(xml == null || xml.equals(""))
			throw new Exception("XML source is not defined");
		InputStream ins = new ByteArrayInputStream(xml.getBytes());
		if(isBypass()) {
			BeanCleaner cleaner = new BeanCleaner(ins);
			System.out.println("cleaning stream ...");
			ins = cleaner.cleanup();
		}
		if(nativeFlag) {
		    convertToNative(true);
		} else if(unicodeFlag) {
		    convertToUnicode(true);
		}
		loadXML(ins);
		fhat = getRootAttributes();
		scrlist = getElementsByTagName("screen",2);
		detlist = getElementsByTagName("detail",2);
		ctrlist = getElementsByTagName("control",2);
		maslist = getElementsByTagName("master",2);
		sublist = getElementsByTagName("subdetail",2);
		execute();
	}

	/**
	 * Generate bean
	 */
	protected StringBuffer generateBean(Hashtable pidhat,String bname,Vector flist,String collectClass,String containClass) throws Exception {
		if(bname == null || bname.equals(""))
			return null;
		if(flist == null || flist.size() <= 0)
			return null;
		int pid = 10000;
		System.out.println("generate bean ... "+bname);
		StringBuffer buf = new StringBuffer();
		if(getPackage() != null && !getPackage().equals("")) {
			buf.append("package ");
			buf.append(getPackage());
			buf.append(";"+LF);
			buf.append(LF);
		}
		buf.append("/*"+LF);
		buf.append(" * SCCS id: $"+"Id$"+LF);
		buf.append(" * System Name: Internet Securities Backoffice System"+LF);
		buf.append(" * Copyright: Example Corp."+LF);
		buf.append(" * Program id: $"+"RCSfile$"+LF);
		buf.append(" * Description: Bean generate class"+LF);
		buf.append(" * Version: $"+"Revision$"+LF);
		buf.append(" * Programmer: $"+"Author$"+LF);
		buf.append(" * Creation date: ");
		buf.append(new Date()+LF);
		buf.append(" */"+LF);
		buf.append(LF);
		buf.append("import com.fs.bean.misc.*;"+LF);
		buf.append("import com.fs.bean.gener.*;"+LF);
		buf.append(LF);
		buf.append("public class ");
		buf.append(bname);
		buf.append(" extends BeanSchema {"+LF);
		buf.append(LF);
		buf.append("//#member & declaration remember me this way"+LF);
		buf.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("//#("+pid+") programmer code end;"+LF);
		buf.append("public ");
		buf.append(bname);
		buf.append("() {"+LF);
		buf.append("	super();"+LF);
		buf.append("}"+LF);
		buf.append("protected void initialize() {"+LF);
		buf.append("	super.initialize();"+LF);
		Hashtable namehat = new Hashtable();
		int isz = flist.size();
		for(int i=0;i<isz;i++) {
			BeanInput inf = (BeanInput)flist.elementAt(i);
			if(inf != null) {
				String ftype = inf.parseType();
				if(ftype != null) {
				    if(inf.getName() == null || inf.getName().trim().equals(""))
				        throw new Exception("Name is undefined");
				    if(namehat.get(inf.getName()) == null) {
    					buf.append("	addSchema(\"");
    					buf.append(inf.getName());
    					buf.append("\",");
    					buf.append(BeanInput.parseSQLType(inf.getSQLType()));
    					buf.append(",");
    					buf.append("\"");
    					buf.append((inf.getLabel()!=null && !inf.getLabel().trim().equals(""))?inf.getLabel():inf.getName());
    					buf.append("\"");
    					buf.append(");"+LF);
				    }
				    namehat.put(inf.getName(),inf.getName());
				}
			}
		}
		if(collectClass != null) {
		    buf.append("	collectClass(");
			if(getPackage() != null && !getPackage().equals("")) {
				buf.append(getPackage());
				buf.append(".");
			}
		    buf.append(collectClass);
		    buf.append(".class);"+LF);
		}
		if(containClass != null) {
		    buf.append("	containClass(");
			if(getPackage() != null && !getPackage().equals("")) {
				buf.append(getPackage());
				buf.append(".");
			}
		    buf.append(containClass);
		    buf.append(".class);"+LF);
		}
		pid = 20000;
		buf.append("	//#initialize & assigned always somewhere"+LF);
		buf.append("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("	//#("+pid+") programmer code end;"+LF);
		buf.append("}"+LF);
		buf.append("public String fetchVersion() {"+LF);
		buf.append("	return super.fetchVersion()+");
		buf.append(bname);
		buf.append(".class+\"=$Revision");
		buf.append("$\\n\";"+LF);
		buf.append("}"+LF);
		namehat.clear();
		int isz1 = flist.size();
		for(int i=0;i<isz1;i++) {
			BeanInput inf = (BeanInput)flist.elementAt(i);
			if(inf != null) {
				String ftype = "String";
				if(ftype != null) {
				    if(namehat.get(inf.getName()) == null) {
    					String fname = inf.getName();
    					String ch = (""+fname.charAt(0)).toUpperCase();
    					String newfname = ch+fname.substring(1);
    					buf.append("public ");
    					buf.append(ftype);
    					buf.append(" get");
    					buf.append(newfname);
    					buf.append("() {"+LF);
    					buf.append("	return getMember(\"");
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
    					buf.append("	setMember(\""+fname+"\",new");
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
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("//#("+pid+") programmer code end;"+LF);
		if(pidhat != null && !pidhat.isEmpty()) {
		    // leftover programmer code blocks are kept in a trailing comment
		    buf.append("/*"+LF);
		    Enumeration els = pidhat.keys();
		    while(els.hasMoreElements()) {
		        String key = (String)els.nextElement();
		        StringBuffer pbuf = (StringBuffer)pidhat.get(key);
		        if(pbuf != null)
    		        buf.append(pbuf.toString().trim()+LF);
		    }
		    buf.append("*/"+LF);
		}
		buf.append("}"+LF);
		return buf;
	}

	/**
	 * Generate detail buffer
	 */
	private StringBuffer generateDetailBuffer(Hashtable pidhat,boolean insertFlag) {
		int pid = 60000;
		//#establish success
		StringBuffer buf = new StringBuffer();
		buf.append("<%if(fsGlobal.isSuccess()) {%>"+LF);
		buf.append("<script language=\"JavaScript\">"+LF);
		buf.append("	try {"+LF);
		buf.append("		var action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity()%>';"+LF);
		buf.append("		window.opener.refresh(window.name,action);"+LF);
		buf.append("	} catch(ex) { }"+LF);
		if(insertFlag) {
		    buf.append("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>"+LF);
		    buf.append("	try {"+LF);
		    buf.append("		window.close();"+LF);
		    buf.append("	}catch(ex) { }"+LF);
			buf.append("<%}%>"+LF);
		}
		buf.append("</script>"+LF);
		buf.append("<%"+LF);
		buf.append("//#have i told you lately that it success"+LF);
		buf.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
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

}
