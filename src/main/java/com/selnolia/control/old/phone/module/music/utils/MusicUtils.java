/*
 * Helpers for playback state: one classifies how a new MusicState differs from an old one, and the
 * other fills title and artist TextViews from a state. compare needs a non-null new state, because
 * it calls n.getPlayingMusic() after the null check on the old state.
 */
package com.selnolia.control.old.phone.module.music.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;

public class MusicUtils {

    /**
     * 对比两个 MusicState
     *
     * @param n  新的 MusicState
     * @param so 旧的 MusicState
     * @return 0-相等，1-不等，但是正在播放的歌曲为同一首歌，2-不等，且正在播放的歌曲也是不同的
     */
    public static int compare(MusicState so, MusicState n) {
        if (so == null) {
            return 2;
        }
        final Music smp = so.getPlayingMusic();
        final Music nmp = n.getPlayingMusic();
        // Exactly one side playing gives 2; both sides playing nothing gives 0.
        if ((nmp == null) ^ (smp == null)) {
            return 2;
        } else if (nmp == null) {
            return 0;
        } else {
            if (nmp.getId() == smp.getId()) {
                // == binds tighter than ^, so the second test reads (old track null) ^ !(new track
                // null). It is true only when both tracks are null or both are non-null.
                if (so.getTrackIndex() == n.getTrackIndex() && (so.getPlayingTrack() == null) ^ (n.getPlayingTrack() == null) == false) {
                    return 0;
                }
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Without a playing music, the default name string is shown and artist is hidden. With a
     * playing track, the title shows the music and the artist line shows the track. Otherwise the
     * music's own artist is shown.
     */
    public static void setupTitleArtist(TextView title, TextView artist, MusicState state){
        Music playingMusic = state.getPlayingMusic();
        if(playingMusic == null){
            title.setText(R.string.old_app_music_name);
            artist.setVisibility(View.GONE);
        }else{
            artist.setVisibility(View.VISIBLE);
            Music playingTrack = state.getPlayingTrack();
            if(playingTrack != null){
                title.setText(playingMusic.getTitle());
                if (TextUtils.isEmpty(playingTrack.getArtist())) {
                    // Example: track number 3 titled "Intro" with no artist gives "3.Intro"; with
                    // artist "Band" it gives "3.Intro-Band".
                    artist.setText(String.format("%s.%s", playingTrack.getNumber(), playingTrack.getTitle()));
                } else {
                    artist.setText(String.format("%s.%s-%s", playingTrack.getNumber(), playingTrack.getTitle(), playingTrack.getArtist()));
                }
            }else{
                title.setText(playingMusic.getTitle());
                artist.setText(playingMusic.getArtist());
            }
        }
    }
}
