/*
 * Declares conversion of any value to T with a fallback; convertWithCheck wraps convert, either
 * rethrowing a failure or returning that fallback.
 */
package converter;

/**
 * 类型转换器
 *
 */
public interface Converter<T> {

    /**
     * 类型转换
     *
     * @return 转换后的值
     */
    T convert(Object value, T defaultValue);

    /**
     * 类型转换，ignoreError 为 true 时转换出错返回默认值，否则抛出异常
     *
     * @return 转换后的值
     */
    default T convertWithCheck(Object value, T defaultValue, boolean ignoreError) {
        try {
            return convert(value, defaultValue);
        } catch (final Exception e) {
            // With ignoreError false, the caught exception propagates unchanged to the caller.
            if (!ignoreError) {
                throw e;
            }
            return defaultValue;
        }
    }
}
