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

public class Generator extends VersionAdapter implements Serializable {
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

  public Vector extractContent(Node doc) {
    if(doc == null)
      return null;
    Vector result = new Vector();
    hash = new Hashtable();
    readContent(doc,getDepth(),result,hash);
    return result;
  }

  @Override
  public String fetchVersion() {
    return new StringBuilder(String.valueOf(super.fetchVersion())).append(Generator.class).append("=$Revision: TSO-20110729-164959$\n").toString();
  }

  public void generate() throws Exception {
    if(getFileName() == null || getFileName().equals("")) {
      throw new Exception("Input file is not defined");
    }
	InputStream ins = new FileInputStream(getFileName());
	if(isBypass()) {
	  BeanCleaner cleaner = new BeanCleaner(ins);
	  System.out.println(new StringBuilder("cleaning ").append(getFileName()).toString());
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
      System.out.println(new StringBuilder("root : ").append(fhat).toString());
      int isz = scrlist.size();
      for(int i=0; i< isz; i++) {
        System.out.println(new StringBuilder("screen(").append(i).append(") : ").append(scrlist.elementAt(i)).toString());
        Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
        if(scrhat != null) {
 	      Vector scrvec = (Vector) scrhat.get("screen");
 	      if(scrvec != null) {
 	        int jsz = scrvec.size();
 	        for(int j=0; j<jsz; j++) {
   	          System.out.println(new StringBuilder("\t row(").append(j).append(") : ").append(scrvec.elementAt(j)).toString());
 	          Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
 	          if(rowhat != null) {
 	            Vector rowvec = (Vector) rowhat.get("input");
 	            Vector pasvec = (Vector) rowhat.get("bypass");
 	  	        if(rowvec != null) {
 	  	          int ksz = rowvec.size();
 	  	          for(int k=0; k< ksz; k++) {
 	    	        System.out.println(new StringBuilder("\t\t input(").append(k).append(") : ").append(rowvec.elementAt(k)).toString());
 	  	          }
 	  	          if(pasvec != null) {
 	  	          	ksz = pasvec.size();
 	  	          	for(int k=0; k< ksz; k++) {
 	    	          System.out.println(new StringBuilder("\t\t bypass(").append(k).append(") : ").append(pasvec.elementAt(k)).toString());
 	  	          	}
 	  	          }
 	  	        }
          	}
 	      }
 	    }
      }
      }
      isz = detlist.size();
      for(int i=0; i< isz; i++) {
        System.out.println(new StringBuilder("detail(").append(i).append(") : ").append(detlist.elementAt(i)).toString());
        Hashtable scrhat = (Hashtable) detlist.elementAt(i);
        if(scrhat != null) {
 	      Vector scrvec = (Vector) scrhat.get("detail");
 	      System.out.println(new StringBuilder("bean : ").append((String) scrhat.get("bean")).toString());
 	      System.out.println(new StringBuilder("form : ").append((String) scrhat.get("name")).toString());
 	      if(scrvec != null) {
 	        int jsz = scrvec.size();
 	        for(int j=0; j<jsz; j++) {
   	          System.out.println(new StringBuilder("\t col(").append(j).append(") : ").append(scrvec.elementAt(j)).toString());
 	          Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
 	          if(rowhat != null) {
 	            Vector rowvec = (Vector) rowhat.get("input");
 	  	        if(rowvec != null) {
 	  	          int ksz = rowvec.size();
 	  	          for(int k=0; k< ksz; k++) {
 	    	        System.out.println(new StringBuilder("\t\t input(").append(k).append(") : ").append(rowvec.elementAt(k)).toString());
 	  	          }
 	  	        }
          	}
 	      }
 	    }
      }
      }
    }
    if(isCreateMain()) {
      createMain();
    } else {
      execute();
    }
  }

  public void generate(String xml) throws Exception {
    if(xml == null || xml.equals("")) {
      throw new Exception("XML source is not defined");
    }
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

  protected StringBuffer generateBean(Hashtable pidhat,String bname,Vector flist,String collectClass,String containClass)
                                      throws Exception {
    if(bname == null || bname.equals("")) {
      return null;
    }
    if(flist == null || flist.size() == 0) {
      return null;
    }
    int pid = 10000;
    System.out.println(new StringBuilder("generate bean ... ").append(bname).toString());
    StringBuffer buf = new StringBuffer();
    if(getPackage() != null && !getPackage().equals("")) {
      buf.append("package ");
      buf.append(getPackage());
      buf.append(new StringBuilder(";").append(LF).toString());
      buf.append(LF);
 	}
    buf.append(new StringBuilder("/*").append(LF).toString());
    buf.append(" * SCCS id: $");
    buf.append(new StringBuilder("Id$").append(LF).toString());
    buf.append(new StringBuilder(" * System Name: Internet Securities Backoffice System").append(LF).toString());
    buf.append(new StringBuilder(" * Copyright: Acme Systems Inc.").append(LF).toString());
    buf.append(" * Program id: $");
    buf.append(new StringBuilder("RCSfile$").append(LF).toString());
    buf.append(new StringBuilder(" * Description: Bean generate class").append(LF).toString());
    buf.append(" * Version: $");
    buf.append(new StringBuilder("Revision$").append(LF).toString());
    buf.append(" * Programmer: $");
    buf.append(new StringBuilder("Author$").append(LF).toString());
    buf.append(" * Creation date: ");
    buf.append(new Date() + LF);
    buf.append(new StringBuilder(" */").append(LF).toString());
    buf.append(LF);
    buf.append(new StringBuilder("import com.fs.bean.misc.*;").append(LF).toString());
    buf.append(new StringBuilder("import com.fs.bean.gener.*;").append(LF).toString());
    buf.append(new StringBuilder("import com.fs.bean.util.*;").append(LF).toString());
    buf.append(new StringBuilder("//#everybody in love").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append("public class ");
    buf.append(bname);
    buf.append(new StringBuilder(" extends BeanSchema {").append(LF).toString());
    buf.append(LF);
    buf.append(new StringBuilder("//#member & declaration remember me this way").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append("public ");
    buf.append(bname);
    buf.append(new StringBuilder("() {").append(LF).toString());
    buf.append(new StringBuilder("\tsuper();").append(LF).toString());
    buf.append(new StringBuilder("}").append(LF).toString());
    buf.append(new StringBuilder("protected void initialize() {").append(LF).toString());
    buf.append(new StringBuilder("\tsuper.initialize();").append(LF).toString());
    Hashtable namehat = new Hashtable();
    int isz = flist.size();
    for(int i =0; i < isz; i++) {
      BeanInput inf = (BeanInput) flist.elementAt(i);
      if(inf != null) {
        String ftype = inf.parseType();
        if(ftype != null) {
          if(inf.getName() == null || inf.getName().trim().equals("")) {
            throw new Exception("Name is undefined");
          }
          if(namehat.get(inf.getName()) == null) {
            buf.append("\taddSchema(\"");
            buf.append(inf.getName());
            buf.append("\",");
            buf.append(BeanInput.parseSQLType(inf.getSQLType()));
            buf.append(",");
            buf.append("\"");
            buf.append((inf.getLabel() != null && !inf.getLabel().trim().equals("")) ? inf.getLabel() : inf.getName());
            buf.append("\"");
            buf.append(new StringBuilder(");").append(LF).toString());
          }
          namehat.put(inf.getName(),inf.getName());
        }
      }
    }
    if(collectClass != null) {
      buf.append("\tcollectClass(");
      if(getPackage() != null && !getPackage().equals("")) {
        buf.append(getPackage());
        buf.append(".");
      }
      buf.append(collectClass);
      buf.append(new StringBuilder(".class);").append(LF).toString());
    }
    if(containClass != null) {
      buf.append("\tcontainClass(");
      if(getPackage() != null && !getPackage().equals("")) {
        buf.append(getPackage());
        buf.append(".");
      }
      buf.append(containClass);
      buf.append(new StringBuilder(".class);").append(LF).toString());
    }
    pid = 20000;
    buf.append(new StringBuilder("\t//#initialize & assigned always somewhere").append(LF).toString());
    buf.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());
	if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());
  	buf.append(new StringBuilder("}").append(LF).toString());
    buf.append(new StringBuilder("public String fetchVersion() {").append(LF).toString());
    buf.append(new StringBuilder("\treturn super.fetchVersion()+").append(bname).append(".class+\"=$Revision").toString());
    buf.append(new StringBuilder("$\\n\";").append(LF).toString());
    buf.append(new StringBuilder("}").append(LF).toString());
    namehat.clear();
    for(int i =0; i < isz; i++) {
      BeanInput inf = (BeanInput) flist.elementAt(i);
      if(inf != null) {
        String ftype = "String";
        if(ftype != null) {
          if(namehat.get(inf.getName()) == null) {
            String fname = inf.getName();
            String ch = new StringBuilder(String.valueOf(fname.charAt(0))).toString().toUpperCase();
            String newfname = new StringBuilder(String.valueOf(ch)).append(fname.substring(1)).toString();
            buf.append("public ");
            buf.append(ftype);
            buf.append(" get");
            buf.append(newfname);
            buf.append(new StringBuilder("() {").append(LF).toString());
            buf.append("\treturn getMember(\"");
            buf.append(fname);
            buf.append(new StringBuilder("\");").append(LF).toString());
            buf.append(new StringBuilder("}").append(LF).toString());
            buf.append("public void set");
            buf.append(newfname);
            buf.append("(");
            buf.append(ftype);
            buf.append(" new");
            buf.append(newfname);
            buf.append(new StringBuilder(") {").append(LF).toString());
            buf.append(new StringBuilder("\tsetMember(\"").append(fname).append("\",new").toString());
            buf.append(newfname);
            buf.append(new StringBuilder(");").append(LF).toString());
            buf.append(new StringBuilder("}").append(LF).toString());
          }
          namehat.put(inf.getName(),inf.getName());
        }
      }
    }
    pid = 30000;
    buf.append(new StringBuilder("//#methods defined everything will flow").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    // any programmer code left unplaced is kept inside a block comment
    if(pidhat != null && !pidhat.isEmpty()) {
      buf.append(new StringBuilder("/*").append(LF).toString());
      for (Enumeration els = pidhat.keys (); els.hasMoreElements ();) {
        String key = (String) els.nextElement ();
  		StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          buf.append(new StringBuilder(String.valueOf(pbuf.toString().trim())).append(LF).toString());
        }
     }
     buf.append(new StringBuilder("*/").append(LF).toString());
    }
    buf.append(new StringBuilder("}").append(LF).toString());
    return buf;
  }

  private StringBuffer generateDetailBuffer(Hashtable pidhat,boolean insertFlag) {
    int pid = 60000;
    StringBuffer buf = new StringBuffer();
    buf.append(new StringBuilder("<%if(fsGlobal.isSuccess()) {%>").append(LF).toString());
    buf.append(new StringBuilder("<script language=\"JavaScript\">").append(LF).toString());
    buf.append(new StringBuilder("\ttry {").append(LF).toString());
    buf.append(new StringBuilder("\t\tvar action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity().replace(\"\\\\\",\"\\\\\\\\\").replace(\"'\",\"\\\\'\").replace(\"<\",\"\\\\x3C\").replace(\">\",\"\\\\x3E\").replace(\"\\r\",\"\\\\r\").replace(\"\\n\",\"\\\\n\")%>';").append(LF).toString());
    buf.append(new StringBuilder("\t\twindow.opener.refresh(window.name,action);").append(LF).toString());
    buf.append(new StringBuilder("\t} catch(ex) { }").append(LF).toString());
  	if(insertFlag) {
      buf.append(new StringBuilder("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>").append(LF).toString());
      buf.append(new StringBuilder("\ttry {").append(LF).toString());
      buf.append(new StringBuilder("\t\twindow.close();").append(LF).toString());
      buf.append(new StringBuilder("\t}catch(ex) { }").append(LF).toString());
      buf.append(new StringBuilder("<%}%>").append(LF).toString());
    }
	buf.append(new StringBuilder("</script>").append(LF).toString());
    buf.append(new StringBuilder("<%").append(LF).toString());
    buf.append(new StringBuilder("//#have i told you lately that it success").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
	if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
  	buf.append(new StringBuilder("%>").append(LF).toString());
    buf.append(new StringBuilder("<%} else {").append(LF).toString());
    buf.append(new StringBuilder("\tif(fsGlobal.changeMode()) {%>").append(LF).toString());
    buf.append(new StringBuilder("<script language=\"JavaScript\">").append(LF).toString());
    buf.append(new StringBuilder("\ttry {").append(LF).toString());
    buf.append(new StringBuilder("\t\twindow.close();").append(LF).toString());
    buf.append(new StringBuilder("\t}catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("</script>").append(LF).toString());
  	buf.append(new StringBuilder("\t<%}").append(LF).toString());
  	buf.append(new StringBuilder("}%>").append(LF).toString());
  	return buf;
  }
}
