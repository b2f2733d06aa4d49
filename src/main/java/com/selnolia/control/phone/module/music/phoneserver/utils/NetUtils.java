package com.selnolia.control.phone.module.music.phoneserver.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The phone's own address on the local network, which the player uses to fetch the phone's songs.
 */
public class NetUtils {

    /**
     * The first site-local IPv4 address of an interface that is up (Wi-Fi or Ethernet); any other
     * IPv4 address that is not a loopback if there is none; "" if the phone has no network.
     */
    public static String getIpAddress() {
        String fallback = "";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (address.isSiteLocalAddress()) {
                            return address.getHostAddress();
                        }
                        if (fallback.isEmpty()) {
                            fallback = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return fallback;
    }
}
