package config;

import androidx.annotation.O_2;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.f_2;

/**
 * The self-typed T lets registerEncoder calls chain and keep the concrete registry type.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @O_2
    <U> T registerEncoder(@O_2 Class<U> type, @O_2 d_2<? super U> encoder);

    @O_2
    <U> T registerEncoder(@O_2 Class<U> type, @O_2 f_2<? super U> encoder);
}
