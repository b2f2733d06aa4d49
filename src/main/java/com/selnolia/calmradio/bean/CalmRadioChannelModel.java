/*
 * Holds a channel list from the calmradioapi bean package; the setter stores the caller's list
 * reference as given, with no copy.
 */
package com.selnolia.calmradio.bean;

import com.selnolia.calmradioapi.bean.CalmRadioChannel;

import java.util.List;

public class CalmRadioChannelModel {
    private List<CalmRadioChannel> channels;

    public List<CalmRadioChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<CalmRadioChannel> channels) {
        this.channels = channels;
    }

}
