package unnamed;

/**
 * 请求回调，在主线程执行
 */
public interface ApiCallback<T> {
    /**
     * 服务有应答，包括失败的应答
     */
    void onResponse(ApiResponse<T> response);

    /**
     * 网络失败
     */
    void onFailure(Throwable throwable);
}
