package com.selnolia.control.phone.tool;

/**
 * The tool-package name of the helper that makes an instance of a class's i-th type argument
 * (TUtil.getT(this, 0) for an MVP screen's presenter, 1 for its model).
 */
public class TUtil extends com.zalnorel.mylibrary.utils.TUtil {
}
