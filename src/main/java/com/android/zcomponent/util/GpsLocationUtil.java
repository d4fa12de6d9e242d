/*
 * Finds the device's current city and address with the Baidu location SDK, and also offers
 * distance math and address-to-coordinate lookup. One shared instance drives the flow:
 * getGpsCityName starts a LocationClient, LocListener stores each fix and asks the GeoCoder for a
 * reverse lookup, and onGetReverseGeoCodeResult caches province, city, district and address. That
 * callback then posts a message to mHandler, which delivers the results to the registered
 * listeners and stops the client. Once a city name is cached, later requests are answered from the
 * cache without locating again. init must supply a Context before locating or checking GPS state.
 */
package com.android.zcomponent.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 文件名：GpsLocationUtil.java
 *
 * 功能: GPS地址、经纬度相关类
 *
 *
 */
public class GpsLocationUtil implements OnGetGeoCoderResultListener{
    private static final String TAG = "LocationHelper";
    private static final int MSG_GET_CITYNAME = 0;
    /**
     * Static so that isGPSEnable can use it; it stays null until init is called, and both
     * LocationClient creation and the settings lookup depend on it.
     */
    private static Context mContext;
    private LocationClient mLocClient;
    private LocListener locListener;
    /**
     * Zero until the first fix arrives, so reading coordinates before any location callback
     * returns 0.0.
     */
    private double currentLongitude = 0.0;
    private double currentLatitude = 0.0;
    /**
     * Shared by forward and reverse geocoding. Whichever method creates it, its result listener is
     * the singleton, so both kinds of result land in this class.
     */
    private static GeoCoder mGeoCoder;
    private MyLocationListener listener;
    private MyLocationAddressListener addressListener;
    private String strProvince = "";
    /**
     * Empty means no cached result; getGpsCityName uses that to choose between answering now and
     * starting location.
     */
    private String strCityName = "";
    private String strDistrict = "";
    private static GpsLocationUtil mHelper = null;
    //百度地图，addresses详细地址信息，包括市、区、街道等信息
    private ReverseGeoCodeResult.AddressComponent mAddressComponent;
    public static interface MyLocationListener {
        public void getCityName(String cityName);
    }
    
    public static interface MyLocationAddressListener {
        public void getAddress(ReverseGeoCodeResult.AddressComponent addressComponent);
    }
    
    /**
     * Because the instance owns a Handler built with the no-argument constructor, the first call
     * has to happen on a thread that has a Looper.
     */
    public static GpsLocationUtil getInstance(){
        if(mHelper == null){
            mHelper = new GpsLocationUtil();
        }
        
        return mHelper;
    }
    
    /**
     * Stores the context before creating the instance, so it is set before any later location call
     * needs it.
     */
    public static void init(Context context){
        mContext = context;
        if(mHelper == null){
            mHelper = new GpsLocationUtil();
        }
    }
    
    /**
     * Replaces the city listener on every call. With a cached city, both listeners are called
     * synchronously and any running client is stopped; otherwise location starts and the answer
     * arrives later through mHandler. An address listener set by an earlier getGpsAddress stays
     * registered and is called here too.
     */
    public void getGpsCityName(MyLocationListener locationListener){
        listener = locationListener;
        if(!StringUtil.isEmptyString(strCityName)){
            if(addressListener != null){
                addressListener.getAddress(mAddressComponent);
            }
            
            if(listener != null){
                listener.getCityName(strCityName);
            }
            stopLocClient();
        } else {
            startLocClient();
        }
    }
    
    public void getGpsAddress(MyLocationAddressListener locationListener){
        addressListener = locationListener;
        // Passing null clears the city listener, so only the address listener hears about this
        // result.
        getGpsCityName(null);
    }
    
    public double getCurrentLongitude(){
        LogEx.d(TAG, "location currentLongitude = " + currentLongitude);
        return currentLongitude;
    }
    
    public double getCurrentLatitude(){
        LogEx.d(TAG, "location currentLatitude = " + currentLatitude);
        return currentLatitude;
    }
    
    public int getCurrentLongitudeE6(){
        LogEx.d(TAG, "location currentLongitude = " + currentLongitude);
        // Scales degrees to integer microdegrees, truncating toward zero; for example 116.4047
        // becomes 116404700.
        return (int)(currentLongitude * 1e6);
    }
    
    public int getCurrentLatitudeE6(){
        LogEx.d(TAG, "location currentLatitude = " + currentLatitude);
        return (int)(currentLatitude * 1e6);
    }
    
    public String getProvince(){
        // Drops the province suffix character, so a value such as 广东省 becomes 广东; an empty or null
        // value gives an empty string.
        return (StringUtil.isEmptyString(strProvince) ? "" : strProvince.replace("省", ""));
    }
    
    public String getCityName(){
        return strCityName;
    }
    
    public String getDistrict(){
        return strDistrict;
    }
    
    public String getAddress(){
        // Street plus street number, or empty until a reverse lookup has filled the component.
        return (mAddressComponent != null ? (mAddressComponent.street + mAddressComponent.streetNumber) : "");
    }
    
    /**
     * 
     * startLocClient:开启定位 <br/>
     */
    public void startLocClient(){
        // A null client means none was created yet or stopLocClient discarded it, so the full
        // setup runs; an existing stopped client is simply restarted.
        if (mLocClient == null) {
            LogEx.d(TAG, "LocClient null");
            initBaiduMap();
        } else {
            LogEx.d(TAG, "LocClient.isStarted = " + mLocClient.isStarted());

            if(!mLocClient.isStarted()){
                mLocClient.start();
                mLocClient.requestLocation();
            }
        }
    }
    
    /**
     * 实现实时位置回调监听
     */
    public class LocListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogEx.d(TAG, "onReceiveLocation:");
            // Coordinates are stored before the reverse lookup, so the getters return the new fix
            // even if the address lookup never answers. mGeoCoder is already set because
            // initBaiduMap creates it before registering this listener. With the 30-second scan
            // span, each fix starts another lookup until the client is stopped.
            if (location != null) {
                String cityName = location.getCity();
                LogEx.d(TAG, "cityName:" + cityName);
                String time = location.getTime();
                String address = location.getAddrStr();
                String city = location.getCity();
                String street = location.getStreet();
                // 经度
                currentLongitude = location.getLongitude();
                // 纬度
                currentLatitude = location.getLatitude();
                String infos = "city=" + city + " street="+ street + " address=" + address
                        + " time=" + time + String.format(" before: lat: %f lon: %f", currentLatitude, currentLongitude);
                Log.d(TAG, "location infos = " + infos);  
                // 根据经纬度，异步获取对应地址信息
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())));

            }

        }

        /**
         * Only logs; no point-of-interest data is used.
         */
        public void onReceivePoi(BDLocation poiLocation) {
            LogEx.d(TAG, "onReceivePoi:");
        }

    }
    
    /**
     * 实现位置提醒监听
     */
    public class NotifyListener extends BDNotifyListener {
        @Override
        public void onNotify(BDLocation mlocation, float distance) {
            // Only logs; the reminder registered in initBaiduMap has no effect beyond this.
            LogEx.d(TAG, "onNotify:");
        }
    }
    
    /**
     * 
     * getRange:计算经纬度距离 <br/>
     * 
     * @param lat_a
     * @param lon_a
     * @param lat_b
     * @param lon_b
     * @return 距离，单位千米
     */
    public static double getRange(double lat_a, double lon_a, double lat_b,
            double lon_b) {
        // Spherical law of cosines: cos d = sin φA sin φB + cos φA cos φB cos(λA − λB), and the
        // distance is d times the radius in kilometres. Example: (0,0) to (0,1) gives cos d ≈
        // 0.99985, so d ≈ 0.017453 rad, about 111.19 km.
        double R = 6371; // 地球半径 千米
        double x1 = lat_a * Math.PI / 180; // φA的弧度
        double x2 = lat_b * Math.PI / 180; // φB的弧度
        double y1 = lon_a * Math.PI / 180; // λA的弧度
        double y2 = lon_b * Math.PI / 180; // λB的弧度
        double markDis = (Math.sin(x1) * Math.sin(x2))
                + (Math.cos(x1)
                        * Math.cos(x2) * Math.cos(y1 - y2));

        // Rounding can push the cosine just past 1 for identical or very close points, where acos
        // would give NaN; the clamp turns that case into 0.
        return Math.acos(Math.max(-1, Math.min(1, markDis))) * R;

    }

    /**
     * 
     * getPoints:通过给定的一个点和指定半径，计算出该点的上下左右四个点坐标 .<br/>
     * 返回数组 ：数组中值为升序，大小：[最小维度，最大维度，最小经度，最大经度]
     * 
     */
    public static double[] getPoints(double latitude, double longitude,
            double distance) {

        double[] result = new double[4];
        // The radius argument is in metres while r is in kilometres, so it is converted first.
        double dis = distance / 1000;// 米转为千米



        // 地球半径
        double r = 6371;


        // The longitude span widens with latitude because meridians converge. At latitude 0 a 1000
        // m radius gives about 0.008993 degrees each way; at latitude 60 it gives about 0.017986
        // degrees, since the sine is divided by cos 60 = 0.5.
        double dlng = 2 * Math.asin(Math.sin(dis / (2 * r))
                / Math.cos(latitude * Math.PI / 180));
        dlng = dlng * 180 / Math.PI;// 弧度转为角度
        // The latitude span is the plain arc angle dis / r in degrees, the same at every latitude.
        double dlat = dis / r;
        dlat = dlat * 180 / Math.PI;


        // 最小的纬度
        double minlat = latitude - dlat;

        // 最大的纬度
        double maxlat = latitude + dlat;
        double minlng = longitude - dlng;
        double maxlng = longitude + dlng;
        // With a negative distance the computed minimum is larger than the maximum, so these swaps
        // keep each pair in ascending order.
        if (minlat < maxlat) {
            result[0] = minlat;
            result[1] = maxlat;
        } else {
            result[0] = maxlat;
            result[1] = minlat;
        }
        if (minlng < maxlng) {
            result[2] = minlng;
            result[3] = maxlng;
        } else {
            result[2] = maxlng;
            result[3] = minlng;
        }

        return result;
    }
    
    
    /**
     *
     * gps2m:根据两个位置的经纬度，来计算两地的距离
    * @param lat_a
    * 纬度
    * @param lng_a
    * 经度
    * @param lat_b
    * 纬度
    * @param lng_b
    * 经度
    * @return 距离，单位米
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Haversine formula with an equatorial radius in metres, rounded to four decimals: a raw
     * 123.456789 becomes round(1234567.89) = 1234568, then 123.4568. The radius differs from the
     * 6371 km in getRange, so the two methods give slightly different distances for the same
     * points.
     */
    public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
         Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    
    /**
     * 
     * IGetGeoCodeCallBack:地理编码结果回调
     */
    public interface IGetGeoCodeCallBack{
        public void callBack(double latitude, double longitude);
    }
    /**
     * Holds only the most recent callback, so a second getCoordinate made before the first result
     * arrives sends both results to the newer callback.
     */
    private static IGetGeoCodeCallBack mGeoCodeHandler;
    
    /**
     * 
     * getCoordinate:根据地址获取点的经纬度 <br/>
     * 
     * @param city
     * @param addr
     * @param geoCodeCallBack
     */
    public static void getCoordinate(String city,String addr,IGetGeoCodeCallBack geoCodeCallBack){
        LogEx.d(TAG, "getCoordinate city = " + city);
        LogEx.d(TAG, "getCoordinate addr = " + addr);
        mGeoCodeHandler = geoCodeCallBack;
        // The GeoCoder is created here only if location has not created it yet; the result arrives
        // asynchronously through onGetGeoCodeResult.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(getInstance());
        }
        // 地理位置搜索设置
        mGeoCoder.geocode(new GeoCodeOption().city(city).address(addr));
    }
    
    /**
     * Runs on the Looper of the thread that built the singleton; reverse lookup results are handed
     * over here before any listener is called.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LogEx.d(TAG, "handleMessage " + msg.what);
            switch(msg.what){
            case MSG_GET_CITYNAME:
                // 回调城市名称和地址信息，然后停止定位
                if(listener != null){
                    listener.getCityName(strCityName);
                } else {
                    LogEx.w(TAG, "listener null");
                }
                
                if(addressListener != null){
                    addressListener.getAddress(mAddressComponent);
                }

                // Stopping after the first delivered result turns the periodic client into a
                // one-shot request.
                stopLocClient();
                break;
                
            default:
                    
                break;
            }
        }
    };
    
    /**
     * 初始化百度地图
     */
    private void initBaiduMap(){
        //地理位置搜索
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
        }
        // Registering this instance routes reverse lookup results to onGetReverseGeoCodeResult.
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        
        // 声明LocationClient类
        mLocClient = new LocationClient(mContext);
        // 注册监听函数
        locListener = new LocListener();
        mLocClient.registerLocationListener(locListener);
        //位置提醒相关代码
        NotifyListener notifyListener = new NotifyListener();
        //NotifyLocation 参数：纬度，经度，半径，坐标系
        notifyListener.SetNotifyLocation(42.03249652949337, 113.3129895882556, 3000, "bd09ll"); 
        // 调用注册函数
        mLocClient.registerNotify(notifyListener);
        
        // Asks for bd09ll coordinates with GPS enabled, and a 30000 ms scan span makes the client
        // report periodically rather than once.
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置巡查间隔
        option.setScanSpan(30000);
        
        mLocClient.setLocOption(option);
        // 开启定位
        mLocClient.start();
        // Requests an immediate fix rather than waiting a full scan interval.
        mLocClient.requestLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocClient() {
        // 终止定位
        if (mLocClient != null) {
            // Unregistering and nulling the client means the next startLocClient builds a fresh
            // client and listener through initBaiduMap.
            mLocClient.unRegisterLocationListener(locListener);
            mLocClient.stop();
            mLocClient = null;
            
            //如果GPS开着的话，就关闭
            if(isGPSEnable()){
                // The toggle runs only when GPS is reported on, so here it switches GPS off.
                toggleGPS();
            }
        }
    }

    /**
     * 切换GPS开关状态
     */
    private void toggleGPS() {
        Intent gpsIntent = new Intent();
        // Broadcasts to the system settings widget provider to flip the GPS setting; the outcome
        // is not checked beyond a cancelled PendingIntent.
        gpsIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(mContext, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * isGPSEnable:gps是否开启<br/>
     *  
     * @return
     */
    public static boolean isGPSEnable() {
    	// LOCATION_PROVIDERS_ALLOWED is a comma-separated provider list; GPS counts as on when it
    	// contains "gps", and a null setting counts as off. mContext has to be set by init first.
    	String str = Settings.Secure.getString(mContext.getContentResolver(),
    			Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
    	Log.v("GPS", String.valueOf(str));
    	if (str != null) {
    		return str.contains("gps");
    	} else {
    		return false;
    	}
    }
    
    
    /**
     * 
     * onGetGeoCodeResult:地理位置搜索回调 .<br/>
     *  
     * @param result
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // The result is dropped silently when there is no callback or no location, so the caller
        // is never told about a failed lookup.
        if(mGeoCodeHandler != null && result != null && result.getLocation() != null){
          mGeoCodeHandler.callBack(result.getLocation().latitude, result.getLocation().longitude);
        }
    }

    /**
     * 
     * onGetReverseGeoCodeResult:反向地理位置搜索结果  .<br/>
     *  
     * @param result
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result != null) {
            mAddressComponent = result.getAddressDetail();
            if(mAddressComponent != null){
                strProvince = mAddressComponent.province;
                strCityName = mAddressComponent.city;
                strDistrict = mAddressComponent.district;
            
                LogEx.d(TAG, "city=" + mAddressComponent.city);
                LogEx.d(TAG, "street" + mAddressComponent.street);
                LogEx.d(TAG, "province=" + mAddressComponent.province);
                LogEx.d(TAG, "district=" + mAddressComponent.district);
                LogEx.d(TAG, "streetNumber=" + mAddressComponent.streetNumber);
                // Normalizes a null city to empty, so the next getGpsCityName starts location
                // again instead of answering from the cache.
                if(TextUtils.isEmpty(strCityName)){
                    LogEx.d(TAG, "gps data back");
                    strCityName = "";
                }
            } else {
                LogEx.w(TAG, "AddressComponent null");
            }
             
            // The message is sent even when the address component is null, so listeners then get
            // the previously cached values and the client still stops. A null result sends
            // nothing, and the client keeps running.
            Message msg = new Message();
            msg.what = MSG_GET_CITYNAME;
            mHandler.sendMessage(msg);
        }
    }

}
