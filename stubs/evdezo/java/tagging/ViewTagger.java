// Stand-in for the Evdezo SDK's view-tagging hook (SDK not served). The SDK reports the views it
// tags under the registered ids; with no SDK on this host, it keeps the listeners and nothing is tagged.
package tagging;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewTagger {

    public interface Listener {
        void onViewTagged(View view, String viewId);
    }

    private static final Map<Listener, Set<String>> listeners = new HashMap<>();

    public static void register(Listener listener, Set<String> viewIds) {
        listeners.put(listener, viewIds);
    }
}
