package com.fs.bean.tool;
import com.fs.bean.util.GlobalVariable;
import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Generates the screen, bean, control and entry files of a program: it reads
 * the existing page data, builds the texts and writes the resulting files into
 * the program directories.
 */
public class JGenerator extends VersionAdapter implements ConfirmInterface,
		Serializable {

	private static String LF;

	Vector scrlist = null;
	Vector detlist = null;
	Vector ctrlist = null;
	Vector maslist = null;
	Vector sublist = null;

	Hashtable fhat = null;

	private int chapter = 0;

	private String target = null;
	private String subTarget = null;

	private boolean gridEntryFlag = false;
	private String formName = null;
	private String enctype = null;

	private ConfirmInterface confirm = null;

	private Vector<String> outfilelist = new Vector<String>();

	protected void execute() throws Exception {
		setProgramName((String) fhat.get("name"));
		setCaption((String) fhat.get("desc"));
		setBeanName((String) fhat.get("bean"));
		setTagLib((String) fhat.get("taglib"));
		setPager((String) fhat.get("pager"));
		setListingTitle((String) fhat.get("listtitle"));
		setEntryTitle((String) fhat.get("entrytitle"));

		Object subdetail = fhat.get("detail");

		// get static values
		String fsep = File.separator;

		// create sub folder name
		String afolder = getFolder();
		if (afolder == null || afolder.trim().equals("")) {
			afolder = (isLowerFolder()) ? getProgramName().toLowerCase()
					: getProgramName().toUpperCase();
		}

		String fdir = getDirectory() + fsep + afolder;

		String bdir = getBeanDirectory();
		if (bdir == null) {
			String pk = convertString(getPackage(), '.', fsep.charAt(0));
			bdir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep
					+ pk;
		}

		// get target if it exists
		String dettarget = null;
		String dbeanName = null;
		if (detlist.size() > 0) {
			Hashtable scrhat = (Hashtable) detlist.elementAt(0);
			if (scrhat != null) {
				dbeanName = (String) scrhat.get("bean");
				dettarget = (String) scrhat.get("target");
				if (dettarget != null && dettarget.equalsIgnoreCase("true")) {
					dettarget = getProgramName() + "detailwindow";
				}
			}
		}

		// create master entry screen
		Hashtable mdpidhat;
		Hashtable mepidhat;
		Hashtable mcpidhat;
		Hashtable jmepidhat;
		StringBuffer masscrtext;
		StringBuffer masdetscrtext;
		StringBuffer mbeantext;
		StringBuffer labelbuf = new StringBuffer();

		// get main page name
		String mainPage = getProgramName() + ".jsp";

		StringBuffer scraddonbuf = new StringBuffer();

		StringBuffer sfbuf = new StringBuffer();

		BeanReader reader = new BeanReader();

		// read page data for shared JSP/set
		String filename = fdir + fsep + getProgramName() + "_md.jsp";
		mdpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_me.jsp";
		mepidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_mc.jsp";
		mcpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_me.js";
		jmepidhat = reader.read(filename);

		// create master screen include page
		StringBuffer maddonbuf = new StringBuffer();
		StringBuffer mfbuf = new StringBuffer();
		Vector mflist = new Vector();
		TreeMap morderhat = new TreeMap();
		StringBuffer mfnmap = new StringBuffer();

		boolean gmflag = false;

                Vector masdetFields = new Vector();

		masdetscrtext = generateDetailScreen(mdpidhat, maslist, getBeanName(),
				"master", getProgramName() + "_mc.jsp", maddonbuf, null,
				false, mainPage, labelbuf, masdetFields);
		gmflag = gridEntryFlag;
		String mastarget = target;

		setMasterBean(getDetailBean());
		setMasterTitle(getDetailTitle());

		masscrtext = generateScreen(mepidhat, jmepidhat, maslist, mflist,
				morderhat, mfnmap, getProgramName() + "_mc.jsp",
				getMasterBean(), "master", null, null, mfbuf, mastarget, false,
				labelbuf, null);

		String masscrFormName = formName;
		String masEnctype = enctype;

		mbeantext = generateBean(mcpidhat, getMasterBean(), mflist, null, null);

		// create sub detail entry screen
		Hashtable sdpidhat;
		Hashtable sepidhat;
		Hashtable scpidhat;

		Hashtable jsepidhat;
		Hashtable scmpidhat;
		Hashtable scepidhat;

		StringBuffer subscrtext;
		StringBuffer subdetscrtext;
		StringBuffer subbeantext;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_sd.jsp";
		sdpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_se.jsp";
		sepidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_sc.jsp";
		scpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_se.js";
		jsepidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_scm.jsp";
		scmpidhat = reader.read(filename);

		// read page data for register jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_sce.jsp";
		scepidhat = reader.read(filename);

		StringBuffer subaddonbuf = new StringBuffer();
		StringBuffer subfbuf = new StringBuffer();
		Vector subflist = new Vector();
		TreeMap suborderhat = new TreeMap();
		StringBuffer subfnmap = new StringBuffer();

		boolean gsflag = false;

                Vector subdetFields = new Vector();

		subdetscrtext = generateDetailScreen(sdpidhat, sublist, dbeanName,
				"subdetail", getProgramName() + "_sc.jsp", subaddonbuf,
				dettarget, true, getProgramName() + "_de.jsp", labelbuf,
				subdetFields);
		gsflag = gridEntryFlag;

		subTarget = target;
		String atarget = subTarget;
		if (atarget == null || atarget.trim().equals("")) {
			atarget = dettarget;
		}
		setSubBean(getDetailBean());
		setSubTitle(getDetailTitle());

		subscrtext = generateScreen(sepidhat, jsepidhat, sublist, subflist,
				suborderhat, subfnmap, getProgramName() + "_sc.jsp",
				getSubBean(), "subdetail", null, null, subfbuf, atarget, true,
				labelbuf, null);

		String subscrFormName = formName;
		String subEnctype = enctype;

		// create model file for table access tags
		Hashtable sbpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getSubBean() + ".java";
		sbpidhat = reader.read(filename);

		subbeantext = generateBean(sbpidhat, getSubBean(), subflist, null, null);

		// create detail entry screen
		Hashtable ddpidhat;
		Hashtable depidhat;
		Hashtable dmpidhat;
		Hashtable dcpidhat;
		Hashtable dxpidhat;
		Hashtable dexpidhat;
		Hashtable dpfpidhat;
		Hashtable jdepidhat;
		Hashtable cdpidhat;
		Hashtable cepidhat;
		Hashtable cmpidhat;
		StringBuffer dscrtext;
		StringBuffer detscrtext;
		StringBuffer dbeantext;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_d.jsp";
		ddpidhat = reader.read(filename);

		// read page data for entry mode
		filename = fdir + fsep + getProgramName() + "_de.jsp";
		depidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_dm.jsp";
		dmpidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_dc.jsp";
		dcpidhat = reader.read(filename);

		// read page data for xml, excel and pdf based control mode
		filename = fdir + fsep + getProgramName() + "_dx.jsp";
		dxpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_dex.jsp";
		dexpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_dpf.jsp";
		dpfpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + "_de.js";
		jdepidhat = reader.read(filename);

		// read page data for dispatch jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_cd.jsp";
		cdpidhat = reader.read(filename);

		// read page data for register jsp page for entry mode
		filename = fdir + fsep + getProgramName() + "_ce.jsp";
		cepidhat = reader.read(filename);

		// read page data for main jsp page for control mode
		filename = fdir + fsep + getProgramName() + "_cm.jsp";
		cmpidhat = reader.read(filename);

		depidhat.putAll(dmpidhat);

		// get detail screen hashtable
		String subdefmode = null;
		StringBuffer detaddonbuf = new StringBuffer();
		StringBuffer addonbuf = new StringBuffer();
		StringBuffer dfbuf = new StringBuffer();
		Vector dflist = new Vector();
		TreeMap dorderhat = new TreeMap();

		StringBuffer dfnmap = new StringBuffer();

		// grid and xgrid detail
		boolean gdflag = false;

		Vector detFields = new Vector();

		StringBuffer dxbuffer = new StringBuffer();

		detscrtext = generateDetailScreen(ddpidhat, detlist, getBeanName(),
				"detail", getProgramName() + "_dc.jsp", addonbuf, null, false,
				mainPage, labelbuf, detFields, dxbuffer);
		int detchapter = chapter;
		gdflag = gridEntryFlag;
		dettarget = target;
		if (dettarget == null || dettarget.trim().equals("")) {
			dettarget = subTarget;
		}

		dscrtext = generateScreen(true, depidhat, jdepidhat, detlist, dflist,
				dorderhat, dfnmap, getProgramName() + "_dc.jsp",
				getDetailBean(), "detail", subdefmode, detaddonbuf, dfbuf,
				dettarget, false, labelbuf, null, (subdetscrtext != null)
						&& subdetscrtext.toString().equals("xgrid"), sublist);

		String dscrFormName = formName;
		String dscrEnctype = enctype;

		// create model file for table access tags
		Hashtable dbpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getDetailBean() + ".java";
		dbpidhat = reader.read(filename);

		dbeantext = generateBean(dbpidhat, getDetailBean(), dflist,
				getSubBean(), null);

		// create control form
		Hashtable xcpidhat;
		StringBuffer ctrtext;
		StringBuffer beantext;

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_xc.jsp";
		xcpidhat = reader.read(filename);

		Vector flist = new Vector();
		StringBuffer exfnmap = new StringBuffer();

		// create executive screen file
		ctrtext = generateExecutiveScreen(ctrlist, getProgramName()
				+ "_xc.jsp", getBeanName(), "control", null, flist, exfnmap,
				labelbuf);

		// create main program file(s)
		Hashtable aepidhat; // main jsp page attributes
		Hashtable ampidhat; // main include page attribute
		Hashtable acpidhat; // main jsp page attributes for control
		Hashtable cxpidhat; // main jsp page xml mode attributes for control
		Hashtable cexpidhat; // main jsp page excel mode attributes for control
		Hashtable cpfpidhat; // main jsp page pdf mode attributes for control

		Hashtable jaepidhat; // main jsp page attributes (js)

		// for grid
		Hashtable gidhat;
		Hashtable gidjshat;
		Hashtable giddethat;
		Hashtable gdpidhat;

		// for ActiveX Grid
		Hashtable agidjshat;
		Hashtable agiddethat;
		Hashtable agdpidhat;

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + ".jsp";
		aepidhat = reader.read(filename);

		// read page data for shared JSP/set
		filename = fdir + fsep + getProgramName() + "_m.jsp";
		ampidhat = reader.read(filename);

		// read page data for control mode
		filename = fdir + fsep + getProgramName() + "_c.jsp";
		acpidhat = reader.read(filename);

		// read page data for xml, excel and pdf mode for control mode
		filename = fdir + fsep + getProgramName() + "_cx.jsp";
		cxpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_cex.jsp";
		cexpidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_cpf.jsp";
		cpfpidhat = reader.read(filename);

		// read js data
		filename = fdir + fsep + getProgramName() + ".js";
		jaepidhat = reader.read(filename);

		// grid
		filename = fdir + fsep + getProgramName() + "_ge.js";
		gidhat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_g.js";
		gidjshat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_g.jsp";
		giddethat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_gd.jsp";
		gdpidhat = reader.read(filename);

		// ActiveX grid
		filename = fdir + fsep + getProgramName() + "_ag.js";
		agidjshat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_ag.jsp";
		agiddethat = reader.read(filename);
		filename = fdir + fsep + getProgramName() + "_ad.jsp";
		agdpidhat = reader.read(filename);

		aepidhat.putAll(ampidhat);

		// for searchable field
		Hashtable searchFieldHat = new Hashtable();

		String defmode = null;
		if (detscrtext != null) {
			defmode = "collect";
		}

		// get screen hashtable
		TreeMap orderhat = new TreeMap();
		StringBuffer fnmap = new StringBuffer();

		StringBuffer scrtext = generateScreen(aepidhat, jaepidhat, scrlist,
				flist, orderhat, fnmap, getProgramName() + "_c.jsp",
				getBeanName(), "screen", defmode, scraddonbuf, sfbuf,
				dettarget, false, labelbuf, searchFieldHat);
		String scrFormName = formName;
		String scrEnctype = enctype;

		// create model file for table access tags
		Hashtable abpidhat;

		// read attributes of the existing bean source
		filename = bdir + fsep + getBeanName() + ".java";
		abpidhat = reader.read(filename);

		beantext = generateBean(abpidhat, getBeanName(), flist,
				getDetailBean(), getMasterBean());

		TreeMap lbMap = new TreeMap();

		Hashtable xgridhat = new Hashtable();
		boolean xgridflag = false;

		boolean dxgridflag = ((dxbuffer != null) && dxbuffer.toString().equals(
				"dxgrid"));
		boolean adxgridflag = ((dxbuffer != null) && dxbuffer.toString().equals(
				"axgrid"));

		StringBuffer grdbuf1 = new StringBuffer();
		StringBuffer grdbuf2 = new StringBuffer();
		StringBuffer grdbuf3 = new StringBuffer();
		StringBuffer grdbuf4 = new StringBuffer();

		Hashtable subxgridhat = new Hashtable();
		boolean subxgridflag = false;

		if ((detscrtext != null) && detscrtext.toString().equals("xgrid")) {
			xgridflag = true;
			detscrtext = generateDetailGridScreen(ddpidhat, jaepidhat, detlist,
					getBeanName(), "detail", getProgramName() + "_dc.jsp",
					addonbuf, null, false, mainPage, labelbuf, scrFormName,
					searchFieldHat, lbMap, grdbuf1, grdbuf2, grdbuf3, grdbuf4,
					gidhat, false);

			filename = fdir + fsep + getProgramName() + "_gc.jsp";
			xgridhat = reader.read(filename);
		}

		if ((subdetscrtext != null) && subdetscrtext.toString().equals("xgrid")) {
			String keepDetailBean = getDetailBean();
			subxgridflag = true;
			subdetscrtext = generateDetailGridScreen(sdpidhat, jsepidhat,
					sublist, getBeanName(), "subdetail", getProgramName()
							+ "_sc.jsp", addonbuf, null, false, mainPage,
					labelbuf, scrFormName, searchFieldHat, lbMap, grdbuf1,
					grdbuf2, grdbuf3, grdbuf4, gidhat, true);

			filename = fdir + fsep + getProgramName() + "_gc.jsp";
			subxgridhat = reader.read(filename);
			setDetailBean(keepDetailBean);
		}

		StringBuffer dxgrdbuf1 = new StringBuffer();
		StringBuffer dxgrdbuf2 = new StringBuffer();
		StringBuffer dxgrdbuf3 = new StringBuffer();
		StringBuffer dxgrdbuf4 = new StringBuffer();
		StringBuffer dxdetscrtext = generateDetailHtmlXGridScreen(giddethat,
				jaepidhat, detlist, getBeanName(), "detail", getProgramName()
						+ "_gc.jsp", addonbuf, null, false, mainPage, labelbuf,
				scrFormName, searchFieldHat, lbMap, dxgrdbuf1, dxgrdbuf2,
				dxgrdbuf3, dxgrdbuf4, gidjshat, false);

		StringBuffer adxgrdbuf1 = new StringBuffer();
		StringBuffer adxgrdbuf2 = new StringBuffer();
		StringBuffer adxgrdbuf3 = new StringBuffer();
		StringBuffer adxgrdbuf4 = new StringBuffer();
		StringBuffer adxdetscrtext = generateDetailActiveXGridScreen(
				agiddethat, jaepidhat, detlist, getBeanName(), "detail",
				getProgramName() + "_ac.jsp", addonbuf, null, false, mainPage,
				labelbuf, scrFormName, searchFieldHat, lbMap, adxgrdbuf1,
				adxgrdbuf2, adxgrdbuf3, adxgrdbuf4, agidjshat, false);

		int dxdetchapter = chapter;

		// create header file
		Hashtable ahpidhat; // header page attributes for jsp
		Hashtable hpidhat; // header page attributes for html
		Hashtable mpidhat; // main page attributes for html

		// read page data for jsp header
		filename = fdir + fsep + getProgramName() + "_h.html";
		ahpidhat = reader.read(filename);

		// read page data for html page
		filename = fdir + fsep + getProgramName() + ".html";
		hpidhat = reader.read(filename);

		// read page data for jsp page
		filename = fdir + fsep + getProgramName() + "_main.jsp";
		mpidhat = reader.read(filename);

		if (!isCreateLabelFile()) {
			if (scrtext != null) {
				String filename_;

				// check and create subfolder if it is not existing
				String dir = getDirectory() + fsep + afolder;
				File file = new File(dir);
				if (!file.exists()) {
					file.mkdirs();
				}

				if (!isXmlControler() && !isDetailGenerator() && !isGridView()) {
					if (!isCreateJSFile() && !isGridView()) {
						// create header file
						filename_ = dir + fsep + getProgramName() + "_h.html";
						createHeaderFile(ahpidhat, filename_, getCaption());

						// create main html file
						filename_ = dir + fsep + getProgramName() + ".html";
						createHTMLFile(hpidhat, filename_, getCaption(),
								getProgramName() + "_h.html", getProgramName()
										+ ".jsp?clear=true");

						// create main jsp file
						filename_ = dir + fsep + getProgramName()
								+ "_main.jsp";
						createMainFile(mpidhat, filename_, getCaption(),
								getProgramName() + "_h.html", getProgramName()
										+ ".jsp?clear=true<%=fs_pager%>");
					}

					String masterFile = null;
					String includeFile = null;
					String executiveFile = null;
					if (masdetscrtext != null) {
						masterFile = getProgramName() + "_md.jsp";
					}
					if (detscrtext != null) {
						includeFile = getProgramName() + "_d.jsp";
					}
					if (ctrtext != null) {
						executiveFile = getProgramName() + "_xd.jsp";
					}
					StringBuffer mainbuf = null;
					if ((target != null) && !target.trim().equals("")) {
						mainbuf = generateMainBuffer();
						addonbuf.append(scraddonbuf);
					}
					filename_ = dir + fsep + getProgramName() + ".jsp";
					String jmfilename = dir + fsep + getProgramName()
							+ "_m.jsp";
					createFile(aepidhat, jmfilename, scrtext);

					boolean footer = true;
					if (sfbuf.toString().equalsIgnoreCase("false")) {
						footer = false;
					}

					String keepIncludeFile = includeFile;
					if (dxgridflag) {
						includeFile = getProgramName() + "_g.jsp";
					}

					if (adxgridflag) {
						includeFile = getProgramName() + "_ag.jsp";
					}

					if (!isCreateJSFile()) {
						String dxgridjsfile = (dxgridflag) ? getProgramName()
								+ "_g.js" : null;
						String axgridjsfile = (adxgridflag) ? getProgramName()
								+ "_ag.js" : null;

						StringBuffer sbuf = new StringBuffer();
						StringBuffer vbuf = new StringBuffer();
						generateLookup(10000, depidhat, jaepidhat, dflist,
								dorderhat, dir + fsep, dscrFormName, sbuf, vbuf);
						createEntryFile(false, aepidhat, cmpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] {
										masterFile, includeFile, executiveFile },
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, dscrFormName, sbuf,
								vbuf, (detscrtext != null), jmfilename,
								(xgridflag) ? getProgramName() + "_ge.js"
										: null,
								(subxgridflag) ? getProgramName() + "_ge.js"
										: null, true, dxgridjsfile,
								axgridjsfile);

						// dispatch file
						filename_ = dir + fsep + getProgramName() + "_cd.jsp";
						createEntryDispatchFile(true, cdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] {
										masterFile, keepIncludeFile,
										executiveFile }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName);

						// register file
						filename_ = dir + fsep + getProgramName() + "_ce.jsp";
						createEntryDispatchFile(true, cepidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[] { getProgramName()
										+ "_cm.jsp" }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName, false);

						// grid dispatch file
						filename_ = dir + fsep + getProgramName() + "_gd.jsp";
						createEntryDispatchFile(true, gdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[3],
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, true, false,
								dxgrdbuf1, dxgrdbuf4);

						// ActiveX grid dispatch file
						filename_ = dir + fsep + getProgramName() + "_ad.jsp";
						createEntryDispatchFile(true, agdpidhat, jaepidhat,
								flist, fnmap, orderhat, filename_,
								getBeanName(), scrtext, new String[3],
								getCaption(), dir + fsep, addonbuf, mainbuf,
								footer, true, scrFormName, true, true,
								adxgrdbuf1, adxgrdbuf4);
					} else {
						createJsFile(aepidhat, jaepidhat, flist, fnmap,
								orderhat, filename_, getBeanName(), scrtext,
								new String[] { masterFile, includeFile,
										executiveFile }, getCaption(), dir
										+ fsep, addonbuf, mainbuf, footer,
								true, scrFormName, dscrFormName, (xgridflag || dxgridflag), adxgridflag,
								(subdetail != null));
					}
				}

				String mainForwarder = afolder + "/" + getProgramName()
						+ "_cd.jsp"; // get main forwarder for configure
										// transfer data
				String gridForwarder = afolder + "/" + getProgramName()
						+ "_gd.jsp"; // get grid forwarder
				String agridForwarder = afolder + "/" + getProgramName()
						+ "_ad.jsp"; // get ActiveX grid forwarder

				// create control form
				filename_ = dir + fsep + getProgramName() + "_c.jsp";
				filename = filename_;
				boolean encflag = (scrEnctype != null)
						&& !scrEnctype.equals("");
				if (!isCreateJSFile() && !isDetailGenerator() && !isGridView()) {
					if (!isXmlControler()) {
						if (dxgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4, true, gridForwarder);
						} else if (xgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									grdbuf1, grdbuf4);
						} else if (adxgridflag) {
							createControlFile(false, acpidhat, filename,
									getBeanName(), agridForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4);
						} else {
							createControlFile(false, acpidhat, filename,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, encflag,
									dxgrdbuf1, dxgrdbuf4);
						}
					}

					// xml, excel and pdf mode controllers
					filename_ = dir + fsep + getProgramName() + "_cx.jsp";
					createControlXmlFile(cxpidhat, filename_, getBeanName(),
							mainForwarder, null, null, false, false, true, false, encflag);
					filename_ = dir + fsep + getProgramName() + "_cex.jsp";
					createControlExcelFile(cexpidhat, filename_, getBeanName(),
							mainForwarder, getBeanName(), mainForwarder, false,
							false, true, false, encflag, flist);
					filename_ = dir + fsep + getProgramName() + "_cpf.jsp";
					createControlPdfFile(cpfpidhat, filename_, getBeanName(),
							mainForwarder, getBeanName(), mainForwarder, false,
							false, true, false, encflag, flist);
				}

				if (!isCreateJSFile()) {
					if (!isXmlControler()) {
						if (xgridflag && !isDetailGenerator() && !isGridView()) {
							String filename1 = dir + fsep + getProgramName()
									+ "_gc.jsp";

							boolean encflag1 = (scrEnctype != null)
									&& !scrEnctype.equals("");
							createControlGridFile(xgridhat, filename1,
									getBeanName(), mainForwarder,
									getBeanName(), null, false, false, true,
									false, encflag1, lbMap, grdbuf1, grdbuf4);

							filename1 = dir + fsep + getProgramName() + "_ge.js";
							System.out.println("saving " + filename1);
							File jfile = new File(filename1);
							if (jfile.exists()) {
								jfile.delete();
							}
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(grdbuf2.toString());
							fout.close();
						}

						if (dxdetscrtext != null) {
							filename_ = dir + fsep + getProgramName() + "_g.js";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(dxgrdbuf2.toString());
							fout.close();

							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, giddethat, dxdetchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_g.jsp";
							System.out.println("saving " + filename_);
							jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(dxdetscrtext.toString());
							fout.close();
						}

						if (adxdetscrtext != null) {
							filename_ = dir + fsep + getProgramName() + "_ag.js";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							fout.write("/* SCCS id: $Id");
							fout.write("$ */" + LF);
							fout.write(adxgrdbuf2.toString());
							fout.close();

							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, ddpidhat, dxdetchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_ag.jsp";
							System.out.println("saving " + filename_);
							jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(adxdetscrtext.toString());
							fout.close();
						}

						if ((detscrtext != null) && !isGridView()) {
							StringBuffer headbuf = new StringBuffer();
							createDetailBuffer(getListform(), getProgramName(),
									headbuf, ddpidhat, detchapter);

							filename_ = dir + fsep + getProgramName()
									+ "_d.jsp";
							System.out.println("saving " + filename_);
							File jfile = new File(filename_);
							if (jfile.exists())
								jfile.delete();
							FileWriter fout = new FileWriter(jfile);
							if (isIncludeContent()) {
								fout.write("<%@ page contentType=\""
										+ getContentType() + "\"%>" + LF);
							}
							fout.write("<%//SCCS id: $Id");
							fout.write("$%>" + LF);
							fout.write(headbuf.toString());
							fout.write(detscrtext.toString());
							fout.close();
						}
					}
				}

				if (dflist.size() > 0) {
					boolean resumeFlag = false;
					boolean activityFlag = false;
					if (!isXmlControler() && !isDetailGenerator()
							&& !isGridView()) {
						String includeFile = null;
						if (subdetscrtext != null) {
							includeFile = getProgramName() + "_sd.jsp";
						}
						StringBuffer detbuf = null;
						if ((target != null) && !target.trim().equals("")) {
							detbuf = generateDetailBuffer(depidhat, true);
						}
						StringBuffer deaddonbuf = new StringBuffer();
						if ((subTarget != null)
								&& !subTarget.trim().equals("")) {
							detbuf = generateMainBuffer();
							deaddonbuf.append(detaddonbuf);
							resumeFlag = true;
							activityFlag = true;
						}
						filename_ = dir + fsep + getProgramName() + "_de.jsp";
						String jmfilename = dir + fsep + getProgramName()
								+ "_dm.jsp";

						createFile(depidhat, jmfilename, dscrtext);

						boolean footer = true;
						if (dfbuf.toString().equalsIgnoreCase("false")) {
							footer = false;
						}
						if (!isCreateJSFile()) {
							createEntryFile(true, depidhat, null, jdepidhat,
									dflist, dfnmap, dorderhat, filename_,
									getDetailBean(), dscrtext,
									new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, new StringBuffer(),
									new StringBuffer(), jmfilename, true);

							createJsContent(depidhat, jdepidhat, dflist,
									dfnmap, dorderhat, filename_,
									getDetailBean(), dscrtext,
									new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, (xgridflag), false,
									dxgridflag, adxgridflag, (subdetail != null));
						} else {
							createJsFile(depidhat, jdepidhat, dflist, dfnmap,
									dorderhat, filename_, getDetailBean(),
									dscrtext, new String[] { includeFile },
									getDetailTitle(), dir + fsep, deaddonbuf,
									detbuf, footer, false, dscrFormName,
									dscrFormName, false, false,
									(subdetail != null));
						}
					}

					String detailForwarder = afolder + "/" + getProgramName()
							+ "_de.jsp"; // get detail forwarder for configure
											// transfer data

					// create detail control form
					if (!isCreateJSFile() && !isGridView()) {
						filename_ = dir + fsep + getProgramName() + "_dc.jsp";
						boolean encflag1 = (dscrEnctype != null)
								&& !dscrEnctype.equals("");
						if (!isDetailGenerator()) {
							if (!isXmlControler()) {
								if (dxgridflag) {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1, dxgrdbuf1, dxgrdbuf4,
											true, gridForwarder);
								} else if (xgridflag) {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1,
											(subxgridflag) ? null : grdbuf1,
											grdbuf4);
								} else {
									createControlFile(true, dcpidhat,
											filename_, getDetailBean(),
											detailForwarder, getBeanName(),
											mainForwarder, resumeFlag,
											activityFlag, true, gdflag,
											encflag1, dxgrdbuf1, dxgrdbuf4,
											true);
								}
							}

							filename_ = dir + fsep + getProgramName()
									+ "_dx.jsp";
							createControlXmlFile(dxpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1);
							filename_ = dir + fsep + getProgramName()
									+ "_dex.jsp";
							createControlExcelFile(dexpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1,
									detFields);
							filename_ = dir + fsep + getProgramName()
									+ "_dpf.jsp";
							createControlPdfFile(dpfpidhat, filename_,
									getDetailBean(), detailForwarder,
									getBeanName(), mainForwarder, resumeFlag,
									activityFlag, true, gdflag, encflag1,
									detFields);
						}
					}

					// create sub detail screen
					if (!isXmlControler()) {
						if (!isGridView()) {
							if (!isCreateJSFile() && (subdetscrtext != null)) {
								String filename1 = dir + fsep
										+ getProgramName() + "_sd.jsp";
								System.out.println("saving " + filename1);
								File jfile = new File(filename1);
								if (jfile.exists())
									jfile.delete();
								FileWriter fout = new FileWriter(jfile);
								if (isIncludeContent()) {
									fout.write("<%@ page contentType=\""
											+ getContentType() + "\"%>" + LF);
								}
								fout.write("<%//SCCS id: $Id");
								fout.write("$%>" + LF);
								fout.write(subdetscrtext.toString());
								fout.close();
							}

							if ((subflist.size() > 0) && !isDetailGenerator()) {
								resumeFlag = true;
								boolean hasTarget = true;
								if ((dettarget != null) && !dettarget.trim().equals("")) {
									hasTarget = false;
								}
								if (!subxgridflag) {
									StringBuffer subdetbuf = null;
									if ((subTarget != null) && !subTarget.trim().equals("")) {
										subdetbuf = generateDetailBuffer(sepidhat, true);
										resumeFlag = false;
										hasTarget = true;
									}
									String filename1 = dir + fsep + getProgramName() + "_se.jsp";
									String jmfilename = dir + fsep + getProgramName() + "_scm.jsp";

									createFile(scmpidhat, jmfilename, subscrtext);

									boolean footer = true;
									if (subfbuf.toString()
											.equalsIgnoreCase("false")) {
										footer = false;
									}
									if (!isCreateJSFile()) {
										createEntryFile(sepidhat, null,
												jsepidhat, subflist, subfnmap,
												suborderhat, filename1,
												getSubBean(), subscrtext, null,
												getSubTitle(), dir + fsep,
												null, subdetbuf, footer,
												false, subscrFormName,
												subscrFormName,
												new StringBuffer(),
												jmfilename, false);

										filename1 = dir + fsep
												+ getProgramName()
												+ "_sce.jsp";
										createEntryDispatchFile(true,
												scepidhat, jsepidhat, subflist,
												subfnmap, suborderhat,
												filename1, getSubBean(),
												subscrtext, new String[] { getProgramName()
														+ "_scm.jsp" },
												getCaption(), dir + fsep,
												addonbuf, null, footer, true,
												subscrFormName, false);
									} else {
										createJsFile(sepidhat, jsepidhat,
												subflist, subfnmap,
												suborderhat, filename1,
												getSubBean(), subscrtext, null,
												getSubTitle(), dir + fsep,
												null, subdetbuf, footer,
												false, subscrFormName,
												subscrFormName, false, false, (subdetail != null));
									}
								}
								if (!isCreateJSFile()) {
									filename_ = dir + fsep + getProgramName()
											+ "_sc.jsp";
									// get sub forwarder for configure transfer data
									String forwarder = afolder + "/"
											+ getProgramName() + "_sce.jsp";
									boolean encflag1 = (subEnctype != null)
											&& !subEnctype.equals("");
									createControlFile(false, scpidhat,
											filename_, getSubBean(), forwarder,
											getDetailBean(), detailForwarder,
											resumeFlag, false, hasTarget,
											gsflag, encflag1,
											(subxgridflag) ? grdbuf1 : null,
											grdbuf4);
								}

								if (subxgridflag && !isDetailGenerator()) {
									String filename1 = dir + fsep
											+ getProgramName() + "_gc.jsp";

									boolean encflag1 = (scrEnctype != null)
											&& !scrEnctype.equals("");
									createControlGridFile(subxgridhat,
											filename1, getSubBean(),
											detailForwarder, getDetailBean(),
											null, false, false, true, false,
											encflag1, lbMap, grdbuf1, grdbuf4);

									filename1 = dir + fsep + getProgramName()
											+ "_ge.js";
									System.out.println("saving " + filename1);
									File jfile = new File(filename1);
									if (jfile.exists()) {
										jfile.delete();
									}
									FileWriter fout = new FileWriter(jfile);
									fout.write("/* SCCS id: $Id");
									fout.write("$ */" + LF);
									fout.write(grdbuf2.toString());
									fout.close();
								}
							}
						}
					}
				}

				if (!isXmlControler() && !isGridView()) {
					if (!isCreateJSFile() && (masdetscrtext != null)) {
						String filename1 = dir + fsep + getProgramName()
								+ "_md.jsp";
						System.out.println("saving " + filename1);
						File jfile = new File(filename1);
						if (jfile.exists())
							jfile.delete();
						FileWriter fout = new FileWriter(jfile);
						if (isIncludeContent()) {
							fout.write("<%@ page contentType=\""
									+ getContentType() + "\"%>" + LF);
						}
						fout.write("<%//SCCS id: $Id");
						fout.write("$%>" + LF);
						fout.write(masdetscrtext.toString());
						fout.close();
					}

					if ((mflist.size() > 0) && isDetailGenerator()) {
						StringBuffer mdetbuf = null;
						if ((target != null) && !target.trim().equals("")) {
							mdetbuf = generateDetailBuffer(mepidhat, true);
						}
						String filename1 = dir + fsep + getProgramName()
								+ "_me.jsp";
						boolean footer = true;
						if (mfbuf.toString().equalsIgnoreCase("false")) {
							footer = false;
						}
						if (!isCreateJSFile()) {
							createEntryFile(mepidhat, null, jmepidhat, mflist,
									mfnmap, morderhat, filename1,
									getMasterBean(), masscrtext, null,
									getMasterTitle(), dir + fsep, null,
									mdetbuf, footer, false, masscrFormName,
									masscrFormName, new StringBuffer(), true);
						} else {
							createJsFile(mepidhat, jmepidhat, mflist, mfnmap,
									morderhat, filename1, getMasterBean(),
									masscrtext, null, getMasterTitle(), dir
											+ fsep, null, mdetbuf, footer,
									false, masscrFormName, masscrFormName,
									false, false, (subdetail != null));
						}
						if (!isCreateJSFile()) {
							String filename2 = dir + fsep + getProgramName()
									+ "_mc.jsp";
							// get master forwarder for configure transfer data
							String forwarder = afolder + "/"
									+ getProgramName() + "_me.jsp";
							boolean encflag1 = (masEnctype != null)
									&& !masEnctype.equals("");
							createControlFile(mcpidhat, filename2,
									getMasterBean(), forwarder, getBeanName(),
									mainForwarder, false, false, true, gmflag,
									encflag1);
						}
					}

					if (!isCreateJSFile()) {
						if ((ctrlist != null) && (ctrlist.size() > 0)
								&& !isDetailGenerator()) {
							// create executive screen file
							if (ctrtext != null) {
								String filename1 = dir + fsep
										+ getProgramName() + "_xd.jsp";
								System.out.println("saving " + filename1);
								File jfile = new File(filename1);
								if (jfile.exists())
									jfile.delete();
								FileWriter fout = new FileWriter(jfile);
								if (isIncludeContent()) {
									fout.write("<%@ page contentType=\""
											+ getContentType() + "\"%>" + LF);
								}
								fout.write("<%//SCCS id: $Id");
								fout.write("$%>" + LF);
								fout.write(ctrtext.toString());
								fout.close();
							}

							// create control form
							filename_ = dir + fsep + getProgramName()
									+ "_xc.jsp";
							createControlFile(xcpidhat, filename_,
									getBeanName(), mainForwarder, null, null,
									false, false, true, false, false);
						}
					}
				}
			}
			outfilelist.clear();

			// create model
			if (!isCreateJSFile() && !isXmlControler() && !isDetailGenerator()
					&& !isGridView()) {
				if (dbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}

					String filename_ = dir + fsep + getDetailBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(dbeantext.toString());
					fout.close();
					outfilelist.add(getDetailBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = Runtime.getRuntime().exec(
								"javac \"" + filename_ + "\"");
						process.waitFor();
					}
				}

				if (mbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getMasterBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(mbeantext.toString());
					fout.close();
					outfilelist.add(getMasterBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = Runtime.getRuntime().exec(
								"javac \"" + filename_ + "\"");
						process.waitFor();
					}
				}

				if (subbeantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getSubBean() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(subbeantext.toString());
					fout.close();
					outfilelist.add(getSubBean() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = Runtime.getRuntime().exec(
								"javac \"" + filename_ + "\"");
						process.waitFor();
					}
				}

				if (beantext != null) {
					File file;
					String dir = getBeanDirectory();
					if (dir == null) {
						String pk = convertString(getPackage(), '.', fsep
								.charAt(0));
						dir = getDirectory() + fsep + "WEB-INF" + fsep
								+ "classes" + fsep + pk;
						file = new File(dir);
						if (!file.exists()) {
							file.mkdirs();
						}
					}
					String filename_ = dir + fsep + getBeanName() + ".java";
					System.out.println("saving " + filename_);
					File jfile = new File(filename_);
					if (jfile.exists()) {
						jfile.delete();
					}
					FileWriter fout = new FileWriter(jfile);
					fout.write(beantext.toString());
					fout.close();
					outfilelist.add(getBeanName() + ".java");

					if (isCompile()) {
						System.out.println("javac " + filename_);
						Process process = Runtime.getRuntime().exec(
								"javac \"" + filename_ + "\"");
						process.waitFor();
					}
				}
			}
		}

		if (!isGridView() && !isCreateJSFile() && !isXmlControler()
				&& !isDetailGenerator() && !labelbuf.toString().equals("")) {
			File file;
			String dir = getDirectory();
			if (!isIgnorePath()) {
				dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes";
				file = new File(dir);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
			String filename_ = dir + fsep
					+ getProgramName().toLowerCase() + ".xml";
			file = new File(filename_);
			if (file.exists() && isAsk()) {
				if (confirm == null) {
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(System.in));
					String reply = "";
					do {
						System.out.print(filename_ + " is existing. "
								+ "overwrite? [y/n] ");
						reply = rd.readLine();
					} while (!reply.equalsIgnoreCase("y")
							&& !reply.equalsIgnoreCase("n"));
					if (reply.equalsIgnoreCase("n")) {
						return;
					}
				} else {
					if (!confirm.isConfirm(new ConfirmEvent(this, filename_))) {
						return;
					}
				}
			}

			System.out.println("saving " + filename_);
			File jfile = new File(filename_);
			if (jfile.exists()) {
				jfile.delete();
			}
			FileWriter fout = new FileWriter(jfile);
			fout.write("<?xml version=\"1.0\" encoding=\""
					+ GlobalVariable.getEncoding() + "\"?>" + LF);
			fout.write("<configs>" + LF);
			fout.write("\t<!-- SCCS id: $Id");
			fout.write("$ -->" + LF);
			fout.write("\t<config language=\"EN\">" + LF);
			fout.write(labelbuf.toString());
			fout.write("\t</config>" + LF);
			fout.write("</configs>" + LF);
			fout.close();
		}
	}
}
