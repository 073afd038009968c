/*
 * Supplies version text for this tool package on top of VersionAdapter. fetchDefinition returns
 * the parent's definition text followed by a fixed block of change entries, and fetchVersion
 * returns the parent's version text followed by one "class=revision" line for this class.
 * getVersion and getSubversion both return fixed strings carrying the same revision code, and that
 * code is the one on the last entry appended in fetchDefinition. When a new entry is added, all
 * three places must be updated together or the reported revision will not match the newest entry.
 */
package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;

/**
 * Holds no fields, so every result is rebuilt from constants on each call and the methods can be
 * called in any order.
 */
public class Version extends VersionAdapter 
{
	/**
	 * Get change history definition
	 */
	public String fetchDefinition()
	{
		// Every entry is one appended string. A top-level entry starts with its revision code and
		// a colon, and detail lines start with a tab and a dash so they read as belonging to the
		// entry above them.
		StringBuffer buf = new StringBuffer();
		// Concatenating a Class with a String uses Class.toString, so the block is headed by
		// "class com.fs.bean.tool.Version" followed by a newline.
		buf.append(Version.class+"\n");
		buf.append("FS-20111117-120000 : Implement method fetchDefinition.\n");
		// Tab-prefixed lines like this carry no revision code of their own and belong to the entry
		// on the line before.
		buf.append("\t- Modified DB2Java to generate java content from table with specified extender (by default BeanTable).\n");
		buf.append("FS-20111123-101919 : Modified JGenerator & Generator try to delete old file name when generate.\n");
		buf.append("FS-20111209-152939 : Add more division on xxx.jsp.\n");
		buf.append("FS-20111216-120202 : Can defined prefix label.\n");
		buf.append("FS-20120124-102535 : Disable auto complete.\n");
		buf.append("FS-20120203-163030 : Modified Generator & JGenerator to track user action when export excel & pdf.\n");
		buf.append("FS-20120204-100000 : Cancel generate tracking export process.\n");
		buf.append("FS-20120221-130505 : Using JPasswordField.\n");
		buf.append("FS-20120308-133030 : Support rowid attribute on xml descriptor to specified id on <tr> tag.\n");
		buf.append("FS-20120313-123535 : Apply default values.\n");
		buf.append("FS-20120501-151515 : Can defined first tab note book page with tag <pager>entry</pager> in xml descriptor file.");
		buf.append("FS-20120610-110505 : JGenerater support request pager (entry,listing).\n");
		buf.append("FS-20120629-175050 : Fixed bug on generate html file.\n");
		buf.append("FS-20120713-165555 : Using PageUtility to generate dialog, wait & export layer.\n");
		buf.append("FS-20120719-160606 : Fixed reading bypass tag with node value instead of toString().\n");
		buf.append("FS-20120820-103050 : Assign page number when submitEntry.\n");
		buf.append("FS-20120821-101010 : Add more section number on method prepareScreenToInsert & prepareScreenToUpdate.\n");
		buf.append("FS-20120827-155959 : Provide ConvertPermit tool to convert permission content to tpperm table.\n");
		buf.append("FS-20121015-151515 : Defined input class (irequiredclass) with required fields.\n"); 
		buf.append("FS-20121015-194545 : Using scroll pane with defined fields & schemas.\n");
		buf.append("FS-20121017-135050 : Add more programing code section on fieldset table.\n");
		buf.append("FS-20121018-204040 : Generate catch Throwable in stead of Exception on jsp page.\n");
		buf.append("FS-20121022-155050 : Generate checkbox event onclick on header.\n");
		buf.append("FS-20121026-111111 : Generate separate sub screen detail into xxx_sce.jsp & xxx_scm.jsp.\n");
		buf.append("FS-20121108-123545 : Generate export page with request & response.\n");
		buf.append("FS-20121109-150000 : Generate label on Tab listing & entry.\n");
		buf.append("FS-20121226-114455 : Generate id on ul under working with workbooklists.\n");
		buf.append("FS-20121227-081727 : Fixed bug when generate validate data type long, float, double.\n");
		buf.append("FS-20130119-202535 : Support screen defined tag <listingtitle> & <entrytitle>.\n");
		buf.append("FS-20130130-152535 : Support template method when tab change page.\n");
		buf.append("FS-20130220-160000 : Generate insert button & export control button (excel & pdf) like JSPP1.\n");
		buf.append("FS-20130319-155555 : Generator & JGenerator generate code to support fsPeriodical in order by take session tracking.\n");
		buf.append("FS-20130322-155555 : Using fs_pager as parameters form PageUtility.createParameters.\n");
		buf.append("FS-20130424-180000 : Generate code support customizer plugin.\n");
		buf.append("FS-20130508-091525 : Generate js file by calling function refreshScreen().\n");
		buf.append("FS-20130731-091929 : JGenerator generate main jsp with PageUtility.getDefaultLanguage.\n");
		buf.append("FS-20130805-080909 : Generator generate main jsp with PageUtility.getDefaultLanguage.\n");
		buf.append("FS-20130806-200000 : Generator & JGenerator generate xxx_d.jsp with GlobalBean.parseInt method.\n");
		buf.append("FS-20130807-183030 : Generate with tool version.\n");
		buf.append("FS-20130808-163040 : Generate with GlobalBean nextChapter & hasPaging method.\n");
		// The escaped quotes put a literal type="dxgrid" into the text, and the following four tab
		// lines list the details of this one entry.
		buf.append("FS-20130919-180000 : Generate support dhtmlxgrid view with type=\"dxgrid\" \n");
		buf.append("\t- change jquery.ui.customizer.js add property customizeGrid to obtain dhtmlxgrid object.\n");
		buf.append("\t- change jtaglib.js add method setupGridView(), getGridView(), modified startApplication add customizeGrid=getGridView.\n");
		buf.append("\t- add beandhtmlx.jar, jxl.jar, PDFjet.jar to support dhtmlxgrid export excel & PDF.\n");
		buf.append("\t- modified web.xml to support servlet mapping request when export excel & PDF.\n");
		buf.append("FS-20130920-174545 : Generate support xclick & kind property on edit & delete action handler.\n");
		buf.append("\t- generate xxx_gd.jsp to render detail grid contents.\n");
		buf.append("FS-20130923-163535 : Generate column name into detail table & dhtml grid.\n");
		buf.append("\t-modified dhtmlxgrid.js provide method get/set ColumnNames.\n");
		buf.append("FS-20130924-163636 : reset fsXmldata=true when submitSearch on dhtmlxgrid.\n");
		buf.append("FS-20140429-175000 : Generate support change language and submit data date with AD.\n");
		buf.append("FS-20140604-162636 : JGenerator can generate merge HTML (xxx_de.jsp) into main page with option -merge.\n");
		buf.append("\t- Change default detail bean prefix variable in xxx_d.jsp from fs(fsXXX) to fsd(fsdXXX).\n");
		buf.append("FS-20140607-122000 : JGenerator generate support to json data array elements.\n");
		buf.append("\t- generate fsDatatype & fsJsondata hidden input.\n");
		buf.append("\t- support doctype to be html5.\n");
		buf.append("FS-20140612-121212 : FreewillImage check output directory.\n");
		buf.append("FS-20140812-204500 : JBuilder generate tool for activeX grid.\n");
		buf.append("FS-20140814-085500 : JBuilder generate filter with non-selected fields.\n");
		buf.append("FS-20140815-083949 : BeanMapper generate permission bean & fixed bug on generate sql with new line.\n");
		buf.append("FS-20141010-180000 : BeanMapper support method getTables() to list all table name in specified database.\n");
		buf.append("FS-20141014-172737 : JBuilder support upper/lower folder case.\n");
		buf.append("FS-20141029-122838 : JGenerator generate control file fixed reform data by obtain(session,request).\n");
		buf.append("FS-20150122-151515 : JGenerator generate excel & pdf controller to support records not found document.\n");
		buf.append("FS-20150205-135000 : JGenerator generate ajax with global bean create response status & js with parse error thrown.\n");
		buf.append("FS-20150218-173757 : JGenerator generate fix generate java script with single page & fixed bug generate picture.\n");
		buf.append("FS-20150224-111111 : JGenerator generate message & confirm dialog seperately.\n");
		buf.append("FS-20150306-154555 : Narrator support generate label file.\n");
		buf.append("FS-20150320-122000 : JGenerator generate nextChapter with elements sizing as parameter.\n");
		buf.append("FS-20150611-115500 : JGeneratof fixed bug on merge source xxx_g.jsp.\n");
		buf.append("FS-20150630-153000 : BeanMapper reserved class name with upper case on first character.\n");
		buf.append("FS-20150707-173750 : BeanMapper fixed bug when find out map class with upper case on first character.\n");
		buf.append("FS-20150716-151617 : JGenerator fixed bug when delete by ignored generate fsXmldata=true in fslistform.\n");
		buf.append("FS-20150723-155555 : JGenerator fixed bug when obtain parameters from dhtml xgrid.\n");
		buf.append("FS-20150727-095000 : JGenerator fixed bug when AddColumn with over width on ActiveXGrid object.\n");
		buf.append("FS-20160108-095500 : JGenerator generate main without java script detail but using main.js via PageUtility.createMainScript method.\n");
		buf.append("FS-20160114-171000 : JGenerator generate include meta.jsp in order to can customize meta data.\n");
		buf.append("FS-20160329-111111 : BeanMapper parse column type java.sql.Types.LONGVARCHAR to String.\n");
		buf.append("FS-20160913-091900 : JGenerator support method get/set xml encoding in order to render header content encoding.\n");
		buf.append("FS-20160920-100000 : JGenerator generate include tfsstyles.jsp in order to can customize style sheet files.\n");
		buf.append("\t- generate xxx_main.jsp with PageUtility.dispatchRequest(request) in order to customize dispath to working page directly.\n");
		buf.append("FS-20160927-155500 : JGenerator verify isLowerFolder to generate dispatcher on main page.\n");
		buf.append("\t- generate global action bean with request scope.\n");
		buf.append("FS-20160928-171717 : JGenerator generate seed with Math.random() on export handler.\n");
		buf.append("FS-20161104-102000 : JGenerator fixed bug generate fsXmldata with fsDatatype field on dhtmlxgrid script.\n");
		buf.append("\t- JMapper using show and setVisible in order to display screen properly.\n");
		buf.append("FS-20170714-115500 : DB2Bean added in order to generate schema bean from table.\n");
		// This last entry's code is the same string returned by getVersion and getSubversion, so a
		// newer entry appended after it needs both methods changed to match.
		buf.append("FS-20170829-133000 : JSPPBuilder added.\n");
		// The parent's text goes first, so a caller sees the inherited definition and then this
		// package's block, in the order the entries were appended.
		return super.fetchDefinition()+buf.toString();
	}
	
	/**
	 * Get Version and subversion
	 * @return version
	 */
	public String fetchVersion()
	{
		// The result is the parent's version text with one line added for this class, so several
		// version classes chained this way each contribute their own line.
		StringBuffer buf = new StringBuffer();
		buf.append(super.fetchVersion());
		// Through Class.toString this produces "class com.fs.bean.tool.Version=$Revision:
		// FS-20170829-133000 $" and a newline.
		buf.append(Version.class+"="+getVersion()+"\n");
		return buf.toString();
	}

	/**
	 * Returns the revision code wrapped in the "$Revision: ... $" form, while getSubversion
	 * returns the same code without the wrapper.
	 */
	public String getVersion()
	{
		return "$Revision: FS-20170829-133000 $";
	}

	
	/**
	 * Get subversion code
	 * @return subversion
	 */
	public String getSubversion()
	{
		// Must stay equal to the code inside getVersion and to the code on the final entry in
		// fetchDefinition.
		return "FS-20170829-133000";
	}

}
