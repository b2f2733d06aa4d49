/*
 * Gathers editing limits for DSP values: GEQ frequency and gain bounds at the top level, and unit,
 * step, minimum and maximum for volume, gain, Q, cutoff and the compressor in five inner classes.
 * Every field has a default, so a new GeqConfig already holds complete ranges. Each inner object
 * is created by a field initializer on its outer instance. DspConfigListBean carries one of these
 * as dspRange.
 */
package com.selnolia.control.phone.module.dsp.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class GeqConfig implements Serializable {
    /**
     * GEQ滤波器频点下限值
     */
    private double fcMin=20;
    /**
     * GEQ滤波器频点上限值
     */
    private double fcMax=20000;
    /**
     * GEQ滤波器增益上限值
     */
    private double geqBalanceMax=6;
    /**
     * GEQ滤波器增益下限值
     */
    private double geqBalanceMin=-6;

    /**
     *是否支持自定义中心频点
     */
    private boolean isSupportCustomFc = false;

    /**
     * These objects are created by field initializers, so their getters return non-null objects
     * unless a setter replaces them with null. The inner classes are not static, so each instance
     * needs an enclosing GeqConfig: code outside this class must write config.new Volume() rather
     * than new Volume().
     */
    private Volume volume = new Volume();
    private Gain gain = new Gain();
    private Q q = new Q();
    private LHPF lhpf = new LHPF();
    private Compress compress = new Compress();

    /**
     * The default band gain limits run from -6 to 6, a span of 12. They are stored apart from
     * Gain's limits of -15 to 15.
     */
    public double getGeqBalanceMax() {
        return geqBalanceMax;
    }

    public void setGeqBalanceMax(double geqBalanceMax) {
        this.geqBalanceMax = geqBalanceMax;
    }

    public double getGeqBalanceMin() {
        return geqBalanceMin;
    }

    public void setGeqBalanceMin(double geqBalanceMin) {
        this.geqBalanceMin = geqBalanceMin;
    }

    /**
     * Defaults to false when nothing writes the field.
     */
    public boolean isSupportCustomFc() {
        return isSupportCustomFc;
    }

    /**
     * The defaults of 20 and 20000 match LHPF's default cutoff limits, but the two pairs are
     * stored and changed separately.
     */
    public double getFcMin() {
        return fcMin;
    }

    public void setFcMin(double fcMin) {
        this.fcMin = fcMin;
    }

    public double getFcMax() {
        return fcMax;
    }

    public void setFcMax(double fcMax) {
        this.fcMax = fcMax;
    }

    public Volume getVolume() {
        return volume;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    public Gain getGain() {
        return gain;
    }

    public void setGain(Gain gain) {
        this.gain = gain;
    }

    public Q getQ() {
        return q;
    }

    public void setQ(Q q) {
        this.q = q;
    }

    public LHPF getLhpf() {
        return lhpf;
    }

    public void setLhpf(LHPF lhpf) {
        this.lhpf = lhpf;
    }

    public Compress getCompress() {
        return compress;
    }

    public void setCompress(Compress compress) {
        this.compress = compress;
    }

    /**
     * Volume limits. Reading range as the step its comment gives, the defaults of -30 to 12 at 0.1
     * give (12 - (-30)) / 0.1 = 420 steps, or 421 settable values.
     */
    public class Volume implements Serializable {
        /**
         * 音量单位
         */
        private String unit="dB";
        /**
         * 音量步进
         */
        private double range=0.1;
        /**
         * 音量下限值
         */
        private double min=-30.0;
        /**
         * 音量上限值
         */
        private double max=12.0;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getRange() {
            return range;
        }

        public void setRange(double range) {
            this.range = range;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }

    /**
     * Band gain limits. The defaults of -15 to 15 at a step of 0.1 give 300 steps, and 0 is
     * reached after 150 of them.
     */
    public class Gain implements Serializable {
        /**
         * 增益单位
         */
        private String gainUnit="dB";
        /**
         * 增益步进
         */
        private double gainRange=0.1;
        /**
         * 增益下限值
         */
        private double gainMin=-15.0;
        /**
         * 增益上限值
         */
        private double gainMax=15.0;

        public String getGainUnit() {
            return gainUnit;
        }

        public void setGainUnit(String gainUnit) {
            this.gainUnit = gainUnit;
        }

        public double getGainRange() {
            return gainRange;
        }

        public void setGainRange(double gainRange) {
            this.gainRange = gainRange;
        }

        public double getGainMin() {
            return gainMin;
        }

        public void setGainMin(double gainMin) {
            this.gainMin = gainMin;
        }

        public double getGainMax() {
            return gainMax;
        }

        public void setGainMax(double gainMax) {
            this.gainMax = gainMax;
        }
    }

    /**
     * Q limits. qMin 0 and qMax 100 at a step of 0.01 give 10000 steps. The accessor names keep a
     * lowercase q, as in getqMin.
     */
    public class Q implements Serializable {
        /**
         * Q值单位
         */
        private String qUnit="";
        /**
         * Q值步进
         */
        private double qRange=0.01;
        /**
         * Q下限值
         */
        private double qMin=0;
        /**
         * Q上限值
         */
        private double qMax=100;

        public String getqUnit() {
            return qUnit;
        }

        public void setqUnit(String qUnit) {
            this.qUnit = qUnit;
        }

        public double getqRange() {
            return qRange;
        }

        public void setqRange(double qRange) {
            this.qRange = qRange;
        }

        public double getqMin() {
            return qMin;
        }

        public void setqMin(double qMin) {
            this.qMin = qMin;
        }

        public double getqMax() {
            return qMax;
        }

        public void setqMax(double qMax) {
            this.qMax = qMax;
        }
    }

    /**
     * Cutoff frequency limits. The range of 20 to 20000 Hz at a step of 1 gives 19980 steps. The
     * fields begin with an uppercase LHPF, so the getters read getLHPFMin, not getLhpfMin.
     */
    public class LHPF implements Serializable {
        /**
         * 可调CutOffFrquency低通滤波器频点单位
         */
        private String LHPFUnit="Hz";
        /**
         * 可调CutOffFrquency低通滤波器频点步进
         */
        private double LHPFRange=1.0;
        /**
         * 可调CutOffFrquency低通滤波器频点下限值
         */
        private double LHPFMin=20.0;
        /**
         * 可调CutOffFrquency低通滤波器频点上限值
         */
        private double LHPFMax=20000.0;

        public String getLHPFUnit() {
            return LHPFUnit;
        }

        public void setLHPFUnit(String LHPFUnit) {
            this.LHPFUnit = LHPFUnit;
        }

        public double getLHPFRange() {
            return LHPFRange;
        }

        public void setLHPFRange(double LHPFRange) {
            this.LHPFRange = LHPFRange;
        }

        public double getLHPFMin() {
            return LHPFMin;
        }

        public void setLHPFMin(double LHPFMin) {
            this.LHPFMin = LHPFMin;
        }

        public double getLHPFMax() {
            return LHPFMax;
        }

        public void setLHPFMax(double LHPFMax) {
            this.LHPFMax = LHPFMax;
        }
    }

    /**
     * Compressor limits. Attack and release each span 1 to 256 ms at a step of 0.01, which is
     * 25500 steps. T spans -40 to 0 at 0.01, which is 4000 steps. R spans 0 to 100 at 0.1, which
     * is 1000 steps.
     */
    public class Compress implements Serializable {
        /**
         * attack单位
         */
        private String attackUnit="ms";
        /**
         * attack步进
         */
        private double attackRange=0.01;
        /**
         * attack下限值
         */
        private double attackMin=1.0;
        /**
         * attack上限值
         */
        private double attackMax=256.0;
        /**
         * release单位
         */
        private String releaseUnit="ms";
        /**
         * release步进
         */
        private double releaseRange=0.01;
        /**
         * release下限值
         */
        private double releaseMin=1.0;
        /**
         * release上限值
         */
        private double releaseMax=256.0;
        /**
         * T单位
         */
        private String tUnit="dB";
        /**
         * T步进
         */
        private double tRange=0.01;
        /**
         * T下限值
         */
        private double tMin=-40.0;
        /**
         * T上限值
         */
        private double tMax=0.0;
        /**
         * R单位
         */
        private String rUnit="";
        /**
         * R步进
         */
        private double rRange=0.1;
        /**
         * R下限值
         */
        private double rMin=0.0;
        /**
         * R上限值
         */
        private double rMax=100.0;
        /**
         * 压缩曲线颜色表
         */
        private List<String> colors= Arrays.asList("#2380FF", "#00C8E0", "#70D34D", "#E5A417", "#D2275B");


        public String getAttackUnit() {
            return attackUnit;
        }

        public void setAttackUnit(String attackUnit) {
            this.attackUnit = attackUnit;
        }

        public double getAttackRange() {
            return attackRange;
        }

        public void setAttackRange(double attackRange) {
            this.attackRange = attackRange;
        }

        public double getAttackMin() {
            return attackMin;
        }

        public void setAttackMin(double attackMin) {
            this.attackMin = attackMin;
        }

        public double getAttackMax() {
            return attackMax;
        }

        public void setAttackMax(double attackMax) {
            this.attackMax = attackMax;
        }

        public String getReleaseUnit() {
            return releaseUnit;
        }

        public void setReleaseUnit(String releaseUnit) {
            this.releaseUnit = releaseUnit;
        }

        public double getReleaseRange() {
            return releaseRange;
        }

        public void setReleaseRange(double releaseRange) {
            this.releaseRange = releaseRange;
        }

        public double getReleaseMin() {
            return releaseMin;
        }

        public void setReleaseMin(double releaseMin) {
            this.releaseMin = releaseMin;
        }

        public double getReleaseMax() {
            return releaseMax;
        }

        public void setReleaseMax(double releaseMax) {
            this.releaseMax = releaseMax;
        }

        /**
         * The accessors keep a lowercase t or r after get and set, as in gettMin and setrMax.
         */
        public String gettUnit() {
            return tUnit;
        }

        public void settUnit(String tUnit) {
            this.tUnit = tUnit;
        }

        public double gettRange() {
            return tRange;
        }

        public void settRange(double tRange) {
            this.tRange = tRange;
        }

        public double gettMin() {
            return tMin;
        }

        public void settMin(double tMin) {
            this.tMin = tMin;
        }

        public double gettMax() {
            return tMax;
        }

        public void settMax(double tMax) {
            this.tMax = tMax;
        }

        public String getrUnit() {
            return rUnit;
        }

        public void setrUnit(String rUnit) {
            this.rUnit = rUnit;
        }

        public double getrRange() {
            return rRange;
        }

        public void setrRange(double rRange) {
            this.rRange = rRange;
        }

        public double getrMin() {
            return rMin;
        }

        public void setrMin(double rMin) {
            this.rMin = rMin;
        }

        public double getrMax() {
            return rMax;
        }

        public void setrMax(double rMax) {
            this.rMax = rMax;
        }

        /**
         * Returns the held list itself. The default comes from Arrays.asList and is fixed at five
         * entries, so set works but add and remove throw UnsupportedOperationException. setColors
         * can replace it with any list.
         */
        public List<String> getColors() {
            return colors;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }
    }
}
