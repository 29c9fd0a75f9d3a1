/*
 * Fetches one deal when its view is created, fills the views from the reply's data object, and
 * keeps that object for the coupon click. The goodid argument read in onCreate is sent as the
 * article_id request parameter. The subscription is held so onDestroyView can dispose it. The
 * coupon dialog is built on the first coupon click and reused after that.
 */
package e.j.d.h;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.privinia.client.nas.R;
import com.privinia.core.haojia.dialog.CouponCodeDialog;
import com.privinia.zzkit.bean.RedirData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import c.A.DetailDataUtils;
import e.j.b.c.a.ImageLoader;
import e.j.i.ToastUtil;
import e.j.j.b.ApiClient;
import io.reactivex.disposables.Disposable;

/**
 * The deal page: loads the deal (int argument "goodid") and shows its picture, title, price and
 * mall; a deal with a coupon shows the coupon button, which opens the coupon code dialog.
 */
public class HaojiaDetailFragment extends Fragment implements View.OnClickListener {

    public static final String DETAIL_URL = "https://api.deals.example/v1/cms/haojia/haojia_detail";

    public String articleId;
    public int goodId;
    public JsonObject deal;
    public ImageView picView;
    public TextView titleView;
    public TextView priceView;
    public TextView mallView;
    public TextView couponView;
    public CouponCodeDialog couponDialog;
    public Disposable request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments goodId stays 0, and the request is still sent with article_id "0".
        if (getArguments() != null) {
            goodId = getArguments().getInt("goodid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haojia_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        picView = view.findViewById(R.id.iv_deal_pic);
        titleView = view.findViewById(R.id.tv_deal_title);
        priceView = view.findViewById(R.id.tv_deal_price);
        mallView = view.findViewById(R.id.tv_deal_mall);
        couponView = view.findViewById(R.id.tv_deal_coupon);
        couponView.setOnClickListener(this);
        Map<String, String> params = new HashMap<>();
        // The int id becomes its decimal string: 12345 is sent as "12345".
        params.put("article_id", String.valueOf(goodId));
        // Both callbacks touch the views or the activity. Disposing this subscription in
        // onDestroyView stops a late reply from reaching them.
        request = ApiClient.getInstance().request(DETAIL_URL, params, JsonObject.class)
                .subscribe(this::showDeal, e -> ToastUtil.show(getActivity(), getString(R.string.toast_network_error)));
    }

    public void showDeal(JsonObject json) {
        // A non-zero error_code shows the server's message and leaves the views and deal as they
        // were.
        if (DetailDataUtils.getInt(json, "error_code") != 0) {
            ToastUtil.show(getActivity(), DetailDataUtils.getString(json, "error_msg"));
            return;
        }
        deal = DetailDataUtils.getJsonObject(json, "data");
        titleView.setText(DetailDataUtils.getString(deal, "title"));
        priceView.setText(DetailDataUtils.getString(deal, "price"));
        mallView.setText(DetailDataUtils.getString(deal, "mall"));
        ImageLoader.ImageLoadRequest image = new ImageLoader.ImageLoadRequest(picView);
        image.url = DetailDataUtils.getString(deal, "pic");
        // One drawable serves both while loading and on failure. No transform or radius is set, so
        // no circle crop or rounded corners are applied.
        image.error = image.placeholder = R.drawable.loading_image_default;
        image.into(picView);
        // The coupon button shows only when the data holds a coupon object; onClick checks for it
        // again.
        couponView.setVisibility(DetailDataUtils.getJsonObject(deal, "coupon") == null ? View.GONE : View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        JsonObject coupon = DetailDataUtils.getJsonObject(deal, "coupon");
        if (coupon != null) {
            // Created once with the activity and reused for later taps, so each tap re-fills one
            // dialog instead of making new ones.
            if (couponDialog == null) {
                couponDialog = new CouponCodeDialog(requireActivity(), R.style.common_dialog);
            }
            // The coupon's redirect_data object is mapped into a RedirData by the app's Gson
            // before it is handed to the dialog with the code.
            RedirData redirData = ApiClient.gson().fromJson(DetailDataUtils.getJsonObject(coupon, "redirect_data"), RedirData.class);
            couponDialog.showCoupon(DetailDataUtils.getString(coupon, "code"), redirData, new CouponActionHandler(), null);
        }
        // The click is reported to analytics after it is handled, also when there is no coupon.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is null only if onViewCreated never ran.
        if (request != null) {
            request.dispose();
        }
    }
}
