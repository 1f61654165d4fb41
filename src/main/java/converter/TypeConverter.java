package converter;

import java.lang.reflect.Type;

/**
 * 转换器<br/>
 * 传入原始值和需要被转换的类型
 *
 */
@FunctionalInterface
public interface TypeConverter {

	/**
	 * @param targetType 要转换的类型
	 * @param value      值
	 * @return 转换后的对象
	 */
	Object convert(Type targetType, Object value);
}
