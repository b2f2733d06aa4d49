/*
 * Writes a playlist JSON string to a file under a hidden .plexlist folder on external storage, and
 * formats byte counts as readable sizes.
 */
package com.zalnorel.plexmusic.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class FileUtils {

    public static File buildPlexPlayListFile(String playListJson, String playListName){

        String folder = Environment.getExternalStorageDirectory()+"/.plexlist";

        File pathFolder = new File(folder);

        try {
            if (!pathFolder.exists()){
                pathFolder.mkdir();
            }

            // The name is joined without adding a separator, so it must begin with one; the
            // canonical-path check then returns null for any name that resolves outside the
            // folder, such as one containing "/../".
            folder = pathFolder.getPath() + playListName;

            File file = new File(folder);
            String basePath = pathFolder.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)){
                return null;
            }
            if (!file.exists()){
                file.createNewFile();
            }

            // FileWriter truncates existing content, so the file holds only this JSON; any
            // exception along the way returns null.
            FileWriter fw = new FileWriter(file);
            try {
                fw.write(playListJson);

                fw.flush();
            } finally {
                fw.close();
            }

            return file;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each unit step divides by 1024 and keeps two decimals: 1536 gives 1.50 KB and 1048576 gives
     * 1.00 M.
     */
    public static String formatFileSize(long size){
        String fileSize = "";
        if (size < 1024){
            fileSize = size + " B";

        } else if (size < 1024*1024){
            float kb = (float) size / 1024;
            fileSize = String.format("%.2f",kb) + " KB";

        } else if (size < 1024*1024*1024){
            float mb = (float) size / (1024*1024);
            fileSize = String.format("%.2f",mb) + " M";

        } else {
            float gb = (float) size / (1024*1024*1024);
            fileSize = String.format("%.2f",gb) + " G";
        }

        return fileSize;
    }
}
