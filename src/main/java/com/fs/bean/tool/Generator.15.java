package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  this class is primarily use by generating the JSP files from a bean file 	
 */

public class Generator extends VersionAdapter implements Serializable {
private static String LF;

/**
 * Builds the fs:datagrid enquiry markup from the first screen entry of the list.
 * @return java.lang.StringBuffer
 * @param scrlist java.util.Vector
 * @param mainobject java.lang.String
 * @param detailname java.lang.String
 * @param mainpage java.lang.String
 */
protected StringBuffer generateEnquiryScreen(Vector scrlist,String mainobject,String detailname,String mainpage) {
	if (scrlist==null) return null;
	StringBuffer buf = null;
	Vector scrvec;
	int i,j,k,jsz,ksz;
	Hashtable scrhat,rowhat,inhat;
	String xmltag,xmlbypass;
	i=j=k=0; 
	int chapter=0;
	
	if (scrlist.size()>0) { 	
	  System.out.println("generate enquiry screen ... "+detailname);
	  Hashtable fnamehat = new Hashtable();
	
		// only the first screen entry is used
		scrhat = (Hashtable)scrlist.elementAt(i);
		if (scrhat==null) return buf;
			   
		scrvec = (Vector)scrhat.get(detailname);
		if (scrvec==null) return buf;
		
		
		String chap = (String)scrhat.get("chapter");
		try {
		  chapter = Integer.parseInt(chap);
		}catch (Exception ex) { }
		
		buf = new StringBuffer();
 		
		for (int m=0;m<1;m++) { 
			if (scrvec.size()>0) {
		      buf.append("<fs:datagrid name=\"fsDetailTable");
		      buf.append(m+1);
		      buf.append("\"");
			
			  /** font and table related attributes */
			  String tclass = (String)scrhat.get("detclass"); 
			  if (tclass==null) tclass=(String)scrhat.get("class"); 
			  if (tclass==null) tclass = (String)getDefault("detailtableclass");
		 
			  buf.append(" cellSpacing=\"0\""); 
			  if (tclass!=null) {
				buf.append(" styleClass=\"");	
				buf.append(tclass);	
				buf.append("\"");	
			  }
			  buf.append(" var=\"fs"+mainobject+"\" items=\"${"+mainobject+"}\"");
			  buf.append(" requestPath=\""+mainpage+"\">"+LF);
			  buf.append("\t<header show=\"true\"");	
		  
			  /** css class attributes */
			  String headclass = (String)scrhat.get("headclass");
			  String rowclass = (String)scrhat.get("rowclass");
			  if (rowclass==null) rowclass = (String)getDefault("rowclass");
			  if (headclass==null) headclass=rowclass;
			  if (headclass!=null) {
				buf.append(" styleClass=\"");	
				buf.append(headclass);	
				buf.append("\"");	
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<columns>"+LF);
 		
			  jsz = scrvec.size();
			  // one table only
			  for (j=0;j<jsz;j++) {
				rowhat = (Hashtable)scrvec.elementAt(j);
				if (rowhat==null) continue;
				xmltag = (String)rowhat.get("XMLTAG");
				if (xmltag!=null) {
				  if (xmltag.equals("bypass")) {	
					xmlbypass = (String)rowhat.get("XMLBYPASS");
					if (xmlbypass!=null) {
						buf.append(xmlbypass+LF);	// before table appear
					}
				  }
				}
				Vector rowvec = (Vector)rowhat.get("input");
				if(rowvec == null) continue;
			  
			  	/** css class attributes */
			  	String lclass = (String)rowhat.get("labelcolclass");
			 	if (lclass==null) lclass ="detheader";
			  	String iclass = (String)rowhat.get("inputcolclass");
			  	if (iclass==null) iclass = "cclass";
			  
			  	String ialign = (String)rowhat.get("itemalign");
				String order = (String)rowhat.get("order");
				StringBuffer buf1 = new StringBuffer();
				ksz = rowvec.size();
				
				for (k=0;k<ksz;k++) {
				  inhat = (Hashtable)rowvec.elementAt(k);
				  String xmltag1 = (String)inhat.get("XMLTAG");
				  if (xmltag1!=null) {
				    if (xmltag1.equals("bypass")) {	
					  xmlbypass = (String)inhat.get("XMLBYPASS");
					  if (xmlbypass!=null) {
						buf1.append(xmlbypass+LF);
					  }
					  continue;
				    }
				  }
				  BeanInput inf = new BeanInput(inhat);
				  if (inf==null) continue;
				  String showing = inf.get("show");
	      		  if (showing!=null) 
	       		    if (showing.equalsIgnoreCase("false")) continue; 
				  int otype = inf.getActionType();
				  if (otype==99) continue;
				  if (fnamehat.get(inf.getName())!=null) continue;
			
				  String fieldset = (String)rowhat.get("fieldset");
				  if (fieldset==null || fieldset.trim().equals("")) {
				   	buf1.append("\t\t\t<header value=\""+inf.getLabel()+"\" ");
				   	buf1.append("styleClass=\""+lclass+"\"/>"+LF);
				   	buf1.append("\t\t\t<item value=\""+inf.getName()+"\" ");
				   	if (ialign!=null) 
						buf1.append("hAlign=\""+ialign+"\" ");
				   	buf1.append("styleClass=\""+iclass+"\"/>"+LF);	
				  } else {
				  	buf1.append("\t\t\t<header value=\""+fieldset+"\" ");
				   	buf1.append("styleClass=\""+lclass+"\"/>"+LF);
				   	buf1.append("\t\t\t<item value=\""+inf.getName()+"\" ");
				 	if (ialign!=null) 
						buf1.append("hAlign=\""+ialign+"\" ");
				   	buf1.append("styleClass=\""+iclass+"\"/>"+LF);
				  }
				} // end for k vector
				if (!buf1.toString().equals("")) {
		 		   buf.append("\t\t<column");
				   if (order!=null) {
						buf.append(" order=\""+order+"\"");
				   }
				   buf.append(">"+LF);
				   buf.append(buf1.toString());
				   buf.append("\t\t</column>"+LF);
				}
			  }
			  buf.append("\t</columns>"+LF);
			  /** css class attributes */
			  buf.append("\t<rows");
			  if (rowclass!=null) {
				buf.append(" styleClass=\""+rowclass+"\"");
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<paging nextUrlVar=\"next\" previousUrlVar=\"previous\"");
			  if (chapter>0) {
			    buf.append(" size=\""+chapter+"\"");
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<footer styleClass=\"footerClass\" show=\"false\"/>"+LF);
			  buf.append("\t<data>"+LF);		   
			  buf.append("\t\t<%=fs"+mainobject+".toXMLData()%>"+LF);
			  buf.append("\t</data>"+LF);
			  buf.append("</fs:datagrid>"+LF);
			} // end if scrvec size>0
		} // end m loop
	} // end if size>0
	  return buf;
  } //end method
}
