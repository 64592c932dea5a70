// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container around one content view. Pulling the content down from its top past
 * the header's height and letting go starts a refresh: the header stays shown as "refreshing" and
 * the listener is called, until finishRefresh hides it again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** The content moves by this share of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int headerHeight;
    private final int touchSlop;
    private boolean installed;
    private View content;
    private RefreshHeader header;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private boolean enableRefresh = true;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are not read, and the header height is fixed at 60dp; the library reads
        // settings such as the header height from its srl attributes.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (installed) {
            return;
        }
        installed = true;
        // The child from XML is the content; the header and footer are added around it.
        content = getChildAt(0);
        if (sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            header.getView().setVisibility(GONE);
            addView(header.getView());
        }
        if (sFooterCreator != null) {
            // The app never loads more, so the footer is never shown.
            footerView = sFooterCreator.createRefreshFooter(getContext(), this).getView();
            footerView.setVisibility(GONE);
            addView(footerView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View main = content != null ? content : getChildAt(0);
        if (main != null && main.getVisibility() != GONE) {
            measureChild(main, widthMeasureSpec, heightMeasureSpec);
            width = main.getMeasuredWidth();
            height = main.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == footerView) {
                continue;
            }
            if (header != null && child == header.getView()) {
                child.layout(0, -headerHeight, r - l, 0);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return drag(ev.getY());
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh && state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                drag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeight) {
                        setState(RefreshState.Refreshing);
                        // The content jumps straight to the header height, while the library
                        // animates it there.
                        setOffset(headerHeight);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(this);
                        }
                    } else {
                        setState(RefreshState.None);
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved down past the touch slop while the content is at its
     * top, then follows the finger. Returns whether a drag is on.
     */
    private boolean drag(float y) {
        if (!dragging && enableRefresh && state == RefreshState.None && y - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            downY += touchSlop;
            setState(RefreshState.PullDownToRefresh);
        }
        if (dragging) {
            setOffset((int) (Math.max(0, y - downY) * DRAG_RATE));
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
        return dragging;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset);
            header.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
        }
    }

    private void setState(RefreshState state) {
        if (this.state != state) {
            this.state = state;
            if (header != null) {
                header.onStateChanged(state);
            }
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // This stub ignores the flag; in the library it turns pull-up loading with the footer on
        // or off.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(success);
            }
            setState(RefreshState.None);
            // The header hides at once, while the library keeps the finished header shown for a
            // moment and then animates it back.
            setOffset(0);
        }
        return this;
    }
}
