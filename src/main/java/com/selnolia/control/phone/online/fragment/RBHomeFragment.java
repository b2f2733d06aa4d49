/*
 * Lists radio stations, or station categories, fetched through RBPresenter in pages of 50. The
 * RBIView callbacks replace the list for offset 0 and append for later offsets. type, query and
 * isSearch, read from the arguments in onCreate, choose the adapter in initView and the presenter
 * request in loadMore. A child-attach listener asks for the next page as the user scrolls near the
 * end. Dialogs and EventBus events feed favour, delete, add and edit changes back into the list or
 * reload it.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.RBActivity;
import com.selnolia.control.phone.online.activity.RBCategoryActivity;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.adapter.ItemAdapterCategory;
import com.selnolia.control.phone.online.adapter.ItemAdapterStation;
import com.selnolia.control.phone.online.contract.RBContract;
import com.selnolia.control.phone.online.dialog.ConfirmDialog;
import com.selnolia.control.phone.online.dialog.EditRadioDialog;
import com.selnolia.control.phone.online.model.RBModel;
import com.selnolia.control.phone.online.presenter.RBPresenter;
import com.selnolia.control.phone.online.utils.CountryCode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.widget.old.SnapRecyclerView;

public class RBHomeFragment extends OnlineBaseFragment<RBPresenter, RBModel> implements RBContract.RBIView {
    private SnapRecyclerView recyclerView;
    private LinearLayout no_data;
    private BaseOnlineMusicAdapter mAdapter;
    /**
     * 6, 7 and 8 are category types; 0 and 9 get extra handling in the event and edit methods; 9
     * also sets the boolean passed to ItemAdapterStation.
     */
    private int type;
    private String query = null;
    private boolean isSearch;
    /**
     * Keeps the query from being encoded twice across pages: "jazz fm" becomes "jazz+fm" on the
     * first load, and a second encode would turn the + into %2B.
     */
    private boolean queryEncoded;

    public static RBHomeFragment newInstance(int type) {
        RBHomeFragment fragment = new RBHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by RBCategoryFragment to open the stations inside one category, with query holding the
     * category name.
     */
    public static RBHomeFragment newInstance(int type, String query) {
        RBHomeFragment fragment = new RBHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No "type" is stored here, so onCreate reads 0, and search instances also follow the type 0
     * rules in onEvent.
     */
    public static RBHomeFragment newInstance(boolean isSearch, String query) {
        RBHomeFragment fragment = new RBHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are filled from the arguments before super.onCreate runs; a missing Bundle leaves
        // type 0, query null and isSearch false.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.type = bundle.getInt("type");
            this.query = bundle.getString("query");
            this.isSearch = bundle.getBoolean("isSearch");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets scroll tracking and requests the first 50 items; the refresh button calls this again
     * to reload from the start.
     */
    @Override
    protected void initData() {
        focusPosition = 0;
        loadMore(0, 50);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // MusicManager is reset for this fragment's device each time the presenter is set up.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        no_data = mView.findViewById(R.id.no_data);
        mView.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));// 设置为垂直布局，这也是默认的
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        // Category types (6, 7, 8) without a query show the category list; everything else shows stations
        if (this.type != 6 && this.type != 7 && this.type != 8 || !TextUtils.isEmpty(query)) {
            mAdapter = new ItemAdapterStation(this.type == 9, new ItemAdapterStation.OnFavorStateChangeListener() {
                @Override
                public void onFavorStateChange(RBHomeListDetailBean.DataRadioStation stationBean) {
                    // Sends the station's current favor value with its uuid; the presenter reply
                    // comes back through onFavorRBStation.
                    mPresenter.favorRBStation(stationBean.stationuuid, stationBean.favor);
                }

                @Override
                public void onDelete(RBHomeListDetailBean.DataRadioStation station) {
                    ConfirmDialog<RBHomeListDetailBean.DataRadioStation> dialog = new ConfirmDialog(mContext);
                    dialog.setInfo(station).setMessage(R.string.radio_delete_tip).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<RBHomeListDetailBean.DataRadioStation>() {
                        @Override
                        public void onConform(View v, RBHomeListDetailBean.DataRadioStation deletedStation) {
                            // Deletion is done by stationuuid; a successful reply arrives in
                            // onDeleteRBStation, which clears the list and reloads it.
                            mPresenter.deleteRBStation(station.stationuuid);
                        }
                    }).show();
                }

                @Override
                public void onEdit(RBHomeListDetailBean.DataRadioStation station) {
                    EditRadioDialog dialog = new EditRadioDialog(mContext, station, new EditRadioDialog.OnAddStationListener() {
                        @Override
                        public void addStation(RBHomeListDetailBean.DataRadioStation station) {
                            // The edited name, url and favicon go to the presenter; its reply is
                            // handled in onEditRBStation.
                            mPresenter.editRBStation(station.stationuuid, station.name, station.url, station.favicon);
                        }
                    });
                    dialog.show();
                }
            });
            // way tells the presenter where the list came from: 0 with no query, 1 for a category
            // query, 2 for a search. For example, a search instance with query "jazz+fm" plays
            // with way 2 and passes the encoded query along.
            mAdapter.setOnItemClickListener((view, list, position) -> {
                RBHomeListDetailBean.DataRadioStation radio = (RBHomeListDetailBean.DataRadioStation) list.get(position);
                int way = 0;
                if (TextUtils.isEmpty(query)) {
                    way = 0;
                } else {
                    way = isSearch ? 2 : 1;
                }
                mPresenter.playRBStation(type, radio.stationuuid, position, way, query);
            });
        } else {
            mAdapter = new ItemAdapterCategory(this.type);
            mAdapter.setOnItemClickListener((view, list, position) -> {
                RBTagBean.DataCategory bean = (RBTagBean.DataCategory) list.get(position);
                // The title uses the country name when the category name matches a CountryCode,
                // otherwise the raw name; the query is always the raw name.
                CountryCode code = CountryCode.getByCode(bean.getName());
                Boolean orientation = OrientationUtil.getOrientation();
                // When OrientationUtil reports true, the category opens in RBCategoryActivity with
                // the same three extras. Otherwise an RBCategoryFragment is added over this one in
                // fragment_container_inner, committed at once with commitNow.
                if (orientation) {
                    Intent intent = new Intent(getContext(), RBCategoryActivity.class);
                    intent.putExtra("title", code == null ? bean.getName() : code.getName());
                    intent.putExtra("type", type);
                    intent.putExtra("query", bean.getName());
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", code == null ? bean.getName() : code.getName());
                    bundle.putInt("type", type);
                    bundle.putString("query", bean.getName());
                    RBCategoryFragment fragment = new RBCategoryFragment();
                    fragment.setArguments(bundle);
                    getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.right_out).add(R.id.fragment_container_inner, fragment).commitNow();
                }
            });
        }
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Picks one request: a search, the category list itself, the stations inside a category query,
     * or a plain station list for the type. A first page (offset 0) resets focusPosition so
     * scrolling can trigger paging again.
     */
    private void loadMore(int offset, int limit) {
        if (offset == 0) focusPosition = 0;
        if (isSearch) {
            try {
                // The query field itself is overwritten once with the encoded text. If encoding
                // throws, the text stays as it was.
                if (!queryEncoded) query = URLEncoder.encode(query, "utf-8");
                queryEncoded = true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mPresenter.searchRBStations(query, offset, limit);
        } else if (this.type == 6 || this.type == 7 || this.type == 8) {
            // With no query this loads the category names; with a query it loads the stations of
            // that category.
            if (TextUtils.isEmpty(query)) {
                mPresenter.getRBCategoryStations(this.type, offset, limit);
            } else {
                try {
                    if (!queryEncoded) query = URLEncoder.encode(query, "utf-8");
                    queryEncoded = true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                mPresenter.getRBCategoryStations(query, this.type, offset, limit);
            }
        } else {
            mPresenter.getRBStations(this.type, offset, limit);
        }
    }

    /**
     * Highest one-based position whose row has attached so far; each position can trigger paging
     * only once until offset 0 resets it.
     */
    private double focusPosition;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The row's tag is read as its position, so a row tagged 0 gives position 1.
            int position = (int) view.getTag() + 1;
            if (focusPosition < position) {
                focusPosition = position;
                if (view.getTag() != null) {
                    // Example: with 50 items loaded, the row tagged 44 gives position 45 = 50 - 5
                    // and requests offset 50, limit 50; after the list grows to 100, the row
                    // tagged 94 triggers the next page.
                    if (mAdapter.getItemCount() - 5 == position) {
                        loadMore(mAdapter.getItemCount(), 50);
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the playback state globally and lets the adapter redraw its rows for it.
        MusicManager.getInstance().setMusicState(state);
        mAdapter.setMusicState(state);
    }

    @Subscribe
    public void onEvent(RBHomeListDetailBean.DataRadioStation station) {
        // For type 0, a changed station goes through updateFavorItem and the empty view follows
        // the resulting count; other types update the station in place with updateItem.
        if (this.type == 0) {
            if (mAdapter instanceof ItemAdapterStation) {
                ItemAdapterStation favorAdapter = (ItemAdapterStation) mAdapter;
                favorAdapter.updateFavorItem(station);
                no_data.setVisibility(favorAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            mAdapter.updateItem(station);
        }
    }

    @Subscribe
    public void onEvent(DeleteRadioBean bean) {
        try {
            // Only types 0 and 9 drop the deleted station, removing the first row with the same
            // uuid; failures are printed and the list is left as it was.
            if (this.type == 0 || this.type == 9) {
                List<RBHomeListDetailBean.DataRadioStation> list = mAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).stationuuid.equals(bean.getDataRadioStation().stationuuid)) {
                        list.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(AddRadioBean bean) {
        // A newly added station reloads the first page, only for type 9.
        if (this.type == 9) {
            loadMore(0, 50);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever this fragment pauses.
        MusicManager.stop();
    }

    @Override
    public void onGetRBHomeList(RBHomeListBean bean) {

    }

    @Override
    public void onGetRBStations(RBHomeListDetailBean bean) {
        // The empty view shows only when the adapter holds nothing and the reply has no items;
        // otherwise a reply with offset above 0 appends and one with offset 0 replaces the list.
        if (mAdapter.getItemCount() == 0 && (bean.getData() == null || bean.getData().size() == 0)) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
            if (bean.getOffset() > 0) {
                mAdapter.addAll(bean.getData());
            } else {
                mAdapter.setList(bean.getData());
            }
        }
    }

    @Override
    public void onGetRBCategoryStations(RBTagBean bean) {
        // Category list reply; unlike onGetRBStations, the empty view is hidden only on an offset
        // 0 replace, not when appending.
        if (mAdapter.getItemCount() == 0 && (bean.getDataX() == null || bean.getDataX().size() <= 0)) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            if (bean.getOffset() > 0) {
                mAdapter.addAll(bean.getDataX());
            } else {
                no_data.setVisibility(View.GONE);
                mAdapter.setList(bean.getDataX());
            }
        }
    }

    @Override
    public void onGetRBCategoryStations(RBHomeListDetailBean bean) {
        // Station reply for a category query, handled the same way as the category list reply.
        if (mAdapter.getItemCount() == 0 && (bean.getData() == null || bean.getData().size() <= 0)) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            if (bean.getOffset() > 0) {
                mAdapter.addAll(bean.getData());
            } else {
                no_data.setVisibility(View.GONE);
                mAdapter.setList(bean.getData());
            }
        }
    }

    @Override
    public void onSearchRBStations(RBHomeListDetailBean bean) {
        // Search reply; a non-empty first page hides the empty view and replaces the list, and
        // later pages append.
        if (mAdapter.getItemCount() == 0 && (bean.getData() == null || bean.getData().size() <= 0)) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            if (bean.getOffset() > 0) {
                mAdapter.addAll(bean.getData());
            } else {
                no_data.setVisibility(View.GONE);
                mAdapter.setList(bean.getData());
            }
        }
    }

    @Override
    public void onPlayRBStation(RBHomeListDetailBean station) {

    }

    @Override
    public void onAddRBStation(AddRadioBean station) {

    }

    @Override
    public void onFavorRBStation(FavorBean station) {

    }

    @Override
    public void onDeleteRBStation(DeleteRadioBean station) {
        // The list is emptied first, so the reload's first page goes through the empty-adapter
        // check and the empty view shows if nothing is left.
        mAdapter.setList(new ArrayList<>());
        loadMore(0, 50);
    }

    @Override
    public void onEditRBStation(AddRadioBean station) {
        // When the host is RBActivity, it handles the edit result. Otherwise only the row with the
        // edited uuid is redrawn from the adapter's own list.
        FragmentActivity activity = requireActivity();
        if (activity instanceof RBActivity) {
            ((RBActivity) activity).onEditRBStation(station);
        } else {
            RBHomeListDetailBean.DataRadioStation stationBean = station.getDataRadioStation();
            if (mAdapter != null) {
                List<RBHomeListDetailBean.DataRadioStation> list = mAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).stationuuid.equals(stationBean.stationuuid)) {
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lets callers outside the fragment reload the first page after station info changes, only for
     * types 9 and 0.
     */
    public void onEditRBStationInfo(AddRadioBean bean) {
        if (this.type == 9 || this.type == 0) {
            loadMore(0, 50);
        }
    }
}
