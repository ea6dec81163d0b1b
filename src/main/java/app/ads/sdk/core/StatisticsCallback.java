/*
 * Logs the code and message of each statistics answer at debug level under its own tag. The data
 * is never read.
 */
package app.ads.sdk.core;

import com.huawei.openalliance.ad.beans.inner.ApiStatisticsRsp;

public class StatisticsCallback implements ResponseCallback<ApiStatisticsRsp> {
    @Override
    public void onResponse(String method, RemoteResponse<ApiStatisticsRsp> response) {
        Logger.debug("StatisticsCallback", method + " code: " + response.code + ", message: " + response.message);
    }
}
