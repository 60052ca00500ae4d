package com.zalderex.models.kyc;

/**
 * Body of the KYC status reply. Callers only need to know whether the request succeeded.
 */
public class KycResult {
}
