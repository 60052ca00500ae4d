package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;

/**
 * The account endpoints (on the e-commerce base): sign-up form and saved answers, OTP request and check (no token
 * needed), GCash QR codes, promo coupons and KYC.
 */
class AccountRoutes {

    private static final String BASE = "ecom/user/v1/";
    private final Backend b;
    private final Random random = new Random();

    AccountRoutes(Backend backend) {
        this.b = backend;
    }

    void register() {
        b.open("GET", BASE + "signup/config", req -> {
            JsonObject data = new JsonObject();
            data.add("config", b.state.get("signup_config"));
            return Backend.ok(data);
        });

        b.open("GET", BASE + "signup/saved-details", req -> {
            JsonObject saved = b.find("signups", "phone_number", req.q("phone_number"));
            if (saved == null) return Backend.fail(404, "No saved details for this number.");
            JsonObject data = new JsonObject();
            data.add("answers", saved.get("answers"));
            return Backend.ok(data);
        });

        b.open("POST", BASE + "signup", this::signUp);

        b.open("POST", BASE + "otp/request", req -> {
            String phone = Backend.str(req.json(), "phone_number");
            JsonObject user = b.find("users", "phone_number", phone);
            if (user == null) return Backend.fail(401, "This number is not registered.");
            if (Backend.bool(user, "is_blocked")) return Backend.fail(403, "This account is blocked.");
            issueOtp(user);
            JsonObject body = Backend.envelope(true, 0, "An OTP was sent to " + phone + ".", null);
            body.remove("data");
            return Backend.json(200, body);
        });

        b.open("POST", BASE + "otp/verify", req -> {
            JsonObject body = req.json();
            JsonObject user = b.find("users", "phone_number", Backend.str(body, "phone_number"));
            if (user == null) return Backend.fail(401, "This number is not registered.");
            if (Backend.bool(user, "is_blocked")) return Backend.fail(403, "This account is blocked.");
            String issued = Backend.str(user, "issued_otp");
            if (issued == null) return Backend.fail(401, "Request an OTP first.");
            if (!issued.equals(Backend.str(body, "otp"))) return Backend.fail(401, "Incorrect OTP.");
            user.remove("issued_otp");
            JsonObject account = new JsonObject();
            for (String f : new String[]{"token", "account_id", "store_name", "name", "phone_number", "address", "telco_status"}) {
                account.add(f, user.get(f));
            }
            return Backend.ok(account);
        });

        b.route("GET", BASE + "gcash/qr", req -> {
            JsonObject qr = qr(req.user, req.q("type"));
            JsonObject data = new JsonObject();
            data.add("qr_code", qr == null ? null : qr.get("qr_code"));
            return Backend.ok(data);
        });

        b.route("POST", BASE + "gcash/qr", req -> {
            JsonObject body = req.json();
            if (!Backend.str(req.user, "account_id").equals(Backend.str(body, "account_id"))) {
                return Backend.fail(403, "Not this store's account.");
            }
            String code = Backend.str(body, "qr_code");
            if (code == null || code.isBlank()) return Backend.fail(400, "The QR code is empty.");
            JsonObject qr = qr(req.user, Backend.str(body, "type"));
            if (qr == null) {
                qr = new JsonObject();
                qr.addProperty("account_id", Backend.str(req.user, "account_id"));
                qr.add("type", body.get("type"));
                b.list("gcash_qr").add(qr);
            }
            qr.addProperty("qr_code", code);
            JsonObject data = new JsonObject();
            data.addProperty("qr_code", code);
            return Backend.ok(data);
        });

        b.route("GET", BASE + "promos", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("promos")) {
                JsonObject p = Backend.without(e.getAsJsonObject(), "redeemed_by");
                p.addProperty("active", usable(e.getAsJsonObject(), req.user));
                out.add(p);
            }
            return Backend.ok(out);
        });

        b.route("POST", BASE + "promos/redeem", req -> {
            JsonObject body = req.json();
            JsonObject promo = b.find("promos", "code", Backend.str(body, "code"));
            if (promo == null) promo = b.find("promos", "id", Backend.str(body, "id"));
            if (promo == null) return Backend.fail(404, "Unknown promo code.");
            if (!usable(promo, req.user)) return Backend.fail(400, "This promo can no longer be redeemed.");
            if (!promo.has("redeemed_by")) promo.add("redeemed_by", new JsonArray());
            promo.getAsJsonArray("redeemed_by").add(Backend.str(req.user, "id"));
            JsonObject data = new JsonObject();
            data.add("code", promo.get("code"));
            data.addProperty("redeemed_at", EcomRoutes.now());
            String message = Backend.str(promo, "title") + " redeemed: " + Backend.str(promo, "description") + ".";
            return Backend.json(200, Backend.envelope(true, 0, message, data));
        });

        b.route("GET", BASE + "kyc", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("account_id", Backend.str(req.user, "account_id"));
            data.addProperty("status", Backend.str(req.user, "kyc_status"));
            return Backend.ok(data);
        });
    }

    /** The seeded OTP of the user when it has one (for tests), else six random digits. */
    private void issueOtp(JsonObject user) {
        String otp = Backend.str(user, "otp");
        user.addProperty("issued_otp", otp != null ? otp : String.format("%06d", random.nextInt(1_000_000)));
    }

    private JsonObject qr(JsonObject user, String type) {
        for (JsonElement e : b.list("gcash_qr")) {
            JsonObject q = e.getAsJsonObject();
            if (Backend.str(user, "account_id").equals(Backend.str(q, "account_id")) && String.valueOf(type).equals(Backend.str(q, "type"))) return q;
        }
        return null;
    }

    /** Active, today within its dates, and not yet redeemed by the user. */
    private static boolean usable(JsonObject promo, JsonObject user) {
        String today = LocalDate.now().toString();
        boolean redeemed = promo.has("redeemed_by") && promo.getAsJsonArray("redeemed_by").contains(user.get("id"));
        return Backend.bool(promo, "active") && !redeemed
                && today.compareTo(Backend.str(promo, "date_from")) >= 0 && today.compareTo(Backend.str(promo, "date_to")) <= 0;
    }

    /**
     * Stores the answers under the phone number; a full (not partial) submission must answer every required field
     * within its length and pattern, and then creates the store's user and sends it an OTP.
     */
    private Backend.Reply signUp(Backend.Req req) {
        JsonObject body = req.json();
        JsonObject answers = body.has("answers") ? body.getAsJsonObject("answers") : new JsonObject();
        String phone = Backend.str(answers, "phone_number");
        if (phone == null) return Backend.fail(400, "The phone number is required.");
        boolean partial = Backend.bool(body, "partial");
        if (!partial) {
            for (JsonElement e : b.state.getAsJsonObject("signup_config").getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                String value = Backend.str(answers, Backend.str(f, "key"));
                if (value == null || value.isEmpty()) {
                    if (Backend.bool(f, "required")) return Backend.fail(400, Backend.str(f, "label") + " is required.");
                    continue;
                }
                if (Backend.num(f, "max_length") > 0 && value.length() > Backend.num(f, "max_length")
                        || Backend.str(f, "regex") != null && !value.matches(Backend.str(f, "regex"))) {
                    return Backend.fail(400, Backend.str(f, "label") + " is not valid.");
                }
            }
        }
        JsonObject known = b.find("users", "phone_number", phone);
        if (known != null && !partial && !Backend.bool(body, "resend_otp")) return Backend.fail(400, "This number is already registered.");
        JsonObject saved = b.find("signups", "phone_number", phone);
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("phone_number", phone);
            b.list("signups").add(saved);
        }
        saved.add("answers", answers);
        if (partial) return Backend.json(200, message(true, "Your answers are saved."));
        if (known == null) {
            int n = b.nextId("user");
            known = new JsonObject();
            known.addProperty("id", String.valueOf(n));
            known.addProperty("store_id", String.valueOf(8000 + n));
            known.addProperty("account_id", "AC-" + (8000 + n));
            known.addProperty("vendor_id", 400 + n);
            known.addProperty("token", "tok-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            known.addProperty("name", Backend.str(answers, "name"));
            known.addProperty("store_name", Backend.str(answers, "store_name"));
            known.addProperty("phone_number", phone);
            known.addProperty("address", Backend.str(answers, "address"));
            known.addProperty("city", Backend.str(answers, "city"));
            known.addProperty("balance", 0.0);
            known.addProperty("points", 0);
            known.addProperty("kyc_status", "PENDING");
            b.list("users").add(known);
        }
        issueOtp(known);
        return Backend.json(200, message(true, "An OTP was sent to " + phone + "."));
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }
}
