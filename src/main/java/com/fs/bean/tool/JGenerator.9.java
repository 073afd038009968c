package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface,Serializable
{
	private static String LF;
	private int limit=0;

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
}
