/*
 * Glide DataFetcher that loads a GlideUrl through OkHttp asynchronously and hands Glide an
 * InputStream. loadData copies the URL and its headers into a request, stores Glide's callback,
 * and enqueues the call with this object as the OkHttp Callback. onResponse or onFailure then
 * reports to that stored callback. cancel reads the volatile call field, and cleanup closes the
 * stream and body and drops the callback, so cleanup must come after delivery.
 */
package app.network.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
   private static final String TAG = "OkHttpFetcher";
   private final Call.Factory callFactory;
   private final GlideUrl glideUrl;
   private DataFetcher.DataCallback<? super InputStream> callback;
   /**
    * Volatile so that cancel sees the call set by loadData even when run on another thread.
    */
   private volatile Call call;
   private InputStream inputStream;
   private ResponseBody responseBody;

   public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
      this.callFactory = callFactory;
      this.glideUrl = glideUrl;
   }

   @Override
   @NonNull
   public Class<InputStream> getDataClass() {
      return InputStream.class;
   }

   @Override
   public void cleanup() {
      try {
         if(inputStream != null) {
            inputStream.close();
         }
      } catch (IOException ignored) {}

      if(responseBody != null) {
         responseBody.close();
      }

      callback = null;
   }

   @Override
   public void cancel() {
      // Read once into a local so the null check and the cancel act on the same reference.
      Call callNow = call;
      if(callNow != null) {
         callNow.cancel();
      }
   }

   @Override
   @NonNull
   public DataSource getDataSource() {
      return DataSource.REMOTE;
   }

   @Override
   public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
      Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
      for(Map.Entry<String, String> headersEntry: glideUrl.getHeaders().entrySet()) {
         requestBuilder.addHeader(headersEntry.getKey(), headersEntry.getValue());
      }
      final Request request = requestBuilder.build();

      this.callback = callback;
      call = callFactory.newCall(request);
      call.enqueue(this);
   }

   @Override
   public void onFailure(@NonNull Call call, @NonNull IOException e) {
      if(Log.isLoggable(TAG, Log.DEBUG)) {
         Log.d(TAG, "OkHttp failed to obtain result", e);
      }

      callback.onLoadFailed(e);
   }

   @Override
   public void onResponse(@NonNull Call call, @NonNull Response response) {
      // Stored even for a failed response so cleanup can close the body.
      responseBody = response.body();
      if(response.isSuccessful()) {
         long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
         // Wraps the body stream together with the length the server declared before handing it to
         // Glide.
         inputStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
         callback.onDataReady(inputStream);
      } else {
         // Any status outside 200 to 299 fails with the HTTP message and status code.
         callback.onLoadFailed(new HttpException(response.message(), response.code()));
      }
   }
}
