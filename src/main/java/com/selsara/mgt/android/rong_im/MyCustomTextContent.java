/*
 * Custom message content tagged "GoodHouseType" that carries nine listing fields, all strings. It
 * has two serialized forms that must stay in step. For transport, encode writes the fields as JSON
 * on top of the base class JSON, and the byte[] constructor parses them back. For Android IPC,
 * writeToParcel, the Parcel constructor and CREATOR move the same fields positionally after the
 * base info.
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
 * 优质房源对象
 */
@MessageTag(value = "GoodHouseType", flag = 3)
public class MyCustomTextContent extends MessageContent {

    /**
     * Used only as the log tag on the JSON and encoding error paths.
     */
    private static final String TAG = "GoodHouseType";

    /**
     * Each field may be null. Each one uses the same key in encode and the byte[] constructor, and
     * the same position in writeToParcel and the Parcel constructor.
     */
    private String title;

    private String url;

    private String address;

    private String unitPrice;

    private String tab;

    private String area;

    private String jushi;

    private String path;

    private String type;




    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getJushi() {
        return jushi;
    }

    public void setJushi(String jushi) {
        this.jushi = jushi;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every field null until a setter or one of the decoding constructors fills it.
     */
    public MyCustomTextContent () { }

    /**
     * The content argument is not read. The result is an empty instance whose fields are filled
     * through the setters.
     */
    public static MyCustomTextContent obtain(String content) {
        return new MyCustomTextContent();
    }

    /**
     * 将消息内容编码为 JSON 字节。
     *
     * @return 消息的内容。
     */
    @Override
    public byte[] encode() {
        // 继承基类的 JSON 对象
        JSONObject jsonObj = super.getBaseJsonObject();

        // org.json's put with a null value removes the key instead of storing null. Unset fields
        // are therefore absent from the output, and the receiving constructor's has() checks leave
        // them null.
        try {
            jsonObj.put("title", title);
            jsonObj.put("url", url);
            jsonObj.put("address", address);
            jsonObj.put("unitPrice", unitPrice);
            jsonObj.put("tab", tab);
            jsonObj.put("area", area);
            jsonObj.put("jushi", jushi);
            jsonObj.put("path", path);
            jsonObj.put("type", type);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so this catch and the null
            // return after it are not expected to run.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }


    /**
     * 构造函数。
     *
     * @param data 收到消息中的 Data 字段。
     */
    public MyCustomTextContent(byte[] data) {
        // With no data, all fields stay null, the same as a freshly constructed empty instance.
        if (data == null)
            return;

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Base class fields are read from the same JSON object first, then the nine listing
            // keys.
            super.parseBaseJsonObject(jsonObject);

            // The has() guards keep missing keys null. optString returns a present value in string
            // form, so "unitPrice": 12000 is stored as "12000".
            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));

            if (jsonObject.has("url"))
                setUrl(jsonObject.optString("url"));

            if (jsonObject.has("address"))
                setAddress(jsonObject.optString("address"));

            if (jsonObject.has("unitPrice"))
                setUnitPrice(jsonObject.optString("unitPrice"));

            if (jsonObject.has("tab"))
                setTab(jsonObject.optString("tab"));

            if (jsonObject.has("area"))
                setArea(jsonObject.optString("area"));

            if (jsonObject.has("jushi"))
                setJushi(jsonObject.optString("jushi"));

            if (jsonObject.has("path"))
                setPath(jsonObject.optString("path"));

            if (jsonObject.has("type"))
                setType(jsonObject.optString("type"));

        } catch (JSONException e) {
            // Malformed JSON throws before any field is set, so the message stays empty. A failure
            // partway through keeps the fields set so far.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional. Base info goes first, then the fields in a fixed order that
        // the Parcel constructor reads back in exactly the same order. Swapping two lines on
        // either side would, for example, put the url into the title.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, unitPrice);
        ParcelUtils.writeToParcel(dest, tab);
        ParcelUtils.writeToParcel(dest, area);
        ParcelUtils.writeToParcel(dest, jushi);
        ParcelUtils.writeToParcel(dest, path);
        ParcelUtils.writeToParcel(dest, type);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable mechanism rebuilds instances through this static CREATOR field. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<MyCustomTextContent> CREATOR = new Creator<MyCustomTextContent>() {

        @Override
        public MyCustomTextContent createFromParcel(Parcel source) {
            return new MyCustomTextContent(source);
        }

        @Override
        public MyCustomTextContent[] newArray(int size) {
            // The returned array has the requested length, with every element null.
            return new MyCustomTextContent[size];
        }
    };

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     *
     * @param in 实现了Parcelable接口的对象
     */
    public MyCustomTextContent(Parcel in) {
        // Mirrors writeToParcel: base info first, then the same nine fields in the same order.
        super.readFromBaseInfoParcel(in);
        setTitle(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setAddress(ParcelUtils.readFromParcel(in));
        setUnitPrice(ParcelUtils.readFromParcel(in));
        setTab(ParcelUtils.readFromParcel(in));
        setArea(ParcelUtils.readFromParcel(in));
        setJushi(ParcelUtils.readFromParcel(in));
        setPath(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
    }

}
