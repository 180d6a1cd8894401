/*
 * Stand-in for IRecyclerView's refresh-header trigger (com.aspsine.irecyclerview.d), which no
 * package registry serves. IRecyclerView tells its refresh header, when that implements this,
 * how the pull goes.
 */
package com.aspsine.irecyclerview;

public interface d {

    /** A pull or an automatic refresh starts; threshold is the pull that refreshes on release. */
    void a(boolean automatic, int threshold, int maxPull);

    /** The header is pulled to distance (complete is false while the user pulls). */
    void a(boolean complete, boolean automatic, int distance);

    /** Refreshing starts. */
    void a();

    /** The user released the header past the threshold. */
    void b();

    /** Refreshing is complete. */
    void c();

    /** The header is hidden again. */
    void d();
}
