/*
 * Binds BaseResponse's type parameter to AppVersionInfo and adds no members of its own.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class AppVersionResponse extends BaseResponse<AppVersionInfo> {

}
