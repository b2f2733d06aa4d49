/*
 * Wakes a machine by Wake-on-LAN from a background thread: the constructor keeps a MAC string,
 * run() hands it to wakeOnLan, which turns it into six bytes with getMacBytes, builds the magic
 * packet and broadcasts it once over UDP.
 */
package com.selnolia.control.old.phone.tool;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class WakeThread extends Thread {

    String macAddr = null;

    public WakeThread(String macAddr) {
        this.macAddr = macAddr;
    }

    @Override
    public void run() {
        super.run();
        wakeOnLan(macAddr);
    }


    public void wakeOnLan(String macAddr) {
        DatagramSocket ds = null;
        DatagramPacket dp;
        try {
            // Null means the MAC string did not split into six hex fields, so nothing is sent; a
            // null string makes split throw, and the last catch prints that.
            byte[] bt = getMacBytes(macAddr);
            if(bt == null){
                return ;
            }
            // Magic packet: 6 bytes of 0xff followed by the MAC address repeated 16 times
            byte[] bb = new byte[6 + 16 * bt.length];
            for (int i = 0; i < 6; i++) {
                bb[i] = (byte) 0xff;
            }
            // With a 6-byte MAC the array is 102 bytes and the copies land at offsets 6, 12, ...
            // 96, which fills it exactly.
            for (int i = 6; i < bb.length; i += bt.length) {
                System.arraycopy(bt, 0, bb, i, bt.length);
            }
            ds = new DatagramSocket();
            dp = new DatagramPacket(bb, bb.length, InetAddress.getByName("255.255.255.255"), 9517);
            ds.send(dp);
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
    }

    private byte[] getMacBytes(String macStr)throws IllegalArgumentException {
        byte[] bytes = new byte[6];
        String[] hex = macStr.split("(\\:|\\-)");
        if (hex.length != 6) {
            return null;
        }
        try {
            for (int i = 0; i < 6; i++) {
                bytes[i] = (byte) Integer.parseInt(hex[i], 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }
}
