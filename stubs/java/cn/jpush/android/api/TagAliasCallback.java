/*
 * Stand-in for the JPush callback type (cn.jpush.android.api.TagAliasCallback), which no package
 * registry serves. The app only passes null for it.
 */
package cn.jpush.android.api;

public interface TagAliasCallback {
}
