package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * Reply of the DAC's getDacInfo: firmware version (ve), language (la), model, volume, output
 * (ot: selected port and its logos), source input (si), audio format (af: sample rate text and
 * MQA state), Bluetooth receiver (ble) and its playback (play).
 */
public class DacStatuBean {
    private String ve;
    private String la;
    private String model;
    private VolumeBean volume;
    private OtBean ot;
    private SiBean si;
    private AfBean af;
    private BleBean ble;
    private PlayBean play;

    public String getVe() {
        return ve;
    }

    public String getLa() {
        return la;
    }

    public String getModel() {
        return model;
    }

    public VolumeBean getVolume() {
        return volume;
    }

    public OtBean getOt() {
        return ot;
    }

    public SiBean getSi() {
        return si;
    }

    public AfBean getAf() {
        return af;
    }

    public BleBean getBle() {
        return ble;
    }

    public PlayBean getPlay() {
        return play;
    }

    /**
     * Volume: the level, its maximum, the text shown (dt) and mute (metu, 1 = muted).
     */
    public static class VolumeBean {
        private int volume;
        private int max;
        private String dt;
        private int metu;

        public int getVolume() {
            return volume;
        }

        public int getMax() {
            return max;
        }

        public String getDt() {
            return dt;
        }

        public int getMetu() {
            return metu;
        }
    }

    /**
     * Output: the index of the selected port (op) and the names of the logos to show.
     */
    public static class OtBean {
        private int op;
        private List<String> icons;

        public int getOp() {
            return op;
        }

        public List<String> getIcons() {
            return icons;
        }
    }

    /**
     * Source input: the index of the selected source.
     */
    public static class SiBean {
        private int ix;

        public int getIx() {
            return ix;
        }
    }

    /**
     * Audio format: the sample rate text (scode) and the MQA state (0 none, 1 MQA, 2 and 3 the
     * other MQA kinds).
     */
    public static class AfBean {
        private String scode;
        private int mqa;

        public String getScode() {
            return scode;
        }

        public int getMqa() {
            return mqa;
        }
    }

    /**
     * Bluetooth receiver: whether the DAC is in Bluetooth mode (isble), connected (con), its own
     * name (tname) and the connected phone's name (cname).
     */
    public static class BleBean {
        private int isble;
        private int con;
        private String tname;
        private String cname;

        public int getIsble() {
            return isble;
        }

        public int getCon() {
            return con;
        }

        public String getTname() {
            return tname;
        }

        public String getCname() {
            return cname;
        }
    }

    /**
     * Bluetooth playback: whether it is available (isen) and playing (p, 1 = playing).
     */
    public static class PlayBean {
        private int isen;
        private int p;

        public int getIsen() {
            return isen;
        }

        public int getP() {
            return p;
        }
    }
}
