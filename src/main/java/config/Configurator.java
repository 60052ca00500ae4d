package config;

import androidx.annotation.O_2;

public interface Configurator {
    /**
     * The wildcard lets any concrete registry type be passed in for encoders to be added.
     */
    void configure(@O_2 EncoderRegistry<?> registry);
}
