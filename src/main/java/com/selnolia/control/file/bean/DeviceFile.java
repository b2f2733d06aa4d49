package com.selnolia.control.file.bean;

/**
 * One entry of a device's file list: its name and its type (0 folder, 1 music, 2 movie, 3 image,
 * 4 txt, 5 apk, 6 pdf, 7 doc, 8 xls, 9 ppt, 10 web, 11 zip; anything else is another file).
 */
public class DeviceFile {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
