package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The e-commerce backend (ecom/user/v1/): merchants, quotes, courier and PUDO orders, penalties, payments.
 */
class EcomRoutes {

    private static final String BASE = "ecom/user/v1/";
    private final Backend b;

    EcomRoutes(Backend backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", BASE + "merchants", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : b.list("merchants")) out.add(Backend.without(m.getAsJsonObject(), "addresses", "services", "settings"));
            return Backend.ok(out);
        });
    }
}
