/*
 * Holds the relative path templates of the DSP endpoints. Each %s slot is filled positionally by
 * String.format in Api, so slot order must match the argument order there. getServiceUrl builds an
 * http base address from the device held by the application object, or returns an empty string
 * when there is none.
 */
package com.selnolia.control.phone.module.dsp.api;

import android.content.Context;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

public class DspConstant {

    /**
     * This template has no %s slot, and its first path segment differs from the other templates.
     */
    public static final String GET_DSP_LOUDNESS = "/ZidooMusicControl/v2/getDSPLoudnessList";
    public static final String GET_DSP_SOURCEIN_LIST = "/SelnoliaMusicControl/v2/getDSPSourceInList?isDSP=%s";

    public static final String SAVE_DSP_CONFIG = "/SelnoliaMusicControl/v2/saveDSPConfig?dspConfig=%s";
    public static final String GET_DSP_CONFIG_XY = "/SelnoliaMusicControl/v2/getDSPConfigXY?id=%s&isOverLine=%s&isRight=%s";
    public static final String GET_DSP_FIR_XY = "/SelnoliaMusicControl/v2/getDSPFirXY?id=%s&type=%s";
    public static final String GET_DSP_LHPF_XY = "/SelnoliaMusicControl/v2/getDSPLHpfXY?id=%s";
    public static final String GET_DSP_COMPRESS_XY = "/SelnoliaMusicControl/v2/getDSPCompressXY?id=%s";
    public static final String GET_DSP_GEQ_FILTER_LIST = "/SelnoliaMusicControl/v2/getDSPGEQFilterList?isDSP=%s";
    public static final String ADD_DSP_CONFIG = "/SelnoliaMusicControl/v2/addDSPConfig?isDSP=%s&name=%s";
    /**
     * Slots are limit, offset, isDSP in that order, matching the argument order of
     * getDSPConfigList.
     */
    public static final String GET_DSP_CONFIG_LIST = "/SelnoliaMusicControl/v2/getDSPConfigList?limit=%s&offset=%s&isDSP=%s";
    public static final String CHANGE_DSP_DELAY_VALUE = "/SelnoliaMusicControl/v2/changeDSPDelayValue?id=%s&type=%s&value=%s&isEdit=%s";
    /**
     * path is inserted as given, with no encoding step in Api.
     */
    public static final String IMPORT_DSP_FIR = "/SelnoliaMusicControl/v2/importDSPFir?id=%s&path=%s&type=%s";
    public static final String SET_DSP_SOURCE = "/SelnoliaMusicControl/v2/setDSPSource?id=%s&sourceType=%s&enable=%s&eqId=%s";
    public static final String GET_DSP_CURRENT_SOURCE = "/SelnoliaMusicControl/v2/getDSPCurrentSource?isDSP=%s";
    public static final String RESET_DSP = "/SelnoliaMusicControl/v2/resetDSP?id=%s&type=%s&isRight=%s";
    public static final String RENAME_DSP_CONFIG = "/SelnoliaMusicControl/v2/renameDSPConfig?id=%s&name=%s";
    public static final String DELETE_DSP_CONFIG = "/SelnoliaMusicControl/v2/deleteDSPConfig?id=%s";

    public static final String GET_DSP_TIP = "/SelnoliaMusicControl/v2/getDSPTip?type=%s";


    public static String getServiceUrl(Context context) {
        // The application context must be an App instance, otherwise the cast throws
        // ClassCastException.
        App app = (App) context.getApplicationContext();
        ZcpDevice device = app.getDevice();
        if (device != null) {
            return String.format("http://%s:%s", device.getHost(), device.getPort());
        } else {
            // With no device, the empty base leaves any path it is prepended to relative.
            return "";
        }
    }
}
