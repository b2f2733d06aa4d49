/*
 * Supplies the rows of an expandable side menu: group rows come from gData, and child rows come
 * from mData, whose outer index matches the group position. Group 0 children are local menu
 * entries whose string id is turned into a LandMenuManager.Menu constant, which selectIcon maps to
 * a drawable. Group 1 children are online entries, either section titles or items whose icon Glide
 * loads. Highlighting depends on the static fields lastSelectedGroup and lastSelectedChild, which
 * every instance shares; a child value of -1 marks the group row itself as selected. Callers set
 * those fields and refresh the list, and destroyData resets them.
 */
package com.selnolia.control.phone.client.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.bean.MenuBean;
import com.selnolia.control.phone.client.tool.LandMenuManager;

import java.util.ArrayList;

public class PadExpandableListAdapter extends BaseExpandableListAdapter {
	private final String TAG = "ExpandableList--";
	private ArrayList<MenuBean> gData;
	/**
	 * Outer list indexed by group position; it may hold fewer lists than gData has groups, and
	 * such groups then report no children.
	 */
	private ArrayList<ArrayList<OnlineConfigBean.DataBean.ContentsBean>> mData;
	private Context mContext;
	private ZcpDevice device;
	/**
	 * Static, so it is shared by every adapter; it is compared with childPosition, and -1 means
	 * the group row rather than a child is selected. Both the initial value and destroyData use 1.
	 */
	public static int lastSelectedChild = 1;//上一次选择的孩子
	/**
	 * Static and shared; as an int field it starts at 0, so the default selection is group 0,
	 * child 1.
	 */
	public static int lastSelectedGroup ;//上一次选择的父
	public static String lastDevice = "";

	public PadExpandableListAdapter( ArrayList<MenuBean> gData, ArrayList<ArrayList<OnlineConfigBean.DataBean.ContentsBean>> mData, Context context, ZcpDevice device) {
		this.gData = gData;
		this.mData = mData;
		this.mContext = context;
		this.device = device;
	}

	/**
	 * 获取组的个数
	 */
	@Override
	public int getGroupCount() {
		return gData.size();
	}

	/**  
	 * 获取指定组中的子元素个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Example: with 5 groups and mData holding 2 lists, group 3 fails this test and reports 0
		// children instead of throwing.
		if(groupPosition > mData.size() - 1) {
			return 0;
		}
		return mData.get(groupPosition).size();
	}

	/**
	 * 获取指定组中的数据
	 */
	@Override
	public MenuBean getGroup(int groupPosition) {
		return gData.get(groupPosition);
	}

	/**
	 * 获取指定组中的指定子元素数据。
	 */
	@Override
	public OnlineConfigBean.DataBean.ContentsBean getChild(int groupPosition, int childPosition) {
		if(groupPosition > mData.size() - 1) {
			return null;
		}
		if (childPosition > mData.get(groupPosition).size() - 1) {
			return mData.get(groupPosition).get(1);
		}
		return mData.get(groupPosition).get(childPosition);
	}

	/**
	 * 获取指定组的ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 获取指定组中的指定子元素ID
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 组和子元素的ID是否稳定
	 */
	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change whenever the data is reordered.
		return false;
	}

	/**
	 * 获取显示指定组的视图对象
	 * 参数 groupPosition 组位置
	 * 参数 isExpanded 该组是展开状态还是伸缩状态
	 * 参数 convertView 重用已有的视图(View)对象
	 * 参数 parent 返回的视图(View)对象始终依附于的视图组
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolderGroup holderMenu;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_land_menu, parent, false);
			holderMenu = new ViewHolderGroup();
			holderMenu.tv_group_name = convertView.findViewById(R.id.title);
			holderMenu.img_icon = convertView.findViewById(R.id.icon);
			holderMenu.icSelect = convertView.findViewById(R.id.ic_select);
			holderMenu.bg = convertView.findViewById(R.id.bg);
			convertView.setTag(holderMenu);
        } else {
			holderMenu = (ViewHolderGroup) convertView.getTag();
        }
		// The expand arrow is shown only for groups 0 and 1.
		holderMenu.icSelect.setVisibility(groupPosition > 1 ? View.GONE : View.VISIBLE);
		// A group's id is already a Menu constant, so it goes to selectIcon without conversion;
		// the row starts with the unselected icon.
		holderMenu.img_icon.setImageResource(selectIcon(gData.get(groupPosition).getId(), false));
        holderMenu.tv_group_name.setText(gData.get(groupPosition).getName());
		// This test uses the MenuBean's own position value, not groupPosition; only positions 0
		// and 9 count as expandable. The arrow turns 90 degrees while expanded.
		if (isExpandMenu(gData.get(groupPosition).getPosition())) {
			holderMenu.icSelect.setRotation(isExpanded ? 90 : 0);
		}
		Log.d(TAG, "getGroupView: lastSelectedGroup-" + lastSelectedGroup + "lastSelectedChild"+lastSelectedChild+"--" + groupPosition);
		// The group row is highlighted only when it is the selected group and no child is
		// selected. Groups 0 and 1 stay plain even then, while any other group gets the button
		// background, the pressed text colour and the selected icon.
		if (lastSelectedGroup == groupPosition && lastSelectedChild == -1){
			if (groupPosition == 0 || groupPosition == 1) {
				holderMenu.bg.setBackgroundResource(0);
				holderMenu.tv_group_name.setTextColor(mContext.getResources().getColor(R.color.white));
			}else {
				holderMenu.bg.setBackgroundResource(R.drawable.bg_menu_btn);
				holderMenu.tv_group_name.setTextColor(mContext.getResources().getColor(R.color.online_press_color));
				holderMenu.img_icon.setImageResource(selectIcon(gData.get(groupPosition).getId(), true));
			}
		}else {
			// Both branches clear the background and set white text; non-expandable groups also
			// restore the unselected icon, undoing a selected icon left on a recycled view.
			if (isExpandMenu(groupPosition)) {
				holderMenu.bg.setBackgroundResource(0);
				holderMenu.tv_group_name.setTextColor(mContext.getResources().getColor(R.color.white));
			}else {
				holderMenu.bg.setBackgroundResource(0);
				holderMenu.tv_group_name.setTextColor(mContext.getResources().getColor(R.color.white));
				holderMenu.img_icon.setImageResource(selectIcon(gData.get(groupPosition).getId(), false));
			}
		}
        return convertView;
    }

	/**
	 * Passes the adapter's own device to the static check.
	 */
	private boolean isExpandMenu(int groupPosition) {
		return isExpandMenu(groupPosition, device);
	}

	/**
	 * 获取一个视图对象，显示指定组中的指定子元素数据。
	 * 参数 groupPosition 组位置
	 * 参数 childPosition 子元素位置
	 * 参数 convertView 重用已有的视图对象
	 * 参数 parent 返回的视图对象总是依附于
	 */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is never reused here; each call inflates a fresh view from one of three
		// layouts. For any group other than 0 or 1, the incoming convertView is returned
		// unchanged.
		if (isLocalMenu(groupPosition)) {
			ViewHolderMenuBean menuBean;
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_land_child_menu, parent, false);
			menuBean = new ViewHolderMenuBean();
			menuBean.img_icon = convertView.findViewById(R.id.icon);
			menuBean.tv_name = convertView.findViewById(R.id.title);
			menuBean.bg = convertView.findViewById(R.id.bg);
			convertView.findViewById(R.id.ic_select).setVisibility(View.GONE);
			convertView.setTag(menuBean);

			OnlineConfigBean.DataBean.ContentsBean bean = mData.get(groupPosition).get(childPosition);
			// Child ids are strings; Menu.valueOf needs an exact constant name and throws
			// IllegalArgumentException for any other string.
			menuBean.img_icon.setImageResource(selectIcon(changeId(bean.getId()), false));
			menuBean.tv_name.setText(bean.getName());
			Log.d(TAG, "getChildView: lastSelectedGroup-" + lastSelectedGroup + "lastSelectedChild"+lastSelectedChild+"--" + childPosition);
			// The selected child gets the button background, the pressed colour and the selected
			// icon; every other child is reset to grey text and the unselected icon.
			if (lastSelectedGroup == groupPosition && lastSelectedChild == childPosition) {
				menuBean.bg.setBackgroundResource(R.drawable.bg_menu_btn);
				menuBean.tv_name.setTextColor(mContext.getResources().getColor(R.color.online_press_color));
				menuBean.img_icon.setImageResource(selectIcon(changeId(bean.getId()), true));
			}else {
				menuBean.bg.setBackgroundResource(0);
				menuBean.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_939599));
				menuBean.img_icon.setImageResource(selectIcon(changeId(bean.getId()), false));
			}
		} else if (isMusicServer(groupPosition, device)) {
			// Group 1 is always read through mData.get(1), which is the same list because this
			// branch runs only when groupPosition is 1.
			if (mData.get(1).get(childPosition).isTitle()) {
				OnlineConfigBean.DataBean.ContentsBean bean = mData.get(1).get(childPosition);
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_online_title, parent, false);
				TextView title = convertView.findViewById(R.id.title);
				String titleStr = getMediaTitleByTag(bean.getTag());
				// The divider is hidden only when the heading equals the streamer string, which is
				// what the tag "musicservice" produces; an unknown tag gives an empty heading, so
				// the divider shows.
				convertView.findViewById(R.id.line).setVisibility(titleStr.equals(mContext.getResources().getString(R.string.media_home_streamer)) ? View.GONE : View.VISIBLE);
				title.setText(titleStr);
			}else {
				OnlineConfigBean.DataBean.ContentsBean bean = mData.get(1).get(childPosition);
				ViewHolderMenuBean menuBean;
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_root, parent, false);
				menuBean = new ViewHolderMenuBean();
				menuBean.img_icon = convertView.findViewById(R.id.icon);
				menuBean.tv_name = convertView.findViewById(R.id.title);
				menuBean.bg = convertView.findViewById(R.id.tidal);
				menuBean.tv_name.setText(bean.getName());
				// The icon is loaded from the bean and sized to 44 dp through dpToPx.
				Glide.with(menuBean.img_icon)
						.load(bean.getIcon())
						.override(dpToPx(44))
						.into(menuBean.img_icon);
				convertView.setTag(menuBean);

				// Selection changes only the background and text colour here, because the icon is
				// a loaded image with no selected variant.
				if (lastSelectedGroup == groupPosition && lastSelectedChild == childPosition) {
					menuBean.bg.setBackgroundResource(R.drawable.bg_menu_btn);
					menuBean.tv_name.setTextColor(mContext.getResources().getColor(R.color.online_press_color));
				} else {
					menuBean.bg.setBackgroundResource(0);
					menuBean.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_939599));
				}
			}
		}
        return convertView;
    }

	/**
	 * Uses the application context's density and rounds the result: at density 2.0, 44 dp gives 88
	 * px; at 1.5 it gives 66 px.
	 */
	public int dpToPx(float dp) {
		float density = App.context.getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}

	private LandMenuManager.Menu changeId(String id) {
		return LandMenuManager.Menu.valueOf(id);
	}

	/**
	 * Most constants have a selected (_s) and an unselected drawable; POSTER, SERVER and MUSIC use
	 * one drawable either way, and several constants share icons, such as SEARCH with P_SEARCH.
	 * Any constant not listed returns 0.
	 */
	private int selectIcon(LandMenuManager.Menu id, boolean isSelect) {
		switch (id) {
			case POSTER:
				return R.drawable.poster_genres_movie;

			//二级
			case COLLECT:
				return isSelect ? R.drawable.pad_tab_icon_music_collection_s : R.drawable.pad_tab_icon_music_collection_d;
			case LIST:
				return isSelect ? R.drawable.pad_tab_icon_music_playlist_s : R.drawable.pad_tab_icon_music_playlist_d;
			case ALBUM:
				return isSelect ? R.drawable.pad_tab_icon_music_albums_s : R.drawable.pad_tab_icon_music_albums_d;
			case ARTIST:
				return isSelect ? R.drawable.pad_tab_icon_music_artists_s : R.drawable.pad_tab_icon_music_artists_d;
			case SONGS:
				return isSelect ? R.drawable.pad_tab_icon_music_tracks_s : R.drawable.pad_tab_music_tracks;
			case LIBRARY:
				return isSelect ? R.drawable.pad_tab_icon_music_library_s : R.drawable.pad_tab_icon_music_library_d;
			case SERVER:
				return R.drawable.pad_tab_icon_streaming;
			case TOGETHER:
				return isSelect ? R.drawable.pad_tab_icon_cast_s_x : R.drawable.pad_tab_icon_cast_d_x;
			case RECENT:
				return isSelect ? R.drawable.pad_tab_icon_music_recentlyplay_s : R.drawable.pad_tab_icon_music_recentlyplay_d;
			case GENRE:
			case P_KIND:
				return isSelect ? R.drawable.pad_tab_icon_music_genres_s : R.drawable.pad_tab_icon_music_genres_d;
			case COMPOSER:
				return isSelect ? R.drawable.pad_tab_icon_music_composer_s : R.drawable.pad_tab_icon_music_composer_d;
			case YEAR:
				return isSelect ? R.drawable.pad_tab_icon_music_years_s : R.drawable.pad_tab_icon_music_years_d;
			case SEARCH:
			case P_SEARCH:
				return isSelect ? R.drawable.pad_tab_icon_music_search_s : R.drawable.pad_tab_search;
			case SETTING:
			case P_SETTING:
				return isSelect ? R.drawable.pad_tab_icon_setting_s : R.drawable.pad_tab_icon_setting_d;
			case ALLAPPS:
			case P_HOME:
				return isSelect ? R.drawable.pad_tab_icon_apps_s : R.drawable.pad_tab_icon_apps_d;
			case DSP:
			case EQ:
			case P_DEVICE:
				return isSelect ? R.drawable.pad_tab_icon_dsp_s : R.drawable.pad_tab_icon_dsp_d;
			case INOUT:
				return isSelect ? R.drawable.pad_tab_icon_source_s : R.drawable.pad_tab_icon_source_d;
			case FILE:
				return isSelect ? R.drawable.pad_tab_icon_file_s : R.drawable.pad_tab_icon_file_d;
			case ALLSEARCH:
				return isSelect ? R.drawable.pad_tab_icon_search_s : R.drawable.pad_tab_icon_search_d;
			case MUSIC:
				return R.drawable.app_icon_music;
		}
		return 0;
	}

	private static class ViewHolderMenuBean {
		private ImageView img_icon;
		private TextView tv_name;
		private View bg;
	}

	private static class ViewHolderGroup {
    	private ImageView img_icon;
    	private TextView tv_group_name;
		private ImageView icSelect;
		private View bg;
    }
    /**
     * 子元素是否可选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

	/**
	 * Maps a section tag to a localized heading; tags not listed give an empty string, and a null
	 * tag makes the string switch throw NullPointerException.
	 */
	private String getMediaTitleByTag(String tag) {
		switch (tag) {
			case "musiccloud":
				return App.context.getString(R.string.media_home_music_cloud);
			case "musicservice":
				return App.context.getString(R.string.media_home_streamer);
			case "musicconnect":
				return App.context.getString(R.string.media_home_music_streaming);
			case "musicapp":
				return App.context.getString(R.string.media_home_music_apps);
		}
		return "";
	}

	/**
	 * Restores the defaults of group 0, child 1, matching the initial value of lastSelectedChild.
	 */
	public static void destroyData(){
    	lastSelectedChild = 1;
    	lastSelectedGroup = 0;
	}

	private boolean isLocalMenu(int groupPosition) {
    	return groupPosition == 0;
	}

	/**
	 * Group roles are fixed by position whatever the device: 0 is local music, 1 is the music
	 * server and 2 is the movie group.
	 */
	public static boolean isLocalMusic(int groupPosition, ZcpDevice device) {
		return groupPosition == 0;
	}

	public static boolean isMovie(int groupPosition, ZcpDevice device) {
    	return groupPosition == 2;
	}

	public static boolean isMusicServer(int groupPosition, ZcpDevice device) {
    	return groupPosition == 1;
	}

	/**
	 * Groups 0 and 9 are treated as expandable.
	 */
	public static boolean isExpandMenu(int groupPosition, ZcpDevice device) {
    	return groupPosition == 0 || groupPosition == 9;
	}

	/**
	 * Returns 11 for every device.
	 */
	public static int getMoviePosition(ZcpDevice device) {
    	return 11;
	}
}
