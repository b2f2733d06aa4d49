/*
 * Keeps a keyword search history in the database, capped at ten rows, with the newest search last
 * by search time. Saving a keyword that is already stored moves it to the newest position.
 */
package com.zalnorel.neteasecloud.util;

import com.zalnorel.mylibrary.bean.NeteaseSearchHistory;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.selnolia.control.phone.database.NeteaseSearchHistoryDao;

import java.util.List;

public class SearchHistoryUtils {
    public static void saveNeteaseMusicSearchHistory(String keyword) {
        NeteaseSearchHistory neteaseSearchHistory = new NeteaseSearchHistory();
        neteaseSearchHistory.setKeyword(keyword);
        neteaseSearchHistory.setSearchTime(System.currentTimeMillis());
        NeteaseSearchHistoryDao dao = DatabaseManager.getSession().getNeteaseSearchHistoryDao();
        // unique() expects at most one row per keyword, and deleting before inserting keeps it
        // that way.
        NeteaseSearchHistory existingHistory = dao.queryBuilder()
                .where(NeteaseSearchHistoryDao.Properties.Keyword.eq(keyword)).unique();
        if (existingHistory != null) {
            dao.delete(existingHistory);
        }
        List<NeteaseSearchHistory> neteaseSearchHistorys = dao.queryBuilder().orderAsc(NeteaseSearchHistoryDao.Properties.SearchTime).list();
        // With ten rows left after that delete, the oldest one by search time goes, so the insert
        // brings the total back to ten.
        if (neteaseSearchHistorys.size() >= 10) {
            dao.delete(neteaseSearchHistorys.get(0));
        }
        dao.insert(neteaseSearchHistory);
    }
}
