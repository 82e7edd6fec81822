package com.selsadex.shell.android;

import android.os.Bundle;

import com.selsadex.kcl.misc.HttpExecuter;
import com.selsadex.kcl.serialization.SerializerFactory;
import com.selsadex.kclx.android.DataLoadingThread;

import java.io.ByteArrayOutputStream;

/**
 * Fetches a token, then the banner URL list, and stores "count" plus "image0" to "image{count-1}"
 * in the bundle.
 */
public class SplashImageLoadingThread extends DataLoadingThread {
	@Override
	protected void requestData(Bundle data) {
		try{
			String resultString1 = HttpExecuter.get("https://web.app-host.example/token?method=create", 5000, 5000, null);
			String key = SerializerFactory.create("JSON").deserialize(resultString1)[0].getNameValue("data").getString("token");
			String resultString2 = HttpExecuter.get("https://web.app-host.example/common/getConfiguration?key=guidePageBanner&token="+key, 5000, 5000, null);
			String ret = SerializerFactory.create("JSON").deserialize(resultString2)[0].getString("data");
			// Strips quotes and brackets before splitting, e.g. ["u1","u2"] becomes u1,u2 and
			// gives two URLs.
			ret = ret.replace("\"", "");
			ret = ret.replace("[", "");
			ret = ret.replace("]", "");
			String[] bts = ret.split(",");
			for(int i=0;i<bts.length;i++) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				HttpExecuter he = new HttpExecuter(bts[i], 0, null, null);
				he.readContent(baos);
				byte[] byteArray = baos.toByteArray();
				data.putByteArray("image" + i, byteArray);
			}
			// Set only once every image is in, so any failed request leaves "count" unset.
			data.putInt("count", bts.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
