/*
 * Declares Retrofit upload calls whose target path is given in full at call time, for use with a
 * Retrofit instance whose base URL points at the storage host. Callers supply the headers
 * themselves, including Host, Date and Authorization for upload.
 */
package live.kindo.app.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NetworkServiceCustomUrl {

    /**
     * Multipart PUT where the caller must precompute Content-Length and the signed Authorization
     * header, because Retrofit adds none of these here.
     */
    @Multipart
    @PUT("{Key}")
    Observable<ResponseBody> upload(@Path("Key") String key,
                                           @Header("Content-Length") long contentLength,
                                           @Header("Accept") String accept,
                                           @Header("Host") String host,
                                           @Header("Date") String date,
                                           @Header("Content-type") String contentType,
                                           @Header("Authorization") String authorization,
                                           @Part MultipartBody.Part file);

    /**
     * With encoded = true the path is inserted verbatim, so slashes and pre-encoded characters
     * stay intact; payload becomes the query string and Void discards the response body.
     */
    @PUT("{path}")
    Observable<Void> doUploadAvatar(
            @Path(value = "path", encoded = true) String path,
            @Header("Content-type") String contentType,
            @Body RequestBody requestBody,
            @QueryMap Map<String, String> payload
    );
}
