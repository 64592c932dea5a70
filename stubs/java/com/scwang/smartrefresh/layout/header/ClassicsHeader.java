// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header with an arrow (a spinning progress while refreshing) beside a title. The app turns the
 * "last updated" line off, so there is none.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int icon = dp(20);
        arrow = new TextView(context);
        arrow.setText("↓");
        arrow.setGravity(Gravity.CENTER);
        arrow.setIncludeFontPadding(false);
        addView(arrow, new LayoutParams(icon, icon));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(icon, icon));
        setDrawableArrowSize(20);
        setDrawableMarginRight(20);

        title = new TextView(context);
        title.setTextSize(16);
        addView(title);
        onStateChanged(RefreshState.None);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        boolean refreshing = state == RefreshState.Refreshing;
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
        progress.setVisibility(refreshing ? VISIBLE : GONE);
        arrow.setRotation(state == RefreshState.ReleaseToRefresh ? 180 : 0);
        if (refreshing) {
            title.setText("正在刷新...");
        } else if (state == RefreshState.ReleaseToRefresh) {
            title.setText("释放立即刷新");
        } else {
            title.setText("下拉可以刷新");
        }
    }

    @Override
    public void onFinish(boolean success) {
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }

    public ClassicsHeader setAccentColor(int color) {
        arrow.setTextColor(color);
        title.setTextColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        return this;
    }

    /** Translate, the only style, is what the layout does: the header moves with the content. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    /** Size in sp. */
    public ClassicsHeader setTextSizeTime(float size) {
        return this;
    }

    /** Size in sp. */
    public ClassicsHeader setTextSizeTitle(float size) {
        title.setTextSize(size);
        return this;
    }

    /** Size in dp. */
    public ClassicsHeader setDrawableArrowSize(float size) {
        int px = dp(size);
        arrow.getLayoutParams().width = px;
        arrow.getLayoutParams().height = px;
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, px * 0.8f);
        arrow.requestLayout();
        return this;
    }

    /** Size in dp. */
    public ClassicsHeader setDrawableProgressSize(float size) {
        progress.getLayoutParams().width = dp(size);
        progress.getLayoutParams().height = dp(size);
        progress.requestLayout();
        return this;
    }

    /** Margin in dp. */
    public ClassicsHeader setTextTimeMarginTop(float margin) {
        return this;
    }

    /** Margin in dp between the arrow/progress and the text. */
    public ClassicsHeader setDrawableMarginRight(float margin) {
        ((LayoutParams) arrow.getLayoutParams()).rightMargin = dp(margin);
        ((LayoutParams) progress.getLayoutParams()).rightMargin = dp(margin);
        requestLayout();
        return this;
    }
}
