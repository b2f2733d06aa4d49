/*
 * Builds the landscape-screen navigation menus and the fragments behind them. initListData and
 * initSelnoliaListData build the top-level MenuBean list from a device's DSP and EQ flags.
 * initMusicData builds the local-library submenu plus the list of online music services.
 * getMenuFragments and initChildHelper register fragments, each keyed by a "type" bundle string,
 * with the static SwitchFragmentHelper instances helperInstance and cloudInstance. The static
 * position counter carries over between calls, so the order in which callers invoke the builders
 * changes the numbers entries get. destroy tears down both helpers and clears their static
 * references.
 */
package com.selnolia.control.phone.client.tool;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.fragment.home.NeteaseWebLoginFragment;
import com.zalnorel.plexmusic.fragment.PlexHomeFragment;
import com.zalnorel.plexmusic.fragment.PlexLoginFragment;
import com.zalnorel.tunein.pad.fragment.TuneinHomeFragment;
import com.zalnorel.tunein.pad.fragment.TuneinWebLoginFragment;
import com.selnolia.calmradio.fragment.CalmRadioHomeFragment;
import com.selnolia.calmradio.fragment.HomeAccountFragment;
import com.selnolia.calmradio.fragment.HomeChannelsFragment;
import com.selnolia.calmradio.fragment.HomeMyFavoritesFragment;
import com.selnolia.control.file.FileFragment;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.bean.MenuBean;
import com.selnolia.control.phone.client.fragment.AllAppFragment;
import com.selnolia.control.phone.client.fragment.LandFragment;
import com.selnolia.control.phone.client.fragment.ModuleFragmentLand;
import com.selnolia.control.phone.client.fragment.StreamControlFragmenmt;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.allsearch.fragment.AllSearchFragment;
import com.selnolia.control.phone.module.control.fragment.SourceInOutputFragment;
import com.selnolia.control.phone.module.dsp.fragment.DspFragment;
import com.selnolia.control.phone.module.music.fragment.EraFragment;
import com.selnolia.control.phone.module.music.fragment.GenreFragment;
import com.selnolia.control.phone.module.music.fragment.MyRecentFragment;
import com.selnolia.control.phone.module.music.fragment.PlayListFragment;
import com.selnolia.control.phone.module.music.fragment.SongFragment;
import com.selnolia.control.phone.module.music.fragment.search.SearchFragment;
import com.selnolia.control.phone.module.poster.fragment.PosterMainFragment;
import com.selnolia.control.phone.module.remotescreen.RemoteScreenFragment;
import com.selnolia.control.phone.module.setting.fragment.SystemSettingFragment;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.emby.fragment.EmbyHomeFragment;
import com.selnolia.control.phone.online.emby.fragment.JellyHomeFragment;
import com.selnolia.control.phone.online.emby.fragment.RBFragment;
import com.selnolia.control.phone.online.fragment.OnlineRootFragment2;
import com.selnolia.control.phone.online.fragment.RPHomeFragment;
import com.selnolia.control.phone.online.fragment.UpnpFragment;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;
import com.selnolia.kkbox.fragment.pad.KKBoxMainFragment;
import com.selnolia.sonymusic.pad.SonyLoginFragment;
import com.selnolia.sonymusic.pad.SonyMainFragment;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.soundcloud.fragment.SoundHomeFragment;
import com.selnolia.soundcloud.fragment.SoundLoginFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class LandMenuManager {
    /**
     * Shared by every list builder in this class. initListData and initSelnoliaListData never reset
     * it, so their numbering continues from whatever value the last call left. Only
     * initChildList1Data sets it back to 0.
     */
    private static int position = 0;

    /**
     * Builds the top-level menu for a device without a poster wall. MUSIC and SERVER take fixed
     * values rather than drawing from the counter, so the first counted entry is ALLSEARCH.
     * Example starting with position at 0 and both DSP and EQ present: ALLSEARCH 0, FILE 1, INOUT
     * 2, ALLAPPS 3, TOGETHER 4, DSP 5, EQ 6, SETTING 7, leaving position at 8. With neither flag,
     * SETTING gets 5 and position ends at 6.
     */
    public static ArrayList<MenuBean> initListData(ZcpDevice device) {
        boolean dsp = device.getHasDspSetting();
        boolean eq = device.isHasEqSetting();
        ArrayList<MenuBean> dataList = new ArrayList<>();
        dataList.add(new MenuBean(Menu.MUSIC, getString(R.string.music), -1, 0));
        dataList.add(new MenuBean(Menu.SERVER, getString(R.string.music_server), 0, 0));
        dataList.add(new MenuBean(Menu.ALLSEARCH, getString(R.string.music_search), 0, position++));
        dataList.add(new MenuBean(Menu.FILE, getString(R.string.file), 0, position++));
        dataList.add(new MenuBean(Menu.INOUT, getString(R.string.source_output), 0, position++));
        dataList.add(new MenuBean(Menu.ALLAPPS, getString(R.string.apps), 0, position++));
        dataList.add(new MenuBean(Menu.TOGETHER, getString(R.string.home_cast), 0, position++));
        // DSP and EQ entries appear only when the device reports them, so every entry after them
        // shifts by one per missing flag.
        if (dsp) {
            dataList.add(new MenuBean(Menu.DSP, "DSP", 0, position++));
        }
        if (eq) {
            dataList.add(new MenuBean(Menu.EQ, "EQ", 0, position++));
        }
        dataList.add(new MenuBean(Menu.SETTING, getString(R.string.system_setting), 0, position++));
        return dataList;
    }

    /**
     * Same menu as initListData with a POSTER entry after ALLSEARCH, which shifts every later
     * number up by one. Example from position 0 with both flags: ALLSEARCH 0, POSTER 1, FILE 2,
     * INOUT 3, ALLAPPS 4, TOGETHER 5, DSP 6, EQ 7, SETTING 8.
     */
    public static ArrayList<MenuBean> initSelnoliaListData(ZcpDevice device) {
        boolean dsp = device.getHasDspSetting();
        boolean eq = device.isHasEqSetting();
        ArrayList<MenuBean> dataList = new ArrayList<>();
        dataList.add(new MenuBean(Menu.MUSIC, getString(R.string.music), -1, 0));
        dataList.add(new MenuBean(Menu.SERVER, getString(R.string.music_server), 0, 0));
        dataList.add(new MenuBean(Menu.ALLSEARCH, getString(R.string.music_search), 0, position++));
        dataList.add(new MenuBean(Menu.POSTER, getString(R.string.open_width_poster_wall), 0, position++));
        dataList.add(new MenuBean(Menu.FILE, getString(R.string.file), 0, position++));
        dataList.add(new MenuBean(Menu.INOUT, getString(R.string.source_output), 0, position++));
        dataList.add(new MenuBean(Menu.ALLAPPS, getString(R.string.apps), 0, position++));
        dataList.add(new MenuBean(Menu.TOGETHER, getString(R.string.home_cast), 0, position++));
        if (dsp) {
            dataList.add(new MenuBean(Menu.DSP, "DSP", 0, position++));
        }
        if (eq) {
            dataList.add(new MenuBean(Menu.EQ, "EQ", 0, position++));
        }
        dataList.add(new MenuBean(Menu.SETTING, getString(R.string.system_setting), 0, position++));
        return dataList;
    }


    /**
     * Builds the local-library submenu. Entries are listed in the same order, and under the same
     * composer and isEra conditions, as the fragments registered at the start of getMenuFragments.
     * Any change here must be mirrored there. The tag of each entry is the Menu constant's name(),
     * the same string getBundle stores as "type".
     */
    private static ArrayList<OnlineConfigBean.DataBean.ContentsBean> initChildList1Data(boolean composer, boolean isEra) {
        ArrayList<OnlineConfigBean.DataBean.ContentsBean> childList = new ArrayList<>();
        // Reset here so child entries are numbered 0, 1, 2 and so on. This also restarts the
        // numbering used by the next initListData or initSelnoliaListData call.
        position = 0;
        // SEARCH and COLLECT pass an empty third argument, while every later entry passes "1".
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.SEARCH.name(), App.context.getString(R.string.tidal_search), "", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.COLLECT.name(), getString(R.string.tidal_menu_my_collection), "", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.RECENT.name(), getString(R.string.recent_play), "1", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.LIST.name(), getString(R.string.video_play_list), "1", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.SONGS.name(), getString(R.string.plex_track), "1", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.ARTIST.name(), getString(R.string.tidal_user_artists), "1", position++));
        // Example with composer true and isEra false: SEARCH 0 through ARTIST 5, COMPOSER 6, ALBUM
        // 7, GENRE 8, LIBRARY 9, leaving position at 10. With both flags false there are nine
        // entries, position ends at 9, and a later initListData numbers ALLSEARCH from 9.
        if (composer) {
            // The composer string carries a ":%s" placeholder for use as a format string
            // elsewhere. Removing it leaves a plain title for the menu entry.
            childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.COMPOSER.name(), getString(R.string.composer).replace(":%s", ""), "1", position++));
        }
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.ALBUM.name(), getString(R.string.tidal_user_albums), "1", position++));
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.GENRE.name(), getString(R.string.plex_detail_genres), "1", position++));
        if (isEra) {
            childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.YEAR.name(), App.context.getString(R.string.title_music_era), "1", position++));
        }
        // Takes element 5 of the music_tab_name string array, so that array must have at least six
        // entries or this throws ArrayIndexOutOfBoundsException.
        childList.add(new OnlineConfigBean.DataBean.ContentsBean(Menu.LIBRARY.name(), App.context.getResources().getStringArray(R.array.music_tab_name)[5], "1", position++));
        return childList;
    }

    /**
     * Returns exactly two lists: the local-library submenu first, then the online services. The
     * services come from OnlineUtils for the device saved in SPUtil.
     */
    public static ArrayList<ArrayList<OnlineConfigBean.DataBean.ContentsBean>> initMusicData(Context context, JSONArray musicServiceSupportedContentsData, boolean isComposer, boolean isEra) {
        ArrayList<ArrayList<OnlineConfigBean.DataBean.ContentsBean>> parentsList = new ArrayList<>();
        ArrayList<OnlineConfigBean.DataBean.ContentsBean> childList = LandMenuManager.initChildList1Data(isComposer, isEra);
        parentsList.add(childList);
        // The full service list for the saved device. It is narrowed below only when the caller
        // passes the device's supported-contents JSON.
        List<OnlineConfigBean.DataBean.ContentsBean> musicServiceList = OnlineUtils.getMusicServiceContentList(context,SPUtil.getDevice(context));
        ArrayList<OnlineConfigBean.DataBean.ContentsBean> onlineContentList = new ArrayList<>(musicServiceList);
        // A null JSON array means no filtering, and the unfiltered copy is added instead. A
        // non-null array, even an empty one, goes through getSupportMusicServiceContentList.
        if (musicServiceSupportedContentsData != null) {
            List<OnlineConfigBean.DataBean.ContentsBean> musicList = OnlineUtils.getSupportMusicServiceContentList(musicServiceList, musicServiceSupportedContentsData);
            ArrayList<OnlineConfigBean.DataBean.ContentsBean> musicContentList = new ArrayList<>(musicList);
            parentsList.add(musicContentList);
        }else {
            parentsList.add(onlineContentList);
        }
        return parentsList;
    }

    /**
     * Registers one fragment per config entry with the shared cloudInstance helper, in configList
     * order, and returns that same helper. Each case adds exactly one fragment, except the
     * stream-control case when its block throws. The context must be a HomeActivity or
     * HomeLandActivity wherever the device is read from it. A null tag makes the string switch
     * throw NullPointerException.
     */
    public static SwitchFragmentHelper initChildHelper(Context context, FragmentManager fragmentManager, List<OnlineConfigBean.DataBean.ContentsBean> configList) {
        SwitchFragmentHelper helper = SwitchFragmentHelper.cloudInstance;
        for (int i = 0; i < configList.size(); i++) {
            String tag = configList.get(i).getTag();
            Bundle bundle = new Bundle();
            // Appending a random UUID makes each "type" key unique, even when two entries share a
            // tag. Keys therefore also differ from one call to the next, so callers cannot look a
            // source up by its bare tag.
            bundle.putString("type", tag+ UUID.randomUUID());
            Fragment fragment1 = null;
            switch (tag) {
                // The six cloud and network sources all reuse UpnpFragment and differ only by
                // title and the netType integer passed in the bundle.
                case "upnp":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 1);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "baiducloud":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 4);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "webdav":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 5);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "dropbox":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 15);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "onedrive":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 14);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "aliyuncloud":
                    bundle.putString("title", configList.get(i).getName());
                    bundle.putInt("netType", 7);
                    fragment1 = new UpnpFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "everemby":
                    fragment1 = new EmbyHomeFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "everjellyfin":
                    fragment1 = new JellyHomeFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "tuneInradio":
                    fragment1 = new LandFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "everplex":
                    fragment1 = new PlexLoginFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "internetradio":
                    fragment1 = new RBFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "soundcloud":
                    OnlineConfigBean.DataBean.ContentsBean config = configList.get(i);
                    // The SoundCloud client id, secret and redirect URI are written into the
                    // SPUtil store named sound_cloud_api before the login fragment is created and
                    // added.
                    SPUtil.putString(context, "sound_cloud_api",
                            "sound_cloud_api_client_id", config.getClientID());
                    SPUtil.putString(context, "sound_cloud_api",
                            "sound_cloud_api_client_secret", config.getSecretsID());
                    SPUtil.putString(context, "sound_cloud_api",
                            "sound_cloud_api_redirect_uri", config.getRedirectUrl());
                    fragment1 = new SoundLoginFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "calmradio":
                    fragment1 = new CalmRadioHomeFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "airplay":
                case "dlna":
                case "roonready":
                case "spotifyconnect":
                // These five stream receivers share one control fragment, which is given a title,
                // an icon URL and the tag.
                case "tidalconnect":
                    // Any exception in this block skips this source entirely, and no fragment is
                    // added for it. An example is a context that is neither HomeActivity nor
                    // HomeLandActivity.
                    try {
                        fragment1 = new StreamControlFragmenmt();
                        List<OnlineConfigBean.DataBean.ContentsBean.InfoImage> list = configList.get(i).getInfoimagelist();
                        String iconUrl = "";
                        // With an image list, the icon is the first entry whose model equals the
                        // current device's name. If none matches, iconUrl stays "". Without a
                        // list, the entry's single infoimage is used.
                        if (list != null && !list.isEmpty()) {
                            //获取某个type对应的url设置给source icon
                            if (context instanceof HomeActivity) {
                                for (OnlineConfigBean.DataBean.ContentsBean.InfoImage info : list) {
                                    if (TextUtils.equals(info.getModel(), ((HomeActivity) context).getDevice().getName())) {
                                        iconUrl = info.getInfoimage();
                                        break;
                                    }
                                }
                            } else {
                                for (OnlineConfigBean.DataBean.ContentsBean.InfoImage info : list) {
                                    if (TextUtils.equals(info.getModel(), ((HomeLandActivity) context).getDevice().getName())) {
                                        iconUrl = info.getInfoimage();
                                        break;
                                    }
                                }
                            }
                        } else {
                            iconUrl = configList.get(i).getInfoimage();
                        }
                        bundle.putString("title", configList.get(i).getName());
                        bundle.putString("icon", iconUrl);
                        bundle.putString("tag", configList.get(i).getTag());
                        helper.addFragment(fragment1, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "tidal":
                case "qobuz":
                case "amazon":
                case "idagio":
                case "deezer":
                case "highresaudio":
                    // OnlineApi.UUID is filled only once, from the device duuid with colons turned
                    // into hyphens, for example "aa:bb:cc" becomes "aa-bb-cc". An empty duuid
                    // leaves it empty, so the next such entry tries again. Unlike the
                    // stream-control case, a ClassCastException from the cast here is not caught.
                    if (TextUtils.isEmpty(OnlineApi.UUID)) {
                        String duuid = null;
                        if (context instanceof HomeActivity) {
                            duuid = ((HomeActivity) context).getDevice().getDuuid();
                        } else {
                            duuid = ((HomeLandActivity) context).getDevice().getDuuid();
                        }
                        if (!TextUtils.isEmpty(duuid)) {
                            OnlineApi.UUID = duuid.replaceAll(":", "-");
                        }
                    }
                    // OnlineConstant.baseUrl is a single static value, so with several of these
                    // services in configList, the last one processed sets it.
                    OnlineConstant.baseUrl = configList.get(i).getBaseurl();
                    bundle.putString("label", configList.get(i).getUrl());
                    bundle.putString("tag", configList.get(i).getTag());
                    fragment1 = new OnlineRootFragment2();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "sonymusic":
                    // The Sony API is configured and SonyLoginFragment's companion init is run
                    // before the login fragment is created.
                    SonyApi.getInstance(context).setConfig(configList.get(i));
                    SonyLoginFragment.Companion.init(context);
                    fragment1 = new SonyLoginFragment();
                    helper.addFragment(fragment1, bundle);
                    break;
                case "radioparadise":
                    // The client id goes into both the bundle and the fragment's factory method.
                    bundle.putString("clientID", configList.get(i).getClientID());
                    helper.addFragment(RPHomeFragment.newInstance(configList.get(i).getClientID()), bundle);
                    break;
                case "neteasemusic":
                    String clientId = configList.get(i).getClientID();
                    String clientSecret = configList.get(i).getSecretsID();
                    String enkey = configList.get(i).getEnkey();
                    // Credentials are stored only when both id and secret are non-empty. The enkey
                    // is then stored alongside them, even if it is empty. The login fragment is
                    // added in either case.
                    if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
                        NeteaseCloudConfig.setNeteaseClientId(context, clientId);
                        NeteaseCloudConfig.setNeteaseClientSecret(context, clientSecret);
                        NeteaseCloudConfig.setNeteaseEnKey(context, enkey);
                    }
                    helper.addFragment(new NeteaseWebLoginFragment(), bundle);
                    break;
                case "kkboxmusic":
                    helper.addFragment(new KKBoxMainFragment(), bundle);
                    break;
                // Unknown tags still get a bare Fragment, which keeps one slot per config entry.
                default:
                    fragment1 = new Fragment();
                    helper.addFragment(fragment1, bundle);
                    break;
            }
        }
        return helper;
    }

    /**
     * The "type" value is the enum constant's name(). This matches the tags initChildList1Data
     * puts on the submenu entries.
     */
    public static Bundle getBundle(Menu menu) {
        Bundle bundle = new Bundle();
        bundle.putString("type", menu.name());
        return bundle;
    }

    /**
     * Registers the local-library fragments in the same order as initChildList1Data, then the
     * main-menu fragments, all with the shared helperInstance, and returns it. The composer and
     * isEra flags must match those given to initMusicData, or the two sequences fall out of step.
     */
    public static SwitchFragmentHelper getMenuFragments(boolean composer, boolean isEra, ZcpDevice device) {
        SwitchFragmentHelper helper = SwitchFragmentHelper.helperInstance;
        Fragment supportFragment1 = new SearchFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.SEARCH));
        // COLLECT, ARTIST, COMPOSER, ALBUM, LIBRARY and TOGETHER all use LandFragment, told apart
        // only by the Menu constant passed to newInstance.
        supportFragment1 = LandFragment.newInstance(Menu.COLLECT);
        addFragment(helper, supportFragment1, getBundle(Menu.COLLECT));
        supportFragment1 = new MyRecentFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.RECENT));
        supportFragment1 = new PlayListFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.LIST));
        supportFragment1 = new SongFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.SONGS));
        supportFragment1 = LandFragment.newInstance(Menu.ARTIST);
        addFragment(helper, supportFragment1, getBundle(Menu.ARTIST));
        if (composer) {
            supportFragment1 = LandFragment.newInstance(Menu.COMPOSER);
            addFragment(helper, supportFragment1, getBundle(Menu.COMPOSER));
        }
        supportFragment1 = LandFragment.newInstance(Menu.ALBUM);
        addFragment(helper, supportFragment1, getBundle(Menu.ALBUM));
        supportFragment1 = new GenreFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.GENRE));
        if (isEra) {
            supportFragment1 = new EraFragment();
            addFragment(helper, supportFragment1, getBundle(Menu.YEAR));
        }
        supportFragment1 = LandFragment.newInstance(Menu.LIBRARY);
        addFragment(helper, supportFragment1, getBundle(Menu.LIBRARY));

        // Global search is registered only when the device's app code is at least 165.
        // initListData and initSelnoliaListData list ALLSEARCH without this check.
        if (device.getAppCode() >= 165) {
            //全局搜索
            supportFragment1 = new AllSearchFragment();
            addFragment(helper, supportFragment1, getBundle(Menu.ALLSEARCH));
        }
        //海报墙
        supportFragment1 = new PosterMainFragment();
        // The poster wall is registered for every device, though only initSelnoliaListData lists a
        // POSTER entry.
        addFragment(helper, supportFragment1, getBundle(Menu.POSTER));
        //文件
        supportFragment1 = new FileFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.FILE));
        //音源输入输出
        supportFragment1 = new SourceInOutputFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.INOUT));
        //所有App
        supportFragment1 = new AllAppFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.ALLAPPS));
        //cast与镜像显示
        supportFragment1 = LandFragment.newInstance(Menu.TOGETHER);
        addFragment(helper, supportFragment1, getBundle(Menu.TOGETHER));
        //dsp
        if (device.isHasDspSetting()) {
            Bundle bundle = getBundle(Menu.DSP);
            bundle.putBoolean("isDSP", true);
            helper.addFragment(DspFragment.newInstance(true), bundle);
        }
        //eq
        if (device.isHasEqSetting()) {
            Bundle bundle = getBundle(Menu.EQ);
            bundle.putBoolean("isDSP", false);
            helper.addFragment(DspFragment.newInstance(false), bundle);
        }

        //系统设置
        supportFragment1 = new SystemSettingFragment();
        addFragment(helper, supportFragment1, getBundle(Menu.SETTING));
        return helper;
    }


    private static void addFragment(SwitchFragmentHelper helper, Fragment fragment, Bundle bundle) {
        helper.addFragment(fragment, bundle);
    }

    /**
     * Reads through the application-wide App.context, so menu labels can be built without an
     * activity.
     */
    public static String getString(int id){
        return App.context.getResources().getString(id);
    }

    /**
     * Either helper may be null and is then skipped. Both static instances are cleared regardless,
     * so later calls read null from SwitchFragmentHelper until something assigns them again.
     */
    public static void destroy(SwitchFragmentHelper helper,SwitchFragmentHelper cloudHelper){
        if (helper != null){
            helper.destroy();
        }
        if(cloudHelper != null){
            cloudHelper.destroy();
        }
        SwitchFragmentHelper.helperInstance = null;
        SwitchFragmentHelper.cloudInstance = null;

    }

    /**
     * Constant names double as bundle "type" keys and submenu tags through name(). Renaming a
     * constant changes those strings.
     */
    public enum Menu {
        ALLSEARCH, MUSIC, SEARCH, COLLECT, RECENT, LIST, SONGS, SERVER, ARTIST, COMPOSER, YEAR, ALBUM,
        GENRE, LIBRARY, FILE, INOUT, ALLAPPS, TOGETHER, DSP, EQ, SETTING, POSTER, P_HOME, P_KIND,
        P_DEVICE, P_SETTING, P_SEARCH
    }

    /**
     * True when the fragment is an instance of any listed type, subclasses included. This means
     * any subclass of OnlineBaseFragment or NeteaseBaseFragment counts. A type not listed, such as
     * the bare Fragment added by the default case of initChildHelper, gives false.
     */
    public static boolean isMenuFragment(Fragment fragment) {
        return fragment instanceof LandFragment || fragment instanceof SearchFragment || fragment instanceof MyRecentFragment || fragment instanceof PlayListFragment
                || fragment instanceof SongFragment || fragment instanceof GenreFragment || fragment instanceof FileFragment || fragment instanceof SourceInOutputFragment
                || fragment instanceof DspFragment || fragment instanceof NeteaseWebLoginFragment || fragment instanceof NeteaseBaseFragment || fragment instanceof CalmRadioHomeFragment
                || fragment instanceof RPHomeFragment || fragment instanceof OnlineBaseFragment || fragment instanceof PlexLoginFragment || fragment instanceof PlexHomeFragment
                || fragment instanceof JellyHomeFragment || fragment instanceof SoundLoginFragment || fragment instanceof SoundHomeFragment || fragment instanceof EmbyHomeFragment
                || fragment instanceof StreamControlFragmenmt || fragment instanceof SystemSettingFragment || fragment instanceof ModuleFragmentLand
                || fragment instanceof HomeChannelsFragment || fragment instanceof HomeMyFavoritesFragment || fragment instanceof HomeAccountFragment
                || fragment instanceof SonyMainFragment || fragment instanceof SonyLoginFragment || fragment instanceof PosterMainFragment || fragment instanceof AllSearchFragment
                || fragment instanceof TuneinWebLoginFragment|| fragment instanceof TuneinHomeFragment|| fragment instanceof RemoteScreenFragment|| fragment instanceof AllAppFragment
                ;
    }
}
