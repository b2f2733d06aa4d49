/*
 * Static entry points for update checks. The convenience overloads fill an UpdateConfig with
 * defaults and delegate to one of four config-taking methods. Each of those builds a
 * SelnoliaUpdate from the mode and makes one call on it: checkUpdate, checkUpdate(boolean),
 * checkUpdateHasImg or getUpdateVersion. No state is shared between calls, so every call starts
 * from a fresh SelnoliaUpdate.
 */
package com.selnolia.update.tool;

import android.content.Context;

import com.selnolia.update.tool.listener.OnGetUpdateVersion;

/**
 * Static entry points. Each call builds an UpdateConfig and a new SelnoliaUpdate, and passes on only
 * the mode plus one flag.
 */
public class SelnoliaUpdateTool {
	private static String ver;

	public static void checkPhoneUpdate(Context context) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(UpdateConfig.MODE_WORLD);
		config.setBox(UpdateConfig.BOX_PHONE);
		// The no-argument phone check defaults to MODE_WORLD, which is the only setting that
		// reaches the update object.
		checkPhoneUpdate(context, config);
	}

	public static void checkPhoneUpdate(Context context, int mode) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(mode);
		config.setBox(UpdateConfig.BOX_PHONE);
		checkPhoneUpdate(context, config);
	}

	public static void checkPhoneUpdateIgnoreNextTime(Context context, int mode) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(mode);
		// This overload always forwards true as the force-show flag to checkUpdate(boolean).
		config.setForceShowDialog(true);
		config.setBox(UpdateConfig.BOX_PHONE);
		checkPhoneUpdateIgnoreNextTime(context, config);
	}

	public static void checkPhoneUpdate(Context context, int mode,
			int app_version_code) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(mode);
		config.setBox(app_version_code);
		checkPhoneUpdate(context, config);
	}

	/**
	 * Only config.getMode() is read here. The box value and other settings set by the overloads
	 * above never reach SelnoliaUpdate.
	 */
	public static void checkPhoneUpdate(Context context, UpdateConfig config) {
		SelnoliaUpdate update = new SelnoliaUpdate(context, config.getMode());
		update.checkUpdate();
	}

	public static void checkPhoneUpdateIgnoreNextTime(Context context,
			UpdateConfig config) {
		SelnoliaUpdate update = new SelnoliaUpdate(context, config.getMode());
		// The force-show flag is the one setting, besides mode, that this path forwards.
		update.checkUpdate(config.isForceShowDialog());
	}

	public static void checkUpdate(Context context) {
	}

	public static void checkUpdate(Context context, int mode) {
	}

	public static void checkBoxUpdate(Context context) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(UpdateConfig.MODE_WORLD);
		config.setBox(UpdateConfig.BOX_BOX);
		// The box check without arguments asks for the image variant by default.
		config.setHasImg(true);
		checkBoxUpdate(context, config);
	}

	public static void checkBoxUpdate(Context context, boolean isHasImg) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(UpdateConfig.MODE_WORLD);
		config.setBox(UpdateConfig.BOX_BOX);
		config.setHasImg(isHasImg);
		checkBoxUpdate(context, config);
	}

	public static void checkBoxUpdate(Context context, int mode) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(mode);
		config.setBox(UpdateConfig.BOX_BOX);
		// hasImg is not set here, so checkUpdateHasImg receives whatever default UpdateConfig
		// holds.
		checkBoxUpdate(context, config);
	}

	public static void checkBoxUpdate(Context context, UpdateConfig config) {
		SelnoliaUpdate update = new SelnoliaUpdate(context, config.getMode());
		// The hasImg flag is what chooses between the image and non-image check on SelnoliaUpdate.
		update.checkUpdateHasImg(config.isHasImg());
	}

	public static void getPhoneUpdateVertion(Context context,
			OnGetUpdateVersion onGetUpdateVersion) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(UpdateConfig.MODE_WORLD);
		// No box is set for version queries because only the mode is used when fetching the
		// version.
		getUpdateVertion(context, config, onGetUpdateVersion);
	}

	public static void getPhoneUpdateVertion(Context context, int mode,
			OnGetUpdateVersion onGetUpdateVersion) {
		UpdateConfig config = new UpdateConfig();
		config.setMode(mode);
		getUpdateVertion(context, config, onGetUpdateVersion);
	}

	public static void getUpdateVertion(Context context, UpdateConfig config,
			OnGetUpdateVersion onGetUpdateVersion) {
		SelnoliaUpdate mUpdate = new SelnoliaUpdate(context, config.getMode());
		// The listener is registered before the request starts, so the server version has a
		// receiver when it is reported.
		mUpdate.setOnGetUpdateVersionSuccessListener(onGetUpdateVersion);
		mUpdate.getUpdateVersion();
	}
}
