package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The e-commerce backend (ecom/user/v1/): merchants and their serviced addresses, quotes, PUDO packages and their
 * timelines, transactions, penalties, end-person OTPs, payments with a signature, courier (parcel) orders, profile.
 */
class EcomRoutes {

    private static final String BASE = "ecom/user/v1/";
    private static final int PER_PAGE = 10;
    private final Backend b;

    EcomRoutes(Backend backend) {
        this.b = backend;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    void register() {
        b.route("GET", BASE + "merchants", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : b.list("merchants")) out.add(Backend.without(m.getAsJsonObject(), "rebate_percent"));
            return Backend.ok(out);
        });

        b.route("GET", BASE + "merchants/{merchant_id}/addresses", req -> {
            if (b.find("merchants", "id", req.path.get("merchant_id")) == null) return Backend.fail(404, "Unknown merchant.");
            JsonArray out = new JsonArray();
            for (JsonObject a : addresses(req.path.get("merchant_id"), req.q("province"), req.q("city"), req.q("barangay"))) out.add(a);
            return Backend.ok(out);
        });

        b.route("POST", BASE + "orders/quotation", req -> {
            JsonObject body = req.json();
            JsonObject merchant = b.find("merchants", "id", Backend.str(body, "merchant_id"));
            if (merchant == null) return Backend.fail(404, "Unknown merchant.");
            if (Backend.str(body, "city") == null || Backend.str(body, "province") == null) {
                return Backend.fail(400, "Province and city are required.");
            }
            List<JsonObject> found = addresses(Backend.str(merchant, "id"), Backend.str(body, "province"), Backend.str(body, "city"),
                    Backend.str(body, "barangay"));
            found.removeIf(a -> !Backend.bool(a, "is_enabled"));
            if (found.isEmpty()) return Backend.fail(400, "This address is not serviced by " + Backend.str(merchant, "name") + ".");
            JsonObject charges = new JsonObject();
            charges.addProperty("delivery_charges", Backend.num(found.get(0), "delivery_charge"));
            return Backend.ok(charges);
        });

        b.route("GET", BASE + "orders", req -> {
            List<JsonObject> found = new ArrayList<>();
            double liability = 0;
            for (JsonObject p : packages(req.user)) {
                if (Backend.bool(p, "done") || req.q("type") != null && !req.q("type").equalsIgnoreCase(Backend.str(p, "type"))) continue;
                if (req.q("merchant") != null && !req.q("merchant").equalsIgnoreCase(Backend.str(p, "merchant_name"))) continue;
                if (!Backend.matches(p, req.q("search"), "order_id", "sender_name")) continue;
                found.add(Backend.without(p, "store_id", "merchant_id", "otp", "paid", "logs", "signature"));
                if (!Backend.bool(p, "paid")) liability += Backend.num(p, "total_amount");
            }
            JsonObject list = new JsonObject();
            list.addProperty("total_liability", liability);
            list.addProperty("total_count", found.size());
            list.add("data", Backend.page(found, req.page(), PER_PAGE));
            return Backend.ok(list);
        });

        b.route("GET", BASE + "transactions", req -> {
            List<JsonObject> found = new ArrayList<>();
            double rebate = 0;
            for (JsonElement e : b.list("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (!Backend.str(req.user, "store_id").equals(Backend.str(t, "store_id"))) continue;
                // The app's filter sends the chosen merchant's name as "status".
                if (req.q("status") != null && !req.q("status").equalsIgnoreCase(Backend.str(t, "merchant_name"))) continue;
                if (!Backend.matches(t, req.q("search"), "order_id", "sender_name", "transaction_order_id")) continue;
                found.add(Backend.without(t, "store_id", "rebate"));
                rebate += Backend.num(t, "rebate");
            }
            JsonObject list = new JsonObject();
            list.addProperty("total_rebate", rebate);
            list.addProperty("total_count", found.size());
            list.add("data", Backend.page(found, req.page(), PER_PAGE));
            return Backend.ok(list);
        });

        b.route("GET", BASE + "orders/{tracking_id}/logs", req -> {
            JsonObject p = ownPackage(req.user, req.path.get("tracking_id"));
            return p == null ? Backend.fail(404, "No package with this tracking id.") : Backend.ok(p.getAsJsonArray("logs"));
        });

        b.route("GET", BASE + "penalties", req -> {
            JsonArray out = new JsonArray();
            double total = 0;
            for (JsonElement e : b.list("penalties")) {
                JsonObject p = e.getAsJsonObject();
                if (!Backend.str(req.user, "store_id").equals(Backend.str(p, "store_id")) || Backend.bool(p, "responded_in_time")) continue;
                if (req.q("status") != null && !req.q("status").equalsIgnoreCase(Backend.str(p, "penalty_status"))) continue;
                out.add(Backend.without(p, "store_id"));
                total += Backend.num(p, "penalty_amount");
            }
            JsonObject summary = new JsonObject();
            summary.add("data", out);
            summary.addProperty("total_penalty", total);
            return Backend.ok(summary);
        });

        b.route("POST", BASE + "penalties/acknowledge", req -> {
            JsonObject body = req.json();
            if (!body.has("ids") || body.getAsJsonArray("ids").isEmpty()) return Backend.fail(400, "No penalty ids given.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("ids")) {
                JsonObject p = b.find("penalties", "ecom_order_id", id.getAsString());
                if (p == null || !Backend.str(req.user, "store_id").equals(Backend.str(p, "store_id"))) {
                    return Backend.fail(404, "Unknown penalty " + id.getAsString() + ".");
                }
                found.add(p);
            }
            JsonArray acknowledged = new JsonArray();
            for (JsonObject p : found) {
                p.addProperty("responded_in_time", true);
                p.addProperty("issue_status", "ACKNOWLEDGED");
                p.addProperty("updated_at", now());
                acknowledged.add(Backend.str(p, "ecom_order_id"));
            }
            return Backend.ok(acknowledged);
        });

        b.route("POST", BASE + "orders/otp/verify", req -> {
            JsonObject body = req.json();
            JsonObject p = ownPackage(req.user, Backend.str(body, "order_id"));
            if (p == null) return Backend.fail(404, "No package with this order id.");
            if (Backend.str(body, "otp") == null || !Backend.str(body, "otp").equals(Backend.str(p, "otp"))) {
                return Backend.fail(400, "Incorrect OTP.");
            }
            p.addProperty("otp_verified", true);
            addLog(p, "OTP_VERIFIED", "End person's OTP verified", 0);
            return Backend.ok(new JsonArray());
        });

        b.route("POST", BASE + "orders/payment", this::pay);

        b.route("POST", BASE + "profile", req -> {
            JsonObject p = ownPackage(req.user, Backend.str(req.json(), "order_id"));
            if (p == null) return Backend.fail(404, "No order with this id.");
            JsonObject u = req.user;
            JsonObject c = new JsonObject();
            for (String f : new String[]{"id", "account_id", "name", "address", "city", "province"}) c.add(f, u.get(f));
            c.addProperty("customer_name", Backend.str(p, "sender_name"));
            c.addProperty("username", Backend.str(u, "phone_number"));
            c.addProperty("contact_no", Backend.str(u, "phone_number"));
            c.addProperty("store_uid", Backend.str(u, "store_id"));
            c.addProperty("status", Backend.bool(u, "is_blocked") ? "BLOCKED" : "ACTIVE");
            c.addProperty("is_login_blocked", String.valueOf(Backend.bool(u, "is_blocked")));
            JsonObject points = new JsonObject();
            points.addProperty("effective_points", String.valueOf(Backend.num(u, "points")));
            points.addProperty("blocked_points", "0");
            points.addProperty("expiring_points", "0");
            points.addProperty("grant_points", "0");
            c.add("loyalty_point_summary", points);
            return Backend.ok(c);
        });

        b.route("GET", BASE + "parcel-orders/{client_reference_id}", req -> {
            JsonObject o = b.find("parcel_orders", "client_reference_id", req.path.get("client_reference_id"));
            if (o == null || !Backend.str(req.user, "store_id").equals(Backend.str(o, "store_id"))) {
                return Backend.fail(404, "No order with this reference.");
            }
            return Backend.ok(orderStatus(o));
        });

        b.route("POST", BASE + "parcel-orders", this::createParcelOrder);
    }

    private List<JsonObject> addresses(String merchantId, String province, String city, String barangay) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!merchantId.equals(Backend.str(a, "merchant_id"))) continue;
            if (province != null && !province.equalsIgnoreCase(Backend.str(a, "province"))) continue;
            if (city != null && !city.equalsIgnoreCase(Backend.str(a, "city"))) continue;
            if (barangay != null && !barangay.equalsIgnoreCase(Backend.str(a, "barangay"))) continue;
            out.add(a);
        }
        return out;
    }

    private List<JsonObject> packages(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("packages")) {
            if (Backend.str(user, "store_id").equals(Backend.str(e.getAsJsonObject(), "store_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject ownPackage(JsonObject user, String orderId) {
        JsonObject p = b.find("packages", "order_id", orderId);
        return p != null && Backend.str(user, "store_id").equals(Backend.str(p, "store_id")) ? p : null;
    }

    private void addLog(JsonObject p, String status, String text, double amount) {
        JsonArray logs = p.has("logs") ? p.getAsJsonArray("logs") : new JsonArray();
        p.add("logs", logs);
        JsonObject log = new JsonObject();
        log.addProperty("id", b.nextId("log"));
        log.add("ecom_order_id", p.get("id"));
        log.addProperty("status", status);
        log.addProperty("status_code", logs.size() + 1);
        log.addProperty("store_order_status", status);
        log.addProperty("store_order_status_code", logs.size() + 1);
        log.addProperty("log_text", text);
        log.addProperty("logo_url", Backend.str(p, "logo_url"));
        log.addProperty("transaction_amount", amount);
        log.addProperty("type", Backend.str(p, "type"));
        log.addProperty("created_at", now());
        log.addProperty("updated_at", now());
        logs.add(log);
    }

    /**
     * Pays the listed packages of the store from the wallet ("growpesos") or on credit ("growcredit"), with the signature
     * in the "file_data" part; each package lands in success or failed, with the store's remaining liability.
     */
    private Backend.Reply pay(Backend.Req req) {
        Map<String, String> parts = req.parts();
        String signature = parts.get("file_data");
        if (signature == null || signature.isEmpty()) return Backend.fail(400, "The signature is required.");
        JsonObject data;
        try {
            data = com.google.gson.JsonParser.parseString(parts.getOrDefault("data", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Backend.fail(400, "The payment data is missing.");
        }
        String mode = Backend.str(data, "payment_mode");
        if (mode != null && !"growpesos".equals(mode) && !"growcredit".equals(mode)) return Backend.fail(400, "Unknown payment mode.");
        if (!data.has("order_id") || data.getAsJsonArray("order_id").isEmpty()) return Backend.fail(400, "No orders to pay.");
        JsonArray paid = new JsonArray();
        JsonArray failed = new JsonArray();
        double rebate = 0;
        String otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        for (JsonElement id : data.getAsJsonArray("order_id")) {
            JsonObject p = ownPackage(req.user, id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("order_id", id.getAsString());
            item.addProperty("payment_mode", mode);
            double amount = Backend.num(p, "total_amount");
            item.addProperty("total_amount", amount);
            String reason = p == null ? "Unknown order" : mode == null ? null : Backend.bool(p, "paid") ? "Already paid"
                    : "growpesos".equals(mode) && Backend.num(req.user, "balance") < amount ? "Insufficient wallet balance" : null;
            if (reason != null) {
                item.addProperty("reason", reason);
                item.addProperty("message", reason);
                failed.add(item);
                continue;
            }
            item.add("id", p.get("id"));
            if (mode == null) {
                // No payment mode: the signed handover of a PUDO batch.
                p.addProperty("signature", signature.length() + " bytes, signed by " + Backend.str(data, "name"));
                addLog(p, Backend.str(p, "type") + "_SIGNED", "Signed for, remarks: " + Backend.str(data, "name"), 0);
                handOver(p, otp);
                item.addProperty("message", "Signed");
                paid.add(item);
                continue;
            }
            item.addProperty("message", "Paid");
            if ("growpesos".equals(mode)) req.user.addProperty("balance", Backend.num(req.user, "balance") - amount);
            JsonObject merchant = b.find("merchants", "id", Backend.str(p, "merchant_id"));
            double earned = Math.round(amount * Backend.num(merchant, "rebate_percent")) / 100.0;
            rebate += earned;
            p.addProperty("paid", true);
            p.addProperty("show_payment_option", 0);
            p.addProperty("order_last_status", "PAID");
            p.addProperty("signature", signature.length() + " bytes, signed by " + Backend.str(data, "name"));
            addLog(p, "PAID", "Paid by " + mode + ", signed by " + Backend.str(data, "name"), amount);
            record(req.user, p, amount, earned, mode);
            handOver(p, otp);
            paid.add(item);
        }
        double liability = 0;
        for (JsonObject p : packages(req.user)) if (!Backend.bool(p, "paid")) liability += Backend.num(p, "total_amount");
        JsonObject batch = new JsonObject();
        batch.add("success", paid);
        batch.add("failed", failed);
        JsonObject summary = new JsonObject();
        summary.add("data", batch);
        summary.addProperty("end_person_otp", otp);
        summary.addProperty("rebate_earned", rebate);
        summary.addProperty("total_liability", liability);
        return paid.isEmpty() ? Backend.json(400, Backend.envelope(false, 400, "No order could be paid.", summary)) : Backend.ok(summary);
    }

    /**
     * The end of a signed batch, paid or not: an inbounded package waits in the store for its customer (OUTBOUND), whose
     * pick-up checks the batch's OTP; a claimed or returned one leaves the store.
     */
    private static void handOver(JsonObject p, String otp) {
        p.addProperty("otp", otp);
        if ("INBOUND".equals(Backend.str(p, "type"))) p.addProperty("type", "OUTBOUND");
        else p.addProperty("done", true);
    }

    /** The store's transaction for a paid package or courier order, and its wallet history line when paid from the wallet. */
    private void record(JsonObject user, JsonObject p, double amount, double rebate, String mode) {
        JsonObject t = new JsonObject();
        t.addProperty("id", b.nextId("transaction"));
        t.addProperty("store_id", Backend.str(user, "store_id"));
        t.add("vendor_id", user.get("vendor_id"));
        t.addProperty("service_res_id", "PAY-" + Backend.str(p, "order_id"));
        t.addProperty("status", "COMPLETED");
        t.addProperty("transaction_amount", amount);
        t.addProperty("transaction_order_id", Backend.str(p, "order_id"));
        t.addProperty("type", Backend.str(p, "type"));
        t.addProperty("is_completed", true);
        t.addProperty("color_code", Backend.str(p, "color_code"));
        t.addProperty("created_at", now());
        t.addProperty("updated_at", now());
        t.addProperty("sender_name", Backend.str(p, "sender_name"));
        t.add("ecom_order_id", p.get("id"));
        t.addProperty("logo_url", Backend.str(p, "logo_url"));
        t.addProperty("merchant_type", Backend.str(p, "merchant_type"));
        t.addProperty("merchant_name", Backend.str(p, "merchant_name"));
        t.addProperty("order_id", Backend.str(p, "order_id"));
        t.addProperty("service_name", mode);
        t.addProperty("rebate", rebate);
        b.list("transactions").add(t);
        if ("growpesos".equals(mode)) b.list("wallet_history").add(Backend.without(t, "store_id", "rebate"));
    }

    /**
     * A courier order: the merchant must serve the receiver's address, the amount must cover the quote and, paid from
     * the wallet, the balance must cover it with the SMS cost. A reference already booked gives that order again.
     */
    private Backend.Reply createParcelOrder(Backend.Req req) {
        JsonObject o = req.json();
        String ref = Backend.str(o, "client_reference_id");
        if (ref == null) return Backend.fail(400, "client_reference_id is required.");
        JsonObject known = b.find("parcel_orders", "client_reference_id", ref);
        if (known != null) return Backend.ok(orderStatus(known));
        JsonObject merchant = b.find("merchants", "id", Backend.str(o, "merchant_id"));
        if (merchant == null || !Backend.bool(merchant, "is_active")) return Backend.fail(404, "Unknown merchant.");
        JsonObject to = o.has("receiver_info") && o.get("receiver_info").isJsonObject() ? o.getAsJsonObject("receiver_info") : null;
        if (to == null || Backend.str(to, "phone_number") == null || Backend.str(to, "city") == null) {
            return Backend.fail(400, "The receiver's phone number and address are required.");
        }
        List<JsonObject> served = addresses(Backend.str(merchant, "id"), Backend.str(to, "province"), Backend.str(to, "city"),
                Backend.str(to, "barangay"));
        served.removeIf(a -> !Backend.bool(a, "is_enabled"));
        if (served.isEmpty()) return Backend.fail(400, "The receiver's address is not serviced.");
        double due = Backend.num(served.get(0), "delivery_charge");
        double amount = Backend.num(o, "amount");
        if (amount + 0.005 < due) return Backend.fail(400, String.format("The amount must be at least %.2f.", due));
        double charged = amount + Backend.num(o, "sms_cost");
        if ("growpesos".equals(Backend.str(o, "payment_mode"))) {
            if (Backend.num(req.user, "balance") < charged) return Backend.fail(400, "Insufficient wallet balance.");
            req.user.addProperty("balance", Backend.num(req.user, "balance") - charged);
        }
        o.addProperty("store_id", Backend.str(req.user, "store_id"));
        o.addProperty("status", "BOOKED");
        o.addProperty("rewards", Math.floor(amount / 50));
        if (Backend.str(o, "tracking_id") == null) o.addProperty("tracking_id", Backend.str(merchant, "code") + "-" + b.nextId("tracking"));
        o.addProperty("created_at", now());
        b.list("parcel_orders").add(o);
        req.user.addProperty("points", Backend.num(req.user, "points") + Backend.num(o, "rewards"));
        JsonObject from = o.has("sender_info") && o.get("sender_info").isJsonObject() ? o.getAsJsonObject("sender_info") : null;
        JsonObject row = new JsonObject();
        row.addProperty("id", b.nextId("parcel"));
        row.add("order_id", o.get("tracking_id"));
        row.addProperty("type", "PARCEL");
        row.addProperty("color_code", "#2E7D32");
        row.addProperty("sender_name", from == null ? null : Backend.str(from, "first_name") + " " + Backend.str(from, "last_name"));
        row.add("logo_url", merchant.get("logo_url"));
        row.add("merchant_type", merchant.get("type"));
        row.add("merchant_name", merchant.get("name"));
        record(req.user, row, charged, 0, Backend.str(o, "payment_mode"));
        return Backend.ok(orderStatus(o));
    }

    private static JsonObject orderStatus(JsonObject order) {
        JsonObject s = new JsonObject();
        s.add("status", order.get("status"));
        s.add("rewards", order.get("rewards"));
        return s;
    }
}
