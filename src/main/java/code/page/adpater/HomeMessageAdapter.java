/*
 * Shows a list of message rows. Each row has a Glide-loaded icon, a title, an unread-count badge,
 * and the latest message text with coloured word ranges and a time. The adapter builds one view
 * holder type from item_home_message, and onBindViewHolder passes each position to the holder's
 * run. Tapping a row hands that row's MessageRes to CallBack.skipMessage.
 */
package code.page.adpater;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ItemHomeMessageBinding;

import code.model.response.MessageRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeMessageAdapter extends BindingListAdapter<MessageRes> {

    private CallBack callBack;

    public interface CallBack {
        void skipMessage(MessageRes messageRes);
    }

    public HomeMessageAdapter(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemHomeMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_message, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).run(position);
        }
    }

    class ItemViewHolder extends BindingViewHolder<ItemHomeMessageBinding> {

        public ItemViewHolder(ItemHomeMessageBinding binding) {
            super(binding);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at creation, because the holder is
                    // recycled for different rows. The null check drops clicks when no data is
                    // found for that position.
                    MessageRes data = getData(getLayoutPosition());
                    if (data != null) {
                        callBack.skipMessage(data);
                    }
                }
            });
        }

        @Override
        public void run(int position) {
            MessageRes res = getData(position);
            Glide.with(getBinding().icon).load(res.getIconUrl()).apply(new RequestOptions().placeholder(R.drawable.shape_placeholder_circle)).into(getBinding().icon);
            getBinding().title.setText(res.getTitle());
            // The badge is hidden for counts of zero or less. Counts above 99 are capped in the
            // text, so 150 shows "99" and 5 shows "5".
            getBinding().unreadNum.setVisibility(res.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
            getBinding().unreadNum.setText(res.getUnreadNum() > 99 ? "99" : String.valueOf(res.getUnreadNum()));
            final String empty = "";
            MessageRes.Message message = res.getMessage();
            // Without a message, time and content are cleared and content is hidden, so a recycled
            // holder does not keep the previous row's text.
            if (message == null) {
                getBinding().time.setText(empty);
                getBinding().content.setText(empty);
                getBinding().content.setVisibility(View.GONE);
            } else {
                // Content is made visible again because a recycled holder may have hidden it for
                // an earlier row with no message.
                getBinding().content.setVisibility(View.VISIBLE);
                String tx = message.getContent() == null ? empty : message.getContent();
                SpannableString spannableString = new SpannableString(tx);
                List<MessageRes.WordProcessing> lps = message.getWordProcessing();
                if (lps != null && !lps.isEmpty()) {
                    // A colour string that Color.parseColor rejects, or a range outside the text,
                    // ends the loop. Spans already applied stay, later ones are skipped, and the
                    // text is still shown.
                    try {
                        for (MessageRes.WordProcessing p : lps) {
                            ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor(p.getColor()));
                            // Start is taken as 1-based and end as exclusive. For example, start 1
                            // and end 3 colours string indices 0 to 2, the first three characters.
                            spannableString.setSpan(what, p.getStart() - 1, p.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception ignored) {}
                }
                getBinding().content.setText(spannableString);
                getBinding().time.setText(message.getTime());
            }
        }
    }
}
