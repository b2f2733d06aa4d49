/*
 * Shows a search box for an online music source and opens results for the typed text. The base url
 * arrives in the fragment arguments. Each search, from the button or the keyboard's search action,
 * adds an OnlineHomeFragment in fl_content for url + "?q=" + the encoded text. Emptying the box
 * removes those result fragments again. The soft keyboard is toggled shortly after the first
 * initData and hidden whenever the fragment pauses.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.control.phone.online.R;

import java.net.URLEncoder;

public class OnlineSearchFragment extends OnlineBaseFragment {
    /**
     * Becomes true only after the delayed keyboard toggle has run; from then on initData skips
     * focusing the box and toggles with HIDE_IMPLICIT_ONLY instead.
     */
    private boolean isShowImm = false;

    /**
     * The url travels in the arguments Bundle under "url", which is the key initData reads back,
     * so it survives the fragment being recreated by the system.
     */
    public static OnlineSearchFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        OnlineSearchFragment fragment = new OnlineSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String url;

    @Override
    protected void initData() {
        url = getArguments().getString("url");
        search_text = mView.findViewById(R.id.search_text);
        search = mView.findViewById(R.id.search);
        if (!isShowImm) {
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();
            // The toggle is posted 200 ms later on mHandler; onDestroy clears that handler, so a
            // toggle still pending when the fragment is destroyed never runs.
            mHandler.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                isShowImm = true;
            }, 200);
        } else {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // Names the edit row "search" so a shared-element transition with that name can match it.
        mView.findViewById(R.id.ll_edit).setTransitionName("search");
        mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
        search.setOnClickListener(view -> search());
        // Returning true consumes only IME_ACTION_SEARCH; any other action returns false and keeps
        // the editor's default handling.
        search_text.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text becomes empty, every child fragment is removed, which clears all
                // result pages added by search(); forEach on the list needs API 24, so below that
                // the results stay.
                if (editable.length() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        getChildFragmentManager().getFragments().forEach(fragment -> {
                            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        });
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    /**
     * Example: url "u" and typed text " jazz fm " become "jazz fm" after trim and then
     * "u?q=jazz+fm" after URLEncoder. Text that is empty or only spaces does nothing. Each call
     * adds a new result fragment on top of earlier ones rather than replacing them.
     */
    private void search() {
        String text = search_text.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                OnlineHomeFragment fragment = OnlineHomeFragment.newInstanceSearch("into", url + "?q=" + URLEncoder.encode(text, "utf-8"));
                // The result fragment is given this fragment's parent manager, not the child
                // manager it is added to.
                fragment.setFragmentManager(getParentFragmentManager());
                getChildFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    ImageButton search;
    EditText search_text;

    @Override
    protected void remove() {
        super.remove();
        onDetach();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Clears focus and hides the keyboard for this view's window; any exception, such as
     * requireView failing when there is no view, is printed and ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            search_text.clearFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A keyboard toggle still pending from initData would run on a detached fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
