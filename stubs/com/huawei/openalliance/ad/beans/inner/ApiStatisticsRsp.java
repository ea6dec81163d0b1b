// Stand-in for the ad SDK's bean of the same name, which no registry serves: the ad service's
// answer to an API statistics report, of which no caller reads a member.
package com.huawei.openalliance.ad.beans.inner;

public class ApiStatisticsRsp {
}
