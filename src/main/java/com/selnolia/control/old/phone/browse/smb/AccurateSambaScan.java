package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.smb.SambaDevice;

import java.net.UnknownHostException;

import jcifs.netbios.NbtAddress;

/**
 * Sends a NetBIOS node status query to every address that shares the device's prefix up to its
 * last dot. Every host that answers with a file server name (suffix 0x20) is listed under that
 * name, so machines that are missing from the workgroup browse list are found as well.
 */
public class AccurateSambaScan extends SubnetSambaScan {

    private static final int FILE_SERVER = 0x20;

    AccurateSambaScan(Context context, ZcpDevice device) {
        super(context, device);
    }

    @Override
    protected SambaDevice probe(String ip) {
        if (isStop()) {
            return null;
        }
        try {
            NbtAddress[] names = NbtAddress.getAllByAddress(ip);
            for (NbtAddress name : names) {
                if (!name.isGroupAddress() && name.getNameType() == FILE_SERVER) {
                    SambaDevice device = new SambaDevice(ip, name.getHostName());
                    device.setUrl("smb://" + name.getHostName() + "/");
                    return device;
                }
            }
        } catch (UnknownHostException e) {
            // no NetBIOS answer from this address
        }
        return null;
    }
}
