/*
 * Groups permission name strings, and its single nested class holds the app-scoped permission
 * string for push messages.
 */
package com.briletro.jrgc.cfinance;

public final class Permissions {
  /**
   * Push Permissions.
   */
  public static final class PushPermission {
    /**
     * 接收 JPush 的推送消息.
     */
    public static final String PUSH_MESSAGE_PERMISSION = "com.briletro.jrgc.cfinance.permission.JPUSH_MESSAGE";
  }
}
