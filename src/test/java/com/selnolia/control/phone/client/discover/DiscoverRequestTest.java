package com.selnolia.control.phone.client.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverRequestTest {

    @Test
    public void playerReplyBecomesDevice() {
        DiscoverRequest reply = new DiscoverRequest("REPLY\r\nuuid: u-1\r\nname: Living room\r\n"
                + "host: 127.0.0.1\r\nport: 9529\r\ntype: 1\r\ndType: 3\r\nisNewphone: 1\r\n\r\n");
        assertEquals(DiscoverRequest.REPLY, reply.getResultCode());
        ZcpDevice device = reply.toDevice();
        assertEquals("u-1", device.getUuid());
        assertEquals("Living room", device.getName());
        assertEquals("127.0.0.1", device.getHost());
        assertEquals(9529, device.getPort());
        assertEquals(1, device.getType());
        assertTrue(device.getIsNewphone());
    }

    @Test
    public void missingOrBadNumbersReadAsZero() {
        ZcpDevice device = new DiscoverRequest("JOIN\nport: x\nisNewphone: 2\nnoseparator\n").toDevice();
        assertEquals(0, device.getPort());
        assertEquals(0, device.getType());
        assertFalse(device.getIsNewphone());
    }
}
