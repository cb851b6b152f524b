/*
 * Defines a RongCloud IM message content tagged HouseTypeMsg that carries eight text fields about
 * a house type: image URL, title, detail, minimum and maximum price kept as strings, sale status,
 * rate and type. encode builds UTF-8 JSON bytes from the base JSON object plus these fields, and
 * the byte[] constructor parses such bytes back. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move the same data as a parcel. JSON key names and parcel order are contracts
 * between writer and reader. Encoding and parsing errors are logged rather than thrown.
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
 * 户型消息
 */
@MessageTag(value = "HouseTypeMsg", flag = 3)
public class MyCustomHouseTypeContent extends MessageContent {

    private static final String TAG = "HouseTypeMsg";

    private String imgUrl;

    private String title;

    private String houseDetail;

    private String minPrice;

    private String maxPrice;

    private String sellStatus;

    private String houseRate;

    private String houseType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(String houseDetail) {
        this.houseDetail = houseDetail;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getHouseRate() {
        return houseRate;
    }

    public void setHouseRate(String houseRate) {
        this.houseRate = houseRate;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * No-argument constructor for building a message to send; all eight fields start null.
     */
    public MyCustomHouseTypeContent() {
    }

    /**
     * 将消息内容编码为 JSON 字节。
     */
    @Override
    public byte[] encode() {
        // getBaseJsonObject supplies the parent's own fields, and the house fields are added to
        // that same object. A null field is dropped by put rather than written as JSON null, so
        // the receiver sees no key at all.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("imgUrl", imgUrl);
            jsonObj.put("title", title);
            jsonObj.put("houseDetail", houseDetail);
            jsonObj.put("minPrice", minPrice);
            jsonObj.put("maxPrice", maxPrice);
            jsonObj.put("sellStatus", sellStatus);
            jsonObj.put("houseRate", houseRate);
            jsonObj.put("houseType", houseType);
        } catch (JSONException e) {
            // A JSONException is logged and encoding continues with the keys already present.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Only reached when getBytes throws; the caller then receives null.
        return null;
    }

    /**
     * 构造函数。
     *
     * @param data 收到消息中的 Data 字段。
     */
    public MyCustomHouseTypeContent(byte[] data) {
        // Null data returns at once, leaving both the base fields and the house fields unset.
        if (data == null)
            return;

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        // Null here means the UTF-8 decode above failed.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The base fields are read from the same JSON object before the house fields.
            super.parseBaseJsonObject(jsonObject);

            // has() guards every key so that an absent key leaves the field null; optString alone
            // would turn it into an empty string. Prices and rate stay text and are not checked as
            // numbers.
            if (jsonObject.has("imgUrl"))
                setImgUrl(jsonObject.optString("imgUrl"));

            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));

            if (jsonObject.has("houseDetail"))
                setHouseDetail(jsonObject.optString("houseDetail"));

            if (jsonObject.has("minPrice"))
                setMinPrice(jsonObject.optString("minPrice"));

            if (jsonObject.has("maxPrice"))
                setMaxPrice(jsonObject.optString("maxPrice"));

            if (jsonObject.has("sellStatus"))
                setSellStatus(jsonObject.optString("sellStatus"));

            if (jsonObject.has("houseRate"))
                setHouseRate(jsonObject.optString("houseRate"));

            if (jsonObject.has("houseType"))
                setHouseType(jsonObject.optString("houseType"));

        } catch (JSONException e) {
            // Invalid JSON is logged; fields parsed before the error keep their values.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then imgUrl through houseType. The Parcel constructor depends on this
        // exact order, so both sides must change together.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, houseDetail);
        ParcelUtils.writeToParcel(dest, minPrice);
        ParcelUtils.writeToParcel(dest, maxPrice);
        ParcelUtils.writeToParcel(dest, sellStatus);
        ParcelUtils.writeToParcel(dest, houseRate);
        ParcelUtils.writeToParcel(dest, houseType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework's entry point for rebuilding instances from a Parcel; it calls the Parcel
     * constructor.
     */
    public static final Creator<MyCustomHouseTypeContent> CREATOR = new Creator<MyCustomHouseTypeContent>() {

        @Override
        public MyCustomHouseTypeContent createFromParcel(Parcel source) {
            return new MyCustomHouseTypeContent(source);
        }

        @Override
        public MyCustomHouseTypeContent[] newArray(int size) {
            return new MyCustomHouseTypeContent[size];
        }
    };

    public MyCustomHouseTypeContent(Parcel in) {
        // Reads in the same order writeToParcel wrote; a mismatch would shift values into the
        // wrong fields.
        super.readFromBaseInfoParcel(in);
        setImgUrl(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setHouseDetail(ParcelUtils.readFromParcel(in));
        setMinPrice(ParcelUtils.readFromParcel(in));
        setMaxPrice(ParcelUtils.readFromParcel(in));
        setSellStatus(ParcelUtils.readFromParcel(in));
        setHouseRate(ParcelUtils.readFromParcel(in));
        setHouseType(ParcelUtils.readFromParcel(in));
    }
}
