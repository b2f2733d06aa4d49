/*
 * Turns TuneIn browse data into screen models and routes taps on browse entries either to new
 * screens or to playback requests sent to the connected device. The four handle methods share one
 * decision order over a ChildrenDTO: a Link layout or a browse URL opens a category page, a
 * profile URL opens a detail page, a play guide ID goes to the pre-play listener, a subtitle
 * starts a search, and anything else shows a not-supported toast; the Pad variants return
 * fragments where the others start activities. convert builds banner, list and tab models and
 * seeds their playing-animation flags from the current MusicManager state, and
 * getListUpdatePosition later refreshes those same flags in place and reports which rows changed.
 * play and playCustomUrl send the device HTTP request and report the outcome through the playing
 * listener, while isNotChange remembers the last music state so callers can skip redundant
 * refreshes.
 */
package com.zalnorel.tunein.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.activity.TuneinCategoryActivity;
import com.zalnorel.tunein.activity.TuneinCategoryDetailActivity;
import com.zalnorel.tunein.activity.TuneinSearchActivity;
import com.zalnorel.tunein.bean.BannerItemVo;
import com.zalnorel.tunein.bean.CommonItemVo;
import com.zalnorel.tunein.bean.GridItemVo;
import com.zalnorel.tunein.bean.HorizontalListItemVo;
import com.zalnorel.tunein.bean.LinkItemVo;
import com.zalnorel.tunein.bean.LinkListItemVo;
import com.zalnorel.tunein.bean.LocationItemVo;
import com.zalnorel.tunein.bean.SquareItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.bean.VerticalListItemVo;
import com.zalnorel.tunein.pad.fragment.TuneinCategoryAcFragment;
import com.zalnorel.tunein.pad.fragment.TuneinCategoryDetailFragment;
import com.zalnorel.tunein.pad.fragment.TuneinSearchFragment;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TuneinHelper {

    private static final String TAG = "TuneinHelper";
    /**
     * Upper bound on the square items a horizontal section gets in newHorizontalListItemVo;
     * children past this count are left out of the model entirely.
     */
    public static final int MAX_ITEM_SHOW_COUNT = 15;

    /**
     * Compared with ItemDTO.getContainerType only when the item has no presentation layout and its
     * type is CONTAINER; a match turns the item into a LocationItemVo of tabs.
     */
    private static final String REGIONS = "Regions";
    /**
     * Matched the same way as REGIONS; a match yields a LinkListItemVo instead of tabs.
     */
    private static final String LANGUAGES = "Languages";    // 语言页
    private static final String CATEGORIES = "Categories";

    /**
     * Matched against ItemDTO.getType, not the container type, and only in convert's branch for
     * items without their own layout.
     */
    private static final String CONTAINER = "Container";

    // presentationLayout

    private static final String LINK = "Link";              // 竖着一列展示
    /**
     * As an item's own layout this selects a vertical list in convert; any other non-empty layout
     * except Carousel falls through to a horizontal list.
     */
    private static final String LIST = "List";
    private static final String CAROUSEL = "Carousel";      // banner

    /**
     * Receives guide IDs and custom streams from the handle methods; each call site checks it for
     * null, so with no listener set a playable tap does nothing.
     */
    private OnPrePlayingListener mOnPrePlayingListener;
    /**
     * Told the outcome of play and playCustomUrl; the field is read when the response arrives, not
     * when the request is sent, so the listener set at that moment gets the result.
     */
    private OnPlayingListener mOnPlayingListener;

    /**
     * Last state passed to isNotChange, kept across calls so each new state is compared with the
     * one before it; only touched inside that synchronized method.
     */
    private MusicState mMusicState;

    /**
     * Fragment counterpart of handleChildrenDTO for the Pad layout. Returns the fragment to show,
     * or null when the tap was handed to the pre-play listener, answered with a toast, or is a
     * Prompt; the child travels under the "children" key.
     */
    public com.zalnorel.tunein.pad.base.TuneinBaseFragment<?> handleChildrenDTOPad(Context context, ChildrenDTO child) {
        String presentationLayout = child.getPresentationLayout();
        String browseUrl = child.getBrowseUrl();
        String type = child.getType();

        // Checked first, so a Prompt child never opens a page or plays, whatever URLs it carries.
        if ("Prompt".equals(type)) {
            // Prompt 类型无需处理
            return null;
        }

        // A Link layout or any browse URL wins over profile URL and guide ID: a child with both a
        // browse URL and a play guide ID opens the category page and does not play. There is no
        // Url-type branch here, unlike handleChildrenDTO, so a Url child is routed only by these
        // fields.
        if (LINK.equals(presentationLayout) || !TextUtils.isEmpty(browseUrl)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("children", child);
            TuneinCategoryAcFragment fragment = new TuneinCategoryAcFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            String profileUrl = child.getProfileUrl();
            String playGuideId = child.getPlayGuideId();
            // Profile URL is tested before play guide ID, matching the playable rule in the list
            // builders (empty profile URL and non-empty guide ID), so an item drawn as playable
            // reaches the pre-play branch.
            if (!TextUtils.isEmpty(profileUrl)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("children", child);
                TuneinCategoryDetailFragment fragment = new TuneinCategoryDetailFragment();
                fragment.setArguments(bundle);
                return fragment;
            } else {
                // Playback is handed to the listener and the method still returns null, so callers
                // must read null as nothing to show rather than as an error.
                if (!TextUtils.isEmpty(playGuideId)) {
                    Log.i("lgh", "playGuideId：" + playGuideId);
                    if (mOnPrePlayingListener != null) {
                        mOnPrePlayingListener.onPrePlay(playGuideId);
                    }
                } else {
                    String subtitle = child.getSubtitle();
                    if (!TextUtils.isEmpty(subtitle)) {
                        Bundle bundle = new Bundle();
                        // The search fragment gets only the subtitle under searchContent, not the
                        // child itself.
                        TuneinSearchFragment fragment = new TuneinSearchFragment();
                        bundle.putString("searchContent", subtitle);
                        fragment.setArguments(bundle);
                        return fragment;
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                    }
                }
            }
            // Reached after the pre-play call or the toast.
            return null;
        }
    }

    /**
     * Phone counterpart that starts activities directly and returns nothing; it follows the same
     * order as handleChildrenDTOPad, plus a branch for Url-type children that carry their own
     * stream address.
     */
    public void handleChildrenDTO(Context context, ChildrenDTO child) {
        String presentationLayout = child.getPresentationLayout();
        String browseUrl = child.getBrowseUrl();
        String type = child.getType();

        if ("Prompt".equals(type)) {
            // Prompt 类型无需处理
            return;
        }

        // These two branches start the same activity with the same extra, so together they act
        // like the single Link-or-browse-URL test of the Pad variant.
        if (LINK.equals(presentationLayout)) {
            Intent intent = new Intent(context, TuneinCategoryActivity.class);
            intent.putExtra("children", child);
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(browseUrl)) {
            Intent intent = new Intent(context, TuneinCategoryActivity.class);
            intent.putExtra("children", child);
            context.startActivity(intent);
        } else {
            // Only on this path: a Url child with a stream URL is wrapped in a TuneinCustomStream
            // with its title and image and given to onCustomSteamPlay, the same type playCustomUrl
            // sends. A Url child without a stream URL just gets the toast and never reaches the
            // profile or guide-ID checks.
            if ("Url".equals(type)) {
                String streamUrl = child.getStreamUrl();
                if (!TextUtils.isEmpty(streamUrl)) {
                    TuneinCustomStream stream = new TuneinCustomStream();
                    stream.setTitle(child.getTitle());
                    stream.setImage(child.getImage());
                    stream.setUrl(streamUrl);
                    if (mOnPrePlayingListener != null) {
                        mOnPrePlayingListener.onCustomSteamPlay(stream);
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                }
            } else {
                // Non-Url children follow the Pad order: profile URL, then play guide ID, then
                // subtitle search, then toast.
                String profileUrl = child.getProfileUrl();
                String playGuideId = child.getPlayGuideId();
                if (!TextUtils.isEmpty(profileUrl)) {
                    Intent intent = new Intent(context, TuneinCategoryDetailActivity.class);
                    intent.putExtra("children", child);
                    context.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(playGuideId)) {
                        Log.i("lgh", "playGuideId：" + playGuideId);
                        if (mOnPrePlayingListener != null) {
                            mOnPrePlayingListener.onPrePlay(playGuideId);
                        }
                    } else {
                        String subtitle = child.getSubtitle();
                        if (TextUtils.isEmpty(subtitle)) {
                            ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                        } else {
                            // Search is opened through the activity's static starter with the
                            // subtitle as the query.
                            TuneinSearchActivity.startActivity(context, subtitle);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragment routing for items on a detail page. Unlike handleChildrenDTOPad it has no Prompt
     * check and treats live children specially; it returns null whenever playback is delegated or
     * a toast is shown.
     */
    public com.zalnorel.tunein.pad.base.TuneinBaseFragment<?> handleDetailChildrenDTOPad(Context context, ChildrenDTO child) {
        String presentationLayout = child.getPresentationLayout();
        String browseUrl = child.getBrowseUrl();

        // Built once with the child and shared by the category and detail fragments; the search
        // branch replaces it with a new bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("children", child);

        boolean isJump2AcPage = LINK.equals(presentationLayout) || !TextUtils.isEmpty(browseUrl);

        if (isJump2AcPage) {
            TuneinCategoryAcFragment fragment = new TuneinCategoryAcFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            // Live children skip the profile URL check: a live station with both a profile URL and
            // a guide ID plays instead of opening a detail page, and one without a guide ID gets
            // the toast even when it has a profile URL.
            if (child.isLive()) {
                String playGuideId = child.getPlayGuideId();
                if (!TextUtils.isEmpty(playGuideId)) {
                    Log.i("lgh", "playGuideId：" + playGuideId);
                    if (mOnPrePlayingListener != null) {
                        mOnPrePlayingListener.onPrePlay(playGuideId);
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                }
            } else {
                String profileUrl = child.getProfileUrl();
                String playGuideId = child.getPlayGuideId();
                if (!TextUtils.isEmpty(profileUrl)) {
                    TuneinCategoryDetailFragment fragment = new TuneinCategoryDetailFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    if (!TextUtils.isEmpty(playGuideId)) {
                        Log.i("lgh", "playGuideId：" + playGuideId);
                        if (mOnPrePlayingListener != null) {
                            mOnPrePlayingListener.onPrePlay(playGuideId);
                        }
                    } else {
                        String subtitle = child.getSubtitle();
                        if (TextUtils.isEmpty(subtitle)) {
                            ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                        } else {
                            TuneinSearchFragment fragment = new TuneinSearchFragment();
                            // A fresh bundle, so the search fragment receives only searchContent
                            // and not the child stored above.
                            bundle = new Bundle();
                            bundle.putString("searchContent", subtitle);
                            fragment.setArguments(bundle);
                            return fragment;
                        }
                    }
                }
            }
            // Reached after the pre-play call or a toast; nothing is to be shown.
            return null;
        }

    }


    /**
     * Activity counterpart of handleDetailChildrenDTOPad with the same order: Link layout or
     * browse URL, then live play, then profile URL, then guide ID, then subtitle search, then
     * toast. Like its Pad twin it has no Prompt check and no Url-type branch.
     */
    public void handleDetailChildrenDTO(Context context, ChildrenDTO child) {
        String presentationLayout = child.getPresentationLayout();
        String browseUrl = child.getBrowseUrl();

        if (LINK.equals(presentationLayout) || !TextUtils.isEmpty(browseUrl)) {
            Intent intent = new Intent(context, TuneinCategoryActivity.class);
            intent.putExtra("children", child);
            context.startActivity(intent);
        } else if (child.isLive()) {
            String playGuideId = child.getPlayGuideId();
            if (!TextUtils.isEmpty(playGuideId)) {
                Log.i("lgh", "playGuideId：" + playGuideId);
                if (mOnPrePlayingListener != null) {
                    mOnPrePlayingListener.onPrePlay(playGuideId);
                }
            } else {
                ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
            }
        } else {
            String profileUrl = child.getProfileUrl();
            String playGuideId = child.getPlayGuideId();
            if (!TextUtils.isEmpty(profileUrl)) {
                Intent intent = new Intent(context, TuneinCategoryDetailActivity.class);
                intent.putExtra("children", child);
                context.startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(playGuideId)) {
                    Log.i("lgh", "playGuideId：" + playGuideId);
                    if (mOnPrePlayingListener != null) {
                        mOnPrePlayingListener.onPrePlay(playGuideId);
                    }
                } else {
                    String subtitle = child.getSubtitle();
                    if (TextUtils.isEmpty(subtitle)) {
                        ToastUtil.showToast(context, context.getString(R.string.tunein_msg_not_support_play));
                    } else {
                        TuneinSearchActivity.startActivity(context, subtitle);
                    }
                }
            }
        }
    }

    /**
     * Asks the connected device to play a TuneIn station by guide ID; the method returns at once
     * and the result arrives later through mOnPlayingListener.
     */
    public void play(Context context, final String guideId) {
        // Utils.toUrl combines the device from getDevice with the control path; the guide ID goes
        // in as given, isCustomUrl is false and playJson is left empty.
        String url = Utils.toUrl(
                getDevice(context),
                String.format(
                        "/SelnoliaMusicControl/v2/playTuneinRadioMusic?guideId=%s&isCustomUrl=%s&playJson=%s",
                        guideId,
                        false,
                        ""
                )
        );

        OkGo.get(url)
                .execute(
                        new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // With no listener the body is not parsed at all, since nobody
                                // would receive the result.
                                if (mOnPlayingListener == null) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Example: a body of {"status":200} calls onPlaying and
                                    // {"status":500} calls onPlayFail; a missing status, or one
                                    // getInt cannot turn into an int, throws JSONException and
                                    // ends in the catch below.
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        mOnPlayingListener.onPlaying();
                                    } else {
                                        mOnPlayingListener.onPlayFail();
                                    }
                                } catch (JsonSyntaxException | JSONException e) {
                                    // Any body that is not a JSON object with a usable status
                                    // counts as a failed play.
                                    Log.e(TAG, "play: guideId=" + guideId, e);
                                    mOnPlayingListener.onPlayFail();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Network or HTTP errors also map to onPlayFail; the listener is
                                // checked here because this path does not pass the early return in
                                // onSuccess.
                                Log.e(TAG, "play: guideId=" + guideId, e);
                                if (mOnPlayingListener != null) {
                                    mOnPlayingListener.onPlayFail();
                                }
                            }
                        }
                );
    }

    /**
     * Same endpoint with isCustomUrl true. The stream (title, image, URL) is sent as URL-encoded
     * Gson JSON in playJson, and guideId is empty.
     */
    public void playCustomUrl(Context context, TuneinCustomStream stream) {
        // Uri.encode escapes the JSON so its quotes, braces and any & or = inside the stream URL
        // cannot split the query string.
        String url = Utils.toUrl(
                getDevice(context),
                String.format(
                        "/SelnoliaMusicControl/v2/playTuneinRadioMusic?guideId=%s&isCustomUrl=%s&playJson=%s",
                        "",
                        true,
                        Uri.encode(new Gson().toJson(stream))
                )
        );
        OkGo.get(url)
                .execute(
                        new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Response handling matches play: status 200 means playing, any
                                // other status or unparsable body means failure.
                                if (mOnPlayingListener == null) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        mOnPlayingListener.onPlaying();
                                    } else {
                                        mOnPlayingListener.onPlayFail();
                                    }
                                } catch (JsonSyntaxException | JSONException e) {
                                    // Logs the stream URL, since this request has no guide ID to
                                    // identify it.
                                    Log.e(TAG, "play: url=" + stream.getUrl(), e);
                                    mOnPlayingListener.onPlayFail();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Transport errors report a failure just as in play.
                                Log.e(TAG, "play: url=" + stream.getUrl(), e);
                                if (mOnPlayingListener != null) {
                                    mOnPlayingListener.onPlayFail();
                                }
                            }
                        }
                );
    }

    /**
     * Opens the player screen by class-name string with SHOW_DETAIL set; setClassName with a
     * Context uses that context's package, so the activity has to belong to the same application.
     */
    public void jumpMusicPlayingActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
        intent.putExtra("SHOW_DETAIL", true);
        context.startActivity(intent);
    }

    /**
     * Requires the application object to be an App, otherwise the cast fails; both play methods
     * use the returned device to address their request.
     */
    public ZcpDevice getDevice(Context context) {
        return ((App) context.getApplicationContext()).getDevice();
    }

    /**
     * Maps API items to section models in input order, one model per item except skipped Card
     * containers. The playing state is read once here and copied into each playable row, so the
     * result is a snapshot that getListUpdatePosition later refreshes.
     */
    public List<TuneinItemVo> convert(List<ItemDTO> itemDTOList) {
        List<TuneinItemVo> tuneinItemVoList;

        // Null and empty input both give an empty mutable list, so callers never get null.
        if (itemDTOList == null || itemDTOList.isEmpty()) {
            tuneinItemVoList = new ArrayList<>(0);
        } else {
            // When no state or track is known, state stays 0 and the guide ID stays empty, which
            // marks no row because a playable child needs a non-empty guide ID.
            MusicState musicState = MusicManager.getInstance().getMusicState();
            int state = 0;
            String playGuideId = "";

            if (musicState != null) {
                state = musicState.getState();
                Music playingMusic = musicState.getPlayingMusic();
                if (playingMusic != null) {
                    playGuideId = playingMusic.getTuneinGuideId();
                }
            }

            tuneinItemVoList = new ArrayList<>();

            for (ItemDTO itemDTO : itemDTOList) {
                // Card containers produce no section at all.
                if ("Card".equals(itemDTO.getContainerType())) {
                    continue;
                }
                List<ChildrenDTO> children = itemDTO.getChildren();
                // The item's own layout takes priority; only when it is empty do the item's type
                // and container type or the first child's layout decide the section kind.
                if (!TextUtils.isEmpty(itemDTO.getPresentationLayout())) {
                    String presentationLayout = itemDTO.getPresentationLayout();
                    // Carousel becomes a banner with one landscape image per child; every child is
                    // kept, and no titles or playing flags are set.
                    if (CAROUSEL.equals(presentationLayout)) {
                        BannerItemVo bannerItemVo = new BannerItemVo();
                        bannerItemVo.setId(itemDTO.getGuideId());
                        List<BannerItemVo.ItemVo> itemVoList = new ArrayList<>();
                        bannerItemVo.setItemVoList(itemVoList);

                        for (ChildrenDTO child : children) {
                            BannerItemVo.ItemVo itemVo = new BannerItemVo.ItemVo();
                            itemVo.setImageUrl(child.getLancscapeImage());
                            itemVo.setData(child);
                            itemVoList.add(itemVo);
                        }
                        tuneinItemVoList.add(bannerItemVo);
                    } else if (LIST.equals(presentationLayout)) {
                        VerticalListItemVo vo = newVerticalListItemVo(state, playGuideId, itemDTO, children);
                        tuneinItemVoList.add(vo);
                    } else {
                        HorizontalListItemVo vo = newHorizontalListItemVo(state, playGuideId, itemDTO, children);
                        tuneinItemVoList.add(vo);
                    }
                } else {
                    // With no children the layout is empty, so unless the item is a Regions or
                    // Languages container it becomes a horizontal list with no squares.
                    String presentationLayout = children.size() > 0 ? children.get(0).getPresentationLayout() : "";

                    // Each child becomes a tab titled by its title, or its accessibility title
                    // when that is empty, and carries its browse URL.
                    if (CONTAINER.equals(itemDTO.getType()) && REGIONS.equals(itemDTO.getContainerType())) {
                        LocationItemVo locationItemVo = new LocationItemVo();
                        locationItemVo.setId(itemDTO.getGuideId());
                        List<LocationItemVo.TabVo> tabVoList = new ArrayList<>();
                        locationItemVo.setTabVoList(tabVoList);

                        for (ChildrenDTO child : children) {
                            LocationItemVo.TabVo tabVo = new LocationItemVo.TabVo();
                            if (TextUtils.isEmpty(child.getTitle())) {
                                tabVo.setTitle(child.getAccessibilityTitle());
                            } else {
                                tabVo.setTitle(child.getTitle());
                            }
                            tabVo.setUrl(child.getBrowseUrl());
                            tabVo.setData(child);
                            tabVoList.add(tabVo);
                        }
                        tuneinItemVoList.add(locationItemVo);
                    } else if (CONTAINER.equals(itemDTO.getType()) && LANGUAGES.equals(itemDTO.getContainerType())) {
                        LinkListItemVo vo = newLinkListItemVo(itemDTO, children);
                        tuneinItemVoList.add(vo);
                    } else if (LINK.equals(presentationLayout)) {
                        VerticalListItemVo vo = newVerticalListItemVo(state, playGuideId, itemDTO, children);
                        tuneinItemVoList.add(vo);
                    } else {
                        HorizontalListItemVo vo = newHorizontalListItemVo(state, playGuideId, itemDTO, children);
                        tuneinItemVoList.add(vo);
                    }
                }
            }
        }
        return tuneinItemVoList;
    }

    /**
     * Builds a titled list of links, one per child, with the same title fallback as elsewhere; the
     * link text is always empty and the source DTOs are stored on the models through setData.
     */
    private static LinkListItemVo newLinkListItemVo(ItemDTO itemDTO, List<ChildrenDTO> children) {
        LinkListItemVo vo = new LinkListItemVo();
        vo.setId(itemDTO.getGuideId());
        vo.setShowTitle(true);
        vo.setTitle(itemDTO.getTitle());

        List<LinkItemVo> linkItemVoList = new ArrayList<>();
        vo.setLinkItemVos(linkItemVoList);
        vo.setData(itemDTO);

        for (ChildrenDTO child : children) {
            LinkItemVo itemVo = new LinkItemVo();
            itemVo.setId(child.getGuideId());
            if (TextUtils.isEmpty(child.getTitle())) {
                itemVo.setTitle(child.getAccessibilityTitle());
            } else {
                itemVo.setTitle(child.getTitle());
            }
            itemVo.setLink("");
            itemVo.setData(child);
            linkItemVoList.add(itemVo);
        }
        return vo;
    }

    /**
     * Vertical section with every child and no more button; rows get a subtitle only when one
     * exists and a next icon when the child has a profile URL, which is exactly when the row is
     * not playable.
     */
    private static VerticalListItemVo newVerticalListItemVo(int state, String playGuideId, ItemDTO itemDTO, List<ChildrenDTO> children) {
        VerticalListItemVo vo = new VerticalListItemVo();
        vo.setId(itemDTO.getGuideId());
        vo.setShowTitle(true);
        vo.setTitle(itemDTO.getTitle());
        vo.setShowMore(false);
        List<CommonItemVo> commonItemVoList = new ArrayList<>();
        vo.setCommonItemVoList(commonItemVoList);
        vo.setData(itemDTO);

        for (ChildrenDTO child : children) {
            CommonItemVo itemVo = new CommonItemVo();
            itemVo.setId(child.getGuideId());
            itemVo.setShowImage(true);
            // Example: an empty profile URL with guide ID g1 is playable; a profile URL with g1 is
            // not, and shows the next icon instead.
            boolean playable = TextUtils.isEmpty(child.getProfileUrl()) && !TextUtils.isEmpty(child.getPlayGuideId());
            itemVo.setPlayable(playable);

            // Objects.equals accepts a null on either side, so a child without a guide ID simply
            // does not match.
            boolean isPlayed = Objects.equals(playGuideId, child.getPlayGuideId());
            if (playable) {
                itemVo.setShowAnim(isPlayed);
                // 3 = playing state
                itemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
            } else {
                itemVo.setShowAnim(false);
                itemVo.setPlayingAnim(false);
            }
            itemVo.setImageUrl(child.getImage());
            // The live badge is always off in this builder.
            itemVo.setShowLive(false);
            if (TextUtils.isEmpty(child.getTitle())) {
                itemVo.setTitle(child.getAccessibilityTitle());
            } else {
                itemVo.setTitle(child.getTitle());
            }
            itemVo.setShowSubTitle(!TextUtils.isEmpty(child.getSubtitle()));
            itemVo.setSubTitle(child.getSubtitle());
            itemVo.setShowNextIcon(!TextUtils.isEmpty(child.getProfileUrl()));
            itemVo.setData(child);
            commonItemVoList.add(itemVo);
        }
        return vo;
    }

    /**
     * Horizontal section of square items. Example: 8 children give 8 squares and no more button;
     * 12 give 12 squares with the button; 20 give the first 15 with the button.
     */
    private static HorizontalListItemVo newHorizontalListItemVo(int state, String playGuideId, ItemDTO itemDTO, List<ChildrenDTO> children) {
        HorizontalListItemVo vo = new HorizontalListItemVo();
        vo.setId(itemDTO.getGuideId());
        vo.setShowTitle(true);
        vo.setTitle(itemDTO.getTitle());
        vo.setShowMore(children.size() > 10);

        List<SquareItemVo> squareItemVoList = new ArrayList<>();
        vo.setSquareItemVoList(squareItemVoList);
        vo.setData(itemDTO);

        for (ChildrenDTO child : children) {
            // Checked before each add, so the list stops at exactly MAX_ITEM_SHOW_COUNT entries.
            if (squareItemVoList.size() >= MAX_ITEM_SHOW_COUNT) {
                break;
            }
            SquareItemVo itemVo = new SquareItemVo();
            itemVo.setId(child.getGuideId());
            boolean playable = TextUtils.isEmpty(child.getProfileUrl()) && !TextUtils.isEmpty(child.getPlayGuideId());
            itemVo.setPlayable(playable);

            boolean isPlayed = Objects.equals(playGuideId, child.getPlayGuideId());
            if (playable) {
                itemVo.setShowAnim(isPlayed);
                // playingAnim mirrors the global state for every playable square, while showAnim
                // marks only the one whose guide ID matches.
                itemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
            } else {
                itemVo.setShowAnim(false);
                itemVo.setPlayingAnim(false);
            }
            itemVo.setImageUrl(child.getImage());
            if (TextUtils.isEmpty(child.getTitle())) {
                itemVo.setTitle(child.getAccessibilityTitle());
            } else {
                itemVo.setTitle(child.getTitle());
            }
            itemVo.setData(child);
            squareItemVoList.add(itemVo);
        }
        return vo;
    }

    /**
     * Returns true only when both the stored and the new state have a playing track, the two guide
     * IDs are equal and the state values are equal; the first call always returns false. Every
     * call stores the new state, so each compares against the one passed just before.
     */
    public synchronized boolean isNotChange(MusicState newMusicState) {
        if (mMusicState == null) {
            mMusicState = newMusicState;
            return false;
        } else {
            Music oldMusic = mMusicState.getPlayingMusic();
            Music playingMusic = newMusicState.getPlayingMusic();

            // A missing track on either side counts as a change.
            if (oldMusic == null || playingMusic == null) {
                mMusicState = newMusicState;
                return false;
            } else {
                boolean musicNoChange = Objects.equals(oldMusic.getTuneinGuideId(), playingMusic.getTuneinGuideId());
                boolean stateNoChange = mMusicState.getState() == newMusicState.getState();

                // Both branches store the new state, so the next call is compared with this one.
                if (musicNoChange && stateNoChange) {
                    mMusicState = newMusicState;
                    return true;
                } else {
                    mMusicState = newMusicState;
                    return false;
                }
            }
        }
    }

    /**
     * Recomputes the playing flags of every playable row against the current MusicManager state,
     * changing the models in place, and returns the indices of sections that changed plus a
     * payload describing the changed rows inside them.
     */
    public ListUpdatePosition getListUpdatePosition(List<TuneinItemVo> tuneinItemVoList) {
        MusicState musicState = MusicManager.getInstance().getMusicState();
        int state = 0;
        String playGuideId = "";
        if (musicState != null) {
            state = musicState.getState();
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null) {
                playGuideId = playingMusic.getTuneinGuideId();
            }
        }

        // The payload holds one nextBundle per vertical or horizontal section, keyed by
        // "nextBundle" plus the section id, and a top-level updatePlayingState flag once any grid
        // item is seen.
        Bundle payload = new Bundle();
        List<Integer> mList = new ArrayList<>();
        for (int i = 0; i < tuneinItemVoList.size(); i++) {
            TuneinItemVo tuneinItemVo = tuneinItemVoList.get(i);
            boolean updateUi = false;

            if (tuneinItemVo instanceof VerticalListItemVo) {
                // The bundle is added for every such section whether or not a row changes; its
                // positions list is registered first and filled during the loop.
                Bundle nextBundle = new Bundle();
                ArrayList<Integer> updatePositions = new ArrayList<>();
                nextBundle.putIntegerArrayList("updatePositions", updatePositions);
                nextBundle.putBoolean("updatePlayingState", true);

                VerticalListItemVo itemVo = tuneinItemVo.castVerticalListItemVo();
                payload.putBundle("nextBundle" + itemVo.getId(), nextBundle);
                List<CommonItemVo> commonItemVoList = itemVo.getCommonItemVoList();
                for (int j = 0; j < commonItemVoList.size(); j++) {
                    CommonItemVo commonItemVo = commonItemVoList.get(j);
                    // Rows that are not playable are skipped, since convert set their flags false
                    // and they stay that way.
                    if (commonItemVo.isPlayable()) {
                        ChildrenDTO data = (ChildrenDTO) commonItemVo.getData();
                        boolean oldShowAnim = commonItemVo.isShowAnim();
                        boolean oldAnimState = commonItemVo.isPlayingAnim();
                        // Example: guide ID g1 was marked and g2 is now playing; the g1 row loses
                        // showAnim, the g2 row gains it, both positions are recorded, and the
                        // section's index is added once.
                        commonItemVo.setShowAnim(Objects.equals(playGuideId, data.getPlayGuideId()));
                        commonItemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
                        if (oldShowAnim != commonItemVo.isShowAnim() || oldAnimState != commonItemVo.isPlayingAnim()) {
                            updateUi = true;
                            updatePositions.add(j);
                        }
                    }
                }
            } else if (tuneinItemVo instanceof HorizontalListItemVo) {
                Bundle nextBundle = new Bundle();
                ArrayList<Integer> updatePositions = new ArrayList<>();
                nextBundle.putIntegerArrayList("updatePositions", updatePositions);
                nextBundle.putBoolean("updatePlayingState", true);

                HorizontalListItemVo itemVo = tuneinItemVo.castHorizontalListItemVo();
                payload.putBundle("nextBundle" + itemVo.getId(), nextBundle);
                List<SquareItemVo> squareItemVoList = itemVo.getSquareItemVoList();
                for (int j = 0; j < squareItemVoList.size(); j++) {
                    SquareItemVo squareItemVo = squareItemVoList.get(j);
                    if (squareItemVo.isPlayable()) {
                        ChildrenDTO data = (ChildrenDTO) squareItemVo.getData();
                        boolean oldShowAnim = squareItemVo.isShowAnim();
                        boolean oldAnimState = squareItemVo.isPlayingAnim();
                        squareItemVo.setShowAnim(Objects.equals(playGuideId, data.getPlayGuideId()));
                        squareItemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
                        if (oldShowAnim != squareItemVo.isShowAnim() || oldAnimState != squareItemVo.isPlayingAnim()) {
                            updateUi = true;
                            updatePositions.add(j);
                        }
                    }
                }
            } else if (tuneinItemVo instanceof GridItemVo) {
                GridItemVo itemVo = tuneinItemVo.castGridItemVo();
                // Grid items have no inner rows, so only the top-level flag is set and the whole
                // item is reported.
                payload.putBoolean("updatePlayingState", true);
                if (itemVo.isPlayable()) {
                    ChildrenDTO data = (ChildrenDTO) itemVo.getData();
                    boolean oldShowAnim = itemVo.isShowAnim();
                    boolean oldAnimState = itemVo.isPlayingAnim();
                    itemVo.setShowAnim(Objects.equals(playGuideId, data.getPlayGuideId()));
                    itemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
                    if (oldShowAnim != itemVo.isShowAnim() || oldAnimState != itemVo.isPlayingAnim()) {
                        updateUi = true;
                    }
                }
            }
            // A section index is added at most once, however many of its rows changed.
            if (updateUi) {
                mList.add(i);
            }
        }

        ListUpdatePosition listUpdatePosition = new ListUpdatePosition();
        listUpdatePosition.setList(mList);
        listUpdatePosition.setPayload(payload);
        return listUpdatePosition;
    }

    /**
     * Called synchronously by the handle methods; this class plays nothing itself at that point,
     * so the listener decides what to do with the guide ID or custom stream.
     */
    public interface OnPrePlayingListener {
        void onPrePlay(String playGuideId);

        void onCustomSteamPlay(TuneinCustomStream tuneinCustomStream);
    }

    public void setOnPrePlayingListener(OnPrePlayingListener onPrePlayingListener) {
        mOnPrePlayingListener = onPrePlayingListener;
    }

    /**
     * Receives the result of play and playCustomUrl once the device responds or the request fails.
     */
    public interface OnPlayingListener {
        void onPlaying();

        void onPlayFail();
    }

    public void setOnPlayingListener(OnPlayingListener onPlayingListener) {
        mOnPlayingListener = onPlayingListener;
    }

    /**
     * Result of getListUpdatePosition: outer section indices that changed, and the payload bundle
     * with per-section row positions; both are null until set.
     */
    public static class ListUpdatePosition {
        private List<Integer> mList;
        private Bundle payload;

        public List<Integer> getList() {
            return mList;
        }

        public void setList(List<Integer> list) {
            mList = list;
        }

        public Bundle getPayload() {
            return payload;
        }

        public void setPayload(Bundle payload) {
            this.payload = payload;
        }
    }

}
