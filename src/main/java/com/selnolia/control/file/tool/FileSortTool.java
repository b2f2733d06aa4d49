/*
 * Builds comparators for lists of FileItem, one factory for each sort code from NAME_AZ to
 * TYPE_DOWN. Every comparator first calls compareDirectory, so directory entries stay ahead of
 * files whatever order is chosen. It then compares its own key. The size, date and type
 * comparators fall back to ascending name order when their keys tie. Names are compared by passing
 * SortTool.toSortString of each name to PinyinCompareTool.compareCharSequence. Nothing here maps
 * the int constants to comparators, so callers choose the factory method themselves.
 */
package com.selnolia.control.file.tool;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;

import java.util.Comparator;

import org.garrotec.tool.compare.PinyinCompareTool;

public class FileSortTool {

    /**
     * 名字升序
     */
    public static final int NAME_AZ = 0;

    /**
     * 名字降序
     */
    public static final int NAME_ZA = 1;

    /**
     * 大小升序
     */
    public static final int SIZE_UP = 2;

    /**
     * 大小降序
     */
    public static final int SIZE_DOWN = 3;

    /**
     * 日期升序
     */
    public static final int DATE_UP = 4;

    /**
     * 日期降序
     */
    public static final int DATE_DOWN = 5;
    /**
     * 类型升序
     */
    public static final int TYPE_UP = 6;

    /**
     * 类型降序
     */
    public static final int TYPE_DOWN = 7;


    /**
     * Each call returns a new comparator: directories come first, then items in the order
     * compareCharSequence gives for their sort strings.
     */
    public static Comparator<FileItem> NameAZComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> NameZAComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // Only the name result is negated, not the directory check, so directories still
                // lead in descending name order.
                return -PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> FileSizeUpComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // Long.compare gives the sign without subtracting, so sizes of any magnitude
                // compare correctly. For example, 10 against 2000 gives -1, which puts the smaller
                // file first.
                value = Long.compare(left.getSize(), right.getSize());
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> FileSizeDownComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // The arguments are swapped instead of negating the result, so larger files come
                // first while the name tie-break below stays ascending. Two 500-byte files still
                // sort by name from A to Z.
                value = Long.compare(right.getSize(), left.getSize());
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> DateUpComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // Dates are compared as longs, so smaller values, meaning earlier dates, come
                // first.
                value = Long.compare(left.getDate(), right.getDate());
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> DateDownComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // The operands are swapped so later dates come first, and equal dates fall back to
                // ascending names.
                value = Long.compare(right.getDate(), left.getDate());
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }

    public static Comparator<FileItem> TypeUpComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // Type codes are compared by subtraction: types 2 and 5 give -3, which places type
                // 2 first. Two directories pass compareDirectory with 0, reach this line with
                // equal types and fall through to name order.
                value = left.getFileType() - right.getFileType();
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }


    public static Comparator<FileItem> TypeDownComparator() {
        return new Comparator<FileItem>() {

            @Override
            public int compare(final FileItem left, final FileItem right) {
                int value = compareDirectory(left, right);
                if (value != 0) {
                    return value;
                }
                // The reversed operands put higher type codes first, while names stay ascending
                // within a type.
                value = right.getFileType() - left.getFileType();
                if (value != 0) {
                    return value;
                }
                return PinyinCompareTool.compareCharSequence(SortTool.toSortString(left.getName()), SortTool.toSortString(right.getName()));
            }
        };
    }


    // Directories (file type 0) sort before all other entries
    private static int compareDirectory(final FileItem left, final FileItem right) {
        // Returns -1 when only left is a directory, 1 when only right is, and 0 when both or
        // neither are. A 0 leaves the decision to the caller's own key.
        if (left.getFileType() == FileItem.FILE_TYPE_DIR) {
            if (right.getFileType() == FileItem.FILE_TYPE_DIR) {
                return 0;
            }
            return -1;
        }
        if (right.getFileType() == FileItem.FILE_TYPE_DIR) {
            return 1;
        }
        return 0;
    }

}
