package com.selnolia.control.phone.tool;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Sends one Wake-on-LAN packet on its own thread, which keeps the network I/O off the main thread.
 */
public class WakeThread extends Thread {

	String macAddr = null;
	public WakeThread(String addr) {
		macAddr = addr;
	}

	@Override
	public void run() {
		super.run();
		wakeOnLan(macAddr);
	}

	public void wakeOnLan(String paraMacAddr) {
		DatagramSocket s = null;
		// A null address fails in split. The catch below only prints the exception.
		try {
			// 获取MAC地址字节数组
			byte[] macBytes = getMacBytes(paraMacAddr);
			// A MAC string that does not split into six parts sends nothing.
			if(macBytes == null) return;
			
			// 创建魔幻字节数组：6个0xFF+16个MAC地址
			byte[] bytes = new byte[6 + 16 * macBytes.length];
			// The packet is 6 + 16 × 6 = 102 bytes, with the MAC copied at offsets 6, 12, … 96.
			for (int i = 0; i < 6; i++) {
				bytes[i] = (byte) 0xff;
			}
			for (int i = 6; i < bytes.length; i += macBytes.length) {
				System.arraycopy(macBytes, 0, bytes, i, macBytes.length);
			}

			// 开始发送
			s = new DatagramSocket();
			// The packet is broadcast to every host on the local network on UDP port 9517.
			DatagramPacket p = new DatagramPacket(bytes,
					bytes.length,
					InetAddress.getByName("255.255.255.255"),
					9517);
			s.send(p);
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			if (s != null)
				s.close();
		}
	}

	/**
	 * 把一个字符串格式的MAC地址转为字节数组。
	 * 若分段数不是6或某段不是十六进制则返回null。
	 */
	private byte[] getMacBytes(String macStr) throws IllegalArgumentException {
		byte[] bytes = new byte[6];
		// Parts may be separated by ':' or '-', as in "AA-BB-CC-DD-EE-FF". Each part is parsed as
		// hex and the cast keeps the low 8 bits, so "1FF" gives 0xFF.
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
