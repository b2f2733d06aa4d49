/*
 * Binds comment records to rows of a RecyclerView, each row showing the author, the posted time,
 * the message rendered as styled HTML in a WebView, and up and down vote counts. Vote taps are not
 * handled here: they go with the item and its position to the listener set through
 * setOnUpDownCommentClickListener. When the caller gets a vote result back, updateComment copies
 * the new counts into the matching item and redraws that row only if it is on screen. setUpDown is
 * the one place that turns an item's vote fields into text, icons and colours, and both binding
 * and updating use it.
 */
package com.selnolia.control.phone.online.rp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class CommentAdapter extends BaseRecyclerAdapter<RPCommentBean.DataBean.CommentsBean, CommentAdapter.ViewHolder> {
    private Context mContext;
    private String level;
    private String userId;
    private String songId;
    private Handler mHandler = new Handler();
    private OnUpDownCommentClickListener onUpDownCommentClickListener;

    public CommentAdapter(Context context) {
        mContext = context;
    }

    public void clear(){
        setList(new ArrayList<>());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setTag(position);
        RPCommentBean.DataBean.CommentsBean item = getItem(position);

        holder.tvName.setText(item.getUsername() + ":");
        // The posted time is put into the comment_post_s format string, so the wording around it
        // comes from resources.
        holder.tvTime.setText(mContext.getResources().getString(R.string.comment_post_s, item.getPosted_time()));
        // Wraps the message in a fixed stylesheet: a dark page background with light text, centred
        // images, and a .quote block with grey text and padding; the message is placed as-is
        // between the body tags.
        String header = "<html><head><style>" +
                ".quote {text-align: left;background-color: #292928;color: #7A7A7A;" +
                "margin-top:10px;" +
                "margin-bottom:10px;" +
                "padding-top:10px;" +
                "padding-bottom:10px;" +
                "padding-left:20px;" +
                "padding-right:20px}" +

                "strong  {background-color: #30302F;margin-top: -20px;margin-left:0px;font-size:23px;font-weight:bold;}" +
                "img  {display: block; margin: 0 auto;}" +
                "body {background-color: #30302F; color: #B2B2B2;}" +
                "</style></head>" +
                "<body>";
        String foot = "</body></html>";
        String data = header + item.getMessage() + foot;
        WebSettings webSetting = holder.wvMessage.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadWithOverviewMode(true);
        // Chooses the font size from the orientation flag: 22 when getOrientation() returns false
        // and 32 when it returns true. The size is set as both default and minimum, so the page
        // cannot render smaller.
        if (!OrientationUtil.getOrientation()){
            webSetting.setDefaultFontSize(22);
            webSetting.setMinimumFontSize(22);
        } else {
            webSetting.setDefaultFontSize(32);
            webSetting.setMinimumFontSize(32);
        }
        // Makes the WebView and its background drawable fully transparent, so the WebView adds no
        // colour of its own behind the page.
        holder.wvMessage.setBackgroundColor(Color.TRANSPARENT);
        holder.wvMessage.getBackground().setAlpha(0);
        holder.wvMessage.loadDataWithBaseURL(null,data,"text/html","UTF-8",null);
        setUpDown(item, holder);
        // Both listeners capture item and position as they were at this bind, and a later rebind
        // replaces them; isUp is true for this button and false for the down button below.
        holder.ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpDownCommentClickListener != null) {
                    onUpDownCommentClickListener.onUpDownCommentClick(item, position, true);
                }
            }
        });
        holder.ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpDownCommentClickListener != null) {
                    onUpDownCommentClickListener.onUpDownCommentClick(item, position, false);
                }
            }
        });
    }

    public void setOnUpDownCommentClickListener(OnUpDownCommentClickListener onUpDownCommentClickListener) {
        this.onUpDownCommentClickListener = onUpDownCommentClickListener;
    }

    /**
     * If the response data is null nothing changes. Otherwise the first list item whose cid equals
     * the response comment's cid gets its four vote fields overwritten. Example: a response with
     * upvotes 6 and userupvotes 1 makes that row show 6 with the selected icon. lrv must be the
     * RecyclerView this adapter is attached to, because positions are looked up in it.
     */
    public void updateComment(RPUpDownCommentBean bean, SnapRecyclerView lrv){
        RPUpDownCommentBean.DataBeanX data = bean.getData();
        if (data != null){
            List<RPCommentBean.DataBean.CommentsBean> list = getList();
            for (int i = 0; i < list.size(); i++) {
                RPCommentBean.DataBean.CommentsBean item = list.get(i);
                RPUpDownCommentBean.DataBeanX.DataBean.CommentBean bean1 = data.getData().getComment();
                if (item.getCid().equals(bean1.getCid())){
                    item.setDownvotes(bean1.getDownvotes());
                    item.setUpvotes(bean1.getUpvotes());

                    item.setUserupvotes(bean1.getUserupvotes());
                    item.setUserdownvotes(bean1.getUserdownvotes());
                    // the row may be scrolled off screen; it is rebound from the updated item later
                    ViewHolder holder = (ViewHolder) lrv.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        setUpDown(item, holder);
                    }
                    // Stops at the first match, so later items with the same cid keep their old
                    // counts.
                    break;
                }
            }
        }
    }

    /**
     * Shows both totals and styles each side by the current user's own vote. A userupvotes or
     * userdownvotes of zero gives the default icon and white30 text; any other value gives the
     * selected icon and button_select_color. Both sides are set on every call because recycled
     * holders still carry the previous row's state.
     */
    private void setUpDown(RPCommentBean.DataBean.CommentsBean item, ViewHolder holder){
        holder.tvUpCount.setText(item.getUpvotes() + "");
        holder.tvDownCount.setText(item.getDownvotes() + "");
        if (item.getUserupvotes() == 0){
            holder.ivUp.setImageDrawable(mContext.getDrawable(R.drawable.rp_home_info_top_default));
            holder.tvUpCount.setTextColor(mContext.getColor(R.color.white30));
        }else {
            holder.ivUp.setImageDrawable(mContext.getDrawable(R.drawable.rp_home_info_top_selected));
            holder.tvUpCount.setTextColor(mContext.getColor(R.color.button_select_color));
        }

        if (item.getUserdownvotes() == 0){
            holder.tvDownCount.setTextColor(mContext.getColor(R.color.white30));
            holder.ivDown.setImageDrawable(mContext.getDrawable(R.drawable.rp_home_info_cai_default));
        }else {
            holder.ivDown.setImageDrawable(mContext.getDrawable(R.drawable.rp_home_info_cai_selected));
            holder.tvDownCount.setTextColor(mContext.getColor(R.color.button_select_color));
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private WebView wvMessage;
        private TextView tvTime;

        private TextView tvDownCount;
        private ImageView ivDown;

        private TextView tvUpCount;
        private ImageView ivUp;

        private View ll_up;
        private View ll_down;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            wvMessage = (WebView) itemView.findViewById(R.id.wv_message);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDownCount = (TextView) itemView.findViewById(R.id.tv_down_count);
            ivDown = (ImageView) itemView.findViewById(R.id.iv_down);
            tvUpCount = (TextView) itemView.findViewById(R.id.tv_up_count);
            ivUp = (ImageView) itemView.findViewById(R.id.iv_up);
            ll_up = itemView.findViewById(R.id.ll_up);
            ll_down = itemView.findViewById(R.id.ll_down);
        }
    }

    /**
     * Receives the tapped comment, its position at bind time, and true for the up button or false
     * for the down button.
     */
    public interface OnUpDownCommentClickListener{
        void onUpDownCommentClick(RPCommentBean.DataBean.CommentsBean bean, int position, boolean isUp);
    }
}
