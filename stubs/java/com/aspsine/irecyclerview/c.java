/*
 * Stand-in for IRecyclerView's short-named load-more listener type (com.aspsine.irecyclerview.c),
 * which no package registry serves. The app's page views extend it to be handed to
 * IRecyclerView.setOnLoadMoreListener.
 */
package com.aspsine.irecyclerview;

public interface c extends OnLoadMoreListener {
}
