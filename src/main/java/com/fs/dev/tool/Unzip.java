/*
 * Extracts a zip archive from the command line with zip4j: main reads the archive path, an
 * optional output directory and an optional third argument, which it passes to unzip as the
 * password. unzip supplies the password only when the archive reports encryption, then extracts
 * every entry and returns the directory it used.
 */
package com.fs.dev.tool;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class Unzip {

    public static void main(String[] args) {
        if(args.length<=0) {
            System.out.println(new StringBuilder("USAGE: ").append(Unzip.class).append(" zipfile [output-directory] [default-folder-as-zipfile(true/false)]").toString());
            return;
        }

        String outdir = null; 
        String pwd = null; //password

        if(args.length>1)
            outdir = args[1];

        if(args.length>2)
            pwd = args[2];

        try {
            String dir = unzip(args[0], outdir, pwd);
            System.out.println(new StringBuilder("Extract on ").append(dir).toString());
        }
        catch(Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static final String unzip(String fileZipped, String outdir, String password) throws Exception {
        ZipFile zip = new ZipFile(fileZipped);
        // Encrypted archives need a non-blank password and are rejected before any extraction;
        // unencrypted archives ignore the password entirely.
        if(zip.isEncrypted()) {
            if(password == null || password.trim().length() <= 0)
                throw new ZipException("Password not specified");
            zip.setPassword(password);
        }
        // A null output directory falls back to the JVM working directory, and that resolved path
        // is what main prints.
        if(outdir == null)
            outdir = System.getProperty("user.dir");
        zip.extractAll(outdir);
        return outdir;
    }
}
