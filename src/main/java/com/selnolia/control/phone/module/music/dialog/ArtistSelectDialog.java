/*
 * Bottom dialog that lists a given set of artists and opens the chosen one's detail view. The list
 * passed in is bound in onCreate, where the adapter is built and the window sized. How a pick
 * opens details depends on OrientationUtil.getOrientation(): a new ArtistActivity when true, or an
 * ArtistDetailFragment added over the current screen when false.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.adapter.ArtistAdapter;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;

import java.util.List;

public class ArtistSelectDialog extends Dialog {
    private RecyclerView mListView;
    private ArtistAdapter mAdapter;
    private List<ArtistInfo> artistInfos;
    private BaseFragment fragment;

    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View v, List<ArtistInfo> list, int position) {
            // When true, the chosen ArtistInfo goes in the "artist" extra and the activity is
            // started from the fragment.
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getContext(), ArtistActivity.class);
                intent.putExtra("artist", list.get(position));
                fragment.startActivity(intent);
            } else {
                try {
                    //进入下一个界面
                    SwitchFragmentHelper.lastFragment = fragment;
                    // The fragment is added, not replaced, under the tag "album", and commitNow
                    // applies it at once instead of queuing it.
                    fragment.requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                            .add(R.id.fragment_container, ArtistDetailFragment.newInstance(list.get(position)), "album")
                            .commitNow();
                } catch (Exception e) {
                    // A failed transaction is only printed; the dialog still closes below.
                    e.printStackTrace();
                }
            }
            dismiss();
        }
    };

    public ArtistSelectDialog(BaseFragment fragment, List<ArtistInfo> artistInfos) {
        super(fragment.requireActivity(), R.style.BottomDialog);
        // Reuses the song-list dialog layout; onCreate replaces its title with the artist prompt.
        setContentView(R.layout.dialog_add_to_song_list);
        // Only stored here; the adapter built in onCreate reads it when the dialog is first
        // created.
        this.artistInfos = artistInfos;
        this.fragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.tidal_choose_artist);
        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });
        mListView = (RecyclerView) findViewById(R.id.list);
        mAdapter = new ArtistAdapter(fragment, false, mListView);
        mAdapter.setList(this.artistInfos);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListView.setAdapter(mAdapter);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // When true the window spans the full width at the bottom and requests a translucent
            // navigation bar; otherwise it wraps its content and is centred.
            if (OrientationUtil.getOrientation()) {
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            } else {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            window.setAttributes(layoutParams);
        }
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
    }
}
