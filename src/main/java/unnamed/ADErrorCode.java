/*
 * Error codes raised by the SDK itself; toError makes a fresh ADError from a constant's code and
 * message, so it reaches a listener's failure callback like any platform error.
 */
package unnamed;

import com.zh.pocket.http.bean.ADError;

/**
 * SDK自身的错误码
 */
public enum ADErrorCode {
    REQUEST_AD_FAIL(1001, "请求广告信息失败");

    private final int code;
    private final String message;

    ADErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ADError toError() {
        return new ADError(code, message);
    }
}
