/*
 * Shows a bottom dialog for adding music to a song list. It builds its rows from the button's
 * field descriptions. A "text" field turns on the adapter's add row, and a "select" field's
 * options object becomes SelectBeans with id, title, selectable flag and images. Tapping row 0
 * opens a name editor whose URL-encoded text goes to onEdit; any other row sends the matching
 * option id to onSelected. Every tap closes the dialog, and dismiss also detaches it from the
 * MusicManager singleton.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineAddToplayListAdapter;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineAddToSongListDialog extends Dialog {

    private RecyclerView mListView;
    private OnlineAddToplayListAdapter mAdapter;
    private OnSelectListener onSelectListener;
    private List<SelectBean> selectBeans;
    private List<OnlineAlbumButtonBean.FieldsBean> fields;

    public OnlineAddToSongListDialog(Context context
            , List<OnlineAlbumButtonBean.FieldsBean> data
            , OnSelectListener onSelectListener) {
        // The layout is set in the constructor, but the rows are built in onCreate, which runs
        // when the dialog is first shown.
        super(context, R.style.Old_BottomDialog);
        setContentView(R.layout.old_app_dialog_add_to_song_list);
        mAdapter = new OnlineAddToplayListAdapter(context);

        this.fields = data;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mListView = findViewById(R.id.list);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        MyListItemDecoration itemDecoration = new MyListItemDecoration(getContext());
        mListView.addItemDecoration(itemDecoration);
        mListView.setAdapter(mAdapter);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
        Gson gson = new Gson();
        // hasAdd becomes true if any field has type "text"; that field gives no rows of its own.
        boolean hasAdd = false;
        for (OnlineAlbumButtonBean.FieldsBean entriesBean : fields) {
            if (entriesBean.getType().equals("text")) {
                hasAdd = true;
                continue;
            }
            if (entriesBean.getType().equals("select")) {
                String json = gson.toJson(entriesBean.getOptions());
                // selectBeans is created again for each "select" field, so only the last such
                // field's options reach the adapter.
                selectBeans = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String theKey = keys.next();
                        JSONObject theObject = jsonObject.getJSONObject(theKey);
                        SelectBean bean = new SelectBean();
                        bean.setId(theKey);

                        // title and selectable are read separately, so a missing key leaves only
                        // that property unset and the option is still added.
                        try {
                            bean.setTitle(theObject.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            bean.setSelectable(theObject.getBoolean("selectable"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // images stays null when the "images" array is missing. If an element
                        // fails to parse, the list keeps only the images before it.
                        List<OnlineRootBean.ImagesBean> imagesBeanList = null;
                        try {
                            JSONArray array = theObject.getJSONArray("images");
                            imagesBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                OnlineRootBean.ImagesBean imagesBean = gson.fromJson(array.get(i).toString(), OnlineRootBean.ImagesBean.class);
                                imagesBeanList.add(imagesBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bean.setImages(imagesBeanList);

                        selectBeans.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        mAdapter.setHasAdd(hasAdd);
        // If no field has type "select", selectBeans is still null when it is handed to the
        // adapter.
        mAdapter.setList(selectBeans);
    }

    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {
        @Override
        public void onItemClick(View view, List<SelectBean> items, int position) {
            try {

                // Row 0 is the create-new entry. The other rows are shifted by one into items, so
                // a tap on position 3 selects items.get(2).
                if (position == 0) {
                    EditDialog<Object> editDialog = new EditDialog<Object>(getContext());
                    editDialog.setTitleRes(R.string.old_app_song_list_name)
                            .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                                @Override
                                public boolean onEdit(Object o, String text) {
                                    try {
                                        // The entered name is URL-encoded as UTF-8 before it is
                                        // passed on, so spaces and non-ASCII text are escaped.
                                        onSelectListener.onEdit(URLEncoder.encode(text, "utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            })
                            .show();
                } else {
                    onSelectListener.onSelected(items.get(position - 1).getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes on every tap. When row 0 is tapped, it closes as soon as the name
            // editor is shown, and the editor works on its own.
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
    }

    /**
     * onSelected receives the chosen option's key, and onEdit receives the new list name already
     * URL-encoded.
     */
    public interface OnSelectListener {
        void onSelected(String id);

        void onEdit(String name);
    }
}
