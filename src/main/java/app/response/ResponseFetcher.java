/*
 * Turns the error body of a Retrofit Response into one of four model types, using the converter
 * the application's shared Retrofit instance supplies for that type with no annotations. Each
 * method requests its converter on every call, converts body.errorBody() inside a try, and picks
 * its own fallback when conversion throws: a fresh empty object for three types and null for
 * ApiError. Because body.errorBody() is evaluated inside the try, a null Response also lands in
 * the fallback rather than escaping as an exception.
 */
package app.response;

import com.zalderex.MainApplication;
import com.zalderex.response.coupons.error.CouponErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import merchant.ApiError;
import network.model.ApiResponseWrapper;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ResponseFetcher {

    public static ApiResponseWrapper fetchDataResponse(Response<?> body){
        Converter<ResponseBody, ApiResponseWrapper>
                converter = MainApplication.getRetrofit()
                .responseBodyConverter(ApiResponseWrapper.class, new Annotation[0]);
        ApiResponseWrapper errorResponse;
        try {
            // Any exception from reading or parsing the error body is swallowed and replaced by an
            // empty ApiResponseWrapper, so callers cannot tell a failed parse from an empty error.
            errorResponse = converter.convert(body.errorBody());
        } catch (Exception e) {
            errorResponse = new ApiResponseWrapper();
        }
        return errorResponse;
    }

    public static ApiError fetchConfigResponse(Response<?> body){
        Converter<ResponseBody, ApiError>
                converter = MainApplication.getRetrofit()
                .responseBodyConverter(ApiError.class, new Annotation[0]);
        ApiError errorResponse;
        try {
            errorResponse = converter.convert(body.errorBody());
        } catch (Exception e) {
            // Unlike the other three methods, a failed conversion here yields null, so callers
            // must null-check the result before use.
            errorResponse = null;
        }
        return errorResponse;
    }

    public static ErrorWrapper fetchErrorWrapper(Response<?> body){
        Converter<ResponseBody, ErrorWrapper>
                converter = MainApplication.getRetrofit()
                .responseBodyConverter(ErrorWrapper.class, new Annotation[0]);
        ErrorWrapper errorResponse;
        try {
            // IOException and every other exception take the same path, both producing a new
            // ErrorWrapper whose error field is null.
            errorResponse = converter.convert(body.errorBody());
        } catch (IOException e) {
            errorResponse = new ErrorWrapper();
        } catch (Exception e) {
            errorResponse = new ErrorWrapper();
        }
        return errorResponse;
    }

    public static CouponErrorResponse fetchCouponError(Response<?> body){
        Converter<ResponseBody, CouponErrorResponse>
                converter = MainApplication.getRetrofit()
                .responseBodyConverter(CouponErrorResponse.class, new Annotation[0]);
        CouponErrorResponse errorResponse;
        try {
            // As in fetchErrorWrapper, both catch branches return a freshly constructed
            // CouponErrorResponse, so any failure looks like an empty coupon error.
            errorResponse = converter.convert(body.errorBody());
        } catch (IOException e) {
            errorResponse = new CouponErrorResponse();
        } catch (Exception e) {
            errorResponse = new CouponErrorResponse();
        }
        return errorResponse;
    }
}
