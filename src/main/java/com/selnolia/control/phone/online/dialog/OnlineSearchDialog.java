/*
 * Shows a search form built from a SearchBean and reports the resulting query URL through
 * OnPlayStreamListener. onCreate turns each field of type select into radio buttons, filling the
 * label group with the first such field and the type group with the second, and tags every button
 * name=key. Tapping the search button URL-encodes the typed text, appends it as q to the search
 * URL together with the tag of each group's checked button, and hands the URL to the listener.
 * Touches on the outer background close the dialog, while touches on its body are consumed.
 */
package com.selnolia.control.phone.online.dialog;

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

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.selnolia.control.phone.online.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineSearchDialog extends Dialog implements View.OnTouchListener, View.OnClickListener {
    /**
     * Holds the label group then the type group; this order decides both which select field fills
     * which group and the order of the appended query parameters.
     */
    private List<RadioGroup> radioGroupArrayList;
    private BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> mOnItemClickListener
            = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean>() {

        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> onLineContextBeans, int position) {
            onPlayStreamListener.onPlayStream(onLineContextBeans.get(position).getUrlX());
        }
    };
    private OnPlayStreamListener onPlayStreamListener;
    private OnlineRootBean.SearchBean searchBean;

    public OnlineSearchDialog(@NonNull Context context, OnlineRootBean.SearchBean searchBean, OnPlayStreamListener onPlayStreamListener) {
        super(context, R.style.BottomDialog);
        this.onPlayStreamListener = onPlayStreamListener;
        this.searchBean = searchBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here rather than in the constructor, so every findViewById call must
        // come after this line.
        setContentView(R.layout.dialog_online_search);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        ((TextView) findViewById(R.id.play_mode)).setText("搜索");
        findViewById(R.id.bt_search).setOnClickListener(this);
        findViewById(R.id.dialog_tag).setOnTouchListener(this);
        findViewById(R.id.window_background).setOnTouchListener(this);

        RadioGroup label_group = findViewById(R.id.label_items);
        RadioGroup type_group = findViewById(R.id.type_items);
        radioGroupArrayList = new ArrayList<>();
        radioGroupArrayList.add(label_group);
        radioGroupArrayList.add(type_group);

        List<OnlineRootBean.SearchBean.FieldsBean> fieldsBeans = searchBean.getFields();
        // group counts the select fields handled so far and picks the next RadioGroup; fields of
        // other types leave it unchanged.
        int group = 0;
        for (int i = 0; i < fieldsBeans.size(); i++) {
            OnlineRootBean.SearchBean.FieldsBean field = fieldsBeans.get(i);
            try {
                if (field.getType().equals("select")) {
                    // Options are serialized to JSON so they can be iterated by key; only options
                    // whose selectable flag is true get a button.
                    JSONObject json = new JSONObject(new Gson().toJson(field.getOptions()));
                    Iterator<String> indexKeys = json.keys();
                    RadioGroup radioGroup = radioGroupArrayList.get(group);
                    // n counts the buttons added for this field, so only the first one gets a
                    // generated id and is checked as the default choice.
                    int n = 0;
                    while (indexKeys.hasNext()) {
                        String key = indexKeys.next();
                        JSONObject object = json.getJSONObject(key);
                        if (object.getBoolean("selectable")) {
                            String title = object.getString("title");
                            RadioButton radioButton = new RadioButton(getContext());
                            if (n == 0) {
                                radioButton.setId(View.generateViewId());
                                radioButton.setChecked(true);
                            }
                            radioButton.setText(title);
                            // The tag is appended verbatim to the query later; for example, field
                            // name sort with option key 2 yields sort=2.
                            radioButton.setTag(field.getName() + "=" + key);
                            radioGroup.addView(radioButton);
                            n++;
                        }
                    }
                    group++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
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

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewId = v.getId();
        if (viewId == R.id.window_background) {//弹出框外的空白位置，点击Dialog消失
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
        } else if (viewId == R.id.dialog_tag) {
            return true; //弹出框本身不能触摸
        }
        // Any other view, or any action on the background other than a press, is left unhandled.
        return false;
    }


    @Override
    public void onClick(View v) {
        String text = ((EditText)findViewById(R.id.et_search)).getText().toString().trim();
        // Empty or whitespace-only input does nothing.
        if (text.length() > 0) {
            try {
                // Only the typed text is encoded; for example, 'a b' becomes a+b and gives
                // url?q=a+b followed by each checked button's tag after an ampersand.
                String q = URLEncoder.encode(text, "utf-8");
                String url = searchBean.getUrl() + "?q=" + q;
                for (RadioGroup radioGroup:radioGroupArrayList) {
                    RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    // A group with no checked button contributes no parameter.
                    if (radioButton != null) {
                        url += "&" + radioButton.getTag();
                    }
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
