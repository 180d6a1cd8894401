/*
 * Stand-in for IRecyclerView's load-more listener (com.aspsine.irecyclerview), which no package
 * registry serves: called when the list is scrolled down to its load-more footer.
 */
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
