/*
 * Stand-in for IRecyclerView's refresh-header callbacks (com.aspsine.irecyclerview), which no
 * package registry serves. IRecyclerView tells its refresh header, when that implements this,
 * how the pull goes.
 */
package com.aspsine.irecyclerview;

public interface PullRefreshHeader {

    /** A pull or an automatic refresh starts; threshold is the pull that refreshes on release. */
    void onPullStart(boolean automatic, int threshold, int maxPull);

    /** The header is pulled to distance (complete is false while the user pulls). */
    void onPull(boolean complete, boolean automatic, int distance);

    /** Refreshing starts. */
    void onRefreshStart();

    /** The user released the header past the threshold. */
    void onRelease();

    /** Refreshing is complete. */
    void onRefreshComplete();

    /** The header is hidden again. */
    void onHeaderHidden();
}
