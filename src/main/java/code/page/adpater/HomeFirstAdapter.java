/*
 * Home screen adapter with a header row at position 0, followed by one row per InstantMessageRes.
 * The header, TopViewHolder, shows the shop name and avatar from UserDataManage and the figures in
 * the HomeFirstRes passed to setTopData. It also hides entries the user has no permission for and
 * forwards taps to CallBack, with URLs taken from that HomeFirstRes. Message rows, InfoViewHolder,
 * show a running number and the message text. onBindViewHolder only calls run(position), and each
 * holder fills its own row.
 */
package code.page.adpater;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ItemHomeFirstInfoBinding;
import cn.elvenia.ymall.databinding.ItemHomeFirstTopBinding;

import code.common.manage.UserDataManage;
import code.model.response.HomeFirstRes;
import code.model.response.InstantMessageRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HomeFirstAdapter extends BindingListAdapter<InstantMessageRes> {
    /**
     * Added to the top margin of the header's search entry, so the entry sits below the status
     * bar.
     */
    private int statusBarHeight;
    private CallBack callBack;
    private HomeFirstRes homeFirstRes;

    public HomeFirstAdapter(int statusBarHeight, CallBack callBack) {
        this.statusBarHeight = statusBarHeight;
        this.callBack = callBack;
    }

    public void setTopData(HomeFirstRes homeFirstRes) {
        // A null argument is ignored, so header data cannot be cleared once set; no notify is
        // issued here.
        if (homeFirstRes != null) {
            this.homeFirstRes = homeFirstRes;
        }
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until header data exists. After that the count is the number of
        // messages plus one for the header; 3 messages give 4 rows.
        if (homeFirstRes != null) {
            return super.getItemCount() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (1 == viewType) {
            ItemHomeFirstTopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_first_top, parent, false);
            viewHolder = new TopViewHolder(binding);
        } else {
            ItemHomeFirstInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_first_info, parent, false);
            viewHolder = new InfoViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).run(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 makes onCreateViewHolder build the header; every other position is type 2, a
        // message row.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    class TopViewHolder extends BindingViewHolder<ItemHomeFirstTopBinding> implements View.OnClickListener {

        public TopViewHolder(ItemHomeFirstTopBinding binding) {
            super(binding);
            // This runs once per holder in the constructor, so a recycled header is not shifted a
            // second time.
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getBinding().searchGoods.getLayoutParams();
            layoutParams.topMargin+=statusBarHeight;
            getBinding().searchGoods.setLayoutParams(layoutParams);

            getBinding().searchGoods.setOnClickListener(this);
            getBinding().shareShop.setOnClickListener(this);
            getBinding().goodsManage.setOnClickListener(this);
            getBinding().orderManage.setOnClickListener(this);
            getBinding().dataCentre.setOnClickListener(this);
            getBinding().capitalCentre.setOnClickListener(this);
            getBinding().message.setOnClickListener(this);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getBinding().b.setUseCompatPadding(false);
                getBinding().b.setPreventCornerOverlap(false);
            }
            // Permissions are read only when the holder is created, so a later change needs a new
            // holder to take effect. Without message permission, the header is set to fill the
            // parent's height and the whole message block is hidden.
            UserDataManage userDataManage = UserDataManage.getInstance(itemView.getContext());
            if (!userDataManage.isJurisdictionMessage()) {
                ViewGroup.LayoutParams layoutParams1 = itemView.getLayoutParams();
                layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setLayoutParams(layoutParams1);
                ((View) getBinding().message.getParent()).setVisibility(View.GONE);
            }
            if (!userDataManage.isJurisdictionItem()) {
                getBinding().goodsManage.setVisibility(View.GONE);
            }
            if (!userDataManage.isJurisdictionOrder()) {
                getBinding().orderManage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.capital_centre:
                    callBack.skipCapitalCentre(homeFirstRes.getCapitalCentreUrl());
                    break;
                case R.id.data_centre:
                    callBack.skipDataCentre();
                    break;
                case R.id.goods_manage:
                    callBack.skipGoodsManage(homeFirstRes.getGoodsManageUrl());
                    break;
                case R.id.message:
                    callBack.skipMessage();
                    break;
                case R.id.order_manage:
                    callBack.skipOrderManage(homeFirstRes.getOrderManageUrl());
                    break;
                case R.id.search_goods:
                    callBack.skipSearchGoods(homeFirstRes.getSearchGoodsUrl());
                    break;
                case R.id.share_shop:
                    // Sharing is skipped when the header data has no share info; the other buttons
                    // pass their URL on unchecked.
                    if (homeFirstRes.getShareInfo() != null) {
                        callBack.share(homeFirstRes.getShareInfo());
                    }
                    break;
            }
        }

        @Override
        public void run(int position) {
            // The shop name and circular avatar are reloaded on every bind, so a changed nickname
            // or portrait appears after a notify.
            UserDataManage userDataManage = UserDataManage.getInstance(getBinding().getRoot().getContext());
            getBinding().shopName.setText(userDataManage.getShopNickname());
            Glide.with(getBinding().shopHead).load(userDataManage.getPortraitImg()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.shape_placeholder_circle)).into(getBinding().shopHead);

            getBinding().todayOrder.setText(homeFirstRes.getTodayOrderCount());
            getBinding().todayTurnover.setText(homeFirstRes.getTodayTurnover());
            getBinding().inSellingGoods.setText(homeFirstRes.getInSellingGoods());
            getBinding().waitSendOrder.setText(homeFirstRes.getWaitSendOrder());
            getBinding().completeOrder.setText(homeFirstRes.getCompleteOrder());
            getBinding().totalTurnover.setText(homeFirstRes.getTotalTurnover());
        }
    }

    class InfoViewHolder extends BindingViewHolder<ItemHomeFirstInfoBinding> {
        public InfoViewHolder(ItemHomeFirstInfoBinding binding) {
            super(binding);
        }

        @Override
        public void run(int position) {
            // Position 0 is the header, so message row p shows number p and item p - 1; for
            // example, position 1 shows "1、" with the first message.
            getBinding().tab.setText(position + "、");
            getBinding().content.setText(getData(position - 1).getContent());
        }
    }

    /**
     * Receives every header action. The methods with a String parameter get their address from
     * HomeFirstRes, and share gets its ShareInfo.
     */
    public interface CallBack {
        void skipSearchGoods(String searchGoodsUrl);

        void share(HomeFirstRes.ShareInfo shareInfo);

        void skipGoodsManage(String goodsManageUrl);

        void skipOrderManage(String orderManageUrl);

        void skipDataCentre();

        void skipCapitalCentre(String capitalCentreUrl);

        void skipMessage();
    }

}
