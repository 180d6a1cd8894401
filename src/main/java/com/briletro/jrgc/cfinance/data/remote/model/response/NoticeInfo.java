package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * One notice of the notice list. No screen reads its fields.
 */
public class NoticeInfo {

}
