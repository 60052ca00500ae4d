package backend;

/**
 * The account endpoints (on the e-commerce base): sign-up form, saved details, OTP, GCash QR codes, promos, KYC.
 */
class AccountRoutes {

    private final Backend b;

    AccountRoutes(Backend backend) {
        this.b = backend;
    }

    void register() {
    }
}
