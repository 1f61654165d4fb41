/*
 * Kind 0 registers each consumed Converter with the target ConverterRegistry; any other kind adds
 * a consumed string to the target StringBuilder as a regex alternative.
 */
package converter;

import cn.hutool.core.convert.ConverterRegistry;

import java.io.Serializable;
import java.util.function.Consumer;

import org.apache.commons.lang3.time.FastDateParser;

/**
 * 按 kind 注册转换器，或向正则追加一个带引号的候选项
 *
 */
public final class ConverterConsumer implements Consumer {
    public final int kind;
    public final Serializable target;

    public ConverterConsumer(Serializable target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 0:
                ConverterRegistry.a((ConverterRegistry) this.target, (Converter) o);
                break;
            default:
                String text = (String) o;
                // The '|' is appended before the quoted text, so starting from an empty builder
                // the result begins with '|'.
                FastDateParser.simpleQuote(((StringBuilder) this.target).append('|'), text);
        }

    }
}
