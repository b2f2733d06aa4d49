/*
 * Wraps Android SharedPreferences with generic put/get helpers plus typed accessors for app
 * settings, nearly all kept in the "config" file. put and get choose the editor or getter method
 * from the runtime type of the value or default. Most setters write through put, which saves
 * asynchronously via SharedPreferencesCompat, while putString commits synchronously. Structured
 * values are stored as text: the device as Gson JSON, the pad position as "group,child", and
 * search history as a JSON list in its own "upnp_search_history" file.
 */
package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.control.phone.BuildConfig;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;

public class SPUtil {

	public static final String Setting = "default_setting";
	public static final String Orientation = "orientation_setting";

	/**
	 * 保存数据，根据对象的类型调用对应的方法
	 */
	public static void put(Context context, String fileName, String key,
                           Object object) {
		// Types other than String, Integer, Boolean, Float and Long are stored as their toString
		// text and can be read back only as a String. A null object reaches toString and throws.
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			editor.putString(key, object.toString());
		}
		SharedPreferencesCompat.apply(editor);
	}


	public static void putString(Context context, String fileName, String key,
			String stringData) {
		SharedPreferences preferences = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, stringData);
		// commit writes to disk before returning, unlike the apply used by put, so calls here
		// block the calling thread.
		editor.commit();
	}

	public static boolean getAlbumViewMode(Context context){
		// Defaults to true when nothing is saved. The cast unboxes the result of get, so a null
		// context throws NullPointerException here and in every typed getter that calls get.
		return (boolean) get(context, "config", "album_layout", true);
	}
	public static void setAlbumViewMode(Context context, boolean isList){
		put(context, "config", "album_layout", isList);
	}

	public static boolean getArtistViewMode(Context context){
		return (boolean) get(context, "config", "artist_layout", true);
	}
	public static void setArtistViewMode(Context context, boolean isList){
		put(context, "config", "artist_layout", isList);
	}

	public static boolean getComposerViewMode(Context context){
		return (boolean) get(context, "config", "Composer_layout", true);
	}
	public static void setComposerViewMode(Context context, boolean isList){
		put(context, "config", "Composer_layout", isList);
	}

	public static int getDeviceSort(Context context){
		// Device, song and song-list sorts default to 2; the other sort getters default to 0.
		return (int) get(context, "config", "device_sort", 2);
	}
	public static void setDeviceSort(Context context, int sort){
		put(context, "config", "device_sort", sort);
	}

	public static int getSongSort(Context context){
		return (int) get(context, "config", "song_sort", 2);
	}
	public static void setSongSort(Context context, int sort){
		put(context, "config", "song_sort", sort);
	}

	public static int getFavoriteSongSort(Context context){
		return (int) get(context, "config", "favorite_song_sort", 0);
	}

	public static int getAllAppSort(Context context) {
		return (int) get(context, "config", "all_apps_sort", 0);
	}

	public static void setAllAppSort(Context context, int sort){
		put(context, "config", "all_apps_sort", sort);
	}
	public static void setFavoriteSongSort(Context context, int sort){
		put(context, "config", "favorite_song_sort", sort);
	}

	public static int getFavoriteAlbumSort(Context context){
		return (int) get(context, "config", "favorite_album_sort", 0);
	}
	public static void setFavoriteAlbumSort(Context context, int sort){
		put(context, "config", "favorite_album_sort", sort);
	}

	public static int getFavoriteArtistSort(Context context){
		return (int) get(context, "config", "favorite_artist_sort", 0);
	}
	public static void setFavoriteArtistSort(Context context, int sort){
		put(context, "config", "favorite_artist_sort", sort);
	}

	public static int getSongListSongSort(Context context){
		return (int) get(context, "config", "song_list_song_sort", 2);
	}
	public static void setSongListSongSort(Context context, int sort){
		put(context, "config", "song_list_song_sort", sort);
	}

	public static int getAlbumSort(Context context){
		return (int) get(context, "config", "album_sort", 0);
	}
	public static void setAlbumSort(Context context, int sort){
		put(context, "config", "album_sort", sort);
	}

	public static int getArtistSort(Context context){
		// Keys are case-sensitive, so "artist_sort_music" here and "artist_sort_Music" below are
		// two separate values.
		return (int) get(context, "config", "artist_sort_music", 0);
	}
	public static void setArtistSort(Context context, int sort){
		put(context, "config", "artist_sort_music", sort);
	}

	public static int getArtistSortAlbum(Context context){
		return (int) get(context, "config", "artist_sort_album", 0);
	}
	public static void setArtistSortAlbum(Context context, int sort){
		put(context, "config", "artist_sort_album", sort);
	}

	public static int getArtistSortMusic(Context context){
		return (int) get(context, "config", "artist_sort_Music", 0);
	}
	public static void setArtistSortMusic(Context context, int sort){
		put(context, "config", "artist_sort_Music", sort);
	}

	public static int getComposerSort(Context context){
		return (int) get(context, "config", "composer_sort", 0);
	}
	public static void setComposerSort(Context context, int sort){
		put(context, "config", "composer_sort", sort);
	}

	public static int getComposerSortAlbum(Context context){
		return (int) get(context, "config", "composer_sort_album", 0);
	}
	public static void setComposerSortAlbum(Context context, int sort){
		put(context, "config", "composer_sort_album", sort);
	}

	public static int getComposerSortMusic(Context context){
		return (int) get(context, "config", "composer_sort_Music", 0);
	}
	public static void setComposerSortMusic(Context context, int sort){
		put(context, "config", "composer_sort_Music", sort);
	}

	public static int getYearSortAlbum(Context context){
		return (int) get(context, "config", "Year_sort_album", 0);
	}
	public static void setYearSortAlbum(Context context, int sort){
		put(context, "config", "Year_sort_album", sort);
	}

	public static int getYearSortMusic(Context context){
		return (int) get(context, "config", "Year_sort_Music", 0);
	}
	public static void setYearSortMusic(Context context, int sort){
		put(context, "config", "Year_sort_Music", sort);
	}

	public static int getGenreSortAlbum(Context context){
		return (int) get(context, "config", "Genre_sort_album", 0);
	}
	public static void setGenreSortAlbum(Context context, int sort){
		put(context, "config", "Genre_sort_album", sort);
	}

	public static int getGenreSortMusic(Context context){
		return (int) get(context, "config", "Genre_sort_Music", 0);
	}
	public static void setGenreSortMusic(Context context, int sort){
		put(context, "config", "Genre_sort_Music", sort);
	}


	public static void putDevice(Context context, ZcpDevice device) {
		// Written with putString, so the JSON is on disk when this returns.
		putString(context, "config", "device", new Gson().toJson(device));
	}

	/**
	 * The device last saved by putDevice, or null when none is saved.
	 */
	public static ZcpDevice getDevice(Context context) {
		String json = getString(context, "config", "device", "");
		if (json.isEmpty()) {
			return null;
		}
		// Gson fills the fields from the saved JSON, and malformed JSON makes it throw
		// JsonSyntaxException.
		return new Gson().fromJson(json, ZcpDevice.class);
	}

	public static boolean isSelnolia(Context context) {
		// Ignores the context and returns the build-time flag.
		return BuildConfig.IS_SELNOLIA;
	}

	public static int getFileSort(Context context, int defaultSort) {
		// The caller supplies the default returned when nothing is saved.
		return (int) get(context, "config", "file_sort", defaultSort);
	}
	public static void saveFileSort(Context context, int sort){
		put(context, "config", "file_sort", sort);
	}

	/**
	 * Tags and names of the music services that the connected player supports, comma-separated.
	 */
	public static String getOnlineTags(Context context) {
		return getString(context, "config", "online_tags", "");
	}
	/**
	 * Overwrites the whole comma-separated string; getOnlineTags returns "" until one is saved.
	 */
	public static void saveOnlineTags(Context context, String tags) {
		putString(context, "config", "online_tags", tags);
	}

	public static String getOnlineNames(Context context) {
		return getString(context, "config", "online_names", "");
	}
	public static void saveOnlineNames(Context context, String names) {
		putString(context, "config", "online_names", names);
	}

	/**
	 * The pad menu's last selected group and child for this device, {0, 0} when none is saved.
	 */
	public static int[] getPadPos(Context context, ZcpDevice device) {
		// Each device gets its own key from its UUID, and a null device uses the key "pad_pos_". A
		// saved "3,1" returns {3, 1}, while a value without a comma or with non-numeric parts
		// throws.
		String key = "pad_pos_" + (device == null ? "" : device.getUuid());
		String[] pos = getString(context, "config", key, "0,0").split(",");
		return new int[]{Integer.parseInt(pos[0]), Integer.parseInt(pos[1])};
	}
	public static void savePadPos(Context context, ZcpDevice device, int[] pos) {
		String key = "pad_pos_" + (device == null ? "" : device.getUuid());
		// pos must hold at least two elements, and only the first two are saved.
		putString(context, "config", key, pos[0] + "," + pos[1]);
	}

	public static int getNeteaseAreaId(Context context) {
		// -1 is returned until setNeteaseFilter has saved a value.
		return (int) get(context, "config", "netease_area_id", -1);
	}
	public static int getNeteaseGender(Context context) {
		return (int) get(context, "config", "netease_gender", -1);
	}
	public static void setNeteaseFilter(Context context, int areaId, int gender) {
		// The two values go through separate put calls, each with its own apply.
		put(context, "config", "netease_area_id", areaId);
		put(context, "config", "netease_gender", gender);
	}

	public static boolean isShowMusicSearchTips(Context context) {
		// Off by default: returns false until setShowMusicSearchTips saves a value.
		return (boolean) get(context, "config", "show_music_search_tips", false);
	}
	public static void setShowMusicSearchTips(Context context, boolean show) {
		put(context, "config", "show_music_search_tips", show);
	}

	/**
	 * Search keywords per network source (key), at most 10, newest first.
	 */
	public static LinkedList<String> getUpnpSearchHistory(Context context, String key) {
		// Gson returns null for the empty default, so a source with no history gets a new empty
		// list.
		LinkedList<String> list = new Gson().fromJson(getString(context, "upnp_search_history", key, ""),
				new TypeToken<LinkedList<String>>() {}.getType());
		if (list == null) {
			list = new LinkedList<>();
		}
		return list;
	}
	public static void saveUpnpSearchText(Context context, String key, String text) {
		LinkedList<String> list = getUpnpSearchHistory(context, key);
		// Removing the text first moves a repeated search to the front instead of duplicating it:
		// history [a, b, c] with text b gives [b, a, c]. Beyond 10 entries, the oldest are
		// dropped.
		list.remove(text);
		list.addFirst(text);
		while (list.size() > 10) {
			list.removeLast();
		}
		putString(context, "upnp_search_history", key, new Gson().toJson(list));
	}
	public static void deleteUpnpSearchText(Context context, String key) {
		// Deletes the whole history of one source, not a single keyword.
		remove(context, "upnp_search_history", key);
	}

	/**
	 * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
	 */
	public static Object get(Context context, String fileName,
                             String key, Object defaultObject) {
		// A null context returns null rather than the default.
		if ( context == null){
			return null;
		}
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);

		// The default's type picks the getter, so a null default or one of another type returns
		// null. If the stored value has a different type, the SharedPreferences getter throws
		// ClassCastException.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}

		return null;
	}


	public static String getString(Context context, String fileName,
			String key, String stringDataDefault) {
		// Unlike get, there is no null check here, so a null context throws.
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		return sp.getString(key, stringDataDefault);
	}

	/**
	 * 移除保存的东西
	 */
	public static void remove(Context context, String fileName,
			String key) {
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 清除保存的所有数据
	 */
	public static void clear(Context context, String fileName) {
		// Removes every key in the named file, not just one setting, and writes asynchronously
		// through the compat apply.
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 查询key的设置项是否存在
	 */
	public static boolean contains(Context context, String fileName,
			String key) {
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// True whenever the key is stored, even if its value equals a getter's default.
		return sp.contains(key);
	}

	/**
	 * 获取要设置的名称的文件中所有的key
	 */
	public static Map<String, ?> getAll(Context context, String fileName) {
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		return sp.getAll();
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 */
	private static class SharedPreferencesCompat {
		/**
		 * Looked up once, when the nested class is first used.
		 */
		private static final Method sApplyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 */
		@SuppressWarnings({"unchecked",  "rawtypes"})
		private static Method findApplyMethod() {
			try {
				Class clz = SharedPreferences.Editor.class;
				// If Editor has no apply method, the lookup fails and null is cached.
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}

			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				// Invokes apply reflectively. If the method was not found or the call fails, the
				// commit below saves synchronously instead.
				if (sApplyMethod != null) {
					sApplyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}
	}

}
