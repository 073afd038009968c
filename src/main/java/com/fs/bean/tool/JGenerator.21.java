package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {

	/**
	* line separator *
	*/
	private static String LF;
	
	/**
	* max number of records - chapter *
	*/
	private int chapter = 0;
	
	/**
	* paging limit *
	*/
	private int limit = 0;
	
	/**
	* target form *
	*/
	private String target = null;
	
	/**
	* data entry grid flag *
	*/
	private boolean gridEntryFlag = false;
	
	/**
	* detail form name *
	*/
	private String formName = null;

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

}
