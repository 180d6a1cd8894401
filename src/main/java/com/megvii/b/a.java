package com.megvii.b;

/**
 * Implementations are kept in a registry in which b() must be unique.
 */
public interface a {
    long a();

    String a(String str);

    long b(String str);

    /**
     * Used as the map key and for the duplicate check, so it must be non-null.
     */
    String b();
}
