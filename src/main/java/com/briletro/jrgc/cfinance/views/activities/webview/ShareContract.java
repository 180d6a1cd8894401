package com.briletro.jrgc.cfinance.views.activities.webview;

import com.briletro.jrgc.cfinance.data.remote.model.response.ShareContentResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * Contract of the share-content request: the view gives its channel code and gets the share
 * template back through showShareContent.
 */
public interface ShareContract {

    interface ShareView extends BaseView {
        void showShareContent(ShareContentResponse response);

        String getChannelCode();
    }
}
