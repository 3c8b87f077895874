/*
 * Implemented by GDTNativeAD, whose show does nothing until an ad has loaded.
 */
package unnamed;

/**
 * 信息流广告，show时展示在创建时给出的容器中
 */
public interface INativeAD {
    void loadAD();

    void show();

    void destroy();
}
