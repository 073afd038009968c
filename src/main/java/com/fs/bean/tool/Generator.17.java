package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {
	private static String LF;

	private boolean gridEntryFlag = false;

	private String formName = null;

	private int chapter = 0;
	private int limit = 0;

	/*
	 * Generate Detail Table
	 */
	protected StringBuffer generateGridScreen(Hashtable pidhat, Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf)
	throws Exception {
		if (scrlist == null) return null;
		
		formName = null;
		
		StringBuffer buf = null;
		this.chapter = 0;
		this.limit = 0;
		
		int pid = 10000;
		
		/*
		 * start
		 */
		if (scrlist.size() > 0) {
			/*
			 * Only buffer single entry
			 */
			this.gridEntryFlag = true;
			System.out.println("generate page ... " + tagName);
			
			Hashtable fnamehat = new Hashtable();
			
			int i = 0;
			Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
			if (scrhat == null) return buf;
			
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			
			Vector scrvec = (Vector) scrhat.get(tagName);
			if (scrvec == null) return buf;
			
			String formname = (String) scrhat.get("name");
			if (formname == null || formname.equals("")) formname = "detform" + (i+1);
			formName = formname;
			
			try {
				this.chapter = Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception e) {  }
			
			try {
				this.limit = Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception e) {  }
			
			String grouper = (String) scrhat.get("grouper");
			String seqnoflag = (String) scrhat.get("seqno");
			
			String insert = (String) scrhat.get("insert");
			String insclass = (String) scrhat.get("insertclass");
			String instclass = (String) scrhat.get("instableclass");
			String insrclass = (String) scrhat.get("insrowclass");
			String inscclass = (String) scrhat.get("inscolclass");
	        if (instclass == null) instclass = "instableclass";
	        if (insrclass == null) insrclass = "insrowclass";
	        if (inscclass == null) inscclass = "inscolclass";
			String addon = (String) scrhat.get("addontable");
			String defmode = (String) scrhat.get("defaultmode");
			if (defmode == null || defmode.trim().equals("")) defmode = "add";

			int defrows = 0;
			try {
				defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception e) {  }
			
			/*
			 * assign buffer
			 */
			buf = new StringBuffer();
			
			StringBuffer buf1 = new StringBuffer();
			StringBuffer buf2 = new StringBuffer();
			StringBuffer buf3 = new StringBuffer();
			
			StringBuffer buf8 = new StringBuffer();
			StringBuffer buf9 = new StringBuffer();
			
			/*
			 * Row Enumeration
			 */
			boolean found = false;
			boolean iflag = false;
			
			if (scrvec.size() > 0) {
				StringBuffer buf4 = new StringBuffer();
				StringBuffer buf5 = new StringBuffer();
				StringBuffer buf6 = new StringBuffer();
				
				if (grouper != null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">").append(LF);
					buf5.append("<legend>").append(grouper).append("</legend>").append(LF);
				}
				
				buf5.append("<table cellspacing=\"0\">").append(LF);
				
				int jsz = scrvec.size();
				for(int j=0; j<jsz; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					Vector rowvec = (Vector) rowhat.get("action");
					if (rowvec == null) continue;
					
					found = true;
					buf5 = new StringBuffer();
					
					String rowclass = (String) rowhat.get("rowclass");
					if (rowclass == null) rowclass = getDefault("rowclass");
					
					String colclass = (String) rowhat.get("colclass");
                    if (colclass == null) colclass = getDefault("columnclass");
					
					String tclass = (String) rowhat.get("dclass");
                    if (tclass == null) tclass = getDefault("tableclass");

					if (grouper != null && !grouper.trim().equals("")) {
						buf9.append("<fieldset class=\"fstclass\">").append(LF);
						buf9.append("<legend>").append(grouper).append("</legend>").append(LF);
					}
					
					buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
					if (tclass != null) buf5.append(" class=\"").append(tclass).append("\"");
	                if (addon != null && !addon.trim().equals("")) buf5.append(" ").append(addon);
	                buf5.append(">").append(LF);
					buf5.append("<tr><td>").append(LF);
					
					buf9.append(buf5.toString());
				
					buf4.append("\t<tr");
					if (rowclass != null) buf4.append(" class=\"").append(rowclass).append("\"");
					buf4.append(">").append(LF);

					int ksz = rowvec.size();
					for(int k=0; k<ksz; k++) {
						Hashtable inhat = (Hashtable) rowvec.elementAt(k);
						
						String xmltag = (String)inhat.get("XMLTAG");
						if (xmltag != null && xmltag.equals("bypass")) {
							String xmlbypass = (String) inhat.get("XMLBYPASS");
							if (xmlbypass != null) buf4.append(xmlbypass).append(LF);
							continue;
						}
						
						BeanInput inf = new BeanInput(inhat);
						if (inf == null) continue;
						
						int type = inf.getActionType();
						
						if (type == 99) {
							/*
							 * Regular Action
							 */
							String instr = inf.parseInput();
							
							buf4.append("\t<td");
							if (colclass != null) { buf4.append(" class=\"").append(colclass).append("\""); }
							buf4.append(">").append(LF);

							buf4.append("\t\t").append(instr).append(LF);
							buf4.append("\t</td>").append(LF);
						} else
						if (type == 97 && inf.isActionTag()) {
							/*
							 * Action Tag
							 */
							String instr = inf.parseInput();
							
							buf4.append("\t<td");
							if (colclass != null) { buf4.append(" class=\"").append(colclass).append("\""); }
							buf4.append(">").append(LF);

							buf4.append("\t\t\t").append(instr).append(LF);
							buf4.append("\t</td>").append(LF);
						}
					}
					
					buf4.append("\t</tr>").append(LF);
					break;
				}

				/*
				 * Form
				 */
				buf9.append("<form name=\"").append(formname).append("\" method=\"post\" action=\"").append(controller).append("\" autocomplete=\"off\"");
				buf9.append(">").append(LF);
				
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defmode);
				
				String actstr = hidden.parseInput();
				
				buf9.append(actstr).append(LF);

				hidden.setCode(null);
				hidden.setName("fsNumber");

				actstr = hidden.parseInput();
				
				buf9.append(actstr).append(LF);

				if (activityFlag) {
					hidden.setName("fsActivity");
					
					actstr = hidden.parseInput("fsAccessor");
					
					buf9.append(actstr).append(LF);
				}

				if (this.chapter > 0) {
					hidden.setName("fsChapter");
					hidden.setCode(""+this.chapter);
					
					actstr = hidden.parseInput();
					
					buf9.append(actstr).append(LF);

					hidden.setName("fsPage");
					hidden.setCode(null);

					actstr = hidden.parseInput("fsGlobal");
					
					buf9.append(actstr).append(LF);
					
					if (this.limit > 0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+this.limit);

						actstr = hidden.parseInput();
						
						buf9.append(actstr).append(LF);
					}
				}
					
				/*
				 * Assign Buffer
				 */
				if (found) {
					iflag = true;
					
					buf1.append(buf9.toString());
					
					pid = 120000;
					buf1.append("<%").append(LF);
					buf1.append("//#try to control this action yourself").append(LF);
					buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf1.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf1.append("%>").append(LF);

					buf1.append(buf5.toString());
					buf1.append(buf4.toString());
				} else
				if (insert != null && !insert.equals("")) {
					iflag = true;

					hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
						
					if (grouper != null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">").append(LF);
						buf1.append("<legend>").append(grouper).append("</legend>").append(LF);
					}
					
					buf1.append(buf9.toString());

					pid = 15000;
					buf1.append("<%").append(LF);
					buf1.append("//#try to control this action yourself").append(LF);
					buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf1.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf1.append("%>").append(LF);

					buf1.append("<table cellspacing=\"0\"");
	                    if (instclass != null) buf1.append(" class=\"").append(instclass).append("\"");
	                    buf1.append(">").append(LF);
					
					Hashtable bhat1 = new Hashtable();
					bhat1.put("name", "insertButton");
					bhat1.put("type", "submit");
					bhat1.put("label", insert);
					bhat1.put("action", defmode);
                    
                    if (insclass != null) bhat1.put("class", insclass);
					
					BeanInput btn1 = new BeanInput(bhat1);
					
					buf1.append("\t<tr");
                        if (insrclass != null) buf1.append(" class=\"").append(insrclass).append("\"");
                        buf1.append(">").append(LF);

					buf1.append("\t\t<td");
                        if (inscclass != null) buf1.append(" class=\"").append(inscclass).append("\"");
					    buf1.append(">").append(LF);
					buf1.append("\t\t\t").append(btn1.parseInput()).append(LF);
					buf1.append("\t\t</td>").append(LF);
						
					buf1.append("\t</tr>").append(LF);
				}

				/*
				 * Header
				 */
				if (!iflag && grouper != null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">").append(LF);
					buf6.append("<legend>").append(grouper).append("</legend>").append(LF);
				}
				
				buf6.append("<table id=\"fsDetailTable").append(i+1).append("\"");

				String tclass = (String) scrhat.get("detclass");
				if (tclass == null) tclass = (String) scrhat.get("class");

				if (tclass == null) tclass = getDefault("detailtableclass");
				if (tclass != null) {
					buf6.append(" class=\"").append(tclass).append("\"");
				}
				
				String addont = (String) scrhat.get("addondettable");
				if (addont == null) addont = addon;
				
				if (addont != null && !addont.trim().equals("")) buf6.append(" ").append(addont);
				buf6.append(" cellspacing=\"0\"");
				buf6.append(">").append(LF);

                buf6.append("<tbody id=\"fsDetailTableBody").append(i+1).append("\">").append(LF);
				buf6.append("<tr");
				
				String headclass = (String) scrhat.get("headclass");
				String rowclass = (String) scrhat.get("rowclass");
				if (rowclass == null) rowclass = getDefault("rowclass");
				if (headclass == null) headclass = rowclass;
				if (headclass != null) buf6.append(" class=\"").append(headclass).append("\"");
				buf6.append(">").append(LF);
					
                String thclass = (String) scrhat.get("thclass");
                if (thclass == null) thclass = "dhclass";
                
				if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
				    String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
			        labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel")).append(LF);
					buf6.append("\t<th class=\"").append(thclass).append("\">").append(labeltag).append("</th>").append(LF);
				}

				boolean orderFlag = false;
				
				int jsz1 = scrvec.size();
				for(int j=0; j<jsz1; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					Vector rowvec = (Vector) rowhat.get("input");
					
					String order = (String) rowhat.get("order");
					if (order != null && order.trim().equals("true")) { orderFlag = true; }

					if (rowvec == null) continue;
					
					String showcol = (String) rowhat.get("show");
					if (showcol != null && showcol.equalsIgnoreCase("false")) continue;
					
					String grouping = (String) rowhat.get("grouping");
					boolean gflag = (grouping == null || !grouping.equalsIgnoreCase("false"));
					
					if (gflag) buf6.append("\t<th class=\"").append(thclass).append("\">");
					boolean bflag = false;
					
					int ksz = rowvec.size();
					for(int k=0; k<ksz; k++) {
						Hashtable inhat = (Hashtable) rowvec.elementAt(k);

						String xmltag = (String)inhat.get("XMLTAG");
						if (xmltag != null && xmltag.equals("bypass")) continue;

						BeanInput inf = new BeanInput(inhat);
						if (inf == null) continue;
						
						String showing = (String) inf.get("show");
						if (showing != null && showing.equalsIgnoreCase("false")) continue;
						
						// action inputs get no header, but their names are still recorded
						if (inf.getActionType() != 99 && fnamehat.get(inf.getName()) == null) {
							String label = inf.getLabel();
							
							String htitle = (String) inf.get("title");
							if (htitle != null && !htitle.trim().equals("")) label = htitle;
							else if ((label == null || label.trim().equals("")) && inf.get("caption") != null) {
								label = (String) inf.get("caption");
							}
							
							String fieldset = (String) rowhat.get("fieldset");
							if (fieldset != null && !fieldset.trim().equals("")) label = fieldset;
							
							if (order != null && order.trim().equals("true")) {
								if (!gflag) {
									buf6.append("\t<th class=\"").append(thclass).append("\">");
								}
								
								buf6.append("<a href=\"").append(mainPage).append("?fsSorter=").append(inf.getName());
								if (this.chapter > 0) {
								    buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
								}
								
								String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
	                            labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel")).append(LF);
								buf6.append("\">").append(labeltag).append("</a>");

								if (!gflag) buf6.append("</th>").append(LF);
								bflag = true;
							} else {
								if (!gflag) {
									buf6.append("\t<th class=\"").append(thclass).append("\">");
								}
								
								String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
	                            labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel")).append(LF);
								buf6.append(labeltag);
								
								if (!gflag) buf6.append("</th>").append(LF);
								bflag = true;
							}
						}

						fnamehat.put(inf.getName(), inf.getName());
					}
					
					if (!bflag) {
						buf6.append("&nbsp;");
					}
					
					if (gflag) buf6.append("</th>").append(LF);
				}

				buf6.append("<%").append(LF);
				pid = 30000;
				buf6.append("//#you've got a way to add header").append(LF);
				buf6.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf6.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf6.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf6.append("%>").append(LF);

				buf6.append("</tr>").append(LF);
					
				if (defrows > 0) buf2.append(buf6.toString());
				
				/*
				 * Body Results
				 */
				buf2.append("<%").append(LF);
				buf2.append("{").append(LF);
				
				pid = 40000;
				buf2.append("//#initialize code begin standing still").append(LF);
				buf2.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf2.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf2.append("//#(").append(pid).append(") programmer code end;").append(LF);

				if (defrows > 0) {
					int arows = defrows;
					if (this.chapter > 0 && (defrows > this.chapter || defrows < this.chapter)) {
						arows = this.chapter;
					}
					
					buf2.append("if(fs").append(mainBeanName).append(".elements()==null) {").append(LF);
					buf2.append("\t").append("int fsSizes = fs"+mainBeanName).append(".size();").append(LF);
					
					buf2.append("\tfor(fsSizes++;fsSizes<=").append(arows).append(";fsSizes++) {").append(LF);
					buf2.append("\t\tfs").append(mainBeanName).append(".add(new ").append(getPackage()).append(".").append(getDetailBean()).append("());").append(LF);
					buf2.append("\t}").append(LF);
					
					buf2.append("}").append(LF);
					buf2.append("int fsLines = 0;").append(LF);
				}
				
				String belement = "elements";
				String bvar = "fsElements";
				if (tagName.equals("master")) {
				    belement = "masters";
				    bvar = "fsMasters";
				}
				
				buf2.append("Enumeration ").append(bvar).append(" = fs").append(mainBeanName).append(".").append(belement).append("();").append(LF);
				buf2.append("if(").append(bvar).append("!=null) { ").append(LF);
				pid = 50000;
				buf2.append("\t//#assign value to variables what took you so long?").append(LF);
				buf2.append("\t//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf2.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf2.append("\t//#(").append(pid).append(") programmer code end;").append(LF);

				if (orderFlag) {
					buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");").append(LF);
					buf2.append("\tif(fsSorter!=null) {").append(LF);
					buf2.append("\t\tfs").append(mainBeanName).append(".sort(fsSorter);").append(LF);
					if (this.chapter > 0) {
					    buf2.append("\t\tfsGlobal.obtainPage(request);").append(LF);
					}
					
					buf2.append("\t}").append(LF);
				}
				
				if (defrows <= 0) {
					buf2.append("%>").append(LF);
					buf2.append(buf6.toString());
					
					buf2.append("<%").append(LF);
					buf2.append("\tint fsLines = 0;").append(LF);
				}
				
				if (this.chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
				    buf2.append("\tint fsRows = 0;").append(LF);
				}

				buf2.append("\tString fsRowclass = \"\";").append(LF);
				
				buf2.append("\tfor(;").append(bvar).append(".hasMoreElements();) {").append(LF);
				String abean = "fs" + getDetailBean();
				buf2.append("\t\t").append(getPackage()).append(".").append(getDetailBean()).append(" ").append(abean).append(" = (").append(getPackage()).append(".").append(getDetailBean()).append(")").append(bvar).append(".nextElement();").append(LF);
				
				if (this.chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
				    buf2.append("\t\tfsRows++;").append(LF);
				}
				
				if (this.chapter > 0) {
				    buf2.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;").append(LF);
				}
				
				buf2.append("\t\tif(").append(abean).append("!=null) {").append(LF);
				buf2.append("\t\t\t").append("fsLines++;").append(LF);
				
				/*
				 * Iterator Row Updater
				 */
				buf3.append("\t\t\t").append("fsRowclass = \"odd\";").append(LF);
				buf3.append("\t\t\t").append("if((fsLines%2)==0) fsRowclass = \"event\";").append(LF);
				
				pid = 60000;
				buf3.append("\t\t\t//#increase instruction supreme").append(LF);
				buf3.append("\t\t\t//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("\t\t\t//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);
				
				buf8.append("<tr");
				if (rowclass != null) buf8.append(" class=\"").append("<%=fsRowclass%> ").append(rowclass).append("\"");
				buf8.append(">").append(LF);
				if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
				    buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>").append(LF);
				}
				
				fnamehat.clear();
				
				Vector btnvec = null;
				StringBuffer btnbuf = new StringBuffer();
				
				int jsz2 = scrvec.size();
				for(int j=0; j<jsz2; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					btnvec = (Vector) rowhat.get("button");
					
					Vector rowvec = (Vector) rowhat.get("input");
					
					String showcol = (String) rowhat.get("show");
					String grouping = (String) rowhat.get("grouping");
					boolean gflag = (grouping == null || !grouping.equalsIgnoreCase("false"));
					
					String colclass = (String) rowhat.get("dcolclass");
					if (colclass == null) colclass = getDefault("columnclass");
					
					String ialign = (String) rowhat.get("itemalign");

					StringBuffer abuf = new StringBuffer();

					if (rowvec != null) {
						int ksz = rowvec.size();
						for(int k=0; k<ksz; k++) {
							Hashtable inhat = (Hashtable) rowvec.elementAt(k);
							
							String xmltag = (String)inhat.get("XMLTAG");
							if (xmltag != null && xmltag.equals("bypass")) continue;
							
							BeanInput inf = new BeanInput(inhat);
							if (inf == null) continue;

							boolean display = true;
							
							String showing = (String) inf.get("show");
							if (showing != null && showing.equalsIgnoreCase("false")) {
								display = false;
							}
							
							int type = inf.getActionType();
							
							if (type == 99) {
								/*
								 * Regular Action
								 */
								String instr = "";

								inhat.put("addonclick", "fsNumber.value='<%=fsLines%>';");
								instr = inf.parseInput();
								inhat.remove("addonclick");
								
								if (showcol != null && showcol.equalsIgnoreCase("false")) {
								    continue;
								}
								
								if (display) abuf.append("\t\t").append(instr).append(LF);
							} else
							if (type == 98) {
								/*
								 * Bean Item
								 */
								if (fnamehat.get(inf.getName()) == null) {
									String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
									buf2.append("\t\t\t").append(bstr).append(LF);
									
									String fstr = "String fs_" + inf.getName() + "_cell_name = \"" + inf.getName() + "_\"+fsLines;";
									buf2.append("\t\t\t").append(fstr).append(LF);
									
									String code = "<%=fs_" + inf.getName() + "%>";
									inf.setName("<%=fs_" + inf.getName() + "_cell_name%>");
									inf.setCode(code);
									
									String instr = inf.parseInput(null, true);
									if (showcol != null && showcol.equalsIgnoreCase("false")) {
									    buf8.append("\t").append(instr).append(LF);
									} else {
									    if (display) {
		                                    if (!inf.isEditable()) {
		                                        String istr = "";

		                                        inf.setLabel(code);
		                                        boolean required = inf.isRequired();
		                                        inf.setRequired(false);
		                                        
		                                        if (inf.getAction() != null && !inf.getAction().equals("")) {
		                                            String addonclick = (String) inhat.get("addonclick");
		                                            if (addonclick == null) inhat.put("addonclick", "submit();");
		                                            istr = inf.parseAnchor();
		                                            if (addonclick == null) inhat.remove("addonclick");
		                                        } else {
		                                            istr = inf.parseLabel();
		                                        }
		                                        
		                                        abuf.append("\t\t").append(istr).append(LF);
		                                        inf.setRequired(required);
		                                    } else {
		                                        inf.setCode(code);
		                                        instr = inf.parseInput();
		                                        inf.setCode(null);
		                                    }
									    }
									    
										abuf.append("\t\t").append(instr).append(LF);
									}
								}
							} else if (type == 97) {
								/*
								 * Hidden Bean Item
								 */
								if (fnamehat.get(inf.getName()) == null) {
									hidden.setName("<%=fs_" + inf.getName() + "_cell_name%>");
									hidden.setTag("hidden");
									hidden.setCode(null);
									
									String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
									buf2.append("\t\t\t").append(bstr).append(LF);
									
									String fstr = "String fs_" + inf.getName() + "_cell_name = \"" + inf.getName() + "_\"+fsLines;";
									buf2.append("\t\t\t").append(fstr).append(LF);

									String lstr = "String fs_" + inf.getName() + "_label_name = \"" + inf.getName() + "_label_\"+fsLines;";
									buf2.append("\t\t\t").append(lstr).append(LF);
									
									String code = "<%=fs_" + inf.getName() + "%>";
									hidden.setCode(code);
									inhat.put("realname", inf.getName());
									
									String labelname = "<%=fs_" + inf.getName() + "_label_name%>";
									inf.setName("<%=fs_" + inf.getName() + "_cell_name%>");

									String instr = hidden.parseInput();
	                                if (showcol != null && showcol.equalsIgnoreCase("false")) {
	                                    buf8.append("\t").append(instr).append(LF);
	                                } else {
	                                    if (display) {
	                                        if (!inf.isEditable()) {
	                                            String istr = "";
	                                            
	                                            inhat.put("labelname", labelname);
	                                            
	                                            inf.setLabel(code);
	                                            boolean required = inf.isRequired();
	                                            inf.setRequired(false);

	                                            if (inf.getAction() != null && !inf.getAction().equals("")) {
	                                                String addonclick = (String) inhat.get("addonclick");
	                                                if (addonclick == null) inhat.put("addonclick", "submit();");
	                                                istr = inf.parseAnchor();
	                                                if (addonclick == null) inhat.remove("addonclick");
	                                            } else {
	                                                istr = inf.parseLabel();
	                                            }
	                                            
	                                            abuf.append("\t\t").append(istr).append(LF);
	                                            inf.setRequired(required);
	                                            inhat.remove("labelname");
	                                        } else {
	                                            inf.setCode(code);
	                                            instr = inf.parseInput();
	                                            inf.setCode(null);
	                                        }
	                                    }
	                                    
										abuf.append("\t\t").append(instr).append(LF);
	                                }
								}
							}
							
							fnamehat.put(inf.getName(), inf.getName());
							
							// ungrouped columns get one cell per item
							if (!gflag && !abuf.toString().equals("")) {
								buf8.append("\t<td");
								if (colclass != null) { buf8.append(" class=\"").append(colclass).append("\""); }
								if (ialign != null) { buf8.append(" align=\"").append(ialign).append("\""); }
								buf8.append(">").append(LF);

								buf8.append(abuf.toString());
								
								buf8.append("\t</td>").append(LF);
								abuf = new StringBuffer();
							}
						}
					}

					if (gflag && !abuf.toString().equals("")) {
						buf8.append("\t<td");
						if (colclass != null) { buf8.append(" class=\"").append(colclass).append("\""); }
						if (ialign != null) { buf8.append(" align=\"").append(ialign).append("\""); }
						buf8.append(">").append(LF);

						buf8.append(abuf.toString());
						
						buf8.append("\t</td>").append(LF);
					}

					if (btnvec != null) {
					    colclass = (String) rowhat.get("colclass");
					    if (colclass == null) {
					        colclass = getDefault("inputcolclass");
					    }

                        String lbclass = (String) rowhat.get("labelcolclass");
                        if (lbclass == null) {
                            lbclass = getDefault("labelcolclass");
                        }

                        Hashtable lbhat = tokenString(lbclass);
                        if (lbclass == null) lbclass = colclass;
                        
                        String inpclass = (String) rowhat.get("inputcolclass");
                        if (inpclass == null) {
                            inpclass = colclass;
                        }
                        Hashtable ichat = tokenString(inpclass);
                        
                        String lclass = lbclass;
                        String iclass = inpclass;
                        
					    String btclass = (String) rowhat.get("class");
					    
					    String btrclass = (String) rowhat.get("subrowclass");
					    ialign = (String) rowhat.get("inputalign");
					    
					    btnbuf.append("<table cellspacing=\"0\"");
					        if (btclass != null) btnbuf.append(" class=\"").append(btclass).append("\"");
					        btnbuf.append(">").append(LF);
					    
					    btnbuf.append("\t<tr");
					        if (btrclass != null) btnbuf.append(" class=\"").append(btrclass).append("\"");
					        btnbuf.append(">").append(LF);
					        
					    int ksz = btnvec.size();
					    for(int k=0; k<ksz; k++) {
					        Hashtable inhat = (Hashtable) btnvec.elementAt(k);

					        String xmltag = (String)inhat.get("XMLTAG");
							if (xmltag != null && xmltag.equals("bypass")) {
					            String xmlbypass = (String) inhat.get("XMLBYPASS");
					            if (xmlbypass != null) {
					                btnbuf.append(xmlbypass).append(LF);
					            }
					            
					            continue;
					        }
					        
					        BeanInput inf = new BeanInput(inhat);
					        if (lbhat != null) {
					            lclass = (String) lbhat.get(""+k);
					        }
					        if (lclass == null) lclass = lbclass;
					        
                            if (ichat != null) {
                                iclass = (String) ichat.get(""+k);
                            }
                            if (iclass == null) iclass = inpclass;
                            
					        if (inf != null) {
					            int type = inf.getActionType();
					            String instr = inf.parseInput();
								if (instr != null && type == 99) {
                                    btnbuf.append("\t\t<td").append(iclass != null ? " class=\"" + iclass + "\"" : "");
                                    if (ialign != null) { 
                                        btnbuf.append(" align=\"").append(ialign).append("\"");
                                    }
                                    btnbuf.append(">").append(LF);
                                    
                                    btnbuf.append("\t\t\t").append(instr).append(LF);
                                    btnbuf.append("\t\t</td>").append(LF);
					            }
					       }
					    }
					   
                        btnbuf.append("\t</tr>").append(LF);
                        btnbuf.append("</table>").append(LF);
					}
				}
				
				buf3.append(buf8.toString());
				
				/*
				 * End Iterator Row
				 */
				pid = 70000;
				buf3.append("<%").append(LF);
				buf3.append("//#may it be any columns").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);
				
				buf3.append("</tr>").append(LF);

				buf3.append("\t<%}%>").append(LF);
				buf3.append("<%}%>").append(LF);

				/*
				 * Subject Proper
				 */
				pid = 75000;
				buf3.append("<%").append(LF);
				buf3.append("//#may it be any rows and columns here").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);

				buf3.append("%>").append(LF);
				buf3.append(btnbuf.toString());

				buf3.append("<%").append(LF);
				/*
				 * End Row Results
				 */
				pid = 80000;
				buf3.append("//#even if you need more rows").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);

				buf3.append("</tbody>").append(LF);
				buf3.append("</table>").append(LF);
				
				if (this.chapter > 0) {
				    buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>").append(LF);
				    
				    buf3.append("<center>").append(LF);
				    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\"").append(getProgramName()).append("_c.jsp\" autocomplete=\"off\">").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"").append(this.chapter).append("\"></input>").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>").append(LF);

					if (activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						
						actstr = hidden.parseInput("fsAccessor");
						
						buf3.append("\t\t").append(actstr).append(LF);
					}

				    if (this.limit > 0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"").append(this.limit).append("\"></input>").append(LF);

				    buf3.append("\t<%int fsPageNumber = 0;").append(LF);
				    
				    if (this.limit > 0) {
				        buf3.append("\tint fsPageNo = 0;").append(LF);
				        buf3.append("\tint fsTotalPage = 0;").append(LF);
				        buf3.append("\tif(fsGlobal.getFsLimit()>0) {").append(LF);
				        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();").append(LF);
				        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;").append(LF);
				        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>").append(LF);
				        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>").append(LF);
				        buf3.append("\t\t<%}").append(LF);
				        buf3.append("\t}").append(LF);
				    }

				    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {").append(LF);
				    buf3.append("\t\tfsPageNumber++;").append(LF);

				    if (this.limit > 0) {
				        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {").append(LF);
				        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;").append(LF);
				        buf3.append("\t\t\tfsPageNo++;").append(LF);
				        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>").append(LF);
				        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>").append(LF);
				        buf3.append("\t\t\t\t<%break;").append(LF);
				        buf3.append("\t\t\t}").append(LF);
				        buf3.append("\t\t}").append(LF);
				    }

				    buf3.append("\t%>").append(LF);
				    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>").append(LF);
				    buf3.append("\t<%}%>").append(LF);
				    
				    buf3.append("\t</form>").append(LF);
				    buf3.append("</center>").append(LF);
				    
				    buf3.append("<%}%>").append(LF);
				}
				
				buf3.append("<%").append(LF);
				pid = 90000;
				buf3.append("//#any suggestion when it's over").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("}");
				
				if (defrows <= 0) {
					buf3.append(" else {").append(LF);
					pid = 100000;
					buf3.append("//#what would you like to do when you say nothing at all").append(LF);
					buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf3.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf3.append("}");
				}
			
				buf3.append("}");
				buf3.append("%>").append(LF);
				
				buf3.append("</form>").append(LF);
				buf3.append("</td></tr>").append(LF);
				buf3.append("</table>").append(LF);
				
				if (grouper != null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>").append(LF);
				}
			
				pid = 20000;
				buf1.append("<%").append(LF);
				buf1.append("//#any action command controller right here waiting").append(LF);
				buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf1.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf1.append("%>").append(LF);
				
				buf1.append("</table>").append(LF);

				pid = 110000;
				buf1.append("<%").append(LF);
				buf1.append("//#try to control this form yourself").append(LF);
				buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf1.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf1.append("%>").append(LF);

				pid = 10000;

				buf.append("<%").append(LF);
				buf.append("//#header awaiting we've got it going on").append(LF);
				buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf.append("%>").append(LF);

				if (iflag) buf.append(buf1.toString());
				else buf.append(buf9.toString());
				
				buf.append(buf2.toString());
				buf.append(buf3.toString());
			}
		}
		
		return buf;
	}

}
