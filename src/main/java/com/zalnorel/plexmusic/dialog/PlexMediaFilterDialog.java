/*
 * Shows a dropdown popup of filter choices under an anchor view and turns a tap into a parameter
 * map for the caller's listener. Incoming filters are split by type: those typed "boolean" fill
 * the upper list, all others fill the lower one, and each non-empty list gets a leading "All" row.
 * A tap in the upper list reports at once. A tap on a lower row other than "All" opens
 * PlexMediaFilterSecondaryDialog with the currently chosen boolean filter, and the value picked
 * there goes to the same listener before both popups close. The popup shows itself from the
 * constructor, so the listener must be set right after construction.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.FilterDTO;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexFilterTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A PopupWindow rather than a Dialog, so it is placed relative to the anchor passed in and can
 * close on outside touches.
 */
public class PlexMediaFilterDialog extends PopupWindow {
    /**
     * Has no default, and both list click handlers call it directly, so it must be set before the
     * user taps a row.
     */
    private OnItemChooseClickListener onItemChooseClickListener = null;

    private RecyclerView parentList,secondaryList;
    private TextView line;
    private PlexFilterTypeAdapter parentAdapter,secondaryAdapter;
    private final Context context;
    private final View mLayout;
    /**
     * Rebuilt by each setFilterDTOData call. The adapters get these same list objects, and the
     * lower list's click handler reads choose flags from this one.
     */
    private final List<FilterDTO> parentFilters = new ArrayList<>();
    private final List<FilterDTO> secondaryFilters = new ArrayList<>();

    /**
     * Order matters: initView creates the adapters that setFilterDTOData fills, and the popup is
     * shown 20 px below the anchor only after both have run.
     */
    public PlexMediaFilterDialog(Context context, View mLayout, List<FilterDTO> filterDTOList) {
        super(context);
        this.context = context;
        this.mLayout = mLayout;
        initView();
        setFilterDTOData(filterDTOList);
        showAsDropDown(mLayout,0, 20);
    }

    /**
     * Example: types [boolean, string, boolean] give an upper list of All plus two rows, and a
     * lower list of All plus one row.
     */
    public void setFilterDTOData(List<FilterDTO> filterDTOList){
        parentFilters.clear();
        secondaryFilters.clear();
        for(FilterDTO filterDTO : filterDTOList){
            if(filterDTO.getFilterType().equals("boolean")){
                parentFilters.add(filterDTO);
            }else {
                secondaryFilters.add(filterDTO);
            }
        }

        // Prepend an "all" entry, selected when nothing else is chosen
        int parentChosenCount = 0;
        // Counts the upper entries already flagged chosen, so the inserted All row is flagged
        // chosen only when none is.
        for(FilterDTO filterDTO : parentFilters){
            if(filterDTO.isChoose()){
                parentChosenCount++;
            }
        }
        // With no boolean filters, the upper list and its divider line are hidden instead of
        // showing a lone All row.
        if(parentFilters.size()>0){
            if(parentChosenCount == 0){
                // The All row uses filter key "all", which the upper click handler checks for so
                // that it sends no boolean parameter.
                parentFilters.add(0,new FilterDTO("all",context.getString(R.string.all),"boolean","filter",true));
            }else {
                parentFilters.add(0,new FilterDTO("all",context.getString(R.string.all),"boolean","filter",false));
            }
            parentAdapter.setList(parentFilters);
        }else {
            parentList.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // The lower list follows the same rule, but its All row has an empty filter key and type
        // "string". When the lower list is empty, nothing is hidden.
        int secondaryChosenCount = 0;
        for(FilterDTO filterDTO : secondaryFilters){
            if(filterDTO.isChoose()){
                secondaryChosenCount++;
            }
        }
        if(secondaryFilters.size()>0){
            if(secondaryChosenCount == 0){
                secondaryFilters.add(0,new FilterDTO("",context.getString(R.string.all),"string","filter",true));
            }else {
                secondaryFilters.add(0,new FilterDTO("",context.getString(R.string.all),"string","filter",false));
            }
            secondaryAdapter.setList(secondaryFilters);
        }
    }

    /**
     * The popup is 180 dp wide using the system display density, so density 2.0 gives 360 px, and
     * its height wraps the content. Being focusable and outside-touchable with a background
     * drawable lets a touch outside close it.
     */
    private void initView() {
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_plex_music_filter, null);
        setContentView(view);
        float density = Resources.getSystem().getDisplayMetrics().density;
        int width = (int) (180 * density);
        setWidth(width);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        line = view.findViewById(R.id.line);

        parentList = view.findViewById(R.id.parentList);
        secondaryList = view.findViewById(R.id.secondaryList);

        //parentList
        parentList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        parentAdapter = new PlexFilterTypeAdapter(context);
        parentList.setAdapter(parentAdapter);
        parentAdapter.setList(parentFilters);
        // A tap on any upper row reports a map and closes the popup. The map is empty for the All
        // row; otherwise it holds the row's filter key mapped to 1.
        parentAdapter.setOnItemClickListener((itemView, rowList, position) -> {
            FilterDTO info = rowList.get(position);
            Map<String,Object> params = new HashMap<>();
            String key = info.getFilter();
            if(key.equals("all")){

            }else {
                params.put(key,1);
            }
            onItemChooseClickListener.onItemChooseClick(itemView,params);
            dismiss();
        });
        //sencondaryList
        secondaryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        secondaryAdapter = new PlexFilterTypeAdapter(context);
        secondaryList.setAdapter(secondaryAdapter);
        secondaryAdapter.setList(secondaryFilters);
        // First finds the first upper entry flagged chosen, skipping All, and carries it in the
        // map as key mapped to 1.
        secondaryAdapter.setOnItemClickListener((itemView, rowList, position) -> {
            Map<String,Object> params = new HashMap<>();
            for(FilterDTO parentFilter : parentFilters){
                boolean isChoose = parentFilter.isChoose();
                String parentKey = parentFilter.getFilter();
                if(isChoose && !parentKey.equals("all")){
                    params.put(parentKey,1);
                    break;
                }
            }
            // Position 0 is the prepended All row, so only the boolean selection, possibly none,
            // is reported.
            if(position == 0){
                onItemChooseClickListener.onItemChooseClick(itemView,params);
                dismiss();
            }else {
                FilterDTO info = rowList.get(position);
                // Other rows open the second-level popup, which loads the values for that filter.
                // Its result map already contains the boolean parameter and is forwarded before
                // this popup also closes.
                new PlexMediaFilterSecondaryDialog(context,mLayout,params,info)
                        .setOnItemChooseClickListener((choiceView, choiceParams, choicePosition) -> {
                            onItemChooseClickListener.onItemChooseClick(choiceView,choiceParams);
                            dismiss();
                        });
            }


        });
    }

    /**
     * Receives the chosen parameters as filter name to value. Boolean filters carry 1, and
     * second-level choices carry a directory key string.
     */
    public interface OnItemChooseClickListener {
        void onItemChooseClick(View view, Map<String,Object> params);
    }

    public void setOnItemChooseClickListener(PlexMediaFilterDialog.OnItemChooseClickListener onItemChooseClickListener) {
        this.onItemChooseClickListener = onItemChooseClickListener;
    }
}
