/*
 * Envelope Gson fills from each service response; the two-argument constructor lets ApiCall build
 * a failed instance from an HTTP status and reason, in which data stays null.
 */
package unnamed;

/**
 * 广告服务的响应：{code, message, data}，code为200表示成功
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A status of 500 gives false, but a 200 with an empty body becomes ApiResponse(200, ...) and
     * passes with null data, so callers must still test getData, as BaseAD does.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
