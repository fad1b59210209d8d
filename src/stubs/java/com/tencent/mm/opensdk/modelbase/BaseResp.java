// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp (no WeChat here):
// errCode 0 is paid, -2 cancelled by the user, anything else a failure.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
