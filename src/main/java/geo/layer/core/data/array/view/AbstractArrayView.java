/*
 * Wraps a raw Java array in a typed view chosen by the array's runtime component type, so callers
 * can read, write and iterate any primitive or reference array through one ArrayAccess contract.
 * wrap picks the subclass. createArray and createArrayWith first build an array through
 * ArrayFactory and then pass it to wrap.
 */
package geo.layer.core.data.array.view;

import geo.layer.core.data.array.factory.ArrayFactory;
import geo.layer.platform.internal.core.arrays.ArrayViewBase;
import geo.layer.core.data.array.type.TypeSpec;
import geo.layer.core.exception.CoreException;

/**
 *
 * 抽象数组访问器，读取或设置简单实现
 *
 * 通过 {@link AbstractArrayView#wrap(Object)} api 获取特定类型数组访问器
 *
 *
 * @param <T> 不受限
 */
public abstract class AbstractArrayView<T> implements ArrayAccess<T>, Iterable<T> {


    /**
     * 自动寻找对应元素的平坦切片
     *
     * @param array java 数组
     * @param <T>   不受限
     * @return 特定类型数组封装
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> AbstractArrayView<T> wrap(Object array) {
        // Null for a non-array argument, which then reaches the ObjectArrayView branch and fails
        // its Object[] cast; a null argument throws NullPointerException here.
        Class<?> componentType = array.getClass().getComponentType();
        if (componentType == byte.class) {
            // The raw cast lets a view typed on Byte be returned as AbstractArrayView<T>, and
            // nothing checks that the caller's T matches the element type.
            return (AbstractArrayView) new ByteArrayView<>(array);
        } else if (componentType == short.class) {
            return (AbstractArrayView) new ShortArrayView<>(array);
        } else if (componentType == int.class) {
            return (AbstractArrayView) new IntArrayView<>(array);
        } else if (componentType == long.class) {
            return (AbstractArrayView) new LongArrayView<>(array);
        } else if (componentType == float.class) {
            return (AbstractArrayView) new FloatArrayView<>(array);
        } else if (componentType == double.class) {
            return (AbstractArrayView) new DoubleArrayView<>(array);
        } else if (componentType == boolean.class) {
            return (AbstractArrayView) new BooleanArrayView<>(array);
        } else if (componentType == char.class) {
            return (AbstractArrayView) new CharArrayView<>(array);
        } else {
            // Every reference component type lands here, including nested arrays: for an int[][]
            // the component is int[], and each element is an inner array.
            return (AbstractArrayView) new ObjectArrayView<>(componentType, array);
        }
    }

    public static <T> AbstractArrayView<T> createArray(Class<T> componentType, int length) {
        // Passes null as the third argument, and ArrayFactory decides what that means.
        return createArrayWith(componentType, length, null);
    }

    public static <T> AbstractArrayView<T> createArrayWith(Class<T> componentType, int length, Object array) {
        // The created array goes through wrap, so the view class follows the array that
        // ArrayFactory returns rather than componentType itself.
        return wrap(ArrayFactory
                .forType(new TypeSpec()
                        .withType(componentType)).create(length, array));
    }


    /**
     * Redeclared abstract so each concrete view supplies a setter typed on its own boxed element.
     */
    @Override
    public abstract void set(int index, T value);

    /**
     * 默认不是平坦数组，总是抛出异常
     *
     * @return FlatArray
     */
    @Override
    public ArrayViewBase asFlatArray() {
        // The primitive and object views here inherit this as is, so it throws even though their
        // isFlat returns true; getArray is the way to reach the raw array.
        throw new CoreException("It is not a FlatArray");
    }
}
