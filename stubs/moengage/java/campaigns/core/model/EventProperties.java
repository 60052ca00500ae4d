// Stand-in for the engagement SDK's event attributes (not served): an ordered map of the attributes
// the app puts on an event.
package campaigns.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventProperties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public EventProperties put(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
