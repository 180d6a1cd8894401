/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview.IRecyclerView), which no package registry
 * serves; written from the app's callers. A RecyclerView whose rows are, in order: the refresh
 * header, the views added by addHeaderView(View), the adapter's rows, the load-more footer.
 *
 * The refresh header and the load-more footer are the child views written inside the
 * IRecyclerView element of a layout (directly or through <include>): a child that implements
 * {@link PullRefreshHeader} is the refresh header, any other child is the load-more footer that
 * getLoadMoreFooterView() returns. They leave the view tree as they are inflated and are shown as
 * rows.
 *
 * Pulling the list down from its top shows the refresh header; released past the header's
 * height, it calls OnRefreshListener.onRefresh(). setRefreshing(true) shows the header as
 * refreshing without calling the listener (every caller calls it from a load already started),
 * and setRefreshing(false) hides it. Scrolling down to the footer calls
 * OnLoadMoreListener.onLoadMore() while load-more is enabled.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADERS = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    /** Rows before the adapter's own: the refresh header and the header views. */
    private static final int LEADING_ROWS = 2;

    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View refreshHeaderView;
    private View loadMoreFooterView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean pulling;
    private int pullDistance;
    private float lastY;

    private boolean inflated;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Only the children written in the layout get their parameters from attributes. */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutChildParams(getContext(), attrs);
    }

    /** After inflation, views come from the layout manager: rows, whatever parameters they were inflated with. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflated = true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (inflated || !(params instanceof LayoutChildParams)) {
            super.addView(child, index, params);
        } else if (child instanceof PullRefreshHeader) {
            refreshHeaderView = child;
            refreshHeaderContainer.addView(child, new FrameLayout.LayoutParams(
                    params.width, params.height, Gravity.BOTTOM));
        } else {
            loadMoreFooterContainer.removeAllViews();
            loadMoreFooterView = child;
            loadMoreFooterContainer.addView(child, params.width, params.height);
        }
    }

    /** Adds a view above the adapter's rows. */
    public void addHeaderView(View header) {
        headerContainer.addView(header);
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            startRefreshing(true);
        } else if (!refreshing && this.refreshing) {
            this.refreshing = false;
            if (refreshHeaderView != null) {
                ((PullRefreshHeader) refreshHeaderView).onRefreshComplete();
            }
            hideRefreshHeader();
        }
    }

    public void setIAdapter(final Adapter adapter) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int row = position - LEADING_ROWS;
                    return row < 0 || row >= adapter.getItemCount() ? grid.getSpanCount() : own.getSpanSize(row);
                }
            });
        }
        setAdapter(new WrapperAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                lastY = y;
                if (!pulling && dy > 0 && atTop() && refreshHeaderView != null
                        && onRefreshListener != null && !refreshing) {
                    pulling = true;
                    // The rows stop following this gesture, so a pull never clicks a row.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    ((PullRefreshHeader) refreshHeaderView).onPullStart(false, threshold(), 3 * threshold());
                }
                if (pulling) {
                    pullDistance = Math.min(3 * threshold(), Math.max(0, pullDistance + (int) (dy / 2)));
                    ((PullRefreshHeader) refreshHeaderView).onPull(false, false, pullDistance);
                    setRefreshHeaderHeight(pullDistance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (pullDistance > threshold()) {
                        ((PullRefreshHeader) refreshHeaderView).onRelease();
                        startRefreshing(false);
                        onRefreshListener.onRefresh();
                    } else {
                        hideRefreshHeader();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreEnabled && onLoadMoreListener != null && loadMoreFooterContainer.getParent() == this) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void startRefreshing(boolean automatic) {
        refreshing = true;
        if (refreshHeaderView != null) {
            if (automatic) {
                ((PullRefreshHeader) refreshHeaderView).onPullStart(true, threshold(), 3 * threshold());
            }
            setRefreshHeaderHeight(threshold());
            ((PullRefreshHeader) refreshHeaderView).onRefreshStart();
        }
    }

    private void hideRefreshHeader() {
        pullDistance = 0;
        setRefreshHeaderHeight(0);
        if (refreshHeaderView != null) {
            ((PullRefreshHeader) refreshHeaderView).onHeaderHidden();
        }
    }

    /** The first row, the refresh header, is laid out at the top of the list. */
    private boolean atTop() {
        return refreshHeaderContainer.getParent() == this && refreshHeaderContainer.getTop() >= 0;
    }

    /** The refresh header's own height: pulled past it, the header refreshes on release. */
    private int threshold() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        refreshHeaderView.measure(unspecified, unspecified);
        return refreshHeaderView.getMeasuredHeight();
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeaderContainer.getLayoutParams();
        params.height = height;
        refreshHeaderContainer.setLayoutParams(params);
    }

    /** Parameters of a child written in the layout, which becomes the refresh header or the footer. */
    private static final class LayoutChildParams extends LayoutParams {
        LayoutChildParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private static final class FixedRowHolder extends ViewHolder {
        FixedRowHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header and header views before the adapter's rows and the footer after them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + LEADING_ROWS, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + LEADING_ROWS, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + LEADING_ROWS, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + LEADING_ROWS, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + LEADING_ROWS, to + LEADING_ROWS);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + LEADING_ROWS + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADERS;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position - LEADING_ROWS);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return new FixedRowHolder(refreshHeaderContainer);
                case TYPE_HEADERS:
                    return new FixedRowHolder(headerContainer);
                case TYPE_LOAD_MORE_FOOTER:
                    return new FixedRowHolder(loadMoreFooterContainer);
                default:
                    return adapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedRowHolder)) {
                adapter.onBindViewHolder(holder, position - LEADING_ROWS);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof FixedRowHolder)) {
                adapter.onBindViewHolder(holder, position - LEADING_ROWS, payloads);
            }
        }
    }
}
