/*
 * Shows a horizontal strip of four music categories and swaps the matching list fragment into the
 * f_layout container when one is picked. initView builds the strip from entries 2 to 5 of the
 * box_all_music_titles array and creates one BoxListFragment per entry up front, so an adapter
 * position is also an index into fragmentList. loadFragment is the single switch point: it
 * replaces the child fragment, records it as currentFragment and toggles the add-playlist button.
 * That button opens a create-playlist dialog, and confirming it makes the current list fragment
 * request its data again.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxListAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.FragmentBoxFoundBinding;
import com.selnolia.kkbox.dialog.KKBoxCreatePlaylistDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkbox.util.RecyclerViewUtil;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxAllMusicFragment extends Fragment implements View.OnClickListener {
    private FragmentBoxFoundBinding mBinding;
    private FragmentManager mManager;
    private BoxListAdapter listAdapter;
    /**
     * One fragment per category, in adapter order; they are created once in initView and reused
     * whenever the view is re-created.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The last fragment loadFragment committed, which the dialog callback uses to refresh the
     * visible list.
     */
    private Fragment currentFragment;
    /**
     * 选中的列表
     */
    private int selectPosition = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives onDestroyView, so a re-created view reuses the old layout and only
        // needs the selected fragment put back into the container.
        if(mBinding == null) {
            mBinding = FragmentBoxFoundBinding.inflate(getLayoutInflater());
            initView(getContext());
        } else {
            loadFragment(selectPosition);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void initView(Context context) {
        // The button starts hidden; loadFragment shows it only for position 3.
        mBinding.ivSearch.setVisibility(View.GONE);
        mBinding.ivSearch.setImageResource(R.drawable.st_sound_add_playlist);
        mBinding.ivSearch.setOnClickListener(this);
        mManager = getChildFragmentManager();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // subList(2, 6) keeps four entries, indices 2 to 5, and createFragment adds 2 back to a
        // position to map it onto those same indices.
        List<String> searchCategories = Arrays.asList(context.getResources().getStringArray(R.array.box_all_music_titles)).subList(2, 6);
        listAdapter = new BoxListAdapter(getContext(), searchCategories);
        mBinding.recyclerView.setAdapter(listAdapter);
        listAdapter.setItemClickListener((BaseRecyclerAdapter.ItemClickListener<String>) (data, position) -> {
            RecyclerViewUtil.centerSelectedItem(mBinding.recyclerView, position);
            loadFragment(position);
            // Remembered so that a re-created view reloads the category the user last picked.
            selectPosition = position;
        });
        createFragmentList();
        // The first load, selection highlight and centering run 100 ms later in one posted
        // callback rather than straight away.
        mBinding.recyclerView.postDelayed(() -> {
            loadFragment(selectPosition);
            listAdapter.setSelectPos(selectPosition);
            RecyclerViewUtil.centerSelectedItem(mBinding.recyclerView, selectPosition);
        }, 100);
    }

    private void createFragmentList() {
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            Fragment fm = createFragment(i);
            if (fm != null) {
                fragmentList.add(fm);
            }
        }
    }
    private Fragment createFragment(int pos) {
        // For example, position 3 gives newPos 5 and so KKBOX_MY_PLAYLIST; cases 2 to 5 cover all
        // four strip positions, so no position yields null here.
        int newPos = pos + 2;
        Fragment fm = null;
        switch (newPos) {
            case 2:
                fm = new BoxListFragment(KKBoxDataContract.KKBOX_FAVORITE_TRACK);
                break;

            case 3:
                fm = new BoxListFragment(KKBoxDataContract.KKBOX_FAVORITE_ALBUM);
                break;

            case 4:
                fm = new BoxListFragment(KKBoxDataContract.KKBOX_FAVORITE_PLAYLIST);
                break;

            case 5:
                fm = new BoxListFragment(KKBoxDataContract.KKBOX_MY_PLAYLIST);
                break;

        }
        return fm;
    }

    private void loadFragment(int postion) {
        // Fetches the child manager again if it was never set or has been destroyed, so the
        // transaction is begun on a live manager.
        if (mManager == null || mManager.isDestroyed()) {
            mManager = getChildFragmentManager();
        }
        Fragment fragment = fragmentList.get(postion);
        if (fragment != null && !fragment.isDetached()) {
            FragmentTransaction fragmentTransaction = mManager.beginTransaction();
            // replace removes whatever fragment the container holds, so only one category list is
            // attached at a time.
            fragmentTransaction.replace(R.id.f_layout, fragment);
            fragmentTransaction.commit();
            currentFragment = fragment;
        }
        // Position 3 is the KKBOX_MY_PLAYLIST category, the only one where the create-playlist
        // button is shown.
        mBinding.ivSearch.setVisibility(postion == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            showCreatePlaylistDialog();
        }
    }

    private void showCreatePlaylistDialog() {
        KKBoxCreatePlaylistDialog dialog = new KKBoxCreatePlaylistDialog(getContext()).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean isConfirm, int id) {
                // Only a confirmed dialog triggers a refresh, and only when the shown fragment is
                // a BoxListFragment.
                if (isConfirm) {
                    if (currentFragment != null && currentFragment instanceof BoxListFragment) {
                        ((BoxListFragment) currentFragment).initRequestData();
                    }
                }
            }
        });
        dialog.show();
    }
}
