/*
 * Plex library checks: matching a section against the server's directory list or against locally
 * stored devices, deciding whether an episode list has any watch progress or one episode is
 * finished, and confirming through the database that every directory has a stored entry for an
 * account.
 */
package com.zalnorel.plexmusic.utils;

import android.text.TextUtils;

import com.zalnorel.plexapi.bean.PlexDeviceDirectory;
import com.zalnorel.plexapi.bean.PlexDeviceDirectoryDao;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexapi.bean.dto.DirectoryDTO;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.mylibrary.database.DatabaseManager;

import java.util.List;

public class PlexMediaTool {

    public static boolean findInServerSection(String sectionName, List<DirectoryDTO> directoryList){
        for (DirectoryDTO dto : directoryList) {
            // An empty or null name matches the first entry, so with such a name only an empty
            // list gives false.
            if (TextUtils.isEmpty(sectionName) || sectionName.equals(dto.getUuid())){
               return true;
            }
        }

        return false;
    }

    public static boolean findLocalHasAddSection(String addMode,String accountUUID,List<PlexDeviceInfo> localSectionList){
        for (PlexDeviceInfo info: localSectionList) {
            if (addMode.equals(info.getType()) && accountUUID.equals(info.getAccountUUID())){
                return true;
            }
        }

        return false;
    }


    public static boolean checkEpisodeIsPlayed(List<MetadataDTO> metadatas){

       boolean isPlayed = false;

        for (MetadataDTO metadata : metadatas) {
           if (metadata.getViewOffset() > 0){
               isPlayed = true;
               break;
           }
        }

        return isPlayed;
    }


    public static boolean checkAllDirectoryIsMapped(String accountUUID,List<PlexDeviceDirectory> directoryList){
        boolean isMapHint = true;

        for (PlexDeviceDirectory directory : directoryList) {
            // One query per directory, by account uuid and path; the first miss ends the loop with
            // false, and an empty list gives true.
            PlexDeviceDirectory unique = DatabaseManager.getSession().getPlexDeviceDirectoryDao().queryBuilder().where(PlexDeviceDirectoryDao.Properties.Uuid.eq(accountUUID), PlexDeviceDirectoryDao.Properties.Path.eq(directory.getPath())).unique();

            if (unique == null){
                isMapHint = false;
                break;
            }
        }

        return isMapHint;
    }

    /**
     * Thresholds depend on length: over an hour needs more than 93 percent watched; over 30
     * minutes needs 0.92 plus 0.0003 per minute beyond 30, so a 45 minute episode needs above
     * 0.9245 and exactly 60 minutes needs above 0.929; shorter ones count as finished with under
     * five minutes left. A duration of zero or less is never finished.
     */
    public static boolean checkEpisodePlayFinished(long offset,long duration){
        boolean playFinished = false;

        if (duration > 0) {
            float scale = offset / (float) duration;
            if (duration > 3600*1000) {
                if (scale > 0.93f) {
                    playFinished = true;
                }
            } else if (duration > 30 * 60 * 1000) {
                long unplayedTime = duration - 30*60*1000L;
                float threshold = 0.92f + (unplayedTime / (60 * 1000f)) * 0.0003f;
                if (scale > threshold) {
                    playFinished = true;
                }

            } else if ((duration - offset) < 300*1000) {
                playFinished = true;
            }

        }

        return playFinished;
    }

}
