/*
 * Sorts file lists in place for display. Entries are grouped by item type, directories come before
 * files within a type, and names are ordered with a pinyin-aware comparison.
 */
package com.selnolia.control.file.browse.tool;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.compare.PinyinCompareTool;

public class CompareTool {

    public static void compare(List<FileItem> fileItems, int mSort) {
        // Only sort mode 0 is handled; any other value leaves the list in its current order.
        if(mSort==0){
            compareByName(fileItems);
        }
    }

    public static void compareByName(List<FileItem> fileItems) {
        Collections.sort(fileItems, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem myFile1, FileItem myFile2) {
                // Subtracting the type codes puts lower types first; types 1 and 3 give -2, so the
                // type-1 item comes first.
                int type = myFile1.getType() - myFile2.getType();
                if (type != 0) {
                    return type;
                }
                if (myFile1.getFileType() == FileItem.FILE_TYPE_DIR) {
                    if (myFile2.getFileType() == FileItem.FILE_TYPE_DIR) {
                        return PinyinCompareTool.compareCharSequence(myFile1.getName(),myFile2.getName());
                    }
                    return -1;
                } else {
                    if (myFile2.getFileType() == FileItem.FILE_TYPE_DIR) {
                        return 1;
                    }
                    return PinyinCompareTool.compareCharSequence(myFile1.getName(),myFile2.getName());
                }
            }
        });
    }
}
