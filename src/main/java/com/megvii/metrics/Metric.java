package com.megvii.metrics;

/**
 * Implementations are kept in a registry in which getKey() must be unique.
 */
public interface Metric {
    long getValue();

    String encode(String str);

    long decode(String str);

    /**
     * Used as the map key and for the duplicate check, so it must be non-null.
     */
    String getKey();
}
