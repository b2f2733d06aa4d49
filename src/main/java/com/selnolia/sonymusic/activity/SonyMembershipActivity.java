/*
 * Shows the membership page: the user's grade and expiry, a masked phone number, product tabs, a
 * grid of benefit icons and a row of price options, and leads on to payment. initView wires the
 * three lists and fires three independent SonyApi requests; each parses its JSON with Gson and
 * fills its own views when it returns. Choosing a product tab refreshes the benefit icons and the
 * price row through setPriceData. Choosing a price updates the button text and currentProductId.
 * The price button combines currentProductId with the isAlipay choice into a URL and opens it in
 * SonyWebActivity, which also shows the explanation page from markUrl.
 */
package com.selnolia.sonymusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonyMyLikeAdapter;
import com.selnolia.sonymusic.adapter.SonyPriceAdapter;
import com.selnolia.sonymusic.adapter.SonyProductTabAdapter;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ActivitySonyMembershipBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyMyLikeBean;
import com.selnolia.sonymusiclibrary.bean.SonyOpenBean;
import com.selnolia.sonymusiclibrary.bean.SonyProductPage;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonyMembershipActivity extends SonyBaseActivity implements View.OnClickListener {
    private ActivitySonyMembershipBinding binding;
    private SonyProductTabAdapter tabAdapter;
    private SonyPriceAdapter sonyPriceAdapter;
    private SonyMyLikeAdapter iconAdapter;
    /**
     * Product id sent when paying. It stays 0 until a price list has loaded, so a tap on the price
     * button before then passes 0.
     */
    private int currentProductId = 0;
    /**
     * Chosen pay type, flipped by the two pay layouts; it starts as true.
     */
    private boolean isAlipay = true;
    /**
     * Default explanation page, replaced by the server's remark URL when one is given.
     */
    private String markUrl = "https://api.sonyselect.com.cn/settings/memberrights.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySonyMembershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.aliLayout.setOnClickListener(this);
        binding.wechatLayout.setOnClickListener(this);
        binding.tvExplain.setOnClickListener(this);
        LinearLayoutManager tabManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        tabAdapter = new SonyProductTabAdapter(this);
        binding.recyclerTab.setLayoutManager(tabManager);
        binding.recyclerTab.setAdapter(tabAdapter);
        // A tab tap marks that tab selected and reloads the benefits and prices for its product
        // item.
        tabAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyProductPage.Item>() {
            @Override
            public void itemClick(SonyProductPage.Item data, int pos) {
                tabAdapter.setSelectPos(pos);
                setPriceData(data);
            }
        });
        // Benefit icons are laid out three per row.
        GridLayoutManager equityManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        binding.recyclerEquity.setLayoutManager(equityManager);
        iconAdapter = new SonyMyLikeAdapter();
        iconAdapter.setLayoutId(R.layout.item_sony_product_icon);
        binding.recyclerEquity.setAdapter(iconAdapter);
        LinearLayoutManager priceManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerPrice.setLayoutManager(priceManager);
        sonyPriceAdapter = new SonyPriceAdapter(this);
        binding.recyclerPrice.setAdapter(sonyPriceAdapter);
        // A price tap marks it selected and updates both the button text and the product id that
        // showPayDialog uses.
        sonyPriceAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyProductPage.Androidproduct>() {
            @Override
            public void itemClick(SonyProductPage.Androidproduct data, int pos) {
                sonyPriceAdapter.setSelectPos(pos);
                binding.tvPrice.setText(getString(R.string.product_price, data.getDiscountPrice()));
                currentProductId = data.getProductId();
            }
        });
        // The three requests are independent and their callbacks can arrive in any order; each one
        // writes only its own views.
        getUserInfo();
        getSonyOpenId();
        getMembershipProducts();
    }

    private void getUserInfo() {
        SonyApi.getInstance(this).getMembershipUser(this, new AbsCallback<SonyBaseBean<SonyUserInfo>>() {
            @Override
            public SonyBaseBean<SonyUserInfo> convertSuccess(Response response) throws Exception {
                // The TypeToken keeps the generic type that Gson needs, which a plain class
                // literal would lose to erasure. The body is read once, here, into a string.
                Type type = new TypeToken<SonyBaseBean<SonyUserInfo>>() {
                }.getType();
                String json = response.body().string();
                return new Gson().fromJson(json, type);
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyUserInfo> data, Call call, Response response) {
                // The whole update is guarded, so an exception from any nested getter is printed
                // and the views keep their prior state.
                try {
                    if (data != null && data.getBody() != null) {
                        // Overdue wins over grade: an overdue user sees the expired text with the
                        // VIP icon hidden, whatever the grade.
                        if (!data.getBody().isIsOverdue()) {
                            if (data.getBody().getGrade() != null) {
                                if (data.getBody().getEndDate() != null) {
                                    // The date line appears only when an end date exists, and it
                                    // is prefixed by the grade name.
                                    binding.tvDate.setText(data.getBody().getGradeName() + ": " + getString(R.string.date_membership, data.getBody().getEndDate().toString()));
                                    binding.tvDate.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvDate.setVisibility(View.GONE);
                                }
                                binding.ivVip.setVisibility(View.VISIBLE);
                                // Grades 200 and 300 pick different tag images. Any other grade
                                // shows the icon with whatever image the view already has.
                                if (data.getBody().getGrade() == 200) {
                                    binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pl);
                                } else if (data.getBody().getGrade() == 300) {
                                    binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pr);
                                }
                            } else {
                                binding.tvDate.setVisibility(View.VISIBLE);
                                binding.ivVip.setVisibility(View.GONE);
                                binding.tvDate.setText(R.string.sony_not_vip);
                            }
                        } else {
                            binding.tvDate.setVisibility(View.VISIBLE);
                            binding.ivVip.setVisibility(View.GONE);
                            binding.tvDate.setText(getString(R.string.sony_over_date));
                        }
                        // Stores the grade only when it exists and is not overdue, otherwise 0.
                        // For example, grade 300 with the overdue flag set saves 0.
                        if (data.getBody().getGrade() != null && !data.getBody().isIsOverdue()) {
                            SPUtil.saveUserGrade(SonyMembershipActivity.this, data.getBody().getGrade());
                        } else {
                            SPUtil.saveUserGrade(SonyMembershipActivity.this, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getSonyOpenId() {
        SonyApi.getInstance(this).getSonySelectOpenId(this, new AbsCallback<SonyBaseBean<SonyOpenBean>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyOpenBean> data, Call call, Response response) {
                if (data != null && data.getBody() != null) {
                    // Only the phone tail comes from the server; the leading part is a fixed mask.
                    binding.tvName.setText("1******" + data.getBody().getPhoneTailNo());
                }
            }

            @Override
            public SonyBaseBean<SonyOpenBean> convertSuccess(Response response) throws Exception {
                Type type = new TypeToken<SonyBaseBean<SonyOpenBean>>() {
                }.getType();
                String json = response.body().string();
                return new Gson().fromJson(json, type);
            }
        });
    }

    private void showExplain(SonyProductPage page) {
        // The title and the URL each keep their current values unless the server sends a non-empty
        // one.
        if (page == null || page.getRemark() == null) return;
        if (!TextUtils.isEmpty(page.getRemark().getTitle())) {
            binding.tvExplain.setText(page.getRemark().getTitle());
        }
        if (!TextUtils.isEmpty(page.getRemark().getPageUrl())) {
            markUrl = page.getRemark().getPageUrl();
        }
    }

    private void getMembershipProducts() {
        SonyApi.getInstance(this).getMembershipProducts(this, new AbsCallback<SonyBaseBean<SonyProductPage>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyProductPage> data, Call call, Response response) {
                showData(data);
            }

            @Override
            public SonyBaseBean<SonyProductPage> convertSuccess(Response response) throws Exception {
                Type type = new TypeToken<SonyBaseBean<SonyProductPage>>() {

                }.getType();
                String json = response.body().string();
                return new Gson().fromJson(json, type);
            }
        });
    }

    private void showData(SonyBaseBean<SonyProductPage> body) {
        try {
            // A null response wrapper throws here and is caught below. A null page returns early
            // from showExplain and skips the list update, so the lists stay empty.
            showExplain(body.getBody());
            SonyProductPage productPage = body.getBody();
            if (productPage != null && productPage.getItems().size() > 0) {
                // The list is reversed in place unless its first item already has grade 300. For
                // example, grades [200, 300] become [300, 200], while [300, 200] stays as it is.
                if (productPage.getItems().get(0).getGrade() != 300) {
                    Collections.reverse(productPage.getItems());
                }
                tabAdapter.setList(productPage.getItems());
                // The first tab's data fills the benefits and prices on first load.
                setPriceData(tabAdapter.getItem(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setPriceData(SonyProductPage.Item data) {
        if (data == null) return;
        try {
            List<SonyMyLikeBean> list = getIconList(data.getGrade());
            iconAdapter.setList(list);
            // With no price list, the benefit icons still change, but the price row, button text
            // and product id keep the previous product's values.
            if (data.getAndroidproducts() == null) return;
            sonyPriceAdapter.setList(data.getAndroidproducts());
            sonyPriceAdapter.setSelectPos(0);
            // An empty price list throws at get(0) after the row was set to that empty list. The
            // catch then leaves the old button text and product id in place.
            binding.tvPrice.setText(getString(R.string.product_price, data.getAndroidproducts().get(0).getDiscountPrice()));
            currentProductId = data.getAndroidproducts().get(0).getProductId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one benefit entry per title in sony_vip_titles, each with count -1 and an icon chosen
     * by position; positions 2 and 4 depend on whether grade is 300. For example, grade 200 gives
     * index 2 the _192_k icon and index 4 the pl title icon. Titles past index 4 get no icon set.
     */
    private List<SonyMyLikeBean> getIconList(int grade) {
        List<SonyMyLikeBean> list = new ArrayList<>();
        List<String> likeTitles = Arrays.asList(getResources().getStringArray(R.array.sony_vip_titles));
        for (int i = 0; i < likeTitles.size(); i++) {
            SonyMyLikeBean likeBean = new SonyMyLikeBean();
            likeBean.setTitle(likeTitles.get(i));
            likeBean.setCount(-1);
            if (i == 0) {
                likeBean.setIcon(R.drawable.sony_vip_benefits_48);
            } else if (i == 1) {
                likeBean.setIcon(R.drawable.sony_vip_benefits_96);
            } else if (i == 2) {
                if (grade == 300) {
                    likeBean.setIcon(R.drawable.sony_vip_benefits_192);
                } else {
                    likeBean.setIcon(R.drawable.sony_vip_benefits_192_k);
                }

            } else if (i == 3) {
                likeBean.setIcon(R.drawable.sony_vip_benefits_360);
            } else if (i == 4) {
                if (grade == 300) {
                    likeBean.setIcon(R.drawable.sony_vip_benefits_vip);
                } else {
                    likeBean.setIcon(R.drawable.sony_vip_title_pl);
                }
            }
            list.add(likeBean);
        }
        return list;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_price) {
            showPayDialog();
        } else if (id == R.id.ali_layout) {
            // The two pay layouts act as a radio pair: each sets isAlipay and swaps the selected
            // and default images.
            isAlipay = true;
            binding.ivAlipay.setImageResource(R.drawable.sony_vip_pay_selected);
            binding.ivWechat.setImageResource(R.drawable.sony_vip_pay_default);
        } else if (id == R.id.wechat_layout) {
            isAlipay = false;
            binding.ivWechat.setImageResource(R.drawable.sony_vip_pay_selected);
            binding.ivAlipay.setImageResource(R.drawable.sony_vip_pay_default);
        } else if (id == R.id.tv_explain) {
            // The explanation page is titled with the text currently shown in tvExplain, which may
            // have come from the server remark.
            startActivity(new Intent(this, SonyWebActivity.class)
                    .putExtra("title", binding.tvExplain.getText())
                    .putExtra("url", markUrl));

        }
    }

    /**
     * Builds the payment URL from the pay-type code for isAlipay and currentProductId via
     * SonyApi.getCodeHtml. It then opens that URL in SonyWebActivity, titled with the chosen pay
     * type's name.
     */
    private void showPayDialog() {
        String code = isAlipay ? "PAY_TYPE_ALIPAY" : "PAY_TYPE_WECHAT";
        String url = SonyApi.getCodeHtml(currentProductId, code);
        startActivity(new Intent(this, SonyWebActivity.class)
                .putExtra("url", url)
                .putExtra("title", isAlipay ? getString(R.string.sony_alipay) : getString(R.string.sony_wechat)));
    }

}
