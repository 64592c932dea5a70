/*
 * Lists theme previews in two layouts chosen per row. getItemViewType returns 1 when selStatus is
 * "0" and 2 otherwise, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * calls the holder's run. Both holders size their card once at construction from screenW and
 * imgRatio, then only load the image on each bind. A tap on the card's parent sends the row's
 * PreThemeRes to CallBack.preTheme.
 */
package code.page.adpater;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ItemHomeShopPreBinding;
import cn.elvenia.ymall.databinding.ItemHomeShopPreSelBinding;

import code.model.response.PreThemeRes;
import code.utils.ImageLoadUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HomeShopPreAdapter extends BindingListAdapter<PreThemeRes> {

    private CallBack callBack;

    private int screenW;
    /**
     * Width-to-height ratio for the card, so with 2 the card is half as tall as it is wide.
     */
    private float imgRatio = 2;

    public interface CallBack {
        void preTheme(PreThemeRes preThemeRes);
    }

    public HomeShopPreAdapter(CallBack callBack, int screenW) {
        this.callBack = callBack;
        this.screenW = screenW;
    }

    @Override
    public int getItemViewType(int position) {
        PreThemeRes res = getData(position);
        // Null data and any selStatus other than "0" both give type 2.
        return (res != null && TextUtils.equals("0", res.getSelStatus())) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder;
        // Type 1 uses the selected-row layout; every other value falls through to the plain
        // layout.
        if (1 == viewType) {
            ItemHomeShopPreSelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_shop_pre_sel, parent, false);
            viewHolder = new SelViewHolder(binding);
        } else {
            ItemHomeShopPreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_shop_pre, parent, false);
            viewHolder = new ItemViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).run(position);
        }
    }

    class SelViewHolder extends BindingViewHolder<ItemHomeShopPreSelBinding> {

        public SelViewHolder(ItemHomeShopPreSelBinding binding) {
            super(binding);

            // The listener sits on the card's parent, so the area around the card also takes the
            // tap. The cast requires that parent to be a View.
            View v = (View) binding.card.getParent();
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PreThemeRes preThemeRes = getData(getLayoutPosition());
                    if (preThemeRes != null) {
                        callBack.preTheme(preThemeRes);
                    }
                }
            });

            Resources r = itemView.getResources();
            // Sizes are computed once per holder rather than per bind because they depend only on
            // the screen width and resources.
            float elevation = r.getDimensionPixelSize(R.dimen.dp_5);
            float radius = r.getDimensionPixelSize(R.dimen.dp_10);
            float margin = r.getDimensionPixelSize(R.dimen.dp_57);
            // The card spans the screen minus dp_57. For example, screenW 1080 with dp_57
            // resolving to 171 px gives cw 909 and ch 454.5, which is truncated to 454 when stored
            // below.
            float cw = screenW - margin;
            float ch = cw / imgRatio;
            getBinding().card.setCardElevation(elevation);
            getBinding().card.setRadius(radius);
            // This cast requires the card's parent layout to be a LinearLayout; any other parent
            // throws ClassCastException here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getBinding().card.getLayoutParams();
            lp.width = (int) cw;
            lp.height = (int) ch;
            getBinding().card.setLayoutParams(lp);
            // Before Lollipop, CardView draws shadow and corners inside its bounds. Disabling
            // compat padding and corner-overlap prevention keeps the content from being inset
            // within the fixed size set above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getBinding().card.setUseCompatPadding(false);
                getBinding().card.setPreventCornerOverlap(false);
            }
        }

        @Override
        public void run(int position) {
            // Always marked selected, since only rows with selStatus "0" reach this holder.
            getBinding().sel.setSelected(true);
            // The placeholder and transforms are the same as in ItemViewHolder. Centre-crop runs
            // first, then corners rounded by dp_10 to match the card radius.
            ImageLoadUtils.setListUrlPic(getBinding().img, getBinding().img, getData(position).getImgUrl(), new RequestOptions().placeholder(R.drawable.shape_placeholder_round)
                    .transform(new CenterCrop(), new RoundedCorners(itemView.getResources().getDimensionPixelSize(R.dimen.dp_10))));
        }
    }

    class ItemViewHolder extends BindingViewHolder<ItemHomeShopPreBinding> {

        public ItemViewHolder(ItemHomeShopPreBinding binding) {
            super(binding);

            View v = (View) binding.card.getParent();
            v.setOnClickListener(new View.OnClickListener() {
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
            float margin = r.getDimensionPixelSize(R.dimen.dp_57);
            float cw = screenW - margin;
            float ch = cw / imgRatio;
            getBinding().card.setCardElevation(elevation);
            getBinding().card.setRadius(radius);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getBinding().card.getLayoutParams();
            lp.width = (int) cw;
            lp.height = (int) ch;
            getBinding().card.setLayoutParams(lp);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getBinding().card.setUseCompatPadding(false);
                getBinding().card.setPreventCornerOverlap(false);
            }
        }

        @Override
        public void run(int position) {
            // Only the first row gets dp_20 of top spacing. Other rows reset it to zero because a
            // recycled holder may have been at position 0. A selected row at position 0 uses
            // SelViewHolder and gets no such padding.
            if (position == 0) {
                itemView.setPadding(0, itemView.getResources().getDimensionPixelSize(R.dimen.dp_20), 0, 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }
            ImageLoadUtils.setListUrlPic(getBinding().img, getBinding().img, getData(position).getImgUrl(), new RequestOptions().placeholder(R.drawable.shape_placeholder_round)
                    .transform(new CenterCrop(), new RoundedCorners(itemView.getResources().getDimensionPixelSize(R.dimen.dp_10))));
        }
    }
}
