/*
 * Serializable record of an element with id, name, package name, action, version, launcher and a
 * tag bitfield, read and written through plain getters and setters. isSystemElement tests the tag
 * against TAG_SYSTEM_MASK, and toString prints every field on one line.
 */
package com.selnolia.control.old.phone.client.bean;

import java.io.Serializable;

public class ZcpElement implements Serializable, Comparable<ZcpElement> {
    /**
     * Fixed so serialized instances keep matching this class across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 系统元素标记
     */
    public static final int TAG_SYSTEM_MASK = 0x00F;

    private int id;
    private String name;
    private String packageName;
    private String action;
    /**
     * 插件版本
     */
    private int version;
    /**
     * 插件用于加载的luncher
     */
    private String launcher;
    /**
     * 标志，如:系统元素
     */
    private int tag;

    public ZcpElement() {

    }

    public ZcpElement(int id, String name, String packageName, String action, int version, String launcher, int tag) {
        super();
        this.id = id;
        this.name = name;
        this.packageName = packageName;
        this.action = action;
        this.version = version;
        this.launcher = launcher;
        this.tag = tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAction(String className) {
        this.action = className;
    }

    public String getAction() {
        return action;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * 是否系统元素
     */
    public boolean isSystemElement() {
        // Any set bit in the low four counts: tag 0x003 gives true, tag 0x010 gives false because
        // 0x010 & 0x00F is 0.
        return (tag & TAG_SYSTEM_MASK) != 0;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLauncher() {
        return launcher;
    }

    public void setLauncher(String luncher) {
        this.launcher = luncher;
    }

    @Override
    public String toString() {
        // The launcher field is printed under the label luncher.
        return "ZcpElement [id=" + id + ", name=" + name + ", packageName=" + packageName + ", action=" + action + ", version=" + version + ", luncher=" + launcher + ", tag=" + tag + "]";
    }

    @Override
    public int compareTo(ZcpElement even) {
        return 0;
    }
}
