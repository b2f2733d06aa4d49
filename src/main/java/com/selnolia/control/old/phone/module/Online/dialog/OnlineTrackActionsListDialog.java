/*
 * Shows a bottom-sheet dialog of actions for one online track entry and reports the chosen action.
 * onCreate binds the cover, title, artist subtitle and HTML description. It then turns the entry's
 * actions, read through Gson and org.json, into SelectBean rows keyed by their action name, and
 * appends an artist row of type 1 when the artist has a url. While the dialog is attached to its
 * window it is registered with MusicManager, and onStateChanged keeps the playing Music current. A
 * row click may first skip to the next track, then passes the row's url and type to onSelected and
 * dismisses.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTrackActionsListDialog extends Dialog {
    private String title;
    private RecyclerView mListView;
    private List<SelectBean> selectBeans = new ArrayList<>();
    private OnSelectListener onSelectListener;
    private OnlineRootBean.ContentBean.EntriesBean entriesBean;
    private OnlineActionsListAdapter mAdapter;
    private String image;
    /**
     * Skips to the next track only when every test holds: a Music is playing, its id equals the
     * hash of the entry's third id element, the id list contains the literal string compared
     * below, and the row is a type 0 action whose key is "negative". Failures here, such as an id
     * list shorter than three, are only logged, so the selection still reaches the listener.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {
        @Override
        public void onItemClick(View v, List<SelectBean> data, int position) {
            try {
                if (playingMusic != null && playingMusic.getId() == entriesBean.getId().get(2).hashCode()) {
                    if (entriesBean.getId().contains("amazon")) {
                        if (data.get(position).getType() == 0 && data.get(position).getKey().equals("negative")) {
                            MusicManager.getAsync().next();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onSelectListener.onSelected(data.get(position).getId(), data.get(position).getType());
            dismiss();
        }
    };
    /**
     * Last playing Music delivered to onStateChanged. It stays null until the first state arrives,
     * and while it is null the click handler skips the next-track test.
     */
    private Music playingMusic;

    public OnlineTrackActionsListDialog(Context context, String title, String image, OnlineRootBean.ContentBean.EntriesBean entriesBean, OnSelectListener onSelectListener) {
        super(context, R.style.Old_BottomDialog);
        // Inflated in the constructor so the views exist before onCreate looks them up.
        setContentView(R.layout.old_app_dialog_online_track_actions);
        mAdapter = new OnlineActionsListAdapter(context);
        this.title = title;
        this.entriesBean = entriesBean;
        this.image = image;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = findViewById(R.id.list);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mListView.setAdapter(mAdapter);
        Glide.with(getContext()).load(image).placeholder(R.drawable.old_app_img_track_bg).into((ImageView) findViewById(R.id.album_cover));

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.description)).setText(entriesBean.getDescription() == null ? "" : Html.fromHtml(entriesBean.getDescription()));
        // A null or empty description hides the "more" link, and Html.fromHtml is applied only to
        // a non-null description.
        findViewById(R.id.more).setVisibility(TextUtils.isEmpty(entriesBean.getDescription()) ? View.GONE : View.VISIBLE);

        if (entriesBean.getArtist() != null) {
            String item_title = entriesBean.getArtist().getTitle();
            ((TextView) findViewById(R.id.subtitle)).setText(item_title);
        }

        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(attributes);
        }

        // Each action entry's key is stored so the click handler can recognise "negative". One
        // malformed group ends parsing, and then the artist item and setList are skipped; an entry
        // missing its title or url is skipped alone.
        Gson gson = new Gson();
        try {
            // Without an actions bean only the artist row can appear. Example: actions
            // {g:{actions:{negative:{title:T,url:U}}}} and an artist with url A give the row (T,
            // U, key negative) followed by (artist title, A, type 1).
            if (entriesBean.getActionsBean() != null) {
                JSONObject obj = new JSONObject(gson.toJson(entriesBean.getActionsBean()));
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject childes = obj.getJSONObject(key).getJSONObject("actions");
                    Iterator<String> childesIterator = childes.keys();
                    while (childesIterator.hasNext()) {
                        String childKey = childesIterator.next();
                        JSONObject child = childes.getJSONObject(childKey);
                        if (!child.has("title") || !child.has("url")) {
                            continue;
                        }
                        String title = child.getString("title");
                        String url = child.getString("url");
                        SelectBean selectBean = new SelectBean();
                        selectBean.setId(url);
                        selectBean.setKey(childKey);
                        selectBean.setTitle(title);
                        selectBeans.add(selectBean);
                    }
                }
            }
            // The artist row comes after every action row and only when the artist has a url. Its
            // type 1 is passed to onSelected, and the click handler's next-track test needs type
            // 0.
            OnlineAlbumBean.ArtistBean artist = entriesBean.getArtist();
            if (artist != null) {
                if (artist.getUrl() != null) {
                    String url = artist.getUrl();
                    String title = artist.getTitle();
                    SelectBean selectBean = new SelectBean();
                    selectBean.setId(url);
                    selectBean.setType(1);
                    selectBean.setTitle(title);
                    selectBeans.add(selectBean);
                }
            }
            mAdapter.setList(selectBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The description screen gets the dialog title along with the first element of the entry's
        // id list, so that list must be non-empty.
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlineDescriptionActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("description", entriesBean.getDescription());
                intent.putExtra("id", entriesBean.getId().get(0));
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and detaching on window detach limit MusicManager updates to the
        // time the dialog is on screen.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        playingMusic = state.getPlayingMusic();
    }

    /**
     * onSelected gets the row's url and its type, which is 1 for the artist row.
     */
    public interface OnSelectListener {
        void onEdit(String key);

        void onSelected(String id, int type);
    }
}
