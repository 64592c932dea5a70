/*
 * A dialog fragment that slides in at the bottom of the screen, shows one tappable row per string
 * and reports the index of the row picked. newInstance stores a copy of the strings in the
 * fragment arguments, onCreateView reads them back and builds the rows, and onStart pins the
 * window to the bottom at full width. Every click dismisses the popup. The listener lives only in
 * a field, so it must be set again whenever the system recreates the fragment.
 */
package code.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elvenia.ymall.R;

import java.util.ArrayList;

public class BottomListPopup extends DialogFragment implements View.OnClickListener{

     private static final String LIST_ITEM = "ListItem";

     private OnItemClickListener mOnItemClickListener;

    /**
     * Copies the caller's list so later changes to it don't reach the popup. A null or empty list
     * stores an empty list, and onCreateView then dismisses at once.
     */
    public static BottomListPopup newInstance(ArrayList<String> listItem){
        Bundle bundle = new Bundle();
        ArrayList<String> items = new ArrayList<>();
        if ( listItem != null && listItem.size() > 0 ) {
            items.addAll(listItem);
        }
        bundle.putStringArrayList(LIST_ITEM, items);
        BottomListPopup fragment = new BottomListPopup();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity plus full width makes the dialog a bottom sheet. The transparent
        // background removes the default dialog frame so only the inflated layout's own background
        // shows.
        params.gravity = Gravity.BOTTOM;
        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomPopupAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A window feature has to be requested before content is added, so this runs here before
        // the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View parent = inflater.inflate(R.layout.popup_bottom_list, container, false);
        parent.findViewById(R.id.tv_cancel).setOnClickListener(this);

        ArrayList<String> listItem = null;
        if ( getArguments() != null ) {
            listItem = getArguments().getStringArrayList(LIST_ITEM);
        }

        // Rows are built only on a fresh start with at least one item. After recreation
        // (savedInstanceState not null) or with no items, the dialog is dismissed instead of
        // showing an empty list.
        if ( savedInstanceState == null && listItem != null && listItem.size() > 0 )  {
            LinearLayout listContainer = parent.findViewById(R.id.item_list);
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
            int lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_0_5);
            float itemTextSize = getResources().getDimension(R.dimen.sp_18);
            for ( int i = 0 ; i < listItem.size(); i++ ) {

                // A divider goes before every row except the first, so n items give n-1 dividers;
                // for three items: row, line, row, line, row.
                if ( i != 0 ) {
                    View view = new View(getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                    view.setBackgroundColor(Color.parseColor("#eeeeee"));
                    listContainer.addView(view);
                }

                TextView tv = new TextView(getContext());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                tv.setGravity(Gravity.CENTER);
                // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from
                // being scaled a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
                tv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_blue1_text));
                tv.setText(listItem.get(i));
                listContainer.addView(tv);
                // The Integer tag carries the row index that onClick hands to the listener; this
                // code sets no tag on the cancel view.
                tv.setTag(i);
                tv.setOnClickListener(this);
            }
        } else {
            dismiss();
        }

        return parent;
    }

    @Override
    public void onClick(View v) {

        // A cancel tap or a missing listener skips the callback, but dismiss still follows.
        if ( mOnItemClickListener != null && v.getTag() != null && v.getTag() instanceof Integer) {
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }

        dismiss();
    }

    public void setOnItemClickListener( OnItemClickListener listener ){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
