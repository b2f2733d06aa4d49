/*
 * Bottom-sheet style dialog that lists a given set of Artist objects and opens the detail view for
 * whichever one the user taps. The list comes in through the constructor and is bound to an
 * ArtistListAdapter in onCreate. OrientationUtil.getOrientation() drives two choices. The first is
 * window placement: full width at the bottom when it returns true, wrap-sized and centered when
 * false. The second is navigation: start NeteaseArtistDetailActivity when true, or hand a
 * NeteaseArtistDetailFragment to the ToFragmentListener when false. Every item tap dismisses the
 * dialog after that navigation step.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.adapter.artist.ArtistListAdapter;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogChooseArtistBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistDetailFragment;

import java.util.List;

public class NeteaseChooseArtistDialog extends Dialog {
    private NeteaseDialogChooseArtistBinding mBinding;
    private ArtistListAdapter artistListAdapter;
    private Context context;
    /**
     * Shown as given, and its size also picks the list height in initView.
     */
    private List<Artist> artistList;
    /**
     * Only consulted in the false-orientation branch; if it is never set, a tap there navigates
     * nowhere but still dismisses.
     */
    private ToFragmentListener fragmentListener;

    public NeteaseChooseArtistDialog(@NonNull Context context, List<Artist> artistList) {
        super(context, R.style.DefaultBottomDialog);
        this.context = context;
        this.artistList = artistList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogChooseArtistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
        // getWindow() can return null, so placement is only adjusted when a window exists.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    private void initView() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        ViewGroup.LayoutParams layoutParams = mBinding.rootView.getLayoutParams();
        // More than five artists fixes the height at 450 dp converted to pixels (density 2.0 gives
        // 900 px), so the list scrolls within that height; five or fewer wrap to their content.
        if (artistList.size() > 5) {
            layoutParams.height = (int) (450 * density);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mBinding.rootView.setLayoutParams(layoutParams);

        mBinding.cancel.setOnClickListener(v -> {
            dismiss();
        });

        artistListAdapter = new ArtistListAdapter(getContext());
        mBinding.artistList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mBinding.artistList.setAdapter(artistListAdapter);
        artistListAdapter.setList(artistList);
        // The adapter hands back its own list and a position, so the tapped Artist is read from
        // that list rather than from the artistList field.
        artistListAdapter.setOnItemClickListener((view, list, position) -> {
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, NeteaseArtistDetailActivity.class);
                // The Artist travels to the activity under the key "artist".
                intent.putExtra("artist", list.get(position));
                context.startActivity(intent);
            } else {
                if (fragmentListener != null) {
                    fragmentListener.toFragment(NeteaseArtistDetailFragment.newInstance((list.get(position))));
                }
            }
            // Dismiss runs in both branches, after the navigation call has been made.
            dismiss();
        });
    }

    public void setFragmentListener(ToFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public interface ToFragmentListener {
        void toFragment(Fragment fragment);
    }
}
