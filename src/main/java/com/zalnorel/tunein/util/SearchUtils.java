/*
 * Stores a search keyword as the newest history entry and keeps at most ten entries.
 */
package com.zalnorel.tunein.util;

import com.zalnorel.mylibrary.bean.TuneinSearchHistory;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.selnolia.control.phone.database.TuneinSearchHistoryDao;

import java.util.List;

public class SearchUtils {
    public static void saveTuneinSearchHistory(String searchStr) {
        TuneinSearchHistory tuneinSearchHistory = new TuneinSearchHistory();
        tuneinSearchHistory.setKeyword(searchStr);
        tuneinSearchHistory.setSearchTime(System.currentTimeMillis());
        TuneinSearchHistoryDao tuneinSearchHistoryDao = DatabaseManager.getSession().getTuneinSearchHistoryDao();
        // An existing row with the same keyword is removed first, so a repeated search moves to
        // the newest place and is not stored twice.
        TuneinSearchHistory unique = tuneinSearchHistoryDao.queryBuilder().where(TuneinSearchHistoryDao.Properties.Keyword.eq(searchStr)).unique();
        if (unique != null){
            tuneinSearchHistoryDao.delete(unique);
        }
        List<TuneinSearchHistory> list = tuneinSearchHistoryDao.queryBuilder().orderAsc(TuneinSearchHistoryDao.Properties.SearchTime).list();
        // With ten rows already there, the oldest one by search time is removed; if the repeat
        // removal above left nine, nothing more is deleted.
        if (list.size() >= 10){
            TuneinSearchHistory oldestHistory = list.get(0);
            tuneinSearchHistoryDao.delete(oldestHistory);
        }
        tuneinSearchHistoryDao.insert(tuneinSearchHistory);
    }
}
