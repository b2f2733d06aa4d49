/*
 * Helpers for the phone's local music. A background scan of the MediaStore audio table builds Song
 * objects, cleans up their name and singer, keeps only tracks with a positive duration, and sorts
 * them by name before handing the list to a MusicCallBack. Other helpers read embedded cover art
 * scaled to 120x120, falling back to the app icon, and format millisecond durations as m:ss.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garrotec.tool.compare.PinyinCompareTool;

public class MusicUtils {

    /**
     * Returns at once. The callback runs on the new worker thread, not the caller's: with true
     * after a full scan, or with false and the songs gathered so far if anything throws. If the
     * query returns a null cursor, the callback is never invoked.
     */
    public static void getAllLocalMusicsData(Context context, MusicCallBack loadBackResult) {
        new Thread(() -> {
            Cursor cursor = null;
            List<Song> list = new ArrayList<>();
            try {
                // Selects only rows whose IS_MUSIC flag is not 0, leaving out audio the media
                // store does not mark as music.
                cursor = context.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        MediaStore.Audio.Media.IS_MUSIC + " != ?",
                        new String[]{"0"},
                        null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        Song song = new Song();
                        // 文件名
                        String name = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        //歌手名
                        String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        //歌曲路径
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // 音乐时长
                        int duration = cursor.getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        //音乐大小
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                        // Splits the display name at its last dot: Song.mp3 gives the name Song
                        // and the type .mp3. A name with no dot keeps the whole name and gets an
                        // empty type.
                        int lastIndex = name.lastIndexOf(".");//获取后缀名前的分隔符"."在mp3Name字符串中的位置
                        if (lastIndex < 0) {
                            lastIndex = name.length();
                        }
                        song.setName(name.substring(0, lastIndex));
                        // The media store's <unknown> placeholder artist is stored as an empty
                        // singer.
                        if (singer.equals("<unknown>")) {
                            song.setSinger("");
                        } else {
                            song.setSinger(singer);
                        }
                        song.setPath(path);
                        song.setDuration(duration);
                        song.setSize(size);
                        song.setMusicType(name.substring(lastIndex));

                        // Entries with zero or negative duration are dropped here and never reach
                        // the list.
                        if (duration > 0) {
                            // For names like Artist - Title.mp3, the text before the first dash
                            // becomes the singer and the next piece, without its extension,
                            // becomes the title. This is skipped when the first piece starts with
                            // a digit, as in 01 - Title.mp3. A parse failure is caught and the
                            // song is still added; for A - B - C.mp3 the piece B has no dot, so
                            // the singer is replaced but the title is not.
                            if (name.contains("-")) {
                                //将歌曲信息转换成歌名和歌手名
                                try {
                                    String[] infoArr = name.split("-");
                                    String singerTemp = infoArr[0].trim();
                                    String songTemp = infoArr[1].trim();
                                    String firstTemp = String.valueOf(singerTemp.charAt(0));
                                    if (!MusicUtils.isNumeric(firstTemp)) {
                                        int lastIndex1 = songTemp.lastIndexOf(".");//获取后缀名前的分隔符"."在mp3Name字符串中的位置
                                        song.setSinger(singerTemp);
                                        song.setName(songTemp.substring(0, lastIndex1));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            list.add(song);
                        }
                    }
                    //排序
                    Collections.sort(list, new Comparator<Song>() {
                        @Override
                        public int compare(Song o1, Song o2) {
                            // Orders songs by name using PinyinCompareTool's character-sequence
                            // comparison.
                            return PinyinCompareTool.compareCharSequence(o1.getName(), o2.getName());
                        }
                    });

                    loadBackResult.loadMusicCallBack(list, true);
                }
            } catch (Exception e) {
                loadBackResult.loadMusicCallBack(list, false);
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).start();
    }

    public interface MusicCallBack {
        void loadMusicCallBack(List<Song> list, boolean isCallBackSuccess);
    }

    /**
     * Matches only ASCII digits; because of the *, the empty string also matches. The caller here
     * passes a single character.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static Bitmap getAlbumPicture(Context context, String songPath, int size) {
        MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
        Bitmap bitmap1;
        byte[] coverByte;
        try {
            // If setDataSource throws, the retriever is still released and the exception reaches
            // the caller.
            metaRetriver.setDataSource(songPath);
            coverByte = metaRetriver.getEmbeddedPicture();
        } finally {
            try {
                metaRetriver.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bitmap bitmap = coverByte != null ? BitmapFactory.decodeByteArray(coverByte, 0, coverByte.length) : null;
        if (bitmap != null) {
            int newWidth = 120;
            int newHeight = 120;
            // 计算缩放比例
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Separate x and y factors stretch any image to exactly 120x120, so the aspect ratio
            // is not kept: 600x400 scales by 0.2 and 0.3.
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } else {
            // Without embedded art, the app music icon is scaled to the same 120x120.
            Bitmap icon;
            if (size == 1) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.old_app_icon_music);
            } else {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.old_app_icon_music);
            }
            int newWidth = 120;
            int newHeight = 120;
            // 计算缩放比例
            int width = icon.getWidth();
            int height = icon.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            bitmap1 = Bitmap.createBitmap(icon, 0, 0, width, height, matrix, false);
        }
        return bitmap1;
    }

    /**
     * 时间转换
     *
     * @param time
     */
    public static String formatTime(int time) {
        // The input is milliseconds, truncated to whole seconds: 65432 gives 65 s, printed as 1:05
        // with the seconds padded to two digits. Minutes never roll over into hours, so 3725000
        // prints 62:05.
        time = time / 1000;
        if (time % 60 < 10) {
            return time / 60 + ":0" + (time % 60);
        } else {
            return time / 60 + ":" + (time % 60);
        }
    }

}
