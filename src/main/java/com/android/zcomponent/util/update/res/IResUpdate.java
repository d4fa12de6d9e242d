package com.android.zcomponent.util.update.res;

import java.io.File;

public interface IResUpdate {
	
	/**
	 * 查找更新
	 * @param strRemoteUrl
	 * @return 返回查找到的文件File对象，空则未找到
	 */
	public File searchFile(String strRemoteUrl);
	
	public void updateFile(String strRemoteUrl, String strLocalFullName);
	
	/**
	 * 删除、释放指定文件
	 * @param strRemoteUrl
	 */
	public void delete(String strRemoteUrl);
	
	public void deleteAll();
}
