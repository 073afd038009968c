package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
        private static String LF;
         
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
}
