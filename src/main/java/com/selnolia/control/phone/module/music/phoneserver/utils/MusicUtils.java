/*
 * Reads the phone's music library and offers display helpers for it. getAllLocalMusicsData queries
 * MediaStore on a new thread for audio flagged as music and turns each row with a positive
 * duration into a Song. It sorts the songs by name with PinyinCompareTool and passes them to
 * MusicCallBack on that background thread, or passes the partial list with false after an
 * exception. getAlbumPicture returns a 120x120 bitmap from embedded art or a drawable, and
 * formatTime renders milliseconds as m:ss.
 */
package com.selnolia.control.phone.module.music.phoneserver.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.garrotec.tool.compare.PinyinCompareTool;

public class MusicUtils {
    public static void getAllLocalMusicsData(Context context, MusicCallBack musicCallBack) {
        new Thread(() -> {
            List<Song> songsList = new ArrayList<>();

            Cursor cursor = null;//access sdcard
            try {
                //selection是过滤条件
                //selection	String：WHERE SQL查询条件。
                //selectionArgs	String[]：要执行的查询（即where中的?）
                cursor = context.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        MediaStore.Audio.Media.IS_MUSIC + " != ?",
                        new String[]{"0"},
                        null);
                // When the query returns null, the callback is never called.
                if (cursor != null) { //有音乐文件
                    while (cursor.moveToNext()) {
                        Song song = new Song();
                        //获取音乐的各项数据
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                        // A display name without a dot keeps the whole name and an empty music type.
                        int endMusicType = name.lastIndexOf(".");
                        if (endMusicType < 0) {
                            endMusicType = name.length();
                        }
                        String musicName = name.substring(0, endMusicType);
                        song.setName(musicName);
                        // The placeholder artist "<unknown>" becomes an empty singer.
                        if (artist.equals("<unknown>")) {
                            song.setSinger("");
                        } else {
                            song.setSinger(artist);
                        }
                        song.setPath(data);
                        song.setDuration(duration);
                        song.setSize(size);
                        // The type keeps its dot: "Song.mp3" yields name "Song" and type ".mp3".
                        String musicType = name.substring(endMusicType);
                        song.setMusicType(musicType);
                        // Rows with a duration of zero or less are dropped entirely.
                        if (duration > 0) {
                            // "Artist - Title.mp3" becomes singer "Artist" and name "Title",
                            // unless the singer starts with a digit, as in "01 - Intro.mp3". A
                            // failure part way through keeps whatever was already set. For "A - B
                            // - C.mp3" the title part "B" has no dot, so the singer becomes "A"
                            // but the name stays "A - B - C".
                            if (name.contains("-")) {
                                try {
                                    String[] singerAndMusic = name.split("-");
                                    String singer = singerAndMusic[0].trim();
                                    String musicName1 = singerAndMusic[1].trim();
                                    if (!isNumeric(String.valueOf(singer.charAt(0)))) {
                                        int endType = musicName1.lastIndexOf(".");
                                        song.setSinger(singer);
                                        musicName = musicName1.substring(0, endType);
                                        song.setName(musicName);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                            songsList.add(song);
                        }
                    }
                    //根据歌曲名称排序
                    Collections.sort(songsList, (o1, o2) -> {

                        String s1 = o1.getName();
                        String s2 = o2.getName();

                        return PinyinCompareTool.compareCharSequence(s1, s2);
                    });

                    // An exception thrown inside the callback is caught below and leads to a
                    // second call with false.
                    musicCallBack.loadMusicCallBack(songsList, true);
                }
            } catch (Exception e) {
                musicCallBack.loadMusicCallBack(songsList, false);
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).start();
    }

    /**
     * Only ASCII digits match, and the empty string also matches because * allows zero characters.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]*$");
        return pattern.matcher(str).matches();
    }

    public static Bitmap getAlbumPicture(Context context, String musicPath, int imageIndex) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        byte[] picture;
        try {
            // A path the retriever cannot open throws out of this method once release has run.
            mmr.setDataSource(musicPath);
            picture = mmr.getEmbeddedPicture();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null or undecodable picture falls through to the drawable branch.
        Bitmap bitmap = picture != null ? BitmapFactory.decodeByteArray(picture, 0, picture.length) : null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            //设置缩放比
            matrix.postScale((float)120 / (float)width, (float)120 / (float)height);
            //3.返回缩放后的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } else {
            if (imageIndex == 1) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_music);
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_music);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            //设置缩放比
            matrix.postScale((float)120 / (float)width, (float)120 / (float)height);
            //3.返回缩放后的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }
        return bitmap;
    }

    /**
     * time is in milliseconds: 125000 gives 2 minutes and 5 seconds, printed "2:05". Minutes are
     * never folded into hours.
     */
    public static String formatTime(int time) {
        int second=time/ 1000 % 60;
        int minute=time/ 1000/ 60;
        String strtime;
        if(second<10){
            strtime= minute+":0"+second;
        }else{
            strtime=minute+":"+second;
        }
        return strtime;
    }

    /**
     * Called on the loader's worker thread, not the main thread.
     */
    public interface MusicCallBack{
        void loadMusicCallBack(List<Song> songsList, boolean result);
    }
}
