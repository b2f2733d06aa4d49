/*
 * Hosts a single list page whose kind comes from the intent extra "type" (0 if missing) and whose
 * optional "id" decides which fragment constructor is used. Only for the own-playlist type is the
 * add button shown, and creating a playlist from its dialog reloads the hosted list.
 */
package com.selnolia.kkbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxListBinding;
import com.selnolia.kkbox.dialog.KKBoxCreatePlaylistDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkbox.fragment.BoxListFragment;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

public class KKBoxListActivity extends KKBoxBaseActivity implements View.OnClickListener {
    private ActivityBoxListBinding mBinding;

    private String title;
    private int type;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBoxListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.tvTitle.setText(title);
        // The add button stays in its layout visibility for every other list type.
        if(type == KKBoxDataContract.KKBOX_MY_PLAYLIST){
            mBinding.ivAdd.setVisibility(View.VISIBLE);
        }
        fm = getSupportFragmentManager();
        addFragment();
    }

    private FragmentManager fm;

    private BoxListFragment listFragment;

    /**
     * Replaces the content of f_layout, so a second call swaps the page rather than stacking
     * another; an empty or missing id builds the list without an id.
     */
    private void addFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        if (TextUtils.isEmpty(id)) {
            listFragment = new BoxListFragment(type);
            transaction.replace(R.id.f_layout, listFragment);
        } else {
            listFragment = new BoxListFragment(type, id);
            transaction.replace(R.id.f_layout, listFragment);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_add) {
            showCreatePlaylistDialog();
        }
    }

    /**
     * The dialog result is acted on only when OK was pressed, by asking the hosted fragment to
     * request its data again.
     */
    private void showCreatePlaylistDialog(){
        new KKBoxCreatePlaylistDialog(this).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean isOk, int which) {
                if(isOk){
                    if(listFragment != null && listFragment instanceof BoxListFragment){
                        listFragment.initRequestData();
                    }
                }
            }
        }).show();
    }
}
