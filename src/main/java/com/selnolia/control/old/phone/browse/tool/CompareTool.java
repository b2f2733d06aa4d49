/*
 * Sorts FileItem lists in place; compare only handles type 0, and any other value leaves the list
 * unchanged. The name order compares getType first, then puts directory entries ahead of other
 * files, and finally compares names through PinyinCompareTool.
 */
package com.selnolia.control.old.phone.browse.tool;

import com.selnolia.control.old.phone.browse.bean.FileItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.compare.PinyinCompareTool;

public class CompareTool {

    public static void compare(List<FileItem> items, int compareType) {
        if (compareType == 0) {
            compareByName(items);
        }
    }

    public static void compareByName(List<FileItem> items) {
        Collections.sort(items, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem item1, FileItem item2) {
                // A lower type sorts first: with types 1 and 3 this gives -2, so item1 comes
                // before item2.
                final int dt = item1.getType() - item2.getType();
                if (dt != 0) return dt;
                // file type 0 (directories) sorts first
                if (item1.getFileType() == FileItem.FILE_TYPE_DIR) {
                    if (item2.getFileType() != FileItem.FILE_TYPE_DIR) {
                        return -1;
                    }
                } else {
                    if (item2.getFileType() == FileItem.FILE_TYPE_DIR) {
                        return 1;
                    }
                }
                // Name comparison is reached only when both items are directories or neither is.
                return PinyinCompareTool.compareCharSequence(item1.getName(), item2.getName());
            }
        });
    }
}
