/*
 * Defines a RongCloud IM message content tagged CouponMsg that carries six coupon text fields.
 * encode builds UTF-8 JSON bytes from the base JSON object plus these fields, and the byte[]
 * constructor parses such bytes back. writeToParcel and the Parcel constructor, reached through
 * CREATOR, copy the same data in a fixed order. Both the key names and the order are contracts
 * between the writing and reading sides. Encoding and parsing errors are logged rather than
 * thrown.
 */
package com.selsara.mgt.android.rong_im;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券消息
 */
@MessageTag(value = "CouponMsg", flag = 3)
public class MyCustomCouponContent extends MessageContent {

    private static final String TAG = "CouponMsg";

    private String title;

    private String couponDescription;

    private String couponTime;

    private String couponType;

    private String price;

    private String discount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Used when building a coupon to send; every field stays null until a setter runs.
     */
    public MyCustomCouponContent() {
    }

    /**
     * 将消息内容编码为 JSON 字节。
     */
    @Override
    public byte[] encode() {
        // Starting from the base object keeps the parent class's fields in the same JSON as the
        // coupon fields. org.json's put removes the key when the value is null, so an unset field
        // is absent and the receiving constructor leaves it null.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("title", title);
            jsonObj.put("couponDescription", couponDescription);
            jsonObj.put("couponTime", couponTime);
            jsonObj.put("couponType", couponType);
            jsonObj.put("price", price);
            jsonObj.put("discount", discount);
        } catch (JSONException e) {
            // A failed put is only logged; encoding goes on with the keys added so far.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when the UTF-8 conversion throws, so the caller gets null instead of bytes.
        return null;
    }

    /**
     * 构造函数。
     *
     * @param data 收到消息中的 Data 字段。
     */
    public MyCustomCouponContent(byte[] data) {
        // With no data nothing is parsed, not even the base fields, and every field stays null.
        if (data == null)
            return;

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        // jsonStr is null only if decoding threw, so parsing is skipped in that case.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObject);

            // Each key is checked first so that a missing key keeps the field null, instead of the
            // empty string optString returns for absent keys.
            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));

            if (jsonObject.has("couponDescription"))
                setCouponDescription(jsonObject.optString("couponDescription"));

            if (jsonObject.has("couponTime"))
                setCouponTime(jsonObject.optString("couponTime"));

            if (jsonObject.has("couponType"))
                setCouponType(jsonObject.optString("couponType"));

            if (jsonObject.has("price"))
                setPrice(jsonObject.optString("price"));

            if (jsonObject.has("discount"))
                setDiscount(jsonObject.optString("discount"));

        } catch (JSONException e) {
            // Malformed JSON is logged, not thrown; fields set before the failure keep their
            // values and the rest stay null.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first and the six fields follow in a fixed order. The Parcel constructor
        // reads them back in exactly this order, so adding or moving a field means changing both
        // places, or values land in the wrong field.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, couponDescription);
        ParcelUtils.writeToParcel(dest, couponTime);
        ParcelUtils.writeToParcel(dest, couponType);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild an instance from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<MyCustomCouponContent> CREATOR = new Creator<MyCustomCouponContent>() {

        @Override
        public MyCustomCouponContent createFromParcel(Parcel source) {
            return new MyCustomCouponContent(source);
        }

        @Override
        public MyCustomCouponContent[] newArray(int size) {
            return new MyCustomCouponContent[size];
        }
    };

    public MyCustomCouponContent(Parcel in) {
        // Mirrors writeToParcel step for step: base info first, then title through discount.
        super.readFromBaseInfoParcel(in);
        setTitle(ParcelUtils.readFromParcel(in));
        setCouponDescription(ParcelUtils.readFromParcel(in));
        setCouponTime(ParcelUtils.readFromParcel(in));
        setCouponType(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setDiscount(ParcelUtils.readFromParcel(in));
    }
}
