/*
 * Shows a titled panel with a background image and, when the device allows it, a switch whose
 * state is read from and sent to the device for one tag. newInstance packs the title, icon and tag
 * into the fragment arguments. onCreateView inflates the layout, binds the title views and calls
 * initView, which reads those arguments, loads the image and asks the device for the switch
 * settings. The reply decides whether the switch is shown and supplies the url that each later
 * toggle calls. onDestroyView clears binding, so the network callback checks it before touching
 * any view.
 */
package com.selnolia.control.phone.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.databinding.FragmentStreamControlBinding;
import com.selnolia.control.phone.databinding.IncludeTitleBinding;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamControlFragmenmt extends BaseFragment {

    /**
     * The keys "title", "icon" and "tag" must match the ones initView reads back.
     */
    public static StreamControlFragmenmt newInstance(String title, String icon, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("icon", icon);
        bundle.putString("tag", tag);
        StreamControlFragmenmt fragmenmt = new StreamControlFragmenmt();
        fragmenmt.setArguments(bundle);

        return fragmenmt;
    }

    private IncludeTitleBinding titleBinding;
    FragmentStreamControlBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // returns the root for the framework to attach.
        binding=FragmentStreamControlBinding.inflate(inflater,container,false);
        // The title views sit inside this layout's root, so the title binding is bound to that
        // same root instead of being inflated on its own.
        titleBinding = IncludeTitleBinding.bind(binding.getRoot());
        initView();
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is how the pending request learns that the view is gone: onSuccess only
        // touches views while binding is non-null.
        binding=null;
    }

    private void initView() {
        // This assumes the arguments set by newInstance; any missing key falls back to an empty
        // string.
        Bundle bundle = getArguments();
        String tag = bundle.getString("tag", "");
        String icon = bundle.getString("icon", "");
        String title = bundle.getString("title", "");
        titleBinding.titleText.setText(title);
        titleBinding.titleBack.setVisibility(View.GONE);

        // The image is kept at its original size with full encode quality and no transformation,
        // and DiskCacheStrategy.ALL caches both the source and the decoded result.
        Glide.with(this).load(icon).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).encodeQuality(100)
                .dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.background);
        //获取推流开关状态
        OkGo.<String>get(Utils.toUrl(getDevice(),"/SystemSettings/audioSettings/getEvCastStatus?tag=" + tag))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The reply is parsed only when the HTTP status is a success and the view
                        // still exists.
                        if (response.isSuccessful() && binding != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                // getBoolean and getString throw JSONException when a key is
                                // missing, so a partial reply leaves the switch as the layout
                                // defines it.
                                boolean switchEnable = object.getBoolean("switchEnable");
                                boolean switchStatus = object.getBoolean("switchStatus");
                                String url = object.getString("url");
                                if (switchEnable) {
                                    binding.stSwitch.setVisibility(View.VISIBLE);
                                    binding.stSwitch.setChecked(switchStatus);
                                    // The listener is attached after setChecked, so showing the
                                    // saved state sends no request. The digit is appended straight
                                    // after the reply's url: checking the switch calls url +
                                    // "1&tag=" + tag, and unchecking calls url + "0&tag=" + tag.
                                    binding.stSwitch.setOnCheckedChangeListener((compoundButton, b) ->
                                            OkGo.<String>get(Utils.toUrl(getDevice(),url) + (b ? 1 : 0) + "&tag=" + tag)
                                                    .execute(new StringCallback() {
                                                        // The toggle's reply is ignored, so the switch keeps
                                                        // its new position even if the device did not apply
                                                        // it.
                                                        @Override
                                                        public void onSuccess(String body, Call call, Response response) {}
                                                    }));
                                } else {
                                    binding.stSwitch.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                // On a parse failure only the stack trace is printed and the
                                // screen stays as it is.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


}
