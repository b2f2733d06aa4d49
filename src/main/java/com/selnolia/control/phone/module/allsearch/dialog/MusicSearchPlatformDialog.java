/*
 * Lets the user pick which music platforms a search covers and reports the choice as a
 * comma-separated tag string. The constructor only stores the platform list, the initial
 * selection, the device and the listener. The view is inflated and wired in onCreate, so the
 * adapter exists only after the dialog is first shown. Item taps pass their position to the
 * adapter's setMusicPlatformChoose, reset marks every platform as chosen, and confirm reads the
 * choose flags back from the adapter's list.
 */
package com.selnolia.control.phone.module.allsearch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.MusicsearchDialogPlatformFilterBinding;
import com.selnolia.control.phone.module.allsearch.adapter.SearchMusicPlatformAdapter;
import com.selnolia.control.phone.module.allsearch.bean.MusicPlatformInfo;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.List;

public class MusicSearchPlatformDialog extends Dialog {
    private MusicsearchDialogPlatformFilterBinding mBinding;
    private Context context;
    private String selectTags = "";
    private OnMusicSearchPlatformListener onMusicSearchPlatformListener;
    private SearchMusicPlatformAdapter searchMusicPlatformAdapter;
    private ZcpDevice device;
    private List<MusicPlatformInfo> dialogTags;

    public MusicSearchPlatformDialog(Context context, String selectTags, List<MusicPlatformInfo> dialogTags, ZcpDevice device, OnMusicSearchPlatformListener onMusicSearchPlatformListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.selectTags = selectTags;
        this.onMusicSearchPlatformListener = onMusicSearchPlatformListener;
        this.device = device;
        this.dialogTags = dialogTags;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MusicsearchDialogPlatformFilterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // When getOrientation() returns true the panel is full width and anchored to the
            // bottom; otherwise it is a content-sized dialog centred on the screen.
            attributes.width = OrientationUtil.getOrientation() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = OrientationUtil.getOrientation() ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(attributes);
        }
        initView();
    }

    private void initView() {

        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        mBinding.platformList.setLayoutManager(manager);
        searchMusicPlatformAdapter = new SearchMusicPlatformAdapter(context, device);
        mBinding.platformList.setAdapter(searchMusicPlatformAdapter);
        searchMusicPlatformAdapter.setList(dialogTags);
        searchMusicPlatformAdapter.setSelectTags(selectTags);
        searchMusicPlatformAdapter.setOnItemClickListener((adapter, list, position) -> {
            searchMusicPlatformAdapter.setMusicPlatformChoose(position);
        });
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMusicSearchPlatformListener != null) {
                    List<MusicPlatformInfo> musicPlatformInfos = searchMusicPlatformAdapter.getList();
                    int size = 0;
                    String tags = "";
                    // Walks the adapter's list in order and joins the tag of each chosen item. For
                    // example, with tidal and qobuz chosen out of three platforms, tags becomes
                    // tidal,qobuz and size becomes 2.
                    for (MusicPlatformInfo item : musicPlatformInfos) {
                        boolean isChoose = item.isChoose();
                        String itemTag = item.getTag();
                        if (isChoose) {
                            size++;
                            if (TextUtils.isEmpty(tags)) {
                                tags = itemTag;
                            } else {
                                tags += "," + itemTag;
                            }
                        }
                    }
                    // With nothing chosen, the toast is shown and the method returns before
                    // dismiss, so the dialog stays open for another pick.
                    if (tags.isEmpty()) {
                        ToastUtil.showToast(context, R.string.musicsearch_choose_platform_tips);
                        return;
                    }
                    // The second argument is true only when fewer than all platforms are chosen;
                    // in the example, 2 != 3 gives true. Without a listener, no tags are built and
                    // the dialog just closes.
                    onMusicSearchPlatformListener.onPlatformChoose(tags, size != musicPlatformInfos.size());
                }
                dismiss();
            }
        });
        mBinding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sets every item's choose flag, then passes the list to resetData. It
                // neither calls the listener nor closes the dialog.
                List<MusicPlatformInfo> datas = searchMusicPlatformAdapter.getList();
                for (MusicPlatformInfo info : datas) {
                    info.setChoose(true);
                }
                searchMusicPlatformAdapter.resetData(datas);
            }
        });
        mBinding.close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * isSupport carries the partial-selection flag computed in the confirm handler.
     */
    public interface OnMusicSearchPlatformListener {
        void onPlatformChoose(String tags, boolean isSupport);
    }
}
