package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.smb.SambaDevice;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Probes every address that shares the device's prefix up to its last dot for an open SMB port
 * (445, then 139) with a short connect timeout. Servers are listed by address only, without name
 * lookups, which is what makes this scan quick.
 */
public class QuickSambaScan extends SubnetSambaScan {

    private static final int[] SMB_PORTS = {445, 139};
    private static final int TIMEOUT = 300;

    QuickSambaScan(Context context, ZcpDevice device) {
        super(context, device);
    }

    @Override
    protected SambaDevice probe(String ip) {
        return isSmbOpen(ip) ? new SambaDevice(ip, "") : null;
    }

    private boolean isSmbOpen(String ip) {
        if (isStop()) {
            return false;
        }
        for (int port : SMB_PORTS) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
                return true;
            } catch (IOException e) {
                // closed or filtered: try the next port
            }
        }
        return false;
    }
}
