/*
 * Gets one position fix. A timer posts a message to a Handler, which starts a location client with
 * GPS on and bd09ll coordinates. The listener stores latitude, longitude and address from the
 * first fix whose type is in SUCCESS_TYPES, then stops the client. openLocationTask and
 * closeLocationTask use isLocationTaskRunning to ignore a repeated start or stop, and
 * isFinishLocation makes the listener drop fixes once one has been accepted.
 */
package com.android.zcomponent.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 文件名: RealTimeLocation.java 
 * 功    能: 用于实时定位
 */

public class RealTimeLocation {

	private Context mContext;

    //定时器
    private Timer mTimerLocation;
    private TimerTask mTimerTaskLocation;

    //是否启动定位线程
    private boolean isLocationTaskRunning = false;
    
    private LocationClient mLocationClient = null;
    private MyLocationListener mMyLocationListener = new MyLocationListener();    //定位监听器对象
    private LocationClientOption option = null;    //定位启动属性
    private boolean isOpenLocation = false;      //是否开启定位
    
    private static final int START_LOCATION =  0;    //启动定位
    private static final int START_UPLOAD_LOCATION = 1;  //启动上传位置信息
    //定位成功的结果类型：GPS、缓存、离线、网络失败时的离线、网络
    private static final List<Integer> SUCCESS_TYPES = Arrays.asList(61, 65, 66, 68, 161);
    
    /**
     * Bound to the Looper of the thread that builds this object, so it must be built on a looper
     * thread such as the main thread; the timer task posts here so the client starts on that
     * thread, not the timer's.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_LOCATION:  //开启定位
                    startLocation();
                    break;
            }
        }
    };
    
    private double latitude;     //纬度
    private double longitude;    //经度
    private String address = "";     //地址
    /**
     * False while a search runs; closeLocation sets it to true, so fixes that arrive after an
     * accepted one are dropped.
     */
    private boolean isFinishLocation = false;   //是否完成了定位
    
    public RealTimeLocation(Context context)
    {
    	this.mContext = context;
    	initMKSearch();
    }
    
    private void initMKSearch(){
    }
    
    /**
     * 打开定位任务线程
     * @功    能： 打开定位任务线程
     */
    public void openLocationTask(){
        try {
            if(!isLocationTaskRunning){
                // An existing timer is reused; the task runs once right away with delay 0, not
                // repeatedly, and only starts the client.
                if (mTimerLocation == null){
                    mTimerLocation = new Timer();
                }
                mTimerTaskLocation = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(START_LOCATION);
                    }
                };
                //立即执行一次，开启定位
                mTimerLocation.schedule(mTimerTaskLocation, 0);
                System.out.println("实时定位 开启定位线程");
                isLocationTaskRunning = true;
            }
        } catch (Exception e) {
            System.out.println("实时定位 开启定位  线程异常"+e.toString());
        }
    }
    
    public void closeLocationTask(){
        try {
            // Stops the client before cancelling the timer; a cancelled timer can't be reused, so
            // it is set to null and openLocationTask creates a new one.
            if(isLocationTaskRunning){
                closeLocation();
                mTimerLocation.cancel();
                mTimerLocation = null;
                mTimerTaskLocation = null;
                isLocationTaskRunning = false;
                System.out.println("实时定位 关闭定位线程");
            }else{
                System.out.println("实时定位 已关闭定位线程");
            }
        } catch (Exception e) {
            System.out.println("实时定位 关闭定位  线程异常"+e.toString());
        }
    }
    
    /**
     * 开启定位
     * @功    能： 开启定位
     */
    public void startLocation(){                                
        try {
            // A client is created only when none exists, so calling this again while one runs does
            // nothing; the scan span asks for repeated fixes until closeLocation runs.
            if(mLocationClient == null){     
                mLocationClient = new LocationClient(mContext);
                mLocationClient.registerLocationListener( mMyLocationListener );
                
                option = new LocationClientOption();
                option.setOpenGps(true);                  //打开gps
                option.setCoorType("bd09ll");             //设置坐标类型
                option.setScanSpan(600);                  //设置定时定位的时间间隔
                
                mLocationClient.setLocOption(option);
                mLocationClient.start();
                isOpenLocation = true;
                isFinishLocation = false;
                System.out.println("实时定位 开启定位");
            }
        } catch (Exception e) {
            System.out.println("实时定位 打开定位异常"+e.toString());
        }
    }
    
    /**
     * 关闭定位
     * @功    能： 关闭定位
     */
    private void closeLocation(){
        try {
            // Unregisters the listener, stops the client and sets it to null so startLocation can
            // build a new one.
            if(mLocationClient != null){
                mLocationClient.unRegisterLocationListener(mMyLocationListener);
                mLocationClient.stop();
                mLocationClient = null;
            }
            isOpenLocation = false;
            isFinishLocation = true;
            System.out.println("实时定位 关闭定位");
        } catch (Exception e) {
            System.out.println("实时定位 关闭定位异常"+e.toString());
        }
    }
    
    /**
     * 定位监听类
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Null locations, fixes after one was accepted and types outside SUCCESS_TYPES are
            // ignored, leaving the client running to try again.
            System.out.println("onReceiveLocation");
            // Receive Location
            if (location == null || isFinishLocation || !SUCCESS_TYPES.contains(location.getLocType())) {
                return;    //62、63、67、162~167等为定位失败，继续定位
            }
            // Only the first accepted fix is stored, because closeLocation below sets
            // isFinishLocation and later callbacks return early.
            latitude = location.getLatitude();   //纬度
            longitude = location.getLongitude(); //经度
            address = location.getAddrStr();     //地址
            
            if(location.getLocType() == BDLocation.TypeGpsLocation){//GPS定位结果：该类型的定位结果表示一次GPS定位的成功返回结果。返回的内容包括地址信息，请开发者注意。
                
            }else if(location.getLocType() == BDLocation.TypeNetWorkLocation){//网络定位结果：该类型的定位结果表示一次网络定位的成功返回结果。返回的内容包括地址信息，请开发者注意。
                
            }else{//离线定位结果：该类型的定位结果表示一次离线定位的成功返回结果。返回的内容是经纬度，并不包含地址信息。
                
            }
            System.out.println("实时定位 定位: 经度-"+longitude +" 纬度-"+latitude +" 时间- 地址-"+address);
            // An empty address is only logged; the coordinates are kept either way.
            if(StringUtil.isEmptyString(address)){
                System.out.println("实时定位 获取位置名称失败,启用MKSearch");
            }else {
                System.out.println("实时定位 获取位置名称成功");
            }
            try {
                closeLocation();   //如果定位成功则关闭定位
            } catch (Exception e) {
            }
        }
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

}
