/*
 * Builds a zip archive from the command line. main scans flags first, then builds the input list
 * in one of two ways: with -dir it collects files from each directory through listfiles, and
 * otherwise it treats the non-option arguments as file paths. zip then streams every listed file
 * into one zip4j ZipOutputStream. All entries share one ZipParameters object, which uses deflate
 * at normal level and standard encryption when a password is given.
 */
package com.fs.dev.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.io.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class Zip {

    public static void main(String[] args) {

        // With fewer than two arguments only the usage text is printed; args[0] is the archive
        // name unless -f overrides it.
        if(args.length>1) {

            boolean fullpath=true;
            boolean recursive = true;
            String except = null;
            String accept = null;
            String zipfile = args[0];
            String pwd = null; //password
            java.util.Vector dirlist = null;

            // Each flag takes the following argument as its value when one exists; a repeated flag
            // keeps its last value, except -dir, which adds every value.
            for(int i=0, isz=args.length; i<isz; ++i) {
                String para = args[i];
                if(para.equalsIgnoreCase("-f")) {
                    if(args.length>(i+1))
                        zipfile=args[i+1];
                }
                else if(para.equalsIgnoreCase("-dir")) {
                    if(args.length>(i+1)) {
                        if(dirlist==null) dirlist = new java.util.Vector();
                        dirlist.addElement(args[i+1]);
                    }
                }
                else if(para.equalsIgnoreCase("-x")) {
                    if(args.length>(i+1))
                        except = args[i+1];
                }
                else if(para.equalsIgnoreCase("-a")) {
                    if(args.length>(i+1))
                        accept = args[i+1];
                }
                else if(para.equalsIgnoreCase("-r")) {
                    recursive=true;
                    // -r and -fp default to true and consume the next argument only if it doesn't
                    // start with '-'; Boolean.valueOf gives true only for "true" in any case, so
                    // "-r no" sets recursive to false.
                    if(args.length>(i+1) && args[i+1].charAt(0)!='-')
                        recursive=Boolean.valueOf(args[i+1]).booleanValue();
                }
                else if(para.equalsIgnoreCase("-fp")) {
                    fullpath=true;
                    if(args.length>(i+1) && args[i+1].charAt(0)!='-')
                        fullpath=Boolean.valueOf(args[i+1]).booleanValue();
                }
                else if(para.equalsIgnoreCase("-pwd")) {
                    if(args.length>(i+1))
                        pwd = args[i+1];
                }
            } //for

            try {
                String[] infiles = null;
                if(dirlist==null) {
                    java.util.Vector vec =new java.util.Vector();
                    // Starting at index 1 keeps args[0] out of the inputs; options and the
                    // argument after an option are skipped, so "out.zip a.txt -pwd s b.txt" yields
                    // {a.txt, b.txt}, while after -r or -fp a following argument beginning with
                    // '-' is kept as a file.
                    for(int i=1; i<args.length; ++i) {
                        String prev = args[i-1];
                        if(isOption(args[i]))
                            continue;
                        if(isOption(prev) && !((prev.equalsIgnoreCase("-r") || prev.equalsIgnoreCase("-fp")) && args[i].charAt(0)=='-'))
                            continue;
                        vec.addElement(args[i]);
                    }
                    infiles = new String[vec.size()];
                    vec.toArray(infiles);
                }
                else {
                    java.util.Vector vec =new java.util.Vector();
                    for(int i=0, isz=dirlist.size(); i<isz; ++i) {
                        String dir = (String) dirlist.elementAt(i);
                        File fd=new File(dir);
                        if(fd.exists())
                            listfiles(vec, fd, except, accept, recursive);
                        else 
                            System.out.println(new StringBuilder(String.valueOf(dir)).append(" does not exist.").toString());
                    }
                    // Here infiles stays null when no file was collected, which leads to the "No
                    // entry files found" message instead of an empty archive.
                    if(vec.size()>0) {
                        infiles = new String[vec.size()];
                        vec.toArray(infiles);
                    }
                }

                if(infiles!=null)
                    zip(zipfile, infiles, fullpath, pwd);
                else 
                    System.out.println("No entry files found");
            }
            catch(Throwable ex) {
                ex.printStackTrace();
            }
        }
        else {
            System.out.println(new StringBuilder("USAGE: ").append(Zip.class).toString());
            System.out.println("\t-f\tzipfile");
            System.out.println("\t-dir\tdirectory");
            System.out.println("\t-x\texcept-file");
            System.out.println("\t-a\taccept-file");
            System.out.println("\t-r\trecursive(true/false)");
            System.out.println("\t-pwd\tzip with password");
        }
    }

    private static boolean isOption(String para) {
        return para.equalsIgnoreCase("-f") || para.equalsIgnoreCase("-dir") || para.equalsIgnoreCase("-x")
            || para.equalsIgnoreCase("-a") || para.equalsIgnoreCase("-r") || para.equalsIgnoreCase("-fp")
            || para.equalsIgnoreCase("-pwd");
    }

    /**
     * Same as the five-argument form with no accept filter, so only the except filter applies.
     */
    public static void listfiles(java.util.List vec, File dir, String except, boolean recursive) throws Exception {
        listfiles(vec, dir, except, null, recursive);
    }

    /**
     * Matching is a plain substring test on the absolute path: a file containing accept is added,
     * and otherwise it is added only when except is set and absent. With accept ".txt" and except
     * "tmp", "a.log" is added and "tmp.log" is not; with accept alone, non-matching files are
     * dropped.
     */
    public static void listfiles(java.util.List vec, File dir, String except, String accept, boolean recursive) throws Exception {
        File[] fs = dir.listFiles();
        for(int i=0; i<fs.length; i++) {
            if(!fs[i].isFile()) continue;

            String fname = fs[i].getAbsolutePath();
            if(accept==null && except==null) {
                vec.add(fs[i].getAbsolutePath());
                continue;
            }

            boolean added = false;
            if(accept!=null) {
                if(fname.indexOf(accept)>=0) {
                    vec.add(fs[i].getAbsolutePath());
                    added = true;
                }
            }

            if(!added && except!=null) {
                if(fname.indexOf(except)<0)
                    vec.add(fs[i].getAbsolutePath());
            }
        }

        // Subdirectories are visited after all files of the current directory, so a directory's
        // own files precede its descendants in the list.
        if(recursive) {
            for(int i=0; i<fs.length; i++) {
                if(fs[i].isDirectory())
                    listfiles(vec, fs[i], except, accept, recursive);
            }
        }
    }

    // Strips a leading drive prefix (e.g. "C:\") from the path
    private static String extractPath(String filename) {
        // For example "C:\data\in" becomes "data\in"; a path whose first colon is at index 0 or
        // that has no colon, such as "/home/u", is returned unchanged.
        int idx=filename.indexOf(":");
        if(idx>0) { //:\ or :/
            filename = filename.substring(idx+1);
            if(filename.charAt(0) ==File.separatorChar)
                filename=filename.substring(1);
        }

        return filename;
    }

    public static final void zip(String zipfile, String[] infiles, boolean fullpath, String password) throws Exception {
        ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(new File(zipfile)));
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); // set compression level to normal compression
        // A null or whitespace-only password leaves encryption off.
        if(password!=null && password.trim().length()>0) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(password);
        }
        parameters.setIncludeRootFolder(fullpath);

        InputStream inputStream = null;

        try {
            byte[] buf=new byte[1024];
            for(int i =0; i<infiles.length; i++) {
                // Null, blank and nonexistent paths are skipped without any message.
                if(infiles[i]==null || infiles[i].trim().equals(""))
                    continue;
                File fi = new File(infiles[i]);
                if(!fi.exists()) {
                    continue;
                }

                System.out.println(new StringBuilder("Inflating ").append(infiles[i]).toString());
                // The shared parameters are rewritten per file, so each entry is stored under its
                // own parent path without the drive prefix; "C:\data\a.txt" goes under "data".
                // With fullpath false no root folder is set.
                if(fullpath) 
                    parameters.setRootFolderInZip(extractPath(fi.getAbsoluteFile().getParent()));

                // putNextEntry must open each entry before its bytes are written, and closeEntry
                // must end it before the next one; the content is copied in 1 KB chunks.
                outputStream.putNextEntry(fi, parameters);
                inputStream = new FileInputStream(infiles[i]);
                int len=0;
                while((len = inputStream.read(buf) )>0)
                    outputStream.write(buf, 0, len);

                outputStream.closeEntry();
                inputStream.close();
            }

            // finish writes the archive's closing records once all entries are done, before the
            // stream is closed.
            outputStream.finish();
        }
        finally {
            // If a copy fails midway, this block still closes the archive stream and the input
            // stream left open for the current file.
            if(outputStream!=null) try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(inputStream!=null) try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
