package app.network.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.model.h_2;
import com.bumptech.glide.util.c_2;
import com.bumptech.glide.util.m_2;
import com.fullstory.FS;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one Glide URL through an OkHttp Call and hands the response stream to Glide's callback.
 */
public class OkHttpFetcher implements d_2<InputStream>, Callback {
   private static final String TAG = "OkHttpFetcher";
   private final Call.Factory callFactory;
   private final h_2 glideUrl;
   private d_2.a_2<? super InputStream> callback;
   /**
    * volatile because cancel() can run on a different thread than e().
    */
   private volatile Call call;
   private InputStream inputStream;
   private ResponseBody responseBody;

   public OkHttpFetcher(Call.Factory callFactory, h_2 glideUrl) {
      this.callFactory = callFactory;
      this.glideUrl = glideUrl;
   }

   @Override
   @NonNull
   public Class<InputStream> a() {
      return InputStream.class;
   }

   @Override
   public void b() {
      // The stream closes before the body; an IOException is ignored so the body is still closed.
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
      // Copied once so the null check and cancel() see the same Call.
      Call callNow = call;
      if(callNow != null) {
         callNow.cancel();
      }
   }

   @Override
   @NonNull
   public com.bumptech.glide.load.a_2 d() {
      return com.bumptech.glide.load.a_2.REMOTE;
   }

   @Override
   public void e(@NonNull i_2 priority, @NonNull d_2.a_2<? super InputStream> callback) {
      Request.Builder requestBuilder = new Request.Builder().B(glideUrl.h());
      for(Map.Entry<String, String> headersEntry: glideUrl.e().entrySet()) {
         requestBuilder.a(headersEntry.getKey(), headersEntry.getValue());
      }
      final Request request = requestBuilder.b();

      // Stored before enqueueing, since OkHttp may invoke onResponse or onFailure on another
      // thread at once.
      this.callback = callback;
      call = callFactory.a(request);
      call.xh(this);
   }

   @Override
   public void onFailure(@NonNull Call call, @NonNull IOException e) {
      if(Log.isLoggable(TAG, Log.DEBUG)) {
         FS.log_d(TAG, "OkHttp failed to obtain result", e);
      }

      callback.c(e);
   }

   @Override
   public void onResponse(@NonNull Call call, @NonNull Response response) {
      // Kept even on a failure status so b() can close it.
      responseBody = response.body();
      if(response.i2()) {
         long contentLength = m_2.e(responseBody).contentLength();
         inputStream = c_2.b(responseBody.a(), contentLength);
         callback.f(inputStream);
      } else {
         callback.c(new HttpException(response.Z(), response.code()));
      }
   }
}
