/*
 * Search screen for radio stations. On its first initView it focuses the text field and toggles
 * the soft keyboard 200 ms later. Either the search button or the keyboard's search action runs
 * search(), which shows results by swapping an RBHomeFragment, created in search mode with the
 * query, into fl_content. onDestroy drops any keyboard toggle still pending on mHandler.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.RBHomeFragment;

public class RBSearchFragment extends OnlineBaseFragment {

    EditText search_text;
    ImageButton search;
    /**
     * Set once the delayed keyboard toggle has run, so a later initView takes the other branch
     * instead of toggling again.
     */
    private boolean isShowImm = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        search_text = (EditText) mView.findViewById(R.id.search_text);
        search = (ImageButton) mView.findViewById(R.id.search);
        if (!isShowImm) {
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();
            mHandler.postDelayed(() -> {
                InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                isShowImm = true;
            }, 200);
        } else {
            // On a later initView the toggle uses HIDE_IMPLICIT_ONLY instead of HIDE_NOT_ALWAYS.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // Gives the input row the transition name "search" for shared-element transitions.
        mView.findViewById(R.id.ll_edit).setTransitionName("search");
        mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
        search.setOnClickListener(v -> search());
        search_text.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action. Other editor actions return false and get
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String query = search_text.getText().toString().trim();
        // A query that is empty or only whitespace after trimming does nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        try {
            // replace swaps the previous results for the new search instead of stacking them. An
            // exception thrown by the transaction, such as committing after state is saved, is
            // printed and the search is dropped.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, RBHomeFragment.newInstance(true, query))
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A keyboard toggle still pending from initView would run on a detached fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
