/*
 * Stand-in for IRecyclerView's refresh listener (com.aspsine.irecyclerview), which no package
 * registry serves: called when the list is pulled past its refresh header and released.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
