/*
 * Chooses one URL from a list of image entries by comparing each entry's first size value with a
 * requested width and keeping the closest entry that passes a filter. All four search methods
 * share one loop: the best distance starts at -1, and an entry is taken when it is the first to
 * qualify or is strictly closer than the current best, so on a tie the earlier entry wins. They
 * differ only in the filter they apply to attributes or type. Any exception inside the loop is
 * printed and the URL found so far is returned, while null means no entry qualified.
 */
package com.selnolia.control.old.phone.module.Online.utils;

import com.zalnorel.mylibrary.bean.OnlineRootBean;

import java.util.Iterator;
import java.util.List;

public class OnlineUtils {

    /**
     * Delegates with the flag false, so entries whose attributes contain "dark" are the ones
     * excluded.
     */
    public static String getDarkImage(List<OnlineRootBean.ImagesBean> imageList,int imageW){
        return findBestImage(imageList,imageW,false);
    }
    /**
     * Delegates with the flag true, so entries whose attributes contain "light" are the ones
     * excluded.
     */
    public static String getLightImage(List<OnlineRootBean.ImagesBean> imageList,int imageW){
        return findBestImage(imageList,imageW,true);
    }

    /**
     * Example: imageW 200 with entry sizes 128, 256 and 180 gives distances 72, 56 and 20, so the
     * 180 entry wins if its attributes are null, or lack the excluded tag and contain "logo".
     */
    public static String findBestImage(List<OnlineRootBean.ImagesBean> imageList,int imageW,boolean isDark) {
        String url=null;
        try {
            int diffW=-1;
            String diff="";
            // isDark picks the tag to exclude: true rules out entries marked "light", false rules
            // out "dark".
            if(isDark){
                diff="light";
            }else{
                diff="dark";
            }
            for (OnlineRootBean.ImagesBean imagesBean : imageList) {
                    // Only the first element of the size list is compared; a null or empty size
                    // list throws, which ends the search with whatever URL was already chosen.
                    int diff1 = imageW - imagesBean.getSize().get(0);
                    int diw = diffW;
                    int diffW1 = Math.abs(diff1);
                    // diffW of -1 means nothing has been picked yet, so the first entry is always
                    // measured.
                    if (diw < 0 || diffW1 >= 0 && diffW1 < diw) {
                        // Entries with null attributes pass unchecked; tagged entries must lack
                        // the excluded tag and carry "logo". A rejected entry leaves diffW
                        // unchanged, so it does not block later, farther entries from being
                        // picked.
                        if ((imagesBean.getAttributes() == null
                                || (!imagesBean.getAttributes().contains(diff) && imagesBean.getAttributes().contains("logo")))) {
                            diffW = Math.abs(diff1);
                            url = imagesBean.getUrl();
                        }
                    }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Same closest-width search as findBestImage, but a tagged entry must contain "app" instead of
     * "logo".
     */
    public static String findBestIconImage(List<OnlineRootBean.ImagesBean> imageList,int imageW,boolean isDark) {
        String url=null;
        try {
            int diffW=-1;
            String diff="";
            if(isDark){
                diff="light";
            }else{
                diff="dark";
            }
            for (OnlineRootBean.ImagesBean imagesBean : imageList) {
                int diff1 = imageW - imagesBean.getSize().get(0);
                int diw = diffW;
                int diffW1 = Math.abs(diff1);
                if (diw < 0 || diffW1 >= 0 && diffW1 < diw) {
                    if ((imagesBean.getAttributes() == null
                            || (!imagesBean.getAttributes().contains(diff) && imagesBean.getAttributes().contains("app")))) {
                        diffW = Math.abs(diff1);
                        url = imagesBean.getUrl();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Same closest-width search with a looser filter: there is no required tag, and only entries
     * carrying the excluded one are rejected.
     */
    public static String findDirectoryImage(List<OnlineRootBean.ImagesBean> imageList,int imageW,boolean isDark){
        String url=null;
        try {
            int diffW=-1;
            String diff="";
            if(isDark){
                diff="light";
            }else{
                diff="dark";
            }
            for (OnlineRootBean.ImagesBean imagesBean : imageList) {
                    int diff1 = imageW - imagesBean.getSize().get(0);
                    int diw = diffW;
                    int diffW1 = Math.abs(diff1);
                    if (diw < 0 || diffW1 >= 0 && diffW1 < diw) {
                        // The diffW < 0 test accepts the first entry whatever its attributes, so
                        // any list whose first size is readable sets a URL; later entries replace
                        // it only when strictly closer and either untagged or without the excluded
                        // tag.
                        if (imagesBean.getAttributes() == null
                                || !imagesBean.getAttributes().contains(diff) || diffW < 0) {
                            diffW = Math.abs(diff1);
                            url = imagesBean.getUrl();
                        }
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Uses 500 as the target width.
     */
    public static String findVideo(List<OnlineRootBean.ImagesBean> imageList){
        return findVideo(imageList,500);
    }
    public static String findVideo(List<OnlineRootBean.ImagesBean> imageList,int imageW){
        String url=null;
        try {
            int diffW=-1;
            for (OnlineRootBean.ImagesBean imagesBean : imageList) {
                int diff1 = imageW - imagesBean.getSize().get(0);
                int diw = diffW;
                int diffW1 = Math.abs(diff1);
                if (diw < 0 || (diffW1 >= 0 && diffW1 < diw)) {
                    // Only entries whose type contains "mp4" are considered and attributes are
                    // ignored, so the result is the mp4 entry closest to imageW.
                    if (imagesBean.getType() != null
                            && imagesBean.getType().contains("mp4")) {
                        diffW = Math.abs(diff1);
                        url = imagesBean.getUrl();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
