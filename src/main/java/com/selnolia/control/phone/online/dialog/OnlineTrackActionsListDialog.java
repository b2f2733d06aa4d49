/*
 * Shows an action sheet for one online track entry: cover, title, artist subtitle, and a
 * description whose album or artist links open new screens. onCreate builds the rows in a fixed
 * order and hands them to the adapter. The order is play rows, then the entry's server-provided
 * actions, then view-artist and view-album. A row click reports the row's id and type to the
 * OnSelectListener and closes the dialog, and in one Amazon case it first skips to the next track.
 * While attached, the dialog is registered with MusicManager and keeps the latest playing Music
 * for that check. Link and "more" taps go to an activity when OrientationUtil.getOrientation() is
 * true, and otherwise to a fragment through the pad listener set by setPadListener.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.activity.OnlineDescriptionActivity;
import com.selnolia.control.phone.online.adapter.OnlineActionsListAdapter;
import com.selnolia.control.phone.online.databinding.DialogOnlineActionsBinding;
import com.selnolia.control.phone.online.fragment.OnlineAlbumFragment;
import com.selnolia.control.phone.online.fragment.OnlineArtistFragment;
import com.selnolia.control.phone.online.fragment.OnlineDescriptionFragment;
import com.selnolia.soundcloud.interfaces.OnPadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineTrackActionsListDialog extends Dialog {
    private OnlineRootBean.ContentBean.EntriesBean entriesBean;
    private ZcpDevice device;
    private boolean isPlayDetail;
    private OnSelectListener onSelectListener;
    /**
     * Rows are appended in onCreate in display order and passed to the adapter once, after all
     * sections are built.
     */
    private List<SelectBean> selectBeans = new ArrayList<>();
    private String title, image;
    private DialogOnlineActionsBinding mBinding;
    private OnlineActionsListAdapter mAdapter;
    /**
     * Runs for every row click. The skip check sits in its own try, so any exception from it is
     * only logged. An id list shorter than three elements is one such case. The selection is still
     * reported and the dialog dismissed.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {
        @Override
        public void onItemClick(View v, List<SelectBean> data, int position) {
            try {
                // Skips only when all of these hold: a track is playing, its id equals the
                // hashCode of the entry id's element at index 2, and the entry id contains
                // "amazon". The row must also have type 0 and key "negative". Only action rows get
                // a key, and they set no type, so this relies on SelectBean's starting type.
                // playingMusic stays null until a state update arrives, and until then nothing is
                // skipped.
                if (playingMusic != null && playingMusic.getId() == entriesBean.getId().get(2).hashCode() && entriesBean.getId().contains("amazon") && data.get(position).getType() == 0 && data.get(position).getKey().equals("negative")) {
                    MusicManager.getAsync().next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For action, artist and album rows the id is the URL stored in onCreate; the play
            // rows set no id.
            onSelectListener.onSelected(data.get(position).getId(), data.get(position).getType());
            dismiss();
        }
    };
    /**
     * Updated by onStateChanged while the dialog is attached; read only by the click check above.
     */
    private Music playingMusic;
    private OnPadListener padListener;
    /**
     * First element of the entry id, set in onCreate. The value "tidal" makes the description load
     * as HTML, and the id is forwarded to the description screen.
     */
    private String id;

    /**
     * Same as the longer constructor with isPlayDetail false, so the three play rows are offered
     * unless the entry is Amazon. The content view and adapter are created here; the list is wired
     * in onCreate.
     */
    public OnlineTrackActionsListDialog(@NonNull Context context, ZcpDevice device, String title, String image, OnlineRootBean.ContentBean.EntriesBean entriesBean, OnSelectListener onSelectListener) {
        super(context, R.style.BottomDialog);
        mBinding = DialogOnlineActionsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        this.device = device;
        mAdapter = new OnlineActionsListAdapter(context);
        this.title = title;
        this.entriesBean = entriesBean;
        this.image = image;
        this.isPlayDetail = false;
        this.onSelectListener = onSelectListener;
    }

    /**
     * isPlayDetail true leaves out the play-now, play-next and add-to-queue rows even for
     * non-Amazon entries.
     */
    public OnlineTrackActionsListDialog(@NonNull Context context, ZcpDevice device, String title, String image, OnlineRootBean.ContentBean.EntriesBean entriesBean, boolean isPlayDetail, OnSelectListener onSelectListener) {
        super(context, R.style.BottomDialog);
        mBinding = DialogOnlineActionsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        this.device = device;
        mAdapter = new OnlineActionsListAdapter(context);
        this.title = title;
        this.entriesBean = entriesBean;
        this.image = image;
        this.isPlayDetail = isPlayDetail;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.list.setAdapter(mAdapter);

        // 加载图片
        Glide.with(getContext()).load(image).placeholder(R.drawable.img_track_bg).into(mBinding.albumCover);
        mBinding.title.setText(title);
        String detail = entriesBean.getDescription();
        mBinding.more.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The underlined "more" link appears only when there is a description; an empty or null
        // description hides both it and the description view.
        mBinding.more.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        this.id = entriesBean.getId().get(0);
        if (!TextUtils.isEmpty(detail)) {
            mBinding.description.setVisibility(View.VISIBLE);
            if (id.equals("tidal")) {
                // tidal回来的是HTML格式
                mBinding.description.setHtml(detail);
            } else {
                mBinding.description.setText(detail);
            }
            // Link taps check "album" before "artist", so an href containing both opens the album
            // screen; other hrefs do nothing. Album links are opened with isAlbum set to true. In
            // the fragment branch nothing happens if no pad listener was set.
            mBinding.description.setOnClickATagListener((widget, spannText, href) -> {
                if (href != null) {
                    if (href.contains("album")) {
                        if (OrientationUtil.getOrientation()) {
                            Intent intent = new Intent(getContext(), OnlineAlbumActivity.class);
                            intent.putExtra("url", href);
                            intent.putExtra("isAlbum", true);
                            getContext().startActivity(intent);
                        } else {
                            if (padListener != null) {
                                padListener.toFragment(OnlineAlbumFragment.startOnlineAlbumFragment(null, true, href, ""));
                            }
                        }
                    } else if (href.contains("artist")) {
                        if (OrientationUtil.getOrientation()) {
                            Intent intent = new Intent(getContext(), OnlineArtistActivity.class);
                            intent.putExtra("url", href);
                            getContext().startActivity(intent);
                        } else {
                            if (padListener != null) {
                                padListener.toFragment(OnlineArtistFragment.newInstance(href, ""));
                            }
                        }
                    }
                }
                return true;
            });
        } else {
            mBinding.description.setVisibility(View.GONE);
        }
        if (entriesBean.getArtist() != null) {
            String artist = entriesBean.getArtist().getTitle();
            if (TextUtils.isEmpty(artist)) {
                mBinding.subtitle.setVisibility(View.GONE);
            } else {
                mBinding.subtitle.setVisibility(View.VISIBLE);
                mBinding.subtitle.setText(artist);
            }
        } else {
            mBinding.subtitle.setVisibility(View.GONE);
        }

        // Play rows use fixed types 100, 101 and 102, which keeps them apart from the artist (1)
        // and album (2) rows added below. Amazon entries and play-detail dialogs get none of them.
        if (!entriesBean.isAmazon() && !isPlayDetail) {
            SelectBean select1 = new SelectBean();
            select1.setType(100);
            select1.setTitle(getContext().getString(R.string.box_play_now));

            selectBeans.add(select1);

            SelectBean select2 = new SelectBean();
            select2.setType(101);
            select2.setTitle(getContext().getString(R.string.box_play_next));

            selectBeans.add(select2);

            SelectBean select3 = new SelectBean();
            select3.setType(102);
            select3.setTitle(getContext().getString(R.string.box_add_play_queue));
            select3.setHasLine(true);

            selectBeans.add(select3);
        }

        Gson gson = new Gson();
        // The actions bean goes through Gson to a JSONObject so its unknown keys can be walked.
        // Each top-level value needs an "actions" object whose entries each have "title" and
        // "url". An entry missing either field is skipped.
        try {
            if (entriesBean.getActionsBean() != null) {
                JSONObject jsonObject = new JSONObject(gson.toJson((entriesBean.getActionsBean())));
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // getJSONObject throws JSONException when a top-level value, or its "actions"
                    // member, is missing or is not an object. That aborts the whole try, so the
                    // artist and album rows are not added and setList is never called, leaving the
                    // list empty.
                    JSONObject actions = jsonObject.getJSONObject(key);
                    actions = actions.getJSONObject("actions");

                    Iterator<String> it1 = actions.keys();
                    while (it1.hasNext()) {
                        String key1 = it1.next();

                        JSONObject data = actions.getJSONObject(key1);
                        if (!data.has("title") || !data.has("url")) {
                            continue;
                        }
                        String title = data.getString("title");
                        String url = data.getString("url");

                        // Known server titles are replaced with localized strings by
                        // case-sensitive substring checks. For example, "Remove from favourites"
                        // hits the first branch and becomes box_cancel_favor. A title that matches
                        // no branch, such as "Share", is shown unchanged.
                        if (title.contains("Remove") && title.contains("favourites")) {
                            title  = getContext().getString(R.string.box_cancel_favor);
                        } else if (title.contains("Add") && title.contains("favourites")) {
                            title = getContext().getString(R.string.box_favor);
                        } else if (title.contains("Add") && title.contains("playlist")) {
                            title = getContext().getString(R.string.box_add_playlist);
                        } else if (title.contains("Remove") && title.contains("playlist")) {
                            title = getContext().getString(R.string.box_remove_playlist);
                        }

                        // Action rows keep the action's JSON key as their key, which the click
                        // check compares with "negative", and the action URL as their id.
                        SelectBean select = new SelectBean();
                        select.setId(url);
                        select.setKey(key1);
                        select.setTitle(title);

                        selectBeans.add(select);
                    }
                }
            }

            OnlineAlbumBean.ArtistBean artistBean = entriesBean.getArtist();
            // Artist and album rows are added only with a non-null URL; their ids carry that URL
            // and their types are 1 and 2.
            if (artistBean != null && artistBean.getUrl() != null) {
                String url = artistBean.getUrl();
                SelectBean select = new SelectBean();
                select.setId(url);
                select.setType(1);
                select.setTitle(getContext().getString(R.string.box_view_artist2));

                selectBeans.add(select);
            }

            OnlineAlbumBean albumBean = entriesBean.getAlbum();
            if (albumBean != null && albumBean.getUrl() != null) {
                String url = albumBean.getUrl();
                SelectBean select = new SelectBean();
                select.setId(url);
                select.setType(2);
                select.setTitle(getContext().getString(R.string.box_view_album));

                selectBeans.add(select);
            }

            mAdapter.setList(selectBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Inside this lambda, title is the dialog's title field, not the action-title locals
        // above. The dialog closes after the tap even in the fragment branch when no pad listener
        // is set.
        mBinding.more.setOnClickListener(v -> {
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getContext(), OnlineDescriptionActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("description", entriesBean.getDescription());
                intent.putExtra("id", id);
                getContext().startActivity(intent);
            } else {
                if (padListener != null) {
                    padListener.toFragment(OnlineDescriptionFragment.newInstance(title, entriesBean.getDescription(), id));
                }
            }
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // When OrientationUtil.getOrientation() is true the dialog spans the full width and
            // sits at the bottom; otherwise it wraps its content and is centred.
            if (OrientationUtil.getOrientation()) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the dialog with MusicManager for as long as it is attached to a window;
        // onDetachedFromWindow undoes it.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        playingMusic = state.getPlayingMusic();
    }

    public interface OnSelectListener {
        /**
         * Receives the clicked row's id and type; only action, artist and album rows carry an id.
         */
        void onSelected(String url, int type);

        void onEdit(String id);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener is read only
     * when a link or "more" is tapped, so it must be set before then; without it the fragment
     * branches do nothing.
     */
    public OnlineTrackActionsListDialog setPadListener(OnPadListener listener) {
        this.padListener = listener;

        return this;
    }
}
