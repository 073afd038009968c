/*
 * Command-line tool that stamps a release version into files. For each line containing the
 * $Release marker, the text between the marker and the last dollar sign is replaced with the new
 * version. If a file has no marker but has a line mentioning progid, a line storing the release in
 * a session attribute is inserted after the first such line. main reads -f, -d and -v and prompts
 * on standard input when no version was given. execute(String) refuses to run without a version,
 * then handles one file or the direct children of a directory.
 */
package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;

public class Releaser extends VersionAdapter
        implements Serializable {
    private static String LF = System.getProperty("line.separator");
    private String fileName = null;
    private String directory = null;
    private String version = null;
    /**
     * Defaults to true, so progress messages print unless setDebug(false) is called.
     */
    private boolean debug = true;

    public void execute() throws Exception {
        if ((getFileName() != null) && (getFileName().trim().length() > 0))
            execute(getFileName());
        else
            execute(getDirectory());
    }

    /**
     * Rewrites the $Release marker of the file, or inserts a release
     * attribute after the first line mentioning progid if no marker exists.
     */
    public void execute(File file) throws Exception {
        showMessage("starting verify : " + file);

        if ((file != null) && file.exists() && file.isFile()) {
            showMessage("\treading : " + file);

            int idx;
            int length = 0;
            boolean found = false;
            boolean foundid = false;
            String line;
            String prefix;
            String suffix;
            StringBuffer buf = new StringBuffer();
            FileInputStream fin = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fin, "ISO-8859-1"));

            while ((line = br.readLine()) != null) {
                idx = line.indexOf("$Release");

                // The marker must start after the first character: a line that begins with
                // $Release gives idx 0 and is left unchanged. Example with version 2.3: "<%--
                // $Release: 1.0 $ --%>" has idx 5, prefix "<%-- " and suffix " --%>" after the
                // last "$", giving "<%-- $Release: 2.3 $ --%>".
                if (idx > 0) {
                    found = true;
                    prefix = line.substring(0, idx);
                    idx = line.lastIndexOf("$");
                    suffix = line.substring(idx + 1);
                    line = prefix + "$Release: " + getVersion() + " $" + suffix;
                }

                buf.append(line);
                buf.append(LF);

                // Records the buffer length just after the first line that contains progid past
                // its first character, so an insertion lands on the following line; the check runs
                // on the line after any marker rewrite.
                if (!foundid && (line.indexOf("progid") > 0)) {
                    foundid = true;
                    length = buf.length();
                }
            }

            br.close();

            // The insertion happens only when no marker was found anywhere in the file; a file
            // with neither a marker nor a progid line is not written at all.
            if (!found && foundid) {
                buf.insert(length, "<%session.setAttribute(\"progrelease\",\"$Release: " +
                    getVersion() + " $\");%>" + LF);
                found = true;
            }

            if (found) {
                showMessage("\twriting : " + file);

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
                fout.write(buf.toString());
                fout.close();
            }
        }
    }

    public void execute(String filename) throws Exception {
        // Checked here so that execute(File) has a version on this path; a direct call to
        // execute(File) with none set writes the text null into the marker.
        if (getVersion() == null)
            throw new Exception("Version is undefined");

        if ((filename != null) && !filename.trim().equals("")) {
            File file = new File(filename);

            if (file.exists()) {
                if (file.isFile())
                    execute(file);
                else if (file.isDirectory()) {
                    // Only direct children are processed; subdirectories fail the isFile test in
                    // execute(File) and are skipped.
                    File[] fs = file.listFiles();

                    for (int i = 0; i < fs.length; i++) {
                        execute(fs[i]);
                    }
                }
            }
        }
    }

    @Override
    public String fetchVersion() {
        return super.fetchVersion() + Fixer.class + "=$Revision: 1.0 $\n";
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVersion() {
        if (version == null) {
            return null;
        }

        return version;
    }

    public boolean isDebug() {
        return debug;
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            try {
                Releaser releaser = new Releaser();
                int isz = args.length;

                // Each flag pairs with the following argument; a trailing flag without a value is
                // ignored, and a repeated flag keeps its last value.
                for (int i = 0; i < isz; i++) {
                    String para = args[i];

                    if (para.equalsIgnoreCase("-f")) {
                        if (args.length > (i + 1))
                            releaser.setFileName(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-d")) {
                        if (args.length > (i + 1))
                            releaser.setDirectory(args[i + 1]);
                    } else if (para.equalsIgnoreCase("-v")) {
                        if (args.length > (i + 1))
                            releaser.setVersion(args[i + 1]);
                    }
                }

                // The prompt appears only when -v was absent, and the typed text is trimmed before
                // use.
                if (releaser.getVersion() == null) {
                    BufferedReader rd = new BufferedReader(new InputStreamReader(
                                System.in));
                    System.out.print("Enter Release Version : ");

                    String version = rd.readLine();
                    releaser.setVersion(version.trim());
                }

                releaser.execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            System.out.println("USAGE : " + Releaser.class +
                " -d directory or -f file-name -v version");
        }
    }

    public void setDebug(boolean b) {
        debug = b;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private void showMessage(String msg) {
        if (isDebug()) {
            System.out.println(msg);
        }
    }
}
