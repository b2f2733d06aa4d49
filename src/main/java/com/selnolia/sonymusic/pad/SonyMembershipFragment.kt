/*
 * Membership purchase screen: it fetches the member's grade and expiry, a masked phone tail and
 * the product catalogue, then lets the user pick a tier tab, a price and a payment method. Picking
 * a tab rebuilds the benefit icons and the price list, and picking a price updates the price label
 * and currentProductId. Tapping the price label opens the pay dialog. That step reads the shared
 * isAlipay and currentProductId fields, so it uses whatever the latest tab or price click, or the
 * automatic first-price selection, left behind.
 */
package com.selnolia.sonymusic.pad

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.adapter.SonyMyLikeAdapter
import com.selnolia.sonymusic.adapter.SonyPriceAdapter
import com.selnolia.sonymusic.adapter.SonyProductTabAdapter
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyMembershipBinding
import com.selnolia.sonymusic.dialog.SonyMemberPayDialog
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean
import com.selnolia.sonymusiclibrary.bean.SonyMyLikeBean
import com.selnolia.sonymusiclibrary.bean.SonyOpenBean
import com.selnolia.sonymusiclibrary.bean.SonyProductPage
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo
import java.util.Collections
import okhttp3.Call
import okhttp3.Response

/**
 * One onClick handles every view registered with this listener, so each clickable view is routed
 * by its id.
 */
class SonyMembershipFragment : SonyBaseFragment<FragmentSonyMembershipBinding>(),
    View.OnClickListener {
    private lateinit var tabAdapter: SonyProductTabAdapter
    private lateinit var iconAdapter: SonyMyLikeAdapter
    private lateinit var sonyPriceAdapter: SonyPriceAdapter
    /**
     * Set by the ali and wechat layout clicks. showPayDialog reads it to choose both the pay type
     * constant and the dialog title.
     */
    private var isAlipay = true
    /**
     * Stays 0 until setPriceData or a price click assigns it. It is then passed to getCodeHtml and
     * to the pay dialog.
     */
    private var currentProductId = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSonyMembershipBinding {
        return FragmentSonyMembershipBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvPrice.setOnClickListener(this)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = SonyProductTabAdapter(requireContext())
        binding.recyclerTab.layoutManager = linearLayoutManager
        binding.recyclerTab.adapter = tabAdapter
        // Selecting a tier goes through setPriceData, which also resets the price selection to
        // that tier's first product.
        tabAdapter.setItemClickListener { item, position ->
            tabAdapter.setSelectPos(position)
            setPriceData(item)
        }
        val linearLayoutManager2 = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerEquity.layoutManager = linearLayoutManager2
        iconAdapter = SonyMyLikeAdapter().apply {
            setLayoutId(R.layout.item_sony_product_icon)
        }
        binding.recyclerEquity.adapter = iconAdapter
        val linearLayoutManager3 = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerPrice.layoutManager = linearLayoutManager3
        sonyPriceAdapter = SonyPriceAdapter(requireContext())
        binding.recyclerPrice.adapter = sonyPriceAdapter
        // The item may be null, and then the selection highlight still moves while the label and
        // the product id keep their old values.
        sonyPriceAdapter.setItemClickListener { item, position ->
            sonyPriceAdapter.setSelectPos(position)
            item?.let {
                // discountPrice is converted to Double so it fits the format placeholder of the
                // product_price string.
                binding.tvPrice.text = getString(R.string.product_price, it.discountPrice.toDouble())
                currentProductId = it.productId
            }
        }
        // The adapters are created above before these requests start, so the callbacks' setList
        // calls find the lateinit properties initialized.
        checkPay()
        getUserInfo()
        getSonyOpenId()
        getMembershipProducts()
    }

    private fun checkPay() {
        binding.aliLayout.setOnClickListener(this)
        binding.wechatLayout.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun getUserInfo() {
        SonyApi.getInstance(requireContext()).getMembershipUser(this,
            object : AbsCallback<SonyBaseBean<SonyUserInfo>>() {
                override fun onSuccess(
                    data: SonyBaseBean<SonyUserInfo>?,
                    call: Call,
                    response: Response,
                ) {
                    // The date label is written only when gradeName is present, and endDate is
                    // inserted via toString.
                    data?.body?.let { body ->
                        body.gradeName?.let { _ ->
                            binding.tvDate.text = "${data.body?.gradeName}: ${
                                getString(
                                    R.string.date_membership, data.body!!.endDate?.toString()
                                )
                            }"
                        }
                        // Grade 200 shows the pl tag and 300 shows the pr tag. Any other grade
                        // leaves the ivVip image unchanged.
                        if (body.grade == 200) {
                            binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pl)
                        } else if (data.body?.grade == 300) {
                            binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pr)
                        }
                    }
                }

                // Gson parses the raw body with a TypeToken so the generic SonyUserInfo type
                // survives erasure. The returned bean is what onSuccess receives as data.
                override fun convertSuccess(response: Response): SonyBaseBean<SonyUserInfo> {
                    val type = object : TypeToken<SonyBaseBean<SonyUserInfo>>() {}.type
                    return Gson().fromJson(response.body()!!.string(), type)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun getSonyOpenId() {
        SonyApi.getInstance(requireContext()).getSonySelectOpenId(this,
            object : AbsCallback<SonyBaseBean<SonyOpenBean>>() {
                override fun onSuccess(
                    data: SonyBaseBean<SonyOpenBean>?,
                    call: Call,
                    response: Response
                ) {
                    // Both the bean and its body must be present, otherwise tvName keeps its
                    // current text.
                    if (data != null && data.body != null) {
                        // Masked phone number: only the tail digits are shown
                        binding.tvName.text = "1******" + data.body!!.phoneTailNo
                    }
                }

                override fun convertSuccess(response: Response): SonyBaseBean<SonyOpenBean> {
                    val type = object : TypeToken<SonyBaseBean<SonyOpenBean>>() {}.type
                    return Gson().fromJson(response.body()!!.string(), type)
                }
            })
    }

    private fun getMembershipProducts() {
        SonyApi.getInstance(requireContext()).getMembershipProducts(this,
            object : AbsCallback<SonyBaseBean<SonyProductPage>>() {
                override fun onSuccess(
                    data: SonyBaseBean<SonyProductPage>?,
                    call: Call,
                    response: Response
                ) {
                    data?.let { showData(it) }
                }

                override fun convertSuccess(response: Response): SonyBaseBean<SonyProductPage> {
                    val type = object : TypeToken<SonyBaseBean<SonyProductPage>>() {}.type
                    return Gson().fromJson(response.body()!!.string(), type)
                }
            })
    }

    /**
     * Failures while filling the tabs are printed and swallowed, so the screen simply stays
     * without products.
     */
    private fun showData(page: SonyBaseBean<SonyProductPage>) {
        try {
            val items = page.body
            if (items != null && items.items.size > 0) {
                // The list is reversed unless its first tier is grade 300. For example, grades
                // [200, 300] become [300, 200], while [300, 200] stays as it is.
                if (items.items[0].grade != 300) {
                    Collections.reverse(items.items)
                }
                tabAdapter.setList(items.items)
                // Prices and icons are filled for the first tab directly. setSelectPos is not
                // called on the tab adapter here.
                setPriceData(tabAdapter.getItem(0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPriceData(item: SonyProductPage.Item?) {
        // A null tier is ignored, leaving the icons, prices and currentProductId as they were.
        if (item == null) return
        try {
            // A null grade throws here, and the catch below leaves the previous icons and prices
            // in place.
            val icons = getIconList(item.grade!!)
            iconAdapter.setList(icons)
            // With an empty androidproducts list, setList and setSelectPos(0) still run, but the
            // index [0] below throws. After the catch, the label and currentProductId keep their
            // earlier values.
            if (item.androidproducts != null) {
                sonyPriceAdapter.setList(item.androidproducts)
                sonyPriceAdapter.setSelectPos(0)
                binding.tvPrice.text = getString(R.string.product_price, item.androidproducts[0].discountPrice.toDouble())
                currentProductId = item.androidproducts[0].productId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one bean per entry of the sony_vip_titles array, with count -1. Positions 2 and 4
     * choose their icon by whether the grade is 300. For example, grade 200 gets the 192_k and pl
     * icons. A title at index 5 or above gets no icon assigned here.
     */
    private fun getIconList(grade: Int): List<SonyMyLikeBean> {
        val beans: MutableList<SonyMyLikeBean> = ArrayList()
        val titles = resources.getStringArray(R.array.sony_vip_titles).toList()
        for (i in titles.indices) {
            val bean = SonyMyLikeBean()
            bean.title = titles[i]
            bean.count = -1
            when (i) {
                0 -> bean.icon = R.drawable.sony_vip_icon_tag_48
                1 -> bean.icon = R.drawable.sony_vip_icon_tag_96
                2 -> if (grade == 300) {
                    bean.icon = R.drawable.sony_vip_icon_tag_192
                } else {
                    bean.icon = R.drawable.sony_vip_icon_tag_192_k
                }
                3 -> bean.icon = R.drawable.sony_vip_icon_tag_360
                4 -> if (grade == 300) {
                    bean.icon = R.drawable.sony_vip_icon_tag_pr
                } else {
                    bean.icon = R.drawable.sony_vip_icon_tag_pl
                }
            }
            beans.add(bean)
        }
        return beans
    }

    /**
     * The ali and wechat branches swap the selected and default images so that exactly one method
     * appears selected after each click.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> remove()
            R.id.tv_price -> showPayDialog()
            R.id.ali_layout -> {
                isAlipay = true
                binding.ivAlipay.setImageResource(R.drawable.sony_vip_pay_selected)
                binding.ivWechat.setImageResource(R.drawable.sony_vip_pay_default)
            }

            R.id.wechat_layout -> {
                isAlipay = false
                binding.ivWechat.setImageResource(R.drawable.sony_vip_pay_selected)
                binding.ivAlipay.setImageResource(R.drawable.sony_vip_pay_default)
            }

            R.id.tv_explain -> {
                val fragment = SonyWebFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
                switchFragment(fragment)
            }
        }
    }

    private fun showPayDialog() {
        // The pay type and the dialog title both follow isAlipay, so they always name the same
        // method.
        val payType = if (isAlipay) "PAY_TYPE_ALIPAY" else "PAY_TYPE_WECHAT"
        // getCodeHtml receives the current product id, which is 0 if no product was ever selected.
        val html = SonyApi.getCodeHtml(currentProductId, payType)
        val dialog = SonyMemberPayDialog(requireContext())
        dialog.setProductId(currentProductId, false)
        val bundle = Bundle()
        bundle.putString("url", html)
        bundle.putString("title", if (isAlipay) getString(R.string.sony_alipay) else getString(R.string.sony_wechat))
        // The bundle carries the code HTML under "url" and the method label under "title", and it
        // is assigned to this fragment's arguments.
        arguments = bundle
        dialog.show()
    }

    /**
     * Throws a NullPointerException if fm is null when called.
     */
    override fun getFM(): FragmentManager {
        return fm!!
    }
}
