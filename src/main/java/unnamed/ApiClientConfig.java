package unnamed;

/**
 * 广告服务的连接配置
 */
public class ApiClientConfig {
    /**
     * 广告服务地址，可由系统属性ad.server.url指定，以/结尾
     */
    public String baseUrl = System.getProperty("ad.server.url", "http://127.0.0.1:8080/");
}
