/*
 * Retrofit service interface for the third-party login call, which answers as an RxJava Observable
 * of UserResponse.
 */
package app.common.login.core.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user service (base https://api.example/v1/user/).
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("third_party_login")
    Observable<UserResponse> thirdPartyLogin(@Field("token") String token, @Field("login_type") String loginType,
                                             @Field("third_party_id") String thirdPartyId);
}
