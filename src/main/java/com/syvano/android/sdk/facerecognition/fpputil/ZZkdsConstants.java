package com.syvano.android.sdk.facerecognition.fpputil;

/**
 * Constants of the SDK.
 */
public class ZZkdsConstants {
    public static final String ZZ_SDK_VERSION = "1.0.0";
}
