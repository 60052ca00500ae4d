/*
 * Declares the network calls of an in-app messaging client: each method takes one request object
 * from the campaign API package and returns a NetworkResult. The V2 fetch, sendStats and
 * parseStatsResponse declare JSONException, and the V2 fetch also declares ParseException, so
 * callers must handle checked parse failures on those three paths; the other three declare no
 * checked exceptions.
 */
package app.inapp.api;

import com.moengage.core.internal.model.NetworkResult;
import com.moengage.inapp.internal.exceptions.ParseException;

import app.campaign.api.CampaignRequest;
import app.campaign.api.ScreenCampaignsRequest;
import app.campaign.api.SessionAttributesRequest;
import app.campaign.api.StatRequest;
import app.campaign.api.PayloadRequest;

import org.json.JSONException;

import org.jetbrains.annotations.NotNull;

public interface InAppApiService {
    @NotNull
    NetworkResult fetchCampaigns(@NotNull CampaignRequest campaignRequest);

    @NotNull
    NetworkResult fetchCampaignsV2(@NotNull CampaignRequest campaignRequest) throws ParseException, JSONException;

    @NotNull
    NetworkResult sendStats(@NotNull SessionAttributesRequest sessionAttributesRequest) throws JSONException;

    @NotNull
    NetworkResult parseCampaignResponse(@NotNull ScreenCampaignsRequest screenCampaignsRequest);

    @NotNull
    NetworkResult parseTemplateResponse(@NotNull StatRequest statRequest);

    @NotNull
    NetworkResult parseStatsResponse(@NotNull PayloadRequest payloadRequest) throws JSONException;
}
