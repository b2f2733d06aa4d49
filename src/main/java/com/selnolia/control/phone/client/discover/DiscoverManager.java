/*
 * Finds devices on the local network over UDP multicast. joinGroup starts a thread that opens a
 * MulticastSocket and joins the group. It announces JOIN, again after 2 s through the handler,
 * then loops receiving packets of up to 512 bytes. Each packet is queued in DiscoverReceiver,
 * which parses it on its own worker thread with DiscoverRequest and skips the app's own uuid. It
 * adds server devices on JOIN or REPLY and removes devices on LEAVE. List changes are posted to
 * DiscoverHandler, which calls the listener on the handler's thread. stop sets mStop, cancels the
 * pending re-announce, and sends LEAVE and closes the socket on another thread.
 */
package com.selnolia.control.phone.client.discover;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.tool.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.garrotec.tool.Toolc;

/**
 * 设备发现模型
 * 负责发现设备
 * 
 */
public class DiscoverManager
{
	private static final String DISCOVER_HOST = "239.39.3.9"; // 组播地址
	private static final int DISCOVER_PORT = 18239; // 组播端口
	private static final String TAG = "DiscoverModel";
	private Context mContext;
	/**
	 * Volatile because the joinGroup thread writes it and the leaveGroup and announcement threads
	 * read it.
	 */
	private volatile MulticastSocket mDiscoverSocket = null;
	private InetAddress mDiscoverAddress = null;
	private DiscoveryListener mDiscoverListener = null;
	/**
	 * Shared between threads and guarded by synchronized(this) in addDevice and remove; getDevices
	 * hands out this same list.
	 */
	private ArrayList<ZcpDevice> mDevices = new ArrayList<>();
	private DiscoverReceiver mReceiver = new DiscoverReceiver();
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs DiscoverManager;
	 * listener callbacks and the delayed JOIN run there.
	 */
	private DiscoverHandler mHandler = new DiscoverHandler();
	/**
	 * Starts true. joinGroup clears it and stop sets it; the receive loop and the receiver worker
	 * both check it to quit.
	 */
	private volatile boolean mStop = true;
	private String mHost = null;
	private String mUuid = null;

	/**
	 * 构造函数
	 * 
	 * @param context 上下文
	 */
	public DiscoverManager(Context context)
	{
		mContext = context;
	}

	/**
	 * 设置发现设备的监听
	 * <p/>
	 * 只接受服务器设备
	 * 
	 * @param listener 监听接口
	 */
	public void setDiscoveryListener(DiscoveryListener listener)
	{
		mDiscoverListener = listener;
	}

	/**
	 * 停止发现设备
	 */
	public void stop()
	{
		mStop = true;
		// Cancels the second JOIN if stop comes within 2 seconds of joining.
		mHandler.removeMessages(DiscoverHandler.DELAY_JOIN);
		leaveGroup();
	}

	/**
	 * 判断是否停止了循环查询
	 * 
	 * @return 停止了返回true,否则返回false
	 */
	public boolean isStop()
	{
		return mStop;
	}

	/**
	 * 获取本地IP地址
	 * 
	 * @return IP地址
	 */
	private String getHost()
	{
		if (mHost == null)
		{
			// Looked up once and cached for all later announcements.
			mHost = Toolc.getWifiIP(mContext);
		}
		return mHost;
	}

	/**
	 * 获取本地UUID地址
	 * 
	 * @return UUID地址
	 */
	private String getUuid()
	{
		if (mUuid == null)
		{
			mUuid = Utils.getUuid(mContext);
		}
		return mUuid;
	}

	/**
	 * 获取设备列表
	 * 
	 * @return 设备列表
	 */
	public ArrayList<ZcpDevice> getDevices()
	{
		return mDevices;
	}

	/**
	 * 加入组播发现设备
	 */
	public void joinGroup()
	{
		mStop = false;
		// 在子线程中创建socket, 每次joinGroup都使用新的socket
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					mDiscoverAddress = InetAddress.getByName(DISCOVER_HOST);
					MulticastSocket socket = new MulticastSocket(DISCOVER_PORT);
					mDiscoverSocket = socket;
					if (mStop)
					{
						// stop() may have run before the socket existed.
						socket.close();
						return;
					}
					mDiscoverSocket.joinGroup(mDiscoverAddress);
					// 发送加入通知, 并在一段时间后再次通知
					delayNotifyJoin();
					while (!mStop)
					{
						DatagramPacket packet;
						try
						{
							// A fresh buffer for each packet, because the packet is handed to
							// another thread and a reused buffer would be overwritten by the next
							// receive. Datagrams longer than 512 bytes are truncated.
							byte[] buffer = new byte[512];
							packet = new DatagramPacket(buffer, buffer.length);
							mDiscoverSocket.receive(packet);
							mReceiver.receive(packet);
						} catch (IOException e)
						{
							// Receive errors are logged, and the loop then checks mStop again.
							e.printStackTrace();
						}
					}
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 发送上线通知, 延时一段时间后再次发送
	 */
	private void delayNotifyJoin()
	{
		new Thread(new PurposeRunnable(DiscoverRequest.JOIN)).start();
		// The second JOIN is sent 2000 ms later when the handler gets DELAY_JOIN.
		mHandler.sendEmptyMessageDelayed(DiscoverHandler.DELAY_JOIN, 2000);
	}

	/**
	 * 离开组播
	 */
	private void leaveGroup()
	{
		if (mDiscoverSocket != null)
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// LEAVE is sent on this thread before leaving the group, so it goes out
						// while the socket is still open; the socket is closed in finally.
						new PurposeRunnable(DiscoverRequest.LEAVE).run();
						mDiscoverSocket.leaveGroup(mDiscoverAddress);
					} catch (Exception e)
					{
						Log.e("leaveGroup", "leaveGroup", e);
					}finally {
						 mDiscoverSocket.close();
					}
				}
			}).start();
		}
	}

	/**
	 * 添加设备
	 * 
	 * @param device 设备
	 */
	private void addDevice(ZcpDevice device)
	{
		synchronized (this)
		{
			// Deduplicates by uuid: the first announcement wins, and later ones with changed
			// fields do not update the stored device.
			boolean flag = false;
			for (ZcpDevice d : mDevices)
			{
				if (d.getUuid().equals(device.getUuid()))
				{
					flag = true;
					break;
				}
			}
			if (flag == false)
			{
				mDevices.add(device);
				// Sent through the handler so the listener runs on the handler's thread, not on
				// the receiver worker.
				mHandler.obtainMessage(DiscoverHandler.ON_DEVICE_ADD, device).sendToTarget();
			}
		}
	}

	/**
	 * 移除设备
	 * 
	 * @param uuid uuid
	 */
	private void remove(String uuid)
	{
		synchronized (this)
		{
			for (Iterator<ZcpDevice> iterator = mDevices.iterator(); iterator.hasNext();)
			{
				ZcpDevice device = iterator.next();
				if (device.getUuid().equals(uuid))
				{
					iterator.remove();
					mHandler.obtainMessage(DiscoverHandler.ON_DEVICE_REMOVED, device).sendToTarget();
					// Stops at the first match, since addDevice never stores two devices with the
					// same uuid.
					break;
				}
			}
		}
	}

	/**
	 * 发送通知消息的线程运行接口
	 */
	private class PurposeRunnable implements Runnable
	{
		/**
		 * 目的
		 */
		private String purpose;

		/**
		 * 构造函数
		 * 
		 * @param purpose 目的
		 */
		PurposeRunnable(String purpose)
		{
			this.purpose = purpose;
		}

		@Override
		public void run()
		{
			try
			{
				// Text format: the purpose on the first line, then "key: value" lines, each ending
				// in CRLF, and a blank line at the end. DiscoverRequest parses this by splitting
				// on the first colon and skipping one character after it.
				String msg = purpose + "\r\n";
				msg += "uuid: " + getUuid() + "\r\n";
				msg += "type: 2\r\n";
				msg += "host: " + getHost() + "\r\n";
				msg += "port: " + DISCOVER_PORT + "\r\n";
				msg += "\r\n";
				byte[] buffer = msg.getBytes();
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length, mDiscoverAddress, DISCOVER_PORT);
				mDiscoverSocket.send(packet);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 发现设配接收类
	 */
	private class DiscoverReceiver implements Runnable
	{
		/**
		 * A concurrent queue because the receive thread offers packets while the worker polls
		 * them.
		 */
		private Queue<DatagramPacket> packets = new LinkedBlockingDeque<DatagramPacket>();
		private boolean isExecuting = false;

		/**
		 * At most one worker thread runs at a time; isExecuting is only changed under this
		 * object's lock.
		 */
		void receive(DatagramPacket packet)
		{
			packets.offer(packet);
			synchronized (this)
			{
				if (isExecuting)
				{
					return;
				}
				isExecuting = true;
			}
			new Thread(this).start();
		}
		@Override
		public void run()
		{
			while (true)
			{
				DatagramPacket packet = packets.poll();
				if (packet == null)
				{
					break;
				}

				// Once stopped, the worker drops the packets still queued.
				if (mStop)
				{
					break;
				}

				try
				{
					final String result = new String(packet.getData(), 0, packet.getLength());
					final DiscoverRequest request = new DiscoverRequest(result);
					String uuid = request.get("uuid");
					if (uuid == null)
					{
						Log.e(TAG, "Parse message error", new Exception("Cannot get the uuid"));
						continue;
					}
					else if (uuid.equals(getUuid()))
					{
						// The app's own announcements can arrive on the same socket, and are
						// skipped.
						continue;
					}
					switch (request.getResultCode())
					{
					case DiscoverRequest.JOIN:
					case DiscoverRequest.REPLY:
						ZcpDevice device = request.toDevice();
						// Only server devices are kept; other senders are ignored even on JOIN.
						if (device.isServer())
						{
							addDevice(device);
						}
						break;
					case DiscoverRequest.LEAVE:
						remove(uuid);
						break;
					default:
						break;
					}
				} catch (NumberFormatException e)
				{
					Log.e(TAG, "Discover Receiver", e);
				}
			}
			// Checked again under the lock after the loop: a packet offered after the last poll,
			// while isExecuting was still true, would otherwise wait, so a new worker is started
			// for it.
			synchronized (this)
			{
				isExecuting = false;
				if (!packets.isEmpty() && !mStop)
				{
					isExecuting = true;
					new Thread(this).start();
				}
			}
		}
	}

	private class DiscoverHandler extends Handler
	{
		static final int DELAY_JOIN = 5;
		static final int ON_DEVICE_ADD = 2;
		static final int ON_DEVICE_REMOVED = 3;

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case DELAY_JOIN:
				new Thread(new PurposeRunnable(DiscoverRequest.JOIN)).start();
				break;
			case ON_DEVICE_ADD:
				if (mDiscoverListener != null)
				{
					mDiscoverListener.onDeviceAdded((ZcpDevice)msg.obj);
				}
				break;
			case ON_DEVICE_REMOVED:
				if (mDiscoverListener != null)
				{
					mDiscoverListener.onDeviceRemoved((ZcpDevice)msg.obj);
				}
				break;
			}
			super.handleMessage(msg);
		}
	}

}
