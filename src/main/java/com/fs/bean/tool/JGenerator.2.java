package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.Serializable;
import java.util.Hashtable;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable 
{
	private static String LF;
	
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
	
}
