/*
 * Stand-in for IRecyclerView's short-named refresh listener type (com.aspsine.irecyclerview.b),
 * which no package registry serves. The app's page views extend it to be handed to
 * IRecyclerView.setOnRefreshListener.
 */
package com.aspsine.irecyclerview;

public interface b extends OnRefreshListener {
}
