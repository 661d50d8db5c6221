/*
 * Declares the Retrofit endpoints the app calls. Each returns a Call that the caller runs with
 * execute or enqueue, and Gson converts the answer into the model named in the Call type. Paths
 * are relative, so they resolve against the client's base URL. Every call except the coupon fetch
 * is a POST that sends a map of request fields. Several endpoints share a model: register and
 * update_profile return ProfileData, get_otp and reset_mpin return ResetPinModal, save_review and
 * give_feedback return SaveFeedbackModal, and the two notification calls return NotificationData.
 */
package com.zallalio.made.easy.remote;

import com.zallalio.made.easy.modal.CartModal;
import com.zallalio.made.easy.modal.CourseListMainModal;
import com.zallalio.made.easy.modal.GetCoupanDataModal;
import com.zallalio.made.easy.modal.GetQuestionModal;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.MenuData;
import com.zallalio.made.easy.modal.MySubscriptionListData;
import com.zallalio.made.easy.modal.NotificationData;
import com.zallalio.made.easy.modal.PagesData;
import com.zallalio.made.easy.modal.PaymentResponseModal;
import com.zallalio.made.easy.modal.ProfileData;
import com.zallalio.made.easy.modal.ResetPinModal;
import com.zallalio.made.easy.modal.SaveFeedbackModal;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's calls. Each request map goes out as a JSON body, in which a null value is left out.
 */
public interface ApiInterface {
    /**
     * Takes "mobile" and "mpin"; the answer is the login record the app keeps.
     */
    @POST("api/login")
    Call<LoginData> login(@Body HashMap<String, Object> map);

    @POST("api/register")
    Call<ProfileData> register(@Body HashMap<String, Object> map);

    @POST("api/update_profile")
    Call<ProfileData> updateProfile(@Body HashMap<String, Object> map);

    @POST("api/get_otp")
    Call<ResetPinModal> getOtp(@Body HashMap<String, Object> map);

    @POST("api/reset_mpin")
    Call<ResetPinModal> resetMpin(@Body HashMap<String, Object> map);

    @POST("api/menu")
    Call<MenuData> getMenu(@Body HashMap<String, Object> map);

    @POST("api/course_packages")
    Call<CourseListMainModal> getCourseList(@Body HashMap<String, Object> map);

    /**
     * Takes "package_id" and "user_id" and returns each question of the package with flags such as
     * is_paid for that user.
     */
    @POST("api/questions")
    Call<GetQuestionModal> getQuestion(@Body HashMap<String, Object> map);

    @POST("api/save_review")
    Call<SaveFeedbackModal> saveReview(@Body HashMap<String, Object> map);

    @POST("api/give_feedback")
    Call<SaveFeedbackModal> giveFeedback(@Body HashMap<String, Object> map);

    @POST("api/cart")
    Call<CartModal> getCartApi(@Body HashMap<String, Object> map);

    /**
     * The only GET, and the only call that sends no request body.
     */
    @GET("api/coupons")
    Call<GetCoupanDataModal> getCoupanCode();

    /**
     * Its map is typed String to String, unlike the others, so every value must already be text.
     */
    @POST("api/save_order")
    Call<PaymentResponseModal> saveOrder(@Body HashMap<String, String> map);

    @POST("api/subscriptions")
    Call<MySubscriptionListData> getSubscriptionList(@Body HashMap<String, Object> map);

    @POST("api/notifications")
    Call<NotificationData> getNotification(@Body HashMap<String, Object> map);

    @POST("api/delete_notification")
    Call<NotificationData> deleteNotification(@Body HashMap<String, Object> map);

    /**
     * Takes a "slug" naming the page, e.g. "terms-conditions".
     */
    @POST("api/pages")
    Call<PagesData> getPages(@Body HashMap<String, Object> map);
}
