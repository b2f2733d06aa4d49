/*
 * Sorts FileItem lists in place so that type, then file kind, then name decide the order.
 */
package com.selnolia.control.phone.browse.tool;

import com.selnolia.control.phone.browse.bean.FileItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.compare.PinyinCompareTool;

public class CompareTool {
    /**
     * Only way 0 is handled; any other value leaves the list as it was.
     */
    public static void compare(List<FileItem> list,int way){
        if (way == 0) {
            compareByName(list);
        }
    }

    public static void compareByName(List<FileItem> list){
        // Orders by getType ascending, then puts fileType 0 before every other file type, then
        // compares names with PinyinCompareTool; for equal types, f1 with fileType 0 and f2 with
        // fileType 2 gives -1, so f1 comes first.
        Collections.sort(list, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem f1, FileItem f2) {
                int result = f1.getType() - f2.getType();
                if (result != 0) {
                    return result;
                }
                if (f1.getFileType() == 0) {
                    return f2.getFileType() == 0 ? PinyinCompareTool.compareCharSequence(f1.getName(), f2.getName()) : -1;
                } else {
                    return f2.getFileType() == 0 ? 1 : PinyinCompareTool.compareCharSequence(f1.getName(), f2.getName());
                }
            }
        });
    }
}
