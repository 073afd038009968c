/*
 * Rewrites a text stream so that content inside a chosen tag, "bypass" by default, is passed piece
 * by piece through StringCleanup.Cleanup with false, while lines outside the tag are copied as
 * they are. cleanup reads line by line and keeps a flag for whether it is between an opening-tag
 * line and a closing-tag line. It removes "<!--" and "-->" markers found inside that region and
 * ends every output line with the platform line separator. The whole result is built in memory and
 * returned as a new byte stream; main uses this to clean one file into another.
 */
package com.fs.bean.tool;

import com.fs.bean.util.StringCleanup;
import com.fs.dev.version.VersionAdapter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;

/**
 * Example :
 * <html>
 * <HEAD>
 * <SESSION mode='none'/>
 * </HEAD>
 * <bypass>
 * ....
 * </bypass>
 * <BODY>
 * ....
 * </BODY>
 * </html>
 */
public class BeanCleaner extends VersionAdapter implements Serializable {

    /**
     * Platform line separator added after each output line, so the result does not keep the
     * input's own line endings.
     */
    private static String LF = System.getProperty("line.separator");

    /**
     * Stream read by the no-argument cleanup; cleanup closes it through its reader once every line
     * is read.
     */
    private InputStream inputStream;
    /**
     * Tag name without angle brackets; only the prefix "<" + tag is searched for, so an opening
     * tag may carry attributes.
     */
    private String tag = "bypass";
    private StringCleanup cleaner = new StringCleanup();


    public BeanCleaner() {

    }


    public BeanCleaner(InputStream inputStream) {
        this.inputStream = inputStream;
    }


    public BeanCleaner(InputStream inputStream, String tag) {
        this.inputStream = inputStream;
        this.tag = tag;
    }


    /**
     * Cleans the stream given at construction or via setInputStream; with none set, building the
     * InputStreamReader fails on null.
     */
    public InputStream cleanup() throws Exception {
        return cleanup(inputStream);
    }


    /**
     * Reads in the platform default charset and closes the given stream before returning.
     */
    public InputStream cleanup(InputStream stream) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(stream));
        StringBuffer buf = new StringBuffer();
        String line = br.readLine();
        boolean found = false;
        while (line != null) {
            // i marks an opening tag and j a closing tag; a line holding both is handled in a
            // single pass below.
            int i = line.indexOf("<" + tag);
            int j = line.indexOf("</" + tag + ">");
            if (i >= 0) {
                found = true;
                // k is the '>' that ends the opening tag; everything up to and including it is
                // copied unchanged.
                int k = line.indexOf(">", i + 1);
                buf.append(line.substring(0, i));
                buf.append(line.substring(i, k + 1));
                // Both tags on one line: for "<bypass>abc</bypass>", i=0, k=7 and j=11, so "abc"
                // (8..10) is cleaned, then the closing tag from 11 to l=19 and the rest of the
                // line are copied. found is cleared because the region ends on this line.
                if (j > 0) {
                    found = false;
                    int x = line.indexOf("<!--", k);
                    if (x >= 0) {
                        buf.append(cleaner.Cleanup(line.substring(k + 1, x), false));
                        // k moves to the last character of the marker, so that k + 1 starts just
                        // after "<!--"; the same holds for "-->" below.
                        k = x + 3;
                    }
                    int y = line.indexOf("-->", k);
                    if (y >= 0) {
                        buf.append(cleaner.Cleanup(line.substring(k + 1, y), false));
                        k = y + 2;
                    }
                    buf.append(cleaner.Cleanup(line.substring(k + 1, j), false));
                    int l = line.indexOf(">", j + 1);
                    buf.append(line.substring(j, l + 1));
                    buf.append(line.substring(l + 1));
                    buf.append(LF);
                } else {
                    // Opening tag only: the region continues on the following lines; if the
                    // remainder holds "<!--", only the text after that marker is kept and cleaned.
                    String remline = line.substring(k + 1);
                    int x = remline.indexOf("<!--");
                    if (x >= 0) {
                        remline = remline.substring(x + 4);
                    }
                    buf.append(cleaner.Cleanup(remline, false));
                    buf.append(LF);
                }
                // Clearing line skips the general handling below, because this line has already
                // been written with its separator.
                line = null;
            } else if (j >= 0) {
                found = false;
                int x = line.indexOf("-->");
                if (x >= 0) {
                    buf.append(cleaner.Cleanup(line.substring(0, x), false));
                } else {
                    buf.append(cleaner.Cleanup(line.substring(0, j), false));
                }
                // l is the '>' that ends the closing tag; the tag and everything after it are
                // copied unchanged.
                int l = line.indexOf(">", j + 1);
                buf.append(line.substring(j, l + 1));
                buf.append(line.substring(l + 1));
                buf.append(LF);
                line = null;
            }
            if (line != null) {
                // Outside a region the line passes through untouched; inside, the parts before and
                // after any markers are cleaned separately and the markers themselves are left
                // out.
                if (!found) {
                    buf.append(line);
                } else {
                    int x = line.indexOf("<!--");
                    if (x >= 0) {
                        buf.append(cleaner.Cleanup(line.substring(0, x), false));
                        line = line.substring(x + 4);
                    }
                    int y = line.indexOf("-->");
                    if (y >= 0) {
                        buf.append(cleaner.Cleanup(line.substring(0, y), false));
                        line = line.substring(y + 3);
                    }
                    buf.append(cleaner.Cleanup(line, false));
                }
                buf.append(LF);
            }
            line = br.readLine();
        }
        br.close();
        // getBytes uses the platform default charset, matching the reader above.
        return new ByteArrayInputStream(buf.toString().getBytes());
    }


    /**
     * Adds this class's revision entry to the text from VersionAdapter.fetchVersion.
     */
    public String fetchVersion() {
        return super.fetchVersion() + BeanCleaner.class + "=$Revision: 1.3 $\n";
    }


    public InputStream getInputStream() {
        return this.inputStream;
    }


    public String getTag() {
        return this.tag;
    }


    /**
     * The first argument is the input file and the optional second is the output, which defaults
     * to the input name plus ".out". The cleaned stream is written out line by line with the
     * platform separator.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            try {
                String filename = args[0];
                String outfile = args[0] + ".out";
                if (args.length > 1) {
                    outfile = args[1];
                }
                FileInputStream fi = new FileInputStream(filename);
                BeanCleaner cleaner = new BeanCleaner(fi);
                System.out.println("cleaning " + filename);
                InputStream is = cleaner.cleanup();
                if (is != null) {
                    System.out.println("saving " + outfile);
                    FileOutputStream fout = new FileOutputStream(outfile);
                    BufferedOutputStream bout = new BufferedOutputStream(fout);
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(bout));
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = br.readLine();
                    while (line != null) {
                        bw.write(line + LF);
                        line = br.readLine();
                    }
                    br.close();
                    bw.close();
                }
                System.out.println("finished ...");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            System.out.println("USAGE : " + BeanCleaner.class + " xml-in-file [xml-out-file]");
        }
    }


    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }
}
