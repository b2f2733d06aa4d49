/*
 * Shows a bottom search dialog that turns a SearchBean into a query url. onCreate fills two
 * RadioGroups, label_items and then type_items, with the selectable options of the bean's "select"
 * fields. Each button is tagged name=key, and the first one in each group is checked. The search
 * button encodes the typed word, appends the tag of each group's checked button, and passes the
 * url to OnPlayStreamListener.onPlayStream while the dialog stays open. A down touch on the
 * background dismisses it.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean.SearchBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean.SearchBean.FieldsBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineSearchDialog extends Dialog implements View.OnTouchListener, View.OnClickListener {
    /**
     * Filled in onCreate in a fixed order, and select fields take groups in that same order.
     */
    private List<RadioGroup> radioGroupArrayList;
    private SearchBean searchBean;
    private OnPlayStreamListener onPlayStreamListener;

    private BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> data, int position) {
            onPlayStreamListener.onPlayStream(data.get(position).getUrlX());
        }
    };

    public OnlineSearchDialog(Context context, SearchBean searchBean, OnPlayStreamListener onPlayStreamListener) {
        super(context, R.style.Old_BottomDialog);
        this.onPlayStreamListener = onPlayStreamListener;
        this.searchBean = searchBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_online_search);
        Window window = this.getWindow();
        if (null != window) {
            // Hides the navigation bar, and IMMERSIVE keeps it hidden through ordinary touches.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        ((TextView) findViewById(R.id.play_mode)).setText("搜索");
        findViewById(R.id.bt_search).setOnClickListener(this);
        findViewById(R.id.dialog_tag).setOnTouchListener(this);
        findViewById(R.id.window_background).setOnTouchListener(this);
        RadioGroup labelGroup = findViewById(R.id.label_items);
        RadioGroup typeGroup = findViewById(R.id.type_items);
        radioGroupArrayList = new ArrayList<>();
        radioGroupArrayList.add(labelGroup);
        radioGroupArrayList.add(typeGroup);
        List<FieldsBean> fields = searchBean.getFields();
        // groupIndex counts select fields only, so other field types use no group. The bean may
        // therefore hold at most two select fields, because a third would ask for a group index
        // that the list does not have.
        int groupIndex = 0;
        for (int i = 0; i < fields.size(); i++) {
            FieldsBean fieldsBean = fields.get(i);
            try {
                if (fieldsBean.getType().equals("select")) {
                    JSONObject obj = new JSONObject(new Gson().toJson(fieldsBean.getOptions()));
                    Iterator<String> iterator = obj.keys();
                    RadioGroup radioGroup = radioGroupArrayList.get(groupIndex);
                    int index = 0;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONObject option = obj.getJSONObject(key);
                        boolean selectable = option.getBoolean("selectable");
                        if (selectable) {
                            String title = option.getString("title");
                            RadioButton traditionRadioButton = new RadioButton(getContext());
                            traditionRadioButton.setText(title);
                            // The tag is the query parameter appended later; for example, field
                            // name "genre" and key "rock" give "genre=rock".
                            traditionRadioButton.setTag(fieldsBean.getName() + "=" + key);
                            // The button is added before check() because RadioGroup gives a child
                            // that has no id a generated one when it is added; checking before
                            // that would pass View.NO_ID.
                            radioGroup.addView(traditionRadioButton);
                            // index counts only selectable options, so the first selectable one is
                            // checked even when unselectable options come before it.
                            if (index == 0) {
                                radioGroup.check(traditionRadioButton.getId());
                            }
                            index++;
                        }
                    }
                    groupIndex++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int i = v.getId();
        // Returning true for every event on dialog_tag keeps touches on the panel from reaching
        // the background's dismiss handling.
        if (i == R.id.window_background) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.dismiss();
                return true;
            }
        } else if (i == R.id.dialog_tag) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered for clicks, so any click here is a search; a blank
        // or whitespace-only word sends nothing.
        EditText searchEdit = findViewById(R.id.et_search);
        String word = searchEdit.getText().toString().trim();
        if (word.length() > 0) {
            try {
                // Example: base B, word "a b" and checked tags genre=rock and type=album give
                // B?q=a+b&genre=rock&type=album. URLEncoder turns the space into '+', and the tags
                // are appended as they are.
                word = URLEncoder.encode(word, "utf-8");
                String url = searchBean.getUrl() + "?q=" + word;
                for (RadioGroup radioGroup : radioGroupArrayList) {
                    int radioButtonId = radioGroup.getCheckedRadioButtonId();
                    // A group with no checked button adds no parameter; this happens when the
                    // group received no selectable options.
                    if (radioButtonId == View.NO_ID) {
                        continue;
                    }
                    RadioButton findViewById = (RadioButton) radioGroup.findViewById(radioButtonId);
                    String tag = (String) findViewById.getTag();
                    url += "&" + tag;
                }
                onPlayStreamListener.onPlayStream(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnPlayStreamListener {
        void onPlayStream(String url);
    }
}
