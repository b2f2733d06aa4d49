/*
 * Describes a list of DSP configurations that arrives with a status, a limit, an offset and an
 * optional GeqConfig of value ranges, and defines the TYPE_ filter codes that each EQ band
 * carries. DspConfigBean holds one configuration: scalar settings, enable flags, paired EQ band
 * lists, GEQ gain lists and threshold/ratio pairs. AudioTunningEQListBean compares its own type
 * against the TYPE_ constants to decide whether its gain and its Q may be changed. DspConfigBean
 * and its element classes implement Serializable, so a configuration with its lists can pass
 * through Java serialization.
 */
package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DspConfigListBean extends BaseRespose {


    /**
     * status : OK
     * offset : 0
     * limit : 100
     * dspConfig : [{"id":0,"name":"AI WOOFER","type":-1},{"id":1,"name":"BOX","type":-1},{"id":6,"name":"FIR","type":-1},{"id":7,"name":"BIAS","type":1},{"id":8,"name":"POLY","type":1},{"id":9,"name":"Harmonic","type":1},{"id":10,"name":"Crossover","type":1},{"id":11,"name":"Panoramic","type":1},{"id":12,"name":"AI EQ","type":1},{"id":13,"name":"PEQ","type":1},{"id":14,"name":"GEQ","type":1},{"id":15,"name":"FIR","type":1},{"id":16,"name":"RoomGain","type":1}]
     */
    public static final int TYPE_THRU = 1;//通过
    /**
     * Codes 1 to 14 are compared against AudioTunningEQListBean.type. The sample's band types 2
     * and 3 fall in this set, while DspConfigBean.type uses other values such as -1.
     */
    public static final int TYPE_LOWPASS = 2;//低通
    public static final int TYPE_HIGHPASS = 3;//高通
    public static final int TYPE_BANDPASS = 4;//带通
    public static final int TYPE_NOTCH = 5;//陷波
    public static final int TYPE_PEAK = 6;//峰值
    public static final int TYPE_LOWSHELF = 7;//低架
    public static final int TYPE_HIGHSHELF = 8;//高架
    public static final int TYPE_ALLPASS = 9;//全通
    public static final int TYPE_1ST_LPF = 10;//一阶低通
    public static final int TYPE_1ST_HPF = 11;//一阶高通
    public static final int TYPE_1STSHL = 12;//一阶低架
    public static final int TYPE_1STSHH = 13;//一阶高架
    /**
     * 1STAPF is the only first-order code that the checks below leave editable for both gain and
     * Q.
     */
    public static final int TYPE_1STAPF = 14;//一阶全通

    @SerializedName("status")
    private String statusX;
    /**
     * Plain ints start at 0 when nothing sets them. The sample sends offset 0 and limit 100, and
     * no method in this class reads either value.
     */
    private int limit;
    private int offset;
    /**
     * The list of configurations has no initializer, so it stays null, rather than empty, until it
     * is set.
     */
    private List<DspConfigBean> dspConfig;
    /**
     * It has no initializer and stays null until set, so callers must check for null before
     * reading limits from it. GeqConfig's own defaults only exist once an instance has been
     * created.
     */
    private GeqConfig dspRange;

    public GeqConfig getDspRange() {
        return dspRange;
    }

    public void setDspRange(GeqConfig dspRange) {
        this.dspRange = dspRange;
    }

    public String getStatusX() {
        return statusX;
    }

    public void setStatusX(String statusX) {
        this.statusX = statusX;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<DspConfigBean> getDspConfig() {
        return dspConfig;
    }

    public void setDspConfig(List<DspConfigBean> dspConfig) {
        this.dspConfig = dspConfig;
    }

    /**
     * One DSP configuration. Each unsuffixed list has a Right-suffixed twin that is stored and set
     * separately, and every list stays null until it is set. The nested element classes also
     * implement Serializable, so Java serialization of this bean does not stop at them.
     */
    public static class DspConfigBean implements Serializable {



        /**
         * id : 6
         * name : F8C8F0F84E
         * type : 1
         * createTime : 1678698090000
         * isRight
         * audioThresholdRatios : [{"ratio":10,"threshold":-10},{"ratio":100,"threshold":0}]
         * audioTunningEQList : [{"bw":1,"bypass":false,"fc":20,"gain":0,"q":0,"type":2,"volume":0},{"bw":0,"bypass":false,"fc":20000,"gain":0,"q":0,"type":3,"volume":0},{"bw":10,"bypass":false,"fc":1000,"gain":0,"q":0.707,"type":2}]
         * attackTime : 0
         * balance : 0
         * biasGain : 1
         * enableCompress : true
         * enableEQ : true
         * enableFir : false
         * enableHpf : true
         * enableLHPF : true
         * enableLeftFir : false
         * enableLoudness : true
         * enableLpf : true
         * enableRightFir : false
         * eqGeqGainBeans : [{"freq":100,"gain":0},{"freq":125,"gain":0},{"freq":160,"gain":0},{"freq":200,"gain":0},{"freq":250,"gain":0},{"freq":315,"gain":0},{"freq":400,"gain":0},{"freq":500,"gain":0},{"freq":630,"gain":0},{"freq":800,"gain":0},{"freq":1000,"gain":0},{"freq":1250,"gain":0},{"freq":1600,"gain":0},{"freq":2000,"gain":0},{"freq":2500,"gain":0},{"freq":3150,"gain":0},{"freq":4000,"gain":0},{"freq":5000,"gain":0},{"freq":6300,"gain":0},{"freq":8000,"gain":0},{"freq":10000,"gain":0},{"freq":12500,"gain":0},{"freq":16000,"gain":0},{"freq":20000,"gain":0}]
         * eqType : 0
         * highFrequency : 22000
         * leftDelay : 0
         * loudness : 0
         * lowFrequency : 10
         * order : 30
         * releaseTime : 0
         * rightDelay : 0
         * settingType : 2
         * unit : 0
         */

        private int id;
        private String name;
        private int type;
        /**
         * A long is needed because the sample value 1678698090000 is larger than the int maximum
         * of 2147483647.
         */
        private long createTime;
        /**
         * These settings are doubles, so they may hold fractional values. The sample sends whole
         * numbers, such as highFrequency 22000 and lowFrequency 10.
         */
        private double attackTime;
        private double balance;
        private double biasGain;
        private double highFrequency;
        private double lowFrequency;
        private double releaseTime;


        /**
         * Whole-number settings. In the sample, order is 30, settingType is 2 and the rest are 0.
         */
        private int eqType;
        private int leftDelay;
        private int rightDelay;
        private int order;
        private int settingType;
        private int unit;
        private int loudness;

        /**
         * Each enable flag is false until it is set. enableGeq does not appear in the sample, so
         * it stays false unless it is sent or set.
         */
        private boolean enableCompress;
        private boolean enableEQ;
        private boolean enableFir;
        private boolean enableHpf;
        private boolean enableLHPF;
        private boolean enableLeftFir;
        private boolean enableLoudness;
        private boolean enableLpf;
        private boolean enableRightFir;
        private boolean enableGeq;
        /**
         * Graphic EQ gains, one entry per band. The sample carries 24 bands from 100 to 20000,
         * each with gain 0.
         */
        private List<EQGeqGainBean> eqGeqGainBeans;
        /**
         * The second GEQ gain list is reached only through setEqGeqGainBeansRight and
         * getEqGeqGainBeansRight, which sit at the end of the class.
         */
        private List<EQGeqGainBean> eqGeqGainBeansRight;

        /**
         * Threshold/ratio pairs. The sample pairs ratio 10 with threshold -10, and ratio 100 with
         * threshold 0.
         */
        private List<AudioThresholdRatiosBean> audioThresholdRatios;
        /**
         * EQ bands, each carrying a TYPE_ code that isCanModifyGain and isCanModifyQ check.
         * audioTunningEQListRight holds a second set of bands.
         */
        private List<AudioTunningEQListBean> audioTunningEQList;
        private List<AudioTunningEQListBean> audioTunningEQListRight;
        /**
         * This flag is a String, not a boolean, so compare it with equals. It starts as "0" until
         * it is set.
         */
        private String isRight = "0";
        /**
         * Starts true, whereas the enable flags start false. isDSP() and setDSP() expose it under
         * bean-style names.
         */
        private boolean isDSP=true;

        public boolean isDSP() {
            return isDSP;
        }

        public void setDSP(boolean DSP) {
            isDSP = DSP;
        }

        public List<EQGeqGainBean> getEqGeqGainBeans() {
            return eqGeqGainBeans;
        }

        public void setEqGeqGainBeans(List<EQGeqGainBean> eqGeqGainBeans) {
            this.eqGeqGainBeans = eqGeqGainBeans;
        }

        public boolean isEnableGeq() {
            return enableGeq;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setEnableGeq(boolean enableGeq) {
            this.enableGeq = enableGeq;
        }

        public double getAttackTime() {
            return attackTime;
        }

        public void setAttackTime(double attackTime) {
            this.attackTime = attackTime;
        }

        public double getBiasGain() {
            return biasGain;
        }

        public void setBiasGain(double biasGain) {
            this.biasGain = biasGain;
        }

        public boolean isEnableCompress() {
            return enableCompress;
        }

        public void setEnableCompress(boolean enableCompress) {
            this.enableCompress = enableCompress;
        }

        public boolean isEnableEQ() {
            return enableEQ;
        }

        public void setEnableEQ(boolean enableEQ) {
            this.enableEQ = enableEQ;
        }

        public boolean isEnableFir() {
            return enableFir;
        }

        public void setEnableFir(boolean enableFir) {
            this.enableFir = enableFir;
        }

        public boolean isEnableHpf() {
            return enableHpf;
        }

        public void setEnableHpf(boolean enableHpf) {
            this.enableHpf = enableHpf;
        }

        public boolean isEnableLHPF() {
            return enableLHPF;
        }

        public void setEnableLHPF(boolean enableLHPF) {
            this.enableLHPF = enableLHPF;
        }

        public boolean isEnableLeftFir() {
            return enableLeftFir;
        }

        public void setEnableLeftFir(boolean enableLeftFir) {
            this.enableLeftFir = enableLeftFir;
        }

        public boolean isEnableLoudness() {
            return enableLoudness;
        }

        public void setEnableLoudness(boolean enableLoudness) {
            this.enableLoudness = enableLoudness;
        }

        public boolean isEnableLpf() {
            return enableLpf;
        }

        public void setEnableLpf(boolean enableLpf) {
            this.enableLpf = enableLpf;
        }

        public boolean isEnableRightFir() {
            return enableRightFir;
        }

        public void setEnableRightFir(boolean enableRightFir) {
            this.enableRightFir = enableRightFir;
        }

        public int getEqType() {
            return eqType;
        }

        public void setEqType(int eqType) {
            this.eqType = eqType;
        }

        public double getHighFrequency() {
            return highFrequency;
        }

        public void setHighFrequency(double highFrequency) {
            this.highFrequency = highFrequency;
        }

        /**
         * The sample list contains id 0, so an id of 0 cannot be taken to mean the bean was never
         * filled.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLeftDelay() {
            return leftDelay;
        }

        public void setLeftDelay(int leftDelay) {
            this.leftDelay = leftDelay;
        }

        public int getLoudness() {
            return loudness;
        }

        public void setLoudness(int loudness) {
            this.loudness = loudness;
        }

        public double getLowFrequency() {
            return lowFrequency;
        }

        public void setLowFrequency(double lowFrequency) {
            this.lowFrequency = lowFrequency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public double getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(double releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getRightDelay() {
            return rightDelay;
        }

        public void setRightDelay(int rightDelay) {
            this.rightDelay = rightDelay;
        }

        /**
         * The sample list uses -1 and 1 here. Nothing in this class compares this field with the
         * TYPE_ constants, which are checked only on band types.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<AudioThresholdRatiosBean> getAudioThresholdRatios() {
            return audioThresholdRatios;
        }

        public void setAudioThresholdRatios(List<AudioThresholdRatiosBean> audioThresholdRatios) {
            this.audioThresholdRatios = audioThresholdRatios;
        }

        public List<AudioTunningEQListBean> getAudioTunningEQList() {
            return audioTunningEQList;
        }

        public void setAudioTunningEQList(List<AudioTunningEQListBean> audioTunningEQList) {
            this.audioTunningEQList = audioTunningEQList;
        }

        public int getSettingType() {
            return settingType;
        }

        public void setSettingType(int settingType) {
            this.settingType = settingType;
        }

        public List<AudioTunningEQListBean> getAudioTunningEQListRight() {
            return audioTunningEQListRight;
        }

        public void setAudioTunningEQListRight(List<AudioTunningEQListBean> audioTunningEQListRight) {
            this.audioTunningEQListRight = audioTunningEQListRight;
        }

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public void setEqGeqGainBeansRight(List<EQGeqGainBean> eqGeqGainBeansRight) {
            this.eqGeqGainBeansRight = eqGeqGainBeansRight;
        }

        public List<EQGeqGainBean> getEqGeqGainBeansRight() {
            return eqGeqGainBeansRight;
        }

        /**
         * One threshold/ratio pair. Its fields are public and also have accessors, so both forms
         * read and write the same storage, and no range is checked either way.
         */
        public static class AudioThresholdRatiosBean implements Serializable {

            /**
             * ratio : 10
             * threshold : -10
             */

            public AudioThresholdRatiosBean(double threshold, double ratio) {
                // The constructor takes threshold first and ratio second, the reverse of the
                // sample's key order. For example, new AudioThresholdRatiosBean(-10, 10) gives
                // threshold -10 and ratio 10.
                this.ratio = ratio;
                this.threshold = threshold;
            }

            public double threshold;
            public double ratio;

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }

            public double getThreshold() {
                return threshold;
            }

            public void setThreshold(double threshold) {
                this.threshold = threshold;
            }
        }

        /**
         * One EQ band with bw, fc, gain, q, a bypass flag, a volume and a TYPE_ code. Both
         * isCanModify methods derive their answer from the code alone.
         */
        public static class AudioTunningEQListBean implements Serializable {

            /**
             * bw : 1
             * bypass : false
             * fc : 20
             * gain : 0
             * q : 0
             * type : 2
             * volume : 0
             */

            private int bw;
            private boolean bypass;
            /**
             * fc, gain and q are doubles, so a q such as 0.707 from the sample keeps its fraction,
             * while bw and volume are ints.
             */
            private double fc;
            private double gain;
            private double q;
            private int type;
            private int volume;

            public int getBw() {
                return bw;
            }

            public void setBw(int bw) {
                this.bw = bw;
            }

            public boolean isBypass() {
                return bypass;
            }

            public void setBypass(boolean bypass) {
                this.bypass = bypass;
            }

            public double getFc() {
                return fc;
            }

            public void setFc(double fc) {
                this.fc = fc;
            }

            public double getGain() {
                return gain;
            }

            public void setGain(double gain) {
                this.gain = gain;
            }

            public double getQ() {
                return q;
            }

            public void setQ(double q) {
                this.q = q;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            /**
             * Returns false for THRU, LOWPASS, HIGHPASS, BANDPASS, NOTCH and the first-order LPF
             * and HPF. Every other code returns true, including 0 and other values outside 1 to
             * 14. For example, type 6 (PEAK) gives true and type 2 gives false.
             */
            public boolean isCanModifyGain() {
                int type = this.type;
                return type != TYPE_THRU && type != TYPE_LOWPASS && type != TYPE_HIGHPASS && type != TYPE_BANDPASS
                        && type != TYPE_NOTCH
                        && type != DspConfigListBean.TYPE_1ST_LPF
                        && type != DspConfigListBean.TYPE_1ST_HPF;
            }

            /**
             * Returns false only for THRU and the first-order codes 10 to 13. All other codes,
             * including 1STAPF and unknown values, return true. Type 12 gives false for Q but true
             * for gain, while type 2 gives true for Q but false for gain.
             */
            public boolean isCanModifyQ() {
                int type = this.type;
                // Every listed case falls through to the shared return false. A new code that
                // should lock Q must be added as another case label here.
                switch (type) {
                    case TYPE_THRU:
                    case DspConfigListBean.TYPE_1ST_LPF:
                    case DspConfigListBean.TYPE_1ST_HPF:
                    case DspConfigListBean.TYPE_1STSHL:
                    case DspConfigListBean.TYPE_1STSHH:
                        return false;
                }
                return true;
            }
        }
    }
}
