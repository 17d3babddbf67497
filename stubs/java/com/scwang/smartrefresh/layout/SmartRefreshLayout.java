/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), which no registry here
 * serves: a container for one scrolling view. Pulled down while that view is at its top, it shows
 * the header and, released far enough, refreshes; pulled up at its end, it shows the footer and
 * loads more. finishRefresh and finishLoadMore put it back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int touchSlop;
    private final int triggerDistance;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean busy;
    private float downY;
    private float offset;
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger is a fixed 60dp in this stub, whereas the library triggers at the header's
        // height times its trigger rate.
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Only a ClassicsHeader is accepted in this stub, where the library takes any RefreshHeader.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        removeView(header);
        header = newHeader;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        removeView(footer);
        footer = newFooter;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        return this;
    }

    /**
     * Both finish calls reset at once in this stub, with no delay or closing animation as in the
     * library.
     */
    public SmartRefreshLayout finishRefresh() {
        return settle();
    }

    public SmartRefreshLayout finishLoadMore() {
        return settle();
    }

    private SmartRefreshLayout settle() {
        busy = false;
        offset = 0;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        return this;
    }

    /** The scrolling view: the child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private int direction(float dy) {
        View content = content();
        if (busy || content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            return PULL_UP;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            pulling = direction(ev.getY() - downY);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = direction(ev.getY() - downY);
                }
                if (pulling != 0) {
                    drag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** The content follows half the finger's way, in the pull's direction only. */
    private void drag(float dy) {
        offset = pulling == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
        boolean far = Math.abs(offset) >= triggerDistance;
        content().setTranslationY(offset);
        if (pulling == PULL_DOWN) {
            header.setVisibility(VISIBLE);
            header.setText(far ? "释放立即刷新" : "下拉可以刷新");
        } else {
            footer.setVisibility(VISIBLE);
            footer.setText(far ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void release() {
        boolean far = Math.abs(offset) >= triggerDistance;
        if (pulling == PULL_DOWN && far) {
            busy = true;
            header.setText("正在刷新...");
            // With no listener, the layout stays busy until finishRefresh is called, whereas the
            // library finishes a listenerless refresh by itself after a delay.
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (pulling == PULL_UP && far) {
            busy = true;
            footer.setText("正在加载...");
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            settle();
        }
        pulling = 0;
    }
}
