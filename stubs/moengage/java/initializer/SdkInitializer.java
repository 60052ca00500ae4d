// Stand-in for the engagement SDK's initializer (not served). There is no SDK service on this host
// to start, so initialize() does nothing.
package initializer;

import android.content.Context;

import com.moengage.core.MoEngage;

public final class SdkInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {
    }

    public void initialize(Context context, MoEngage.Builder builder) {
    }
}
