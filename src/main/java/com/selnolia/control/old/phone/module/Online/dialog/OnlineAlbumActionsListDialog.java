/*
 * Builds a bottom-sheet dialog that lists the actions available for an online album and reports
 * which one the user picks. The constructor serializes the ActionsBean with Gson and walks the
 * resulting JSON into SelectBean rows whose id is an action url, then gives them to the adapter
 * before the dialog is shown. onCreate binds the list, cover, title, artist subtitle and HTML
 * description, and wires the cancel button and a "more" link that opens OnlineDescriptionActivity.
 * A row click sends that url to OnSelectListener.onSelected and closes the dialog.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.activity.OnlineDescriptionActivity;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineActionsListAdapter;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineAlbumActionsListDialog extends Dialog {
    private String title;
    private RecyclerView mListView;
    private List<SelectBean> selectBeans = new ArrayList<>();
    private OnSelectListener onSelectListener;
    private OnlineRootBean mOnlineRootBean;
    private OnlineActionsListAdapter mAdapter;
    private String image;
    private ActionsBean actionsBean;
    /**
     * Each row's id holds the action url, so onSelected receives the url, not the title; the
     * listener is called without a null check, so the constructor must be given one.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {
        @Override
        public void onItemClick(View v, List<SelectBean> data, int position) {
            onSelectListener.onSelected(data.get(position).getId());
            dismiss();
        }
    };

    public OnlineAlbumActionsListDialog(Context context, String title, OnlineRootBean onlineRootBean, String image, ActionsBean bean, OnSelectListener onSelectListener) {
        super(context, R.style.Old_BottomDialog);
        // The layout is inflated here rather than in onCreate, so the views already exist when
        // onCreate looks them up.
        setContentView(R.layout.old_app_dialog_online_actions);
        mAdapter = new OnlineActionsListAdapter(context);
        this.title = title;
        this.mOnlineRootBean = onlineRootBean;
        this.actionsBean = bean;
        this.image = image;
        this.onSelectListener = onSelectListener;
        Gson gson = new Gson();
        JSONObject obj;
        // Expected shape: each top-level key maps to an object with an "actions" object, whose
        // entries carry "title" and "url". For {g:{actions:{a:{title:T1,url:U1},b:{title:T2}}}}
        // only the row (T1, U1) is added, because b has no url and getString throws.
        try {
            obj = new JSONObject(gson.toJson(bean));
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // This inner try makes a group that lacks "actions", or whose "actions" is not an
                // object, skip only itself, and the loop goes on with the next top-level key.
                try {
                    JSONObject childes = obj.getJSONObject(key).getJSONObject("actions");
                    Iterator<String> childesIterator = childes.keys();
                    while (childesIterator.hasNext()) {
                        String childKey = childesIterator.next();
                        // A bad entry is dropped here while the rest of its group is still read.
                        try {
                            JSONObject child = childes.getJSONObject(childKey);
                            String title1 = child.getString("title");
                            String url = child.getString("url");
                            SelectBean selectBean = new SelectBean();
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
            mAdapter.setList(selectBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when building the JSONObject failed, and in that case the adapter gets an
        // empty list.
        mAdapter.setList(selectBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = findViewById(R.id.list);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mListView.setAdapter(mAdapter);
        Glide.with(getContext())
                .load(image)
                .placeholder(R.drawable.old_app_img_album_bg)
                .into((ImageView) findViewById(R.id.album_cover));
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.more)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Description and subtitle are filled only when a root bean was given; a null description
        // shows as empty text, and a null or empty one hides the "more" link.
        if (mOnlineRootBean != null) {
            ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(mOnlineRootBean.getDescription() == null ? "" : mOnlineRootBean.getDescription()));
            findViewById(R.id.more).setVisibility(TextUtils.isEmpty(mOnlineRootBean.getDescription()) ? View.GONE : View.VISIBLE);
            if (mOnlineRootBean.getArtist() != null) {
                String itemTitle = mOnlineRootBean.getArtist().getTitle();
                ((TextView) findViewById(R.id.subtitle)).setText(itemTitle);
            }
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Full width, wrapped height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(attributes);
        }
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description screen receives the album title, the description and the first
                // element of the id list, so that list must be non-empty when the link is tapped.
                if (mOnlineRootBean != null) {
                    Intent intent = new Intent(getContext(), OnlineDescriptionActivity.class);
                    intent.putExtra("title", mOnlineRootBean.getTitle());
                    intent.putExtra("description", mOnlineRootBean.getDescription());
                    intent.putExtra("id", mOnlineRootBean.getId().get(0));
                    getContext().startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the adapter's current list, which is the parsed rows unless the adapter was given
     * another list since.
     */
    public List<SelectBean> getSelectBeans() {
        return mAdapter.getList();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Host callback: onSelected receives the url stored as the tapped row's id.
     */
    public interface OnSelectListener {
        void onEdit(String key);
        void onSelected(String id);
    }
}
