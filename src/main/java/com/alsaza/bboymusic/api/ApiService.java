/*
 * Declares the backend endpoints as a Retrofit interface, and each call returns an RxJava
 * Observable that emits the response body converted to the named model type. Query values are
 * appended to the URL, so passing null for keyword, categoryId or deviceId leaves that parameter
 * out. The getItems and getFavourites calls both yield ItemsResponse, so their results are read
 * the same way.
 */
package com.alsaza.bboymusic.api;

import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.SearchResponse;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.VideoResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("faq")
    Observable<FaqResponse> getFaq();

    @GET("search")
    Observable<SearchResponse> search(@Query("keyword") String keyword);

    @GET("setting")
    Observable<SettingResponse> getSetting();

    @GET("items")
    Observable<ItemsResponse> getItems(@Query("categoryId") String categoryId);

    @GET("dashboard")
    Observable<DashboardResponse> getDashboard();

    /**
     * Same path as postFavourite, told apart only by the HTTP method.
     */
    @GET("favourite")
    Observable<ItemsResponse> getFavourites(@Query("deviceId") String deviceId);

    @GET("video")
    Observable<VideoResponse> getVideos();

    @GET("news")
    Observable<NewsResponse> getNews();

    /**
     * The request object is serialised as the JSON body, and the reply carries only the inherited
     * error detail.
     */
    @Headers({"Content-type: application/json"})
    @POST("favourite")
    Observable<BaseResponse> postFavourite(@Body FavouriteRequest request);

}
