/*
 * Builds an action menu for an online album or playlist and reports the chosen row through
 * OnSelectListener. The constructor serializes ActionsBean with Gson and walks the resulting JSON
 * to flatten its nested actions into SelectBean rows. It localizes known English titles, appends
 * an artist row and, under some conditions, puts three play-all rows in front. onCreate then binds
 * the list, cover, title, artist subtitle and description, wires the click handlers, and sizes the
 * window by orientation. Description links and the more button open album, artist or description
 * screens either as activities or as fragments pushed through the listener given to
 * setPadListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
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
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class OnlineAlbumActionsListDialog extends Dialog {
    private final OnlineActionsListAdapter mAdapter;
    private final String title;
    /**
     * Rows built in the constructor and handed to the adapter; play-all rows are inserted at
     * indexes 0 to 2, ahead of the action and artist rows.
     */
    private final List<SelectBean> selectBeans = new ArrayList<>();
    private final DialogOnlineActionsBinding mBinding;
    private final OnlineRootBean mOnlineRootBean;
    private final ActionsBean actionsBean;
    private final String image;
    private final ZcpDevice device;
    private OnSelectListener onSelectListener;
    /**
     * Set in onCreate from the first entry of the root bean's id list; it decides HTML rendering
     * of the description and is forwarded to the description screen.
     */
    private String id;
    /**
     * Used only where OrientationUtil.getOrientation() is false, so setPadListener must be called
     * before a description link or the more button is tapped in that state.
     */
    private OnPadListener padListener;

    /**
     * All rows are built and set on the adapter here, before the dialog is shown, so
     * getSelectBeans already reflects them right after construction.
     */
    public OnlineAlbumActionsListDialog(Context context, ZcpDevice device, String title, OnlineRootBean onlineRootBean, String image, ActionsBean actionsBean, OnSelectListener onSelectListener) {
        super(context, R.style.BottomDialog);
        mBinding = DialogOnlineActionsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAdapter = new OnlineActionsListAdapter(context);
        this.title = title;
        this.device = device;
        this.mOnlineRootBean = onlineRootBean;
        this.actionsBean = actionsBean;
        this.image = image;
        this.onSelectListener = onSelectListener;
        Gson gson = new Gson();
        try {
            // Each top-level value of the serialized bean is expected to hold an actions object,
            // and each entry in it is expected to have a title and a url.
            JSONObject json = new JSONObject(gson.toJson(actionsBean));
            Iterator<String> jsonKeys = json.keys();
            while(jsonKeys.hasNext()) {
                // Per-key try: a top-level field without an actions object is skipped, and the
                // remaining fields are still read.
                try {
                    JSONObject actionsJson = json.getJSONObject(jsonKeys.next()).getJSONObject("actions");
                    Iterator<String> actionsJsonKeys = actionsJson.keys();
                    while(actionsJsonKeys.hasNext()) {
                        // Per-action try: an action that lacks a title or url is skipped on its
                        // own, without stopping the loop.
                        try {
                            JSONObject actionJson = actionsJson.getJSONObject(actionsJsonKeys.next());
                            String title1 = actionJson.getString("title");
                            String url = actionJson.getString("url");
                            // Known titles are swapped for localized strings by substring tests
                            // checked in this order. For example, 'Remove from favourites' matches
                            // the first test, and a title matching none of the tests is kept
                            // unchanged.
                            if (title1.contains("Remove") && title1.contains("favourites")) {
                                title1 = context.getString(R.string.box_cancel_favor);
                            } else if (title1.contains("Add") && title1.contains("favourites")) {
                                title1 = context.getString(R.string.box_favor);
                            } else if (title1.contains("into") && title1.contains("playlist")) {
                                title1 = context.getString(R.string.online_all_insert_playlist);
                            } else if (title1.contains("Delete") && title1.contains("playlist")) {
                                title1 = context.getString(R.string.online_delete_playlist);
                            }
                            SelectBean selectBean = new SelectBean();
                            // The action url becomes the row id that onSelected later receives; no
                            // type is set here, unlike the artist and play-all rows.
                            selectBean.setId(url);
                            selectBean.setTitle(title1);
                            selectBeans.add(selectBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The artist row, with type 1 and the artist url as its id, is added only when the
            // root bean has an artist whose url is non-null.
            OnlineAlbumBean.ArtistBean artist = mOnlineRootBean == null ? null : mOnlineRootBean.getArtist();
            if(artist != null && artist.getUrl() != null) {
                String url = artist.getUrl();
                SelectBean selectBean = new SelectBean();
                selectBean.setId(url);
                selectBean.setType(1);
                selectBean.setTitle(context.getString(R.string.box_view_artist2));
                selectBeans.add(selectBean);
            }

            mAdapter.setList(selectBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Play-all rows with types 100, 101 and 102 and no id are added only for non-Amazon
        // content on a device whose app code is above 134.
        if(mOnlineRootBean != null && !mOnlineRootBean.isAmazon() && device != null && device.getAppCode() > 134) {
            // size counts the rows present before the insertion, and the third play-all row gets
            // hasLine only if other rows follow it. For example, with 2 action rows size is 2,
            // hasLine is set and the list ends with 5 rows. With no other rows the three play-all
            // rows make up the whole list.
            int size = selectBeans.size();
            SelectBean selectBean1 = new SelectBean();
            selectBean1.setType(100);
            selectBean1.setTitle(context.getString(R.string.online_play_all_now));
            selectBeans.add(0, selectBean1);
            SelectBean selectBean2 = new SelectBean();
            selectBean2.setType(101);
            selectBean2.setTitle(context.getString(R.string.online_play_all_next));
            selectBeans.add(1, selectBean2);
            SelectBean selectBean3 = new SelectBean();
            selectBean3.setType(102);
            selectBean3.setTitle(context.getString(R.string.online_add_all_play_queue));
            if(size > 0) {
                selectBean3.setHasLine(true);
            }
            selectBeans.add(2, selectBean3);

        }
        // Set again so the adapter is given the list after the play-all insertions.
        mAdapter.setList(selectBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a root bean the dialog keeps only the layout inflated in the constructor: no
        // adapter, texts, click handlers or window sizing.
        if (null == mOnlineRootBean) {
            return;
        }
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(mAdapter);
        Glide.with(getContext()).load(image).placeholder(R.drawable.img_album_bg).into(mBinding.albumCover);
        mBinding.title.setText(title);
        String description = mOnlineRootBean.getDescription();
        mBinding.more.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.more.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // Precondition: getId() returns a list with at least one entry.
        id = mOnlineRootBean.getId().get(0);
        if (!TextUtils.isEmpty(description)) {
            mBinding.description.setVisibility(View.VISIBLE);
            // Only descriptions whose id is tidal are rendered as HTML; all others are set as
            // plain text.
            if (id.equals("tidal")) {
                mBinding.description.setHtml(description);
            } else {
                mBinding.description.setText(description);
            }
            mBinding.description.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, String href) {
                    // Links are routed by substring: album is checked before artist, so an href
                    // containing both opens the album, and any other href does nothing. Returning
                    // true consumes every click, including one with a null href.
                    if (href != null) {
                        if (href.contains("album")) {
                            // true opens an activity with the href as extra; false pushes the
                            // matching fragment through padListener.
                            if (OrientationUtil.getOrientation()) {
                                Intent intent = new Intent(getContext(), OnlineAlbumActivity.class);
                                intent.putExtra("url", href);
                                intent.putExtra("isAlbum", true);
                                getContext().startActivity(intent);
                            } else {
                                padListener.toFragment(OnlineAlbumFragment.startOnlineAlbumFragment(null, true, href, ""));
                            }
                        } else if (href.contains("artist")) {
                            if (OrientationUtil.getOrientation()) {
                                Intent intent = new Intent(getContext(), OnlineArtistActivity.class);
                                intent.putExtra("url", href);
                                getContext().startActivity(intent);
                            } else {
                                padListener.toFragment(OnlineArtistFragment.newInstance(href, ""));
                            }

                        }
                    }
                    return true;
                }
            });
        } else {
            mBinding.description.setVisibility(View.GONE);
        }
        // The subtitle shows the artist title and is hidden when there is no artist or the title
        // is empty.
        if (mOnlineRootBean.getArtist() != null) {
            String subtitle = mOnlineRootBean.getArtist().getTitle();
            if (TextUtils.isEmpty(subtitle)) {
                mBinding.subtitle.setVisibility(View.GONE);
            } else {
                mBinding.subtitle.setVisibility(View.VISIBLE);
                mBinding.subtitle.setText(subtitle);
            }
        } else {
            mBinding.subtitle.setVisibility(View.GONE);
        }
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full description with the same title, text and id in the
                // orientation-appropriate form, then closes this dialog.
                if (OrientationUtil.getOrientation()) {
                    Intent intent = new Intent(getContext(), OnlineDescriptionActivity.class);
                    intent.putExtra("title", mOnlineRootBean.getTitle());
                    intent.putExtra("description", mOnlineRootBean.getDescription());
                    intent.putExtra("id", id);
                    getContext().startActivity(intent);
                } else {
                    padListener.toFragment(OnlineDescriptionFragment.newInstance(mOnlineRootBean.getTitle(), mOnlineRootBean.getDescription(), id));
                }
                dismiss();
            }
        });
        // Full width at the bottom when getOrientation() is true, otherwise sized to content and
        // centered.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if(OrientationUtil.getOrientation()) {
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

    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {

        @Override
        public void onItemClick(View view, List<SelectBean> datas, int position) {
            // Reports the tapped row's id and type, which is how callers tell action urls, the
            // artist row and the play-all rows apart, then closes the dialog.
            onSelectListener.onSelected(datas.get(position).getId(), datas.get(position).getType());
            dismiss();
        }
    };

    public List<SelectBean> getSelectBeans() {
        // Reads the list back from the adapter rather than from selectBeans.
        return mAdapter.getList();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnSelectListener {
        void onSelected(String id, int type);

        void onEdit(String id);
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public OnlineAlbumActionsListDialog setPadListener(OnPadListener padListener) {
        this.padListener = padListener;
        return this;
    }

}
