/*
 * A popup list of three artist hot types with fixed ids 1 to 3, shown under an anchor view. The
 * constructor builds the list and marks the current type as selected. showAsBottom places the
 * popup. Because the class is its own item-click listener, a tap reports the item and its position
 * to the caller's listener and closes the popup.
 */
package com.zalnorel.neteasecloud.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistHotTypeAdapter;
import com.zalnorel.neteasecloud.bean.ArtistHotType;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseArtistHotTypeDialog extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<ArtistHotType> {
    private Context context;
    private float density;
    /**
     * A 1-based id that matches the list order in initView.
     */
    private int hotType;
    private ArtistHotTypeAdapter hotTypeAdapter;
    private onArtistHotTypeClickListener onArtistHotTypeClickListener;

    public NeteaseArtistHotTypeDialog(Context context, int hotType, onArtistHotTypeClickListener onArtistHotTypeClickListener) {
        super(context);
        this.context = context;
        this.hotType = hotType;
        this.onArtistHotTypeClickListener = onArtistHotTypeClickListener;
        this.density = context.getResources().getDisplayMetrics().density;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.netease_dialog_artist_hot_type, null);
        setContentView(rootView);
        RecyclerView menuList = rootView.findViewById(R.id.menuList);
        menuList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        menuList.setAdapter(hotTypeAdapter = new ArtistHotTypeAdapter(context));
        List<ArtistHotType> hotTypes = new ArrayList<>();
        hotTypes.add(new ArtistHotType(1, "热门歌曲"));
        hotTypes.add(new ArtistHotType(2, "作词"));
        hotTypes.add(new ArtistHotType(3, "作曲"));
        hotTypeAdapter.setList(hotTypes);
        // Turns the 1-based id into a list position. For example, hotType 1 selects position 0 and
        // hotType 3 selects position 2.
        hotTypeAdapter.setSelectPosition(hotType - 1);
        hotTypeAdapter.setOnItemClickListener(this);
        // Fixed size of 150 by 148 dp. At a density of 3.0 that is 450 by 444 px.
        setWidth((int) (150 * density));
        setHeight((int) (148 * density));
        // Focusable and outside-touchable, together with a background drawable, let a touch
        // outside close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Measures the content with unspecified size specs. The result is not read in this class.
        rootView.measure(0, 0);
    }

    public void showAsBottom(View view){
        // The x offset is a quarter of the anchor's measured width, and the y offset is 15 dp. For
        // example, a 200 px anchor at density 2.0 gives offsets of 50 and 30.
        showAsDropDown(view, view.getMeasuredWidth() / 4, (int)(15 * density), Gravity.BOTTOM);
    }

    @Override
    public void onItemClick(View view, List<ArtistHotType> data, int position) {
        // A null listener is skipped, but the popup is still dismissed.
        if (onArtistHotTypeClickListener != null) {
            ArtistHotType hotType = data.get(position);
            onArtistHotTypeClickListener.onHotTypeSelected(hotType, position);
        }
        dismiss();
    }

    /**
     * The position passed is the item's list index, which equals its id minus 1 for this fixed
     * list.
     */
    public interface onArtistHotTypeClickListener {
        void onHotTypeSelected(ArtistHotType hotType, int position);
    }
}
