package geo.layer.core.data.array.view;

import geo.layer.platform.internal.core.arrays.ArrayViewBase;

/**
 *
 * 数组读取，填充设置
 *
 * @param <T> 不受限
 */
public interface ArrayAccess<T> extends Iterable<T> {

    /**
     * 设置数组项
     * @param index 下标
     * @param value 不受限
     */
    void set(int index, T value);

    /**
     * Every view in this package answers true and hands out its backing array through getArray.
     */
    boolean isFlat();

    /**
     * 获取标准的java array,如果设置了 flat则有效
     * @return array
     */
    Object getArray();

    /**
     * 根据语义获取平坦数组
     * @return FlatArray 包装类
     */
    ArrayViewBase asFlatArray();

    /**
     * 获取元素
     * @param index 下标
     * @return 对应类型值
     */
    Object get(int index);

    /**
     * 数组长度
     * @return int value
     */
    int length();
}
