/*
 * Groups one MusicQualityInfo slot per quality tier for a track. Each slot is independent and
 * stays null unless set, so a caller choosing the best available tier has to null-check every slot
 * in its own order.
 */
package com.zalnorel.neteaseapi.bean;

public class MusicQualityType {

    /**
     * sqMusic and hrMusic capitalize "Music", while hmusic, mmusic and lmusic do not. The
     * accessors follow each field's exact casing (getSqMusic and getHmusic), so keep both sides
     * matching if a name changes.
     */
    private MusicQualityInfo sqMusic;
    private MusicQualityInfo hmusic;
    private MusicQualityInfo mmusic;
    private MusicQualityInfo lmusic;
    private MusicQualityInfo hrMusic;
    private MusicQualityInfo dolbyMusic;
    private MusicQualityInfo jyMasterMusic;
    private MusicQualityInfo jyEffectMusic;
    private MusicQualityInfo skMusic;

    public MusicQualityInfo getSqMusic() {
        return sqMusic;
    }

    public void setSqMusic(MusicQualityInfo sqMusic) {
        this.sqMusic = sqMusic;
    }

    public MusicQualityInfo getHrMusic() {
        return hrMusic;
    }

    public void setHrMusic(MusicQualityInfo hrMusic) {
        this.hrMusic = hrMusic;
    }

    public MusicQualityInfo getDolbyMusic() {
        return dolbyMusic;
    }

    public void setDolbyMusic(MusicQualityInfo dolbyMusic) {
        this.dolbyMusic = dolbyMusic;
    }

    public MusicQualityInfo getJyMasterMusic() {
        return jyMasterMusic;
    }

    public void setJyMasterMusic(MusicQualityInfo jyMasterMusic) {
        this.jyMasterMusic = jyMasterMusic;
    }

    public MusicQualityInfo getJyEffectMusic() {
        return jyEffectMusic;
    }

    public void setJyEffectMusic(MusicQualityInfo jyEffectMusic) {
        this.jyEffectMusic = jyEffectMusic;
    }

    public MusicQualityInfo getSkMusic() {
        return skMusic;
    }

    public void setSkMusic(MusicQualityInfo skMusic) {
        this.skMusic = skMusic;
    }

    public MusicQualityInfo getHmusic() {
        return hmusic;
    }

    public void setHmusic(MusicQualityInfo hmusic) {
        this.hmusic = hmusic;
    }

    public MusicQualityInfo getMmusic() {
        return mmusic;
    }

    public void setMmusic(MusicQualityInfo mmusic) {
        this.mmusic = mmusic;
    }

    public MusicQualityInfo getLmusic() {
        return lmusic;
    }

    public void setLmusic(MusicQualityInfo lmusic) {
        this.lmusic = lmusic;
    }
}
