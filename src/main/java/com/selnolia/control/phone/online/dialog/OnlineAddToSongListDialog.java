/*
 * Lets the user pick a song list target. The target is either one of the existing lists offered by
 * a select field or a new list named through an EditDialog. The constructor inflates the layout
 * and stores the field descriptions and the listener. onCreate sets up the list, sizes the window
 * and turns the fields into SelectBean rows for the adapter. A text field switches on the
 * adapter's add entry, and a tap on a row reports back through OnSelectListener and closes this
 * dialog.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.google.gson.Gson;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineAddToplayListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineAddToSongListDialog extends Dialog {
    private RecyclerView mListView;
    private OnlineAddToplayListAdapter mAdapter;
    private OnSelectListener onSelectListener;
    private List<OnlineAlbumButtonBean.FieldsBean> fields;
    /**
     * Null until onCreate finds a select field; it is replaced by a new list for each select field
     * found.
     */
    private List<SelectBean> selectBeans;
    private BaseRecyclerAdapter.OnItemClickListener<SelectBean> mOnItemClickListener=new BaseRecyclerAdapter.OnItemClickListener<SelectBean>() {
        @Override
        public void onItemClick(View v, List<SelectBean> data, int position) {
            try {
                // position 0 is the "new song list" entry, the rest map to data shifted by one
                if (position == 0) {
                    // The name dialog is independent of this one, which closes right after showing
                    // it at the dismiss below.
                    new EditDialog<>(getContext()).setTitleRes(R.string.song_list_name)
                            .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                                @Override
                                public boolean onEdit(Object o, String edit) {
                                    try {
                                        // The name is URL-encoded as UTF-8 before reaching the
                                        // listener, so a name like my list arrives as my+list.
                                        onSelectListener.onEdit(URLEncoder.encode(edit,"utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // Returning true every time closes the name dialog on OK, even
                                    // when the name is empty.
                                    return true;
                                }
                            }).show();
                }else {
                    onSelectListener.onSelected(data.get(position-1).getId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
                // Runs for every tap, including after a caught exception, so this dialog closes
                // once a row is chosen.
                dismiss();
        }
    };
    public OnlineAddToSongListDialog(Context context, List<OnlineAlbumButtonBean.FieldsBean> fields, OnSelectListener onEdit) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_add_to_song_list);
        this.mAdapter=new OnlineAddToplayListAdapter(context);
        this.fields=fields;
        this.onSelectListener=onEdit;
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
        mListView=findViewById(R.id.list);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mListView.addItemDecoration(new MyListItemDecoration(getContext()));
        mListView.setAdapter(mAdapter);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // When OrientationUtil.getOrientation() is true the dialog spans the full width at the
            // bottom; otherwise it wraps its content in the centre.
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            win.setAttributes(params);
        }
        Gson gson=new Gson();
        boolean isEdit=false;
        for (OnlineAlbumButtonBean.FieldsBean fieldsBean : fields) {
            // Only the text and select types are handled; fields of other types are skipped.
            if(fieldsBean.getType().equals("text")){
                   isEdit=true;
            } else if(fieldsBean.getType().equals("select")){
                // The options are re-serialised with Gson and parsed as a JSONObject whose keys
                // are option ids and whose values hold title, selectable and images.
                String strOption=gson.toJson(fieldsBean.getOptions());
                // Creating a new list per select field means only the last select field's options
                // reach the adapter, and that list stays empty if the options are not a JSON
                // object.
                selectBeans = new ArrayList<>();
                try {
                    JSONObject mJson=new JSONObject(strOption);
                    Iterator<String> keys = mJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject json = mJson.getJSONObject(key);
                        SelectBean selectBean = new SelectBean();
                        selectBean.setId(key);
                        // A missing title or selectable value is logged and that property is left
                        // unset, so one bad entry does not drop the row.
                        try {
                            selectBean.setTitle(json.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            selectBean.setSelectable(json.getBoolean("selectable"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Images stay null when the array is absent, and keep any entries parsed
                        // before a failing element.
                        List<OnlineRootBean.ImagesBean> list=null;
                        try {
                            JSONArray array=json.getJSONArray("images");
                            list=new ArrayList<>();
                            for(int i=0;i<array.length();i++){
                                list.add(gson.fromJson(array.get(i).toString(), OnlineRootBean.ImagesBean.class));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        selectBean.setImages(list);
                        selectBeans.add(selectBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A text field anywhere in the fields is enough to enable the adapter's new-list entry.
        mAdapter.setHasAdd(isEdit);
        mAdapter.setList(selectBeans);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * onSelected receives the chosen option's key, and onEdit receives the URL-encoded name for a
     * new list.
     */
    public interface OnSelectListener{
        void onSelected(String selectable);
        void onEdit(String name);
    }
}
