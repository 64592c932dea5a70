/*
 * Lists shop templates as image cards with one view holder layout, item_shop_template. Each holder
 * sizes its card once from screenW, with a dp_31 margin on both sides and a 2:1 width-to-height
 * ratio, and sets vertical spacing. On bind, onBindViewHolder calls run, which pads the first row
 * and loads the rounded image. Tapping the image sends the row's PreThemeRes to CallBack.preTheme.
 */
package code.page.adpater;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ItemShopTemplateBinding;

import code.model.response.PreThemeRes;
import code.utils.ImageLoadUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ShopTemplateAdapter extends BindingListAdapter<PreThemeRes> {

    private CallBack callBack;

    private int screenW;
    private float imgRatio = 2;

    public interface CallBack {
        void preTheme(PreThemeRes preTheme);
    }

    public ShopTemplateAdapter(CallBack callBack, int screenW) {
        this.callBack = callBack;
        this.screenW = screenW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_template, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).run(position);
        }
    }

    class ItemViewHolder extends BindingViewHolder<ItemShopTemplateBinding> {

        public ItemViewHolder(ItemShopTemplateBinding binding) {
            super(binding);

            // Only taps on the image trigger the callback. The position is read at click time
            // because the holder is recycled, and rows with no data are ignored.
            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PreThemeRes preThemeRes = getData(getLayoutPosition());
                    if (preThemeRes != null) {
                        callBack.preTheme(preThemeRes);
                    }
                }
            });

            Resources r = itemView.getResources();
            float elevation = r.getDimensionPixelSize(R.dimen.dp_5);
            float radius = r.getDimensionPixelSize(R.dimen.dp_10);
            // The margin is doubled to cover both sides. For example, screenW 1080 with dp_31 at
            // 93 px gives margin 186, cw 894 and ch 447.
            float margin = r.getDimensionPixelSize(R.dimen.dp_31) * 2;
            float cw = screenW - margin;
            float ch = cw / imgRatio;
            getBinding().card.setCardElevation(elevation);
            getBinding().card.setRadius(radius);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getBinding().card.getLayoutParams();
            lp.width = (int) cw;
            lp.height = (int) ch;
            // Top and bottom margins go into the same layout params being replaced, which spaces
            // the cards vertically.
            lp.topMargin = r.getDimensionPixelSize(R.dimen.dp_5);
            lp.bottomMargin = r.getDimensionPixelSize(R.dimen.dp_15);
            getBinding().card.setLayoutParams(lp);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getBinding().card.setUseCompatPadding(false);
                getBinding().card.setPreventCornerOverlap(false);
            }
        }

        @Override
        public void run(int position) {
            // Only position 0 gets dp_20 of top padding. Every other row resets padding to zero,
            // since the holder may previously have shown the first row.
            if (position == 0) {
                itemView.setPadding(0, itemView.getResources().getDimensionPixelSize(R.dimen.dp_20), 0, 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }
            // Centre-crop runs first, then corners rounded by dp_10 to match the card radius, with
            // a rounded placeholder shown while the image loads.
            ImageLoadUtils.setListUrlPic(getBinding().img, getBinding().img, getData(position).getImgUrl(), new RequestOptions().placeholder(R.drawable.shape_placeholder_round)
                    .transform(new CenterCrop(), new RoundedCorners(itemView.getResources().getDimensionPixelSize(R.dimen.dp_10))));
        }
    }
}
