/*
 * Zips a file or folder tree into an archive and unpacks an archive into a folder, using
 * java.util.zip streams and an 8192-byte buffer for each copy. zipFiles opens the output stream
 * and hands each item to addEntry, which recurses through folders and builds each entry name from
 * the path above it, so names stay relative to the source folder. unZipFile checks every entry's
 * resolved path against the target folder before it writes anything, then creates folders and
 * files as the entries arrive. The two public methods share no state and can be called in any
 * order.
 */
package com.nordatec.mnr.hism.app.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip压缩/解压
 */
public class ZipUtils {

    /**
     * 解压到目标文件夹
     *
     * @param zipPath     zip文件路径
     * @param outPath     解压目标文件夹
     * @param isOverwrite 已存在的文件是否覆盖
     */
    public static void unZipFile(String zipPath, String outPath, boolean isOverwrite) throws IOException {
        File outDir = new File(outPath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // Canonical form resolves "..", "." and links, and the trailing separator makes the prefix
        // test match only paths inside the folder. For outPath "/sd/out", an entry "../x" resolves
        // to "/sd/x", which fails the test and throws. An entry that resolves to the folder itself
        // also fails, because its path has no trailing separator.
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        // One buffer is reused for every entry in the archive.
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // 防止"../"跳出目标文件夹
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("非法的压缩包条目：" + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A skipped entry needs no draining, because getNextEntry moves past the rest of
                // its data.
                if (target.exists() && !isOverwrite) {
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // FileOutputStream truncates a file that already exists. Closing os does not close
                // zis, so the loop can go on to the next entry.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(target))) {
                    int len;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
    }

    /**
     * 把文件或文件夹（含子文件夹）压缩为zip
     */
    public static void zipFiles(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        if (!src.exists()) {
            throw new java.io.FileNotFoundException(srcPath);
        }
        // When src is a folder, its own name is not stored; only its children become top-level
        // entries. For a source "/data/a" holding "b/c.txt", the entries are "b/" and "b/c.txt".
        // An empty folder gives an archive with no entries.
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)))) {
            if (src.isDirectory()) {
                File[] files = src.listFiles();
                if (files != null) {
                    for (File f : files) {
                        addEntry(zos, f, "");
                    }
                }
            } else {
                addEntry(zos, src, "");
            }
        }
    }

    /**
     * parent is either "" or a prefix ending in "/". Each folder entry is written, with a trailing
     * "/" and no data, before its children, so on unzip the folder is created before its children
     * are.
     */
    private static void addEntry(ZipOutputStream zos, File file, String parent) throws IOException {
        String name = parent + file.getName();
        if (file.isDirectory()) {
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    addEntry(zos, f, name + "/");
                }
            }
            return;
        }
        // The file's bytes are streamed into the entry that is open, and closeEntry ends it before
        // the next putNextEntry.
        zos.putNextEntry(new ZipEntry(name));
        byte[] buffer = new byte[8192];
        try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
            int len;
            while ((len = is.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }
}
