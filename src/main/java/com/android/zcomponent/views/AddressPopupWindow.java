/*
 * Shows a three-wheel province, city and district picker in a popup, backed by an address database
 * file opened once at construction. Province names fill the first wheel. Choosing a province loads
 * its cities by province id, and choosing a city loads its districts by city id, so each wheel's
 * contents depend on the one before it. A default selection comes from setDefaultCity or from GPS
 * and is scrolled into place by a chain of delayed handler messages; while that runs,
 * isSetDefaultCity mutes the item change listener. On confirm, the chosen names go to the
 * OnAddressEnsureListener twice: joined with hyphens, and as three separate strings.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.android.zcomponent.util.GpsLocationUtil;
import com.android.zcomponent.util.StringUtil;
import com.android.zcomponent.util.db.AddressDBManager;
import com.android.zcomponent.util.db.AddressUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AddressPopupWindow extends WheelViewPopupWindow {
	
	private Context mContext;
	
	/**
	 * The lookup maps are read this way below: key 0 holds one map per entry from name to id, and
	 * key 1 holds the list of names. For provinces, key 2 holds maps from id to name.
	 */
	private Map<Integer, List> mMapProvinces;
	private Map<Integer, List> mMapCitys;
	
	//省
	private String mstrProvince;
	//城市
	private String mstrCitys;
	//省份列表
	private String[] province;
	//城市列表
	private String[] citys;
	//城区列表
	private String[] zone;
	//当前省位置
	private int iCurProvince;
	//当前城市位置
	private int iCurCitys;
	//当前城区位置
	private int iCurZone;
	//操作文件
	private File mAddressFile;
	
	/**
	 * 当前是否设置了默认的城市
	 */
	private boolean isSetDefaultCity = false;
	
	/**
	 * Default province, city and district, set through setDefaultCity; showDefaultCity fills the
	 * empty ones from GPS or from the database.
	 */
	private String mstrCurProvince;
	/**
	 * 当前城市名称
	 */
	private String mstrCurCityName;
	/**
	 * 当前城区名称
	 */
	private String mstrCurDistrict;
	
	private OnAddressEnsureListener onAddressEnsureListener;
	
	
	/**
	 * 数据加载接口
	 * @param context
	 */
	public AddressPopupWindow(Context context) {
		super(context);
		this.mContext = context;
		// Order matters: showDefaultCity reads mAddressFile, mMapProvinces and province, and
		// initAddressData sets all three.
		this.initAddressData();
		this.initOptionWindow();
		this.showDefaultCity();
	}
	
	
	/**
	 * 初始化数据，加载省份列表到省份菜单
	 */
	private void initAddressData(){
		AddressDBManager addressDBManager = new AddressDBManager(mContext);
		mAddressFile = addressDBManager.openDatabase();
		mMapProvinces = AddressUtil.getProvince(mAddressFile);	
		province = StringUtil.listToStringArray(mMapProvinces.get(1));
	}
	

	/**
	 * 设置窗口属性及确认、选项切换、关闭监听
	 */
	private void initOptionWindow(){
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setOnPopSureClickListener(new OnPopSureClickListener() {
			@Override
			public void onPopSureClick(Object firstViewObj,
					Object secondViewObj, Object thirdViewObj) {
				if (onAddressEnsureListener != null) {
					String strFirst = "";
					String strSecond = "";
					String strThird = "";
					String strAll = "";
					if (null != firstViewObj) {
						// A first value of 直辖市 or 其他 is blanked and adds no leading hyphen. For
						// example (直辖市, 北京, 朝阳区) yields 北京-朝阳区, while (安徽, 合肥, 瑶海区) yields
						// 安徽-合肥-瑶海区.
						if (((String) firstViewObj).equals("直辖市") || ((String) firstViewObj).equals("其他")) {
							firstViewObj = "";
						}
						strFirst = firstViewObj + "";
						strAll += strFirst;
					}
					if (null != secondViewObj) {
						strSecond = secondViewObj + "";
						strAll += (strAll.length() > 0 ? "-" : "") + strSecond;
					}
					if (null != thirdViewObj) {
						strThird = thirdViewObj + "";
						// Unlike the city, the district is appended with a hyphen whether or not
						// earlier parts are empty.
						strAll += "-" + thirdViewObj;
					}
					onAddressEnsureListener.onAddressPopEnsure(strAll);
					onAddressEnsureListener.onAddressPopEnsure(strFirst,
							strSecond, strThird);
				}
			}
		});
		setOnItemChangeListener(new OnItemChangeListener() {
			@Override
			public void onPopItemChange(int firstViewPosition,
					int secondViewPosition, int thirdViewPosition) {
				// Changes are ignored while the default selection is being scrolled in, so the
				// programmatic set*CurItem calls do not reset the city and district wheels.
				if (!isSetDefaultCity) {
					if (firstViewPosition < province.length) {
						mstrProvince = province[firstViewPosition];
					}
					// The province id comes from the key 0 entry at the wheel position, keyed by
					// province name. The city list is rebuilt on every change, even when only the
					// second or third wheel moved.
					int iCurProvinceId = (Integer) ((Map) mMapProvinces.get(0).get(firstViewPosition)).get(mstrProvince);
					mMapCitys = AddressUtil.getCityByPid(iCurProvinceId, mAddressFile);
					citys = StringUtil.listToStringArray(mMapCitys.get(1));
					setSecondViewAdapter(citys);
					
					// A new province resets both lower wheels to their first item. The local
					// positions are zeroed too, so the lookups below use the first city rather
					// than a stale index.
					if (iCurProvince != firstViewPosition) {
						iCurProvince = firstViewPosition;
						setSecondViewCurItem(0);
						setThirdViewCurItem(0);
						secondViewPosition = 0;
						thirdViewPosition = 0;
					}
					if (secondViewPosition < citys.length) {
						mstrCitys = citys[secondViewPosition];
					}
					// Districts are loaded only if a city entry exists at that position; otherwise
					// the third wheel gets a null adapter.
					if (mMapCitys.get(0).size() > secondViewPosition) {
						zone = getZone(mMapCitys, secondViewPosition, mstrCitys);
						if (iCurCitys != secondViewPosition) {
							iCurCitys = secondViewPosition;
							setThirdViewCurItem(0);
						}
						setThirdViewAdapter(zone);
						iCurZone = thirdViewPosition;
					}else {
						setThirdViewAdapter(null);
					}

				}
			}
		});
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	
	/**
	 * 显示地址控件
	 *@param view 以创建的地址控件对象
	 *@param isShowArea 是否显示地区
	 */
	public void showWindow(View view, boolean isShowArea) {
		if(!isShowArea){
	           dismissWheelViewThird();
	     }else{
	    	 showWheelViewDay();
	     }
		// The default selection is reapplied only when the popup opens. A call while the popup is
		// visible just hides or shows the third wheel.
		if (!isShowing()) {
			/*初始化上一次的数据选择*/
			showDefaultCity();
			showAtLocation(view, Gravity.CENTER, 0, 0);
			update();
		}
	}
	
	/**
	 * 在低部显示地址控件
	 *@param view 以创建的地址控件对象
	 *@param isShowArea 是否显示地区
	 */
	public void showWindowBottom(View view, boolean isShowArea){
		if(!isShowArea){
			dismissWheelViewThird();
        }else{
        	showWheelViewDay();
        }
		if (!isShowing()) {
			/*初始化上一次的数据选择*/
			showDefaultCity();
			showAtLocation(view, Gravity.BOTTOM, 0, 0);
			update();
		}	
	}

	/**
	 * 主动关闭地址控件
	 */
	@Override
	public void dismissWindow(){
		this.dismiss();
	}
	
	/**
	 * 设置默认城市
	 * @param curProvince 默认省份，传空则只使用cityName信息
	 * @param curCityName 默认城市名称，传空则使用GPS信息，GPS也空则使用第一个地址
	 * @param curDistrict 默认城区名称，传空则使用GPS信息，GPS也为空则使用第一个地址
	 */
	public void setDefaultCity(String curProvince, String curCityName, String curDistrict){
		this.mstrCurProvince = curProvince;
		this.mstrCurCityName = curCityName;
		this.mstrCurDistrict = curDistrict;
	}
	
	/**
	 * 显示地址控件默认城市
	 */
	public void showDefaultCity(){
		// The flag stays set until message 3 of the handler chain clears it, about 800 ms later,
		// so the item change listener stays muted while the wheels scroll.
		isSetDefaultCity = true;
		//优先使用setDefaultCity方法传入的城市名称，为空则使用GPS获取到的城市名称
		if (StringUtil.isEmptyString(mstrCurCityName)){
			mstrCurProvince = GpsLocationUtil.getInstance().getProvince();
			mstrCurCityName = GpsLocationUtil.getInstance().getCityName();
		}
		// A result of -1 means the city was not found. That sends control to the fallback branch,
		// which selects the first province and its first city.
		int iCurProvinceId = AddressUtil.getProvinceIdByCityName(mstrCurCityName, mAddressFile);
		//省份为空时，根据城市所属的省份ID获取省份名称
		if (StringUtil.isEmptyString(mstrCurProvince)) {
			mstrCurProvince = getProvinceNameById(mMapProvinces, iCurProvinceId);
		}
		//城区为空时使用GPS获取到的城区
		if (StringUtil.isEmptyString(mstrCurDistrict)) {
			mstrCurDistrict = GpsLocationUtil.getInstance().getDistrict();
		}
		//设置地址显示位置
		if(!StringUtil.isEmptyString(mstrCurCityName) && -1 != iCurProvinceId) {
			// getStringPosition falls back to 0 for names not in the list, so an unknown province,
			// city or district lands on the first item.
			iCurProvince = getStringPosition(province, mstrCurProvince);
			mMapCitys = AddressUtil.getCityByPid(iCurProvinceId, mAddressFile);
			citys = StringUtil.listToStringArray(mMapCitys.get(1));
			iCurCitys = getStringPosition(citys, mstrCurCityName);
			mstrCitys = mstrCurCityName;
			zone = getZone(mMapCitys, iCurCitys, mstrCitys);
			iCurZone = getStringPosition(zone, mstrCurDistrict);
		}else{
			iCurProvince = 0;
			iCurCitys = 0;
			iCurZone = 0;
			if (province.length > 0) {
				mstrProvince = province[0];
			}
			int iProvinceId = (Integer) ((Map) mMapProvinces.get(0).get(0)).get(mstrProvince);
			mMapCitys = AddressUtil.getCityByPid(iProvinceId, mAddressFile);
			citys = StringUtil.listToStringArray(mMapCitys.get(1));
			if (citys.length > 0) {
				mstrCitys = citys[0];
			}
			zone = getZone(mMapCitys, 0, mstrCitys);			
		}
		//设置各地址选择控件内容
		setFirstViewAdapter(province);
		setSecondViewAdapter(citys);
		setThirdViewAdapter(zone);
		// Starts the handler chain, which sets the first, second and third wheels one at a time,
		// 200 ms apart.
		handler.sendEmptyMessageDelayed(0, 200);
	}
	
	/**
	 * Returns the index of the first exact match, or 0 when strs is null or holds no match.
	 */
	private int getStringPosition(String[] strs, String target){
		if (null != strs) {
			for (int i=0, len=strs.length; i<len; i++) {
				if (target.equals(strs[i])) {
					return i;
				}
			}
		}
		return 0;
	}
	
	/**
	 * Gets the city id from the key 0 entry at iCurCitys, keyed by curCityName, then loads that
	 * city's districts. Returns null when the map is null, empty, or has no entries under key 0.
	 */
	private String[] getZone(Map<Integer, List> mapCitys, int iCurCitys, String curCityName){
		String[] curZone = null;
		if (null != mapCitys) {
			if (mapCitys.size() > 0 && mapCitys.get(0).size() > 0) {
				int iCurCitysId = (Integer) ((Map) mapCitys.get(0).get(iCurCitys)).get(curCityName);
				List<String> listZone = AddressUtil.getAreaByPid(iCurCitysId, mAddressFile);
				curZone = StringUtil.listToStringArray(listZone);
			}
		}
		return curZone;
	}
	
	/**
	 * Scans the key 2 maps for one holding provinceId and returns its name. Returns an empty
	 * string when the map is null or no entry matches.
	 */
	private String getProvinceNameById(Map<Integer, List> mapProvinces, int provinceId){
		String result = "";
		if (mapProvinces == null) {
			return result;
		}
		List mapList = mapProvinces.get(2);
		if (null != mapList) {
			for (int i=0, len=mapList.size(); i<len; i++) {
				Map mapContent = (Map) mapList.get(i);
				if (null != mapContent) {
					if (null != mapContent.get(provinceId)) {
						return (String) mapContent.get(provinceId);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Each message sets one wheel and schedules the next: 0 sets the province, 1 the city, 2 the
	 * district, and 3 ends the default phase by clearing isSetDefaultCity.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				setFirstViewCurItem(iCurProvince);
				handler.sendEmptyMessageDelayed(1, 200);
			}else if (msg.what == 1) {
				setSecondViewCurItem(iCurCitys);
				handler.sendEmptyMessageDelayed(2, 200);
			}else if (msg.what == 2) {
				setThirdViewCurItem(iCurZone);
				handler.sendEmptyMessageDelayed(3, 200);
			}else if (msg.what == 3) {
				isSetDefaultCity = false;
			}
			return false;
		}
	});
	
	public void setOnAddressEnsureListener(OnAddressEnsureListener onAddressEnsureListener) {
		this.onAddressEnsureListener = onAddressEnsureListener;
	}

	/** 地址控件确认接口
	 * 
	 */
	public interface OnAddressEnsureListener{
		/**
		 * 结果已字符串方式返回
		 * @param str result like"安徽-合肥-瑶海区"
		 */
		public void onAddressPopEnsure(String str);
		/**
		 * 结果分别按照省、市、区返回
		 * @param province 省
		 * @param city 市
		 * @param zone 区
		 */
		public void onAddressPopEnsure(String province, String city, String zone);
	}
	

}
