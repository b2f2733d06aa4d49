/*
 * Second-level popup that lists the available values of one filter, fetched from the Plex server,
 * and returns the chosen value merged into the parameters handed in. The constructor builds the
 * view, starts the asynchronous request by the filter's key and shows itself. When the response
 * arrives, the list is filled, or a no-data text is shown. Tapping a row copies the incoming
 * parameters, adds the filter's name mapped to the row key, reports that map with the row position
 * and dismisses the popup.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexCategoryInfo;
import com.zalnorel.plexapi.bean.dto.DirectoryDTO;
import com.zalnorel.plexapi.bean.dto.FilterDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexFilterSecondaryAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexMediaFilterSecondaryDialog extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<DirectoryDTO> {
    private OnItemChooseClickListener onItemChooseClickListener = null;

    private final Context context;
    private final FilterDTO filterDTO;
    private final Map<String,Object> filterParams;
    /**
     * Reused across taps and cleared first each time; the map handed to the listener is this same
     * object.
     */
    private final Map<String,Object> newParams = new HashMap<>();

    private TextView noData;
    private RecyclerView sencondaryList;
    private PlexFilterSecondaryAdapter secondaryAdapter;

    /**
     * params may be null or empty. It is only read, never changed, when a value is picked.
     */
    public PlexMediaFilterSecondaryDialog(Context context, View mLayout, Map<String,Object> params, FilterDTO filterDTO) {
        super(context);
        this.context = context;
        this.filterParams = params;
        this.filterDTO = filterDTO;
        initView();
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Shifts the popup 315 dp left of the anchor's left edge and 20 px below it; at density
        // 2.0 the x offset is -630 px.
        int xOff = (int) (-315 * density);
        showAsDropDown(mLayout,xOff, 20);
    }

    private void initView() {
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_plex_music_filter_secondary, null);
        setContentView(view);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Fixed at 250 by 410 dp, so long value lists scroll inside the RecyclerView.
        int width = (int) (250 * density);
        int height = (int) (410 * density);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        noData = view.findViewById(R.id.noData);
        sencondaryList = view.findViewById(R.id.list);

        //sencondaryList
        sencondaryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The request is keyed by filterDTO.getKey(), while the parameter written on selection
        // uses getFilter().
        getFilterSecondaryData(filterDTO.getKey());

        secondaryAdapter = new PlexFilterSecondaryAdapter(context);
        sencondaryList.setAdapter(secondaryAdapter);
        secondaryAdapter.setOnItemClickListener(this);
    }

    public interface OnItemChooseClickListener {
        void onItemChooseClick(View view, Map<String,Object> params, int position);
    }

    public void setOnItemChooseClickListener(OnItemChooseClickListener onItemChooseClickListener) {
        this.onItemChooseClickListener = onItemChooseClickListener;
    }



    @Override
    public void onItemClick(View view, List<DirectoryDTO> rowList, int position) {
        // Marks the tapped row as chosen in the adapter before the result is built.
        secondaryAdapter.setChoose(position);
        String key = filterDTO.getFilter();
        String value = rowList.get(position).getKey();
        newParams.clear();
        // Example: incoming {x=1}, filter name f and tapped row key k give {x=1, f=k}. An incoming
        // f entry would be overwritten by the new value.
        if(filterParams != null && !filterParams.isEmpty()){
            Set<String> oldKeys = filterParams.keySet();
            for(String oldKey : oldKeys){
                newParams.put(oldKey, filterParams.get(oldKey));
            }
        }
        newParams.put(key,value);
        onItemChooseClickListener.onItemChooseClick(view,newParams,position);


        dismiss();
    }

    /**
     * Runs from the request callback. A container size of zero switches to the no-data text
     * instead of the list.
     */
    private void setPlexServerFilterSecondaryData(PlexCategoryInfo categoryInfo){
        List<DirectoryDTO> list;
        if(categoryInfo.getMediaContainer().getSize()>0){
            sencondaryList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            list = categoryInfo.getMediaContainer().getDirectory();
            // Pre-selects only the first row whose key equals the filter's current value. A null
            // current value matches no row.
            String choose = filterDTO.getFilterValue();
            for(DirectoryDTO directoryDTO : list){
                if(directoryDTO.getKey().equals(choose)){
                    directoryDTO.setChoose(true);
                    break;
                }
            }
            secondaryAdapter.setList(list);
        }else {
            sencondaryList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors go only to the base PlexApiCallback handling, and the list is then never filled.
     */
    private void getFilterSecondaryData(String type){
        PlexServerApi.getInstance(context).getPlexMovieFilterSecondaryDatas(new PlexApiCallback<PlexCategoryInfo>() {
            @Override
            public void onNext(PlexCategoryInfo plexCategoryInfo) {
                setPlexServerFilterSecondaryData(plexCategoryInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, type);
    }
}
