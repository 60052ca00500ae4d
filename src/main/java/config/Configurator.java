/*
 * Single callback that fills a supplied encoder registry.
 */
package config;

import androidx.annotation.NonNull;

public interface Configurator {
    void configure(@NonNull EncoderRegistry<?> registry);
}
