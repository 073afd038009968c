package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {

    private static String LF;
    private boolean generateValidateAccount = true;

    /*
     * Writes the validation and lookup script functions for each bean input.
     * Programmer code kept in ids/fids under the function name is copied between
     * the begin/end markers and then removed from those tables.
     */
    protected void generateLookup(int sid,
                                  Hashtable ids,
                                  Hashtable fids,
                                  Vector flist,
                                  TreeMap orderhat,
                                  String sys_path,
                                  String formname,
                                  StringBuffer sbuf,
                                  StringBuffer vbuf) throws Exception {
        int isz = flist.size();
        for (int i = 0; i < isz; i++) {
            BeanInput bf = (BeanInput) flist.elementAt(i);
            if (bf != null && bf.isValidate()) {
                boolean accountLookup = isAccountTag(bf.getTag());
                int seq = getOrderKey(bf.getID(), orderhat);
                if (seq >= 0) {
                    sid = sid + 100;
                    vbuf.append(seq + ",valid" + bf.getName() + "(),"
                            + bf.getName() + "," + bf.getValidateMessage() + ";"+LF);
                    sbuf.append("function valid" + bf.getName() + "(src) {" + LF);
                    String showdesc = bf.get("showdescription");
                    String descname = bf.get("descname");
                    if (descname == null) {
                        descname = bf.getName() + "desc";
                    }
                    if (isAutoFillDescription()) {
                        if (showdesc != null && showdesc.equalsIgnoreCase("true")) {
                            sbuf.append("\tvar " + descname + "_text = \"\";" + LF);
                        }
                    }
                    sbuf.append("\t//#make a little time to valid this action" + LF);
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get("valid" + bf.getName());
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove("valid" + bf.getName());
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get("valid" + bf.getName());
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove("valid" + bf.getName());
                    }
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code end;" + LF);
                    //if validate account, need try to display & clear description
                    if (accountLookup && generateValidateAccount) {
                        sbuf.append("\t//#try to display & clear description start;" + LF);
                        sbuf.append("\tif(" + formname + "." + bf.getName() + ".value!=\"\") {" + LF);
                        sbuf.append("\t\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                        sbuf.append("\t\txmldocs.async=\"false\";\t" + LF);
                        sbuf.append("\t\tvar url = \"../lookup/getaccount.jsp?account\";" + LF);
                        sbuf.append("\t\tvar value = convert(" + formname + "." + bf.getName() + ".value);" + LF);
                        sbuf.append("\t\turl+= \"=\"+value;" + LF);
                        sbuf.append("\t\tvar reply = xmldocs.load(url);" + LF);
                        sbuf.append("\t\tif(reply) {" + LF);
                        sbuf.append("\t\t\tvar anode = xmldocs.getElementsByTagName(\"title\").item(0);" + LF);
                        sbuf.append("\t\t\tvar bnode = xmldocs.getElementsByTagName(\"name\").item(0);" + LF);
                        sbuf.append("\t\t\tvar cnode = xmldocs.getElementsByTagName(\"surname\").item(0);" + LF);
                        sbuf.append("\t\t\tvar adescription = \"\";" + LF);
                        sbuf.append("\t\t\tif(anode) adescription += anode.text;" + LF);
                        sbuf.append("\t\t\tif(bnode) adescription += \" \"+bnode.text;" + LF);
                        sbuf.append("\t\t\tif(cnode) adescription += \" \"+cnode.text;" + LF);
                        sbuf.append("\t\t\ttry { window." + descname + ".innerHTML = adescription; } catch(ex) { }" + LF);
                        sbuf.append("\t\t\t}" + LF);
                        sbuf.append("\t} else {" + LF);
                        sbuf.append("\t\ttry { window." + descname + ".innerHTML = \"\"; } catch(ex) { }" + LF);
                        sbuf.append("\t}" + LF);
                        sbuf.append("\t//#try to display & clear description finish;" + LF);
                    }
                    if (bf.getTag().equals("money")) {
                        sbuf.append("\tvalidNumeric(" + formname + "." + bf.getName() + ");" + LF);
                    } else if (isAutoFillDescription()) {
                        if (showdesc != null && showdesc.equalsIgnoreCase("true")) {
                            sbuf.append("\tfs_setDescription(" + descname + "," + descname + "_text);" + LF);
                        }
                    }
                    sbuf.append("\treturn true;" + LF);
                    sbuf.append("}" + LF);
                }
            }
            if (bf.isLookup()) {
                String fnname = bf.getFunction();
                if (fnname == null || fnname.equals("")) {
                    fnname = bf.getName() + "lookup";
                }
                String sql = bf.get("sql");
                String lkwidth = bf.get("lookupwidth");
                boolean generageLookupFile = false;
                String lkname = bf.get("lookupname");
                if (lkname == null || lkname.equals("")) {
                    lkname = "../lookup/lookup";
                } else {
                    generageLookupFile = true;
                }
                String lktype = bf.get("lookuptype");
                if (lktype == null) {
                    lktype = "";
                }
                String singleShow=bf.get("singleshow");
                StringBuffer urlbuf = new StringBuffer();
                sbuf.append("function " + fnname + "(src,desc) {" + LF);
                if (sql != null && (!sql.equals(""))) {
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    urlbuf.append("\tvar url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("\tvar value = convert(src.value);" + LF);
                    urlbuf.append("\turl += \"&" + bf.getName() + "=\"+value;" + LF);
                    if (!generageLookupFile) {
                        urlbuf.append("\tvar sql = convert(\"" + sql + "\");" + LF);
                        urlbuf.append("\turl += \"&SQL=\"+sql;" + LF);
                    }
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = null;" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#get it right coding" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else if (generageLookupFile) {
                    String section = null;
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    int idx = lkname.lastIndexOf(".");
                    if (idx <= 0 || (!lkname.substring(idx + 1).equalsIgnoreCase("xml"))) {
                        urlbuf.append("\tvar value = convert(src.value);" + LF);
                        urlbuf.append("\tvar url = \"" + lkname + ".jsp?" + bf.getName() + "=\"+value;" + LF);
                    } else {
                        urlbuf.append("\tvar url = \"" + lkname + "\";" + LF);
                        generageLookupFile = false;
                        section = bf.get("section");
                    }
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = " + (section == null ? null : "\"" + section + "\"") + ";" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#one more try to be a good function" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else if (!lktype.equals("")) {
                    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("\txmldocs.async=\"false\";\t" + LF);
                    urlbuf.append("\tvar url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("\tvar value = convert(src.value);" + LF);
                    urlbuf.append("\turl += \"&" + bf.getName() + "=\"+value;" + LF);
                    sbuf.append(urlbuf.toString());
                    sbuf.append("\tvar section = null;" + LF);
                    sid = sid + 100;
                    sbuf.append("\t//#same old brand new you work around" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("\txmldocs.load(url);" + LF);
                    sbuf.append("\ttry {" + LF);
                    sbuf.append("\t\txmlLookup(xmldocs");
                    if (lkwidth != null && (!lkwidth.trim().equals(""))) {
                        sbuf.append("," + lkwidth);
                    }
                    sbuf.append(");" + LF);
                    sbuf.append("\t\tlookup(src,desc,section"+(singleShow != null ? ",\"" + singleShow + "\"" : "")+");" + LF);
                    sbuf.append("\t} catch(ex) {}" + LF);
                } else {
                    sid = sid + 100;
                    sbuf.append("\t//#script this words get in the way" + LF);
                    sbuf.append("\t//#(" + fnname + ") programmer code begin;" + LF);
                    if (ids != null) {
                        StringBuffer pbuf = (StringBuffer) ids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        ids.remove(fnname);
                    }
                    if (fids != null) {
                        StringBuffer pbuf = (StringBuffer) fids.get(fnname);
                        if (pbuf != null) {
                            sbuf.append(pbuf.toString());
                        }
                        fids.remove(fnname);
                    }
                    sbuf.append("\t//#(" + fnname + ") programmer code end;" + LF);
                }
                sbuf.append("}" + LF);
                //generate auto complete
                String autocom = bf.get("autocomplete");
                if (autocom != null && !autocom.trim().equals("")) {
                    sbuf.append("function " + autocom + "(src,desc,iskey) {" + LF);
                    if (!urlbuf.toString().equals("")) {
                        sbuf.append(urlbuf.toString());
                        sbuf.append("\t//#(" + autocom + ") programmer code begin;" + LF);
                        if (ids != null) {
                            StringBuffer pbuf = (StringBuffer) ids.get(autocom);
                            if (pbuf != null) {
                                sbuf.append(pbuf.toString());
                            }
                            ids.remove(autocom);
                        }
                        if (fids != null) {
                            StringBuffer pbuf = (StringBuffer) fids.get(autocom);
                            if (pbuf != null) {
                                sbuf.append(pbuf.toString());
                            }
                            fids.remove(autocom);
                        }
                        sbuf.append("\t//#(" + autocom + ") programmer code end;" + LF);
                        sbuf.append("\tfs_AutoComplete(src,desc,url,iskey);" + LF);
                    } else {
                        sbuf.append("\tvar url = null;" + LF);
                        sbuf.append("\tfs_AutoComplete(src,desc,url,iskey);" + LF);
                    }
                    sbuf.append("}" + LF);
                }
                //generate lookup file
                if (generageLookupFile) {
                    String section = bf.get("section");
                    if (section == null || section.trim().equals("")) {
                        section = fnname;
                    }
                    if (!isCreateJSFile()) {
                        createLookupFile(sys_path + lkname + ".jsp", bf.getName(), section, sql);
                    }
                }
            }
        }
    }

}
