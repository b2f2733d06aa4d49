/*
 * Turns the player's MusicState and Music data into on-screen text and visibility for title,
 * artist, album and format views, and decides whether a play-queue control is shown and rounded.
 * The setup methods read the playing music and prefer the playing track's artist when a track is
 * present. They write TextViews, then hide any view whose text came out empty. Format lines are
 * built by spendString, which joins the non-empty pieces with " | ", with formatTime supplying the
 * duration piece. compare classifies how two states differ, and isShowPlayQueue maps the device
 * app code and play-info flags to a ShowPlayQueueBean.
 */
package com.selnolia.control.phone.module.music.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.WebMusicType;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.bean.ShowPlayQueueBean;
import com.selnolia.control.phone.tool.Utils;

public class MusicUtils {
    /**
     * Returns 0 when the states match. Returns 1 when the same music id is playing but the track
     * index differs or only one state has a playing track. Returns 2 when the first state is null,
     * only one has playing music, or the ids differ. Two states with no playing music both count
     * as equal (0). Example: same id with track index 3 vs 4 gives 1.
     */
    public static int compare(MusicState musicState, MusicState musicState1) {
        if (musicState == null) {
            return 2;
        }
        Music playingMusic = musicState.getPlayingMusic();
        Music playingMusic1 = musicState1.getPlayingMusic();
        // XOR is true when exactly one side is null, so past this check both are null or both are
        // set.
        if (playingMusic == null ^ playingMusic1 == null) {
            return 2;
        }
        // Reached with a null here only when both sides are null, which counts as no change.
        if (playingMusic1 == null) {
            return 0;
        }
        if (playingMusic1.getId() == playingMusic.getId()) {
            return (musicState.getTrackIndex() == musicState1.getTrackIndex() && !(musicState.getPlayingTrack() == null ^ musicState1.getPlayingTrack() == null)) ? 0 : 1;
        }
        return 2;
    }

    /**
     * With no playing music, shows the no-info tip and hides the artist. Otherwise the title comes
     * from the playing music, and the artist comes from the playing track when one exists, else
     * from the music itself.
     */
    public static void setupTitleArtist(TextView titleText, TextView artistText, MusicState musicState) {
        Music playingMusic = musicState.getPlayingMusic();
        if (playingMusic == null) {
            titleText.setText(R.string.no_play_info_tips);
            artistText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            Music currentTrack = musicState.getPlayingTrack();
            if (currentTrack != null) {
                // The title is written only when it differs, so an unchanged title is not set
                // again on every state update.
                if (!playingMusic.getTitle().equals(titleText.getText().toString())) {
                    titleText.setText(playingMusic.getTitle());
                }
                artistText.setText(currentTrack.getArtist());
            } else {
                if (!playingMusic.getTitle().equals(titleText.getText().toString())) {
                    titleText.setText(playingMusic.getTitle());
                }
                artistText.setText(playingMusic.getArtist());
            }
            // Final visibility follows the text just written, so an empty artist hides the view
            // that was made visible above.
            artistText.setVisibility(artistText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Three-view form that also fills the album, always from the playing music; an empty title is
     * treated like no music. An exception while filling leaves the views as far as they got, and
     * the visibility checks below still run.
     */
    public static void setupTitleArtist(TextView titleText, TextView artistText, TextView albumText, MusicState musicState) {
        Music playingMusic = musicState.getPlayingMusic();
        if (playingMusic == null || TextUtils.isEmpty(playingMusic.getTitle())) {
            titleText.setText(R.string.no_play_info_tips);
            artistText.setVisibility(View.GONE);
            albumText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            albumText.setVisibility(View.VISIBLE);
            try {
                Music currentTrack = musicState.getPlayingTrack();
                if (currentTrack != null) {
                    if (!playingMusic.getTitle().equals(titleText.getText().toString())) {
                        titleText.setText(playingMusic.getTitle());
                    }
                    artistText.setText(currentTrack.getArtist());
                    albumText.setText(playingMusic.getAlbum());
                } else {
                    if (!playingMusic.getTitle().equals(titleText.getText().toString())) {
                        titleText.setText(playingMusic.getTitle());
                    }
                    artistText.setText(playingMusic.getArtist());
                    albumText.setText(playingMusic.getAlbum());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            artistText.setVisibility(artistText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            albumText.setVisibility(albumText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the title and, in the second view, the detailed format line that setupInfo builds with
     * its playing-bar styling.
     */
    public static void setupTitleInfo(TextView titleText, TextView infoText, MusicState musicState) {
        Music playingMusic = musicState.getPlayingMusic();
        if (playingMusic == null || TextUtils.isEmpty(playingMusic.getTitle())) {
            titleText.setText(R.string.no_play_info_tips);
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
            if (!playingMusic.getTitle().equals(titleText.getText().toString())) {
                titleText.setText(playingMusic.getTitle());
            }
            MusicUtils.setupInfo(infoText, playingMusic, true, true);
            infoText.setVisibility(infoText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void setupInfo(TextView textView, Music music) {
        setupInfo(textView, music, false);
    }

    public static void setupInfo(TextView textView, Music music, boolean detail) {
        setupInfo(textView, music, detail, false);
    }

    /**
     * Builds a format line from extension, sample rate, channels, bitrate, bit depth and duration,
     * and spendString drops empty pieces. The non-detail line omits the extension and uses the
     * sample rate as its prefix. List entries get no duration. Any exception is printed and the
     * view keeps its old text.
     */
    public static void setupInfo(TextView textView, Music music, boolean detail, boolean isPlayingBar) {
        try {
            String ext = music.getExtension();
            if (!TextUtils.isEmpty(ext)) {
                ext = ext.toUpperCase();
            }
            String channels = music.getChannels();
            String sampleRate = Utils.formatSampleRate(music.getSampleRateNumber());
            String bitrate = music.getBitrate();
            String bits = music.getBits();
            String time;
            if (music.isList()) {
                time = "";
            } else {
                time = formatTime(music.getDuration());
            }
            if (detail) {
                if (isPlayingBar) {
                    // When isTidalMusic holds and quality is "highres", the extension gets the
                    // prefix "MAX·", or becomes "MAX" when empty, and the text before the first "
                    // | " is coloured. If there is no separator, the plain line without "MAX" is
                    // written below instead.
                    if (music.isTidalMusic() && music.getAudioQuality().equals("highres")) {
                        String str = spendString("", TextUtils.isEmpty(ext) ? "MAX" : "MAX" + "·" + ext, sampleRate, channels, bitrate, bits, time);
                        int index = str.indexOf(" | ");
                        if (index != -1) {
                            SpannableStringBuilder builder = new SpannableStringBuilder(str);
                            int color = Color.parseColor("#f8d656");
                            // The span runs from 0 to the first separator, so only the leading
                            // "MAX" piece is coloured, e.g. "MAX·FLAC" in "MAX·FLAC | ...".
                            builder.setSpan(new ForegroundColorSpan(color), 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            textView.setText(builder);
                            return;
                        }
                    }
                    textView.setText(spendString("", ext, sampleRate, channels, bitrate, bits, time));

                } else {
                    textView.setText(spendString("", ext, sampleRate, channels, bitrate, bits, time));
                }
            } else {
                textView.setText(spendString(sampleRate, channels, bitrate, bits, time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter-row variant: an "iso" extension is shown as "SACD", the bitrate string is parsed as
     * a number before formatting, and music with isMQA set gets the mqa drawable at the right end
     * of the text.
     */
    public static void setupAdapterInfo(TextView textView, Music music) {
        try {
            String ext = music.getExtension();
            if (!TextUtils.isEmpty(ext)) {
                ext = ext.toUpperCase();
                if (ext.equalsIgnoreCase("iso")) {
                    ext = "SACD";
                }
            }
            String channels = music.getChannels();
            String sampleRate = Utils.formatSampleRate(music.getSampleRateNumber());
            String time;
            if (music.isList()) {
                time = "";
            } else {
                time = formatTime(music.getDuration());
            }
            // A missing or non-numeric bitrate is left out of the line.
            String bitrate = "";
            try {
                bitrate = com.zalnorel.mylibrary.utils.Utils.formatBitRate(Long.parseLong(music.getBitrate()));
            } catch (NumberFormatException e) {
                bitrate = "";
            }
            String str = spendString("", ext, sampleRate, channels, bitrate, music.getBits(), time);
            if (music.isMQA()) {
                Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.mqa);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Clears any badge left on this view by an earlier call.
                textView.setCompoundDrawables(null, null, null, null);
            }
            textView.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts milliseconds to m:ss with zero-padded seconds; minutes are not wrapped into hours,
     * and zero or negative input gives "". Example: 125000 gives time 125 and second 5, so "2:05";
     * 3725000 gives "62:05".
     */
    public static String formatTime(int duration) {
        if (duration <= 0) {
            return "";
        }
        int time = duration / 1000;
        int second = time % 60;
        if (second < 10) {
            return time / 60 + ":0" + time % 60;
        }
        return time / 60 + ":" + time % 60;
    }

    /**
     * Joins str and each non-empty info with " | ", skipping null or empty pieces, and appends two
     * spaces when anything was written. Example: spendString("", "FLAC", null, "", "2:05") returns
     * "FLAC | 2:05  "; input that is all empty returns str unchanged.
     */
    public static String spendString(String str, String... infos) {
        String temp = str;
        int size = infos.length;
        for (int i = 0; i < size; i++) {
            String info = infos[i];
            if (!TextUtils.isEmpty(info)) {
                if (!TextUtils.isEmpty(temp)) {
                    temp += " | ";
                }
                temp += info;
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            temp += "  ";
        }
        return temp;
    }

    /**
     * At app code 136 or above, VU mode gives a rounded control only for play type 8, visible only
     * outside detail. Without VU mode, any type except 4 is rounded and visible. Below 136 nothing
     * is rounded: VU mode shows it for type 8, type 5 defers to the music and its source, and any
     * other type shows it unless it is type 4.
     */
    public static ShowPlayQueueBean isShowPlayQueue(boolean isDetail, ZcpDevice device, MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfoBean, MusicState musicState) {
        ShowPlayQueueBean showPlayQueueBean = new ShowPlayQueueBean();
        Music playingMusic = musicState.getPlayingMusic();
        boolean isVis = false;
        boolean isRound = false;
        try {
            int appType = zalnoRelPlayInfoBean.getPlayTypeX();
            if (device.getAppCode() >= 136) {
                if (zalnoRelPlayInfoBean.isIsVuMode()) {
                    if (appType == 8) {
                        isRound = true;
                        isVis = !isDetail;
                    }
                } else if (appType != 4) {
                    isRound = true;
                    isVis = true;
                }
            } else if (zalnoRelPlayInfoBean.isIsVuMode()) {
                isVis = appType == 8;
            } else if (appType != 5) {
                isVis = appType != 4;
            } else {
                // Mixed music hides the queue. After that, one WebMusicType source makes
                // visibility follow isHasPlayQueue and another always hides it.
                isVis = !playingMusic.isMix();
                // a failure while checking the source keeps the mix-based visibility
                try {
                    if (WebMusicType.isNeteaseCloudMusic(playingMusic.getSourceType())) {
                        isVis = musicState.isHasPlayQueue();
                    } else if (WebMusicType.isRPStation(playingMusic.getSourceType())) {
                        isVis = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any rounding set before the failure is kept; only visibility is reset.
            isVis = false;
            e.printStackTrace();
        }
        showPlayQueueBean.setRound(isRound);
        showPlayQueueBean.setVis(isVis);
        return showPlayQueueBean;
    }

    /**
     * Non-detail form of the method above.
     */
    public static ShowPlayQueueBean isShowPlayQueue(ZcpDevice device, MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfoBean, MusicState musicState) {
        return isShowPlayQueue(false, device, zalnoRelPlayInfoBean, musicState);
    }
}
