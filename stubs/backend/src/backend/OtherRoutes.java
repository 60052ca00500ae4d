package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Placeholder images (/img/...), the admin backend (wallet and its history), the payment gateway (coupons) and the
 * credit backend (billing schedule).
 */
class OtherRoutes {

    private final Backend b;

    OtherRoutes(Backend backend) {
        this.b = backend;
    }

    void register() {
        b.open("GET", "img/{name}", req -> new Backend.Reply(200, png(req.path.get("name").hashCode()), "image/png"));

        b.route("GET", "admin/api/wallets/{account_id}", req -> {
            JsonObject user = b.find("users", "account_id", req.path.get("account_id"));
            if (user == null) return Backend.fail(404, "Unknown account.");
            if (user != req.user) return Backend.fail(403, "Not this store's account.");
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", Backend.num(user, "balance"));
            JsonObject data = new JsonObject();
            data.add("wallet", wallet);
            return Backend.ok(data);
        });

        b.route("GET", "admin/api/vendors/{vendor_id}/wallet-history", req -> {
            JsonObject user = b.find("users", "vendor_id", req.path.get("vendor_id"));
            if (user == null) return Backend.fail(404, "Unknown vendor.");
            if (user != req.user) return Backend.fail(403, "Not this store's wallet.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.list("wallet_history")) {
                JsonObject t = e.getAsJsonObject();
                if (req.path.get("vendor_id").equals(Backend.str(t, "vendor_id"))
                        && Backend.matches(t, req.q("search"), "order_id", "sender_name", "service_name")) found.add(0, t);
            }
            JsonObject data = new JsonObject();
            data.add("transactions", Backend.page(found, req.page(), 20));
            return Backend.ok(data);
        });

        b.route("POST", "gateway/prod/api/v1/coupons/validate", req -> {
            JsonObject body = req.json();
            JsonObject load = body.has("load") && body.get("load").isJsonObject() ? body.getAsJsonObject("load") : new JsonObject();
            // The app sends the load's sku as its product code (LoadRequest.getProductCode).
            JsonObject coupon = b.find("coupons", "sku", Backend.str(load, "product_code"));
            if (coupon == null) return Backend.fail(404, "Unknown product code.");
            String problem = check(coupon, load);
            if (problem != null) return Backend.fail(400, problem);
            JsonObject data = new JsonObject();
            data.add("rebate", rebate(coupon, Backend.num(load, "amount")));
            data.add("promo", coupon.get("promo"));
            return Backend.ok(data);
        });

        b.route("POST", "gateway/prod/api/v1/coupons/transactions", req -> {
            String requestId = req.headers.get("client-request-id");
            if (requestId == null || requestId.isEmpty()) return Backend.fail(400, "The client-request-id header is required.");
            JsonObject done = b.find("coupon_transactions", "client_request_id", requestId);
            if (done != null) return Backend.ok(done.get("data"));
            JsonObject body = req.json();
            JsonObject load = body.has("load") && body.get("load").isJsonObject() ? body.getAsJsonObject("load") : new JsonObject();
            JsonObject coupon = b.find("coupons", "sku", Backend.str(load, "product_code"));
            if (coupon == null) return Backend.fail(404, "Unknown product code.");
            String problem = check(coupon, load);
            double amount = Backend.num(load, "amount");
            if (problem == null && Backend.num(req.user, "balance") < amount) problem = "Insufficient wallet balance.";
            if (problem != null) return Backend.fail(400, problem);
            req.user.addProperty("balance", Backend.num(req.user, "balance") - amount);
            int id = b.nextId("coupon");
            JsonObject code = new JsonObject();
            code.addProperty("code", Backend.str(coupon, "product_code") + "-" + id);
            code.addProperty("sku", Backend.str(coupon, "sku"));
            JsonObject voucher = new JsonObject();
            voucher.addProperty("code", "V" + id);
            voucher.addProperty("promo", Backend.str(coupon.getAsJsonObject("promo"), "id"));
            voucher.add("claims", new JsonArray());
            voucher.addProperty("createdAt", EcomRoutes.now());
            voucher.addProperty("updatedAt", EcomRoutes.now());
            JsonObject data = new JsonObject();
            data.add("coupon", code);
            data.add("voucher", voucher);
            data.add("promo", coupon.get("promo"));
            data.add("rebate", rebate(coupon, amount));
            data.add("storePromos", new JsonArray());
            JsonObject stored = new JsonObject();
            stored.addProperty("client_request_id", requestId);
            stored.add("data", data);
            b.list("coupon_transactions").add(stored);
            return Backend.ok(data);
        });

        b.route("GET", "credit/api/billing/schedule", req -> {
            if (b.find("users", "token", req.headers.get("token")) != req.user) return Backend.fail(401, "The token does not match.");
            JsonObject schedule = b.find("credit_schedule", "service_name", req.q("service_name"));
            if (schedule == null) return Backend.fail(404, "No credit schedule for this service.");
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(req.q("date")));
            } catch (java.time.format.DateTimeParseException e) {
                return Backend.fail(400, "The date must be yyyy-MM-dd.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("expected_billing_dated", billingDate(schedule, date).toString());
            return Backend.ok(data);
        });
    }

    /** Null when the load can be bought with the coupon, else why not. */
    private static String check(JsonObject coupon, JsonObject load) {
        if (!Backend.bool(coupon, "active")) return "This coupon is not available.";
        String mobile = Backend.str(load, "mobile_number");
        if (mobile == null || !mobile.matches("09\\d{9}")) return "The mobile number is not valid.";
        double amount = Backend.num(load, "amount");
        if (amount < Backend.num(coupon, "min_amount") || amount > Backend.num(coupon, "max_amount")) {
            return String.format("The amount must be from %.0f to %.0f.", Backend.num(coupon, "min_amount"), Backend.num(coupon, "max_amount"));
        }
        return null;
    }

    private static JsonObject rebate(JsonObject coupon, double amount) {
        double value = Math.round(amount * Backend.num(coupon, "rebate_percent")) / 100.0;
        JsonObject details = new JsonObject();
        details.addProperty("message", String.format("You earn %.2f back on this load.", value));
        JsonObject rebate = new JsonObject();
        rebate.addProperty("amount", value);
        rebate.add("details", details);
        return rebate;
    }

    /** The first billing day of the schedule after the date (the month's last day when it is shorter). */
    static LocalDate billingDate(JsonObject schedule, LocalDate date) {
        for (int month = 0; ; month++) {
            LocalDate first = date.withDayOfMonth(1).plusMonths(month);
            for (JsonElement day : schedule.getAsJsonArray("billing_days")) {
                LocalDate bill = first.withDayOfMonth(Math.min(day.getAsInt(), first.lengthOfMonth()));
                if (bill.isAfter(date)) return bill;
            }
        }
    }

    /** A 48x48 PNG of one colour (from the seed of the name). */
    static byte[] png(int seed) {
        int size = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(0x40 | (seed & 0x7f));
                        z.write(0x40 | (seed >> 8 & 0x7f));
                        z.write(0x40 | (seed >> 16 & 0x7f));
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes());
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
